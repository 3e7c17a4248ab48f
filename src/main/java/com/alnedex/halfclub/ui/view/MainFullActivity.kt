/*
 * Shows the main screen's tabs as full-screen pages, with the same header, strip banner and bottom
 * menu. onCreate reads the tab list and banners from intent extras through extraOf. It builds one
 * page and one TabItem per tab entry, feeds the pages to the pager and the items to the tab strip,
 * and picks the start page. Header, banner and bottom-menu clicks and three MainViewModel streams
 * go to MainFullCallback or BottomNavigationClickHandler, which receive a selector number. The
 * activity registers itself on HalfApplication while alive, and onResume refreshes the
 * recent-product button and the cart badge.
 */
package com.alnedex.halfclub.ui.view

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.alnedex.halfclub.HalfApplication
import com.alnedex.halfclub.R
import com.alnedex.halfclub.data.model.CategoryBannerItem
import com.alnedex.halfclub.data.model.GnbList
import com.alnedex.halfclub.data.model.ImageBannerItem
import com.alnedex.halfclub.data.model.LnbMetaCategoryData
import com.alnedex.halfclub.data.model.TabItem
import com.alnedex.halfclub.databinding.ActivityMainFullBinding
import com.alnedex.halfclub.databinding.ItemBottomMenuBinding
import com.alnedex.halfclub.ui.view.adapter.MainViewPagerAdapter
import com.alnedex.halfclub.ui.view.common.MainTabScrollLayout
import com.alnedex.halfclub.ui.view.dialog.CustomDialog
import com.alnedex.halfclub.util.Utils
import com.alnedex.halfclub.util.getBundleString
import com.alnedex.halfclub.util.loadCircleImage
import com.alnedex.halfclub.util.loadImageWithPlaceholder
import com.alnedex.halfclub.util.setOnSingleClickListener
import com.alnedex.halfclub.viewmodel.DataStoreViewModel
import com.alnedex.halfclub.viewmodel.MainViewModel
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.AndroidEntryPoint
import java.lang.reflect.Type
import java.net.URLDecoder
import org.json.JSONObject

/**
 * The full-screen tab host: the GNB tabs that MainActivity hands over (KEY_GNB, KEY_LNB_BANNER,
 * KEY_LNB_META_CATEGORY, KEY_STRIP_BANNER) as pages, opened at the tapped tab ("tabPosition") or at
 * the tab that a SIGNAL_TAB_MOVE names, with the header and the bottom menu of the main screen.
 */
@AndroidEntryPoint
class MainFullActivity : Hilt_MainFullActivity<ActivityMainFullBinding>({ ActivityMainFullBinding.inflate(it) }) {
    // Each of these four stays null when its extra is absent or fails to parse.
    var gnbList: ArrayList<GnbList>? = null
    var categoryBannerList: ArrayList<CategoryBannerItem>? = null
    var lnbMetaCategory: LnbMetaCategoryData? = null
    var stripBanner: ImageBannerItem? = null
    var firebaseAnalytics: FirebaseAnalytics? = null
    lateinit var dialog: CustomDialog
    lateinit var mainViewPagerAdapter: MainViewPagerAdapter

    val mainViewModel by viewModels<MainViewModel>()
    val dataStoreViewModel by viewModels<DataStoreViewModel>()

    // The extra is inline JSON or "pref:<key>", whose JSON MainActivity left in the bundle preferences.
    private fun <T> extraOf(key: String, type: Type): T? = runCatching {
        // extraOf is inline-free but the lambda of runCatching is inline, so this return leaves
        // extraOf with null when the extra is absent.
        val json = intent.getStringExtra(key) ?: return null
        // In the "pref:" case the stored string is read with the extra's key, not with the text
        // after the prefix, and a leading "pref:" is stripped from it. Any Gson error is caught by
        // runCatching and becomes null.
        Gson().fromJson<T>(if (json.startsWith("pref:")) getBundleString(key).removePrefix("pref:") else json, type)
    }.getOrNull()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        setContentView(binding.root)
        HalfApplication.getInstance().mainFullActivity = this
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        dialog = CustomDialog(this)

        // The anonymous TypeToken keeps the list's element type at runtime, so Gson builds GnbList
        // objects instead of generic maps.
        gnbList = extraOf("KEY_GNB", object : TypeToken<ArrayList<GnbList>>() {}.type)
        categoryBannerList = extraOf("KEY_LNB_BANNER", object : TypeToken<ArrayList<CategoryBannerItem>>() {}.type)
        lnbMetaCategory = extraOf("KEY_LNB_META_CATEGORY", LnbMetaCategoryData::class.java)
        stripBanner = extraOf("KEY_STRIP_BANNER", ImageBannerItem::class.java)

