package com.alnedex.halfclub.util

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.alnedex.halfclub.HalfApplication
import com.alnedex.halfclub.R
import com.alnedex.halfclub.data.repository.DataStoreRepositoryImpl
import com.alnedex.halfclub.ui.view.SearchActivity
import com.alnedex.halfclub.ui.view.WebActivity
import com.alnedex.halfclub.ui.view.dialog.CustomDialog
import com.alnedex.halfclub.viewmodel.DataStoreViewModel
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
import org.robolectric.annotation.Config
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** Utils' own rules that the screens' jobs rest on: where a link leads, who is a member, prices, dates and item margins. */
@RunWith(RobolectricTestRunner::class)
class UtilsTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private val screen by lazy { Robolectric.buildActivity(FragmentActivity::class.java).setup().get() }

    /** Opens [link] from a screen, as the screens call it, and gives the intent started. */
    private fun open(link: String?): Intent? {
        Utils.moveToLink(screen, link, "title", "slot", "ds")
        return shadowOf(screen).nextStartedActivity
    }

    @Test
    fun eachKindOfLinkOpensItsScreen() {
        assertEquals(SearchActivity::class.java.name, open("search")!!.component!!.className)

        val cart = open("cart")!!
        assertEquals(WebActivity::class.java.name, cart.component!!.className)
        assertEquals("https://m.shop.example/cart", cart.getStringExtra("WebActivity"))
        assertEquals(listOf("title", "slot", "ds"), listOf("KEY_SLOT_TITLE", "KEY_SLOT_NAME", "KEY_DS_CODE").map { cart.getStringExtra(it) })

        assertEquals("https://m.shop.example/p/1", open("https://m.shop.example/p/1")!!.getStringExtra("WebActivity"))
        // The home page and an empty link open nothing.
        assertNull(open("https://m.halfclub.com/home"))
        assertNull(open(""))

        // The app's own scheme opens the page its "url" parameter names in the web view.
        val inApp = open("halfclub://open?url=https%3A%2F%2Fm.shop.example%2Fp%2F2")!!
        assertEquals(WebActivity::class.java.name, inApp.component!!.className)
        assertEquals("https://m.shop.example/p/2", inApp.getStringExtra("WebActivity"))

        // Any other link goes to the app that handles it.
        val tel = open("tel:0212345678")!!
        assertEquals(Intent.ACTION_VIEW, tel.action)
        assertEquals(Uri.parse("tel:0212345678"), tel.data)

        // An intent: URI may reach only browsable activities, never the component it names.
        val intent = open("intent://item/5#Intent;scheme=halfclub;package=com.other.app;component=com.other.app/.Hidden;end")!!
        assertEquals(Uri.parse("halfclub://item/5"), intent.data)
        assertEquals("com.other.app", intent.`package`)
        assertNull(intent.component)
        assertTrue(intent.hasCategory(Intent.CATEGORY_BROWSABLE))
        // Without that app and without a store app, such a link opens nothing.
        shadowOf(app).checkActivities(true)
        assertNull(open("intent://item/5#Intent;scheme=halfclub;package=com.other.app;end"))
    }

    @Test
    fun onlyAStoredLoggedInUserIsAMemberOthersArePromptedToSignIn() {
        val store = DataStoreViewModel(DataStoreRepositoryImpl(app as HalfApplication))
        fun store(json: String) {
            store.setUserData(json)
            repeat(500) {
                shadowOf(Looper.getMainLooper()).idle()
                if (store.getUserData() == json) return
                Thread.sleep(10)
            }
        }
        val results = mutableListOf<Boolean>()
        /** checkLoginThen as a like button calls it; confirms its prompt, giving the prompt's title and the page opened. */
        fun check(): List<String?>? {
            val dialog = CustomDialog(screen)
            Utils.checkLoginThen(screen, dialog, store) { results += it }
            if (!dialog.dialog.isShowing) return null
            val title = dialog.dialog.findViewById<TextView>(R.id.tvTitle).text.toString()
            dialog.dialog.findViewById<View>(R.id.tvOk).performClick()
            return listOf(title, shadowOf(screen).nextStartedActivity?.getStringExtra("WebActivity"))
        }

        store("") // no user stored (the store outlives a test)
        assertFalse(Utils.isLoggedIn(store))
        assertEquals(listOf(app.getString(R.string.login_dialog_title), "https://m.halfclub.com/login"), check())

        // A guest's stored data is no member: the prompt asks to sign up.
        store("""{"loginYn":0,"guestNo":"9"}""")
        assertFalse(Utils.isMember(store))
        assertEquals(listOf(app.getString(R.string.register_dialog_title), "https://m.halfclub.com/member"), check())

        store("""{"loginYn":1,"memNo":"7"}""")
        assertTrue(Utils.isMember(store))
        assertTrue(Utils.isLoggedIn(store))
        assertNull(check())
        assertEquals(listOf(false, false, true), results)
    }

    @Test
    fun pricesAndDates() {
        assertEquals("12,000원", Utils.formatPrice(12000))
        assertEquals("1,234,567", Utils.formatPrice(1234567, useWon = false))
        assertEquals("0원", Utils.formatPrice(0))

        // A notice's send time, as the server sends it, shows as its day; another form shows nothing.
        assertEquals("2024.01.02", Utils.formatDate("2024-01-02T12:00:00.000+0000"))
        assertEquals("", Utils.formatDate("2024-01-02 12:00"))

        // An event plan ending late in the fifth day from today shows D-5.
        val endDate = Calendar.getInstance().apply { add(Calendar.DATE, 5); set(Calendar.HOUR_OF_DAY, 23) }.time
        assertEquals("5", Utils.getDaysFromToday(endDate))
        // A push sent three days ago is three days away (the inbox keeps those up to six).
        val day = SimpleDateFormat("yyyyMMdd", Locale.KOREA)
        val sent = day.format(Calendar.getInstance().apply { add(Calendar.DATE, -3) }.time)
        assertEquals(3L, TimeUtil.daysUntil(sent, day))
    }

    @Test
    @Config(qualifiers = "420dpi")
    fun itemMarginsPerPosition() {
        // At density 2.625, 20dp is 52px (truncated) and 8dp 21px.
        fun margins(index: Int, count: Int) = Utils.createItemLayoutParams(app, 100, 50, count, index)
            .let { listOf(it.leftMargin, it.rightMargin) }
        assertEquals(listOf(52, 0), margins(0, 3))
        assertEquals(listOf(21, 0), margins(1, 3))
        assertEquals(listOf(21, 52), margins(2, 3))
        // A single item is the first one.
        assertEquals(listOf(52, 0), margins(0, 1))
    }
}
