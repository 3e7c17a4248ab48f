package com.alnedex.halfclub.data.model

import com.alnedex.halfclub.data.model.base.BaseModel

class RecommendBrandModel(

        var title: String?,

        var cornerName: String?,

        var cornerDesc: String?,

        var cornerList: CornerList?,

        var itemList: List<BestProductDTO>?,

        var itemPosition: Int,

        private val viewType: Int

) : BaseModel {
    /**
     * Returns the viewType passed to the constructor. It is a private val, so it never changes.
     */
    override fun getViewType(): Int {
        return viewType
    }
}
