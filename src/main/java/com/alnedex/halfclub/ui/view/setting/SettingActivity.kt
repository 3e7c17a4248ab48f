/*
 * Runs a settings screen for notification consent toggles and the app version. onCreate reads each
 * toggle's stored state from dataStoreViewModel and registers LiveData observers and click
 * listeners. Each is given an index that picks its behavior. onResume then asks MainViewModel for
 * server push settings and the cart count, and those answers reach the observers registered
 * earlier. Consent changes are sent in two steps: user data, Android ID and app version are read
 * at once, then a listener on the FirebaseMessaging token Task sends them. pendingAction carries a
 * request across resumes and is cleared only once device notifications are enabled.
 */
package com.alnedex.halfclub.ui.view.setting

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.compose.ui.platform.FetchFailureListener
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson
import com.alnedex.halfclub.HalfApplication
import com.alnedex.halfclub.R
import com.alnedex.halfclub.data.model.AlarmInfo
import com.alnedex.halfclub.data.model.UserData
import com.alnedex.halfclub.databinding.ActivitySettingBinding
import com.alnedex.halfclub.ui.view.dialog.CustomDialog
import com.alnedex.halfclub.util.DateUtils
import com.alnedex.halfclub.util.Utils
import com.alnedex.halfclub.util.setOnSingleClickListener
import com.alnedex.halfclub.viewmodel.DataStoreViewModel
import com.alnedex.halfclub.viewmodel.MainViewModel
import com.alnedex.halfclub.viewmodel.fetchGetPushV3Response
import dagger.hilt.android.AndroidEntryPoint
import java.util.Date
import kotlin.jvm.internal.Ref
import listener.ConfigFetchListener

/**
 * Hilt injects into this activity, and the base class inflates ActivitySettingBinding through the
 * inflate reference passed to it. That is where `binding` comes from in every method below.
 */
@AndroidEntryPoint
class SettingActivity : Hilt_SettingActivity<ActivitySettingBinding>(ActivitySettingBinding::inflate) {
    /**
     * Assigned in onCreate, so showConfirmDialog must not run before onCreate. Reading an
     * unassigned lateinit throws UninitializedPropertyAccessException.
     */
    lateinit var dialog: CustomDialog   // 다이얼로그

    /**
     * Stays null until onCreate. onResume logs through a safe call, so a null value skips the
     * screen-view event rather than crashing.
     */
    var firebaseAnalytics: FirebaseAnalytics? = null    // 파이어베이스 어날리틱스정보 세팅
    /**
     * Both view models are created lazily on first access and are scoped to this activity, so the
     * observers and the requests made in onResume share one MainViewModel instance.
     */
    val mainViewModel: MainViewModel by viewModels()
    val dataStoreViewModel: DataStoreViewModel by viewModels()

    private var pendingTypeName: String = ""
    /**
     * onResume handles "ORDER" with sendOrderPush(true), and any other non-empty value with an
     * app-push AlarmInfo.
     */
    var pendingAction: String = "" // 디바이스 설정에서 돌아왔을 때 처리할 요청
    var nightPush: String = "" // the night toggle's last request ("Y"/"N"); its response handler reads it

    /**
     * 알림 설정 결과 토스트 메시지
     * @param type 주문(ORDER), 앱푸시(PUSH), EMAIL, SMS, NIGHT(야간 광고 수신)
     * @param isEnabled 수신여부 (불리언)
     */
    fun showSettingToast(type: String, isEnabled: Boolean) {
        // ORDER uses its own template. Both templates must accept three format arguments in the
        // order used below: date, setting name, then the on/off word.
        val template = if (type == "ORDER") {
            getString(R.string.str_send_order_data)
        } else {
            getString(R.string.str_send_receive_data)
        }
        // Today's date with a four-digit year, dot-separated, taken from the device clock at the
        // moment the toast is built.
        val date = DateUtils.formatDate(Date(), "yyyy.MM.dd")

        // Unknown types fall back to the app push label, so they read the same as "PUSH".
        val name = when (type) {
            "PUSH" -> getString(R.string.str_app_push_)
            "EMAIL" -> getString(R.string.str_email_)
            "SMS" -> getString(R.string.str_sms_)
            "NIGHT" -> getString(R.string.str_night_)
            "ORDER" -> getString(R.string.str_order_)
            else -> getString(R.string.str_app_push_)
        }

        val setType = if (isEnabled) {
            getString(R.string.str_do)
        } else {
            getString(R.string.str_do_not)
        }

        // For example, showSettingToast("SMS", false) fills str_send_receive_data with today's
        // date, the str_sms_ label and str_do_not.
        val message = String.format(template, date, name, setType)
        Toast.makeText(
            this,
            message,
            Toast.LENGTH_SHORT
        ).show()

    }

