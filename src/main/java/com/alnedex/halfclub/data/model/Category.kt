/*
 * Holds an optional Category1 read from JSON key "ctgr1", null by default.
 */
package com.alnedex.halfclub.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class Category {
    @Json(name = "ctgr1")
    var ctgr1: Category1? = null
}
