/*
 * Holds one plan display entry as eleven nullable strings that Moshi fills by JSON name and that a
 * hand-written Parceler copies to and from a Parcel. Every field starts as an empty string, so a
 * value becomes null only when JSON or the parcel supplies null.
 */
package com.alnedex.halfclub.data.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
class PlanDispList : Parcelable {
    @Json(name = "planNo")
    var planNo: String? = ""

    @Json(name = "planNm")
    var planNm: String? = ""

    @Json(name = "planDesc")
    var planDesc: String? = ""

    @Json(name = "dispStrDt")
    var dispStrDt: String? = ""

    @Json(name = "dispEndDt")
    var dispEndDt: String? = ""

    @Json(name = "searchImagePathFull")
    var searchImagePathFull: String? = ""

    @Json(name = "planPath")
    var planPath: String? = ""

    @Json(name = "searchImagePath")
    var searchImagePath: String? = ""

    @Json(name = "searchImageUrl")
    var searchImageUrl: String? = ""

    @Json(name = "searchImageNm")
    var searchImageNm: String? = ""

    @Json(name = "eventTag")
    var eventTag: String? = ""

    override fun describeContents(): Int = 0

    /**
     * Parcelize uses this Parceler instead of generating its own; write and create must handle the
     * same fields in the same order, because a Parcel is read back by position, so a new field has
     * to be added at the same position in both.
     */
    private companion object : Parceler<PlanDispList> {
        override fun PlanDispList.write(parcel: Parcel, flags: Int) {
            parcel.writeString(planNo)
            parcel.writeString(planNm)
            parcel.writeString(planDesc)
            parcel.writeString(dispStrDt)
            parcel.writeString(dispEndDt)
            parcel.writeString(searchImagePathFull)
            parcel.writeString(planPath)
            parcel.writeString(searchImagePath)
            parcel.writeString(searchImageUrl)
            parcel.writeString(searchImageNm)
            parcel.writeString(eventTag)
        }

        /**
         * Starts from a default instance and overwrites every field in the order write used; a
         * null written by writeString reads back as null, so nulls survive the round trip.
         */
        override fun create(parcel: Parcel): PlanDispList = PlanDispList().apply {
            planNo = parcel.readString()
            planNm = parcel.readString()
            planDesc = parcel.readString()
            dispStrDt = parcel.readString()
            dispEndDt = parcel.readString()
            searchImagePathFull = parcel.readString()
            planPath = parcel.readString()
            searchImagePath = parcel.readString()
            searchImageUrl = parcel.readString()
            searchImageNm = parcel.readString()
            eventTag = parcel.readString()
        }
    }
}
