/*
 * Builds one category's list page as a single RecyclerView and keeps its product search in step
 * with the user's filters. setData maps each template corner to a row model by corner code, adds
 * rows that depend on the category, then attaches the adapter. B028 corners add no row; they only
 * fill groupNames, bannerGroups, imagePairs, categoryFilters and contentPairs, which the
 * product-list builders read afterwards. Filter changes arrive as EventBus events between onStart
 * and onStop. Each change is written into index 0 of a selectFilterData or defaultFilterData list,
 * and requestList turns the selection into one of three view-model searches. View-model results go
 * to ListFragmentResponseHandler, tagged with a numeric callback id.
 */
package com.alnedex.halfclub.ui.view

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.alnedex.halfclub.HalfApplication
import com.alnedex.halfclub.R
import com.alnedex.halfclub.data.model.Aggregations
import com.alnedex.halfclub.data.model.B028Model
import com.alnedex.halfclub.data.model.BestDoubleProductListModel
import com.alnedex.halfclub.data.model.BestOnlyHalfBrandListModel
import com.alnedex.halfclub.data.model.BestOutletProductListModel
import com.alnedex.halfclub.data.model.BestTrendFashionListModel
import com.alnedex.halfclub.data.model.Buckets
import com.alnedex.halfclub.data.model.CartBestProductListModel
import com.alnedex.halfclub.data.model.CommonFilter
import com.alnedex.halfclub.data.model.CornerGroupList
import com.alnedex.halfclub.data.model.CornerGroupListModel
import com.alnedex.halfclub.data.model.CornerListModel
import com.alnedex.halfclub.data.model.DefaultModel
import com.alnedex.halfclub.data.model.DetailList
import com.alnedex.halfclub.data.model.EventPlanModel
import com.alnedex.halfclub.data.model.EventPlanTabModel
import com.alnedex.halfclub.data.model.FilterBenefitDataModel
import com.alnedex.halfclub.data.model.FilterProductListModel
import com.alnedex.halfclub.data.model.FilterSortModel
import com.alnedex.halfclub.data.model.FilterTabDataModel
import com.alnedex.halfclub.data.model.FilterTabModel
import com.alnedex.halfclub.data.model.HeaderTitleModel
import com.alnedex.halfclub.data.model.HitsData
import com.alnedex.halfclub.data.model.LnbMetaCategory
import com.alnedex.halfclub.data.model.LnbMetaCategoryData
import com.alnedex.halfclub.data.model.MessageEvent
import com.alnedex.halfclub.data.model.MetaCategory
import com.alnedex.halfclub.data.model.MetaCategoryTabModel
import com.alnedex.halfclub.data.model.P061DataModel
import com.alnedex.halfclub.data.model.PopularBrandProductData
import com.alnedex.halfclub.data.model.PopularBrandProductModel
import com.alnedex.halfclub.data.model.PriceDiscountModel
import com.alnedex.halfclub.data.model.ProductsDTO
import com.alnedex.halfclub.data.model.RecommendBrandModel
import com.alnedex.halfclub.data.model.RecommendHomeItem
import com.alnedex.halfclub.data.model.RecommendProductListModel
import com.alnedex.halfclub.data.model.SelectFilter
import com.alnedex.halfclub.data.model.SelectFilterData
import com.alnedex.halfclub.data.model.SimilarProductListModel
import com.alnedex.halfclub.data.model.SizeBuckets
import com.alnedex.halfclub.data.model.SizeFilter
import com.alnedex.halfclub.data.model.TemplateResponse
import com.alnedex.halfclub.data.model.base.BaseModel
import com.alnedex.halfclub.data.model.toProductsDTO
import com.alnedex.halfclub.databinding.FragmentListBinding
import com.alnedex.halfclub.databinding.ItemFilterBinding
import com.alnedex.halfclub.ui.view.adapter.ListRvAdapter
import com.alnedex.halfclub.ui.view.common.TopSnappedStickyLayoutManager
import com.alnedex.halfclub.ui.view.dialog.CustomDialog
import com.alnedex.halfclub.ui.view.dialog.FilterBottomDialogFragment
import com.alnedex.halfclub.ui.view.dialog.SortBottomDialogFragment
import com.alnedex.halfclub.util.Constants
import com.alnedex.halfclub.util.EmptyItemDecoration
import com.alnedex.halfclub.util.FilterData
import com.alnedex.halfclub.util.LocalLoginData
import com.alnedex.halfclub.util.SingletonData
import com.alnedex.halfclub.util.Utils
import com.alnedex.halfclub.util.ViewType
import com.alnedex.halfclub.util.combineLiveData
import com.alnedex.halfclub.util.dpToPx
import com.alnedex.halfclub.util.getBundleString
import com.alnedex.halfclub.util.getMetaCategoryList
import com.alnedex.halfclub.util.putBundleString
import com.alnedex.halfclub.viewmodel.DataStoreViewModel
import com.alnedex.halfclub.viewmodel.MainViewModel
import com.alnedex.halfclub.viewmodel.fetchBestProductsByCategory
import com.alnedex.halfclub.viewmodel.getBrandSearchFilterProductList
import com.alnedex.halfclub.viewmodel.getGnbSearchFilterProductList
import com.alnedex.halfclub.viewmodel.fetchSearchTrendFilterProductList
import com.alnedex.halfclub.viewmodel.fetchSearchFilterProductList
import com.alnedex.halfclub.viewmodel.setIsRecentProduct
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope
import com.brandongogetap.stickyheaders.StickyLayoutManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ixderex.common.adapter.BasicListAdapter
import com.ixderex.common.ext.isNotNullOrEmpty
import com.ixderex.common.ext.toSafe
import com.ixderex.common.ext.toSafeString
import com.ixderex.common.logD
import dagger.hilt.android.AndroidEntryPoint
import java.lang.ref.WeakReference
import java.lang.reflect.Type
import java.util.ArrayList
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import org.json.JSONObject

