/*
 * Routes filter tab clicks from the list screen to the fragment and its view model. A "clear" tab
 * resets the filters and reloads the list. Categories "29924" and "29345" refetch products with a
 * sort code taken from the stored sort name, and other categories rebuild the filter row and
 * request the category list again. The "온리하프" tab sets or toggles the isOnlyHalf flag and reloads.
 * Any other tab opens a filter bottom sheet. Which filter state and hit count are used depends on
 * whether filterValue and categoryNo are "29924" or "29345".
 */
package com.alnedex.halfclub.ui.view

import com.alnedex.halfclub.viewmodel.fetchSearchFilterProductList
import com.alnedex.halfclub.viewmodel.fetchSearchTrendFilterProductList
import com.alnedex.halfclub.data.model.FilterTabModel
import com.alnedex.halfclub.data.model.SelectFilterData
import com.alnedex.halfclub.ui.view.dialog.DialogHelper
import com.alnedex.halfclub.util.ClickInterface
import com.alnedex.halfclub.util.Constants
import com.alnedex.halfclub.util.SingletonData

class FilterTabClickListener(private val listFragment: ListFragment) : ClickInterface.OnFilterTabClickListener {
    override fun onFilterTabClick(filterTab: String, filterValue: String?) {
        if (filterTab == "clear") {
            // resetFilterLists and openMyPage run on every clear. The reload that follows depends
            // on filterValue and categoryNo.
            listFragment.resetFilterLists(filterValue)
            // Maps the stored sort name to a sortSeq code: defaultSortName "신상품순" gives "2", and
            // an unknown name gives "12". For other categories sortSeq stays "" and is never read.
            val sortSeq = when {
                filterValue == "29924" && listFragment.categoryNo == "29924" -> {
                    when (SingletonData.defaultSortName) {
                        "추천순" -> "12"
                        "신상품순" -> "2"
                        "높은가격순" -> "4"
                        "낮은가격순" -> "3"
                        "할인율 높은 순" -> "5"
                        "리뷰 많은 순" -> "6"
                        else -> "12"
                    }
                }
                filterValue == "29345" && listFragment.categoryNo == "29345" -> {
                    // This case reads sortName, not defaultSortName, the same pairing the
                    // requestList call below uses for "29345".
                    when (SingletonData.sortName) {
                        "추천순" -> "12"
                        "신상품순" -> "2"
                        "높은가격순" -> "4"
                        "낮은가격순" -> "3"
                        "할인율 높은 순" -> "5"
                        "리뷰 많은 순" -> "6"
                        else -> "12"
                    }
                }
                else -> ""
            }

            listFragment.openMyPage()
            
            when {
                filterValue == "29924" && listFragment.categoryNo == "29924" -> {
                    // Only the sortSeq argument carries a value. The other arguments are blanks,
                    // "N" flags and the empty JSON object "{}".
                    listFragment.mainViewModel.fetchSearchFilterProductList("", "", "", "N", "N", "N", "{}", "", "", "", "", "", "", sortSeq, "", "", "")
                }
                filterValue == "29345" && listFragment.categoryNo == "29345" -> {
                    // Produces "0,500", which is sent as the limit parameter.
                    val limitTotal = String.format("%d,%d", 0, 500)
                    // A LinkedHashMap keeps the entries in insertion order: siteCd, device, limit,
                    // then sortSeq.
                    val paramsProgressEvent: LinkedHashMap<String, String> = LinkedHashMap()
                    paramsProgressEvent["siteCd"] = "1"
                    paramsProgressEvent["device"] = "app"
                    paramsProgressEvent["limit"] = limitTotal
                    paramsProgressEvent["sortSeq"] = sortSeq
                    listFragment.mainViewModel.fetchSearchTrendFilterProductList(paramsProgressEvent)
                }
                else -> {
                    // Tab codes listed in Constants.menuPaths skip the whole rebuild, so the
                    // current row and filters stay as they are.
                    if (!Constants.menuPaths.contains(listFragment.tabCode)) {
                        // buildFilterData runs before the row is built. The row then reads
                        // filterData's filterTabList together with the freshly reset
                        // selectFilterData.
                        listFragment.buildFilterData(listFragment.aggregations, true)
                        listFragment.selectFilterData = SelectFilterData()
                        
                        // 92 is the view type value of the filter tab row
                        val row = FilterTabModel(
                            listFragment.filterData?.filterTabList,
                            listFragment.selectFilterData,
                            0,
                            "double",
                            92,
                            listFragment.displayCategoryNo
                        )
                        
                        // indexOfFirst gives -1 when there is no filter row. In that case the list
                        // is resubmitted unchanged.
                        val idx = listFragment.items.indexOfFirst { it.viewType == 92 }
                        if (idx >= 0) listFragment.items[idx] = row
                        listFragment.listAdapter.setItems(listFragment.items)
                        // Reloads the category list for displayCategoryNo after the adapter has
                        // been given the reset row.
                        listFragment.mainViewModel.requestCategoryList(listFragment.displayCategoryNo, true)
                    }
                }
            }
        } else if (filterTab == "온리하프") {
            // For "29345" the flag is set to true on defaultFilterData, not toggled. Other
            // categories flip it on selectFilterData, so two clicks restore the previous state.
            if (filterValue == "29345") {
                listFragment.defaultFilterData.isOnlyHalf = true
                listFragment.requestList(SingletonData.sortName, filterValue)
            } else if (!Constants.menuPaths.contains(listFragment.tabCode)) {
                listFragment.selectFilterData.isOnlyHalf = !listFragment.selectFilterData.isOnlyHalf
                // A null filterValue is passed on as an empty string.
                listFragment.requestList(SingletonData.defaultSortName, filterValue ?: "")
            }
        } else {
            // For these two categories a dialog opens only when filterValue is "29924" or "29345".
            // Any other value opens nothing.
            if (listFragment.categoryNo == "29924" || listFragment.categoryNo == "29345") {
                if (filterValue == "29924") {
                    // hitsData.total.value must be non-null, otherwise the !! throws a
                    // NullPointerException.
                    listFragment.filterDialog = DialogHelper.showFilterBottomDialog(
                        listFragment.childFragmentManager,
                        filterTab,
                        listFragment.filterData,
                        listFragment.selectFilterData,
                        listFragment.hitsData?.total?.value!!,
                        filterValue
                    )
                } else if (filterValue == "29345") {
                    // Pairs pendingFilterData with defaultFilterData and the secondaryHits count.
                    // This is the same state the only-half branch sets for "29345".
                    listFragment.filterDialog = DialogHelper.showFilterBottomDialog(
                        listFragment.childFragmentManager,
                        filterTab,
                        listFragment.pendingFilterData,
                        listFragment.defaultFilterData,
                        listFragment.secondaryHits?.total?.value!!,
                        filterValue
                    )
                }
            } else {
                // Tab codes in Constants.menuPaths open no dialog.
                if (!Constants.menuPaths.contains(listFragment.tabCode)) {
                    listFragment.filterDialog = DialogHelper.showFilterBottomDialog(
                        listFragment.childFragmentManager,
                        filterTab,
                        listFragment.filterData,
                        listFragment.selectFilterData,
                        listFragment.hitsData?.total?.value!!,
                        filterValue
                    )
                }
            }
        }
    }
}
