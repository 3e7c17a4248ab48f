package com.alnedex.halfclub.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.alnedex.halfclub.api.NetworkResult
import com.alnedex.halfclub.data.model.AdultInfoResponse
import com.alnedex.halfclub.data.model.AlarmInfo
import com.alnedex.halfclub.data.model.AlarmInfoResponse
import com.alnedex.halfclub.data.model.AppInitResult
import com.alnedex.halfclub.data.model.AppTemplate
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
import com.alnedex.halfclub.data.model.GnbList
import com.alnedex.halfclub.data.model.LnbTemplate
import com.alnedex.halfclub.data.model.HalfResponse
import com.alnedex.halfclub.data.model.PopularBrandResponse
import com.alnedex.halfclub.data.model.PopularKeywordResponse
import com.alnedex.halfclub.data.model.ProductsByCategoryResponse
import com.alnedex.halfclub.data.model.PushResponse
import com.alnedex.halfclub.data.model.RecommendHomeResponse
import com.alnedex.halfclub.data.model.RecommendMdPrdResponse
import com.alnedex.halfclub.data.model.ScrollData
import com.alnedex.halfclub.data.model.SearchAutoCompleteResponse
import com.alnedex.halfclub.data.model.SearchFilterProductResponse
import com.alnedex.halfclub.data.model.StatusResponse
import com.alnedex.halfclub.data.model.TemplateByCornerCdResponse
import com.alnedex.halfclub.data.model.TemplateResponse
import com.alnedex.halfclub.data.model.VersionInfo
import com.alnedex.halfclub.data.model.Wish
import com.alnedex.halfclub.data.model.WishListResponse
import com.alnedex.halfclub.data.model.WishResponse
import com.alnedex.halfclub.data.repository.Repository
import com.alnedex.halfclub.util.LocalLoginData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The screens' one way to the shop's servers. Each request collects a Repository flow in
 * viewModelScope (the pieces in this package) and posts its NetworkResult to the LiveData
 * that the screen observes.
 */
