/*
 * Holds one product record read from JSON. Every property is nullable and defaults to an empty
 * string, or zero for selPrc. ProductListJsonAdapter fills it from JSON, and as a Parcelable it
 * can be passed between Android components.
 */
package com.alnedex.halfclub.data.model

import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

/**
 * Because every property has a default, there is a no-argument constructor.
 * ProductListJsonAdapter.fromJson calls it, then overwrites only the properties found in the JSON,
 * so a JSON null still turns a property into null.
 */
@Parcelize
@JsonClass(generateAdapter = true)
class ProductList(
    @Json(name = "prdNo") var prdNo: String? = "",
    @Json(name = "prdCd") var prdCd: String? = "",
    @Json(name = "prdNm") var prdNm: String? = "",
    @Json(name = "brandNm") var brandNm: String? = "",
    @Json(name = "brandNo") var brandNo: String? = "",
    @Json(name = "brandCd") var brandCd: String? = "",
    @Json(name = "adltCertYn") var adltCertYn: String? = "",
    @Json(name = "selPrc") var selPrc: Int? = 0,
    @Json(name = "totRateApp") var totRateApp: String? = "",
    @Json(name = "dcPrcApp") var dcPrcApp: String? = "",
    @Json(name = "appPrdDtlUrl") var appPrdDtlUrl: String? = "",
    @Json(name = "appPrdImgUrl") var appPrdImgUrl: String? = "",
    @Json(name = "appBrandUrl") var appBrandUrl: String? = "",
    @Json(name = "prdType") var prdType: String? = "",
    @Json(name = "dpCtgrNm1") var dpCtgrNm1: String? = "",
    @Json(name = "dpCtgrNm2") var dpCtgrNm2: String? = "",
    @Json(name = "dpCtgrNm3") var dpCtgrNm3: String? = ""
) : Parcelable
