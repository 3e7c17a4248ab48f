package com.alnedex.halfclub.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The member's wished products, as one ";"-joined string in data.wishList.
 */
@JsonClass(generateAdapter = true)
class WishListResponse {
    @Json(name = "data")
    var data: WishList? = null
}
