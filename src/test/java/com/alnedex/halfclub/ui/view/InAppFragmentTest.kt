/*
 * Runs MainFullActivity with one GNB entry, 32466, that hosts InAppFragment's web view, and waits
 * until the shadow web view has loaded a URL. One test checks that this URL is the shop's
 * nativeGate with the encoded template page as href, and that the TriJSInterface bridge starts
 * WebActivity. The other test calls the web view client's shouldOverrideUrlLoading directly: web
 * links stay in the view, while an intent link with no app to take it falls back to its package's
 * store page.
 */
package com.alnedex.halfclub.ui.view

import com.alnedex.halfclub.runUntil
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.webkit.WebResourceRequest
import com.alnedex.halfclub.HalfApplication
import com.alnedex.halfclub.data.model.GnbList
import com.alnedex.halfclub.server.ShopServer
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.URLEncoder

/** The web-view tab as MainFullActivity hosts it (the tab MainActivity's tab click opens) for dispCtgrNo 32466, against the shop server replacement. */
@RunWith(RobolectricTestRunner::class)
class InAppFragmentTest {
    @After
    fun tearDown() = ShopServer.stop()

    /** The tab started as MainActivity's tab click starts it; returns the fragment once its web view loaded. */
    private fun start(base: String): InAppFragment {
        // Set before the activity is built, so the tab loads from base.
        System.setProperty("shop.baseUrl", base)
        val gnb = Gson().toJson(listOf(GnbList("32466", "event", "N", "5", "Event", "", null, null, null)))
        val intent = Intent(HalfApplication.getInstance(), MainFullActivity::class.java).putExtra("KEY_GNB", gnb).putExtra("tabPosition", 0)
        val main = Robolectric.buildActivity(MainFullActivity::class.java, intent).setup().get()
        var inApp: InAppFragment? = null
        runUntil {
            inApp = main.supportFragmentManager.fragments.filterIsInstance<InAppFragment>().firstOrNull()
            // Polls until the fragment and its web view exist and a URL has been loaded.
            inApp?.webView?.let { shadowOf(it).lastLoadedUrl } != null
        }
        return inApp!!
    }

    @Test
    fun theTabLoadsTheServedTemplatePageAndItsBridgeOpensPages() {
        val base = ShopServer.start()
        val inApp = start(base)
        val loaded = shadowOf(inApp.webView).lastLoadedUrl
        // the HMO_B_023 corner's page, handed to the shop's web gate
        val page = URLEncoder.encode("${base}plan/1?isInAppNewWeb=true", "UTF-8")
        assertTrue(loaded!!.startsWith("https://m.shop.example/nativeGate?"))
        // Only the start and the end of the URL are fixed; the parameters between them are not
        // checked.
        assertTrue(loaded!!.endsWith("&data_ref_history=event&data_cookie_info=&href=$page"))

        // the page's script opens a new in-app page through the bridge
        val main = inApp.requireActivity()
        // The object registered under TriJSInterface, called directly the way page script calls
        // it.
        val bridge = shadowOf(inApp.webView).getJavascriptInterface("TriJSInterface") as InAppFragment.JSInterface
        // Earlier starts are cleared so that the next started activity is the one the bridge
        // starts.
        shadowOf(main).clearNextStartedActivities()
        bridge.openInAppNewWeb("${base}product/1001")
        val started = shadowOf(main).nextStartedActivity
        assertEquals(WebActivity::class.java.name, started.component?.className)
        assertEquals("${base}product/1001", started.getStringExtra("WebActivity"))
        // The ds code is the tab's code, event.
        assertEquals("event", started.getStringExtra("KEY_DS_CODE"))
    }

    @Test
    fun anIntentLinkOpensItsAppElseItsStorePage() {
        val inApp = start(ShopServer.start())
        val web = inApp.webView!!
        // Builds a main-frame GET request with a gesture for url and asks the client whether it
        // takes over loading; true means the app handled the link itself.
        fun open(url: String) = shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, object : WebResourceRequest {
            override fun getUrl() = Uri.parse(url)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })
        val main = shadowOf(inApp.requireActivity())
        main.clearNextStartedActivities()
        // web links stay in the web view
        assertFalse(open("https://m.shop.example/plan/2"))
        assertNull(main.nextStartedActivity)
        // an app link with no app to take it: the store page of its package
        val app = RuntimeEnvironment.getApplication()
        val store = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.scanner"))
        // Only the market intent for the scanner package resolves, to a store activity; the
        // scanner package itself has no activity.
        shadowOf(app.packageManager).addResolveInfoForIntent(store, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "com.example.store"; name = "Store" }
        })
        // With checkActivities on, starting an intent that nothing resolves throws, so the app's
        // fallback for the unresolvable link is exercised.
        shadowOf(app).checkActivities(true)
        assertTrue(open("intent://scan/#Intent;scheme=zxing;package=com.example.scanner;end"))
        // generateSequence drains the started activities until null, and the last one must carry
        // the store URI.
        assertEquals(store.dataString, generateSequence { main.nextStartedActivity }.last().dataString)
    }
}
