/*
 * Robolectric tests of SettingActivity, reached through the push inbox's settings button. Each
 * test logs in with its own jwt, because the server keeps a switch map per jwt in
 * ShopServer.alarms for the whole JVM run. openSettings waits until the view model's push settings
 * request has succeeded, so every switch shows the server's values. Tests press a switch, wait
 * until the server's map changes, and reopen the screen to read the value back. Other tests change
 * one input, the fetched latest version or the device's notification permission, and check what
 * the screen shows.
 */
package com.alnedex.halfclub.ui.view.setting

import android.app.NotificationManager
import android.content.Context
import android.view.View
import android.widget.TextView
import com.alnedex.halfclub.R
import com.alnedex.halfclub.api.NetworkResult
import com.alnedex.halfclub.logIn
import com.alnedex.halfclub.registerFcmToken
import com.alnedex.halfclub.runUntil
import com.alnedex.halfclub.stopAndSettle
import com.alnedex.halfclub.server.ShopServer
import com.alnedex.halfclub.ui.view.notice.NoticeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** The settings screen as the push inbox's settings button opens it, for a logged-in member. */
@RunWith(RobolectricTestRunner::class)
class SettingActivityTest {
    /** A member of this test alone (the server keeps each member's settings while the test JVM runs). */
    private fun logInAs(jwt: String) {
        // Starting the server before logIn puts the base URL in place for every request the
        // screens make afterwards.
        System.setProperty("shop.baseUrl", ShopServer.start())
        registerFcmToken("fcm-7")
        logIn("""{"loginYn":1,"memNo":"7","userId":"kim","jwt":"$jwt","push_consent_status":"Y"}""")
    }

    @After
    fun tearDown() = stopAndSettle()

    private fun openSettings(): SettingActivity {
        // The inbox needs no extras here; only its header button is used to reach the settings
        // screen.
        val notice = Robolectric.buildActivity(NoticeActivity::class.java).setup().get()
        notice.binding!!.llHeaderSetting.performClick()
        val settings = Robolectric.buildActivity(SettingActivity::class.java, shadowOf(notice).nextStartedActivity).setup().get()
        // Until this succeeds the switches would still show their default state, not the server's.
        runUntil { settings.mainViewModel.getPushResponseV3.value is NetworkResult.Success }
        return settings
    }

    @Test
    fun theSwitchesComeFromTheServerAndTheNightSwitchIsSentAndReadBack() {
        logInAs("jwt-night-on")
        val b = openSettings().binding
        // a new member: order and event pushes on, marketing and night off
        assertEquals(listOf(true, true, false, false),
            listOf(b.ivOrderPush.isSelected, b.ivEventPush.isSelected, b.ivEventMarketing.isSelected, b.ivEventNight.isSelected))
        assertEquals("Current version 7.5.0", b.tvCurrentVersion.text.toString())
        assertEquals(View.GONE, b.tvUpdate.visibility)

        // The night switch's request completes asynchronously: the first wait ends once the server
        // has stored Y, the second once the screen's dialog shows.
        b.ivEventNight.performClick()
        runUntil { ShopServer.alarms.getValue("jwt-night-on")["mktNightYn"] == "Y" }
        runUntil { ShadowDialog.getLatestDialog()?.isShowing == true }

        // A fresh screen refetches from the server, so a Y here comes from the stored value rather
        // than the earlier screen's state.
        val again = openSettings()
        assertEquals("Y", (again.mainViewModel.getPushResponseV3.value as NetworkResult.Success).data!!.data!!.mktNightYn)
        assertTrue(again.binding.ivEventNight.isSelected)
    }

    @Test
    fun turningTheOrderPushOffKeepsTheEventPush() {
        logInAs("jwt-order-off")
        openSettings().binding.ivOrderPush.performClick()
        // The server keeps the order switch as the number 0, not a Y/N string.
        runUntil { ShopServer.alarms.getValue("jwt-order-off")["isAlarmShipping"] == 0 }
        val b = openSettings().binding
        assertEquals(listOf(false, true), listOf(b.ivOrderPush.isSelected, b.ivEventPush.isSelected))
        // Switching order pushes off leaves the event flag isAlarm at 1 on the server.
        assertEquals(1, ShopServer.alarms.getValue("jwt-order-off")["isAlarm"])
    }

    @Test
    fun aNewerFetchedVersionShowsTheUpdateButton() {
        val template = File.createTempFile("remote_config", ".json").apply { deleteOnExit() }
        // A remote config template with latest_version 7.6.0, newer than the installed 7.5.0, is
        // what makes the update button appear.
        template.writeText("""{"parameters": {"latest_version": {"defaultValue": {"value": "7.6.0"}}}}""")
        System.setProperty("remoteconfig.data", template.path)
        try {
            logInAs("jwt-version")
            val b = openSettings().binding
            runUntil { b.tvUpdate.visibility == View.VISIBLE }
            assertEquals(String.format(b.root.context.getString(R.string.latest_version), "7.6.0"), b.tvLatestVersion.text.toString())
        } finally {
            // Clearing the property in finally keeps the newer version out of the tests that run
            // after this one, even when an assertion fails.
            System.clearProperty("remoteconfig.data")
        }
    }

    @Test
    fun theNightSwitchAsksForConsentWhileTheDeviceBlocksNotifications() {
        logInAs("jwt-night-blocked")
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // With notifications blocked on the device, the screen shows its notice, and turning the
        // night switch on asks for consent first.
        shadowOf(manager).setNotificationsEnabled(false)
        val settings = openSettings()
        assertEquals(View.VISIBLE, settings.binding.llDeviceNotificationOff.visibility)

        settings.binding.ivEventNight.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(settings.getString(R.string.agree_confirm), dialog.findViewById<TextView>(R.id.tvTitle).text.toString())
        // Cancelling the consent dialog leaves the switch off and sends nothing that would change
        // the server's N.
        dialog.findViewById<View>(R.id.tvCancel).performClick()
        assertFalse(settings.binding.ivEventNight.isSelected)
        assertEquals("N", ShopServer.alarms.getValue("jwt-night-blocked")["mktNightYn"])
    }
}
