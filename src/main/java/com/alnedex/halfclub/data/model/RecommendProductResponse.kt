/*
 * Maps a recommendation response by explicit JSON names and can be passed through a Parcel. count
 * and size stay strings, and both lists start empty, so an absent key never leaves them null.
 */
package com.alnedex.halfclub.data.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
class RecommendProductResponse : Parcelable {
	@Json(name = "count") var count: String? = null
	@Json(name = "ml_type") var ml_type: String? = null
	@Json(name = "prd_no") var prd_no: List<String> = arrayListOf()
	@Json(name = "result") var result: List<RecommendProductDTO> = arrayListOf()
	@Json(name = "size") var size: String? = null
}
