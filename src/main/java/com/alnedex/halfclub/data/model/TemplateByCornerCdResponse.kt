/*
 * Response envelope holding a nullable error code and a list of templates that is empty when data
 * is absent.
 */
package com.alnedex.halfclub.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import android.os.Parcelable

@JsonClass(generateAdapter = true)
@Parcelize
class TemplateByCornerCdResponse : Parcelable {
    @Json(name = "errorCode")
    var errorCode: String? = null
    @Json(name = "data")
    var data: List<TemplateByCornerCdDTO> = ArrayList()
}
