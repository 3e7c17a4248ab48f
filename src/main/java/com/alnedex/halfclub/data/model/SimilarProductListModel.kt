/*
 * Holds a titled corner of similar products, their list position and the row's view type.
 */
package com.alnedex.halfclub.data.model

import com.alnedex.halfclub.data.model.base.BaseModel

class SimilarProductListModel(
    var title: String?,
    var cornerName: String?,
    var cornerDesc: String?,
    var itemList: List<BestProductDTO>?,
    var itemPosition:Int,
    override val viewType: Int
) : BaseModel
