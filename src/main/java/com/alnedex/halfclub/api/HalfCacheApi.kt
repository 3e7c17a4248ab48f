/*
 * Declares the GET endpoints that Retrofit turns into suspend calls, with each Kotlin parameter
 * becoming one query pair. A nullable parameter passed as null is left out of the URL. Boolean and
 * Int values are sent as their text forms, such as "true" or "20". Every method returns Retrofit's
 * Response wrapper, so an HTTP error status comes back as a non-successful Response and is not
 * thrown; callers must check isSuccessful and the body themselves. Several methods share one path
 * but send different parameters and decode into different models. The methods hold no shared state
 * and need no call order.
 */
package com.alnedex.halfclub.api

import com.alnedex.halfclub.data.model.AdultInfoResponse
import com.alnedex.halfclub.data.model.BestBrandResponse
import com.alnedex.halfclub.data.model.BestCategoryResponse
import com.alnedex.halfclub.data.model.BestCtgrWithRecmPrdResponse
import com.alnedex.halfclub.data.model.BestOnlyHalfBrandResponse
import com.alnedex.halfclub.data.model.BestResponse
import com.alnedex.halfclub.data.model.BestTrendFashionBrandResponse
import com.alnedex.halfclub.data.model.BrandListResponse
import com.alnedex.halfclub.data.model.EventPlanResponse
import com.alnedex.halfclub.data.model.HalfResponse
import com.alnedex.halfclub.data.model.PopularBrandResponse
import com.alnedex.halfclub.data.model.PopularKeywordResponse
import com.alnedex.halfclub.data.model.ProductsByCategoryResponse
import com.alnedex.halfclub.data.model.RecommendHomeResponse
import com.alnedex.halfclub.data.model.RecommendMdPrdResponse
import com.alnedex.halfclub.data.model.RecommendProductResponse
import com.alnedex.halfclub.data.model.SearchAutoCompleteResponse
import com.alnedex.halfclub.data.model.SearchFilterProductResponse
import com.alnedex.halfclub.data.model.TemplateByCornerCdResponse
import com.alnedex.halfclub.data.model.TemplateResponse

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Retrofit builds the implementation through create(). Paths without a leading slash are resolved
 * against the base URL path.
 */
interface HalfCacheApi {
    /**
     * Both ids may be null. For example, adultInfo("g1", null) requests
     * member/mobile/adultInfo?guestNo=g1 with no memNo pair.
     */
    @GET("member/mobile/adultInfo")
    suspend fun adultInfo(
        @Query("guestNo") guestNo: String?,
        @Query("memNo") memNo: String?
    ): Response<AdultInfoResponse>

    /**
     * range and limit are Strings, so the caller formats any number. device is the only parameter
     * that can be left out.
     */
    @GET("searches/popularKeyword/")
    suspend fun getAllPopularKeyword(
        @Query("siteCd") siteCd: String,
        @Query("range") range: String,
        @Query("countryCd") countryCd: String,
        @Query("deviceCd") deviceCd: String,
        @Query("device") device: String?,
        @Query("mandM") mandM: String,
        @Query("langCd") langCd: String,
        @Query("limit") limit: String
    ): Response<PopularKeywordResponse>

    /**
     * offset = 0 and dealYn = true become "offset=0&dealYn=true". limit, price_le and discount_ge
     * are left out when null.
     */
    @GET("searches/bestBasket/")
    suspend fun getBestBasketProductList(
        @Query("offset") offset: Int,
        @Query("limit") limit: String?,
        @Query("dealYn") dealYn: Boolean,
        @Query("device") device: String,
        @Query("interval") interval: String,
        @Query("onlyHalf") onlyHalf: Boolean,
        @Query("price_le") price_le: String?,
        @Query("discount_ge") discount_ge: String?
    ): Response<BestResponse>

    /**
     * Uses the same path as getBestBasketProductList, but here dealYn is a nullable String. It
     * adds dispCtgr1 and price and discount bounds on both sides, and every filter except offset
     * is optional.
     */
    @GET("searches/bestBasket/")
    suspend fun getP027ProductList(
        @Query("interval") interval: String?,
        @Query("device") device: String?,
        @Query("dealYn") dealYn: String?,
        @Query("dispCtgr1") dispCtgr1: String?,
        @Query("price_le") price_le: String?,
        @Query("price_ge") price_ge: String?,
        @Query("discount_le") discount_le: String?,
        @Query("discount_ge") discount_ge: String?,
        @Query("offset") offset: Int,
        @Query("limit") limit: String?
    ): Response<BestResponse>

