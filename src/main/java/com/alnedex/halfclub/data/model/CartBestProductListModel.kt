package com.alnedex.halfclub.data.model

import com.alnedex.halfclub.data.model.base.BaseModel

class CartBestProductListModel(
    var title: String?,
    var cornerName: String?,
    var cornerDesc: String?,
    var itemList: List<BestProductDTO>?,
    var itemPosition: Int,
    var listSortType: String?,
    private val viewType: Int
) : BaseModel {
    /**
     * viewType is fixed at construction and read only through this override; the other fields stay
     * mutable.
     */
    override fun getViewType(): Int {
        return viewType
    }
}
