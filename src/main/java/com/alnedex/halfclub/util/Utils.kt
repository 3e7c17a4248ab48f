/*
 * Shared helpers for the shopping app's screens: reading the stored user record, launching pages,
 * formatting values and sending analytics. Login state comes from the user JSON held by
 * DataStoreViewModel: hasUserData decides whether any record exists and writes LocalLoginData
 * flags, isMember decides whether it is a logged-in member, and checkLoginThen and the event
 * builders branch on both. Each send*Log method logs a Firebase Analytics event and then, even if
 * that step failed, passes the same fields to sendLocalDbClickEvent. That method wraps them with
 * user, platform, referrer and device data into a RequestData and sends it through MainViewModel's
 * coroutine scope. Links flow through moveToLink, which picks the search screen, the web view, an
 * intent or an external app, with startWebView's URL filter in front of the web view. The
 * remaining helpers parse and format numbers, text, versions, dates and Korean initials, and size
 * views in dp.
 */
package com.alnedex.halfclub.util

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Paint
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.animation.OvershootInterpolator
import android.widget.ImageView
import android.widget.TextView
import com.alnedex.halfclub.data.model.BestProductDTO
import com.alnedex.halfclub.data.model.ProductSummary
import com.alnedex.halfclub.ui.view.SearchActivity
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.messaging.FirebaseMessaging
import com.ixderex.common.ext.bundleToJson
import com.ixderex.common.utils.Util

import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.igaworks.v2.core.AdBrixRm
import com.alnedex.halfclub.HalfApplication
import com.alnedex.halfclub.R
import com.alnedex.halfclub.data.model.Event
import com.alnedex.halfclub.data.model.EventInfo
import com.alnedex.halfclub.data.model.MessageEvent
import com.alnedex.halfclub.data.model.PlatformInfo
import com.alnedex.halfclub.data.model.RequestData
import com.alnedex.halfclub.data.model.SelectFilter
import com.alnedex.halfclub.data.model.UserData
import com.alnedex.halfclub.data.model.UserInfo
import com.alnedex.halfclub.databinding.LayoutBrandRoundBinding
import com.alnedex.halfclub.databinding.LayoutHeaderTitleBinding
import com.alnedex.halfclub.databinding.LayoutTabSquareBinding
import com.alnedex.halfclub.ui.view.MainActivity
import com.alnedex.halfclub.ui.view.WebActivity
import com.alnedex.halfclub.ui.view.dialog.CustomDialog
import com.alnedex.halfclub.viewmodel.DataStoreViewModel
import com.alnedex.halfclub.viewmodel.MainViewModel
import com.alnedex.halfclub.viewmodel.fetchLocalDBClickEvent
import com.alnedex.halfclub.viewmodel.fetchLocalDBPageView
import androidx.lifecycle.viewModelScope
import com.ixderex.common.logD

import java.io.File
import java.net.URISyntaxException
import java.net.URLDecoder
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.text.DecimalFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

import kotlin.math.roundToInt

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus

/**
 * A singleton with no fields of its own: members take their inputs from arguments or from global
 * holders (the application instance, LocalLoginData, SingletonData), so any screen can call them.
 * The ones that touch views or show dialogs must run on the main thread.
 */
object Utils {



    /**
     * Decodes percent-escapes as form data, so "a+b%20c" gives "a b c". A malformed escape such as
     * a lone "%" makes URLDecoder throw; that is caught and yields null rather than the input.
     */
    fun decodeUrl(content:String): String? {
        var returnStr:String? = null
        try {
            returnStr = URLDecoder.decode(content, "utf-8")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return returnStr
    }

    /**
     * Always returns a UserData: the parsed stored JSON when it is present, otherwise a fresh one
     * with empty userId, memNo and guestNo. hasUserData runs first and updates LocalLoginData as a
     * side effect. A parse failure is caught, reported to Crashlytics together with the raw stored
     * text, and also yields the empty ids.
     */
    fun getUserData(dataStoreViewModel: DataStoreViewModel): UserData {
        var userData = UserData()

        var data:String? = null

        try {

            if (hasUserData(dataStoreViewModel)) {
                data = dataStoreViewModel.getUserData()

                if (data != null) {
                    val gson = Gson()

                    userData = gson.fromJson<UserData>(data, UserData::class.java)
                } else {
                    userData.userId = ""
                    userData.memNo = ""
                    userData.guestNo = ""
                }
            } else {
                userData.userId = ""
                userData.memNo = ""
                userData.guestNo = ""
            }

        } catch (e: java.lang.Exception) {
            userData.userId = ""
            userData.memNo = ""
            userData.guestNo = ""
            e.printStackTrace()

            FirebaseCrashlytics.getInstance().log("Utils getUserData userData="+data)
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        return userData
    }

    /**
     * Returns the stored name, or "" when nothing is stored (Gson returns null for a null string)
     * or the name is null. Unlike getUserData, nothing here catches a Gson error, so a malformed
     * stored string throws to the caller.
     */
    fun getUserName(dataStoreViewModel: DataStoreViewModel): String {
        var name = ""

        var data = dataStoreViewModel.getUserData()
        val gson = Gson()
        val userData = gson.fromJson<UserData>(data, UserData::class.java)
        if(userData !=null){
            name=userData.name.orEmpty()
        }
        return name
    }

    /**
     * SINGLE_TOP plus CLEAR_TOP: if MainActivity is already in the task, every activity above it
     * is finished, and the existing instance receives the intent through onNewIntent instead of
     * being recreated. Callers should pass an activity context, because FLAG_ACTIVITY_NEW_TASK is
     * not added.
     */
    fun startMainActivity(context:Context){
        val intent = Intent(context, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        context.startActivity(intent)
    }

    /**
     * Opens the store's details page for this app's own package through the market: scheme, then
     * finishes the activity at once. If no app handles market: links, a non-cancelable dialog says
     * in Korean that the store app could not be found. It asks the user to check that the store is
     * installed or to update from it directly, and its only button finishes the activity.
     */
    @JvmStatic
    fun openPlayStore(activity: Activity) {
        val uri = Uri.parse("market://details?id=${activity.packageName}")
        val goToMarket = Intent(Intent.ACTION_VIEW, uri)
        try {
            activity.startActivity(goToMarket)
            activity.finish()
        } catch (e: ActivityNotFoundException) {
            val dlgAlert = AlertDialog.Builder(activity)
            dlgAlert.setMessage("일시적인 오류로 플레이 스토어 앱을 찾을 수 없습니다.\n계속 문제가 발생 할 경우 플레이 스토어 앱 설치 여부 확인 해주세요.\n설치되어 있다면 플레이 스토어 앱에서 직접 업데이트 해주세요.")
            dlgAlert.setPositiveButton("확인") { _, _ -> activity.finish() }
            dlgAlert.setCancelable(false)
            dlgAlert.create().show()
        }
    }

    /**
     * Only ASCII letters count: "Apple" gives true, while "É", Korean text, "1a" and "" give
     * false.
     */
    fun startsWithLetter(input: String): Boolean {
        if (input.isEmpty()) return false
        val firstChar = input[0]
        return (firstChar in 'A'..'Z') || (firstChar in 'a'..'z')
    }

    /**
     * Uses Char.isDigit, which also accepts non-ASCII Unicode digits, unlike the ASCII-only letter
     * check above. "" gives false.
     */
    fun startsWithDigit(input: String): Boolean {
        return if (input.isEmpty()) false else {
            var firstChar = input[0]
            firstChar.isDigit()
        }
    }

    /**
     * True when the stored user JSON is non-null and non-empty, whether it describes a member or a
     * guest. It also writes LocalLoginData: no data clears both loginChecked and loggedIn, while
     * present data only sets loginChecked and leaves loggedIn as it was. setLogoutData stores "",
     * so after a logout this returns false.
     */
    fun hasUserData(dataStoreViewModel: DataStoreViewModel):Boolean{
        var userData = dataStoreViewModel.getUserData()

        if(userData ==null || userData.length ==0 ){
            LocalLoginData.loginChecked = false
            LocalLoginData.loggedIn = false
            return false
        }else{
            LocalLoginData.loginChecked = true
        }

        return true
    }

    /**
     * A member is a stored record whose loginYn equals 1. A null or empty string, a JSON null, a
     * missing loginYn or any other value gives false. Gson returns null for a null string, which
     * is why userData is checked before use. Parse errors are not caught, so malformed stored JSON
     * throws to the caller. Several aliases near the end of this object return this same result.
     */
    @JvmStatic
    fun isMember(dataStoreViewModel: DataStoreViewModel):Boolean{
        var data = dataStoreViewModel.getUserData()
        val gson = Gson()
        val userData = gson.fromJson<UserData>(data, UserData::class.java)

        if (data != null && data.isEmpty() == false && userData != null && userData.loginYn != null ) {

            if (userData.loginYn == 1) {
                return true
            }
        }

        return false
    }


    /**
     * Reflects the app-level notification switch in system settings. On Android 8 and later a
     * single channel can still be off while this returns true.
     */
    fun areNotificationsEnabled(context: Context): Boolean {
        val notificationManagerCompat = NotificationManagerCompat.from(context)
        return  notificationManagerCompat.areNotificationsEnabled()
    }

    /**
     * Asks the package manager for the package. API 33 and later need the PackageInfoFlags
     * overload; older versions use the int-flags one. Any exception, including
     * NameNotFoundException for an unknown package, maps to false.
     */
    fun isPackageInstalled(_context: Context, packageName: String?): Boolean {
        return try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                _context.packageManager.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(0))
            } else {
                _context.packageManager.getPackageInfo(packageName, 0)
            }
            true
        } catch (_: Exception) {
            false
        }
    }
    /**
     * Trims, drops grouping commas and parses a whole number: " 12,900 " gives 12900, while null,
     * "", "12.5" or "12,900원" give 0.
     */
    fun parsePrice(raw: String?): Long {
        return raw
            ?.trim()
            ?.replace(",", "")
            ?.toLongOrNull() ?: 0L
    }


