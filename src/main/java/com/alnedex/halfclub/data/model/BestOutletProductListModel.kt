/*
 * Pairs one BestProductDTO, or a list of them, with a position and viewType.
 */
package com.alnedex.halfclub.data.model

import com.alnedex.halfclub.data.model.base.BaseModel

class BestOutletProductListModel(
    var item: BestProductDTO?,
    var itemList: ArrayList<BestProductDTO>?,
    var itemPosition: Int,
    override val viewType: Int,
) : BaseModel
