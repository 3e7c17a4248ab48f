package com.alnedex.halfclub.ui.view

import android.util.Log
import com.alnedex.halfclub.HalfApplication
import com.alnedex.halfclub.data.model.MessageEvent
import com.alnedex.halfclub.data.model.MetaCategoryTabModel
import com.alnedex.halfclub.data.model.PopularBrandProductData
import com.alnedex.halfclub.data.model.SelectFilter
import com.alnedex.halfclub.data.model.SelectFilterData
import com.alnedex.halfclub.data.model.base.BaseModel
import com.alnedex.halfclub.databinding.FragmentListBinding
import com.alnedex.halfclub.ui.view.adapter.ListRvAdapter
import com.alnedex.halfclub.ui.view.dialog.FilterBottomDialogFragment
import com.alnedex.halfclub.ui.view.dialog.SortBottomDialogFragment
import com.alnedex.halfclub.util.Constants
import com.alnedex.halfclub.util.LocalLoginData
import com.alnedex.halfclub.util.SingletonData
import com.ixderex.common.ext.toSafe
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * List screen for one category tab. Each MessageEvent carries a categoryNo, and getEvent changes
 * filters only when that value matches this fragment's categoryNo, so a filter chosen on one tab
 * does not reload another.
 */
@AndroidEntryPoint
class ListFragment : Hilt_ListFragment<FragmentListBinding>(), SortBottomDialogFragment.OnSortListener {

    var metaCategoryTab: MetaCategoryTabModel? = null

    var filterDialog: FilterBottomDialogFragment? = null
    var moveOnlyHalfPosition = false
    lateinit var listAdapter: ListRvAdapter
    var items = arrayListOf<Any>()
    var categoryNo = ""
    var bannerTitle = ""
    var tabName = ""
    var tabCode = ""
    var selectedPosition = 0
    /**
     * Active filter state for the 29924 branch and the generic branch. Every filter list here
     * holds at most one entry, kept at index 0.
     */
    var filterData2 = SelectFilterData()
    /**
     * The reference is fixed because this is a val, but the 29345 branch writes its selections
     * into these lists, so the contents change after construction.
     */
    val defaultFilterData = SelectFilterData()

    /**
     * A non-negative value is the adapter position the next anchor_move scrolls to. It is set to
     * -1 after each scroll or failure. Its starting value of 0 means a scroll can target position
     * 0 before any scan has run.
     */
    var anchorP005Position = 0

