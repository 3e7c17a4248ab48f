/*
 * One entry of nine string fields, six required and three nullable, each bound to a same-named
 * JSON key through Moshi; Parcelize makes it Parcelable so it can travel in Android Bundles and
 * Intents.
 */
package com.alnedex.halfclub.data.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class GnbList(
    @Json(name = "dispCtgrNo") val dispCtgrNo: String,
    @Json(name = "dsCode") val dsCode: String,
    @Json(name = "iconYn") val iconYn: String, //아이콘 노출 여부
    @Json(name = "mcTmpltNo") val mcTmpltNo: String,
    @Json(name = "menuNm") val menuNm: String,
    @Json(name = "subTitle") val subTitle: String,
    @Json(name = "pointType") val pointType: String?,
    @Json(name = "pointText") val pointText: String?,
    @Json(name = "menuLnk") val menuLnk: String?,
) : Parcelable
