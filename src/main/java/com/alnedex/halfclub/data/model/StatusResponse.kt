/*
 * Moshi model holding the status string, or null when the key is absent.
 */
package com.alnedex.halfclub.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class StatusResponse {
    @Json(name = "status")
    var status: String? = null
}
