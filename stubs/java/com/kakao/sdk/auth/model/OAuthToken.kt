// Stand-in for the Kakao SDK (sign-in; not served here): the token a sign-in would hand back.
package com.kakao.sdk.auth.model

class OAuthToken(val accessToken: String)
