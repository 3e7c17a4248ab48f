package com.alnedex.halfclub.ui.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.alnedex.halfclub.data.model.DetailList
import com.alnedex.halfclub.data.model.HeaderTitleModel
import com.alnedex.halfclub.data.model.LnbMetaCategory
import com.alnedex.halfclub.data.model.LnbMetaCategoryData
import com.alnedex.halfclub.data.model.ResponseApi
import com.alnedex.halfclub.data.model.SelectFilterData
import com.alnedex.halfclub.data.model.TemplateResponse
import com.alnedex.halfclub.databinding.FragmentListBinding
import com.alnedex.halfclub.ui.view.adapter.ListRvAdapter
import com.alnedex.halfclub.ui.view.dialog.CustomDialog
import com.alnedex.halfclub.ui.view.dialog.SortBottomDialogFragment
import com.alnedex.halfclub.util.Constants
import com.alnedex.halfclub.util.combineLiveData
import com.alnedex.halfclub.util.getBundleString
import com.alnedex.halfclub.viewmodel.DataStoreViewModel
import com.alnedex.halfclub.viewmodel.MainViewModel
import com.ixderex.common.ext.toSafeString
import dagger.hilt.android.AndroidEntryPoint
import java.lang.ref.WeakReference
import java.lang.reflect.Type
import org.json.JSONArray
import org.json.JSONObject

