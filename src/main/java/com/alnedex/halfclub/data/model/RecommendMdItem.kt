/*
 * Holds one record of product fields parsed by Moshi. Each property is nullable and null by
 * default, so a missing key or a JSON null leaves null instead of failing the read. Being a data
 * class, its equals, hashCode and copy cover every constructor property, including the icnNm list.
 */
package com.alnedex.halfclub.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The JSON key rcm_prd_no maps to rcmPrdNo, the only property whose name differs from its key;
 * icnNm here is a list, while RecommendProductDTO declares a String under the same key.
 */
@JsonClass(generateAdapter = true)
data class RecommendMdItem(
    @Json(name = "prdNo") var prdNo: Long? = null,
    @Json(name = "prdNm") var prdNm: String? = null,
    @Json(name = "prdImg") var prdImg: String? = null,
    @Json(name = "brandNm") var brandNm: String? = null,
    @Json(name = "brandNo") var brandNo: Int? = null,
    @Json(name = "brandCd") var brandCd: String? = null,
    @Json(name = "adltCertYn") var adltCertYn: String? = null,
    @Json(name = "normPrc") var normPrc: Long? = null,
    @Json(name = "selPrc") var selPrc: Long? = null,
    @Json(name = "dcPrcPc") var dcPrcPc: Double? = null,
    @Json(name = "dcPrcMc") var dcPrcMc: Double? = null,
    @Json(name = "dcPrcApp") var dcPrcApp: Double? = null,
    @Json(name = "totRatePc") var totRatePc: Double? = null,
    @Json(name = "totRateMc") var totRateMc: Double? = null,
    @Json(name = "totRateApp") var totRateApp: Double? = null,
    @Json(name = "cpnYnPc") var cpnYnPc: String? = null,
    @Json(name = "cpnYnMc") var cpnYnMc: String? = null,
    @Json(name = "cpnYnApp") var cpnYnApp: String? = null,
    @Json(name = "dlvFreeAmt") var dlvFreeAmt: Long? = null,
    @Json(name = "dlvFreeYnPc") var dlvFreeYnPc: String? = null,
    @Json(name = "dlvFreeYnMc") var dlvFreeYnMc: String? = null,
    @Json(name = "dlvFreeYnApp") var dlvFreeYnApp: String? = null,
    @Json(name = "reviewQty") var reviewQty: Int? = null,
    @Json(name = "reviewStar") var reviewStar: Int? = null,
    @Json(name = "wishQty") var wishQty: Int? = null,
    @Json(name = "appPrdDtlUrl") var appPrdDtlUrl: String? = null,
    @Json(name = "appPrdImgUrl") var appPrdImgUrl: String? = null,
    @Json(name = "appBrandUrl") var appBrandUrl: String? = null,
    @Json(name = "prdType") var prdType: String? = null,
    @Json(name = "icnNm") var icnNm: List<IcnMn>? = null,
    @Json(name = "rcm_prd_no") var rcmPrdNo: Long? = null
)
