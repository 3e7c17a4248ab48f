/*
 * Holds a template API response as a nullable DataTemplate payload plus an error code, mapped by
 * Moshi and passable as a Parcelable.
 */
package com.alnedex.halfclub.data.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
class TemplateResponse : Parcelable {
    @Json(name = "data")
    var data : DataTemplate? = null
    @Json(name = "errorCode")
    var errorCode : String? = null
}
