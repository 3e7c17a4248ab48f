/*
 * Holds a single string read from the JSON key flag.
 */
package com.alnedex.halfclub.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class FlagData {
    @Json(name = "flag")
    var flag: String = ""

}
