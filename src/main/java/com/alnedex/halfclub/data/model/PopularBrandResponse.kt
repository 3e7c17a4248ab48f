/*
 * Parcelable response for popular brands: an error code, a make time and the brand list read from
 * the JSON data key. The list starts empty rather than null.
 */
package com.alnedex.halfclub.data.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
class PopularBrandResponse() : Parcelable {
    @Json(name = "errorCode")
    var errorCode: String? = null

    @Json(name = "MakeTime")
    var makeTime: String? = null

    @Json(name = "data")
    var popularBrandDTOList: MutableList<PopularBrandDTO> = mutableListOf()
}
