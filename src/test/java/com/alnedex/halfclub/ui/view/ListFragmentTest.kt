package com.alnedex.halfclub.ui.view

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.os.Parcel
import android.os.Parcelable
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import com.alnedex.halfclub.HalfApplication
import com.alnedex.halfclub.R
import com.alnedex.halfclub.logIn
import com.alnedex.halfclub.runUntil
import com.alnedex.halfclub.server.ShopServer
import com.alnedex.halfclub.splashIntent
import com.alnedex.halfclub.stopAndSettle
import com.alnedex.halfclub.util.SingletonData
import com.alnedex.halfclub.util.Utils
import com.alnedex.halfclub.util.ViewType
import com.alnedex.halfclub.ui.view.adapter.holder.display.HolderB028
import com.alnedex.halfclub.ui.view.adapter.holder.display.HolderFilterProductTriple
import com.alnedex.halfclub.ui.view.adapter.holder.display.HolderP028
import com.alnedex.halfclub.ui.view.adapter.holder.display.HolderP038
import com.alnedex.halfclub.ui.view.adapter.holder.display.HolderP039
import com.alnedex.halfclub.ui.view.adapter.holder.display.HolderP050
import com.alnedex.halfclub.ui.view.adapter.holder.display.ProductScrollListener
import com.alnedex.halfclub.ui.view.common.LineIndicatorView
import com.alnedex.halfclub.ui.view.common.RollingTextView
import com.alnedex.halfclub.ui.view.dialog.FilterBottomDialogFragment
import com.alnedex.halfclub.ui.view.dialog.MoreDialogFragment
import com.alnedex.halfclub.ui.view.dialog.SortBottomDialogFragment
import com.alnedex.halfclub.data.model.PlanProductList
import com.alnedex.halfclub.data.model.ProductList
import com.alnedex.halfclub.data.model.BestOnlyHalfBrandListModel
import com.alnedex.halfclub.data.model.FilterProductListModel
import com.alnedex.halfclub.data.model.MetaCategory
import com.alnedex.halfclub.data.model.SearchBrandModel
import com.alnedex.halfclub.ui.view.filter.BrandFilterFragment
import com.alnedex.halfclub.ui.view.filter.PriceDiscountFilterFragment
import com.alnedex.halfclub.ui.view.filter.ResultResearchFilterFragment
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import java.io.File
import java.net.URI
import java.time.Duration

/**
 * The template list of a GNB tab: ListFragment as MainFullActivity hosts it for the tab the user taps
 * (the tab bar's intent), against the shop server replacement and its catalogue.
 */
@RunWith(RobolectricTestRunner::class)
class ListFragmentTest {
    private val screens = ArrayList<ActivityController<*>>()

    /** A device is up longer than the taps' 500 ms double-tap guard (OnSingleClickListener), which drops taps before then: the fake clock starts at 100 ms. */
    @Before
    fun bootClock() = SystemClock.sleep(1000)

