package com.alnedex.halfclub

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.widget.ProgressBar
import com.alnedex.halfclub.data.model.BestOnlyHalfBrand
import com.alnedex.halfclub.data.model.BestProductDTO
import com.alnedex.halfclub.data.model.BrandLikeItem
import com.alnedex.halfclub.data.model.BrandShop
import com.alnedex.halfclub.data.model.DetailList
import com.alnedex.halfclub.data.model.MetaCategory
import com.alnedex.halfclub.data.model.PlanDispList
import com.alnedex.halfclub.data.model.PopularBrandProductData
import com.alnedex.halfclub.data.model.RecommendHomeItem
import com.alnedex.halfclub.data.repository.DataStoreRepositoryImpl
import com.bumptech.glide.Glide
import com.google.firebase.FirebaseApp
import com.alnedex.halfclub.ui.view.WebActivity
import com.ixderex.common.CommonUtils
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.internal.GeneratedComponentManagerHolder
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The Application and Hilt root: it builds the singleton component that the activities'
 * component managers reach through getApplication(), and holds the state the screens share.
 */
class HalfApplication : Application(), GeneratedComponentManagerHolder {

    companion object {
        lateinit var instance: HalfApplication

        @JvmName("instanceOf")
        fun getInstance() = instance
        fun getHalfApp() = instance
        val INSTANCE get() = instance
    }

    init {
        instance = this
    }

    private val componentManager = ApplicationComponentManager {
        DaggerHalfApplication_HiltComponents_SingletonC.SingletonCImpl(ApplicationContextModule(this))
    }

    override fun componentManager() = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onCreate() {
        super.onCreate()
        // Firebase's init provider starts it on a device; where providers don't run (Robolectric),
        // the settings in res/values/firebase.xml start it here.
        if (FirebaseApp.getApps(this).isEmpty()) FirebaseApp.initializeApp(this)
        (generatedComponent() as HalfApplication_GeneratedInjector).injectHalfApplication(this)
        CommonUtils.init(this)
        CommonUtils.setWebActivity(WebActivity::class.java)
    }


    // The app's data store (the one DataStore file that every repository instance shares).
    val dataStore by lazy { DataStoreRepositoryImpl(this) }
    @get:JvmName("dataStoreAlias") val DataStore get() = dataStore
    @JvmName("dataStoreOf") fun getDataStore() = dataStore
    fun getDataStoreRepository() = dataStore

    // Page-view referrer: the current page's name and the previous one's. The code starts unlike a screen's
    // last sent pair ("", ""), so the first screen's resume sends its page view, with no previous page.
    @JvmField var referrerName = ""
    @JvmField var referrerCode = "start"
    fun getReferrerName() = referrerName
    fun setReferrerName(name: String?) { referrerName = name.orEmpty() }
    fun updateReferrerName(name: String?) { referrerName = name.orEmpty() }
    fun getReferrerCode() = referrerCode
    fun setReferrerCode(code: String?) { referrerCode = code.orEmpty() }
    fun updateReferrerCode(code: String?) { referrerCode = code.orEmpty() }
    var referrerLabel = ""
    var referrerSource = ""
    var pendingTag = ""
    var isPartnerOnly = false

    // Partner (inflow) code of a deep link; empty means a direct visit.
    @JvmField var mnmSet: String? = ""
    fun getMnmSet() = mnmSet
    val mnm get() = mnmSet
    val partnerId get() = mnmSet
    val broadCodeName get() = mnmSet
    val inflowPath get() = mnmSet
    var utmSource: String? = ""
    var utmMedium: String? = ""
    var utmCampaign: String? = ""
    var utmTerm: String? = ""
    var utmContent: String? = ""
    var selectProduct: String? = ""
    var anchorCornerCd: String? = ""

    var currentMenu = ""
    var currentMenuName = ""
    var currentDsCode = ""
    var currentLinkUrl = ""
    var nowUrl = ""
    var refUrl = ""
    var analyticsParam = ""
    var analyticsSubParam = ""
    var isMoved = false
    var webActivity: Activity? = null
    var mainFullActivity: Activity? = null

    // Wished product numbers and liked brands.
    @JvmField var wishOrderList: MutableList<String> = ArrayList()
    val getWishOrderList get() = wishOrderList
    fun setWishOrderList(list: MutableList<String>) { wishOrderList = list }
    val productLikeList get() = wishOrderList
    val likeProductList get() = wishOrderList
    @JvmField var orderList: MutableList<BrandLikeItem> = ArrayList()
    fun setOrderList(list: MutableList<BrandLikeItem>) { orderList = list }
    fun updateBrandLikeList(list: MutableList<BrandLikeItem>) { orderList = list }
    val brandLikeList get() = orderList

    // Meta categories of the category drawer; the first one is the "all" entry with no code.
    var metaCategories: List<MetaCategory> = emptyList()
    var metaCategoryList: List<MetaCategory> by this::metaCategories
    val eventPlanBannerList get() = metaCategories
    @JvmName("putMetaCategories") fun setMetaCategories(list: List<MetaCategory>) { metaCategories = list }
    fun filterMetaCategories(withAll: Boolean) =
        if (withAll) metaCategories else metaCategories.filter { !it.metaCode.isNullOrEmpty() }
    fun getMetaCategories(withAll: Boolean) = filterMetaCategories(withAll)

