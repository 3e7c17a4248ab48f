/*
 * Wraps four Retrofit API interfaces behind one injectable source, so callers get server data
 * without knowing which interface serves which request. Every method is a suspend function that
 * makes exactly one API call: it forwards the caller's arguments together with fixed literal codes
 * and returns the raw retrofit Response unchanged. Nothing here checks status codes, retries or
 * transforms bodies; callers must inspect the Response themselves. The class holds no mutable
 * state, so calls are independent and may run in any order or concurrently.
 */
package com.alnedex.halfclub.data.source

import com.alnedex.halfclub.api.HalfApi
import com.alnedex.halfclub.api.HalfCacheApi
import com.alnedex.halfclub.api.HalfHourCacheApi
import com.alnedex.halfclub.api.LocalDBApi
import com.alnedex.halfclub.data.model.AdultInfoResponse
import com.alnedex.halfclub.data.model.AlarmInfo
import com.alnedex.halfclub.data.model.AlarmInfoResponse
import com.alnedex.halfclub.data.model.BestBrandResponse
import com.alnedex.halfclub.data.model.BestCategoryResponse
import com.alnedex.halfclub.data.model.BestCtgrWithRecmPrdResponse
import com.alnedex.halfclub.data.model.BestOnlyHalfBrandResponse
import com.alnedex.halfclub.data.model.BestResponse
import com.alnedex.halfclub.data.model.BestTrendFashionBrandResponse
import com.alnedex.halfclub.data.model.BrandListResponse
import com.alnedex.halfclub.data.model.CartResponse
import com.alnedex.halfclub.data.model.EventPlanResponse
import com.alnedex.halfclub.data.model.FavoriteBrandInfo
import com.alnedex.halfclub.data.model.FavoriteBrandResponse
import com.alnedex.halfclub.data.model.HalfResponse
import com.alnedex.halfclub.data.model.PopularBrandResponse
import com.alnedex.halfclub.data.model.PopularKeywordResponse
import com.alnedex.halfclub.data.model.ProductsByCategoryResponse
import com.alnedex.halfclub.data.model.PushResponse
import com.alnedex.halfclub.data.model.RecommendHomeResponse
import com.alnedex.halfclub.data.model.RecommendMdPrdResponse
import com.alnedex.halfclub.data.model.RecommendProductResponse
import com.alnedex.halfclub.data.model.RequestData
import com.alnedex.halfclub.data.model.SearchAutoCompleteResponse
import com.alnedex.halfclub.data.model.SearchFilterProductResponse
import com.alnedex.halfclub.data.model.StatusResponse
import com.alnedex.halfclub.data.model.TemplateByCornerCdResponse
import com.alnedex.halfclub.data.model.TemplateResponse
import com.alnedex.halfclub.data.model.Wish
import com.alnedex.halfclub.data.model.WishListResponse
import com.alnedex.halfclub.data.model.WishResponse

import javax.inject.Inject

import retrofit2.Response

/**
 * All four dependencies arrive through the javax.inject constructor, and the class keeps no other
 * fields. Most catalog, search and best-list calls go to halfCacheApi; per-member, push, favorite
 * and cart calls go to halfApi. getSimilarItem alone uses hourCacheApi, and only the two logging
 * calls use localDBApi.
 */
