/*
 * Builds SearchActivity from the intent Utils.moveToLink creates for "search" on a bare Activity.
 * It checks the popular lists, typed-keyword results, recent keywords and what each tap starts.
 * Each test starts ShopServer, points shop.baseUrl at it and clears its searched record;
 * stopAndSettle ends it afterwards. texts lays a view out on a fixed screen before reading it, so
 * list rows exist, and results that arrive later are waited for with runUntil.
 */
package com.alnedex.halfclub.ui.view

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alnedex.halfclub.R
import com.alnedex.halfclub.runUntil
import com.alnedex.halfclub.stopAndSettle
import com.alnedex.halfclub.server.ShopServer
import com.alnedex.halfclub.util.Utils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The search screen as MainActivity's search button opens it, against the shop server replacement. */
@RunWith(RobolectricTestRunner::class)
class SearchTest {

    @Before
    fun startServer() {
        System.setProperty("shop.baseUrl", ShopServer.start())
        ShopServer.searched.clear()  // a fresh server: nothing searched yet
    }

    @After
    fun stopServer() = stopAndSettle()

    /** The intent the header's search button builds (Utils.moveToLink "search"), started. */
    private fun open(): SearchActivity {
        // moveToLink needs only an activity to start from; the intent it starts is then read off
        // that activity's shadow.
        val main = Robolectric.buildActivity(Activity::class.java).setup().get()
        Utils.moveToLink(main, "search", "", "", "home")
        return Robolectric.buildActivity(SearchActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
    }

    /** The texts [view] shows once laid out on a 1080x1920 screen. */
    private fun texts(view: View): List<String> {
        // RecyclerView and ViewPager2 create child rows only during layout, so an exact 1080x1920
        // pass fills them before walk reads them. Unlike MainActivityTest's texts, hidden views
        // are read too.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 1920)
        fun walk(v: View): List<String> = when (v) {
            is TextView -> listOf(v.text.toString())
            is ViewGroup -> (0 until v.childCount).flatMap { walk(v.getChildAt(it)) }
            else -> emptyList()
        }
        return walk(view)
    }

    @Test
    fun popularListsShowAndATypedKeywordOpensItsSearchPage() {
        val activity = open()
        val b = activity.binding
        // All three adapters are set only once the server's answers arrive, so the test waits for
        // each of them.
        runUntil { b.rvPopularRank.adapter != null && b.vpPopularBrandRank.adapter != null && b.rvProduct.adapter != null }
        assertEquals(listOf("dress", "golf", "shirt"), texts(b.fbRecommendKeyword))
        assertEquals("Recommended for you", b.tvPersonalTitle.text.toString())
        assertEquals(View.VISIBLE, b.clP044.visibility)

        // twenty ranks from the catalogue's words, 1-10 down the left column, 11-20 down the right; the date the server made them
        assertEquals(20, b.rvPopularRank.adapter!!.itemCount)
        // The cells read across rows: rank 1 and rank 11 share the first row, then rank 2 starts
        // the second.
        assertEquals(listOf("1", "oxford", "11", "pants", "2", "shirt"), texts(b.rvPopularRank).take(6))
        assertTrue(b.tvPopularDate.text.endsWith("기준"))
        // six brands by likes, ranks 1-3 in the left column and 4-6 in the right
        assertEquals(listOf("1", "Northwind", "4", "Sunrow", "2", "Bluefield", "5", "Maplepier"),
            texts(b.vpPopularBrandRank).take(8))

        // Typing starts a lookup whose results arrive later, so the test waits for a non-empty
        // adapter.
        b.etInputText.setText("linen")
        runUntil { (b.rvSearchResult.adapter?.itemCount ?: 0) > 0 }
        assertEquals(View.VISIBLE, b.rvSearchResult.visibility)
        assertEquals(listOf("linen wrap dress", "linen shirt"), texts(b.rvSearchResult))

        (b.rvSearchResult.findViewHolderForAdapterPosition(0)!!.itemView as ViewGroup).let {
            (it.getChildAt(0) as ViewGroup).getChildAt(0).performClick()
        }
        val web = shadowOf(activity).nextStartedActivity
        assertEquals(WebActivity::class.java.name, web.component!!.className)
        // The keyword goes into the url as it stands, space included. Opening it also saves the
        // keyword as the newest recent one and finishes the search screen.
        assertEquals("https://m.shop.example/search/linen wrap dress", web.getStringExtra("WebActivity"))
        runUntil { activity.getRecentKeywords().lastOrNull() == "linen wrap dress" }  // the newest
        assertTrue(activity.isFinishing)
    }

    @Test
    fun recentKeywordsKeepTheNewestTenOnceEachAndAreDeleted() {
        val activity = open()
        val store = activity.dataStoreViewModel
        fun stored() = activity.getRecentKeywords()
        fun save(keyword: String) {
            activity.saveRecentKeyword(keyword)
            // Each save is awaited before the next, so the stored order follows the call order.
            runUntil { stored().lastOrNull() == keyword }
        }
        (1..9).forEach { save("k$it") }
        save("wool coat")
        save("linen wrap dress")  // the eleventh drops the oldest
        save("k5")                // a repeat moves to the newest end
        assertEquals(listOf("k2", "k3", "k4", "k6", "k7", "k8", "k9", "wool coat", "linen wrap dress", "k5"), stored())

        activity.setupRecentKeywordView()
        val rv = activity.binding.rvRecentKeyword
        // A long keyword shows its first ten characters and an ellipsis: "linen wrap" is exactly
        // ten characters.
        assertTrue("linen wrap..." in texts(rv))  // a long keyword shows its first ten characters
        // Rows follow stored order, so position 8 is linen wrap dress, the ninth stored keyword.
        val delete = rv.findViewHolderForAdapterPosition(8)!!.itemView.findViewById<View>(R.id.delete_icon)
        delete.performClick()
        delete.performClick()  // a quick second tap reaches the row already taken off the list
        // The second tap must not delete a neighbour: k5, now at position 8, survives.
        assertEquals(listOf("k2", "k3", "k4", "k6", "k7", "k8", "k9", "wool coat", "k5"), stored())
        assertTrue("linen wrap..." !in texts(rv))  // gone from the screen at once

        // Deleting all leaves an empty stored string and hides the recent-keyword group.
        activity.binding.tvSearchRecentDelete.performClick()
        assertEquals("", store.getRecentKeyword())
        assertEquals(View.GONE, activity.binding.gpSearchRecent.visibility)
    }

    @Test
    fun ignoredInputAsksNothingAndAnEmptySearchSaysSo() {
        // isValidKeyword is true for the input the screen ignores: one character, blanks,
        // punctuation only, or more than 50 characters. Exactly 50 'x' characters is false, and 51
        // is true.
        assertTrue(listOf("a", "1", "ㄱ", "  ", "!?", "x".repeat(51)).all { SearchActivity.isValidKeyword(it) })
        assertTrue(listOf("가", "ab", "x".repeat(50)).none { SearchActivity.isValidKeyword(it) })

        val activity = open()
        runUntil { activity.keywordTemplate != null }  // the empty search falls back on the template's keyword
        activity.binding.etInputText.setText("a")
        shadowOf(Looper.getMainLooper()).idle()
        // Ignored input leaves the screen in its home view mode, with no search results shown.
        assertEquals(SearchActivity.SEARCH_VIEW_HOME, activity.currentViewMode)

        activity.binding.etInputText.setText("")
        activity.binding.ivSearch.performClick()
        // An empty search only shows the empty_search toast and starts nothing.
        assertEquals(activity.getString(R.string.empty_search), ShadowToast.getTextOfLatestToast())
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun aPopularBrandTapOpensItsPageAndAPopularOrHotKeywordTapSearchesIt() {
        val activity = open()
        val b = activity.binding
        runUntil { b.rvPopularRank.adapter != null && b.vpPopularBrandRank.adapter != null && b.fbRecommendKeyword.childCount > 0 }
        // Called for its layout pass alone, so the rows exist before they are clicked.
        texts(b.rvPopularRank)
        texts(b.vpPopularBrandRank)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))  // single-click listeners: no tap within 500 ms

        b.vpPopularBrandRank.findViewById<View>(R.id.cl_item_popular_brand_1).performClick()
        // The brand link is built on shop.baseUrl, unlike the search links, which use the fixed
        // web host.
        assertEquals(System.getProperty("shop.baseUrl") + "brand/NW", shadowOf(activity).nextStartedActivity.getStringExtra("WebActivity"))

        // Adapter position 1 holds rank 11, pants, matching the row order checked in the first
        // test.
        b.rvPopularRank.findViewHolderForAdapterPosition(1)!!.itemView
            .findViewById<View>(R.id.search_popular_keyword_layout).performClick()
        assertEquals("https://m.shop.example/search/pants", shadowOf(activity).nextStartedActivity.getStringExtra("WebActivity"))
        runUntil { activity.getRecentKeywords().lastOrNull() == "pants" }
        assertTrue(activity.isFinishing)

        // a hot keyword opens its search
        b.fbRecommendKeyword.getChildAt(1).performClick()
        assertEquals("https://m.shop.example/search/golf", shadowOf(activity).nextStartedActivity.getStringExtra("WebActivity"))
    }
}