@HiltViewModel
class MainViewModel @Inject constructor(
    val repository: Repository,
    application: Application
) : AndroidViewModel(application) {

    // Splash, header, notices and settings
    val mainLiveData = MutableLiveData<NetworkResult<HalfResponse>>()
    val cartResponse = MutableLiveData<NetworkResult<CartResponse>>()
    /** The header badge: the cart count of each cart answer, 0 when it carries none. */
    val cartCount: LiveData<Int> = cartResponse.map { it.data?.data?.count ?: 0 }
    val pushResponse = MutableLiveData<NetworkResult<PushResponse>>()
    val getPushResponseV3 = MutableLiveData<NetworkResult<AlarmInfoResponse>>()
    val putPushResult = MutableLiveData<NetworkResult<AlarmInfoResponse>>()
    val pushV3Result = MutableLiveData<NetworkResult<AlarmInfoResponse>>()
    val pushResult = MutableLiveData<NetworkResult<AlarmInfoResponse>>()
    val loginPushResult = MutableLiveData<NetworkResult<AlarmInfoResponse>>()
    val emailPushResult = MutableLiveData<NetworkResult<AlarmInfoResponse>>()
    val nightPushResult = MutableLiveData<NetworkResult<AlarmInfoResponse>>()
    val marketingPushResult = MutableLiveData<NetworkResult<AlarmInfoResponse>>()
    val agreePushResult = MutableLiveData<NetworkResult<AlarmInfoResponse>>()
    val smsPushResult = MutableLiveData<NetworkResult<AlarmInfoResponse>>()
    val errorLiveData = MutableLiveData<NetworkResult<AdultInfoResponse>>()
    val getAppEndPopupResponse = MutableLiveData<NetworkResult<TemplateResponse>>()
    val localDBClickEventLiveData = MutableLiveData<NetworkResult<BestResponse>>()
    val localDBPageViewLiveData = MutableLiveData<NetworkResult<BestResponse>>()

    // Template lists
    val templateResponse = MutableLiveData<NetworkResult<TemplateResponse>>()
    val firstTemplateData = MutableLiveData<NetworkResult<TemplateResponse>>()
    val eventPlanListResult = MutableLiveData<NetworkResult<EventPlanResponse>>()
    val p018LowStockProductListLiveData = MutableLiveData<NetworkResult<BestResponse>>()
    val lowStockProductListResult = MutableLiveData<NetworkResult<BestResponse>>()
    val productListResult = MutableLiveData<NetworkResult<BestResponse>>()
    val similarProductResponse = MutableLiveData<NetworkResult<BestResponse>>()
    val brandProductResult = MutableLiveData<NetworkResult<BestResponse>>()
    val brandListResponse = MutableLiveData<NetworkResult<BrandListResponse>>()
    val bestProductsByCategoryResult = MutableLiveData<NetworkResult<List<ProductsByCategoryResponse>>>()
    val bestTrendFashionBrandResult = MutableLiveData<NetworkResult<BestTrendFashionBrandResponse>>()
    val bestOutletDealProductResult = MutableLiveData<NetworkResult<BestResponse>>()
    val bestOnlyHalfBrandResult = MutableLiveData<NetworkResult<BestOnlyHalfBrandResponse>>()
    val popularBrandProductResult = MutableLiveData<NetworkResult<BestOnlyHalfBrandResponse>>()
    val recommendMdProductResult = MutableLiveData<NetworkResult<RecommendMdPrdResponse>>()
    val recommendHomeResult = MutableLiveData<NetworkResult<RecommendHomeResponse>>()
    val similarItemResult = MutableLiveData<NetworkResult<RecommendHomeResponse>>()
    val searchFilterProductResult = MutableLiveData<NetworkResult<SearchFilterProductResponse>>()
    val gnbSearchFilterProductListResult = MutableLiveData<NetworkResult<SearchFilterProductResponse>>()
    val brandSearchFilterProductListResponse = MutableLiveData<NetworkResult<SearchFilterProductResponse>>()
    val searchTrendFilterProductListResponse = MutableLiveData<NetworkResult<SearchFilterProductResponse>>()
    val recentProductId = MutableLiveData<String>()
    val scrollData = MutableLiveData<ScrollData>()

    // Best tab
    val bestListResult = MutableLiveData<NetworkResult<BestResponse>>()
    val bestBasketProductResult = MutableLiveData<NetworkResult<BestResponse>>()
    val bestCategoryResult = MutableLiveData<NetworkResult<BestCategoryResponse>>()
    val bestCategoryWithMdProductResult = MutableLiveData<NetworkResult<BestCtgrWithRecmPrdResponse>>()

    // Search
    val searchAutoCompleteResult = MutableLiveData<NetworkResult<SearchAutoCompleteResponse>>()
    val searchBannerResult = MutableLiveData<NetworkResult<TemplateByCornerCdResponse>>()
    val recommendKeywordCdResult = MutableLiveData<NetworkResult<TemplateByCornerCdResponse>>()
    val searchPersonalTitleResult = MutableLiveData<NetworkResult<TemplateByCornerCdResponse>>()
    val settingKeywordCdResponse = MutableLiveData<NetworkResult<TemplateByCornerCdResponse>>()
    val popularKeywordResult = MutableLiveData<NetworkResult<PopularKeywordResponse>>()
    val popularBrandResult = MutableLiveData<NetworkResult<PopularBrandResponse>>()
    val personalProductListResult = MutableLiveData<NetworkResult<BestResponse>>()

    // Wishes and favourite brands
    val wishPrdNo = MutableLiveData<String>()
    val wishesResult = MutableLiveData<NetworkResult<WishResponse>>()
    val favoriteProductListResult = MutableLiveData<NetworkResult<WishListResponse>>()
    val p040MyInterestProductListLiveData = MutableLiveData<NetworkResult<WishListResponse>>()
    val favoriteBrandListResult = MutableLiveData<NetworkResult<FavoriteBrandResponse>>()
    val addFavoriteBrandCd = MutableLiveData<String>()
    val favoriteBrandResult = MutableLiveData<NetworkResult<StatusResponse>>()
    val deleteFavoriteBrandCd = MutableLiveData<String>()
    val deleteBrandResult = MutableLiveData<NetworkResult<StatusResponse>>()
    /** The list tab's login corner: true opens my page, false the login page. */
    val isLoading = MutableLiveData<Boolean>()
    /** The recently viewed ids that the last recommendation request was made from. */
    var bestDealList: List<String>? = null
    /** The popular-brand corner's tab (HMO_P_050): its brands, only-half or all, into popularBrandProductResult. */
    fun requestP050Tab(onlyHalf: Boolean) {
        viewModelScope.launch { PopularBrandProductLoader(this@MainViewModel, onlyHalf).load() }
    }

    /** A list tab's filters cleared: its products with no filter (searches/prdList/), into gnbSearchFilterProductListResult. */
    fun requestCategoryList(prdGroupCd: String, isOnlyList: Boolean) {
        viewModelScope.launch { getGnbSearchFilterProductList("", "", "", "N", "N", "N", "{}", "", "", "", "", "", "", "12", "", "", "", prdGroupCd, isOnlyList) }
    }

    /** The product last clicked in the recommend corner (HMO_P_028), and whether it came from the hot-deal list. */
    var selectProductPrdNo: String? = null
    var isHotDeal = false

    // MainActivity: the member's session, and the main data's parts it refreshes for a member.
    val loginState = MutableLiveData<Boolean>()
    val autoLoginResult = MutableLiveData<Boolean>()
    val appInitResult = MutableLiveData<AppInitResult>()
    val gnbResult = MutableLiveData<List<GnbList>>()
    val versionCheck = MutableLiveData<VersionInfo>()
    val appVersion = MutableLiveData<String>()
    val categoryResult = MutableLiveData<LnbTemplate>()
    val appBanner = MutableLiveData<AppTemplate>()

    /** A stored member with auto login stays signed in (the splash has set the login state). */
    fun autoLogin(memNo: String?) {
        val signedIn = !memNo.isNullOrEmpty() && LocalLoginData.isLoggedIn
        loginState.value = signedIn
        autoLoginResult.value = signedIn
    }

    /** Main, for a member: the main data again; "0000" when it came, else the server's code and message. */
    fun requestInit() {
        viewModelScope.launch {
            repository.getMobile().collect { result ->
                if (result is NetworkResult.Loading) return@collect
                val data = result.data?.data
                appInitResult.value = AppInitResult(if (data != null) "0000" else result.data?.errorCode, result.message)
                if (data != null) {
                    versionCheck.value = data.versionInfo
                    appVersion.value = data.versionInfo.aosCurrentVersion
                    categoryResult.value = data.lnbTemplate
                    appBanner.value = data.appTemplate
                }
            }
        }
    }

    /** The GNB tabs of the main data. */
    fun requestGnb() {
        viewModelScope.launch {
            repository.getMobile().collect { result -> result.data?.data?.let { gnbResult.value = it.gnbList } }
        }
    }

    /** Splash: the app's main data (display/mobile/info). */
    fun requestMainData() {
        viewModelScope.launch { fetchMobileResponse() }
    }

    /** Splash with a member or guest: their adult check first, into errorLiveData. */
    fun loadMainData(memNo: String, guestNo: String) {
        viewModelScope.launch { AdultResponseAction(this@MainViewModel, memNo, guestNo).execute() }
    }

    fun getCartCount() = fetchCartResponse()

    fun requestCartCount() = fetchCartResponse()

    /** The web view's push settings (PUT alarmInfoV2), into the result holder of the type. */
    fun putAlarmInfo(alarmInfo: AlarmInfo, type: String) {
        viewModelScope.launch { PutPushV2Loader(this@MainViewModel, alarmInfo, type).load() }
    }

    /** Back on Main: the end popup, which the screen shows before the app closes. */
    fun requestBackPress() {
        viewModelScope.launch { fetchGetAppEndPopupResponse() }
    }

    /** A template list tab: its template, into templateResponse. */
    fun requestTemplate(categoryNo: String, templateNo: String) = fetchTemplateResponse(categoryNo, templateNo)

    /** The web-view tab's template, kept apart from the list tabs' templateResponse. */
    fun getFirstTemplateData(categoryNo: String, templateNo: String) {
        viewModelScope.launch {
            repository.getTemplate(categoryNo, templateNo).collect { firstTemplateData.value = it }
        }
    }

    fun addWish(wish: Wish) {
        viewModelScope.launch { putWishesResponse(wish) }
    }

    fun addFavoriteBrand(favoriteBrandInfo: FavoriteBrandInfo) {
        viewModelScope.launch { postFavoriteBrand(favoriteBrandInfo) }
    }

    fun deleteFavoriteBrand(brandCd: String) {
        viewModelScope.launch { DeleteFavoriteBrandAction(this@MainViewModel, brandCd).execute() }
    }

    /** A push switch sent to the server (alarmInfoV2); [type] picks the result LiveData (push, night, sms ...). */
    fun sendAlarmInfo(alarmInfo: AlarmInfo, type: String) {
        viewModelScope.launch { PutPushV2Loader(this@MainViewModel, alarmInfo, type).load() }
    }

    /** The recommend corner (HMO_P_028): products recommended from the member's recently viewed ones, into recommendHomeResult. */
    fun requestRecommendProducts(memNo: String, recentIds: List<String>) {
        bestDealList = recentIds
        viewModelScope.launch { getRecommendHome(ArrayList(recentIds), memNo) }
    }

    /** Best tab: its category tabs (product/best/getBestCategory), into bestCategoryResult. */
    fun getBestCategory() {
        viewModelScope.launch { BestCategoryAction(this@MainViewModel).execute() }
    }

    /** Best tab: a category with its MD picks (product/best/ctgrWithRecmPrd), into bestCategoryWithMdProductResult. */
    fun loadCategory(dispCtgrNo: String, tmpltCornerMapNo: String) {
        viewModelScope.launch { BestCategoryWithMdProductAction(this@MainViewModel, dispCtgrNo, tmpltCornerMapNo).execute() }
    }

    /** The best products of a period and category (searches/best), into bestListResult. */
    fun loadBestProducts(interval: String, dealYn: String, dispCtgr1: String, dispCtgr2: String, dispCtgr3: String) {
        viewModelScope.launch { BestListAction(this@MainViewModel, interval, dealYn, dispCtgr1, dispCtgr2, dispCtgr3).execute() }
    }

    /** After a login: the member's favourite brands, into favoriteBrandListResult. */
    fun refreshUserData() {
        viewModelScope.launch { fetchFavoriteBrandList() }
    }

    /** After a login: the member's wishes, into favoriteProductListResult. */
    fun refreshUserState() {
        viewModelScope.launch { repository.getFavoriteProductList().collect { favoriteProductListResult.value = it } }
    }

    /** Search: the popular brand ranking, into popularBrandResult. */
    fun getPopularBrandList() {
        viewModelScope.launch { PopularBrandLoader(this@MainViewModel).load() }
    }

    /** Search: the popular keywords, into popularKeywordResult. */
    fun getCookSearchResultNew() {
        viewModelScope.launch { PopularKeywordLoader(this@MainViewModel).load() }
    }

    /** Search: products picked for this device (its hash) and member, into personalProductListResult. */
    fun loadPersonalProducts(deviceId: String, memNo: String) {
        viewModelScope.launch { PersonalProductListLoader(this@MainViewModel, deviceId, memNo).load() }
    }

    /** The best-category row (HMO_P_019): its category products again, into lowStockProductListResult. */
    fun refreshHome() {
        viewModelScope.launch { LowStockProductLoader(this@MainViewModel).load() }
    }

    /** The meta-tab product rows (HMO_P_027): the tab's products within the price and discount bounds, into productListResult. */
    fun getPopularItem(metaCode: String, priceLe: String?, priceGe: String?, discountLe: String?, discountGe: String?) {
        viewModelScope.launch { ProductListLoader(this@MainViewModel, metaCode, priceLe, priceGe, discountLe, discountGe).load() }
    }

    /** The cart-best row (HMO_P_036): its products, into bestBasketProductResult. */
    fun requestBestProductList() {
        viewModelScope.launch { BestBasketProductResponseAction(this@MainViewModel).execute() }
    }
}
