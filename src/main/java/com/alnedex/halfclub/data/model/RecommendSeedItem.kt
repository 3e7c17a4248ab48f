/*
 * Maps a seed payload holding an optional integer count and an optional RecommendHomeItem list.
 * Both are null when their keys are missing.
 */
package com.alnedex.halfclub.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecommendSeedItem(
	@field:Json(name = "count") var count: Int? = null,
	@field:Json(name = "result") var result: List<RecommendHomeItem>? = null,
)