    /**
     * deviceCd, countryCd and langCd must always be given. The other five are dropped when null.
     */
    @GET("searches/bestBrand/")
    suspend fun getBestBrandList(
        @Query("siteCd") siteCd: String?,
        @Query("interval") interval: String?,
        @Query("dealYn") dealYn: String?,
        @Query("device") device: String?,
        @Query("limit") limit: String?,
        @Query("deviceCd") deviceCd: String,
        @Query("countryCd") countryCd: String,
        @Query("langCd") langCd: String
    ): Response<BestBrandResponse>

    /**
     * dispCtgr1 is required, while dispCtgr2 and dispCtgr3 are sent only when non-null, so the
     * narrower category levels are optional.
     */
    @GET("searches/best/")
    suspend fun getBestList(
        @Query("siteCd") siteCd: String?,
        @Query("interval") interval: String?,
        @Query("dealYn") dealYn: String?,
        @Query("device") device: String?,
        @Query("dispCtgr1") dispCtgr1: String,
        @Query("dispCtgr2") dispCtgr2: String?,
        @Query("dispCtgr3") dispCtgr3: String?,
        @Query("offset") offset: Int,
        @Query("limit") limit: String?
    ): Response<BestResponse>

    /**
     * Brands are paged with brand_offset and brand_limit, and product_limit sets a separate count
     * for products. All of these are Strings.
     */
    @GET("searches/bestOnlyHalfBrand/")
    suspend fun getBestOnlyHalfBrand(
        @Query("interval") interval: String,
        @Query("device") device: String?,
        @Query("brand_offset") brand_offset: String,
        @Query("brand_limit") brand_limit: String,
        @Query("product_limit") product_limit: String
    ): Response<BestOnlyHalfBrandResponse>

    /**
     * Shares searches/best/ with getBestList and getBrandProductList. Here interval is required
     * and no siteCd is sent, and the body decodes into the same BestResponse.
     */
    @GET("searches/best/")
    suspend fun getBestOutletDealProduct(
        @Query("interval") interval: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: String?,
        @Query("dealYn") dealYn: String?,
        @Query("dispCtgr1") dispCtgr1: String?,
        @Query("device") device: String?
    ): Response<BestResponse>

    /**
     * Sends no parameters. The leading slash makes Retrofit resolve the path from the host root,
     * dropping any path in the base URL. The body must decode as a list.
     */
    @GET("/searches/bestProductsByCategory/")
    suspend fun getBestProductsByCategory(): Response<List<ProductsByCategoryResponse>>

    /**
     * Uses the same brand and product paging trio as getBestOnlyHalfBrand and adds optional
     * device, site, category and mandM filters.
     */
    @GET("searches/bestTrendFashion/")
    suspend fun getBestTrendFashionBrand(
        @Query("interval") interval: String,
        @Query("device") device: String?,
        @Query("deviceCd") deviceCd: String?,
        @Query("dispCtgr1") dispCtgr1: String?,
        @Query("mandM") mandM: String?,
        @Query("siteCd") siteCd: String?,
        @Query("brand_offset") brand_offset: String,
        @Query("brand_limit") brand_limit: String,
        @Query("product_limit") product_limit: String
    ): Response<BestTrendFashionBrandResponse>

    /**
     * Here offset and limit are Strings, unlike the Int offset used elsewhere. plpLimit is sent
     * under the name plp_limit.
     */
    @GET("searches/bestBrandProducts/")
    suspend fun getBrandList(
        @Query("siteCd") siteCd: String?,
        @Query("device") device: String?,
        @Query("interval") interval: String?,
        @Query("offset") offset: String,
        @Query("limit") limit: String,
        @Query("plp_limit") plpLimit: String
    ): Response<BrandListResponse>

