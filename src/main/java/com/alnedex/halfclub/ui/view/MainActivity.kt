/*
 * Runs the app's main screen. It rebuilds the top tabs and a separate category list from JSON it
 * finds in intent extras or in stored bundle strings, then wires the app bar, the bottom
 * navigation, the start-up popups and any incoming web, deep or kakao links. onCreate parses
 * gnbList, lnbBannerList, lnbMetaCategory and stripBanner into fields. onCreate, onNewIntent and
 * getEvent later turn those fields back into JSON and pass them to MainFullActivity, so they must
 * be filled before any of those launches run. MainViewModel reports init, auto-login and
 * cart-count results through LiveData observed here, and DataStoreViewModel supplies stored
 * values. EventBus events arrive only between onStart and onStop, and onDestroy resets shared
 * application and SingletonData state.
 */
package com.alnedex.halfclub.ui.view

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.core.content.edit
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.braze.Braze
import com.braze.models.outgoing.BrazeProperties
import com.braze.ui.inappmessage.BrazeInAppMessageManager
import com.bumptech.glide.Glide
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.igaworks.v2.core.AbxCommerce
import com.alnedex.halfclub.HalfApplication
import com.alnedex.halfclub.R
import com.alnedex.halfclub.data.model.AlarmInfoDTO
import com.alnedex.halfclub.data.model.PopupItem
import com.alnedex.halfclub.data.model.GnbList
import com.alnedex.halfclub.data.model.ImageBannerItem
import com.alnedex.halfclub.data.model.CategoryBannerItem
import com.alnedex.halfclub.data.model.LnbMetaCategoryData
import com.alnedex.halfclub.data.model.MessageEvent
import com.alnedex.halfclub.data.model.SelectFilter
import com.alnedex.halfclub.data.model.TabItem
import com.alnedex.halfclub.data.model.UserData
import com.alnedex.halfclub.databinding.ActivityMainBinding
import com.alnedex.halfclub.databinding.ItemBottomMenuBinding
import com.alnedex.halfclub.ui.view.dialog.CustomDialog
import com.alnedex.halfclub.ui.view.dialog.DialogHelper
import com.alnedex.halfclub.util.BrazeUtils
import com.alnedex.halfclub.util.LocalLoginData
import com.alnedex.halfclub.util.SingletonData
import com.alnedex.halfclub.util.Utils
import com.alnedex.halfclub.util.basePref
import com.alnedex.halfclub.util.clearBundlePrefs
import com.alnedex.halfclub.util.getBundleString
import com.alnedex.halfclub.util.isValidValue
import com.alnedex.halfclub.util.loadCircleImage
import com.alnedex.halfclub.util.loadImageWithPlaceholder
import com.alnedex.halfclub.util.putBundleString
import com.alnedex.halfclub.util.setOnSingleClickListener
import com.alnedex.halfclub.viewmodel.DataStoreViewModel
import com.alnedex.halfclub.viewmodel.MainViewModel
import com.ixderex.common.logD
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import java.net.URLDecoder
import java.text.Format
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Hilt injects the view models, and the lambda inflates ActivityMainBinding. Every view below is
 * reached through binding!!, so view work must come after setContentView in onCreate.
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity<ActivityMainBinding>({ActivityMainBinding.inflate(it)}) {
    // Holds null when the KEY_GNB JSON is missing or fails to parse. Besides building the tabs, it
    // is serialised again, minus the "29944" entry, every time MainFullActivity is launched.
    var gnbList: ArrayList<GnbList>? = null
    // Parsed from KEY_LNB_BANNER in onCreate. It is forwarded to MainFullActivity only when it is
    // non-null; otherwise no KEY_LNB_BANNER key is written.
    var lnbBannerList: ArrayList<CategoryBannerItem>? = null
    // Parsed from KEY_LNB_META_CATEGORY. It is passed into every ListFragment built in onCreate
    // and forwarded by the onCreate and onNewIntent launches, but not by getEvent.
    var lnbMetaCategory: LnbMetaCategoryData? = null
    // Holds the time in milliseconds of the press that showed the exit toast. Because it starts at
    // 0, the first press is always later than 0 + 3500 and shows the toast.
    private var lastBackPressTime: Long = 0
    // Kept so that a second press inside the window can cancel the still-visible toast before the
    // activity finishes.
    private var backToast: Toast? = null
    // Set in onCreate and handed to DialogHelper.showPopup. It is null before that.
    var firebaseAnalytics: FirebaseAnalytics? = null
    // Assigned in onCreate, where a restored fragment is reused if one exists. The ciTop click
    // calls scrollToTop on it, so nothing may read it before onCreate runs.
    lateinit var listFragment: ListFragment
    // Written only in onNewIntent, with the incoming SIGNAL_TAB_MOVE extra or null.
    private var tabMoveSignal: String? = null
    // Decides whether the app-bar strip banner is shown, and is forwarded to MainFullActivity when
    // it is non-null.
    var stripBanner: ImageBannerItem? = null
    lateinit var customDialog: CustomDialog

    // The viewModels() delegates scope both view models to this activity, so the LiveData observed
    // below outlives a configuration change.
    val mainViewModel by viewModels<MainViewModel>()
    val dataStoreViewModel by viewModels<DataStoreViewModel>()

    // These three hold the last link read from the intent. Each is reset to "" when its extra is
    // absent, so an old link is not reused.
    private var webLink = ""
    private var deepLink = ""
    private var kakaoLink = ""

    // putBrazeData branches on these values: 1 logs the main-page event and 2 logs the login
    // event. Any other value logs nothing.
    val mainEventType = 1
    private val loginEventType = 2

    // Enabled from construction. onCreate registers it with the activity as lifecycle owner, so it
    // only receives presses while the activity is at least started. It hands each press to
    // MainViewModel.
    private val backPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            mainViewModel.requestBackPress()
        }
    }

    // Sets one bottom item's label and background drawable. The same call serves both the selected
    // and the unselected look; only the drawable passed in differs.
    private fun setBottomMenuItem(item: ItemBottomMenuBinding, text: Int, image: Int) {
        item.textBottomMenu.setText(text)
        item.imageBottomMenu.setBackgroundResource(image)
    }

    // Exits on two presses within 3500 ms. For example, a press at 10000 ms shows the toast and
    // records 10000. A second press at 12000 is not after 13500, so the app exits. A press at
    // 14000 would instead show the toast again and restart the window.
    fun exitOnDoubleBack() {
        // Outside the window: record this press and show the hint, without finishing.
        if (System.currentTimeMillis() > lastBackPressTime + 3500) {
            lastBackPressTime = System.currentTimeMillis()
            backToast = Toast.makeText(
                this,
                resources.getText(R.string.common_back_key_message),
                Toast.LENGTH_LONG
            )
            backToast?.show()
            return
        }

        // Reached only within 3500 ms of the recorded press.
        if (System.currentTimeMillis() <= lastBackPressTime + 3500) {
            backToast?.cancel()
            // clearBundlePrefs runs before exit. The session id is blanked only when isValidValue
            // accepts its current value.
            clearBundlePrefs()
            if (isValidValue(this, SingletonData.sessionId)) {
                SingletonData.sessionId = ""
            }
            // finish() closes this activity, and finishAffinity() also closes the activities below
            // it that share its task affinity.
            finish()
            finishAffinity()
        }
    }

    // Delivered on the main thread, and only while registered, which is between onStart and
    // onStop. The when block below reacts only to events whose categoryNo is "main"; the
    // SIGNAL_TAB_MOVE check after it ignores categoryNo "main".
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getEvent(event: MessageEvent) {
        Log.d(
            "devlog",
            "MainActivity getEvent categoryNo: ${event.categoryNo}, type: ${event.type}, name: ${event.message.name}, key: ${event.message.key}"
        )

        if (event.categoryNo == "main") {
            when (event.type) {
                "logout" -> {
                    // A logout hides the cart badge. A login refreshes the count instead, and the
                    // cartCount observer in onCreate then shows the badge.
                    binding!!.includeAppbar.tvMainHeaderCartCount.visibility = View.GONE
                }
                "login" -> {
                    mainViewModel.getCartCount()
                }
                "SIGNAL_CLICK_BOTTOM_TAB_HOME" -> {
                    setBottomNavSelected("home")
                    // Selects the home icon first, then calls Utils.animateView on the home image.
                    Utils.animateView(binding!!.includeLayoutBottomNavigation.icNavigationHome.imageBottomMenu)
                }
                "SIGNAL_LNB_CATEGORY_CLOSED" -> {
                    setBottomNavSelected("home")
                }

            }
        }
        // Checked separately from the "main" block, with categoryNo choosing the destination
        // value. An unlisted categoryNo still launches MainFullActivity, but with no
        // SIGNAL_TAB_MOVE extra.
        if (event.type == "SIGNAL_TAB_MOVE") {
            val intent = Intent(this, MainFullActivity::class.java)
            this.intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            when (event.categoryNo) {
                "SIGNAL_ONLY_HALF" -> {
                    intent.putExtra("SIGNAL_TAB_MOVE", "SIGNAL_ONLY_HALF")
                }

                "SIGNAL_TREND_FASHION" -> {
                    intent.putExtra("SIGNAL_TAB_MOVE", "SIGNAL_TREND_FASHION")
                }

                "SIGNAL_CLEARANCE_FASHION" -> {
                    intent.putExtra("SIGNAL_TAB_MOVE", "SIGNAL_CLEARANCE_FASHION")
                }
            }
            //gnb에서 마지막 아이템 lnb(29944) 제거
            val gnbListData = arrayListOf<GnbList>()
            // A null gnbList leaves gnbListData empty. It then serialises to "[]", which at 2
            // characters goes straight into the bundle.
            gnbList?.let {
                for (item in it) {
                    if (item.dispCtgrNo != "29944") {
                        gnbListData.add(item)
                    }
                }
            }
            val bundle = Bundle()
            // The TypeToken passes the full ArrayList<GnbList> type, so Gson serialises using the
            // element type.
            val gnbResult: String = Gson().toJson(gnbListData, object : TypeToken<ArrayList<GnbList>>() {}.type)
            // JSON longer than 200 characters is not put in the bundle. It is saved through
            // putBundleString as "pref:" plus the JSON, and the bundle carries only the marker
            // "pref:KEY_GNB". For example, 350 characters of JSON go to storage, while 190
            // characters travel inline.
            if (gnbResult.length > 200) {
                putBundleString("KEY_GNB", "pref:$gnbResult")
                bundle.putString("KEY_GNB", "pref:KEY_GNB")
            } else {
                bundle.putString("KEY_GNB", gnbResult)
            }

            // The same spill rule applies to the banner list, and a null list writes no key. This
            // launch does not include lnbMetaCategory, unlike the launches in onCreate and
            // onNewIntent.
            lnbBannerList?.let {
                val lnbBannerResult: String = Gson().toJson(it, object : TypeToken<ArrayList<CategoryBannerItem>>() {}.type)
                if (lnbBannerResult.length > 200) {
                    putBundleString("KEY_LNB_BANNER", "pref:$lnbBannerResult")
                    bundle.putString("KEY_LNB_BANNER", "pref:KEY_LNB_BANNER")
                } else {
                    bundle.putString("KEY_LNB_BANNER", lnbBannerResult)
                }
            }
            stripBanner?.let {
                // ImageBannerItem is not generic, so plain toJson needs no TypeToken.
                val stripBannerResult: String = Gson().toJson(it)
                if (stripBannerResult.length > 200) {
                    putBundleString("KEY_STRIP_BANNER", "pref:$stripBannerResult")
                    bundle.putString("KEY_STRIP_BANNER", "pref:KEY_STRIP_BANNER")
                } else {
                    bundle.putString("KEY_STRIP_BANNER", stripBannerResult)
                }
            }
            intent.putExtras(bundle)
            startActivity(intent)
        }
    }

    // 오늘 이미 팝업을 본 경우가 아니면 팝업 표시
    fun showPopup(key: String, list: ArrayList<PopupItem>) {
        // getLong() may return null. A null or non-zero value leads to the same-day check, while
        // exactly 0 shows the popup with no check.
        val popupTime = dataStoreViewModel.getLong()
        if (popupTime == null || popupTime != 0L) {
            val savedTime = dataStoreViewModel.getLong()
            // Both times are formatted as yyyyMMdd. Equal strings mean the stored time falls on
            // the current calendar day in the device's time zone, so the popup is skipped.
            val format: Format = SimpleDateFormat("yyyyMMdd", Locale.KOREA)
            var isToday = false
            // A null savedTime makes DateFormat.format throw. The empty catch leaves isToday
            // false, so the popup is shown.
            try {
                isToday = format.format(savedTime) == format.format(System.currentTimeMillis())
            } catch (e: Exception) {
            }
            if (!isToday) {
                // DialogHelper gets the fragment manager, the list, the source key such as
                // "KEY_FULL_POPUP", and the analytics instance, which may be null.
                DialogHelper.showPopup(supportFragmentManager, list, key, firebaseAnalytics)
            }
        } else {
            DialogHelper.showPopup(supportFragmentManager, list, key, firebaseAnalytics)
        }
    }

    // Builds a JSONObject of properties and logs one Braze custom event. type selects the login
    // event or the main-page event. Every exception is caught and sent to Crashlytics tagged with
    // type, so analytics failures never reach the caller.
    fun putBrazeData(type: Int, data: UserData?, dto: AlarmInfoDTO?) {
        try {
            if (type == loginEventType) {
                val properties = JSONObject()
                // Each UTM value from the application object is added only when it is non-null and
                // non-empty. Missing ones are left out rather than sent as "".
                val utmTerm = HalfApplication.getInstance().utmTerm
                val utmMedium = HalfApplication.getInstance().utmMedium
                val utmSource = HalfApplication.getInstance().utmSource
                val utmCampaign = HalfApplication.getInstance().utmCampaign
                val utmContent = HalfApplication.getInstance().utmContent
                if (utmTerm != null && utmTerm != "") {
                    properties.put("utm_term", HalfApplication.getInstance().utmTerm)
                }
                if (utmMedium != null && utmMedium != "") {
                    properties.put("utm_medium", HalfApplication.getInstance().utmMedium)
                }
                if (utmSource != null && utmSource != "") {
                    properties.put("utm_source", HalfApplication.getInstance().utmSource)
                }
                if (utmCampaign != null && utmCampaign != "") {
                    properties.put("utm_campaign", HalfApplication.getInstance().utmCampaign)
                }
                if (utmContent != null && utmContent != "") {
                    properties.put("utm_content", HalfApplication.getInstance().utmContent)
                }
                // The login event needs a non-null data. For null, this line throws a
                // NullPointerException, which lands in the catch below, and no event is logged.
                data!!
                properties.put("\ub85c\uadf8\uc778 \uc5ec\ubd80", data.isAutoLogin)
                properties.put("\ub85c\uadf8\uc778 \ubc29\uc2dd", data.sign_method)
                properties.put("\uace0\uac1d\uba85", data.name)
                // A birth value that is null or the literal "undefined" is sent as "".
                properties.put("\uc0dd\ub144\uc6d4\uc77c", data.bth?.takeIf { it != "undefined" } ?: "")
                // Each of the four consent flags prefers the dto field. When dto or that field is
                // null, it falls back to the stored value that getPrefValue returns for the named
                // key. onCreate always passes a null dto, so it always uses the stored values.
                properties.put(
                    "\ub9c8\ucf00\ud305 \uc815\ubcf4 \ud65c\uc6a9\ub3d9\uc758",
                    dto?.mktYn ?: dataStoreViewModel.getPrefValue("key_marketing")
                )
                properties.put(
                    "SMS \uc218\uc2e0\ub3d9\uc758 \uc5ec\ubd80",
                    dto?.smsYn ?: dataStoreViewModel.getPrefValue("key_sms_push")
                )
                properties.put(
                    "\uc57c\uac04 \ud61c\ud0dd \uc54c\ub9bc \ubc1b\uae30 \uc5ec\ubd80",
                    dto?.mktNightYn ?: dataStoreViewModel.getPrefValue("key_night_push")
                )
                properties.put(
                    "\uc774\uba54\uc77c \uc218\uc2e0\ub3d9\uc758 \uc5ec\ubd80",
                    dto?.mktEmailYn ?: dataStoreViewModel.getPrefValue("key_email_push")
                )
                // The event and property names are kept exactly as written in escaped form.
                // Changing them would send different names to Braze.
                Braze.getInstance(this)
                    .logCustomEvent("\ub85c\uadf8\uc778 \uc644\ub8cc", BrazeProperties(properties))
            } else if (type == mainEventType) {
                val properties = JSONObject()
                val utmTerm = HalfApplication.getInstance().utmTerm
                val utmMedium = HalfApplication.getInstance().utmMedium
                val utmSource = HalfApplication.getInstance().utmSource
                val utmCampaign = HalfApplication.getInstance().utmCampaign
                val utmContent = HalfApplication.getInstance().utmContent
                if (utmTerm != null && utmTerm != "") {
                    properties.put("utm_term", HalfApplication.getInstance().utmTerm)
                }
                if (utmMedium != null && utmMedium != "") {
                    properties.put("utm_medium", HalfApplication.getInstance().utmMedium)
                }
                if (utmSource != null && utmSource != "") {
                    properties.put("utm_source", HalfApplication.getInstance().utmSource)
                }
                if (utmCampaign != null && utmCampaign != "") {
                    properties.put("utm_campaign", HalfApplication.getInstance().utmCampaign)
                }
                if (utmContent != null && utmContent != "") {
                    properties.put("utm_content", HalfApplication.getInstance().utmContent)
                }
                // A null data is reported as false rather than omitted.
                if (data != null) {
                    properties.put("\ub85c\uadf8\uc778 \uc5ec\ubd80", data.isAutoLogin)
                } else {
                    properties.put("\ub85c\uadf8\uc778 \uc5ec\ubd80", false)
                }
                // True when inflowPath equals "h_hybrid_m" or is the empty string, and false for
                // any other value.
                properties.put(
                    "\ubc14\ub85c\ubc29\ubb38 \uc5ec\ubd80",
                    HalfApplication.getInstance().inflowPath == "h_hybrid_m" || "" == HalfApplication.getInstance().inflowPath
                )
                Braze.getInstance(this)
                    .logCustomEvent("\uba54\uc778\ud398\uc774\uc9c0 \uc9c4\uc785", BrazeProperties(properties))
            }
        } catch (e: Exception) {
            // Catches JSON errors and the NullPointerException from data!! alike. The stack trace
            // goes to the log, and the exception goes to Crashlytics with the event type.
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().log("devtrace MainActivity putBrazeData Exception type=$type")
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    // 선택된 하단 메뉴만 활성 아이콘으로 표시
    fun setBottomNavSelected(menu: String) {
        // Each of the five known keys resets all five items, and only the named item gets its
        // "_on" drawable. Any other string leaves the icons as they were.
        when (menu) {
            "my" -> {
                setBottomMenuItem(binding!!.includeLayoutBottomNavigation.icNavigationCategory, R.string.common_category, R.drawable.sps_ic_tab_bottom_category)
                setBottomMenuItem(binding!!.includeLayoutBottomNavigation.icNavigationBrand, R.string.common_half_brand, R.drawable.sps_ic_tab_bottom_half_brand)
                setBottomMenuItem(binding!!.includeLayoutBottomNavigation.icNavigationHome, R.string.main_tab_title_home, R.drawable.sps_ic_tab_bottom_half_home)
                setBottomMenuItem(binding!!.includeLayoutBottomNavigation.icNavigationLike, R.string.title_tab_like, R.drawable.sps_ic_tab_bottom_like)
                setBottomMenuItem(binding!!.includeLayoutBottomNavigation.icNavigationMy, R.string.common_my, R.drawable.sps_ic_tab_bottom_my_on)
            }
            "home" -> {
                setBottomMenuItem(binding!!.includeLayoutBottomNavigation.icNavigationCategory, R.string.common_category, R.drawable.sps_ic_tab_bottom_category)
                setBottomMenuItem(binding!!.includeLayoutBottomNavigation.icNavigationBrand, R.string.common_half_brand, R.drawable.sps_ic_tab_bottom_half_brand)
                setBottomMenuItem(binding!!.includeLayoutBottomNavigation.icNavigationHome, R.string.main_tab_title_home, R.drawable.sps_ic_tab_bottom_half_home_on)
                setBottomMenuItem(binding!!.includeLayoutBottomNavigation.icNavigationLike, R.string.title_tab_like, R.drawable.sps_ic_tab_bottom_like)
                setBottomMenuItem(binding!!.includeLayoutBottomNavigation.icNavigationMy, R.string.common_my, R.drawable.sps_ic_tab_bottom_my)
            }
            "like" -> {
                setBottomMenuItem(binding!!.includeLayoutBottomNavigation.icNavigationCategory, R.string.common_category, R.drawable.sps_ic_tab_bottom_category)
                setBottomMenuItem(binding!!.includeLayoutBottomNavigation.icNavigationBrand, R.string.common_half_brand, R.drawable.sps_ic_tab_bottom_half_brand)
                setBottomMenuItem(binding!!.includeLayoutBottomNavigation.icNavigationHome, R.string.main_tab_title_home, R.drawable.sps_ic_tab_bottom_half_home)
                setBottomMenuItem(binding!!.includeLayoutBottomNavigation.icNavigationLike, R.string.title_tab_like, R.drawable.sps_ic_tab_bottom_like_on)
                setBottomMenuItem(binding!!.includeLayoutBottomNavigation.icNavigationMy, R.string.common_my, R.drawable.sps_ic_tab_bottom_my)
            }
            "category" -> {
                setBottomMenuItem(binding!!.includeLayoutBottomNavigation.icNavigationCategory, R.string.common_category, R.drawable.sps_ic_tab_bottom_category_on)
                setBottomMenuItem(binding!!.includeLayoutBottomNavigation.icNavigationBrand, R.string.common_half_brand, R.drawable.sps_ic_tab_bottom_half_brand)
                setBottomMenuItem(binding!!.includeLayoutBottomNavigation.icNavigationHome, R.string.main_tab_title_home, R.drawable.sps_ic_tab_bottom_half_home)
                setBottomMenuItem(binding!!.includeLayoutBottomNavigation.icNavigationLike, R.string.title_tab_like, R.drawable.sps_ic_tab_bottom_like)
                setBottomMenuItem(binding!!.includeLayoutBottomNavigation.icNavigationMy, R.string.common_my, R.drawable.sps_ic_tab_bottom_my)
            }
            "brand" -> {
                setBottomMenuItem(binding!!.includeLayoutBottomNavigation.icNavigationCategory, R.string.common_category, R.drawable.sps_ic_tab_bottom_category)
                setBottomMenuItem(binding!!.includeLayoutBottomNavigation.icNavigationBrand, R.string.common_half_brand, R.drawable.sps_ic_tab_bottom_half_brand_on)
                setBottomMenuItem(binding!!.includeLayoutBottomNavigation.icNavigationHome, R.string.main_tab_title_home, R.drawable.sps_ic_tab_bottom_half_home)
                setBottomMenuItem(binding!!.includeLayoutBottomNavigation.icNavigationLike, R.string.title_tab_like, R.drawable.sps_ic_tab_bottom_like)
                setBottomMenuItem(binding!!.includeLayoutBottomNavigation.icNavigationMy, R.string.common_my, R.drawable.sps_ic_tab_bottom_my)
            }
        }
    }

    // Builds the whole screen in order. It restores login state and sends analytics, registers the
    // observers, parses the payloads from the intent or storage, routes links, builds the tabs and
    // the category list, wires the views, and finally shows popups and handles a selectProduct
    // deep link.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        // Nothing below may touch binding views before this call.
        setContentView(binding!!.root)
        HalfApplication.getInstance()
        // SingletonData.isLogin is refreshed from stored data before any other code in onCreate
        // reads login state.
        SingletonData.isLogin = Utils.isLogin(dataStoreViewModel)

        try {
            // A missing stored user string yields a null userData, which logs the main event
            // without user data. Malformed JSON is only printed by the catch below.
            val userData = Gson().fromJson(
                dataStoreViewModel.getString("key_user_data"),
                UserData::class.java
            )
            if (userData != null) {
                putBrazeData(mainEventType, userData, null)
                // For auto-login users, the login event is logged only after autoLoginResult emits
                // true. A second observer on the same LiveData, registered below, also fetches the
                // cart count.
                if (userData.isAutoLogin) {
                    //자동 로그인 처리
                    mainViewModel.autoLogin(userData.memNo)
                    mainViewModel.autoLoginResult.observe(this) {
                        if (it == true) {
                            putBrazeData(loginEventType, userData, null)
                        }
                    }
                }
            } else {
                putBrazeData(mainEventType, null, null)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        // The in-app message listener is installed again on each onCreate.
        BrazeInAppMessageManager.getInstance()
            .setCustomInAppMessageManagerListener(BrazeUtils.getInAppMessageListener(this))
        customDialog = CustomDialog(this)

        try {
            // Reports a home view with the attribute model built from stored data. A failure is
            // recorded in Crashlytics and does not stop onCreate.
            AbxCommerce.viewHome(Utils.createAdBrixAttrModel(dataStoreViewModel))
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().log("MainActivity viewHome AdBrixRm Exception")
            FirebaseCrashlytics.getInstance().recordException(e)
        }

        //viewModel 옵져버 등록
        mainViewModel.loginState.observe(this) {
            // Whenever loginState emits true, the cart count is refetched.
            if (it == true) {
                mainViewModel.getCartCount()
            }
        }
        mainViewModel.appInitResult.observe(this) {
            // Only resultCd "0000" triggers requestGnb. Any other code shows mainFloatMsg, or the
            // fixed fallback text when that is null.
            if (it.resultCd == "0000") {
                mainViewModel.requestGnb()
            } else {
                Toast.makeText(this, it.mainFloatMsg ?: "알 수 없는 오류가 발생했습니다.", Toast.LENGTH_SHORT).show()
            }
        }
        mainViewModel.autoLoginResult.observe(this) {
            if (it == true) {
                // This second observer shares autoLoginResult with the one inside the try block
                // above, so a true result both logs the login event and refreshes the cart count.
                mainViewModel.getCartCount()
            }
        }
        mainViewModel.versionCheck.observe(this) {
        }
        mainViewModel.gnbResult.observe(this) {
        }
        mainViewModel.categoryResult.observe(this) {
        }
        mainViewModel.appVersion.observe(this) {
        }
        mainViewModel.appBanner.observe(this) {
        }
        // Back asks for the end popup (backPressCallback): it shows, or the double-back exit runs.
        mainViewModel.getAppEndPopupResponse.observe(this, Observer(MainActivityResultHandler(this, 0)))

        // The link extras later in onCreate are read from this extras object, not from the intent.
        val extras = intent.extras

        // Reads a payload in three cases. An inline extra is used as is. A "pref:" marker extra is
        // replaced by the stored string with "pref:" removed. A missing extra falls back to the
        // stored string with "pref:" removed. Every payload below follows the same pattern.
        var gnbJson = intent.getStringExtra("KEY_GNB") ?: getBundleString("KEY_GNB").removePrefix("pref:")
        if (gnbJson.startsWith("pref:")) {
            gnbJson = getBundleString("KEY_GNB").removePrefix("pref:")
        }
        // runCatching turns a Gson failure into null after logging the key and exception to
        // Crashlytics, so one bad payload does not block the others.
        gnbList = runCatching {
            Gson().fromJson<ArrayList<GnbList>>(gnbJson, object : TypeToken<ArrayList<GnbList>>() {}.type)
        }.onFailure {
            FirebaseCrashlytics.getInstance().log("Intent.getListData() Gson().fromJson error. key is KEY_GNB")
            FirebaseCrashlytics.getInstance().recordException(it)
        }.getOrNull()

        var fullPopupJson = intent.getStringExtra("KEY_FULL_POPUP") ?: getBundleString("KEY_FULL_POPUP").removePrefix("pref:")
        if (fullPopupJson.startsWith("pref:")) {
            fullPopupJson = getBundleString("KEY_FULL_POPUP").removePrefix("pref:")
        }
        val fullPopupList = runCatching {
            Gson().fromJson<ArrayList<PopupItem>>(fullPopupJson, object : TypeToken<ArrayList<PopupItem>>() {}.type)
        }.onFailure {
            FirebaseCrashlytics.getInstance().log("Intent.getListData() Gson().fromJson error. key is KEY_FULL_POPUP")
            FirebaseCrashlytics.getInstance().recordException(it)
        }.getOrNull()

        var toastBigJson = intent.getStringExtra("KEY_TOAST_BIG_POPUP") ?: getBundleString("KEY_TOAST_BIG_POPUP").removePrefix("pref:")
        if (toastBigJson.startsWith("pref:")) {
            toastBigJson = getBundleString("KEY_TOAST_BIG_POPUP").removePrefix("pref:")
        }
        val toastBigPopupList = runCatching {
            Gson().fromJson<ArrayList<PopupItem>>(toastBigJson, object : TypeToken<ArrayList<PopupItem>>() {}.type)
        }.onFailure {
            FirebaseCrashlytics.getInstance().log("Intent.getListData() Gson().fromJson error. key is KEY_TOAST_BIG_POPUP")
            FirebaseCrashlytics.getInstance().recordException(it)
        }.getOrNull()

        var toastSmallJson = intent.getStringExtra("KEY_TOAST_SMALL_POPUP") ?: getBundleString("KEY_TOAST_SMALL_POPUP").removePrefix("pref:")
        if (toastSmallJson.startsWith("pref:")) {
            toastSmallJson = getBundleString("KEY_TOAST_SMALL_POPUP").removePrefix("pref:")
        }
        val toastSmallPopupList = runCatching {
            Gson().fromJson<ArrayList<PopupItem>>(toastSmallJson, object : TypeToken<ArrayList<PopupItem>>() {}.type)
        }.onFailure {
            FirebaseCrashlytics.getInstance().log("Intent.getListData() Gson().fromJson error. key is KEY_TOAST_SMALL_POPUP")
            FirebaseCrashlytics.getInstance().recordException(it)
        }.getOrNull()

        var toastF019Json = intent.getStringExtra("KEY_TOAST_F_019") ?: getBundleString("KEY_TOAST_F_019").removePrefix("pref:")
        if (toastF019Json.startsWith("pref:")) {
            toastF019Json = getBundleString("KEY_TOAST_F_019").removePrefix("pref:")
        }
        val toastF019List = runCatching {
            Gson().fromJson<ArrayList<PopupItem>>(toastF019Json, object : TypeToken<ArrayList<PopupItem>>() {}.type)
        }.onFailure {
            FirebaseCrashlytics.getInstance().log("Intent.getListData() Gson().fromJson error. key is KEY_TOAST_F_019")
            FirebaseCrashlytics.getInstance().recordException(it)
        }.getOrNull()

        var lnbBannerJson = intent.getStringExtra("KEY_LNB_BANNER") ?: getBundleString("KEY_LNB_BANNER").removePrefix("pref:")
        if (lnbBannerJson.startsWith("pref:")) {
            lnbBannerJson = getBundleString("KEY_LNB_BANNER").removePrefix("pref:")
        }
        lnbBannerList = runCatching {
            Gson().fromJson<ArrayList<CategoryBannerItem>>(lnbBannerJson, object : TypeToken<ArrayList<CategoryBannerItem>>() {}.type)
        }.onFailure {
            FirebaseCrashlytics.getInstance().log("Intent.getListData() Gson().fromJson error. key is KEY_LNB_BANNER")
            FirebaseCrashlytics.getInstance().recordException(it)
        }.getOrNull()

        var lnbMetaJson = intent.getStringExtra("KEY_LNB_META_CATEGORY") ?: getBundleString("KEY_LNB_META_CATEGORY").removePrefix("pref:")
        if (lnbMetaJson.startsWith("pref:")) {
            lnbMetaJson = getBundleString("KEY_LNB_META_CATEGORY").removePrefix("pref:")
        }
        lnbMetaCategory = runCatching {
            Gson().fromJson<LnbMetaCategoryData>(lnbMetaJson, object : TypeToken<LnbMetaCategoryData>() {}.type)
        }.onFailure {
            FirebaseCrashlytics.getInstance().log("Intent.getData() Gson().fromJson error. key is KEY_LNB_META_CATEGORY")
            FirebaseCrashlytics.getInstance().recordException(it)
        }.getOrNull()

        var stripBannerJson = intent.getStringExtra("KEY_STRIP_BANNER") ?: getBundleString("KEY_STRIP_BANNER").removePrefix("pref:")
        if (stripBannerJson.startsWith("pref:")) {
            stripBannerJson = getBundleString("KEY_STRIP_BANNER").removePrefix("pref:")
        }
        stripBanner = runCatching {
            Gson().fromJson<ImageBannerItem>(stripBannerJson, object : TypeToken<ImageBannerItem>() {}.type)
        }.onFailure {
            FirebaseCrashlytics.getInstance().log("Intent.getData() Gson().fromJson error. key is KEY_STRIP_BANNER")
            FirebaseCrashlytics.getInstance().recordException(it)
        }.getOrNull()

        // The parsed payloads are removed from this activity's intent. The code below works from
        // the parsed fields and local lists only.
        intent.removeExtra("KEY_GNB")
        intent.removeExtra("KEY_LNB_BANNER")
        intent.removeExtra("KEY_LNB_META_CATEGORY")
        intent.removeExtra("KEY_FULL_POPUP")
        intent.removeExtra("KEY_TOAST_BIG_POPUP")
        intent.removeExtra("KEY_TOAST_SMALL_POPUP")
        intent.removeExtra("KEY_TOAST_F_019")
        intent.removeExtra("KEY_STRIP_BANNER")

        gnbList?.let { gnbItems ->
            for (data in gnbItems) {
                // Every gnb entry with dispCtgrNo "32466" starts MainFullActivity with
                // SIGNAL_GATE. It carries the filtered gnb list, banners, meta category and strip
                // banner under the same 200-character spill rule.
                if (data.dispCtgrNo == "32466") {
                    val intent = Intent(this, MainFullActivity::class.java)
                    this.intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                    intent.putExtra("SIGNAL_TAB_MOVE", "SIGNAL_GATE")
                    //gnb에서 마지막 아이템 lnb(29944) 제거
                    val gnbListData = arrayListOf<GnbList>()
                    gnbList?.let {
                        for (item in it) {
                            if (item.dispCtgrNo != "29944") {
                                gnbListData.add(item)
                            }
                        }
                    }
                    val bundle = Bundle()
                    val gnbResult: String = Gson().toJson(gnbListData, object : TypeToken<ArrayList<GnbList>>() {}.type)
                    if (gnbResult.length > 200) {
                        putBundleString("KEY_GNB", "pref:$gnbResult")
                        bundle.putString("KEY_GNB", "pref:KEY_GNB")
                    } else {
                        bundle.putString("KEY_GNB", gnbResult)
                    }

                    lnbBannerList?.let {
                        val lnbBannerResult: String =
                            Gson().toJson(it, object : TypeToken<ArrayList<CategoryBannerItem>>() {}.type)
                        if (lnbBannerResult.length > 200) {
                            putBundleString("KEY_LNB_BANNER", "pref:$lnbBannerResult")
                            bundle.putString("KEY_LNB_BANNER", "pref:KEY_LNB_BANNER")
                        } else {
                            bundle.putString("KEY_LNB_BANNER", lnbBannerResult)
                        }
                    }

                    lnbMetaCategory?.let {
                        val lnbCategoryResult: String = Gson().toJson(it)
                        if (lnbCategoryResult.length > 200) {
                            putBundleString("KEY_LNB_META_CATEGORY", "pref:$lnbCategoryResult")
                            bundle.putString("KEY_LNB_META_CATEGORY", "pref:KEY_LNB_META_CATEGORY")
                        } else {
                            bundle.putString("KEY_LNB_META_CATEGORY", lnbCategoryResult)
                        }
                    }

                    stripBanner?.let {
                        val stripBannerResult: String = Gson().toJson(it)
                        if (stripBannerResult.length > 200) {
                            putBundleString("KEY_STRIP_BANNER", "pref:$stripBannerResult")
                            bundle.putString("KEY_STRIP_BANNER", "pref:KEY_STRIP_BANNER")
                        } else {
                            bundle.putString("KEY_STRIP_BANNER", stripBannerResult)
                        }
                    }
                    intent.putExtras(bundle)
                    startActivity(intent)
                }
            }
        }

        //MainActivity에서 추가된 Intent값 처리
        webLink = extras?.getString("KEY_WEB_LINK").orEmpty()
        // A web link is opened at once through moveToLink with source "home", and the extra is
        // then blanked on the intent.
        if (webLink != "") {
            Utils.moveToLink(this, webLink, "", "", "home")
            intent.putExtra("KEY_WEB_LINK", "")
        } else {
            webLink = ""
        }

        deepLink = extras?.getString("KEY_DEEP_LINK").orEmpty()
        if (deepLink.isNotEmpty()) {
            // Deep links containing "selectProduct=" are not opened here. They are handled near
            // the end of onCreate, after the popups, by launching the best tab.
            if (!deepLink.contains("selectProduct=")) {
                Utils.moveToLink(this, deepLink, "", "", "home")
                intent.putExtra("KEY_DEEP_LINK", "")
            }
        } else {
            deepLink = ""
        }

        kakaoLink = extras?.getString("KEY_KAKAO_LINK").orEmpty()
        if (kakaoLink.isNotEmpty()) {
            Utils.moveToLink(this, kakaoLink, "", "", "home")
            intent.putExtra("KEY_KAKAO_LINK", "")
        } else {
            kakaoLink = ""
        }

        // When stored data calls for a refresh, init and gnb requests go out. A "0000" init result
        // then triggers requestGnb again through the observer above.
        if (Utils.needsDataRefresh(dataStoreViewModel)) {
            mainViewModel.requestInit()
            mainViewModel.requestGnb()
        }

        // tabItem 생성
        val fragmentItems: ArrayList<Fragment> = ArrayList<Fragment>()
        // fragmentItems and tabList grow together. Each entry not skipped adds exactly one
        // fragment and one TabItem, so index i in one always matches index i in the other, and the
        // tab click handler relies on that.
        val tabList: ArrayList<TabItem> = ArrayList<TabItem>()
        gnbList?.let {
            for ((index, item) in it.withIndex()) {
                // This entry gets no tab, and the fl_category fragment below stands in for it.
                if (item.dispCtgrNo == "29944") {
                    //lnb 카테고리 제거(gnb 카테고리 마지막 항목)
                    continue
                }

                // "29872" gets a BestFragment, "32466" gets an InAppFragment, and every other
                // number gets a ListFragment that receives lnbMetaCategory.
                when (item.dispCtgrNo) {
                    "29872" -> {
                        // BestFragment is given only tabName and dsCode, as arguments.
                        val fragment = BestFragment()
                        val bundle = Bundle()
                        bundle.putString("tabName", item.menuNm)
                        bundle.putString("dsCode", item.dsCode)
                        fragment.arguments = bundle
                        fragmentItems.add(fragment)
                    }
                    "32466" -> {
                        fragmentItems.add(
                            InAppFragment.newInstance(
                                item.dispCtgrNo,
                                item.mcTmpltNo,
                                item.menuNm,
                                item.dsCode
                            )
                        )
                    }
                    else -> {
                        Log.d(
                            MainActivity::class.java.name,
                            "MainActivity getFragment, dispCtgrNo: ${item.dispCtgrNo}, mcTmpltNo: ${item.mcTmpltNo}"
                        )
                        fragmentItems.add(
                            ListFragment.newInstance(
                                item.dispCtgrNo,
                                item.mcTmpltNo,
                                item.menuNm,
                                item.dsCode,
                                lnbMetaCategory,
                                false
                            )
                        )
                    }
                }

                // iconYn becomes true only for exactly "Y"; any other value, including null, gives
                // false.
                tabList.add(
                    TabItem(
                        item.dispCtgrNo,
                        item.menuNm,
                        item.dsCode,
                        item.iconYn == "Y",
                        item.pointType,
                        item.pointText,
                        item.menuLnk
                    )
                )
            }
        }
        // The "29944" entry skipped in the tab loop is shown here instead, as a separate
        // ListFragment in fl_category. ciTop scrolls this fragment. A recreated activity takes back the
        // one the fragment manager restored there.
        listFragment = supportFragmentManager.findFragmentById(R.id.fl_category) as? ListFragment ?: ListFragment.newInstance(
            "29944",
            "2873",
            "홈",
            "home",
            lnbMetaCategory,
            false
        )
        // The fragment is added only when it is not already attached, so a fragment restored on
        // recreation is not added a second time.
        if (!listFragment.isAdded) supportFragmentManager.beginTransaction().add(
            R.id.fl_category,
            listFragment
        ).commit()

        with(binding!!) {
            val currentStripBanner = stripBanner
            // A non-null banner is shown only when its imageUrl is non-blank. A null banner, or a
            // blank or null URL, hides the view.
            if (currentStripBanner != null) {
                val imageUrl = currentStripBanner.imageUrl
                if (imageUrl != null && !imageUrl.isBlank()) {
                    includeAppbar.ivStripBannerB029.visibility = View.VISIBLE
                    stripBanner?.imageUrl?.let {
                        includeAppbar.ivStripBannerB029.loadImageWithPlaceholder(it)
                    }
                } else {
                    includeAppbar.ivStripBannerB029.visibility = View.GONE
                }
                includeAppbar.ivStripBannerB029.setOnSingleClickListener {
                    Utils.moveToLink(
                        this@MainActivity,
                        stripBanner?.imageUrl.orEmpty(),
                        "",
                        "",
                        "home"
                    )
                }
            } else {
                includeAppbar.ivStripBannerB029.visibility = View.GONE
            }

            // The static logo stays visible and the GIF view is hidden, while Glide still loads
            // the animated logo into the hidden view.
            includeAppbar.ivMainHeaderLogo.visibility = View.VISIBLE
            includeAppbar.ivMainHeaderLogoGif.visibility = View.GONE
            Glide.with(includeAppbar.ivMainHeaderLogoGif).asGif()
                .load(R.drawable.halfclub_logo_pi)
                .into(includeAppbar.ivMainHeaderLogoGif)
            includeAppbar.ivMainHeaderLogoGif.setOnClickListener {
                // Both logo views jump to tab 0 and clear sub-tab state before their click handler
                // runs. The GIF uses handler kind 1 and the static logo uses kind 0.
                tabMain.moveToTab(0)
                tabMain.setupClearAfterSubTab()
                MainActivityClickListener(this@MainActivity, 1).onClick(it)
            }

            tabMain.let {
                // The tab view receives tabList and the view models before setTabView, with a
                // count equal to tabList.size by the invariant above.
                it.tabList = tabList
                it.mainViewModel = mainViewModel
                it.dataStoreViewModel = dataStoreViewModel
                it.setTabView(fragmentItems.size)
                // Out-of-range indices are ignored. A valid click selects the home icon, saves the
                // tab's dsCode on the application, and then hands the click to the tab listener.
                it.setOnTabClickListener { index ->
                    if (index >= 0 && index < tabList.size) {
                        setBottomNavSelected("home")
                        HalfApplication.getInstance().currentDsCode = tabList[index].dsCode
                        MainActivityTabClickListener(this@MainActivity, tabList).onTabClick(index)
                    }
                }
            }

            // Added with the activity as lifecycle owner, so the callback is tied to this
            // activity's lifecycle.
            onBackPressedDispatcher.addCallback(this@MainActivity, backPressCallback)

            // Each emitted count makes the badge visible with that number, so a count of 0 shows
            // "0".
            mainViewModel.cartCount.observe(this@MainActivity) {
                includeAppbar.tvMainHeaderCartCount.visibility = View.VISIBLE
                includeAppbar.tvMainHeaderCartCount.text = it.toString()
            }

            // ciTop always scrolls the fl_category ListFragment, whatever top tab is showing.
            ciTop.setOnSingleClickListener {
                listFragment.scrollToTop()
            }

            // The initial icon state matches setBottomNavSelected("home").
            setBottomMenuItem(includeLayoutBottomNavigation.icNavigationCategory, R.string.common_category, R.drawable.sps_ic_tab_bottom_category)
            setBottomMenuItem(includeLayoutBottomNavigation.icNavigationBrand, R.string.common_half_brand, R.drawable.sps_ic_tab_bottom_half_brand)
            setBottomMenuItem(includeLayoutBottomNavigation.icNavigationHome, R.string.main_tab_title_home, R.drawable.sps_ic_tab_bottom_half_home_on)
            setBottomMenuItem(includeLayoutBottomNavigation.icNavigationLike, R.string.title_tab_like, R.drawable.sps_ic_tab_bottom_like)
            setBottomMenuItem(includeLayoutBottomNavigation.icNavigationMy, R.string.common_my, R.drawable.sps_ic_tab_bottom_my)

            includeAppbar.run {
                //공지
                ivMainHeaderNotice.setOnSingleClickListener {
                    // The notice icon invokes a result handler of kind 6 directly, as a function.
                    MainActivityResultHandler(this@MainActivity, 6)(it)
                }

                ivMainHeaderLogo.setOnClickListener {
                    tabMain.moveToTab(0)
                    tabMain.setupClearAfterSubTab()
                    MainActivityClickListener(this@MainActivity, 0).onClick(it)
                }
                //검색 화면 이동
                ivMainHeaderSearch.setOnSingleClickListener {
                    // Search and cart open through moveToLink route keys, not URLs.
                    Utils.moveToLink(this@MainActivity, "search", "", "", "home")
                }
                //장바구니
                ivMainHeaderCart.setOnSingleClickListener {
                    Utils.moveToLink(this@MainActivity, "cart", "", "", "home")
                }
            }

            with(includeLayoutBottomNavigation) {
                // Each menu is selected, bounces and opens its page (BottomNavClickListener's kinds).
                icNavigationCategory.clBottomMenu.setOnSingleClickListener(BottomNavClickListener(this@MainActivity, this, 1))
                icNavigationBrand.clBottomMenu.setOnSingleClickListener(BottomNavClickListener(this@MainActivity, this, 2))
                icNavigationHome.clBottomMenu.setOnSingleClickListener(BottomNavClickListener(this@MainActivity, this, 3))
                icNavigationLike.clBottomMenu.setOnSingleClickListener(BottomNavClickListener(this@MainActivity, this, 4))
                // My uses kind 0 and Category uses kind 1, so the kind numbers do not follow the
                // on-screen order.
                icNavigationMy.clBottomMenu.setOnSingleClickListener(BottomNavClickListener(this@MainActivity, this, 0))
            }

            // onCreate checks Utils.isLogin for the badge, while onResume checks
            // LocalLoginData.isLoggedIn.
            if (Utils.isLogin(dataStoreViewModel)) {
                mainViewModel.getCartCount()
            } else {
                binding!!.includeAppbar.tvMainHeaderCartCount.visibility = View.GONE
            }

            //onCreate시 남아있는 팝업 정보 처리
            if (fullPopupList != null && !fullPopupList.isEmpty()) {
                // At most one popup list is shown, the first non-empty one in this order: full,
                // big toast, F019, small toast. If the big and small lists are both non-empty,
                // only the big list is shown.
                showPopup("KEY_FULL_POPUP", fullPopupList)
            } else if (toastBigPopupList != null && !toastBigPopupList.isEmpty()) {
                showPopup("KEY_TOAST_BIG_POPUP", toastBigPopupList)
            } else if (toastF019List != null && !toastF019List.isEmpty()) {
                showPopup("KEY_TOAST_F_019", toastF019List)
            } else if (toastSmallPopupList != null && !toastSmallPopupList.isEmpty()) {
                showPopup("KEY_TOAST_SMALL_POPUP", toastSmallPopupList)
            }

            if (deepLink.isNotEmpty() && deepLink.contains("selectProduct=")) {
                // The product to highlight comes from HalfApplication.selectProduct, not from
                // parsing the deep link.
                val selectProduct = HalfApplication.getInstance().selectProduct

                val intent = Intent(this@MainActivity, MainFullActivity::class.java)
                this@MainActivity.intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                // This launch opens the best tab and passes the same spilled gnb, banner and meta
                // payloads, but no strip banner.
                intent.putExtra("SIGNAL_TAB_MOVE", "SIGNAL_BEST")
                intent.putExtra("SIGNAL_BEST_HIGHLIGHTING", selectProduct)

                //gnb에서 마지막 아이템 lnb(29944) 제거
                val gnbListData = arrayListOf<GnbList>()
                gnbList?.let {
                    for (item in it) {
                        if (item.dispCtgrNo != "29944") {
                            gnbListData.add(item)
                        }
                    }
                }
                val bundle = Bundle()
                val gnbResult: String = Gson().toJson(gnbListData, object : TypeToken<ArrayList<GnbList>>() {}.type)
                if (gnbResult.length > 200) {
                    putBundleString("KEY_GNB", "pref:$gnbResult")
                    bundle.putString("KEY_GNB", "pref:KEY_GNB")
                } else {
                    bundle.putString("KEY_GNB", gnbResult)
                }

                lnbBannerList?.let {
                    val lnbBannerResult: String = Gson().toJson(it, object : TypeToken<ArrayList<CategoryBannerItem>>() {}.type)
                    if (lnbBannerResult.length > 200) {
                        putBundleString("KEY_LNB_BANNER", "pref:$lnbBannerResult")
                        bundle.putString("KEY_LNB_BANNER", "pref:KEY_LNB_BANNER")
                    } else {
                        bundle.putString("KEY_LNB_BANNER", lnbBannerResult)
                    }
                }

                lnbMetaCategory?.let {
                    val lnbCategoryResult: String = Gson().toJson(it)
                    if (lnbCategoryResult.length > 200) {
                        putBundleString("KEY_LNB_META_CATEGORY", "pref:$lnbCategoryResult")
                        bundle.putString("KEY_LNB_META_CATEGORY", "pref:KEY_LNB_META_CATEGORY")
                    } else {
                        bundle.putString("KEY_LNB_META_CATEGORY", lnbCategoryResult)
                    }
                }

                intent.putExtras(bundle)
                startActivity(intent)
            }

            try {
                // The current dsCode is set to "home" as the last step of onCreate, after any tab
                // or link handling above.
                HalfApplication.getInstance().currentDsCode = "home"
            } catch (e: Exception) {
                e.printStackTrace()
                FirebaseCrashlytics.getInstance().log("MainActivity FirebaseAnalytics Exception dsCode=home")
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

    override fun onDestroy() {
        // Clears shared state so that a later MainActivity does not inherit this one's data. That
        // covers the stored MetaCategoryList, the responses, lists and flags on the application
        // object, and the SingletonData values and cache.
        logD("MainActivity destroy")
        super.onDestroy()
        Log.d("devlog", "MainActivity onDestroy_ ")
        // MetaCategoryList is blanked in basePref rather than removed.
        basePref.edit {
            putString("MetaCategoryList", "")
        }
        HalfApplication.getInstance().historyList = ArrayList()
        HalfApplication.getInstance().mainResponse = null
        HalfApplication.getInstance().gnbResponse = null
        HalfApplication.getInstance().lnbResponse = null
        HalfApplication.getInstance().bannerResponse = null
        HalfApplication.getInstance().popupResponse = null
        HalfApplication.getInstance()
        HalfApplication.getInstance().bestResponse = null
        HalfApplication.getInstance().brandResponse = null
        HalfApplication.getInstance().likeResponse = null
        HalfApplication.getInstance().likeResponse = null
        HalfApplication.getInstance().myResponse = null
        HalfApplication.getInstance().categoryResponse = null
        HalfApplication.getInstance().searchResponse = null
        // recentList is cleared in place when it is non-null. The other collections get new empty
        // values or are cleared.
        HalfApplication.getInstance().recentList?.clear()
        HalfApplication.getInstance().currentDsCode = ""
        HalfApplication.getInstance().currentMenuName = ""
        HalfApplication.getInstance().isMoved = false
        HalfApplication.getInstance().currentLinkUrl = ""
        HalfApplication.getInstance().selectedItem = null
        HalfApplication.getInstance().metaCategoryList = emptyList()
        HalfApplication.getInstance().cacheMap.clear()
        SingletonData.currentUrl = ""
        // The login flag is cleared before SingletonData.clear and clearCache run.
        SingletonData.isLogin = false
        SingletonData.clear()
        SingletonData.clearCache(this)
        HalfApplication.getInstance()
        finish()
        System.gc()
    }

    override fun onNewIntent(intent: Intent) {
        // intent here is the new parameter. setIntent is not called, so this.intent elsewhere
        // still returns the launch intent, and the putExtra calls below change only the new one.
        super.onNewIntent(intent)

        // Any non-null signal launches MainFullActivity with the payloads rebuilt from the current
        // fields. SIGNAL_BEST also adds the "brand_best" position, and an unlisted signal launches
        // with no SIGNAL_TAB_MOVE extra.
        tabMoveSignal = intent.getStringExtra("SIGNAL_TAB_MOVE")
        if (tabMoveSignal != null) {
            val moveIntent = Intent(this, MainFullActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            when (tabMoveSignal) {
                "SIGNAL_BEST" -> {
                    moveIntent.putExtra("SIGNAL_TAB_MOVE", "SIGNAL_BEST")
                    moveIntent.putExtra("SIGNAL_BEST_TAB_POSITION", "brand_best")
                }

                "SIGNAL_ONLY_HALF_POSITION" -> {
                    moveIntent.putExtra("SIGNAL_TAB_MOVE", "SIGNAL_ONLY_HALF_POSITION")
                }
            }

            //gnb에서 마지막 아이템 lnb(29944) 제거
            val gnbListData = arrayListOf<GnbList>()
            gnbList?.let {
                for (item in it) {
                    if (item.dispCtgrNo != "29944") {
                        gnbListData.add(item)
                    }
                }
            }
            val bundle = Bundle()
            val gnbResult: String = Gson().toJson(gnbListData, object : TypeToken<ArrayList<GnbList>>() {}.type)
            // Uses the same rule as elsewhere: JSON over 200 characters goes into storage, and the
            // bundle gets the "pref:" marker.
            if (gnbResult.length > 200) {
                putBundleString("KEY_GNB", "pref:$gnbResult")
                bundle.putString("KEY_GNB", "pref:KEY_GNB")
            } else {
                bundle.putString("KEY_GNB", gnbResult)
            }

            lnbBannerList?.let {
                val lnbBannerResult: String = Gson().toJson(it, object : TypeToken<ArrayList<CategoryBannerItem>>() {}.type)
                if (lnbBannerResult.length > 200) {
                    putBundleString("KEY_LNB_BANNER", "pref:$lnbBannerResult")
                    bundle.putString("KEY_LNB_BANNER", "pref:KEY_LNB_BANNER")
                } else {
                    bundle.putString("KEY_LNB_BANNER", lnbBannerResult)
                }
            }

            lnbMetaCategory?.let {
                val lnbCategoryResult: String = Gson().toJson(it)
                if (lnbCategoryResult.length > 200) {
                    putBundleString("KEY_LNB_META_CATEGORY", "pref:$lnbCategoryResult")
                    bundle.putString("KEY_LNB_META_CATEGORY", "pref:KEY_LNB_META_CATEGORY")
                } else {
                    bundle.putString("KEY_LNB_META_CATEGORY", lnbCategoryResult)
                }
            }
            stripBanner?.let {
                val stripBannerResult: String = Gson().toJson(it)
                if (stripBannerResult.length > 200) {
                    putBundleString("KEY_STRIP_BANNER", "pref:$stripBannerResult")
                    bundle.putString("KEY_STRIP_BANNER", "pref:KEY_STRIP_BANNER")
                } else {
                    bundle.putString("KEY_STRIP_BANNER", stripBannerResult)
                }
            }
            moveIntent.putExtras(bundle)
            startActivity(moveIntent)
        }
        deepLink = intent.getStringExtra("KEY_DEEP_LINK").orEmpty()
        if (deepLink.isNotEmpty()) {
            // When the application's anchorCornerCd is "HMO_P_005" and the link carries that same
            // anchor parameter, the link is not opened. An anchor_move event is posted for "29944"
            // instead. getEvent in this class does not act on it, because it matches neither of
            // its branches.
            if (HalfApplication.getInstance().anchorCornerCd == "HMO_P_005" && deepLink.contains(
                    "anchorCornerCd=HMO_P_005"
                )
            ) {
                EventBus.getDefault().post(
                    MessageEvent(
                        "anchor_move",
                        SelectFilter("", "", "anchor_move"),
                        "29944"
                    )
                )
            } else {
                // Unlike onCreate, this path opens links that contain "selectProduct=" directly as
                // well.
                Utils.moveToLink(this, deepLink, "", "", "home")
                intent.putExtra("KEY_DEEP_LINK", "")
            }
        } else {
            deepLink = ""
        }

        // Kakao and web links are each opened at once and then blanked on the new intent. Here the
        // order is deep, kakao, web; onCreate uses web, deep, kakao.
        kakaoLink = intent.getStringExtra("KEY_KAKAO_LINK").orEmpty()
        if (kakaoLink.isNotEmpty()) {
            Utils.moveToLink(this, kakaoLink, "", "", "home")
            intent.putExtra("KEY_KAKAO_LINK", "")
        } else {
            kakaoLink = ""
        }

        webLink = intent.getStringExtra("KEY_WEB_LINK").orEmpty()
        if (webLink != "") {
            Utils.moveToLink(this, webLink, "", "", "home")
            intent.putExtra("KEY_WEB_LINK", "")
        } else {
            webLink = ""
        }
    }

    override fun onResume() {
        super.onResume()
        Log.d("devtrace", "MainActivity onResume")
        // Every resume selects the home icon again, whatever was selected before.
        setBottomNavSelected("home")

        // Here login is read from LocalLoginData, and a logged-out user has the badge hidden.
        if (LocalLoginData.isLoggedIn) {
            mainViewModel.getCartCount()
        } else {
            binding!!.includeAppbar.tvMainHeaderCartCount.visibility = View.GONE
        }

        //최근 본 상품이 있는 경우 표시
        val productStr = dataStoreViewModel.getString("key_recent_product")
        // The recent-product badge shows only when a non-empty JSON string is stored under
        // key_recent_product.
        if (productStr != null && productStr.isNotEmpty()) {
            try {
                val json = JSONObject(productStr)
                // imageUrl is URL-decoded as UTF-8. A missing imageUrl key or bad JSON throws into
                // the catch, leaving the badge as it was before this resume.
                val imageUrl = URLDecoder.decode(json.getString("imageUrl"), "UTF-8")
                binding!!.ciRecentProduct.loadCircleImage(imageUrl)
                binding!!.ciRecentProduct.visibility = View.VISIBLE
                binding!!.ciRecentProduct.setOnSingleClickListener {
                    // optString returns "" when goodsNo is absent, so the link then ends in
                    // "goodsNo=".
                    Utils.moveToLink(
                        this@MainActivity,
                        "/goods/OneProductView.do?goodsNo=" + json.optString("goodsNo"),
                        "",
                        "",
                        "home"
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            binding!!.ciRecentProduct.visibility = View.GONE
        }

        // Each resume fetches the current messaging token and passes it to Braze. Only success is
        // handled, and a failed fetch is ignored.
        FirebaseMessaging.getInstance().token
            .addOnSuccessListener { token ->
                Braze.getInstance(this).registeredPushToken = token
            }
    }

    override fun onStart() {
        super.onStart()
        Log.d("devlog", "MainActivity onStart_ ")
        // Registration in onStart pairs with unregistration in onStop. EventBus throws when the
        // same subscriber registers twice, so the two calls must stay balanced.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        Log.d("devlog", "MainActivity onStop_ ")
        // After this call, getEvent receives nothing until the next onStart.
        EventBus.getDefault().unregister(this)
    }
}
