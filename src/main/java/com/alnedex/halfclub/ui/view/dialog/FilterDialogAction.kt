package com.alnedex.halfclub.ui.view.dialog

import com.alnedex.halfclub.data.model.MessageEvent
import com.alnedex.halfclub.data.model.SelectFilter
import com.alnedex.halfclub.data.model.Wish
import com.alnedex.halfclub.databinding.DialogFragmentFilterBinding
import org.greenrobot.eventbus.EventBus

// mode 0: reset all filters of the dialog (target = fragment, payload = binding)
// other modes: wish callback (target = product number as String, payload = MoreDialogFragment)
class FilterDialogAction(val target: Any, val mode: Int, val payload: Any) : (Any?) -> Unit {
    /**
     * Each list ends up with a default filter at index 0: slot 0 is overwritten if the list is
     * non-empty, otherwise one is inserted, and entries after index 0 are kept. The !! throws if
     * selectFilterData or a list is null. Other modes need arg as a Boolean and target as a numeric
     * String, and update the wish only when arg is true.
     */
    override fun invoke(arg: Any?) { when (mode) { 0 -> { val fragment = target as FilterBottomDialogFragment
        if(fragment.selectFilterData?.filterGenderList?.size!! > 0) fragment.selectFilterData?.filterGenderList?.set(0, SelectFilter()) else fragment.selectFilterData?.filterGenderList?.add(0,
            SelectFilter())
        if(fragment.selectFilterData?.filterSeasonList?.size!! > 0) fragment.selectFilterData?.filterSeasonList?.set(0, SelectFilter()) else fragment.selectFilterData?.filterSeasonList?.add(0,
            SelectFilter())
        // The three benefit lists reset to an "N" entry carrying their own label and the "benefit"
        // type, not to an empty SelectFilter.
        if(fragment.selectFilterData?.filterBenefitInterList?.size!! > 0) fragment.selectFilterData?.filterBenefitInterList?.set(0, SelectFilter("N", "무이자 할부", "benefit")) else fragment.selectFilterData?.filterBenefitInterList?.add(0,
            SelectFilter("N", "무이자 할부", "benefit"))
        if(fragment.selectFilterData?.filterBenefitCpnList?.size!! > 0) fragment.selectFilterData?.filterBenefitCpnList?.set(0, SelectFilter("N", "쿠폰할인", "benefit")) else fragment.selectFilterData?.filterBenefitCpnList?.add(0,
            SelectFilter("N", "쿠폰할인", "benefit"))
        if(fragment.selectFilterData?.filterBenefitDlvList?.size!! > 0) fragment.selectFilterData?.filterBenefitDlvList?.set(0, SelectFilter("N", "무료배송", "benefit")) else fragment.selectFilterData?.filterBenefitDlvList?.add(0,
            SelectFilter("N", "무료배송", "benefit"))
        if(fragment.selectFilterData?.filterMaterialList?.size!! > 0) fragment.selectFilterData?.filterMaterialList?.set(0, SelectFilter()) else fragment.selectFilterData?.filterMaterialList?.add(0,
            SelectFilter())
        if(fragment.selectFilterData?.filterColorList?.size!! > 0) fragment.selectFilterData?.filterColorList?.set(0, SelectFilter()) else fragment.selectFilterData?.filterColorList?.add(0,
            SelectFilter())
        if(fragment.selectFilterData?.filterBrandList?.size!! > 0) fragment.selectFilterData?.filterBrandList?.set(0, SelectFilter()) else fragment.selectFilterData?.filterBrandList?.add(0,
            SelectFilter())
        if(fragment.selectFilterData?.filterSizeList?.size!! > 0) fragment.selectFilterData?.filterSizeList?.set(0, SelectFilter()) else fragment.selectFilterData?.filterSizeList?.add(0,
            SelectFilter())
        if(fragment.selectFilterData?.filterPriceDiscount?.size!! > 0) fragment.selectFilterData?.filterPriceDiscount?.set(0, SelectFilter()) else fragment.selectFilterData?.filterPriceDiscount?.add(0,
            SelectFilter())
        if(fragment.selectFilterData?.filterDeliveryTypeList?.size!! > 0) fragment.selectFilterData?.filterDeliveryTypeList?.set(0, SelectFilter()) else fragment.selectFilterData?.filterDeliveryTypeList?.add(0,
            SelectFilter())
        if(fragment.selectFilterData?.filterProductTypeList?.size!! > 0) fragment.selectFilterData?.filterProductTypeList?.set(0, SelectFilter()) else fragment.selectFilterData?.filterProductTypeList?.add(0,
            SelectFilter())
        if(fragment.selectFilterData?.filterCategoryList?.size!! > 0) fragment.selectFilterData?.filterCategoryList?.set(0, SelectFilter()) else fragment.selectFilterData?.filterCategoryList?.add(0,
            SelectFilter())
        if(fragment.selectFilterData?.filterGolfCountList?.size!! > 0) fragment.selectFilterData?.filterGolfCountList?.set(0, SelectFilter()) else fragment.selectFilterData?.filterGolfCountList?.add(0,
            SelectFilter())
        // The golf rank list is emptied outright instead of having slot 0 reset.
        fragment.selectFilterData?.filterGolfRankList = ArrayList(); fragment.binding.llSelectedFilter.removeAllViews()
        // The current sort goes out with the clear event, so a reset keeps it.
        EventBus.getDefault().post(MessageEvent("clear", SelectFilter(), fragment.selectedSort))
        val binding = payload as DialogFragmentFilterBinding
        // tabList must be replaced before buildTabs runs, because the rebuilt tabs read the
        // deselected list. Old tab views and their bindings are removed first, and the open
        // page's tab is marked again on the rebuilt strip.
        binding.tabFilter.tabList = binding.tabFilter.tabList.map { it.copy(newBadge = false) }.toMutableList()
        if(binding.tabFilter.tabContainer.childCount > 0) binding.tabFilter.tabContainer.removeAllViews()
        binding.tabFilter.tabBindings.clear()
        binding.tabFilter.buildTabs()
        binding.tabFilter.moveToTab(binding.tabFilter.selectedIndex) }
            else -> { if(arg as Boolean) { val wish = Wish((target as String).toInt()); (payload as MoreDialogFragment).mainViewModel.addWish(wish) } } } } }
