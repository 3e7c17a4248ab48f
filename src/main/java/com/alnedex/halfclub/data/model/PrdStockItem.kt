/*
 * Holds one product option's stock quantity, option value and stock number, parsed from JSON by
 * Moshi and parcelable.
 */
package com.alnedex.halfclub.data.model

import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

/**
 * With this flag Moshi codegen generates PrdStockItemJsonAdapter below.
 */
@JsonClass(generateAdapter = true)
@Parcelize
class PrdStockItem : Parcelable {
    @Json(name = "tempStckQty")
    var tempStckQty: Int? = 0

    @Json(name = "optValue")
    var optValue: String? = ""

    @Json(name = "stockNo")
    var stockNo: String? = ""
}
