/*
 * Wraps the DataCart read from the JSON key "data".
 */
package com.alnedex.halfclub.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CartResponse(
    @Json(name = "data")
    var data: DataCart
)
