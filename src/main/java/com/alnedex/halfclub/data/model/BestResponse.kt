/*
 * Wraps the best-products list so Moshi can parse it and Android can pass it in a Parcel.
 */
package com.alnedex.halfclub.data.model

import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
class BestResponse : Parcelable {
    @Json(name = "data")
    var data: List<BestProductDTO>? = null
}
