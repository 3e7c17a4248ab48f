/*
 * Holds a titled list of BestProductDTO items with position, sort type and BaseModel's view type.
 */
package com.alnedex.halfclub.data.model

import com.alnedex.halfclub.data.model.base.BaseModel

class CartBestProductListModel(
    var title: String?,
    var cornerName: String?,
    var cornerDesc: String?,
    var itemList: List<BestProductDTO>?,
    var itemPosition: Int,
    var listSortType: String?,
    override val viewType: Int
) : BaseModel