    /**
     * DecimalFormat groups digits in threes using the default locale's grouping symbol: 1234567
     * gives "1,234,567" in a comma locale, and -1500 gives "-1,500".
     */
    fun formatNumber(price: Int): String {
        val priceFormatter = DecimalFormat("#,###")
        return priceFormatter.format(price)
    }

    /**
     * Same grouping as formatNumber, with the won sign appended when useWon is true: 12900 gives
     * "12,900원", or "12,900" when useWon is false.
     */
    fun formatPrice(price: Long, useWon: Boolean = true): String {
        val priceFormatter = DecimalFormat("#,###")
        return if (useWon)  priceFormatter.format(price) + "원" else priceFormatter.format(price)
    }

    /**
     * Null, non-numeric or decimal input formats as "0": "45000" gives "45,000", but "4.5" gives
     * "0".
     */
    fun formatNumberString(price: String?): String {
        val priceFormatter = DecimalFormat("#,###")
        return priceFormatter.format(price?.toLongOrNull() ?: 0L)
    }

    /**
     * Matches only the exact lowercase "<br>". Variants such as "<br/>" or "<BR>" stay in place.
     * Null gives "".
     */
    fun removeBrTags(input: String?): String {
        return input?.replace("<br>", "") ?: ""
    }

    /**
     * Turns each exact "<br>" into a newline: "Big<br>Sale" gives "Big\nSale", and null gives "".
     */
    fun brToNewline(input: String?): String {
        return input?.replace("<br>", "\n") ?: ""
    }
    /**
     * Gives the same result as removeBrTags; bindHeaderTitle uses this one.
     */
    fun stripBrTags(input: String?): String {
        return input?.replace("<br>", "") ?: ""
    }

    /**
     * Logs one banner click in two places: a SELECT_CONTENT event to Firebase Analytics, then a
     * record for the app's own event log through sendLocalDbClickEvent. The second step runs even
     * if building or sending the first throws, because that failure is only reported to
     * Crashlytics. Indexes travel as strings.
     */
    @SuppressLint("CheckResult")
    fun sendBannerClickLog(
        firebaseAnalytics: FirebaseAnalytics?,
        title: String?,
        contentType: String?,
        contentSlotName: String?,
        contentSlotIndex: Int,
        clickIndex: Int,
        clickCategory: String?,
        planId: String?,
        planName: String?,
        clickLocation: String?,
        clickLabel: String?,
        activity: Context,
        viewModelStore: DataStoreViewModel?,
        viewModelStoreMain: MainViewModel?,
        ref: String,
        now: String
    ) {
        var contentTitle: String? = ""
        try {
            // Strips HTML-like tags and then every newline: "<b>Big</b>\nSale" gives "BigSale". A
            // null title leaves contentTitle null. If this step throws, contentTitle stays "" for
            // the local record.
            contentTitle = title?.replace("<(/)?([a-zA-Z]*)(\\s[a-zA-Z]*=[^>]*)?(\\s)*(/)?>".toRegex(), "")?.replace("\n".toRegex(), "")

            val contentValues = Bundle()

            contentValues.putString("content_title", contentTitle)
            contentValues.putString("content_type", contentType)
            contentValues.putString("content_slot_name", contentSlotName)
            contentValues.putString("content_slot_index", contentSlotIndex.toString())
            contentValues.putString("click_index", clickIndex.toString())
            contentValues.putString("click_category", clickCategory)
            contentValues.putString("event_plan_id", planId)
            contentValues.putString("event_plan_name", planName)
            contentValues.putString("click_location", clickLocation)
            contentValues.putString("click_label", clickLabel)
            // mnmSet is used only when it is non-empty; null and "" both send the fixed default
            // partner id, the same rule sendLocalDbClickEvent applies.
            contentValues.putString("partner_id", HalfApplication.getInstance().mnmSet?.let { mnmSet -> if  (mnmSet == "") "h_hybrid_m" else  mnmSet } ?: "h_hybrid_m")
            contentValues.putString("platform_type", "Mobile_Android")


            // A null firebaseAnalytics skips the Firebase event silently, yet the local record
            // below is still sent.
            firebaseAnalytics?.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, contentValues)
            logD("setGA4LocalDBBannerTagging: ${contentValues.bundleToJson()}")

        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().log("Utils setGA4LocalDBBannerTagging")
            FirebaseCrashlytics.getInstance().recordException(e)
        }


        // Banner clicks carry no item id, item name, brand or list type, so those local fields go
        // out null or empty.
        val eventName = FirebaseAnalytics.Event.SELECT_CONTENT
        val itemEventId = null
        val itemEventName = null
        val itemBrandName = ""
        val itemListType = ""

