/*
 * Wraps a RecommendMdPrdItem under the JSON key data, null when absent.
 */
package com.alnedex.halfclub.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecommendMdPrdResponse(
    @Json(name = "data") var data: RecommendMdPrdItem? = null
)
