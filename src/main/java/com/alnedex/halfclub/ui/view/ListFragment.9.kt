package com.alnedex.halfclub.ui.view

import android.os.Bundle
import android.util.Log
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.ixderex.common.ext.toSafe
import com.ixderex.common.logD
import com.alnedex.halfclub.HalfApplication
import com.alnedex.halfclub.data.model.DetailList
import com.alnedex.halfclub.data.model.ProductsDTO
import com.alnedex.halfclub.data.model.TemplateResponse
import com.alnedex.halfclub.data.model.base.BaseModel
import com.alnedex.halfclub.data.model.toProductsDTO
import com.alnedex.halfclub.databinding.FragmentListBinding
import com.alnedex.halfclub.ui.view.dialog.SortBottomDialogFragment
import com.alnedex.halfclub.util.SingletonData
import com.alnedex.halfclub.util.Utils
import com.alnedex.halfclub.util.ViewType
import com.alnedex.halfclub.util.putBundleString
import com.alnedex.halfclub.viewmodel.DataStoreViewModel
import com.alnedex.halfclub.viewmodel.MainViewModel
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus

@AndroidEntryPoint
class ListFragment : BaseBindingViewFragment<FragmentListBinding>(),
    SortBottomDialogFragment.OnSortListener {


    private var templateResponse: TemplateResponse? = null
    private var moveOnlyHalfPosition = false
    private var firebaseAnalytics: FirebaseAnalytics? = null
    private var items = ArrayList<BaseModel>()

    private val activityMainViewModel: MainViewModel by activityViewModels()
    private val dataStoreViewModel: DataStoreViewModel by viewModels()

    private var categoryNo: String? = null

    private var bannerTitle: String? = null
    private var tabName: String? = null
    private var tabCode: String? = null

    private var selectedPosition = 0

    //탭 이름
    private val groupNames = ArrayList<String>()

    /**
     * A non-empty list is what lets row 4 receive banner data.
     */
    val bannerGroups = ArrayList<Any>()
    private val categoryFilters = ArrayList<Pair<String, List<DetailList>>>()


    private var lastN: String? = null
    private var lastO: String? = null

    /**
     * Works on the passed list in place except when capping or emptying. Over 30 entries, the
     * first 30 are kept. With the flag set and fewer than 2 entries, the tab name is also dropped
     * from groupNames. Otherwise an odd count loses one entry so the count is even.
     */
    private fun trimProductList(
        rowItemList: ArrayList<ProductsDTO>,
        groupName: String?,
        removeTabWhenLessThan3: Boolean
    ): ArrayList<ProductsDTO> {
        var result = rowItemList
        logD("buildB028Data start $groupName result size: ${result.size}")

        if (result.size > 30) {
            result = ArrayList(result.take(30))
        } else if (removeTabWhenLessThan3 && result.size < 2) {
            groupName?.let { groupNames.remove(it) }
            logD("buildB028Data $groupName removeTabWhenLessThan3 result size: ${result.size}")
            result = arrayListOf()
        } else if (result.size % 2 != 0) {
            result.remove(result.last())
            logD("buildB028Data $groupName sult.size % 2 != 0 result size: ${result.size}")
        } else {
            logD("buildB028Data $groupName else result size: ${result.size}")
        }

        return result
    }

    private fun fillProductList(
        source: ArrayList<ProductsDTO>,      // 원본 상품 목록
        tabName: String,               // 그룹 이름 (banner, md rec 쿼리용)
        dest: ArrayList<ProductsDTO>,           // 결과 저장 리스트
        getMdDetailList: (String) -> List<DetailList>,
        applyLayoutRule: Boolean  // true이면 bannerData를 비움
    ) {

        var rowCount = 1
        var addedDetailCount = 0
        val rowItems: ArrayList<ProductsDTO> = source

        rowItems.forEach { item ->
            if (applyLayoutRule) item.bannerData = emptyList()
            when (rowCount) {
                4 -> {
                    if (bannerGroups.isNotEmpty()) {
                        logD("getBannerList(tabName): $tabName, ${getItemsForKey(tabName)}")
                        item.bannerData = getItemsForKey(tabName)
                    }
                }

                // Inserts an md detail entry before the current item so the details land at output
                // positions 10, 20 and 30. Example: the first is added at row 10 with index
                // (10+0)/10-1 = 0; the next matches at row 19 with index (19+1)/10-1 = 1. A
                // missing detail leaves addedDetailCount unchanged, so the following slot is not
                // shifted.
                10, 20 - addedDetailCount, 30 - addedDetailCount -> {

                    val mdItems = getMdDetailList(tabName)
                    mdItems.getOrNull((rowCount + addedDetailCount) / 10 - 1)?.let {

                        dest.add(
                            ProductsDTO(
                                tabName = tabName,
                                data = it
                            )
                        )

                        addedDetailCount++
                    }
                }

            }
            dest += item
            rowCount++
        }
    }


    private fun buildProductList(): ArrayList<ProductsDTO> {
        val result = arrayListOf<ProductsDTO>()

        groupNames.forEachIndexed { index, tabName ->

            val filteredResult = arrayListOf<ProductsDTO>()
            val list = if (index >= groupNames.size) {
                emptyList()
            } else {
                // categoryFilters must hold at least as many entries as groupNames, matched by
                // index. Only entries with contsTypCd "01" become products.
                val source = categoryFilters[index].second.filter {
                    it.contsTypCd == "01"
                }.map { it.toProductsDTO(tabName) }

                fillProductList(
                    source = ArrayList(source),
                    tabName = tabName,
                    dest = filteredResult,
                    getMdDetailList = ::getMdDetailList,
                    applyLayoutRule = false
                )

                // Trimming runs per tab after the md entries are inserted, so the 30-entry cap
                // counts them too.
                trimProductList(
                    filteredResult,
                    tabName,
                    removeTabWhenLessThan3 = false
                )

            }

            result.addAll(list)
        }

        return ArrayList(result)
    }


    override fun onDestroy() {
        super.onDestroy()

        Log.d("cks4451", "ListFragment onDestroy_ tabName: $tabName")
        SingletonData.resetFilters()
        // requireActivity throws once the fragment is detached, so activity-scoped data is cleared
        // only while it is added.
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
            // lastN and lastO hold the last pair sent, so resuming without a referrer change sends
            // no duplicate page view. Partner-only sessions never send one.
            if ((lastN != HalfApplication.instance.referrerName || lastO != HalfApplication.instance.referrerCode) && !HalfApplication.instance.isPartnerOnly) {

                // The previous name becomes the code and this tab's code becomes the name, in that
                // order. Swapping these lines would lose the previous name.
                HalfApplication.instance.referrerCode = HalfApplication.instance.referrerName
                HalfApplication.instance.referrerName = tabCode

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
            activityMainViewModel.setScrollPosition(categoryNo)
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().log("ListFragment onResume setScrollPosition")
            FirebaseCrashlytics.getInstance().recordException(e)

        }


        val bestDealList = getRecentProductList()

        val isSortChanged = SingletonData.isSortChanged
        val isDataStoreUserData = Utils.hasUserData(dataStoreViewModel)
        var isDataStoreUserDataChanged = false

        // True when the sort flag and the presence of stored user data disagree.
        if (isSortChanged != isDataStoreUserData) {
            isDataStoreUserDataChanged = true
        }

        // A refresh is skipped only when the best-deal list is unchanged, grid view is off and
        // user data is consistent.
        if (!(activityMainViewModel.bestDealList == bestDealList
                    && !SingletonData.isGridView && !isDataStoreUserDataChanged)
        ) {
            SingletonData.isGridView = false

            try {
                for (index in items.indices) {
                    // Only HMO_B_001 items trigger a reload. The cached detail list, empty items
                    // and product map are cleared first so stale entries are not reused.
                    if (items[index].viewType == ViewType.HMO_B_001.ordinal) {
                        if (isDataStoreUserDataChanged) {

                            HalfApplication.instance.detailList = null
                            HalfApplication.instance.emptyItems = emptyList()
                            HalfApplication.instance.productMap.clear()
                            activityMainViewModel.loadBestDealList(
                                if (SingletonData.isSortChanged) {
                                    // The member number is sent only when the sort flag is set;
                                    // otherwise an empty string is sent.
                                    Utils.getUserData(dataStoreViewModel).memNo.toSafe()
                                } else {
                                    ""
                                },
                                bestDealList
                            )
                        } else {
                            if (activityMainViewModel.bestDealList != bestDealList) {
                                HalfApplication.instance.detailList = null
                                HalfApplication.instance.emptyItems = emptyList()
                                HalfApplication.instance.productMap.clear()

                                activityMainViewModel.loadBestDealList(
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
        val key = "ListFragment_${categoryNo}_$bannerTitle"

        templateResponse?.let {
            val json = Gson().toJson(it)
            // Long JSON is written with putBundleString, and the Bundle keeps only "pref:" plus
            // the key. This keeps the saved state small.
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

        // Paired with the EventBus call in onStop so both run once per start/stop cycle.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        Log.d("cks4451", "ListFragment onStop_ tabName: $tabName")
        EventBus.getDefault().unregister(this)
    }

}
