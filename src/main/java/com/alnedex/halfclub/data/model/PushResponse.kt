/*
 * Holds the Push records under the "data" key and an error code, both null until assigned.
 */
package com.alnedex.halfclub.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PushResponse {
    @Json(name = "data")
    var data: List<Push>? = null

    @Json(name = "errorCode")
    var errorCode: String? = null
}
