/*
 * Top-level reply carrying an error code and a list of BestBrand entries, both left null when
 * absent. BestBrandResponseJsonAdapter maps it.
 */
package com.alnedex.halfclub.data.model

import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
class BestBrandResponse : Parcelable {

    @Json(name = "errCode")
    var errCode: String? =  null

    @Json(name = "data")
    var data : List<BestBrand>? = null
}
