package com.alnedex.halfclub.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

import android.os.Parcelable

// Properties live in the primary constructor, so they are written into the Parcel.
@Parcelize
@JsonClass(generateAdapter = true)
class EventPlan(
    /**
     * After unparcelling, both fields hold the values that were sent.
     */
    @Json(name = "planDispList")
    var planDispList: MutableList<PlanDispList>? = mutableListOf(),
    @Json(name = "totalCnt")
    var totalCnt:  Int? = 0
) : Parcelable
