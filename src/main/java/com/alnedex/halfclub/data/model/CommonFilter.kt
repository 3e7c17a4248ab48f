/*
 * Moshi-mapped filter with a name and an optional list of Buckets, both null by default.
 */
package com.alnedex.halfclub.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CommonFilter {
    @Json(name = "buckets")
    var buckets: List<Buckets>? = null

    @Json(name = "name")
    var name: String? = null
}
