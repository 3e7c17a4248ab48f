/*
 * Holds a response's result, hits and aggregations sections, each left null when not supplied; the
 * JSON key hits maps to hitsData.
 */
package com.alnedex.halfclub.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class Data {
    @Json(name = "result")
    var result: Result? = null

    @Json(name = "hits")
    var hitsData: HitsData? = null

    @Json(name = "aggregations")
    var aggregations: Aggregations? = null
}
