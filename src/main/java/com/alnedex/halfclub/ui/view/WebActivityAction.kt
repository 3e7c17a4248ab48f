/*
 * Runs one of several fixed actions on WebActivity, selected by id, as a Runnable. The actions
 * cover WebView teardown and focus, making the WebView visible, closing the activity, starting
 * Kakao or Naver login, and calling page JavaScript callbacks with push-setting results. Most
 * branches first check isActivityGone so that a finished activity is not touched; branches 0, 1
 * and 6 and the default branch do not check it.
 */
package com.alnedex.halfclub.ui.view

import android.content.Context
import android.view.View

import com.kakao.sdk.common.KakaoSdk
import com.kakao.sdk.user.UserApiClient
import com.navercorp.nid.NaverIdLoginSDK
import com.alnedex.halfclub.R
import com.alnedex.halfclub.util.isActivityGone

// id selects which action runs on the web activity
class WebActivityAction(val activity: WebActivity, val id: Int) : Runnable {
    override fun run() {
        when (id) {
            0 -> {
                // Child views are removed before destroy() so that the WebView is detached from
                // its children before it is released.
                run {
                    activity.webView.removeAllViews()
                    activity.webView.removeAllViewsInLayout()
                    activity.webView.destroy()
                }
            }
            1 -> {
                activity.webView.clearFocus()
            }
            2 -> {
                // Informs the page through its agreePushCallback function that push consent was
                // given.
                if (!isActivityGone(activity)) activity.webView.loadUrl("javascript:agreePushCallback('Y');")
            }
            3 -> {
                // Ids 3 and 4 run the same code: they reveal the WebView and notify the activity.
                run<Unit> {
                    if (!isActivityGone(activity)) {
                        run {
                            activity.webView.visibility = View.VISIBLE
                            activity.onWebViewVisible()
                        }
                    }
                }
            }
            4 -> {
                run<Unit> {
                    if (!isActivityGone(activity)) {
                        run {
                            activity.webView.visibility = View.VISIBLE
                            activity.onWebViewVisible()
                        }
                    }
                }
            }
            5 -> {
                if (!isActivityGone(activity)) {
                    // The activity is finished only when canStayOpen() returns false.
                    if (!activity.canStayOpen()) {
                        activity.finish()
                    }
                }
            }
            6 -> {
                val context: Context = activity.webView.context
                val KAKAO_APP_KEY = activity.getString(R.string.kakao_app_key)
                // The scheme is the key prefixed with "kakao"; for example, key "abc" gives
                // "kakaoabc".
                val KAKAO_SCHEME = "kakao$KAKAO_APP_KEY"
                KakaoSdk.init(context, KAKAO_APP_KEY, KAKAO_SCHEME)
                // The KakaoTalk app login is used when it is available, with KakaoLoginCallback id
                // 1. Otherwise the account login uses the activity's own kakaoLoginCallback.
                if (UserApiClient.instance.isKakaoTalkLoginAvailable(activity.webView.context)) {
                    UserApiClient.instance.loginWithKakaoTalk(
                        activity.webView.context, callback = KakaoLoginCallback(
                            activity, 1
                        )
                    )
                } else {
                    UserApiClient.instance.loginWithKakaoAccount(
                        activity.webView.context, callback = activity.kakaoLoginCallback
                    )
                }
            }
            7 -> {
                if (!isActivityGone(activity)) {
                    val CLIENT_ID = "YOUR_NAVER_CLIENT_ID"
                    val CLIENT_SECRET = "YOUR_NAVER_CLIENT_SECRET"
                    val CLIENT_NAME = activity.resources.getString(R.string.app_name)
                    // The SDK is initialized right before authenticate on each run, and the result
                    // goes to the activity's naverLoginCallback.
                    NaverIdLoginSDK.initialize(activity.webView.context, CLIENT_ID, CLIENT_SECRET, CLIENT_NAME)
                    NaverIdLoginSDK.authenticate(activity.webView.context, activity.naverLoginCallback)
                }
            }
            else -> {
                run {
                    // The stored event-push flag is converted to "1" or "0" and passed to the
                    // page's checkMyPagePushCallback.
                    val state = if (activity.getDataStoreViewModel().getBoolean("key_event_push")) "1" else "0"
                    activity.webView.loadUrl("javascript:checkMyPagePushCallback('$state');")
                }
            }
        }
    }
}
