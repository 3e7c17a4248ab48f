/*
 * Wraps a list of popular brand entries as a BaseModel, and its viewType is the type given at
 * construction.
 */
package com.alnedex.halfclub.data.model

import com.alnedex.halfclub.data.model.base.BaseModel

class PopularBrandListModel(
    var popularBrandDTO: List<PopularBrandDTO>,
    private val type: Int
) : BaseModel {
    override val viewType: Int get() = type
}
