/*
 * Dispatches MainActivity callbacks by a branch number fixed at construction, one handler instance
 * per callback kind, with invoke casting its untyped input to what that branch expects. Branches 0
 * to 2 take a NetworkResult: the end-popup response shows an EndDialogFragment or falls back to
 * double-back exit, the cart response shows or hides the header cart badge, and the push response
 * hands user and alarm data to the activity and logs the flags. The other branches react to taps
 * by opening the strip banner web view with banner logging, scrolling home, opening notices,
 * search or the cart page. Branch 6 passes a new branch-5 handler to Utils.checkLoginThen, and
 * branch 5 opens NoticeActivity only when invoked with true.
 */
package com.alnedex.halfclub.ui.view

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.AppHelpers
import com.google.gson.Gson
import com.alnedex.halfclub.HalfApplication
import com.alnedex.halfclub.R
import com.alnedex.halfclub.api.NetworkResult
import com.alnedex.halfclub.data.model.AlarmInfoDTO
import com.alnedex.halfclub.data.model.AlarmInfoResponse
import com.alnedex.halfclub.data.model.CartResponse
import com.alnedex.halfclub.data.model.CornerList
import com.alnedex.halfclub.data.model.TemplateResponse
import com.alnedex.halfclub.data.model.UserData
import com.alnedex.halfclub.ui.view.dialog.EndDialogFragment
import com.alnedex.halfclub.ui.view.notice.NoticeActivity
import com.alnedex.halfclub.util.Utils
import app.debug.MiscUtils

/**
 * MainActivity의 API 응답 및 클릭 콜백을 처리하는 핸들러.
 * branch: 0=앱 종료 팝업 응답, 1=장바구니 응답, 2=푸시 설정 응답, 3=스트립 배너 클릭,
 * 4=목록 맨 위로 이동, 5=공지사항 이동, 6=로그인 확인 후 공지사항 이동, 7=검색 클릭, 그 외=장바구니 클릭.
 */
