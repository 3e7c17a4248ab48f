// Stand-in for the Kakao SDK (sign-in; not served here): keeps the app key it is given.
package com.kakao.sdk.common

import android.content.Context

object KakaoSdk {
    lateinit var appKey: String
        private set

    fun init(context: Context, appKey: String, customScheme: String? = null) {
        this.appKey = appKey
    }
}
