/*
 * Holds one optional flag string read from JSON key "flag".
 */
package com.alnedex.halfclub.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IcnMn(
    @Json(name = "flag")
    var flag: String? = null
)
