/*
 * Maps a response object holding a nullable DataHalf payload and an errorCode string.
 */
package com.alnedex.halfclub.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class HalfResponse {
    @Json(name = "data")
    var data: DataHalf? = null

    @Json(name = "errorCode")
    var errorCode: String? = null
}
