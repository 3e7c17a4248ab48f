/*
 * Opens WebActivity from the intent Utils.startWebView builds, or from a hand-made one, and drives
 * it the way the page would. It calls JSInterface methods directly and hands urls to the web view
 * client's override. Results are read from the shadow WebView's last loaded url, ShopServer's
 * stored records, the data store and the activities started. stopAndSettle runs after each test.
 */
package com.alnedex.halfclub.ui.view

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.WebResourceRequest
import com.alnedex.halfclub.R
import com.alnedex.halfclub.logIn
import com.alnedex.halfclub.registerFcmToken
import com.alnedex.halfclub.runUntil
import com.alnedex.halfclub.stopAndSettle
import com.alnedex.halfclub.server.ShopServer
import com.alnedex.halfclub.util.Utils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.lang.reflect.Proxy
import java.net.URLEncoder
import java.time.Duration

/** The hybrid web view as Utils.startWebView opens it, with a member's push consent through the page's bridge. */
@RunWith(RobolectricTestRunner::class)
class WebActivityTest {
    @After
    fun tearDown() = stopAndSettle()

    @Test
    fun thePageLoadsAndThePagesPushConsentReachesTheServer() {
        val base = ShopServer.start()
        System.setProperty("shop.baseUrl", base)
        // Token and login are stored before the activity exists, so the push consent carries this
        // token and the jwt-web login.
        registerFcmToken("fcm-7")
        logIn("""{"loginYn":1,"memNo":"7","userId":"kim","jwt":"jwt-web"}""")
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        Utils.startWebView(caller, "${base}product/1001", "", "", "")
        val web = Robolectric.buildActivity(WebActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        assertEquals("${base}product/1001", shadowOf(web.webView).lastLoadedUrl)

        // the member agrees to pushes on the page
        web.JSInterface().agreePush()
        // The page is answered at once through a javascript url; the server request finishes
        // later, hence the wait below.
        assertEquals("javascript:agreePushCallback('Y');", shadowOf(web.webView).lastLoadedUrl)
        runUntil { web.viewModel.agreePushResult.value != null }

        // ShopServer keeps alarms by jwt; getValue throws if no request arrived under jwt-web.
        val stored = ShopServer.alarms.getValue("jwt-web")
        assertEquals(listOf(1, "Y", "Y", "fcm-7"), listOf(stored["isAlarm"], stored["pushYn"], stored["mktYn"], stored["pushKey"]))
        // Only the resource text before its first format placeholder is compared, since the shown
        // toast has the argument filled in.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(web.getString(R.string.toast_permission_notification_success).substringBefore('%')))
    }

    @Test
    fun aProductViewedOnThePageShowsOnTheRecentProductButtonWhichOpensIt() {
        val base = ShopServer.start()
        System.setProperty("shop.baseUrl", base)
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        Utils.startWebView(caller, "${base}product/1001", "", "", "")
        val web = Robolectric.buildActivity(WebActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        // The image url is URL-encoded inside the JSON, and the whole string must be stored
        // unchanged under key_recent_product.
        val product = """{"productID":1001,"goodsNo":"1001","imageUrl":"${URLEncoder.encode("${base}img/p1001.png", "UTF-8")}"}"""
        web.JSInterface().addRecentProduct(product)
        runUntil { web.dataStoreViewModel.getString("key_recent_product") == product }
        val page = "https://m.shop.example/goods/OneProductView.do?goodsNo=1001"

        // Home is opened with a plain intent and reads the stored product; it is destroyed before
        // the full host opens.
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(web, MainActivity::class.java)).setup()
        tap(main.get().binding.ciRecentProduct)
        assertEquals(page, shadowOf(main.get()).nextStartedActivity.getStringExtra("WebActivity"))
        main.pause().stop().destroy()

        // the full-screen host at a list tab shows it too; its event tab hides it
        val gnb = """[{"dispCtgrNo":"29001","dsCode":"home","iconYn":"N","mcTmpltNo":"1","menuNm":"Home","subTitle":""},
            {"dispCtgrNo":"32466","dsCode":"event","iconYn":"N","mcTmpltNo":"","menuNm":"Event","subTitle":""}]"""
        // The GNB's list tab sits at index 0 and its event tab at index 1, so setting mainVp to 1
        // must hide the button.
        val full = Robolectric.buildActivity(MainFullActivity::class.java, Intent(web, MainFullActivity::class.java).putExtra("KEY_GNB", gnb)).setup()
        val button = full.get().binding.ciRecentProduct
        tap(button)
        assertEquals(page, shadowOf(full.get()).nextStartedActivity.getStringExtra("WebActivity"))
        full.get().binding.mainVp.currentItem = 1
        runUntil { button.visibility == View.GONE }
        full.pause().stop().destroy()
    }

    @Test
    fun aPagesAppLinkOpensItsAppButNoScreenItNames() {
        val base = ShopServer.start()
        System.setProperty("shop.baseUrl", base)
        val web = Robolectric.buildActivity(WebActivity::class.java, Intent().putExtra("WebActivity", "${base}order/pay")).setup().get()
        // a payment app's link opens that app
        assertTrue(navigate(web, "intent://pay?order=7#Intent;scheme=ispmobile;package=kvp.jjy.MispAndroid320;end"))
        val app = shadowOf(web).nextStartedActivity
        // The intent url is rebuilt as scheme plus path into the data, and its package field is
        // kept.
        assertEquals(listOf("ispmobile://pay?order=7", "kvp.jjy.MispAndroid320"), listOf(app.dataString, app.`package`))
        // a link naming one of the app's own screens reaches only what a browser may open
        assertTrue(navigate(web, "intent:#Intent;component=${web.packageName}/${MainActivity::class.java.name};end"))
        val named = shadowOf(web).nextStartedActivity
        // The named component is dropped and CATEGORY_BROWSABLE added, so only browsable
        // activities can receive the link.
        assertEquals(null, named.component)
        assertTrue(named.hasCategory(Intent.CATEGORY_BROWSABLE))
    }

    /** The page's navigation to [url] as the web view hands it to its client, which reads only the url. */
    private fun navigate(web: WebActivity, url: String) = shadowOf(web.webView).webViewClient.shouldOverrideUrlLoading(web.webView,
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(WebResourceRequest::class.java)) { _, _, _ -> Uri.parse(url) } as WebResourceRequest)

    /** A user's tap on a shown view: not within 500 ms of the last one, which the single-click listeners ignore. */
    private fun tap(view: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        // The visibility assertion makes a tap on a hidden button fail the test.
        assertEquals(View.VISIBLE, view.visibility)
        view.performClick()
    }
}
