/*
 * Carries a BestProductDTO list together with a state, a total size and a view type.
 */
package com.alnedex.halfclub.data.model

import com.alnedex.halfclub.data.model.base.BaseModel

class BestProductListModel(
    var bestProductDTOList: List<BestProductDTO>,
    val state: Int,
    type: Int,
    val totalSize: Int
) : BaseModel {
    /**
     * The plain type parameter is exposed through BaseModel's viewType.
     */
    override val viewType: Int = type
}
