/*
 * Holds one display category read from JSON. Its four fields, including depth, are nullable
 * strings left null when their key is missing.
 */
package com.alnedex.halfclub.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class BestCategoryDTO {

    @Json(name = "dispCtgrNo")
    var dispCtgrNo : String? =  null

    @Json(name  = "dispCtgrNm")
    var dispCtgrNm : String?  = null

    @Json(name = "depth")
    var depth : String?  = null

    @Json(name = "tmpltCornerMapNo")
    var tmpltCornerMapNo : String? = null

}
