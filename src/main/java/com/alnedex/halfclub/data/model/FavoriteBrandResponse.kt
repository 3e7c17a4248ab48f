/*
 * Holds a JSON reply whose "data" key maps to a Brand and "errorCode" to errCode; both start null,
 * and the class is also Parcelable.
 */
package com.alnedex.halfclub.data.model

import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
class FavoriteBrandResponse : Parcelable {

    @Json(name = "data")
    var data: Brand? = null

    @Json(name = "errorCode")
    var errCode: String? = null

}
