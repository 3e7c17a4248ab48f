/*
 * Holds one user's sign-up, visit, purchase, consent and member details as nullable strings, built
 * from JSON by a Moshi-generated adapter; every field defaults to an empty string, so a key
 * missing from the JSON leaves that field empty.
 */
package com.alnedex.halfclub.data.model

import com.squareup.moshi.JsonClass

/**
 * JSON keys must match these snake_case names; an explicit JSON null gives null rather than the
 * empty default.
 */
@JsonClass(generateAdapter = true)
data class UserInfo(
    val login_status : String? = "",
    val user_id: String? = "",
    var sign_up_date: String? = "",
    var sign_method : String? = "",
    var days_from_sign_up: String? = "",
    var days_from_last_visit: String? = "",
    var total_purchases_count : String? = "",
    var total_purchases_revenue: String? = "",
    var marketing_consent_status : String? = "",
    var push_consent_status : String? = "",
    var sms_consent_status : String? = "",
    var ems_consent_status : String? = "",
    var night_consent_status : String? = "",
    var member_grade : String? = "",
    var member_gender : String? = "",
    var member_age : String? = "",
    var children_info_status : String? = "",
    var children_count : String? = "",
    var favorite_brands : String? = ""
)