        // The same pages as MainActivity's tabs: BestFragment for 29872, InAppFragment for 32466,
        // a ListFragment for every other category.
        val fragmentItems = ArrayList<Fragment>()
        // Pages and tab items are appended in the same loop, so index i in tabList always
        // describes page i. startTab and onTabClick depend on this.
        val tabList = ArrayList<TabItem>()
        // Entries with category 29944 get neither a page nor a tab, so the positions of later
        // entries shift down by one.
        gnbList?.filter { it.dispCtgrNo != "29944" }?.forEach { item ->
            fragmentItems.add(
                when (item.dispCtgrNo) {
                    "29872" -> BestFragment().apply {
                        arguments = Bundle().apply {
                            putString("tabName", item.menuNm)
                            putString("dsCode", item.dsCode)
                            putString("SIGNAL_BEST_TAB_POSITION", intent.getStringExtra("SIGNAL_BEST_TAB_POSITION"))
                            putString("SIGNAL_BEST_HIGHLIGHTING", intent.getStringExtra("SIGNAL_BEST_HIGHLIGHTING"))
                        }
                    }
                    "32466" -> InAppFragment.newInstance(item.dispCtgrNo, item.mcTmpltNo, item.menuNm, item.dsCode)
                    else -> ListFragment.newInstance(item.dispCtgrNo, item.mcTmpltNo, item.menuNm, item.dsCode, lnbMetaCategory, false)
                }
            )
            // The icon flag is true only for exactly "Y"; "N", null or any other value gives
            // false.
            tabList.add(TabItem(item.dispCtgrNo, item.menuNm, item.dsCode, item.iconYn == "Y", item.pointType, item.pointText, item.menuLnk))
        }
        mainViewPagerAdapter = MainViewPagerAdapter(this, fragmentItems)

        // A tab move names its page by category: best, the in-app gate, trend and outlet.
        val signalCategory = when (intent.getStringExtra("SIGNAL_TAB_MOVE")) {
            "SIGNAL_BEST" -> "29872"
            "SIGNAL_GATE" -> "32466"
            "SIGNAL_TREND_FASHION" -> "29345"
            "SIGNAL_ONLY_HALF", "SIGNAL_ONLY_HALF_POSITION", "SIGNAL_CLEARANCE_FASHION" -> "29924"
            else -> null
        }
        // For example, with tabs [29345, 29872] and SIGNAL_BEST, the page is 1. With no signal, or
        // a category not among the tabs, indexOfFirst gives -1 and the "tabPosition" extra is
        // used, defaulting to 0.
        val startTab = tabList.indexOfFirst { it.dispCtgrNo == signalCategory }
            .takeIf { it >= 0 } ?: intent.getIntExtra("tabPosition", 0)

        with(binding) {
            mainVp.adapter = mainViewPagerAdapter
            // false jumps straight to the page without a smooth scroll.
            mainVp.setCurrentItem(startTab, false)
            tabMain.tabList = tabList
            // The page count is given as the tab count; both lists have the same size by
            // construction.
            tabMain.setTabView(fragmentItems.size)
            mainVp.registerOnPageChangeCallback(tabMain.pageChangeCallback)
            tabMain.setOnTabClickListener(object : MainTabScrollLayout.OnTabClickListener {
                override fun onTabClick(ppos: Int) {
                    // Guards the tabList lookup below against positions outside the list.
                    if (ppos in tabList.indices) {
                        mainVp.currentItem = ppos
                        // Only a tap on a tab updates the current dsCode here; this handler does
                        // not run when the page is swiped.
                        HalfApplication.getInstance().currentDsCode = tabList[ppos].dsCode
                    }
                }
            })

            // The second argument selects which action MainFullCallback runs; the header uses 0 to
            // 3, the top button 7 and the strip banner 8.
            includeAppbar.ivMainHeaderNotice.setOnClickListener { MainFullCallback(this@MainFullActivity, 0)(it) }
            includeAppbar.ivMainHeaderLogo.setOnClickListener { MainFullCallback(this@MainFullActivity, 1)(it) }
            includeAppbar.ivMainHeaderSearch.setOnClickListener { MainFullCallback(this@MainFullActivity, 2)(it) }
            includeAppbar.ivMainHeaderCart.setOnClickListener { MainFullCallback(this@MainFullActivity, 3)(it) }
            ciTop.setOnClickListener { MainFullCallback(this@MainFullActivity, 7)(it) }
            val stripImage = stripBanner?.imageUrl
            // A null or blank image URL hides the strip banner; otherwise it is shown and loaded
            // with a placeholder.
            includeAppbar.ivStripBannerB029.visibility = if (stripImage.isNullOrBlank()) View.GONE else View.VISIBLE
            stripImage?.let { includeAppbar.ivStripBannerB029.loadImageWithPlaceholder(it) }
            includeAppbar.ivStripBannerB029.setOnClickListener { MainFullCallback(this@MainFullActivity, 8)(it) }

            with(includeLayoutBottomNavigation) {
                // The list order sets the index given to the handler: category 0, brand 1, home 2,
                // like 3, my 4.
                listOf(icNavigationCategory, icNavigationBrand, icNavigationHome, icNavigationLike, icNavigationMy)
                    .forEachIndexed { index, item ->
                        item.clBottomMenu.setOnClickListener {
                            BottomNavigationClickHandler(this@MainFullActivity, this, index)(it)
                        }
                    }
            }
        }
        // Home starts as the active bottom menu.
        setBottomMenuState("home")

