/*
 * Drives the app's Retrofit services end to end against a local ShopServer. The test publishes the
 * server's address as the shop.baseUrl system property, takes the Hilt singleton component from
 * the Robolectric application, and pulls the cached API service and the remote data source out of
 * it. Each endpoint goes through call, which fails on a non-2xx code and on an empty selected
 * field. A second part checks that answers change with the request's arguments, and that putting
 * the same wish twice adds it and then takes it back.
 */
package com.alnedex.halfclub.api

import com.alnedex.halfclub.DaggerHalfApplication_HiltComponents_SingletonC.ActivityRetainedCImpl
import com.alnedex.halfclub.DaggerHalfApplication_HiltComponents_SingletonC.SingletonCImpl
import com.alnedex.halfclub.HalfApplication
import com.alnedex.halfclub.data.model.AlarmInfo
import com.alnedex.halfclub.data.model.Event
import com.alnedex.halfclub.data.model.EventInfo
import com.alnedex.halfclub.data.model.FavoriteBrandInfo
import com.alnedex.halfclub.data.model.PlatformInfo
import com.alnedex.halfclub.data.model.RequestData
import com.alnedex.halfclub.data.model.UserInfo
import com.alnedex.halfclub.data.model.Wish
import com.alnedex.halfclub.server.ShopServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Response

/**
 * Every endpoint of the four Retrofit services, as the Application's Dagger component builds them
 * (CacheDateInterceptor, OkHttp, Moshi with the models' adapters), called with the arguments the
 * app's callers pass, against the shop server replacement.
 */
@RunWith(RobolectricTestRunner::class)
class ShopApiTest {

    /**
     * Runs after the test even when an assertion failed midway, so the next ShopServer.start gets
     * a fresh server.
     */
    @After
    fun tearDown() = ShopServer.stop()

    /** Calls [request], checks that it succeeds and parses, and that [shown] (what its screen shows) holds something. */
    private suspend fun <T> call(name: String, request: suspend () -> Response<T>, shown: (T) -> Any?) {
        // The request runs on the caller's coroutine under runBlocking, so each call finishes
        // before the next starts, in the listed order.
        val response = request()
        // The failure message carries the endpoint name, the HTTP code and the error body, so a
        // failed call says which endpoint failed and why; errorBody is null on success, hence the
        // safe call.
        assertTrue("$name: ${response.code()} ${response.errorBody()?.string()}", response.isSuccessful)
        // The !! turns a missing body into an exception for this endpoint; shown picks the field
        // the screen displays, and the !! inside the lambdas likewise fail when a nested part is
        // absent.
        val value = shown(response.body()!!)
        // Counts as empty: null, an empty string, the integer 0 and an empty collection. For
        // example, a status of 0 or an empty list fails, while any non-empty string passes.
        assertTrue("$name: nothing in $value", value != null && value != "" && value != 0 && (value as? Collection<*>)?.isEmpty() != true)
    }

