/*
 * Turns each search-screen API result, plus one keyword click, into views and fields on a
 * SearchActivity, choosing one of ten code paths by the integer fixed at construction. Each path
 * casts the untyped argument to the result type it expects, logs Loading and Error, and on Success
 * builds adapter models, assigns adapters to the activity's views and sets visibility. The paths
 * share state held on the activity: banner, popular-brand and personal-product paths each
 * overwrite activity.pagerAdapter, popular lists are appended to activity collections, and the
 * personal-product path reads the three text fields the personal-title path writes, so the title
 * result must be handled first for those labels to be filled. The popular-keyword path creates
 * another instance with branch 7 and passes it as the click callback for its list.
 */
package com.alnedex.halfclub.ui.view

import android.util.Log
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.alnedex.halfclub.api.NetworkResult
import com.alnedex.halfclub.data.model.BestResponse
import com.alnedex.halfclub.data.model.DetailList
import com.alnedex.halfclub.data.model.DetailListModel
import com.alnedex.halfclub.data.model.PopularBrandDTO
import com.alnedex.halfclub.data.model.PopularBrandListModel
import com.alnedex.halfclub.data.model.PopularBrandResponse
import com.alnedex.halfclub.data.model.PopularKeywordResponse
import com.alnedex.halfclub.data.model.PopularSearchDTO
import com.alnedex.halfclub.data.model.SearchAutoCompleteDTO
import com.alnedex.halfclub.data.model.SearchAutoCompleteModel
import com.alnedex.halfclub.data.model.SearchAutoCompleteResponse
import com.alnedex.halfclub.data.model.SimilarProductModel
import com.alnedex.halfclub.data.model.TemplateByCornerCdResponse
import com.alnedex.halfclub.data.model.WishResponse
import com.alnedex.halfclub.ui.view.adapter.DisplayVpAdapter
import com.alnedex.halfclub.ui.view.adapter.PopularKeywordRvAdapter
import com.alnedex.halfclub.ui.view.adapter.SearchAutoCompleteRvAdapter
import com.alnedex.halfclub.ui.view.adapter.holder.display.ProductScrollListener
import com.alnedex.halfclub.util.Utils
import java.text.SimpleDateFormat
import java.util.ArrayList
import kotlin.math.ceil

/**
 * One instance serves one branch for its whole life; the caller must pair the branch with the
 * matching argument type, because the casts below check only the outer class and not the generic
 * result type.
 */
