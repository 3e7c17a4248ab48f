/*
 * Carries one brand's code, English and Korean names, image and catalog URLs, description and like
 * count. It is read from JSON and passed between Android components as a Parcelable. Every string
 * except brandCd and brandNo defaults to an empty string, and the like count defaults to 0. The
 * companion Parceler replaces the default parcel layout, so write and create must stay in step.
 */
package com.alnedex.halfclub.data.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
class BrandInfo : Parcelable {
    /** 브랜드 코드  */
    @Json(name = "brandCd")
    var brandCd: String? = null

    /** 영문 브랜드  */
    @Json(name = "mainNm")
    var mainNm = ""

    /** 한글 브랜드  */
    @Json(name = "mainNmKr")
    var mainNmKr = ""

    /** 브랜드 대표 이미지  */
    @Json(name = "imgUrl")
    var imgUrl = ""

    /** 브랜드 설명  */
    @Json(name = "brandDesc")
    var brandDesc = ""

    /** 브랜드 카달로그 URL  */
    @Json(name = "brandUrl")
    var brandUrl = ""

    /** APP 브랜드 배경이미지 URL  */
    @Json(name = "imgUrlApp")
    var imgUrlApp = ""

    /** 로고이미지  */
    @Json(name = "logoDfltImgApp")
    var logoDfltImgApp = ""

    @Json(name = "brandNo")
    var brandNo: String? = null

    /** 브랜드 당 좋아요 수  */
    @Json(name = "brandLikeCnt")
    var brandLikeCnt: Int = 0

    /**
     * Fields go out and come back in one fixed order. Adding, removing or reordering a field in
     * write without the same change in create shifts every later read.
     */
    companion object : Parceler<BrandInfo> {
        override fun BrandInfo.write(parcel: Parcel, flags: Int) {
            parcel.writeString(brandCd)
            parcel.writeString(mainNm)
            parcel.writeString(mainNmKr)
            parcel.writeString(imgUrl)
            parcel.writeString(brandDesc)
            parcel.writeString(brandUrl)
            parcel.writeString(imgUrlApp)
            parcel.writeString(logoDfltImgApp)
            parcel.writeString(brandNo)
            parcel.writeInt(brandLikeCnt)
        }

        override fun create(parcel: Parcel): BrandInfo = BrandInfo().apply {
            brandCd = parcel.readString()
            // If the read returns null it falls back to an empty string, so the non-null
            // properties never hold null.
            mainNm = parcel.readString() ?: ""
            mainNmKr = parcel.readString() ?: ""
            imgUrl = parcel.readString() ?: ""
            brandDesc = parcel.readString() ?: ""
            brandUrl = parcel.readString() ?: ""
            imgUrlApp = parcel.readString() ?: ""
            logoDfltImgApp = parcel.readString() ?: ""
            brandNo = parcel.readString()
            brandLikeCnt = parcel.readInt()
        }
    }
}
