/*
 * Moshi- and Parcelable-enabled holder for a list of CornerList entries, which defaults to an
 * empty list.
 */
package com.alnedex.halfclub.data.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
class DataTemplate : Parcelable {
    @Json(name = "cornerList")
    var cornerList: List<CornerList> = ArrayList()
}
