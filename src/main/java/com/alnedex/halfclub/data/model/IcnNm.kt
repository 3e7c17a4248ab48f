/*
 * Holds optional JSON lists: bucket objects, plus "goods" and "delvery" strings; absent keys stay
 * null.
 */
package com.alnedex.halfclub.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class IcnNm {
    @Json(name = "buckets")
    var buckets: List<Buckets>? = null

    @Json(name = "goods")
    var goods: List<String>? = null

    @Json(name = "delvery")
    var delvery: List<String>? = null
}
