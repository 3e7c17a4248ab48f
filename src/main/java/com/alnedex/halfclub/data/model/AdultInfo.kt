/*
 * Moshi-mapped holder for the nullable adultYn and expireYmd strings read from JSON.
 */
package com.alnedex.halfclub.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AdultInfo {

    @Json(name = "adultYn")
    var adultYn: String? = ""

    @Json(name = "expireYmd")
    var expireYmd: String? = ""

}
