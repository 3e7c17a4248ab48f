/*
 * Holds the two nullable parts of a trend response, keyed hits and aggregations.
 */
package com.alnedex.halfclub.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class TrendData{
    @Json(name = "hits")
    var hitsData: HitsData? = null

    @Json(name = "aggregations")
    var aggregations: Aggregations? = null
}
