package com.alnedex.halfclub.ui.view

import android.util.Log
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.SimpleItemAnimator
import com.brandongogetap.stickyheaders.StickyLayoutManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.alnedex.halfclub.HalfApplication
import com.alnedex.halfclub.R
import com.alnedex.halfclub.data.model.BestDoubleProductListModel
import com.alnedex.halfclub.data.model.BestOnlyHalfBrandListModel
import com.alnedex.halfclub.data.model.BestOutletProductListModel
import com.alnedex.halfclub.data.model.BestTrendFashionListModel
import com.alnedex.halfclub.data.model.CartBestProductListModel
import com.alnedex.halfclub.data.model.CornerGroupList
import com.alnedex.halfclub.data.model.CornerGroupListModel
import com.alnedex.halfclub.data.model.CornerListModel
import com.alnedex.halfclub.data.model.DefaultModel
import com.alnedex.halfclub.data.model.DetailList
import com.alnedex.halfclub.data.model.EventPlanModel
import com.alnedex.halfclub.data.model.EventPlanTabModel
import com.alnedex.halfclub.data.model.FilterSortModel
import com.alnedex.halfclub.data.model.FilterTabModel
import com.alnedex.halfclub.data.model.HeaderTitleModel
import com.alnedex.halfclub.data.model.MetaCategory
import com.alnedex.halfclub.data.model.MetaCategoryTabModel
import com.alnedex.halfclub.data.model.P061DataModel
import com.alnedex.halfclub.data.model.PopularBrandProductModel
import com.alnedex.halfclub.data.model.RecommendBrandModel
import com.alnedex.halfclub.data.model.RecommendProductListModel
import com.alnedex.halfclub.data.model.SelectFilterData
import com.alnedex.halfclub.data.model.SimilarProductListModel
import com.alnedex.halfclub.data.model.TemplateResponse
import com.alnedex.halfclub.data.model.base.BaseModel
import com.alnedex.halfclub.databinding.FragmentListBinding
import com.alnedex.halfclub.ui.view.adapter.ListRvAdapter
import com.alnedex.halfclub.ui.view.common.TopSnappedStickyLayoutManager
import com.alnedex.halfclub.ui.view.dialog.SortBottomDialogFragment
import com.alnedex.halfclub.util.Constants
import com.alnedex.halfclub.util.FilterData
import com.alnedex.halfclub.util.SingletonData
import com.alnedex.halfclub.util.Utils
import com.alnedex.halfclub.util.getMetaCategoryList
import com.ixderex.common.ext.toSafe
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ListFragment : BaseFragment<FragmentListBinding>(), SortBottomDialogFragment.OnSortListener {
    var headerTitle: HeaderTitleModel? = null
    var metaCategoryTab: MetaCategoryTabModel? = null
    var currentPage: Int = 0
    var filterData: FilterData? = null
    var pendingFilterData: FilterData? = null
    var b028TotalDetail: DetailList? = null
    var b028Desc: String? = null
    var templateResponse: TemplateResponse? = null
    var isSortApplied: Boolean = false
    lateinit var listAdapter: ListRvAdapter
    var firebaseAnalytics: FirebaseAnalytics? = null
    var hasOutletHeader: Boolean = false
    var items: ArrayList<BaseModel> = ArrayList()
    var categoryNo: String = ""
    var categoryType: String = ""
    var tabCode: String = ""
    /**
     * For category 29924, this holds the index of the sort row that follows the filter tab.
     */
    var selectedPosition: Int = 0
    var filterData2: SelectFilterData? = null
    /**
     * Used as the filter selection for the filter tab of category 29345.
     */
    val defaultFilterData: SelectFilterData = SelectFilterData()
    /**
     * -1 means no pending scroll to an HMO_P_005 row.
     */
    var anchorP005Position = -1

    // HMO_B_028 데이터
    val groupNames = ArrayList<String>()
    val bannerGroups = ArrayList<Pair<List<DetailList>, String>>()
    val categoryFilters = ArrayList<Pair<List<DetailList>, String>>()
    val imagePairs = ArrayList<Pair<List<DetailList>, String>>()
    val pendingPairs = ArrayList<Pair<DetailList, String>>()

    var b028Name: String? = null
    var b028Title: String? = null
    var currentDisplayCategoryNo: String = ""
    var p061CategoryNo: String = ""

    /**
     * Rebuilds items from templateResponse: one or more rows per qualifying corner, then rows that
     * depend on categoryNo. It also sets up the list view and any pending scroll to HMO_P_005.
     */
    fun setData() {
        val list = ArrayList<BaseModel>()
        try {
            // 메타카테고리가 비어 있으면 저장된 값으로 복원
            if (HalfApplication.getInstance2().metaCategories.isEmpty()) {
                val metaCategoryListString = getMetaCategoryList()
                val type = object : TypeToken<List<MetaCategory>>() {}.type
                val metaCategoryList: List<MetaCategory> = Gson().fromJson(metaCategoryListString, type)
                if (metaCategoryList.isNotEmpty()) {
                    HalfApplication.getInstance2().setMetaCategories(metaCategoryList)
                }
            }
        } catch (_: Exception) {
        }

        // Rows follow the server's cornerList order. Codes not listed produce no row, and several
        // codes store data in fields instead of adding rows.
        templateResponse?.data?.let { data ->
            for (corner in data.cornerList) {
                when (corner.dispCornerCd) {
                    "HMO_PP_001" -> {
                        val tempCornerGroupList = ArrayList<CornerGroupList>()
                        for (cornerGroup in corner.cornerGroupList) {
                            val detailList = cornerGroup.cornerContentList[0].detailList

                            // 첫 번째 이미지(15)에 image_url 이 있어야 함
                            val imageDetail = detailList.firstOrNull { it.contsTypCd == "15" }
                            // Only the first 15 detail is checked, so a later 15 with an image_url
                            // does not count.
                            val hasImage = imageDetail != null && imageDetail.imageUrl.isNotEmpty()

                            // 기획전 상품(07)이 2개 이상인 항목
                            val filteredDetailList = detailList.filter { detail ->
                                detail.contsTypCd == "07" && !detail.planProductList.isNullOrEmpty() &&
                                        detail.planProductList!!.size >= 2
                            }

                            if (hasImage && filteredDetailList.isNotEmpty()) {
                                tempCornerGroupList.add(cornerGroup)
                            }
                        }

                        // Every group kept above already holds a 07 detail with two or more plan
                        // products, so this search succeeds exactly when at least one group was
                        // kept.
                        var shouldAdd = false
                        for (tempCornerGroup in tempCornerGroupList) {
                            for (tempContent in tempCornerGroup.cornerContentList) {
                                for (tempDetail in tempContent.detailList) {
                                    val planProductList = tempDetail.planProductList
                                    if ((planProductList?.size ?: 0) > 1) {
                                        shouldAdd = true
                                        break
                                    }
                                }
                                if (shouldAdd) break
                            }
                            if (shouldAdd) break
                        }

                        if (shouldAdd) {
                            // The corner keeps only the qualifying groups from here on.
                            corner.cornerGroupList = tempCornerGroupList
                            list.add(CornerListModel(corner, 80))
                        }
                    }

                    "HMO_PP_002" -> {
                        val tempCornerGroupList = ArrayList<CornerGroupList>()
                        for (cornerGroup in corner.cornerGroupList) {
                            val cornerContent = cornerGroup.cornerContentList.firstOrNull()
                            val detailList = cornerContent?.detailList ?: emptyList()

                            // Any 15 detail with an image_url qualifies here, not just the first
                            // one.
                            val hasThumbnail = detailList.any { detail ->
                                detail.contsTypCd == "15" && detail.imageUrl.isNotEmpty()
                            }

                            val filteredDetailList = detailList.filter { detail ->
                                detail.contsTypCd == "07" && !detail.planProductList.isNullOrEmpty() &&
                                        (detail.planProductList?.size ?: 0) >= 2
                            }

                            if (hasThumbnail && filteredDetailList.isNotEmpty()) {
                                tempCornerGroupList.add(cornerGroup)
                            }
                        }

                        // At least three qualifying groups are needed. Groups with no content are
                        // skipped through firstOrNull rather than failing.
                        if (tempCornerGroupList.size >= 3) {
                            corner.cornerGroupList = tempCornerGroupList
                            list.add(CornerListModel(corner, 81))
                        }
                    }

                    "HMO_B_001" -> {
                        // 가장 긴 그룹명 기준으로 탭 너비 계산
                        val groupNames = corner.cornerGroupList.map { it.cornerGrpNm }
                        // Picks the longest name by character count, the first one on ties. It is
                        // null when there are no groups.
                        val str = groupNames.maxByOrNull { it.length }
                        val typeface = ResourcesCompat.getFont(requireContext(), R.font.spoqa_han_sans_neo_medium)
                        val widthDp = Utils.measureTextWidth(requireContext(), str, typeface)
                        SingletonData.setSortIndex(widthDp)
                        list.add(CornerListModel(corner, 0))
                    }

                    "HMO_B_002" -> {
                        list.add(CornerListModel(corner, 1))
                    }

                    "HMO_B_006" -> {
                        Log.d("devA", "ViewType.HMO_B_006.name0")
                        list.add(CornerListModel(corner, 3))
                    }

                    "HMO_B_007" -> {
                        list.add(CornerListModel(corner, 4))
                    }

                    "HMO_B_010" -> {
                        list.add(CornerListModel(corner, 7))
                    }

                    "HMO_B_012" -> {
                        list.add(CornerListModel(corner, 9))
                    }

                    "HMO_B_013" -> {
                        if (corner.cornerGroupList[0].cornerContentList[0].detailList.isNotEmpty()) {
                            list.add(CornerListModel(corner, 10))
                        }
                    }

                    "HMO_B_014" -> {
                        val detailList = corner.cornerGroupList[0].cornerContentList[0].detailList
                        if (detailList.size >= 2) {
                            list.add(CornerListModel(corner, 11))
                        }
                    }

                    "HMO_B_015" -> {
                        val detailList = corner.cornerGroupList[0].cornerContentList[0].detailList
                        if (detailList.isNotEmpty()) {
                            list.add(CornerListModel(corner, 12))
                        }
                    }

                    "HMO_B_022" -> {
                        val detailList = corner.cornerGroupList[0].cornerContentList[0].detailList
                        if (detailList.isNotEmpty()) {
                            list.add(CornerListModel(corner, 13))
                        }
                    }

                    "HMO_B_025" -> {
                        // 가장 긴 그룹명 기준으로 탭 너비 계산
                        val groupNames = corner.cornerGroupList.map { it.cornerGrpNm }
                        val str = groupNames.maxByOrNull { it.length }
                        val typeface = ResourcesCompat.getFont(requireContext(), R.font.spoqa_han_sans_neo_medium)
                        val widthDp = Utils.measureTextWidth(requireContext(), str, typeface)
                        // The width is stored even when the corner is dropped below for having
                        // fewer than five images.
                        SingletonData.setDisplayMode(widthDp)
                        // 이미지(15)가 5개 이상일 때만 노출
                        val detailList = corner.cornerGroupList[0].cornerContentList[0].detailList
                        val productDetails = detailList.filter { it.contsTypCd == "15" }
                        if (productDetails.size >= 5) {
                            list.add(CornerListModel(corner, 16))
                        }
                    }

                    "HMO_B_026" -> {
                        // 첫 번째 또는 두 번째 그룹에 이미지(15)가 있으면 노출
                        val group0HasImage = corner.cornerGroupList.getOrNull(0)?.cornerContentList?.firstOrNull()?.detailList?.any {
                            it.contsTypCd == "15"
                        } ?: false
                        val group1HasImage = corner.cornerGroupList.getOrNull(1)?.cornerContentList?.firstOrNull()?.detailList?.any {
                            it.contsTypCd == "15"
                        } ?: false

                        // A missing first or second group counts as having no image.
                        if (group0HasImage || group1HasImage) {
                            list.add(CornerListModel(corner, 17))
                        }
                    }

                    "HMO_B_027" -> {
                        // 이미지와 텍스트 3개가 모두 있는 이미지(15) 항목이 2개 이상이면 최대 8개까지 노출
                        val detailList = corner.cornerGroupList.getOrNull(0)?.cornerContentList?.firstOrNull()?.detailList
                        // filteredList is null when the first group or content is missing, and the
                        // corner is hidden in that case.
                        val filteredList = detailList?.filter { detail ->
                            detail.contsTypCd == "15" &&
                                    detail.imageUrl.isNotBlank() &&
                                    detail.textCont.isNotBlank() &&
                                    detail.textCont2.isNotBlank() &&
                                    detail.textCont3.isNotBlank()
                        }
                        if (!filteredList.isNullOrEmpty() && filteredList.size >= 2) {
                            // This mutates the corner so the first content keeps only the valid
                            // items, cut to 8. Example: 11 valid gives 8, while 1 valid hides the
                            // corner.
                            corner.cornerGroupList.firstOrNull()?.cornerContentList?.firstOrNull()?.detailList = filteredList.take(8)
                            list.add(CornerListModel(corner, 18))
                        }
                    }

                    "HMO_B_028" -> {
                        // These fields outlive a single setData call, so they are emptied first.
                        // Otherwise a rebuild would append a second copy of every group.
                        groupNames.clear()
                        imagePairs.clear()
                        bannerGroups.clear()
                        categoryFilters.clear()
                        pendingPairs.clear()
                        b028Name = corner.cornerTitle
                        b028Title = corner.dispCornerNm
                        b028Desc = corner.cornerDesc
                        if (dataStoreViewModel.getBoolean("KEY_B028_USE_ALL_BTN")) {
                            // With the flag on, a group named "전체" is required, because first
                            // throws NoSuchElementException when it is missing. This takes the
                            // first 05 detail across all of its contents.
                            b028TotalDetail = corner.cornerGroupList.first { group ->
                                group.cornerGrpNm == "전체"
                            }.cornerContentList.flatMap { it.detailList }.firstOrNull { it.contsTypCd == "05" }

                            val allGroup = corner.cornerGroupList.first { group ->
                                group.cornerGrpNm == "전체"
                            }
                            // The "전체" group's banners (12, at most 4) and images (15, at most 3)
                            // go in before any other group's, so they sit at index 0 of
                            // bannerGroups and imagePairs.
                            val allBanners = allGroup.cornerContentList.flatMap { content ->
                                content.detailList.filter { detail -> detail.contsTypCd == "12" }
                            }.take(4)
                            if (allBanners.isNotEmpty()) {
                                bannerGroups.add(Pair(allBanners, allGroup.cornerGrpNm))
                            }
                            val allImages = allGroup.cornerContentList.flatMap { content ->
                                content.detailList.filter { detail -> detail.contsTypCd == "15" }
                            }.take(3)
                            if (allImages.isNotEmpty()) {
                                imagePairs.add(Pair(allImages, allGroup.cornerGrpNm))
                            }
                        }
                        for (cornerGroup in corner.cornerGroupList) {
                            // 상품(01) 또는 요약(05)이 있는 그룹만 처리
                            val hasDetail = cornerGroup.cornerContentList.any { content ->
                                content.detailList.any { detail ->
                                    val typeCode = detail.contsTypCd
                                    typeCode == "01" || typeCode == "05"
                                }
                            }
                            // Groups with neither 01 nor 05 appear in none of the B_028 lists.
                            if (!hasDetail) continue
                            groupNames.add(cornerGroup.cornerGrpNm)
                            val detailList = cornerGroup.cornerContentList.flatMap { it.detailList }
                            val tagList = detailList.filter { detail ->
                                detail.contsTypCd == "05" && detail.textCont2 == "1"
                            }
                            // Tags (05 with textCont2 "1") are collected before the size check
                            // below, so a group later removed from groupNames still contributes
                            // its tags.
                            pendingPairs.addAll(tagList.map { detail -> Pair(detail, cornerGroup.cornerGrpNm) }.toList())

                            // The "전체" group is skipped here, so its banners and images are never
                            // added twice. With the flag off, it contributes none at all.
                            if (cornerGroup.cornerGrpNm != "전체") {
                                val groupBanners = cornerGroup.cornerContentList.flatMap { content ->
                                    content.detailList.filter { detail -> detail.contsTypCd == "12" }
                                }.take(4)
                                if (groupBanners.isNotEmpty()) {
                                    bannerGroups.add(Pair(groupBanners, cornerGroup.cornerGrpNm))
                                }
                                val groupImages = cornerGroup.cornerContentList.flatMap { content ->
                                    content.detailList.filter { detail -> detail.contsTypCd == "15" }
                                }.take(3)
                                if (groupImages.isNotEmpty()) {
                                    imagePairs.add(Pair(groupImages, cornerGroup.cornerGrpNm))
                                }
                            }

                            // Takes the first 30 details of type 01 or 05, in content order. The
                            // check below counts only within these 30.
                            val allGroupList = cornerGroup.cornerContentList.flatMap { content ->
                                content.detailList.filter { detail ->
                                    val typeCode = detail.contsTypCd
                                    typeCode == "01" || typeCode == "05"
                                }
                            }.take(30)
                            // 요약(05)이 없고 상품(01)이 2개 미만이면 그룹 제외
                            if (allGroupList.none { it.contsTypCd == "05" } && allGroupList.filter { it.contsTypCd == "01" }.size < 2) {
                                // remove drops the first entry with this name. That is the one
                                // added above, unless an earlier group has the same name.
                                groupNames.remove(cornerGroup.cornerGrpNm)
                            } else {
                                categoryFilters.add(Pair(allGroupList, cornerGroup.cornerGrpNm))
                            }
                        }

                        // The product request is made only for category 29944, and only when at
                        // least one group survived.
                        if (categoryNo == "29944" && groupNames.isNotEmpty()) {
                            mainViewModel.requestB028Products()
                        }
                    }

                    "HMO_P_001" -> {
                        val detailList = corner.cornerGroupList[0].cornerContentList[0].detailList
                        if (detailList.isNotEmpty()) {
                            list.add(CornerListModel(corner, 29))
                        }
                    }

                    "HMO_P_002" -> {
                        // 상품(07) 2개 이상, 이미지(15), 브랜드명(06)이 모두 있는 그룹이 2개 이상일 때 노출
                        val tempCornerGroupList = ArrayList<CornerGroupList>()

                        for (cornerGroup in corner.cornerGroupList) {
                            val detailList = cornerGroup.cornerContentList[0].detailList

                            val tmpDetailList = ArrayList<DetailList>()
                            var brandInfoText = ""
                            detailList.forEach { detail ->
                                if (detail.contsTypCd == "07") {
                                    tmpDetailList.add(detail)
                                } else if (detail.contsTypCd == "06") {
                                    // With several 06 details, the last one wins.
                                    brandInfoText = detail.brandInfo?.mainNmKr.toString()
                                }
                            }

                            var hasValidProductList = false
                            // Only the first 07 detail's plan products are checked. Later 07
                            // details are ignored.
                            if (tmpDetailList.size > 0) {
                                val productList = tmpDetailList[0].planProductList

                                val hasImage = detailList.any {
                                    it.contsTypCd == "15" && !it.imageUrl.isNullOrEmpty()
                                }

                                if (!productList.isNullOrEmpty() &&
                                    productList.size > 1 && brandInfoText != "" && hasImage
                                ) {
                                    hasValidProductList = true
                                }
                            }

                            if (hasValidProductList) {
                                tempCornerGroupList.add(cornerGroup)
                            }
                        }

                        // At least two qualifying groups are needed for the corner to be shown.
                        if (tempCornerGroupList.size >= 2) {
                            corner.cornerGroupList = tempCornerGroupList
                            list.add(CornerListModel(corner, 30))
                        }
                    }

                    "HMO_P_003" -> {
                        // 앞 3개 그룹 중 첫 번째 이미지(15)에 image_url 이 있는 그룹만 노출
                        val tempCornerGroupList = ArrayList<CornerGroupList>()

                        // gIndex is the position in the server's list, so only groups 0 to 2 are
                        // eligible. A failing group among them leaves fewer than three, and later
                        // groups never fill the gap.
                        for ((gIndex, cornerGroup) in corner.cornerGroupList.withIndex()) {
                            val detailList = cornerGroup.cornerContentList[0].detailList

                            val imageDetail = detailList.firstOrNull { it.contsTypCd == "15" }
                            val hasValidImage = imageDetail != null && imageDetail.imageUrl.isNotEmpty()

                            if (hasValidImage && gIndex < 3) {
                                tempCornerGroupList.add(cornerGroup)
                            }
                        }

                        corner.cornerGroupList = tempCornerGroupList

                        // Each kept group becomes its own row, carrying the whole kept list and
                        // its index in that list. If no group qualifies, no row is added.
                        for ((gIndex, filteredGroup) in corner.cornerGroupList.withIndex()) {
                            list.add(CornerGroupListModel(filteredGroup, corner.cornerGroupList, gIndex, 31, corner.cornerTitle, corner.dispCornerNm, corner.cornerDesc))
                        }
                    }

                    "HMO_P_005" -> {
                        // 종료일이 있고 상품(01)이 3개 이상일 때 최대 30개까지 노출
                        val cornerContent = corner.cornerGroupList.getOrNull(0)?.cornerContentList?.firstOrNull()
                        if (cornerContent != null) {
                            val endDate = cornerContent.dispEndDt
                            // The corner is shown only when its first content has a non-blank
                            // dispEndDt.
                            if (!endDate.isNullOrBlank()) {
                                val detailList = cornerContent.detailList.filter { detail ->
                                    detail.contsTypCd == "01" && detail.productSummary.basicExtUrl.isNotBlank()
                                }

                                if (detailList.isNotEmpty() && detailList.size >= 3) {
                                    // Keeps only 01 items with a non-blank basicExtUrl, at most
                                    // 30. Example: 2 valid hides the corner, while 40 valid keep
                                    // the first 30.
                                    corner.cornerGroupList.getOrNull(0)?.cornerContentList?.firstOrNull()?.detailList = detailList.take(30)
                                    list.add(CornerListModel(corner, 33))
                                }
                            }
                        }
                    }

                    "HMO_P_006" -> {
                        list.add(CornerListModel(corner, 34))
                    }

                    "HMO_P_007" -> {
                        list.add(CornerListModel(corner, 35))
                    }

                    "HMO_P_011" -> {
                        list.add(CornerListModel(corner, 36))
                    }

                    "HMO_P_013" -> {
                        val detailList1 = corner.cornerGroupList[0].cornerContentList[0].detailList
                        val detailList = detailList1.filter { detail ->
                            detail.contsTypCd == "01" && detail.productSummary.basicExtUrl.isNotEmpty() &&
                                    detail.dealPrdImgList != null && detail.dealPrdImgList!!.size >= 2
                        }

                        // Example: three 01 details where one has a single deal image leave two,
                        // so the corner is shown.
                        if (detailList.size >= 2) {
                            // The first content now holds only the filtered products.
                            corner.cornerGroupList[0].cornerContentList[0].detailList = detailList
                            list.add(CornerListModel(corner, 37))
                        }
                    }

                    "HMO_P_018" -> {
                        // A failure in any of these wrapped corners drops only that corner's row.
                        // The rest of the list is still built.
                        try {
                            val cornerTitle = corner.cornerTitle
                            val cornerSubName = corner.dispCornerNm
                            val cornerDisplayName = corner.cornerDesc
                            val data1 = HalfApplication.getInstance2().getBrandList()
                            list.add(SimilarProductListModel(cornerTitle, cornerSubName, cornerDisplayName, data1, 0, 38))
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    "HMO_P_019" -> {
                        try {
                            val cornerTitle = corner.cornerTitle
                            val cornerSubName = corner.dispCornerNm
                            val cornerDisplayName = corner.cornerDesc
                            val data1 = HalfApplication.getInstance2().getCategoryList()
                            list.add(SimilarProductListModel(cornerTitle, cornerSubName, cornerDisplayName, data1, 0, 39))
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    "HMO_P_027" -> {
                        try {
                            if (corner.cornerGroupList.isNotEmpty() && corner.cornerGroupList[0].cornerContentList.isNotEmpty()) {
                                list.add(HeaderTitleModel(corner.cornerTitle, corner.dispCornerNm, corner.cornerDesc, corner.cornerMoreUrl, 43))
                                val metaCategoryList = HalfApplication.getInstance2().filterMetaCategories(false)
                                list.add(MetaCategoryTabModel(corner.cornerTitle, corner.dispCornerNm, corner.cornerDesc, corner.cornerMoreUrl, metaCategoryList, "double", 44))

                                // 첫 항목이 요약(05)이면 그 텍스트를 사용
                                val detailList = corner.cornerGroupList[0].cornerContentList[0].detailList
                                // This throws when the first content has no details. The header
                                // and tab rows added above stay in the list, and only the product
                                // list row is lost.
                                val isSummary = detailList[0].contsTypCd == "05"
                                val text2 = if (isSummary) detailList[0].textCont2 else ""
                                val text3 = if (isSummary) detailList[0].textCont3 else ""
                                val text4 = if (isSummary) detailList[0].textCont4 else ""
                                val text5 = if (isSummary) detailList[0].textCont5 else ""

                                val cornerDescList = ArrayList<String>()
                                try {
                                    cornerDescList.add(corner.cornerDesc1)
                                    cornerDescList.add(corner.cornerDesc2)
                                    cornerDescList.add(corner.cornerDesc3)
                                    cornerDescList.add(corner.cornerDesc4)
                                    cornerDescList.add(corner.cornerDesc5)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    FirebaseCrashlytics.getInstance().log("ListFragment HMO_P_027 cornerDescList Exception")
                                    FirebaseCrashlytics.getInstance().recordException(e)
                                }

                                // data1 and data2 are read with the same key.
                                val data1 = HalfApplication.getInstance2().getListByKey(categoryNo)
                                val data2 = HalfApplication.getInstance2().getListByKey(categoryNo)
                                list.add(BestDoubleProductListModel(corner.cornerTitle, corner.dispCornerNm, corner.cornerDesc, cornerDescList, text2, text3, text4, text5, data1, data2, 0, categoryNo, 41))
                                Log.d(
                                    "devA",
                                    "P027 HalfApplication.INSTANCE.getMetaCategoryList(false): " + HalfApplication.getInstance2().filterMetaCategories(false)
                                )
                                Log.d(
                                    "devA",
                                    "P027 HalfApplication.INSTANCE.getP027ProductList(mCategoryNo): " + HalfApplication.getInstance2().getListByKey(categoryNo)
                                )
                                Log.d(
                                    "devA",
                                    "P027 HalfApplication.INSTANCE.getP027ProductList(mCategoryNo): " + HalfApplication.getInstance2().getListByKey(categoryNo)
                                )
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    "HMO_P_028" -> {
                        try {
                            val cornerDescList = ArrayList<String>()
                            try {
                                cornerDescList.add(corner.cornerDesc1)
                                cornerDescList.add(corner.cornerDesc2)
                                cornerDescList.add(corner.cornerDesc3)
                                cornerDescList.add(corner.cornerDesc4)
                                cornerDescList.add(corner.cornerDesc5)
                            } catch (e: Exception) {
                                e.printStackTrace()
                                FirebaseCrashlytics.getInstance().log("ListFragment HMO_P_028 cornerDescList Exception")
                                FirebaseCrashlytics.getInstance().recordException(e)
                            }
                            // This request is made on every rebuild. The row below is built from
                            // HalfApplication's detailList as it stands at this point.
                            val recentPrdModel = getRecentProductList()
                            mainViewModel.requestRecommendProducts(Utils.getUserData(dataStoreViewModel).memNo.toSafe(), recentPrdModel)

                            val cornerTitle = corner.cornerTitle
                            val cornerSubName = corner.dispCornerNm
                            val cornerDisplayName = corner.cornerDesc
                            val recommendList = HalfApplication.getInstance2().detailList.toSafe()
                            list.add(RecommendProductListModel(cornerTitle, cornerSubName, cornerDisplayName, cornerDescList, null, null, null, null, null, null, 0, null, recommendList, 46))
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    "HMO_P_033" -> {
                        try {
                            val cornerTitle = corner.cornerTitle
                            val cornerSubName = corner.dispCornerNm
                            val cornerDisplayName = corner.cornerDesc
                            val data1 = HalfApplication.getInstance2().bannerList
                            list.add(SimilarProductListModel(cornerTitle, cornerSubName, cornerDisplayName, data1, 0, 52))
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    "HMO_P_036" -> {
                        try {
                            val cornerTitle = corner.cornerTitle
                            val cornerSubName = corner.dispCornerNm
                            val cornerDisplayName = corner.cornerDesc
                            val data1 = HalfApplication.getInstance2().getEventList()
                            list.add(CartBestProductListModel(cornerTitle, cornerSubName, cornerDisplayName, data1, 0, null, 54))
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    "HMO_P_038" -> {
                        try {
                            val cornerTitle = corner.cornerTitle
                            val cornerSubName = corner.dispCornerNm
                            val cornerDisplayName = corner.cornerDesc
                            val cornerMoreUrl = corner.cornerMoreUrl
                            list.add(HeaderTitleModel(cornerTitle, cornerSubName, cornerDisplayName, cornerMoreUrl, 60))
                            // 29345 카테고리에서는 제외 대상 메타카테고리를 뺌
                            val data = if (categoryNo == "29345") {
                                HalfApplication.getInstance2().filterMetaCategories(false).filter { cat ->
                                    cat.metaName !in Constants.categoryNames
                                }.toList()
                            } else {
                                HalfApplication.getInstance2().filterMetaCategories(false)
                            }
                            if (data.isNotEmpty()) {
                                list.add(MetaCategoryTabModel(corner.cornerTitle, corner.dispCornerNm, corner.cornerDesc, corner.cornerMoreUrl, data, null, 61))
                            }
                            val data1 = HalfApplication.getInstance2().noticeList
                            list.add(BestTrendFashionListModel(corner.cornerTitle, corner.dispCornerNm, corner.cornerDesc, null, data1, 0, 58))
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    "HMO_P_039" -> {
                        try {
                            val cornerDescList = ArrayList<String>()
                            try {
                                cornerDescList.add(corner.cornerDesc1)
                                cornerDescList.add(corner.cornerDesc2)
                                cornerDescList.add(corner.cornerDesc3)
                                cornerDescList.add(corner.cornerDesc4)
                                cornerDescList.add(corner.cornerDesc5)
                            } catch (e: Exception) {
                                e.printStackTrace()
                                FirebaseCrashlytics.getInstance().log("ListFragment HMO_P_039 cornerDescList Exception")
                                FirebaseCrashlytics.getInstance().recordException(e)
                            }
                            val cornerTitle = corner.cornerTitle
                            val cornerSubName = corner.dispCornerNm
                            val cornerDisplayName = corner.cornerDesc
                            val data1 = HalfApplication.getInstance2().getProductList()
                            list.add(BestOnlyHalfBrandListModel(cornerTitle, cornerSubName, cornerDisplayName, cornerDescList, null, data1, 0, 62))
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    "HMO_P_041" -> {
                        try {
                            val cornerTitle = corner.cornerTitle
                            val cornerSubName = corner.dispCornerNm
                            val cornerDisplayName = corner.cornerDesc
                            val data1 = HalfApplication.getInstance2().getCouponList()
                            list.add(RecommendBrandModel(cornerTitle, cornerSubName, cornerDisplayName, corner, data1, 0, 64))
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    "HMO_P_042" -> {
                        // 헤더와 탭은 29934 카테고리에서 목록 뒤에 추가됨
                        hasOutletHeader = true
                        // This corner adds nothing to the list directly. The header and tab built
                        // here replace any kept from an earlier call.
                        headerTitle = HeaderTitleModel(corner.cornerTitle, corner.dispCornerNm, corner.cornerDesc, corner.cornerMoreUrl, 66)
                        val data1 = HalfApplication.getInstance2().filterMetaCategories(true)
                        metaCategoryTab = MetaCategoryTabModel(corner.cornerTitle, corner.dispCornerNm, corner.cornerDesc, corner.cornerMoreUrl, data1, null, 67)
                    }

                    "HMO_P_048" -> {
                        // 앞 3개 그룹 중 이미지(15)와 상품(07) 2개 이상이 있는 그룹만 노출
                        val tempCornerGroupList = ArrayList<CornerGroupList>()

                        // As in HMO_P_003, gIndex counts every group, so a group at position 3 or
                        // later is dropped even when an earlier one failed.
                        for ((gIndex, cornerGroup) in corner.cornerGroupList.withIndex()) {
                            val detailList = cornerGroup.cornerContentList[0].detailList

                            val imageDetail = detailList.firstOrNull { it.contsTypCd == "15" }
                            val hasValidImage = imageDetail != null && imageDetail.imageUrl.isNotEmpty()

                            val validProductList = detailList.filter {
                                it.contsTypCd == "07" && !it.planProductList.isNullOrEmpty() && it.planProductList!!.size >= 2
                            }
                            val hasValidProducts = validProductList.isNotEmpty()

                            if (hasValidImage && hasValidProducts && gIndex < 3) {
                                tempCornerGroupList.add(cornerGroup)
                            }
                        }

                        corner.cornerGroupList = tempCornerGroupList

                        for ((gIndex, filteredGroup) in corner.cornerGroupList.withIndex()) {
                            list.add(CornerGroupListModel(filteredGroup, corner.cornerGroupList, gIndex, 69, corner.cornerTitle, corner.dispCornerNm, corner.cornerDesc))
                        }
                    }

                    "HMO_P_050" -> {
                        try {
                            val cornerDescList = ArrayList<String>()
                            try {
                                cornerDescList.add(corner.cornerDesc1)
                                cornerDescList.add(corner.cornerDesc2)
                                cornerDescList.add(corner.cornerDesc3)
                                cornerDescList.add(corner.cornerDesc4)
                                cornerDescList.add(corner.cornerDesc5)
                            } catch (e: Exception) {
                                e.printStackTrace()
                                FirebaseCrashlytics.getInstance().log("ListFragment HMO_P_050 cornerDescList Exception")
                                FirebaseCrashlytics.getInstance().recordException(e)
                            }
                            val cornerTitle = corner.cornerTitle
                            val cornerSubName = corner.dispCornerNm
                            val cornerDisplayName = corner.cornerDesc

                            val popularBrandData = HalfApplication.getInstance2().findPopularBrand(categoryNo)
                            list.add(PopularBrandProductModel(cornerTitle, cornerSubName, cornerDisplayName, popularBrandData, 0, 70))
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    "HMO_P_051" -> {
                        // 이미지(15)가 있고 상품(01)이 3개 이상인 그룹만 노출
                        val tempCornerGroupList = ArrayList<CornerGroupList>()

                        for (cornerGroup in corner.cornerGroupList) {
                            val detailList = cornerGroup.cornerContentList[0].detailList

                            val imageDetail = detailList.firstOrNull { it.contsTypCd == "15" }
                            // Only the presence of an image is checked here. Its imageUrl is not,
                            // unlike HMO_P_003 and HMO_P_048.
                            val hasValidImage = imageDetail != null

                            val validProductList = detailList.filter {
                                it.contsTypCd == "01"
                            }
                            val hasValidProducts = validProductList.size >= 3

                            if (hasValidImage && hasValidProducts) {
                                tempCornerGroupList.add(cornerGroup)
                            }
                        }

                        // The group list is replaced even when empty, but the row is added only
                        // when something remains.
                        corner.cornerGroupList = tempCornerGroupList

                        if (corner.cornerGroupList.isNotEmpty()) {
                            list.add(CornerListModel(corner, 71))
                        }
                    }

                    "HMO_P_052" -> {
                        // 이미지(15)와 상품(07) 3개 이상이 있는 그룹만 노출
                        val tempCornerGroupList = corner.cornerGroupList.filter { cornerGroup ->
                            val detailList = cornerGroup.cornerContentList[0].detailList

                            val hasValidImage = detailList.any { it.contsTypCd == "15" && it.imageUrl.isNotEmpty() }

                            val validProductList = detailList.filter {
                                it.contsTypCd == "07" && !it.planProductList.isNullOrEmpty() && it.planProductList!!.size >= 3
                            }
                            hasValidImage && validProductList.isNotEmpty()
                        }

                        if (tempCornerGroupList.isNotEmpty()) {
                            corner.cornerGroupList = tempCornerGroupList
                            list.add(CornerListModel(corner, 72))
                        }
                    }

                    "HMO_P_053" -> {
                        // 이미지(15)가 있고 상품(01)이 2개 이상인 그룹만 노출
                        val tempCornerGroupList = ArrayList<CornerGroupList>()

                        for (cornerGroup in corner.cornerGroupList) {
                            val detailList = cornerGroup.cornerContentList[0].detailList

                            val hasValidImage = detailList.any { it.contsTypCd == "15" }

                            val validProductList = detailList.filter {
                                it.contsTypCd == "01"
                            }
                            val hasValidProducts = validProductList.size >= 2

                            if (hasValidImage && hasValidProducts) {
                                tempCornerGroupList.add(cornerGroup)
                            }
                        }

                        if (tempCornerGroupList.isNotEmpty()) {
                            corner.cornerGroupList = tempCornerGroupList
                            list.add(CornerListModel(corner, 73))
                        }
                    }

                    "HMO_P_058" -> {
                        // 그룹명과 01/05 설정이 있고 상품(01)이 6개 이상인 그룹이 2개 이상일 때 노출
                        val tempCornerGroupList = ArrayList<CornerGroupList>()

                        for (cornerGroup in corner.cornerGroupList) {
                            if (cornerGroup.cornerGrpNm.isNotEmpty()) {
                                val has01 = cornerGroup.cornerGrpConf.any { it.contsTypCd == "01" }
                                if (has01) {
                                    val has05 = cornerGroup.cornerGrpConf.any { it.contsTypCd == "05" }
                                    if (has05) {
                                        val detailList = cornerGroup.cornerContentList[0].detailList
                                        // Only the first content's details are counted.
                                        val productCount = detailList.filter { it.contsTypCd == "01" }.size
                                        if (productCount >= 6) {
                                            tempCornerGroupList.add(cornerGroup)
                                        }
                                    }
                                }
                            }
                        }

                        // At least two qualifying groups are needed.
                        if (tempCornerGroupList.size >= 2) {
                            corner.cornerGroupList = tempCornerGroupList
                            list.add(CornerListModel(corner, 74))
                        }
                    }

                    "HMO_P_059" -> {
                        // 이미지(15)가 있고 상품(01)이 2개 이상인 그룹만 노출
                        val tempCornerGroupList = ArrayList<CornerGroupList>()

                        for (cornerGroup in corner.cornerGroupList) {
                            val cornerContent = cornerGroup.cornerContentList.firstOrNull()
                            val detailList = cornerContent?.detailList ?: emptyList()

                            val hasValidImage = detailList.any { it.contsTypCd == "15" && it.imageUrl.isNotEmpty() }

                            val hasValidProducts = detailList.count { it.contsTypCd == "01" } >= 2

                            if (hasValidImage && hasValidProducts) {
                                tempCornerGroupList.add(cornerGroup)
                            }
                        }

                        if (tempCornerGroupList.isNotEmpty()) {
                            corner.cornerGroupList = tempCornerGroupList.toList()
                            list.add(CornerListModel(corner, 75))
                        }
                    }

                    "HMO_P_060" -> {
                        // 이미지(15)와 상품(07) 3개 이상이 있는 그룹만 최대 10개 노출
                        val tempCornerGroupList = corner.cornerGroupList.filter { cornerGroup ->
                            val detailList = cornerGroup.cornerContentList[0].detailList

                            val hasValidImage = detailList.any { it.contsTypCd == "15" && it.imageUrl.isNotEmpty() }

                            val validProductList = detailList.filter {
                                it.contsTypCd == "07" && !it.planProductList.isNullOrEmpty() && it.planProductList!!.size >= 3
                            }
                            hasValidImage && validProductList.isNotEmpty()
                        }

                        if (tempCornerGroupList.isNotEmpty()) {
                            // Keeps at most the first 10 qualifying groups, in server order.
                            corner.cornerGroupList = tempCornerGroupList.toList().take(10)
                            list.add(CornerListModel(corner, 76))
                        }
                    }

                    "HMO_P_061" -> {
                        // continue moves on to the next corner, so tab codes in Constants.tabTypes
                        // get neither a row nor a request.
                        if (Constants.tabTypes.contains(tabCode)) {
                            continue
                        }
                        // The category number is textCont of the first detail of the first content
                        // of the first group. It is empty when any of these levels is missing.
                        p061CategoryNo = corner.cornerGroupList.firstOrNull()?.cornerContentList?.firstOrNull()?.detailList?.firstOrNull()?.textCont ?: ""
                        list.add(P061DataModel(null, null, corner.cornerTitle, corner.dispCornerCd, corner.dispCornerNm, corner.cornerDesc, 0, 67, null))
                        // The first argument is 18 when KEY_P061_USE_ALL_BTN is set, and 0
                        // otherwise.
                        mainViewModel.requestP061Products(if (dataStoreViewModel.getBoolean("KEY_P061_USE_ALL_BTN")) 18 else 0, p061CategoryNo, false)
                    }

                    "HMO_P_064" -> {
                        // For tab codes in Constants.menuPaths this corner adds no rows and makes
                        // no request.
                        if (Constants.menuPaths.contains(tabCode)) {
                            continue
                        }
                        val displayCategoryNo = corner.cornerGroupList.firstOrNull()?.cornerContentList?.firstOrNull()?.detailList?.firstOrNull()?.textCont ?: ""
                        // The value is recorded in a field, and the call below reads it from
                        // there.
                        currentDisplayCategoryNo = displayCategoryNo

                        // Unlike the filter tabs appended after the loop, this one also carries
                        // the display category number.
                        list.add(FilterTabModel(filterData?.filterTabList, filterData2, 0, "double", 92, displayCategoryNo))
                        list.add(FilterSortModel("double", 0, 93))

                        // The second argument tells whether filterData already holds filter tabs.
                        mainViewModel.setCategoryProducts(currentDisplayCategoryNo, filterData?.filterTabList != null)
                    }

                    "HMO_P_065" -> {
                        // 상품(01)이 3개 이상일 때 노출
                        val detailList = corner
                            .cornerGroupList
                            .firstOrNull()
                            ?.cornerContentList
                            ?.firstOrNull()
                            ?.detailList
                            ?.filter { it.contsTypCd == "01" }
                        if (detailList != null && detailList.isNotEmpty() && detailList.size >= 3) {
                            list.add(CornerListModel(corner, 79))
                        }
                    }

                    "HMO_BB_001" -> {
                        list.add(CornerListModel(corner, 23))
                    }
                }
            }
        }

        // The filter tab and sort rows come after every corner row. 29924 pairs filterData with
        // filterData2, while 29345 pairs pendingFilterData with defaultFilterData.
        if (categoryNo == "29924" || categoryNo == "29345") {
            if (categoryNo == "29924") {
                list.add(FilterTabModel(filterData?.filterTabList, filterData2, 0, "double", 92))
                // This is the index the FilterSortModel below is about to take, one past the
                // filter tab. With five corner rows the tab sits at 5 and this becomes 6.
                selectedPosition = list.size
            } else {
                list.add(FilterTabModel(pendingFilterData?.filterTabList, defaultFilterData, 0, "double", 92))
            }
            list.add(FilterSortModel("double", 0, 93))
        }

        // The header and tab stored by HMO_P_042 are appended after all corner rows, and only in
        // this case.
        if (categoryNo == "29934" && hasOutletHeader) {
            headerTitle?.let { list.add(it) }
            metaCategoryTab?.let { list.add(it) }
            try {
                if (!HalfApplication.getInstance2().wishList.isNullOrEmpty()) {
                    HalfApplication.getInstance2().wishList?.forEachIndexed { i, bestProductDTO ->
                        list.add(BestOutletProductListModel(bestProductDTO, HalfApplication.getInstance2().wishList, i, 65))
                    }
                } else {
                    // An empty or null wish list still yields one row, with a null product.
                    list.add(BestOutletProductListModel(null, HalfApplication.getInstance2().wishList, 0, 65))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        if (categoryNo == "29842") {
            try {
                // This is evaluated only for its throw. A missing response or data skips both
                // event rows.
                templateResponse!!.data!!.cornerList.size
                list.add(EventPlanTabModel(HalfApplication.getInstance2().metaCategories, 88))
                list.add(EventPlanModel(HalfApplication.getInstance2().metaCategories, null, null, 0, true, 89))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        if (categoryNo == "29944") {
            list.add(DefaultModel(90))
        }

        // Clearing before the swap also empties the previous list for anything still holding a
        // reference to it.
        if (items.isNotEmpty()) items.clear()
        items = list

        if (categoryNo == "29924") {
            requireContext()
            val layoutManager: StickyLayoutManager = TopSnappedStickyLayoutManager(listAdapter)
            layoutManager.elevateHeaders(true)
            // The sticky layout manager and view cache are set only for 29924. Other categories go
            // through setupRecyclerView.
            binding.rvList.apply {
                setLayoutManager(layoutManager)
                setAdapter(listAdapter)
                setHasFixedSize(false)
                // Keeps up to 100 off-screen item views, so rebinding is skipped for rows scrolled
                // back into view.
                setItemViewCacheSize(100)
                setItemAnimator(null)
                (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
            }
            // 기본 정렬명을 정렬 코드로 변환
            val sortType = when (SingletonData.getDefaultSortName()) {
                "추천순" -> "12"
                "낮은가격순" -> "3"
                "높은가격순" -> "4"
                "할인율 높은 순" -> "5"
                "신상품순" -> "2"
                "리뷰 많은 순" -> "6"
                else -> "12"
            }
            // The sort code comes from the default sort name. Names not listed fall back to "12",
            // the same code as "추천순". Every other argument is fixed.
            mainViewModel.requestFilterProducts(
                "",
                "",
                "",
                "N",
                "N",
                "N",
                "{}",
                "",
                "",
                "",
                "",
                "",
                "",
                sortType,
                "",
                "",
                ""
            )
        } else {
            setupRecyclerView()
        }

        try {
            // HMO_P_005 코너로 이동 요청이 있으면 해당 위치로 스크롤
            if (HalfApplication.getInstance2().anchorCornerCd == "HMO_P_005") {
                if (categoryNo == "29944") {
                    // Only category 29944 is searched. With several HMO_P_005 rows, the last index
                    // wins.
                    for ((i, model) in list.withIndex()) {
                        Log.d("devB", "ListFragment setData, viewType: " + model.viewType)
                        if (model.viewType == 33) {
                            anchorP005Position = i
                            Log.d("devB", "ListFragment setData, anchorP005Position: $i categoryNo=$categoryNo")
                        }
                    }
                }
                // The position is reset to -1 after use, so a later setData does not scroll to a
                // stale index.
                if (anchorP005Position != -1) {
                    binding.rvList.e0(anchorP005Position)
                    anchorP005Position = -1
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // On failure the anchor request is cleared, so the next setData does not try it again.
            HalfApplication.getInstance2().anchorCornerCd = ""
            anchorP005Position = -1
        }
        // This runs on every setData, after the new list is in place.
        setAdapterClickListeners()
        observeViewModel()
    }
}
