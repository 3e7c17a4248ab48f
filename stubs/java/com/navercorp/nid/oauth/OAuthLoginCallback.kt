// Stand-in for the Naver ID login SDK (sign-in; not served here): how a sign-in reports its end.
package com.navercorp.nid.oauth

interface OAuthLoginCallback {
    fun onSuccess()

    fun onFailure(httpStatus: Int, message: String)

    fun onError(errorCode: Int, message: String)
}
