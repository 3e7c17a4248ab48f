package com.alnedex.halfclub.ui.view

import android.os.Handler
import android.os.Looper
import android.util.Log
import com.alnedex.halfclub.HalfApplication
import com.alnedex.halfclub.data.model.FilterProductListModel
import com.alnedex.halfclub.data.model.FilterSortModel
import com.alnedex.halfclub.data.model.FilterTabModel
import com.alnedex.halfclub.data.model.HitsData
import com.alnedex.halfclub.data.model.MetaCategoryTabModel
import com.alnedex.halfclub.data.model.RecommendProductListModel
import com.alnedex.halfclub.data.model.SelectFilterData
import com.alnedex.halfclub.data.model.TemplateResponse
import com.alnedex.halfclub.data.model.base.BaseModel
import com.alnedex.halfclub.databinding.FragmentListBinding
import com.alnedex.halfclub.ui.view.adapter.ListRvAdapter
import com.alnedex.halfclub.ui.view.dialog.FilterBottomDialogFragment
import com.alnedex.halfclub.ui.view.dialog.SortBottomDialogFragment
import com.alnedex.halfclub.util.Constants
import com.alnedex.halfclub.util.FilterData
import com.alnedex.halfclub.util.SingletonData
import com.alnedex.halfclub.util.Utils
import dagger.hilt.android.AndroidEntryPoint

/**
 * Product list screen whose rows are told apart by viewType: 92 filter tab, 93 sort bar, 95
 * two-per-row products, 96 three-per-row products, 46 recommend corner. Category numbers "29924"
 * and "29345" each get their own filter and sort state.
 */
