/*
 * Receives the result of a Kakao login and reports it to the page in the activity's web view by
 * calling openKakaoLoginAppCallBack with the access token. The branch chosen at construction
 * decides how failures are handled. Branch 0 reports an empty string on error. Any other value
 * retries through the Kakao account login, with the activity's activityListener as the retry
 * callback.
 */
package com.alnedex.halfclub.ui.view

import com.kakao.sdk.auth.model.OAuthToken
import com.kakao.sdk.common.model.ClientError
import com.kakao.sdk.common.model.ClientErrorCause
import com.kakao.sdk.user.UserApiClient
import com.alnedex.halfclub.util.isActivityGone

class KakaoLoginCallback(
    private val activity: WebActivity,
    private val branch: Int,  // 0 = 결과를 웹으로 전달, 그 외 = 실패 시 다시 로그인 후 결과 전달
) : Function2<OAuthToken?, Throwable?, Unit> {

    override fun invoke(token: OAuthToken?, error: Throwable?) {
        when (branch) {
            0 -> {
                // Stops before touching the web view if the activity is gone.
                if (isActivityGone(activity)) return
                // The error is checked first, so an error takes priority even when a token also
                // arrives.
                if (error != null) {
                    activity.webView.loadUrl("javascript:openKakaoLoginAppCallBack('');")
                } else if (token != null) {
                    activity.webView.loadUrl("javascript:openKakaoLoginAppCallBack('${token.accessToken}');")
                }
            }
            else -> {
                if (error != null) {
                    // 사용자가 취소한 경우에는 다시 로그인하지 않는다
                    if (error is ClientError && error.reason === ClientErrorCause.Cancelled) {
                        return
                    }
                    UserApiClient.instance.loginWithKakaoAccount(
                        activity.webView.context,
                        callback = activity.activityListener
                    )
                } else if (token != null) {
                    if (isActivityGone(activity)) return
                    activity.webView.loadUrl("javascript:openKakaoLoginAppCallBack('${token.accessToken}');")
                }
            }
        }
    }
}