    // Applies filter selections for the matching category and reloads the list; also handles login, logout and anchor moves.
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getEvent(messageEvent: MessageEvent) {
        Log.d("devtag01", "ListFragment getEvent categoryNo=" + messageEvent.categoryNo + " type=" + messageEvent.type + " name=" + messageEvent.message.name + " key=" + messageEvent.message.key + " tabName=" + tabName)
        // Both the event and this fragment must be on 29924. Unlike the generic branch, tabCode is
        // not checked against Constants.menuPaths here.
        if (messageEvent.categoryNo == "29924" && categoryNo == "29924") {
            // resetFilterLists runs before the reload, so the request is built with no filters.
            // This branch reloads with getDefaultSortName(), while the 29345 branch uses
            // getSortName().
            if (messageEvent.type == "clear") {
                resetFilterLists(messageEvent.categoryNo)
                requestList(SingletonData.getDefaultSortName(), messageEvent.categoryNo)
            } else if (messageEvent.type == "gndCd") {
                val filterGenderList = filterData2.filterGenderList
                // Single-slot rule used by every filter type: replace index 0 when the list has an
                // entry, otherwise insert one. Picking a second gender therefore replaces the
                // first instead of adding to it. The list must be non-null here, since !! throws
                // on null.
                if (filterGenderList?.size!! > 0) {
                    filterData2.filterGenderList?.set(0, messageEvent.message)
                } else {
                    filterData2.filterGenderList?.add(0, messageEvent.message)
                }
                requestList(SingletonData.getDefaultSortName(), messageEvent.categoryNo)
            } else if (messageEvent.type == "sgnCd") {
                val filterSeasonList = filterData2.filterSeasonList
                if (filterSeasonList?.size!! > 0) {
                    filterData2.filterSeasonList?.set(0, messageEvent.message)
                } else {
                    filterData2.filterSeasonList?.add(0, messageEvent.message)
                }
                requestList(SingletonData.getDefaultSortName(), messageEvent.categoryNo)
            } else if (messageEvent.type == "benefit") {
                // A benefit message packs several choices. Name and key are comma-separated and
                // paired by index: name "X,Y" with key "k1,k2" gives X→k1 and Y→k2. name must be
                // non-null. keys needs at least as many parts as names, or keys.get(i) throws
                // IndexOutOfBoundsException. A null key string gives each entry a null key.
                val names = messageEvent.message.name?.split(",")
                val keys = messageEvent.message.key?.split(",")
                // Parts matching none of the three labels are skipped. Each label has its own
                // slot, so a label repeated in one message leaves only its last key.
                for (i in 0 until names!!.size) {
                    if (names[i] == "\ubb34\uc774\uc790 \ud560\ubd80") {
                        if (filterData2.filterBenefitInterList?.size!! > 0) {
                            filterData2.filterBenefitInterList?.set(0, SelectFilter(keys?.get(i), "\ubb34\uc774\uc790 \ud560\ubd80", "benefit"))
                        } else {
                            filterData2.filterBenefitInterList?.add(0, SelectFilter(keys?.get(i), "\ubb34\uc774\uc790 \ud560\ubd80", "benefit"))
                        }
                    } else if (names[i] == "\ucfe0\ud3f0\ud560\uc778") {
                        if (filterData2.filterBenefitCpnList?.size!! > 0) {
                            filterData2.filterBenefitCpnList?.set(0, SelectFilter(keys?.get(i), "\ucfe0\ud3f0\ud560\uc778", "benefit"))
                        } else {
                            filterData2.filterBenefitCpnList?.add(0, SelectFilter(keys?.get(i), "\ucfe0\ud3f0\ud560\uc778", "benefit"))
                        }
                    } else if (names[i] == "\ubb34\ub8cc\ubc30\uc1a1") {
                        if (filterData2.filterBenefitDlvList?.size!! > 0) {
                            filterData2.filterBenefitDlvList?.set(0, SelectFilter(keys?.get(i), "\ubb34\ub8cc\ubc30\uc1a1", "benefit"))
                        } else {
                            filterData2.filterBenefitDlvList?.add(0, SelectFilter(keys?.get(i), "\ubb34\ub8cc\ubc30\uc1a1", "benefit"))
                        }
                    }
                }
                // One reload runs after all benefit parts are applied, not one per part.
                requestList(SingletonData.getDefaultSortName(), messageEvent.categoryNo)
            } else if (messageEvent.type == "delivery") {
                val filterDeliveryTypeList = filterData2.filterDeliveryTypeList
                if (filterDeliveryTypeList?.size!! > 0) {
                    filterData2.filterDeliveryTypeList?.set(0, messageEvent.message)
                } else {
                    filterData2.filterDeliveryTypeList?.add(0, messageEvent.message)
                }
                requestList(SingletonData.getDefaultSortName(), messageEvent.categoryNo)
            } else if (messageEvent.type == "goods") {
                val filterProductTypeList = filterData2.filterProductTypeList
                if (filterProductTypeList?.size!! > 0) {
                    filterData2.filterProductTypeList?.set(0, messageEvent.message)
                } else {
                    filterData2.filterProductTypeList?.add(0, messageEvent.message)
                }
                requestList(SingletonData.getDefaultSortName(), messageEvent.categoryNo)
            } else if (messageEvent.type == "at113") {
                // at113 writes the material slot and at114 the color slot. Each replaces only its
                // own selection.
                if (filterData2.filterMaterialList?.size!! > 0) {
                    filterData2.filterMaterialList?.set(0, messageEvent.message)
                } else {
                    filterData2.filterMaterialList?.add(0, messageEvent.message)
                }
                requestList(SingletonData.getDefaultSortName(), messageEvent.categoryNo)
            } else if (messageEvent.type == "at114") {
                if (filterData2.filterColorList?.size!! > 0) {
                    filterData2.filterColorList?.set(0, messageEvent.message)
                } else {
                    filterData2.filterColorList?.add(0, messageEvent.message)
                }
                requestList(SingletonData.getDefaultSortName(), messageEvent.categoryNo)
            } else if (messageEvent.type == "brand") {
                if (filterData2.filterBrandList?.size!! > 0) {
                    filterData2.filterBrandList?.set(0, messageEvent.message)
                } else {
                    filterData2.filterBrandList?.add(0, messageEvent.message)
                }
                requestList(SingletonData.getDefaultSortName(), messageEvent.categoryNo)
            } else if (messageEvent.type == "at101" || messageEvent.type == "at102" ||
                messageEvent.type == "at103" || messageEvent.type == "at104" ||
                messageEvent.type == "at105" || messageEvent.type == "at106" ||
                messageEvent.type == "at116" || messageEvent.type == "at117" ||
                messageEvent.type == "at118") {
                // All nine size-like types share the single filterSizeList slot. A choice from one
                // type replaces a choice from another: at101 followed by at116 leaves only the
                // at116 entry.
                if (filterData2.filterSizeList?.size!! > 0) {
                    filterData2.filterSizeList?.set(0, messageEvent.message)
                } else {
                    filterData2.filterSizeList?.add(0, messageEvent.message)
                }
                requestList(SingletonData.getDefaultSortName(), messageEvent.categoryNo)
            } else if (messageEvent.type == "search") {
                val filterSearchList = filterData2.filterSearchList
                if (filterSearchList?.size!! > 0) {
                    filterData2.filterSearchList?.set(0, messageEvent.message)
                } else {
                    filterData2.filterSearchList?.add(0, messageEvent.message)
                }
                requestList(SingletonData.getDefaultSortName(), messageEvent.categoryNo)
            } else if (messageEvent.type == "price_discount") {
                val filterPriceDiscount = filterData2.filterPriceDiscount
                if (filterPriceDiscount?.size!! > 0) {
                    filterData2.filterPriceDiscount?.set(0, messageEvent.message)
                } else {
                    filterData2.filterPriceDiscount?.add(0, messageEvent.message)
                }
                requestList(SingletonData.getDefaultSortName(), messageEvent.categoryNo)
            } else if (messageEvent.type == "category") {
                val filterCategoryList = filterData2.filterCategoryList
                if (filterCategoryList?.size!! > 0) {
                    filterData2.filterCategoryList?.set(0, messageEvent.message)
                } else {
                    filterData2.filterCategoryList?.add(0, messageEvent.message)
                }
                requestList(SingletonData.getDefaultSortName(), messageEvent.categoryNo)
            } else if (messageEvent.type == "at120") {
                val golfCountList = filterData2.filterGolfCountList
                if (golfCountList?.size!! > 0) {
                    filterData2.filterGolfCountList?.set(0, messageEvent.message)
                } else {
                    filterData2.filterGolfCountList?.add(0, messageEvent.message)
                }
                requestList(SingletonData.getDefaultSortName(), messageEvent.categoryNo)
            }
        } else  if (messageEvent.categoryNo == "29345" && categoryNo == "29345") {
            // This mirrors the 29924 branch but writes into defaultFilterData instead of
            // filterData2. It also reloads with SingletonData.getSortName() instead of
            // getDefaultSortName(). A change to one branch needs checking against the other.
            if (messageEvent.type == "clear") {
                resetFilterLists(messageEvent.categoryNo)
                requestList(SingletonData.getSortName(), messageEvent.categoryNo)
            } else if (messageEvent.type == "gndCd") {
                val filterGenderList = defaultFilterData.filterGenderList
                if (filterGenderList?.size!! > 0) {
                    defaultFilterData.filterGenderList?.set(0, messageEvent.message)
                } else {
                    defaultFilterData.filterGenderList?.add(0, messageEvent.message)
                }
                requestList(SingletonData.getSortName(), messageEvent.categoryNo)
            } else if (messageEvent.type == "sgnCd") {
                val filterSeasonList = defaultFilterData.filterSeasonList
                if (filterSeasonList?.size!! > 0) {
                    defaultFilterData.filterSeasonList?.set(0, messageEvent.message)
                } else {
                    defaultFilterData.filterSeasonList?.add(0, messageEvent.message)
                }
                requestList(SingletonData.getSortName(), messageEvent.categoryNo)
            } else if (messageEvent.type == "benefit") {
                val names = messageEvent.message.name?.split(",")
                val keys = messageEvent.message.key?.split(",")
                for (i in 0 until names!!.size) {
                    if (names[i] == "\ubb34\uc774\uc790 \ud560\ubd80") {
                        if (defaultFilterData.filterBenefitInterList?.size!! > 0) {
                            defaultFilterData.filterBenefitInterList?.set(0, SelectFilter(keys?.get(i), "\ubb34\uc774\uc790 \ud560\ubd80", "benefit"))
                        } else {
                            defaultFilterData.filterBenefitInterList?.add(0, SelectFilter(keys?.get(i), "\ubb34\uc774\uc790 \ud560\ubd80", "benefit"))
                        }
                    } else if (names[i] == "\ucfe0\ud3f0\ud560\uc778") {
                        if (defaultFilterData.filterBenefitCpnList?.size!! > 0) {
                            defaultFilterData.filterBenefitCpnList?.set(0, SelectFilter(keys?.get(i), "\ucfe0\ud3f0\ud560\uc778", "benefit"))
                        } else {
                            defaultFilterData.filterBenefitCpnList?.add(0, SelectFilter(keys?.get(i), "\ucfe0\ud3f0\ud560\uc778", "benefit"))
                        }
                    } else if (names[i] == "\ubb34\ub8cc\ubc30\uc1a1") {
                        if (defaultFilterData.filterBenefitDlvList?.size!! > 0) {
                            defaultFilterData.filterBenefitDlvList?.set(0, SelectFilter(keys?.get(i), "\ubb34\ub8cc\ubc30\uc1a1", "benefit"))
                        } else {
                            defaultFilterData.filterBenefitDlvList?.add(0, SelectFilter(keys?.get(i), "\ubb34\ub8cc\ubc30\uc1a1", "benefit"))
                        }
                    }
                }
                requestList(SingletonData.getSortName(), messageEvent.categoryNo)
            } else if (messageEvent.type == "delivery") {
                val filterDeliveryTypeList = defaultFilterData.filterDeliveryTypeList
                if (filterDeliveryTypeList?.size!! > 0) {
                    defaultFilterData.filterDeliveryTypeList?.set(0, messageEvent.message)
                } else {
                    defaultFilterData.filterDeliveryTypeList?.add(0, messageEvent.message)
                }
                requestList(SingletonData.getSortName(), messageEvent.categoryNo)
            } else if (messageEvent.type == "goods") {
                val filterProductTypeList = defaultFilterData.filterProductTypeList
                if (filterProductTypeList?.size!! > 0) {
                    defaultFilterData.filterProductTypeList?.set(0, messageEvent.message)
                } else {
                    defaultFilterData.filterProductTypeList?.add(0, messageEvent.message)
                }
                requestList(SingletonData.getSortName(), messageEvent.categoryNo)
            } else if (messageEvent.type == "at113") {
                if (defaultFilterData.filterMaterialList?.size!! > 0) {
                    defaultFilterData.filterMaterialList?.set(0, messageEvent.message)
                } else {
                    defaultFilterData.filterMaterialList?.add(0, messageEvent.message)
                }
                requestList(SingletonData.getSortName(), messageEvent.categoryNo)
            } else if (messageEvent.type == "at114") {
                if (defaultFilterData.filterColorList?.size!! > 0) {
                    defaultFilterData.filterColorList?.set(0, messageEvent.message)
                } else {
                    defaultFilterData.filterColorList?.add(0, messageEvent.message)
                }
                requestList(SingletonData.getSortName(), messageEvent.categoryNo)
            } else if (messageEvent.type == "brand") {
                if (defaultFilterData.filterBrandList?.size!! > 0) {
                    defaultFilterData.filterBrandList?.set(0, messageEvent.message)
                } else {
                    defaultFilterData.filterBrandList?.add(0, messageEvent.message)
                }
                requestList(SingletonData.getSortName(), messageEvent.categoryNo)
            } else if (messageEvent.type == "at101" || messageEvent.type == "at102" ||
                messageEvent.type == "at103" || messageEvent.type == "at104" ||
                messageEvent.type == "at105" || messageEvent.type == "at106" ||
                messageEvent.type == "at116" || messageEvent.type == "at117" ||
                messageEvent.type == "at118") {
                if (defaultFilterData.filterSizeList?.size!! > 0) {
                    defaultFilterData.filterSizeList?.set(0, messageEvent.message)
                } else {
                    defaultFilterData.filterSizeList?.add(0, messageEvent.message)
                }
                requestList(SingletonData.getSortName(), messageEvent.categoryNo)
            } else if (messageEvent.type == "search") {
                val filterSearchList = defaultFilterData.filterSearchList
                if (filterSearchList?.size!! > 0) {
                    defaultFilterData.filterSearchList?.set(0, messageEvent.message)
                } else {
                    defaultFilterData.filterSearchList?.add(0, messageEvent.message)
                }
                requestList(SingletonData.getSortName(), messageEvent.categoryNo)
            } else if (messageEvent.type == "price_discount") {
                val filterPriceDiscount = defaultFilterData.filterPriceDiscount
                if (filterPriceDiscount?.size!! > 0) {
                    defaultFilterData.filterPriceDiscount?.set(0, messageEvent.message)
                } else {
                    defaultFilterData.filterPriceDiscount?.add(0, messageEvent.message)
                }
                requestList(SingletonData.getSortName(), messageEvent.categoryNo)
            } else if (messageEvent.type == "category") {
                val filterCategoryList = defaultFilterData.filterCategoryList
                if (filterCategoryList?.size!! > 0) {
                    defaultFilterData.filterCategoryList?.set(0, messageEvent.message)
                } else {
                    defaultFilterData.filterCategoryList?.add(0, messageEvent.message)
                }
                requestList(SingletonData.getSortName(), messageEvent.categoryNo)
            } else if (messageEvent.type == "at120") {
                val golfCountList = defaultFilterData.filterGolfCountList
                if (golfCountList?.size!! > 0) {
                    defaultFilterData.filterGolfCountList?.set(0, messageEvent.message)
                } else {
                    defaultFilterData.filterGolfCountList?.add(0, messageEvent.message)
                }
                requestList(SingletonData.getSortName(), messageEvent.categoryNo)
            }
        } else if (messageEvent.categoryNo == "main") {
            if (messageEvent.type == "login") {
                // User data is refreshed only for a logged-in user. The corner update and cache
                // clearing below run either way.
                if (LocalLoginData.isLoggedIn) {
                    mainViewModel.refreshUserData()
                    mainViewModel.refreshUserState()
                }
                updateP028Corner(HalfApplication.getInstance2().detailList.toSafe())
                // Picked items and the popular brand list are cleared on both login and logout.
                SingletonData.pickedItems2 = ArrayList()
                HalfApplication.getInstance2().popularBrandList?.clear()
                val itemData: PopularBrandProductData? =
                    HalfApplication.getInstance2().findPopularBrand(categoryNo)
                itemData?.popularBrandProductList
            } else if (messageEvent.type == "logout") {
                SingletonData.pickedItems2 = ArrayList()
                HalfApplication.getInstance2().popularBrandList?.clear()
                // Only the logout path rebinds every row here, so the cleared picked items show
                // right away.
                listAdapter.notifyDataSetChanged()
            }
        } else if (messageEvent.categoryNo == "29944") {
            if(messageEvent.type == "anchor_move") {
                try {
                    // The anchor move acts only while anchorCornerCd is HMO_P_005. Any other value
                    // leaves the list where it is.
                    if(HalfApplication.getInstance2().anchorCornerCd == "HMO_P_005") {
                        // Only the fragment on 29944 rescans. In any other fragment the stored
                        // anchorP005Position is used unchanged.
                        if(categoryNo == "29944") {
                            for (i in items.indices) {
                                // Every item must be a BaseModel. Any other type throws
                                // ClassCastException, which the catch below handles by dropping
                                // the pending anchor.
                                var model = items[i] as BaseModel

                                Log.d("devtag01", "ListFragment setData, viewType: " + model.viewType)

                                // view type of the HMO_B_001 corner
                                if(model.viewType == 33) {
                                    // The loop does not break, so with several matching rows the
                                    // last one wins.
                                    anchorP005Position = i
                                    Log.d("devtag01", "ListFragment setData, anchorP005Position: " + i + " categoryNo=" + categoryNo)
                                }

                            }
                        }

                        // Resetting to -1 after the call means one scan produces at most one
                        // scroll. A second anchor_move without a match does not repeat it.
                        if(anchorP005Position != -1) {
                            binding.rvList.e0(anchorP005Position)
                            anchorP005Position = -1
                        }
                    }
                }catch (e : Exception) {
                    // Any failure in the scan or the scroll clears anchorCornerCd, so later
                    // anchor_move events do nothing until it is set again.
                    e.printStackTrace()
                    HalfApplication.getInstance2().anchorCornerCd = ""
                    anchorP005Position = -1
                }

            }
        } else {
            // Fragments whose tabCode is in Constants.menuPaths ignore filter events here, even
            // when categoryNo matches.
            if (!Constants.menuPaths.contains(tabCode) && categoryNo == messageEvent.categoryNo) {
                if (messageEvent.type == "clear") {
                    // As in the 29924 branch, the lists are emptied before the reload, which uses
                    // the default sort name.
                    resetFilterLists(messageEvent.categoryNo)
                    requestList(SingletonData.getDefaultSortName(), messageEvent.categoryNo ?: "")
                } else if (messageEvent.type == "gndCd") {
                    val filterGenderList = filterData2.filterGenderList
                    if (filterGenderList?.size!! > 0) {
                        filterData2.filterGenderList?.set(0, messageEvent.message)
                    } else {
                        filterData2.filterGenderList?.add(0, messageEvent.message)
                    }
                    requestList(SingletonData.getDefaultSortName(), messageEvent.categoryNo ?: "")
                } else if (messageEvent.type == "sgnCd") {
                    val filterSeasonList = filterData2.filterSeasonList
                    if (filterSeasonList?.size!! > 0) {
                        filterData2.filterSeasonList?.set(0, messageEvent.message)
                    } else {
                        filterData2.filterSeasonList?.add(0, messageEvent.message)
                    }
                    requestList(SingletonData.getDefaultSortName(), messageEvent.categoryNo ?: "")
                } else if (messageEvent.type == "benefit") {
                    val names = messageEvent.message.name?.split(",")
                    val keys = messageEvent.message.key?.split(",")
                    // Same index pairing as above. name must be non-null, and keys needs at least
                    // as many comma-separated parts as names.
                    for (i in 0 until names!!.size) {
                        if (names[i] == "\ubb34\uc774\uc790 \ud560\ubd80") {
                            if (filterData2.filterBenefitInterList?.size!! > 0) {
                                filterData2.filterBenefitInterList?.set(0, SelectFilter(keys?.get(i),
                                    "\ubb34\uc774\uc790 \ud560\ubd80", "benefit"))
                            } else {
                                filterData2.filterBenefitInterList?.add(0, SelectFilter(keys?.get(i),
                                    "\ubb34\uc774\uc790 \ud560\ubd80", "benefit"))
                            }
                        } else if (names[i] == "\ucfe0\ud3f0\ud560\uc778") {
                            if (filterData2.filterBenefitCpnList?.size!! > 0) {
                                filterData2.filterBenefitCpnList?.set(0, SelectFilter(keys?.get(i),
                                    "\ucfe0\ud3f0\ud560\uc778", "benefit"))
                            } else {
                                filterData2.filterBenefitCpnList?.add(0, SelectFilter(keys?.get(i),
                                    "\ucfe0\ud3f0\ud560\uc778", "benefit"))
                            }
                        } else if (names[i] == "\ubb34\ub8cc\ubc30\uc1a1") {
                            if (filterData2.filterBenefitDlvList?.size!! > 0) {
                                filterData2.filterBenefitDlvList?.set(0, SelectFilter(keys?.get(i),
                                    "\ubb34\ub8cc\ubc30\uc1a1", "benefit"))
                            } else {
                                filterData2.filterBenefitDlvList?.add(0, SelectFilter(keys?.get(i),
                                    "\ubb34\ub8cc\ubc30\uc1a1", "benefit"))
                            }
                        }
                    }
                    requestList(SingletonData.getDefaultSortName(), messageEvent.categoryNo ?: "")
                } else if (messageEvent.type == "delivery") {
                    val filterDeliveryTypeList = filterData2.filterDeliveryTypeList
                    if (filterDeliveryTypeList?.size!! > 0) {
                        filterData2.filterDeliveryTypeList?.set(0, messageEvent.message)
                    } else {
                        filterData2.filterDeliveryTypeList?.add(0, messageEvent.message)
                    }
                    requestList(SingletonData.getDefaultSortName(), messageEvent.categoryNo ?: "")
                } else if (messageEvent.type == "goods") {
                    val filterProductTypeList = filterData2.filterProductTypeList
                    if (filterProductTypeList?.size!! > 0) {
                        filterData2.filterProductTypeList?.set(0, messageEvent.message)
                    } else {
                        filterData2.filterProductTypeList?.add(0, messageEvent.message)
                    }
                    requestList(SingletonData.getDefaultSortName(), messageEvent.categoryNo ?: "")
                } else if (messageEvent.type == "at113") {
                    if (filterData2.filterMaterialList?.size!! > 0) {
                        filterData2.filterMaterialList?.set(0, messageEvent.message)
                    } else {
                        filterData2.filterMaterialList?.add(0, messageEvent.message)
                    }
                    requestList(SingletonData.getDefaultSortName(), messageEvent.categoryNo ?: "")
                } else if (messageEvent.type == "at114") {
                    if (filterData2.filterColorList?.size!! > 0) {
                        filterData2.filterColorList?.set(0, messageEvent.message)
                    } else {
                        filterData2.filterColorList?.add(0, messageEvent.message)
                    }
                    requestList(SingletonData.getDefaultSortName(), messageEvent.categoryNo ?: "")
                } else if (messageEvent.type == "brand") {
                    if (filterData2.filterBrandList?.size!! > 0) {
                        filterData2.filterBrandList?.set(0, messageEvent.message)
                    } else {
                        filterData2.filterBrandList?.add(0, messageEvent.message)
                    }
                    requestList(SingletonData.getDefaultSortName(), messageEvent.categoryNo ?: "")
                } else if (messageEvent.type == "at101" || messageEvent.type == "at102" ||
                    messageEvent.type == "at103" || messageEvent.type == "at104" ||
                    messageEvent.type == "at105" || messageEvent.type == "at106" ||
                    messageEvent.type == "at116" || messageEvent.type == "at117" ||
                    messageEvent.type == "at118") {
                    // All nine size-like types share the single size slot, as in the 29924 branch.
                    if (filterData2.filterSizeList?.size!! > 0) {
                        filterData2.filterSizeList?.set(0, messageEvent.message)
                    } else {
                        filterData2.filterSizeList?.add(0, messageEvent.message)
                    }
                    requestList(SingletonData.getDefaultSortName(), messageEvent.categoryNo ?: "")
                } else if (messageEvent.type == "search") {
                    val filterSearchList = filterData2.filterSearchList
                    if (filterSearchList?.size!! > 0) {
                        filterData2.filterSearchList?.set(0, messageEvent.message)
                    } else {
                        filterData2.filterSearchList?.add(0, messageEvent.message)
                    }
                    requestList(SingletonData.getDefaultSortName(), messageEvent.categoryNo ?: "")
                } else if (messageEvent.type == "price_discount") {
                    val filterPriceDiscount = filterData2.filterPriceDiscount
                    if (filterPriceDiscount?.size!! > 0) {
                        filterData2.filterPriceDiscount?.set(0, messageEvent.message)
                    } else {
                        filterData2.filterPriceDiscount?.add(0, messageEvent.message)
                    }
                    requestList(SingletonData.getDefaultSortName(), messageEvent.categoryNo ?: "")
                } else if (messageEvent.type == "category") {
                    val filterCategoryList = filterData2.filterCategoryList
                    if (filterCategoryList?.size!! > 0) {
                        filterData2.filterCategoryList?.set(0, messageEvent.message)
                    } else {
                        filterData2.filterCategoryList?.add(0, messageEvent.message)
                    }
                    requestList(SingletonData.getDefaultSortName(), messageEvent.categoryNo ?: "")
                } else if (messageEvent.type == "at120") {
                    val filterGolfCountList = filterData2.filterGolfCountList
                    if (filterGolfCountList?.size!! > 0) {
                        filterData2.filterGolfCountList?.set(0, messageEvent.message)
                    } else {
                        filterData2.filterGolfCountList?.add(0, messageEvent.message)
                    }
                    requestList(SingletonData.getDefaultSortName(), messageEvent.categoryNo ?: "")
                } else if (messageEvent.type == "onlyHalf") {
                    filterData2.onlyHalf = false
                    requestList(SingletonData.getDefaultSortName(), messageEvent.categoryNo ?: "")
                }
            }
        }
    }

}
