/*
 * Pairs a DetailList with an emblem image and its real position; viewType is fixed when the object
 * is built.
 */
package com.alnedex.halfclub.data.model

import com.alnedex.halfclub.data.model.base.BaseModel

class DetailListPositionModel(
    var detailList: DetailList,
    var emblemImage: String?,
    var realPosition: Int,
    type: Int
) :BaseModel {
    override val viewType = type
}
