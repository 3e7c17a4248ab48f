/*
 * Holds one Int, message, which is 0 until set.
 */
package com.alnedex.halfclub.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class WishData {
    @Json(name = "message")
    var message: Int = 0
}
