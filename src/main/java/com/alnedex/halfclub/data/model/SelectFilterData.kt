package com.alnedex.halfclub.data.model

/**
 * Each list starts as an empty ArrayList but may be set to null. filterGolfRankList holds Buckets,
 * unlike the rest.
 */
class SelectFilterData(
	var filterCategoryList: List<SelectFilter>? = ArrayList(),
	var filterGenderList: List<SelectFilter>? = ArrayList(),
	var filterColorList: List<SelectFilter>? = ArrayList(),
	var filterBrandList: List<SelectFilter>? = ArrayList(),
	var filterSizeList: List<SelectFilter>? = ArrayList(),
	var filterSizeAt101List: List<SelectFilter>? = ArrayList(),
	var filterSeasonList: List<SelectFilter>? = ArrayList(),
	var filterBenefitInterList: List<SelectFilter>? = ArrayList(),
	var filterBenefitCpnList: List<SelectFilter>? = ArrayList(),
	var filterBenefitDlvList: List<SelectFilter>? = ArrayList(),
	var filterPriceDiscount: List<SelectFilter>? = ArrayList(),
	var filterMaterialList: List<SelectFilter>? = ArrayList(),
	var filterProductTypeList: List<SelectFilter>? = ArrayList(),
	var filterDeliveryTypeList: List<SelectFilter>? = ArrayList(),
	var filterGolfRankList: List<Buckets>? = ArrayList(),
	var filterGolfCountList: List<SelectFilter>? = ArrayList(),
	var filterSearchList: List<SelectFilter>? = ArrayList(),

	var sortType: String = "double",
	var isOnlyHalf: Boolean = false
) {

	/**
	 * Returns true when every filter list is null or empty. sortType and isOnlyHalf are ignored,
	 * so a non-default sort alone still counts as empty.
	 */
	fun isEmpty(): Boolean {
		// A newly added list property must also be listed here, or its contents will not stop
		// isEmpty() returning true.
		val filterLists =
				listOf(filterCategoryList, filterGenderList, filterColorList, filterBrandList, filterSizeList, filterSizeAt101List, filterSeasonList, filterBenefitInterList, filterBenefitCpnList, filterBenefitDlvList, filterPriceDiscount, filterMaterialList, filterProductTypeList, filterDeliveryTypeList, filterGolfRankList, filterGolfCountList, filterSearchList)
		val isAllListsEmpty = filterLists.all { it.isNullOrEmpty() }

		return isAllListsEmpty
	}
}
