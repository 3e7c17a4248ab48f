/*
 * Drives MainActivity under Robolectric from the intent splashIntent builds. It checks what home
 * shows and which activities its tabs, header, category drawer and bottom menu start. Every screen
 * is opened through open, which records its controller so tearDown can take the screens down
 * newest first before stopping ShopServer. started drains the shadow's queue of started intents,
 * so each call sees only what was started since the previous call. Tests call it once to discard
 * the launch intents, and feed any MainFullActivity intent into a second controller to check the
 * page it lands on.
 */
package com.alnedex.halfclub.ui.view

import com.alnedex.halfclub.logIn
import com.alnedex.halfclub.runUntil
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alnedex.halfclub.HalfApplication
import com.alnedex.halfclub.R
import com.alnedex.halfclub.data.model.MessageEvent
import com.alnedex.halfclub.data.model.P050TabItem
import com.alnedex.halfclub.data.model.SelectFilter
import com.alnedex.halfclub.server.ShopServer
import com.alnedex.halfclub.splashIntent
import com.alnedex.halfclub.ui.view.category.LnbCategoryDialogFragment
import com.alnedex.halfclub.ui.view.category.adapter.holder.HolderB004
import com.alnedex.halfclub.util.LocalLoginData
import com.alnedex.halfclub.util.SingletonData
import com.alnedex.halfclub.util.Utils
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** The home screen as SplashActivity hands over to it, against the shop server replacement. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    /**
     * Controllers of every activity a test opened, in opening order; tearDown walks the list in
     * reverse.
     */
    private val screens = ArrayList<ActivityController<*>>()

    /** Closes the screens, whose subscriptions the process-wide EventBus would keep for the next test. */
    @After
    fun tearDown() {
        // Reversed so a screen opened over home, such as MainFullActivity, is destroyed before
        // home itself.
        screens.reversed().forEach { it.pause().stop().destroy() }
        ShopServer.stop()
    }

    /**
     * setup() takes the activity through create, start and resume. The controller is returned
     * rather than the activity, so tests that need recreate, newIntent or pause/resume keep it,
     * and the others call get().
     */
    private fun <T : Activity> open(screen: Class<T>, intent: Intent) =
        Robolectric.buildActivity(screen, intent).setup().also { screens.add(it) }


    /**
     * Collects the text of every visible TextView under view, depth first in child order. A view
     * that is not VISIBLE drops its whole subtree, even if its children are visible. For example,
     * tabMain with six visible tab labels yields the six titles in tab order.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Every activity [main] started since the last call, in their order. */
    private fun started(main: MainActivity): List<Intent> =
        generateSequence { shadowOf(main).nextStartedActivity }.toList().reversed()

    /** A user's tap: not within 500 ms of the last one, which the single-click listeners ignore. */
    private fun tap(view: View) {
        // Moving the main looper's clock 600 ms first puts the click outside the 500 ms window.
        // idle afterwards runs posted work, such as fragment transactions, so the click's effects
        // are in place when tap returns.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Opens the category drawer with the bottom menu's category button. single fails the test if
     * the tap added no drawer or more than one.
     */
    private fun drawer(main: MainActivity): LnbCategoryDialogFragment {
        tap(main.binding.includeLayoutBottomNavigation.icNavigationCategory.clBottomMenu)
        return main.supportFragmentManager.fragments.filterIsInstance<LnbCategoryDialogFragment>().single()
    }

    /**
     * Home opened from splashIntent must show six served tab titles and the strip banner, and must
     * start MainFullActivity at the gate on launch; each later tap is checked against only what it
     * started.
     */
    @Test
    fun homeShowsTheServedTabsAndItsMenusOpenTheirPages() {
        val main = open(MainActivity::class.java, splashIntent()).get()
        val binding = main.binding
        assertEquals(listOf("Home", "Best", "Outlet", "Trend", "Event", "Plans"), texts(binding.tabMain))
        assertEquals(View.VISIBLE, binding.includeAppbar.ivStripBannerB029.visibility)
        // The served GNB holds the event gate (32466): home opens it at once.
        val gate = started(main).first { it.component?.className == MainFullActivity::class.java.name }
        // started here drains every launch intent, so each later started call sees only the next
        // tap's result.
        assertEquals("SIGNAL_GATE", gate.getStringExtra("SIGNAL_TAB_MOVE"))

        // A tab opens the full-screen host at that tab, which shows its page.
        binding.tabMain.tabBindings[1].clTab.performClick()
        // The tab click starts MainFullActivity with the tab's index in tabPosition; here index 1
        // is the second title, Best.
        val tabIntent = started(main).single { it.component?.className == MainFullActivity::class.java.name }
        assertEquals(1, tabIntent.getIntExtra("tabPosition", -1))
        // The tab's intent opens a second activity. idle lets the pager settle and its fragments
        // resume before currentItem and the resumed BestFragment are checked.
        val full = open(MainFullActivity::class.java, tabIntent).get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, full.binding.mainVp.currentItem)
        assertTrue(full.supportFragmentManager.fragments.any { it is BestFragment && it.isResumed })

        tap(binding.includeAppbar.ivMainHeaderSearch)
        assertEquals(SearchActivity::class.java.name, started(main).single().component!!.className)

        // The category drawer lists the server's categories, and a sub-category's cell opens its page.
        val lnb = drawer(main).requireView()
        // Equality with the whole list also means rvCategory shows no visible text other than
        // these three names.
        assertEquals(listOf("Women", "Men", "Golf"), texts(lnb.findViewById(R.id.rvCategory)))
        // findViewsWithText searches the whole drawer by text content. single requires exactly one
        // match, and the tap then goes to the label's parent cell.
        val shirts = ArrayList<View>().also { lnb.findViewsWithText(it, "Shirts", View.FIND_VIEWS_WITH_TEXT) }.single()
        tap(shirts.parent as View)
        assertTrue(started(main).single().getStringExtra("WebActivity")!!.endsWith("/category/210"))

        tap(binding.includeLayoutBottomNavigation.icNavigationLike.clBottomMenu)
        tap(binding.includeLayoutBottomNavigation.icNavigationMy.clBottomMenu)
        // Both taps happen before one started call, which returns oldest first, so the list order
        // follows the tap order.
        assertEquals(listOf("https://m.shop.example/likes", "https://m.shop.example/mypage"),
            started(main).map { it.getStringExtra("WebActivity") })
    }

    /**
     * A tap on the drawer's banner at adapter position 1, a HolderB004, must close the drawer and
     * start MainFullActivity with SIGNAL_TREND_FASHION, which shows the Trend page.
     */
    @Test
    fun theDrawersTrendBannerMovesToTheFullHostsTrendTab() {
        val main = open(MainActivity::class.java, splashIntent()).get()
        // Discards the launch intents, including the gate, so single at the next started call sees
        // only the banner's intent.
        started(main)
        val banners = drawer(main).requireView().findViewById<RecyclerView>(R.id.rvBanner)
        tap((banners.findViewHolderForAdapterPosition(1) as HolderB004).binding.clLayout)
        assertTrue(main.supportFragmentManager.fragments.none { it is LnbCategoryDialogFragment })
        val move = started(main).single()
        assertEquals("SIGNAL_TREND_FASHION", move.getStringExtra("SIGNAL_TAB_MOVE"))

        val full = open(MainFullActivity::class.java, move).get()
        shadowOf(Looper.getMainLooper()).idle()
        // Exactly one fragment may be resumed. Its KEY_CATEGORY argument and the title at mainVp's
        // current index both identify the trend tab.
        val page = full.supportFragmentManager.fragments.single { it.isResumed }
        assertEquals("29345", page.requireArguments().getString("KEY_CATEGORY"))
        assertEquals("Trend", full.binding.tabMain.tabList[full.binding.mainVp.currentItem].title)
        // Home in its bottom menu goes back to MainActivity.
        tap(full.binding.includeLayoutBottomNavigation.icNavigationHome.clBottomMenu)
        assertTrue(full.isFinishing)
    }

    /**
     * The first P050TabItem argument separates the full host's picks from home's. Cleared with
     * full, only the item flagged true (29924) goes; cleared with main, the remaining false one
     * (29944) goes.
     */
    @Test
    fun theFullHostClearsThePickedTabsOfItsOwnPagesOnly() {
        val main = open(MainActivity::class.java, splashIntent()).get()
        val full = open(MainFullActivity::class.java, fullHost(started(main))).get()
        // popular brand tabs picked on home (29944) and on the outlet, a page of the full-screen host
        SingletonData.pickedItems = arrayListOf(P050TabItem(false, "29944"), P050TabItem(true, "29924"))
        SingletonData.clearPickedItems(full)
        assertEquals(listOf("29944"), SingletonData.pickedItems.map { it.categoryNo })
        SingletonData.clearPickedItems(main)
        assertEquals(listOf<String>(), SingletonData.pickedItems.map { it.categoryNo })
    }

    /** Home started with [extras] alone, as a link or another screen hands them over. */
    private fun homeWith(vararg extras: Pair<String, String>): MainActivity {
        // shop.baseUrl is set before the activity is built so home's requests reach this server.
        // The intent carries only the given extras, none of the data splashIntent supplies.
        System.setProperty("shop.baseUrl", ShopServer.start())
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
        extras.forEach { (key, value) -> intent.putExtra(key, value) }
        return open(MainActivity::class.java, intent).get()
    }

    /**
     * The single started intent aimed at MainFullActivity; it fails on zero matches or on several.
     */
    private fun fullHost(intents: List<Intent>) = intents.single { it.component?.className == MainFullActivity::class.java.name }

    /**
     * newIntent on the controller delivers the tab move to the already running home. The move must
     * come out as a MainFullActivity intent whose brand_best position reaches BestFragment's
     * arguments.
     */
    @Test
    fun searchsTabMoveReachesHomeAsANewIntentAndOpensBest() {
        val controller = open(MainActivity::class.java, splashIntent())
        val main = controller.get()
        started(main)
        // As SearchClickListener sends it: no link extras.
        controller.newIntent(Intent(main, MainActivity::class.java).putExtra("SIGNAL_TAB_MOVE", "SIGNAL_BEST"))
        val move = fullHost(started(main))
        assertEquals("brand_best", move.getStringExtra("SIGNAL_BEST_TAB_POSITION"))
        val full = open(MainFullActivity::class.java, move).get()
        shadowOf(Looper.getMainLooper()).idle()
        val page = full.supportFragmentManager.fragments.single { it.isResumed }
        assertTrue(page is BestFragment)
        assertEquals("brand_best", page.requireArguments().getString("SIGNAL_BEST_TAB_POSITION"))
    }

    /**
     * The application's selectProduct and a deep link carrying selectProduct=1001 send home to
     * Best with 1001 highlighted. The second GNB entry carries a menuLnk, so its tab starts
     * WebActivity with that url instead of the full host.
     */
    @Test
    fun aLinkTabOpensItsPageAndASelectProductLinkOpensBest() {
        HalfApplication.getInstance().selectProduct = "1001"
        val main = homeWith("KEY_DEEP_LINK" to "halfclub://main?selectProduct=1001", "KEY_GNB" to """[
            {"dispCtgrNo":"29001","dsCode":"home","iconYn":"N","mcTmpltNo":"1","menuNm":"Home","subTitle":""},
            {"dispCtgrNo":"0","dsCode":"sale","iconYn":"N","mcTmpltNo":"","menuNm":"Sale","subTitle":"","menuLnk":"https://m.shop.example/sale"}]""")
        val best = fullHost(started(main))
        assertEquals("SIGNAL_BEST", best.getStringExtra("SIGNAL_TAB_MOVE"))
        assertEquals("1001", best.getStringExtra("SIGNAL_BEST_HIGHLIGHTING"))

        main.binding.tabMain.tabBindings[1].clTab.performClick()
        assertEquals("https://m.shop.example/sale", started(main).single().getStringExtra("WebActivity"))
    }

    @Test
    fun aBrokenGnbLeavesHomeWithoutTabs() {
        // Malformed KEY_GNB JSON must build no tabs while the category list fragment still comes
        // up resumed.
        val main = homeWith("KEY_GNB" to "[{broken")
        assertEquals(0, main.binding.tabMain.tabContainer.childCount)
        assertTrue(main.listFragment.isResumed)
    }

    @Test
    fun aRecreatedHomeKeepsOneCategoryList() {
        // After recreate, filtering fragments by the fl_category container must find only the
        // activity's own listFragment, so the restored fragment and a newly added one never stack.
        val home = open(MainActivity::class.java, splashIntent())
        home.recreate()
        val main = home.get()
        val lists = main.supportFragmentManager.fragments.filter { it.id == R.id.fl_category }
        assertEquals(listOf<Any>(main.listFragment), lists)
        assertTrue(main.listFragment.isResumed)
    }

    @Test
    fun theCartBadgeFollowsLoginAndLogout() {
        val home = open(MainActivity::class.java, splashIntent())
        val main = home.get()
        val badge = main.binding.includeAppbar.tvMainHeaderCartCount
        assertEquals(View.GONE, badge.visibility)
        // The full-screen host (the gate tab home opens) shows a guest no count either.
        val full = open(MainFullActivity::class.java, fullHost(started(main)))
        val fullBadge = full.get().binding.includeAppbar.tvMainHeaderCartCount
        // A login event posted on the default EventBus makes home show the served count, 2. The
        // full host's badge stays GONE, and the logout event hides home's badge with no wait.
        EventBus.getDefault().post(MessageEvent("login", SelectFilter(), "main"))
        runUntil { badge.visibility == View.VISIBLE }
        assertEquals("2", badge.text.toString())
        assertEquals(View.GONE, fullBadge.visibility)
        EventBus.getDefault().post(MessageEvent("logout", SelectFilter(), "main"))
        assertEquals(View.GONE, badge.visibility)

        // A member (as the web view's login leaves one) sees the server's count on both as each comes back, then its change.
        logIn("""{"loginYn":1,"memNo":"7","jwt":"cart7"}""")
        // Set alongside logIn so both login markers read as a member.
        LocalLoginData.loggedIn = true
        // Each count is served under the jwt cart7, and both screens pause and resume to refetch
        // it. Checking 5 then 3 proves each badge picks up a change, not just a first value.
        for (count in listOf(5, 3)) {
            ShopServer.carts["cart7"] = count
            listOf(home, full).forEach { it.pause().resume() }
            runUntil { listOf(badge, fullBadge).all { it.visibility == View.VISIBLE && it.text.toString() == "$count" } }
        }
        // Logging out hides home's badge by itself, while the full host shows GONE only after it
        // resumes.
        Utils.setLogoutData(main)
        runUntil { badge.visibility == View.GONE }
        full.pause().resume()
        assertEquals(View.GONE, fullBadge.visibility)
    }
}
