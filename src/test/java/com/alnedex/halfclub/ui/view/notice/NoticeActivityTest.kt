/*
 * Robolectric tests of the push inbox. The first test starts the shop server replacement,
 * registers a push token and stores a logged-in member. It then follows the home header's notice
 * button into NoticeActivity and checks the listed pushes, the page a tap opens and the order
 * tab's filter. The second test checks the age limit in Utils.isAlarmExpired with send times built
 * relative to the current clock. tearDown calls stopAndSettle after each test.
 */
package com.alnedex.halfclub.ui.view.notice

import android.view.View
import android.widget.TextView
import com.alnedex.halfclub.R
import com.alnedex.halfclub.logIn
import com.alnedex.halfclub.registerFcmToken
import com.alnedex.halfclub.runUntil
import com.alnedex.halfclub.stopAndSettle
import com.alnedex.halfclub.server.ShopServer
import com.alnedex.halfclub.ui.view.MainActivity
import com.alnedex.halfclub.ui.view.WebActivity
import com.alnedex.halfclub.util.Utils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Date

/** The push inbox as the home header's notice button opens it for a logged-in member. */
@RunWith(RobolectricTestRunner::class)
class NoticeActivityTest {
    @After
    fun tearDown() = stopAndSettle()

    @Test
    fun theHeadersNoticeButtonListsTheMembersRecentPushesAndATapOpensItsPage() {
        val base = ShopServer.start()
        // The property is set before any activity is built, and the link expected at the end is
        // built from this same base.
        System.setProperty("shop.baseUrl", base)
        registerFcmToken("fcm-7")
        logIn("""{"loginYn":1,"memNo":"7","userId":"kim","jwt":"jwt-notice","push_consent_status":"Y"}""")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.binding!!.includeAppbar.ivMainHeaderNotice.performClick()
        // Building NoticeActivity from the intent the click started gives it the same extras the
        // real launch carries.
        val notice = Robolectric.buildActivity(NoticeActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()

        val list = notice.binding!!.rvNotice
        // The inbox loads asynchronously, so the loop waits until the adapter holds rows before
        // the list is read.
        runUntil { list.adapter!!.itemCount > 0 }
        list.measure(0, 0)
        // Robolectric does not lay views out by itself, so without measure and layout the list has
        // no child views; a 5000px height leaves room to bind all three rows.
        list.layout(0, 0, 1080, 5000)
        val shown = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_content).text.toString() }
        assertEquals(listOf("Up to 60% off until January", "It arrives tomorrow", "New season golf wear"), shown)
        assertEquals(View.VISIBLE, list.visibility)

        list.getChildAt(0).findViewById<View>(R.id.rl_notice_event).performClick()
        val page = shadowOf(notice).nextStartedActivity
        assertEquals(WebActivity::class.java.name, page.component!!.className)
        // The tapped push's page is the server base followed by plan/1.
        assertEquals("${base}plan/1", page.getStringExtra("WebActivity"))

        // the shipping push alone under the order tab
        notice.binding!!.tvTabOrder.performClick()
        // The tab click changes what the adapter holds, so the list is laid out again before its
        // children are counted.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 5000)
        assertEquals(1, list.childCount)
        assertEquals("It arrives tomorrow", list.getChildAt(0).findViewById<TextView>(R.id.tv_content).text.toString())
        assertTrue(list.getChildAt(0).findViewById<View>(R.id.rl_notice_order) != null)
    }

    @Test
    fun aPushExpiresOnceItIsMoreThanSixDaysOld() {
        // Subtracting a further 60,000 ms puts each time one minute past the whole-day mark, so 6
        // means six days and one minute ago. The pattern gives a form such as
        // 2024-01-02T12:00:00.000+0900.
        fun sentDaysAgo(days: Long) = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ").format(Date(System.currentTimeMillis() - days * 86_400_000 - 60_000))
        assertFalse(Utils.isAlarmExpired(sentDaysAgo(6)))
        assertTrue(Utils.isAlarmExpired(sentDaysAgo(7)))
        // a date the rule can't read keeps the push
        assertFalse(Utils.isAlarmExpired("2024"))
    }
}
