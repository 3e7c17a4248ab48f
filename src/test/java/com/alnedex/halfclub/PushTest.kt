package com.alnedex.halfclub

import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.RemoteMessage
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
    private val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    private fun receive(vararg data: Pair<String, String>) {
        val service = Robolectric.buildService(BrazeService::class.java).create().get()
        service.onMessageReceived(RemoteMessage.Builder("push@fcm").setData(mapOf(*data)).build())
    }

    private fun awaitNotifications(): Int {
        repeat(100) {
            ShadowLooper.idleMainLooper()
            if (shadowOf(manager).allNotifications.isNotEmpty()) return shadowOf(manager).allNotifications.size
            Thread.sleep(50)
        }
        return shadowOf(manager).allNotifications.size
    }

    @Test
    fun brazePushThroughTheServiceIsShownAsANotification() {
        receive("_ab" to "true", "t" to "Weekend sale", "a" to "Up to 70% off", "uri" to "https://m.shop.example/event")
        assertEquals(1, awaitNotifications())
        val extras = shadowOf(manager).allNotifications[0].extras
        assertEquals("Weekend sale", extras.getCharSequence(NotificationCompat.EXTRA_TITLE).toString())
        assertEquals("Up to 70% off", extras.getCharSequence(NotificationCompat.EXTRA_TEXT).toString())
    }

}
