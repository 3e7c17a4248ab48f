/*
 * Holds the user's chosen values for each filter kind as a nullable list that starts empty, plus a
 * sort type and an only-half flag. isEmpty reports whether no filter list holds anything. All
 * lists are public vars, so callers may replace them or mutate them in place.
 */
package com.alnedex.halfclub.data.model

class SelectFilterData(
	var filterCategoryList: MutableList<SelectFilter>? = ArrayList(),
	var filterGenderList: MutableList<SelectFilter>? = ArrayList(),
	var filterColorList: MutableList<SelectFilter>? = ArrayList(),
	var filterBrandList: MutableList<SelectFilter>? = ArrayList(),
	var filterSizeList: MutableList<SelectFilter>? = ArrayList(),
	var filterSizeAt101List: MutableList<SelectFilter>? = ArrayList(),
	var filterSeasonList: MutableList<SelectFilter>? = ArrayList(),
	var filterBenefitInterList: MutableList<SelectFilter>? = ArrayList(),
	var filterBenefitCpnList: MutableList<SelectFilter>? = ArrayList(),
	var filterBenefitDlvList: MutableList<SelectFilter>? = ArrayList(),
	var filterPriceDiscount: MutableList<SelectFilter>? = ArrayList(),
	var filterMaterialList: MutableList<SelectFilter>? = ArrayList(),
	var filterProductTypeList: MutableList<SelectFilter>? = ArrayList(),
	var filterDeliveryTypeList: MutableList<SelectFilter>? = ArrayList(),
	var filterGolfRankList: List<Buckets>? = ArrayList(),
	var filterGolfCountList: MutableList<SelectFilter>? = ArrayList(),
	var filterSearchList: MutableList<SelectFilter>? = ArrayList(),

	var sortType: String = "double",
	var isOnlyHalf: Boolean = false
) {

	fun isEmpty(): Boolean {
		val filterLists =
				listOf(filterCategoryList, filterGenderList, filterColorList, filterBrandList, filterSizeList, filterSizeAt101List, filterSeasonList, filterBenefitInterList, filterBenefitCpnList, filterBenefitDlvList, filterPriceDiscount, filterMaterialList, filterProductTypeList, filterDeliveryTypeList, filterGolfRankList, filterGolfCountList, filterSearchList)
		// isNullOrEmpty treats a null list the same as an empty one. sortType and isOnlyHalf are
		// not checked, so an object with sortType changed and every list empty still reports true.
		// filterGolfRankList holds Buckets rather than SelectFilter but is checked the same way.
		val isAllListsEmpty = filterLists.all { it.isNullOrEmpty() }

		return isAllListsEmpty
	}
}
