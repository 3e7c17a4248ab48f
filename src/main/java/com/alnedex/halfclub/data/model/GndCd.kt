/*
 * Holds the "buckets" JSON array as a nullable list of Buckets.
 */
package com.alnedex.halfclub.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class GndCd {
    @Json(name = "buckets")
    var buckets: List<Buckets>? = null
}
