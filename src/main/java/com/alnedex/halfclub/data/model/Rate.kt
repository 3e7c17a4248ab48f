/*
 * Moshi model carrying min and max as nullable strings; a missing key leaves null.
 */
package com.alnedex.halfclub.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class Rate {
    @Json(name = "min")
    var min: String? = null

    @Json(name = "max")
    var max: String? = null
}
