/*
 * Maps a "hits" array to hitList and a "total" object to total.
 */
package com.alnedex.halfclub.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class HitsData {
    @Json(name = "hits")
    var hitList: List<Hits>? = null

    @Json(name = "total")
    var total: Total? = null
}
