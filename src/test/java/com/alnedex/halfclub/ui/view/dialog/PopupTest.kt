/*
 * Checks the popups MainActivity shows from splash extras, and the end and review dialogs. One
 * popup kind shows at a time, in the order full, big toast, F019 toast, small toast; each later
 * kind appears only when the earlier ones are served as empty arrays. A "close for today" time
 * lives in the application's data store under key_close_popup, which setUp and tearDown clear
 * because the store lasts across tests. popup idles the main looper and returns the single dialog
 * of a type, and webLink finds the url a tap sent to WebActivity.
 */
package com.alnedex.halfclub.ui.view.dialog

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.alnedex.halfclub.HalfApplication
import com.alnedex.halfclub.R
import com.alnedex.halfclub.runUntil
import com.alnedex.halfclub.splashIntent
import com.alnedex.halfclub.server.ShopServer
import com.alnedex.halfclub.ui.view.MainActivity
import com.alnedex.halfclub.ui.view.SplashActivity
import com.alnedex.halfclub.ui.view.WebActivity
import com.alnedex.halfclub.util.showReviewDialog
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The popups as MainActivity shows them from the extras SplashActivity builds out of the served
 * display/mobile/info, and the end popup on back; "close for today" keeps a popup away for the day.
 */
@RunWith(RobolectricTestRunner::class)
class PopupTest {
    private lateinit var base: String

    @Before
    fun setUp() {
        base = ShopServer.start()
        System.setProperty("shop.baseUrl", base)
        runBlocking { clearClosePopup() } // the store outlives a test
    }

    @After
    fun tearDown() {
        runBlocking { clearClosePopup() }
        ShopServer.stop()
    }

    /** MainActivity with the extras of SplashActivity.saveMainData; the [absent] popups served empty. */
    private fun main(vararg absent: String): MainActivity {
        val next = splashIntent()
        absent.forEach { next.putExtra(it, "[]") }
        return Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
    }

    /**
     * null when no dialog of the type is showing, and also when more than one is.
     */
    private inline fun <reified T : DialogFragment> MainActivity.popup(): T? {
        shadowOf(Looper.getMainLooper()).idle()
        return supportFragmentManager.fragments.filterIsInstance<T>().singleOrNull()
    }

    /**
     * Started intents are drained newest first, and the first one aimed at WebActivity gives its
     * url.
     */
    private fun MainActivity.webLink(): String? = generateSequence { shadowOf(this).nextStartedActivity }
        .firstOrNull { it.component?.className == WebActivity::class.java.name }?.getStringExtra("WebActivity")

    /**
     * getLong may return null when nothing is stored, so callers treat a missing time as 0.
     */
    private fun closeTime() = runBlocking { HalfApplication.instance.dataStore.getLong("key_close_popup") }

    private fun DialogFragment.click(id: Int) = requireView().findViewById<View>(id).performClick()

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun theFullPopupShowsTheCouponOpensItsPlanAndClosedForTodayStaysAway() {
        val main = main()
        val full = main.popup<FullDialogFragment>()!!
        assertEquals("Welcome coupon", full.requireView().text(R.id.tv_top_title))
        assertEquals("10% off your first order", full.requireView().text(R.id.tv_middle_title))
        full.click(R.id.iv_full)
        assertEquals("${base}plan/1", main.webLink())

        full.click(R.id.tv_today_close)
        runUntil { (closeTime() ?: 0) > 0 }
        assertNull(main.popup<FullDialogFragment>())
        // Showing the same items again does nothing while today's close time is stored.
        main.showPopup("KEY_FULL_POPUP", full.popupItems!!)
        assertNull(main.popup<FullDialogFragment>())
    }

    /** The toast [T] served alone: its page shows [text] and opens [link]; closed for today, the next start skips it. */
    private inline fun <reified T : DialogFragment> toast(text: String, link: String, vararg absent: String) {
        val toast = main(*absent).popup<T>()!!
        val pager = toast.requireView().findViewById<ViewPager2>(R.id.vp_banner)
        // ViewPager2 holds its pages in an inner RecyclerView, child 0; the page shown is the
        // holder at currentItem.
        val page = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)!!.itemView
        assertEquals(text, page.text(R.id.tvTopTitle))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // a page ignores taps in its first 500 ms
        page.performClick()
        assertEquals("$base$link", (toast.requireActivity() as MainActivity).webLink())

        toast.click(R.id.tv_today_close)
        runUntil { (closeTime() ?: 0) > 0 }
        // A fresh MainActivity with the same absent extras must skip this popup kind.
        assertNull(main(*absent).popup<T>())
    }

    @Test
    fun theBigToastShowsItsBannerAndClosedForTodayStaysAway() =
        toast<ToastBigDialogFragment>("Golf week deals", "plan/3", "KEY_FULL_POPUP")

    @Test
    fun theF019ToastShowsItsBannerAndClosedForTodayStaysAway() =
        toast<ToastF019DialogFragment>("New this week", "plan/1", "KEY_FULL_POPUP", "KEY_TOAST_BIG_POPUP")

    @Test
    fun theSmallToastShowsItsBannerAndClosedForTodayStaysAway() =
        toast<ToastSmallDialogFragment>("Free delivery on every order today", "plan/2",
            "KEY_FULL_POPUP", "KEY_TOAST_BIG_POPUP", "KEY_TOAST_F_019")

    @Test
    fun aCloseOnAnotherDayShowsThePopupAndAPlainCloseClearsIt() {
        // A close time exactly one day (86,400,000 ms) old no longer hides the popup. A plain
        // close then resets the stored time to 0.
        runBlocking { HalfApplication.instance.dataStore.putLong("key_close_popup", System.currentTimeMillis() - 86_400_000) }
        main("KEY_FULL_POPUP").popup<ToastBigDialogFragment>()!!.click(R.id.tv_close)
        runUntil { closeTime() == 0L }
    }

    @Test
    fun backShowsTheEndPopupWithTheBestProductAndItsConfirmExits() {
        val main = main()
        // The end popup's content loads after back is pressed, so the test waits for its view.
        main.onBackPressedDispatcher.onBackPressed()
        runUntil { main.popup<EndDialogFragment>()?.view != null }
        val end = main.popup<EndDialogFragment>()!!
        assertEquals(listOf("Bluefield", "Oxford shirt", "29,500"),
            listOf(R.id.tvBrandName, R.id.tvProductName, R.id.tvPrice).map { end.requireView().text(it) })
        end.click(R.id.tvConfirm)
        // Confirming in the end popup finishes home.
        assertTrue(main.isFinishing)
    }

    @Test
    fun theReviewPromptOpensTheStoreListing() {
        val main = main()
        showReviewDialog(main)
        val review = main.popup<ReviewDialog>()!!
        assertEquals("Enjoying Halfclub?", review.requireView().text(R.id.tv_title))
        // The review button ignores taps within 500 ms, so the clock moves first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        review.click(R.id.tv_review_go)
        val store = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // The store listing is opened by a market url naming the app's own package, and the dialog
        // is dismissed.
        assertEquals("market://details?id=${main.packageName}", store.dataString)
        assertNull(main.popup<ReviewDialog>())
    }
}
