package com.alnedex.halfclub.ui.view.dialog

import android.os.Bundle
import android.view.View

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.alnedex.halfclub.R
import com.alnedex.halfclub.data.model.SelectFilterData
import com.alnedex.halfclub.data.model.TabItem
import com.alnedex.halfclub.databinding.DialogFragmentFilterBinding
import com.alnedex.halfclub.ui.view.adapter.MainViewPagerAdapter
import com.alnedex.halfclub.ui.view.base.BaseFragment
import com.alnedex.halfclub.ui.view.filter.BenefitFilterFragment
import com.alnedex.halfclub.ui.view.filter.BrandFilterFragment
import com.alnedex.halfclub.ui.view.filter.CategoryFilterFragment
import com.alnedex.halfclub.ui.view.filter.ColorFilterFragment
import com.alnedex.halfclub.ui.view.filter.DeliveryTypeFilterFragment
import com.alnedex.halfclub.ui.view.filter.GenderFilterFragment
import com.alnedex.halfclub.ui.view.filter.GolfCountFilterFragment
import com.alnedex.halfclub.ui.view.filter.GolfRankFilterFragment
import com.alnedex.halfclub.ui.view.filter.MaterialFilterFragment
import com.alnedex.halfclub.ui.view.filter.PriceDiscountFilterFragment
import com.alnedex.halfclub.ui.view.filter.ProductTypeFilterFragment
import com.alnedex.halfclub.ui.view.filter.ResultResearchFilterFragment
import com.alnedex.halfclub.ui.view.filter.SeasonFilterFragment
import com.alnedex.halfclub.ui.view.filter.SizeFilterFragment
import com.alnedex.halfclub.util.FilterData
import com.alnedex.halfclub.util.Utils
import com.alnedex.halfclub.util.setOnSingleClickListener

import dagger.hilt.android.AndroidEntryPoint

/**
 * Bottom sheet that holds one page per entry of filterTabList in a ViewPager2 with a matching tab
 * strip. It is also the listener for the filter pages.
 */