@AndroidEntryPoint
class ListFragment : Hilt_ListFragment<FragmentListBinding>(),
    SortBottomDialogFragment.OnSortListener {

    private var metaCategoryTab: MetaCategoryTabModel? = null
    private var filterData: FilterData? = null
    private var pendingFilterData: FilterData? = null
    private var hitsData: HitsData? = null
    private var secondaryHits: HitsData? = null
    private var filterDialog: FilterBottomDialogFragment? = null
    private var templateResponse: TemplateResponse? = null

    private var moveOnlyHalfPosition: Boolean = false

    private lateinit var listAdapter: ListRvAdapter
    private var isSortApplied = false

    private var items: ArrayList<BaseModel> = ArrayList()
    private var categoryNo: String? = null
    private var bannerTitle: String? = null
    private var tabCode: String? = null
    private var filterData2: SelectFilterData? = null
    private lateinit var defaultFilterData: SelectFilterData


    // 리스트 추가
    fun appendHitList(hitsData: HitsData?, isShowReview: Boolean) {
        // Throws if hitsData or its hitList is null. Appended rows are always viewType 95,
        // whatever sort type is active.
        Utils.partitionList(2, hitsData?.hitList!!).forEachIndexed { index, item ->
            listAdapter.items.add(
                FilterProductListModel
                    (
                    cornerCd = "cornerTitle",
                    product = item, numberIndex = index, categoryNo, 95,
                    isShowReview
                )
            )
            // The same row also goes into items, so positions in items keep matching adapter
            // positions. refreshTabAndSortItems and updateP028Corner rely on that when they
            // replace by index.
            items.add(
                FilterProductListModel
                    (
                    cornerCd = "cornerTitle",
                    product = item, numberIndex = index, categoryNo, 95,
                    isShowReview
                )
            )
        }
        listAdapter.notifyDataSetChanged()
    }

    // 필터 탭/정렬 항목 갱신
    fun refreshTabAndSortItems(
        secondFilterTabList: ArrayList<Any>?,
        secondSortTotal: Int?
    ) {
        // Walks items to find positions but replaces in the adapter at the same index, so both
        // lists must stay aligned. Tabs whose tabCode is in Constants.menuPaths (other than the
        // two special categories) get no replacement.
        for (i in 0 until items.size) {
            if (categoryNo == "29924") {
                if (items[i].viewType == 92) {
                    listAdapter.replaceItem(
                        FilterTabModel(
                            secondFilterTabList,
                            filterData2, 0, "double", 92
                        ), i
                    )
                } else if (items[i].viewType == 93) {
                    listAdapter.replaceItem(
                        FilterSortModel("double", secondSortTotal, 93),
                        i
                    )
                }
            }else if (categoryNo == "29345") {
                // This category takes defaultFilterData as the selected filter, not filterData2.
                if (items[i].viewType == 92) {
                    listAdapter.replaceItem(
                        FilterTabModel(
                            secondFilterTabList,
                            defaultFilterData, 0, "double", 92
                        ), i
                    )
                } else if (items[i].viewType == 93) {
                    listAdapter.replaceItem(
                        FilterSortModel("double", secondSortTotal, 93),
                        i
                    )
                }
            }
            else if (tabCode !in Constants.menuPaths) {
                if (items[i].viewType == 92) {
                    // Uses filterData's own tab list and ignores the secondFilterTabList argument.
                    listAdapter.replaceItem(
                        FilterTabModel(
                            filterData?.filterTabList,
                            filterData2, 0, "double", 92
                        ), i
                    )
                } else if (items[i].viewType == 93) {
                    listAdapter.replaceItem(
                        FilterSortModel("double", secondSortTotal, 93),
                        i
                    )
                }
            }
        }
    }

    /**
     * The categoryNo argument must equal this.categoryNo for either special branch. Otherwise the
     * tabCode check decides, and a menu-path tab keeps its rows unchanged.
     */
    fun rebuildAdapterItems(
        hitsData: HitsData?,
        sortType: String?,
        categoryNo: String?
    ) {

        val newItems = ArrayList<Any>()
        for (i in 0 until items.size) {
            if (items[i].viewType == 92) {
                if (categoryNo == "29924"
                    && this.categoryNo == "29924") {
                    items[i] = FilterTabModel(
                        filterData?.filterTabList,
                        filterData2,
                        0,
                        "double",
                        92
                    )
                } else if (categoryNo == "29345"
                    && this.categoryNo == "29345") {
                    items[i] = FilterTabModel(
                        pendingFilterData?.filterTabList,
                        defaultFilterData,
                        0,
                        "double",
                        92
                    )
                } else if (tabCode !in Constants.menuPaths) {
                    items[i] = FilterTabModel(
                        filterData?.filterTabList,
                        filterData2,
                        0,
                        "double",
                        92
                    )
                }
                // Tab and sort rows are rewritten in items and also copied into the new adapter
                // list.
                newItems.add(items[i])

            } else if (items[i].viewType == 93) {
                if (categoryNo == "29924" &&
                    this.categoryNo == "29924"
                ) {
                    items[i] = FilterSortModel(sortType, this.hitsData?.total?.value, 93)
                } else if (categoryNo == "29345" &&
                    this.categoryNo == "29345"
                ) {
                    items[i] = FilterSortModel(sortType, secondaryHits?.total?.value, 93)
                } else if (tabCode !in Constants.menuPaths) {
                    items[i] = FilterSortModel(sortType, this.hitsData?.total?.value, 93)
                }
                newItems.add(items[i])
            }
            else if (items[i].viewType == 95 || items[i].viewType == 96) {
                // All product rows are rebuilt from hitsData when the first product row is
                // reached. The loop then stops, so any rows after it are not carried over. items
                // keeps its old product rows; only the adapter gets the rebuilt ones.
                if (hitsData?.hitList?.isNotEmpty() == true) {
                    // "double" partitions hits by 2 into viewType 95 rows; any other sort type
                    // partitions by 3 into viewType 96.
                    if (sortType == "double") {
                        Utils.partitionList(2, hitsData?.hitList!!).forEachIndexed { index, item ->
                            newItems.add(
                                FilterProductListModel
                                    (
                                    cornerCd = "cornerTitle",
                                    product = item,
                                    numberIndex = index,
                                    this.categoryNo,
                                    95,
                                    (items[i] as? FilterProductListModel)?.isShowReview ?: false
                                )
                            )
                        }
                    } else {
                        Utils.partitionList(3, hitsData?.hitList!!).forEachIndexed { index, item ->
                            newItems.add(
                                FilterProductListModel
                                    (
                                    cornerCd = "cornerTitle",
                                    product = item,
                                    numberIndex = index,
                                    this.categoryNo,
                                    96,
                                    (items[i] as? FilterProductListModel)?.isShowReview ?: false
                                )
                            )
                        }
                    }
                } else {
                    // With no hits, one row with a null product is kept so the product section
                    // still has a row.
                    newItems.add(
                        FilterProductListModel(
                            cornerCd = "cornerTitle",
                            product = null,
                            numberIndex = 0,
                            this.categoryNo,
                            if (sortType == "double") 95 else 96
                        )
                    )
                }
                // 상품 행은 첫 상품 항목에서 모두 다시 만들고 순회를 끝냄
                break
            } else {
                newItems.add(items[i])
            }
        }

        listAdapter.setItems(newItems)
        listAdapter.notifyDataSetChanged()

        try {
            if (moveOnlyHalfPosition && this.categoryNo == "29924") {
                // Posted with a 500 ms delay on the main looper, so it runs after this call
                // returns and after the adapter has been told the data changed.
                Handler(Looper.getMainLooper()).postDelayed(ListScrollRunnable(this,1), 500)
            }
        } catch (e: Exception) { Log.v("ListFragment moveOnlyHalfPosition Exception", e.toString()) }
    }

    fun updateP028Corner(secondSignatureList: List<String?>?) {
        var cornerTitle: String? = ""
        var dispCornerNm: String? = ""
        var cornerDesc: String? = ""
        val cornerDescList = ArrayList<String?>()

        // Only the first corner with code "HMO_P_028" is used. If none matches, the title fields
        // stay "" and the description list stays empty. The description entries may be null.
        if (templateResponse != null) {
            // Throws if templateResponse is set but its data or cornerList is null.
            val cornerCount = templateResponse?.data?.cornerList?.size!!
            for (i in 0 until cornerCount) {
                val corner = templateResponse!!.data?.cornerList?.get(i)
                if (corner != null && corner.dispCornerCd == "HMO_P_028") {
                    cornerTitle = corner.cornerTitle
                    dispCornerNm = corner.dispCornerNm
                    cornerDesc = corner.cornerDesc

                    try {
                        cornerDescList.add(corner.cornerDesc1)
                        cornerDescList.add(corner.cornerDesc2)
                        cornerDescList.add(corner.cornerDesc3)
                        cornerDescList.add(corner.cornerDesc4)
                        cornerDescList.add(corner.cornerDesc5)
                    } catch (e: Exception) {
                        Log.v("ListFragment updateP028List cornerDescList Exception", e.toString())
                    }
                    break
                }
            }
        }

        for (i in items.indices) {
            // Every viewType 46 row is replaced at the same index in the adapter, and the adapter
            // is refreshed once per replaced row.
            if (items[i].viewType == 46) {
                val adapter = listAdapter
                HalfApplication.getInstance2()

                val recommendProductListModel = RecommendProductListModel(
                    cornerTitle = cornerTitle,
                    dispCornerNm = dispCornerNm,
                    cornerDesc = cornerDesc,
                    cornerDescList = cornerDescList,
                    product = null,
                    imageViewList = null,
                    productNameList = null,
                    totalStar = null,
                    revCnt = null,
                    productPriceList = null,
                    discountTotalDcRate = 0,
                    productPriceList2 = null,
                    signatureList = secondSignatureList,
                    viewType = 46
                )
                try {
                    adapter.items[i] = recommendProductListModel
                    adapter.notifyDataSetChanged()
                } catch (e: Exception) {
                    Log.v("ListRvAdapter updateData Exception", e.toString())
                }
            }
        }
    }

    override fun onSortSelected(dialogID: String?, selectedPosition: Int, priceText: String) {
        // priceText carries the category number here. Positions 0–5 map to sort labels, and any
        // other position falls back to "추천순".
        if (priceText == "29924") {
            SingletonData.sortTypeName = when (selectedPosition) {
                0 -> "추천순"
                1 -> "신상품순"
                2 -> "높은가격순"
                3 -> "낮은가격순"
                4 -> "할인율 높은 순"
                5 -> "리뷰 많은 순"
                else -> "추천순"
            }
            requestList(
                SingletonData.sortTypeName,
                priceText
            )
        }else if (priceText == "29345") {
            // This category stores its label in secondSortTypeName; the other branches share
            // sortTypeName.
            SingletonData.secondSortTypeName = when (selectedPosition) {
                0 -> "추천순"
                1 -> "신상품순"
                2 -> "높은가격순"
                3 -> "낮은가격순"
                4 -> "할인율 높은 순"
                5 -> "리뷰 많은 순"
                else -> "추천순"
            }
            requestList(
                SingletonData.secondSortTypeName,
                priceText
            )
        }
        else if (tabCode !in Constants.menuPaths) {
            // For a menu-path tab whose priceText is neither special category, nothing is stored
            // and no list is requested.
            SingletonData.sortTypeName = when (selectedPosition) {
                0 -> "추천순"
                1 -> "신상품순"
                2 -> "높은가격순"
                3 -> "낮은가격순"
                4 -> "할인율 높은 순"
                5 -> "리뷰 많은 순"
                else -> "추천순"
            }
            requestList(
                SingletonData.sortTypeName,
                priceText
            )
        }
    }

}