@AndroidEntryPoint
class ListFragment :
    Hilt_ListFragment<FragmentListBinding>(FragmentListBinding::inflate),
    SortBottomDialogFragment.OnSortListener {
    /**
     * Fragment-scoped view model, so each ListFragment has its own template, search and
     * recommendation LiveData. activityMainViewModel is the activity-scoped instance. onResume
     * uses it for page views, the recent-product flag and recommendation requests, which therefore
     * go to the shared instance rather than this one.
     */
    val mainViewModel: MainViewModel by viewModels()
    val activityMainViewModel: MainViewModel by activityViewModels()
    val dataStoreViewModel: DataStoreViewModel by viewModels()
    /**
     * Read from the KEY_CATEGORY argument in onViewCreated. Most branches in this class compare it
     * with literal category numbers to choose rows, filter storage and search endpoint, so it must
     * be set before setData or requestList runs.
     */
    var categoryNo: String = ""
    var bannerTitle: String = ""
    var tabName: String = ""
    var tabCode: String = ""
    /**
     * setData sets this only for category 29924, to list.size taken just after the filter tab row
     * is added. That is the index the sort row gets next. For example, with seven corner rows the
     * filter tab sits at 7 and this becomes 8.
     */
    var selectedPosition: Int =
        0 // 선택된 위치를 추적
    private val spareItems = ArrayList<Any?>()

    /**
     * Holds the user's current filter choice as one SelectFilter at index 0 of each filter list.
     * getEvent writes it, resetFilterLists blanks it, and requestList reads it for every category
     * except 29345.
     */
    var selectFilterData: SelectFilterData = SelectFilterData()
    /**
     * This is built by its own constructor call, so reassigning selectFilterData never changes
     * this instance. Used as the filter selection for the filter tab of category 29345, whose
     * branch writes its selections into these lists.
     */
    val defaultFilterData = SelectFilterData()
    /**
     * Assigned only inside addListData. selectTab reads currentList from it, so selectTab must not
     * run before addListData has built the tab row.
     */
    lateinit var tabAdapter: BasicListAdapter<String, ItemFilterBinding>
    var filterDialog: FilterBottomDialogFragment? = null
    lateinit var firebaseAnalytics: FirebaseAnalytics

    var aggregations: Aggregations? = null

    /**
     * -1 means no anchor target is pending. The anchor scans in setData, setupRecyclerView and
     * getEvent set it to a row index, scroll there, and put it back to -1.
     */
    var anchorP005Position: Int = -1

    /**
     * Label of the highlighted category tab. The tab binder in addListData marks the item equal to
     * this as selected, and selectTab changes it before redrawing.
     */
    var selectedTab: String = ""
    var isFirstLoad = false
    var isFilterApplied = false
    var isSortApplied = false
    var filterClicked: Boolean = false

    // HMO_B_028 데이터: (group name, details) pairs
    val groupNames = ArrayList<String>()
    /**
     * Per B028 group, its first four type-12 details, keyed by group name. A "전체" entry is added
     * only while the KEY_B028_USE_ALL_BTN flag is on. fillProductList tests this list for
     * emptiness before placing images at row 4.
     */
    val bannerGroups = ArrayList<Pair<String, List<DetailList>>>()
    /**
     * Per kept B028 group, the first 30 details of type 01 or 05 in content order. setData adds to
     * this and to groupNames in the same order, and buildProductList pairs them by index. Anything
     * that inserts into or removes from groupNames alone changes that pairing.
     */
    val categoryFilters = ArrayList<Pair<String, List<DetailList>>>()
    /**
     * Per B028 group, its first three type-15 details. getItemsForKey reads it for the row-4
     * banner of fillProductList, and prependBannerItems reads the "전체" entry for its fourth row.
     */
    val imagePairs = ArrayList<Pair<String, List<DetailList>>>()
    /**
     * One pair for each type-05 detail whose textCont2 is "1", tagged with its group name.
     * prependBannerItems parses that detail's textCont3 as the number of products to take for the
     * category.
     */
    val contentPairs = ArrayList<Pair<String, DetailList>>()
    private val selectedList = ArrayList<Any?>()
    /**
     * Never assigned in the code here, so every B028Model built in addListData gets the empty
     * default.
     */
    var b028Code = ""
    var b028Name = ""
    /**
     * With the KEY_B028_USE_ALL_BTN flag on, this is the first type-05 detail of the "전체" group.
     * Its textCont, split on commas, names the categories of the first section in
     * prependBannerItems. setData does not clear it when the flag is off, so it keeps any earlier
     * value.
     */
    var b028TotalDetail: DetailList? = null
    var b028Desc: String? = null
    /**
     * Set by the HMO_P_042 branch and never reset here. Together with category 29934 it makes
     * setData append headerTitle, metaCategoryTab and the outlet rows after all corner rows.
     */
    var hasOutletHeader: Boolean = false

    // Template images of the list banners: (template name without digits, image URLs)
    private val templateImagePairs = ArrayList<Pair<String, List<String>>>()

    private val pageSize = "24" // 페이지당 항목 수 설정
    private var brandId = "" // 브랜드 ID 초기화
    private val shopId = "" // 매장 ID 초기화
    private val storeId = "" // 스토어 ID 초기화
    /**
     * Written by the HMO_P_064 branch from its first detail's textCont. The GNB search in
     * requestList reads this field, not a parameter.
     */
    var displayCategoryNo = "" // 표시 카테고리 번호 초기화

    /**
     * Written by the HMO_P_061 branch and sent as the query of the brand search started there.
     */
    var currentQuery: String = ""
    var selectedCtgrNo: String = ""


    var currentPage = 0
    var selectedTags: MutableList<Pair<String, String>> = ArrayList()
    /** What the best list request of a best category answer (response case 10) is made with. */
    var bestCategoryType = ""
    var bestBrandNo = ""
    var bestBrandCd = ""

    private lateinit var dataList: List<Any?>
    /**
     * Both of these lateinit fields are assigned only in the HMO_P_042 branch. setData reads them
     * only when hasOutletHeader is true, and only that same branch sets it, so they are
     * initialised whenever they are read.
     */
    private lateinit var headerTitle: HeaderTitleModel
    private lateinit var metaCategoryTab: MetaCategoryTabModel
    /**
     * buildFilterData builds this only while it is still null, so the first aggregations seen
     * decide the filter tabs. Its filterTabList feeds every FilterTabModel except those of
     * category 29345.
     */
    var filterData: FilterData? = null
    /**
     * Supplies the filter tab list of the 29345 filter row in setData and rebuildAdapterItems.
     * Nothing here assigns it, so those rows get a null list until something else sets it.
     */
    var pendingFilterData: FilterData? = null
    /**
     * rebuildAdapterItems takes the sort row's total count from this field for category 29924 and
     * other non-menu tabs. secondaryHits supplies the count for 29345.
     */
    var hitsData: HitsData? = null
    var secondaryHits: HitsData? = null

    /**
     * Referrer name and code last sent from onResume. A page view is sent only when the
     * application's current values differ from these.
     */
    var lastN: String? = ""
    var lastO: String? = ""
    /**
     * setData reads its corner list. Several branches replace corner.cornerGroupList in place, so
     * this object, and the JSON saved from it in onSaveInstanceState, keep only the filtered
     * groups.
     */
    var templateResponse: TemplateResponse? = null
    /**
     * Assigned from dispCornerNm in the HMO_B_028 branch. addListData puts it into each B028Model
     * and throws if it is still unset, so that branch must have run first.
     */
    private lateinit var b028Title: String
    /**
     * Taken from the KEY_MOVE_ONLY_HALF_POSITION argument. When true for category 29924,
     * rebuildAdapterItems posts ListScrollRunnable 500 ms after the list is rebuilt.
     */
    var moveOnlyHalfPosition = false
    /**
     * Created in onViewCreated only when arguments exist, and given a WeakReference to this
     * fragment. setData, setupRecyclerView and the update helpers all use it without checks.
     */
    lateinit var listAdapter: ListRvAdapter
    lateinit var customDialog: CustomDialog
    /**
     * Parsed from the KEY_META_CATEGORY argument. A missing value or a parse failure leaves an
     * empty list.
     */
    private var lnbMetaCategories: List<LnbMetaCategory> = emptyList()


    /**
     * This fragment's copy of the rows. setData replaces it, setupRecyclerView hands it to the
     * adapter, and appendHitList adds to it and to the adapter's list together.
     * refreshTabAndSortItems and updateP028Corner use its indices to address adapter rows, so the
     * two lists must keep the same order.
     */
    var items: ArrayList<BaseModel> = ArrayList()

    // Collects the items of every pair in imagePairs whose key equals the given one
    fun getItemsForKey(key: String): ArrayList<DetailList> {
        // Entries with the same key are concatenated in list order. For example,
        // [("A",[x,y]),("B",[z]),("A",[w])] gives [x,y,w] for "A" and an empty list for any key
        // not present.
        return imagePairs.filter { it.first == key }.flatMapTo(ArrayList()) { it.second }
    }

    // The group's banners (12) that fillProductList places at rows 10, 20 and 30
    fun getMdDetailList(key: String): List<DetailList> =
        bannerGroups.filter { it.first == key }.flatMap { it.second }

    /**
     * Rebuilds the whole page from templateResponse. It collects one list of row models in corner
     * order, adds the rows that depend on the category, makes that list the new items, and either
     * starts the 29924 filter search or attaches the adapter through setupRecyclerView. It then
     * runs the HMO_P_005 anchor scroll and installs the click listeners. listAdapter and the view
     * binding must exist, so this may only run after onViewCreated has created them.
     */
    fun setData() {
        val list = ArrayList<BaseModel>()
        try {
            // 메타카테고리가 비어 있으면 저장된 값으로 복원
            if (HalfApplication.getInstance().metaCategories.isEmpty()) {
                val metaCategoryListString = getMetaCategoryList()
                val type = object : TypeToken<List<MetaCategory>>() {}.type
                val metaCategoryList: List<MetaCategory> = Gson().fromJson(metaCategoryListString, type)
                if (metaCategoryList.isNotEmpty()) {
                    HalfApplication.getInstance().setMetaCategories(metaCategoryList)
                }
            }
        } catch (_: Exception) {
        }

        // With no template data no corner rows are produced, but the category-specific rows below
        // are still added.
        templateResponse?.data?.let { data ->
            for (corner in data.cornerList) {
                // Corner codes not listed below produce no row. The second argument of each
                // CornerListModel is the view type the adapter uses to pick a holder.
                when (corner.dispCornerCd) {
                    "HMO_PP_001" -> {
                        val tempCornerGroupList = ArrayList<CornerGroupList>()
                        for (cornerGroup in corner.cornerGroupList) {
                            // A group is kept when its first type-15 detail has a non-empty
                            // imageUrl and at least one type-07 detail carries two or more plan
                            // products. Only the first content of each group is examined.
                            val detailList = cornerGroup.cornerContentList[0].detailList

                            // 첫 번째 이미지(15)에 image_url 이 있어야 함
                            val imageDetail = detailList.firstOrNull { it.contsTypCd == "15" }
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

                        // The kept groups already contain a type-07 detail with two or more plan
                        // products, which is what this scan looks for. shouldAdd is therefore true
                        // exactly when at least one group was kept.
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
                            // Replaces the corner's groups with the kept ones. templateResponse
                            // holds the same object, so later setData runs and saved state see the
                            // reduced list.
                            corner.cornerGroupList = tempCornerGroupList
                            list.add(CornerListModel(corner, 80))
                        }
                    }

                    "HMO_PP_002" -> {
                        // Unlike HMO_PP_001, any type-15 detail with an image qualifies, not only
                        // the first. A group with no contents yields an empty detail list and is
                        // dropped instead of throwing.
                        val tempCornerGroupList = ArrayList<CornerGroupList>()
                        for (cornerGroup in corner.cornerGroupList) {
                            val cornerContent = cornerGroup.cornerContentList.firstOrNull()
                            val detailList = cornerContent?.detailList ?: emptyList()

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

                        // The corner is shown only when at least three groups survive. For
                        // example, two valid groups give no row at all.
                        if (tempCornerGroupList.size >= 3) {
                            corner.cornerGroupList = tempCornerGroupList
                            list.add(CornerListModel(corner, 81))
                        }
                    }

                    "HMO_B_001" -> {
                        // 가장 긴 그룹명 기준으로 탭 너비 계산
                        val groupNames = corner.cornerGroupList.map { it.cornerGrpNm }
                        // The longest group name is measured in the spoqa medium font. The width
                        // is stored in SingletonData.sortIndex before the row is added; HMO_B_025
                        // does the same into displayMode.
                        val longestName = groupNames.maxByOrNull { it.length }
                        val typeface = ResourcesCompat.getFont(requireContext(), R.font.spoqa_han_sans_neo_medium)
                        val widthDp = Utils.measureTextWidth(requireContext(), longestName, typeface)
                        SingletonData.sortIndex = widthDp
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
                        // The row is added only when the first group's first content has at least
                        // one detail.
                        if (corner.cornerGroupList[0].cornerContentList[0].detailList.isNotEmpty()) {
                            list.add(CornerListModel(corner, 10))
                        }
                    }

                    "HMO_B_014" -> {
                        val detailList = corner.cornerGroupList[0].cornerContentList[0].detailList
                        // Two or more details are required. With exactly one detail the corner is
                        // skipped.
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
                        val longestName = groupNames.maxByOrNull { it.length }
                        val typeface = ResourcesCompat.getFont(requireContext(), R.font.spoqa_han_sans_neo_medium)
                        val widthDp = Utils.measureTextWidth(requireContext(), longestName, typeface)
                        // The width is computed and stored even when the corner is then dropped
                        // for having fewer than five images.
                        SingletonData.displayMode = widthDp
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

                        // The getOrNull chain makes a missing group, or a group without contents,
                        // count as having no image rather than throwing.
                        if (group0HasImage || group1HasImage) {
                            list.add(CornerListModel(corner, 17))
                        }
                    }

                    "HMO_B_027" -> {
                        // 이미지와 텍스트 3개가 모두 있는 이미지(15) 항목이 2개 이상이면 최대 8개까지 노출
                        val detailList = corner.cornerGroupList.getOrNull(0)?.cornerContentList?.firstOrNull()?.detailList
                        // A type-15 detail qualifies only if its image URL and its first three
                        // text fields are all non-blank.
                        val filteredList = detailList?.filter { detail ->
                            detail.contsTypCd == "15" &&
                                    detail.imageUrl.isNotBlank() &&
                                    detail.textCont.isNotBlank() &&
                                    detail.textCont2.isNotBlank() &&
                                    detail.textCont3.isNotBlank()
                        }
                        if (!filteredList.isNullOrEmpty() && filteredList.size >= 2) {
                            // Writes the filtered list back, capped at eight. For example, ten
                            // qualifying details show the first eight, while a single qualifying
                            // detail drops the corner.
                            corner.cornerGroupList.firstOrNull()?.cornerContentList?.firstOrNull()?.detailList = filteredList.take(8)
                            list.add(CornerListModel(corner, 18))
                        }
                    }

                    "HMO_B_028" -> {
                        // These five collections are cleared first so a repeated setData does not
                        // pile up stale groups. This branch adds no row to list; the B028 rows are
                        // built later from these fields by addListData and the product-list
                        // builders.
                        groupNames.clear()
                        imagePairs.clear()
                        bannerGroups.clear()
                        categoryFilters.clear()
                        contentPairs.clear()
                        b028Name = corner.cornerTitle
                        b028Title = corner.dispCornerNm
                        b028Desc = corner.cornerDesc
                        // KEY_B028_USE_ALL_BTN is read from the data store. Only with it on do the
                        // "전체" banner and image entries and b028TotalDetail get filled here.
                        if (dataStoreViewModel.getBoolean("KEY_B028_USE_ALL_BTN")) {
                            // With the flag on, the group named "전체" is used when present; when
                            // it is missing nothing is taken from it. This takes the
                            // first 05 detail across all of its contents.
                            val allGroup = corner.cornerGroupList.firstOrNull { group ->
                                group.cornerGrpNm == "전체"
                            }
                            // Null when the "전체" group is absent or has no type-05 detail.
                            // prependBannerItems then treats every category as belonging to its
                            // second section.
                            b028TotalDetail = allGroup?.cornerContentList?.flatMap { it.detailList }?.firstOrNull { it.contsTypCd == "05" }

                            // Up to four type-12 banners and three type-15 images are gathered
                            // across all of the group's contents. Empty results add no pair, so
                            // later lookups for "전체" return nothing.
                            val allBanners = allGroup?.cornerContentList.orEmpty().flatMap { content ->
                                content.detailList.filter { detail -> detail.contsTypCd == "12" }
                            }.take(4)
                            if (allBanners.isNotEmpty()) {
                                bannerGroups.add(Pair("전체", allBanners))
                            }
                            val allImages = allGroup?.cornerContentList.orEmpty().flatMap { content ->
                                content.detailList.filter { detail -> detail.contsTypCd == "15" }
                            }.take(3)
                            if (allImages.isNotEmpty()) {
                                imagePairs.add(Pair("전체", allImages))
                            }
                        }
                        // Example: a group with one 01 product and no 05 detail is named, then
                        // removed again below, and gets no categoryFilters entry. A group holding
                        // any 05 detail is kept even with no products.
                        for (cornerGroup in corner.cornerGroupList) {
                            // 상품(01) 또는 요약(05)이 있는 그룹만 처리
                            val hasDetail = cornerGroup.cornerContentList.any { content ->
                                content.detailList.any { detail ->
                                    val typeCode = detail.contsTypCd
                                    typeCode == "01" || typeCode == "05"
                                }
                            }
                            // A group with neither 01 nor 05 details is skipped before its banners
                            // and images are collected, so it contributes to no collection.
                            if (!hasDetail) continue
                            groupNames.add(cornerGroup.cornerGrpNm)
                            val detailList = cornerGroup.cornerContentList.flatMap { it.detailList }
                            val tagList = detailList.filter { detail ->
                                detail.contsTypCd == "05" && detail.textCont2 == "1"
                            }
                            // Only type-05 details whose textCont2 is "1" become contentPairs. A
                            // group may contribute several pairs with the same name, and
                            // prependBannerItems uses the first one it finds.
                            contentPairs.addAll(tagList.map { detail -> Pair(cornerGroup.cornerGrpNm, detail) }.toList())

                            // The "전체" group's own banners and images are collected only by the
                            // flag block above. With the flag off it contributes none, although it
                            // can still appear in groupNames and categoryFilters.
                            if (cornerGroup.cornerGrpNm != "전체") {
                                val groupBanners = cornerGroup.cornerContentList.flatMap { content ->
                                    content.detailList.filter { detail -> detail.contsTypCd == "12" }
                                }.take(4)
                                if (groupBanners.isNotEmpty()) {
                                    bannerGroups.add(Pair(cornerGroup.cornerGrpNm, groupBanners))
                                }
                                val groupImages = cornerGroup.cornerContentList.flatMap { content ->
                                    content.detailList.filter { detail -> detail.contsTypCd == "15" }
                                }.take(3)
                                if (groupImages.isNotEmpty()) {
                                    imagePairs.add(Pair(cornerGroup.cornerGrpNm, groupImages))
                                }
                            }

                            // Takes the first 30 details of type 01 or 05, mixed in content order.
                            // buildProductList later keeps only the 01 entries of this list.
                            val allGroupList = cornerGroup.cornerContentList.flatMap { content ->
                                content.detailList.filter { detail ->
                                    val typeCode = detail.contsTypCd
                                    typeCode == "01" || typeCode == "05"
                                }
                            }.take(30)
                            // 요약(05)이 없고 상품(01)이 2개 미만이면 그룹 제외
                            if (allGroupList.none { it.contsTypCd == "05" } && allGroupList.filter { it.contsTypCd == "01" }.size < 2) {
                                // Removing the name here, while categoryFilters gets nothing,
                                // keeps the two lists paired one-to-one by position.
                                groupNames.remove(cornerGroup.cornerGrpNm)
                            } else {
                                categoryFilters.add(Pair(cornerGroup.cornerGrpNm, allGroupList))
                            }
                        }

                        // Category 29944 fetches best products per category once at least one
                        // group survived. The request runs in the fragment's lifecycleScope, so it
                        // is cancelled if the fragment is destroyed first.
                        if (categoryNo == "29944" && groupNames.isNotEmpty()) {
                            lifecycleScope.launch { mainViewModel.fetchBestProductsByCategory() }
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

                        // Only the first content of each group is read. Type-07 details are
                        // collected, and the brand text comes from the last type-06 detail, since
                        // each later 06 overwrites it.
                        for (cornerGroup in corner.cornerGroupList) {
                            val detailList = cornerGroup.cornerContentList[0].detailList

                            val tmpDetailList = ArrayList<DetailList>()
                            var brandInfoText = ""
                            detailList.forEach { detail ->
                                if (detail.contsTypCd == "07") {
                                    tmpDetailList.add(detail)
                                } else if (detail.contsTypCd == "06") {
                                    brandInfoText = detail.brandInfo?.mainNmKr.toString()
                                }
                            }

                            var hasValidProductList = false
                            if (tmpDetailList.size > 0) {
                                // Only the first 07 detail's plan list is tested. A group is valid
                                // when it has more than one plan product, a non-empty brand text
                                // and any type-15 detail with an image URL.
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

                        // The corner needs at least two valid groups. Its group list is replaced
                        // only in that case.
                        if (tempCornerGroupList.size >= 2) {
                            corner.cornerGroupList = tempCornerGroupList
                            list.add(CornerListModel(corner, 30))
                        }
                    }

                    "HMO_P_003" -> {
                        // 앞 3개 그룹 중 첫 번째 이미지(15)에 image_url 이 있는 그룹만 노출
                        val tempCornerGroupList = ArrayList<CornerGroupList>()

                        // Only groups at original positions 0 to 2 can be kept. For example, if
                        // group 0 lacks an image and groups 1 to 3 are valid, groups 1 and 2 are
                        // kept and group 3 is not.
                        for ((gIndex, cornerGroup) in corner.cornerGroupList.withIndex()) {
                            val detailList = cornerGroup.cornerContentList[0].detailList

                            val imageDetail = detailList.firstOrNull { it.contsTypCd == "15" }
                            val hasValidImage = imageDetail != null && imageDetail.imageUrl.isNotEmpty()

                            if (hasValidImage && gIndex < 3) {
                                tempCornerGroupList.add(cornerGroup)
                            }
                        }

                        // The list is replaced even when nothing was kept, and then the loop below
                        // adds no rows.
                        corner.cornerGroupList = tempCornerGroupList

                        // Each kept group becomes its own row. The row carries its index within
                        // the filtered list and the whole filtered list.
                        for ((gIndex, filteredGroup) in corner.cornerGroupList.withIndex()) {
                            list.add(CornerGroupListModel(filteredGroup, corner.cornerGroupList, gIndex, 31, corner.cornerTitle, corner.dispCornerNm, corner.cornerDesc))
                        }
                    }

                    "HMO_P_005" -> {
                        // 종료일이 있고 상품(01)이 3개 이상일 때 최대 30개까지 노출
                        val cornerContent = corner.cornerGroupList.getOrNull(0)?.cornerContentList?.firstOrNull()
                        // The corner is skipped unless its first content exists and has a
                        // non-blank display end date.
                        if (cornerContent != null) {
                            val endDate = cornerContent.dispEndDt
                            if (!endDate.isNullOrBlank()) {
                                val detailList = cornerContent.detailList.filter { detail ->
                                    detail.contsTypCd == "01" && detail.productSummary.basicExtUrl.isNotBlank()
                                }

                                // At least three type-01 details with a non-blank basicExtUrl are
                                // needed. The details are then capped at 30.
                                if (detailList.isNotEmpty() && detailList.size >= 3) {
                                    // The anchor scans later look for this row's view type, 33, to
                                    // find where HMO_P_005 sits.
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
                        // A product counts only with a non-empty basicExtUrl and at least two deal
                        // images. At least two such products are needed, and they replace the
                        // original details.
                        val detailList = detailList1.filter { detail ->
                            detail.contsTypCd == "01" && detail.productSummary.basicExtUrl.isNotEmpty() &&
                                    detail.dealPrdImgList != null && detail.dealPrdImgList!!.size >= 2
                        }

                        if (detailList.size >= 2) {
                            corner.cornerGroupList[0].cornerContentList[0].detailList = detailList
                            list.add(CornerListModel(corner, 37))
                        }
                    }

                    "HMO_P_018" -> {
                        // The data comes from the application singleton. A failure here is printed
                        // and skips only this corner's row; the loop continues with the next
                        // corner.
                        try {
                            val cornerTitle = corner.cornerTitle
                            val cornerSubName = corner.dispCornerNm
                            val cornerDisplayName = corner.cornerDesc
                            val data1 = HalfApplication.getInstance().getBrandList()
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
                            val data1 = HalfApplication.getInstance().getCategoryList()
                            list.add(SimilarProductListModel(cornerTitle, cornerSubName, cornerDisplayName, data1, 0, 39))
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    "HMO_P_027" -> {
                        try {
                            // Adds up to three rows in order: header, meta-category tab and
                            // product list. An exception partway through keeps the rows already
                            // added and skips the rest of this corner.
                            if (corner.cornerGroupList.isNotEmpty() && corner.cornerGroupList[0].cornerContentList.isNotEmpty()) {
                                list.add(HeaderTitleModel(corner.cornerTitle, corner.dispCornerNm, corner.cornerDesc, corner.cornerMoreUrl, 43))
                                val metaCategoryList = HalfApplication.getInstance().filterMetaCategories(false)
                                list.add(MetaCategoryTabModel(corner.cornerTitle, corner.dispCornerNm, corner.cornerDesc, corner.cornerMoreUrl, metaCategoryList, "double", 44))

                                // 첫 항목이 요약(05)이면 그 텍스트를 사용
                                val detailList = corner.cornerGroupList[0].cornerContentList[0].detailList
                                val isSummary = detailList[0].contsTypCd == "05"
                                // The four texts come from the first detail only when it is a
                                // type-05 summary. Otherwise they are empty strings.
                                val text2 = if (isSummary) detailList[0].textCont2 else ""
                                val text3 = if (isSummary) detailList[0].textCont3 else ""
                                val text4 = if (isSummary) detailList[0].textCont4 else ""
                                val text5 = if (isSummary) detailList[0].textCont5 else ""

                                // The five descriptions are added in order. A failure is recorded
                                // to Crashlytics and the descriptions gathered so far are kept.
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

                                // Both lists come from the same getListByKey(categoryNo) lookup.
                                val data1 = HalfApplication.getInstance().getListByKey(categoryNo)
                                val data2 = HalfApplication.getInstance().getListByKey(categoryNo)
                                list.add(BestDoubleProductListModel(corner.cornerTitle, corner.dispCornerNm, corner.cornerDesc, cornerDescList, text2, text3, text4, text5, data1, data2, 0, categoryNo, 41))
                                Log.d(
                                    "devA",
                                    "P027 HalfApplication.INSTANCE.getMetaCategoryList(false): " + HalfApplication.getInstance().filterMetaCategories(false)
                                )
                                Log.d(
                                    "devA",
                                    "P027 HalfApplication.INSTANCE.getP027ProductList(mCategoryNo): " + HalfApplication.getInstance().getListByKey(categoryNo)
                                )
                                Log.d(
                                    "devA",
                                    "P027 HalfApplication.INSTANCE.getP027ProductList(mCategoryNo): " + HalfApplication.getInstance().getListByKey(categoryNo)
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
                            // Sends the member number and up to ten recent product ids for
                            // recommendations. The row below is built from whatever the
                            // application's detailList holds now; updateP028Corner later rewrites
                            // rows of view type 46.
                            val recentPrdModel = getRecentProductList()
                            mainViewModel.requestRecommendProducts(Utils.getUserData(dataStoreViewModel).memNo.toSafe(), recentPrdModel)

                            val cornerTitle = corner.cornerTitle
                            val cornerSubName = corner.dispCornerNm
                            val cornerDisplayName = corner.cornerDesc
                            val recommendList = HalfApplication.getInstance().detailList.toSafe()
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
                            val data1 = HalfApplication.getInstance().bannerList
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
                            val data1 = HalfApplication.getInstance().getEventList()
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
                                HalfApplication.getInstance().filterMetaCategories(false).filter { cat ->
                                    cat.metaName !in Constants.categoryNames
                                }.toList()
                            } else {
                                HalfApplication.getInstance().filterMetaCategories(false)
                            }
                            // The meta-category tab row is skipped when filtering leaves nothing.
                            // The header and trend rows are added either way.
                            if (data.isNotEmpty()) {
                                list.add(MetaCategoryTabModel(corner.cornerTitle, corner.dispCornerNm, corner.cornerDesc, corner.cornerMoreUrl, data, null, 61))
                            }
                            val data1 = HalfApplication.getInstance().noticeList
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
                            val data1 = HalfApplication.getInstance().getProductList()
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
                            val data1 = HalfApplication.getInstance().getCouponList()
                            list.add(RecommendBrandModel(cornerTitle, cornerSubName, cornerDisplayName, corner, data1, 0, 64))
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    "HMO_P_042" -> {
                        // 헤더와 탭은 29934 카테고리에서 목록 뒤에 추가됨
                        hasOutletHeader = true
                        // Stored rather than added to list. The outlet branch after the loop
                        // appends them only for category 29934. The tab here is built from
                        // filterMetaCategories(true), where HMO_P_027 and HMO_P_038 pass false.
                        headerTitle = HeaderTitleModel(corner.cornerTitle, corner.dispCornerNm, corner.cornerDesc, corner.cornerMoreUrl, 66)
                        val data1 = HalfApplication.getInstance().filterMetaCategories(true)
                        metaCategoryTab = MetaCategoryTabModel(corner.cornerTitle, corner.dispCornerNm, corner.cornerDesc, corner.cornerMoreUrl, data1, null, 67)
                    }

                    "HMO_P_048" -> {
                        // 앞 3개 그룹 중 이미지(15)와 상품(07) 2개 이상이 있는 그룹만 노출
                        val tempCornerGroupList = ArrayList<CornerGroupList>()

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

                        // As in HMO_P_003, only the first three original groups can survive, here
                        // also needing a type-07 detail with two or more plan products. Each
                        // survivor becomes its own row of view type 69.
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

                            val popularBrandData = HalfApplication.getInstance().findPopularBrand(categoryNo)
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
                            // Only the presence of a type-15 detail is checked here, not its image
                            // URL. Three or more type-01 details are required.
                            val hasValidImage = imageDetail != null

                            val validProductList = detailList.filter {
                                it.contsTypCd == "01"
                            }
                            val hasValidProducts = validProductList.size >= 3

                            if (hasValidImage && hasValidProducts) {
                                tempCornerGroupList.add(cornerGroup)
                            }
                        }

                        // The groups are replaced before the emptiness check, so a corner with no
                        // valid group keeps an empty group list and adds no row.
                        corner.cornerGroupList = tempCornerGroupList

                        if (corner.cornerGroupList.isNotEmpty()) {
                            list.add(CornerListModel(corner, 71))
                        }
                    }

                    "HMO_P_052" -> {
                        // 이미지(15)와 상품(07) 3개 이상이 있는 그룹만 노출
                        val tempCornerGroupList = corner.cornerGroupList.filter { cornerGroup ->
                            val detailList = cornerGroup.cornerContentList[0].detailList

                            // Requires a type-15 detail with an image URL and a type-07 detail
                            // carrying at least three plan products. HMO_P_060 applies the same
                            // test but keeps at most ten groups.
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
                                // This tests the group's configuration entries (cornerGrpConf),
                                // not its details, for both 01 and 05 types. The detail count of
                                // type 01 is checked afterwards.
                                val has01 = cornerGroup.cornerGrpConf.any { it.contsTypCd == "01" }
                                if (has01) {
                                    val has05 = cornerGroup.cornerGrpConf.any { it.contsTypCd == "05" }
                                    if (has05) {
                                        // Six or more type-01 products in the first content are
                                        // needed. The corner then shows only when at least two
                                        // groups pass.
                                        val detailList = cornerGroup.cornerContentList[0].detailList
                                        val productCount = detailList.filter { it.contsTypCd == "01" }.size
                                        if (productCount >= 6) {
                                            tempCornerGroupList.add(cornerGroup)
                                        }
                                    }
                                }
                            }
                        }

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
                            // Unlike HMO_P_051, an empty content list yields no details instead of
                            // an exception, and the type-15 detail must have an image URL.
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
                            // Keeps at most the first ten valid groups in their original order.
                            corner.cornerGroupList = tempCornerGroupList.toList().take(10)
                            list.add(CornerListModel(corner, 76))
                        }
                    }

                    "HMO_P_061" -> {
                        // For tabs listed in Constants.tabTypes the corner is skipped and the loop
                        // moves on to the next corner.
                        if (Constants.tabTypes.contains(tabCode)) {
                            continue
                        }
                        // The search query is the first detail's textCont, or empty when any level
                        // of the chain is missing.
                        currentQuery = corner.cornerGroupList.firstOrNull()?.cornerContentList?.firstOrNull()?.detailList?.firstOrNull()?.textCont ?: ""
                        list.add(P061DataModel(title = corner.cornerTitle, cornerCd = corner.dispCornerCd, cornerName = corner.dispCornerNm, cornerDesc = corner.cornerDesc))
                        // 18 is passed when KEY_P061_USE_ALL_BTN is on, else 0. The remaining
                        // arguments are fixed.
                        mainViewModel.getBrandSearchFilterProductList(if (dataStoreViewModel.getBoolean("KEY_P061_USE_ALL_BTN")) 18 else 0, "1", "", currentQuery, false)
                    }

                    "HMO_P_064" -> {
                        // Tabs in Constants.menuPaths get neither the filter rows nor the search.
                        if (Constants.menuPaths.contains(tabCode)) {
                            continue
                        }
                        val displayCategoryNo = corner.cornerGroupList.firstOrNull()?.cornerContentList?.firstOrNull()?.detailList?.firstOrNull()?.textCont ?: ""
                        // The field must be set before requestList below, because requestList's
                        // GNB search sends this.displayCategoryNo.
                        this.displayCategoryNo = displayCategoryNo

                        // filterData may still be null at this point, giving the tab row a null
                        // list. refreshTabAndSortItems and rebuildAdapterItems later replace the
                        // row when filter data arrives.
                        list.add(FilterTabModel(filterData?.filterTabList, selectFilterData, 0, "double", 92, displayCategoryNo))
                        list.add(FilterSortModel("double", 0, 93))

                        // requestList gets the fragment's categoryNo as its argument. For a
                        // category other than 29924 and 29345 it therefore takes the
                        // selectFilterData path and the GNB search.
                        requestList(SingletonData.defaultSortName, categoryNo)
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
        // selectFilterData, while 29345 pairs pendingFilterData with defaultFilterData.
        if (categoryNo == "29924" || categoryNo == "29345") {
            if (categoryNo == "29924") {
                list.add(FilterTabModel(filterData?.filterTabList, selectFilterData, 0, "double", 92))
                // At this point list.size is the index the sort row gets on the next line.
                // selectedPosition therefore points at the sort row.
                selectedPosition = list.size
            } else {
                // Category 29345 uses pendingFilterData's tabs and defaultFilterData as the
                // selection, matching the other 29345 branches of this class.
                list.add(FilterTabModel(pendingFilterData?.filterTabList, defaultFilterData, 0, "double", 92))
            }
            list.add(FilterSortModel("double", 0, 93))
        }

        if (categoryNo == "29934" && hasOutletHeader) {
            // headerTitle and metaCategoryTab are lateinit and so never null here. The let calls
            // simply add both rows.
            headerTitle?.let { list.add(it) }
            metaCategoryTab?.let { list.add(it) }
            try {
                if (!HalfApplication.getInstance().wishList.isNullOrEmpty()) {
                    // One outlet row per wish-list entry, each with its index and a fresh
                    // ArrayList copy of the whole list. An empty or null list gives one row with a
                    // null product instead.
                    HalfApplication.getInstance().wishList?.forEachIndexed { i, bestProductDTO ->
                        list.add(BestOutletProductListModel(bestProductDTO, HalfApplication.getInstance().wishList?.let(::ArrayList), i, 65))
                    }
                } else {
                    // The placeholder row still gets a copy of the list, or null when the list is
                    // null.
                    list.add(BestOutletProductListModel(null, HalfApplication.getInstance().wishList?.let(::ArrayList), 0, 65))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        if (categoryNo == "29842") {
            try {
                // The value is discarded. The expression throws when templateResponse or its data
                // is null, so the two event-plan rows are added only when template data exists.
                templateResponse!!.data!!.cornerList.size
                list.add(EventPlanTabModel(HalfApplication.getInstance().metaCategories, 88))
                list.add(EventPlanModel(HalfApplication.getInstance().metaCategories, null, null, 0, true, 89))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        if (categoryNo == "29944") {
            // Category 29944 always ends with this row. addListData inserts B028 rows before the
            // adapter's last item, so they land ahead of it.
            list.add(DefaultModel(90))
        }

        // items now refers to the new list. The previous list object is emptied first.
        if (items.isNotEmpty()) items.clear()
        items = list

        if (categoryNo == "29924") {
            // The result is unused. The call throws IllegalStateException when the fragment is not
            // attached, which stops setData before it touches the view.
            requireContext()
            // This branch attaches the adapter but does not pass items to it. The 29924 rows reach
            // the adapter by another route.
            val layoutManager: StickyLayoutManager = TopSnappedStickyLayoutManager(listAdapter)
            layoutManager.elevateHeaders(true)
            binding.rvList.apply {
                setLayoutManager(layoutManager)
                setAdapter(listAdapter)
                setHasFixedSize(false)
                // A cache of 100 off-screen views keeps the heterogeneous rows from being rebound
                // while scrolling.
                setItemViewCacheSize(100)
                setItemAnimator(null)
                (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
            }
            // 기본 정렬명을 정렬 코드로 변환
            val sortType = when (SingletonData.defaultSortName) {
                "추천순" -> "12"
                "낮은가격순" -> "3"
                "높은가격순" -> "4"
                "할인율 높은 순" -> "5"
                "신상품순" -> "2"
                "리뷰 많은 순" -> "6"
                else -> "12"
            }
            // The 17 positional arguments follow the order of requestList's 29924 call: icnSet,
            // gndCd, sgnCd, interFreeYn, cpnYn, dlvFreeYn, fSet, brandCd, reKeyword, strPrc,
            // endPrc, dscRt, dscRtl, sortSeq, category1 to category3. The sort label is mapped
            // with the same table requestList uses. For example, "높은가격순" becomes "4", and an
            // unknown label becomes "12".
            mainViewModel.fetchSearchFilterProductList(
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
            if (HalfApplication.getInstance().anchorCornerCd == "HMO_P_005") {
                // Only the 29944 page scans. The last row with view type 33, the HMO_P_005 row,
                // wins, because later matches overwrite earlier ones.
                if (categoryNo == "29944") {
                    for ((i, model) in list.withIndex()) {
                        Log.d("devB", "ListFragment setData, viewType: " + model.viewType)
                        if (model.viewType == 33) {
                            anchorP005Position = i
                            Log.d("devB", "ListFragment setData, anchorP005Position: $i categoryNo=$categoryNo")
                        }
                    }
                }
                // For other categories a position left from the scan in setupRecyclerView is -1
                // again by now, so no scroll happens. anchorCornerCd is not cleared on success,
                // only on failure.
                if (anchorP005Position != -1) {
                    binding.rvList.scrollToPosition(anchorP005Position)
                    anchorP005Position = -1
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Any failure clears the anchor request, so later rebuilds do not try again.
            HalfApplication.getInstance().anchorCornerCd = ""
            anchorP005Position = -1
        }
        // Listeners are installed last, after the adapter has been attached by either branch.
        setAdapterClickListener()
    }

    // 선택된 필터와 정렬 값으로 상품 리스트 요청
    fun requestList(selectedSortList: String, categoryNo: String) {

        // Turns the stored filter selection and a sort label into search parameters and starts one
        // of three searches. Which storage is read and which endpoint is called depends on both
        // the categoryNo argument and the field of the same name. Tabs in Constants.menuPaths,
        // outside categories 29924 and 29345, send nothing: they only show the progress indicator.
        var discountValue = ""

        var gndCd = ""
        var sgnCd = ""
        var interFreeYn = ""
        var cpnYn = ""
        var dlvFreeYn = ""

        var icnSet = ""

        var fSet = ""
        var brandCd = ""
        var reKeyword = ""

        var category1 = ""
        var category2 = ""
        var category3 = ""

        var strPrc = ""
        var endPrc = ""

        var dscRt = ""
        var dscRtl = ""

        // siteCd and device are sent only by the 29345 search map.
        val siteCd = "1"

        val device = "app"

        var sortSeq = ""

        var productType = ""

        // Multi-value filters arrive as single strings and are split into these lists:
        // comma-separated for most, "@"-separated for sizes.
        var sizeKeyList: List<String>? = null
        var sizeTypeList: List<String>? = null
        var materialKeyList: List<String>? = null
        var colorKeyList: List<String>? = null
        var golfCountKeyList: List<String>? = null
        var priceTypeList: List<String>? = null
        var priceNameList: List<String>? = null
        var categoryTypeList: List<String>? = null
        var categoryNameList: List<String>? = null
        var categoryKeyList: List<String>? = null


        // The parameter categoryNo shadows the field, so each special case needs both the argument
        // and this.categoryNo to match. Otherwise a tab in Constants.menuPaths clears every
        // filter, and any other tab reads selectFilterData.
        when {
            // Index 0 of every list must exist here, since get(0) throws on an empty list.
            // onViewCreated calls resetFilterLists for this category, which puts an entry at index
            // 0 of each list.
            categoryNo == "29924" && this.categoryNo == "29924" -> {
                gndCd = selectFilterData.filterGenderList?.get(0)?.key.toString()
                sgnCd = selectFilterData.filterSeasonList?.get(0)?.key.toString()
                interFreeYn = selectFilterData.filterBenefitInterList?.get(0)?.key.toString()
                cpnYn = selectFilterData.filterBenefitCpnList?.get(0)?.key.toString()
                dlvFreeYn = selectFilterData.filterBenefitDlvList?.get(0)?.key.toString()
                icnSet = selectFilterData.filterDeliveryTypeList?.get(0)?.name.toString()
                productType = selectFilterData.filterProductTypeList?.get(0)?.name.toString()
                brandCd = selectFilterData.filterBrandList?.get(0)?.key.toString()
                reKeyword = selectFilterData.filterSearchList?.get(0)?.name.toString()
                // Price, material, colour, golf count and category values are comma-joined
                // strings. Splitting "a,b" yields ["a","b"], and the index positions of the type,
                // name and key lists are meant to line up.
                priceTypeList = selectFilterData.filterPriceDiscount?.get(0)?.type?.split(",")
                priceNameList = selectFilterData.filterPriceDiscount?.get(0)?.name?.split(",")
                materialKeyList = selectFilterData.filterMaterialList?.get(0)?.key?.split(",")
                colorKeyList = selectFilterData.filterColorList?.get(0)?.key?.split(",")
                golfCountKeyList = selectFilterData.filterGolfCountList?.get(0)?.key?.split(",")
                // Size types and keys are split on "@", so a selection such as "at101@at102" pairs
                // with "95@S" by position.
                sizeTypeList = selectFilterData.filterSizeList?.get(0)?.type?.split("@")
                sizeKeyList = selectFilterData.filterSizeList?.get(0)?.key?.split("@")
                categoryKeyList = selectFilterData.filterCategoryList?.get(0)?.key?.split(",")
                categoryNameList = selectFilterData.filterCategoryList?.get(0)?.name?.split(",")
                categoryTypeList = selectFilterData.filterCategoryList?.get(0)?.type?.split(",")
            }

            // This branch reads defaultFilterData rather than selectFilterData, including the
            // isOnlyHalf flag.
            categoryNo == "29345" && this.categoryNo == "29345" -> {

                // Only this branch and the non-menu branch below set the only-half value. It is
                // merged into icnSet after the filter strings are built.
                if (defaultFilterData.isOnlyHalf) discountValue = "온리하프"
                else discountValue = ""

                gndCd = defaultFilterData.filterGenderList?.get(0)?.key.toString()
                sgnCd = defaultFilterData.filterSeasonList?.get(0)?.key.toString()
                interFreeYn = defaultFilterData.filterBenefitInterList?.get(0)?.key.toString()
                cpnYn = defaultFilterData.filterBenefitCpnList?.get(0)?.key.toString()
                dlvFreeYn = defaultFilterData.filterBenefitDlvList?.get(0)?.key.toString()
                icnSet = defaultFilterData.filterDeliveryTypeList?.get(0)?.name.toString()
                productType = defaultFilterData.filterProductTypeList?.get(0)?.name.toString()
                brandCd = defaultFilterData.filterBrandList?.get(0)?.key.toString()
                reKeyword = defaultFilterData.filterSearchList?.get(0)?.name.toString()
                priceTypeList = defaultFilterData.filterPriceDiscount?.get(0)?.type?.split(",")
                priceNameList = defaultFilterData.filterPriceDiscount?.get(0)?.name?.split(",")
                materialKeyList = defaultFilterData.filterMaterialList?.get(0)?.key?.split(",")
                colorKeyList = defaultFilterData.filterColorList?.get(0)?.key?.split(",")
                golfCountKeyList =
                    defaultFilterData.filterGolfCountList?.get(0)?.key?.split(",")
                sizeTypeList = defaultFilterData.filterSizeList?.get(0)?.type?.split("@")
                sizeKeyList = defaultFilterData.filterSizeList?.get(0)?.key?.split("@")
                categoryKeyList = defaultFilterData.filterCategoryList?.get(0)?.key?.split(",")
                categoryNameList =
                    defaultFilterData.filterCategoryList?.get(0)?.name?.split(",")
                categoryTypeList =
                    defaultFilterData.filterCategoryList?.get(0)?.type?.split(",")

            }

            // Other categories on non-menu tabs use getOrNull with "" defaults, so a missing entry
            // at index 0 gives empty parameters instead of an exception.
            !Constants.menuPaths.contains(tabCode) -> {

                if (selectFilterData.isOnlyHalf) discountValue = "온리하프"
                else discountValue = ""

                // An empty selectFilterData resets every field, so nothing from an earlier selection
                // carries into the request.
                if (selectFilterData.isEmpty()) {
                    productType = ""
                    icnSet = ""
                    dlvFreeYn = ""
                    gndCd = ""
                    sgnCd = ""
                    cpnYn = ""
                    brandCd = ""
                    reKeyword = ""
                    priceNameList = null
                    categoryTypeList = null
                    priceTypeList = null
                    sizeKeyList = null
                    golfCountKeyList = null
                    sizeTypeList = null
                    materialKeyList = null
                    colorKeyList = null
                    categoryKeyList = null
                    categoryNameList = null
                    interFreeYn = ""
                } else {
                    // Each single-value filter takes its first entry's key or name. For example, a
                    // gender entry whose key is "F" makes gndCd "F".
                    gndCd = selectFilterData.filterGenderList?.getOrNull(0)?.key ?: ""
                    sgnCd = selectFilterData.filterSeasonList?.getOrNull(0)?.key ?: ""
                    interFreeYn = selectFilterData.filterBenefitInterList?.getOrNull(0)?.key ?: ""
                    cpnYn = selectFilterData.filterBenefitCpnList?.getOrNull(0)?.key ?: ""
                    dlvFreeYn = selectFilterData.filterBenefitDlvList?.getOrNull(0)?.key ?: ""
                    icnSet = selectFilterData.filterDeliveryTypeList?.getOrNull(0)?.name ?: ""
                    productType = selectFilterData.filterProductTypeList?.getOrNull(0)?.name ?: ""
                    brandCd = selectFilterData.filterBrandList?.getOrNull(0)?.key ?: ""
                    reKeyword = selectFilterData.filterSearchList?.getOrNull(0)?.name ?: ""
                    priceTypeList = selectFilterData.filterPriceDiscount?.getOrNull(0)?.type?.split(",")
                    priceNameList = selectFilterData.filterPriceDiscount?.getOrNull(0)?.name?.split(",")
                    materialKeyList = selectFilterData.filterMaterialList?.getOrNull(0)?.key?.split(",")
                    colorKeyList = selectFilterData.filterColorList?.getOrNull(0)?.key?.split(",")
                    golfCountKeyList =
                        selectFilterData.filterGolfCountList?.getOrNull(0)?.key?.split(",")
                    sizeTypeList = selectFilterData.filterSizeList?.getOrNull(0)?.type?.split("@")
                    sizeKeyList = selectFilterData.filterSizeList?.getOrNull(0)?.key?.split("@")
                    categoryKeyList = selectFilterData.filterCategoryList?.getOrNull(0)?.key?.split(",")
                    categoryNameList = selectFilterData.filterCategoryList?.getOrNull(0)?.name?.split(",")
                    categoryTypeList = selectFilterData.filterCategoryList?.getOrNull(0)?.type?.split(",")
                }
            }

            else -> {
                // Menu-path tabs reach this branch. Every parameter is blanked, and the final
                // dispatch below sends no request for them.
                discountValue = ""
                productType = ""
                icnSet = ""
                dlvFreeYn = ""
                gndCd = ""
                sgnCd = ""
                interFreeYn = ""
                cpnYn = ""
                brandCd = ""
                reKeyword = ""
                priceNameList = null
                categoryTypeList = null
                priceTypeList = null
                sizeKeyList = null
                golfCountKeyList = null
                sizeTypeList = null
                materialKeyList = null
                colorKeyList = null
                categoryKeyList = null
                categoryNameList = null
            }

        }

        // This reads defaultFilterData on the 29345 path, where the values above come from it,
        // and selectFilterData on every other path.
        val activeFilterData = if (categoryNo == "29345" && this.categoryNo == "29345") defaultFilterData else selectFilterData
        // When activeFilterData.isEmpty() is true, the else branch at the end applies: icnSet
        // keeps only the only-half value, and fSet and all price and discount bounds are emptied.
        if (!activeFilterData.isEmpty()) {
            var age101 = ""
            var age102 = ""
            var age103 = ""
            var age104 = ""
            var age105 = ""
            var age106 = ""
            var age116 = ""
            var age117 = ""
            var age118 = ""

            var materialSet = ""
            var colorSet = ""
            var golfCountSet = ""
            // 사이즈 타입별로 "ATxxx":["키",...] 항목 생성
            if (!sizeTypeList.isNullOrEmpty() && !sizeKeyList.isNullOrEmpty()) {
                // Keys are grouped by size type in encounter order. For example, types
                // at101@at101@at102 with keys 95@100@S give "AT101":["95","100"] and
                // "AT102":["S"]. Empty keys are skipped, and types outside the nine listed are
                // ignored.
                for (i in sizeTypeList.indices) {
                    if (sizeTypeList[i] == "at101" && sizeKeyList[i] != "") {
                        age101 = if (age101 == "") {
                            "\"AT101\":[\"" + sizeKeyList[i] + "\""
                        } else {
                            age101 + "," + "\"" + sizeKeyList[i] + "\""
                        }
                    }
                    if (sizeTypeList[i] == "at102" && sizeKeyList[i] != "") {

                        age102 = if (age102 == "") {
                            "\"AT102\":[\"" + sizeKeyList[i] + "\""
                        } else {
                            age102 + "," + "\"" + sizeKeyList[i] + "\""
                        }
                    }
                    if (sizeTypeList[i] == "at103" && sizeKeyList[i] != "") {
                        age103 = if (age103 == "") {
                            "\"AT103\":[\"" + sizeKeyList[i] + "\""
                        } else {
                            age103 + "," + "\"" + sizeKeyList[i] + "\""
                        }
                    }
                    if (sizeTypeList[i] == "at104" && sizeKeyList[i] != "") {
                        age104 = if (age104 == "") {
                            "\"AT104\":[\"" + sizeKeyList[i] + "\""
                        } else {
                            age104 + "," + "\"" + sizeKeyList[i] + "\""
                        }
                    }
                    if (sizeTypeList[i] == "at105" && sizeKeyList[i] != "") {
                        age105 = if (age105 == "") {
                            "\"AT105\":[\"" + sizeKeyList[i] + "\""
                        } else {
                            age105 + "," + "\"" + sizeKeyList[i] + "\""
                        }
                    }
                    if (sizeTypeList[i] == "at106" && sizeKeyList[i] != "") {
                        age106 = if (age106 == "") {
                            "\"AT106\":[\"" + sizeKeyList[i] + "\""
                        } else {
                            age106 + "," + "\"" + sizeKeyList[i] + "\""
                        }
                    }

                    if (sizeTypeList[i] == "at116" && sizeKeyList[i] != "") {
                        age116 = if (age116 == "") {
                            "\"AT116\":[\"" + sizeKeyList[i] + "\""
                        } else {
                            age116 + "," + "\"" + sizeKeyList[i] + "\""
                        }
                    }
                    if (sizeTypeList[i] == "at117" && sizeKeyList[i] != "") {
                        age117 = if (age117 == "") {
                            "\"AT117\":[\"" + sizeKeyList[i] + "\""
                        } else {
                            age117 + "," + "\"" + sizeKeyList[i] + "\""
                        }
                    }
                    if (sizeTypeList[i] == "at118" && sizeKeyList[i] != "") {
                        age118 = if (age118 == "") {
                            "\"AT118\":[\"" + sizeKeyList[i] + "\""
                        } else {
                            age118 + "," + "\"" + sizeKeyList[i] + "\""
                        }
                    }
                }

                // Every array that was opened is closed here, after the loop, so a type with
                // several keys gets a single bracket.
                if (age101 != "") age101 = age101 + "]"
                if (age102 != "") age102 = age102 + "]"
                if (age103 != "") age103 = age103 + "]"
                if (age104 != "") age104 = age104 + "]"
                if (age105 != "") age105 = age105 + "]"
                if (age106 != "") age106 = age106 + "]"
                if (age116 != "") age116 = age116 + "]"
                if (age117 != "") age117 = age117 + "]"
                if (age118 != "") age118 = age118 + "]"
            }

            // With two or more keys, the first opens the array and the last closes it. For
            // example, "a,b,c" gives "AT113":["a","b","c"]. Empty keys in a longer list are still
            // written as "".
            if ((materialKeyList?.size ?: 0) > 1) {
                for (i in materialKeyList?.indices!!) {
                    materialSet = if (i == 0) {
                        "\"AT113\":[\"" + materialKeyList!![i] + "\""
                    } else {
                        if (i == materialKeyList!!.size - 1) {
                            materialSet + "," + "\"" + materialKeyList!![i] + "\"]"
                        } else {
                            materialSet + "," + "\"" + materialKeyList!![i] + "\""
                        }
                    }
                }
            }
            // A single empty key produces no material entry, so splitting an empty string adds
            // nothing to fSet.
            if ((materialKeyList?.size ?: 0) == 1) {
                materialSet = if (materialKeyList!![0] != "") {
                    "\"AT113\":[\"" + materialKeyList!![0] + "\"]"
                } else {
                    ""
                }
            }

            // Colour keys are handled the same way under AT114.
            if ((colorKeyList?.size ?: 0) > 1) {
                for (i in colorKeyList?.indices!!) {
                    colorSet = if (i == 0) {
                        "\"AT114\":[\"" + colorKeyList!![i] + "\""
                    } else {
                        if (i == colorKeyList!!.size - 1) {
                            colorSet + "," + "\"" + colorKeyList!![i] + "\"]"
                        } else {
                            colorSet + "," + "\"" + colorKeyList!![i] + "\""
                        }
                    }
                }
            }

            if ((colorKeyList?.size ?: 0) == 1) {
                colorSet = if (colorKeyList!![0] != "") {
                    "\"AT114\":[\"" + colorKeyList!![0] + "\"]"
                } else {
                    ""
                }
            }

            // Golf-count keys are handled the same way under AT120.
            if ((golfCountKeyList?.size ?: 0) > 1) {
                for (i in golfCountKeyList?.indices!!) {
                    golfCountSet = if (i == 0) {
                        "\"AT120\":[\"" + golfCountKeyList!![i] + "\""
                    } else {
                        if (i == golfCountKeyList!!.size - 1) {
                            golfCountSet + "," + "\"" + golfCountKeyList!![i] + "\"]"
                        } else {
                            golfCountSet + "," + "\"" + golfCountKeyList!![i] + "\""
                        }
                    }
                }
            }

            if ((golfCountKeyList?.size ?: 0) == 1) {
                golfCountSet = if (golfCountKeyList!![0] != "") {
                    "\"AT120\":[\"" + golfCountKeyList!![0] + "\"]"
                } else {
                    ""
                }
            }

            // 비어있지 않은 항목만 쉼표로 이어 {...} 형태의 fSet 생성
            val fSetParts = listOf(
                age101,
                age102,
                age103,
                age104,
                age105,
                age106,
                materialSet,
                colorSet,
                age116,
                age117,
                age118,
                golfCountSet
            )
            // Keys come out in fSetParts order, not numeric order: AT113 and AT114 sit between AT106
            // and AT116, and AT120 comes last.
            var afterFirst = false
            val sb = StringBuilder("")
            sb.append("{")
            for (item in fSetParts) {
                if (item.isNotEmpty()) {
                    // The builder already holds "{", so this check always passes; afterFirst is what
                    // keeps a comma off the first item. Example: age101 = "AT101":["95","100"] and
                    // colorSet = "AT114":["R"] give {"AT101":["95","100"],"AT114":["R"]}, and with no
                    // items fSet is "{}".
                    if (sb.isNotEmpty()) {
                        if (!afterFirst) {
                            afterFirst = true
                        } else {
                            sb.append(",")
                        }
                    }
                    sb.append(item)
                }
            }
            // The closing brace is always added, so with no parts fSet is "{}" rather than empty.
            sb.append("}")
            fSet = sb.toString()

            // The only-half value goes first, then the delivery name, then the product type. For
            // example, only-half on, icnSet "X" and productType "Y" give "온리하프,X,Y"; with only "Y"
            // selected the result is just "Y".
            if (icnSet != "") {
                if (discountValue != "") {
                    icnSet = discountValue + "," + icnSet
                }
            } else {
                icnSet = discountValue
            }
            if (productType != "") {
                if (icnSet != "") {
                    icnSet = icnSet + "," + productType
                } else {
                    icnSet = productType
                }
            }

            // Price and discount entries are matched by position in the type and name lists. A
            // name of "10000~50000" with type "price" gives strPrc 10000 and endPrc 50000, and
            // "10~30" with type "discount" gives dscRt 10 and dscRtl 30. A name without "~" is
            // ignored, and a later entry of the same type overwrites an earlier one.
            if (!priceTypeList.isNullOrEmpty() && !priceNameList.isNullOrEmpty()) {
                for (i in priceTypeList!!.indices) {
                    if (priceTypeList!![i] == "price") {
                        if (priceNameList!![i].split("~").size > 1) {
                            strPrc = priceNameList!![i].split("~")[0]
                            endPrc = priceNameList!![i].split("~")[1]
                        }
                    }
                    if (priceTypeList!![i] == "discount") {
                        if (priceNameList!![i].split("~").size > 1) {
                            dscRt = priceNameList!![i].split("~")[0]
                            dscRtl = priceNameList!![i].split("~")[1]
                        }
                    }
                }
            }
        } else {
            // With nothing selected, only the only-half value survives into icnSet, and every
            // range is cleared.
            icnSet = discountValue
            fSet = ""
            strPrc = ""
            endPrc = ""
            dscRt = ""
            dscRtl = ""
        }

        // 정렬 상태 값 연동
        when (selectedSortList) {
            "추천순" -> sortSeq = "12"
            "신상품순" -> sortSeq = "2"
            "낮은가격순" -> sortSeq = "3"
            "높은가격순" -> sortSeq = "4"
            "할인율 높은 순" -> sortSeq = "5"
            "리뷰 많은 순" -> sortSeq = "6"
            else -> {
                // Labels map to sort codes as "추천순" 12, "신상품순" 2, "낮은가격순" 3, "높은가격순" 4, "할인율 높은 순"
                // 5 and "리뷰 많은 순" 6. Any other label, including an empty one, falls back to 12.
                sortSeq = "12"
            }
        }

        // Each category entry's type "1", "2" or "3" picks which level its key fills. For example,
        // types 1,3 with keys A,B set category1 A and category3 B. Entries with an empty or
        // unknown type are skipped.
        if (!categoryTypeList.isNullOrEmpty() && !categoryNameList.isNullOrEmpty() && !categoryKeyList.isNullOrEmpty()) {
            for (i in categoryTypeList!!.indices) {
                if (categoryTypeList!![i] != "") {
                    if (categoryTypeList!![i] == "1") {
                        category1 = categoryKeyList!![i]
                    } else if (categoryTypeList!![i] == "2") {
                        category2 = categoryKeyList!![i]
                    } else if (categoryTypeList!![i] == "3") {
                        category3 = categoryKeyList!![i]
                    }
                }
            }
        }

        // openMyPage calls showProgress, so every request, including the menu-path case that sends
        // nothing, shows the progress indicator.
        openMyPage()
        Log.d("QA", "keywordData: $reKeyword")

        val fSetString = fSet


        when {
            // 29924 sends every value as built, including empty strings and the "{}" fSet.
            categoryNo == "29924" && this.categoryNo == "29924" -> {
                mainViewModel.fetchSearchFilterProductList(
                    icnSet,
                    gndCd,
                    sgnCd,
                    interFreeYn,
                    cpnYn,
                    dlvFreeYn,
                    fSetString,
                    brandCd,
                    reKeyword,
                    strPrc,
                    endPrc,
                    dscRt,
                    dscRtl,
                    sortSeq,
                    category1,
                    category2,
                    category3
                )
            }

            categoryNo == "29345" && this.categoryNo == "29345" -> {
                // The limit is sent as the text "0,500".
                val limitData = String.format("%d,%d", 0, 500)

                // Only non-empty values are sent, and the three benefit flags only when they equal
                // "Y". fSet is included whenever it is non-empty, including the "{}" produced when
                // no size, material, colour or golf keys exist.
                val dataMap = mutableMapOf<String, String>().apply {
                    if (icnSet != "") put("icnSet", icnSet)
                    if (gndCd != "") put("gndCd", gndCd)
                    if (sgnCd != "") put("sgnCd", sgnCd)
                    if (interFreeYn == "Y") put("interFreeYn", interFreeYn)
                    if (cpnYn == "Y") put("cpnYn", cpnYn)
                    if (dlvFreeYn == "Y") put("dlvFreeYn", dlvFreeYn)
                    if (fSetString != "") put("fSet", fSetString)
                    if (brandCd != "") put("brandCd", brandCd)
                    if (reKeyword != "") put("reKeyword", reKeyword)
                    if (strPrc != "") put("strPrc", strPrc)
                    if (endPrc != "") put("endPrc", endPrc)
                    if (dscRt != "") put("dscRt", dscRt)
                    if (dscRtl != "") put("dscRtl", dscRtl)
                    if (category1 != "") put("dpCtgrNo1", category1)
                    if (category2 != "") put("dpCtgrNo2", category2)
                    if (category3 != "") put("dpCtgrNo3", category3)
                    put("siteCd", siteCd)
                    put("device", device)
                    put("limit", limitData)
                    put("sortSeq", sortSeq)
                }
                // The map is copied into a LinkedHashMap, which keeps the insertion order written
                // above.
                mainViewModel.fetchSearchTrendFilterProductList(LinkedHashMap(dataMap))
            }

            else -> {
                // For other non-menu tabs, empty benefit flags become "N" and an empty fSet
                // becomes "{}". The call runs inside lifecycleScope.launch and is cancelled if the
                // fragment is destroyed first.
                if (!Constants.menuPaths.contains(tabCode)) {
                    lifecycleScope.launch {
                    mainViewModel.getGnbSearchFilterProductList(
                        icnSet,
                        gndCd,
                        sgnCd,
                        if (interFreeYn.isEmpty()) "N" else interFreeYn,
                        if (cpnYn.isEmpty()) "N" else cpnYn,
                        if (dlvFreeYn.isEmpty()) "N" else dlvFreeYn,
                        if (fSetString.isEmpty()) "{}" else fSetString,
                        brandCd,
                        reKeyword,
                        strPrc,
                        endPrc,
                        dscRt,
                        dscRtl,
                        sortSeq,
                        category1,
                        category2,
                        category3,
                        displayCategoryNo,
                        true
                    )
                    }
                }
            }

        }
    }

    /**
     * Attaches listAdapter with a sticky-header layout manager and hands it the current items.
     * setData calls this for every category except 29924.
     */
    fun setupRecyclerView() {
        val layoutManager = TopSnappedStickyLayoutManager(listAdapter)
        layoutManager.elevateHeaders(true)

        binding.rvList.apply {
            this.layoutManager = layoutManager
            this.adapter = listAdapter
            setHasFixedSize(false)
            setItemViewCacheSize(100)

            // The adapter receives items itself, not a copy, so appendHitList's later additions to
            // items go into the list handed over here.
            listAdapter.setItems(items)

            // HMO_P_005 의 경우 특정 포지션으로 이동
            try {
                if (HalfApplication.getInstance().anchorCornerCd == "HMO_P_005") {
                    if (categoryNo == "29944") {
                        // Records the last row whose view type equals the ordinal of
                        // ViewType.HMO_B_001. setData runs its own scan for view type 33 right
                        // after this, so when both rows exist the final scroll goes to the 33 row.
                        items.forEachIndexed { index, baseModel ->
                            when (baseModel.viewType) {
                                ViewType.HMO_B_001.ordinal -> {
                                    anchorP005Position = index
                                }
                                else -> {

                                }
                            }
                        }
                    }

                    // The pending position is consumed: after one scroll it returns to -1.
                    if (anchorP005Position != -1) {
                        binding.rvList.scrollToPosition(anchorP005Position)
                        anchorP005Position = -1
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                HalfApplication.getInstance().anchorCornerCd = ""
                anchorP005Position = -1
            }


        }
    }

    /**
     * 일정 시간 후 지점에 따라 보여줌
     */
    fun scheduleScrollMove() {
        // The task is not cancelled when the view goes away. The isAdded check, done when it
        // fires, is what keeps it from scrolling a detached fragment.
        try {
            Handler(Looper.getMainLooper()).postDelayed({
                if (isAdded) {
                    scrollToTop()
                }
            }, 500L)
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().log("ListFragment setScrollMove mCategoryNo=$categoryNo")
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * 스크롤 제일 위로 올리기
     */
    fun scrollToTop() {
        try {
            // binding is not available once the view is destroyed. The resulting exception is
            // logged with the category number instead of crashing.
            binding.rvList.scrollToPosition(0)
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().log("ListFragment setScrollTop mCategoryNo=$categoryNo")
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    // Puts an empty entry (the benefit lists get their own entry) at the head of every filter list,
    // replacing the head when the list already has items.
    fun resetFilterLists(selectedCategory: String?) {
        // Every filter list must be non-null, since size!! throws otherwise. The menu-path test
        // comes first, so on a tab outside Constants.menuPaths even category 29345 resets
        // selectFilterData here and returns before the defaultFilterData branch.
        if (!Constants.menuPaths.contains(tabCode)) {
            if (selectFilterData.filterGenderList?.size!! > 0) {
                selectFilterData.filterGenderList?.set(0, SelectFilter())
            } else {
                selectFilterData.filterGenderList?.add(0, SelectFilter())
            }
            if (selectFilterData.filterSeasonList?.size!! > 0) {
                selectFilterData.filterSeasonList?.set(0, SelectFilter())
            } else {
                selectFilterData.filterSeasonList?.add(0, SelectFilter())
            }
            if (selectFilterData.filterBenefitInterList?.size!! > 0) {
                // The three benefit lists get an entry with key "N" and their label rather than a
                // blank SelectFilter. requestList's 29345 map therefore leaves them out, since it
                // sends only "Y".
                selectFilterData.filterBenefitInterList?.set(0, SelectFilter("N", "무이자 할부", "benefit"))
            } else {
                selectFilterData.filterBenefitInterList?.add(0, SelectFilter("N", "무이자 할부", "benefit"))
            }
            if (selectFilterData.filterBenefitCpnList?.size!! > 0) {
                selectFilterData.filterBenefitCpnList?.set(0, SelectFilter("N", "쿠폰할인", "benefit"))
            } else {
                selectFilterData.filterBenefitCpnList?.add(0, SelectFilter("N", "쿠폰할인", "benefit"))
            }
            if (selectFilterData.filterBenefitDlvList?.size!! > 0) {
                selectFilterData.filterBenefitDlvList?.set(0, SelectFilter("N", "무료배송", "benefit"))
            } else {
                selectFilterData.filterBenefitDlvList?.add(0, SelectFilter("N", "무료배송", "benefit"))
            }
            if (selectFilterData.filterDeliveryTypeList?.size!! > 0) {
                selectFilterData.filterDeliveryTypeList?.set(0, SelectFilter())
            } else {
                selectFilterData.filterDeliveryTypeList?.add(0, SelectFilter())
            }
            if (selectFilterData.filterProductTypeList?.size!! > 0) {
                selectFilterData.filterProductTypeList?.set(0, SelectFilter())
            } else {
                selectFilterData.filterProductTypeList?.add(0, SelectFilter())
            }
            if (selectFilterData.filterMaterialList?.size!! > 0) {
                selectFilterData.filterMaterialList?.set(0, SelectFilter())
            } else {
                selectFilterData.filterMaterialList?.add(0, SelectFilter())
            }
            if (selectFilterData.filterColorList?.size!! > 0) {
                selectFilterData.filterColorList?.set(0, SelectFilter())
            } else {
                selectFilterData.filterColorList?.add(0, SelectFilter())
            }
            if (selectFilterData.filterBrandList?.size!! > 0) {
                selectFilterData.filterBrandList?.set(0, SelectFilter())
            } else {
                selectFilterData.filterBrandList?.add(0, SelectFilter())
            }
            if (selectFilterData.filterSizeList?.size!! > 0) {
                selectFilterData.filterSizeList?.set(0, SelectFilter())
            } else {
                selectFilterData.filterSizeList?.add(0, SelectFilter())
            }
            if (selectFilterData.filterSearchList?.size!! > 0) {
                selectFilterData.filterSearchList?.set(0, SelectFilter())
            } else {
                selectFilterData.filterSearchList?.add(0, SelectFilter())
            }
            if (selectFilterData.filterPriceDiscount?.size!! > 0) {
                selectFilterData.filterPriceDiscount?.set(0, SelectFilter())
            } else {
                selectFilterData.filterPriceDiscount?.add(0, SelectFilter())
            }
            if (selectFilterData.filterCategoryList?.size!! > 0) {
                selectFilterData.filterCategoryList?.set(0, SelectFilter())
            } else {
                selectFilterData.filterCategoryList?.add(0, SelectFilter())
            }
            if (selectFilterData.filterGolfCountList?.size!! > 0) {
                selectFilterData.filterGolfCountList?.set(0, SelectFilter())
            } else {
                selectFilterData.filterGolfCountList?.add(0, SelectFilter())
            }
            // Returning here means the category branches below run only for tabs in
            // Constants.menuPaths.
            return
        }
        // Both selectedCategory and categoryNo must equal the same value. A null selectedCategory,
        // or a match on only one side, leaves every list unchanged. Within FILTER_TAB_CODES, this
        // is the only path that resets selectFilterData.
        if (selectedCategory == "29924" && categoryNo == "29924") {
            // Same reset as above, applied to selectFilterData when both sides name 29924.
            if (selectFilterData.filterGenderList?.size!! > 0) {
                selectFilterData.filterGenderList?.set(0, SelectFilter())
            } else {
                selectFilterData.filterGenderList?.add(0, SelectFilter())
            }
            if (selectFilterData.filterSeasonList?.size!! > 0) {
                selectFilterData.filterSeasonList?.set(0, SelectFilter())
            } else {
                selectFilterData.filterSeasonList?.add(0, SelectFilter())
            }
            if (selectFilterData.filterBenefitInterList?.size!! > 0) {
                selectFilterData.filterBenefitInterList?.set(0, SelectFilter("N", "무이자 할부", "benefit"))
            } else {
                selectFilterData.filterBenefitInterList?.add(0, SelectFilter("N", "무이자 할부", "benefit"))
            }
            if (selectFilterData.filterBenefitCpnList?.size!! > 0) {
                selectFilterData.filterBenefitCpnList?.set(0, SelectFilter("N", "쿠폰할인", "benefit"))
            } else {
                selectFilterData.filterBenefitCpnList?.add(0, SelectFilter("N", "쿠폰할인", "benefit"))
            }
            if (selectFilterData.filterBenefitDlvList?.size!! > 0) {
                selectFilterData.filterBenefitDlvList?.set(0, SelectFilter("N", "무료배송", "benefit"))
            } else {
                selectFilterData.filterBenefitDlvList?.add(0, SelectFilter("N", "무료배송", "benefit"))
            }
            if (selectFilterData.filterDeliveryTypeList?.size!! > 0) {
                selectFilterData.filterDeliveryTypeList?.set(0, SelectFilter())
            } else {
                selectFilterData.filterDeliveryTypeList?.add(0, SelectFilter())
            }
            if (selectFilterData.filterProductTypeList?.size!! > 0) {
                selectFilterData.filterProductTypeList?.set(0, SelectFilter())
            } else {
                selectFilterData.filterProductTypeList?.add(0, SelectFilter())
            }
            if (selectFilterData.filterMaterialList?.size!! > 0) {
                selectFilterData.filterMaterialList?.set(0, SelectFilter())
            } else {
                selectFilterData.filterMaterialList?.add(0, SelectFilter())
            }
            if (selectFilterData.filterColorList?.size!! > 0) {
                selectFilterData.filterColorList?.set(0, SelectFilter())
            } else {
                selectFilterData.filterColorList?.add(0, SelectFilter())
            }
            if (selectFilterData.filterBrandList?.size!! > 0) {
                selectFilterData.filterBrandList?.set(0, SelectFilter())
            } else {
                selectFilterData.filterBrandList?.add(0, SelectFilter())
            }
            if (selectFilterData.filterSizeList?.size!! > 0) {
                selectFilterData.filterSizeList?.set(0, SelectFilter())
            } else {
                selectFilterData.filterSizeList?.add(0, SelectFilter())
            }
            if (selectFilterData.filterSearchList?.size!! > 0) {
                selectFilterData.filterSearchList?.set(0, SelectFilter())
            } else {
                selectFilterData.filterSearchList?.add(0, SelectFilter())
            }
            if (selectFilterData.filterPriceDiscount?.size!! > 0) {
                selectFilterData.filterPriceDiscount?.set(0, SelectFilter())
            } else {
                selectFilterData.filterPriceDiscount?.add(0, SelectFilter())
            }
            if (selectFilterData.filterCategoryList?.size!! > 0) {
                selectFilterData.filterCategoryList?.set(0, SelectFilter())
            } else {
                selectFilterData.filterCategoryList?.add(0, SelectFilter())
            }
            if (selectFilterData.filterGolfCountList?.size!! > 0) {
                selectFilterData.filterGolfCountList?.set(0, SelectFilter())
            } else {
                selectFilterData.filterGolfCountList?.add(0, SelectFilter())
            }
        } else if (selectedCategory == "29345" && categoryNo == "29345") {
            // Same reset, applied to defaultFilterData when both sides name 29345.
            val data = defaultFilterData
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

    // 리스트 추가
    fun appendHitList(hitsData: HitsData?, isShowReview: Boolean) {
        // A null hitsData or hit list throws here. Hits are paired into rows of view type 95; for
        // example, five hits give three rows holding 2, 2 and 1. Row indices restart at 0 on every
        // call.
        hitsData?.hitList!!.chunked(2).forEachIndexed { index, item ->
            listAdapter.items.add(
                FilterProductListModel
                    (
                    "cornerTitle",
                    item, index, categoryNo, 95,
                    isShowReview
                )
            )
            // The same rows go into items, so positions in items keep matching the adapter's list.
            items.add(
                FilterProductListModel
                    (
                    "cornerTitle",
                    item, index, categoryNo, 95,
                    isShowReview
                )
            )
        }
        // A full redraw, since rows are only ever added at the end.
        listAdapter.notifyDataSetChanged()
    }

    // 필터 탭/정렬 항목 갱신
    fun refreshTabAndSortItems(
        secondFilterTabList: List<FilterTabDataModel>?,
        secondSortTotal: Int?
    ) {
        // Walks items but replaces adapter rows at the same index, so this relies on both lists
        // having the same order. items itself is not changed.
        for (i in 0 until items.size) {
            if (categoryNo == "29924") {
                if (items[i].viewType == 92) {
                    // Category 29924 takes the tab list passed in, while other non-menu tabs below
                    // keep filterData's list and use only the passed total.
                    listAdapter.replaceItem(
                        FilterTabModel(
                            secondFilterTabList,
                            selectFilterData, 0, "double", 92
                        ), i
                    )
                } else if (items[i].viewType == 93) {
                    listAdapter.replaceItem(
                        FilterSortModel("double", secondSortTotal, 93),
                        i
                    )
                }
            }else if (categoryNo == "29345") {
                // This category takes defaultFilterData as the selected filter, not selectFilterData.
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
                // Tabs in Constants.menuPaths, outside 29924 and 29345, get no replacement.
                if (items[i].viewType == 92) {
                    listAdapter.replaceItem(
                        FilterTabModel(
                            filterData?.filterTabList,
                            selectFilterData, 0, "double", 92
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
     * Copies the rows before the first product row, rebuilds the filter tab (92) and sort (93)
     * rows on the way, then regenerates all product rows from hitsData. The loop stops at the
     * first product row, so any rows after it are dropped. If no product row exists, none are
     * added. items is updated in place only for rows 92 and 93.
     */
    fun rebuildAdapterItems(
        hitsData: HitsData?,
        sortType: String?,
        categoryNo: String?
    ) {

        // newItems becomes the adapter's list, while items keeps the old product rows.
        val newItems = ArrayList<BaseModel>()
        for (i in 0 until items.size) {
            // A filter tab row that matches no branch, such as one on a menu-path tab outside
            // 29924 and 29345, is copied unchanged.
            if (items[i].viewType == 92) {
                if (categoryNo == "29924"
                    && this.categoryNo == "29924") {
                    items[i] = FilterTabModel(
                        filterData?.filterTabList,
                        selectFilterData,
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
                        selectFilterData,
                        0,
                        "double",
                        92
                    )
                }
                // The row is added whether or not it was replaced.
                newItems.add(items[i])

            } else if (items[i].viewType == 93) {
                if (categoryNo == "29924" &&
                    this.categoryNo == "29924"
                ) {
                    // The total comes from the field this.hitsData, not the hitsData parameter.
                    items[i] = FilterSortModel(sortType, this.hitsData?.total?.value, 93)
                } else if (categoryNo == "29345" &&
                    this.categoryNo == "29345"
                ) {
                    // 29345 takes its total from secondaryHits.
                    items[i] = FilterSortModel(sortType, secondaryHits?.total?.value, 93)
                } else if (tabCode !in Constants.menuPaths) {
                    items[i] = FilterSortModel(sortType, this.hitsData?.total?.value, 93)
                }
                newItems.add(items[i])
            }
            else if (items[i].viewType == 95 || items[i].viewType == 96) {
                // isShowReview is copied from the first product row onto every new row. A row that
                // is not a FilterProductListModel gives false.
                if (hitsData?.hitList?.isNotEmpty() == true) {
                    // "double" lays out two products per row as view type 95. Any other sort type
                    // lays out three per row as 96. For example, seven hits give four rows in
                    // double mode and three rows otherwise.
                    if (sortType == "double") {
                        hitsData?.hitList!!.chunked(2).forEachIndexed { index, item ->
                            newItems.add(
                                FilterProductListModel
                                    (
                                    "cornerTitle",
                                    item,
                                    index,
                                    this.categoryNo,
                                    95,
                                    (items[i] as? FilterProductListModel)?.isShowReview ?: false
                                )
                            )
                        }
                    } else {
                        hitsData?.hitList!!.chunked(3).forEachIndexed { index, item ->
                            newItems.add(
                                FilterProductListModel
                                    (
                                    "cornerTitle",
                                    item,
                                    index,
                                    this.categoryNo,
                                    96,
                                    (items[i] as? FilterProductListModel)?.isShowReview ?: false
                                )
                            )
                        }
                    }
                } else {
                    // With no hits a single row with a null product is shown. Its view type
                    // follows the layout mode.
                    newItems.add(
                        FilterProductListModel(
                            "cornerTitle",
                            null,
                            0,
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

        // The adapter gets the new list and is redrawn in full.
        listAdapter.setItems(newItems)
        listAdapter.notifyDataSetChanged()

        try {
            // The delayed scroll applies only to category 29924 and only when the fragment was
            // created with KEY_MOVE_ONLY_HALF_POSITION.
            if (moveOnlyHalfPosition && this.categoryNo == "29924") {
                // Posted 500 ms later on the main looper and not cancelled, so the runnable may
                // run after the view has gone.
                Handler(Looper.getMainLooper()).postDelayed(ListScrollRunnable(this,1), 500)
            }
        } catch (e: Exception) { Log.v("ListFragment moveOnlyHalfPosition Exception", e.toString()) }
    }

    /**
     * Replaces every adapter row of view type 46 with a new RecommendProductListModel holding the
     * given list. The titles come from the first HMO_P_028 corner in templateResponse. With no
     * template or no such corner the texts stay empty, and the row is still replaced.
     */
    fun updateP028Corner(secondSignatureList: List<RecommendHomeItem>?) {
        var cornerTitle: String? = ""
        var dispCornerNm: String? = ""
        var cornerDesc: String? = ""
        val cornerDescList = ArrayList<String>()

        if (templateResponse != null) {
            val cornerCount = templateResponse?.data?.cornerList?.size!!
            for (i in 0 until cornerCount) {
                val corner = templateResponse!!.data?.cornerList?.get(i)
                // break stops at the first HMO_P_028 corner, so later corners of that code are
                // ignored.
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
            // items supplies the indices, and the adapter row at the same index is overwritten.
            // The two lists must therefore keep the same order.
            if (items[i].viewType == 46) {
                val adapter = listAdapter
                HalfApplication.getInstance()

                val recommendProductListModel = RecommendProductListModel(
                    title = cornerTitle,
                    cornerName = dispCornerNm,
                    cornerDesc = cornerDesc,
                    cornerDescList = cornerDescList,
                    priceLe = null,
                    priceGe = null,
                    discountLe = null,
                    discountGe = null,
                    itemList = null,
                    itemAllList = null,
                    itemPosition = 0,
                    categoryNo = null,
                    recommendProductList = secondSignatureList,
                    viewType = 46
                )
                try {
                    // The whole list is redrawn once for each replaced row.
                    adapter.items[i] = recommendProductListModel
                    adapter.notifyDataSetChanged()
                } catch (e: Exception) {
                    Log.v("ListRvAdapter updateData Exception", e.toString())
                }
            }
        }
    }

    override fun onSortSelected(priceText: String, selectedPosition: Int, selectedValue: String) {
        // The sheet hands back its filterKey, the category number it was shown with, first.
        // Positions 0–5 map to sort labels, and any other position falls back to "추천순".
        if (priceText == "29924") {
            // Example: position 2 stores "높은가격순", and requestList maps that label to sortSeq "4".
            SingletonData.defaultSortName = when (selectedPosition) {
                0 -> "추천순"
                1 -> "신상품순"
                2 -> "높은가격순"
                3 -> "낮은가격순"
                4 -> "할인율 높은 순"
                5 -> "리뷰 많은 순"
                else -> "추천순"
            }
            // The filterKey goes into requestList as its categoryNo argument, so the 29924 paths
            // there also need this fragment's categoryNo to be 29924.
            requestList(
                SingletonData.defaultSortName,
                priceText
            )
        }else if (priceText == "29345") {
            // This category stores its label in sortName; the other branches share
            // defaultSortName.
            SingletonData.sortName = when (selectedPosition) {
                0 -> "추천순"
                1 -> "신상품순"
                2 -> "높은가격순"
                3 -> "낮은가격순"
                4 -> "할인율 높은 순"
                5 -> "리뷰 많은 순"
                else -> "추천순"
            }
            requestList(
                SingletonData.sortName,
                priceText
            )
        }
        else if (tabCode !in Constants.menuPaths) {
            // For other categories on tabs outside Constants.menuPaths, the label is stored in
            // defaultSortName and the list is reloaded. On menu-path tabs the selection is
            // ignored.
            SingletonData.defaultSortName = when (selectedPosition) {
                0 -> "추천순"
                1 -> "신상품순"
                2 -> "높은가격순"
                3 -> "낮은가격순"
                4 -> "할인율 높은 순"
                5 -> "리뷰 많은 순"
                else -> "추천순"
            }
            requestList(
                SingletonData.defaultSortName,
                priceText
            )
        }
    }

    // Applies filter selections for the matching category and reloads the list; also handles login, logout and anchor moves.
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getEvent(messageEvent: MessageEvent) {
        // Delivered on the main thread, and only while the fragment is registered between onStart
        // and onStop, so events sent while it is stopped are missed. Each filter type writes the
        // message into index 0 of its list and reloads. Types not listed are ignored.
        Log.d("devtag01", "ListFragment getEvent categoryNo=" + messageEvent.categoryNo + " type=" + messageEvent.type + " name=" + messageEvent.message.name + " key=" + messageEvent.message.key + " tabName=" + tabName)
        // Both the event and this fragment must be on 29924. Another fragment on the bus with a
        // different category ignores the event.
        if (messageEvent.categoryNo == "29924" && categoryNo == "29924") {
            if (messageEvent.type == "clear") {
                // resetFilterLists gets the event's category number. On a non-menu tab it resets
                // selectFilterData whatever that number is.
                resetFilterLists(messageEvent.categoryNo)
                requestList(SingletonData.defaultSortName, messageEvent.categoryNo)
            } else if (messageEvent.type == "gndCd") {
                val filterGenderList = selectFilterData.filterGenderList
                // Index 0 is replaced when the list has entries and added otherwise, so the list
                // always holds one current selection for each filter.
                if (filterGenderList?.size!! > 0) {
                    selectFilterData.filterGenderList?.set(0, messageEvent.message)
                } else {
                    selectFilterData.filterGenderList?.add(0, messageEvent.message)
                }
                requestList(SingletonData.defaultSortName, messageEvent.categoryNo)
            } else if (messageEvent.type == "sgnCd") {
                val filterSeasonList = selectFilterData.filterSeasonList
                if (filterSeasonList?.size!! > 0) {
                    selectFilterData.filterSeasonList?.set(0, messageEvent.message)
                } else {
                    selectFilterData.filterSeasonList?.add(0, messageEvent.message)
                }
                requestList(SingletonData.defaultSortName, messageEvent.categoryNo)
            } else if (messageEvent.type == "benefit") {
                // The message's name and key are comma-joined lists matched by position. The i-th
                // name chooses one of the three escaped benefit names and its list, and the i-th
                // key becomes that entry's key. Names that match none of them are skipped.
                val names = messageEvent.message.name?.split(",")
                val keys = messageEvent.message.key?.split(",")
                for (i in 0 until names!!.size) {
                    if (names[i] == "\ubb34\uc774\uc790 \ud560\ubd80") {
                        if (selectFilterData.filterBenefitInterList?.size!! > 0) {
                            selectFilterData.filterBenefitInterList?.set(0, SelectFilter(keys?.get(i), "\ubb34\uc774\uc790 \ud560\ubd80", "benefit"))
                        } else {
                            selectFilterData.filterBenefitInterList?.add(0, SelectFilter(keys?.get(i), "\ubb34\uc774\uc790 \ud560\ubd80", "benefit"))
                        }
                    } else if (names[i] == "\ucfe0\ud3f0\ud560\uc778") {
                        if (selectFilterData.filterBenefitCpnList?.size!! > 0) {
                            selectFilterData.filterBenefitCpnList?.set(0, SelectFilter(keys?.get(i), "\ucfe0\ud3f0\ud560\uc778", "benefit"))
                        } else {
                            selectFilterData.filterBenefitCpnList?.add(0, SelectFilter(keys?.get(i), "\ucfe0\ud3f0\ud560\uc778", "benefit"))
                        }
                    } else if (names[i] == "\ubb34\ub8cc\ubc30\uc1a1") {
                        if (selectFilterData.filterBenefitDlvList?.size!! > 0) {
                            selectFilterData.filterBenefitDlvList?.set(0, SelectFilter(keys?.get(i), "\ubb34\ub8cc\ubc30\uc1a1", "benefit"))
                        } else {
                            selectFilterData.filterBenefitDlvList?.add(0, SelectFilter(keys?.get(i), "\ubb34\ub8cc\ubc30\uc1a1", "benefit"))
                        }
                    }
                }
                requestList(SingletonData.defaultSortName, messageEvent.categoryNo)
            } else if (messageEvent.type == "delivery") {
                val filterDeliveryTypeList = selectFilterData.filterDeliveryTypeList
                if (filterDeliveryTypeList?.size!! > 0) {
                    selectFilterData.filterDeliveryTypeList?.set(0, messageEvent.message)
                } else {
                    selectFilterData.filterDeliveryTypeList?.add(0, messageEvent.message)
                }
                requestList(SingletonData.defaultSortName, messageEvent.categoryNo)
            } else if (messageEvent.type == "goods") {
                val filterProductTypeList = selectFilterData.filterProductTypeList
                if (filterProductTypeList?.size!! > 0) {
                    selectFilterData.filterProductTypeList?.set(0, messageEvent.message)
                } else {
                    selectFilterData.filterProductTypeList?.add(0, messageEvent.message)
                }
                requestList(SingletonData.defaultSortName, messageEvent.categoryNo)
            } else if (messageEvent.type == "at113") {
                if (selectFilterData.filterMaterialList?.size!! > 0) {
                    selectFilterData.filterMaterialList?.set(0, messageEvent.message)
                } else {
                    selectFilterData.filterMaterialList?.add(0, messageEvent.message)
                }
                requestList(SingletonData.defaultSortName, messageEvent.categoryNo)
            } else if (messageEvent.type == "at114") {
                if (selectFilterData.filterColorList?.size!! > 0) {
                    selectFilterData.filterColorList?.set(0, messageEvent.message)
                } else {
                    selectFilterData.filterColorList?.add(0, messageEvent.message)
                }
                requestList(SingletonData.defaultSortName, messageEvent.categoryNo)
            } else if (messageEvent.type == "brand") {
                if (selectFilterData.filterBrandList?.size!! > 0) {
                    selectFilterData.filterBrandList?.set(0, messageEvent.message)
                } else {
                    selectFilterData.filterBrandList?.add(0, messageEvent.message)
                }
                requestList(SingletonData.defaultSortName, messageEvent.categoryNo)
            } else if (messageEvent.type == "at101" || messageEvent.type == "at102" ||
                messageEvent.type == "at103" || messageEvent.type == "at104" ||
                messageEvent.type == "at105" || messageEvent.type == "at106" ||
                messageEvent.type == "at116" || messageEvent.type == "at117" ||
                messageEvent.type == "at118") {
                // All nine size types write the same slot, so the message must carry every size
                // selection at once. requestList splits its type and key on "@".
                if (selectFilterData.filterSizeList?.size!! > 0) {
                    selectFilterData.filterSizeList?.set(0, messageEvent.message)
                } else {
                    selectFilterData.filterSizeList?.add(0, messageEvent.message)
                }
                requestList(SingletonData.defaultSortName, messageEvent.categoryNo)
            } else if (messageEvent.type == "search") {
                val filterSearchList = selectFilterData.filterSearchList
                if (filterSearchList?.size!! > 0) {
                    selectFilterData.filterSearchList?.set(0, messageEvent.message)
                } else {
                    selectFilterData.filterSearchList?.add(0, messageEvent.message)
                }
                requestList(SingletonData.defaultSortName, messageEvent.categoryNo)
            } else if (messageEvent.type == "price_discount") {
                val filterPriceDiscount = selectFilterData.filterPriceDiscount
                if (filterPriceDiscount?.size!! > 0) {
                    selectFilterData.filterPriceDiscount?.set(0, messageEvent.message)
                } else {
                    selectFilterData.filterPriceDiscount?.add(0, messageEvent.message)
                }
                requestList(SingletonData.defaultSortName, messageEvent.categoryNo)
            } else if (messageEvent.type == "category") {
                val filterCategoryList = selectFilterData.filterCategoryList
                if (filterCategoryList?.size!! > 0) {
                    selectFilterData.filterCategoryList?.set(0, messageEvent.message)
                } else {
                    selectFilterData.filterCategoryList?.add(0, messageEvent.message)
                }
                requestList(SingletonData.defaultSortName, messageEvent.categoryNo)
            } else if (messageEvent.type == "at120") {
                val golfCountList = selectFilterData.filterGolfCountList
                if (golfCountList?.size!! > 0) {
                    selectFilterData.filterGolfCountList?.set(0, messageEvent.message)
                } else {
                    selectFilterData.filterGolfCountList?.add(0, messageEvent.message)
                }
                requestList(SingletonData.defaultSortName, messageEvent.categoryNo)
            }
        } else  if (messageEvent.categoryNo == "29345" && categoryNo == "29345") {
            // This mirrors the 29924 branch but writes into defaultFilterData instead of
            // selectFilterData. It also reloads with SingletonData.sortName instead of
            // getDefaultSortName(). A change to one branch needs checking against the other.
            if (messageEvent.type == "clear") {
                // Reloads use SingletonData.sortName, the label onSortSelected stores for this
                // category.
                resetFilterLists(messageEvent.categoryNo)
                requestList(SingletonData.sortName, messageEvent.categoryNo)
            } else if (messageEvent.type == "gndCd") {
                val filterGenderList = defaultFilterData.filterGenderList
                if (filterGenderList?.size!! > 0) {
                    defaultFilterData.filterGenderList?.set(0, messageEvent.message)
                } else {
                    defaultFilterData.filterGenderList?.add(0, messageEvent.message)
                }
                requestList(SingletonData.sortName, messageEvent.categoryNo)
            } else if (messageEvent.type == "sgnCd") {
                val filterSeasonList = defaultFilterData.filterSeasonList
                if (filterSeasonList?.size!! > 0) {
                    defaultFilterData.filterSeasonList?.set(0, messageEvent.message)
                } else {
                    defaultFilterData.filterSeasonList?.add(0, messageEvent.message)
                }
                requestList(SingletonData.sortName, messageEvent.categoryNo)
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
                requestList(SingletonData.sortName, messageEvent.categoryNo)
            } else if (messageEvent.type == "delivery") {
                val filterDeliveryTypeList = defaultFilterData.filterDeliveryTypeList
                if (filterDeliveryTypeList?.size!! > 0) {
                    defaultFilterData.filterDeliveryTypeList?.set(0, messageEvent.message)
                } else {
                    defaultFilterData.filterDeliveryTypeList?.add(0, messageEvent.message)
                }
                requestList(SingletonData.sortName, messageEvent.categoryNo)
            } else if (messageEvent.type == "goods") {
                val filterProductTypeList = defaultFilterData.filterProductTypeList
                if (filterProductTypeList?.size!! > 0) {
                    defaultFilterData.filterProductTypeList?.set(0, messageEvent.message)
                } else {
                    defaultFilterData.filterProductTypeList?.add(0, messageEvent.message)
                }
                requestList(SingletonData.sortName, messageEvent.categoryNo)
            } else if (messageEvent.type == "at113") {
                if (defaultFilterData.filterMaterialList?.size!! > 0) {
                    defaultFilterData.filterMaterialList?.set(0, messageEvent.message)
                } else {
                    defaultFilterData.filterMaterialList?.add(0, messageEvent.message)
                }
                requestList(SingletonData.sortName, messageEvent.categoryNo)
            } else if (messageEvent.type == "at114") {
                if (defaultFilterData.filterColorList?.size!! > 0) {
                    defaultFilterData.filterColorList?.set(0, messageEvent.message)
                } else {
                    defaultFilterData.filterColorList?.add(0, messageEvent.message)
                }
                requestList(SingletonData.sortName, messageEvent.categoryNo)
            } else if (messageEvent.type == "brand") {
                if (defaultFilterData.filterBrandList?.size!! > 0) {
                    defaultFilterData.filterBrandList?.set(0, messageEvent.message)
                } else {
                    defaultFilterData.filterBrandList?.add(0, messageEvent.message)
                }
                requestList(SingletonData.sortName, messageEvent.categoryNo)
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
                requestList(SingletonData.sortName, messageEvent.categoryNo)
            } else if (messageEvent.type == "search") {
                val filterSearchList = defaultFilterData.filterSearchList
                if (filterSearchList?.size!! > 0) {
                    defaultFilterData.filterSearchList?.set(0, messageEvent.message)
                } else {
                    defaultFilterData.filterSearchList?.add(0, messageEvent.message)
                }
                requestList(SingletonData.sortName, messageEvent.categoryNo)
            } else if (messageEvent.type == "price_discount") {
                val filterPriceDiscount = defaultFilterData.filterPriceDiscount
                if (filterPriceDiscount?.size!! > 0) {
                    defaultFilterData.filterPriceDiscount?.set(0, messageEvent.message)
                } else {
                    defaultFilterData.filterPriceDiscount?.add(0, messageEvent.message)
                }
                requestList(SingletonData.sortName, messageEvent.categoryNo)
            } else if (messageEvent.type == "category") {
                val filterCategoryList = defaultFilterData.filterCategoryList
                if (filterCategoryList?.size!! > 0) {
                    defaultFilterData.filterCategoryList?.set(0, messageEvent.message)
                } else {
                    defaultFilterData.filterCategoryList?.add(0, messageEvent.message)
                }
                requestList(SingletonData.sortName, messageEvent.categoryNo)
            } else if (messageEvent.type == "at120") {
                val golfCountList = defaultFilterData.filterGolfCountList
                if (golfCountList?.size!! > 0) {
                    defaultFilterData.filterGolfCountList?.set(0, messageEvent.message)
                } else {
                    defaultFilterData.filterGolfCountList?.add(0, messageEvent.message)
                }
                requestList(SingletonData.sortName, messageEvent.categoryNo)
            }
        } else if (messageEvent.categoryNo == "main") {
            // Handled by every ListFragment that is started, whatever its category.
            if (messageEvent.type == "login") {
                // User data and state are refreshed only after a login that actually succeeded.
                // The recommendation row and caches below are reset either way.
                if (LocalLoginData.isLoggedIn) {
                    mainViewModel.refreshUserData()
                    mainViewModel.refreshUserState()
                }
                // The recommendation row is rebuilt from the application's current detailList.
                updateP028Corner(HalfApplication.getInstance().detailList.toSafe())
                // Picked items and popular brands are cleared, so lists built before the login do
                // not show the earlier user's picks.
                SingletonData.pickedItems = ArrayList()
                HalfApplication.getInstance().popularBrandList?.clear()
                val itemData: PopularBrandProductData? =
                    HalfApplication.getInstance().findPopularBrand(categoryNo)
                itemData?.popularBrandProductList
            } else if (messageEvent.type == "logout") {
                SingletonData.pickedItems = ArrayList()
                HalfApplication.getInstance().popularBrandList?.clear()
                listAdapter.notifyDataSetChanged()
            }
        } else if (messageEvent.categoryNo == "29944") {
            // The scan runs only on the 29944 page, but a position left pending from an earlier
            // scan would still be scrolled to on any page.
            if(messageEvent.type == "anchor_move") {
                try {
                    if(HalfApplication.getInstance().anchorCornerCd == "HMO_P_005") {
                        if(categoryNo == "29944") {
                            for (i in items.indices) {
                                var model = items[i] as BaseModel

                                Log.d("devtag01", "ListFragment setData, viewType: " + model.viewType)

                                // view type of the HMO_B_001 corner
                                if(model.viewType == 33) {
                                    anchorP005Position = i
                                    Log.d("devtag01", "ListFragment setData, anchorP005Position: " + i + " categoryNo=" + categoryNo)
                                }

                            }
                        }

                        // As in setData, the last view-type-33 row found is the target, and the
                        // position is reset after one scroll.
                        if(anchorP005Position != -1) {
                            binding.rvList.scrollToPosition(anchorP005Position)
                            anchorP005Position = -1
                        }
                    }
                }catch (e : Exception) {
                    e.printStackTrace()
                    HalfApplication.getInstance().anchorCornerCd = ""
                    anchorP005Position = -1
                }

            }
        } else {
            // Other categories act only on their own page and only on tabs outside
            // Constants.menuPaths. The same category number on a menu-path tab is ignored.
            if (!Constants.menuPaths.contains(tabCode) && categoryNo == messageEvent.categoryNo) {
                if (messageEvent.type == "clear") {
                    resetFilterLists(messageEvent.categoryNo)
                    requestList(SingletonData.defaultSortName, messageEvent.categoryNo ?: "")
                } else if (messageEvent.type == "gndCd") {
                    val filterGenderList = selectFilterData.filterGenderList
                    if (filterGenderList?.size!! > 0) {
                        selectFilterData.filterGenderList?.set(0, messageEvent.message)
                    } else {
                        selectFilterData.filterGenderList?.add(0, messageEvent.message)
                    }
                    requestList(SingletonData.defaultSortName, messageEvent.categoryNo ?: "")
                } else if (messageEvent.type == "sgnCd") {
                    val filterSeasonList = selectFilterData.filterSeasonList
                    if (filterSeasonList?.size!! > 0) {
                        selectFilterData.filterSeasonList?.set(0, messageEvent.message)
                    } else {
                        selectFilterData.filterSeasonList?.add(0, messageEvent.message)
                    }
                    requestList(SingletonData.defaultSortName, messageEvent.categoryNo ?: "")
                } else if (messageEvent.type == "benefit") {
                    val names = messageEvent.message.name?.split(",")
                    val keys = messageEvent.message.key?.split(",")
                    for (i in 0 until names!!.size) {
                        if (names[i] == "\ubb34\uc774\uc790 \ud560\ubd80") {
                            if (selectFilterData.filterBenefitInterList?.size!! > 0) {
                                selectFilterData.filterBenefitInterList?.set(0, SelectFilter(keys?.get(i),
                                    "\ubb34\uc774\uc790 \ud560\ubd80", "benefit"))
                            } else {
                                selectFilterData.filterBenefitInterList?.add(0, SelectFilter(keys?.get(i),
                                    "\ubb34\uc774\uc790 \ud560\ubd80", "benefit"))
                            }
                        } else if (names[i] == "\ucfe0\ud3f0\ud560\uc778") {
                            if (selectFilterData.filterBenefitCpnList?.size!! > 0) {
                                selectFilterData.filterBenefitCpnList?.set(0, SelectFilter(keys?.get(i),
                                    "\ucfe0\ud3f0\ud560\uc778", "benefit"))
                            } else {
                                selectFilterData.filterBenefitCpnList?.add(0, SelectFilter(keys?.get(i),
                                    "\ucfe0\ud3f0\ud560\uc778", "benefit"))
                            }
                        } else if (names[i] == "\ubb34\ub8cc\ubc30\uc1a1") {
                            if (selectFilterData.filterBenefitDlvList?.size!! > 0) {
                                selectFilterData.filterBenefitDlvList?.set(0, SelectFilter(keys?.get(i),
                                    "\ubb34\ub8cc\ubc30\uc1a1", "benefit"))
                            } else {
                                selectFilterData.filterBenefitDlvList?.add(0, SelectFilter(keys?.get(i),
                                    "\ubb34\ub8cc\ubc30\uc1a1", "benefit"))
                            }
                        }
                    }
                    requestList(SingletonData.defaultSortName, messageEvent.categoryNo ?: "")
                } else if (messageEvent.type == "delivery") {
                    val filterDeliveryTypeList = selectFilterData.filterDeliveryTypeList
                    if (filterDeliveryTypeList?.size!! > 0) {
                        selectFilterData.filterDeliveryTypeList?.set(0, messageEvent.message)
                    } else {
                        selectFilterData.filterDeliveryTypeList?.add(0, messageEvent.message)
                    }
                    requestList(SingletonData.defaultSortName, messageEvent.categoryNo ?: "")
                } else if (messageEvent.type == "goods") {
                    val filterProductTypeList = selectFilterData.filterProductTypeList
                    if (filterProductTypeList?.size!! > 0) {
                        selectFilterData.filterProductTypeList?.set(0, messageEvent.message)
                    } else {
                        selectFilterData.filterProductTypeList?.add(0, messageEvent.message)
                    }
                    requestList(SingletonData.defaultSortName, messageEvent.categoryNo ?: "")
                } else if (messageEvent.type == "at113") {
                    if (selectFilterData.filterMaterialList?.size!! > 0) {
                        selectFilterData.filterMaterialList?.set(0, messageEvent.message)
                    } else {
                        selectFilterData.filterMaterialList?.add(0, messageEvent.message)
                    }
                    requestList(SingletonData.defaultSortName, messageEvent.categoryNo ?: "")
                } else if (messageEvent.type == "at114") {
                    if (selectFilterData.filterColorList?.size!! > 0) {
                        selectFilterData.filterColorList?.set(0, messageEvent.message)
                    } else {
                        selectFilterData.filterColorList?.add(0, messageEvent.message)
                    }
                    requestList(SingletonData.defaultSortName, messageEvent.categoryNo ?: "")
                } else if (messageEvent.type == "brand") {
                    if (selectFilterData.filterBrandList?.size!! > 0) {
                        selectFilterData.filterBrandList?.set(0, messageEvent.message)
                    } else {
                        selectFilterData.filterBrandList?.add(0, messageEvent.message)
                    }
                    requestList(SingletonData.defaultSortName, messageEvent.categoryNo ?: "")
                } else if (messageEvent.type == "at101" || messageEvent.type == "at102" ||
                    messageEvent.type == "at103" || messageEvent.type == "at104" ||
                    messageEvent.type == "at105" || messageEvent.type == "at106" ||
                    messageEvent.type == "at116" || messageEvent.type == "at117" ||
                    messageEvent.type == "at118") {
                    if (selectFilterData.filterSizeList?.size!! > 0) {
                        selectFilterData.filterSizeList?.set(0, messageEvent.message)
                    } else {
                        selectFilterData.filterSizeList?.add(0, messageEvent.message)
                    }
                    requestList(SingletonData.defaultSortName, messageEvent.categoryNo ?: "")
                } else if (messageEvent.type == "search") {
                    val filterSearchList = selectFilterData.filterSearchList
                    if (filterSearchList?.size!! > 0) {
                        selectFilterData.filterSearchList?.set(0, messageEvent.message)
                    } else {
                        selectFilterData.filterSearchList?.add(0, messageEvent.message)
                    }
                    requestList(SingletonData.defaultSortName, messageEvent.categoryNo ?: "")
                } else if (messageEvent.type == "price_discount") {
                    val filterPriceDiscount = selectFilterData.filterPriceDiscount
                    if (filterPriceDiscount?.size!! > 0) {
                        selectFilterData.filterPriceDiscount?.set(0, messageEvent.message)
                    } else {
                        selectFilterData.filterPriceDiscount?.add(0, messageEvent.message)
                    }
                    requestList(SingletonData.defaultSortName, messageEvent.categoryNo ?: "")
                } else if (messageEvent.type == "category") {
                    val filterCategoryList = selectFilterData.filterCategoryList
                    if (filterCategoryList?.size!! > 0) {
                        selectFilterData.filterCategoryList?.set(0, messageEvent.message)
                    } else {
                        selectFilterData.filterCategoryList?.add(0, messageEvent.message)
                    }
                    requestList(SingletonData.defaultSortName, messageEvent.categoryNo ?: "")
                } else if (messageEvent.type == "at120") {
                    val filterGolfCountList = selectFilterData.filterGolfCountList
                    if (filterGolfCountList?.size!! > 0) {
                        selectFilterData.filterGolfCountList?.set(0, messageEvent.message)
                    } else {
                        selectFilterData.filterGolfCountList?.add(0, messageEvent.message)
                    }
                    requestList(SingletonData.defaultSortName, messageEvent.categoryNo ?: "")
                } else if (messageEvent.type == "onlyHalf") {
                    // This event can only switch only-half off. Nothing in this handler sets it to
                    // true.
                    selectFilterData.isOnlyHalf = false
                    requestList(SingletonData.defaultSortName, messageEvent.categoryNo ?: "")
                }
            }
        }
    }

    // Puts a "전체" section in front of the list: products taken per category,
    // with banner data and ad items placed at fixed positions.
    fun prependBannerItems(newList: ArrayList<ProductsDTO>) {
        // Does nothing unless KEY_B028_USE_ALL_BTN is on, the same flag that makes setData fill
        // the "전체" entries this method reads.
        if (!dataStoreViewModel.getBoolean("KEY_B028_USE_ALL_BTN")) {
            return
        }
        // "전체" becomes the first tab. groupNames now has one more entry at its front than setData
        // left paired with categoryFilters.
        groupNames.add(0, "전체")
        // Category names must match the comma-split text exactly, since spaces are not trimmed. A
        // null b028TotalDetail sends every category to the second group.
        val b040Items = b028TotalDetail?.textCont?.split(",") ?: emptyList()
        val b028Group = newList.filter { it.categoryName?.isNotEmpty() == true && b040Items.contains(it.categoryName) }
            .groupBy { it.categoryName }
        // Products of the categories named in b028TotalDetail form the first section, in the order
        // groupBy first meets each category. The per-category count comes from contentPairs'
        // textCont3, then from a type-05 banner textCont3, else 0; categories found in neither get
        // 4. For example, textCont3 "6" with nine products takes six.
        val b028FilteredList = b028Group.flatMap { (key, v) ->
            val payloadCount = if (contentPairs.find { it.first == key } != null ||
                bannerGroups.find { group -> group.first == key && group.second.any { it.contsTypCd == "05" && it.textCont3.isNotEmpty() } } != null
            ) {
                // A textCont3 that is not a number falls through to the banner lookup and finally
                // to 0, so that category contributes nothing.
                contentPairs.find { it.first == key }?.second?.textCont3?.toIntOrNull()
                    ?: bannerGroups.find { group -> group.first == key && group.second.any { it.contsTypCd == "05" && it.textCont3.isNotEmpty() } }
                        ?.second?.find { it.contsTypCd == "05" && it.textCont3.isNotNullOrEmpty() }?.textCont3?.toIntOrNull()
                    ?: 0
            } else {
                4
            }
            v.take(payloadCount)
        }.toList()

        // Every other named category forms the second section. Here only contentPairs can set the
        // count; a missing pair gives 4, and a non-numeric textCont3 gives 0.
        val b033Group = newList.filter { it.categoryName?.isNotEmpty() == true && !b040Items.contains(it.categoryName) }
            .groupBy { it.categoryName }

        val b033FilteredList = b033Group.flatMap { (key, v) ->
            val payloadCount = if (contentPairs.find { it.first == key } != null) {
                contentPairs.find { it.first == key }?.second?.textCont3?.toIntOrNull() ?: 0
            } else {
                4
            }
            v.take(payloadCount)
        }.toList()


        // The first section always comes before the second, whatever order newList had.
        val rawList = b028FilteredList + b033FilteredList
        // Counts products from 1, not list positions, so inserted ad rows do not shift the count.
        var oldPosition = 1
        // The number of ad rows inserted so far. The 20 and 30 checks subtract it, so each later
        // ad moves one product earlier.
        var advInsert = 0

        val newFilteredList = ArrayList<ProductsDTO>()
        rawList.forEach { old ->
            val new = old.copy()
            // Each product is copied before it is changed, so the caller's originals are not
            // modified.
            val position = oldPosition++

            if(position == 4) {  //광고삽입
                // The fourth product gets the "전체" image details as bannerData, up to four, when
                // any exist.
                if (imagePairs.isNotEmpty()) {
                    val adInfo = imagePairs.filter { it.first == "전체" }.flatMap { it.second }.take(4)
                    if (adInfo.isNotEmpty()) {
                        new.bannerData = adInfo
                        new.categoryName = "전체"
                    }
                }
            }

            else if(position == 10 || position == 20 - advInsert || position == 30 - advInsert){

                // At counts 10, 20−advInsert and 30−advInsert, an ad row with the next "전체"
                // categoryFilters detail goes in before the product. With all three present the
                // checks hit counts 10, 19 and 28, and the index works out as (10+0)/10−1=0,
                // (19+1)/10−1=1 and (28+2)/10−1=2.
                if (categoryFilters.isNotEmpty()) {
                    val filterAdInfo = categoryFilters.filter { it.first == "전체" }.flatMap { it.second }.getOrNull((position + advInsert) / 10 - 1)
                    if (filterAdInfo != null) {
                        // Only an ad that was found is counted. A missing detail leaves the later
                        // positions unchanged.
                        advInsert += 1

                        val adProduct = ProductsDTO(categoryName = "전체", detailList = filterAdInfo)
                        newFilteredList.add(adProduct)
                    }

                }



            }
            else {
                // All other products lose their copied banners, while products at the ad positions
                // keep theirs.
                new.bannerData = emptyList()
            }
            // Every product is relabelled "전체", so the section forms one tab however many
            // categories fed it.
            new.categoryName = "전체"
            newFilteredList.add(new)
        }

        // More than 30 entries, ads included, are cut to the first 30. Shorter lists lose their
        // last entry when odd, so rows of two stay full; for example, 17 entries become 16.
        if (newFilteredList.size > 30) {
            val list = newFilteredList.take(30).toMutableList()
            newFilteredList.clear()
            newFilteredList.addAll(list)
        } else {
            if (newFilteredList.size % 2 != 0) {
                newFilteredList.removeAt(newFilteredList.lastIndex)
            }
        }

        // The section goes in front of the caller's list, which is changed in place.
        newList.addAll(0, newFilteredList)
    }

    /**
     * Appends the B028 block to the adapter: a title row (20), a tab row (21), then B028Model rows
     * of two products. It also builds the horizontal category tab bar in rvTab. An empty list
     * leaves everything unchanged, groupNames included.
     */
    fun addListData(list: ArrayList<ProductsDTO>) {
        if (list.isEmpty()) {
            return
        }
        // Products are ordered by their category's position in groupNames. sortedBy is stable, so
        // each category keeps its input order, and categories not in groupNames go last.
        val groupOrder = groupNames.withIndex().associate { it.value to it.index }
        val sortedProductList = list.sortedBy { groupOrder[it.categoryName] ?: Int.MAX_VALUE }

        // groupNames is rebuilt from the sorted products, keeping only categories with two or
        // more. A null category name is grouped under "null".
        groupNames.clear()
        val categoryCountMap = sortedProductList.groupBy { it.categoryName ?: "null" }
        categoryCountMap.forEach { (category, products) ->
            if (products.size >= 2) groupNames.add(category)
        }
        // One model per row of two, as HolderB028 shows them; each category's count is even, so a
        // row never mixes categories. For example, 6 products give models of 2, 2 and 2.
        val data = sortedProductList.chunked(2).map {
            // b028Title is lateinit and throws here unless setData has handled an HMO_B_028
            // corner.
            B028Model(it, b028Code, b028Name, b028Title)
        }
        listAdapter.apply {
            // Each insertion goes at size−1, so the adapter's last row stays last. For example,
            // [A,B,Z] becomes [A,B,title,tabs,rows…,Z].
            items.add(
                items.size - 1, ProductsDTO(title = b028Name, viewType = 20)
            )
            items.add(
                items.size - 1, ProductsDTO(tabList = groupNames, viewType = 21)
            )
            items.addAll(items.size - 1, data)
            notifyDataSetChanged()
        }
        binding.rvTab.apply {
            // The tab adapter is created afresh on each call, replacing any earlier one.
            tabAdapter = BasicListAdapter(ItemFilterBinding::inflate, { item, _ ->
                // Each tab shows its category name; a click scrolls to that category's products.
                tvText.text = item
                tvText.isSelected = item == selectedTab
                // CategoryTabLambda receives this fragment and the tab's label.
                root.setOnClickListener { CategoryTabLambda(this@ListFragment, item).invoke(it) }
            })
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = tabAdapter
            // Removes the decoration from an earlier call, so spacing does not stack. When there
            // is none, removeItemDecorationAt throws, and runCatching absorbs it.
            runCatching { removeItemDecorationAt(0) }
            addItemDecoration(EmptyItemDecoration(dpToPx(8f)))
            tabAdapter.submitList(groupNames)
            // items is resynchronised with a copy of the adapter's list, so the index-based update
            // helpers line up again.
            items = ArrayList(listAdapter.items)
        }
    }

    /**
     * More than 30 rows are cut to 30, which is even. With the flag set, fewer than two rows
     * remove the group's tab and return an empty list. Otherwise an odd count drops the last row.
     * For example, 31 gives 30, 7 gives 6, and 1 without the flag gives empty.
     */
    fun <T> trimProductList(
        rowItemList: ArrayList<T>,
        groupName: String?,
        removeTabWhenLessThan3: Boolean
    ): ArrayList<T> {
        var result = rowItemList
        logD("buildB028Data start $groupName result size: ${result.size}")

        if (result.size > 30) {
            result = ArrayList(result.take(30))
        } else if (removeTabWhenLessThan3 && result.size < 2) {
            groupName?.let { groupNames.remove(it) }
            logD("buildB028Data $groupName removeTabWhenLessThan3 result size: ${result.size}")
            result = arrayListOf()
        } else if (result.size % 2 != 0) {
            // This branch removes from the list that was passed in, while the over-30 branch
            // returns a new list.
            result.remove(result.last())
            logD("buildB028Data $groupName sult.size % 2 != 0 result size: ${result.size}")
        } else {
            logD("buildB028Data $groupName else result size: ${result.size}")
        }

        return result
    }

    /**
     * Copies source into dest in order and numbers the products from 1. The fourth product can get
     * the group's images, and ad rows of md details go in before products 10, 20−n and 30−n, where
     * n counts the ads already added. For example, 25 products with three md details get ads
     * before products 10 and 19; 28 is never reached, so dest ends with 27 entries.
     */
    fun fillProductList(
        source: List<ProductsDTO>,      // 원본 상품 목록
        tabName: String,               // 그룹 이름 (banner, md rec 쿼리용)
        dest: ArrayList<in ProductsDTO>,           // 결과 저장 리스트
        getMdDetailList: (String) -> List<DetailList>,
        applyLayoutRule: Boolean  // true이면 bannerData를 비움
    ) {

        var rowCount = 1
        var addedDetailCount = 0
        val rowItems: List<ProductsDTO> = source

        rowItems.forEach { item ->
            if (applyLayoutRule) item.bannerData = emptyList()
            // The row count includes only products, not inserted ads, matching prependBannerItems.
            when (rowCount) {
                4 -> {
                    // The images come from imagePairs through getItemsForKey, but the check is on
                    // bannerGroups. A group with images but no banners therefore gets none.
                    if (bannerGroups.isNotEmpty()) {
                        logD("getBannerList(tabName): $tabName, ${getItemsForKey(tabName)}")
                        item.bannerData = getItemsForKey(tabName)
                    }
                }

                // The branch order means the fourth product never gets an ad, and an ad position
                // never gets row-4 images.
                10, 20 - addedDetailCount, 30 - addedDetailCount -> {

                    val mdItems = getMdDetailList(tabName)
                    // The md detail index is (rowCount+n)/10−1. For example, the 19th product with
                    // one ad already added uses index 1, and a missing index adds no ad and leaves
                    // n unchanged.
                    mdItems.getOrNull((rowCount + addedDetailCount) / 10 - 1)?.let {

                        dest.add(
                            ProductsDTO(
                                categoryName = tabName,
                                detailList = it
                            )
                        )

                        addedDetailCount++
                    }
                }

            }
            // The product is always added after any ad, so an ad row sits directly before it.
            dest += item
            rowCount++
        }
    }


    /**
     * Builds one section per entry of groupNames, in order, from the matching categoryFilters
     * entry. categoryFilters must have an entry at every index of groupNames, since the two are
     * paired by position.
     */
    fun buildProductList(): ArrayList<ProductsDTO> {
        val result = arrayListOf<ProductsDTO>()

        groupNames.forEachIndexed { index, tabName ->

            val filteredResult = arrayListOf<ProductsDTO>()
            val list = if (index >= groupNames.size) {
                emptyList()
            } else {
                // Only type-01 details become products. The type-05 details kept by setData are
                // dropped here.
                val source = categoryFilters[index].second.filter {
                    it.contsTypCd == "01"
                }.map { it.toProductsDTO(tabName) }

                // applyLayoutRule is false, so the products keep whatever bannerData toProductsDTO
                // gave them, apart from the fourth product's images.
                fillProductList(
                    source = ArrayList(source),
                    tabName = tabName,
                    dest = filteredResult,
                    getMdDetailList = ::getMdDetailList,
                    applyLayoutRule = false
                )

                // The tab is never removed here, but an odd-sized section still loses its last
                // entry.
                trimProductList(
                    filteredResult,
                    tabName,
                    removeTabWhenLessThan3 = false
                )

            }

            // Sections follow groupNames order, with no separator between them.
            result.addAll(list)
        }

        return ArrayList(result)
    }


    override fun onDestroy() {
        super.onDestroy()

        Log.d("cks4451", "ListFragment onDestroy_ tabName: $tabName")
        // Filter state kept in SingletonData is reset whenever any ListFragment is destroyed.
        SingletonData.resetFilters()
        // requireActivity throws once the fragment is detached, so the activity-scoped clear runs
        // only while it is still added.
        if (isAdded) {
            SingletonData.clearByActivity(requireActivity())
        }
    }

    override fun onPause() {
        super.onPause()
        Log.d("cks4451", "ListFragment onPause_ tabName: $tabName")
    }

    override fun onResume() {
        super.onResume()

        //FirebaseAnalytics
        try {
            // Runs only when the application's referrer differs from what this fragment last sent
            // and the app is not partner-only.
            if ((lastN != HalfApplication.instance.referrerName || lastO != HalfApplication.instance.referrerCode) && !HalfApplication.instance.isPartnerOnly) {

                // Shifts the referrer: the previous name becomes the code and this tab's code
                // becomes the name. For example, name "home" with code "x" on tab "T" becomes code
                // "home" and name "T".
                HalfApplication.instance.referrerCode = HalfApplication.instance.referrerName
                HalfApplication.instance.referrerName = tabCode

                // Recording the new values means a plain resume of the same tab sends nothing,
                // while returning after another tab changed them sends a new page view.
                lastN = HalfApplication.instance.referrerName
                lastO = HalfApplication.instance.referrerCode

                Utils.sendPageViewEvent(
                    requireActivity(),
                    dataStoreViewModel,
                    activityMainViewModel,
                    HalfApplication.instance.referrerCode,
                    HalfApplication.instance.referrerName
                )

            }
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().log("ListFragment FirebaseAnalytics Exception dsCode=home")
            FirebaseCrashlytics.getInstance().recordException(e)
        }


        try {
            // Logs a screen view under this tab's name. A null or empty partner id is reported as
            // "h_hybrid_m".
            val bundle = Bundle()
            bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, tabName)
            bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "ListFragment")

            val partnerId = HalfApplication.instance.mnmSet
            bundle.putString(
                "partner_id",
                if (partnerId == null || partnerId == "") "h_hybrid_m" else partnerId
            )
            bundle.putString("platform_type", "Mobile_Android")
            // Firebase 스크린 뷰
            firebaseAnalytics?.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().log("ListFragment - OnResume tabName=$tabName")
            FirebaseCrashlytics.getInstance().recordException(e)
        }

        // P028 카테고리 최신 화면 갱신
        try {
            // Tells the shared view model which category is now showing. Failures are recorded
            // without stopping onResume.
            activityMainViewModel.setIsRecentProduct(categoryNo)
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().log("ListFragment onResume setScrollPosition")
            FirebaseCrashlytics.getInstance().recordException(e)

        }


        val bestDealList = getRecentProductList()

        // The user-data state counts as changed when SingletonData.isSortChanged disagrees with
        // whether user data is stored.
        val isSortChanged = SingletonData.isSortChanged
        val isDataStoreUserData = Utils.hasUserData(dataStoreViewModel)
        var isDataStoreUserDataChanged = false

        if (isSortChanged != isDataStoreUserData) {
            isDataStoreUserDataChanged = true
        }

        // Recommendations are refreshed when the recent-product list differs from the one last
        // used, when the grid flag is set, or when the user-data state changed.
        if (!(activityMainViewModel.bestDealList == bestDealList
                    && !SingletonData.isGridView && !isDataStoreUserDataChanged)
        ) {
            // The grid flag is consumed here. If it was the only reason to refresh, nothing is
            // requested, since the loop below needs a changed list or a changed user.
            SingletonData.isGridView = false

            try {
                // A request is sent for each row whose view type equals the ordinal of
                // ViewType.HMO_B_001. With no such row, nothing is requested.
                for (index in items.indices) {
                    if (items[index].viewType == ViewType.HMO_B_001.ordinal) {
                        // The application's recommendation caches are cleared before each new
                        // request, so old results do not mix with the new ones.
                        if (isDataStoreUserDataChanged) {

                            HalfApplication.instance.detailList = null
                            HalfApplication.instance.emptyItems = emptyList()
                            HalfApplication.instance.productMap.clear()
                            activityMainViewModel.requestRecommendProducts(
                                if (SingletonData.isSortChanged) {
                                    // When the user-data state changed, the member number is sent
                                    // only if isSortChanged is true; otherwise the request goes
                                    // out without one.
                                    Utils.getUserData(dataStoreViewModel).memNo.toSafe()
                                } else {
                                    ""
                                },
                                bestDealList
                            )
                        } else {
                            // With the user unchanged, a request is sent only when the
                            // recent-product list actually differs.
                            if (activityMainViewModel.bestDealList != bestDealList) {
                                HalfApplication.instance.detailList = null
                                HalfApplication.instance.emptyItems = emptyList()
                                HalfApplication.instance.productMap.clear()

                                activityMainViewModel.requestRecommendProducts(
                                    Utils.getUserData(dataStoreViewModel).memNo.toSafe(),
                                    bestDealList
                                )

                            }
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                FirebaseCrashlytics.getInstance().log("ListFragment updateP028 Exception")
                FirebaseCrashlytics.getInstance().recordException(e)
            }

        } else {
            logD("not refresh")
        }
    }


    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The key joins categoryNo and bannerTitle. onViewCreated rebuilds it after reading the
        // same arguments, so both must be unchanged for the restore to find it.
        val key = "ListFragment_${categoryNo}_$bannerTitle"

        templateResponse?.let {
            val json = Gson().toJson(it)
            // JSON longer than 200 characters is kept out of the bundle. putBundleString stores
            // "pref:" plus the JSON under the key, and the bundle holds only "pref:" plus the key.
            // Shorter JSON goes into the bundle directly.
            if (json.length > 200) {
                val prefKey = "pref:$json"
                putBundleString(key, prefKey)
                outState.putString(key, "pref:$key")
            } else {
                outState.putString(key, json)
            }
        }
    }

    override fun onStart() {
        super.onStart()

        // Registering in onStart and unregistering in onStop keeps the two calls paired. The bus
        // throws if a subscriber registers twice.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        Log.d("cks4451", "ListFragment onStop_ tabName: $tabName")
        EventBus.getDefault().unregister(this)
    }

    /**
     * Reads the arguments, builds listAdapter, and restores the saved template or requests a new
     * one. It also wires pull-to-refresh and the scroll listeners, then resets the filter lists.
     * Without arguments listAdapter is never created, and later use of it throws.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
        customDialog = CustomDialog(requireActivity())
        // Observers registered here fire only once the view lifecycle is at least STARTED, which
        // is after this method returns, so listAdapter and lnbMetaCategories assigned further down are
        // already set when the callbacks run.
        observeViewModel()

        if (arguments != null) {
            // Missing arguments become empty strings, which match none of the special category
            // numbers.
            categoryNo = requireArguments().getString("KEY_CATEGORY") ?: ""
            bannerTitle = requireArguments().getString("KEY_TEMPLATE") ?: ""
            tabName = requireArguments().getString("KEY_TAB_NAME") ?: ""
            tabCode = requireArguments().getString("KEY_DS_CODE") ?: ""
            // getBoolean returns false when the argument is absent.
            moveOnlyHalfPosition =
                requireArguments().getBoolean("KEY_MOVE_ONLY_HALF_POSITION")
            // gson string -> list<subCategory> 변환
            val metaCategoryJson = requireArguments().getString("KEY_META_CATEGORY")
                ?: getBundleString("KEY_META_CATEGORY").removePrefix("pref:")
            // A "pref:" value means newInstance put the JSON in preferences. getBundleString then
            // returns "pref:" plus the JSON, and the prefix is removed. Every newInstance with a
            // long payload writes the same preference key, so the value read is the last one
            // written. A missing argument goes straight to that preference.
            val metaCategorySource =
                if (metaCategoryJson.startsWith("pref:")) getBundleString("KEY_META_CATEGORY").removePrefix("pref:")
                else metaCategoryJson
            // A parse failure is logged to Crashlytics and yields null, so lnbMetaCategories falls back to an
            // empty list.
            val gsonCategory = runCatching {
                Gson().fromJson<LnbMetaCategoryData>(
                    metaCategorySource,
                    object : TypeToken<LnbMetaCategoryData>() {}.type
                )
            }.onFailure { e ->
                FirebaseCrashlytics.getInstance().log("Bundle.getData() Gson().fromJson error. key is KEY_META_CATEGORY")
                FirebaseCrashlytics.getInstance().recordException(e)
            }.getOrNull()
            lnbMetaCategories = gsonCategory?.metaList ?: arrayListOf()


            // The adapter receives both view models, the category, the tab name and code, and the
            // analytics instance. The WeakReference below lets it reach this fragment without
            // keeping it alive.
            listAdapter =
                ListRvAdapter(mainViewModel, dataStoreViewModel, categoryNo, tabName, firebaseAnalytics,tabCode)
            listAdapter.listFragment = WeakReference(this@ListFragment)

            if (savedInstanceState != null) { // savedInstanceState에 저장한 templateData
                // Restore trace: the bundle holds "pref:" plus the key, which starts with "pref:",
                // so the JSON is read back from preferences by key and its prefix stripped. A
                // bundle with the raw JSON uses it directly.
                val savedInstanceStateKey = "ListFragment_${categoryNo}_$bannerTitle"
                val savedTemplateJson = savedInstanceState.getString(savedInstanceStateKey)
                    ?: getBundleString(savedInstanceStateKey).removePrefix("pref:")
                val savedTemplateSource =
                    if (savedTemplateJson.startsWith("pref:")) getBundleString(savedInstanceStateKey).removePrefix("pref:")
                    else savedTemplateJson
                templateResponse =
                    runCatching {
                        Gson().fromJson<TemplateResponse>(
                            savedTemplateSource,
                            object : TypeToken<TemplateResponse?>() {}.type
                        )
                    }.onFailure { e ->
                        FirebaseCrashlytics.getInstance()
                            .log("Bundle.getData() Gson().fromJson error. key is $savedInstanceStateKey")
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }.getOrNull()
                // A template that restores is rendered at once without a network call. A failed
                // parse falls back to requestTemplate, whose result arrives through the
                // templateResponse observer.
                if (templateResponse != null) {
                    setData()
                } else {
                    mainViewModel.requestTemplate(categoryNo, bannerTitle)
                }
            } else { // savedInstanceState가 없으면 새로운 리스트 재호출
                mainViewModel.requestTemplate(categoryNo, bannerTitle)
            }
        }
        // The not-null assertion on binding throws at once if the view is not available.
        val fragmentListBinding = binding!!
        // 스와이프 새로고침 레이아웃
        val swipeRefresh = fragmentListBinding.swipeRefresh
        // Posted so that it runs after layout, switching off any refresh indicator left showing.
        swipeRefresh.post {
            if (isAdded) swipeRefresh.isRefreshing = false
        }
        swipeRefresh.isEnabled = true
        // TokenAndRefreshHandler receives this fragment and handles the pull-to-refresh gesture.
        swipeRefresh.setOnRefreshListener(TokenAndRefreshHandler(this))
        // 스크롤 아래로 왔는지 위로 왔는지 확인용
        fragmentListBinding.rvList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Pull-to-refresh is enabled only when the list cannot scroll further up, meaning
                // its top is showing. Once the user scrolls down, the gesture is disabled again.
                fragmentListBinding.swipeRefresh.isEnabled = !recyclerView.canScrollVertically(-1)
            }
        })
        // Category tab bar, paging and the saved scroll position follow the list.
        fragmentListBinding.rvList.addOnScrollListener(ListFragmentScrollListener(this, fragmentListBinding))

        // Gives every filter list an entry at index 0 before any event or request reads it. On a
        // menu-path tab only categories 29924 and 29345 reach their own reset branch.
        if (categoryNo == "29924" || categoryNo == "29345" || !Constants.menuPaths.contains(tabCode)) {
            resetFilterLists(categoryNo)
        }
    }

    private fun getTemplateItemsForKey(key: String): List<String> {
        val itemsForKey: List<Pair<String, List<String>>> =
            templateImagePairs.filter { it.first == key }
        return itemsForKey.flatMap { it.second }.take(4)

    }

    /**
     * Returns up to ten product ids, as strings, from the first ten stored recent products.
     */
    fun getRecentProductList(): ArrayList<String> {
        val json = dataStoreViewModel.getString("key_recent_product_list")
        // Gson parses each object entry into a map, which JSONArray wraps as a JSONObject. Entries
        // stored as JSON strings are parsed below instead.
        val type: Type = object : TypeToken<List<Any>>() {}.type
        val list: List<Any> = if (!json.isNullOrEmpty()) {
            Gson().fromJson<List<Any>>(json, type)!!
        } else {
            emptyList()
        }
        val array = JSONArray(list)
        // 저장된 항목(JSONObject 또는 JSON 문자열)에서 productID 추출
        val productIds = (0 until array.length()).map { index ->
            val item = array.get(index)
            // An entry that is neither an object nor a string yields null, and later 0.
            val jsonObject = when (item) {
                is JSONObject -> item
                is String -> JSONObject(item)
                else -> null
            }
            // getInt throws JSONException when an object lacks productID, so one bad entry fails
            // the whole call.
            jsonObject?.getInt("productID")
        }
        // Missing ids are replaced by 0, and the filter keeps only entries not equal to "0". For
        // example, two stored products with ids 12 and 34 give ["12","34"].
        return listOf(
            (productIds.getOrNull(0) ?: 0).toSafeString(),
            (productIds.getOrNull(1) ?: 0).toSafeString(),
            (productIds.getOrNull(2) ?: 0).toSafeString(),
            (productIds.getOrNull(3) ?: 0).toSafeString(),
            (productIds.getOrNull(4) ?: 0).toSafeString(),
            (productIds.getOrNull(5) ?: 0).toSafeString(),
            (productIds.getOrNull(6) ?: 0).toSafeString(),
            (productIds.getOrNull(7) ?: 0).toSafeString(),
            (productIds.getOrNull(8) ?: 0).toSafeString(),
            (productIds.getOrNull(9) ?: 0).toSafeString()
        ).filterTo(ArrayList()) { it != "0" }
    }

    /**
     * Builds filterData from search aggregations once. It runs only while filterData is null and
     * aggregations is non-null, so later calls change nothing. Tabs are added in a fixed order:
     * only-half, category, gender, colour, brand, size, origin, benefit, price, feature, shipping,
     * delivery time, main option and added option. The reset tab always comes last.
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
            // filterData is never cleared in the code here, so new aggregations do not rebuild the
            // tabs.
            if (filterData == null) {



                // Each size attribute with buckets adds its filter to sizeFilterList and a
                // SizeFilter of unselected buckets to sizeBucketList, in the order AT101 to AT106,
                // then AT116 to AT118. Attributes that are null or have no buckets are skipped.
                if (aggregations.aT101 != null) {
                    if (!aggregations.aT101!!.buckets.isNullOrEmpty()) {
                        val sizeBucketItemList: MutableList<SizeBuckets> = mutableListOf()

                        sizeFilterList.add(aggregations.aT101!!)

                        aggregations.aT101?.buckets?.forEach {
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
                                aggregations.aT101?.name, sizeBucketItemList, false
                            )
                        )
                    }
                }

                if (aggregations.aT102 != null) {
                    if (!aggregations.aT102!!.buckets.isNullOrEmpty()) {
                        val sizeBucketItemList: MutableList<SizeBuckets> = mutableListOf()

                        sizeFilterList.add(aggregations.aT102!!)

                        aggregations.aT102?.buckets?.forEach {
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
                                aggregations.aT102?.name, sizeBucketItemList, false
                            )
                        )
                    }
                }

                if (aggregations.aT103 != null) {
                    if (!aggregations.aT103!!.buckets.isNullOrEmpty()) {
                        val sizeBucketItemList: MutableList<SizeBuckets> = mutableListOf()

                        sizeFilterList.add(aggregations.aT103!!)

                        aggregations.aT103?.buckets?.forEach {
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
                                aggregations.aT103?.name, sizeBucketItemList, false
                            )
                        )
                    }
                }

                if (aggregations.aT104 != null) {
                    if (!aggregations.aT104!!.buckets.isNullOrEmpty()) {
                        val sizeBucketItemList: MutableList<SizeBuckets> = mutableListOf()

                        sizeFilterList.add(aggregations.aT104!!)

                        aggregations.aT104?.buckets?.forEach {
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
                                aggregations.aT104?.name, sizeBucketItemList, false
                            )
                        )
                    }
                }

                if (aggregations.aT105 != null) {
                    if (!aggregations.aT105!!.buckets.isNullOrEmpty()) {
                        val sizeBucketItemList: MutableList<SizeBuckets> = mutableListOf()

                        sizeFilterList.add(aggregations.aT105!!)

                        aggregations.aT105?.buckets?.forEach {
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
                                aggregations.aT105?.name, sizeBucketItemList, false
                            )
                        )
                    }
                }

                if (aggregations.aT106 != null) {
                    if (!aggregations.aT106!!.buckets.isNullOrEmpty()) {
                        val sizeBucketItemList: MutableList<SizeBuckets> = mutableListOf()

                        sizeFilterList.add(aggregations.aT106!!)

                        aggregations.aT106?.buckets?.forEach {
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
                                aggregations.aT106?.name, sizeBucketItemList, false
                            )
                        )
                    }
                }

                if (aggregations.aT116 != null) {
                    if (!aggregations.aT116!!.buckets.isNullOrEmpty()) {
                        val sizeBucketItemList: MutableList<SizeBuckets> = mutableListOf()

                        sizeFilterList.add(aggregations.aT116!!)

                        aggregations.aT116?.buckets?.forEach {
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
                                aggregations.aT116?.name, sizeBucketItemList, false
                            )
                        )
                    }
                }

                if (aggregations.aT117 != null) {
                    if (!aggregations.aT117!!.buckets.isNullOrEmpty()) {
                        val sizeBucketItemList: MutableList<SizeBuckets> = mutableListOf()

                        sizeFilterList.add(aggregations.aT117!!)

                        aggregations.aT117?.buckets?.forEach {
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
                                aggregations.aT117?.name, sizeBucketItemList, false
                            )
                        )
                    }
                }

                if (aggregations.aT118 != null) {
                    if (!aggregations.aT118!!.buckets.isNullOrEmpty()) {
                        val sizeBucketItemList: MutableList<SizeBuckets> = mutableListOf()

                        sizeFilterList.add(aggregations.aT118!!)

                        aggregations.aT118?.buckets?.forEach {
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
                                aggregations.aT118?.name, sizeBucketItemList, false
                            )
                        )
                    }
                }

                // The only-half tab needs both the caller's flag and an "온리하프" entry among the
                // aggregated goods.
                if (hasOndliGoods) {
                    if (aggregations.icnNm?.goods?.any { it == "온리하프" } == true) {
                        val filterTabDataModel =
                            FilterTabDataModel(getString(R.string.filter_only_half), false)
                        filterTabDataModelList.add(filterTabDataModel)
                    }
                }

                //무이자할부여부
                if (aggregations.interFreeYn != null) {
                    // A benefit entry is added whenever the aggregation exists, even if its bucket
                    // list is null.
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
                    // Only first-level category buckets are used. With none, no category tab is
                    // shown and the list stays empty.
                    if (aggregations.ctgr!!.ctgr1 != null) {
                        if (!aggregations.ctgr!!.ctgr1!!.buckets.isNullOrEmpty()) {
                            val filterTabDataModel =
                                FilterTabDataModel(getString(R.string.category), false)
                            filterTabDataModelList.add(filterTabDataModel)

                            categoryItemList = aggregations.ctgr!!.ctgr1!!.buckets!!.toMutableList()
                        }
                    }
                }

                //gender
                if (aggregations.gndCd != null) {
                    if (!aggregations.gndCd!!.buckets.isNullOrEmpty()) {
                        val filterTabDataModel =
                            FilterTabDataModel(getString(R.string.filter_gender), false)
                        filterTabDataModelList.add(filterTabDataModel)

                        gndCdItemList = aggregations.gndCd!!.buckets?.toMutableList()
                    }
                }


                //color
                if (aggregations.aT114 != null) {
                    if (!aggregations.aT114!!.buckets.isNullOrEmpty()) {
                        val filterTabDataModel =
                            FilterTabDataModel(getString(R.string.filter_color), false)
                        filterTabDataModelList.add(filterTabDataModel)

                        // The AT114 colour buckets are stored in sizeItemList, which FilterData
                        // receives as its fourth argument.
                        sizeItemList = aggregations.aT114!!.buckets?.toMutableList()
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

                // One size tab covers every size attribute that had buckets.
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
                    // The benefit tab comes after size and origin, although its entries were
                    // collected earlier.
                    val filterTabDataModel =
                        FilterTabDataModel(getString(R.string.filter_benefit), false)
                    filterTabDataModelList.add(filterTabDataModel)
                }

                //price
                if (aggregations.price != null || aggregations.rate != null) {
                    // Either a price or a rate aggregation is enough. The model then keeps both,
                    // and one of them may be null.
                    val filterTabDataModel =
                        FilterTabDataModel(getString(R.string.filter_product_price), false)
                    filterTabDataModelList.add(filterTabDataModel)

                    priceDiscountModel = PriceDiscountModel(aggregations.price, aggregations.rate)
                }



                //제품특징
                if (aggregations.aT113 != null) {
                    if (!aggregations.aT113!!.buckets.isNullOrEmpty()) {
                        val filterTabDataModel =
                            FilterTabDataModel(getString(R.string.feature), false)
                        filterTabDataModelList.add(filterTabDataModel)

                        featureList = aggregations.aT113!!.buckets?.toMutableList()
                    }
                }


                //배송정보
                if (aggregations.icnNm != null) {
                    if (!aggregations.icnNm!!.goods.isNullOrEmpty()) {

                        // Goods labels other than "무료배송" and "온리하프" become shipping options. Tabs
                        // in Constants.menuPaths, outside category 29924, collect none, so they
                        // get no shipping tab.
                        if (categoryNo == "29924") {
                            aggregations.icnNm!!.goods?.forEach {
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

                        if (goodsItemList.size > 0) {
                            val filterTabDataModel =
                                FilterTabDataModel(getString(R.string.shipping_info), false)
                            filterTabDataModelList.add(filterTabDataModel)

                        } else {
                            goodsItemList.clear()
                        }

                    }
                }


                // Delivery-time options come from a separate list of the same icnNm aggregation.
                if (aggregations.icnNm != null) {
                    if (!aggregations.icnNm!!.delvery.isNullOrEmpty()) {
                        val filterTabDataModel =
                            FilterTabDataModel(getString(R.string.filter_delivery_time), false)
                        filterTabDataModelList.add(filterTabDataModel)

                        dlvyItemList = aggregations.icnNm!!.delvery?.toMutableList()
                    }
                }

                //옵션구성정보 (옵션1)

                if (aggregations.aT119 != null) {
                    if (!aggregations.aT119!!.buckets.isNullOrEmpty()) {
                        val filterTabDataModel =
                            FilterTabDataModel(getString(R.string.filter_main_product), false)
                        filterTabDataModelList.add(filterTabDataModel)

                        mainOptionItemList = aggregations.aT119!!.buckets?.toMutableList()
                    }
                }

                //옵션구성정보 (옵션2)

                if (aggregations.aT120 != null) {
                    if (!aggregations.aT120!!.buckets.isNullOrEmpty()) {
                        val filterTabDataModel =
                            FilterTabDataModel(getString(R.string.filter_added_product), false)
                        filterTabDataModelList.add(filterTabDataModel)

                        extraOptionItemList = aggregations.aT120!!.buckets?.toMutableList()
                    }
                }

                //초기화

                val filterTabDataModel =
                    FilterTabDataModel(requireContext().getString(R.string.filter_reset), false)
                // The reset tab is added on every build, even when no other tab qualifies.
                filterTabDataModelList.add(filterTabDataModel)

                // Argument order matters: the FilterData constructor takes these positionally, and
                // the colour buckets go in the fourth slot.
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

    /**
     * Ids 21 and 22 are not used here; setAdapterClickListener uses them for tab clicks.
     */
    private fun observeViewModel() {
        // Tied to the view lifecycle, so the observers end when the view is destroyed and are not
        // registered twice after it is recreated.
        // Each result goes to ListFragmentResponseHandler under its callback id.
        mainViewModel.bestProductsByCategoryResult.observe(viewLifecycleOwner) { ListFragmentResponseHandler(this, 0).invoke(it) }
        mainViewModel.deleteBrandResult.observe(viewLifecycleOwner) { ListFragmentResponseHandler(this, 1).invoke(it) }
        mainViewModel.favoriteBrandListResult.observe(viewLifecycleOwner) { ListFragmentResponseHandler(this, 2).invoke(it) }
        mainViewModel.favoriteProductListResult.observe(viewLifecycleOwner) { ListFragmentResponseHandler(this, 3).invoke(it) }
        mainViewModel.searchFilterProductResult.observe(viewLifecycleOwner) { ListFragmentResponseHandler(this, 4).invoke(it) }
        mainViewModel.searchTrendFilterProductListResponse.observe(viewLifecycleOwner) { ListFragmentResponseHandler(this, 5).invoke(it) }
        mainViewModel.wishesResult.observe(viewLifecycleOwner) { ListFragmentResponseHandler(this, 6).invoke(it) }
        mainViewModel.localDBPageViewLiveData.observe(viewLifecycleOwner) { ListFragmentResponseHandler(this, 7).invoke(it) }
        mainViewModel.localDBClickEventLiveData.observe(viewLifecycleOwner) { ListFragmentResponseHandler(this, 8).invoke(it) }
        mainViewModel.popularBrandProductResult.observe(viewLifecycleOwner) { ListFragmentResponseHandler(this, 9).invoke(it) }
        mainViewModel.bestCategoryResult.observe(viewLifecycleOwner) { ListFragmentResponseHandler(this, 10).invoke(it) }
        mainViewModel.brandSearchFilterProductListResponse.observe(viewLifecycleOwner) { ListFragmentResponseHandler(this, 11).invoke(it) }
        mainViewModel.gnbSearchFilterProductListResult.observe(viewLifecycleOwner) { ListFragmentResponseHandler(this, 12).invoke(it) }
        mainViewModel.p018LowStockProductListLiveData.observe(viewLifecycleOwner) { ListFragmentResponseHandler(this, 13).invoke(it) }
        mainViewModel.lowStockProductListResult.observe(viewLifecycleOwner) { ListFragmentResponseHandler(this, 14).invoke(it) }
        mainViewModel.productListResult.observe(viewLifecycleOwner) { ListFragmentResponseHandler(this, 15).invoke(it) }
        // Emits a pair of the latest recommend-MD and similar-item values. combineLiveData decides
        // when the pair is emitted.
        combineLiveData(mainViewModel.recommendMdProductResult, mainViewModel.similarItemResult) { seed, home -> Pair(seed, home) }
            .observe(viewLifecycleOwner) { ListFragmentResponseHandler(this, 16).invoke(it) }
        mainViewModel.bestBasketProductResult.observe(viewLifecycleOwner) { ListFragmentResponseHandler(this, 17).invoke(it) }
        mainViewModel.similarProductResponse.observe(viewLifecycleOwner) { ListFragmentResponseHandler(this, 18).invoke(it) }
        mainViewModel.bestTrendFashionBrandResult.observe(viewLifecycleOwner) { ListFragmentResponseHandler(this, 19).invoke(it) }
        // The loading flag goes through the same handler under id 20.
        mainViewModel.isLoading.observe(viewLifecycleOwner) { ListFragmentResponseHandler(this, 20).invoke(it) }
        mainViewModel.recommendHomeResult.observe(viewLifecycleOwner) { ListFragmentResponseHandler(this, 23).invoke(it) }
        mainViewModel.templateResponse.observe(viewLifecycleOwner) { ListFragmentResponseHandler(this, 24).invoke(it) }
        mainViewModel.bestOnlyHalfBrandResult.observe(viewLifecycleOwner) { ListFragmentResponseHandler(this, 25).invoke(it) }
        mainViewModel.brandProductResult.observe(viewLifecycleOwner) { ListFragmentResponseHandler(this, 26).invoke(it) }
        mainViewModel.bestOutletDealProductResult.observe(viewLifecycleOwner) { ListFragmentResponseHandler(this, 27).invoke(it) }
        mainViewModel.eventPlanListResult.observe(viewLifecycleOwner) { ListFragmentResponseHandler(this, 28).invoke(it) }
        mainViewModel.favoriteBrandResult.observe(viewLifecycleOwner) { ListFragmentResponseHandler(this, 29).invoke(it) }
    }

    /**
     * Dismisses the progress indicator that openMyPage shows.
     */
    fun openLoginPage() {
        HalfApplication.getInstance().dismissProgress(requireActivity())
    }

    /**
     * requestList calls this before every search.
     */
    fun openMyPage() {
        HalfApplication.getInstance().showProgress(requireActivity())
    }

    // Drops the groups whose details contain an entry of content type "05".
    fun removeHiddenTabs() {
        // Example: with categoryFilters [("A",[01,05]),("B",[01])], "A" is removed from groupNames
        // and "B" stays. categoryFilters itself is left unchanged.
        groupNames.removeAll(
            categoryFilters
                .filter { pair -> pair.second.any { it.contsTypCd == "05" } }
                .map { it.first }
        )
    }

    fun selectTab(index: Int) {
        // An index outside the tab list, or the tab already selected, returns without redrawing.
        val selectedLabel =
            tabAdapter.currentList.getOrNull(index).takeIf { it != selectedTab } ?: return
        // All tabs are redrawn so the old highlight clears and the new one appears.
        selectedTab = selectedLabel
        tabAdapter.notifyDataSetChanged()
    }

    private fun setAdapterClickListener() {
        // Each listener is the fragment's own handler class for that click.
        listAdapter.apply {
            onMoreClickListener = MoreClickAdapter(this@ListFragment)
            onBrandLikeClickListener = BrandLikeClickAdapter(this@ListFragment)
            onProductLikeClickListener = ProductLikeClickListener(this@ListFragment)
            onMetaClickListener = MetaClickListener(this@ListFragment)
            onP042MetaClickListener = P042MetaClickListener(this@ListFragment)
            onEventPlanTabClickListener = EventPlanTabClickListener(this@ListFragment)
            onP050TabClickListener = P050TabClickListener(this@ListFragment)
            onFilterTabClickListener = FilterTabClickListener(this@ListFragment)
            onFilterListSortClickListener = FilterListSortClickAdapter(this@ListFragment)
            onSortClickListener = SortClickAdapter(this@ListFragment)
            onCopyrightLogoutClickListener = CopyrightLogoutClickAdapter(this@ListFragment)
            // The B028 tab row scrolls to its section (21); the P061 tab row reloads its category (22).
            onB028TabClick = ListFragmentResponseHandler(this@ListFragment, 21)
        }

        // This is the same handler class as the observers, with callback id 22.
        listAdapter.onP061TabClick = ListFragmentResponseHandler(this@ListFragment, 22)
    }

    companion object {
        /**
         * Builds the fragment's arguments. The meta-category JSON is stored directly when it is
         * 200 characters or shorter. Otherwise it goes to preferences, and the argument holds only
         * a reference, which onViewCreated follows.
         */
        fun newInstance(
            categoryNo: String,
            templateNo: String,
            tabName: String,
            dsCode: String?,
            selectedMetaCategoryData: LnbMetaCategoryData?,
            moveOnlyHalfPosition: Boolean
        ): ListFragment {
            val fragment = ListFragment()
            val args = Bundle()
            args.putString("KEY_CATEGORY", categoryNo)
            args.putString("KEY_TEMPLATE", templateNo)
            args.putString("KEY_TAB_NAME", tabName)
            args.putString("KEY_DS_CODE", dsCode)
            selectedMetaCategoryData?.let {
                val jsonString = Gson().toJson(it)

                // Long payloads are kept in preferences; the bundle only holds a reference to them.
                if (jsonString.length > 200) {
                    val prefKey = "KEY_META_CATEGORY"
                    // The preference value carries the "pref:" prefix, and onViewCreated removes
                    // it after reading. All instances share this one preference key, so a later
                    // newInstance overwrites it.
                    putBundleString(prefKey, "pref:$jsonString")
                    // The argument itself starts with "pref:", which tells onViewCreated to read
                    // the preference instead.
                    args.putString("KEY_META_CATEGORY", "pref:KEY_META_CATEGORY")
                } else {
                    args.putString("KEY_META_CATEGORY", jsonString)
                }
            }
            // Read back in onViewCreated into moveOnlyHalfPosition.
            args.putBoolean("KEY_MOVE_ONLY_HALF_POSITION", moveOnlyHalfPosition)
            // True when dsCode is not one of Constants.menuPaths, including when dsCode is null.
            args.putBoolean("KEY_IS_PLP_SHOW", !Constants.menuPaths.contains(dsCode))
            fragment.arguments = args
            return fragment
        }
    }
}
