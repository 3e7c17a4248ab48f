/*
 * Implements BaseModel with an optional title, Hits list and categoryNo, an itemPosition, and
 * isShowReview, which is false by default.
 */
package com.alnedex.halfclub.data.model

import com.alnedex.halfclub.data.model.base.BaseModel

class FilterProductListModel(
    var title:String?,
    var itemList:List<Hits>?,
    var itemPosition:Int,
    var categoryNo:String?,
    override val viewType: Int,
    var isShowReview:Boolean = false

): BaseModel