        this.sendLocalDbClickEvent(
            activity,
            eventName,
            contentTitle,
            contentType,
            contentSlotName,
            contentSlotIndex.toString(),
            clickLocation,
            clickLabel,
            clickIndex.toString(),
            "",
            planId,
            planName,
            itemEventId,
            itemEventName,
            itemBrandName,
            itemListType,
            viewModelStore, viewModelStoreMain , ref, now
        )
    }
    /**
     * Same as sendBannerClickLog without the click category: the Firebase bundle has no
     * click_category key, and the local record sends an empty one.
     */
    @SuppressLint("CheckResult")
    fun sendBannerLog(
        firebaseAnalytics: FirebaseAnalytics?,
        title: String?,
        contentType: String?,
        contentSlotName: String?,
        contentSlotIndex: Int,
        clickIndex: Int,
        planId: String?,
        planName: String?,
        clickLocation: String?,
        clickLabel: String?,
        activity: Context,
        viewModelStore: DataStoreViewModel?,
        viewModelStoreMain: MainViewModel?, ref: String, now: String
    ) {
        var contentTitle: String? = ""
        try {
            contentTitle = title?.replace("<(/)?([a-zA-Z]*)(\\s[a-zA-Z]*=[^>]*)?(\\s)*(/)?>".toRegex(), "")?.replace("\n".toRegex(), "")

            val contentValues = Bundle()
            contentValues.putString("content_title", contentTitle)
            contentValues.putString("content_type", contentType)
            contentValues.putString("content_slot_name", contentSlotName)
            contentValues.putString("content_slot_index", contentSlotIndex.toString())
            contentValues.putString("click_index", clickIndex.toString())
            contentValues.putString("event_plan_id", planId)
            contentValues.putString("event_plan_name", planName)
            contentValues.putString("click_location", clickLocation)
            contentValues.putString("click_label", clickLabel)
            contentValues.putString("partner_id", HalfApplication.getInstance().mnmSet?.let { mnmSet -> if  (mnmSet == "") "h_hybrid_m" else  mnmSet } ?: "h_hybrid_m")
            contentValues.putString("platform_type", "Mobile_Android")

            firebaseAnalytics?.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, contentValues)
            logD("setGA4LocalDBBannerTagging: ${contentValues.bundleToJson()}")

        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().log("Utils setGA4LocalDBBannerTagging")
            FirebaseCrashlytics.getInstance().recordException(e)
        }

        val eventName = FirebaseAnalytics.Event.SELECT_CONTENT
        val itemEventId = null
        val itemEventName = null
        val itemBrandName = ""
        val clickCategory = ""
        val itemListType = ""

        this.sendLocalDbClickEvent(
            activity,
            eventName,
            contentTitle,
            contentType,
            contentSlotName,
            contentSlotIndex.toString(),
            clickLocation,
            clickLabel,
            clickIndex.toString(),
            clickCategory,
            planId,
            planName,
            itemEventId,
            itemEventName,
            itemBrandName,
            itemListType,
            viewModelStore, viewModelStoreMain, ref, now
        )
    }

    /**
     * Brand-category clicks always report click index "1", carry the brand in event_brand_name and
     * have no plan or item fields. click_category goes into the Firebase bundle only when it is
     * non-blank, but the local record receives it as given, null or blank included.
     */
    @SuppressLint("CheckResult")
    fun sendBrandCategoryLog(
        firebaseAnalytics: FirebaseAnalytics?,
        title: String?,
        contentType: String?,
        contentSlotName: String?,
        contentSlotIndex: Int,
        clickCategory: String?,
        brandName: String?,
        clickLocation: String?,
        clickLabel: String?,
        activity: Context,
        viewModelStore: DataStoreViewModel?,
        viewModelStoreMain: MainViewModel?, ref: String, now: String
    ) {
        var contentTitle: String? = ""
        try {
            contentTitle = title?.replace("<(/)?([a-zA-Z]*)(\\s[a-zA-Z]*=[^>]*)?(\\s)*(/)?>".toRegex(), "")?.replace("\n".toRegex(), "")

            val contentValues = Bundle()
            contentValues.putString("content_title", contentTitle)
            contentValues.putString("content_type", contentType)
            contentValues.putString("content_slot_name", contentSlotName)
            contentValues.putString("content_slot_index", contentSlotIndex.toString())
            contentValues.putString("click_index", "1")
            if( clickCategory.isNullOrBlank() != true ) {
                contentValues.putString("click_category", clickCategory)
            }
            contentValues.putString("event_brand_name", brandName)
            contentValues.putString("click_location", clickLocation)
            contentValues.putString("click_label", clickLabel)
            contentValues.putString("partner_id", HalfApplication.getInstance().mnmSet?.let { mnmSet -> if  (mnmSet == "") "h_hybrid_m" else  mnmSet } ?: "h_hybrid_m")
            contentValues.putString("platform_type", "Mobile_Android")

            firebaseAnalytics?.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, contentValues)
            logD("setGA4LocalDBBrandCategoryTagging: ${contentValues.bundleToJson()}")

        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().log("Utils setGA4LocalDBBrandCategoryTagging")
            FirebaseCrashlytics.getInstance().recordException(e)
        }

        val eventName = FirebaseAnalytics.Event.SELECT_CONTENT
        val itemEventId = ""
        val itemEventName = ""

        this.sendLocalDbClickEvent(
            activity,
            eventName,
            contentTitle,
            contentType,
            contentSlotName,
            contentSlotIndex.toString(),
            clickLocation,
            clickLabel,
            "1",
            clickCategory,
            "",
            "",
            itemEventId,
            itemEventName,
            brandName,
            "",
            viewModelStore, viewModelStoreMain , ref, now
        )
    }

    /**
     * Product clicks within a category: the Firebase bundle gets the category plus event_item_id
     * and event_item_name. The local record sends null plan fields and an empty brand and list
     * type.
     */
    @SuppressLint("CheckResult")
    fun sendProductCategoryLog(
        firebaseAnalytics: FirebaseAnalytics?,
        title: String?,
        contentType: String?,
        contentSlotName: String?,
        contentSlotIndex: Int,
        clickIndex: Int,
        clickCategory: String?,
        itemEventId: String?,
        itemEventName: String?,
        clickLocation: String?,
        clickLabel: String?,
        activity: Context,
        viewModelStore: DataStoreViewModel?,
        viewModelStoreMain: MainViewModel?, ref: String, now: String
    ) {
        var contentTitle: String? = ""
        try {
            contentTitle = title?.replace("<(/)?([a-zA-Z]*)(\\s[a-zA-Z]*=[^>]*)?(\\s)*(/)?>".toRegex(), "")?.replace("\n".toRegex(), "")

            val contentValues = Bundle()
            contentValues.putString("content_title", contentTitle)
            contentValues.putString("content_type", contentType)
            contentValues.putString("content_slot_name", contentSlotName)
            contentValues.putString("content_slot_index", contentSlotIndex.toString())
            contentValues.putString("click_index", clickIndex.toString())
            contentValues.putString("click_category", clickCategory)
            contentValues.putString("event_item_id", itemEventId)
            contentValues.putString("event_item_name", itemEventName)
            contentValues.putString("click_location", clickLocation)
            contentValues.putString("click_label", clickLabel)
            contentValues.putString("partner_id", HalfApplication.getInstance().mnmSet?.let { mnmSet -> if  (mnmSet == "") "h_hybrid_m" else  mnmSet } ?: "h_hybrid_m")
            contentValues.putString("platform_type", "Mobile_Android")

            firebaseAnalytics?.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, contentValues)
            logD("setGA4LocalDBProductCategoryTagging: ${contentValues.bundleToJson()}")

        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().log("Utils setGA4LocalDBProductCategoryTagging")
            FirebaseCrashlytics.getInstance().recordException(e)
        }

        val eventName = FirebaseAnalytics.Event.SELECT_CONTENT
        val itemBrandName = ""
        val itemListType = ""

        this.sendLocalDbClickEvent(
            activity,
            eventName,
            contentTitle,
            contentType,
            contentSlotName,
            contentSlotIndex.toString(),
            clickLocation,
            clickLabel,
            clickIndex.toString(),
            clickCategory,
            null,
            null,
            itemEventId,
            itemEventName,
            itemBrandName,
            itemListType,
            viewModelStore, viewModelStoreMain ,  ref, now
        )
    }

    /**
     * Like sendProductCategoryLog without a category: the Firebase bundle has no click_category
     * key, and the local record sends "".
     */
    @SuppressLint("CheckResult")
    fun sendProductLog(
        firebaseAnalytics: FirebaseAnalytics?,
        title: String?,
        contentType: String?,
        contentSlotName: String?,
        contentSlotIndex: Int,
        clickIndex: Int,
        itemEventId: String?,
        itemEventName: String?,
        clickLocation: String?,
        clickLabel: String?,
        activity: Context,
        viewModelStore: DataStoreViewModel?,
        viewModelStoreMain: MainViewModel?, ref: String, now: String
    ) {
        var contentTitle: String? = ""
        try {
            contentTitle = title?.replace("<(/)?([a-zA-Z]*)(\\s[a-zA-Z]*=[^>]*)?(\\s)*(/)?>".toRegex(), "")?.replace("\n".toRegex(), "")

            val contentValues = Bundle()
            contentValues.putString("content_title", contentTitle)
            contentValues.putString("content_type", contentType)
            contentValues.putString("content_slot_name", contentSlotName)
            contentValues.putString("content_slot_index", contentSlotIndex.toString())
            contentValues.putString("click_index", clickIndex.toString())
            contentValues.putString("event_item_id", itemEventId)
            contentValues.putString("event_item_name", itemEventName)
            contentValues.putString("click_location", clickLocation)
            contentValues.putString("click_label", clickLabel)
            contentValues.putString("partner_id", HalfApplication.getInstance().mnmSet?.let { mnmSet -> if  (mnmSet == "") "h_hybrid_m" else  mnmSet } ?: "h_hybrid_m")
            contentValues.putString("platform_type", "Mobile_Android")

            firebaseAnalytics?.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, contentValues)
            logD("setGA4LocalDBProductTagging: ${contentValues.bundleToJson()}")

        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().log("Utils setGA4LocalDBProductTagging")
            FirebaseCrashlytics.getInstance().recordException(e)
        }

        val eventName = FirebaseAnalytics.Event.SELECT_CONTENT
        val itemBrandName = ""
        val itemListType = ""

        this.sendLocalDbClickEvent(
            activity,
            eventName,
            contentTitle,
            contentType,
            contentSlotName,
            contentSlotIndex.toString(),
            clickLocation,
            clickLabel,
            clickIndex.toString(),
            "",
            null,
            null,
            itemEventId,
            itemEventName,
            itemBrandName,
            itemListType,
            viewModelStore, viewModelStoreMain , ref, now
        )
    }

    /**
     * The one product log that carries a list type: item_list_type joins the Firebase bundle only
     * when non-empty, and reaches the local record either way.
     */
    @SuppressLint("CheckResult")
    fun sendRecommendProductLog(
        firebaseAnalytics: FirebaseAnalytics?,
        title: String?,
        contentType: String?,
        contentSlotName: String?,
        contentSlotIndex: Int,
        clickIndex: Int,
        itemEventId: String?,
        itemEventName: String?,
        clickLocation: String?,
        clickLabel: String?,
        itemListType: String,
        activity: Context,
        viewModelStore: DataStoreViewModel?,
        viewModelStoreMain: MainViewModel?, ref: String, now: String
    ) {
        var contentTitle: String? = ""
        try {
            contentTitle = title?.replace("<(/)?([a-zA-Z]*)(\\s[a-zA-Z]*=[^>]*)?(\\s)*(/)?>".toRegex(), "")?.replace("\n".toRegex(), "")

            val contentValues = Bundle()
            contentValues.putString("content_title", contentTitle)
            contentValues.putString("content_type", contentType)
            contentValues.putString("content_slot_name", contentSlotName)
            contentValues.putString("content_slot_index", contentSlotIndex.toString())
            contentValues.putString("click_index", clickIndex.toString())
            contentValues.putString("event_item_id", itemEventId)
            contentValues.putString("event_item_name", itemEventName)
            contentValues.putString("click_location", clickLocation)
            contentValues.putString("click_label", clickLabel)
            contentValues.putString("partner_id", HalfApplication.getInstance().mnmSet?.let { mnmSet -> if  (mnmSet == "") "h_hybrid_m" else  mnmSet } ?: "h_hybrid_m")
            contentValues.putString("platform_type", "Mobile_Android")
            if(itemListType!="") contentValues.putString("item_list_type", itemListType)

            firebaseAnalytics?.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, contentValues)
            logD("setGA4LocalDBRecommendProductTagging: ${contentValues.bundleToJson()}")

        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().log("Utils setGA4LocalDBRecommendProductTagging")
            FirebaseCrashlytics.getInstance().recordException(e)
        }

        val eventName = FirebaseAnalytics.Event.SELECT_CONTENT
        val itemBrandName = ""

        this.sendLocalDbClickEvent(
            activity,
            eventName,
            contentTitle,
            contentType,
            contentSlotName,
            contentSlotIndex.toString(),
            clickLocation,
            clickLabel,
            clickIndex.toString(),
            "",
            null,
            null,
            itemEventId,
            itemEventName,
            itemBrandName,
            itemListType,
            viewModelStore, viewModelStoreMain ,  ref, now
        )
    }
    /**
     * An impression rather than a click. The Firebase event is the custom "view_content" instead
     * of SELECT_CONTENT, and no content type is sent (the local record gets null). click_category
     * is added only when non-blank, and the local record uses the same event name.
     */
    fun sendViewContentLog(
        firebaseAnalytics: FirebaseAnalytics?,
        title: String?,
        contentSlotName: String?,
        contentSlotIndex: Int,
        clickIndex: Int,
        clickCategory: String?,
        clickLocation: String?,
        clickLabel: String?,
        activity: Context,
        viewModelStore: DataStoreViewModel?,
        viewModelStoreMain: MainViewModel?, ref: String, now: String
    ) {
        var contentTitle: String? = ""
        var contentType: String? = null
        try {
            contentTitle = title?.replace("<(/)?([a-zA-Z]*)(\\s[a-zA-Z]*=[^>]*)?(\\s)*(/)?>".toRegex(), "")?.replace("\n".toRegex(), "")

            val contentValues = Bundle()
            contentValues.putString("content_title", contentTitle)
            contentValues.putString("content_slot_name", contentSlotName)
            contentValues.putString("content_slot_index", contentSlotIndex.toString())
            contentValues.putString("click_index", clickIndex.toString())
            if( clickCategory.isNullOrBlank() != true ) {
                contentValues.putString("click_category", clickCategory)
            }
            contentValues.putString("click_location", clickLocation)
            contentValues.putString("click_label", clickLabel)
            contentValues.putString("partner_id", HalfApplication.getInstance().mnmSet?.let { mnmSet -> if  (mnmSet == "") "h_hybrid_m" else  mnmSet } ?: "h_hybrid_m")
            contentValues.putString("platform_type", "Mobile_Android")

            firebaseAnalytics?.logEvent("view_content", contentValues)
            logD("setGA4LocalDBViewContentTagging: ${contentValues.bundleToJson()}")

        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().log("Utils setGA4LocalDBViewContentTagging")
            FirebaseCrashlytics.getInstance().recordException(e)
        }

        val eventName = "view_content"
        val itemEventId = ""
        val itemEventName = ""
        val itemBrandName = ""
        val itemListType = ""

        this.sendLocalDbClickEvent(
            activity,
            eventName,
            contentTitle,
            contentType,
            contentSlotName,
            contentSlotIndex.toString(),
            clickLocation,
            clickLabel,
            clickIndex.toString(),
            clickCategory,
            "",
            "",
            itemEventId,
            itemEventName,
            itemBrandName,
            itemListType,
            viewModelStore, viewModelStoreMain, ref, now
        )
    }

    /**
     * Layout params for one item in a horizontal row, pinned to the parent's start, top and end.
     * Margins are given in dp and converted here. The first item gets originMarginStart on its
     * left; the last gets originMarginEnd on its left and originMarginStart on its right; every
     * other item gets only originMarginEnd on its left. With the defaults and three items that is
     * 20/0, 8/0 and 8/20 dp, left/right.
     */
    fun createItemLayoutParams(
        context: Context,
        width: Int,
        height: Int,
        totalItemCount: Int,
        index: Int,
        originMarginStart: Float = 20f,
        originMarginEnd: Float = 8f
        ): ConstraintLayout.LayoutParams {

        val marginStart = originMarginStart
        val marginEnd = originMarginEnd

        return ConstraintLayout.LayoutParams(width, height).apply {
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            // maxIdx is the last index, floored at 0 so an empty or one-item row never gives -1.
            // With one item, index 0 matches the first branch of the when, so a lone item gets
            // only the start margin.
            var maxIdx = totalItemCount - 1
            if(maxIdx <= 0) maxIdx = 0
            if(totalItemCount <= 0) maxIdx = 0

            when (index) {
                0 -> setMargins(dpToPx(context, marginStart), 0, 0, 0)
                maxIdx -> setMargins(dpToPx(context, marginEnd), 0, dpToPx(context, marginStart), 0)
                else -> setMargins(dpToPx(context, marginEnd), 0, 0, 0)
            }
        }
    }

    /**
     * Builds AdBrix user attributes holding only "hse_info": the SHA-256 hex of the stored email
     * exactly as stored, with no trimming or case folding. It is "" when nothing is stored or the
     * email is missing or empty. Malformed stored JSON is not caught here.
     */
    fun createAdBrixAttrModel(dataStoreViewModel: DataStoreViewModel): AdBrixRm.AttrModel {
        var userData = dataStoreViewModel.getUserData()

        val gson = Gson()
        val userDataFromJson = gson.fromJson<UserData>(userData, UserData::class.java)

        val hseInfo = userDataFromJson
            ?.email
            ?.takeIf { it.isNotEmpty() }
            ?.let { sha256Hex(it) } ?: ""


        return AdBrixRm.AttrModel().apply {
            setAttrs("hse_info", hseInfo)
        }
    }

    // An event map from EventMapBuilder, sent as a local DB click event.
    fun sendBrandViewEvent(event: Map<String, String>, activity: Context, viewModelStore: DataStoreViewModel?, viewModelStoreMain: MainViewModel?) {
        val instance = HalfApplication.getInstance()
        // Map keys that are absent become null fields. Click index, plan, item and list fields are
        // sent empty. ref and now come from the application's referrer code and name, not from the
        // caller.
        sendLocalDbClickEvent(activity, event["eventType"], event["description"], event["viewType"], event["corner"], event["functionCorner"], event["locationImage"], event["dispTitle"], "", event["styleType"], "", "", "", "", "", "", viewModelStore, viewModelStoreMain, instance.referrerCode, instance.referrerName)
    }

    /**
     * Builds the RequestData that the app's own event log expects and passes it to
     * MainViewModel.fetchLocalDBClickEvent on that view model's scope. Guests, and calls without a
     * DataStoreViewModel, send an all-empty UserInfo and an empty member number; members send
     * their stored profile. Nothing is sent when viewModelStoreMain is null. Any exception while
     * building the record is only reported to Crashlytics and never rethrown, so a logging failure
     * cannot break the click that triggered it.
     */
    fun sendLocalDbClickEvent(
        activity: Context,
        eventName: String?,
        contentTitle: String?,
        contentType: String?,
        contentSlotName: String?,
        contentSlotIndex: String?,
        clickLocation: String?,
        clickLabel: String?,
        clickIndex: String,
        clickCategory: String?,
        eventPlanId: String?,
        eventPlanName: String?,
        itemEventId: String?,
        itemEventName: String?,
        itemBrandName: String?,
        itemListType: String?,
        viewModelStore: DataStoreViewModel?,
        viewModelStoreMain: MainViewModel?,
        ref: String,
        now: String
    ) {

        try {
            //Application 불러오기
            val instance = HalfApplication.getInstance()
            var partnerId:String? = instance.mnmSet
            if(partnerId == null || partnerId=="") partnerId = "h_hybrid_m"

            var memberNo:String? = ""
            var userInfo: UserInfo
            userInfo = UserInfo("","","","","","","","","","","", "", "","","","","","","")

            if (viewModelStore != null) {
                // Only a stored record with loginYn 1 fills in the profile. A guest record leaves
                // everything empty, the member number included.
                if (this.isMember(viewModelStore) ) {

                    val userData = viewModelStore.getUserData()
                    val gson = Gson()
                    val userDataFromJson = gson.fromJson<UserData>(userData, UserData::class.java)

                    // toString on a null memNo produces the text "null", not an empty string.
                    memberNo = userDataFromJson.memNo.toString()

                    userInfo = UserInfo(
                        login_status = userDataFromJson.login_status,
                        user_id = userDataFromJson.userId,
                        sign_up_date = userDataFromJson.sign_up_date,
                        sign_method = userDataFromJson.sign_method,
                        days_from_sign_up = userDataFromJson.days_from_sign_up,
                        days_from_last_visit = userDataFromJson.days_from_last_visit,
                        total_purchases_count = userDataFromJson.total_purchases_count,
                        total_purchases_revenue = userDataFromJson.total_purchases_revenue,
                        marketing_consent_status = userDataFromJson.marketing_consent_status,
                        push_consent_status = userDataFromJson.push_consent_status,
                        sms_consent_status = userDataFromJson.sms_consent_status,
                        ems_consent_status = userDataFromJson.ems_consent_status,
                        night_consent_status = userDataFromJson.night_consent_status,
                        member_gender = userDataFromJson.gender,
                        member_age = userDataFromJson.userAge,
                        children_info_status = userDataFromJson.children_info_status,
                        children_count = userDataFromJson.children_registered_count,
                        favorite_brands = userDataFromJson.favorite_brands
                    )

                }
            }

            // service_type is the app_version string resource, not the package's versionName; the
            // versionName is sent separately as app_ver.
            val platformInfo = PlatformInfo(service_type = activity.getString(R.string.app_version), device_type = "Mobile_Android")

            val customEventInfo: EventInfo? = EventInfo(
                content_title = contentTitle,
                content_type = contentType,
                content_slot_name = contentSlotName,
                content_slot_index = contentSlotIndex,
                click_index = clickIndex,
                click_category = clickCategory,
                click_label = clickLabel,
                click_location = clickLocation,
                event_plan_id = eventPlanId,
                event_plan_name = eventPlanName,
                event_item_id = itemEventId,
                event_item_name = itemEventName,
                event_brand_name = itemBrandName,
                item_list_type = itemListType
            )

            val event = Event(
                event = eventName.orEmpty(),
                user_info = userInfo,
                platform_info = platformInfo,
                event_info = customEventInfo,
            )


            // ref and now are paths on the shop's site. A non-empty ref is prefixed with the
            // site's base URL and an empty one stays empty. now is always prefixed, so an empty
            // now yields the bare base URL. ref_history carries the same value as ref.
            var referrerUrl = if (ref.count()>0) "https://m.halfclub.com/"+ref else ref
            val referrerUrltmp = if (ref.count()>0) "https://m.halfclub.com/"+ref else ref
            val locationUrl = "https://m.halfclub.com/"+now

            // pcid and deviceid both take getAndroidId's result, which is "" unless
            // READ_PHONE_STATE is granted. The session id comes from SingletonData.
            val appVersion = getAppVersionName(activity)
            val localDbEventLog = RequestData(
                pcid = getAndroidId(activity),
                partnerid = partnerId,
                deviceid = getAndroidId(activity),
                sessionid = SingletonData.sessionId,
                mem_no = memberNo,
                ref = referrerUrl,
                ref_history = referrerUrltmp,
                now = locationUrl,
                event = event,
                app_ver = appVersion
            )
           // The send runs as a coroutine in the view model's scope, so it finishes after this
           // method returns and is cancelled if that view model is cleared first.
           viewModelStoreMain?.viewModelScope?.launch { viewModelStoreMain.fetchLocalDBClickEvent(localDbEventLog) }


        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().log("Utils setLocalDBClickEvent Exception")
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Opens an intent: URI of the kind web pages use to launch apps. Returns true when an activity
     * was started: the target itself or, when nothing matches, the store page for the package the
     * URI names. Returns false when the URI does not parse, when nothing matches and no package is
     * given, or when the store cannot be opened either.
     */
    fun openIntentUrl(context: Context, _url: String): Boolean {
        val intent: Intent = try {
            Intent.parseUri(_url, Intent.URI_INTENT_SCHEME)
        } catch (e: URISyntaxException) {
            return false // URI 파싱 실패
        }

        // Marking the intent BROWSABLE and clearing component and selector make it resolve only
        // through the intent filters of activities that accept browsable links, not through any
        // explicit target or selector written in the URI.
        intent.addCategory(Intent.CATEGORY_BROWSABLE)
        intent.component = null
        intent.selector = null

        return try {
            context.startActivity(intent)
            true
        } catch (e: ActivityNotFoundException) {
            // intent 매칭 실패 시 fallback 찾아와서 확인
            val fallbackUrl = intent.`package`

            // The fallback is the package name taken from the URI, not a URL; when one is present,
            // the store's details page for that package is opened.
            if (fallbackUrl.isNullOrBlank().not()) {
                try {
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$fallbackUrl")))
                    true // 만약 해당 앱으로 이동할 수 없다면, Google Play Store로 연결
                } catch (e2: ActivityNotFoundException) {
                    false
                }
            } else {
                false
            }
        }
    }

    /**
     * Page-view counterpart of sendLocalDbClickEvent: same user, platform, referrer and id
     * handling, but the event is always "custom_page_view" with no event info, and the record goes
     * to fetchLocalDBPageView. No Firebase event is logged here.
     */
    fun sendPageViewEvent(
        activity: FragmentActivity,
        viewModelStore: DataStoreViewModel?,
        viewModelStoreMain: MainViewModel?,
        ref: String,
        now: String
    ) {

        try {

            //Application 불러오기
            var instance = HalfApplication.getInstance()
            // Null and "" both fall back to the default partner id. let runs on the nullable
            // value, so the lambda handles the null case.
            val mnmSet = instance.mnmSet.let { mnmSet ->  if  (mnmSet == null || mnmSet == "")  "h_hybrid_m"  else  mnmSet }
            var memberNo:String? = ""

            var userInfo: UserInfo
            userInfo = UserInfo("","","","","","","","","","","", "", "","","","","","","")

            if (viewModelStore != null) {
                if (this.isMember(viewModelStore) ) {

                    val userData = viewModelStore.getUserData()
                    val gson = Gson()
                    val userDataFromJson = gson.fromJson<UserData>(userData, UserData::class.java)

                    memberNo = userDataFromJson.memNo.toString()

                    userInfo = UserInfo(
                        login_status = userDataFromJson.login_status,
                        user_id = userDataFromJson.userId,
                        sign_up_date = userDataFromJson.sign_up_date,
                        sign_method = userDataFromJson.sign_method,
                        days_from_sign_up = userDataFromJson.days_from_sign_up,
                        days_from_last_visit = userDataFromJson.days_from_last_visit,
                        total_purchases_count = userDataFromJson.total_purchases_count,
                        total_purchases_revenue = userDataFromJson.total_purchases_revenue,
                        marketing_consent_status = userDataFromJson.marketing_consent_status,
                        push_consent_status = userDataFromJson.push_consent_status,
                        sms_consent_status = userDataFromJson.sms_consent_status,
                        ems_consent_status = userDataFromJson.ems_consent_status,
                        night_consent_status = userDataFromJson.night_consent_status,
                        member_gender = userDataFromJson.gender,
                        member_age = userDataFromJson.userAge,
                        children_info_status = userDataFromJson.children_info_status,
                        children_count = userDataFromJson.children_registered_count,
                        favorite_brands = userDataFromJson.favorite_brands
                    )

                }
            }

            val serviceType = activity.getString(R.string.app_version)
            val platformInfo = PlatformInfo(service_type = serviceType, device_type = "Mobile_Android")

            val eventName = "custom_page_view"
            val customEventInfo: EventInfo? = null

            val event = Event(
                event = eventName.orEmpty(),
                user_info = userInfo,
                platform_info = platformInfo,
                event_info = customEventInfo,
            )


            var referrerUrl = if (ref.count()>0) "https://m.halfclub.com/"+ref else ref
            val referrerUrltmp = if (ref.count()>0) "https://m.halfclub.com/"+ref else ref
            val locationUrl = "https://m.halfclub.com/"+now

            val appVersion = getAppVersionName(activity)
            val localDbEventPageViewLog = RequestData(
                pcid = getAndroidId(activity),
                partnerid = mnmSet,
                deviceid = getAndroidId(activity),
                sessionid = SingletonData.sessionId,
                mem_no = memberNo,
                ref = referrerUrl,
                ref_history = referrerUrltmp,
                now = locationUrl,
                event = event,
                app_ver = appVersion
            )
            // As with click events, the record is sent only when viewModelStoreMain is non-null,
            // and the send runs on that view model's scope.
            viewModelStoreMain?.viewModelScope?.launch { viewModelStoreMain.fetchLocalDBPageView(localDbEventPageViewLog) }

        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().log("Utils setLocalDBPageView Exception")
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Converts using the display density and truncates: at density 2.625, 8dp gives 21 and 20dp
     * gives 52 (52.5 truncated).
     */
    fun dpToPx(context: Context, dp: Float): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp,
            context.resources.displayMetrics
        ).toInt()
    }

    /**
     * Only isSortChanged is reset before this method returns. Everything else runs later as a
     * coroutine on the main dispatcher, so a caller that checks login state right after the call
     * may still see the old values. The coroutine logs out of AdBrix, stores "" as the user data
     * (which hasUserData treats as none), empties the order and wish lists and clears
     * LocalLoginData.
     */
    fun setLogoutData(context: Context){

        SingletonData.isSortChanged = false

        CoroutineScope(Dispatchers.Main).launch {

            AdBrixRm.logout()
            HalfApplication.getInstance().getDataStore().putString("key_user_data", "")

            HalfApplication.getInstance().setOrderList(arrayListOf())
            HalfApplication.getInstance().setWishOrderList(arrayListOf())
            LocalLoginData.loginChecked = false
            LocalLoginData.loggedIn = false
            LocalLoginData.userData = null

            // Posted last, so EventBus subscribers to "logout" run after the stored data and flags
            // have been cleared.
            EventBus.getDefault().post(MessageEvent("logout", SelectFilter(), "main"))
        }
    }

    /**
     * Integer-dp version of dpToPx, with the same truncation.
     */
    fun dpToPxInt(context: Context, dp: Int): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp.toFloat(),
            context.resources.displayMetrics
        ).toInt()
    }

    /**
     * A selected brand tab gets white text on the selected shape; an unselected one gets gray text
     * on the unselected shape. Both branches set both properties, so a reused view never keeps the
     * previous state.
     */
    fun updateBrandTabStyle(context: Context, tabView: LayoutBrandRoundBinding, isSelected: Boolean) {
        if (isSelected) {
            tabView.tvBrandName.setTextColor(context.getColor(R.color.white))
            tabView.clBrand.setBackgroundResource(R.drawable.shape_tab_selected)
        } else {
            tabView.tvBrandName.setTextColor(context.getColor(R.color.color_gray_8B8F9B))
            tabView.clBrand.setBackgroundResource(R.drawable.shape_tab_unselected)
        }

        tabView.root
    }

    /**
     * Null or empty input gives 0, and no path returns a negative number. A digit string too large
     * for Int, such as "9999999999", skips the fast path below, and the Double conversion
     * saturates it to Int.MAX_VALUE.
     */
    fun parseIntSafe(value: String?): Int {
        if( value != null && value.length != 0 ) {

            // Plain digit strings that fit in an Int are parsed directly. Anything else must parse as a Double:
            // "12.7" gives 12, "1e3" gives 1000, "-3" gives 0, and "abc" or "" gives 0.
            if (value != null && value.all { it in '0'..'9' } && value.toIntOrNull() != null) {
                val intValue = value.toInt()
                return if (intValue >= 0) intValue else 0
            }

            try {
                value.toDouble() // 먼저 double로 변환 가능한 값인지 확인(음수 포함)
            } catch (e: NumberFormatException) {
                return 0 // number가 아니면 0 리턴
            }

            val intValue = value.toDouble().toInt()
            return if (intValue >= 0) intValue else 0
        }

        return 0
    }

    /**
     * Square tab style: when selected, the primary rounded background with color_white_F1F3F4
     * text; otherwise the gray rounded background with color_base_666 text. Font padding is turned
     * off in both states.
     */
    fun updateTabStyle(tabView: LayoutTabSquareBinding, isSelected: Boolean) {

        val tvTab = tabView.tvTab

        if (isSelected) {
            tvTab.setIncludeFontPadding(false)
            tvTab.setTextColor(ContextCompat.getColor(tvTab.context, R.color.color_white_F1F3F4))
            tvTab.setBackgroundResource(R.drawable.shape_roundrect_primary)
        } else {
            tvTab.setIncludeFontPadding(false)
            tvTab.setTextColor(ContextCompat.getColor(tvTab.context, R.color.color_base_666))
            tvTab.setBackgroundResource(R.drawable.shape_roundrect_gray)
        }

        tabView.root
    }
    /**
     * "03" and "S" select delete_cart_price_label2. Null and every other code select
     * delete_cart_price_label1. appendTildeIfNeeded keys on the same two codes.
     */
    fun getShippingTypeLabel(context: Context, shippingNo: String?): String {
        return when (shippingNo) {
            "03", "S" -> context.resources.getString(R.string.delete_cart_price_label2)
            else      -> context.resources.getString(R.string.delete_cart_price_label1)
        }
    }

    /**
     * Shows the system chooser, with no chooser title, for a plain-text ACTION_SEND. title goes in
     * as EXTRA_SUBJECT, which only some receiving apps read.
     */
    fun shareText(context: Context, text: String?, title:String?): Unit {
        //텍스트 공유하기1

        val intent = Intent(Intent.ACTION_SEND)
        intent.setType("text/plain")
        intent.putExtra(Intent.EXTRA_TEXT, text)
        intent.putExtra(Intent.EXTRA_SUBJECT, title)
        context.startActivity(Intent.createChooser(intent,null))

    }

    /**
     * For codes "03" or "S" the text is made to end with "~": "19,900" gives "19,900~", and
     * "19,900~" stays as it is. Other codes return s untouched. With a matching code s must be
     * non-empty, because substring(-1, 0) throws on "".
     */
    fun appendTildeIfNeeded(s: String, code: String?): String {
        if ("03" != code && "S" != code)
            return s;

        var ss = s.substring(s.length -1, s.length)

        if( ss != "~")
            return s + "~";
        else return  s
    }

    /**
     * Three outcomes. A null title hides the header and the title and leaves the padding alone. ""
     * hides only the title and applies the untitled padding. Any other text shows both, with
     * "<br>" removed, in the bold font at 19dp, and applies the titled padding.
     */
    fun bindHeaderTitle(context: Context, title: String?, headerLayout: LayoutHeaderTitleBinding) {

        if (title == null) {
            headerLayout.clHeader.visibility = View.GONE
            headerLayout.tvTitle.visibility = View.GONE
            return
        }

        val hasValidTitle= title.length > 0

        if (hasValidTitle ) {

            if(title.length == 0){
                headerLayout.clHeader.visibility = View.GONE
                headerLayout.tvTitle.visibility = View.GONE
            } else {
                headerLayout.clHeader.visibility = View.VISIBLE
                headerLayout.tvTitle.visibility = View.VISIBLE
                headerLayout.tvTitle.apply {
                    text = stripBrTags(title)
                    typeface = androidx.core.content.res.ResourcesCompat.getFont(context, R.font.pretendard_bold)
                    setTextSize(TypedValue.COMPLEX_UNIT_DIP, 19f)
                }
            }

            setHeaderPadding(context, headerLayout.clHeader,  true)
        } else {
            headerLayout.tvTitle.visibility = View.GONE
            setHeaderPadding(context, headerLayout.clHeader, false)
        }
    }

    /**
     * For "wordKr", five specific jamo are replaced by the ones paired with them in the when
     * below, and any other text is kept. For every other type, a single lowercase ASCII letter
     * becomes uppercase; longer strings and non-ASCII lowercase letters pass through unchanged.
     * firstText must be non-empty in that branch, because firstText[0] is read.
     */
    fun normalizeInitial(strType:String, firstText: String): String {
       var firstText = firstText

        if(strType=="wordKr"){
            when (firstText) {
                "\u3132" -> firstText = "\u3131"
                "\u3138" -> firstText = "\u3137"
                "\u3143" -> firstText = "\u3142"
                "\u3146" -> firstText = "\u3145"
                "\u3149" -> firstText = "\u3148"
            }
        }else{

            if (firstText[0].isLowerCase()) {
                firstText = when (firstText) {
                    "a" -> "A"
                    "b" -> "B"
                    "c" -> "C"
                    "d" -> "D"
                    "e" -> "E"
                    "f" -> "F"
                    "g" -> "G"
                    "h" -> "H"
                    "i" -> "I"
                    "j" -> "J"
                    "k" -> "K"
                    "l" -> "L"
                    "m" -> "M"
                    "n" -> "N"
                    "o" -> "O"
                    "p" -> "P"
                    "q" -> "Q"
                    "r" -> "R"
                    "s" -> "S"
                    "t" -> "T"
                    "u" -> "U"
                    "v" -> "V"
                    "w" -> "W"
                    "x" -> "X"
                    "y" -> "Y"
                    "z" -> "Z"
                    else -> firstText
                }
            }

        }

        return firstText

    }

    /**
     * Replaces all four paddings: margin_15 on both sides, 0 at the top, and at the bottom
     * margin_15 for a titled header or margin_12 otherwise. getDimension returns pixels, which are
     * truncated here.
     */
    fun setHeaderPadding(context: Context, viewHolder: View, isTitle: Boolean) {
        val verticalPadding  = if(isTitle) context.resources.getDimension(R.dimen.margin_15).toInt() else context.resources.getDimension(R.dimen.margin_12).toInt()
        val horizontalPadding = context.resources.getDimension(R.dimen.margin_15).toInt()

        viewHolder.setPadding(horizontalPadding, 0, horizontalPadding, verticalPadding)
    }

    /**
     * Calls onResult exactly once: true for a member, otherwise false. A false result is followed
     * by the register dialog when a non-member record is stored, or the login dialog when nothing
     * is stored. onResult runs before the dialog is shown. hasUserData is evaluated up to three
     * times and rewrites LocalLoginData on each call.
     */
    fun checkLoginThen(
        context: Context,
        dialog:CustomDialog,
        dataStoreViewModel: DataStoreViewModel,
        onResult: (Boolean) -> Unit) {
        when {
            hasUserData(dataStoreViewModel) && isMember(dataStoreViewModel) -> onResult(true)
            hasUserData(dataStoreViewModel) && !isMember(dataStoreViewModel) -> {
                onResult(false)
                showLoginRegisterDialog(context, dialog, "register")
            }
            !hasUserData(dataStoreViewModel) -> {
                onResult(false)
                showLoginRegisterDialog(context, dialog, "login")
            }
        }
    }

    /**
     * Full-width params pinned to the parent's start, top and end, with a top margin only:
     * originMarginStart dp for the first item and originMarginEnd dp for the rest. With the
     * defaults both are 20dp, so the index matters only when a caller passes different values.
     */
    fun createTopMarginLayoutParams(context: Context, height: Int, index: Int, originMarginStart: Float = 20f, originMarginEnd: Float = 20f): ConstraintLayout.LayoutParams {

        val marginStart = originMarginStart
        val marginEnd = originMarginEnd

        return ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            height
        ).apply {
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            setMargins(0, dpToPx(context, if (index == 0) marginStart else marginEnd), 0, 0)
        }
    }

    /**
     * Splits the list into consecutive chunks of step items, the last one shorter: five items with
     * step 2 give [0,1], [2,3] and [4]. An empty list gives no chunks. Chunks are subList views
     * backed by inputList, so changing the list's size afterwards invalidates them. step must be
     * positive; Kotlin's step throws IllegalArgumentException otherwise.
     */
    fun <T> partitionList(step: Int, inputList: List<T>): ArrayList<List<T>> {
        val partitions = ArrayList<List<T>>()
        val pSize = inputList.size
        for (start in 0..pSize - 1 step step) {
            val end = if (start + step > pSize) pSize else (start + step)
            val subInputList = inputList.subList(start, end)
            partitions.add(subInputList)
        }

        return partitions
    }

    /**
     * Returns without showing anything when isActivityGone reports the context as gone; past that
     * check, context is taken as non-null. The title is set only when non-null. The negative
     * button is set unless negativeTitle is exactly "".
     */
    fun showAlertDialog(
        context: Context?, title: String?, message: String?, positiveTitle: String?,
        positiveListener: DialogInterface.OnClickListener?,
        negativeTitle: String?,
        negativeListener: DialogInterface.OnClickListener?,
        cancelable: Boolean
    ) {
        if (isActivityGone(context)) return

        val alert = AlertDialog.Builder(
            context!!
        )

        if (title != null) {
            alert.setTitle(title)
        }
        alert.setMessage(message)

        alert.setPositiveButton(positiveTitle, positiveListener)

        if (negativeTitle != "") {
            alert.setNegativeButton(negativeTitle, negativeListener);
        }


        Log.d("Utils", "showAlert, cancelable: $cancelable")
        alert.setCancelable(cancelable)

        alert.show()
    }

    /**
     * Untyped twin of partitionList with the arguments swapped: same chunking, same subList views,
     * same positive-step rule.
     */
    fun partitionArrayList(inputList: ArrayList<*>, step: Int): ArrayList<List<*>> {
        val partitions = ArrayList<List<*>>()
        val pSize = inputList.size
        for (start in 0..pSize - 1 step step) {
            val end = if (start + step > pSize) pSize else (start + step)
            val subInputList = inputList.subList(start, end)
            partitions.add(subInputList)
        }

        return partitions
    }

    /**
     * "register" uses the register title and message and targets the member page; "login" uses the
     * login ones and the login page. Any other type leaves title, message and URL empty, and
     * startWebViewWithRecommend ignores an empty URL, so confirming does nothing. Both types share
     * the same two button labels.
     */
    fun showLoginRegisterDialog(context: Context, dialog: CustomDialog, type : String) {
        var url:String = ""
        var title:String = ""
        var message:String = ""
        if(type == "register"){
            title = context.resources.getString(R.string.register_dialog_title)
            message = context.resources.getString(R.string.register_dialog_message)
            url = "https://m.halfclub.com/member"
        }else if(type=="login"){
            title = context.resources.getString(R.string.login_dialog_title)
            message = context.resources.getString(R.string.login_dialog_message)
            url = "https://m.halfclub.com/login"
        }else{
            url = ""
        }
        val btn1 = context.resources.getString(R.string.register_dialog_btn1)
        val btn2 = context.resources.getString(R.string.register_dialog_btn2)
        // The lambda opens the chosen page in the web view as a recommend visit, with empty slot,
        // ref and ds values.
        dialog.showDialog(title, message, btn1, btn2, true, {
            Utils.startWebViewWithRecommend(context, url, "", "", "", "")
        }, null)
    }

    /**
     * Two versions of a tap bounce. On API 31 and 32 the view shrinks to 80% in 100ms, then
     * returns to full size over the default duration. On every other API level it snaps to 80% and
     * grows back over 500ms with a mild overshoot (tension 0.5), going slightly past full size
     * before settling.
     */
    fun animateBounce(view: View) {
        if( Build.VERSION.SDK_INT == Build.VERSION_CODES.S || Build.VERSION.SDK_INT == Build.VERSION_CODES.S_V2) {
            view.animate()
                .scaleX(0.8f)
                .scaleY(0.8f)
                .setDuration(100)
                .withEndAction {
                    view.animate().scaleX(1f).scaleY(1f).start()
                }
                .start()

        } else{
            view.scaleX = 0.8f
            view.scaleY = 0.8f
            view.animate()
                .scaleX(1f).scaleY(1f)
                .setDuration(500)
                .setInterpolator(OvershootInterpolator(0.5f))
                .start()
        }
    }

    /**
     * Opens WebActivity with the URL under the "WebActivity" extra, plus slot title, slot name and
     * ds code. Null, empty or very short URLs (4 characters or fewer) are ignored, as is any URL
     * containing the site's home page over http or https.
     */
    fun startWebView(context: Context, url: String?, slotTitle: String?, slotName: String?, dsCode: String?){

        if(url==null || url.length == 0 || url.length <= 4 || url.contains("https://m.halfclub.com/home") || url.contains("http://m.halfclub.com/home")) return
        Log.d(
            "Utils",
            "startWebView url: $url"
        )
        val intent = Intent(context, WebActivity::class.java).apply {
            putExtra("WebActivity", url)
            putExtra("KEY_SLOT_TITLE", slotTitle)
            putExtra("KEY_SLOT_NAME", slotName)
            putExtra("KEY_DS_CODE", dsCode)
        }
        context.startActivity(intent)
    }

    /**
     * Returns -1, 0 or 1 by comparing dot-separated parts as numbers from the left: "1.2.10"
     * against "1.2.9" gives 1. Trailing empty parts are dropped, so "1.2." equals "1.2", but a
     * trailing zero counts: "1.2" against "1.2.0" gives -1. If the first differing parts are not
     * both integers, as in "1.2a" against "1.2b", the part counts decide, here 0. An empty v1, the
     * text "null" or a null v2 gives 0.
     */
    fun compareVersions(v1: String, v2: String?): Int {
        if( v1=="null" || v1 == null || v1.length ==0 || v2 == null || v2=="null") return 0

        val splitVi = v1.split("\\.".toRegex()).toTypedArray()
        // The take keeps everything up to the last non-empty part, so only trailing empties are
        // dropped. An empty middle part, as in "1..2", stays and is compared as text.
        val vi0Array = splitVi.take(splitVi.indexOfLast { it.isNotEmpty() } + 1).toTypedArray()

        val splitVj = v2.split("\\.".toRegex()).toTypedArray()
        val vj0Array = splitVj.take(splitVj.indexOfLast { it.isNotEmpty() } + 1).toTypedArray()

        var i = 0
        // set index to first non-equal ordinal or length of shortest version string
        while (i < vi0Array.size && i < vj0Array.size && vi0Array[i] == vj0Array[i]) {
            i++
        }


        // compare first non-equal ordinal number
        if (i < vi0Array.size && i < vj0Array.size) {
            try {
                val diff =
                    vi0Array[i].toInt().compareTo(vj0Array[i].toInt())
                return Integer.signum(diff)
            } catch (_: NumberFormatException) {
                // one of the "numbers" ended with a character
            }
        }

        // the versions are equal up to the point where one of the version strings ends or the non-equal ordinal numbers end with characters
        return Integer.signum(vi0Array.size - vj0Array.size)
    }

    /**
     * Same URL filter and extras as startWebView, plus the ref key, an empty ref value and "Y" for
     * KEY_IS_RECOMMEND. The URL is logged before the filter runs, so ignored URLs are logged too.
     */
    fun startWebViewWithRecommend(context: Context, url: String?, slotTitle: String?, slotName: String?, refKey: String?, dsCode: String?) {

        logD("startWebView url: $url")

        if(url == null || url.length == 0 || url.length  <= 4 || url.contains("https://m.halfclub.com/home") || url.contains("http://m.halfclub.com/home") )return
        val intent = Intent(context, WebActivity::class.java).apply{
            putExtra("WebActivity", url)
            putExtra("KEY_SLOT_TITLE", slotTitle)
            putExtra("KEY_SLOT_NAME", slotName)

            putExtra("KEY_REF_KEY", refKey)
            putExtra("KEY_REF_VALUE", "")
            putExtra("KEY_IS_RECOMMEND", "Y")
            putExtra("KEY_DS_CODE", dsCode)
        }

        context.startActivity(intent)
    }

    /**
     * Returns "kr" when the first character is a Hangul syllable, "en" when it is an ASCII letter
     * and "number" when it is a digit. Anything else gives "": empty text, a leading space,
     * symbols, or bare jamo such as ㄱ. Only the first character matters: "a가" gives "en".
     */
    fun detectLanguage(text: String): String {
        val isKorean = text.isNotEmpty() && text[0] in '\uAC00'..'\uD7A3'
        return when {
            isKorean -> {
                val firstChar = text
                    .firstOrNull { it in '가'..'힣' }     // 한글만 사용
                when {
                    firstChar != null -> "kr"
                    else -> ""
                }
            }

            Utils.startsWithLetter(text) -> "en"
            Utils.startsWithDigit(text) -> "number"
            else -> ""
        }
    }
    /**
     * startWebView's filter and extras, plus a ref key and ref value supplied by the caller.
     */
    fun startWebViewWithRef(context: Context, url: String?, slotTitle: String?, slotName: String?, refKey: String?, refValue: String?, dsCode: String?) {
        if(url==null || url.length == 0 ||  url.length  <= 4 || url.contains("https://m.halfclub.com/home") || url.contains("http://m.halfclub.com/home")) return
        val intent = Intent(context, WebActivity::class.java).apply {

            putExtra("WebActivity", url)
            putExtra("KEY_SLOT_TITLE", slotTitle)
            putExtra("KEY_SLOT_NAME", slotName)

            putExtra("KEY_REF_KEY", refKey)
            putExtra("KEY_REF_VALUE", refValue)
            putExtra("KEY_DS_CODE", dsCode)
        }
        context.startActivity(intent)
    }

    /**
     * Deletes depth-first and returns whether the given path itself was deleted. The first child
     * that fails stops the walk, leaving the remaining children and the directory in place. A null
     * file gives false. If list() returns null, the children are skipped and only the directory's
     * own delete is tried, which fails when it is not empty.
     */
    fun deleteRecursively(file: File?): Boolean {

        if (file != null && file.isDirectory) {
            file.list()?.forEach { child ->
                val success = deleteRecursively(File(file, child))
                if (!success) return false
            }
        }
        return file != null && file.delete()

    }

    /**
     * Form-encodes as UTF-8: spaces become "+", so "a b&c" gives "a+b%26c". decodeUrl reverses
     * this.
     */
    fun urlEncode(url: String): String {
        return URLEncoder.encode(url, StandardCharsets.UTF_8?.toString())
    }

    /**
     * Reads this package's versionName, using the flags overload on API 33 and later. A null
     * versionName gives "".
     */
    fun getAppVersionName(context: Context): String {

        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val packageInfo: PackageInfo = context.packageManager
                .getPackageInfo(context.packageName, PackageManager.PackageInfoFlags.of(0))
            packageInfo.versionName ?: ""
        } else {
            val packageInfo: PackageInfo = context.packageManager
                .getPackageInfo(context.packageName, 0)
            packageInfo.versionName ?: ""
        }
    }

    /**
     * Empty input gives "#ffffff". A "#" anywhere keeps the input as it is: "ff0000" gives
     * "#ff0000", but "ff#00" stays unchanged.
     */
    fun ensureHashPrefix(color: String): String {
        return if (color.length <= 0) {
            "#ffffff"
        } else {
            if (color.contains("#")) {
                color
            } else {
                "#$color"
            }
        }
    }

    /**
     * Whole days from today's local midnight to signUpDate, truncated toward zero: a past date
     * gives a negative count or "0", and a future one a positive count. Yesterday at noon is 12
     * hours before midnight and gives "0"; two days earlier at noon is 36 hours before and gives
     * "-1".
     */
    fun getDaysFromToday(signUpDate: Date): String {
        val diffInMillis = signUpDate.time - Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.time.time

        return (diffInMillis / (1000 * 60 * 60 * 24)).toString()
    }

    /**
     * Parses a timestamp with milliseconds and a numeric zone offset such as +0900, and prints it
     * as yyyy.MM.dd in the device's default time zone. Input that does not parse gives "".
     */
    fun formatDate(dateStr: String): String {
        return try {

            val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
            val outputFormat = SimpleDateFormat("yyyy.MM.dd")

            val date = inputFormat.parse(dateStr) as Date
            outputFormat.format(date)

        } catch (e: ParseException) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Returns Settings.Secure.ANDROID_ID only when READ_PHONE_STATE is granted. Without that
     * permission, or on any exception, the result is "". Both pcid and deviceid in the event
     * records come from here.
     */
    fun getAndroidId(context: Context): String {
        var androidId:String = ""

        try {

            val permissionCheck = androidx.core.content.ContextCompat.checkSelfPermission(
                context,
                android.Manifest.permission.READ_PHONE_STATE,
            )

            if(permissionCheck != android.content.pm.PackageManager.PERMISSION_GRANTED)return ""

            androidId = android.provider.Settings.Secure.getString(
                context.contentResolver,
                android.provider.Settings.Secure.ANDROID_ID,
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return androidId
    }

    /**
     * Current display width in pixels, which follows the screen's orientation.
     */
    fun getScreenWidth(context: Context): Int {
        return context.resources.displayMetrics.widthPixels
    }


    /**
     * For text starting with a Hangul syllable, returns that syllable's initial consonant, found
     * with Unicode syllable arithmetic. For text starting with an ASCII letter or a digit, returns
     * that first character unchanged, with no case change. Anything else gives "".
     */
    fun getInitialConsonant(text: String): String {
        return when {
            text.isNotEmpty() && text[0] in '\uAC00'..'\uD7A3' -> {
                // The branch condition already tests text[0], so this finds text[0] itself.
                val firstChar = text.firstOrNull { it.code in 0xAC00..0xD7A3 }

                val code = firstChar?.code ?: return ""

                val base = code - 0xAC00
                // Syllables from U+AC00 are laid out as 19 initials × 21 vowels × 28 finals, so
                // dividing the offset by 588 gives the initial's index. '나' is U+B098, offset
                // 1176, index 2, which is ㄴ. Across the whole range the index stays within 0..18.
                val index = base / (21 * 28)

                val chosung = listOf(
                    'ㄱ','ㄲ','ㄴ','ㄷ','ㄸ','ㄹ','ㅁ','ㅂ','ㅃ','ㅅ',
                    'ㅆ','ㅇ','ㅈ','ㅉ','ㅊ','ㅋ','ㅌ','ㅍ','ㅎ'
                )
                chosung[index].toString()

            }

            Utils.startsWithLetter(text) || Utils.startsWithDigit(text)  -> {
                text.firstOrNull()?.toString().orEmpty()
            }

            else -> ""
        }
    }
    /**
     * Maps a fixed set of page codes to slot names. Null or any other code gives "gnb_dynamic".
     * getPageCode is an alias for this method.
     */
    fun getGnbSlotName(s: String?): String {

        return when(s) {
            "29842"  -> "gnb_event"
            "29872"  -> "best"
            "29924"  -> "gnb_onlyhalf"
            "29934"  -> "gnb_outlet"
            "29944"  -> "home"
            else   -> "gnb_dynamic"
        }
    }

    /**
     * Lowercase hex SHA-256 of the UTF-8 bytes, always 64 characters. Masking with 0xFF turns
     * signed bytes into 0..255, so -1 prints as "ff", and padStart keeps a byte of 5 as "05"
     * rather than "5".
     */
    fun sha256Hex(s: String): String {
        val bytes = s.toByteArray(Charsets.UTF_8)
        val digest = MessageDigest.getInstance("SHA-256").digest(bytes)
        return digest.joinToString("") { (it.toInt() and 0xFF).toString(16).padStart(2, '0') }
    }

    /**
     * Width in pixels of at most the first six UTF-16 characters at 12dp, in the given typeface or
     * the default one, rounded to the nearest pixel. "abcdefgh" is measured as "abcdef", and null
     * or "" gives 0.
     */
    fun measureTextWidth(context: Context, text: String?, typeface: Typeface?): Int {
        if( text == null || text.length == 0) return 0

        var tmpText = text
        if (tmpText.length>6) tmpText = tmpText.substring(0,6)

        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            textSize = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 12f, context.resources.displayMetrics
            )
            typeface?.let { this.typeface = it }
        }
        return paint.measureText(tmpText).roundToInt()
    }

    // Login checks under the names their callers use: a member is logged in.
    @JvmStatic
    fun isLoggedIn(dataStoreViewModel: DataStoreViewModel) = isMember(dataStoreViewModel)
    fun isLogin(dataStoreViewModel: DataStoreViewModel) = isMember(dataStoreViewModel)
    fun isMemberLogin(dataStoreViewModel: DataStoreViewModel) = isMember(dataStoreViewModel)

    // Texts of the server's corners, whose "<br>" breaks lines.
    fun formatText(input: String?) = brToNewline(input)
    fun formatDisplayText(input: String?) = brToNewline(input)
    fun formatPlanText(input: String?) = brToNewline(input)
    fun formatBrandText(input: String?) = brToNewline(input)
    fun toDisplayText(input: String?) = brToNewline(input)

    /**
     * Returns null on a malformed escape, just as decodeUrl does.
     */
    fun urlDecode(content: String) = decodeUrl(content)
    fun toColorCode(color: String) = ensureHashPrefix(color)
    fun animateView(view: View) = animateBounce(view)
    fun parseIntOrZero(value: String?) = parseIntSafe(value)
    /**
     * Same cleanup as parsePrice, but keeps decimals: " 1,234.5 " gives 1234.5; null or
     * non-numeric input gives 0.0.
     */
    fun parseDouble(value: String?): Double = value?.trim()?.replace(",", "")?.toDoubleOrNull() ?: 0.0
    fun formatCount(count: Int) = formatNumber(count)
    fun priceString(price: Long, isWon: Boolean) = formatPrice(price, isWon)
    fun checkDiscountRate(dscRt: String?) = Util.checkDiscountRate(dscRt)
    fun convertDpToPixel(context: Context, dp: Int) = dpToPxInt(context, dp)
    fun deleteDir(dir: File?) = deleteRecursively(dir)
    fun isAlarmExpired(date: String) = Util.isAlarmExpired(date)
    fun getRefKey(dynamicPageCode: String?) = Util.getRefKey(dynamicPageCode)
    fun getPageCode(dynamicPageCode: String?) = getGnbSlotName(dynamicPageCode)
    fun shareLink(context: Context, link: String?, bodyText: String?) = Util.setSystemShare(context, link, bodyText)

    // The product type's label (e.g. the deal price label for "03").
    fun setShippingTypeLabel(context: Context, prdType: String?) = getShippingTypeLabel(context, prdType)
    fun getPrdTypeText(context: Context, prdType: String?) = getShippingTypeLabel(context, prdType)
    /**
     * Uses the application instance as the Context, so the caller needs no context of its own.
     */
    fun getShippingType(prdType: String?) = getShippingTypeLabel(HalfApplication.getInstance(), prdType)
    fun setFixedPercent(context: Context, prdType: String, view: TextView, product: BestProductDTO) =
        prdType.setPrdType(context, view, product)
    // The like icon is on when the product is in the member's wish list.
    fun setLike(product: BestProductDTO, wishOrderList: List<String>, view: ImageView) {
        // Product numbers are compared as text, so the wish list must hold them in the form that
        // prdNo's toString produces.
        view.isSelected = wishOrderList.contains(product.prdNo.toString())
    }

    // Item layout params under the names their callers use.
    fun getItemLayoutParams(context: Context, height: Int, index: Int, originMarginStart: Float, originMarginEnd: Float) =
        createTopMarginLayoutParams(context, height, index, originMarginStart, originMarginEnd)
    fun createMarginLayoutParams(context: Context, height: Int, index: Int, originMarginStart: Float, originMarginEnd: Float) =
        createTopMarginLayoutParams(context, height, index, originMarginStart, originMarginEnd)

    /**
     * Opens what a link names: "search" the search screen, "cart" the cart page, an intent: URI its app,
     * a web link the web view (which ignores the home page), a path on the shop's site its page there, a link in
     * the app's own scheme the page in its "url" parameter, any other scheme the app that handles it.
     */
    fun moveToLink(context: Context, link: String?, slotTitle: String?, slotName: String?, dsCode: String?) {
        // Null or blank links do nothing. This also ends the recursion below when convertLink
        // returns a blank link.
        if (link.isNullOrBlank()) return
        when {
            link == "search" -> context.startActivity(Intent(context, SearchActivity::class.java))
            link == "cart" -> startWebView(context, CART_URL, slotTitle, slotName, dsCode)
            // openIntentUrl's true or false result is dropped, so an intent link that cannot be
            // opened simply does nothing.
            link.startsWith("intent:") -> openIntentUrl(context, link)
            link.startsWith("http://") || link.startsWith("https://") ->
                startWebView(context, link, slotTitle, slotName, dsCode)
            // A root-relative path is appended straight to SITE_URL.
            link.startsWith("/") -> startWebView(context, SITE_URL + link, slotTitle, slotName, dsCode)
            else -> {
                // When convertLink changes the link, the result goes through this method again.
                // When it returns the link unchanged, the link goes to any app that handles its
                // scheme; if none does, the exception is only printed.
                val page = HalfApplication.getInstance().convertLink(link)
                if (page != link) {
                    moveToLink(context, page, slotTitle, slotName, dsCode)
                } else {
                    try {
                        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
                    } catch (e: ActivityNotFoundException) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    fun openLink(context: Context, link: String?, slotTitle: String?, slotName: String?, dsCode: String?) =
        moveToLink(context, link, slotTitle, slotName, dsCode)

    /**
     * openWebView and openInAppWebView both go straight to startWebView and its URL filter.
     */
    fun openWebView(context: Context, url: String?, slotTitle: String?, slotName: String?, dsCode: String?) =
        startWebView(context, url, slotTitle, slotName, dsCode)

    fun openInAppWebView(context: Context, url: String?, slotTitle: String?, slotName: String?, dsCode: String?) =
        startWebView(context, url, slotTitle, slotName, dsCode)

    // A push of the notice inbox: the page its link names.
    fun startNoticeIntent(idx: String?, pushType: String?, urlCode: String?, urlLink: String?, context: Context) =
        moveToLink(context, HalfApplication.getInstance().convertLink(urlLink), "", "", HalfApplication.getInstance().currentMenu)

    /**
     * True only for exactly "latest"; null or a different case gives false.
     */
    fun isLatestViewType(dialogType: String?) = dialogType == "latest"

    // The product's page.
    fun handleProductClick(context: Context, product: ProductSummary, mainViewModel: MainViewModel?, dataStoreViewModel: DataStoreViewModel?) =
        startWebView(context, product.prdDtlUrl, "", "", HalfApplication.getInstance().currentDsCode)

    // Members' data is fetched again when the main screen opens.
    fun needsDataRefresh(dataStoreViewModel: DataStoreViewModel) = isMember(dataStoreViewModel)

    /**
     * The callback runs once, when the token task completes, on the main thread by default for
     * Tasks listeners. It receives null on failure, so callers must handle a missing token.
     */
    fun getFirebaseToken(onToken: (String?) -> Unit) {
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            onToken(if (task.isSuccessful) task.result else null)
        }
    }

    /**
     * A short-duration snackbar anchored to view.
     */
    fun showSnackbar(view: View, message: String, activity: Activity, dataStoreViewModel: DataStoreViewModel?) =
        Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show()

    /**
     * Logs "click_navigation" to this context's Firebase instance with the label, the partner id
     * (the default when mnmSet is null or empty) and the platform type. No local record is sent.
     */
    fun logFirebaseAnalyticsEvent(context: Context, label: String) {
        FirebaseAnalytics.getInstance(context).logEvent("click_navigation", Bundle().apply {
            putString("click_label", label)
            putString("partner_id", HalfApplication.getInstance().mnmSet?.takeIf { it != "" } ?: "h_hybrid_m")
            putString("platform_type", "Mobile_Android")
        })
    }

    /**
     * SELECT_CONTENT with screen and sub-tab fields. click_index is 1-based: itemPosition 0 is
     * sent as "1". Unlike the send*Log methods, nothing goes to the local event log, and a null
     * firebaseAnalytics skips the call.
     */
    fun sendSelectContentLog(
        firebaseAnalytics: FirebaseAnalytics?, screenName: String?, subTab: String?, title: String?,
        cornerName: String?, cornerDesc: String?, itemPosition: Int, itemName: String?
    ) {
        firebaseAnalytics?.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, Bundle().apply {
            putString("screen_name", screenName)
            putString("sub_tab", subTab)
            putString("content_title", title)
            putString("content_slot_name", cornerName)
            putString("click_location", cornerDesc)
            putString("click_index", (itemPosition + 1).toString())
            putString("click_label", itemName)
            putString("partner_id", HalfApplication.getInstance().mnmSet?.takeIf { it != "" } ?: "h_hybrid_m")
            putString("platform_type", "Mobile_Android")
        })
    }

    /**
     * Base for root-relative links in moveToLink. CART_URL is built from it at compile time.
     */
    private const val SITE_URL = "https://m.shop.example"
    private const val CART_URL = "$SITE_URL/cart"
}
