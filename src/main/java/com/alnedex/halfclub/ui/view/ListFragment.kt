package com.alnedex.halfclub.ui.view

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.google.firebase.analytics.FirebaseAnalytics
import com.alnedex.halfclub.data.model.Aggregations
import com.alnedex.halfclub.data.model.DetailList
import com.alnedex.halfclub.data.model.HeaderTitleModel
import com.alnedex.halfclub.data.model.HitsData
import com.alnedex.halfclub.data.model.MetaCategoryTabModel
import com.alnedex.halfclub.data.model.SelectFilterData
import com.alnedex.halfclub.data.model.TemplateResponse
import com.alnedex.halfclub.databinding.FragmentListBinding
import com.alnedex.halfclub.ui.view.adapter.ListRvAdapter
import com.alnedex.halfclub.ui.view.dialog.CustomDialog
import com.alnedex.halfclub.ui.view.dialog.FilterBottomDialogFragment
import com.alnedex.halfclub.ui.view.dialog.SortBottomDialogFragment
import com.alnedex.halfclub.util.FilterData
import com.alnedex.halfclub.viewmodel.DataStoreViewModel
import com.alnedex.halfclub.viewmodel.MainViewModel
import com.ixderex.common.adapter.BasicListAdapter
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ListFragment :
    Hilt_ListFragment<FragmentListBinding>(FragmentListBinding::inflate),
    SortBottomDialogFragment.OnSortListener {
    /**
     * This is scoped to the fragment, so it is a separate MainViewModel instance from
     * activityMainViewModel and shares no state with it.
     */
    private val dataStoreViewModel: MainViewModel by viewModels()
    /**
     * This is scoped to the activity, so the same instance is seen by other fragments of that
     * activity.
     */
    private val activityMainViewModel: MainViewModel by activityViewModels()
    private val dataStoreViewModel2: DataStoreViewModel by viewModels()
    private var categoryNo: String = ""
    private var bannerTitle: String = ""
    private var tabName: String = ""
    private var tabCode: String = ""
    private var selectedPosition: Int =
        -1 // 선택된 위치를 추적
    private val spareItems = ArrayList<Any?>()

    private var selectFilterData: SelectFilterData = SelectFilterData()
    /**
     * This is built by its own constructor call, so reassigning selectFilterData never changes
     * this instance.
     */
    private val defaultFilterData = SelectFilterData()
    private lateinit var tabAdapter: BasicListAdapter
    private lateinit var filterDialog: FilterBottomDialogFragment
    private lateinit var firebaseAnalytics: FirebaseAnalytics

    private lateinit var aggregations: Aggregations

     var anchorP005Position: Int = -1

    private var selectedTab: String = ""
    private var isFirstLoad = false
    private var isFilterApplied = false
    private var isSortApplied = false
    private val groupNames = ArrayList<Any?>()

    private val bannerGroups = ArrayList<Any?>()
    private val categoryFilters = ArrayList<Any?>()
    private val imagePairs = ArrayList<Pair<String, ArrayList<Any?>>>()
    private val selectedList = ArrayList<Any?>()
    private var b028Code = ""
    private var b028Name = ""


    private val pageSize = "24" // 페이지당 항목 수 설정
    private var brandId = "" // 브랜드 ID 초기화
    private val shopId = "" // 매장 ID 초기화
    private val storeId = "" // 스토어 ID 초기화
    private var displayCategoryNo = "" // 표시 카테고리 번호 초기화

    private var currentQuery: String = ""


    private var currentPage = 0
    private var selectedTags = ArrayList<Any?>()

    /**
     * Reading any lateinit field before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var dataList: List<Any?>
    private lateinit var headerTitle: HeaderTitleModel
    private lateinit var metaCategoryTab: MetaCategoryTabModel
    private lateinit var filterData: FilterData
    private lateinit var pendingFilterData: FilterData
    private lateinit var hitsData: HitsData
    private lateinit var secondaryHits: HitsData

    var lastN: String = ""
    var lastO: String = ""
    private lateinit var detailList: DetailList
    private lateinit var templateResponse: TemplateResponse
    private lateinit var b028Title: String
    private var moveOnlyHalfPosition = false
    private lateinit var listAdapter: ListRvAdapter
    private lateinit var customDialog: CustomDialog


    var items = arrayListOf<Any?>()

    // Collects the items of every pair in imagePairs whose key equals the given one
    private fun itemsForKey(key: String): ArrayList<Any?> {
        // Keys in imagePairs may repeat, so every matching pair is merged in list order. For
        // example, ("a",[1,2]), ("b",[3]) and ("a",[4]) with key "a" give [1,2,4]. An unknown key
        // gives an empty list. The result is a new list, so adding to or removing from it leaves
        // imagePairs untouched.
        return imagePairs.filter { it.first == key }.flatMapTo(ArrayList()) { it.second }
    }

}