    /**
     * A single test covers all endpoints, so the server starts once; the first failing endpoint
     * stops the run, and the calls after it are not made.
     */
    @Test
    fun everyEndpointAnswersInTheShapeOfItsModelAndFollowsTheRequest() = runBlocking {
        // ShopServer.start returns the address the server listens on, and it is published before
        // the component hands out any service.
        System.setProperty("shop.baseUrl", ShopServer.start())
        // The Robolectric application is the real HalfApplication, so its generated component is
        // cast to SingletonCImpl to reach the providers directly, without injection.
        val component = (RuntimeEnvironment.getApplication() as HalfApplication).generatedComponent() as SingletonCImpl
        // The cached service is used directly only for the positional
        // getSearchTrendFilterProductList call below.
        val cache = component.provideCacheApiServiceProvider.get()
        // An activity-retained component is built by hand over the singleton one, with null as its
        // second argument, to obtain the remote data source that the other calls go through.
        val remote = ActivityRetainedCImpl(component, null).remoteDataSource()
        // Named value for the text arguments that the callers leave blank.
        val none = ""

        // HalfCacheApi
        call("getMobile", { remote.getMobile() }) { it.data!!.gnbList }
        call("getTemplate", { remote.getTemplate("29001", "1") }) { it.data!!.cornerList }
        // Walks to the first detail's product summary, so the check fails unless the popup carries
        // at least one corner, group, content and detail, and evalPntCnt must not be null, empty
        // or 0.
        call("getEndPopup", { remote.getAppEndPopup("D29977") }) { it.data!!.cornerList[0].cornerGroupList[0].cornerContentList[0].detailList[0].productSummary.evalPntCnt }
        // single() also fails when data holds more than one element.
        call("getTemplateByCornerCd", { remote.getTemplateByCornerCd("HMO_F_008") }) { it.data.single().cornerList }
        call("getEventPlanList", { remote.getEventPlanList("2", 1, "0", "100", none) }) { it.data }
        // Only the error code is checked here, so any value other than null, empty or 0 passes.
        call("getAllPopularKeyword", { remote.getAllPopularKeyword("3", "20") }) { it.errorCode }
        call("getPopularBrand", { remote.getPopularBrand("3", "30") }) { it.popularBrandDTOList }
        call("getPopularBrandProducts", { remote.getPopularBrandProducts("168", "0", "10", "20", false) }) { it.data!!.first().product_list }
        call("getBestBasketProductList", { remote.getBestBasketProductList(0, "30", null, null) }) { it.data }
        call("getP027ProductList", { remote.getP027ProductList("72", "false", "100", null, null, null, null, 0, "30") }) { it.data }
        call("getBestBrandList", { remote.getBestBrandList("72", "N", "10") }) { it.data }
        call("getBestOnlyHalfBrand", { remote.getBestOnlyHalfBrand("72", "0", "10", "20") }) { it.data!!.first().brand_shop!!.brandNm }
        call("getBestOutletDealProduct", { remote.getBestOutletDealProduct("168", 0, "101", "Y", null) }) { it.data }
        call("getBestProductsByCategory", { remote.getBestProductsByCategory() }) { it.first().products }
        call("getBestTrendFashionBrand", { remote.getBestTrendFashionBrand("72", "100", "0", "100", "3") }) { it.data!!.first().product_list }
        call("getBrandList", { remote.getBrandList("72", "0", "50", "20") }) { it.data }
        call("getBrandProductList", { remote.getBrandProductList("72", 0, "N", "GR", "6") }) { it.data }
        call("getBrandSearchFilterProductList", { remote.getBrandSearchFilterProductList("0,18", "1", "100", "", true) }) { it.data!!.hitsData!!.hitList }
        call("getSearchFilterProductList", { remote.getSearchFilterProductList("0,500", none, none, none, "N", "N", "N", "{}", none, none, none, none, none, none, "12", none, none, none, "A6082") }) { it.data!!.hitsData!!.hitList }
        call("getGnbSearchFilterProductList", { remote.getGnbSearchFilterProductList("0,500", none, none, none, "N", "N", "N", "{}", none, none, none, none, none, none, "12", "200", none, none, "29924", true) }) { it.data!!.hitsData!!.hitList }
        // The map overload; a LinkedHashMap keeps the parameters in insertion order.
        call("getSearchTrendFilterProductList(map)", { remote.getSearchTrendFilterProductList(linkedMapOf("gndCd" to "01", "siteCd" to "1", "device" to "app", "limit" to "0,40", "sortSeq" to "12")) }) { it.data!!.aggregations }
        // The same search through the cache service's positional overload, with the keyword golf
        // among the blank arguments.
        call("getSearchTrendFilterProductList", { cache.getSearchTrendFilterProductList("1", "app", "0,40", none, none, none, "N", "N", "N", "{}", none, "golf", none, none, none, none, "3", none, none, none) }) { it.data!!.hitsData!!.hitList }
        call("getLowStockProductList", { remote.getLowStockProductList("Y", "30") }) { it.data }
        call("getSimilarProductList", { remote.getSimilarProductList("1001", 0, "100") }) { it.data }
        call("getRecommendForYou", { remote.getRecommendProductList(1001, 2001, null, null, null, null, null, null, null, null, "8", null) }) { it.result }
        call("getRecommendHome", { remote.getRecommendHome(listOf("1001"), "7") }) { it.result }
        call("getBestCategory", { remote.getBestCategory() }) { it.data }
        call("getBestCategoryWithMDProduct", { remote.getBestCategoryWithMDProduct("100", "1") }) { it.data!!.getRecmPrdDTOList }
        call("getRecommendMDProduct", { remote.getRecommendMDProduct("200") }) { it.data!!.recmPrdDTOList }
        call("adultInfo", { remote.getAdult("7", none) }) { it.data!!.adultYn }
        call("getSearchAutoComplete", { remote.getSearchAutoComplete("gol") }) { it.data!!.result_keyword }
        // HalfHourCacheApi
        call("getSimilarItem", { remote.getSimilarItem(listOf("3001")) }) { it.result }
        // HalfApi
        call("getPersonalProductList", { remote.getPersonalProductList("device-1", "15", "7", "search") }) { it.data }
        // The brand GR is posted, then the list is read, then GR is deleted, each call seeing what
        // the one before left.
        call("postFavoriteBrand", { remote.postFavoriteBrand(FavoriteBrandInfo("002", "GR")) }) { it.status }
        call("getFavoriteBrandList", { remote.getFavoriteBrandList("0", 1000) }) { it.data!!.brand }
        call("deleteFavoriteBrand", { remote.deleteFavoriteBrand("GR") }) { it.status }
        call("getCart", { remote.getCart() }) { it.data.count }
        call("putWishes", { remote.putWishes(Wish(1001)) }) { it.data!!.message }
        call("getFavoriteProductList", { remote.getFavoriteProductList() }) { it.data!!.wishList }
        call("getPushList", { remote.getPushList(7) }) { it.data }
        // One AlarmInfo is reused for setPushV2 and setPushV3, so both receive identical settings.
        val alarm = AlarmInfo("device-1", "token", 1, "", "7", "", "Y", "user", "1.0")
        call("setPushV2", { remote.setPushV2(alarm) }) { it.data!!.pushYn }
        call("setPushV3", { remote.setPushV3(alarm) }) { it.data!!.mktNightYn }
        call("getAlarmInfoV3", { remote.getPushV3("7") }) { it.data!!.pushYn }
        // LocalDBApi
        val log = RequestData("pc", "", "device-1", "api-test", "7", "", "", "main", Event("click", UserInfo(), PlatformInfo("app", "A"),
            EventInfo("home", "banner", "HMO_B_001", "1", "1", "main", "Winter sale", "top", "1", "Winter sale", null, null, null, null)), "1.0")
        // Returns the body itself, so any non-null, non-empty body passes.
        call("setLocalDBClickEvent", { remote.setLocalDBClickEvent(log) }) { it }
        call("setLocalDBPageView", { remote.setLocalDBPageView(log) }) { it }
        // Keeps only the server log entries whose payload has the session id given to RequestData
        // above. They must be exactly the click-event path followed by the page-view path, in the
        // order the two calls were made.
        assertEquals(listOf("api/event/half", "api/histroy/half"), ShopServer.logs.filter { (it.second as Map<*, *>)["sessionid"] == "api-test" }.map { it.first })

        // The answers follow the request: another category, keyword, page; a wish added then removed.
        suspend fun best(ctgr: String, offset: Int) = remote.getBestList("72", "N", ctgr, none, none, offset, "3").body()!!.data!!.map { it.prdNo }
        // Another category must give another list, and an offset of 3 must give another page of
        // the same category.
        assertNotEquals(best("100", 0), best("200", 0))
        assertNotEquals(best("100", 0), best("100", 3))
        suspend fun words(keyword: String) = remote.getSearchAutoComplete(keyword).body()!!.data!!.result_keyword.map { it.keyword }
        assertNotEquals(words("golf"), words("shirt"))
        // The wish list arrives as one semicolon-separated string of product numbers.
        suspend fun wished() = remote.getFavoriteProductList().body()!!.data!!.wishList!!.split(";")
        // The starting state is read rather than assumed, so the check holds whether or not 2002
        // is already wished.
        val wishedBefore = "2002" in wished()
        // Two puts of the same product flip membership and then flip it back, for example absent,
        // then present, then absent.
        remote.putWishes(Wish(2002))
        assertEquals(!wishedBefore, "2002" in wished())
        remote.putWishes(Wish(2002))
        assertEquals(wishedBefore, "2002" in wished())
    }
}
