/*
 * Holds one nullable string, wishList, which starts as an empty string rather than null.
 */
package com.alnedex.halfclub.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 위시리스트
 */
@JsonClass(generateAdapter = true)
class WishList {
    @Json(name = "wishList")
    var wishList: String? = ""
}
