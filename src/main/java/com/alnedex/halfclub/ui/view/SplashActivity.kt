/*
 * Runs the launch screen: it shows a cached splash image, reads links from the launching intent,
 * moves legacy SharedPreferences into DataStoreViewModel on the first run, and starts a Remote
 * Config fetch. Main data is requested through MainViewModel, either with a member or guest number
 * or without one. The result arrives through the observers registered in onCreate. saveMainData
 * turns the app and side-menu templates into JSON extras, and values over 200 characters go to
 * prefs behind a "pref:" marker. MainActivity starts no sooner than one second after onCreate, and
 * the splash then finishes. setupAppState covers auto-login, analytics user properties, a root
 * check and the connectivity gate before loading.
 */
package com.alnedex.halfclub.ui.view

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.edit
import androidx.lifecycle.Observer
import com.braze.Braze
import com.braze.support.ifNonEmpty
import com.bumptech.glide.Glide
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.alnedex.halfclub.HalfApplication
import com.alnedex.halfclub.R
import com.alnedex.halfclub.data.model.CategoryBannerItem
import com.alnedex.halfclub.data.model.DataHalf
import com.alnedex.halfclub.data.model.GnbList
import com.alnedex.halfclub.data.model.ImageBannerItem
import com.alnedex.halfclub.data.model.LnbMetaCategory
import com.alnedex.halfclub.data.model.LnbMetaCategoryData
import com.alnedex.halfclub.data.model.MetaCategory
import com.alnedex.halfclub.data.model.MetaItem
import com.alnedex.halfclub.data.model.PopupItem
import com.alnedex.halfclub.data.model.StatusModel
import com.alnedex.halfclub.data.model.UserData
import com.alnedex.halfclub.databinding.ActivitySplashBinding
import com.alnedex.halfclub.ui.view.dialog.PermissionDialogFragment
import com.alnedex.halfclub.ui.view.setting.SettingDialogClickListener
import com.alnedex.halfclub.util.LocalLoginData
import com.alnedex.halfclub.util.Utils
import com.alnedex.halfclub.util.basePref
import com.alnedex.halfclub.util.clearBundlePrefs
import com.alnedex.halfclub.util.deleteSplashFiles
import com.alnedex.halfclub.util.putBundleString
import com.alnedex.halfclub.viewmodel.DataStoreViewModel
import com.alnedex.halfclub.viewmodel.MainViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.lang.ref.WeakReference
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Hilt entry point for the splash screen. It implements PermissionDialogListener, so confirming
 * the permission dialog lands in onPermissionConfirmed.
 */