    /**
     * brand_code is the only required filter besides offset. interval, device, dealYn and limit
     * are dropped when null.
     */
    @GET("searches/best/")
    suspend fun getBrandProductList(
        @Query("interval") interval: String?,
        @Query("device") device: String?,
        @Query("dealYn") dealYn: String?,
        @Query("offset") offset: Int,
        @Query("brand_code") brand_code: String,
        @Query("limit") limit: String?
    ): Response<BestResponse>

    /**
     * A narrower use of searches/prdList/ that sends only sorting, category and group codes.
     * productType goes out as product_type and isOnlyList as true or false.
     */
    @GET("searches/prdList/")
    suspend fun getBrandSearchFilterProductList(
        @Query("siteCd") siteCd: String,
        @Query("device") device: String?,
        @Query("limit") limit: String?,
        @Query("sortSeq") sortSeq: String,
        @Query("dpCtgrNo1") dpCtgrNo1: String,
        @Query("prdGroupCd") prdGroupCd: String,
        @Query("product_type") productType: String,
        @Query("isOnlyList") isOnlyList: Boolean
    ): Response<SearchFilterProductResponse>

    /**
     * Every parameter is nullable, so a call with all nulls requests the path with no query
     * string.
     */
    @GET("display/mobile/endPopup")
    suspend fun getEndPopup(
        @Query("categoryCd") categoryCd: String?,
        @Query("countryCd") countryCd: String?,
        @Query("deviceCd") deviceCd: String?,
        @Query("langCd") langCd: String?,
        @Query("mandM") mandM: String?,
        @Query("siteCd") siteCd: String?
    ): Response<TemplateResponse>

    /**
     * planType is required and sortCd is sent as a decimal Int. All the other paging and locale
     * parameters are optional.
     */
    @GET("display/plans/planDispList/")
    suspend fun getEventPlanList(
        @Query("planType") planType: String,
        @Query("sortCd") sortCd: Int,
        @Query("pageNo") pageNo: String?,
        @Query("pageSize") pageSize: String?,
        @Query("countryCd") countryCd: String?,
        @Query("langCd") langCd: String?,
        @Query("siteCd") siteCd: String?,
        @Query("deviceCd") deviceCd: String?,
        @Query("mandM") mandM: String?,
        @Query("ctgrCd") ctgrCd: String?
    ): Response<EventPlanResponse>

    /**
     * Every filter is non-null and sent on each call even when blank. Only device and limit can be
     * dropped. Compared with getSearchFilterProductList, this method adds prdGroupCd and
     * isOnlyList and has no selAcntCd.
     */
    @GET("searches/prdList/")
    suspend fun getGnbSearchFilterProductList(
        @Query("siteCd") siteCd: String,
        @Query("device") device: String?,
        @Query("limit") limit: String?,
        @Query("icnSet") icnSet: String,
        @Query("gndCd") gndCd: String,
        @Query("sgnCd") sgnCd: String,
        @Query("interFreeYn") interFreeYn: String,
        @Query("cpnYn") cpnYn: String,
        @Query("dlvFreeYn") dlvFreeYn: String,
        @Query("fSet") fSet: String,
        @Query("brandCd") brandCd: String,
        @Query("reKeyword") reKeyword: String,
        @Query("strPrc") strPrc: String,
        @Query("endPrc") endPrc: String,
        @Query("dscRt") dscRt: String,
        @Query("dscRtl") dscRtl: String,
        @Query("sortSeq") sortSeq: String,
        @Query("dpCtgrNo1") dpCtgrNo1: String,
        @Query("dpCtgrNo2") dpCtgrNo2: String,
        @Query("dpCtgrNo3") dpCtgrNo3: String,
        @Query("prdGroupCd") prdGroupCd: String,
        @Query("isOnlyList") isOnlyList: Boolean
    ): Response<SearchFilterProductResponse>

    /**
     * random may be left out, but size must be given as a String.
     */
    @GET("searches/lowStockProductList/")
    suspend fun getLowStockProductList(
        @Query("siteCd") siteCd: String,
        @Query("device") device: String?,
        @Query("random") random: String?,
        @Query("size") size: String,
    ): Response<BestResponse>

    /**
     * Needs only siteCd.
     */
    @GET("display/mobile/info")
    suspend fun getMobile(
        @Query("siteCd") siteCd: String,
    ): Response<HalfResponse>

