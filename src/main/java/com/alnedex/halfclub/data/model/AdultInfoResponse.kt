/*
 * Envelope pairing an optional AdultInfo payload under "data" with an errorCode string, both null
 * by default.
 */
package com.alnedex.halfclub.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AdultInfoResponse {

    @Json(name = "data")
    var data: AdultInfo? = null

    @Json(name = "errorCode")
    var errorCode: String? = null

}
