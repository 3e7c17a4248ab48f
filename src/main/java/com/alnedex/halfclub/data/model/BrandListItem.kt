/*
 * Holds one brand entry from a JSON brand list, including the brand's products, as a Moshi-parsed
 * data class whose fields mirror the JSON keys one to one.
 */
package com.alnedex.halfclub.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi's generated adapter fills each property from the JSON key named in its annotation. A
 * missing key leaves the default: null for every scalar, and an empty list for products. An
 * explicit JSON null for products is rejected, because that property is non-nullable. Numeric
 * fields declared Int fail to parse on values outside Int range, while the three weight fields
 * declared Long accept larger values. Properties are vars, so they can change after parsing.
 * Equality and hashing cover every field, including the product list.
 */
@JsonClass(generateAdapter = true)
data class BrandListItem(
    @Json(name = "siteCd") var siteCd: String? = null,
    @Json(name = "brandNo") var brandNo: String? = null,
    @Json(name = "brandCd") var brandCd: String? = null,
    @Json(name = "brandLwrnkCd") var brandLwrnkCd: String? = null,
    @Json(name = "brandNm") var brandNm: String? = null,
    @Json(name = "brandDesc") var brandDesc: String? = null,
    @Json(name = "brandImg") var brandImg: String? = null,
    @Json(name = "brandImgApp") var brandImgApp: String? = null,
    @Json(name = "brandLogo") var brandLogo: String? = null,
    @Json(name = "brandLogoApp") var brandLogoApp: String? = null,
    @Json(name = "brandCtgrCd") var brandCtgrCd: String? = null,
    @Json(name = "brandCtgrNm") var brandCtgrNm: String? = null,
    @Json(name = "brandGender") var brandGender: String? = null,
    @Json(name = "brandGenderNm") var brandGenderNm: String? = null,
    @Json(name = "brandAgeStd") var brandAgeStd: String? = null,
    @Json(name = "brandAgeStdNm") var brandAgeStdNm: String? = null,
    @Json(name = "brandDt") var brandDt: String? = null,
    @Json(name = "prdCnt") var prdCnt: Int? = null,
    @Json(name = "bookmarkCnt") var bookmarkCnt: Int? = null,
    @Json(name = "bookmarkCnt3D") var bookmarkCnt3D: Int? = null,
    @Json(name = "ordQty3D") var ordQty3D: Int? = null,
    @Json(name = "ordWeight3D") var ordWeight3D: Long? = null,
    @Json(name = "ordQty6M") var ordQty6M: Int? = null,
    @Json(name = "ordWeight6M") var ordWeight6M: Long? = null,
    @Json(name = "brandNmInit") var brandNmInit: String? = null,
    @Json(name = "bestBrandYN") var bestBrandYN: String? = null,
    @Json(name = "bestBrandSeq") var bestBrandSeq: String? = null,
    @Json(name = "recommWeight") var recommWeight: Int? = null,
    @Json(name = "bookmarkWeight") var bookmarkWeight: Int? = null,
    @Json(name = "dynamicDt") var dynamicDt: String? = null,
    @Json(name = "batchDt") var batchDt: String? = null,
    @Json(name = "searchCnt") var searchCnt: Int? = null,
    @Json(name = "searchWeight") var searchWeight: Long? = null,
    @Json(name = "appUrl") var appUrl: String? = null,
    @Json(name = "prdSelCnt") var prdSelCnt: Int? = null,
    @Json(name = "products") var products: List<BrandProductItem> = emptyList()
)
