package com.alnedex.halfclub.ui.view

import com.alnedex.halfclub.data.model.SelectFilter
import com.alnedex.halfclub.data.model.SelectFilterData
import com.alnedex.halfclub.databinding.FragmentListBinding
import com.alnedex.halfclub.ui.view.dialog.SortBottomDialogFragment
import com.alnedex.halfclub.util.Constants
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt injects into this fragment, which is why it extends Hilt_ListFragment rather than the
 * binding base directly.
 */
@AndroidEntryPoint
class ListFragment :
    Hilt_ListFragment<FragmentListBinding>(),
    SortBottomDialogFragment.OnSortListener {
    /**
     * These must be assigned before resetFilterLists runs, or reading one throws
     * UninitializedPropertyAccessException. tabCode is always read, filterData is read whenever a
     * reset happens, and categoryNo is only read once selectedCategory already matches.
     */
    lateinit var categoryNo: String
    lateinit var tabCode: String
    lateinit var filterData: SelectFilterData
    @JvmField
    val subFilterData: SelectFilterData = SelectFilterData()

    // Puts an empty entry (the benefit lists get their own entry) at the head of every filter list,
    // replacing the head when the list already has items.
    fun resetFilterLists(selectedCategory: String?) {
        // Every list touched here must be non-null: `?.size!!` turns a null list into a
        // NullPointerException instead of skipping it. Outside FILTER_TAB_CODES, filterData is
        // reset whatever selectedCategory is, and the method returns before the category checks.
        if (!Constants.FILTER_TAB_CODES.contains(tabCode)) {
            // set keeps the size and add on an empty list grows it to 1, so repeated calls never
            // grow a list. A list of 3 stays at 3, and an empty list becomes 1. The head is always
            // a new SelectFilter object, so whatever the old head held is gone from the list.
            if (filterData.filterGenderList?.size!! > 0) {
                filterData.filterGenderList?.set(0, SelectFilter())
            } else {
                filterData.filterGenderList?.add(0, SelectFilter())
            }
            if (filterData.filterSeasonList?.size!! > 0) {
                filterData.filterSeasonList?.set(0, SelectFilter())
            } else {
                filterData.filterSeasonList?.add(0, SelectFilter())
            }
            if (filterData.filterBenefitInterList?.size!! > 0) {
                // The three benefit lists take SelectFilter("N", label, "benefit") instead of a
                // blank entry. The same labels are repeated in all three blocks, so a label change
                // has to be made in each of them.
                filterData.filterBenefitInterList?.set(0, SelectFilter("N", "무이자 할부", "benefit"))
            } else {
                filterData.filterBenefitInterList?.add(0, SelectFilter("N", "무이자 할부", "benefit"))
            }
            if (filterData.filterBenefitCpnList?.size!! > 0) {
                filterData.filterBenefitCpnList?.set(0, SelectFilter("N", "쿠폰할인", "benefit"))
            } else {
                filterData.filterBenefitCpnList?.add(0, SelectFilter("N", "쿠폰할인", "benefit"))
            }
            if (filterData.filterBenefitDlvList?.size!! > 0) {
                filterData.filterBenefitDlvList?.set(0, SelectFilter("N", "무료배송", "benefit"))
            } else {
                filterData.filterBenefitDlvList?.add(0, SelectFilter("N", "무료배송", "benefit"))
            }
            if (filterData.filterDeliveryTypeList?.size!! > 0) {
                filterData.filterDeliveryTypeList?.set(0, SelectFilter())
            } else {
                filterData.filterDeliveryTypeList?.add(0, SelectFilter())
            }
            if (filterData.filterProductTypeList?.size!! > 0) {
                filterData.filterProductTypeList?.set(0, SelectFilter())
            } else {
                filterData.filterProductTypeList?.add(0, SelectFilter())
            }
            if (filterData.filterMaterialList?.size!! > 0) {
                filterData.filterMaterialList?.set(0, SelectFilter())
            } else {
                filterData.filterMaterialList?.add(0, SelectFilter())
            }
            if (filterData.filterColorList?.size!! > 0) {
                filterData.filterColorList?.set(0, SelectFilter())
            } else {
                filterData.filterColorList?.add(0, SelectFilter())
            }
            if (filterData.filterBrandList?.size!! > 0) {
                filterData.filterBrandList?.set(0, SelectFilter())
            } else {
                filterData.filterBrandList?.add(0, SelectFilter())
            }
            if (filterData.filterSizeList?.size!! > 0) {
                filterData.filterSizeList?.set(0, SelectFilter())
            } else {
                filterData.filterSizeList?.add(0, SelectFilter())
            }
            if (filterData.filterSearchList?.size!! > 0) {
                filterData.filterSearchList?.set(0, SelectFilter())
            } else {
                filterData.filterSearchList?.add(0, SelectFilter())
            }
            if (filterData.filterPriceDiscount?.size!! > 0) {
                filterData.filterPriceDiscount?.set(0, SelectFilter())
            } else {
                filterData.filterPriceDiscount?.add(0, SelectFilter())
            }
            if (filterData.filterCategoryList?.size!! > 0) {
                filterData.filterCategoryList?.set(0, SelectFilter())
            } else {
                filterData.filterCategoryList?.add(0, SelectFilter())
            }
            if (filterData.filterGolfCountList?.size!! > 0) {
                filterData.filterGolfCountList?.set(0, SelectFilter())
            } else {
                filterData.filterGolfCountList?.add(0, SelectFilter())
            }
            // Without this return, a tab code outside FILTER_TAB_CODES could fall into the
            // category branches and reset a second time.
            return
        }
        // Both selectedCategory and categoryNo must equal the same value. A null selectedCategory,
        // or a match on only one side, leaves every list unchanged. Within FILTER_TAB_CODES, this
        // is the only path that resets filterData.
        if (selectedCategory == "29924" && categoryNo == "29924") {
            if (filterData.filterGenderList?.size!! > 0) {
                filterData.filterGenderList?.set(0, SelectFilter())
            } else {
                filterData.filterGenderList?.add(0, SelectFilter())
            }
            if (filterData.filterSeasonList?.size!! > 0) {
                filterData.filterSeasonList?.set(0, SelectFilter())
            } else {
                filterData.filterSeasonList?.add(0, SelectFilter())
            }
            if (filterData.filterBenefitInterList?.size!! > 0) {
                filterData.filterBenefitInterList?.set(0, SelectFilter("N", "무이자 할부", "benefit"))
            } else {
                filterData.filterBenefitInterList?.add(0, SelectFilter("N", "무이자 할부", "benefit"))
            }
            if (filterData.filterBenefitCpnList?.size!! > 0) {
                filterData.filterBenefitCpnList?.set(0, SelectFilter("N", "쿠폰할인", "benefit"))
            } else {
                filterData.filterBenefitCpnList?.add(0, SelectFilter("N", "쿠폰할인", "benefit"))
            }
            if (filterData.filterBenefitDlvList?.size!! > 0) {
                filterData.filterBenefitDlvList?.set(0, SelectFilter("N", "무료배송", "benefit"))
            } else {
                filterData.filterBenefitDlvList?.add(0, SelectFilter("N", "무료배송", "benefit"))
            }
            if (filterData.filterDeliveryTypeList?.size!! > 0) {
                filterData.filterDeliveryTypeList?.set(0, SelectFilter())
            } else {
                filterData.filterDeliveryTypeList?.add(0, SelectFilter())
            }
            if (filterData.filterProductTypeList?.size!! > 0) {
                filterData.filterProductTypeList?.set(0, SelectFilter())
            } else {
                filterData.filterProductTypeList?.add(0, SelectFilter())
            }
            if (filterData.filterMaterialList?.size!! > 0) {
                filterData.filterMaterialList?.set(0, SelectFilter())
            } else {
                filterData.filterMaterialList?.add(0, SelectFilter())
            }
            if (filterData.filterColorList?.size!! > 0) {
                filterData.filterColorList?.set(0, SelectFilter())
            } else {
                filterData.filterColorList?.add(0, SelectFilter())
            }
            if (filterData.filterBrandList?.size!! > 0) {
                filterData.filterBrandList?.set(0, SelectFilter())
            } else {
                filterData.filterBrandList?.add(0, SelectFilter())
            }
            if (filterData.filterSizeList?.size!! > 0) {
                filterData.filterSizeList?.set(0, SelectFilter())
            } else {
                filterData.filterSizeList?.add(0, SelectFilter())
            }
            if (filterData.filterSearchList?.size!! > 0) {
                filterData.filterSearchList?.set(0, SelectFilter())
            } else {
                filterData.filterSearchList?.add(0, SelectFilter())
            }
            if (filterData.filterPriceDiscount?.size!! > 0) {
                filterData.filterPriceDiscount?.set(0, SelectFilter())
            } else {
                filterData.filterPriceDiscount?.add(0, SelectFilter())
            }
            if (filterData.filterCategoryList?.size!! > 0) {
                filterData.filterCategoryList?.set(0, SelectFilter())
            } else {
                filterData.filterCategoryList?.add(0, SelectFilter())
            }
            if (filterData.filterGolfCountList?.size!! > 0) {
                filterData.filterGolfCountList?.set(0, SelectFilter())
            } else {
                filterData.filterGolfCountList?.add(0, SelectFilter())
            }
        } else if (selectedCategory == "29345" && categoryNo == "29345") {
            // This branch writes only to subFilterData; filterData is left as it was. The same
            // non-null rule applies to these lists.
            val data = subFilterData
            if (data.filterGenderList?.size!! > 0) {
                data.filterGenderList?.set(0, SelectFilter())
            } else {
                data.filterGenderList?.add(0, SelectFilter())
            }
            if (data.filterSeasonList?.size!! > 0) {
                data.filterSeasonList?.set(0, SelectFilter())
            } else {
                data.filterSeasonList?.add(0, SelectFilter())
            }
            if (data.filterBenefitInterList?.size!! > 0) {
                data.filterBenefitInterList?.set(0, SelectFilter("N", "무이자 할부", "benefit"))
            } else {
                data.filterBenefitInterList?.add(0, SelectFilter("N", "무이자 할부", "benefit"))
            }
            if (data.filterBenefitCpnList?.size!! > 0) {
                data.filterBenefitCpnList?.set(0, SelectFilter("N", "쿠폰할인", "benefit"))
            } else {
                data.filterBenefitCpnList?.add(0, SelectFilter("N", "쿠폰할인", "benefit"))
            }
            if (data.filterBenefitDlvList?.size!! > 0) {
                data.filterBenefitDlvList?.set(0, SelectFilter("N", "무료배송", "benefit"))
            } else {
                data.filterBenefitDlvList?.add(0, SelectFilter("N", "무료배송", "benefit"))
            }
            if (data.filterDeliveryTypeList?.size!! > 0) {
                data.filterDeliveryTypeList?.set(0, SelectFilter())
            } else {
                data.filterDeliveryTypeList?.add(0, SelectFilter())
            }
            if (data.filterProductTypeList?.size!! > 0) {
                data.filterProductTypeList?.set(0, SelectFilter())
            } else {
                data.filterProductTypeList?.add(0, SelectFilter())
            }
            if (data.filterMaterialList?.size!! > 0) {
                data.filterMaterialList?.set(0, SelectFilter())
            } else {
                data.filterMaterialList?.add(0, SelectFilter())
            }
            if (data.filterColorList?.size!! > 0) {
                data.filterColorList?.set(0, SelectFilter())
            } else {
                data.filterColorList?.add(0, SelectFilter())
            }
            if (data.filterBrandList?.size!! > 0) {
                data.filterBrandList?.set(0, SelectFilter())
            } else {
                data.filterBrandList?.add(0, SelectFilter())
            }
            if (data.filterSizeList?.size!! > 0) {
                data.filterSizeList?.set(0, SelectFilter())
            } else {
                data.filterSizeList?.add(0, SelectFilter())
            }
            if (data.filterSearchList?.size!! > 0) {
                data.filterSearchList?.set(0, SelectFilter())
            } else {
                data.filterSearchList?.add(0, SelectFilter())
            }
            if (data.filterPriceDiscount?.size!! > 0) {
                data.filterPriceDiscount?.set(0, SelectFilter())
            } else {
                data.filterPriceDiscount?.add(0, SelectFilter())
            }
            if (data.filterCategoryList?.size!! > 0) {
                data.filterCategoryList?.set(0, SelectFilter())
            } else {
                data.filterCategoryList?.add(0, SelectFilter())
            }
            if (data.filterGolfCountList?.size!! > 0) {
                data.filterGolfCountList?.set(0, SelectFilter())
            } else {
                data.filterGolfCountList?.add(0, SelectFilter())
            }
        }
    }
}
