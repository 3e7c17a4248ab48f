/*
 * Maps a JSON object of named facets onto nullable fields, each null until its key appears. Most
 * keys decode into CommonFilter. ctgr, gndCd and icnNm use their own types, and price and rate
 * decode as Range.
 */
package com.alnedex.halfclub.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class Aggregations {
    /**
     * JSON keys must match these names exactly, including the uppercase AT prefix, even though the
     * Kotlin property names differ in case.
     */
    @Json(name = "AT101")
    var aT101: CommonFilter? = null

    @Json(name = "AT102")
    var aT102: CommonFilter? = null

    @Json(name = "AT103")
    var aT103: CommonFilter? = null

    @Json(name = "AT104")
    var aT104: CommonFilter? = null

    @Json(name = "AT105")
    var aT105: CommonFilter? = null

    @Json(name = "AT106")
    var aT106: CommonFilter? = null

    @Json(name = "AT113")
    var aT113: CommonFilter? = null

    @Json(name = "AT114")
    var aT114: CommonFilter? = null

    @Json(name = "AT116")
    var aT116: CommonFilter? = null

    @Json(name = "AT117")
    var aT117: CommonFilter? = null

    @Json(name = "AT118")
    var aT118: CommonFilter? = null

    @Json(name = "AT119")
    var aT119: CommonFilter? = null

    @Json(name = "AT120")
    var aT120: CommonFilter? = null

    @Json(name = "AT121")
    var aT121: CommonFilter? = null

    /** 브랜드명 */
    @Json(name = "brand")
    var brand: CommonFilter? = null

    @Json(name = "cpnYn")
    var cpnYn: CommonFilter? = null

    /** 카테고리 */
    @Json(name = "ctgr")
    var ctgr: Category? = null

    /** 무료배송 */
    @Json(name = "dlvFreeYn")
    var dlvFreeYn: CommonFilter? = null

    /** 성별 */
    @Json(name = "gndCd")
    var gndCd: GndCd? = null

    /**
     * icnNm and icnNms are separate keys with different types: a single IcnNm versus a
     * CommonFilter.
     */
    @Json(name = "icnNm")
    var icnNm: IcnNm? = null

    @Json(name = "icnNms")
    var icnNms: CommonFilter? = null

    @Json(name = "interFreeYn")
    var interFreeYn: CommonFilter? = null

    /** 판매 가격 */
    @Json(name = "price")
    var price: Range? = null

    /**
     * rate decodes into the same Range type as price.
     */
    @Json(name = "rate")
    var rate: Range? = null

    @Json(name = "sgnCd")
    var sgnCd: CommonFilter? = null
}
