// Stand-in for the Kakao SDK (sign-in; not served here): there is no Kakao account on this machine,
// so KakaoTalk is never available and every sign-in ends as cancelled by the user.
package com.kakao.sdk.user

import android.content.Context
import com.kakao.sdk.auth.model.OAuthToken
import com.kakao.sdk.common.model.ClientError
import com.kakao.sdk.common.model.ClientErrorCause

class UserApiClient {

    fun isKakaoTalkLoginAvailable(context: Context): Boolean = false

    fun loginWithKakaoTalk(context: Context, callback: (token: OAuthToken?, error: Throwable?) -> Unit) {
        callback(null, ClientError(ClientErrorCause.Cancelled))
    }

    fun loginWithKakaoAccount(context: Context, callback: (token: OAuthToken?, error: Throwable?) -> Unit) {
        callback(null, ClientError(ClientErrorCause.Cancelled))
    }

    companion object {
        val instance: UserApiClient by lazy { UserApiClient() }
    }
}
