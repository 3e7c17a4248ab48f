/*
 * Holds the "hits" and "aggregations" parts of a response; both stay null unless the JSON supplies
 * them.
 */
package com.alnedex.halfclub.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class Result {
    @Json(name = "hits")
    var hitsData: HitsData? = null

    @Json(name = "aggregations")
    var aggregations: Aggregations? = null

}
