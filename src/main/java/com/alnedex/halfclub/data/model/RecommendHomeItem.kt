/*
 * Describes one recommended home-screen item as Moshi reads it from JSON, covering product, brand,
 * price, coupon, delivery, review and category values plus scoring and matching keys. Each `@Json`
 * name must match the incoming key exactly, so a renamed server key silently leaves its property
 * null rather than failing. Two snake_case keys, `comp_prd_no` and `rcm_prd_no`, map onto
 * camelCase properties. Moshi skips JSON keys that have no property here. Every property is
 * nullable with a null default, so an absent key yields null and callers must null-check before
 * use.
 */
package com.alnedex.halfclub.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * `generateAdapter = true` makes Moshi use a generated adapter for this class instead of
 * reflection. That adapter relies on the constructor defaults to fill in any key the JSON omits.
 * Because `equals` and `hashCode` cover every property and all of them are `var`, changing a field
 * after the item is placed in a hash-based set or map key changes its hash.
 */
@JsonClass(generateAdapter = true)
data class RecommendHomeItem(
    @Json(name = "type") var type: String? = null,

    @Json(name = "score") var score: Double? = null,
    @Json(name = "esscore") var esscore: Double? = null,

    @Json(name = "age") var age: String? = null,
    @Json(name = "gender") var gender: String? = null,

    @Json(name = "prdNo") var prdNo: Long? = null,
    @Json(name = "siteCd") var siteCd: String? = null,
    @Json(name = "prdNm") var prdNm: String? = null,
    @Json(name = "prdImg") var prdImg: String? = null,

    @Json(name = "brandNm") var brandNm: String? = null,
    @Json(name = "brandNo") var brandNo: Int? = null,
    @Json(name = "brandCd") var brandCd: String? = null,

    @Json(name = "adltCertYn") var adltCertYn: String? = null,

    @Json(name = "normPrc") var normPrc: Long? = null,
    @Json(name = "selPrc") var selPrc: Long? = null,
    @Json(name = "dcPrcPc") var dcPrcPc: Long? = null,
    @Json(name = "dcPrcMc") var dcPrcMc: Long? = null,
    @Json(name = "dcPrcApp") var dcPrcApp: Long? = null,
    @Json(name = "totRatePc") var totRatePc: Long? = null,
    @Json(name = "totRateMc") var totRateMc: Long? = null,
    @Json(name = "totRateApp") var totRateApp: Long? = null,

    @Json(name = "cpnYnPc") var cpnYnPc: String? = null,
    @Json(name = "cpnYnMc") var cpnYnMc: String? = null,
    @Json(name = "cpnYnApp") var cpnYnApp: String? = null,

    @Json(name = "dlvFreeAmt") var dlvFreeAmt: Long? = null,
    @Json(name = "dlvFreeYnPc") var dlvFreeYnPc: String? = null,
    @Json(name = "dlvFreeYnMc") var dlvFreeYnMc: String? = null,
    @Json(name = "dlvFreeYnApp") var dlvFreeYnApp: String? = null,

    @Json(name = "icnNm") var icnNm: String? = null,
    @Json(name = "icnNms") var icnNms: List<String>? = null,

    @Json(name = "reviewQty") var reviewQty: String? = null,
    @Json(name = "reviewStar") var reviewStar: String? = null,
    @Json(name = "wishQty") var wishQty: String? = null,

    @Json(name = "appPrdDtlUrl") var appPrdDtlUrl: String? = null,
    @Json(name = "appPrdImgUrl") var appPrdImgUrl: String? = null,
    @Json(name = "appBrandUrl") var appBrandUrl: String? = null,

    @Json(name = "prdType") var prdType: String? = null,

    @Json(name = "dpCtgrNm1") var dpCtgrNm1: String? = null,
    @Json(name = "dpCtgrNm2") var dpCtgrNm2: String? = null,
    @Json(name = "dpCtgrNm3") var dpCtgrNm3: String? = null,

    @Json(name = "shippingCount") var shippingCount: String? = null,

    @Json(name = "comp_prd_no") var compPrdNo: String? = null,
    @Json(name = "prdTypCd") var prdTypCd: String? = null,
    @Json(name = "prdGroupNo") var prdGroupNo: Long? = null,
    @Json(name = "sgnCd") var sgnCd: List<String>? = null,
    @Json(name = "bizTypCd") var bizTypCd: String? = null,
    @Json(name = "pchsTypCd") var pchsTypCd: String? = null,
    @Json(name = "rcm_prd_no") var rcmPrdNo: Long? = null,
    @Json(name = "seed") var seed: String? = null,
    @Json(name = "dpCtgrNo1") var dpCtgrNo1: String? = null,
    @Json(name = "dpCtgrNo2") var dpCtgrNo2: String? = null,
    @Json(name = "dpCtgrNo3") var dpCtgrNo3: String? = null,
)
