package com.alnedex.halfclub.ui.view

import com.alnedex.halfclub.R
import com.alnedex.halfclub.data.model.Aggregations
import com.alnedex.halfclub.data.model.Buckets
import com.alnedex.halfclub.data.model.CommonFilter
import com.alnedex.halfclub.data.model.FilterBenefitDataModel
import com.alnedex.halfclub.data.model.FilterTabDataModel
import com.alnedex.halfclub.data.model.PriceDiscountModel
import com.alnedex.halfclub.data.model.SizeBuckets
import com.alnedex.halfclub.data.model.SizeFilter
import com.alnedex.halfclub.databinding.FragmentListBinding
import com.alnedex.halfclub.ui.view.adapter.ListRvAdapter
import com.alnedex.halfclub.ui.view.dialog.SortBottomDialogFragment
import com.alnedex.halfclub.util.Constants
import com.alnedex.halfclub.util.FilterData
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ListFragment : Hilt_ListFragment<FragmentListBinding>(), SortBottomDialogFragment.OnSortListener {
    /**
     * Cached result of buildFilterData. It stays null until the first call that gets non-null
     * aggregations, and once set it is never rebuilt by that method.
     */
    var filterData: FilterData? = null

    var selectedPosition: Int = 0
    lateinit var listAdapter: ListRvAdapter
    lateinit var categoryNo: String
    lateinit var tabCode: String
    /**
     * Turns the search aggregations into the filter tabs and their option lists, then stores them
     * in filterData. The order of the filterTabDataModelList.add calls is the order of the tabs. A
     * section with a null or empty bucket list adds no tab and leaves its list at the empty
     * default. Every getString here needs the fragment attached to a context, or it throws. If the
     * icnNm goods are non-empty, categoryNo must already be set; tabCode must also be set unless
     * categoryNo is "29924".
     */
    fun buildFilterData(aggregations: Aggregations?, hasOndliGoods: Boolean) {

        val filterTabDataModelList = arrayListOf<FilterTabDataModel>()

        var categoryItemList: List<Buckets> = arrayListOf()
        var gndCdItemList: List<Buckets>? = arrayListOf()
        var sizeItemList: List<Buckets>? = arrayListOf()
        var brandItemList: List<Buckets>? = arrayListOf()

        val sizeFilterList: MutableList<CommonFilter> = mutableListOf()
        val sizeBucketList: MutableList<SizeFilter> = mutableListOf()
        var sgnCdItemList: List<Buckets>? = arrayListOf()

        val benefitFilterList = mutableListOf<FilterBenefitDataModel>()

        var featureList: List<Buckets>? = arrayListOf()

        val goodsItemList: MutableList<String> = mutableListOf()
        var dlvyItemList: List<String>? = arrayListOf()

        var mainOptionItemList: List<Buckets>? = arrayListOf()
        var extraOptionItemList: List<Buckets>? = mutableListOf()
        var priceDiscountModel: PriceDiscountModel? = null

        if (aggregations != null) {
            // Build only once. Later calls, even with different aggregations, leave the first
            // result in place until filterData is set back to null.
            if (filterData == null) {



                // Each size group below follows the same pattern. The source filter goes into
                // sizeFilterList, and a SizeFilter with the lowercase key ("at101" and so on) goes
                // into sizeBucketList with every bucket unselected. Both adds happen in the same
                // block, so index i of one list matches index i of the other. A group with no
                // buckets is skipped in both lists.
                if (aggregations.AT101 != null) {
                    if (!aggregations.AT101!!.buckets.isNullOrEmpty()) {
                        val sizeBucketItemList: MutableList<SizeBuckets> = mutableListOf()

                        sizeFilterList.add(aggregations.AT101!!)

                        aggregations.AT101?.buckets?.forEach {
                            sizeBucketItemList.add(
                                SizeBuckets(
                                    it.key, it.name,
                                    it.grp,false
                                )
                            )
                        }


                        sizeBucketList.add(
                            SizeFilter(
                                "at101",
                                aggregations.AT101?.name, sizeBucketItemList, false
                            )
                        )
                    }
                }

                if (aggregations.AT102 != null) {
                    if (!aggregations.AT102!!.buckets.isNullOrEmpty()) {
                        val sizeBucketItemList: MutableList<SizeBuckets> = mutableListOf()

                        sizeFilterList.add(aggregations.AT102!!)

                        aggregations.AT102?.buckets?.forEach {
                            sizeBucketItemList.add(
                                SizeBuckets(
                                    it.key, it.name,
                                    it.grp,false
                                )
                            )
                        }


                        sizeBucketList.add(
                            SizeFilter(
                                "at102",
                                aggregations.AT102?.name, sizeBucketItemList, false
                            )
                        )
                    }
                }

                if (aggregations.AT103 != null) {
                    if (!aggregations.AT103!!.buckets.isNullOrEmpty()) {
                        val sizeBucketItemList: MutableList<SizeBuckets> = mutableListOf()

                        sizeFilterList.add(aggregations.AT103!!)

                        aggregations.AT103?.buckets?.forEach {
                            sizeBucketItemList.add(
                                SizeBuckets(
                                    it.key, it.name,
                                    it.grp,false
                                )
                            )
                        }


                        sizeBucketList.add(
                            SizeFilter(
                                "at103",
                                aggregations.AT103?.name, sizeBucketItemList, false
                            )
                        )
                    }
                }

                if (aggregations.AT104 != null) {
                    if (!aggregations.AT104!!.buckets.isNullOrEmpty()) {
                        val sizeBucketItemList: MutableList<SizeBuckets> = mutableListOf()

                        sizeFilterList.add(aggregations.AT104!!)

                        aggregations.AT104?.buckets?.forEach {
                            sizeBucketItemList.add(
                                SizeBuckets(
                                    it.key, it.name,
                                    it.grp,false
                                )
                            )
                        }


                        sizeBucketList.add(
                            SizeFilter(
                                "at104",
                                aggregations.AT104?.name, sizeBucketItemList, false
                            )
                        )
                    }
                }

                if (aggregations.AT105 != null) {
                    if (!aggregations.AT105!!.buckets.isNullOrEmpty()) {
                        val sizeBucketItemList: MutableList<SizeBuckets> = mutableListOf()

                        sizeFilterList.add(aggregations.AT105!!)

                        aggregations.AT105?.buckets?.forEach {
                            sizeBucketItemList.add(
                                SizeBuckets(
                                    it.key, it.name,
                                    it.grp,false
                                )
                            )
                        }


                        sizeBucketList.add(
                            SizeFilter(
                                "at105",
                                aggregations.AT105?.name, sizeBucketItemList, false
                            )
                        )
                    }
                }

                if (aggregations.AT106 != null) {
                    if (!aggregations.AT106!!.buckets.isNullOrEmpty()) {
                        val sizeBucketItemList: MutableList<SizeBuckets> = mutableListOf()

                        sizeFilterList.add(aggregations.AT106!!)

                        aggregations.AT106?.buckets?.forEach {
                            sizeBucketItemList.add(
                                SizeBuckets(
                                    it.key, it.name,
                                    it.grp,false
                                )
                            )
                        }


                        sizeBucketList.add(
                            SizeFilter(
                                "at106",
                                aggregations.AT106?.name, sizeBucketItemList, false
                            )
                        )
                    }
                }

                if (aggregations.AT116 != null) {
                    if (!aggregations.AT116!!.buckets.isNullOrEmpty()) {
                        val sizeBucketItemList: MutableList<SizeBuckets> = mutableListOf()

                        sizeFilterList.add(aggregations.AT116!!)

                        aggregations.AT116?.buckets?.forEach {
                            sizeBucketItemList.add(
                                SizeBuckets(
                                    it.key, it.name,
                                    it.grp,false
                                )
                            )
                        }


                        sizeBucketList.add(
                            SizeFilter(
                                "at116",
                                aggregations.AT116?.name, sizeBucketItemList, false
                            )
                        )
                    }
                }

                if (aggregations.AT117 != null) {
                    if (!aggregations.AT117!!.buckets.isNullOrEmpty()) {
                        val sizeBucketItemList: MutableList<SizeBuckets> = mutableListOf()

                        sizeFilterList.add(aggregations.AT117!!)

                        aggregations.AT117?.buckets?.forEach {
                            sizeBucketItemList.add(
                                SizeBuckets(
                                    it.key, it.name,
                                    it.grp,false
                                )
                            )
                        }


                        sizeBucketList.add(
                            SizeFilter(
                                "at117",
                                aggregations.AT117?.name, sizeBucketItemList, false
                            )
                        )
                    }
                }

                if (aggregations.AT118 != null) {
                    if (!aggregations.AT118!!.buckets.isNullOrEmpty()) {
                        val sizeBucketItemList: MutableList<SizeBuckets> = mutableListOf()

                        sizeFilterList.add(aggregations.AT118!!)

                        aggregations.AT118?.buckets?.forEach {
                            sizeBucketItemList.add(
                                SizeBuckets(
                                    it.key, it.name,
                                    it.grp,false
                                )
                            )
                        }


                        sizeBucketList.add(
                            SizeFilter(
                                "at118",
                                aggregations.AT118?.name, sizeBucketItemList, false
                            )
                        )
                    }
                }

                // The only-half tab needs both the caller's flag and an exact "온리하프" entry in
                // icnNm.goods. It is added first, so when present it is always the first tab.
                if (hasOndliGoods) {
                    if (aggregations.icnNm?.goods?.any { it == "온리하프" } == true) {
                        val filterTabDataModel =
                            FilterTabDataModel(getString(R.string.filter_only_half), false)
                        filterTabDataModelList.add(filterTabDataModel)
                    }
                }

                //무이자할부여부
                if (aggregations.interFreeYn != null) {
                    // toMutableList makes a new list, so the filter state does not share the list
                    // held by aggregations.
                    val separator: List<Buckets>? = aggregations.interFreeYn!!.buckets?.toMutableList()
                    benefitFilterList.add(
                        FilterBenefitDataModel(
                            "무이자 할부",
                            separator
                        )
                    )
                }


                //쿠폰할인 여부
                if (aggregations.cpnYn != null) {
                    val separator: List<Buckets>? = aggregations.cpnYn!!.buckets?.toMutableList()
                    benefitFilterList.add(
                        FilterBenefitDataModel(
                            "쿠폰할인",
                            separator
                        )
                    )
                }

                //무료배송여부
                if (aggregations.dlvFreeYn != null) {
                    val separator: List<Buckets>? = aggregations.dlvFreeYn!!.buckets?.toMutableList()
                    benefitFilterList.add(
                        FilterBenefitDataModel(
                            "무료배송",
                            separator
                        )
                    )
                }


                //카테고리코드
                if (aggregations.ctgr != null) {
                    if (aggregations.ctgr!!.ctgr1 != null) {
                        if (!aggregations.ctgr!!.ctgr1!!.buckets.isNullOrEmpty()) {
                            val filterTabDataModel =
                                FilterTabDataModel(getString(R.string.category), false)
                            filterTabDataModelList.add(filterTabDataModel)

                            // buckets is known to be non-empty here, so the !! matches the
                            // isNullOrEmpty check above.
                            categoryItemList = aggregations.ctgr!!.ctgr1!!.buckets!!.toMutableList()
                        }
                    }
                }

                //color
                if (aggregations.gndCd != null) {
                    if (!aggregations.gndCd!!.buckets.isNullOrEmpty()) {
                        val filterTabDataModel =
                            FilterTabDataModel(getString(R.string.filter_color), false)
                        filterTabDataModelList.add(filterTabDataModel)

                        gndCdItemList = aggregations.gndCd!!.buckets?.toMutableList()
                    }
                }


                //size
                if (aggregations.AT114 != null) {
                    if (!aggregations.AT114!!.buckets.isNullOrEmpty()) {
                        val filterTabDataModel =
                            FilterTabDataModel(getString(R.string.filter_size_chart), false)
                        filterTabDataModelList.add(filterTabDataModel)

                        sizeItemList = aggregations.AT114!!.buckets?.toMutableList()
                    }
                }


                //brand
                if (aggregations.brand != null) {
                    if (!aggregations.brand!!.buckets.isNullOrEmpty()) {
                        val filterTabDataModel =
                            FilterTabDataModel(getString(R.string.brand), false)
                        filterTabDataModelList.add(filterTabDataModel)

                        brandItemList = aggregations.brand!!.buckets?.toMutableList()
                    }
                }

                // The size info tab is added only after every size group has been checked. It
                // appears once, however many groups matched, and sits after brand in tab order.
                if (sizeFilterList.isNotEmpty()) {
                    val filterTabDataModel =
                        FilterTabDataModel(getString(R.string.filter_sizeinfo), false)
                    filterTabDataModelList.add(filterTabDataModel)
                }

                //원산지
                if (aggregations.sgnCd != null) {
                    if (!aggregations.sgnCd!!.buckets.isNullOrEmpty()) {
                        val filterTabDataModel =
                            FilterTabDataModel(getString(R.string.product_origin), false)
                        filterTabDataModelList.add(filterTabDataModel)

                        sgnCdItemList = aggregations.sgnCd!!.buckets?.toMutableList()
                    }
                }

                //benefit
                if (benefitFilterList.isNotEmpty()) {
                    val filterTabDataModel =
                        FilterTabDataModel(getString(R.string.filter_benefit), false)
                    filterTabDataModelList.add(filterTabDataModel)
                }

                //price
                if (aggregations.price != null || aggregations.rate != null) {
                    val filterTabDataModel =
                        FilterTabDataModel(getString(R.string.filter_product_price), false)
                    filterTabDataModelList.add(filterTabDataModel)

                    priceDiscountModel = PriceDiscountModel(aggregations.price, aggregations.rate)
                }



                //제품특징
                if (aggregations.AT113 != null) {
                    if (!aggregations.AT113!!.buckets.isNullOrEmpty()) {
                        val filterTabDataModel =
                            FilterTabDataModel(getString(R.string.feature), false)
                        filterTabDataModelList.add(filterTabDataModel)

                        featureList = aggregations.AT113!!.buckets?.toMutableList()
                    }
                }


                //배송정보
                if (aggregations.icnNm != null) {
                    if (!aggregations.icnNm!!.goods.isNullOrEmpty()) {

                        // Category "29924" is tested before tabCode, so it always gets the goods
                        // list even when tabCode is in Constants.menuPaths. It then behaves like
                        // the default branch.
                        if (categoryNo == "29924") {
                            aggregations.icnNm!!.goods?.forEach {
                                // These two labels are kept out of shipping info. "온리하프" already
                                // drives its own tab above, and "무료배송" matches the free-shipping
                                // benefit.
                                if (it != "무료배송" && it != "온리하프")
                                    goodsItemList.add(it)
                            }

                        } else if (Constants.menuPaths.contains(tabCode)) {

                        } else {
                            aggregations.icnNm!!.goods?.forEach {
                                if (it != "무료배송" && it != "온리하프")
                                    goodsItemList.add(it)
                            }

                        }

                        // Example: goods ["무료배송", "온리하프"] leaves nothing after filtering, so there
                        // is no shipping tab, even though goods was non-empty.
                        if (goodsItemList.size > 0) {
                            val filterTabDataModel =
                                FilterTabDataModel(getString(R.string.shipping_info), false)
                            filterTabDataModelList.add(filterTabDataModel)

                        } else {
                            goodsItemList.clear()
                        }

                    }
                }


                // The delivery time tab depends only on icnNm.delvery. It is independent of the
                // goods filtering and of the tabCode check above.
                if (aggregations.icnNm != null) {
                    if (!aggregations.icnNm!!.delvery.isNullOrEmpty()) {
                        val filterTabDataModel =
                            FilterTabDataModel(getString(R.string.filter_delivery_time), false)
                        filterTabDataModelList.add(filterTabDataModel)

                        dlvyItemList = aggregations.icnNm!!.delvery?.toMutableList()
                    }
                }

                //옵션구성정보 (옵션1)

                if (aggregations.AT119 != null) {
                    if (!aggregations.AT119!!.buckets.isNullOrEmpty()) {
                        val filterTabDataModel =
                            FilterTabDataModel(getString(R.string.filter_main_product), false)
                        filterTabDataModelList.add(filterTabDataModel)

                        mainOptionItemList = aggregations.AT119!!.buckets?.toMutableList()
                    }
                }

                //옵션구성정보 (옵션2)

                if (aggregations.AT120 != null) {
                    if (!aggregations.AT120!!.buckets.isNullOrEmpty()) {
                        val filterTabDataModel =
                            FilterTabDataModel(getString(R.string.filter_added_product), false)
                        filterTabDataModelList.add(filterTabDataModel)

                        extraOptionItemList = aggregations.AT120!!.buckets?.toMutableList()
                    }
                }

                //초기화

                val filterTabDataModel =
                    FilterTabDataModel(requireContext().getString(R.string.filter_reset), false)
                filterTabDataModelList.add(filterTabDataModel)

                // The argument order must match the FilterData constructor. Several neighbours
                // share the type List<Buckets>?, so swapping two of them still compiles. Each list
                // is either its empty default or a non-empty copy, never null. priceDiscountModel
                // is the one value here that may be null.
                filterData = FilterData(
                    filterTabDataModelList,
                    categoryItemList,
                    gndCdItemList,
                    sizeItemList,
                    brandItemList,
                    sizeFilterList,
                    sizeBucketList,
                    sgnCdItemList,
                    benefitFilterList,
                    priceDiscountModel,
                    featureList,
                    goodsItemList,
                    dlvyItemList,
                    mainOptionItemList,
                    extraOptionItemList
                )
            }
        }
    }
}
