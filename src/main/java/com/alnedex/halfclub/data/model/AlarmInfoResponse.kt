/*
 * Holds a server reply with an optional AlarmInfoDTO payload and error code.
 */
package com.alnedex.halfclub.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AlarmInfoResponse {
    @Json(name = "data")
    var data: AlarmInfoDTO? = null

    @Json(name = "errorCode")
    var errorCode: String? = null
}
