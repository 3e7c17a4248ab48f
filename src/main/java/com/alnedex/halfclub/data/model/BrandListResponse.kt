/*
 * Top-level response holding a nullable list of brand items under key "data".
 */
package com.alnedex.halfclub.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BrandListResponse(
    @field:Json(name = "data")
    var data: List<BrandListItem>? = null
)
