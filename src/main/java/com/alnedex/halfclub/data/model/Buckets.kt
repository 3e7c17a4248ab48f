package com.alnedex.halfclub.data.model

import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

/**
 * 버킷 데이터 Model
 **/
@Parcelize
@JsonClass(generateAdapter = true)
class Buckets : Parcelable {
    /**
     * The nested category objects default to null, unlike the String fields, which default to "".
     * Callers must null-check them even when the JSON omits them.
     */
    @Json (name = "ctgr2")	        var ctgr2 :  Category2? = null                  // 2차 카테고리 정보 *
    @Json (name = "ctgr3")	        var ctgr3 :  Category3? = null                  // 3차 카테고리 정보 *
    @Json (name = "key")	        var key :    String?   = ""                     // 버킷 코드 *
    @Json (name = "name")	        var name :   String?   = ""                  // 버킷 명 *
    @Json (name = "grp")	        var grp :    String?   = ""                     // 버킷 그룹 명 *
    /**
     * Ranks and numbers are held as text. Sorting them as strings is lexical, so "10" comes before
     * "2"; convert them before any numeric ordering.
     */
    @Json (name = "ctgrRn1")	    var ctgrRn1 :String?   = ""                 // 1차 카테고리 순위 *
    @Json (name = "ctgrNo1")        var ctgrNo1 :String?   = ""                 // 1차 카테고리 번호 *
    @Json (name = "ctgrNm1")	    var ctgrNm1 :String?   = ""                 // 1차 카테고리 명 *
    @Json (name = "ctgrRn2")	    var ctgrRn2 :String?   = ""                 // 2차 카테고리 순위 *
    @Json (name = "ctgrNo2")        var ctgrNo2 :String?   = ""                 // 2차 카테고리 번호 *
    @Json (name = "ctgrNm2")	    var ctgrNm2 :String?   = ""                 // 2차 카테고리 명 *
    @Json (name = "ctgrRn3")	    var ctgrRn3 :String?   = ""                 // 3차 카테고리 순위 *
    @Json (name = "ctgrNo3")        var ctgrNo3 :String?   = ""                 // 3차 카테고리 번호 *
    @Json (name = "ctgrNm3")	    var ctgrNm3 :String?   = ""                    // 3차 카테고리 명 *
}
