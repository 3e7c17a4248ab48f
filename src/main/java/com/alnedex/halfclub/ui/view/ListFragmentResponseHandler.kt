/*
 * Routes the results of the list screen's observers to one place. The callbackId fixed at
 * construction picks a branch in invoke. That branch casts the incoming value to its own type,
 * usually a NetworkResult, and updates the ListFragment, the HalfApplication and SingletonData
 * singletons and the list adapter. Two item lists are in play: fragment.items, the layout the
 * screen was built from, and listAdapter.items, what is shown. Most corner branches find a
 * viewType position in fragment.items and replace that same position in the adapter, so both lists
 * must keep the same order. Corner titles come from fragment.templateResponse, which the template
 * branch (24) sets; until it arrives those titles stay empty strings.
 */
package com.alnedex.halfclub.ui.view

import android.util.Log
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.alnedex.halfclub.R
import com.braze.Braze
import com.alnedex.halfclub.HalfApplication
import com.alnedex.halfclub.api.NetworkResult
import com.alnedex.halfclub.data.model.B028Model
import com.alnedex.halfclub.data.model.BestCategoryDTO
import com.alnedex.halfclub.data.model.BestCategoryResponse
import com.alnedex.halfclub.data.model.BestDoubleProductListModel
import com.alnedex.halfclub.data.model.BestOnlyHalfBrand
import com.alnedex.halfclub.data.model.BestOnlyHalfBrandListModel
import com.alnedex.halfclub.data.model.BestOnlyHalfBrandResponse
import com.alnedex.halfclub.data.model.BestOutletProductListModel
import com.alnedex.halfclub.data.model.BestProductDTO
import com.alnedex.halfclub.data.model.BestResponse
import com.alnedex.halfclub.data.model.BestTrendFashionBrandResponse
import com.alnedex.halfclub.data.model.BestTrendFashionListModel
import com.alnedex.halfclub.data.model.BrandLikeItem
import com.alnedex.halfclub.data.model.BrandShop
import com.alnedex.halfclub.data.model.Buckets
import com.alnedex.halfclub.data.model.CartBestProductListModel
import com.alnedex.halfclub.data.model.CommonFilter
import com.alnedex.halfclub.data.model.CornerList
import com.alnedex.halfclub.data.model.EventPlanModel
import com.alnedex.halfclub.data.model.EventPlanResponse
import com.alnedex.halfclub.data.model.FavoriteBrand
import com.alnedex.halfclub.data.model.FavoriteBrandResponse
import com.alnedex.halfclub.data.model.FilterBenefitDataModel
import com.alnedex.halfclub.data.model.FilterTabDataModel
import com.alnedex.halfclub.data.model.FilterTabModel
import com.alnedex.halfclub.data.model.Hits
import com.alnedex.halfclub.data.model.P061DataModel
import com.alnedex.halfclub.data.model.PlanDispList
import com.alnedex.halfclub.data.model.PopularBrandProductData
import com.alnedex.halfclub.data.model.PopularBrandProductModel
import com.alnedex.halfclub.data.model.PriceDiscountModel
import com.alnedex.halfclub.data.model.ProductsByCategoryResponse
import com.alnedex.halfclub.data.model.ProductsDTO
import com.alnedex.halfclub.data.model.RecommendBrandModel
import com.alnedex.halfclub.data.model.RecommendHomeItem
import com.alnedex.halfclub.data.model.RecommendHomeResponse
import com.alnedex.halfclub.data.model.RecommendMdPrdResponse
import com.alnedex.halfclub.data.model.SearchFilterProductResponse
import com.alnedex.halfclub.data.model.SimilarProductListModel
import com.alnedex.halfclub.data.model.SizeBuckets
import com.alnedex.halfclub.data.model.SizeFilter
import com.alnedex.halfclub.data.model.TemplateResponse
import com.alnedex.halfclub.data.model.WishListResponse
import com.alnedex.halfclub.data.model.WishResponse
import com.alnedex.halfclub.data.model.base.BaseModel
import com.alnedex.halfclub.data.model.toProductsDTO
import com.alnedex.halfclub.util.Constants
import com.alnedex.halfclub.viewmodel.getBrandSearchFilterProductList
import com.alnedex.halfclub.util.FilterData
import com.alnedex.halfclub.util.SingletonData
import com.alnedex.halfclub.util.Utils
import com.ixderex.common.ext.isNullOrEmpty
import com.ixderex.common.ext.isNullOrEmptyCheck
import com.ixderex.common.ext.toSafe
import com.ixderex.common.ext.toSafeString
import com.ixderex.common.ext.visible
import com.ixderex.common.logD
import kotlin.random.Random

/**
 * A function object bound to one fragment and one branch id, so a separate instance is registered
 * for each observer. The caller must pass a value whose runtime type matches the branch. A cast
 * such as "as Boolean" or "as String" throws ClassCastException on a mismatch. The generic
 * NetworkResult casts only check NetworkResult itself, so a wrong payload type surfaces later,
 * when its data is read.
 */
