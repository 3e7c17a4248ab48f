/*
 * Moshi model for one product image entry: a product number, an image URL and an optional
 * basicExtNm.
 */
package com.alnedex.halfclub.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class DealPrdImgList {

    @Json(name = "prdNo")
    var prdNo: String = ""

    @Json(name = "imageUrl")
    var imageUrl: String = ""

    @Json(name = "basicExtNm")
    var basicExtNm: String? = ""

}
