/*
 * Mutable data holder for a corner's title, name, description, CornerList, BestProductDTO items
 * and position, plus the viewType that BaseModel requires.
 */
package com.alnedex.halfclub.data.model

import com.alnedex.halfclub.data.model.base.BaseModel

class RecommendBrandModel(

        var title: String?,

        var cornerName: String?,

        var cornerDesc: String?,

        var cornerList: CornerList?,

        var itemList: List<BestProductDTO>?,

        var itemPosition: Int,

        override val viewType: Int

) : BaseModel
