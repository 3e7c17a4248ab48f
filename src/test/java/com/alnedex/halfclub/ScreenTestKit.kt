package com.alnedex.halfclub

import android.content.Intent
import android.os.Looper
import com.alnedex.halfclub.api.HalfCacheApi
import com.alnedex.halfclub.server.ShopServer
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.core.content.ContextCompat
import com.alnedex.halfclub.ui.view.SplashActivity
import com.alnedex.halfclub.viewmodel.DataStoreViewModel
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.io.File
import java.time.Duration

/** Runs the main looper (and its clock) while the requests answer on their threads, until [done]. */
fun runUntil(done: () -> Boolean) {
    repeat(300) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        if (done()) return
        Thread.sleep(20)
    }
    throw AssertionError("not reached")
}

/** The intent SplashActivity.saveMainData builds from the server's display/mobile/info. */
fun splashIntent(): Intent {
    val base = ShopServer.start()
    System.setProperty("shop.baseUrl", base)
    val api = Retrofit.Builder().addConverterFactory(MoshiConverterFactory.create()).baseUrl(base).build()
        .create(HalfCacheApi::class.java)
    val splash = Robolectric.buildActivity(SplashActivity::class.java).get()
    splash.saveMainData(runBlocking { api.getMobile("1") }.body()!!.data!!)
    var next: Intent? = null
    runUntil { next = shadowOf(splash).nextStartedActivity; next != null }
    return next!!
}

/**
 * A member logged in as the app's login leaves it: the user JSON in the app's data store and, for a member who
 * agreed to pushes, key_event_push on (what the web view's setUserData stores).
 */
fun logIn(userJson: String) {
    val store = DataStoreViewModel(HalfApplication.getInstance().dataStore)
    store.setUserData(userJson)
    store.setBoolean("key_event_push", true)
    runUntil { store.getUserData() == userJson && store.getBoolean("key_event_push") }
}

/**
 * Stops the server and lets the DataStore writes still under way finish: an edit resumes on the main looper, and
 * one left there when the test ends keeps the store's lock, so every later write in this JVM would hang.
 */
fun stopAndSettle() {
    ShopServer.stop()
    val settled = AtomicBoolean()
    CoroutineScope(Dispatchers.IO).launch {
        // signed out again: the stored member outlives the test in the JVM
        HalfApplication.getInstance().dataStore.putString("key_user_data", "")
        HalfApplication.getInstance().dataStore.putString("settled", "Y"); settled.set(true)
    }
    runUntil { settled.get() }
}

/**
 * The device's FCM registration as Google Play services leaves it in firebase-messaging's token store
 * (no Play services run here), so that FirebaseMessaging.getToken answers [token].
 */
fun registerFcmToken(token: String) {
    val app = FirebaseApp.getInstance()
    val context = app.applicationContext
    File(ContextCompat.getNoBackupFilesDir(context), "com.google.android.gms.appid-no-backup").createNewFile()
    val version = context.packageManager.getPackageInfo(context.packageName, 0).versionCode.toString()
    context.getSharedPreferences("com.google.android.gms.appid", 0).edit().putString("|T|${app.options.gcmSenderId}|*",
        JSONObject().put("token", token).put("appVersion", version).put("timestamp", System.currentTimeMillis()).toString()).commit()
    FirebaseMessaging::class.java.getDeclaredMethod("clearStoreForTest").apply { isAccessible = true }.invoke(null)
}
