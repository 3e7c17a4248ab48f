/*
 * Bundles filter tabs, current selection, product count and sort type into one list item that, as
 * a StickyHeader, can stay pinned.
 */
package com.alnedex.halfclub.data.model

import com.brandongogetap.stickyheaders.exposed.StickyHeader
import com.alnedex.halfclub.data.model.base.BaseModel

data class FilterTabModel(
    var filterTabList: List<FilterTabDataModel>?,
    var selectFilterData: SelectFilterData?,
    var productCount : Int, //상품 갯수
    var listSortType: String?,
    override val viewType : Int,
    var prdGroupCd : String? = null
) : BaseModel,StickyHeader
