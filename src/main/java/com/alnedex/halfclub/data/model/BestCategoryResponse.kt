/*
 * Top-level reply with an error code and a list of BestCategoryDTO entries, each left null when
 * its key is absent.
 */
package com.alnedex.halfclub.data.model

import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
class BestCategoryResponse : Parcelable {

    @Json(name = "errCode")
    var errCode: String? =  null

    @Json(name = "data")
    var data : List<BestCategoryDTO>? =  null

}
