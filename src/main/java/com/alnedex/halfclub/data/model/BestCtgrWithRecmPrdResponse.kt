/*
 * Response whose payload is a nested Data holding best-category and recommended-product lists, an
 * emblem image URL and a description. @Json maps the wire keys onto differently named properties.
 */
package com.alnedex.halfclub.data.model

import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.alnedex.halfclub.data.model.base.BaseResponse

import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
class BestCtgrWithRecmPrdResponse : BaseResponse<BestCtgrWithRecmPrdResponse.Data>(), Parcelable {

    @JsonClass(generateAdapter = true)
    class Data {
        /**
         * The JSON key "bestCategoryList" fills bestCategoryDTOList.
         */
        @Json(name = "bestCategoryList")
        var bestCategoryDTOList: List<BestCategoryDTO>? = null

        @Json(name = "recmPrdList")
        var getRecmPrdDTOList: List<BestRecmProductDTO>? = null

        @Json(name = "emblemImgUrl")
        var emblemImgUrl: String? = null

        @Json(name = "dispDesc")
        var dispDesc: String? = null

        var recmPrdDTOList: List<BestProductDTO>? = null
    }
}