    // 동의 여부 확인 다이얼로그를 보여줌
    fun showConfirmDialog(
        type: String,
        tag: String
    ) {
        // Only ORDER has a label of its own, so PUSH and every other type share str_push_word.
        val name = when (type) {
            "ORDER" -> getString(R.string.str_order_)
            "PUSH" -> getString(R.string.str_push_word)
            else -> getString(R.string.str_push_word)
        }

        val negative = getString(R.string.cancel)
        val positive = getString(R.string.agree)

        val mainText = String.format(getString(R.string.fmt_agree_confirm_message), name)
        // Both buttons get a SettingActionFunction with the same tag. Only the trailing 0 or 1
        // tells them apart. isCancelEnable is true, so the dialog can also be dismissed.
        dialog.showDialog(
            title = getString(R.string.agree_confirm),
            content = mainText,
            okString = positive,
            cancelString = negative,
            isCancelEnable = true,
            SettingActionFunction(this, tag, 0), // positive: the app's notification settings
            SettingActionFunction(this, tag, 1)  // negative: the toggle flips back
        )

        return
    }

    // Firebase Remote Config 설정
    private fun fetchRemoteConfig() {
        // The default FirebaseRemoteConfig singleton is shared app-wide, so settings and defaults
        // set here affect every other reader.
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        // The builder is given no options, so the library's default settings are applied.
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .build()
        // The returned Task is not awaited, so the defaults and the fetch below are issued right
        // after it.
        remoteConfig.setConfigSettingsAsync(configSettings)

        // 값 패치 및 가져오기
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        // The argument is the minimum fetch interval in seconds. Values fetched within the last
        // 600 seconds (ten minutes) are served from cache without a network call. Completion and
        // failure are handled by separate listeners.
        remoteConfig.fetch(600L)
            .addOnCompleteListener(ConfigFetchListener(remoteConfig, 10, this))
            .addOnFailureListener(FetchFailureListener(21, this))
    }

    /**
     * The user, Android ID and version name are read synchronously on the calling thread. Only the
     * token lookup is asynchronous.
     */
    fun sendPushInfo(alarmInfo: AlarmInfo, type: String) {
        val user = Utils.getUserData(dataStoreViewModel)
        val variable = Utils.getAndroidId(this)
        val appVersion = Utils.getAppVersionName(this)
        // addOnCompleteListener fires on both success and failure, so PushDataSaveListener
        // receives every value gathered above plus `type`, whatever the token outcome.
        FirebaseMessaging.getInstance().token
            .addOnCompleteListener(
                PushDataSaveListener(
                    alarmInfo,
                    user,
                    variable,
                    appVersion,
                    this,
                    type
                )
            )
    }

    /**
     * Order push consent goes out as 0 or 1 rather than a Boolean.
     */
    fun sendOrderPush(enable: Boolean) {
        val userJson = Utils.getUserData(dataStoreViewModel)
        val androidId = Utils.getAndroidId(this)
        val appVersion = Utils.getAppVersionName(this)
        // The IntRef starts at 0, so sendOrderPush(false) sends 0 and sendOrderPush(true) sets 1
        // before the box goes to the token listener.
        val orderPush = Ref.IntRef()
        if (enable) {
            orderPush.element = 1
        }
        FirebaseMessaging.getInstance().token
            .addOnCompleteListener(com.google.firebase.remoteconfig.internal.OrderPushTokenListener(androidId, orderPush, userJson, appVersion, this))
    }


