package com.alnedex.halfclub.data.model

import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class UserData {

    /**
     * Defaults to 0 when the key is absent, but the type still accepts an explicit JSON null.
     */
    @Json(name = "loginYn")
    var loginYn: Int? = 0

    @Json(name = "guestNo")
    var guestNo: String? = null

    @Json(name = "memNo")
    var memNo: String? = null

    @Json(name = "cpnCnt")
    var cpnCnt: String? = null

    @Json(name = "saveAmt")
    var saveAmt: String? = null

    /**
     * Non-null, so a missing key keeps false, while an explicit JSON null fails parsing.
     */
    @Json(name = "isAutoLogin")
    var isAutoLogin: Boolean = false

    @Json(name = "isAlarm")
    var isAlarm: String? = null

    @Json(name = "email")
    var email: String? = null

    /**
     * Moshi ignores Gson's SerializedName. This field is still read as "bth" because the property
     * name matches.
     */
    @SerializedName("bth")
    var bth: String? = null

    @Json(name = "adultYn")
    var adultYn: String? = null

    @Json(name = "userId")
    var userId: String? = null

    @Json(name = "userAge")
    var userAge: String? = null

    @Json(name = "gender")
    var gender: String? = null

    @Json(name = "name")
    var name: String? = null

    @Json(name = "loginType")
    var loginType: String? = null

    @Json(name = "sign_up_date")
    var sign_up_date: String? = null // 회원 가입일

    @Json(name = "sign_method")
    var sign_method: String? = null // 회원 가입 방식

    @Json(name = "marketing_consent_status")
    var marketing_consent_status: String? = null // 마케팅 수신 동의 여부

    @Json(name = "sms_consent_status")
    var sms_consent_status: String? = null // SMS 수신 동의 여부

    @Json(name = "push_consent_status")
    var push_consent_status: String? = null // Push 수신 동의 여부

    @Json(name = "ems_consent_status")
    var ems_consent_status: String? = null // 이메일 마케팅 수신 동의 여부

    @Json(name = "night_consent_status")
    var night_consent_status: String? = null // 야간 광고성 정보 수신 동의 여부

    @Json(name = "days_from_last_visit")
    var days_from_last_visit: String? = null // 최근 방문 이후 경과 일수

    @Json(name = "days_from_sign_up")
    var days_from_sign_up: String? = null // 가입 이후 경과 일수

    @Json(name = "login_status")
    var login_status: String? = null // 로그인 상태

    @Json(name = "total_purchases_revenue")
    var total_purchases_revenue: String? = null // 누적 구매 금액

    @Json(name = "total_purchases_count")
    var total_purchases_count: String? = null // 누적 구매 건수

    @Json(name = "children_registered_count")
    var children_registered_count: String? = null // 자녀 수

    @Json(name = "children_age")
    var children_age: String? = null // 자녀 나이

    @Json(name = "children_gender")
    var children_gender: String? = null // 자녀 성별

    @Json(name = "children_info_status")
    var children_info_status: String? = null // 자녀 정보 유무

    @Json(name = "favorite_brands")
    var favorite_brands: String? = null // 선호 브랜드

    @Json(name = "member_grade")
    var member_grade: String? = null

    /**
     * Never null. It stays empty when the response has no jwt.
     */
    @Json(name = "jwt")
    var jwt: String = ""
}
