/*
 * Wraps one DetailList as a BaseModel item with its view type, corner texts and list position.
 */
package com.alnedex.halfclub.data.model

import com.alnedex.halfclub.data.model.base.BaseModel

class DetailListModel(
    var detailList: DetailList,
    type: Int,
    var cornerTitle: String?,
    var cornerName: String?,
    var cornerDesc: String?,
    var detailPosition: Int // 리스트 포지션
) :BaseModel {
    override var viewType = type
    var categoryName = ""

    /**
     * Takes position before type, and always sets cornerTitle to an empty string.
     */
    constructor(detailList: DetailList, position: Int, type: Int,  cornerName: String?, cornerDesc: String?) : this(detailList, type,"", cornerName , cornerDesc, position)
}
