/*
 * Pairs one banner entry with a list of product entries as a list item.
 */
package com.alnedex.halfclub.data.model

import com.alnedex.halfclub.data.model.base.BaseModel

class BannerProductDataModel(
    var banner : DetailList,
    var productList: List<DetailList>,
    override val viewType: Int,
    )
    : BaseModel
