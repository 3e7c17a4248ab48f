/*
 * Each property is a nullable String that defaults to "" and maps to the JSON key of the same
 * name.
 */
package com.alnedex.halfclub.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ServiceErrorData {

    @Json(name = "openUrl")
    var openUrl: String? = ""

    @Json(name = "startDate")
    var startDate: String? = ""

    @Json(name = "endDate")
    var endDate: String? = ""

    @Json(name = "title")
    var title: String? = ""

    @Json(name = "info")
    var info: String? = ""

    @Json(name = "isPopupOpen")
    var isPopupOpen: String? = ""
}