@AndroidEntryPoint
class ListFragment : AppBackBindingFragment<FragmentListBinding>(),
    SortBottomDialogFragment.OnSortListener {

    /**
     * Both view models are scoped to the parent fragment, so state is shared with the parent and
     * with sibling list fragments.
     */
    private val mainViewModel by viewModels<MainViewModel>({ requireParentFragment() })
    private val dataStoreViewModel by viewModels<DataStoreViewModel>({ requireParentFragment() })

    private lateinit var listAdapter: ListRvAdapter
    private val imagePairs = ArrayList<Pair<String, List<String>>>()
    private var categoryNo = ""                // 전시 카테고리 번호
    private var bannerTitle = ""               // 선택된 배너 텍스트
    private var tabName = ""
    private var tabCode = ""                     // 선택된 탭도 텍스트
    private var selectedPosition: Int = 0      // 정렬 탭 포지션
    private var filterData2: SelectFilterData? = null
    private var templateResponse: TemplateResponse? = null
    private var headerTitle: HeaderTitleModel? = null
    private var detailList: DetailList? = null
    private var moveOnlyHalfPosition = false
    private var isSortApplied = false
    private var firebaseAnalytics: FirebaseAnalytics? = null
    private var items2: List<LnbMetaCategory> = emptyList()
    private lateinit var dialog: CustomDialog

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
        dialog = CustomDialog(requireActivity())
        // Observers registered here fire only once the view lifecycle is at least STARTED, which
        // is after this method returns, so listAdapter and items2 assigned further down are
        // already set when the callbacks run.
        mainViewModel.sharedItemState.observe(viewLifecycleOwner) { responseApi ->
            when (responseApi) {
                is ResponseApi.Success -> {
                    getSharedItemList()
                }

                else -> {}
            }
        }
        mainViewModel.filterResponse.observe(viewLifecycleOwner) { responseApi ->
            when (responseApi) {
                is ResponseApi.Success -> {
                    // Only the last SelectFilterData in the result is used; the flags are checked
                    // in this order, the first equal to 1 picks the label, and none set gives
                    // "추천순".
                    responseApi.result.filter { it is SelectFilterData }.map {
                        (it as SelectFilterData).filterInfo
                    }.lastOrNull()?.let { filterInfo2 ->
                        this@ListFragment.isSortApplied = true
                        (binding!!.tvSortType).text =
                            if (filterInfo2.priceDescendingFlag == 1) "낮은가격순"
                            else if (filterInfo2.priceAscendingFlag == 1) "높은가격순"
                            else if (filterInfo2.reviewFlag == 1) "리뷰 많은순"
                            else if (filterInfo2.newFlag == 1) "최근 등록순"
                            else "추천순"
                    }
                }

                is ResponseApi.Error -> {
                    // An error clears the filter so it is no longer pushed into the adapter by
                    // later image or banner responses.
                    filterData2 = null
                }

                else -> {}
            }
        }

        mainViewModel.templateImageResponse.observe(viewLifecycleOwner) { responseApi ->
            when (responseApi) {
                is ResponseApi.Success -> {
                    val imagesWithUsageType: List<List<DetailList>> =
                        responseApi.result.map { it.imagesWithUsageType }
                    val list = mutableListOf<String>()
                    imagesWithUsageType.flatten().forEach { detailList ->
                        list.add(detailList.imageURL)
                    }
                    addItems(list)
                }

                else -> {}
            }
        }

        mainViewModel.templateListResponse.observe(viewLifecycleOwner) { responseApi ->
            when (responseApi) {
                is ResponseApi.Success -> {
                    // Templates are ordered by their numeric sort value; a null sort value sorts
                    // first.
                    val sorted = responseApi.result.sortedBy { it.sort?.toInt() }
                    imagePairs.clear()
                    // Digits are stripped from template names so numbered variants group together,
                    // e.g. "listbanner1" and "listbanner2" both become "listbanner" for
                    // getItemsForKey.
                    imagePairs.addAll(sorted.map { template ->
                        Pair(
                            template.template.replace(Regex("\\d+"), ""),
                            template.imagesWithUsageType.map { detail -> detail.imageURL })
                    })
                    // Nonzero selectedPosition means a sort is applied, so template banners are
                    // not appended again.
                    if (selectedPosition != 0) {
                        // 정렬된 목록 상태일때는 재호출 하지 않는다
                    } else {
                        // The list banner is added only for the "/mv" tab and for tabs listed in
                        // Constants.menuPaths.
                        if (tabCode == "/mv" || Constants.menuPaths.contains(tabCode)) {
                            addItems(getItemsForKey("listbanner"))
                        }
                    }
                }

                else -> {}
            }
        }

        mainViewModel.templateResponse.observe(viewLifecycleOwner) { responseApi ->
            when (responseApi) {
                is ResponseApi.Success -> {
                    templateResponse = responseApi.result
                    setData()
                }

                else -> {}
            }
        }

        combineLiveData(
            mainViewModel.allProductList,
            mainViewModel.recentProductList,
            { allProduct, recentProduct -> Pair(allProduct, recentProduct) }).observe(viewLifecycleOwner) {
            // Recent items are skipped while sorted, and only menu-path tabs show them; allProduct
            // is not used here.
            if (selectedPosition != 0) {
                // 정렬된 목록 상태일때는 재호출 하지 않는다
            } else {
                if (Constants.menuPaths.contains(tabCode)) {
                    // Null entries and duplicates are dropped before the recent items are added.
                    addRecentItem(((it.second ?: emptyList()).filterNotNull().distinct()))
                }
            }
        }

        // Border rule shared by every product-list observer below: the count must be above 3 and
        // count - 4 must divide by 10, so 4, 14 and 24 items add a border and 10 or 13 do not.
        mainViewModel.recommendProductList.observe(viewLifecycleOwner) { itemList485 ->
            // 추천 상품 API 응답 데이터 변경
            if (itemList485.count() > 3 && (itemList485.count() - 4) % 10 == 0) {
                // 맨 마지막 한줄 빼고 나머지 아이템의 갯수가 10으로 나눠 떨어져야한다
                // 상품 갯수가 10개 이하일 때는 보더 넣어주지 않는다
                listAdapter.addBorder()
            }
        }
        mainViewModel.recommendItemList.observe(viewLifecycleOwner) { items484 ->
            // 추천 상품 API 응답 데이터 변경
            if (items484.count() > 3 && (items484.count() - 4) % 10 == 0) {
                // 맨 마지막 한줄 빼고 나머지 아이템의 갯수가 10으로 나눠 떨어져야한다
                // 상품 갯수가 10개 이하일 때는 보더 넣어주지 않는다
                listAdapter.addBorder()
            }
        }

        mainViewModel.recommendGoodsList.observe(viewLifecycleOwner) { itemList486 ->
            // 추천 상품 API 응답 데이터 변경
            if (itemList486.count() > 3 && (itemList486.count() - 4) % 10 == 0) {
                // 맨 마지막 한줄 빼고 나머지 아이템의 갯수가 10으로 나눠 떨어져야한다
                // 상품 갯수가 10개 이하일 때는 보더 넣어주지 않는다

                listAdapter.addBorder()
            }
        }

        mainViewModel.moreProductList.observe(viewLifecycleOwner) { itemList ->
            // 맨 마지막 한줄 빼고 나머지 아이템의 갯수가 10으로 나눠 떨어질 때 보더 추가
            if (itemList.count() > 3 && (itemList.count() - 4) % 10 == 0) {
                listAdapter.addBorder()
            }
        }

        mainViewModel.extraProductList.observe(viewLifecycleOwner) { itemList ->
            if (itemList.count() > 3 && (itemList.count() - 4) % 10 == 0) {
                listAdapter.addBorder()
            }
        }

        mainViewModel.additionalProductList.observe(viewLifecycleOwner) { itemList ->
            if (itemList.count() > 3 && (itemList.count() - 4) % 10 == 0) {
                listAdapter.addBorder()
            }
        }

        mainViewModel.otherProductList.observe(viewLifecycleOwner) { itemList ->
            if (itemList.count() > 3 && (itemList.count() - 4) % 10 == 0) {
                listAdapter.addBorder()
            }
        }

        mainViewModel.subProductList.observe(viewLifecycleOwner) { itemList ->
            if (itemList.count() > 3 && (itemList.count() - 4) % 10 == 0) {
                listAdapter.addBorder()
            }
        }

        mainViewModel.suggestProductList.observe(viewLifecycleOwner) { itemList80 ->
            // 추천 상품 API 응답 데이터 변경
            if (itemList80.count()  > 3 && (itemList80.count()  - 4) % 10 == 0) {
                // 맨 마지막 한줄 빼고 나머지 아이템의 갯수가 10으로 나눠 떨어져야한다
                // 상품 갯수가 10개 이하일 때는 보더 넣어주지 않는다
                listAdapter.addBorder()
            }
        }

        mainViewModel.howAboutProductList.observe(viewLifecycleOwner) { itemList70 ->
            // 이 상품 어때요? API 응답 데이터 변경
            if (itemList70.count()  > 3 && (itemList70.count()  - 4) % 10 == 0) {
                // 맨 마지막 한줄 빼고 나머지 아이템의 갯수가 10으로 나눠 떨어져야한다
                // 상품 갯수가 10개 이하일 때는 보더 넣어주지 않는다
                listAdapter.addBorder()
            }
        }

        mainViewModel.howAboutItemList.observe(viewLifecycleOwner) { itemList60 ->
            // 이 상품 어때요? API 응답 데이터 변경
            if (itemList60.count()  > 3 && (itemList60.count()  - 4) % 10 == 0) {
                // 맨 마지막 한줄 빼고 나머지 아이템의 갯수가 10으로 나눠 떨어져야한다
                // 상품 갯수가 10개 이하일 때는 보더 넣어주지 않는다
                listAdapter.addBorder()
            }
        }
        mainViewModel.newHalfPriceProductList.observe(viewLifecycleOwner) { itemList40 ->
            // 신규 상품 하프특가 API 응답 데이터 변경

            if (itemList40.count()  > 3 && (itemList40.count()  - 4) % 10 == 0) {
                // 맨 마지막 한줄 빼고 나머지 아이템의 갯수가 10으로 나눠 떨어져야한다
                // 상품 갯수가 10개 이하일 때는 보더 넣어주지 않는다
                listAdapter.addBorder()
            }
        }

        mainViewModel.greenableProductList.observe(viewLifecycleOwner) { itemList30 ->
            // 그린에이블 API 응답 데이터 변경

            if (itemList30.count()  > 3 && (itemList30.count()  - 4) % 10 == 0) {
                // 맨 마지막 한줄 빼고 나머지 아이템의 갯수가 10으로 나눠 떨어져야한다
                // 상품 갯수가 10개 이하일 때는 보더 넣어주지 않는다
                listAdapter.addBorder()
            }
        }

        mainViewModel.categoryBrandList.observe(viewLifecycleOwner) { allProductsResponse ->
            // 카테고리에 속한브랜드 API 응답 데이터 변경

            if (allProductsResponse.count()  > 3 && (allProductsResponse.count()  - 4) % 10 == 0) {
                // 맨 마지막 한줄 빼고 나머지 아이템의 갯수가 10으로 나눠 떨어져야한다
                // 상품 갯수가 10개 이하일 때는 보더 넣어주지 않는다
                listAdapter.addBorder()
            }
        }

        mainViewModel.categoryProductList.observe(viewLifecycleOwner) { allProductsResponse ->
            // 카테고리에 속한 상품 API 응답 데이터 변경

            if (allProductsResponse.count()  > 3 && (allProductsResponse.count()  - 4) % 10 == 0) {
                // 맨 마지막 한줄 빼고 나머지 아이템의 갯수가 10으로 나눠 떨어져야한다
                // 상품 갯수가 10개 이하일 때는 보더 넣어주지 않는다
                listAdapter.addBorder()
            }
        }
        mainViewModel.categoryItemList.observe(viewLifecycleOwner) { allProductsResponse ->
            // 카테고리에 속한 상품 API 응답 데이터 변경

            if (allProductsResponse.count()  > 3 && (allProductsResponse.count()  - 4) % 10 == 0) {
                // 맨 마지막 한줄 빼고 나머지 아이템의 갯수가 10으로 나눠 떨어져야한다
                // 상품 갯수가 10개 이하일 때는 보더 넣어주지 않는다
                listAdapter.addBorder()
            }
        }

        mainViewModel.cartImageList.observe(viewLifecycleOwner) { cartImageListResponse ->
            // 카테고리에 속한브랜드 cartImage 리스트 API 응답 데이터 변경
            if (selectedPosition != 0) {
                // 정렬된 목록 상태일때는 재호출 하지 않는다
            } else {
                // A null result adds an empty list rather than skipping the call.
                addItems(cartImageListResponse.result ?: emptyList())
            }
        }

        mainViewModel.greenableImageResponse.observe(viewLifecycleOwner) { responseApi ->
            // 그린에이블 API
            when (responseApi) {
                is ResponseApi.Success -> {
                    addItems(responseApi.result.map { it.imageURL })
                    filterData2?.let { it1 -> listAdapter.filterData = it1 }
                }

                else -> {}
            }
        }

        // Banner responses are ignored unless this fragment is the "/brd" tab; an error still adds
        // an empty item.
        mainViewModel.brandBannerResponse.observe(viewLifecycleOwner) { responseApi ->
            if (tabCode == "/brd") {
                // 브랜드탭
                when (responseApi) {
                    is ResponseApi.Success -> {
                        // 배너 API response
                        listAdapter.addItem(responseApi.result ?: emptyList())
                        // This runs even when bannerTitle is empty, because a String is never null
                        // here.
                        bannerTitle.let {
                            listAdapter.addItem(
                                makeBannerButtons(
                                    bannerTitle,
                                    items2
                                )
                            )//bannerTitle 버튼 리스트 가공 처리
                        }
                        filterData2?.let { it1 -> listAdapter.filterData = it1 }
                    }

                    is ResponseApi.Error -> {
                        listAdapter.addItem(emptyList())
                    }

                    else -> {}
                }
            }
        }
        // listAdapter, the tab fields and the first template request are all set only when
        // arguments exist.
        if (arguments != null) {
            categoryNo = requireArguments().getString("KEY_CATEGORY") ?: ""
            bannerTitle = requireArguments().getString("KEY_TEMPLATE") ?: ""
            tabName = requireArguments().getString("KEY_TAB_NAME") ?: ""
            tabCode = requireArguments().getString("KEY_DS_CODE") ?: ""
            moveOnlyHalfPosition =
                requireArguments().getBoolean("KEY_MOVE_ONLY_HALF_POSITION")
            // gson string -> list<subCategory> 변환
            val metaCategoryJson = requireArguments().getString("KEY_META_CATEGORY")
                ?: getBundleString("KEY_META_CATEGORY").removePrefix("pref:")
            // A value starting with "pref:" is treated as a redirection, and the content is read
            // through getBundleString for the same key instead of from the arguments.
            val metaCategorySource =
                if (metaCategoryJson.startsWith("pref:")) getBundleString("KEY_META_CATEGORY").removePrefix("pref:")
                else metaCategoryJson
            // A parse failure is logged to Crashlytics and yields null, so items2 falls back to an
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
            items2 = gsonCategory?.metaList ?: arrayListOf()


            listAdapter =
                ListRvAdapter(mainViewModel, dataStoreViewModel, categoryNo, tabName, firebaseAnalytics,tabCode)
            // The adapter gets a weak reference so it does not keep this fragment alive.
            listAdapter.listFragment = WeakReference(this@ListFragment)

            if (savedInstanceState != null) { // savedInstanceState에 저장한 templateData
                // This key must match the one built in onSaveInstanceState; the save side uses the
                // class's simple name, so renaming the class would stop restores from matching.
                val savedInstanceStateKey = "ListFragment_${categoryNo}_$bannerTitle"
                val savedTemplateJson = savedInstanceState.getString(savedInstanceStateKey)
                    ?: getBundleString(savedInstanceStateKey).removePrefix("pref:")
                val savedTemplateSource =
                    if (savedTemplateJson.startsWith("pref:")) getBundleString(savedInstanceStateKey).removePrefix("pref:")
                    else savedTemplateJson
                // Gson turns a saved "null" string into null, which sends the flow to
                // requestTemplate below.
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
                // A restored template is shown without a network call; a missing or unreadable one
                // is fetched again.
                if (templateResponse != null) {
                    setData()
                } else {
                    mainViewModel.requestTemplate(categoryNo, bannerTitle)
                }
            } else { // savedInstanceState가 없으면 새로운 리스트 재호출
                mainViewModel.requestTemplate(categoryNo, bannerTitle)
            }
        }
        val fragmentListBinding = binding!!
        // 스와이프 새로고침 레이아웃
        val swipeRefresh = fragmentListBinding.swipeRefresh
        // Posted so it runs after layout; isAdded guards against the fragment being detached by
        // then.
        swipeRefresh.post {
            if (isAdded) swipeRefresh.isRefreshing = false
        }
        swipeRefresh.isEnabled = true
        swipeRefresh.setOnRefreshListener(BrandItemClickListener(this))
        // 스크롤 아래로 왔는지 위로 왔는지 확인용
        fragmentListBinding.rvList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Pull-to-refresh is enabled only when the list is at the top, where
                // canScrollVertically(-1) is false.
                fragmentListBinding.swipeRefresh.isEnabled = !recyclerView.canScrollVertically(-1)
            }
        })

        // Filters are reset for these two category numbers and for any tab not in
        // Constants.menuPaths.
        if (categoryNo == "29924" || categoryNo == "29345" || !Constants.menuPaths.contains(tabCode)) {
            resetFilterLists(categoryNo)
        }
    }

    private fun getItemsForKey(key: String): List<String> {
        val itemsForKey: List<Pair<String, List<String>>> =
            imagePairs.filter { it.first == key }
        // Returns at most the first four image URLs across all matching templates, in template
        // sort order; no match gives an empty list.
        return itemsForKey.flatMap { it.second }.take(4)

    }

    /**
     * Reads the stored recent-product JSON and returns up to ten productID strings in stored
     * order.
     */
    fun getRecentProductList(): ArrayList<String> {
        val json = dataStoreViewModel.getStringValue("key_recent_product_list")
        val type: Type = object : TypeToken<List<Any>>() {}.type
        // An empty or missing stored value yields an empty list.
        val list: List<Any> = if (!json.isNullOrEmpty()) {
            Gson().fromJson<List<Any>>(json, type)!!
        } else {
            emptyList()
        }
        val array = JSONArray(list)
        // 저장된 항목(JSONObject 또는 JSON 문자열)에서 productID 추출
        val productIds = (0 until array.length()).map { index ->
            val item = array.get(index)
            // Entries may be stored as JSON objects or as JSON strings; any other type yields null
            // and is dropped.
            val jsonObject = when (item) {
                is JSONObject -> item
                is String -> JSONObject(item)
                else -> null
            }
            jsonObject?.getInt("productID")
        }
        // Only the first ten IDs are kept, and missing or zero IDs are removed, e.g. stored IDs
        // 101, 0, 205 give ["101", "205"].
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

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // A null templateResponse is written as the string "null", which the restore path reads
        // back as null.
        val gson = Gson().toJson(templateResponse)
        val savedInstanceStateKey =
            "${ListFragment::class.java.simpleName}_$categoryNo" + "_${bannerTitle}"
        outState.putString(savedInstanceStateKey, gson)
    }
}