class RemoteDataSource @Inject constructor(
    private val halfCacheApi: HalfCacheApi,
    private val halfApi: HalfApi,
    private val localDBApi: LocalDBApi,
    private val hourCacheApi: HalfHourCacheApi,
) {
    suspend fun getTemplate(categoryNo: String, templateNo: String): Response<TemplateResponse> {
        // Arguments are positional and most are Strings, so swapping two of them still compiles
        // but sends wrong values; the order must match the HalfCacheApi.getTemplate parameter
        // list. Here two fixed codes come before the caller's category and template numbers.
        return halfCacheApi.getTemplate("002", "1", categoryNo, templateNo)
    }

    suspend fun getAppEndPopup(categoryNo: String): Response<TemplateResponse> {
        // Only the first of the six string arguments comes from the caller; the other five are
        // fixed literals.
        return halfCacheApi.getEndPopup(categoryNo, "001", "003", "001", "h_hybrid_m", "1")
    }

    suspend fun getEventPlanList(planType: String, sortCd: Int, pageNo: String?, pageSize: String?, ctgrCd: String?): Response<EventPlanResponse> {
        // The nullable pageNo, pageSize and ctgrCd are forwarded as they are, with no defaults
        // applied here. Fixed codes sit between the paging values and ctgrCd, which goes last.
        return halfCacheApi.getEventPlanList(planType, sortCd, pageNo, pageSize, "001", "001", "1", "002", "h_hybrid_m", ctgrCd)
    }

    suspend fun getMobile(): Response<HalfResponse> {
        return halfCacheApi.getMobile("1")
    }

    suspend fun getSimilarItem(prdNoList: List<String>): Response<RecommendHomeResponse> {
        // A new map is built on each call, so one request's parameters never leak into another.
        // For example, a call with two product numbers sends these five fixed entries plus that
        // two-element list.
        val params = mutableMapOf(
            "siteCd" to "1", "device" to "app",
            "size" to "24", "originPrdYn" to "true", "randomYn" to "false"
        )
        // This is the only call routed through hourCacheApi. The query map and the product number
        // list travel as separate arguments.
        return hourCacheApi.getSimilarItem(params, prdNoList)
    }

    suspend fun getRecommendHome(prdNoList: List<String>, memNo: String): Response<RecommendHomeResponse> {
        // The same size entry as getSimilarItem, but memNo replaces the two Yn flags, and the
        // request goes to halfCacheApi.
        val params = mutableMapOf("siteCd" to "1", "device" to "app", "size" to "24", "memNo" to memNo)
        return halfCacheApi.getRecommendHome(params, prdNoList)
    }

    suspend fun getLowStockProductList(random: String?, size: String): Response<BestResponse> {
        // random may be null and is passed through unchanged after the two fixed leading values.
        return halfCacheApi.getLowStockProductList("1", "app", random, size)
    }

    suspend fun getBestProductsByCategory(): Response<List<ProductsByCategoryResponse>> {
        return halfCacheApi.getBestProductsByCategory()
    }

    suspend fun getSearchAutoComplete(keyword: String?): Response<SearchAutoCompleteResponse> {
        return halfCacheApi.getSearchAutoComplete("1", keyword)
    }

    suspend fun getBestCategory(): Response<BestCategoryResponse> {
        return halfCacheApi.getBestCategory("1", "003")
    }

    suspend fun getBestList(
        interval: String,
        dealYn: String,
        dispCtgr1: String,
        dispCtgr2: String,
        dispCtgr3: String,
        offset: Int,
        limit: String
    ): Response<BestResponse> {
        // The fixed "app" sits fourth, between dealYn and dispCtgr1. offset is an Int while limit
        // stays a String, matching the API's declared types.
        return halfCacheApi.getBestList(
            "1", interval, dealYn, "app", dispCtgr1, dispCtgr2,
            dispCtgr3, offset, limit
        )
    }

    suspend fun getBestCategoryWithMDProduct(dispCtgrNo: String, tmpltCornerMapNo: String): Response<BestCtgrWithRecmPrdResponse> {
        return halfCacheApi.getBestCategoryWithMDProduct("1", "003", dispCtgrNo, tmpltCornerMapNo)
    }

    suspend fun getRecommendProductList(
        prdNo1: Int?,
        prdNo2: Int?,
        prdNo3: Int?,
        prdNo4: Int?,
        prdNo5: Int?,
        prdNo6: Int?,
        prdNo7: Int?,
        prdNo8: Int?,
        prdNo9: Int?,
        prdNo10: Int?,
        size: String,
        memNo: String?
    ): Response<RecommendProductResponse> {
        // The caller fills up to ten nullable product slots in order; unused slots stay null. The
        // caller's size and memNo are interleaved with fixed codes: "003" follows size, and "A"
        // and "h_hybrid_m" follow memNo.
        return halfCacheApi.getRecommendForYou(
            "1",
            prdNo1,
            prdNo2,
            prdNo3,
            prdNo4,
            prdNo5,
            prdNo6,
            prdNo7,
            prdNo8,
            prdNo9,
            prdNo10,
            size,
            "003",
            memNo,
            "A",
            "h_hybrid_m"
        )
    }

    suspend fun getPersonalProductList(deviceID: String?, size: String, memNo: String?, type: String): Response<BestResponse> {
        // This goes to halfApi rather than the cached interface. deviceID and memNo may be null
        // and are forwarded without checks.
        return halfApi.getPersonalProductList("1", "app", deviceID, size, memNo, type)
    }

    suspend fun getBestBasketProductList(offset: Int, limit: String, price_le: String?, discount_ge: String?): Response<BestResponse> {
        // Four fixed values are interleaved after limit: false, "app", "72" and true. Only the
        // optional price and discount bounds come from the caller after that.
        return halfCacheApi.getBestBasketProductList(offset, limit, false, "app", "72", true, price_le, discount_ge)
    }

    suspend fun getP027ProductList(interval: String, dealYn: String, dispCtgr1: String?, price_le: String?, price_ge: String?, discount_le: String?, discount_ge: String?, offset: Int, limit: String): Response<BestResponse> {
        // "app" is inserted second; the nine caller values keep their declared order. The optional
        // range bounds go as nullable values.
        return halfCacheApi.getP027ProductList(interval, "app", dealYn, dispCtgr1, price_le, price_ge, discount_le, discount_ge, offset, limit)
    }

    suspend fun getBestBrandList(interval: String, dealYn: String, limit: String): Response<BestBrandResponse> {
        // Three trailing fixed codes follow the caller's limit.
        return halfCacheApi.getBestBrandList("1", interval, dealYn, "app", limit, "003", "001", "001")
    }

    suspend fun getBrandList(interval: String, offset: String, limit: String, plpLimit: String): Response<BrandListResponse> {
        // Unlike most list calls, offset is a String here, and plpLimit is forwarded last.
        return halfCacheApi.getBrandList("1", "app", interval, offset, limit, plpLimit)
    }

    suspend fun getBrandProductList(interval: String, offset: Int, dealYn: String, brandCode: String, limit: String): Response<BestResponse> {
        // offset goes between dealYn and brandCode, following the API's parameter order rather
        // than this method's.
        return halfCacheApi.getBrandProductList(interval, "app", dealYn, offset, brandCode, limit)
    }

    suspend fun getSearchFilterProductList(
        limit: String,
        incSet: String,
        gndCd: String,
        sgnCd: String,
        interFreeYn: String,
        cpnYn: String,
        dlvFreeYn: String,
        fSet: String,
        brandCd: String,
        reKeyword: String,
        strPrc: String,
        endPrc: String,
        dscRt: String,
        dscRtl: String,
        sortSeq: String,
        dpCtgrNo1: String,
        dpCtgrNo2: String,
        dpCtgrNo3: String,
        selAcntCd: String
    ): Response<SearchFilterProductResponse> {
        // Two fixed leading values are prepended; the nineteen caller strings follow in
        // declaration order, so adding a filter means changing both lists in step.
        return halfCacheApi.getSearchFilterProductList(
            "1", "app", limit, incSet, gndCd,
            sgnCd, interFreeYn, cpnYn,
            dlvFreeYn, fSet,
            brandCd,
            reKeyword,
            strPrc,
            endPrc,
            dscRt,
            dscRtl,
            sortSeq,
            dpCtgrNo1,
            dpCtgrNo2,
            dpCtgrNo3,
            selAcntCd
        )
    }

    suspend fun getGnbSearchFilterProductList(
        limit: String,
        incSet: String,
        gndCd: String,
        sgnCd: String,
        interFreeYn: String,
        cpnYn: String,
        dlvFreeYn: String,
        fSet: String,
        brandCd: String,
        reKeyword: String,
        strPrc: String,
        endPrc: String,
        dscRt: String,
        dscRtl: String,
        sortSeq: String,
        dpCtgrNo1: String,
        dpCtgrNo2: String,
        dpCtgrNo3: String,
        prdGroupCd: String,
        isOnlyList: Boolean
    ): Response<SearchFilterProductResponse> {
        // This has the same shape as getSearchFilterProductList, but selAcntCd is replaced by
        // prdGroupCd and the isOnlyList flag.
        return halfCacheApi.getGnbSearchFilterProductList(
            "1",
            "app",
            limit,
            incSet,
            gndCd,
            sgnCd,
            interFreeYn,
            cpnYn,
            dlvFreeYn,
            fSet,
            brandCd,
            reKeyword,
            strPrc,
            endPrc,
            dscRt,
            dscRtl,
            sortSeq,
            dpCtgrNo1,
            dpCtgrNo2,
            dpCtgrNo3,
            prdGroupCd,
            isOnlyList
        )
    }

    suspend fun getSearchTrendFilterProductList(
        options: Map<String, String>
    ): Response<SearchFilterProductResponse> {
        // The caller's option map is passed untouched, so any key set it contains reaches the API.
        return halfCacheApi.getSearchTrendFilterProductList(options)
    }

    suspend fun getBrandSearchFilterProductList(
        limit: String,
        sortSeq: String,
        dpCtgrNo1: String,
        prdGroupCd: String,
        isOnlyList: Boolean
    ): Response<SearchFilterProductResponse> {
        // The fixed "P" is placed between prdGroupCd and isOnlyList.
        return halfCacheApi.getBrandSearchFilterProductList(
            "1", "app", limit, sortSeq, dpCtgrNo1,
            prdGroupCd, "P", isOnlyList
        )
    }

    suspend fun getSimilarProductList(productNo: String, offset: Int, limit: String): Response<BestResponse> {
        // offset is an Int here, with "app" inserted right after productNo.
        return halfCacheApi.getSimilarProductList(productNo, "app", offset, limit)
    }

    suspend fun getTemplateByCornerCd(cornerCd: String): Response<TemplateByCornerCdResponse> {
        // The fixed trailing codes match getAppEndPopup; only the leading corner code varies.
        return halfCacheApi.getTemplateByCornerCd(cornerCd, "001", "003", "001", "h_hybrid_m", "1")
    }

    suspend fun getAllPopularKeyword(range: String, limit: String): Response<PopularKeywordResponse> {
        // getPopularBrand uses the same fixed sequence; only the range or interval and the limit
        // differ.
        return halfCacheApi.getAllPopularKeyword("1", range, "001", "003", "app", "h_hybrid_m", "001", limit)
    }

    suspend fun getPopularBrand(interval: String, limit: String): Response<PopularBrandResponse> {
        return halfCacheApi.getPopularBrand("1", interval, "001", "003", "app", "h_hybrid_m", "001", limit)
    }

    suspend fun getPopularBrandProducts(interval: String, brandOffset: String, brandLimit: String, productLimit: String, isOnlyHalf: Boolean): Response<BestOnlyHalfBrandResponse> {
        // This returns the same response type as getBestOnlyHalfBrand, but it adds the isOnlyHalf
        // flag.
        return halfCacheApi.getPopularBrandProducts(interval, "app", brandOffset, brandLimit, productLimit, isOnlyHalf)
    }

    suspend fun getRecommendMDProduct(dispCtgrNo: String): Response<RecommendMdPrdResponse> {
        return halfCacheApi.getRecommendMDProduct("1", "003", dispCtgrNo)
    }

    suspend fun getBestOnlyHalfBrand(
        interval: String,
        brandOffset: String,
        brandLimit: String,
        productLimit: String
    ): Response<BestOnlyHalfBrandResponse> {
        // Brand paging and the per-brand product limit are all Strings, passed straight through.
        return halfCacheApi.getBestOnlyHalfBrand(interval, "app", brandOffset, brandLimit, productLimit)
    }

    suspend fun getBestOutletDealProduct(
        interval: String,
        offset: Int,
        limit: String,
        dealYn: String,
        dispCtgr2: String?
    ): Response<BestResponse> {
        // dispCtgr2 may be null, and the fixed "app" goes last.
        return halfCacheApi.getBestOutletDealProduct(interval, offset, limit, dealYn, dispCtgr2, "app")
    }

    suspend fun getBestTrendFashionBrand(
        interval: String,
        dispCtgr1: String?,
        brandOffset: String,
        brandLimit: String,
        productLimit: String
    ): Response<BestTrendFashionBrandResponse> {
        // Fixed codes are interleaved around the nullable dispCtgr1; the brand paging values and
        // product limit come last.
        return halfCacheApi.getBestTrendFashionBrand(
            interval,
            "app",
            "003",
            dispCtgr1,
            "h_hybrid_m",
            "1",
            brandOffset,
            brandLimit,
            productLimit
        )
    }

    // Push
    suspend fun getPushList(memNo: Int): Response<PushResponse> {
        // memNo is an Int here, whereas getPushV3 takes a nullable String.
        return halfApi.getPushList("1", memNo)
    }

    // Push Alarm v2
    suspend fun setPushV2(alarmInfo: AlarmInfo): Response<AlarmInfoResponse> {
        // The AlarmInfo body is sent as given; no fields are filled in here.
        return halfApi.setPushV2(alarmInfo)
    }

    // Push Alarm v3
    suspend fun getPushV3(memNo: String?): Response<AlarmInfoResponse> {
        // The argument order is reversed from getPushList: memNo comes first and the fixed "1"
        // second.
        return halfApi.getAlarmInfoV3(memNo, "1")
    }

    // Push Alarm v3
    suspend fun setPushV3(alarmInfo: AlarmInfo): Response<AlarmInfoResponse> {
        // This forwards the same AlarmInfo body type as setPushV2 to the v3 endpoint.
        return halfApi.setPushV3(alarmInfo)
    }

    // Favorite Brand
    suspend fun getFavoriteBrandList(pageNo: String, pageSize: Int): Response<FavoriteBrandResponse> {
        // pageNo is a String but pageSize is an Int, following the API's declared types.
        return halfApi.getFavoriteBrandList(
            "1",
            "002",
            pageNo,
            pageSize,
            "001",
            "001",
            "h_hybrid_m"
        )
    }

    // Favorite Brand
    suspend fun postFavoriteBrand(favoriteBrandInfo: FavoriteBrandInfo): Response<StatusResponse> {
        // The body is forwarded unchanged, and the status result is returned without inspection.
        return halfApi.postFavoriteBrand(favoriteBrandInfo)
    }

    // Favorite Brand
    suspend fun deleteFavoriteBrand(brandCd: String): Response<StatusResponse> {
        // Only brandCd varies; it is placed third among fixed codes.
        return halfApi.deleteFavoriteBrand(
            "1",
            "003",
            brandCd,
            "h_hybrid_m"
        )
    }

    // Favorite Product
    suspend fun getFavoriteProductList(): Response<WishListResponse> {
        // This takes no caller input, and every argument is a literal.
        return halfApi.getFavoriteProductList(
            "1",
            "002",
            "001",
            "001",
            "h_hybrid_m"
        )
    }

    // Favorite Product
    suspend fun putWishes(wish: Wish): Response<WishResponse> {
        // The Wish body is sent as is.
        return halfApi.putWishes(wish)
    }

    suspend fun getCart(): Response<CartResponse> {
        // This takes no arguments.
        return halfApi.getCart()
    }

    suspend fun getAdult(memNo: String, guestNo: String): Response<AdultInfoResponse> {
        // This goes through halfCacheApi, with member and guest numbers passed in that order.
        return halfCacheApi.adultInfo(memNo, guestNo)
    }

    // 로컬디비 수집 API
    suspend fun setLocalDBClickEvent(
        requestData: RequestData
    ): Response<BestResponse> {
        // Click events are sent as a RequestData body, and the response is typed as BestResponse.
        return localDBApi.setLocalDBClickEvent(requestData)
    }

    suspend fun setLocalDBPageView(
        requestData: RequestData
    ): Response<BestResponse> {
        // Page views use the same RequestData shape and response type as click events.
        return localDBApi.setLocalDBPageView(requestData)
    }
}
