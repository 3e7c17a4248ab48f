/*
 * Parcelable, Moshi-mapped corner content: a non-null list of DetailList entries that starts
 * empty, plus nullable dispDesc and dispEndDt strings that start as empty strings.
 */
package com.alnedex.halfclub.data.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import java.util.ArrayList

@Parcelize
@JsonClass(generateAdapter = true)
class CornerContentList() : Parcelable {
    @Json(name = "detailList")
    var detailList: List<DetailList> = ArrayList()

    @Json(name = "dispDesc")
    var dispDesc: String? = ""

    @Json(name = "dispEndDt")
    var dispEndDt: String? = ""
}
