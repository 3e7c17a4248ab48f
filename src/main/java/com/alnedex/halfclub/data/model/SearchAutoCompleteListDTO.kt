/*
 * Holds the five groups of autocomplete suggestions read from JSON, one list per result kind. Each
 * list starts empty, so a key missing from the input still leaves a non-null list.
 */
package com.alnedex.halfclub.data.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
class SearchAutoCompleteListDTO : Parcelable {

    @Json(name = "result_keyword")
    var result_keyword: List<SearchAutoCompleteDTO> = ArrayList()

    @Json(name = "result_brand")
    var result_brand: List<SearchAutoCompleteDTO> = ArrayList()

    @Json(name = "result_category")
    var result_category: List<SearchAutoCompleteDTO> = ArrayList()

    @Json(name = "result_plan")
    var result_plan: List<SearchAutoCompleteDTO> = ArrayList()

    @Json(name = "result_service")
    var result_service: List<SearchAutoCompleteDTO> = ArrayList()
}
