package com.alnedex.halfclub.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A popular keyword with its rank (id) and its rank change; viewType splits the two columns.
 */
@JsonClass(generateAdapter = true)
class PopularSearchDTO(
    @Json(name = "keyword") var keyword: String? = null,
    @Json(name = "id") var id: Int = 0,
    @Json(name = "change") var change: Int? = null,
    @Json(name = "viewType") var viewType: Int = 0
) {
    @Json(name = "count") var count: Int = 0
    @Json(name = "weight") var weight: Int = 0
    @Json(name = "range") var range: String? = null
    @Json(name = "tags") var tags: List<String>? = null
}
