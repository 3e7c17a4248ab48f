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
    @Json(name = "appPrdDtlUrl") var appPrdDtlUrl: String? = null
) : Parcelable
