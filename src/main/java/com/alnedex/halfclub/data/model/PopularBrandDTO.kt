/*
 * Holds one popular brand entry. It is filled either from JSON through its adapter or in code
 * through the five-argument constructor, and Parcelize lets it travel in a Parcel.
 */
package com.alnedex.halfclub.data.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
class PopularBrandDTO() : Parcelable {

    /**
     * Sets only rank, name, code, change and appUrl; brand_no, count, interval, tags and viewType
     * keep their declared defaults.
     */
    constructor(
        rank: Int,
        brandName : String?,
        brandCd : String?,
        change : Int?,
        appUrl : String?
    ) : this(){
        this.rank = rank
        this.brand_name = brandName
        this.brand_cd = brandCd
        this.change = change
        this.appUrl = appUrl
    }

    @Json(name = "brand_no")
    var brand_no: String? = null

    @Json(name = "count")
    var count    : String? = null

    @Json(name = "interval")
    var interval : String? = null

    var viewType : Int = 0

    /**
     * Starts at -1 when no value is given. A JSON change key replaces it, even when its value is
     * null.
     */
    @Json(name = "change")
    var change:  Int? = -1

    @Json(name = "tags")
    var tags:    List<String>? = mutableListOf()

    @Json(name = "rank")
    var rank: Int = 0

    @Json(name = "brand_name")
    var brand_name: String? = null

    @Json(name = "brand_cd")
    var brand_cd: String? = null

    @Json(name = "appUrl")
    var appUrl:   String? = null
    }