    // Corner lists kept between a response and the holders that draw them.
    @JvmField var brandList: MutableList<BestProductDTO>? = null
    @JvmField var categoryList: MutableList<BestProductDTO>? = null
    @JvmField var eventList: MutableList<BestProductDTO>? = null
    @JvmField var couponList: MutableList<BestProductDTO>? = null
    @JvmField var productList: MutableList<BestOnlyHalfBrand>? = null
    fun getBrandList() = brandList
    fun getCategoryList() = categoryList
    fun getEventList() = eventList
    fun getCouponList() = couponList
    fun getProductList() = productList
    var bannerList: MutableList<BestProductDTO>? = null
    var wishList: MutableList<BestProductDTO>? = null
    var recentList: MutableList<BestProductDTO>? = null
    var noticeList: MutableList<BrandShop>? = null
    var themeList: ArrayList<PlanDispList>? = null
    var moreProductList: ArrayList<Any?>? = null
    var moreItemList: ArrayList<Any?>? = null
    var historyList: ArrayList<Any?> = ArrayList()
    var selectedItem: Any? = null
    val cacheMap = HashMap<String, Any?>()

    // The P027 product list, for the category it was fetched for.
    var doubleProductList: MutableList<BestProductDTO>? = null
    var doubleProductCategoryNo: String? = null
    fun getListByKey(key: String?) = if (key == doubleProductCategoryNo) doubleProductList else null

    var popularBrandList: MutableList<PopularBrandProductData>? = null
    fun findPopularBrand(categoryNo: String?) = popularBrandList?.firstOrNull { it.categoryNo == categoryNo }

    // Recommendations: the seed products, the home list (the "all" tab) and each product's list.
    var detailList: List<RecommendHomeItem>? = null
    var emptyItems: List<RecommendHomeItem> = emptyList()
    val noSearchHotDealList get() = emptyItems
    val productMap = HashMap<String, List<RecommendHomeItem>>()
    fun getProductsByNo(prdNo: String) = productMap[prdNo].orEmpty()
    fun getCachedRecommend(prdNo: String) = getProductsByNo(prdNo)

    // Responses dropped when MainActivity ends.
    var mainResponse: Any? = null
    var gnbResponse: Any? = null
    var lnbResponse: Any? = null
    var bannerResponse: Any? = null
    var popupResponse: Any? = null
    var bestResponse: Any? = null
    var brandResponse: Any? = null
    var likeResponse: Any? = null
    var myResponse: Any? = null
    var categoryResponse: Any? = null
    var searchResponse: Any? = null

    private var progressDialog: Dialog? = null

    fun showProgress(activity: Activity?) {
        if (activity == null || activity.isFinishing || progressDialog?.isShowing == true) return
        progressDialog = Dialog(activity).apply {
            setContentView(ProgressBar(activity))
            setCancelable(false)
            show()
        }
    }

    fun dismissProgress(activity: Activity?) {
        progressDialog?.takeIf { it.isShowing }?.dismiss()
        progressDialog = null
    }

    /**
     * Reads a deep link that opened the app: its partner, utm and anchor parameters are kept here,
     * and the link itself is returned for MainActivity to open (null without one).
     */
    fun checkHalfSchema(intent: Intent, activity: Activity): String? {
        val uri = intent.data ?: return null
        if (uri.isHierarchical) {
            uri.getQueryParameter("mnm")?.let { mnmSet = it }
            utmSource = uri.getQueryParameter("utm_source")
            utmMedium = uri.getQueryParameter("utm_medium")
            utmCampaign = uri.getQueryParameter("utm_campaign")
            utmTerm = uri.getQueryParameter("utm_term")
            utmContent = uri.getQueryParameter("utm_content")
            selectProduct = uri.getQueryParameter("selectProduct")
            anchorCornerCd = uri.getQueryParameter("anchorCornerCd")
        }
        return uri.toString()
    }

    // A push link: the page it names.
    fun checkPush(link: String) = convertLink(link)

    // A link in the app's own scheme names its page in the "url" parameter; web links stay.
    fun convertLink(link: String?): String {
        val uri = Uri.parse(link ?: return "")
        if (!uri.isHierarchical || uri.scheme == "http" || uri.scheme == "https") return link
        return uri.getQueryParameter("url") ?: link
    }

    // Keeps the splash images of the main data in files/splash, where SplashActivity picks one.
    fun loadSplashImage(detailList: List<DetailList>) {
        CoroutineScope(Dispatchers.IO).launch {
            val dir = File(filesDir, "splash").apply { mkdirs() }
            detailList.forEachIndexed { i, detail ->
                runCatching {
                    Glide.with(this@HalfApplication).downloadOnly().load(detail.imageUrl).submit().get()
                        .copyTo(File(dir, "splash_$i"), true)
                }
            }
        }
    }
}
