package com.alnedex.halfclub.data.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * A product recommended for the member.
 */
@JsonClass(generateAdapter = true)
@Parcelize
class RecommendProductDTO(
    @Json(name = "prdNo") var prdNo: Long? = null,
    @Json(name = "prdNm") var prdNm: String? = null,
    @Json(name = "appPrdDtlUrl") var appPrdDtlUrl: String? = null,
    @Json(name = "appPrdImgUrl") var appPrdImgUrl: String? = null,
    @Json(name = "brandNm") var brandNm: String? = null,
    @Json(name = "dcPrcApp") var dcPrcApp: Long? = null,
    @Json(name = "prdType") var prdType: String? = null,
    @Json(name = "totRateApp") var totRateApp: String? = null,
    @Json(name = "decoWord") var decoWord: String? = null,
    @Json(name = "icnNm") var icnNm: String? = null
) : Parcelable
