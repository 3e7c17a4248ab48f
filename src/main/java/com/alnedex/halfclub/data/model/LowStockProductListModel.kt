/*
 * Row model carrying a nullable title, corner texts and BestProductDTO items, with the view type
 * that BaseModel requires.
 */
package com.alnedex.halfclub.data.model

import com.alnedex.halfclub.data.model.base.BaseModel

class LowStockProductListModel (
    var title: String?,
    var cornerName: String?,
    var cornerDesc: String?,
    var itemList: List<BestProductDTO>?,
    override val viewType: Int
) : BaseModel {

}
