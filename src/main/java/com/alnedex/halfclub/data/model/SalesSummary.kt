/*
 * Holds per-product sales numbers read by Moshi. Each ...Sales field is a Double and each ...Qty
 * field with the same period in its name is an Int; all of them are nullable and null when a key
 * is missing. @Parcelize generates the Parcelable code from the constructor properties, so
 * instances can go into a Bundle or Intent.
 */
package com.alnedex.halfclub.data.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class SalesSummary(
    @Json(name = "prdNo") var prdNo: Long? = null,
    @Json(name = "last1DaySales") var last1DaySales: Double? = null,
    @Json(name = "last3DaysSales") var last3DaysSales: Double? = null,
    @Json(name = "last7DaysSales") var last7DaysSales: Double? = null,
    @Json(name = "last14DaysSales") var last14DaysSales: Double? = null,
    @Json(name = "last30DaysSales") var last30DaysSales: Double? = null,
    @Json(name = "last1DayQty") var last1DayQty: Int? = null,
    @Json(name = "last3DaysQty") var last3DaysQty: Int? = null,
    @Json(name = "last7DaysQty") var last7DaysQty: Int? = null,
    @Json(name = "last14DaysQty") var last14DaysQty: Int? = null,
    @Json(name = "last30DaysQty") var last30DaysQty: Int? = null
) : Parcelable