class SearchResponseHandler(
    val activity: SearchActivity,
    private val branch: Int,
) : Function1<Any, Unit> {

    /**
     * A non-NetworkResult argument on a NetworkResult branch, or a non-String on branch 7, throws
     * ClassCastException at the cast. A wrong type argument is not caught until a field of the
     * result is read.
     */
    override fun invoke(data: Any) {
        // Branch numbers outside 0 to 8 fall through to the popular-keyword path.
        when (branch) {
            0 -> onSearchBannerResponse(data)
            1 -> onPopularBrandResponse(data)
            2 -> onRecommendKeywordResponse(data)
            3 -> onAutoCompleteResponse(data)
            4 -> onPersonalTitleResponse(data)
            5 -> onPersonalProductListResponse(data)
            6 -> onPutWishResponse(data)
            // Branch 7 receives a plain keyword string from the popular-keyword list built at the
            // end of this class, not a network result.
            7 -> {
                val keyword = data as String
                Log.e("devlog", "PopularKeywordRecyclerViewAdapter click")
                val url = "https://m.shop.example/search/" + keyword
                // The keyword is appended to a fixed search URL with no encoding, then opened
                // through the activity.
                activity.openSearchPage(url)
                activity.saveRecentKeyword(keyword)
                activity.setupRecentKeywordView()
                // Finishing comes last, after the keyword has been stored and the recent-keyword
                // view rebuilt.
                activity.finish()
            }
            8 -> onSettingKeywordResponse(data)
            else -> onPopularKeywordResponse(data)
        }
    }

    // ── 0: Banner ──
    private fun onSearchBannerResponse(data: Any) {
        // Null data hides the banner pager, and so does an empty template list; Loading and Error
        // only log and leave the views as they are.
        when (val response = data as NetworkResult<TemplateByCornerCdResponse>) {
            is NetworkResult.Success -> {
                Log.d("devlog", "SearchActivity setApiResponse searchBannerResponse Success")
                if (response.data != null) {
                    activity.bannerTemplate = response.data
                    // When the template list itself is null this comparison is false, so control
                    // reaches the try, where the !! below throws and the catch hides the pager.
                    if (response.data?.data?.isEmpty() == true) {
                        activity.binding.vpSearchBanner.visibility = View.GONE
                    } else {
                        try {
                            var cornerDispName = ""
                            var cornerListTitle = ""
                            var cornerDescData = ""
                            var searchBannerList: List<DetailList>? = null
                            // The whole template scan sits inside try because each get(0) in the
                            // chain throws IndexOutOfBoundsException on an empty list, which the
                            // catch turns into a hidden banner.
                            val templates = response.data?.data!!
                            // Every template is scanned and each match overwrites the four values,
                            // so the last template with that display code decides the banner.
                            for (i in templates.indices) {
                                if (templates[i].dispTmpltCd == "DT000577") {
                                    searchBannerList = templates[i].cornerList?.get(0)?.cornerGroupList?.get(0)?.cornerContentList?.get(0)?.detailList
                                    cornerListTitle = templates[i].cornerList?.get(0)?.cornerTitle ?: ""
                                    cornerDispName = templates[i].cornerList?.get(0)?.dispCornerNm ?: ""
                                    cornerDescData = templates[i].cornerList?.get(0)?.cornerDesc.toString()
                                }
                            }

                            // No matching template or an empty detail list hides both the pager
                            // and the space below the indicator.
                            if (!searchBannerList.isNullOrEmpty()) {
                                val viewSpanSize = 4
                                val bannerListData = ArrayList<DetailListModel>()
                                // Each detail is wrapped with span 4, the three corner texts and
                                // its position, so the adapter can report which banner index was
                                // shown.
                                searchBannerList!!.forEachIndexed { index, detail ->
                                    bannerListData.add(DetailListModel(detail, viewSpanSize, cornerListTitle, cornerDispName, cornerDescData, index))
                                }

                                activity.binding.vIndicatorBottomSpace.visibility = View.VISIBLE

                                // The two booleans passed here are true only for two or more
                                // banners; a single banner gets false for both.
                                activity.pagerAdapter = DisplayVpAdapter(
                                    bannerListData, bannerListData.size > 1, bannerListData.size > 1, activity.mainViewModel, activity.dataStoreViewModel,
                                    null, null, null, null,
                                    cornerListTitle, cornerDispName, cornerDescData, 0, "search"
                                )
                                activity.binding.vpSearchBanner.adapter = activity.pagerAdapter
                                activity.binding.vpSearchBanner.orientation = ViewPager2.ORIENTATION_HORIZONTAL

                                if (bannerListData.size >= 2) {
                                    // start near the middle of a large virtual page range
                                    val bannerPagerMultiplier = 214748
                                    // The offset by half the list size is subtracted from the
                                    // fixed base. For 5 banners ceil(2.5) is 3, giving 214745; for
                                    // 2 banners it gives 214747, and for 3 banners 214746.
                                    val startPagerRandPosition = bannerPagerMultiplier - ceil(bannerListData.size.toDouble() / 2).toInt()
                                    activity.binding.lvBannerProgress.visibility = View.VISIBLE
                                    // The progress view gets the real index, the virtual position
                                    // modulo the list size: 214745 % 5 is 0, 214747 % 2 is 1 and
                                    // 214746 % 3 is 0.
                                    val realIndicator = startPagerRandPosition % bannerListData.size
                                    activity.binding.lvBannerProgress.animateToPage(bannerListData.size, realIndicator)
                                    // Passing false jumps straight to the start position with no
                                    // scroll animation.
                                    activity.binding.vpSearchBanner.setCurrentItem(startPagerRandPosition, false)

                                    Log.d("devlog", "setPagerListener listSize: ${bannerListData.size}")
                                    // The page listener gets the banner models so it can map later
                                    // virtual positions back onto them.
                                    activity.binding.vpSearchBanner.registerOnPageChangeCallback(
                                        SearchBannerPageListener(activity, bannerListData)
                                    )
                                } else {
                                    // A single banner has nothing to page through, so the progress
                                    // view is hidden.
                                    activity.binding.lvBannerProgress.visibility = View.GONE
                                }

                                // The pager is built in every mode but shown only outside
                                // search_result mode; setViewMode in the auto-complete path
                                // switches between the modes.
                                if (activity.currentViewMode != "search_result") {
                                    activity.binding.vpSearchBanner.visibility = View.VISIBLE
                                } else {
                                    activity.binding.vpSearchBanner.visibility = View.GONE
                                }
                            } else {
                                activity.binding.vpSearchBanner.visibility = View.GONE
                                activity.binding.vIndicatorBottomSpace.visibility = View.GONE
                            }
                        } catch (e: java.lang.Exception) {
                            activity.binding.vpSearchBanner.visibility = View.GONE
                            e.printStackTrace()
                        }
                    }
                } else {
                    activity.binding.vpSearchBanner.visibility = View.GONE
                }
            }
            is NetworkResult.Loading -> {
                Log.d("devlog", "SearchActivity setApiResponse searchBannerResponse Loading")
            }
            is NetworkResult.Error -> {
                Log.d("devlog", "SearchActivity setApiResponse searchBannerResponse Error")
            }
        }
    }

    // ── 1: Popular Brand ──
    private fun onPopularBrandResponse(data: Any) {
        // Success without a brand list does nothing, and Loading only logs; Error hides the whole
        // popular-brand group.
        when (val response = data as NetworkResult<PopularBrandResponse>) {
            is NetworkResult.Success -> {
                Log.d("devlog", "SearchActivity setApiResponse popularBrandResponse Success")
                if (response.data?.popularBrandDTOList != null) {
                    val data = response.data as PopularBrandResponse

                    // Each brand is copied into activity.searchHistory, and the partition below
                    // reads that whole list, including entries it already held before this
                    // response.
                    for (list in data.popularBrandDTOList) {
                        activity.searchHistory.add(
                            PopularBrandDTO(
                                rank = list.rank,
                                brandName = list.brand_name,
                                brandCd = list.brand_cd,
                                change = list.change,
                                appUrl = list.appUrl
                            )
                        )
                    }

                    val popularListData = ArrayList<PopularBrandListModel>()
                    // The result is cast to a list of lists, and each inner list becomes one page
                    // of the brand pager.
                    val list = Utils.partitionArrayList(activity.searchHistory, 6) as ArrayList<List<PopularBrandDTO>>
                    for (popularDTO in list) {
                        // reorder so the two-column grid reads top to bottom
                        val divideList = ArrayList<PopularBrandDTO>()
                        // The order 0,3,1,4,2,5 gives rows (1,4),
                        // (2,5), (3,6), so the left column reads ranks 1 to 3 and the right column
                        // 4 to 6. A last chunk of fewer than six fills the left column first in
                        // fewer rows: four brands give rows (1,3), (2,4).
                        val rows = (popularDTO.size + 1) / 2
                        (0 until rows).flatMapTo(divideList) { listOfNotNull(popularDTO[it], popularDTO.getOrNull(it + rows)) }
                        // Each page keeps its reordered brands and the fixed value 91; five
                        // brands, for example, come out of the reorder above as indices 0, 3, 1,
                        // 4, 2.
                        popularListData.add(PopularBrandListModel(divideList, 91))
                    }

                    // Here the first boolean is true and the second false whatever the page count,
                    // unlike the banner pager.
                    activity.pagerAdapter = DisplayVpAdapter(
                        popularListData, true, false, activity.mainViewModel, activity.dataStoreViewModel,
                        null, "29944", null, null,
                        "cornerTitle", "cornerName", "cornerDesc", 0, "search"
                    )
                    activity.binding.vpPopularBrandRank.adapter = activity.pagerAdapter
                    activity.binding.vpPopularBrandRank.orientation = ViewPager2.ORIENTATION_HORIZONTAL
                    // Progress is shown only for two or more pages; the pager is put back on page
                    // 0 and the indicator starts from there.
                    if (popularListData.size >= 2) {
                        activity.binding.lvBrandProgress.visibility = View.VISIBLE
                        activity.binding.lvBrandProgress.animateToPage(popularListData.size, 0)
                        activity.binding.vpPopularBrandRank.setCurrentItem(0)

                        if (popularListData.size > 1) {
                            activity.binding.lvBrandProgress.visibility = View.VISIBLE
                            activity.binding.lvBrandProgress.animateToPage(popularListData.size, activity.binding.vpPopularBrandRank.currentItem)
                        } else {
                            activity.binding.lvBrandProgress.visibility = View.GONE
                        }
                        // The page listener receives the page models and the binding, so it can
                        // move the brand progress view as pages change.
                        activity.binding.vpPopularBrandRank.registerOnPageChangeCallback(
                            PopularBrandPageListener(popularListData, activity.binding)
                        )
                    } else {
                        activity.binding.lvBrandProgress.visibility = View.GONE
                    }

                    // These two listeners go onto activity.pagerAdapter, which still holds the
                    // brand adapter built above, so they must stay after that assignment.
                    activity.pagerAdapter.adapterListener = SearchActivityAdapterListener(activity)
                    activity.pagerAdapter.setProductLikeClickListener(AdapterLikeListener(activity))
                }
            }
            is NetworkResult.Loading -> {
                Log.d("devlog", "SearchActivity setApiResponse popularBrandResponse Loading")
            }
            is NetworkResult.Error -> {
                Log.d("devlog", "SearchActivity setApiResponse popularBrandResponse Error")
                // Only Error hides the group; Success with no list leaves it visible.
                activity.binding.gpSearchPopularBrand.visibility = View.GONE
            }
        }
    }

    // ── 2: Recommend Keyword ──
    private fun onRecommendKeywordResponse(data: Any) {
        when (val response = data as NetworkResult<TemplateByCornerCdResponse>) {
            is NetworkResult.Success -> {
                Log.d("devlog", "SearchActivity setApiResponse settingKeywordResponse Success")
                // The template is kept on the activity before it is handed on, so
                // setRecommendKeywordData and any later reader see the same object.
                if (response.data != null) {
                    val template = response.data as TemplateByCornerCdResponse
                    activity.recommendTemplate = template
                    activity.setRecommendKeywordData(template)
                }
            }
            is NetworkResult.Loading -> {
                Log.d("devlog", "SearchActivity setApiResponse settingKeywordResponse Loading")
            }
            is NetworkResult.Error -> {
                Log.d("devlog", "SearchActivity setApiResponse settingKeywordResponse Error")
            }
        }
    }

    // ── 3: Auto-Complete ──
    private fun onAutoCompleteResponse(data: Any) {
        when (val response = data as NetworkResult<SearchAutoCompleteResponse>) {
            is NetworkResult.Success -> {
                Log.d("devlog", "SearchActivity setApiResponse searchAutoCompleteResponse Success")
                // Success with null data does nothing; a non-null response whose data field is
                // null throws at the first !! below, and no try covers that.
                if (response.data != null) {
                    val autoCompleteData = response.data as SearchAutoCompleteResponse
                    // The activity's list is cleared and refilled in place, so a first adapter
                    // built from it and later updates all use this one list object.
                    val autoCompleteListData = activity.autoCompleteItems
                    autoCompleteListData.clear()

                    // Suggestion items are only cleared here; this path never refills them.
                    activity.suggestionItems.clear()

                    // The mode switch is based on the raw result lists before any section is
                    // built: all five empty gives search_home, and any entry gives search_result.
                    if (autoCompleteData.data!!.result_category.isEmpty() && autoCompleteData.data!!.result_brand.isEmpty() && autoCompleteData.data!!.result_keyword.isEmpty() && autoCompleteData.data!!.result_plan.isEmpty() && autoCompleteData.data!!.result_service.isEmpty()) {
                        activity.setViewMode("search_home")
                    } else {
                        activity.setViewMode("search_result")
                    }

                    // result_brand
                    val brandListSize = when {
                        autoCompleteData.data!!.result_brand.size > 3 -> 3
                        else -> autoCompleteData.data!!.result_brand.size
                    }
                    // Brands are capped at 3 and their section uses view type 10; it is the only
                    // section that also carries an image URL and product count.
                    val divideBrandList = ArrayList<SearchAutoCompleteDTO>()
                    if (autoCompleteData.data!!.result_brand.isNotEmpty()) {
                        for (autoDataIndex in 0 until brandListSize) {
                            divideBrandList.add(
                                SearchAutoCompleteDTO(
                                    autoCompleteData.data!!.result_brand[autoDataIndex].hKeyword,
                                    autoCompleteData.data!!.result_brand[autoDataIndex].keyword,
                                    autoCompleteData.data!!.result_brand[autoDataIndex].value,
                                    autoCompleteData.data!!.result_brand[autoDataIndex].appUrl,
                                    autoCompleteData.data!!.result_brand[autoDataIndex].count,
                                    10,
                                    autoCompleteData.data!!.result_brand[autoDataIndex].appImgUrl,
                                    autoCompleteData.data!!.result_brand[autoDataIndex].prdCnt
                                )
                            )
                        }
                        autoCompleteListData.add(SearchAutoCompleteModel(divideBrandList, 10))
                    }

                    // result_service
                    try {
                        // Services take no cap and use type 14 with four fields; any exception
                        // while reading them is caught, so that whole section is dropped while the
                        // others are still built.
                        val serviceSize = autoCompleteData.data!!.result_service.size
                        val divideServiceList = ArrayList<SearchAutoCompleteDTO>()
                        if (autoCompleteData.data!!.result_service.isNotEmpty()) {
                            for (autoDataIndex in 0 until serviceSize) {
                                divideServiceList.add(
                                    SearchAutoCompleteDTO(
                                        autoCompleteData.data!!.result_service[autoDataIndex].hKeyword,
                                        autoCompleteData.data!!.result_service[autoDataIndex].keyword,
                                        autoCompleteData.data!!.result_service[autoDataIndex].moveTo,
                                        autoCompleteData.data!!.result_service[autoDataIndex].moveAppTo
                                    )
                                )
                            }
                            autoCompleteListData.add(SearchAutoCompleteModel(divideServiceList, 14))
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    // result_keyword
                    val keywordListSize = when {
                        autoCompleteData.data!!.result_keyword.size > 10 -> 10
                        else -> autoCompleteData.data!!.result_keyword.size
                    }
                    // Keywords are capped at 10 and use type 12, so 12 keyword results give a
                    // section of the first 10.
                    val divideList = ArrayList<SearchAutoCompleteDTO>()
                    if (autoCompleteData.data!!.result_keyword.isNotEmpty()) {
                        for (autoDataIndex in 0 until keywordListSize) {
                            divideList.add(
                                SearchAutoCompleteDTO(
                                    autoCompleteData.data!!.result_keyword[autoDataIndex].hKeyword,
                                    autoCompleteData.data!!.result_keyword[autoDataIndex].keyword,
                                    autoCompleteData.data!!.result_keyword[autoDataIndex].value,
                                    autoCompleteData.data!!.result_keyword[autoDataIndex].appUrl,
                                    autoCompleteData.data!!.result_keyword[autoDataIndex].count,
                                    12
                                )
                            )
                        }
                        autoCompleteListData.add(SearchAutoCompleteModel(divideList, 12))
                    }

                    // result_category
                    val categorySize = when {
                        autoCompleteData.data!!.result_category.size > 2 -> 2
                        else -> autoCompleteData.data!!.result_category.size
                    }
                    // Categories and, below, plans are capped at 2 each, with types 11 and 13.
                    val divideCategoryList = ArrayList<SearchAutoCompleteDTO>()
                    if (autoCompleteData.data!!.result_category.isNotEmpty()) {
                        for (autoDataIndex in 0 until categorySize) {
                            divideCategoryList.add(
                                SearchAutoCompleteDTO(
                                    autoCompleteData.data!!.result_category[autoDataIndex].hKeyword,
                                    autoCompleteData.data!!.result_category[autoDataIndex].keyword,
                                    autoCompleteData.data!!.result_category[autoDataIndex].value,
                                    autoCompleteData.data!!.result_category[autoDataIndex].appUrl,
                                    autoCompleteData.data!!.result_category[autoDataIndex].count,
                                    11
                                )
                            )
                        }
                        autoCompleteListData.add(SearchAutoCompleteModel(divideCategoryList, 11))
                    }

                    // result_plan
                    val planSize = when {
                        autoCompleteData.data!!.result_plan.size > 2 -> 2
                        else -> autoCompleteData.data!!.result_plan.size
                    }
                    val dividePlanList = ArrayList<SearchAutoCompleteDTO>()
                    if (autoCompleteData.data!!.result_plan.isNotEmpty()) {
                        for (autoDataIndex in 0 until planSize) {
                            dividePlanList.add(
                                SearchAutoCompleteDTO(
                                    autoCompleteData.data!!.result_plan[autoDataIndex].hKeyword,
                                    autoCompleteData.data!!.result_plan[autoDataIndex].keyword,
                                    autoCompleteData.data!!.result_plan[autoDataIndex].value,
                                    autoCompleteData.data!!.result_plan[autoDataIndex].appUrl,
                                    autoCompleteData.data!!.result_plan[autoDataIndex].count,
                                    13
                                )
                            )
                        }
                        // Sections end up in a fixed order: brand, service, keyword, category,
                        // plan, and a section with no results adds no entry at all.
                        autoCompleteListData.add(SearchAutoCompleteModel(dividePlanList, 13))
                    }

                    // The adapter and its vertical layout manager are created only on the first
                    // response; later responses hand the same list to the existing adapter and
                    // rebind it in full.
                    if (activity.autoCompleteAdapter == null) {
                        // The click listener is built with mode 1.
                        val autoCompleteListener = SearchItemClickListener(activity, 1)
                        activity.autoCompleteAdapter = SearchAutoCompleteRvAdapter(
                            activity, autoCompleteListData, autoCompleteListener
                        )
                        activity.binding.rvSearchResult.let { view ->
                            view.context.let { context ->
                                view.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                                activity.binding.rvSearchResult.layoutManager = view.layoutManager as LinearLayoutManager
                            }
                            view.adapter = activity.autoCompleteAdapter
                        }
                    } else {
                        // notifyDataSetChanged is needed because the list was cleared and refilled
                        // without any per-item change events.
                        activity.autoCompleteAdapter!!.items = autoCompleteListData
                        activity.autoCompleteAdapter!!.notifyDataSetChanged()
                    }

                    Log.d("devlog", "SearchActivity setApiResponse searchAutoCompleteResponse Success")
                }
            }
            is NetworkResult.Loading -> {
                Log.d("devlog", "SearchActivity setApiResponse searchAutoCompleteResponse Loading")
            }
            is NetworkResult.Error -> {
                Log.d("devlog", "SearchActivity setApiResponse searchAutoCompleteResponse Error")
            }
        }
    }

    // ── 4: Personal Title ──
    private fun onPersonalTitleResponse(data: Any) {
        // Null data or an empty template list hides the personal-product section; Loading and
        // Error only log.
        when (val response = data as NetworkResult<TemplateByCornerCdResponse>) {
            is NetworkResult.Success -> {
                Log.d("devlog", "SearchActivity setApiResponse searchPersonalTitleResponse Success")
                if (response.data != null) {
                    val templates = response.data?.data
                    if (response.data?.data?.isEmpty() == true) {
                        activity.binding.clP044.visibility = View.GONE
                    } else {
                        // A null template list throws at the !! in the loop, and an empty
                        // cornerList throws at index 0; both reach the catch, which hides the
                        // section.
                        try {
                            // As with the banner loop, the last matching template wins. Its
                            // title, description and corner name are copied into the three fields,
                            // which later become tag title, corner description and corner name.
                            for (i in 0 until templates!!.size) {
                                if (templates[i].dispTmpltCd == "DT000577") {
                                    activity.pendingSearchText = templates[i].cornerList[0].cornerTitle
                                    activity.fallbackText = templates[i].cornerList[0].cornerDesc ?: ""
                                    activity.defaultCornerDesc = templates[i].cornerList[0].dispCornerNm ?: ""
                                }
                            }

                            // The fixed fallback title is used when no matching template set a
                            // title. The field is not reset before the loop, so a value left from
                            // an earlier response also counts as set.
                            if (activity.pendingSearchText.isNullOrEmpty()) { activity.pendingSearchText = "\ucde8\ud5a5\uc5d0 \ub9de\ucd98 \ucd94\ucc9c\uc0c1\ud488" }
                            activity.binding.tvPersonalTitle.text = "${activity.pendingSearchText}"
                            activity.binding.tvPersonalTitle.visibility = View.VISIBLE

                            val userDataHash: String
                            val userData: String

                            // A stored user gets the member number string and its SHA-256 hex
                            // digest; anyone else gets two empty strings. Either way the product
                            // load is requested.
                            if (Utils.hasUserData(activity.dataStoreViewModel)) {
                                userData = Utils.getUserData(activity.dataStoreViewModel).memNo.toString()
                                userDataHash = Utils.sha256Hex(userData)
                            } else {
                                userData = ""
                                userDataHash = ""
                            }
                            activity.mainViewModel.loadPersonalProducts(userDataHash, userData)
                        } catch (e: java.lang.Exception) {
                            activity.binding.clP044.visibility = View.GONE
                            e.printStackTrace()
                        }
                    }
                } else {
                    activity.binding.clP044.visibility = View.GONE
                }
            }
            is NetworkResult.Loading -> {
                Log.d("devlog", "SearchActivity setApiResponse searchPersonalTitleResponse Loading")
            }
            is NetworkResult.Error -> {
                Log.d("devlog", "SearchActivity setApiResponse searchPersonalTitleResponse Error")
            }
        }
    }

    // ── 5: Personal Product List ──
    private fun onPersonalProductListResponse(data: Any) {
        // No Loading case exists here, so Loading falls to the else branch and only logs.
        when (val response = data as NetworkResult<BestResponse>) {
            is NetworkResult.Success -> {
                Log.i("devlog", "personalProductListResponse SUCCESS")
                if (response.data != null) {
                    // The product data is kept on activity.popularBrandList, and each item is
                    // wrapped with its index and the fixed value 68.
                    activity.popularBrandList = (response.data!! as BestResponse).data
                    val personalProductListData = ArrayList<SimilarProductModel>()

                    if (activity.popularBrandList != null && activity.popularBrandList!!.isNotEmpty()) {
                        for (index in activity.popularBrandList!!.indices) {
                            personalProductListData.add(SimilarProductModel(activity.popularBrandList!![index], index, 68))
                        }

                        // The three labels come from the fields the personal-title path filled;
                        // note that cornerNm is read from defaultCornerDesc, which holds the
                        // corner name, and cornerDesc from fallbackText, which holds the corner
                        // description.
                        val analytics = activity.firebaseAnalytics
                        val tagTitle = activity.pendingSearchText
                        val cornerNm = activity.defaultCornerDesc
                        val cornerDesc = activity.fallbackText

                        // This view takes a DisplayVpAdapter under a horizontal
                        // LinearLayoutManager, and the new adapter replaces activity.pagerAdapter.
                        activity.binding.rvProduct.let { view ->
                            activity.pagerAdapter = DisplayVpAdapter(
                                personalProductListData, false, false, activity.mainViewModel, activity.dataStoreViewModel,
                                null, "search", "search", analytics,
                                tagTitle, cornerNm, cornerDesc, 0, "search"
                            )

                            view.context.let { context ->
                                view.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                            }
                            view.adapter = activity.pagerAdapter

                            // A progress view and scroll listener are attached only for two or
                            // more products; a single product shows none.
                            if (personalProductListData.size > 1) {
                                activity.binding.lvProgress.animateToPage(personalProductListData.size, 0)
                                view.addOnScrollListener(ProductScrollListener(activity.binding.lvProgress, personalProductListData))
                            }
                        }

                        // The like listener is attached after the adapter is assigned, since it is
                        // set on activity.pagerAdapter.
                        activity.pagerAdapter.setProductLikeClickListener(AdapterLikeListener(activity))
                        activity.binding.clP044.visibility = View.VISIBLE
                    } else {
                        // An empty or null product list hides the section even though the title
                        // path may have shown its title.
                        activity.binding.clP044.visibility = View.GONE
                    }
                }
            }
            is NetworkResult.Error -> {
                Log.e("devlog", "personalProductListResponse ERROR = ${response.message}")
            }
            else -> {
                Log.e("devlog", "personalProductListResponse else = ${response.message}")
            }
        }
    }

    // ── 6: PutWish ──
    private fun onPutWishResponse(data: Any) {
        // The cast happens before the when, so an argument that is not a NetworkResult fails here
        // before anything is logged.
        val response = data as NetworkResult<WishResponse>
        Log.i("devlog", "SearchActivity PutWishesAPI test observe")
        when (response) {
            is NetworkResult.Success -> {
                Log.i("devlog", "SearchActivity PutWishesAPI SUCCESS")
                if (response.data != null) {
                    val responseData = response.data as WishResponse
                    Log.i("devlog", "SearchActivity PutWishesAPI SUCCESS, responseData: $responseData")
                    Log.i("devlog", "SearchActivity PutWishesAPI message: ${response.message}")
                    Log.i("devlog", "SearchActivity PutWishesAPI data message: ${responseData.data?.message?.toString()}")
                    // Success runs WishResultHandler with mode 0 and Error with mode 1, both
                    // behind Utils.checkLoginThen. A Success with null data does nothing.
                    Utils.checkLoginThen(
                        activity, activity.dialog, activity.dataStoreViewModel,
                        WishResultHandler(response, activity, 0)
                    )
                }
            }
            is NetworkResult.Error -> {
                Log.w("devlog", "SearchActivity PutWishesAPI ERROR message = ${response.message}")
                // The message is reached through safe calls, so an Error without a body logs null.
                Log.w("devlog", "SearchActivity PutWishesAPI ERROR = ${response.data?.data?.message}")
                Utils.checkLoginThen(
                    activity, activity.dialog, activity.dataStoreViewModel,
                    WishResultHandler(response, activity, 1)
                )
            }
            else -> {
                // Loading, and any other result, only logs.
                Log.w("devlog", "SearchActivity PutWishesAPI else = ${response.data?.data?.message}")
            }
        }
    }

    // ── 8: Default Keyword ──
    private fun onSettingKeywordResponse(data: Any) {
        // Loading and Error only log, and the input hint is left unchanged.
        when (val response = data as NetworkResult<TemplateByCornerCdResponse>) {
            is NetworkResult.Success -> {
                if (response.data != null) {
                    // The template is stored on the activity before parsing, even when no hint can
                    // be read from it.
                    activity.keywordTemplate = response.data
                    val template = response.data
                    if (template != null) {
                        try {
                            val templates = template.data
                            if (!templates.isNullOrEmpty()) {
                                // The hint text is the first detail of the first element at every
                                // level; any empty list throws IndexOutOfBoundsException, which
                                // the catch swallows, keeping the current hint.
                                val textStr = templates[0].cornerList[0].cornerGroupList[0].cornerContentList[0].detailList[0].textCont
                                // Only space characters are removed for this test, so text made
                                // only of spaces keeps the old hint, while text holding a tab or
                                // newline would replace it.
                                if (textStr.replace(" ", "").isNotEmpty()) {
                                    activity.binding.etInputText.hint = textStr
                                }
                            }
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
            is NetworkResult.Loading -> {
                Log.d("devlog", "SearchActivity setApiResponse settingKeywordResponse Loading")
            }
            is NetworkResult.Error -> {
                Log.d("devlog", "SearchActivity setApiResponse settingKeywordResponse Error")
            }
        }
    }

    // ── Default: Popular Keyword ──
    private fun onPopularKeywordResponse(data: Any) {
        // Success without a keyword list does nothing; Error hides the popular-keyword group and
        // Loading only logs.
        when (val response = data as NetworkResult<PopularKeywordResponse>) {
            is NetworkResult.Success -> {
                Log.d("devlog", "SearchActivity setApiResponse popularKeywordResponse Success")
                if (response.data?.popularDTOList != null) {
                    val data = response.data as PopularKeywordResponse

                    try {
                        // The output pattern drops the seconds and adds a fixed suffix after the
                        // time; that text is not an ASCII letter, so SimpleDateFormat passes it
                        // through as a literal.
                        val newDateFormat = SimpleDateFormat("yyyy.MM.dd HH:mm ".plus("기준"))
                        val yyyyMMddTHHmm = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                        // A null makeTime gives a null string, which clears the date label; a
                        // parse failure throws ParseException, which the catch logs, keeping the
                        // old text.
                        val date = data.makeTime?.let {
                            yyyyMMddTHHmm.parse(it)
                        }
                        val strDate = date?.let {
                            newDateFormat.format(it)
                        }
                        activity.binding.tvPopularDate.text = strDate
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    // The first 10 keywords of this response get type 1 and the rest type 2.
                    // Entries are appended to activity.popularKeywords, which this path never
                    // clears.
                    var index = 0
                    for (list in data.popularDTOList) {
                        if (index++ < 10) {
                            activity.popularKeywords.add(
                                PopularSearchDTO(list.keyword, list.id, list.change, 1))
                        } else {
                            activity.popularKeywords.add(
                                PopularSearchDTO(list.keyword, list.id, list.change, 2))
                        }
                    }

                    // interleave ranks 1-10 and 11-20 for the two-column grid
                    val divideList = ArrayList<PopularSearchDTO>()
                    // The first 20 popular keywords are used. In the
                    // two-column grid, row 1 shows ranks 1 and 11, and row 10 shows ranks 10 and
                    // 20. Fewer keywords fill the left column first in fewer rows: fifteen give
                    // rows (1,9) to (7,15) and a last row with 8 alone.
                    val rows = (minOf(activity.popularKeywords.size, 20) + 1) / 2
                    (0 until rows).flatMapTo(divideList) {
                        // Since the row index stays below rows, which is at most 10, the highest
                        // index read is 19, so keywords past the twentieth are never placed in the
                        // grid.
                        listOfNotNull(activity.popularKeywords[it], activity.popularKeywords.getOrNull(it + rows))
                    }

                    // A new branch-7 instance is the click callback, so a tapped keyword goes
                    // through the search-open path in invoke.
                    val popularKeywordClickListener = SearchResponseHandler(activity, 7)
                    activity.popularKeywordAdapter = PopularKeywordRvAdapter(activity, divideList, popularKeywordClickListener)
                    activity.binding.rvPopularRank.let { recyclerView ->
                        recyclerView.adapter = activity.popularKeywordAdapter
                        // The two-span grid fills rows left to right, which turns the interleaved
                        // list into a left column and a right column.
                        recyclerView.layoutManager = GridLayoutManager(activity, 2)
                    }
                }
            }
            is NetworkResult.Loading -> {
                Log.d("devlog", "SearchActivity setApiResponse popularKeywordResponse Loading")
            }
            is NetworkResult.Error -> {
                Log.d("devlog", "SearchActivity setApiResponse popularKeywordResponse Error")
                // Only Error hides the popular-keyword group, which stays visible on Loading.
                activity.binding.gpSearchPopular.visibility = View.GONE
            }
        }
    }
}
