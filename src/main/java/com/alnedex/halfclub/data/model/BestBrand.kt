/*
 * Holds one brand entry read from JSON. Each field is a nullable string that stays null when its
 * key is missing, and Moshi maps it through BestBrandJsonAdapter.
 */
package com.alnedex.halfclub.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class BestBrand {

    @Json(name = "brandCd")
    var brandCd: String? = null

    @Json(name = "brandNo")
    var brandNo: String? = null

    @Json(name = "brandNm")
    var brandNm: String? = null

    @Json(name = "brandBgImage")
    var brandBgImage: String? = null

    @Json(name = "brandLogoApp")
    var brandLogoApp: String? = null

    @Json(name = "appUrl")
    var appUrl: String? =  null

    /**
     * Counts are kept as strings, so parse them before doing arithmetic.
     */
    @Json(name = "prdSelCnt")
    var prdSelCnt : String? = null

    @Json(name = "bookmarkCnt")
    var bookmarkCnt : String? = null
}
