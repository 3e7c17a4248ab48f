/*
 * Holds one display template with its list of corners, which can travel between Android components
 * as a Parcelable. Every field has a non-null default, so a new instance is already a complete
 * empty template that the generated adapter fills field by field.
 */
package com.alnedex.halfclub.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
class TemplateByCornerCdDTO : Parcelable {
    @Json(name = "dispTmpltNo")
    var dispTmpltNo: Int = 0
    @Json(name = "gubunCd")
    var gubunCd: String = ""
    @Json(name = "typeCd")
    var typeCd: String = ""
    @Json(name = "dispTmpltCd")
    var dispTmpltCd: String = ""
    @Json(name = "dispTmpltNm")
    var dispTmpltNm: String = ""
    @Json(name = "dispTmpltUrl")
    var dispTmpltUrl: String = ""
    /**
     * The adapter reads this under the same key as the property name; each instance starts with
     * its own empty list.
     */
    @SerializedName("cornerList")
    var cornerList: List<CornerList> = ArrayList()

    // Member function (not a constructor) that replaces all fields at once.
    fun TemplateByCornerCdDTO(
        dispTmpltNo: Int,
        gubunCd: String,
        typeCd: String,
        dispTmpltCd: String,
        dispTmpltNm: String,
        dispTmpltUrl: String,
        cornerList: List<CornerList>
    ) {
        // Assigns in place, so every other holder of this same instance sees the new values.
        this.dispTmpltNo = dispTmpltNo
        this.gubunCd = gubunCd
        this.typeCd = typeCd
        this.dispTmpltCd = dispTmpltCd
        this.dispTmpltNm = dispTmpltNm
        this.dispTmpltUrl = dispTmpltUrl
        this.cornerList = cornerList
    }
}