        // These observers follow the activity's lifecycle and reuse MainFullCallback with
        // selectors 5, 10 and 6.
        mainViewModel.scrollData.observe(this, Observer(MainFullCallback(this, 5)))
        mainViewModel.cartResponse.observe(this, Observer(MainFullCallback(this, 10)))
        mainViewModel.recentProductId.observe(this, Observer(MainFullCallback(this, 6)))
    }

    // As MainActivity: each resume asks for a member's cart count and hides the badge for a guest.
    override fun onResume() {
        super.onResume()
        setRecentProduct()
        // A logged-in user gets a fresh cart count on every resume, while a guest's badge is
        // hidden without a request.
        if (Utils.isLogin(dataStoreViewModel)) mainViewModel.getCartCount() else binding.includeAppbar.tvMainHeaderCartCount.visibility = View.GONE
    }

    override fun onDestroy() {
        // The registration is cleared only if it still points at this instance, so destroying an
        // older instance does not erase a newer one.
        if (HalfApplication.getInstance().mainFullActivity === this) HalfApplication.getInstance().mainFullActivity = null
        super.onDestroy()
    }

    private fun setBottomMenuItem(item: ItemBottomMenuBinding, text: Int, image: Int) {
        item.textBottomMenu.setText(text)
        item.imageBottomMenu.setBackgroundResource(image)
    }

    // Only the chosen bottom menu shows its active icon, as in MainActivity.setBottomNavSelected.
    fun setBottomMenuState(menu: String) {
        // A menu value that matches none of the five leaves every item on its inactive icon.
        with(binding.includeLayoutBottomNavigation) {
            setBottomMenuItem(icNavigationCategory, R.string.common_category, if (menu == "category") R.drawable.sps_ic_tab_bottom_category_on else R.drawable.sps_ic_tab_bottom_category)
            setBottomMenuItem(icNavigationBrand, R.string.common_half_brand, if (menu == "brand") R.drawable.sps_ic_tab_bottom_half_brand_on else R.drawable.sps_ic_tab_bottom_half_brand)
            setBottomMenuItem(icNavigationHome, R.string.main_tab_title_home, if (menu == "home") R.drawable.sps_ic_tab_bottom_half_home_on else R.drawable.sps_ic_tab_bottom_half_home)
            setBottomMenuItem(icNavigationLike, R.string.title_tab_like, if (menu == "like") R.drawable.sps_ic_tab_bottom_like_on else R.drawable.sps_ic_tab_bottom_like)
            setBottomMenuItem(icNavigationMy, R.string.common_my, if (menu == "my") R.drawable.sps_ic_tab_bottom_my_on else R.drawable.sps_ic_tab_bottom_my)
        }
    }

    // The recently viewed product button, from the stored "key_recent_product" JSON.
    fun setRecentProduct() {
        val productStr = dataStoreViewModel.getString("key_recent_product")
        // A null or empty stored value hides the button and stops here.
        if (productStr.isNullOrEmpty()) {
            binding.ciRecentProduct.visibility = View.GONE
            return
        }
        // A malformed JSON string or a missing imageUrl ends the block silently, leaving the
        // button's visibility as the previous call set it.
        runCatching {
            val json = JSONObject(productStr)
            // The stored image URL is URL-encoded and is decoded as UTF-8 before loading.
            binding.ciRecentProduct.loadCircleImage(URLDecoder.decode(json.getString("imageUrl"), "UTF-8"))
            binding.ciRecentProduct.visibility = View.VISIBLE
            binding.ciRecentProduct.setOnSingleClickListener {
                // optString returns an empty string when goodsNo is absent, so the link then ends
                // in "goodsNo=".
                Utils.moveToLink(this, "/goods/OneProductView.do?goodsNo=" + json.optString("goodsNo"), "", "", "home")
            }
        }
    }
}
