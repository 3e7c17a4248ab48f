package com.alnedex.halfclub.ui.view

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.alnedex.halfclub.R
import com.alnedex.halfclub.server.ShopServer
import com.alnedex.halfclub.util.Utils
import com.alnedex.halfclub.ui.view.dialog.FilterBottomDialogFragment
import com.alnedex.halfclub.ui.view.dialog.MoreDialogFragment
import com.alnedex.halfclub.ui.view.dialog.SortBottomDialogFragment
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/**
 * The template list of a GNB tab: ListFragment as MainFullActivity hosts it for the tab the user taps
 * (the tab bar's intent), against the shop server replacement and its catalogue.
 */
@RunWith(RobolectricTestRunner::class)
class ListFragmentTest {
    private val screens = ArrayList<ActivityController<MainFullActivity>>()

    /** Screens are closed after each test: their lists stay registered on the process-wide EventBus while started. */
    @After
    fun tearDown() {
        screens.forEach { it.pause().stop().destroy() }
        ShopServer.stop()
    }

    private fun runUntil(done: () -> Boolean) {
        repeat(150) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("not reached")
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

    /** MainActivityTabClickListener's intent: the catalogue's GNB less 29944, opened at the tab [category]. */
    private fun open(category: String): ListFragment {
        System.setProperty("shop.baseUrl", ShopServer.start())
        val gnb = JSONObject(File("stubs/data/shop.json").readText()).getJSONArray("gnb")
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

    @Test
    fun aGnbTabShowsItsCornersTakesAWishAndOpensMore() {
        // Home: the category banner's groups, the MD pick banner with its products, the best corner's products.
        val home = open("29001")
        runUntil { "Oxford shirt" in shown(home) && "Winter picks" in shown(home) }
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

        // The corner's "more" opens the more dialog with the corner's products.
        view(home.requireView(), R.id.ll_more).performClick()
        runUntil { home.childFragmentManager.fragments.any { it is MoreDialogFragment && "[BEST] Oxford shirt" in shown(it) } }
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
}
