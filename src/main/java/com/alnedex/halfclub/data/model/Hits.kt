/*
 * Wraps one search hit, mapping its "_source" JSON object to source.
 */
package com.alnedex.halfclub.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class Hits {
    @Json(name = "_source")
    var source: Source? = null
}
