package com.alnedex.halfclub.util

import com.alnedex.halfclub.splashIntent
import android.net.Uri
import android.os.Looper
import com.alnedex.halfclub.server.ShopServer
import com.alnedex.halfclub.ui.view.MainActivity
import com.alnedex.halfclub.ui.view.SplashActivity
import com.alnedex.halfclub.ui.view.WebActivity
import com.braze.enums.inappmessage.ClickAction
import com.braze.models.inappmessage.InAppMessageModal
import com.braze.ui.inappmessage.BrazeInAppMessageManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** A click on a Braze in-app message over the home screen opens the page the message links to. */
@RunWith(RobolectricTestRunner::class)
class InAppMessageTest {

    @After
    fun tearDown() = ShopServer.stop()

    @Test
    fun aClickedMessageOpensItsLink() {
        // The home screen as SplashActivity hands over to it with the served main data.
        val main = Robolectric.buildActivity(MainActivity::class.java, splashIntent()).setup().get()
        while (shadowOf(main).nextStartedActivity != null) Unit // what home opened at its start

        val message = InAppMessageModal().apply { setClickBehavior(ClickAction.URI, Uri.parse("https://m.shop.example/event/7")) }
        assertTrue(BrazeInAppMessageManager.getInstance().inAppMessageManagerListener.onInAppMessageClicked(message))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(WebActivity::class.java.name, opened.component?.className)
        assertEquals("https://m.shop.example/event/7", opened.getStringExtra("WebActivity"))
    }
}
