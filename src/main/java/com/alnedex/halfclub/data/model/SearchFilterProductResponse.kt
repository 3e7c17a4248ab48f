/*
 * Maps a JSON object with a nullable data payload and a nullable error code string.
 */
package com.alnedex.halfclub.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SearchFilterProductResponse {

    @Json(name = "data")
    var data: Data? = null

    @Json(name = "errorCode")
    var errorCode: String? = null
}
