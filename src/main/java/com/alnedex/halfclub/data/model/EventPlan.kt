package com.alnedex.halfclub.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

import android.os.Parcelable

// Properties live in the body, so they are not written into the Parcel.
@Parcelize
@JsonClass(generateAdapter = true)
class EventPlan : Parcelable {
    /**
     * After unparcelling, both fields hold these defaults, an empty list and 0, not the values
     * that were sent.
     */
    @Json(name = "planDispList")
    var planDispList: MutableList<PlanDispList>? = mutableListOf()
    @Json(name = "totalCnt")
    var totalCnt:  Int? = 0
}
