/*
 * Carries a product section's title, corner name, description, data and item position, and reports
 * the constructor's type as its viewType.
 */
package com.alnedex.halfclub.data.model

import com.alnedex.halfclub.data.model.base.BaseModel

class PopularBrandProductModel     (
    var title       : String?,
    var cornerName  : String?,
    var cornerDesc  : String?,
    var item        : PopularBrandProductData?,
    var itemPosition: Int,
    private val type: Int
) : BaseModel {
    override val viewType: Int get() = type
}