    /**
     * Takes the same parameters as getAllPopularKeyword, except that interval takes the place of
     * range, and it decodes into PopularBrandResponse.
     */
    @GET("searches/popularBrand/")
    suspend fun getPopularBrand(
        @Query("siteCd") siteCd: String,
        @Query("interval") interval: String,
        @Query("countryCd") countryCd: String,
        @Query("deviceCd") deviceCd: String,
        @Query("device") device: String?,
        @Query("mandM") mandM: String,
        @Query("langCd") langCd: String,
        @Query("limit") limit: String
    ): Response<PopularBrandResponse>

    /**
     * Decodes into the same BestOnlyHalfBrandResponse as getBestOnlyHalfBrand and adds the
     * is_only_half Boolean.
     */
    @GET("searches/popularBrandProducts/")
    suspend fun getPopularBrandProducts(
        @Query("interval") interval: String,
        @Query("device") device: String?,
        @Query("brand_offset") brand_offset: String,
        @Query("brand_limit") brand_limit: String,
        @Query("product_limit") product_limit: String,
        @Query("is_only_half") is_only_half: Boolean
    ): Response<BestOnlyHalfBrandResponse>

    /**
     * All ten ids share the query name prdNo. Each non-null one adds its own pair in parameter
     * order and nulls are skipped. For example, prdNo1 = 5, prdNo2 = 7 and the rest null give
     * prdNo=5&prdNo=7.
     */
    @GET("recommend/recommendforyou")
    suspend fun getRecommendForYou(
        @Query("siteCd") siteCd: String,
        @Query("prdNo") prdNo1: Int?,
        @Query("prdNo") prdNo2: Int?,
        @Query("prdNo") prdNo3: Int?,
        @Query("prdNo") prdNo4: Int?,
        @Query("prdNo") prdNo5: Int?,
        @Query("prdNo") prdNo6: Int?,
        @Query("prdNo") prdNo7: Int?,
        @Query("prdNo") prdNo8: Int?,
        @Query("prdNo") prdNo9: Int?,
        @Query("prdNo") prdNo10: Int?,
        @Query("size") size: String,
        @Query("deviceCd") deviceCd: String,
        @Query("memNo") memNo: String?,
        @Query("deviceType") deviceType: String?,
        @Query("mandM") mandM: String?
    ): Response<RecommendProductResponse>

    /**
     * The map adds its entries as query pairs, and each list element adds a separate prdNo pair.
     * ["1","2"] gives prdNo=1&prdNo=2, and an empty list adds none.
     */
    @GET("recommend/home")
    suspend fun getRecommendHome(
        @QueryMap defaultParams: Map<String, String>,
        @Query("prdNo") prdNoList: List<String>
    ): Response<RecommendHomeResponse>

    /**
     * Both parameters may be null. With both null, the path is requested with no query.
     */
    @GET("product/best/getBestCategory/")
    suspend fun getBestCategory(
        @Query("siteCd") siteCd: String?,
        @Query("deviceCd") deviceCd: String?
    ): Response<BestCategoryResponse>

    /**
     * Uses the same path as getRecommendMDProduct. This method can also send tmpltCornerMapNo and
     * decodes into BestCtgrWithRecmPrdResponse.
     */
    @GET("product/best/ctgrWithRecmPrd/")
    suspend fun getBestCategoryWithMDProduct(
        @Query("siteCd") siteCd: String?,
        @Query("deviceCd") deviceCd: String?,
        @Query("dispCtgrNo") dispCtgrNo: String?,
        @Query("tmpltCornerMapNo") tmpltCornerMapNo: String?
    ): Response<BestCtgrWithRecmPrdResponse>

    /**
     * Sends no tmpltCornerMapNo and decodes the same path into RecommendMdPrdResponse, so the body
     * must fit that model.
     */
    @GET("product/best/ctgrWithRecmPrd/")
    suspend fun getRecommendMDProduct(
        @Query("siteCd") siteCd: String?,
        @Query("deviceCd") deviceCd: String?,
        @Query("dispCtgrNo") dispCtgrNo: String?
    ): Response<RecommendMdPrdResponse>

    /**
     * Retrofit URL-encodes the keyword value, so spaces or non-ASCII text need no encoding first.
     * A null keyword sends only siteCd.
     */
    @GET("searches/ARK/")
    suspend fun getSearchAutoComplete(
        @Query("siteCd") siteCd: String,
        @Query("keyword") keyword: String?,
    ): Response<SearchAutoCompleteResponse>

