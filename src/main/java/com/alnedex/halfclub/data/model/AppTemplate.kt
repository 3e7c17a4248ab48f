/*
 * Holds the list of corners parsed from a template response.
 */
package com.alnedex.halfclub.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AppTemplate{
    @Json(name = "cornerList")
    var cornerList: List<CornerList> = ArrayList()
}
