/*
 * Wraps the autocomplete response body: the suggestion lists under data and an error code string,
 * both null until set.
 */
package com.alnedex.halfclub.data.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
class SearchAutoCompleteResponse : Parcelable {

    @Json(name = "data")
    var data: SearchAutoCompleteListDTO? = null

    @Json(name = "errorCode")
    var errorCode: String? = null
}
