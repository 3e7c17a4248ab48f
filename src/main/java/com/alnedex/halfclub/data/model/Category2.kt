/*
 * Holds an optional list of Buckets from JSON "buckets", null by default.
 */
package com.alnedex.halfclub.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class Category2 {
    @Json(name = "buckets")
    var buckets: List<Buckets>? = null
}
