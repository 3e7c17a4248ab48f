/*
 * Holds a recommendation response read by Moshi: two product number lists, size, count, a type
 * string, result items and a seed, each nullable and defaulting to null.
 */
package com.alnedex.halfclub.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecommendHomeResponse(
    @Json(name = "prdNoList") var prdNoList: List<Long>? = null,
    @Json(name = "prd_no") var prdSimilarNoList: List<Long>? = null,
    @Json(name = "size") var size: Int? = null,
    @Json(name = "count") var count: Int? = null,
    @Json(name = "ml_type") var mlType: String? = null,
    @Json(name = "result") var result: List<RecommendHomeItem>? = null,
    @Json(name = "seed") var seed: RecommendSeedItem? = null
)
