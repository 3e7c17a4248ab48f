package com.alnedex.halfclub.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Numeric fields keep their 0 default when the key is absent. String fields stay null when absent.
 */
@JsonClass(generateAdapter = true)
class BestRecmProductDTO {
    @Json(name = "adltCertYn")
    var adltCertYn: String? = null  // 성인 인증 여부

    @Json(name = "advrtStmtEndDt")
    var advrtStmtEndDt: String? = null  // 광고 문구 종료일

    @Json(name = "advrtStmtStrDt")
    var advrtStmtStrDt: String? = null  // 광고 문구 시작일

    @Json(name = "advrtStmt")
    var advrtStmt: String? = null  // 광고 문구

    @Json(name = "appBrandUrl")
    var appBrandUrl: String? = null  // 앱 브랜드 URL

    @Json(name = "appPrdDtlUrl")
    var appPrdDtlUrl: String? = null  // 앱 상품 상세 URL

    @Json(name = "appPrdImgUrl")
    var appPrdImgUrl: String? = null  // 앱 상품 이미지 URL

    @Json(name = "bestDt")
    var bestDt: String? = null  // 베스트 날짜

    @Json(name = "brandCd")
    var brandCd: String? = null  // 브랜드 코드

    @Json(name = "brandNm")
    var brandNm: String? = null  // 브랜드명

    @Json(name = "brandNo")
    var brandNo: String? = null  // 브랜드 번호

    @Json(name = "bnftMdEndDt")
    var bnftMdEndDt: String? = null  // 혜택 상세 종료일

    @Json(name = "bnftMdStrDt")
    var bnftMdStrDt: String? = null  // 혜택 상세 시작일

    @Json(name = "bnftMdTxt")
    var bnftMdTxt: String? = null  // 혜택 상세 텍스트

    /**
     * Only the APP discount price is numeric. The MC and PC prices arrive as strings.
     */
    @Json(name = "dcPrcApp")
    var dcPrcApp: Long = 0  // 할인 가격 (APP)

    @Json(name = "dcPrcMc")
    var dcPrcMc: String? = null  // 할인 가격 (MC)

    @Json(name = "dcPrcPc")
    var dcPrcPc: String? = null  // 할인 가격 (PC)

    @Json(name = "cpnYnApp")
    var cpnYnApp: String? = null

    @Json(name = "cpnYnMc")
    var cpnYnMc: String? = null

    @Json(name = "cpnYnPc")
    var cpnYnPc: String? = null

    @Json(name = "decWordEndDt")
    var decWordEndDt: String? = null  // 장식 단어 종료일

    @Json(name = "decWordStrDt")
    var decWordStrDt: String? = null  // 장식 단어 시작일

    @Json(name = "decoWord")
    var decoWord: String? = null  // 장식 단어

    @Json(name = "dispDesc")
    var dispDesc: String? = null  // 전시 설명

    @Json(name = "dlvFreeAmt")
    var dlvFreeAmt: String? = null  // 배송 무료 금액

    @Json(name = "dlvFreeYnApp")
    var dlvFreeYnApp: String? = null  // 배송 무료 여부 (APP)

    @Json(name = "dlvFreeYnMc")
    var dlvFreeYnMc: String? = null  // 배송 무료 여부 (MC)

    @Json(name = "dlvFreeYnPc")
    var dlvFreeYnPc: String? = null  // 배송 무료 여부 (PC)

    @Json(name = "eblmEndDt")
    var eblmEndDt: String? = null  // 엠블럼 종료일

    @Json(name = "eblmImg")
    var eblmImg: String? = null  // 엠블럼 이미지

    @Json(name = "eblmNm")
    var eblmNm: String? = null  // 엠블럼 이름

    @Json(name = "eblmStrDt")
    var eblmStrDt: String? = null  // 엠블럼 시작일

    /**
     * Each icon entry is an object holding a "flag" key, not a bare string.
     */
    @Json(name = "icnNm")
    var icnNm: List<Flag>? = null

    /**
     * A missing normPrc stays 0, so 0 cannot be told apart from an absent price. The same holds
     * for selPrc and prdNo.
     */
    @Json(name = "normPrc")
    var normPrc: Long = 0  // 정상 가격

    /**
     * Moshi looks up the adapter for a nested class as Outer_InnerJsonAdapter, so this class pairs
     * with BestRecmProductDTO_FlagJsonAdapter.
     */
    @JsonClass(generateAdapter = true)
    class Flag(
        @Json(name = "flag")
        var flag: String?
    )

    @Json(name = "ordQty")
    var ordQty: Int = 0  // 주문 수량

    @Json(name = "prdCd")
    var prdCd: String? = null  // 상품 코드

    @Json(name = "prdImg")
    var prdImg: String? = null  // 상품 이미지

    @Json(name = "prdNm")
    var prdNm: String? = null  // 상품명

    @Json(name = "prdNo")
    var prdNo: Long = 0  // 상품 번호

    @Json(name = "prdType")
    var prdType: String? = null  // 상품 타입

    @Json(name = "reviewQty")
    var reviewQty: String? = null  // 리뷰 수량

    @Json(name = "reviewStar")
    var reviewStar: String? = null  // 리뷰 스타

    @Json(name = "selPrc")
    var selPrc: Long = 0  // 판매 가격

    @Json(name = "siteCd")
    var siteCd: String? = null  // 사이트 코드

    @Json(name = "totRateApp")
    var totRateApp: String? = null  // 총 비율 (APP)

    @Json(name = "totRateMc")
    var totRateMc: String? = null  // 총 비율 (MC)

    @Json(name = "totRatePc")
    var totRatePc: String? = null  // 총 비율 (PC)

    @Json(name = "wishQty")
    var wishQty: String? = null  // 위시 수량

    var state: Int = 0

    var position: Int = 0

    var mdPosition: Int = 0
}
