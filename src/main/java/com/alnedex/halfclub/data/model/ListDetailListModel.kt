/*
 * Holds DetailList entries for list-style display and reports the HMO_P_058 ordinal as its view
 * type.
 */
package com.alnedex.halfclub.data.model

import com.alnedex.halfclub.data.model.base.BaseModel
import com.alnedex.halfclub.util.ViewType

/**
 * detailList 를 목록형 형태로 보여주는 모델
 */
data class ListDetailListModel(
    var detailList: List<DetailList> = listOf()
) : BaseModel {

    /**
     * Taken from the enum ordinal, so reordering ViewType constants changes this number.
     */
    override val viewType: Int
        get() = ViewType.HMO_P_058.ordinal
}