class ListFragmentResponseHandler(
    val fragment: ListFragment,
    val callbackId: Int
) : (Any?) -> Any {

    /**
     * Every path returns Unit, including the early "return Unit" exits. Any callbackId outside 0
     * to 28 falls through to the final else branch, which handles the add-favorite-brand response.
     */
    override fun invoke(value: Any?): Any {
        when (callbackId) {
            // Handles the per-category product lists. It first strips stale section items from the
            // adapter, then builds the product rows only for category "29944", from the response
            // or from the fragment's fallback list.
            0 -> {
        @Suppress("UNCHECKED_CAST")
        val result = value as NetworkResult<List<ProductsByCategoryResponse>>
        // Items of viewType 19, 20 and 21 are removed from the adapter before the result state is
        // checked. Loading and Error emissions strip them too, whatever the category.
        val itemList = fragment.listAdapter.items
        val cleanedList = itemList.filter {
            !(it.viewType == 20 || it.viewType == 19 || it.viewType == 21)
        }
        // setItems receives a fresh mutable copy, so later edits to cleanedList do not touch the
        // adapter list.
        fragment.listAdapter.setItems(cleanedList.toMutableList())
        when (result) {
            is NetworkResult.Success -> {
                // Any other category stops here with only the cleanup above done. Returning here
                // also skips the removeObservers call at the end of this branch.
                if (fragment.categoryNo != "29944") {
                    return Unit
                }
                val responseList = result.data
                // There are three cases. A null list goes straight to buildProductList. An empty
                // list first calls removeHiddenTabs, then buildProductList. A non-empty list is
                // merged section by section below. In every case realProductList ends up as a list
                // of BaseModel.
                val realProductList = if (responseList != null) {
                    if (responseList.isEmpty()) {
                        fragment.removeHiddenTabs()
                        fragment.buildProductList()
                    } else {
                        val merged = ArrayList<BaseModel>()
                        for (response in responseList) {
                            val productList = ArrayList<BaseModel>()
                            val categoryName = response.name.toSafe()
                            var sectionItems: List<BaseModel> = emptyList()
                            // A response is a content-pair section when some contentPairs entry
                            // has textCont equal to the response number as a string and textCont2
                            // equal to "1", with a null textCont2 read as "0". Example: no = 12
                            // matches a pair whose textCont is "12" and textCont2 is "1".
                            if (fragment.contentPairs.any { it.second.textCont == response.no.toSafeString() && it.second.textCont2.toSafe("0") == "1" }) {
                                // Every product is copied with the response name as its
                                // categoryName, so the rows can later be matched back to their
                                // section by name.
                                val list = (response.products ?: emptyList()).map { product ->
                                    product.copy(categoryName = categoryName)
                                }

                                // The products are used only when categoryFilters has an entry for
                                // this name; otherwise sectionItems stays empty and the section
                                // adds nothing.
                                if (fragment.categoryFilters.any { it.first == categoryName }) {
                                    fragment.fillProductList(list, categoryName, productList, fragment::getMdDetailList, true)
                                    sectionItems = fragment.trimProductList(productList, categoryName, true)
                                }
                            } else {
                                // A response that is not a content-pair section must match a
                                // groupNames entry exactly. Its products then come from the
                                // matching categoryFilters entry, not from the response.
                                val groupName = fragment.groupNames.firstOrNull { it == categoryName }
                                if (groupName != null) {
                                    val categoryKey = fragment.categoryFilters.firstOrNull { it.first == groupName }

                                    if (categoryKey != null) {
                                        // Only details with contsTypCd "01" become products.
                                        // toProductsDTO is given the group name, so the built rows
                                        // carry it as their category.
                                        val mutableKey = categoryKey.second.filter { item ->
                                            item.contsTypCd == "01"
                                        }.map {
                                            it.toProductsDTO(groupName)
                                        }

                                        fragment.fillProductList(mutableKey, groupName, productList, fragment::getMdDetailList, false)
                                        sectionItems = fragment.trimProductList(productList, groupName, false)
                                    }
                                }
                            }
                            // Sections are appended in the order of responseList. A response that
                            // matched nothing contributes an empty list.
                            merged.addAll(sectionItems)
                        }
                        // The merged sections become the non-empty result that is used below.
                        merged.toMutableList()
                    }
                } else {
                    fragment.buildProductList()
                }

                // Only ProductsDTO rows survive this filter. Any other BaseModel that
                // trimProductList returned, such as a header model, is dropped. Example: a merged
                // list of 2 non-product models and 3 ProductsDTO leaves 3 rows.
                val productList = ArrayList(realProductList.filterIsInstance<ProductsDTO>())
                // Banner items are put in front of the products before the combined list is handed
                // to addListData.
                fragment.prependBannerItems(productList)
                fragment.addListData(productList)
            }

            is NetworkResult.Error -> {
                // On error the same category gate applies. The fallback path then mirrors the
                // empty-response case: hidden tabs are removed and the built list is shown with
                // banners.
                if (fragment.categoryNo != "29944") {
                    return Unit
                }
                fragment.removeHiddenTabs()
                val fallbackList = fragment.buildProductList()
                fragment.prependBannerItems(fallbackList)
                fragment.addListData(fallbackList)
            }

            is NetworkResult.Loading -> {}
        }
        // Reached after Success, Error and Loading alike, unless the category gate returned
        // earlier. The first emission that gets here therefore ends the observation of
        // bestProductsByCategoryResult for this view lifecycle.
        fragment.mainViewModel.bestProductsByCategoryResult.removeObservers(fragment.viewLifecycleOwner)
            }

            // Handles the delete-favorite-brand response. A success with data removes the brand
            // from the Braze user attribute and from the app's like list, then redraws the list.
            1 -> {
        @Suppress("UNCHECKED_CAST")
        val result = value as NetworkResult<Any>
        Log.i(fragment.javaClass.name, "DeleteFavoriteBrandAPI test observe")
        when (result) {
            is NetworkResult.Success -> {
                Log.i(ListFragment::class.java.name, "DeleteFavoriteBrandAPI SUCCESS")
                result.data?.let { responseData ->
                    Log.i(ListFragment::class.java.name, "DeleteFavoriteBrandAPI SUCCESS, responseData: ${responseData}")

                    // The brand code comes from the view model's deleteFavoriteBrandCd value at
                    // the time the response arrives, not from the response body. A null value is
                    // sent to Braze as an empty string.
                    val brandCd = fragment.mainViewModel.deleteFavoriteBrandCd.value
                    // currentUser is read with a safe call, so the attribute update is skipped
                    // when Braze has no current user.
                    val braze = Braze.getInstance(fragment.requireContext())
                    braze.currentUser
                        ?.removeFromCustomAttributeArray("좋아요 브랜드 리스트", brandCd ?: "")

                    val brandList = ArrayList<BrandLikeItem>()
                    // Keeps every liked brand whose brandCd differs from the deleted one. If
                    // brandCd is null, entries with a null brandCd are the ones removed.
                    brandList.addAll(HalfApplication.getInstance().orderList.filter { it.brandCd != brandCd })
                    // The filtered copy replaces the stored list through updateBrandLikeList
                    // rather than by editing orderList in place.
                    HalfApplication.getInstance().updateBrandLikeList(brandList)
                    // A full redraw is used because any visible row may show the brand's like
                    // state.
                    fragment.listAdapter.notifyDataSetChanged()

                    // 성공 토스트 (제거/삭제 메시지)
                    Toast.makeText(fragment.requireContext(), fragment.resources.getString(R.string.remove_like_brand), Toast.LENGTH_SHORT).show()
                }
            }

            is NetworkResult.Error -> {
                Log.i(ListFragment::class.java.name, "DeleteFavoriteBrandAPI ERROR = ${result.message}")
            }

            else -> {
                Log.i(ListFragment::class.java.name, "PostFavoriteBrandAPI else = ${result.message}")
            }
        }
            }

            // Handles the favorite-brand list. It rebuilds the app's like list and takes part in
            // the load handshake with the wish-list branch (3).
            2 -> {
        @Suppress("UNCHECKED_CAST")
        val result = value as NetworkResult<FavoriteBrandResponse>
        Log.i("ListFragment", "FavoriteBrandListAPI test observe")
        when (result) {
            is NetworkResult.Success -> {
                Log.i("ListFragment", "FavoriteBrandListAPI SUCCESS")
                result.data?.let { responseData ->
                    Log.i("ListFragment", "FavoriteBrandListAPI SUCCESS, responseData: ${responseData}")

                    // Collects the response brands so that they can be converted into
                    // BrandLikeItem entries below.
                    val brands = ArrayList<FavoriteBrand>()

                    // A missing brand list leaves the stored like list and both handshake flags
                    // untouched; an empty one clears the like list.
                    if (responseData.data?.brand != null) {
                        Log.i("ListFragment", "FavoriteBrandListAPI SUCCESS, responseData data: ${responseData.data}")
                        responseData.data?.brand?.let { brandList ->
                            brandList.forEach { brand ->
                                brands.add(brand)
                            }
                        }
                        // Each FavoriteBrand becomes a BrandLikeItem of brandCd and Korean name,
                        // with a null name stored as "".
                        val _data = ArrayList<BrandLikeItem>()
                        for (brand in brands) {
                            _data.add(BrandLikeItem(brand.brandCd, brand.mainNmKr ?: ""))
                        }
                        HalfApplication.getInstance().updateBrandLikeList(_data)
                        // Handshake with branch 3: this branch sets isFirstLoad, and branch 3 sets
                        // isFilterApplied. Whichever response arrives second sees the other flag
                        // set, clears both and refreshes once. Example: wish list first gives
                        // isFilterApplied = true and no refresh; brands next give isFirstLoad =
                        // true, find isFilterApplied, clear both and call notifyDataSetChanged.
                        fragment.isFirstLoad = true
                        if (fragment.isFilterApplied) {
                            fragment.isFirstLoad = false
                            fragment.isFilterApplied = false
                            fragment.listAdapter.notifyDataSetChanged()
                        }
                    }
                }
            }

            is NetworkResult.Error -> {
                Log.i("ListFragment", "FavoriteBrandListAPI ERROR = ${result.message}")
            }

            else -> {
                Log.i("ListFragment", "FavoriteBrandListAPI else = ${result.message}")
            }
        }
            }

            // Handles the wished-product list. The ";"-separated product numbers are stored in the
            // app, then the branch takes part in the handshake with branch 2.
            3 -> {
        @Suppress("UNCHECKED_CAST")
        val result = value as NetworkResult<WishListResponse>
        Log.i("ListFragment", "favoriteProductListAPI test observe")
        when (result) {
            is NetworkResult.Success -> {
                Log.i("ListFragment", "favoriteProductListAPI SUCCESS")
                result.data?.let { responseData ->
                    Log.i("ListFragment", "favoriteProductListAPI SUCCESS, responseData: ${responseData}")

                    if (responseData.data != null) {
                        Log.i("ListFragment", "favoriteProductListAPI SUCCESS, responseData data: ${responseData.data}")

                        // A missing wishList becomes "", and splitting "" yields one empty entry,
                        // so the stored list is [""] rather than empty.
                        val wishList = responseData.data?.wishList ?: ""
                        val list = ArrayList<String>()
                        // Example: "101;202" gives ["101", "202"]. A trailing ";" as in "101;"
                        // adds a trailing empty entry, giving ["101", ""].
                        for (prdNo in wishList.split(";")) {
                            list.add(prdNo)
                        }

                        for (prdNo in list) {
                            Log.i("ListFragment", "favoriteProductList prdNo: ${prdNo}")
                        }

                        // The whole list replaces the app's wish order list; entries are not
                        // merged with earlier ones.
                        HalfApplication.getInstance().setWishOrderList(list)

                        // This is the mirror of branch 2. isFilterApplied is set first and cleared
                        // again at once if the brand list already arrived, so the refresh happens
                        // exactly once for the pair.
                        fragment.isFilterApplied = true
                        if (fragment.isFirstLoad) {
                            fragment.isFirstLoad = false
                            fragment.isFilterApplied = false
                            fragment.listAdapter.notifyDataSetChanged()
                        }
                    }
                }
            }

            is NetworkResult.Error -> {
                Log.i("ListFragment", "favoriteProductListAPI ERROR = ${result.message}")
            }

            else -> {
                Log.i("ListFragment", "favoriteProductListAPI else = ${result.message}")
            }
        }
            }

            // Handles a filtered search result. It rebuilds the filter data from the aggregations,
            // resets the adapter, refreshes the tab and sort row with the hit total, stores the
            // hits and rebuilds the adapter rows in the selected sort.
            4 -> {
        @Suppress("UNCHECKED_CAST")
        val result = value as NetworkResult<SearchFilterProductResponse>
        when (result) {
            is NetworkResult.Success -> {
                Log.i("cks4451", "ListFragment searchFilterProductList SUCCESS")
                result.data?.let { responseData ->
                    val data = responseData.data

                    // hitsData is null when the response has no data or no result. The non-null
                    // assertion further down then throws.
                    val hitsData = data?.result?.hitsData

                    // Filter data must be built before the adapter is reset to fragment.items.
                    fragment.buildFilterData(data?.result?.aggregations, false)
                    // The adapter is reset to the fragment's base layout, so rows from an earlier
                    // result are dropped before the new hits are added.
                    fragment.listAdapter.setItems(fragment.items)

                    // total stays null when the response has no total; refreshTabAndSortItems
                    // receives it as is.
                    val total = hitsData?.total?.value
                    // The tab row is refreshed only when filter data exists. The tab list comes
                    // from filterData, which buildFilterData filled just above.
                    val pending = fragment.filterData
                    if (pending != null) {
                        fragment.refreshTabAndSortItems(pending.filterTabList, total)
                    }

                    // hitsData is replaced even when the hit list is empty, so the rebuild
                    // below reflects an empty result.
                    if (!hitsData?.hitList.isNullOrEmpty()) {
                        fragment.hitsData = hitsData
                        // appendHitList receives false here, while the double-tab branch (12)
                        // passes true for the same call.
                        fragment.appendHitList(hitsData, false)
                    } else {
                        fragment.hitsData = hitsData
                    }

                    // hitsData was assigned in both arms above, so this is null only when the
                    // response carried no hitsData. In that case the non-null assertion throws
                    // NullPointerException.
                    val hits = fragment.hitsData!!

                    // The rows are rebuilt with the sort type the user selected and the current
                    // category number.
                    fragment.rebuildAdapterItems(hits, fragment.selectFilterData.sortType, fragment.categoryNo)

                    // 필터 바텀시트가 열려있으면 업데이트
                    val dialog = fragment.filterDialog
                    // An open filter dialog gets the new counts. The total uses a non-null
                    // assertion, so a visible dialog and a response without a total throw here.
                    if (dialog != null && dialog.isVisible) {
                        dialog.updateResult(
                            fragment.filterData,
                            fragment.selectFilterData,
                            hitsData?.total?.value!!
                        )
                    }
                }
            }

            is NetworkResult.Error -> {
                Log.i("ListFragment", "searchFilterProductList ERROR = ${result.message}")
            }

            else -> {
                Log.i("ListFragment", "searchFilterProductList else = ${result.message}")
            }
        }
        // openLoginPage is called after every state of this branch, including Error and the
        // Loading that arrives before the data.
        fragment.openLoginPage()
            }

            // Handles the trend filter search. Only the first response that has aggregations
            // builds the filter tabs and stores them as pendingFilterData; each response then
            // refreshes the tab row, stores hits in secondaryHits and rebuilds the rows.
            5 -> {
        @Suppress("UNCHECKED_CAST")
        val result = value as NetworkResult<SearchFilterProductResponse>
        when (result) {
            is NetworkResult.Success -> {
                Log.i("ListFragment", "searchTrendFilterProductList SUCCESS")
                result.data?.let { responseData ->
                    val aggregations = responseData.data?.aggregations
                    val hitsData = responseData.data?.hitsData

                    // These locals collect the filter tab list and the bucket lists for each
                    // filter kind. Kinds absent from the response keep an empty list, and the
                    // FilterData built below receives them in that state.
                    val filterTabList = ArrayList<FilterTabDataModel>()
                    var ctgr1: MutableList<Buckets>? = ArrayList()
                    var gndCd: MutableList<Buckets>? = ArrayList()
                    var at114: MutableList<Buckets>? = ArrayList()
                    var brand: MutableList<Buckets>? = ArrayList()
                    val sizeFilters = ArrayList<CommonFilter>()
                    val sizeCommonFilters = ArrayList<SizeFilter>()
                    var sgnCd: MutableList<Buckets>? = ArrayList()
                    val benefit = ArrayList<FilterBenefitDataModel>()
                    var AT113: MutableList<Buckets>? = ArrayList()
                    var icnNm: MutableList<String>? = ArrayList()
                    var delivery: MutableList<String>? = ArrayList()
                    var AT119: MutableList<Buckets>? = ArrayList()
                    var AT120: MutableList<Buckets>? = ArrayList()

                    // Filter tabs are built only from the first response that has aggregations.
                    // Later responses reuse pendingFilterData and only refresh hits and counts.
                    if (aggregations != null && fragment.pendingFilterData == null) {
                        // 사이즈 필터 (at101 ~ at118)
                        if (aggregations.aT101 != null && !aggregations.aT101!!.buckets.isNullOrEmpty()) {
                            // Each size aggregate (at101 to at106, at116 to at118) with non-empty
                            // buckets is added twice: once as the raw CommonFilter, and once as a
                            // SizeFilter whose buckets all start unselected. The nine blocks
                            // differ only in the aggregate field and the key.
                            val buckets = ArrayList<SizeBuckets>()
                            sizeFilters.add(aggregations.aT101!!)
                            aggregations.aT101?.buckets?.forEach {
                                buckets.add(SizeBuckets(it.key, it.name, it.grp, false))
                            }
                            // The key is the lowercase aggregate name, such as "at101"; the
                            // display name comes from the aggregate and may be null.
                            sizeCommonFilters.add(SizeFilter("at101", aggregations.aT101?.name, buckets, false))
                        }
                        if (aggregations.aT102 != null && !aggregations.aT102!!.buckets.isNullOrEmpty()) {
                            val buckets = ArrayList<SizeBuckets>()
                            sizeFilters.add(aggregations.aT102!!)
                            aggregations.aT102?.buckets?.forEach {
                                buckets.add(SizeBuckets(it.key, it.name, it.grp, false))
                            }
                            sizeCommonFilters.add(SizeFilter("at102", aggregations.aT102?.name, buckets, false))
                        }
                        if (aggregations.aT103 != null && !aggregations.aT103!!.buckets.isNullOrEmpty()) {
                            val buckets = ArrayList<SizeBuckets>()
                            sizeFilters.add(aggregations.aT103!!)
                            aggregations.aT103?.buckets?.forEach {
                                buckets.add(SizeBuckets(it.key, it.name, it.grp, false))
                            }
                            sizeCommonFilters.add(SizeFilter("at103", aggregations.aT103?.name, buckets, false))
                        }
                        if (aggregations.aT104 != null && !aggregations.aT104!!.buckets.isNullOrEmpty()) {
                            val buckets = ArrayList<SizeBuckets>()
                            sizeFilters.add(aggregations.aT104!!)
                            aggregations.aT104?.buckets?.forEach {
                                buckets.add(SizeBuckets(it.key, it.name, it.grp, false))
                            }
                            sizeCommonFilters.add(SizeFilter("at104", aggregations.aT104?.name, buckets, false))
                        }
                        if (aggregations.aT105 != null && !aggregations.aT105!!.buckets.isNullOrEmpty()) {
                            val buckets = ArrayList<SizeBuckets>()
                            sizeFilters.add(aggregations.aT105!!)
                            aggregations.aT105?.buckets?.forEach {
                                buckets.add(SizeBuckets(it.key, it.name, it.grp, false))
                            }
                            sizeCommonFilters.add(SizeFilter("at105", aggregations.aT105?.name, buckets, false))
                        }
                        if (aggregations.aT106 != null && !aggregations.aT106!!.buckets.isNullOrEmpty()) {
                            val buckets = ArrayList<SizeBuckets>()
                            sizeFilters.add(aggregations.aT106!!)
                            aggregations.aT106?.buckets?.forEach {
                                buckets.add(SizeBuckets(it.key, it.name, it.grp, false))
                            }
                            sizeCommonFilters.add(SizeFilter("at106", aggregations.aT106?.name, buckets, false))
                        }
                        if (aggregations.aT116 != null && !aggregations.aT116!!.buckets.isNullOrEmpty()) {
                            val buckets = ArrayList<SizeBuckets>()
                            sizeFilters.add(aggregations.aT116!!)
                            aggregations.aT116?.buckets?.forEach {
                                buckets.add(SizeBuckets(it.key, it.name, it.grp, false))
                            }
                            sizeCommonFilters.add(SizeFilter("at116", aggregations.aT116?.name, buckets, false))
                        }
                        if (aggregations.aT117 != null && !aggregations.aT117!!.buckets.isNullOrEmpty()) {
                            val buckets = ArrayList<SizeBuckets>()
                            sizeFilters.add(aggregations.aT117!!)
                            aggregations.aT117?.buckets?.forEach {
                                buckets.add(SizeBuckets(it.key, it.name, it.grp, false))
                            }
                            sizeCommonFilters.add(SizeFilter("at117", aggregations.aT117?.name, buckets, false))
                        }
                        if (aggregations.aT118 != null && !aggregations.aT118!!.buckets.isNullOrEmpty()) {
                            val buckets = ArrayList<SizeBuckets>()
                            sizeFilters.add(aggregations.aT118!!)
                            aggregations.aT118?.buckets?.forEach {
                                buckets.add(SizeBuckets(it.key, it.name, it.grp, false))
                            }
                            sizeCommonFilters.add(SizeFilter("at118", aggregations.aT118?.name, buckets, false))
                        }
                        // 혜택 (무이자 할부 / 쿠폰할인 / 무료배송)
                        aggregations.interFreeYn?.let {
                            // A benefit entry is added whenever its aggregate object exists, even
                            // if its buckets are null or empty; the bucket list is then null or
                            // empty. The entries keep the order instalment, coupon, free delivery.
                            benefit.add(
                                FilterBenefitDataModel("무이자 할부",
                                    aggregations.interFreeYn!!.buckets?.toMutableList()
                                )
                            )
                        }
                        aggregations.cpnYn?.let {
                            benefit.add(
                                FilterBenefitDataModel("쿠폰할인",
                                    aggregations.cpnYn!!.buckets?.toMutableList()
                                )
                            )
                        }
                        aggregations.dlvFreeYn?.let {
                            benefit.add(
                                FilterBenefitDataModel("무료배송",
                                    aggregations.dlvFreeYn!!.buckets?.toMutableList()
                                )
                            )
                        }
                        // One filter_only_half tab is added for each goods entry equal to "온리하프",
                        // so a duplicated entry gives a duplicated tab. Since this runs first,
                        // that tab leads the row.
                        aggregations.icnNm?.let {
                            if (!aggregations.icnNm!!.goods.isNullOrEmpty()) {
                                aggregations.icnNm!!.goods?.forEach { item ->
                                    if (item == "온리하프")
                                        filterTabList.add(FilterTabDataModel(fragment.getString(R.string.filter_only_half), false))
                                }
                            }
                        }
                        // The category tab needs a ctgr1 level with non-empty buckets; a ctgr
                        // aggregate without ctgr1 adds nothing.
                        aggregations.ctgr?.also {
                            if (aggregations.ctgr!!.ctgr1 != null && !aggregations.ctgr!!.ctgr1!!.buckets.isNullOrEmpty()) {
                                filterTabList.add(FilterTabDataModel(fragment.getString(R.string.category), false))
                                ctgr1 = aggregations.ctgr!!.ctgr1!!.buckets!!.toMutableList()
                            }
                        }
                        aggregations.gndCd?.also {
                            if (!aggregations.gndCd!!.buckets.isNullOrEmpty()) {
                                filterTabList.add(FilterTabDataModel(fragment.getString(R.string.filter_gender), false))
                                gndCd = aggregations.gndCd!!.buckets?.toMutableList()
                            }
                        }
                        aggregations.aT114?.also {
                            if (!aggregations.aT114!!.buckets.isNullOrEmpty()) {
                                filterTabList.add(FilterTabDataModel(fragment.getString(R.string.filter_color), false))
                                at114 = aggregations.aT114!!.buckets?.toMutableList()
                            }
                        }
                        aggregations.brand?.also {
                            if (!aggregations.brand!!.buckets.isNullOrEmpty()) {
                                filterTabList.add(FilterTabDataModel(fragment.getString(R.string.brand), false))
                                brand = aggregations.brand!!.buckets?.toMutableList()
                            }
                        }
                        // The size tab takes its place in the row after the brand tab, and appears
                        // only when at least one size aggregate above had buckets.
                        if (sizeFilters.isNotEmpty()) {
                            filterTabList.add(FilterTabDataModel(fragment.getString(R.string.filter_sizeinfo), false))
                        }
                        aggregations.sgnCd?.also {
                            if (!aggregations.sgnCd!!.buckets.isNullOrEmpty()) {
                                filterTabList.add(FilterTabDataModel(fragment.getString(R.string.filter_season), false))
                                sgnCd = aggregations.sgnCd!!.buckets?.toMutableList()
                            }
                        }
                        if (benefit.isNotEmpty()) {
                            filterTabList.add(FilterTabDataModel(fragment.getString(R.string.filter_benefit), false))
                        }
                        // The price tab appears when either price or rate is present.
                        // PriceDiscountModel may then hold one null side, for example a price with
                        // no rate.
                        val rateAndDiscount: PriceDiscountModel?
                        if (aggregations.price == null && aggregations.rate == null) {
                            rateAndDiscount = null
                        } else {
                            filterTabList.add(FilterTabDataModel(fragment.getString(R.string.filter_product_price), false))
                            rateAndDiscount = PriceDiscountModel(aggregations.price, aggregations.rate)
                        }
                        aggregations.aT113?.also {
                            if (!aggregations.aT113!!.buckets.isNullOrEmpty()) {
                                filterTabList.add(FilterTabDataModel(fragment.getString(R.string.filter_material), false))
                                AT113 = aggregations.aT113!!.buckets?.toMutableList()
                            }
                        }
                        // Product types are the goods icons other than "무료배송". Example: goods
                        // ["온리하프", "무료배송"] leave ["온리하프"], so this tab is added as well as the
                        // only-half tab. Goods ["무료배송"] alone leave nothing and add no tab.
                        aggregations.icnNm?.also {
                            if (!aggregations.icnNm!!.goods.isNullOrEmpty()) {
                                val list = ArrayList<String>()
                                aggregations.icnNm!!.goods?.forEach {
                                    if (it != "무료배송")
                                        list.add(it)
                                }
                                if (list.size > 0) {
                                    filterTabList.add(FilterTabDataModel(fragment.getString(R.string.filter_product_type), false))
                                    icnNm = list
                                }
                            }
                        }
                        // The delivery-time tab uses the delvery list of icnNm and is independent
                        // of the goods list above.
                        aggregations.icnNm?.also {
                            if (!aggregations.icnNm!!.delvery.isNullOrEmpty()) {
                                filterTabList.add(FilterTabDataModel(fragment.getString(R.string.filter_delivery_time), false))
                                delivery = aggregations.icnNm!!.delvery?.toMutableList()
                            }
                        }
                        aggregations.aT119?.also {
                            if (!aggregations.aT119!!.buckets.isNullOrEmpty()) {
                                filterTabList.add(FilterTabDataModel(fragment.getString(R.string.filter_golf_rank), false))
                                AT119 = aggregations.aT119!!.buckets?.toMutableList()
                            }
                        }
                        aggregations.aT120?.also {
                            if (!aggregations.aT120!!.buckets.isNullOrEmpty()) {
                                filterTabList.add(FilterTabDataModel(fragment.getString(R.string.filter_golf_count), false))
                                AT120 = aggregations.aT120!!.buckets?.toMutableList()
                            }
                        }

                        // The filter_research tab is added unconditionally, so it is always the
                        // last tab, even when no other filter had data.
                        filterTabList.add(FilterTabDataModel(fragment.requireContext().getString(R.string.filter_research), false))

                        // The FilterData arguments are positional, so their order must match the
                        // constructor: tabs, category, gender, color, brand, size filters, size
                        // tabs, season, benefit, price, material, product type, delivery, golf
                        // rank, golf count.
                        fragment.pendingFilterData = FilterData(
                            filterTabList,
                            ctgr1,
                            gndCd,
                            at114,
                            brand,
                            sizeFilters,
                            sizeCommonFilters,
                            sgnCd,
                            benefit,
                            rateAndDiscount,
                            AT113,
                            icnNm,
                            delivery,
                            AT119,
                            AT120
                        )
                    }

                    // The total of this response is used even when the tabs were built from an
                    // earlier response.
                    val total = hitsData?.total?.value

                    val trendFilter = fragment.pendingFilterData
                    if (trendFilter != null) {
                        // Uses the stored pendingFilterData, including one built by an earlier
                        // response.
                        fragment.refreshTabAndSortItems(trendFilter.filterTabList, total)
                    }

                    // This is the same store-then-append pattern as branch 4, but the hits go to
                    // secondaryHits, leaving hitsData untouched.
                    if (!hitsData?.hitList.isNullOrEmpty()) {
                        fragment.secondaryHits = hitsData
                        fragment.appendHitList(hitsData, false)
                    } else {
                        fragment.secondaryHits = hitsData
                    }

                    // This throws NullPointerException when this response had no hitsData.
                    val hits = fragment.secondaryHits!!

                    // Sort order comes from defaultFilterData, not from selectFilterData.
                    val selectFilter = fragment.defaultFilterData
                    // Rows are rebuilt from secondaryHits in the default sort order.
                    fragment.rebuildAdapterItems(hits, selectFilter.sortType, fragment.categoryNo)

                    val dialog = fragment.filterDialog
                    if (dialog != null && dialog.isVisible) {
                        // The dialog receives fragment.filterData and the default selection, while
                        // the tab row above came from pendingFilterData. The total is again
                        // asserted non-null.
                        dialog.updateResult(fragment.filterData, selectFilter,
                            hitsData?.total?.value!!
                        )
                    }
                }
            }

            is NetworkResult.Error -> {
                Log.i("ListFragment", "searchFilterProductList ERROR = ${result.message}")
            }

            else -> {
                Log.i("ListFragment", "searchFilterProductList else = ${result.message}")
            }
        }

        // As in branch 4, openLoginPage follows every result state.
        fragment.openLoginPage()
            }

            // Handles the put-wish response. Success and Error both go through
            // Utils.checkLoginThen with a ListWishResultHandler holding the full result; only the
            // mode differs.
            6 -> {
        @Suppress("UNCHECKED_CAST")
        val result = value as NetworkResult<WishResponse>
        Log.i(fragment.javaClass.name, "PutWishesAPI test observe")
        when (result) {
            is NetworkResult.Success -> {
                Log.i("ListFragment", "PutWishesAPI SUCCESS")
                result.data?.let { responseData ->
                    Log.i("ListFragment", "PutWishesAPI SUCCESS, responseData: ${responseData}")
                    Log.i("ListFragment", "PutWishesAPI message: ${result.message}")
                    Log.i("ListFragment", "PutWishesAPI data message: ${responseData.data?.message}")

                    // Mode 0 is passed for a success response.
                    Utils.checkLoginThen(
                        fragment.requireContext(),
                        fragment.customDialog,
                        fragment.dataStoreViewModel,
                        ListWishResultHandler(result, fragment, 0)
                    )
                }
            }

            is NetworkResult.Error -> {
                Log.w("ListFragment", "PutWishesAPI ERROR message = ${result.message}")
                val message = result.data?.data?.message
                Log.w("ListFragment", "PutWishesAPI ERROR = ${message}")
                // Mode 1 is passed for an error. The response body may still carry a message,
                // which the lines above log.
                Utils.checkLoginThen(
                    fragment.requireContext(),
                    fragment.customDialog,
                    fragment.dataStoreViewModel,
                    ListWishResultHandler(result, fragment, 1)
                )
            }

            else -> {
                // The Loading state is only logged; no handler is created.
                Log.w("ListFragment", "PutWishesAPI else = ${result.data?.data?.message}")
            }
        }
            }

            // Result of the page-view write; every state is only logged with the current tabCode,
            // and no state is changed.
            7 -> {
        val event = value as NetworkResult<*>
        when (event) {
            is NetworkResult.Success -> {
                Log.d(
                    "cks4451",
                    "ListFragment localDBPageViewResponse Success dsCode=${fragment.tabCode}"
                )
            }

            is NetworkResult.Error -> {
                Log.d(
                    "cks4451",
                    "ListFragment localDBPageViewResponse Error dsCode=${fragment.tabCode}"
                )
            }

            is NetworkResult.Loading -> {
                Log.d(
                    "cks4451",
                    "ListFragment localDBPageViewResponse Loading dsCode=${fragment.tabCode}"
                )
            }

        }
            }

            // Result of the click-event write; as with the page-view result, it is only logged.
            8 -> {
        val event = value as NetworkResult<*>
        when (event) {
            is NetworkResult.Success -> {
                Log.d(
                    "cks4451",
                    "ListFragment localDBClickEventResponse Success dsCode=${fragment.tabCode}"
                )
            }

            is NetworkResult.Error -> {
                Log.d(
                    "cks4451",
                    "ListFragment localDBClickEventResponse Error dsCode=${fragment.tabCode}"
                )
            }

            is NetworkResult.Loading -> {
                Log.d(
                    "cks4451",
                    "ListFragment localDBClickEventResponse Loading dsCode=${fragment.tabCode}"
                )
            }

        }
            }

            // Handles the popular-brand products. It caches them per category in the app and
            // replaces each viewType 70 row with a new PopularBrandProductModel titled from the
            // HMO_P_050 corner.
            9 -> {
        @Suppress("UNCHECKED_CAST")
        val result = value as NetworkResult<BestOnlyHalfBrandResponse>
        when (result) {
            is NetworkResult.Success -> {
                Log.i("ListFragment", "popularBrandProductResponse SUCCESS")
                result.data?.let { responseData ->
                    Log.i("ListFragment", "popularBrandProductResponse SUCCESS, popularBrandProductResponse: ${responseData.data}")
                    val popularBrandList = ArrayList<BestOnlyHalfBrand>()

                    responseData.data?.let { dataList ->
                        for (brand in dataList) {
                            popularBrandList.add(brand)
                        }
                    }

                    // popularBrandList is created lazily, so the lookup below can assume a
                    // non-null list.
                    val app = HalfApplication.getInstance()
                    val bestOnlyHalfBrands = PopularBrandProductData(popularBrandList, fragment.categoryNo)

                    if (app.popularBrandList == null) {
                        app.popularBrandList = ArrayList()
                    }
                    val popularList = app.popularBrandList!!
                    // The cache is keyed by categoryNo. An existing entry has its product list
                    // replaced, and a new category is appended. Example: entries for "A" and "B"
                    // plus a response for "B" update B in place and leave two entries. first is
                    // safe here because any already found a match.
                    if (popularList.isNotEmpty() && popularList.any { bestOnlyHalfBrands.categoryNo == it.categoryNo }) {
                        val target = app.popularBrandList?.first { it.categoryNo == bestOnlyHalfBrands.categoryNo }
                        target?.popularBrandProductList = bestOnlyHalfBrands.popularBrandProductList
                    } else {
                        app.popularBrandList!!.add(bestOnlyHalfBrands)
                    }

                    val tempmPopularBrandCornerTitle = ArrayList<String?>()
                    var popularBrandCornerTitle: String? = ""
                    var popularBrandCornerDispCornerNm: String? = ""
                    var popularBrandCornerCornerDesc: String? = ""

                    // Without a template the title, name and description stay "" and the rows are
                    // still replaced.
                    val template = fragment.templateResponse
                    if (template != null) {
                        // The corner count uses a non-null assertion, so a template without data
                        // or cornerList throws here.
                        val cornerCount = template.data?.cornerList?.size!!
                        // Only the first corner with this display code is used; break stops the
                        // scan.
                        for (i in 0 until cornerCount) {
                            val item = fragment.templateResponse!!.data?.cornerList?.get(i)
                            if (item?.dispCornerCd == "HMO_P_050") {
                                popularBrandCornerTitle = item.cornerTitle
                                popularBrandCornerDispCornerNm = item.dispCornerNm
                                popularBrandCornerCornerDesc = item.cornerDesc
                                try {
                                    // 5행 변환
                                    tempmPopularBrandCornerTitle.add(item.cornerDesc1)
                                    tempmPopularBrandCornerTitle.add(item.cornerDesc2)
                                    tempmPopularBrandCornerTitle.add(item.cornerDesc3)
                                    tempmPopularBrandCornerTitle.add(item.cornerDesc4)
                                    tempmPopularBrandCornerTitle.add(item.cornerDesc5)
                                } catch (e : Exception) {
                                    Log.d("cks4451", "ListFragment updateP050List cornerDescList Exception", e)
                                }
                                break
                            }
                        }
                    }

                    // Every viewType-70 item is replaced, using positions from fragment.items applied to
                    // the adapter.
                    val size = fragment.items.size
                    // Positions come from fragment.items but are applied to the adapter, so both
                    // lists must share the same order at this point.
                    for (position in 0 until size) {
                        if (fragment.items[position].viewType == 70) {
                            // Each row gets a fresh PopularBrandProductData built from this
                            // response, not the cached entry, with index 0 and viewType 70.
                            fragment.listAdapter.replaceItem(PopularBrandProductModel(
                                popularBrandCornerTitle,
                                popularBrandCornerDispCornerNm,
                                popularBrandCornerCornerDesc,
                                PopularBrandProductData(
                                    popularBrandList,
                                    fragment.categoryNo
                                ),
                                0,
                                70), position
                            )
                        }
                    }

                }

            }

            is NetworkResult.Error -> {
                Log.i("ListFragment", "popularBrandProductResponse ERROR = ${result.message}")
            }

            else -> {
                Log.i("ListFragment", "popularBrandProductResponse else = ${result.message}")
            }
        }
        fragment.openLoginPage()
            }

            // Handles the best-category list. It picks the first usable category, stores its
            // number as selectedCtgrNo and loads that category's best products.
            10 -> {
        @Suppress("UNCHECKED_CAST")
        val result = value as NetworkResult<BestCategoryResponse>
        when (result) {
            is NetworkResult.Success -> {
                result.data?.let { response ->
                    var bestCat: BestCategoryDTO? = null
                    response.data?.let { categories ->
                        bestCat = categories.filter {
                            !(it.dispCtgrNm == "전체" && it.dispCtgrNo.isNullOrBlank())
                        }.firstOrNull()
                    }
                    // When no category qualifies, or the data is null, nothing is loaded and
                    // selectedCtgrNo keeps its earlier value.
                    bestCat?.let { category ->
                        fragment.selectedCtgrNo = category.dispCtgrNo ?: ""

                        // selectedCtgrNo is set before the call because it is the category
                        // argument. A null dispCtgrNo is sent as "".
                        fragment.mainViewModel.loadBestProducts(
                            fragment.bestCategoryType, "N", fragment.selectedCtgrNo, fragment.bestBrandNo,
                            fragment.bestBrandCd
                        )
                    }
                }
            }

            else -> {
                // This else covers both Error and Loading. The log shows which by the result class
                // name.
                Log.w("ListFragment", "bestCategoryResponse(${result::class.simpleName}) = ${result.message}")
            }
        }
            }

            // Handles the P061 tab block (viewType 77). It fills its tab list and products, asks
            // for another search when needed, or removes the block when no tags exist.
            11 -> {
        @Suppress("UNCHECKED_CAST")
        val result = value as NetworkResult<SearchFilterProductResponse>
        // openLoginPage runs before the result is examined, for every state.
        fragment.openLoginPage()
        // index and p061Index are shared by the position scans below. Each path runs at most one
        // scan, so index always starts at 0.
        var index = 0
        var p061Index = -1
        if (result is NetworkResult.Success) {
            val data = result.data?.data
            var hitList: List<Hits> = emptyList()
            if (data != null && data.result?.aggregations != null) {
                // selectedTags is replaced wholesale by the first-level category buckets as (name,
                // number) pairs, with null fields stored as "".
                fragment.selectedTags = (data.result?.aggregations?.ctgr?.ctgr1?.buckets
                    ?.map {
                        Pair(it.ctgrNm1 ?: "", it.ctgrNo1 ?: "")
                    } ?: emptyList()).toMutableList()

                // The all-tab pair ("전체", "") is prepended only when the data-store flag is on and
                // at least two tags exist. Example: 3 buckets give 4 tags with the all-tab first;
                // 1 bucket gives 1 tag and no all-tab.
                if (fragment.dataStoreViewModel.getBoolean("KEY_P061_USE_ALL_BTN") && fragment.selectedTags.size > 1) {
                    fragment.selectedTags.add(0, Pair("전체", ""))
                }

                if (data.result?.hitsData?.hitList != null) {
                    // The block is filled in place only when the all-tab leads. Otherwise the code
                    // below starts a new search.
                    if (fragment.selectedTags.firstOrNull()?.first == "전체") {
                        // When fragment.items holds no P061 model, the branch ends here without
                        // changes.
                        val p061 = fragment.items.filterIsInstance<P061DataModel>().firstOrNull { it.viewType == 77 } ?: return Unit
                        data.result?.hitsData?.hitList?.let { hitList = it }
                        p061.products = hitList
                        p061.tabList = fragment.selectedTags

                        for (baseModel in fragment.items) {
                            if (baseModel.viewType == 77) {
                                p061Index = index
                                break
                            }
                            index++
                        }
                        // The same instance is written back at its own index, and the adapter is
                        // given a fresh copy of fragment.items followed by a full redraw.
                        fragment.items[p061Index] = p061 // index 위치 교체
                        fragment.listAdapter.setItems(fragment.items.toMutableList())
                        fragment.listAdapter.notifyDataSetChanged()
                        return Unit
                    }
                }
                // Reached when the response had aggregations but the all-tab path did not finish.
                // It requests the brand search with code 0, page "1" and an empty category for the
                // current query, then stops.
                fragment.mainViewModel.getBrandSearchFilterProductList(0, "1", "", fragment.currentQuery, true)
                return Unit
            }

            // This point is reached only when the response had no aggregations. Tags kept from an
            // earlier response decide whether the block is filled or removed.
            if (fragment.selectedTags.isNotEmpty()) {
                val p061 = fragment.items.filterIsInstance<P061DataModel>().firstOrNull { it.viewType == 77 }
                if (p061 != null) {
                    // A missing hit list leaves hitList empty, so the block shows its tabs with no
                    // products.
                    data?.result?.hitsData?.hitList?.let { hitList = it }
                    p061.products = hitList
                    p061.tabList = fragment.selectedTags

                    for (baseModel in fragment.items) {
                        if (baseModel.viewType == 77) {
                            p061Index = index
                            break
                        }
                        index++
                    }
                    fragment.items[p061Index] = p061 // index 위치 교체
                    fragment.listAdapter.setItems(fragment.items.toMutableList())
                    fragment.listAdapter.notifyDataSetChanged()
                }
            } else {
                // With no tags, the P061 block is removed from the adapter list. The index here is
                // found in listAdapter.items, not fragment.items.
                for (baseModel in fragment.listAdapter.items) {
                    // In the no-tag case the block is found in the adapter list, and the removal
                    // is animated with notifyItemRemoved.
                    if (baseModel.viewType == 77) {
                        p061Index = index
                        break
                    }
                    index++
                }
                // Nothing is removed when the adapter does not contain the block, leaving
                // p061Index at -1.
                if (p061Index >= 0 && fragment.selectedTags.isEmpty()) {
                    fragment.listAdapter.items.removeAt(p061Index)
                    fragment.listAdapter.notifyItemRemoved(p061Index)
                }
            }
        } else {
            // Error and Loading also remove the block, but only while no tags are known. With tags
            // kept from an earlier response it stays.
            for (baseModel in fragment.listAdapter.items) {
                if (baseModel.viewType == 77) {
                    p061Index = index
                    break
                }
                index++
            }
            if (p061Index >= 0 && fragment.selectedTags.isEmpty()) {
                fragment.listAdapter.items.removeAt(p061Index)
                fragment.listAdapter.notifyItemRemoved(p061Index)
            }
        }
            }

            // Handles the double-tab filter search. The first response builds the filter tab row
            // and triggers a sorted reload; later responses store hits and rebuild the rows.
            12 -> {
        @Suppress("UNCHECKED_CAST")
        val result = value as NetworkResult<SearchFilterProductResponse>
        fragment.openLoginPage()

        when (result) {
            is NetworkResult.Success -> {
                result.data?.let { responseData ->
                    if (fragment.aggregations == null && !Constants.menuPaths.contains(fragment.tabCode)) {
                        // Taken only while no aggregations are stored and the tabCode is not one
                        // of Constants.menuPaths. Storing them below means later responses skip
                        // this block.
                        val data = responseData.data

                        fragment.aggregations = data?.result?.aggregations

                        // The flag passed is true here, while branch 4 passes false for the same
                        // builder.
                        fragment.buildFilterData(data?.result?.aggregations, true)
                        val filterTabList = fragment.filterData?.filterTabList

                        // The tab model receives the tab list, which may be null, the current
                        // selection, index 0, the "double" type, viewType 92 and the display
                        // category number.
                        val filtedTabItem = FilterTabModel(
                            filterTabList,
                            fragment.selectFilterData,
                            0,
                            "double",
                            92,
                            fragment.displayCategoryNo
                        )

                        // Only the first viewType 92 row of fragment.items is replaced, and only
                        // if one exists; the adapter is not notified here.
                        val index = fragment.items.indexOfFirst { baseModel ->
                            baseModel.viewType == 92
                        }

                        if (index >= 0) {
                            fragment.items[index] =
                                filtedTabItem // index 위치 교체
                        }

                        // The hits of this first response are not shown; the branch requests the
                        // list again in the default sort and returns.
                        fragment.requestList(SingletonData.defaultSortName, fragment.categoryNo)
                        return Unit
                    }

                    // Later responses with no hitsData leave the stored hits and the rows
                    // untouched.
                    val hitsData = responseData.data?.result?.hitsData

                    if (hitsData != null) {
                        if (!hitsData.hitList.isNullOrEmpty()) {
                            fragment.hitsData = hitsData
                            // Passing true to appendHitList matches the double layout; branches 4
                            // and 5 pass false.
                            fragment.appendHitList(hitsData, true)
                        } else {
                            fragment.hitsData = hitsData
                        }

                        // hitsData was assigned just above, so this block always runs here.
                        fragment.hitsData?.also {
                            fragment.rebuildAdapterItems(it, fragment.selectFilterData.sortType, fragment.categoryNo)
                        }

                        val dialog = fragment.filterDialog
                        if (dialog != null && dialog.isVisible) {
                            // The total is asserted non-null, so a visible dialog and a response
                            // without a total throw.
                            dialog.updateResult(
                                fragment.filterData,
                                fragment.selectFilterData,
                                hitsData.total?.value!!
                            )
                        }
                    }
                }
            }
            else -> {}
        }
            }

            // Handles the HMO_P_018 corner products. It stores them as the app's brandList and
            // replaces each viewType 38 row with a SimilarProductListModel.
            13 -> {
        @Suppress("UNCHECKED_CAST")
        val result = value as NetworkResult<BestResponse>
        when (result) {
            is NetworkResult.Success -> {
                Log.i("ListFragment", "p018lowStockProductListResponse SUCCESS")
                result.data?.let { responseData ->
                    val catBrandList: MutableList<BestProductDTO> = ArrayList<BestProductDTO>()
                    val brandData = responseData.data
                    Log.i("ListFragment", "p018lowStockProductListResponse SUCCESS, p018lowStockProductListResponse: $brandData")

                    responseData.data?.let { dataList ->
                        for (item in dataList) {
                            catBrandList.add(item)
                        }
                    }

                    // The copy replaces the app list even when the response data is null, leaving
                    // it empty.
                    HalfApplication.getInstance().brandList = catBrandList

                    var p018CornerTitle: String? = ""
                    var p018CornerDispCornerNm: String? = ""
                    var p018CornerCornerDesc: String? = ""

                    val template = fragment.templateResponse
                    if (template != null) {
                        // As in the other corner branches, a template without data or cornerList
                        // throws on this non-null assertion.
                        val cornerCount = template.data?.cornerList?.size!!
                        for (i in 0 until cornerCount) {
                            val item = fragment.templateResponse!!.data?.cornerList?.get(i)
                            if (item?.dispCornerCd == "HMO_P_018") {
                                p018CornerTitle = item.cornerTitle
                                p018CornerDispCornerNm = item.dispCornerNm
                                p018CornerCornerDesc = item.cornerDesc
                                break
                            }
                        }
                    }

                    val size = fragment.items.size
                    for (position in 0 until size) {
                        if (fragment.items[position].viewType == 38) {
                            // The model receives the raw response list, which may be null, rather
                            // than the copy stored above.
                            fragment.listAdapter.replaceItem(SimilarProductListModel(
                                p018CornerTitle,
                                p018CornerDispCornerNm,
                                p018CornerCornerDesc,
                                brandData,
                                0,
                                38), position
                            )

                        }
                    }

                }

            }

            is NetworkResult.Error -> {
                Log.i("ListFragment", "p018lowStockProductListResponse ERROR = ${result.message}")
            }

            else -> {
                Log.i("ListFragment", "p018lowStockProductListResponse else = ${result.message}")
            }
        }
        fragment.openLoginPage()
            }

            // Handles the HMO_P_019 corner products. It follows the same steps as branch 13 for
            // viewType 39 rows, storing the list as the app's categoryList.
            14 -> {
        @Suppress("UNCHECKED_CAST")
        val result = value as NetworkResult<BestResponse>
        when (result) {
            is NetworkResult.Success -> {
                Log.i("ListFragment", "p019lowStockProductListResponse SUCCESS")
                result.data?.let { responseData ->
                    val catCategoryList: MutableList<BestProductDTO> = ArrayList<BestProductDTO>()
                    val categoryData = responseData.data
                    Log.i("ListFragment", "p019lowStockProductListResponse SUCCESS, p019lowStockProductListResponse: $categoryData")

                    responseData.data?.let { dataList ->
                        for (item in dataList) {
                            catCategoryList.add(item)
                        }
                    }

                    // The stored list is replaced on every success, even with an empty or null
                    // response list.
                    HalfApplication.getInstance().categoryList = catCategoryList

                    var p019CornerTitle: String? = ""
                    var p019CornerDispCornerNm: String? = ""
                    var p019CornerCornerDesc: String? = ""

                    val template = fragment.templateResponse
                    if (template != null) {
                        val cornerCount = template.data?.cornerList?.size!!
                        for (i in 0 until cornerCount) {
                            val item = fragment.templateResponse!!.data?.cornerList?.get(i)
                            if (item?.dispCornerCd == "HMO_P_019") {
                                p019CornerTitle = item.cornerTitle
                                p019CornerDispCornerNm = item.dispCornerNm
                                p019CornerCornerDesc = item.cornerDesc
                                break
                            }
                        }
                    }

                    val size = fragment.items.size
                    for (position in 0 until size) {
                        if (fragment.items[position].viewType == 39) {
                            // Each viewType 39 row gets the raw response list with index 0.
                            fragment.listAdapter.replaceItem(SimilarProductListModel(
                                p019CornerTitle,
                                p019CornerDispCornerNm,
                                p019CornerCornerDesc,
                                categoryData,
                                0,
                                39), position
                            )

                        }
                    }

                }
            }

            is NetworkResult.Error -> {
                Log.i("ListFragment", "p019lowStockProductListResponse ERROR = ${result.message}")
            }

            else -> {
                Log.i("ListFragment", "p019lowStockProductListResponse else = ${result.message}")
            }
        }
        fragment.openLoginPage()
            }

            // Handles the HMO_P_027 double-product corner. It stores the products with their
            // category, reads the corner's text lines and optional image banner, and replaces each
            // viewType 41 row.
            15 -> {
        @Suppress("UNCHECKED_CAST")
        val result = value as NetworkResult<BestResponse>
        when (result) {
            is NetworkResult.Success -> {
                Log.i("ListFragment", "p027ProductListResponse SUCCESS")
                result.data?.let { responseData ->
                    val catPrdList: MutableList<BestProductDTO> = ArrayList<BestProductDTO>()
                    val prdData = responseData.data
                    Log.i("ListFragment", "p027ProductListResponse SUCCESS, p027ProductListResponse: $prdData")

                    responseData.data?.let { dataList ->
                        for (item in dataList) {
                            catPrdList.add(item)
                        }
                    }

                    val app = HalfApplication.getInstance()
                    // Products and category number are stored together, so the app can tell which
                    // category the cached list belongs to.
                    app.doubleProductList = catPrdList
                    app.doubleProductCategoryNo = fragment.categoryNo

                    val tempmEventCornerTitle = ArrayList<String?>()
                    var eventCornerTitle: String? = ""
                    var eventCornerCornerDispCornerNm: String? = ""
                    var eventCornerCornerDesc: String? = ""
                    // The image fields stay null unless the corner's first detail qualifies below.
                    var eventCornerImgUrl: String? = null
                    var eventRedirectUrl: String? = null
                    var eventImgHeight: String? = null
                    var eventImgWidth: String? = null

                    val template = fragment.templateResponse
                    if (template != null) {
                        val cornerCount = template.data?.cornerList?.size!!
                        for (i in 0 until cornerCount) {
                            val item = fragment.templateResponse!!.data?.cornerList?.get(i)
                            if (item?.dispCornerCd == "HMO_P_027") {
                                eventCornerTitle = item.cornerTitle
                                eventCornerCornerDispCornerNm = item.dispCornerNm
                                eventCornerCornerDesc = item.cornerDesc
                                try {
                                    // 5행 변환
                                    tempmEventCornerTitle.add(item.cornerDesc1)
                                    tempmEventCornerTitle.add(item.cornerDesc2)
                                    tempmEventCornerTitle.add(item.cornerDesc3)
                                    tempmEventCornerTitle.add(item.cornerDesc4)
                                    tempmEventCornerTitle.add(item.cornerDesc5)
                                } catch (e : Exception) {
                                    Log.d("cks4451", "ListFragment updateP027List cornerDescList Exception", e)
                                }
                                // 첫 번째 상세가 이미지 배너(05)일 때만 이미지 정보 사용
                                if (item.cornerGroupList.isNotEmpty()
                                    && item.cornerGroupList[0].cornerContentList.isNotEmpty()
                                    && item.cornerGroupList[0].cornerContentList[0].detailList.firstOrNull()?.contsTypCd == "05") {
                                    // The image URL, redirect URL, height and width come from
                                    // textCont2 to textCont5 of the first detail, in that order.
                                    val detailList = item.cornerGroupList[0].cornerContentList[0].detailList
                                    eventCornerImgUrl = detailList[0].textCont2
                                    eventRedirectUrl = detailList[0].textCont3
                                    eventImgHeight = detailList[0].textCont4
                                    eventImgWidth = detailList[0].textCont5
                                }
                                break
                            }
                        }
                    }

                    val size = fragment.items.size
                    for (position in 0 until size) {
                        if (fragment.items[position].viewType == 41) {
                            // Each viewType 41 row gets the corner texts, the five lines with
                            // nulls as "", the image fields, a copy of the products and the app's
                            // stored list for this category.
                            fragment.listAdapter.replaceItem(BestDoubleProductListModel(
                                eventCornerTitle,
                                eventCornerCornerDispCornerNm,
                                eventCornerCornerDesc,
                                tempmEventCornerTitle.mapTo(ArrayList()) { it.orEmpty() },
                                eventCornerImgUrl,
                                eventRedirectUrl,
                                eventImgHeight,
                                eventImgWidth,
                                prdData?.toMutableList(),
                                HalfApplication.getInstance().getListByKey(fragment.categoryNo),
                                0,
                                fragment.categoryNo,
                                41), position
                            )

                        }
                    }

                }
            }

            is NetworkResult.Error -> {
                Log.i("ListFragment", "p027ProductListResponse ERROR = ${result.message}")
            }

            else -> {
                Log.i("ListFragment", "p027ProductListResponse else = ${result.message}")
            }
        }
        fragment.openLoginPage()
            }

            // Merges the MD seed recommendations into the home recommendation list. It caches the
            // result per recommended product number and hands it to updateP028Corner.
            16 -> {
        // The value is a pair of (seed result, home result), and either side may be null.
        val (seedResult, homeResult) = value as Pair<NetworkResult<RecommendMdPrdResponse>?, NetworkResult<RecommendHomeResponse>?>

        // Items are built only when the home call succeeded. If the seed call failed or has not
        // answered yet, its data is null and the home items are used on their own.
        if (homeResult is NetworkResult.Success) {
            val item = ArrayList<RecommendHomeItem>()

            val recommendList = homeResult.data?.result

            // Nothing is built or cached when the home result list is null or empty.
            if (!recommendList.isNullOrEmptyCheck()) {
                val defWish = recommendList!!

                // Home items are grouped by rcmPrdNo, and items without one are dropped. The
                // groups are used only as cache keys at the end.
                val homeList = defWish.filter {
                    it.rcmPrdNo != null
                }.groupBy {
                    it.rcmPrdNo
                }.values.toList()

                // The seed products are used only when the seed call returned a non-empty list.
                val recmPrdDTOList = seedResult?.data?.data?.recmPrdDTOList
                if (!recmPrdDTOList.isNullOrEmptyCheck()) {
                    // The candidate list is the first 24 home items. The insertion rules below
                    // keep it at 24 or fewer.
                    var mdList: List<RecommendHomeItem> = defWish.take(24).toMutableList()

                    // If any of these items already has type "md", they are used as they are and
                    // the seed products are ignored.
                    if (mdList.isNotEmpty() && mdList.any { it.type == "md" })
                        item.addAll(mdList)
                    else {
                        // At most two seed products are turned into "md" items, because of take(2)
                        // at the end of the mapping.
                        val mdItems = recmPrdDTOList!!.map { md ->
                            val flags: List<String> = md.icnNm?.let { icons ->
                                val flagList = ArrayList<String>()
                                // Blank or null icon flags are dropped. The first remaining flag
                                // is the item's main flag and all of them form the flag list.
                                // Example: ["", "A", "B"] gives main flag "A" and list ["A", "B"].
                                for (mn in icons) {
                                    var flag = mn.flag
                                    if (flag == null || flag.isBlank()) {
                                        flag = null
                                    }
                                    if (flag != null) {
                                        flagList.add(flag)
                                    }
                                }
                                flagList
                            } ?: emptyList()
                            // The arguments are positional. Prices and rates are converted to
                            // Long, and review and wish counts to strings.
                            RecommendHomeItem(
                                "md", null, null, null, null, md.prdNo, null,
                                md.prdNm, md.prdImg, md.brandNm, md.brandNo,
                                md.brandCd, md.adltCertYn, md.normPrc, md.selPrc,
                                md.dcPrcPc?.toLong(),
                                md.dcPrcMc?.toLong(),
                                md.dcPrcApp?.toLong(),
                                md.totRatePc?.toLong(),
                                md.totRateMc?.toLong(),
                                md.totRateApp?.toLong(),
                                md.cpnYnPc, md.cpnYnMc, md.cpnYnApp,
                                md.dlvFreeAmt, md.dlvFreeYnPc, md.dlvFreeYnMc, md.dlvFreeYnApp,
                                flags.firstOrNull(),
                                flags,
                                md.reviewQty?.toString(),
                                md.reviewStar?.toString(),
                                md.wishQty?.toString(),
                                md.appPrdDtlUrl, md.appPrdImgUrl, md.appBrandUrl,
                                md.prdType, null, null, null, null, null, null, null, null, null, null,
                                md.rcmPrdNo, null, null, null, null)
                        }.take(2)

                        // MD 추천 상품을 앞쪽 6개 이후 위치에 섞어 넣음
                        if (mdItems.isNotEmpty() && mdList.size > 4) {
                            // With 4 or fewer home items no seed product is inserted. With 5 or 6
                            // they are appended at the end. Example: 5 items plus 2 gives 7.
                            if (mdList.size in 5..6) {
                                mdList = mdList + mdItems
                            } else if (mdList.size in 7..22) {
                                // For 7 to 22 items each seed product is inserted at a random
                                // index from 6 to the current size inclusive, so the first six
                                // stay in place. Example: 10 items give a first index in 6..10,
                                // then a second in 6..11, ending at 12.
                                val tempItems = mdList.toMutableList()

                                mdItems.forEach { mdItem ->
                                    val scopeSize = if (tempItems.size >= 6) 6 else tempItems.size
                                    // nextInt excludes its upper bound, so size + 1 makes the end
                                    // of the list a possible position.
                                    val randomIndex = Random.nextInt(scopeSize, tempItems.size + 1)
                                    tempItems.add(randomIndex, mdItem)
                                }

                                mdList = tempItems
                            } else if (mdList.size == 23) {
                                val tempItems = mdList.toMutableList()

                                // With 23 items the first seed product overwrites a random slot in
                                // 6..22, keeping the size at 23.
                                val randomIndex = Random.nextInt(6, tempItems.size)
                                tempItems[randomIndex] = mdItems[0]
                                if (mdItems.size >= 2) {
                                    // The second seed product, if there is one, is inserted at a
                                    // random index in 6..23, bringing the list to 24.
                                    val randomIndex2 = Random.nextInt(if (6 > tempItems.size) tempItems.size else 6, tempItems.size + 1)
                                    tempItems.add(randomIndex2, mdItems[1])
                                }

                                mdList = tempItems
                            } else {
                                // Only the 24-item case reaches here, since the list was capped at
                                // 24. The seed products overwrite distinct random slots in 6..23,
                                // and the size stays 24.
                                val tempItems = mdList.take(24).toMutableList()

                                // Shuffling the candidate indices and taking mdItems.size of them means
                                // the two MD items never overwrite the same slot.
                                val positions = (6 until tempItems.size).shuffled(Random).take(mdItems.size)
                                for ((position, element) in positions.zip(mdItems)) {
                                    tempItems[position] = element
                                }

                                mdList = tempItems
                            }
                        }

                        // The list with the seed products merged in becomes the result items.
                        item.addAll(mdList)
                    }
                }

                // Whether the unfiltered home list is added whole depends on the block form of the
                // ext isNullOrEmpty applied to the seed list.
                recmPrdDTOList.isNullOrEmpty {
                    item.addAll(defWish)
                }

                // Every group's rcmPrdNo becomes a key mapping to the same result list instance.
                // Example: rcmPrdNo values 5, 5 and 7 give the keys "5" and "7", both pointing at
                // one list.
                homeList.forEach {
                    HalfApplication.getInstance().productMap.putAll(
                        mapOf(it.first()
                            .rcmPrdNo.toSafe().toString() to item)
                    )
                }

                logD("recommendSimilarItem ViewType.BM_GS_090 listAdapter.updateData")
                // The corner update runs once, with the whole merged list, after the cache is
                // filled.
                fragment.updateP028Corner(item)
            }

        } else if (seedResult is NetworkResult.Error) {
            if (homeResult is NetworkResult.Error) {
            }
        }

        // openLoginPage is called whatever the two results were.
        fragment.openLoginPage()
            }

            // Handles the HMO_P_036 corner products. It stores them as the app's eventList and
            // replaces each viewType 54 row with a CartBestProductListModel.
            17 -> {
        @Suppress("UNCHECKED_CAST")
        val result = value as NetworkResult<BestResponse>
        when (result) {
            is NetworkResult.Success -> {
        Log.i("ListFragment", "bestBasketProductResponse SUCCESS")
        result.data?.let { responseData ->
            val catEventList: MutableList<BestProductDTO> = ArrayList<BestProductDTO>()
            val eventData = responseData.data
            Log.i("ListFragment", "bestBasketProductResponse SUCCESS, bestBasketProductResponse: $eventData")

            responseData.data?.let { dataList ->
                for (item in dataList) {
                    catEventList.add(item)
                }
            }

            // The app list is replaced by the copy on every success.
            HalfApplication.getInstance().eventList = catEventList

            var p036CornerTitle: String? = ""
            var p036CornerDispCornerNm: String? = ""
            var p036CornerCornerDesc: String? = ""

            val template = fragment.templateResponse
            if (template != null) {
                val cornerCount = template.data?.cornerList?.size!!
                for (i in 0 until cornerCount) {
                    val item = fragment.templateResponse!!.data?.cornerList?.get(i)
                    if (item?.dispCornerCd == "HMO_P_036") {
                        p036CornerTitle = item.cornerTitle
                        p036CornerDispCornerNm = item.dispCornerNm
                        p036CornerCornerDesc = item.cornerDesc
                        break
                    }
                }
            }

            val size = fragment.items.size
            for (position in 0 until size) {
                if (fragment.items[position].viewType == 54) {
                    // Unlike most corner branches, the row position itself is passed as the model
                    // index, with null for the extra field.
                    fragment.listAdapter.replaceItem(CartBestProductListModel(
                        p036CornerTitle,
                        p036CornerDispCornerNm,
                        p036CornerCornerDesc,
                        eventData,
                        position,
                        null,
                        54), position
                    )
                }
            }

        }
            }
                is NetworkResult.Error -> {
                    Log.i("ListFragment", "bestBasketProductResponse ERROR = ${result.message}")
                }

                else -> {
                    Log.i("ListFragment", "bestBasketProductResponse else = ${result.message}")
                }
            }
            }

            // Handles the HMO_P_033 corner products. It stores them as the app's bannerList and
            // replaces each viewType 52 row with a SimilarProductListModel.
            18 -> {
        @Suppress("UNCHECKED_CAST")
        val result = value as NetworkResult<BestResponse>
        when (result) {
            is NetworkResult.Success -> {
                Log.i("ListFragment", "similarProductResponse SUCCESS")
                result.data?.let { responseData ->
                    val catBannerList: MutableList<BestProductDTO> = ArrayList<BestProductDTO>()
                    val bannerData = responseData.data
                    Log.i("ListFragment", "similarProductResponse SUCCESS, similarProductResponse: $bannerData")

                    responseData.data?.let { dataList ->
                        for (item in dataList) {
                            catBannerList.add(item)
                        }
                    }

                    // The stored list is replaced even when the response list is null, leaving it
                    // empty.
                    HalfApplication.getInstance().bannerList = catBannerList

                    var p033CornerTitle: String? = ""
                    var p033CornerDispCornerNm: String? = ""
                    var p033CornerCornerDesc: String? = ""

                    val template = fragment.templateResponse
                    if (template != null) {
                        val cornerCount = template.data?.cornerList?.size!!
                        for (i in 0 until cornerCount) {
                            val item = fragment.templateResponse!!.data?.cornerList?.get(i)
                            if (item?.dispCornerCd == "HMO_P_033") {
                                p033CornerTitle = item.cornerTitle
                                p033CornerDispCornerNm = item.dispCornerNm
                                p033CornerCornerDesc = item.cornerDesc
                                break
                            }
                        }
                    }

                    val size = fragment.items.size
                    for (position in 0 until size) {
                        if (fragment.items[position].viewType == 52) {
                            // The row position is passed as the model index, together with the raw
                            // response list.
                            fragment.listAdapter.replaceItem(SimilarProductListModel(
                                p033CornerTitle,
                                p033CornerDispCornerNm,
                                p033CornerCornerDesc,
                                bannerData,
                                position,
                                52), position
                            )
                        }
                    }

                }
            }

            is NetworkResult.Error -> {
                Log.i("ListFragment", "bestOnlyHalfBrandResponse ERROR = ${result.message}")
            }

            else -> {
                Log.i("ListFragment", "bestOnlyHalfBrandResponse else = ${result.message}")
            }
        }

            }

            // Handles the HMO_P_038 corner brands. It stores them as the app's noticeList and
            // replaces each viewType 58 row with a BestTrendFashionListModel.
            19 -> {
        @Suppress("UNCHECKED_CAST")
        val result = value as NetworkResult<BestTrendFashionBrandResponse>
        when (result) {
            is NetworkResult.Success -> {
                Log.i("ListFragment", "bestTrendFashionBrandResponse SUCCESS")
                result.data?.let { responseData ->
                    val catExpertList: MutableList<BrandShop> = ArrayList<BrandShop>()
                    val expertData = responseData.data
                    Log.i("ListFragment", "bestTrendFashionBrandResponse SUCCESS, bestTrendFashionBrandResponse: $expertData")

                    responseData.data?.let { dataList ->
                        for (item in dataList) {
                            catExpertList.add(item)
                        }
                    }

                    // The copied brand list is both stored here and passed to the rows below, so
                    // the app and the rows share one list instance.
                    HalfApplication.getInstance().noticeList = catExpertList

                    var p038CornerTitle: String? = ""
                    var p038CornerDispCornerNm: String? = ""
                    var p038CornerCornerDesc: String? = ""

                    val template = fragment.templateResponse
                    if (template != null) {
                        val cornerCount = template.data?.cornerList?.size!!
                        for (i in 0 until cornerCount) {
                            val item = fragment.templateResponse!!.data?.cornerList?.get(i)
                            if (item?.dispCornerCd == "HMO_P_038") {
                                p038CornerTitle = item.cornerTitle
                                p038CornerDispCornerNm = item.dispCornerNm
                                p038CornerCornerDesc = item.cornerDesc
                                break
                            }
                        }
                    }

                    val size = fragment.items.size
                    for (position in 0 until size) {
                        if (fragment.items[position].viewType == 58) {
                            // The fourth model argument is null and the index is 0.
                            val bestTrendFashionList = BestTrendFashionListModel(
                                p038CornerTitle,
                                p038CornerDispCornerNm,
                                p038CornerCornerDesc,
                                null,
                                catExpertList,
                                0,
                                58)
                            fragment.listAdapter.replaceItem(bestTrendFashionList, position)

                        }
                    }

                }
            }

            is NetworkResult.Error -> {
                Log.i("ListFragment", "bestTrendFashionBrandResponse ERROR = ${result.message}")
            }

            else -> {
                Log.i("ListFragment", "bestTrendFashionBrandResponse else = ${result.message}")
            }
        }
        fragment.openLoginPage()
            }

            // The value is a plain Boolean: true opens the my page, and anything else opens the
            // login page.
            20 -> {
        val result = value as Boolean
        when (result) {
            true -> {
                fragment.openMyPage()
            }
            else -> {
                fragment.openLoginPage()
            }
        }
            }

            // The value is a category name. The list scrolls to its section, and the tab strip
            // moves to and selects the matching tab.
            21 -> {
        val item = value as String
        val listAdapter = fragment.listAdapter
        // The section is the first B028Model in the adapter that holds any product with this
        // categoryName, which branch 0 set on each product.
        val index = listAdapter.items.indexOfFirst { model ->
            model is B028Model && model.productList.any { p -> p.categoryName == item }
        }
        if (index >= 0) {
            // The offset is the tab strip height, so the section starts just below the strip
            // rather than under it. A layout manager other than LinearLayoutManager skips the
            // scroll.
            val mgr = fragment.binding.rvList.layoutManager
            (mgr as? LinearLayoutManager)?.scrollToPositionWithOffset(index, fragment.binding.rvTab.height)
        }
        val position = fragment.tabAdapter.getPosition(item)
        // An unknown name falls back to tab 0, which is then scrolled to, shown and selected.
        val pos = if (position >= 0) position else 0
        fragment.binding.rvTab.smoothScrollToPosition(pos)
        fragment.binding.rvTab.visible()
        fragment.selectTab(pos)
            }

            // The value is a pair of (section key, category number) taken from a tab selection.
            22 -> {
        @Suppress("UNCHECKED_CAST")
        val pair = value as Pair<String, String>

        fragment.selectedCtgrNo = pair.second
        fragment.listAdapter.sectionKey = pair.first

        // State is set before the request, so the adapter's sectionKey and selectedCtgrNo already
        // reflect the new tab.
        fragment.openMyPage()

        // The brand search is requested with code 18, page "1" and the chosen category for the
        // current query.
        fragment.mainViewModel.getBrandSearchFilterProductList(18, "1", fragment.selectedCtgrNo, fragment.currentQuery, true)
            }

            // Handles the home recommendation response. It stores the seed products as the app's
            // detailList and the home list as emptyItems, then refreshes the P028 corner.
            23 -> {
        @Suppress("UNCHECKED_CAST")
        val result = value as NetworkResult<RecommendHomeResponse>
        when (result) {
            is NetworkResult.Success -> {
                val seedResult = result.data?.seed
                if (!seedResult.isNullOrEmptyCheck()) {
                    // The product numbers are mapped only to check for a non-empty seed result;
                    // the stored value below is the seed result list itself.
                    val items = seedResult!!.result?.map { it.prdNo?.toString().toSafe() }

                    if (!items.isNullOrEmptyCheck()) {
                        // isMultiSelect is computed before detailList is replaced, so it is true
                        // only when no detail list was stored yet. In that case the last search
                        // query is cleared as well.
                        SingletonData.isMultiSelect =
                            HalfApplication.getInstance().detailList.isNullOrEmpty()

                        if (SingletonData.isMultiSelect) {
                            SingletonData.lastSearchQuery = ""
                        }

                        // detailList is replaced on every non-empty seed response.
                        HalfApplication.getInstance().detailList = seedResult.result.toSafe()
                    }
                }

                val homeList = result.data?.result
                if (!homeList.isNullOrEmptyCheck()) {
                    // The home list is stored as a fresh ArrayList copy before the corner update.
                    HalfApplication.getInstance().emptyItems = ArrayList(homeList!!)

                    logD("recommendHome ViewType.BM_GS_090 listAdapter.updateData")
                    fragment.updateP028Corner(homeList)
                }
            }

            is NetworkResult.Error -> logD("mainViewModel.recommendHome error: $result")
            else -> {}
        }
            }

            // Handles the page template. Storing it lets the corner branches find their titles by
            // display code.
            24 -> {
        @Suppress("UNCHECKED_CAST")
        when (val result = value as NetworkResult<TemplateResponse>) {
            is NetworkResult.Success -> {
                Log.d("cks4451", "ListFragment initViewModel templateResponse Success")
                // The template is assigned before setData is called, so setData and later
                // responses see the new template.
                fragment.templateResponse = result.data
                fragment.setData()
                // The refresh indicator is cleared on Success and Error but not on Loading.
                fragment.binding.swipeRefresh.isRefreshing = false
            }
            is NetworkResult.Error -> {
                Log.d("cks4451", "ListFragment initViewModel templateResponse Error")
                fragment.binding.swipeRefresh.isRefreshing = false
            }
            is NetworkResult.Loading -> {
                Log.d("cks4451", "ListFragment initViewModel templateResponse Loading")
            }
        }
        fragment.openLoginPage()
            }

            // Handles the HMO_P_039 corner brands. It stores them as the app's productList and
            // replaces each viewType 62 row with a BestOnlyHalfBrandListModel.
            25 -> {
        @Suppress("UNCHECKED_CAST")
        val result = value as NetworkResult<BestOnlyHalfBrandResponse>
        when (result) {
            is NetworkResult.Success -> {
                Log.i("ListFragment", "bestOnlyHalfBrandResponse SUCCESS")
                result.data?.let { responseData ->
                    val catSaleList: MutableList<BestOnlyHalfBrand> = ArrayList<BestOnlyHalfBrand>()
                    val saleData = responseData.data
                    Log.i("ListFragment", "bestOnlyHalfBrandResponse SUCCESS, bestOnlyHalfBrandResponse: $saleData")

                    responseData.data?.let { dataList ->
                        for (item in dataList) {
                            catSaleList.add(item)
                        }
                    }

                    // The copied brand list replaces the app list on every success.
                    HalfApplication.getInstance().productList = catSaleList

                    val stAllLikeButtonList = ArrayList<String?>()
                    var p039CornerTitle: String? = ""
                    var p039CornerDispCornerNm: String? = ""
                    var p039CornerCornerDesc: String? = ""

                    val template = fragment.templateResponse
                    if (template != null) {
                        val cornerCount = template.data?.cornerList?.size!!
                        for (i in 0 until cornerCount) {
                            val item = fragment.templateResponse!!.data?.cornerList?.get(i)
                            if (item?.dispCornerCd == "HMO_P_039") {
                                p039CornerTitle = item.cornerTitle
                                p039CornerDispCornerNm = item.dispCornerNm
                                p039CornerCornerDesc = item.cornerDesc
                                try {
                                    // The five corner description lines are collected in order,
                                    // and the model receives them with nulls as "".
                                    stAllLikeButtonList.add(item.cornerDesc1)
                                    stAllLikeButtonList.add(item.cornerDesc2)
                                    stAllLikeButtonList.add(item.cornerDesc3)
                                    stAllLikeButtonList.add(item.cornerDesc4)
                                    stAllLikeButtonList.add(item.cornerDesc5)
                                } catch (e : Exception) {
                                    Log.d("cks4451", "ListFragment updateP039List cornerDescList Exception", e)
                                }
                                break
                            }
                        }
                    }

                    val size = fragment.items.size
                    for (position in 0 until size) {
                        if (fragment.items[position].viewType == 62) {
                            // Each row gets the corner texts, the five lines, a null fifth
                            // argument, the raw response list and index 0.
                            fragment.listAdapter.replaceItem(BestOnlyHalfBrandListModel(
                                p039CornerTitle,
                                p039CornerDispCornerNm,
                                p039CornerCornerDesc,
                                stAllLikeButtonList.mapTo(ArrayList()) { it.orEmpty() },
                                null,
                                saleData,
                                0,
                                62), position
                            )

                        }
                    }

                }

            }

            is NetworkResult.Error -> {
                Log.i("ListFragment", "bestOnlyHalfBrandResponse ERROR = ${result.message}")
            }

            else -> {
                Log.i("ListFragment", "bestOnlyHalfBrandResponse else = ${result.message}")
            }
        }
            }

            // Handles the HMO_P_041 corner products. It stores them as the app's couponList and
            // replaces each viewType 64 row with a RecommendBrandModel that also carries the whole
            // corner.
            26 -> {
        @Suppress("UNCHECKED_CAST")
        val result = value as NetworkResult<BestResponse>
        when (result) {
            is NetworkResult.Success -> {
                Log.i("ListFragment", "brandProductResponse SUCCESS")
                result.data?.let { responseData ->
                    val catOnlyList: MutableList<BestProductDTO> = ArrayList<BestProductDTO>()
                    val onlyData = responseData.data
                    Log.i("ListFragment", "brandProductResponse SUCCESS, brandProductResponse: $onlyData")

                    responseData.data?.let { dataList ->
                        for (item in dataList) {
                            catOnlyList.add(item)
                        }
                    }

                    // The app list is replaced by the copy even when the response list is null.
                    HalfApplication.getInstance().couponList = catOnlyList

                    var p041CornerTitle: String? = ""
                    var p041CornerDispCornerNm: String? = ""
                    var p041CornerCornerDesc: String? = ""

                    // An empty CornerList stands in when the template lacks this corner, so the
                    // model never receives null for it.
                    var cornerAll : CornerList = CornerList()
                    val template = fragment.templateResponse
                    if (template != null) {
                        val cornerCount = template.data?.cornerList?.size!!
                        for (i in 0 until cornerCount) {
                            val item = fragment.templateResponse!!.data?.cornerList?.get(i)
                            if (item?.dispCornerCd == "HMO_P_041") {
                                p041CornerTitle = item.cornerTitle
                                p041CornerDispCornerNm = item.dispCornerNm
                                p041CornerCornerDesc = item.cornerDesc
                                cornerAll = item
                                break
                            }
                        }
                    }

                    val size = fragment.items.size
                    for (position in 0 until size) {
                        if (fragment.items[position].viewType == 64) {
                            // The model receives the matched corner object as well as its title,
                            // name and description.
                            val recommendBrandModel = RecommendBrandModel(
                                p041CornerTitle,
                                p041CornerDispCornerNm,
                                p041CornerCornerDesc,
                                cornerAll,
                                onlyData,
                                0,
                                64)
                            fragment.listAdapter.replaceItem(recommendBrandModel, position)

                        }
                    }

                }

            }

            is NetworkResult.Error -> {
                Log.i("ListFragment", "brandProductResponse ERROR = ${result.message}")
            }

            else -> {
                Log.i("ListFragment", "brandProductResponse else = ${result.message}")
            }
        }
            }

            // Handles the outlet deal products. It keeps at most 100 per response, updates the
            // app's wish list, and appends one row per product after each viewType 67 row, first
            // clearing the rows below that row when SingletonData.isFreeShipping is set.
            27 -> {
        @Suppress("UNCHECKED_CAST")
        val result = value as NetworkResult<BestResponse>
        when (result) {
            is NetworkResult.Success -> {
                Log.i("ListFragment", "bestOutletDealProductResponse SUCCESS")
                result.data?.let { responseData ->
                    SingletonData.isAllBrand = false
                    // The isAllBrand flag is reset before the list is read and set again below
                    // from the size of the response.
                    val catOutletList = ArrayList<BestProductDTO>()

                    // 한 번에 최대 100개까지만 사용
                    responseData.data?.let { dataList ->
                        for ((index, item) in dataList.withIndex()) {
                            // Items past index 99 are ignored. Example: 150 items keep the first
                            // 100.
                            if (index < 100) {
                                catOutletList.add(item)
                            }
                        }
                    }

                    // Only a response of more than 100 items sets isAllBrand and adds the kept
                    // count to deliveryType. Example: 150 items add 100. Exactly 100 items leave
                    // deliveryType unchanged.
                    if ((responseData.data?.size ?: 0) > 100) {
                        SingletonData.deliveryType += catOutletList.size
                        SingletonData.isAllBrand = true
                    } else {
                        SingletonData.isAllBrand = false
                    }

                    val hmoP036Value = HalfApplication.getInstance()
                    // With isAllBrand the products are appended to the existing app wishList.
                    // Otherwise the kept list replaces it.
                    if (SingletonData.isAllBrand) {
                        if (hmoP036Value.wishList != null) {
                            for (dto in catOutletList) {
                                hmoP036Value.wishList!!.add(dto)
                            }
                        }
                        else {
                            hmoP036Value.wishList = catOutletList
                        }
                    }
                    else {
                        hmoP036Value.wishList = catOutletList
                    }

                    // The flag is read once before the loop, so clearing
                    // SingletonData.isFreeShipping inside the loop does not change the choice made
                    // for this call.
                    val isFreeShipping = SingletonData.isFreeShipping

                    val size = fragment.items.size
                    for (index in 0 until size) {
                        // The index comes from fragment.items but is applied to listAdapter.items, so
                        // both lists must share the same order.
                        if (fragment.items[index].viewType == 67) {
                            // The clearing path removes every adapter row after the viewType 67
                            // row, then appends the new products.
                            if (isFreeShipping) {
                                SingletonData.isFreeShipping = false
                                // 기준 항목 뒤의 기존 항목을 모두 제거
                                val fromIndex = index + 1
                                val adapterItems = fragment.listAdapter.items
                                if (adapterItems.isNotEmpty()) {
                                    // IntRange(...).last is just the adapter size, so toIndex
                                    // equals the size. Example: 10 rows with the marker at 3 give
                                    // fromIndex 4 and toIndex 10.
                                    val toIndex = IntRange(fromIndex, adapterItems.size).last
                                    val sizeBefore = adapterItems.size
                                    // When the marker is the last row, fromIndex equals toIndex
                                    // and nothing is removed. A marker index past the end of the
                                    // adapter throws IndexOutOfBoundsException.
                                    if (fromIndex != toIndex) {
                                        if (fromIndex >= adapterItems.size) {
                                            throw IndexOutOfBoundsException("fromIndex $fromIndex >= size ${adapterItems.size}")
                                        }
                                        if (toIndex > adapterItems.size) {
                                            throw IndexOutOfBoundsException("toIndex $toIndex > size ${adapterItems.size}")
                                        }
                                        if (fromIndex > toIndex) {
                                            throw IndexOutOfBoundsException("fromIndex $fromIndex > toIndex $toIndex")
                                        }
                                        // Since no index exceeds toIndex, only the rows before
                                        // fromIndex remain. Example: 10 rows with fromIndex 4 keep
                                        // rows 0 to 3.
                                        val remaining = adapterItems.filterIndexed { i, _ -> i < fromIndex || i > toIndex }
                                        adapterItems.clear()
                                        adapterItems.addAll(remaining)
                                    }
                                    // The removal is reported as one range from fromIndex.
                                    // Example: 10 rows reduced to 4 notify six removed rows
                                    // starting at 4.
                                    if (sizeBefore > adapterItems.size) {
                                        fragment.listAdapter.notifyItemRangeRemoved(fromIndex, sizeBefore - adapterItems.size)
                                    }
                                }
                                // Each product becomes a row at the end of the adapter. It carries
                                // the whole kept list, its own index and viewType 65, and each
                                // insertion is notified on its own.
                                for ((i, dto) in catOutletList.withIndex()) {
                                    // 작업용 원본 리스트를 만들지 않고 listAdapter에 바로 모델 추가
                                    val model = BestOutletProductListModel(dto, catOutletList, i, 65)
                                    val insertAt = fragment.listAdapter.items.size
                                    fragment.listAdapter.items.add(insertAt, model)
                                    fragment.listAdapter.notifyItemInserted(insertAt)
                                }
                            }
                            else {
                                // 작업용 원본 리스트를 만들지 않고 listAdapter에 바로 모델 추가
                                for ((i, dto) in catOutletList.withIndex()) {
                                    // Without the flag the rows are appended after the current
                                    // rows, so earlier outlet rows stay in place.
                                    val model = BestOutletProductListModel(dto, catOutletList, i, 65)
                                    val insertAt = fragment.listAdapter.items.size
                                    fragment.listAdapter.items.add(insertAt, model)
                                    fragment.listAdapter.notifyItemInserted(insertAt)
                                }
                            }
                        }
                    }

                }

            }

            is NetworkResult.Error -> {
                Log.i("ListFragment", "bestOutletDealProductResponse ERROR = ${result.message}")
            }

            else -> {
                Log.i("ListFragment", "bestOutletDealProductResponse else = ${result.message}")
            }
        }
        fragment.openLoginPage()
            }

            // Handles the event plan list. When the layout has a viewType 88 row, the adapter is
            // rebuilt as the rows up to that marker followed by the plan rows.
            28 -> {
        @Suppress("UNCHECKED_CAST")
        val result = value as NetworkResult<EventPlanResponse>

        when (result) {
            is NetworkResult.Success -> {
        Log.i("ListFragment", "eventPlanListResponse SUCCESS")
                // Without a viewType 88 row a success changes nothing and openLoginPage is not
                // called.
                if (fragment.items.any { it.viewType == 88 }) {
            result.data?.let { responseData ->
                val catPlanList = ArrayList<PlanDispList>()

                responseData.data?.planDispList?.let { dataList ->
                    for (item in dataList) {
                        catPlanList.add(item)
                    }
                }

                // The app's themeList is replaced by the copy, which is empty when the response
                // has no plan list.
                HalfApplication.getInstance().themeList = catPlanList

                // The price-changed flag is read once here and cleared when the marker is reached.
                val cornersIsPriceChanged = SingletonData.isPriceChanged
                val list = ArrayList<BaseModel>()
                val size = fragment.items.size
                var index = 0
                // Rows before the first marker are copied as they are, the marker row is kept, and
                // break stops the scan. Rows after the marker are dropped. Example: [A, marker, B]
                // with two plans gives [A, marker, P0, P1].
                while (index < size) {
                    if (fragment.items[index].viewType != 88) {
                        list.add(fragment.items[index])
                        index++
                        continue
                    }
                    if (cornersIsPriceChanged) {
                        SingletonData.isPriceChanged = false
                    }
                    list.add(fragment.items[index])
                    // An empty plan list still adds one viewType 89 row, with null plan and list,
                    // holding only the banner list.
                    if (catPlanList.isEmpty()) {
                        list.add(
                            EventPlanModel(
                                HalfApplication.getInstance().eventPlanBannerList,
                                null,
                                null,
                                0,
                                false,
                                89
                            )
                        )
                    }
                    else {
                        // Each plan becomes a viewType 89 row that carries the banner list, the
                        // plan, the full plan list and its index.
                        for ((i, planDispList) in catPlanList.withIndex()) {
                            list.add(
                                EventPlanModel(
                                    HalfApplication.getInstance().eventPlanBannerList,
                                    planDispList,
                                    catPlanList,
                                    i,
                                    false,
                                    89
                                )
                            )
                        }
                    }

                    break
                }
                // The adapter takes the rebuilt list directly, and notifyDataSetChanged redraws
                // every row.
                fragment.listAdapter.setItems(list)
                fragment.listAdapter.notifyDataSetChanged()
            }
                    // This call sits inside the marker check, so it runs only when a marker row
                    // exists.
                    fragment.openLoginPage()
                }
            }

            is NetworkResult.Error -> {
                Log.i("ListFragment", "eventPlanListResponse ERROR = ${result.message}")
                fragment.openLoginPage()
            }

            else -> {
                Log.i("ListFragment", "eventPlanListResponse else = ${result.message}")
                fragment.openLoginPage()
            }
        }
            }

            else -> {
        // Handles the add-favorite-brand response. It adds the brand to the Braze user attribute,
        // appends it to the app's like list if absent and redraws the list.
        @Suppress("UNCHECKED_CAST")
        val result = value as NetworkResult<Any>
        Log.i(fragment.javaClass.name, "PostFavoriteBrandAPI test observe")
        when (result) {
            is NetworkResult.Success -> {
                Log.i("ListFragment", "PostFavoriteBrandAPI SUCCESS")
                result.data?.let { responseData ->
                    Log.i("ListFragment", "PostFavoriteBrandAPI SUCCESS, responseData: ${responseData}")

                    // The brand code comes from the view model's addFavoriteBrandCd value, not
                    // from the response.
                    val brandCd = fragment.mainViewModel.addFavoriteBrandCd.value
                    val braze = Braze.getInstance(fragment.requireContext())
                    braze.currentUser
                        ?.addToCustomAttributeArray("좋아요 브랜드 리스트", brandCd ?: "")

                    // The whole list is scanned even after a match. Only the existence of a match
                    // decides the append below.
                    var exists = false
                    for (item in HalfApplication.getInstance().orderList) {
                        if (item.brandCd == brandCd) {
                            exists = true
                        }
                    }
                    if (!exists) {
                        // Unlike the delete branch, this edits orderList in place. The new entry
                        // has an empty brand name, and a null code is stored as "".
                        HalfApplication.getInstance().orderList.add(BrandLikeItem(brandCd ?: "", ""))
                    }
                    // The full redraw lets every row that shows this brand update its like state.
                    fragment.listAdapter.notifyDataSetChanged()

                    Toast.makeText(fragment.requireContext(), fragment.resources.getString(R.string.add_like_brand), Toast.LENGTH_SHORT).show()
                }
            }

            is NetworkResult.Error -> {
                Log.i(ListFragment::class.java.name, "PostFavoriteBrandAPI ERROR = ${result.message}")
            }

            else -> {
                Log.i(ListFragment::class.java.name, "PostFavoriteBrandAPI else = ${result.message}")
            }
        }
            }
        }
        // This is the single fall-through exit; branches that returned early also returned Unit.
        return Unit
    }
}
