/*
 * Brand entry decoded from JSON. When keys are absent, non-null fields keep an empty code, zero
 * counts and isLike true.
 */
package com.alnedex.halfclub.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class FavoriteBrand {
    @Json(name = "brandCd")
    var brandCd: String = ""

    @Json(name = "brandNo")
    var brandNo: String? = null

    @Json(name = "brandLikeCnt")
    var brandLikeCnt: Int = 0

    @Json(name = "userBrandLikeCnt")
    var userBrandLikeCnt: Int = 0

    @Json(name = "mainNmKr")
    var mainNmKr: String? = null

    @Json(name = "brandLogoApp")
    var brandLogoApp: String? = null

    @Json(name = "appBrandUrl")
    var appBrandUrl: String? = null

    /**
     * Unannotated, but still read and written under the key isLike.
     */
    var isLike: Boolean = true
}