@AndroidEntryPoint
class FilterBottomDialogFragment :
	BottomSheetDialogFragment(),
	GenderFilterFragment.GenderFilterFragmentListener,
	SeasonFilterFragment.SeasonFilterFragmentListener,
	BenefitFilterFragment.BenefitFilterFragmentListener,
	DeliveryTypeFilterFragment.DeliveryTypeFilterFragmentListener,
	ProductTypeFilterFragment.ProductTypeFilterFragmentListener,
	MaterialFilterFragment.MaterialFilterFragmentListener,
	ColorFilterFragment.ColorFilterFragmentListener,
	BrandFilterFragment.BrandFilterFragmentListener,
	SizeFilterFragment.SizeFilterFragmentListener,
	ResultResearchFilterFragment.ResultResearchFilterFragmentListener,
	PriceDiscountFilterFragment.PriceDiscountFilterFragmentListener,
	CategoryFilterFragment.CategoryFilterFragmentListener,
	GolfCountFilterFragment.GolfCountFilterFragmentListener {

	private lateinit var filterVpAdapter: MainViewPagerAdapter
	/**
	 * Shown on tvResult when the view is created.
	 */
	private var resultCount: Int = 0

	private var filterData: FilterData? = null
	private var selectFilterData: SelectFilterData? = null

	/**
	 * Read in onViewCreated to choose the starting tab. The default "카테고리" opens the category tab
	 * when one is present.
	 */
	var selectedQuery: String? = "카테고리"
	var selectedSort: String? = ""
	/**
	 * Only adds "온리하프" to the local query list. The tab pages come from filterTabList.
	 */
	var hasChanged: Boolean = false

	private lateinit var binding: DialogFragmentFilterBinding

	/**
	 * onResult carries applied selections; onResetResult carries the selections after a reset.
	 */
	interface ResultCallback {
		fun onResult(result: SelectFilterData)
		fun onResetResult(result: SelectFilterData)
	}

	override fun onViewCreated(view: View, bundle: Bundle?) {
		super.onViewCreated(view, bundle)
		val query = listOf(
			if (hasChanged) "온리하프" else "",
			"카테고리",
			"성별",
			"색상",
			"브랜드",
			"사이즈",
			"시즌",
			"혜택",
			"가격/할인",
			"소재",
			"상품유형",
			"배송유형",
			"골프공 등급",
			"골프공 개수",
			"결과 내 재검색"
		)
		val mQuery = query.filter { it.isNotEmpty() }.sortedBy { it }
		val mPage = ArrayList<BaseFragment>()
		val mTabItem = ArrayList<TabItem>()

		// Nothing is built when filterTabList is null or empty: no pages, tabs, result text or
		// click listeners are set. Inside this branch, selectFilterData and each list read for a
		// known tab name must be non-null, or the tab-mark check throws.
		if (filterData?.filterTabList?.isNotEmpty() == true) {
			filterData?.filterTabList?.forEach {
				// The "온리하프" entry gets neither a page nor a tab, so mPage and mTabItem stay
				// index-aligned. The later moveToTab(index) calls rely on that.
				if (it.name != "온리하프") {
					mPage.add(
						when (it.name) {
							"카테고리" -> {
								CategoryFilterFragment().apply {
									categoryBuckets = filterData?.filterCategoryList
									selectFilterData = this@FilterBottomDialogFragment.selectFilterData
									filterDialog = this@FilterBottomDialogFragment
									// selectedSort is handed to each page, under names that differ
									// by page: categoryNo, keyword, selectedKey or searchKeyword.
									categoryNo = selectedSort
								}
							}

							"성별" -> {
								GenderFilterFragment().apply {
									buckets = this@FilterBottomDialogFragment.filterData?.filterGenderList
									filterData = this@FilterBottomDialogFragment.selectFilterData
									bottomDialog = this@FilterBottomDialogFragment
									categoryNo = selectedSort
								}
							}

							"색상" -> {
								ColorFilterFragment().apply {
									bucketList = this@FilterBottomDialogFragment.filterData?.filterColorList
									filterData = this@FilterBottomDialogFragment.selectFilterData
									filterDialog = this@FilterBottomDialogFragment
									categoryNo = selectedSort
								}
							}

							"브랜드" -> {
								BrandFilterFragment().apply {
									buckets = this@FilterBottomDialogFragment.filterData?.filterBrandList
									filterData = this@FilterBottomDialogFragment.selectFilterData
									bottomDialog = this@FilterBottomDialogFragment
									categoryNo = selectedSort
								}
							}

							"사이즈" -> {
								SizeFilterFragment().apply {
									sizeFilters = filterData?.filterSizeCommonList
									selectFilterData = this@FilterBottomDialogFragment.selectFilterData
									clickListener = this@FilterBottomDialogFragment
									keyword = selectedSort
								}
							}

							"시즌" -> {
								SeasonFilterFragment().apply {
									buckets = filterData?.filterSeasonList
									selectFilterData = this@FilterBottomDialogFragment.selectFilterData
									filterDialog = this@FilterBottomDialogFragment
									selectedKey = selectedSort
								}
							}

							"혜택" -> {
								BenefitFilterFragment().apply {
									filterBenefits = this@FilterBottomDialogFragment.filterData?.filterBenefitList
									filterData = this@FilterBottomDialogFragment.selectFilterData
									bottomDialog = this@FilterBottomDialogFragment
									categoryNo = selectedSort
								}
							}

							"가격/할인" -> {
								PriceDiscountFilterFragment().apply {
									priceDiscountModel = filterData?.filterPriceDiscount
									selectFilterData = this@FilterBottomDialogFragment.selectFilterData
									filterDialog = this@FilterBottomDialogFragment
									categoryNo = selectedSort
								}
							}

							"소재" -> {
								MaterialFilterFragment().apply {
									buckets = this@FilterBottomDialogFragment.filterData?.filterMaterialList
									filterData = this@FilterBottomDialogFragment.selectFilterData
									filterDialog = this@FilterBottomDialogFragment
									categoryNo = selectedSort
								}
							}

							"상품유형" -> {
								ProductTypeFilterFragment().apply {
									productTypes = this@FilterBottomDialogFragment.filterData?.filterProductTypeList
									// Within this branch filterData was non-null when checked, so
									// this sets "FILTER_ONLY_HALF".
									filterMode = if (this@FilterBottomDialogFragment.filterData != null) "FILTER_ONLY_HALF" else ""
									filterData = this@FilterBottomDialogFragment.selectFilterData
									filterDialog = this@FilterBottomDialogFragment
									categoryNo = selectedSort
								}
							}

							"배송유형" -> {
								DeliveryTypeFilterFragment().apply {
									typeList = this@FilterBottomDialogFragment.filterData?.filterDeliveryTypeList
									filterData = this@FilterBottomDialogFragment.selectFilterData
									filterDialog = this@FilterBottomDialogFragment
									categoryNo = selectedSort
								}
							}

							"골프공 등급" -> {
								GolfRankFilterFragment().apply {
									buckets = filterData?.filterGolfRankList
								}
							}

							"골프공 개수" -> {
								GolfCountFilterFragment().apply {
									buckets = this@FilterBottomDialogFragment.filterData?.filterGolfCountList
									filterData = this@FilterBottomDialogFragment.selectFilterData
									bottomDialog = this@FilterBottomDialogFragment
									categoryNo = selectedSort
								}
							}

							"결과 내 재검색" -> {
								ResultResearchFilterFragment().apply {
									// This page gets an empty Bundle as its arguments.
									arguments = Bundle()
									filterDialog = this@FilterBottomDialogFragment
									searchKeyword = selectedSort
								}
							}

							else -> {
								// Unrecognised tab names still get a category page, so every tab
								// that reaches here has a page at the same index.
								CategoryFilterFragment().apply {
									categoryBuckets = filterData?.filterCategoryList
									selectFilterData = this@FilterBottomDialogFragment.selectFilterData
									filterDialog = this@FilterBottomDialogFragment
									categoryNo = selectedSort
								}
							}
						}
					)

					// A tab is marked when its filter already has a chosen value
					mTabItem.add(
						TabItem(
							"",
							it.name,
							"",
							when (it.name) {
								"카테고리" -> selectFilterData!!.filterCategoryList!!.size > 0 && selectFilterData!!.filterCategoryList?.get(0)?.name != ""
								"성별" -> selectFilterData!!.filterGenderList!!.size > 0 && selectFilterData!!.filterGenderList?.get(0)?.name != ""
								"색상" -> selectFilterData!!.filterColorList!!.size > 0 && selectFilterData!!.filterColorList?.get(0)?.name != ""
								"브랜드" -> selectFilterData!!.filterBrandList!!.size > 0 && selectFilterData!!.filterBrandList?.get(0)?.name != ""
								"사이즈" -> selectFilterData!!.filterSizeList!!.size > 0 && selectFilterData!!.filterSizeList?.get(0)?.name != ""
								"시즌" -> selectFilterData!!.filterSeasonList!!.size > 0 && selectFilterData!!.filterSeasonList?.get(0)?.name != ""
								"혜택" -> (selectFilterData!!.filterBenefitCpnList!!.size > 0 && selectFilterData!!.filterBenefitCpnList?.get(0)?.key == "Y") ||
									(selectFilterData!!.filterBenefitDlvList!!.size > 0 && selectFilterData!!.filterBenefitDlvList?.get(0)?.key == "Y") ||
									(selectFilterData!!.filterBenefitInterList!!.size > 0 && selectFilterData!!.filterBenefitInterList?.get(0)?.key == "Y")

								"가격/할인" -> selectFilterData!!.filterPriceDiscount!!.size > 0 && selectFilterData!!.filterPriceDiscount?.get(0)?.name != ""
								"소재" -> selectFilterData!!.filterMaterialList!!.size > 0 && selectFilterData!!.filterMaterialList?.get(0)?.name != ""
								"상품유형" -> selectFilterData!!.filterProductTypeList!!.size > 0 && selectFilterData!!.filterProductTypeList?.get(0)?.name != ""
								"배송유형" -> selectFilterData!!.filterDeliveryTypeList!!.size > 0 && selectFilterData!!.filterDeliveryTypeList?.get(0)?.name != ""
								"골프공 등급" -> false
								"골프공 개수" -> selectFilterData!!.filterGolfCountList!!.size > 0 && selectFilterData!!.filterGolfCountList?.get(0)?.name != ""
								"결과 내 재검색" -> selectFilterData!!.filterSearchList!!.size > 0 && selectFilterData!!.filterSearchList?.get(0)?.name != ""
								else -> false
							}
						)
					)
				}
			}

			filterVpAdapter = MainViewPagerAdapter(requireActivity(), mPage)
			binding.vpFilter.apply {
				// Swiping is disabled, so pages change only through the tab strip.
				isUserInputEnabled = false
				adapter = filterVpAdapter

				try {
					// Keeping every page offscreen preserves each filter page's state while moving
					// between tabs. ViewPager2 rejects a limit below 1 unless it is -1, so an
					// empty page list (for example, one holding only "온리하프") throws here. That
					// exception is logged to Crashlytics rather than crashing the dialog.
					offscreenPageLimit = filterVpAdapter.itemCount
				} catch (e: Exception) {
					e.printStackTrace()
					val crashlytics = FirebaseCrashlytics.getInstance()
					crashlytics.log("FilterBottomDialogFragment offscreenPageLimit Exception itemCount=${filterVpAdapter.itemCount}")
					FirebaseCrashlytics.getInstance().recordException(e)
				}
			}

			binding.tabFilter.apply {
				setTabList(mTabItem)
				pageCount = mPage.size
				// Clears tab views already present in the container before initTabs runs.
				if (tabContainer.childCount > 0) {
					tabContainer.removeAllViews()
				}
				viewPager = this@FilterBottomDialogFragment.binding.vpFilter
				// The callback is registered before initTabs and the moveToTab calls below.
				viewPager?.registerOnPageChangeCallback(pageChangeCallback)
				initTabs()
			}
			// resultCount is formatted with Utils.formatNumber into the filter_view_result string.
			binding.tvResult.text = String.format(getString(R.string.filter_view_result), Utils.formatNumber(resultCount))

			binding.tabFilter.apply {
				// Only these four tab names are looked up by title. If none of the tab titles
				// matches selectedQuery, the current tab is left as it is.
				if (selectedQuery == "카테고리" || selectedQuery == "성별" || selectedQuery == "색상" || selectedQuery == "브랜드") {
					mTabItem.forEachIndexed { index, tabItem ->
						if (tabItem.title == selectedQuery) {
							when (selectedQuery) {
								"카테고리" -> {
									moveToTab(index)
								}

								"성별" -> {
									moveToTab(index)
								}

								"색상" -> {
									moveToTab(index)
								}

								"브랜드" -> {
									moveToTab(index)
								}
							}
						}
					}
				} else {
					// Other queries open the fifth tab when there are more than four tabs. For
					// example, with 6 tabs this goes to index 4. With 4 or fewer tabs it goes to
					// index 0.
					val idx = if (mTabItem.size > 4) {
						4
					} else {
						0
					}

					moveToTab(idx)
				}
			}

			binding.llReset.setOnSingleClickListener(FilterDialogAction(this@FilterBottomDialogFragment, 0, binding))
			binding.tvResult.setOnSingleClickListener(BenefitFilterListener(this@FilterBottomDialogFragment, 4))

			// Re-applies the chosen filters once the pages and tabs exist.
			selectFilterData?.let { showSelectedFilters(it) }
		}

	}

}
