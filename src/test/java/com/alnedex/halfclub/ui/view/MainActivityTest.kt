package com.alnedex.halfclub.ui.view

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alnedex.halfclub.R
import com.alnedex.halfclub.api.HalfCacheApi
import com.alnedex.halfclub.server.ShopServer
import com.alnedex.halfclub.ui.view.category.LnbCategoryDialogFragment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.time.Duration

/** The home screen as SplashActivity hands over to it, against the shop server replacement. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @After
    fun tearDown() = ShopServer.stop()

    private fun runUntil(done: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The intent SplashActivity.saveMainData builds from the server's display/mobile/info. */
    private fun splashIntent(): Intent {
        val base = ShopServer.start()
        System.setProperty("shop.baseUrl", base)
        val api = Retrofit.Builder().addConverterFactory(MoshiConverterFactory.create()).baseUrl(base).build()
            .create(HalfCacheApi::class.java)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).get()
        splash.saveMainData(runBlocking { api.getMobile("1") }.body()!!.data!!)
        var next: Intent? = null
        runUntil { next = shadowOf(splash).nextStartedActivity; next != null }
        return next!!
    }

    /** Every activity [main] started since the last call, in their order. */
    private fun started(main: MainActivity): List<Intent> =
        generateSequence { shadowOf(main).nextStartedActivity }.toList().reversed()

    @Test
    fun homeShowsTheServedTabsAndItsMenusOpenTheirPages() {
        val main = Robolectric.buildActivity(MainActivity::class.java, splashIntent()).setup().get()
        val binding = main.binding
        assertEquals(listOf("Home", "Best", "Outlet", "Trend", "Event"), texts(binding.tabMain))
        assertEquals(View.VISIBLE, binding.includeAppbar.ivStripBannerB029.visibility)
        // The served GNB holds the event gate (32466): home opens it at once.
        val gate = started(main).first { it.component?.className == MainFullActivity::class.java.name }
        assertEquals("SIGNAL_GATE", gate.getStringExtra("SIGNAL_TAB_MOVE"))

        // A tab opens the full-screen host at that tab, which shows its page.
        binding.tabMain.tabBindings[1].clTab.performClick()
        val tabIntent = started(main).single { it.component?.className == MainFullActivity::class.java.name }
        assertEquals(1, tabIntent.getIntExtra("tabPosition", -1))
        val full = Robolectric.buildActivity(MainFullActivity::class.java, tabIntent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, full.binding.mainVp.currentItem)
        assertTrue(full.supportFragmentManager.fragments.any { it is BestFragment && it.isResumed })

        binding.includeAppbar.ivMainHeaderSearch.performClick()
        assertEquals(SearchActivity::class.java.name, started(main).single().component!!.className)

        // The category drawer lists the server's categories.
        binding.includeLayoutBottomNavigation.icNavigationCategory.clBottomMenu.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val drawer = main.supportFragmentManager.fragments.filterIsInstance<LnbCategoryDialogFragment>().single()
        val categories = drawer.requireView().findViewById<RecyclerView>(R.id.rvCategory)
        assertEquals(listOf("Women", "Men", "Golf"), texts(categories))

        binding.includeLayoutBottomNavigation.icNavigationLike.clBottomMenu.performClick()
        binding.includeLayoutBottomNavigation.icNavigationMy.clBottomMenu.performClick()
        assertEquals(listOf("https://m.shop.example/likes", "https://m.shop.example/mypage"),
            started(main).map { it.getStringExtra("WebActivity") })
    }
}
