/*
 * Holds recommended items under key recmPrdList plus an emblem image URL, each null by default.
 */
package com.alnedex.halfclub.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecommendMdPrdItem(
    @Json(name = "recmPrdList") var recmPrdDTOList: List<RecommendMdItem>? = null,
    @Json(name = "emblemImgUrl") var emblemImgUrl: String? = null,
)
