/*
 * Sends data messages through BrazeService, then checks the notification it posts and where a tap
 * on that notification leads: Braze's trampoline, SplashActivity with the link, MainActivity, and
 * finally WebActivity opening that link. Posting and hand-offs finish on other threads or on later
 * looper turns, so each step polls the main looper until its result appears. Each test ends with
 * stopAndSettle, which stops the shop server and lets pending data-store writes finish.
 */
package com.alnedex.halfclub

import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationCompat
import com.alnedex.halfclub.server.ShopServer
import com.alnedex.halfclub.ui.view.MainActivity
import com.alnedex.halfclub.ui.view.SplashActivity
import com.alnedex.halfclub.ui.view.WebActivity
import com.alnedex.halfclub.viewmodel.DataStoreViewModel
import com.braze.push.NotificationTrampolineActivity
import com.google.firebase.messaging.RemoteMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class PushTest {
    private val app = RuntimeEnvironment.getApplication()
    private val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    private fun receive(vararg data: Pair<String, String>) {
        // Creates a fresh service for each message through Robolectric, so its onCreate runs
        // before onMessageReceived.
        val service = Robolectric.buildService(BrazeService::class.java).create().get()
        service.onMessageReceived(RemoteMessage.Builder("push@fcm").setData(mapOf(*data)).build())
    }

    /**
     * Polls up to 100 times, idling the main looper and sleeping 50 ms in between, for about 5 s
     * in all. It returns the count as soon as any notification is posted, or else the final count,
     * which may be 0, so the assertion can report it.
     */
    private fun awaitNotifications(): Int {
        repeat(100) {
            ShadowLooper.idleMainLooper()
            if (shadowOf(manager).allNotifications.isNotEmpty()) return shadowOf(manager).allNotifications.size
            Thread.sleep(50)
        }
        return shadowOf(manager).allNotifications.size
    }

    @After
    fun tearDown() = stopAndSettle()

    @Test
    fun brazePushThroughTheServiceIsShownAsANotification() {
        receive("_ab" to "true", "t" to "Weekend sale", "a" to "Up to 70% off", "uri" to "https://m.shop.example/event")
        assertEquals(1, awaitNotifications())
        val extras = shadowOf(manager).allNotifications[0].extras
        assertEquals("Weekend sale", extras.getCharSequence(NotificationCompat.EXTRA_TITLE).toString())
        assertEquals("Up to 70% off", extras.getCharSequence(NotificationCompat.EXTRA_TEXT).toString())
    }

    @Test
    fun aTapOnThePushStartsTheSplashWithItsLinkAndHomeOpensIt() {
        System.setProperty("shop.baseUrl", ShopServer.start())
        val store = DataStoreViewModel(HalfApplication.getInstance().dataStore)
        store.setBoolean("key_permission", true) // the permission popup was answered at an earlier start
        // The data-store write is asynchronous, so waiting until it reads back ensures the splash
        // sees the popup as already answered.
        runUntil { store.getBoolean("key_permission") }
        val link = "https://m.shop.example/event/9"
        // The link travels as JSON in the extra field, and the tap is expected to carry it to the
        // splash as DATA_LINK.
        receive("_ab" to "true", "t" to "Weekend sale", "a" to "Up to 70% off", "extra" to """{"DATA_LINK":"$link"}""")
        awaitNotifications()
        // the system starts the notification's content intent: Braze's trampoline, which hands the tap to Braze
        val tap = shadowOf(shadowOf(manager).allNotifications[0].contentIntent).savedIntent
        Robolectric.buildActivity(NotificationTrampolineActivity::class.java, tap).setup()
        runUntil { shadowOf(app).peekNextStartedActivity() != null }
        val start = shadowOf(app).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, start.component?.className)
        assertEquals(link, start.getStringExtra("DATA_LINK"))

        val splash = Robolectric.buildActivity(SplashActivity::class.java, start).setup().get()
        runUntil { shadowOf(splash).peekNextStartedActivity() != null }
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        // Drains MainActivity's started intents until one targets WebActivity; first throws if no
        // such intent was started.
        val opened = generateSequence { shadowOf(main).nextStartedActivity }.first { it.component?.className == WebActivity::class.java.name }
        assertEquals(link, opened.getStringExtra("WebActivity"))
    }
}
