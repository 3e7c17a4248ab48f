/*
 * Template that Moshi reads, whose cornerList maps the JSON key of that name and is empty by
 * default.
 */
package com.alnedex.halfclub.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class LnbTemplate {
    @Json(name = "cornerList")
    var cornerList: List<CornerList> = ArrayList()
}
