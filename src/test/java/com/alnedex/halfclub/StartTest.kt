package com.alnedex.halfclub

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.alnedex.halfclub.server.ShopServer
import com.alnedex.halfclub.ui.view.MainActivity
import com.alnedex.halfclub.ui.view.SplashActivity
import com.alnedex.halfclub.ui.view.WebActivity
import com.alnedex.halfclub.ui.view.dialog.PermissionDialogFragment
import com.alnedex.halfclub.util.getBundleString
import com.alnedex.halfclub.viewmodel.DataStoreViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * The start as the launcher runs it: SplashActivity against the shop server replacement, through the
 * permission popup, to its hand-over to MainActivity; each screen's visible texts are printed.
 * The README's start command runs the first test.
 */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /** The splash's DataStore writes may still be under way when a test ends: they finish before the next test. */
    @After
    fun tearDown() = stopAndSettle()

    private fun launch(intent: Intent): SplashActivity {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        return Robolectric.buildActivity(SplashActivity::class.java, intent.setClass(app, SplashActivity::class.java))
            .setup().get()
    }


    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun print(screen: Activity) {
        println("== ${screen.javaClass.simpleName}: " + texts(screen.window.decorView).joinToString(" | "))
        (screen as? FragmentActivity)?.supportFragmentManager?.fragments?.forEach { f ->
            f.view?.let { println("   ${f.javaClass.simpleName}: " + texts(it).joinToString(" | ")) }
        }
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView
            ?.let { println("   dialog: " + texts(it).joinToString(" | ")) }
    }

    private fun permissionPopup(splash: SplashActivity) =
        splash.supportFragmentManager.fragments.filterIsInstance<PermissionDialogFragment>().firstOrNull { it.view != null }

    /**
     * Confirms the permission popup as the user taps it (once asked, the app does not ask again), then runs
     * until the splash hands over.
     */
    private fun confirmAndHandOver(splash: SplashActivity): Intent {
        var next: Intent? = null
        runUntil { permissionPopup(splash) != null || shadowOf(splash).peekNextStartedActivity() != null }
        print(splash)
        permissionPopup(splash)?.requireView()?.findViewById<View>(R.id.tv_permission_ok)?.performClick()
        runUntil { shadowOf(splash).nextStartedActivity.also { next = it } != null }
        return next!!
    }

    /** Starts MainActivity from the splash's hand-over (then [newIntent]) and closes it again: what it started, in order. */
    private fun startedByMain(next: Intent, newIntent: Intent? = null): List<Intent> {
        val logged = ShopServer.logs.size
        val controller = Robolectric.buildActivity(MainActivity::class.java, next).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // home's first resume sends its page view to the log server
        runUntil { ShopServer.logs.drop(logged).any { it.first == "api/histroy/half" && (it.second as Map<*, *>)["now"].toString().endsWith("/home") } }
        print(controller.get())
        newIntent?.let { controller.newIntent(it) }
        val started = generateSequence { shadowOf(controller.get()).nextStartedActivity }.toList().reversed()
        controller.pause().stop().destroy()
        return started
    }

    /** The pages a start opened: the web view's or any other VIEW. */
    private fun opened(started: List<Intent>) =
        started.filter { it.action == Intent.ACTION_VIEW || it.component?.className == WebActivity::class.java.name }
            .map { it.getStringExtra("WebActivity") ?: it.dataString }

    /** A link from outside, as Android resolves it among the installed activities. */
    private fun launchLink(link: String): SplashActivity {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE)
        val resolved = app.packageManager.resolveActivity(intent, 0)!!.activityInfo
        assertEquals(SplashActivity::class.java.name, resolved.name)
        return launch(intent)
    }

    @Test
    fun theLauncherRunsSplashToMainWithTheServedDataAndTheDeepLink() {
        System.setProperty("shop.baseUrl", ShopServer.start())
        val link = "halfclub://main?url=https://m.shop.example/mypage"
        val splash = launchLink(link)
        print(splash)
        val next = confirmAndHandOver(splash)
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertTrue(next.getStringExtra("KEY_GNB")!!.startsWith("pref:"))
        assertTrue(getBundleString("KEY_GNB").contains("\"menuNm\":\"Best\""))
        assertEquals(link, next.getStringExtra("KEY_DEEP_LINK"))
        assertTrue(splash.isFinishing)
        assertEquals(listOf("https://m.shop.example/mypage"), opened(startedByMain(next)))
    }

    @Test
    fun aKakaolinkOpensItsPageOnce() {
        System.setProperty("shop.baseUrl", ShopServer.start())
        val next = confirmAndHandOver(launchLink("halfclub://kakaolink?url=https://m.shop.example/kakao/3"))
        assertEquals(listOf("https://m.shop.example/kakao/3"), opened(startedByMain(next)))
    }

    @Test
    fun aPlainStartAndATabMoveOpenNoPage() {
        System.setProperty("shop.baseUrl", ShopServer.start())
        val next = confirmAndHandOver(launch(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)))
        // a tab move as the search screen sends it: no link extras
        val tabMove = Intent(app, MainActivity::class.java).putExtra("SIGNAL_TAB_MOVE", "SIGNAL_BEST")
        assertEquals(emptyList<String>(), opened(startedByMain(next, tabMove)))
    }

    @Test
    fun theFirstStartAfterAnUpdateTakesOverTheStoredMemberAndReachesMain() {
        System.setProperty("shop.baseUrl", ShopServer.start())
        // the older version's member in its preferences, not yet moved to the data store
        app.getSharedPreferences("com.alnedex.halfclub", Context.MODE_PRIVATE).edit()
            .putString("KEY_USER_DATA", """{"loginYn":1,"memNo":"7","userId":"kim","jwt":"jwt-old","isAutoLogin":true}""").commit()
        val store = DataStoreViewModel(HalfApplication.getInstance().dataStore)
        store.setBoolean("IS_FIRST", false)
        runUntil { !store.getBoolean("IS_FIRST") }
        val next = confirmAndHandOver(launch(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)))
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        runUntil { store.getUserData()?.contains("jwt-old") == true }
    }

    @Test
    fun offlineTheSplashAsksToRetryAndGoesOnOnceOnline() {
        System.setProperty("shop.baseUrl", ShopServer.start())
        val cm = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        cm.setDefaultNetworkActive(false)
        val splash = launch(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER))
        runUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as android.app.AlertDialog
        print(splash)
        assertNull(permissionPopup(splash))

        cm.setDefaultNetworkActive(true)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals(MainActivity::class.java.name, confirmAndHandOver(splash).component!!.className)
    }

    @Test
    fun aFailedMainDataCallIsRetriedUntilTheServerAnswers() {
        val url = ShopServer.start()
        System.setProperty("shop.baseUrl", url)
        ShopServer.stop()
        val splash = launch(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER))
        // the first call failed and its retry is on its way: the server comes back on the same port
        runUntil { splash.state == 1 }
        ShopServer.start(Uri.parse(url).port)
        assertEquals(MainActivity::class.java.name, confirmAndHandOver(splash).component!!.className)
    }
}