    /**
     * Every filter is a required String. Only device and limit can be left out. selAcntCd is sent
     * only by this search variant.
     */
    @GET("searches/prdList/")
    suspend fun getSearchFilterProductList(
        @Query("siteCd") siteCd: String,
        @Query("device") device: String?,
        @Query("limit") limit: String?,
        @Query("icnSet") icnSet: String,
        @Query("gndCd") gndCd: String,
        @Query("sgnCd") sgnCd: String,
        @Query("interFreeYn") interFreeYn: String,
        @Query("cpnYn") cpnYn: String,
        @Query("dlvFreeYn") dlvFreeYn: String,
        @Query("fSet") fSet: String,
        @Query("brandCd") brandCd: String,
        @Query("reKeyword") reKeyword: String,
        @Query("strPrc") strPrc: String,
        @Query("endPrc") endPrc: String,
        @Query("dscRt") dscRt: String,
        @Query("dscRtl") dscRtl: String,
        @Query("sortSeq") sortSeq: String,
        @Query("dpCtgrNo1") dpCtgrNo1: String,
        @Query("dpCtgrNo2") dpCtgrNo2: String,
        @Query("dpCtgrNo3") dpCtgrNo3: String,
        @Query("selAcntCd") selAcntCd: String
    ): Response<SearchFilterProductResponse>

    /**
     * Sends the same filter set as getSearchFilterProductList, minus selAcntCd, to
     * searches/trendFasion/.
     */
    @GET("searches/trendFasion/")
    suspend fun getSearchTrendFilterProductList(
        @Query("siteCd") siteCd: String,
        @Query("device") device: String?,
        @Query("limit") limit: String?,
        @Query("icnSet") icnSet: String,
        @Query("gndCd") gndCd: String,
        @Query("sgnCd") sgnCd: String,
        @Query("interFreeYn") interFreeYn: String,
        @Query("cpnYn") cpnYn: String,
        @Query("dlvFreeYn") dlvFreeYn: String,
        @Query("fSet") fSet: String,
        @Query("brandCd") brandCd: String,
        @Query("reKeyword") reKeyword: String,
        @Query("strPrc") strPrc: String,
        @Query("endPrc") endPrc: String,
        @Query("dscRt") dscRt: String,
        @Query("dscRtl") dscRtl: String,
        @Query("sortSeq") sortSeq: String,
        @Query("dpCtgrNo1") dpCtgrNo1: String,
        @Query("dpCtgrNo2") dpCtgrNo2: String,
        @Query("dpCtgrNo3") dpCtgrNo3: String
    ): Response<SearchFilterProductResponse>

    /**
     * An overload of the fixed-parameter method on the same path. The caller picks which keys are
     * sent, and Kotlin chooses between the two overloads by argument type.
     */
    @GET("searches/trendFasion/")
    suspend fun getSearchTrendFilterProductList(
        @QueryMap options: Map<String, String>
    ) : Response<SearchFilterProductResponse>

    /**
     * offset is required as an Int. product_no, device and limit are dropped when null.
     */
    @GET("searches/app/similarProducts/")
    suspend fun getSimilarProductList(
        @Query("product_no") product_no: String?,
        @Query("device") device: String?,
        @Query("offset") offset: Int,
        @Query("limit") limit: String?
    ): Response<BestResponse>

    /**
     * All four parameters are required Strings.
     */
    @GET("display/mobile/templates")
    suspend fun getTemplate(
        @Query("deviceCd") deviceCd: String,
        @Query("siteCd") siteCd: String,
        @Query("categoryNo") categoryNo: String,
        @Query("templateNo") templateNo: String
    ): Response<TemplateResponse>

    /**
     * All six parameters are required, so each call sends every locale and site code.
     */
    @GET("display/templates/templateByCornerCd")
    suspend fun getTemplateByCornerCd(
        @Query("cornerCd") cornerCd: String,
        @Query("countryCd") countryCd: String,
        @Query("deviceCd") deviceCd: String,
        @Query("langCd") langCd: String,
        @Query("mandM") mandM: String,
        @Query("siteCd") siteCd: String
    ): Response<TemplateByCornerCdResponse>
}
