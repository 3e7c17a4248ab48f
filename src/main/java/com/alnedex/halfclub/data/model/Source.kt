/*
 * Holds one item record that Moshi decodes from JSON, with brand, product, price and delivery
 * fields in one flat class. The generated adapter creates the object and sets each property whose
 * key is present, so a missing key leaves the declared default.
 */
package com.alnedex.halfclub.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class Source {
    //브랜드
    @Json(name = "adltCertYn")
    var adltCertYn: String ?= null

    @Json(name = "appBrandUrl")
    var appBrandUrl: String ?= null

    @Json(name = "appPrdDtlUrl")
    var appPrdDtlUrl: String ?= null

    @Json(name = "appPrdImgUrl")
    var appPrdImgUrl: String ?= null

    /**
     * Counts and prices default to 0 when their key is absent; a JSON null for these non-null
     * types makes the adapter throw JsonDataException.
     */
    @Json(name = "bookmarkCnt")
    var bookmarkCnt: Int = 0

    @Json(name = "bookmarkCnt3D")
    var bookmarkCnt3D: Int = 0

    @Json(name = "brandAgeStd")
    var brandAgeStd: String ?= null

    @Json(name = "brandAgeStdNm")
    var brandAgeStdNm: String ?= null

    @Json(name = "brandCd")
    var brandCd:String ?= null

    @Json(name = "brandCtgrCd")
    var brandCtgrCd:String ?= null

    @Json(name = "brandCtgrNm")
    var brandCtgrNm:String ?= null

    @Json(name = "brandEnNm")
    var brandEnNm:String ?= null

    @Json(name = "brandEnNmInit")
    var brandEnNmInit:String ?= null

    @Json(name = "brandGenderNm")
    var brandGenderNm:String ?= null

    @Json(name = "brandImgApp")
    var brandImgApp:String ?= null

    @Json(name = "brandLogoApp")
    var brandLogoApp:String ?= null

    @Json(name = "brandNm")
    var brandNm:String ?= null

    @Json(name = "brandNmInit")
    var brandNmInit:String ?= null

    @Json(name = "brandNo")
    var brandNo:String ?= null

    @Json(name = "dcPrcApp")
    var dcPrcApp:Long = 0

    @Json(name = "decoWord")
    var decoWord:String ?= null

    @Json(name = "icnNm")
    var icnNm:String ?= null

    @Json(name = "prdCnt")
    var prdCnt:Int = 0

    @Json(name = "prdNm")
    var prdNm:String ?= null

    @Json(name = "prdNo")
    var prdNo:Int = 0

    /**
     * Review count and rating arrive as strings and need parsing before arithmetic.
     */
    @Json(name = "reviewQty")
    var reviewQty:String ?= null

    @Json(name = "reviewStar")
    var reviewStar:String ?= null

    @Json(name = "selPrc")
    var selPrc:Long = 0

    @Json(name = "totRateApp")
    var totRateApp:String ?= null

    /**
     * These are non-null even though they default to empty, so a JSON null fails decoding, unlike
     * the nullable delivery fields below.
     */
    @Json(name = "prdTypCd")
    var prdTypCd:String = ""

    @Json(name = "prdType")
    var prdType:String = ""

    @Json(name = "coDlvYn")
    var coDlvYn:String? = ""

    @Json(name = "dlvFreeYnApp")
    var dlvFreeYnApp:String? = ""

    @Json(name = "dlvAmt")
    var dlvAmt:String? = ""

    @Json(name = "extInstAmtYn")
    var extInstAmtYn:String? = ""
}