    /** Screens are closed after each test: their lists stay registered on the process-wide EventBus while started. */
    @After
    fun tearDown() {
        screens.forEach { it.pause().stop().destroy() }
        stopAndSettle()
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun shown(fragment: Fragment) = texts(fragment.requireView()).joinToString(" | ")

    /** The first view under [root] with [id] (and [text]), as the user finds it on screen. */
    private fun view(root: View, id: Int, text: String? = null): View {
        fun find(v: View): View? = if (v.id == id && (text == null || (v as? TextView)?.text == text)) v
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        return find(root) ?: throw AssertionError("no view ${root.resources.getResourceEntryName(id)} $text")
    }

    /** A copy of the served catalogue, changed by [edit]. */
    private fun shopChanged(edit: (String) -> String) = File.createTempFile("shop", ".json").apply { writeText(edit(File("stubs/data/shop.json").readText())) }

    /** MainActivityTabClickListener's intent: the catalogue's GNB less 29944, opened at the tab [category]. */
    private fun open(category: String, shop: File = File("stubs/data/shop.json")): ListFragment {
        RuntimeEnvironment.setQualifiers("+h6000dp") // a page tall enough to lay out every corner read here
        System.setProperty("shop.baseUrl", ShopServer.start(data = shop))
        val gnb = JSONObject(shop.readText()).getJSONArray("gnb")
        val tabs = (0 until gnb.length()).map { gnb.getJSONObject(it) }.filter { it.getString("dispCtgrNo") != "29944" }
        val intent = Intent(RuntimeEnvironment.getApplication(), MainFullActivity::class.java)
            .putExtra("KEY_GNB", JSONArray(tabs).toString())
            .putExtra("tabPosition", tabs.indexOfFirst { it.getString("dispCtgrNo") == category })
        val activity = Robolectric.buildActivity(MainFullActivity::class.java, intent).setup().also { screens.add(it) }.get()
        var fragment: ListFragment? = null
        runUntil {
            fragment = activity.supportFragmentManager.fragments.filterIsInstance<ListFragment>().firstOrNull()
            fragment?.view != null && fragment!!.items.isNotEmpty()
        }
        return fragment!!
    }

    /** The view holders of the list's rows now laid out. */
    private fun holders(list: RecyclerView) = (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }

    /** MainActivity's own home list (29944), as the splash hands over to it; a tall screen lays out every row. */
    private fun home(): ListFragment {
        RuntimeEnvironment.setQualifiers("h9000dp")
        val main = Robolectric.buildActivity(MainActivity::class.java, splashIntent()).setup().also { screens.add(it) }.get()
        runUntil { main.listFragment.view != null && main.listFragment.items.isNotEmpty() }
        return main.listFragment
    }

    @Test
    fun homeShowsItsCornersAndPullToRefreshShowsWhatChanged() {
        val home = home()
        // Main banner, time deal, popular brands, recommendations, category best and the meta-tab best corner.
        runUntil { listOf("Today", "Time deal", "Popular brands", "Greenlinks", "Hot deals for", "Shop by category", "Best by category").all { it in shown(home) } }
        // "Shop by category" shows every product its groups serve, with its price, two to a row.
        val served = home.categoryFilters.flatMap { (_, details) -> details.filter { it.contsTypCd == "01" }.map { it.productSummary } }
        val list = home.binding.rvList
        runUntil { holders(list).filterIsInstance<HolderB028>().flatMap { texts(it.itemView) }.let { rows -> served.all { p -> rows.any { p.prdNm in it } && "%,d".format(p.dcPrcApp) in rows } } }

        // The server's catalogue changes (same address); the user pulls the list down.
        val changed = shopChanged { it.replace("Time deal", "Flash deal") }
        ShopServer.stop()
        ShopServer.start(URI(System.getProperty("shop.baseUrl")).port, changed)
        val pull = home.binding.swipeRefresh
        val t = SystemClock.uptimeMillis()
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100f, 10f, 0))
        (1..20).forEach { pull.dispatchTouchEvent(MotionEvent.obtain(t, t + it * 10, MotionEvent.ACTION_MOVE, 100f, 10f + it * 40, 0)) }
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, 100f, 810f, 0))
        runUntil { pull.isRefreshing }
        // the spinner's animation, which hands the pull to the list's listener at its end, is not drawn here
        ReflectionHelpers.getField<SwipeRefreshLayout.OnRefreshListener>(pull, "mListener").onRefresh()
        runUntil { "Flash deal" in shown(home) && !pull.isRefreshing }
    }

    /** Home with remote config's b028_use_all_btn on, as the splash stores it, served from [shop]. */
    private fun withTheAllButton(shop: File = File("stubs/data/shop.json"), check: (ListFragment) -> Unit) {
        runBlocking { HalfApplication.instance.dataStore.putBoolean("KEY_B028_USE_ALL_BTN", true) }
        try {
            ShopServer.start(data = shop)
            check(home())
        } finally {
            runBlocking { HalfApplication.instance.dataStore.putBoolean("KEY_B028_USE_ALL_BTN", false) }
        }
    }

    /** The catalogue with a "전체" group of [details] first in home's B_028 corner. */
    private fun withAnAllGroup(details: String) = shopChanged {
        it.replace(""""nm": "category best", "groups": [""", """"nm": "category best", "groups": [{"nm": "전체", "details": [$details]},""")
    }

    @Test
    fun withTheAllButtonOnHomeStillShowsItsCategoryCornerThoughNoAllGroupIsServed() {
        // the served B_028 corner has no "전체" group
        withTheAllButton { home ->
            runUntil { "Shop by category" in shown(home) && "전체" in holders(home.binding.rvList).flatMap { texts(it.itemView) } }
        }
    }

    @Test
    fun theAllGroupsSummaryPutsTheCategoriesItNamesFirstInTheAllSection() {
        withTheAllButton(withAnAllGroup("""{"t": "05", "text": "Golf"}""")) { home ->
            fun firstRow() = holders(home.binding.rvList).firstOrNull { it is HolderB028 }?.let { texts(it.itemView) }.orEmpty()
            runUntil { firstRow().isNotEmpty() }
            assertTrue(firstRow().toString(), firstRow().any { "golf" in it.lowercase() })
        }
    }

    @Test
    fun theAllSectionsBannerRollsOnWhileItsRowIsOnScreen() {
        // two images in the "전체" group: the section's fourth product carries them as its banner
        withTheAllButton(withAnAllGroup("""{"t": "15", "img": "all-1"}, {"t": "15", "img": "all-2"}""")) { home ->
            var pager: ViewPager2? = null
            runUntil {
                pager = holders(home.binding.rvList).filterIsInstance<HolderB028>().map { view(it.itemView, R.id.vp_banner) as ViewPager2 }
                    .firstOrNull { it.isShown && it.adapter != null }
                pager != null
            }
            val page = pager!!.currentItem
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
            assertEquals(page + 1, pager!!.currentItem)
        }
    }

    @Test
    fun aTimeDealsCountLineRollsOnToItsNextCount() {
        val home = home()
        runUntil { "Time deal" in shown(home) }
        val line = view(home.requireView(), R.id.rollingLabel) as RollingTextView
        val first = line.currentView.text.toString()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(line.rollInterval + 1000))
        assertTrue(line.currentView.text.toString() != first && line.currentView.alpha == 1f && line.currentView.translationY == 0f)
    }

    @Test
    fun aMemberLikesABrandFromTheListAndTakesItBack() {
        logIn("""{"loginYn":1,"memNo":"7","jwt":"member7"}""")
        val home = home()
        val list = home.binding.rvList
        fun corner(holder: Class<*>) = holders(list).firstOrNull { holder.isInstance(it) }?.itemView
        // the popular brands corner (P050), then the half-price brands corner (P039), each once its brand rows came: Northwind's heart first
        for (holder in listOf(HolderP050::class.java, HolderP039::class.java)) {
            runUntil { corner(holder)?.let { "Northwind" in texts(it) } == true }
            fun heart() = view(corner(holder)!!, R.id.ivLike)
            heart().performClick()
            runUntil { ShopServer.brandLikes["member7"] == setOf("NW") && heart().isSelected }
            heart().performClick()
            runUntil { ShopServer.brandLikes["member7"].isNullOrEmpty() && !heart().isSelected }
        }
    }

    @Test
    fun aServedProductComesBackWholeFromASavedBundle() {
        val home = home()
        // a plan product of a served corner, and a product of the popular brands corner, each as the list holds it
        runUntil { HalfApplication.getInstance().findPopularBrand(home.categoryNo)?.popularBrandProductList?.isNotEmpty() == true }
        val plan = home.templateResponse!!.data!!.cornerList.flatMap { it.cornerGroupList }.flatMap { it.cornerContentList }
            .flatMap { it.detailList }.firstNotNullOf { it.planProductList?.firstOrNull() }
        val brand = HalfApplication.getInstance().findPopularBrand(home.categoryNo)!!.popularBrandProductList!!.first().product_list!!.first()
        // each put in a Bundle, written to a Parcel and read back, as an Intent extra or saved state carries it
        fun <T : Parcelable> again(value: T, type: Class<T>): T {
            val parcel = Parcel.obtain()
            parcel.writeBundle(Bundle().apply { putParcelable("product", value) })
            parcel.setDataPosition(0)
            return parcel.readBundle(type.classLoader)!!.getParcelable("product", type)!!.also { parcel.recycle() }
        }
        val planBack = again(plan, PlanProductList::class.java)
        assertEquals(listOf(plan.prdNo, plan.prdNm, plan.dcPrcApp), listOf(planBack.prdNo, planBack.prdNm, planBack.dcPrcApp))
        val brandBack = again(brand, ProductList::class.java)
        assertEquals(listOf(brand.prdNo, brand.prdNm, brand.appPrdImgUrl), listOf(brandBack.prdNo, brandBack.prdNm, brandBack.appPrdImgUrl))
        assertTrue(brand.prdNm!!.isNotEmpty() && plan.prdNm.isNotEmpty())
    }

    @Test
    fun aBrandsProductBarEndsOnThePageTheUserSwipedBackTo() {
        val home = home()
        // the popular brands corner's row whose products page (a brand with more than three products)
        fun rows() = holders(home.binding.rvList).filterIsInstance<HolderP050>().flatMap { h ->
            (view(h.itemView, R.id.llBrandContainer) as ViewGroup).let { c -> (0 until c.childCount).map { c.getChildAt(it) } } }
        runUntil { rows().any { it.findViewById<RecyclerView>(R.id.rvProduct)?.adapter != null } }
        val row = rows().first { it.findViewById<RecyclerView>(R.id.rvProduct)?.adapter != null }
        val bar = row.findViewById<LineIndicatorView>(R.id.lvProgress)
        val products = row.findViewById<RecyclerView>(R.id.rvProduct)
        val step = 100 / products.adapter!!.itemCount
        runUntil { bar.progress == step }
        // the holder's scroll listener, as a swipe that settles on a page calls it
        val swipe = ReflectionHelpers.getField<List<RecyclerView.OnScrollListener>>(products, "mScrollListeners").filterIsInstance<ProductScrollListener>().last()
        fun settleOn(page: Int) {
            products.scrollToPosition(page)
            products.measure(View.MeasureSpec.makeMeasureSpec(products.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(products.height, View.MeasureSpec.EXACTLY))
            products.layout(products.left, products.top, products.right, products.bottom)
            swipe.onScrollStateChanged(products, RecyclerView.SCROLL_STATE_IDLE)
        }
        // on to the last product, and back to the first while the bar still fills
        settleOn(products.adapter!!.itemCount - 1)
        runUntil { bar.progress > step }
        settleOn(0)
        val back = step * ((products.layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition() + 1)
        runUntil { bar.progress == back }
        // and the bar stays there: no animation of the earlier page moves it on
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(back, bar.progress)
    }

    @Test
    fun aMembersMoreHeartAndInfoTapsTakeEffectAndRowsBoundAgainShowOnlyTheirOwnData() {
        ShopServer.wishes.remove("member7")
        logIn("""{"loginYn":1,"memNo":"7","jwt":"member7"}""")
        val home = home()
        val list = home.binding.rvList
        fun corner(holder: Class<*>) = holders(list).firstOrNull { holder.isInstance(it) }?.itemView
        // popular brands, six served: "more" opens rank 6, and it stays open when the row is bound again
        tap(list, R.id.tv_brand_more, "6위 더보기")
        runUntil { corner(HolderP050::class.java)?.let { texts(it).containsAll(listOf("6", "Rockvale", "닫기")) } == true }
        list.adapter!!.notifyDataSetChanged()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(texts(corner(HolderP050::class.java)!!).containsAll(listOf("6", "Rockvale", "닫기")))
        // a recommendation's heart puts the wish on the server, a second tap takes it off
        runUntil { corner(HolderP028::class.java)?.let { runCatching { view(it, R.id.iv_like_1) }.isSuccess } == true }
        view(corner(HolderP028::class.java)!!, R.id.iv_like_1).performClick()
        runUntil { ShopServer.wishes["member7"].orEmpty().size == 1 }
        view(corner(HolderP028::class.java)!!, R.id.iv_like_1).performClick()
        runUntil { ShopServer.wishes["member7"].isNullOrEmpty() }
        screens.removeAt(screens.lastIndex).pause().stop().destroy()

        // the trend brands, bound again after the more dialog's Golf tab (a category the catalogue gives no tab) fetched its own brands
        val trend = open("29345")
        fun trendBrands() = holders(trend.binding.rvList).firstOrNull { it is HolderP038 }?.let { texts(it.itemView) }
        runUntil { trendBrands()?.contains("Northwind") == true }
        val own = trendBrands()
        view(trend.requireView(), R.id.ll_more).performClick()
        var more: MoreDialogFragment? = null
        runUntil { more = trend.childFragmentManager.fragments.filterIsInstance<MoreDialogFragment>().firstOrNull(); more?.view != null }
        more!!.moreAdapter.onMetaClickListener.onMetaClicked(ViewType.HMO_P_038_DETAIL, MetaCategory("", "300", "Golf"))
        runUntil { "Rockvale" in shown(more!!) && "Northwind" !in shown(more!!) }
        more!!.dismiss()
        trend.binding.rvList.adapter!!.notifyDataSetChanged()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(own, trendBrands())
        screens.removeAt(screens.lastIndex).pause().stop().destroy()

        // the outlet's rows with their reviews, one holder bound down the list as it is recycled: five stars for five, then four and three
        val outlet = open("29924")
        runUntil { "13 products" in shown(outlet) }
        val rows = (0 until outlet.listAdapter.itemCount).filter { outlet.listAdapter.getItemViewType(it) == 95 }
        rows.forEach { (outlet.listAdapter.items[it] as FilterProductListModel).isShowReview = true }
        val row = outlet.listAdapter.createViewHolder(outlet.binding.rvList, 95)
        fun stars(vararg ids: Int) = ids.count { shadowOf(row.itemView.findViewById<ImageView>(it).drawable ?: return@count false).createdFromResId == R.drawable.ic_star_rating }
        fun rated() = listOf(stars(R.id.ivStar11, R.id.ivStar12, R.id.ivStar13, R.id.ivStar14, R.id.ivStar15), stars(R.id.ivStar21, R.id.ivStar22, R.id.ivStar23, R.id.ivStar24, R.id.ivStar25))
        outlet.listAdapter.bindViewHolder(row, rows[0])
        assertEquals(listOf(5, 5), rated())
        outlet.listAdapter.bindViewHolder(row, rows[5])
        assertEquals(listOf(4, 3), rated())
        // in rows of three, a product's info icon tapped twice hosts its tooltip in one view on the row
        // (frames wait for the clock: the tooltip's popup asks for one frame after another, as a device's screen draws them)
        ShadowChoreographer.setPaused(true)
        outlet.rebuildAdapterItems(outlet.hitsData, "triple", outlet.categoryNo)
        runUntil { holders(outlet.binding.rvList).any { it is HolderFilterProductTriple } }
        val triple = holders(outlet.binding.rvList).first { it is HolderFilterProductTriple }.itemView as ViewGroup
        val views = triple.childCount
        repeat(2) {
            triple.findViewById<View>(R.id.ivInfo1).performClick()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }
        assertEquals(views + 1, triple.childCount)
    }

    @Test
    fun aMetaTabNarrowsItsCornerToItsCategory() {
        val home = home()
        // the corner's first products before a tab is tapped (the app shows the answer that comes last, not the tapped tab's)
        runUntil { "Best by category" in shown(home) && "[BEST] Floral midi dress" in shown(home) }
        view(home.requireView(), R.id.tv_tab, "Golf").performClick()
        runUntil { "[BEST] Golf polo" in shown(home) && "[BEST] Floral midi dress" !in shown(home) }
        view(home.requireView(), R.id.tv_tab, "Women").performClick()
        runUntil { "[BEST] Floral midi dress" in shown(home) && "[BEST] Golf polo" !in shown(home) }
    }

    @Test
    fun anEventPlanTabListsItsPlans() {
        val plans = open("29842")
        runUntil { "Winter sale" in shown(plans) && "Outlet deals" in shown(plans) }
        view(plans.requireView(), R.id.tv_event_plan).performClick()
        runUntil { "Golf week" in shown(plans) && "Winter sale" !in shown(plans) }
    }

    @Test
    fun aGnbTabShowsItsCornersTakesAWishAndOpensMore() {
        RuntimeEnvironment.setQualifiers("+h2000dp") // the page under the app bar tall enough for every corner read here
        // Home: the category banner's groups, the MD pick banner with its products, the best corner's products.
        val home = open("29001")
        // the best corner's own products (its rows load after the MD pick's, which shows an Oxford shirt too)
        runUntil { "[BEST] Oxford shirt" in shown(home) && "Winter picks" in shown(home) }
        for (text in listOf("Today", "Sale", "Golf", "Picked for you", "Chosen by our MDs", "Linen wrap dress", "Best by category"))
            assertTrue(text, text in shown(home))

        // A member's heart on a product puts the wish on the server.
        home.dataStoreViewModel.setUserData("""{"loginYn":1,"memNo":"7","jwt":"member7"}""")
        runUntil { Utils.isMember(home.dataStoreViewModel) }
        view(home.requireView(), R.id.iv_like_1).performClick()
        runUntil { ShopServer.wishes["member7"] == setOf(2001L) }
        // the stored member outlives this test in the JVM: signed out again
        home.dataStoreViewModel.setUserData("")
        runUntil { !Utils.isMember(home.dataStoreViewModel) }

        // The corner's "more" opens the more dialog with the corner's products, and counts them.
        view(home.requireView(), R.id.ll_more).performClick()
        runUntil { home.childFragmentManager.fragments.any { it is MoreDialogFragment && "[BEST] Oxford shirt" in shown(it) && "9 items" in shown(it) } }
    }

    @Test
    fun thinCornersShowWhatTheyHoldAndARowBoundAgainKeepsNoneOfItsLastProducts() {
        // Home served with a category corner of one group, a product pager and product cards of no group, and the
        // half-price brands
        val shop = shopChanged { it.replace(
            "\"ctgr\": \"29001\", \"corners\": [", "\"ctgr\": \"29001\", \"corners\": [" +
                "{\"cd\": \"HMO_B_026\", \"title\": \"Categories\", \"groups\": [{\"details\": [{\"t\": \"15\", \"img\": \"c-shoes\", \"text\": \"Shoes\"}]}]}, " +
                "{\"cd\": \"HMO_P_006\", \"title\": \"No swipe group\", \"groups\": []}, " +
                "{\"cd\": \"HMO_P_007\", \"title\": \"No card group\", \"groups\": []}, " +
                "{\"cd\": \"HMO_P_039\", \"title\": \"Half-price brands\", \"groups\": [{\"details\": [{\"t\": \"05\", \"text\": \"Half price\"}]}]}, ") }
        val home = open("29001", shop)
        val list = home.binding.rvList
        runUntil { listOf("Shoes", "No swipe group", "No card group").all { it in shown(home) } }

        // a brand's row in the half-price brands' more, bound again in its place (as the list recycles it) to a brand
        // with no products, shows none of the first brand's
        runUntil { holders(list).any { it is HolderP039 && "Northwind" in texts(it.itemView) } }
        view(holders(list).first { it is HolderP039 }.itemView, R.id.ll_more).performClick()
        var more: MoreDialogFragment? = null
        runUntil { more = home.childFragmentManager.fragments.filterIsInstance<MoreDialogFragment>().firstOrNull(); more?.view != null && "Rockvale" in shown(more!!) }
        val rows = more!!.moreAdapter
        fun brand(name: String) = rows.items.first { (it as? BestOnlyHalfBrandListModel)?.item?.brand_shop?.brandNm == name }
        val northwind = (brand("Northwind") as BestOnlyHalfBrandListModel).item!!.product_list!!.map { it.prdNm }
        val row = holders(view(more!!.requireView(), R.id.rvMore) as RecyclerView).first { "Northwind" in texts(it.itemView) }
        assertTrue(texts(row.itemView).toString(), northwind.size == 3 && northwind.all { it in texts(row.itemView) })
        rows.items[row.bindingAdapterPosition] = brand("Rockvale")
        rows.notifyItemChanged(row.bindingAdapterPosition, "recycled")
        runUntil { "Rockvale" in texts(row.itemView) }
        assertTrue(texts(row.itemView).toString(), northwind.none { it in texts(row.itemView) })
    }

    /** A finger landing on [target] as the screen shows it: down and up at its centre, dispatched to the window's decor view. */
    private fun touch(target: View) {
        val at = IntArray(2).also { target.getLocationInWindow(it) }
        val x = at[0] + target.width / 2f
        val y = at[1] + target.height / 2f
        val time = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { target.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time, it, x, y, 0)) }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aTouchOnAProductBannerOrCategoryOpensItsPage() {
        // Home: a product's name, the MD pick banner and a category cell's name, each where the user sees it.
        val home = open("29001")
        runUntil { "[BEST] Oxford shirt" in shown(home) && "Winter picks" in shown(home) && "Sale" in shown(home) }
        val root = home.requireView()
        for (target in listOf(view(root, R.id.tv_product_name_1), view(root, R.id.ivBanner), view(root, R.id.tv_name1, "Sale"))) {
            touch(target)
            val opened = shadowOf(home.requireActivity()).nextStartedActivity
            assertEquals(root.resources.getResourceEntryName(target.id), WebActivity::class.java.name, opened?.component?.className)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }
    }

    @Test
    fun aTouchOnARecommendationTabOrItsForYouLabelSelectsIt() {
        // Home's recommendations: a product's tab, then the "For you" tab's label, each where the user sees it.
        val home = home()
        runUntil { runCatching { (view(home.requireView(), R.id.rvTab) as RecyclerView).childCount > 1 }.getOrDefault(false) }
        val tabs = view(home.requireView(), R.id.rvTab) as RecyclerView
        touch(tabs.getChildAt(1).findViewById(R.id.iv_tab))
        runUntil { SingletonData.lastSearchQuery !in listOf("", "0") }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        touch(tabs.getChildAt(0).findViewById(R.id.tv_foryou))
        runUntil { SingletonData.lastSearchQuery == "0" }
    }

    @Test
    fun theStickyCategoryTabsShowEachCategoryAndATouchOnOneSelectsIt() {
        // Home on a phone's screen: scrolled into "Shop by category", the tab strip stays on top with every category.
        RuntimeEnvironment.setQualifiers("w411dp-h891dp")
        val main = Robolectric.buildActivity(MainActivity::class.java, splashIntent()).setup().also { screens.add(it) }.get()
        val home = main.listFragment
        runUntil { home.view != null && home.items.isNotEmpty() }
        val strip = home.binding.rvTab
        // the strip laid out before the tap: a scroll that picks a tab redraws it, and a tap before that redraw is lost
        runUntil { if (strip.visibility != View.VISIBLE) home.binding.rvList.scrollBy(0, 300); strip.visibility == View.VISIBLE && strip.childCount == 3 && !strip.isLayoutRequested }
        touch(view(strip, R.id.tv_text, "Golf"))
        assertEquals("Golf", home.selectedTab)
    }

    @Test
    fun theOutletTabSortsAndFiltersItsProducts() {
        // Outlet: the filter tab and sort rows over the products, best sellers first.
        val outlet = open("29924")
        runUntil { "[BEST] Oxford shirt" in shown(outlet) }
        assertTrue(shown(outlet), "Outlet | 카테고리 | 브랜드 | 가격/할인 | 결과 내 재검색 | 옵션 | 13 products | 추천순" in shown(outlet))

        // Sort: lowest price first.
        view(outlet.requireView(), R.id.tv_sort).performClick()
        runUntil { outlet.childFragmentManager.fragments.any { it is SortBottomDialogFragment && it.view != null } }
        val sort = outlet.childFragmentManager.fragments.first { it is SortBottomDialogFragment }
        view(sort.requireView(), R.id.tv_sort_text, "낮은가격순").let { (it.parent as View).performClick() }
        runUntil { "낮은가격순" in shown(outlet) && shown(outlet).indexOf("Knit shirt dress") in 0 until shown(outlet).indexOf("Soft golf balls") }

        // Filter: the category tab opens the filter sheet on its page; a category reloads the list with its products.
        val tab = view(outlet.requireView(), R.id.tv_tab, "카테고리").parent as ViewGroup
        tab.findViewById<View>(R.id.ll_filter).performClick()
        runUntil { outlet.filterDialog?.view != null && "Golf" in shown(outlet.filterDialog!!) }
        val sheet: FilterBottomDialogFragment = outlet.filterDialog!!
        assertTrue(shown(sheet), "Show 13 results" in shown(sheet))
        view(sheet.requireView(), R.id.tv_category_1, "Golf").performClick()
        runUntil { "4 products" in shown(outlet) }
        assertTrue(shown(outlet), "Soft golf balls" in shown(outlet) && "Oxford shirt" !in shown(outlet))
    }

    /** Taps [text] (under [id]) where it takes taps: a tab, or the round chip whose cl_layout holds the click. */
    private fun tap(root: View, id: Int, text: String) {
        runUntil { runCatching { view(root, id, text) }.isSuccess }
        var v = view(root, id, text)
        while (!v.hasOnClickListeners() && v.findViewById<View>(R.id.cl_layout)?.hasOnClickListeners() != true) v = v.parent as View
        (if (v.hasOnClickListeners()) v else v.findViewById(R.id.cl_layout)).performClick()
    }

    /** The filter sheet from the outlet's tab [tab], on its page [page]. */
    private fun sheet(outlet: ListFragment, tab: String, page: String): FilterBottomDialogFragment {
        (view(outlet.requireView(), R.id.tv_tab, tab).parent as ViewGroup).findViewById<View>(R.id.ll_filter).performClick()
        runUntil { outlet.filterDialog?.view != null }
        tap(outlet.filterDialog!!.binding.tabFilter, R.id.tv_tab_title, page)
        return outlet.filterDialog!!
    }

    @Test
    fun theFilterSheetsTagGenderAndGolfCountPagesNarrowTheOutlet() {
        val outlet = open("29924")
        runUntil { "13 products" in shown(outlet) }
        val sheet = sheet(outlet, "옵션", "시즌")
        // one tab per aggregation, each with its own page's name
        assertEquals("카테고리 | 성별 | 색상 | 브랜드 | 사이즈 | 시즌 | 혜택 | 가격/할인 | 상품유형 | 배송유형 | 골프공 개수 | 결과 내 재검색",
            texts(sheet.binding.tabFilter).joinToString(" | "))
        // a tag page (season, ClickHandler 18): its chip, and the list reloads with sgnCd
        tap(sheet.binding.vpFilter, R.id.tv_text, "Summer")
        runUntil { "4 products" in shown(outlet) && "4 results" in shown(sheet) }
        assertTrue(shown(sheet), "Summer" in texts(sheet.binding.llSelectedFilter))
        assertTrue(shown(outlet), "Golf polo" in shown(outlet) && "Oxford shirt" !in shown(outlet))
        // gender narrows it further (gndCd)
        tap(sheet.binding.tabFilter, R.id.tv_tab_title, "성별")
        tap(sheet.binding.vpFilter, R.id.tv_text, "Men")
        runUntil { "1 products" in shown(outlet) && "Linen shirt" in shown(outlet) }
        // reset, then golf count (AT120 by its key); the rebuilt tab strip marks the open page's tab, then the tapped one
        fun marked(tab: String) = (view(sheet.binding.tabFilter, R.id.tv_tab_title, tab).parent.parent as View).findViewById<View>(R.id.view_indicator).isShown
        sheet.binding.llReset.performClick()
        runUntil { "13 products" in shown(outlet) }
        assertTrue(marked("성별"))
        tap(sheet.binding.tabFilter, R.id.tv_tab_title, "골프공 개수")
        assertTrue(marked("골프공 개수") && !marked("성별"))
        tap(sheet.binding.vpFilter, R.id.tv_text, "12")
        runUntil { "1 products" in shown(outlet) && "Distance golf balls" in shown(outlet) }
    }

    @Test
    fun aMaxDiscountTypedAfterAMinDiscountKeepsTheMin() {
        val outlet = open("29924")
        runUntil { "13 products" in shown(outlet) }
        sheet(outlet, "가격/할인", "가격/할인")
        fun field(id: Int) = outlet.requireActivity().supportFragmentManager.fragments.filterIsInstance<PriceDiscountFilterFragment>().first().requireView().findViewById<EditText>(id)
        runUntil { runCatching { field(R.id.et_discount_min) }.isSuccess }
        // 40% off or more, then at most 50%
        field(R.id.et_discount_min).apply { setText("40") }.onEditorAction(EditorInfo.IME_ACTION_DONE)
        runUntil { "7 products" in shown(outlet) }
        field(R.id.et_discount_max).apply { setText("50") }.onEditorAction(EditorInfo.IME_ACTION_DONE)
        runUntil { "6 products" in shown(outlet) }
        assertEquals("40", field(R.id.et_discount_min).text.toString())
    }

    @Test
    fun theBrandPageListsTheServedBrandsUnderTheirLettersOnceAToZIsTapped() {
        val outlet = open("29924")
        runUntil { "13 products" in shown(outlet) }
        sheet(outlet, "브랜드", "브랜드")
        var page: BrandFilterFragment? = null
        runUntil { page = outlet.requireActivity().supportFragmentManager.fragments.filterIsInstance<BrandFilterFragment>().firstOrNull(); page?.view != null }
        fun rows() = page!!.brandRvAdapter.items.filterIsInstance<SearchBrandModel>().map { "${it.wordTitle} ${it.brandList.joinToString { b -> b.brandName }}" }
        // the served brands are Latin: none under ㄱ-ㅎ, each under its letter in A-Z
        assertEquals(listOf<String>(), rows())
        tap(page!!.requireView(), R.id.tv_word_type_en, "A-Z")
        assertEquals(listOf("B Bluefield", "G Greenlinks", "N Northwind", "S Sunrow"), rows())
        assertEquals("A", texts(view(page!!.requireView(), R.id.ll_word_container)).first())
    }

    @Test
    fun aSearchWithinTheOutletsResultsReloadsAgainAndAnEmptyOneShowsTheToast() {
        val outlet = open("29924")
        runUntil { "13 products" in shown(outlet) }
        val sheet = sheet(outlet, "결과 내 재검색", "결과 내 재검색")
        var page: ResultResearchFilterFragment? = null
        runUntil { page = outlet.requireActivity().supportFragmentManager.fragments.filterIsInstance<ResultResearchFilterFragment>().firstOrNull(); page?.view != null }
        val input = page!!.requireView().findViewById<EditText>(R.id.et_search_input)
        input.setText("golf")
        input.onEditorAction(EditorInfo.IME_ACTION_DONE)
        runUntil { "4 products" in shown(outlet) }
        // a second search within the results reloads with the new word
        input.setText("balls")
        input.onEditorAction(EditorInfo.IME_ACTION_DONE)
        runUntil { "2 products" in shown(outlet) }
        assertTrue(shown(sheet), "balls" in texts(sheet.binding.llSelectedFilter))
        input.setText("")
        input.onEditorAction(EditorInfo.IME_ACTION_DONE)
        runUntil { ShadowToast.getTextOfLatestToast() == outlet.getString(R.string.toast_correct_data) }
    }

    @Test
    fun aProductTypeChipBesideTheOnlyHalfIconNarrowsTheTrendListToItsType() {
        // the trend tab under its link's code, with goods icons that start with the only-half icon (no chip on the product type page)
        val shop = shopChanged { it
            .replace("\"dsCode\": \"trend\"", "\"dsCode\": \"trandfashion\"").replace(Regex("\"icn\": \\[(?=\")"), "\"icn\": [\"온리하프\", ") }
        val trend = open("29345", shop)
        fun listed() = shown(trend).substringAfter("| 옵션 |")
        runUntil { "13 products" in listed() }
        val sheet = sheet(trend, "옵션", "상품유형")
        tap(sheet.binding.vpFilter, R.id.tv_text, "SALE")
        runUntil { listed().startsWith(" 3 products") && "Chino pants" in listed() && "Linen shirt" !in listed() }
    }
}
