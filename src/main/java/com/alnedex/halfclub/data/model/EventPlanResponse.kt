/*
 * Response envelope whose nullable data payload and errorCode are decoded by a generated Moshi
 * adapter.
 */
package com.alnedex.halfclub.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class EventPlanResponse {

    @Json(name = "data")
    var data: EventPlan? = null

    @Json(name = "errorCode")
    var errorCode: String? = null
}