@AndroidEntryPoint
class SplashActivity :
    Hilt_SplashActivity<ActivitySplashBinding>(ActivitySplashBinding::inflate),
    PermissionDialogFragment.PermissionDialogListener {

    companion object {
        /**
         * Initial value of state. The type-1 SplashTaskListener fetches main data only while state
         * still equals this 0.
         */
        const val DEFAULT_STATE = 0

        /**
         * Builds a 16-character id with each character drawn from 62 letters and digits through
         * kotlin.random.Random, which is not a cryptographic generator. That gives 62^16 possible
         * ids, so repeats are possible but unlikely. setupAppState stores a fresh one as
         * referrerSource on every run.
         */
        fun generateRandomId(): String {
            val chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"
            return (1..16)
                .map { chars[Random.nextInt(0, chars.length)] }
                .joinToString("")
        }
    }

    /**
     * Read by SplashTaskListener as a gate for fetchMainData. No method shown here changes it from
     * 0.
     */
    @JvmField var state = DEFAULT_STATE
    /**
     * Null until onCreate assigns it. setupAppState uses safe calls, so analytics properties are
     * skipped silently while it is null.
     */
    private var firebaseAnalytics: FirebaseAnalytics? = null
    var mainData: DataHalf? = null
    /**
     * Set to true by SplashRetryTask mode 5 before the second connectivity check. From then on, an
     * offline result shows the error dialog instead of scheduling another retry. Nothing resets
     * it, so pressing the dialog's retry button while still offline brings the dialog straight
     * back.
     */
    @JvmField var retried: Boolean = false
    /**
     * Wall-clock time taken in onCreate. saveMainData subtracts it to hold the splash for at least
     * minSplashDuration.
     */
    private var startTime = 0L
    private val mainViewModel: MainViewModel by viewModels()
    /**
     * Public so the nested listener classes can reach it through their weak activity reference.
     */
    val dataStoreViewModel: DataStoreViewModel by viewModels()
    /**
     * The property's JVM getter is already named getDataStoreViewModel. JvmName renames this
     * function to dataStoreViewModelOf so the two signatures do not clash.
     */
    @JvmName("dataStoreViewModelOf") fun getDataStoreViewModel() = dataStoreViewModel
    /**
     * Set in onCreate from the DATA_LINK extra after checkPush, and always put into the
     * MainActivity extras, possibly empty.
     */
    private var webLink = ""
    /**
     * Result of checkHalfSchema in onCreate. saveMainData forwards it only when no kakao link was
     * found.
     */
    private var deepLink: String? = ""
    /**
     * Query of a kakaolink URI minus its first four characters, or "" when the launching URI is
     * not a kakaolink.
     */
    private var kakaoLink = ""
    /**
     * Minimum splash time in milliseconds, measured from startTime to the moment MainActivity is
     * started.
     */
    private val minSplashDuration = 1000L

    /**
     * Holds the config and the activity through weak references, so a slow fetch does not keep a
     * finished splash screen alive. If either has been collected the callback does nothing, and a
     * failed task only skips the adult flag.
     */
    private class SplashTaskListener(
        firebaseRemoteConfig: FirebaseRemoteConfig,
        activity: SplashActivity,
        private val taskType: Int // 0: RemoteConfigInfo, 1: TakeMainData
    ) : OnCompleteListener<Boolean> {
        private val firebaseRemoteConfigRef = WeakReference(firebaseRemoteConfig)
        private val activityRef = WeakReference(activity)

        /**
         * A failed task stops here only for type 0. Type 1 goes on whether or not the fetch
         * succeeded, so main data can still be requested after a failed config fetch.
         */
        override fun onComplete(task: Task<Boolean>) {
            val activity = activityRef.get() ?: return
            val firebaseRemoteConfig = firebaseRemoteConfigRef.get() ?: return
            if (!task.isSuccessful && taskType != 1) {
                return
            }
            if (taskType == 0) {
                try {
                    // Starts from the remote default and is overridden whenever user data is
                    // stored. A logged-in user (loginYn 1) gets "Y" unless userAge is "0", and a
                    // stored user who is not logged in gets "N". For example, loginYn 1 and
                    // userAge "25" gives "Y", so key_adult_yn is written as true.
                    var adultYN = firebaseRemoteConfig.getString("c_default_adult_yn").uppercase()
                    if (Utils.hasUserData(activity.dataStoreViewModel)) {
                        val loginYn = Utils.getUserData(activity.dataStoreViewModel).loginYn
                        if (loginYn != null && loginYn == 1) {
                            val userAge = Utils.getUserData(activity.dataStoreViewModel).userAge
                            if (userAge == "0") {
                                adultYN = "N"
                            } else {
                                adultYN = "Y"
                            }
                        } else {
                            adultYN = "N"
                        }
                    }
                    // Only the exact string "Y" becomes true. Any other remote value, such as
                    // "YES" after uppercasing, is stored as false.
                    activity.dataStoreViewModel.setBoolean("key_adult_yn", adultYN == "Y")
                } catch (e: Exception) {
                    androidx.recyclerview.widget.AppHelpers.reportException(e, "checkRemoteConfigInfo error", e)
                }
            } else if (taskType == 1 && activity.state == 0) {
                try {
                    activity.fetchMainData()
                } catch (e: Exception) {
                    androidx.recyclerview.widget.AppHelpers.reportException(e, "fetchMainData error", e)
                }
            }
        }
    }

    /**
     * Handles permission results. Type 0 expects the Boolean from a single-permission request, and
     * type 1 expects the Map from a multiple-permission request.
     */
    private class SplashResultCallback<O>(
        activity: SplashActivity,
        private val type: Int // 0: POST_NOTIFICATIONS, 1: CAMERA PERMISSION
    ) : ActivityResultCallback<O> {
        private val activityRef = WeakReference(activity)

        override fun onActivityResult(result: O) {
            val activity = activityRef.get() ?: return
            val dataStoreViewModel = activity.dataStoreViewModel
            // The explanatory dialog is built on every result, though only the denied branch of
            // type 0 shows it.
            val permissionDialog =
                PermissionDialogFragment.newInstance(
                    activity.getString(R.string.permission_title),
                    activity.getString(R.string.permission_msg_splash)
                )

            when (type) {
                0 -> {
                    // Marks the prompt as shown whether notification permission was granted or
                    // denied.
                    dataStoreViewModel.setBoolean("key_permission_show_yn", true)
                    // A safe cast, so a null or non-Boolean result counts as denied and shows the
                    // dialog.
                    if (result as? Boolean == true) {
                        activity.multiplePermissionLauncher.launch(
                            arrayOf(
                                Manifest.permission.CAMERA,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE
                            )
                        )
                    } else {
                        permissionDialog.show(activity.supportFragmentManager, "PermissionDialog")
                    }
                }

                1 -> {
                    // On API levels below 33 a type-1 result is ignored, so nothing is stored.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        // Granting any one of the requested permissions is enough to record
                        // permission as given.
                        if (result is Map<*, *> && result.values.any { it == true }) { // 권한 허용
                            dataStoreViewModel.setBoolean("key_permission", true)
                            dataStoreViewModel.setBoolean("key_permission_show_yn", true)
                            // 권한 허용 상태에서 푸쉬토큰 획득
                            Utils.getFirebaseToken { token ->
                                if (token != null) {
                                    dataStoreViewModel.setString("key_push_token", token)
                                    dataStoreViewModel.setBoolean("key_push_close", true)
                                    dataStoreViewModel.setBoolean("key_event_push", true)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Devices below API 33 have no runtime notification permission, so they go straight to camera
     * and storage. From API 33 the notification request comes first.
     */
    override fun onPermissionConfirmed() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            multiplePermissionLauncher.launch(arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE))
        } else {
            permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }

    /**
     * Clears the adult flag, then loads data with whatever identity is stored. Any loginYn other
     * than 0, including null, is treated as a member and reads memNo, while 0 reads guestNo.
     */
    fun checkLoginAndFetchData() {
        var memNo: String? = ""
        var guestNo: String? = ""
        // Reset to false before any load. The type-0 SplashTaskListener may later rewrite it from
        // Remote Config and the login state.
        dataStoreViewModel.setBoolean("key_adult_yn", false)
        if(Utils.hasUserData(dataStoreViewModel)){
            val loginYn = Utils.getUserData(dataStoreViewModel).loginYn
            if(loginYn != 0){
                memNo = Utils.getUserData(dataStoreViewModel).memNo
            }else{
                guestNo = Utils.getUserData(dataStoreViewModel).guestNo
            }
        }

        // If neither number is non-empty, for example a member with an empty memNo, this falls
        // back to an anonymous request through fetchMainData.
        if(memNo?.isNotEmpty() == true || guestNo?.isNotEmpty() == true) {
            mainViewModel.loadMainData(memNo ?: "", guestNo ?: "")
        }else{
            fetchMainData()
        }
    }

    /**
     * Requests main data with no member or guest number. The result arrives on mainLiveData like
     * the identified load.
     */
    fun fetchMainData() {
        mainViewModel.requestMainData()
    }

    /**
     * Registered as a property initializer, so registration happens during construction, before
     * the activity reaches STARTED as the Activity Result API requires.
     */
    private val permissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
            com.alnedex.halfclub.ui.view.SplashResultCallback(this, 0) // 0 for POST_NOTIFICATIONS
        )

    /**
     * Same rule as permissionLauncher: it must be registered before the activity starts, so it
     * cannot move into a later callback.
     */
    private val multiplePermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
            com.alnedex.halfclub.ui.view.SplashResultCallback(this, 1) // 1 for CAMERA PERMISSION
        )

   /**
    * Reads the "V5" node of the Realtime Database once. When the stored StatusModel has E == 0,
    * the activity opens its url in a viewer and finishes. E == 1 shows message N with a confirm
    * button that finishes the activity. Any other E, a missing node, or a cancelled read does
    * nothing.
    */
   fun checkFirebaseState() {
        val refDB = FirebaseDatabase.getInstance()
        val version = "V5"
        val readyRef = refDB.getReference(version)
       readyRef.addListenerForSingleValueEvent(object : ValueEventListener{
           override fun onCancelled(error: DatabaseError) {

           }

           override fun onDataChange(snapshot: DataSnapshot) {
                val model : StatusModel? = snapshot.getValue(StatusModel::class.java)
               model?.let {
                    if(it.E == 0){
                        val url = model.url
                        // Opens the url with ACTION_VIEW and finishes, so the app does not go on
                        // to load main data in this case.
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        startActivity(intent)
                        finish()
                    }else if (it.E == 1) {
                        // The dialog is non-cancelable, and its confirm button uses listener type
                        // 5, which finishes the activity.
                        Utils.showAlertDialog(
                            this@SplashActivity,
                            "",
                            model.N,
                            resources.getString(R.string.confirm),
                            SplashActivityDialogListener(this@SplashActivity, 5),
                            "",
                            null,
                            false
                        )
                    }
               }
           }
       })
    }

    /**
     * An offline device gets exactly one automatic retry after 300 ms. SplashRetryTask mode 5 sets
     * retried before checking again, and a second failure shows the network dialog. A device with
     * any active network goes on to checkLoginAndFetchData.
     */
    fun checkNetworkConnection() {
        // activeNetwork is null when no network is connected. A non-null value does not prove that
        // the internet can be reached.
        val networkState = (getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetwork

        if (networkState == null) {
            Log.e("cks4451", "SplashActivity checkNetworkConnection fail")
            if (retried) {
                Log.e("cks4451", "SplashActivity checkNetworkConnection retry fail")
                showNetworkErrorDialog(this)
                return
            }
            // Posted to the main looper. The task keeps only a weak reference, so a destroyed
            // splash is not kept alive and the retry is skipped.
            Handler(Looper.getMainLooper()).postDelayed(SplashRetryTask(this, 5), 300L)
        } else {
            Log.e("cks4451", "SplashActivity checkNetworkConnection success")
            checkLoginAndFetchData()
        }
    }

    // check firebase error & get remote data
    fun initRemoteConfig() {
        // Uses default settings and the XML defaults, then fetches with a 300-second minimum
        // interval and chains TokenAndRefreshHandler. The completion listener is built with type
        // 1, the main-data path. The settings and defaults calls are asynchronous and are not
        // awaited before fetch.
        try {
            val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
            val configSettings =
                FirebaseRemoteConfigSettings
                    .Builder()
                    .build()
            firebaseRemoteConfig.setConfigSettingsAsync(configSettings)
            firebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
            firebaseRemoteConfig
                .fetch(300)
                .continueWithTask(TokenAndRefreshHandler(firebaseRemoteConfig))
                .addOnCompleteListener(com.alnedex.halfclub.ui.view.SplashTaskListener(firebaseRemoteConfig, this, 1)) // load main data
        } catch (exception: Exception) {
            // If setting up Remote Config throws, setupAppState runs instead, and that path starts
            // its own fetch and the network check.
            setupAppState()
            exception.printStackTrace()
            FirebaseCrashlytics.getInstance().log("checkSystemError error")
            FirebaseCrashlytics.getInstance().recordException(exception)
        }
    }

    // pack main data into the intent extras and start MainActivity
    fun saveMainData(mainData: DataHalf) {
        val bundleData = Bundle()
        val appTemplate = mainData.appTemplate
        val lnbTemplate = mainData.lnbTemplate
        // Index of the splash-image corner, or -1 when this response has none.
        val targetIndex =
            appTemplate.cornerList.indexOfFirst { it.dispCornerCd == "HMO_F_001" }

        if (targetIndex == -1) {
            // Called only when the response has no HMO_F_001 corner. Otherwise the corner's
            // details go to loadSplashImage in the loop below.
            deleteSplashFiles()
        }

        // JSON longer than 200 chars is stored in prefs and the bundle only carries "pref:<key>"
        val mainDataList = appTemplate.cornerList.size
        for (i in 0 until mainDataList) {
            when (appTemplate.cornerList[i].dispCornerCd) {
                "HMO_F_001" -> {
                    // Indexes the first group and its first content directly. An empty
                    // cornerGroupList or cornerContentList throws IndexOutOfBoundsException, which
                    // nothing in saveMainData catches.
                    HalfApplication
                        .instance
                        .loadSplashImage(
                            appTemplate.cornerList[i]
                                .cornerGroupList[0]
                                .cornerContentList[0]
                                .detailList,
                        )
                }

                "HMO_B_029" -> {
                    // A null-safe chain. An empty list or no detail with contsTypCd "02" leaves
                    // detail null, and KEY_STRIP_BANNER is then not set.
                    val detail =
                        appTemplate.cornerList[i].cornerGroupList
                            .firstOrNull()
                            ?.cornerContentList
                            ?.firstOrNull()
                            ?.detailList
                            ?.firstOrNull { it.contsTypCd == "02" }

                    detail?.let {
                        val item = ImageBannerItem(
                            it.imageUrl,
                            it.connUrl,
                            appTemplate.cornerList[i].cornerTitle,
                            appTemplate.cornerList[i].dispCornerNm,
                            appTemplate.cornerList[i].cornerDesc,
                            it.dispDesc,
                            it.planNo,
                            "HMO_B_029"
                        )

                        val itemJson = Gson().toJson(item)
                        if (itemJson.length > 200) {
                            val headerKey = "KEY_STRIP_BANNER"
                            // The stored pref value carries the "pref:" prefix as well. Only the
                            // bundle entry is the short "pref:KEY_STRIP_BANNER" reference.
                            putBundleString(headerKey, "pref:$itemJson")
                            bundleData.putString(headerKey, "pref:$headerKey")
                        }else{
                            bundleData.putString("KEY_STRIP_BANNER", itemJson)
                        }
                    }
                }

                "HMO_F_004", "HMO_F_005", "HMO_F_019", "HMO_F_006" -> {
                    // Flattens the first content of every group into one list and copies the
                    // corner's six description fields onto every item. Two groups with 3 and 2
                    // details give 5 PopupItems. A group whose cornerContentList is empty throws
                    // here.
                    val popupList = ArrayList<PopupItem>()
                    for (ts in 0 until appTemplate.cornerList[i].cornerGroupList.size) {
                        for (k in 0 until appTemplate.cornerList[i].cornerGroupList[ts].cornerContentList[0].detailList.size) {
                            popupList.add(
                                PopupItem(
                                    appTemplate.cornerList[i].cornerGroupList[ts].cornerContentList[0].detailList[k].textCont,
                                    appTemplate.cornerList[i].cornerGroupList[ts].cornerContentList[0].detailList[k].textCont2,
                                    appTemplate.cornerList[i].cornerGroupList[ts].cornerContentList[0].detailList[k].textCont3,
                                    appTemplate.cornerList[i].cornerGroupList[ts].cornerContentList[0].detailList[k].textCont4,
                                    appTemplate.cornerList[i].cornerGroupList[ts].cornerContentList[0].detailList[k].imageUrl,
                                    appTemplate.cornerList[i].cornerGroupList[ts].cornerContentList[0].detailList[k].connUrl,
                                    appTemplate.cornerList[i].cornerGroupList[ts].cornerContentList[0].detailList[k].planNo,
                                    appTemplate.cornerList[i].cornerGroupList[ts].cornerContentList[0].detailList[k].dispDesc,
                                    appTemplate.cornerList[i].cornerDesc,
                                    appTemplate.cornerList[i].cornerDesc1,
                                    appTemplate.cornerList[i].cornerDesc2,
                                    appTemplate.cornerList[i].cornerDesc3,
                                    appTemplate.cornerList[i].cornerDesc4,
                                    appTemplate.cornerList[i].cornerDesc5,
                                )
                            )
                        }
                    }
                    // The four popup codes share the list built above. Only the bundle key
                    // differs, and each uses the same 200-character rule.
                    when (appTemplate.cornerList[i].dispCornerCd) {
                        "HMO_F_004" -> {
                            val headerKey = "KEY_FULL_POPUP"
                            // The explicit TypeToken keeps the generic PopupItem element type in
                            // the JSON written by Gson.
                            val popupListJson = Gson().toJson(
                                ArrayList(popupList),
                                object : TypeToken<ArrayList<PopupItem>>() {}.type,
                            )
                            if (popupListJson.length > 200) {
                                putBundleString(headerKey, "pref:$popupListJson")
                                bundleData.putString(headerKey, "pref:$headerKey")
                            }else{
                                bundleData.putString(headerKey, "$popupListJson")
                            }
                        }

                        "HMO_F_005" -> {
                            val headerKey = "KEY_TOAST_BIG_POPUP"
                            val popupListJson = Gson().toJson(
                                ArrayList(popupList),
                                object : TypeToken<ArrayList<PopupItem>>() {}.type,
                            )
                            if (popupListJson.length > 200) {
                                putBundleString(headerKey, "pref:$popupListJson")
                                bundleData.putString(headerKey, "pref:$headerKey")
                            }else{
                                bundleData.putString(headerKey, "$popupListJson")
                            }
                        }

                        "HMO_F_019" -> {
                            val headerKey = "KEY_TOAST_F_019"
                            val popupListJson = Gson().toJson(
                                ArrayList(popupList),
                                object : TypeToken<ArrayList<PopupItem>>() {}.type,
                            )
                            if (popupListJson.length > 200) {
                                putBundleString(headerKey, "pref:$popupListJson")
                                bundleData.putString(headerKey, "pref:$headerKey")
                            }else{
                                bundleData.putString(headerKey, "$popupListJson")
                            }
                        }
                        "HMO_F_006" -> {
                            val headerKey = "KEY_TOAST_SMALL_POPUP"
                            val popupListJson = Gson().toJson(
                                ArrayList(popupList),
                                object : TypeToken<ArrayList<PopupItem>>() {}.type,
                            )
                            if (popupListJson.length > 200) {
                                putBundleString(headerKey, "pref:$popupListJson")
                                bundleData.putString(headerKey, "pref:$headerKey")
                            }else{
                                bundleData.putString(headerKey, "$popupListJson")
                            }
                        }
                    }
                }
            }
        }

        // The side-menu template goes through the same inline or pref rule. Only HMO_B_004 and
        // HMO_B_024 corners are read.
        for (i in 0 until lnbTemplate.cornerList.size) {
            when (lnbTemplate.cornerList[i].dispCornerCd) {
                "HMO_B_004" -> {
                    val bannerList = ArrayList<CategoryBannerItem>()
                    // Reads only the first group's first content. An empty list at either level
                    // throws.
                    for (k in 0 until lnbTemplate.cornerList[i].cornerGroupList[0].cornerContentList[0].detailList.size) {
                        bannerList.add(
                            CategoryBannerItem(
                                lnbTemplate.cornerList[i].cornerGroupList[0].cornerContentList[0].detailList[k].textCont,
                                lnbTemplate.cornerList[i].cornerGroupList[0].cornerContentList[0].detailList[k].imageUrl,
                                lnbTemplate.cornerList[i].cornerGroupList[0].cornerContentList[0].detailList[k].connUrl,
                                lnbTemplate.cornerList[i].cornerDesc ?: "" // not null check
                            )
                        )
                    }
                    val headerKey = "KEY_LNB_BANNER"
                    val bannerListJson = Gson().toJson(
                        ArrayList(bannerList),
                        object : TypeToken<ArrayList<CategoryBannerItem>>() {}.type,
                    )
                    if (bannerListJson.length > 200) {
                        putBundleString(headerKey, "pref:$bannerListJson")
                        bundleData.putString(headerKey, "pref:$headerKey")
                    }else{
                        bundleData.putString(headerKey, "$bannerListJson")
                    }
                }

                "HMO_B_024" -> {
                    // Builds two lists. metaCategoryList gets one entry per group after a leading
                    // entry with empty number and tags. lnbMetaCategoryList gets only groups that
                    // have a "05" detail.
                    val metaCategoryList = ArrayList<MetaCategory>()
                    val lnbMetaCategoryList = ArrayList<LnbMetaCategory>()
                    metaCategoryList.add(MetaCategory("", "", "전체"))
                    for (g in 0 until lnbTemplate.cornerList[i].cornerGroupList.size) {
                        var metaCategoryTags = ""
                        var metaCategoryNo = ""
                        var lnbCategoryName = ""
                        val tagList = ArrayList<String?>()
                        val metaItemList = ArrayList<MetaItem>()
                        for (j in 0 until lnbTemplate.cornerList[i].cornerGroupList[g].cornerContentList.size) {
                            val innerContentList = lnbTemplate.cornerList[i].cornerGroupList[g].cornerContentList[j]
                            // Overwritten for each content, so each group ends up with the
                            // dispDesc of its last content, even when that content had no "05"
                            // detail.
                            metaCategoryNo = innerContentList.dispDesc ?: ""
                            // A content with no "05" detail is skipped entirely, so its "15"
                            // details are dropped too.
                            if (innerContentList.detailList.any {
                                    it.contsTypCd == "05"
                                }) {
                                for (k in 0 until innerContentList.detailList.size) {
                                    val innerDetailList = innerContentList.detailList[k]
                                    val innerContsTypCd = innerDetailList.contsTypCd
                                    if (innerContsTypCd == "05") {
                                        // Takes textCont when it is non-empty, otherwise the group
                                        // name. The value only decides whether the group is added
                                        // further down.
                                        lnbCategoryName = if (innerDetailList.textCont.isNotEmpty()) {
                                            innerDetailList.textCont
                                        }else{
                                            lnbTemplate.cornerList[i].cornerGroupList[g].cornerGrpNm
                                        }

                                        tagList.add(innerDetailList.textCont2)
                                        metaItemList.add(MetaItem(
                                            metaCategoryNo,
                                            lnbCategoryName,
                                            innerDetailList.contsTypCd,
                                            innerDetailList.dispDesc,
                                            innerDetailList.connUrl,
                                            innerDetailList.imageUrl,
                                            innerDetailList.textCont,
                                            innerDetailList.textCont2,
                                            innerDetailList.textCont3,
                                            innerDetailList.textCont4,
                                            innerDetailList.textCont5,
                                        ))
                                    }else if (innerContsTypCd == "15") {
                                        // "15" details are labelled with the group name and add no
                                        // tag.
                                        metaItemList.add(MetaItem(
                                            metaCategoryNo,
                                            lnbTemplate.cornerList[i].cornerGroupList[g].cornerGrpNm,
                                            innerDetailList.contsTypCd,
                                            innerDetailList.dispDesc,
                                            innerDetailList.connUrl,
                                            innerDetailList.imageUrl,
                                            innerDetailList.textCont,
                                            innerDetailList.textCont2,
                                            innerDetailList.textCont3,
                                            innerDetailList.textCont4,
                                            innerDetailList.textCont5,
                                        ))
                                    }
                                }
                            }
                        }

                        // tags of the whole group, comma separated
                        for ((index, tag) in tagList.withIndex()) {
                            // Joins the tags with ", ". For ["A", "B"] the result is "A, B". A
                            // null tag is printed as the text "null" by the string template.
                            val tagDisplay = if (index != 0) ", $tag" else "$tag"
                            metaCategoryTags += tagDisplay
                        }
                        // Added for every group, including groups with no tags or items.
                        metaCategoryList.add(MetaCategory(metaCategoryNo, metaCategoryTags, lnbTemplate.cornerList[i].cornerGroupList[g].cornerGrpNm))

                        // Empty only when no "05" detail was seen, or when its textCont and the
                        // group name were both empty. The stored name is then replaced with the
                        // group name in either case.
                        if(lnbCategoryName.isNotEmpty()){
                            lnbCategoryName = lnbTemplate.cornerList[i].cornerGroupList[g].cornerGrpNm
                            val metaCorner = lnbTemplate.cornerList[i].cornerDesc
                            lnbMetaCategoryList.add(LnbMetaCategory(metaCategoryNo, lnbCategoryName, metaItemList, metaCorner))
                        }
                    }

                    // Kept both in the application object and, as JSON, in basePref. The basePref
                    // copy has no 200-character split.
                    HalfApplication.instance.metaCategories = metaCategoryList
                    basePref.edit {
                        putString(
                            "MetaCategoryList", Gson().toJson(metaCategoryList)
                        )
                    }

                    val headerKey = "KEY_LNB_META_CATEGORY"
                    val metaCategoryDataJson = Gson().toJson(
                        LnbMetaCategoryData(
                            lnbMetaCategoryList, 15 // view type of HMO_B_001
                        )
                    )
                    if(metaCategoryDataJson.length > 200) {
                        putBundleString(headerKey, "pref:$metaCategoryDataJson")
                        bundleData.putString(headerKey, "pref:$headerKey")
                    }else{
                        bundleData.putString(headerKey, "$metaCategoryDataJson")
                    }
                }
            }
        }
        // Always written. An empty list serializes to "[]" and so travels inline.
        val gnb = mainData.gnbList
        val headerKey = "KEY_GNB"
        val gnbJson = Gson().toJson(ArrayList(gnb), object : TypeToken<ArrayList<GnbList>>() {}.type)
        if(gnbJson.length > 200) {
            putBundleString(headerKey, "pref:$gnbJson")
            bundleData.putString(headerKey, "pref:$headerKey")
        }else{
            bundleData.putString(headerKey, "$gnbJson")
        }
        bundleData.putString("KEY_WEB_LINK", webLink)

        // A kakaolink is handed on once, as KEY_KAKAO_LINK.
        if (!deepLink.isNullOrEmpty() && kakaoLink.isEmpty()) {
            // Skipped when a kakao link exists, so MainActivity receives at most one of the two
            // link extras.
            bundleData.putString("KEY_DEEP_LINK", deepLink)
        }

        if (kakaoLink.isNotEmpty()) {
            bundleData.putString("KEY_KAKAO_LINK", kakaoLink)
        }

        // If 400 ms have passed since onCreate, the start waits another 600 ms. At 1500 ms, remain
        // is 0. If the wall clock moved backward, elapsed can be negative and the wait exceeds one
        // second.
        val elapsed = System.currentTimeMillis() - startTime
        val remain = if (elapsed < minSplashDuration) minSplashDuration - elapsed else 0L

        val intent =
            Intent(
                this@SplashActivity,
                MainActivity::class.java,
            ).apply { putExtras(bundleData) }

        // A standalone scope on the main dispatcher, not tied to the activity lifecycle. The
        // delayed start still runs after the splash is destroyed.
        CoroutineScope(Dispatchers.Main).launch {
            startMainActivity(intent, remain)
        }
    }

    /**
     * Waits for the remaining splash time, starts MainActivity with the packed extras, applies a
     * close transition, and finishes the splash.
     */
    private suspend fun startMainActivity(
        intent: Intent,
        delayMs: Long
    ) {
        delay(delayMs)
        startActivity(intent)
        // Any Throwable from the transition is swallowed, so finish is still reached.
        try {
            overridePendingTransition(
                androidx.core.R.animator.fragment_close_enter,
                androidx.core.R.animator.fragment_close_exit,
            )
        } catch (_: Throwable) {
        }
        finish()
    }

    /**
     * Starts a second Remote Config fetch whose listener is built with type 0, the adult-flag
     * path. It then applies the auto-login state, checks for root, and gates loading on
     * connectivity. Each try block is separate, so a failure in one step does not stop the later
     * ones.
     */
    fun setupAppState(){
        try {
            val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
            val configSettings =
                FirebaseRemoteConfigSettings
                    .Builder()
                    .build()
            firebaseRemoteConfig.setConfigSettingsAsync(configSettings)
            firebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
            firebaseRemoteConfig
                .fetch(300)
                .continueWithTask(TokenAndRefreshHandler(firebaseRemoteConfig))
                .addOnCompleteListener(com.alnedex.halfclub.ui.view.SplashTaskListener(firebaseRemoteConfig, this, 0)) // check set adult_yn

        } catch (e: Exception) {
            androidx.recyclerview.widget.AppHelpers.reportException(e, "checkRemoteConfigInfo error", e)
        }

        // auto_login status, braze, analytics
        try{
            // Stored JSON with isAutoLogin false is wiped and the session marked logged out. With
            // auto-login on, loggedIn is true only when loginYn is exactly 1.
            val userDataJson = dataStoreViewModel.getUserData()
            if(userDataJson != null && userDataJson.isNotEmpty()){
                val userData = Gson().fromJson(userDataJson, UserData::class.java)
                if(!userData.isAutoLogin){
                    dataStoreViewModel.setUserData("")
                    LocalLoginData.loginChecked = false
                    LocalLoginData.loggedIn = false
                }else{
                    LocalLoginData.loginChecked = true
                    LocalLoginData.loggedIn = userData.loginYn != null && userData.loginYn == 1
                    try{
                        // Identifies the Braze user by memNo. A failure there is logged to
                        // Crashlytics and does not skip the analytics properties below.
                        Braze.Companion.getInstance(this).changeUser(userData.memNo)
                    }catch (e: Exception){
                        e.printStackTrace()
                        FirebaseCrashlytics.getInstance().log("autoLogin complete braze error")
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                    firebaseAnalytics?.setUserId(userData.memNo)
                    firebaseAnalytics?.setUserProperty("login_status", userData.login_status)
                    firebaseAnalytics?.setUserProperty("sign_up_date", userData.sign_up_date)
                    firebaseAnalytics?.setUserProperty("sign_method", userData.sign_method)
                    firebaseAnalytics?.setUserProperty("days_from_sign_up", userData.days_from_sign_up)
                    firebaseAnalytics?.setUserProperty(
                        "days_from_last_visit",
                        userData.days_from_last_visit
                    )
                    firebaseAnalytics?.setUserProperty(
                        "total_purchases_count",
                        userData.total_purchases_count
                    )
                    firebaseAnalytics?.setUserProperty(
                        "total_purhcases_revenue",
                        userData.total_purchases_revenue
                    )
                    firebaseAnalytics?.setUserProperty(
                        "marketing_consent_status",
                        userData.marketing_consent_status
                    )
                    // Push consent comes from the local key_event_push flag, not from the stored
                    // user record.
                    firebaseAnalytics?.setUserProperty(
                        "push_consent_status",
                        if (dataStoreViewModel.getBoolean("key_event_push")) "Y" else "N"
                    )
                    firebaseAnalytics?.setUserProperty(
                        "sms_consent_status",
                        userData.sms_consent_status
                    )
                    firebaseAnalytics?.setUserProperty(
                        "ems_consent_status",
                        userData.ems_consent_status
                    )
                    firebaseAnalytics?.setUserProperty(
                        "night_consent_status",
                        userData.night_consent_status
                    )
                    firebaseAnalytics?.setUserProperty("member_grade", userData.member_grade)
                    // Gender "1" maps to male and "2" to female. The children_gender mapping below
                    // uses "0" for male and "1" for female, and "undefined" or any other value
                    // gives "no data".
                    firebaseAnalytics?.setUserProperty(
                        "member_gender",
                        if (userData.gender == "1") "male" else if (userData.gender == "2") "female" else "no data"
                    )
                    firebaseAnalytics?.setUserProperty(
                        "member_age",
                        userData.userAge
                    )
                    // Firebase Analytics clears a user property when given null, so an "undefined"
                    // value removes the property rather than storing the word.
                    firebaseAnalytics?.setUserProperty(
                        "children_info_status",
                        if ("undefined" == userData.children_info_status) null else userData.children_info_status
                    )
                    firebaseAnalytics?.setUserProperty(
                        "children_count",
                        if ("undefined" == userData.children_registered_count) null else userData.children_registered_count
                    )
                    firebaseAnalytics?.setUserProperty(
                        "children_gender",
                        if ("undefined" != userData.children_gender) { if (userData.children_gender == "0") "male" else if (userData.children_gender == "1") "female" else "no data" } else { "no data" }
                    )
                    firebaseAnalytics?.setUserProperty(
                        "children_age",
                        if ("undefined" == userData.children_age) null else userData.children_age
                    )
                    firebaseAnalytics?.setUserProperty(
                        "favorite_brands",
                        if ("undefined" == userData.favorite_brands) null else userData.favorite_brands
                    )
                }
            }else{
                dataStoreViewModel.setUserData("")
                LocalLoginData.loginChecked = false
                LocalLoginData.loggedIn = false
            }
        }catch (e : Exception){
            // Parse or store failures clear the saved user. The LocalLoginData flags are not
            // updated in this path.
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().log("SplashActivity setAutoLogin error")
            FirebaseCrashlytics.getInstance().recordException(e)

            dataStoreViewModel.setUserData("")
        }

        // root device check
        val isRooted =
            try {
                Runtime.getRuntime().exec("su").destroy()
                true
            } catch (e: Exception) {
                val directories =
                    listOf(
                        "/system/app/Superuser.apk",
                        "/sbin/su",
                        "/system/bin/su",
                        "/system/xbin/su",
                        "/system/usr/we-need-root/",
                        "/data/local/xbin/su",
                        "/data/local/bin/su",
                        "/system/sd/xbin/su",
                        "/system/bin/failsafe/su",
                        "/data/local/su",
                        "/su/bin/su",
                        "/su/bin",
                        "/system/xbin/daemonsu",
                    )
                directories.any {
                    try {
                        File(it).exists()
                    } catch (e: Exception) {
                        false
                    }
                }
            }

        // A rooted device gets a non-cancelable dialog, and main data is not requested on this
        // path.
        if (isRooted) {
            val adb = AlertDialog.Builder(this)
            adb.setMessage("루팅된 기기에서는 ${getString(R.string.app_name)} 앱을 이용 하실 수 없습니다.").setPositiveButton(
                "확인",
                SettingDialogClickListener(1, this),
            )
            val alert = adb.create()
            alert.setCancelable(false)
            alert.setCanceledOnTouchOutside(false)
            alert.show()
        } else {
            // Unlike checkNetworkConnection, an offline result here shows the dialog at once, with
            // no delayed retry.
            val cm = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
            if (cm.activeNetwork != null) {
                checkLoginAndFetchData()
            } else {
                showNetworkErrorDialog(this)
            }
        }

        // set referrer_source
        try{
            // A new 16-character id on every run of setupAppState.
            val referrerSource = generateRandomId()
            HalfApplication.instance.referrerSource = referrerSource
        }catch (e : Exception){
            androidx.recyclerview.widget.AppHelpers.reportException(e, "SplashActivity FirebaseAnalytics setSessionId Exception", e)
        }

        // pc_id, recommend_status
        try {
            dataStoreViewModel.getString("KEY_RECOMMEND_STATE_INFO")
            // KEY_PC_ID is reset to an empty string on every run.
            dataStoreViewModel.setString("KEY_PC_ID", "")
        }catch (e : Exception){
            androidx.recyclerview.widget.AppHelpers.reportException(e, "SplashActivity FirebaseAnalytics getOrCreatePCID Exception", e)
        }

        // referrer_label
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val advertisingInfo = AdvertisingIdClient.getAdvertisingIdInfo(applicationContext)
                val advertisingId = advertisingInfo.id
                val isLimitTrackingEnabled = advertisingInfo.isLimitAdTrackingEnabled
                if (isLimitTrackingEnabled) {
                    HalfApplication.instance.referrerLabel = ""
                }else if(advertisingId != null){
                    HalfApplication.instance.referrerLabel = advertisingId
                }else{
                    HalfApplication.instance.referrerLabel = ""
                }

            } catch (e: Exception) {
                androidx.recyclerview.widget.AppHelpers.reportException(e, "SplashActivity getAdvertisingId error", e)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before saveMainData can store any pref-backed extras in this launch.
        clearBundlePrefs()
        supportActionBar?.hide()
        setContentView(binding.root)
        Log.e("cks4451", "SplashActivity onCreate")

        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        startTime = System.currentTimeMillis()
        val splashDir = File(filesDir, "splash")
        // Picks a random file from filesDir/splash. It stays null if the directory is missing,
        // listFiles returns null, or there are no regular files, and the else branch then reads
        // the saved URL.
        val randomFile = if (splashDir.exists()) {
            splashDir.listFiles()
                ?.filter { it.isFile }
                ?.takeIf { it.isNotEmpty() }
                ?.random()
        } else null

        if (randomFile != null) {
            try {
                val imageSplashIntro = binding.imageSplashIntro
                // Shows half_splash_def while loading and if the file cannot be decoded.
                Glide
                    .with(imageSplashIntro.context)
                    .`as`(Drawable::class.java)
                    .load(randomFile)
                    .placeholder(R.drawable.half_splash_def)
                    .centerCrop()
                    .error(R.drawable.half_splash_def)
                    .into(imageSplashIntro)
                // Called after the load request is queued, whatever the outcome of the
                // asynchronous image load.
                dataStoreViewModel.setSplashImageUrl()
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().log("SplashActivity onCreate glide error")
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        } else {
            val savedUrl = dataStoreViewModel.getSplashImageUrl() ?: ""
            savedUrl.ifNonEmpty(
                com.alnedex.halfclub.ui.view.SplashResponseHandler(
                    this,
                    0
                )
            )
        }

        if (intent != null) {
            // 딥링크로 들어온 intent 를 분석해줍니다.
            deepLink = HalfApplication.instance.checkHalfSchema(intent, this)

            // kakao link: the part of the query after its first 4 characters
            val uri = intent.data
            Log.i("HalfApplication", "checkKakao, uri: $uri")
            kakaoLink = if (uri != null) {
                val strUri = uri.toString()
                Log.i("HalfApplication", "checkKakao, strUri: $strUri")
                val query = uri.query
                if (strUri.contains("kakaolink") && query != null) {
                    // drop(4) removes the first four characters of the query. For example, the
                    // query "url=/event/1" becomes "/event/1". The test looks for "kakaolink"
                    // anywhere in the whole URI string, not just in the scheme.
                    val strLink = query.drop(4)
                    if (strLink.isNotEmpty()) {
                        Log.i("HalfApplication", "checkKakao, strLink: $strLink")
                        strLink
                    } else {
                        ""
                    }
                } else {
                    ""
                }
            } else {
                ""
            }

            // A missing extra becomes "". Only a non-empty link goes through checkPush.
            webLink = intent.getStringExtra("DATA_LINK").orEmpty()
            if (webLink.isNotEmpty()) {
                webLink = HalfApplication.instance.checkPush(webLink)
            }
        }

        // False on a first run, which triggers the one-time migration below.
        val isFirst = dataStoreViewModel.getBoolean("IS_FIRST")

        // Both observers are registered before any fetch can start. Type 1 hands the DataHalf to
        // saveMainData, and type 2 receives errors.
        mainViewModel.mainLiveData.observe(this, Observer(
            com.alnedex.halfclub.ui.view.SplashResponseHandler(
                this,
                1
            )
        ))

        mainViewModel.errorLiveData.observe(this, Observer(
            com.alnedex.halfclub.ui.view.SplashResponseHandler(
                this,
                2
            )
        ))

        if (!isFirst) {
            // Written before the migration, so the legacy prefs are read at most once even if a
            // later step fails.
            dataStoreViewModel.setBoolean("IS_FIRST", true)
            val pref = getSharedPreferences("com.alnedex.halfclub", Context.MODE_PRIVATE)

            val userDataString = pref.getString("KEY_USER_DATA", "")
            val permissionCheck = pref.getBoolean("KEY_PERMISSION", false)
            val isPush = pref.getBoolean("KEY_PUSH", false)
            val isOrderPush = pref.getBoolean("KEY_ORDER_PUSH", false)
            // Legacy KEY_PUSH feeds both key_push_close and key_event_push.
            val adultCheck = pref.getBoolean("KEY_ADULT_YN", false)

            // After migrating a stored user, initRemoteConfig runs after 700 ms, once the migrated
            // values are stored.
            if (!userDataString.isNullOrEmpty()) {
                dataStoreViewModel.setUserData(userDataString)
                dataStoreViewModel.setBoolean("key_permission", permissionCheck)
                dataStoreViewModel.setBoolean("key_push_close", isPush)
                dataStoreViewModel.setBoolean("key_event_push", isPush)
                dataStoreViewModel.setBoolean("key_order_push", isOrderPush)
                dataStoreViewModel.setBoolean("key_adult_yn", adultCheck)

                // The top-level SplashRetryTask: its mode 0 runs initRemoteConfig.
                Handler(Looper.getMainLooper()).postDelayed(com.alnedex.halfclub.ui.view.SplashRetryTask(this, 0), 700L)
            } else {
                initRemoteConfig()
            }
        } else {
            initRemoteConfig()
        }
    }

    override fun onResume() {
        super.onResume()
        Log.e("cks4451", "SplashActivity onResume")
    }

    /**
     * A non-cancelable dialog. Retry uses type 6, which reruns checkNetworkConnection, and cancel
     * uses type 0, which finishes the activity. A failure to show it is only printed.
     */
    private fun showNetworkErrorDialog(activity: SplashActivity) {
        try{
            val alertDialog = AlertDialog.Builder(activity)
            alertDialog.setMessage("네트워크에 접속할 수 없습니다. 네트워크 연결 상태를 확인해주세요.")
                .setPositiveButton("재시도", SplashActivityDialogListener(this, 6))
                .setNegativeButton("취소", SplashActivityDialogListener(activity, 0))
            val alert = alertDialog.create()
            alert.setCancelable(false)
            alert.setCanceledOnTouchOutside(false)
            alert.show()
        }catch (e : Exception){
            e.printStackTrace()
        }
    }

    /**
     * Types 0 and 5 finish the activity, and type 6 reruns the connectivity check. Type 6 casts to
     * SplashActivity and throws for any other activity. Other types do nothing.
     */
    class SplashActivityDialogListener(private val activity: AppCompatActivity, private val confirmType: Int) :
        DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, id: Int) {
            when (confirmType) {
                0 -> {
                    activity.finish()
                }
                5 -> {
                    activity.finish()
                }
                6 -> {
                    (activity as SplashActivity).checkNetworkConnection()
                }
            }
        }
    }

    /**
     * Holds the activity weakly, so a task posted after the splash closes does nothing. Mode 0
     * checks the Firebase status node, mode 5 marks a retry before checking the network, and mode
     * 6 checks without marking.
     */
    private class SplashRetryTask(activity: AppCompatActivity, private val state: Int) : Runnable {
        private val activityRef = WeakReference(activity)

        override fun run() {
            when (state) {
                0 -> (activityRef.get() as? SplashActivity)?.checkFirebaseState()
                5 -> (activityRef.get() as? SplashActivity)?.apply {
                    retried = true
                    checkNetworkConnection()
                }
                6 -> (activityRef.get() as? SplashActivity)?.checkNetworkConnection()
            }
        }
    }

    /**
     * A function object that works with observe or a plain call. Type 1 casts the value to
     * DataHalf, so a null or other value throws. Type 2 ignores the error value.
     */
    private class SplashResponseHandler(
        activity: SplashActivity,
        private val responseType: Int,
    ) : (Any?) -> Unit {
        private val activityRef = WeakReference(activity)

        override fun invoke(value: Any?) {
            val activity = activityRef.get() ?: return
            when (responseType) {
                0 -> {
                    activity.checkFirebaseState()
                }
                1 -> {
                    activity.saveMainData(value as DataHalf)
                }
                2 -> {
                }
            }
        }
    }
}
