/*
 * Holds the trend brand API payload, an error code and a list of brand shops, both null until set,
 * and is parcelable.
 */
package com.alnedex.halfclub.data.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/** 트렌드 패션 브랜드 API  */
@Parcelize
@JsonClass(generateAdapter = true)
class BestTrendFashionBrandResponse : Parcelable {
    @Json(name = "errCode")
    var errCode: String? = null

    @Json(name = "data")
    var data: List<BrandShop>? = null
}
