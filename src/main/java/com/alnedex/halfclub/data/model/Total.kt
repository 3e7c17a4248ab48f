/*
 * Moshi model wrapping one Int value, which stays 0 when the key is absent.
 */
package com.alnedex.halfclub.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class Total {
    @Json(name = "value")
    var value: Int = 0
}
