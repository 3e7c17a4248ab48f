/*
 * A Moshi-mapped, parcelable group of corner contents, configuration entries and a name. Its
 * non-null defaults keep a partly filled JSON object usable.
 */
package com.alnedex.halfclub.data.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
class CornerGroupList : Parcelable {
    @Json(name = "cornerContentList")
    var cornerContentList: List<CornerContentList> = mutableListOf()

    @Json(name = "cornerGrpConf")
    var cornerGrpConf: List<CornerGrpConf> = mutableListOf()

    @Json(name = "cornerGrpNm")
    var cornerGrpNm: String = ""
}
