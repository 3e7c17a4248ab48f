// Stand-in for the Naver ID login SDK (sign-in; not served here): there is no Naver account on this
// machine, so every sign-in reports that the user cancelled it.
package com.navercorp.nid

import android.content.Context
import com.navercorp.nid.oauth.OAuthLoginCallback

object NaverIdLoginSDK {

    fun initialize(context: Context, clientId: String, clientSecret: String, clientName: String) {
    }

    fun authenticate(context: Context, callback: OAuthLoginCallback) {
        callback.onFailure(-1, "user_cancel")
    }

    fun getAccessToken(): String? = null
}