class MainActivityResultHandler(
    private val activity: MainActivity,
    private val branch: Int,
) : (Any?) -> Unit {
    /**
     * input is cast without a type check, so it must match the branch: a NetworkResult for 0 to 2,
     * a Boolean for 5; anything else throws ClassCastException from the cast.
     */
    override fun invoke(input: Any?) {
        when (branch) {
            0 -> { // getAppEndPopupResponse
                val response = input as NetworkResult<*>
                when (response) {
                    is NetworkResult.Success -> {
                        Log.d("appdebug", "MainActivity setApiResponse getAppEndPopupResponse Success")
                        // A null data payload, or a TemplateResponse whose data is null, reaches
                        // one of the outer ?: run blocks and ends in exitOnDoubleBack, the same
                        // outcome as an Error.
                        response.data?.let { appResponse ->
                            (appResponse as TemplateResponse).data?.let { appEndPopup ->
                                val list: CornerList = appEndPopup.cornerList.firstOrNull() ?: run {
                                    // The return here leaves invoke itself, not just the lambda,
                                    // because let and run are inline; no dialog is built
                                    // afterwards.
                                    activity.exitOnDoubleBack()
                                    return
                                }
                                // Only the first corner is used, and an empty cornerList falls back
                                // to double-back exit. All fields are assigned inside apply before show runs.
                                EndDialogFragment().apply {
                                    // An empty Bundle is set as arguments, while the corner,
                                    // analytics and view models are handed over through properties
                                    // on the fragment instead.
                                    val bundle = Bundle()
                                    arguments = bundle
                                    cornerList = list
                                    analytics = this@MainActivityResultHandler.activity.firebaseAnalytics
                                    mainViewModel = this@MainActivityResultHandler.activity.mainViewModel
                                    dataStoreViewModel = this@MainActivityResultHandler.activity.dataStoreViewModel
                                    // The fragment's class name is used as the tag for show.
                                    show(this@MainActivityResultHandler.activity.supportFragmentManager, EndDialogFragment::class.java.name)
                                }
                            } ?: run {
                                activity.exitOnDoubleBack()
                            }
                        } ?: run {
                            activity.exitOnDoubleBack()
                        }
                    }

                    is NetworkResult.Error -> {
                        // Any Error ends in double-back exit, so a failed popup request never
                        // blocks leaving the app.
                        Log.d("appdebug", "MainActivity setApiResponse getAppEndPopupResponse Error" + response.message)
                        activity.exitOnDoubleBack()
                    }

                    is NetworkResult.Loading -> {
                        // Loading only logs; it neither shows the dialog nor exits.
                        Log.d("appdebug", "MainActivity setApiResponse getAppEndPopupResponse Loading")
                    }
                }
            }
            1 -> { // cartResponse
                val response = input as NetworkResult<*>
                when (response) {
                    is NetworkResult.Success -> {
                        // A null CartResponse, null data or null count all become 0; e.g. count 3
                        // shows "3" on the badge, while 0 hides it with GONE.
                        val cartCount = (response.data as CartResponse?)?.data?.count ?: 0
                        Log.d("appdebug", "MainActivity setApiResponse cartResponse Success cartCount=" + cartCount)
                        // 장바구니 건수 설정
                        if (cartCount != 0) {
                            activity.binding!!.includeAppbar.tvMainHeaderCartCount.text = cartCount.toString()
                            activity.binding!!.includeAppbar.tvMainHeaderCartCount.visibility = View.VISIBLE
                        } else {
                            activity.binding!!.includeAppbar.tvMainHeaderCartCount.visibility = View.GONE
                        }
                    }

                    is NetworkResult.Error -> {
                        MiscUtils.logDebug("MainActivity setApiResponse cartResponse Error", response.message, "appdebug")
                    }

                    is NetworkResult.Loading -> {
                        Log.d("appdebug", "MainActivity setApiResponse cartResponse Loading")
                    }
                }
            }
            2 -> { // pushResponse
                val response = input as NetworkResult<*>
                when (response) {
                    is NetworkResult.Success -> {
                        Log.d("MainActivity", "getPushResponseV3 Success")
                        // binding is read with !!, so this branch throws if the activity's binding
                        // is null even before the payload is checked.
                        val binding = activity.binding!!
                        if (response.data != null) {
                            val pushData: AlarmInfoDTO? = (response.data as AlarmInfoResponse).data

                            // The user record is stored as JSON under key_user_data; if getString
                            // yields null, Gson returns null and the hand-off below is skipped.
                            val userSet = Gson().fromJson(
                                activity.dataStoreViewModel.getString("key_user_data"),
                                UserData::class.java
                            )

                            // Both the parsed user and the alarm data must be non-null before
                            // activity.putBrazeData receives them along with the activity's
                            // mainEventType.
                            if (userSet != null && pushData != null) {
                                activity.putBrazeData(activity.mainEventType, userSet, pushData)
                            }

                            Log.i("MainActivity", "getPushResponseV3 Success, push data: " + pushData)
                            // The six flags are read with safe calls and only logged, so a null
                            // data field logs every flag as null.
                            val orderAlarm = pushData?.isAlarmShipping
                            val mktYn = pushData?.mktYn
                            val isAlarm = pushData?.isAlarm
                            val smsYn = pushData?.smsYn
                            val emailYn = pushData?.mktEmailYn
                            val nightYn = pushData?.mktNightYn
                            Log.i(
                                "MainActivity",
                                "getPushResponseV3 Success, push orderAlarm: " + orderAlarm +  ", mktYn: " + mktYn + ", isAlarm: " + isAlarm + ", smsYn: " + smsYn + ", emailYn: " + emailYn + ", nightYn: " + nightYn,
                            )
                        }
                    }

                    is NetworkResult.Error -> {
                        Log.d("MainActivity", "getPushResponseV3 Error")
                        MiscUtils.logDebug("getPushResponseV3 Error", response.message, "MainActivity")
                    }

                    is NetworkResult.Loading -> {
                        Log.d("MainActivity", "getPushResponseV3 Loading")
                    }
                }
            }
            3 -> { // 스트립 베너
                // The web view opens first, with each stripBanner field read null-safely, so
                // navigation happens even if the logging below throws.
                Utils.startWebView(activity, activity.stripBanner?.connUrl, activity.stripBanner?.cornerDesc, activity.stripBanner?.cornerName, "home")
                try {
                    val contentType: String = activity.getString(R.string.home_banner_title)
                    // With a null stripBanner, the nullable concatenation yields "null_bn1" as the
                    // item id.
                    val itemId: String = activity.stripBanner?.cornerDesc + "_bn1"
                    // A planNo of "0" is sent as null and any other value as is, e.g. "0" gives
                    // null while "123" gives "123"; an empty dispDesc is likewise sent as null.
                    val planNo: String? = if ("0" == activity.stripBanner?.planNo) null else activity.stripBanner?.planNo
                    val bannerName: String? = if ("" == activity.stripBanner?.dispDesc) null else activity.stripBanner?.dispDesc
                    val analytics = this@MainActivityResultHandler.activity.firebaseAnalytics
                    Utils.sendBannerLog(
                        analytics,
                        if ("" == activity.stripBanner?.cornerTitle || activity.stripBanner == null) null else activity.stripBanner!!.cornerTitle,
                        contentType,
                        itemId,
                        1,
                        1,
                        planNo,
                        bannerName,
                        activity.getString(R.string.core_pdt_view_home),
                        "home",
                        activity,
                        activity.dataStoreViewModel,
                        activity.mainViewModel,
                        HalfApplication.getInstance().referrerCode,
                        HalfApplication.getInstance().referrerName
                    )
                } catch (e: Exception) {
                    // Logging failures are reported through AppHelpers.reportException and do not
                    // undo the navigation already started.
                    AppHelpers.reportException(e, "MainActivity B_029 FirebaseAnalytics Exception", e)
                }
            }
            4 -> { // clickHome
                // Same scroll-to-top and app bar expansion as the click listener, without any
                // analytics.
                try {
                    val listFragment = activity.listFragment
                    listFragment.scrollToTop()
                    activity.binding!!.layoutAppbar.setExpanded(true)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            5 -> { // 공지사항 화면 이동
                // false leaves the screen unchanged; only true starts NoticeActivity.
                if (input as Boolean) activity.startActivity(
                    Intent(
                        activity,
                        NoticeActivity::class.java
                    )
                )
            }
            6 -> { // 로그인 확인 후 공지사항 화면 이동
                // The fresh branch-5 handler is the continuation, so this branch never navigates
                // itself; whether NoticeActivity opens depends on what checkLoginThen passes it.
                Utils.checkLoginThen(activity, activity.customDialog, activity.dataStoreViewModel, MainActivityResultHandler(activity, 5))
            }
            7 -> { // onSearchClick
                // Search opens before any logging, so a failure in either try block cannot block
                // navigation.
                activity.startActivity(Intent(activity, SearchActivity::class.java))
                try {
                    // The bundle matches the click listener's except for the Home_search label,
                    // with the same partner_id fallback to h_hybrid_m when mnmSet is null or
                    // empty.
                    val bundle: Bundle = Bundle()
                    bundle.putString("click_location", "Top")
                    bundle.putString("click_label", "Home_search")
                    bundle.putString("click_index", "1")
                    val partnerId: String? =
                        HalfApplication.getInstance().mnmSet
                    if (partnerId == null || partnerId == "") {
                        bundle.putString("partner_id", "h_hybrid_m")
                    } else {
                        bundle.putString("partner_id", partnerId)
                    }
                    bundle.putString("platform_type", "Mobile_Android")
                    val firebaseAnalytics = activity.firebaseAnalytics
                    if (firebaseAnalytics != null) {
                        firebaseAnalytics.logEvent("click_navigation", bundle)
                    }
                } catch (e: Exception) {
                    AppHelpers.reportException(e, "MainActivity FirebaseAnalytics click_label=Home_search Exception", e)
                }
                try {
                    val application = HalfApplication.getInstance()
                    // referrerName is set to "home" before Utils.sendLocalDbClickEvent is called with it as its last
                    // argument, and it stays set on the application afterwards.
                    application.referrerName = "home"
                    // Called like the click listener's version, with Home_search as the label and
                    // the just-assigned referrerName as the last argument.
                    Utils.sendLocalDbClickEvent(
                        activity,
                        "click_navigation",
                        "",
                        "",
                        "",
                        "",
                        "Top",
                        "Home_search",
                        "1",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        activity.dataStoreViewModel,
                        activity.mainViewModel,
                        HalfApplication.getInstance().referrerCode,
                        HalfApplication.getInstance().referrerName
                    )
                } catch (e: Exception) {
                    AppHelpers.reportException(e, "MainActivity setLocalDBClickEvent FirebaseAnalytics Home_search Exception", e)
                }
            }
            else -> { // onCartClick
                // Any branch number not listed above, negatives included, lands here and opens the
                // cart page in a web view with empty description and name and "home" as the last
                // argument.
                Utils.startWebView(activity, "https://m.shop.example/cart", "", "", "home")
            }
        }
    }
}