    // 현재 버전과 최신 버전을 비교하여 업데이트 안내를 표시
    fun showVersionInfo(latestVersionName: String) {
        // Three branches. An empty latestVersionName means no version info and gets the same
        // display as "not newer".
        with(binding) {
            if (latestVersionName != "") {
                tvCurrentVersion.text = String.format(getString(R.string.home_current_version), "7.5.0")
                // "7.5.0" is the current version everywhere in this class. Only a negative result
                // shows the update row; zero or positive goes to the else branch.
                val compare = Utils.compareVersions("7.5.0", latestVersionName)
                if (compare < 0) {
                    tvLatestVersionInfo.text = resources.getString(R.string.setting_update_version)
                    tvLatestVersion.text = String.format(getString(R.string.latest_version), latestVersionName)
                    tvLatestVersion.visibility = View.VISIBLE
                    tvLatestVersionInfo.visibility = View.GONE
                    tvUpdate.visibility = View.VISIBLE
                    // The update click handler is attached only in this branch, while tvUpdate is
                    // visible.
                    tvUpdate.setOnSingleClickListener(SettingActionHandler(this@SettingActivity, 9))
                } else {
                    tvCurrentVersion.text = String.format(getString(R.string.home_current_version), "7.5.0")
                    // INVISIBLE hides the latest-version text but keeps its layout space, whereas
                    // tvUpdate is removed with GONE.
                    tvLatestVersion.visibility = View.INVISIBLE
                    tvLatestVersionInfo.visibility = View.VISIBLE
                    tvUpdate.visibility = View.GONE
                }
            } else {
                tvCurrentVersion.text = String.format(getString(R.string.home_current_version), "7.5.0")
                tvLatestVersion.visibility = View.INVISIBLE
                tvLatestVersionInfo.visibility = View.VISIBLE
                tvUpdate.visibility = View.GONE
            }
        }
    }

