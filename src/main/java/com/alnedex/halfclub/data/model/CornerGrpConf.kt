/*
 * Holds one required contsTypCd string, mapped to JSON by Moshi.
 */
package com.alnedex.halfclub.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CornerGrpConf(
    @Json(name = "contsTypCd")
    val contsTypCd: String
)
