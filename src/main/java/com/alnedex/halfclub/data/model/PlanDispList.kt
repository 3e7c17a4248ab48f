package com.alnedex.halfclub.data.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Every property starts as an empty string, not null. The adapter overwrites only keys present in
 * the JSON, so absent keys stay empty while explicit JSON nulls become null.
 */
@JsonClass(generateAdapter = true)
@Parcelize
class PlanDispList : Parcelable {
    @Json(name = "planNo")
    var planNo: String? = ""

    @Json(name = "planNm")
    var planNm: String? = ""

    @Json(name = "planDesc")
    var planDesc: String? = ""

    @Json(name = "dispStrDt")
    var dispStrDt: String? = ""

    @Json(name = "dispEndDt")
    var dispEndDt: String? = ""

    @Json(name = "searchImagePathFull")
    var searchImagePathFull: String? = ""

    @Json(name = "planPath")
    var planPath: String? = ""

    @Json(name = "searchImagePath")
    var searchImagePath: String? = ""

    @Json(name = "searchImageUrl")
    var searchImageUrl: String? = ""

    @Json(name = "searchImageNm")
    var searchImageNm: String? = ""

    @Json(name = "eventTag")
    var eventTag: String? = ""

    override fun describeContents(): Int = 0
}
