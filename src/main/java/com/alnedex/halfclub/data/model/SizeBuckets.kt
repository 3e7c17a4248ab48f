/*
 * Parcelable Moshi model with three nullable strings and isChecked, which defaults to false when
 * absent, while a JSON null for it fails the read.
 */
package com.alnedex.halfclub.data.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class SizeBuckets(
    @Json(name = "key") var key: String? = null,
    @Json(name = "name") var name: String? = null,
    @Json(name = "grp") var grp: String? = null,
    @Json(name = "isChecked") var isChecked: Boolean = false
) : Parcelable