    /**
     * Order matters here. dialog and firebaseAnalytics are set first, then the observers, then the
     * click listeners and toggle states, and remote config is fetched last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        dialog = CustomDialog(this@SettingActivity)                                 // Dialog 변수 초기화
        firebaseAnalytics = FirebaseAnalytics.getInstance(this@SettingActivity)     // 파이어베이스 정보 초기화

        // The eight observers use this activity as lifecycle owner, so they receive values only
        // while the activity is started and are removed on destroy. Indices 1 to 8 tell their
        // handlers apart.
        mainViewModel.getPushResponseV3.observe(this@SettingActivity, SettingActionHandler(this@SettingActivity, 1))
        mainViewModel.cartResponse.observe(this@SettingActivity, SettingActionHandler(this@SettingActivity, 2))
        mainViewModel.putPushResult.observe(this@SettingActivity, SettingActionHandler(this@SettingActivity, 3))
        mainViewModel.marketingPushResult.observe(this@SettingActivity, SettingActionHandler(this@SettingActivity, 4))
        mainViewModel.pushResult.observe(this@SettingActivity, SettingActionHandler(this@SettingActivity, 5))
        mainViewModel.smsPushResult.observe(this@SettingActivity, SettingActionHandler(this@SettingActivity, 6))
        mainViewModel.emailPushResult.observe(this@SettingActivity, SettingActionHandler(this@SettingActivity, 7))
        mainViewModel.nightPushResult.observe(this@SettingActivity, SettingActionHandler(this@SettingActivity, 8))

        with(binding) {
            with(incHeader) {
                tvTitle.text = getString(R.string.dan_setting)

                ivBack.setOnSingleClickListener(SettingActionHandler(this@SettingActivity, 10))
                ivSearch.setOnSingleClickListener(SettingActionHandler(this@SettingActivity, 11))
                ivCart.setOnSingleClickListener(SettingActionHandler(this@SettingActivity, 12))

            }
            // 디바이스 설정 OPEN
            tvSettingDevice.setOnSingleClickListener(SettingActionHandler(this@SettingActivity, 13))
            // 앱 캐시 삭제
            tvCacheDelete.setOnSingleClickListener(SettingActionHandler(this@SettingActivity, 0))

            // 주문 앱 푸시
            ivOrderPush.isSelected = dataStoreViewModel.getBoolean("key_order_push")
            // Each toggle listener gets the whole binding and an index from 0 to 5, in the order
            // of the toggles set up here.
            ivOrderPush.setOnClickListener(ToggleClickListener(binding, this@SettingActivity, 0))
            // 이벤트 마케팅 광고 수신
            ivEventMarketing.isSelected = dataStoreViewModel.getBoolean("key_marketing")
            ivEventMarketing.setOnClickListener(ToggleClickListener(binding, this@SettingActivity, 1))
            // 이벤트 및 마케팅 앱푸시
            ivEventPush.isSelected = dataStoreViewModel.getBoolean("key_event_push")
            ivEventPush.setOnClickListener(ToggleClickListener(binding, this@SettingActivity, 2))
            // SMS 마케팅 광고 수신
            ivEventSms.isSelected = dataStoreViewModel.getBoolean("key_sms_push")
            ivEventSms.setOnClickListener(ToggleClickListener(binding, this@SettingActivity, 3))
            // Email 마케팅 광고 수신
            ivEventEmail.isSelected = dataStoreViewModel.getBoolean("key_email_push")
            ivEventEmail.setOnClickListener(ToggleClickListener(binding, this@SettingActivity, 4))
            // Night 마케팅 광고 수신
            ivEventNight.isSelected = dataStoreViewModel.getBoolean("key_night_push")
            ivEventNight.setOnClickListener(ToggleClickListener(binding, this@SettingActivity, 5))

            // 버전 체크 - 파이어베이스 원격 설정의 버전 데이터 확인
            try {
                // The catch below only covers exceptions thrown synchronously while setting up the
                // fetch. Asynchronous fetch failures go to FetchFailureListener instead.
                fetchRemoteConfig()                 // 앱의 최신 버전을 가져오기 위한 원격 접속
            } catch (e: Exception) {                // 파이어베이스 접속 오류 발생시
                e.printStackTrace()
                // This matches the empty-version branch of showVersionInfo, so a setup failure
                // looks like "no newer version".
                tvCurrentVersion.text = String.format(getString(R.string.home_current_version), "7.5.0")
                tvLatestVersion.visibility = View.INVISIBLE         // 최신 버전 - 안보이기
                tvLatestVersionInfo.visibility = View.VISIBLE       // 최신 버전 정보 - 보이기
                tvUpdate.visibility = View.GONE                     // 업데이트 버튼 - 안보이기
            }
        }
    }

    /**
     * with(binding) makes the view fields directly reachable, and the expression's result is Unit.
     * This runs on every return to the screen, including coming back from device settings.
     */
    override fun onResume() = with(binding) {
        super.onResume()

        try {
            val bundle = Bundle()    // Bundle 를 생성

            bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "설정")    // 화면 이름을 Bundle 에 저장
            bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, SettingActivity::class.java.simpleName)                // 화면 클래스를 Bundle 에 저장
            // partner_id falls back to "h_hybrid_m" when mnmSet is null or empty.
            bundle.putString("partner_id", HalfApplication.getInstance().mnmSet.let { if (it.isNullOrEmpty()) "h_hybrid_m" else it })                                              // 아이디를 Bundle 에 저장
            bundle.putString("platform_type", "Mobile_Android")
            firebaseAnalytics?.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
        } catch (e: Exception) {
            // A failed analytics log is reported and swallowed, so the rest of onResume still
            // runs.
            androidx.recyclerview.widget.AppHelpers.reportException(e, "SettingActivity - OnResume mTabName=설정", e)
        }

        // 로그인 상태 체크
        if (Utils.hasUserData(dataStoreViewModel)) {
            // 장바구니 갯수 체크
            dataStoreViewModel.getUserData()?.let {
                val userJson = Gson().fromJson(it, UserData::class.java)
                // A null memNo is sent as an empty string rather than skipping the request.
                mainViewModel.fetchGetPushV3Response(userJson.memNo ?: "")
                mainViewModel.requestCartCount()
            }
        } else {
            // For a logged-out user the cart badge is hidden and neither request is made.
            incHeader.tvCartCount.visibility = View.GONE
        }

        // 기기 알림 허용 여부에 따라 안내 영역 표시
        if (Utils.areNotificationsEnabled(this@SettingActivity)) {
            llDeviceNotificationOff.visibility = View.GONE
        } else {
            llDeviceNotificationOff.visibility = View.VISIBLE
        }

        // 디바이스 푸시 여부 체크
        // 저장된 값과 조회한 값이 다른 경우 업데이트
        val savedPushEnable = dataStoreViewModel.getString("Key_device_push_enable")
        // The saved value counts as enabled only when it is exactly "1", so a missing or other
        // stored string counts as 0. For example, saved "1" with notifications now off gives 0 !=
        // 1, so "0" is stored and sent.
        val currentPushEnable = if (Utils.areNotificationsEnabled(this@SettingActivity)) 1 else 0

        if (Utils.isMember(dataStoreViewModel)) {
            dataStoreViewModel.getUserData()?.let {
                val userJson = Gson().fromJson(it, UserData::class.java)
                if (currentPushEnable != (if (savedPushEnable == "1") 1 else 0)) {
                    // The new value is stored before the token request, so a later resume with the
                    // same permission sends nothing, even if this request fails.
                    dataStoreViewModel.setString("Key_device_push_enable", if (currentPushEnable != 1) "0" else "1")
                    val androidId = Utils.getAndroidId(this@SettingActivity)
                    val appVersion = Utils.getAppVersionName(this@SettingActivity)
                    FirebaseMessaging.getInstance().token
                        .addOnCompleteListener(DevicePushEnableListener(androidId, currentPushEnable, userJson, appVersion, this@SettingActivity))
                }
            }
        }

        // 보류 중인 요청이 있으면 알림 허용 여부에 따라 처리
        if (pendingAction.isNotEmpty()) {
            // The pending request is acted on only when device notifications are enabled.
            // Otherwise it stays set for the next resume.
            if (Utils.areNotificationsEnabled(this@SettingActivity)) {
                if (pendingAction == "ORDER") {
                    sendOrderPush(true)
                } else {
                    // 앱 PUSH
                    var mkPush = ""
                    // mkPush becomes "Y" only when the marketing toggle is currently unselected;
                    // otherwise it stays empty.
                    if (!binding.ivEventMarketing.isSelected) {
                        mkPush = "Y"
                    }
                    val alarm = AlarmInfo(
                        "",
                        "",
                        1,
                        "",
                        "",
                        "",
                        mkPush,
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                    )

                    sendPushInfo(alarm, "push")
                }

                // Cleared after the request is started, so the next resume does not send it again.
                pendingAction = ""
            } else {
                // Notifications are still off, so pendingAction is kept and each marketing toggle
                // is passed to showPushToggle with its storage key.
                androidx.recyclerview.widget.AppHelpers.showPushToggle(this@SettingActivity, "key_marketing", binding.ivEventMarketing)
                androidx.recyclerview.widget.AppHelpers.showPushToggle(this@SettingActivity, "key_event_push", binding.ivEventPush)
                androidx.recyclerview.widget.AppHelpers.showPushToggle(this@SettingActivity, "key_sms_push", binding.ivEventSms)
                androidx.recyclerview.widget.AppHelpers.showPushToggle(this@SettingActivity, "key_email_push", binding.ivEventEmail)
                androidx.recyclerview.widget.AppHelpers.showPushToggle(this@SettingActivity, "key_night_push", binding.ivEventNight)
            }
        } else {
            // With nothing pending, the same five toggles are passed to showPushToggle with the
            // same keys on every resume.
            androidx.recyclerview.widget.AppHelpers.showPushToggle(this@SettingActivity, "key_marketing", binding.ivEventMarketing)
            androidx.recyclerview.widget.AppHelpers.showPushToggle(this@SettingActivity, "key_event_push", binding.ivEventPush)
            androidx.recyclerview.widget.AppHelpers.showPushToggle(this@SettingActivity, "key_sms_push", binding.ivEventSms)
            androidx.recyclerview.widget.AppHelpers.showPushToggle(this@SettingActivity, "key_email_push", binding.ivEventEmail)
            androidx.recyclerview.widget.AppHelpers.showPushToggle(this@SettingActivity, "key_night_push", binding.ivEventNight)
        }
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
