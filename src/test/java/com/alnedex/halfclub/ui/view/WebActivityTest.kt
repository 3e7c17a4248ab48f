package com.alnedex.halfclub.ui.view

import android.app.Activity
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

/** The hybrid web view as Utils.startWebView opens it, with a member's push consent through the page's bridge. */
@RunWith(RobolectricTestRunner::class)
class WebActivityTest {
    @After
    fun tearDown() = stopAndSettle()

    @Test
    fun thePageLoadsAndThePagesPushConsentReachesTheServer() {
        val base = ShopServer.start()
        System.setProperty("shop.baseUrl", base)
        registerFcmToken("fcm-7")
        logIn("""{"loginYn":1,"memNo":"7","userId":"kim","jwt":"jwt-web"}""")
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        Utils.startWebView(caller, "${base}product/1001", "", "", "")
        val web = Robolectric.buildActivity(WebActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        assertEquals("${base}product/1001", shadowOf(web.webView).lastLoadedUrl)

        // the member agrees to pushes on the page
        web.JSInterface().agreePush()
        assertEquals("javascript:agreePushCallback('Y');", shadowOf(web.webView).lastLoadedUrl)
        runUntil { web.viewModel.agreePushResult.value != null }

        val stored = ShopServer.alarms.getValue("jwt-web")
        assertEquals(listOf(1, "Y", "Y", "fcm-7"), listOf(stored["isAlarm"], stored["pushYn"], stored["mktYn"], stored["pushKey"]))
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(web.getString(R.string.toast_permission_notification_success).substringBefore('%')))
    }
}
