package com.alnedex.halfclub.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Answer to a wish toggle: data.message is 1 when added, 2 when removed.
 */
@JsonClass(generateAdapter = true)
class WishResponse {
    @Json(name = "data")
    var data: WishData? = null
}
