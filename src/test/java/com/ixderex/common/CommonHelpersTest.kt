/*
 * Tests the shared common module's helpers under Robolectric. Web links open in the screen class
 * registered with CommonUtils, list item layout params get position-dependent margins, and prices,
 * discount rates, dates and tab ref keys are converted. The tests also cover handleNetworkResult's
 * order of callbacks for each NetworkResult case and the DataStoreManager singleton reading values
 * back by type. The app property's initializer registers the context and the web screen before any
 * test runs. JUnit creates a new instance for each test, so this setup repeats each time.
 */
package com.ixderex.common

import androidx.constraintlayout.widget.ConstraintLayout
import com.alnedex.halfclub.api.NetworkResult
import com.ixderex.common.datastore.DataStoreManager
import com.ixderex.common.datastore.DataStoreResult
import com.ixderex.common.ext.handleNetworkResult
import com.ixderex.common.ext.toDateOrNow
import com.ixderex.common.utils.Util
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class CommonHelpersTest {
    // The module's start as an app makes it: its context, and the screen its web links open in.
    private val app = RuntimeEnvironment.getApplication().also {
        // CommonUtils needs its context and web screen before any Util call that opens a link.
        CommonUtils.init(it)
        CommonUtils.setWebActivity(TestActivity::class.java)
    }

    @Test
    fun webLinksOpenInTheGivenScreen() {
        val activity = Robolectric.buildActivity(TestActivity::class.java).setup().get()
        Util.startWebView(activity, "https://m.shop.example/product/1", "", "", "home")
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(TestActivity::class.java.name, started.component?.className)
        // The URL travels in an extra named after the registered screen class, here TestActivity.
        assertEquals("https://m.shop.example/product/1", started.getStringExtra("TestActivity"))
        // The home page and too short links open nothing.
        Util.startWebView(activity, "https://m.shop-main.example/home", "", "", "home")
        Util.startWebView(activity, "http", "", "", "home")
        // Neither call starts anything, so one empty check covers both.
        assertNull(shadowOf(activity).nextStartedActivity)
    }
    /**
     * Expected margins go through the same dp conversion, so the asserts hold at any test density.
     */
    private fun px(dp: Float) = Util.changeDPtoPx(app, dp)

    @Test
    fun horizontalListMarginsPerPosition() {
        // The last two arguments are the outer margin of 20dp and the inner gap of 8dp between
        // items.
        fun lp(position: Int, size: Int = 3) = Util.setHorizontalListMargin(app, 100, 50, size, position, 20f, 8f)
        val first = lp(0)
        assertEquals(listOf(px(20f), 0), listOf(first.leftMargin, first.rightMargin))
        assertEquals(listOf(px(8f), 0), listOf(lp(1).leftMargin, lp(1).rightMargin))
        // Only the last item gets the 20dp outer margin on its right side, and its left side keeps
        // the 8dp gap.
        assertEquals(listOf(px(8f), px(20f)), listOf(lp(2).leftMargin, lp(2).rightMargin))
        // A single item is the first one: no end margin.
        assertEquals(0, lp(0, 1).rightMargin)
        val parent = ConstraintLayout.LayoutParams.PARENT_ID
        // Each item is constrained to the parent at top, start and end.
        assertEquals(listOf(parent, parent, parent), listOf(first.topToTop, first.startToStart, first.endToEnd))
        // For the vertical variant, this case gets no left margin and a top margin of the 4dp
        // given as the last argument.
        assertEquals(listOf(0, px(4f)), Util.setVerticalListMargin(app, 1, 1, 2, 1, 10f, 4f).let { listOf(it.leftMargin, it.topMargin) })
    }

    @Test
    fun pricesAndDiscountRates() {
        // Both a String and a Long price are accepted; true appends 원 to the grouped digits.
        assertEquals("1,234,567원", Util.priceString("1234567", true))
        assertEquals("12,000", Util.priceString(12000L, false))
        // A fractional rate is truncated (12.7 gives 12), while a negative or unreadable rate
        // gives 0.
        assertEquals(listOf(12, 0, 0, 30), listOf("12.7", "-5", "abc", "30").map { Util.checkDiscountRate(it) })
    }

    @Test
    fun datesParseInTheServersFormats() {
        val day = SimpleDateFormat("yyyyMMdd", Locale.US)
        assertEquals("20240102", day.format("2024-01-02 10:20:30".toDateOrNow()))
        assertEquals("20240102", day.format("2024.01.02".toDateOrNow()))
        assertEquals("20240102", day.format("20240102".toDateOrNow()))
        val now = System.currentTimeMillis()
        // An unreadable string falls back to the current time, so the result is no earlier than
        // just before the call.
        assertTrue("not a date".toDateOrNow().time >= now - 1000)
        // A notice is shown for a week.
        assertTrue(Util.isAlarmExpired("2020-01-01"))
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.KOREA).format(Calendar.getInstance().time)
        // The format is the one isAlarmExpired reads here; today's date stays within the week and
        // does not expire.
        assertFalse(Util.isAlarmExpired(today))
    }

    @Test
    fun refKeyOfEachTab() {
        // A code without its own key, and null as well, both give gnb_dynamic.
        assertEquals(
            listOf("home", "best", "gnb_onlyhalf", "gnb_outlet", "gnb_event", "gnb_dynamic", "gnb_dynamic"),
            listOf("29944", "29872", "29924", "29934", "29842", "12345", null).map { Util.getRefKey(it) }
        )
    }

    @Test
    fun networkResultCallbacks() {
        val calls = mutableListOf<String>()
        // The error callback is optional, so the last case runs with none to show what finally
        // then receives.
        fun handle(result: NetworkResult<String>, withError: Boolean = true) = handleNetworkResult(
            { d: String -> calls += "success $d" }, { calls += "loading" },
            if (withError) { d: String?, m: String? -> calls += "error $m" } else null,
            { ok: Boolean, m: String? -> calls += "finally $ok $m" }, result
        )
        handle(NetworkResult.Loading())
        handle(NetworkResult.Success("a"))
        handle(NetworkResult.Success(null))
        handle(NetworkResult.Error("boom"))
        handle(NetworkResult.Error("boom"), withError = false)
        // Loading calls only the loading callback. Success(null) skips the success callback but
        // still reaches finally. An Error with no error callback still reaches finally with false
        // and the message Successful.
        assertEquals(
            listOf("loading", "success a", "finally true Successful", "finally true Successful",
                "error boom", "finally false boom", "finally false Successful"),
            calls
        )
    }

    @Test
    fun dataStoreKeepsValuesByType() = runBlocking {
        // The store is a process-wide singleton, so values may remain from earlier tests; each key
        // here is written before it is read.
        val store = DataStoreManager.instance
        store.setData("count", 5)
        store.setData("pair", listOf("a", "b"))
        // The flow can emit Loading first, so each read takes the first emission that is not
        // Loading.
        assertEquals(DataStoreResult.Success(5), store.observer<Int>("count").first { it !is DataStoreResult.Loading })
        // A list is stored as its JSON text and read back as a String.
        assertEquals(DataStoreResult.Success("[\"a\",\"b\"]"), store.observer<String>("pair").first { it !is DataStoreResult.Loading })
        // An absent key yields Error rather than a default value.
        assertTrue(store.observer<Int>("missing").first { it !is DataStoreResult.Loading } is DataStoreResult.Error)
    }
}
