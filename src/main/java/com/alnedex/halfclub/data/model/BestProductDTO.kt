/*
 * Holds one product record decoded from JSON by a Moshi adapter generated from the @JsonClass
 * annotation, and marks it Parcelable through @Parcelize. Every value lives in a mutable property
 * with a default, so the generated adapter can create the object through the empty primary
 * constructor and then assign each key it finds. A second constructor fills most of the same
 * properties by position for code that builds records by hand. Nothing in the class validates,
 * parses or derives values, so strings, dates and flags stay exactly as received.
 */
package com.alnedex.halfclub.data.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * The primary constructor takes no arguments, so an instance is created first and filled field by
 * field, which is why every property below needs an initializer.
 */
@Parcelize
@JsonClass(generateAdapter = true)
class BestProductDTO() : Parcelable {
    @Json(name = "prdNo")
    var prdNo: Long = 0

    @Json(name = "siteCd")
    var siteCd: String? = null

    @Json(name = "prdCd")
    var prdCd: String? = null

    @Json(name = "prdNm")
    var prdNm: String? = null

    @Json(name = "prdImg")
    var prdImg: String? = null

    @Json(name = "brandNm")
    var brandNm: String? = null

    @Json(name = "brandNo")
    var brandNo: String? = null

    @Json(name = "brandCd")
    var brandCd: String? = null

    @Json(name = "adltCertYn")
    var adltCertYn: String? = null

    /**
     * normPrc and selPrc are non-null Longs that default to 0, so a record without price keys
     * reads as price 0 rather than null, and any rate computed from them must handle 0.
     */
    @Json(name = "normPrc")
    var normPrc: Long = 0

    @Json(name = "selPrc")
    var selPrc: Long = 0

    /**
     * The dcPrc group is typed unevenly: the Pc and Mc values are nullable strings while dcPrcApp
     * is a nullable Long, so reading the same kind of value takes different handling depending on
     * the variant.
     */
    @Json(name = "dcPrcPc")
    var dcPrcPc: String? = null

    @Json(name = "dcPrcMc")
    var dcPrcMc: String? = null

    @Json(name = "dcPrcApp")
    var dcPrcApp: Long? = null

    /**
     * The totRate, cpnYn and dlvFreeYn groups each come as separate Pc, Mc and App properties that
     * are decoded independently, and nothing here keeps them in step.
     */
    @Json(name = "totRatePc")
    var totRatePc: String? = null

    @Json(name = "totRateMc")
    var totRateMc: String? = null

    @Json(name = "totRateApp")
    var totRateApp: String? = null

    @Json(name = "cpnYnPc")
    var cpnYnPc: String? = null

    @Json(name = "cpnYnMc")
    var cpnYnMc: String? = null

    @Json(name = "cpnYnApp")
    var cpnYnApp: String? = null

    @Json(name = "dlvFreeAmt")
    var dlvFreeAmt: String? = null

    @Json(name = "dlvFreeYnPc")
    var dlvFreeYnPc: String? = null

    @Json(name = "dlvFreeYnMc")
    var dlvFreeYnMc: String? = null

    @Json(name = "dlvFreeYnApp")
    var dlvFreeYnApp: String? = null

    @Json(name = "icnNm")
    var icnNm: String? = null

    @Json(name = "decoWord")
    var decoWord: String? = null

    /**
     * The start and end values for the decoration word, emblem, benefit text and advertising
     * statement are kept as raw strings, and this class neither parses them nor checks that an end
     * follows its start.
     */
    @Json(name = "decWordStrDt")
    var decWordStrDt: String? = null

    @Json(name = "decWordEndDt")
    var decWordEndDt: String? = null

    @Json(name = "eblmNm")
    var eblmNm: String? = null

    @Json(name = "eblmImg")
    var eblmImg: String? = null

    @Json(name = "eblmStrDt")
    var eblmStrDt: String? = null

    @Json(name = "eblmEndDt")
    var eblmEndDt: String? = null

    @Json(name = "bnftMdTxt")
    var bnftMdTxt: String? = null

    @Json(name = "bnftMdStrDt")
    var bnftMdStrDt: String? = null

    @Json(name = "bnftMdEndDt")
    var bnftMdEndDt: String? = null

    @Json(name = "advrtStmt")
    var advrtStmt: String? = null

    @Json(name = "advrtStmtEndDt")
    var advrtStmtEndDt: String? = null

    @Json(name = "advrtStmtStrDt")
    var advrtStmtStrDt: String? = null

    /**
     * reviewQty, reviewStar and wishQty arrive as strings, unlike ordQty below, which is an Int
     * defaulting to 0.
     */
    @Json(name = "reviewQty")
    var reviewQty: String? = null

    @Json(name = "reviewStar")
    var reviewStar: String? = null

    @Json(name = "wishQty")
    var wishQty: String? = null

    @Json(name = "appPrdDtlUrl")
    var appPrdDtlUrl: String? = null

    @Json(name = "appPrdImgUrl")
    var appPrdImgUrl: String? = null

    @Json(name = "appBrandUrl")
    var appBrandUrl: String? = null

    @Json(name = "prdType")
    var prdType: String? = null

    @Json(name = "ordQty")
    var ordQty: Int = 0

    @Json(name = "bestDt")
    var bestDt: String? = null

    var position: Int = 0

    var state: Int = 0

    var mdPosition: Int = 0

    /**
     * recmEmblemImgUrl and recmDispDesc likewise have no annotation and default to null.
     */
    var recmEmblemImgUrl: String? = null

    @Json(name = "dispDesc")
    var dispDesc: String? = null

    var recmDispDesc: String? = null

    /**
     * The list properties start as empty ArrayLists, so a missing key yields an empty list, but an
     * explicit JSON null still replaces it with null, which is why the types stay nullable.
     */
    @Json(name = "comp_prd_no")
    var comp_prd_no: List<String>? = ArrayList()

    @Json(name = "comp_prd_img")
    var comp_prd_img: List<String>? = ArrayList()

    @Json(name = "app_comp_prd_img")
    var app_comp_prd_img: List<String>? = ArrayList()

    @Json(name = "iconGroup")
    var iconGroup: List<String>? = ArrayList()
    /**
     * isHighlighting is not a parameter of the secondary constructor, so objects built that way
     * start with false here.
     */
    var isHighlighting: Boolean = false
    /**
     * totrateapp is a different key from totRateApp above because Moshi matches names
     * case-sensitively, so both can appear and each fills only its own property.
     */
    @Json(name = "totrateapp")
    var totrateapp: String? = null
    /**
     * Not set by the secondary constructor, so it stays 0 unless it is decoded or assigned.
     */
    @Json(name = "shippingCount")
    var shippingCount: Int = 0 //배송횟수
    @Json(name = "mainNmKr")
    var mainNmKr: String? = null

    /**
     * prd_nm is separate from prdNm, and the secondary constructor fills only prdNm.
     */
    @Json(name = "prd_nm")
    var prd_nm: String? = null

    constructor(
        prdNo: Long, siteCd: String?,
        prdCd: String?,
        prdNm: String?,
        prdImg: String?,
        brandNm: String?,
        brandNo: String?,
        brandCd: String?,
        adltCertYn: String?,
        normPrc: Long, selPrc: Long,
        dcPrcPc: String?,
        dcPrcMc: String?,
        dcPrcApp: Long?,
        totRatePc: String?,
        totRateMc: String?,
        totRateApp: String?,
        cpnYnPc: String?,
        cpnYnMc: String?,
        cpnYnApp: String?,
        dlvFreeAmt: String?,
        dlvFreeYnPc: String?,
        dlvFreeYnMc: String?,
        dlvFreeYnApp: String?,
        icnNm: String?,
        decoWord: String?,
        decWordStrDt: String?,
        decWordEndDt: String?,
        eblmNm: String?,
        eblmImg: String?,
        eblmStrDt: String?,
        eblmEndDt: String?,
        bnftMdTxt: String?,
        bnftMdStrDt: String?,
        bnftMdEndDt: String?,
        advrtStmt: String?,
        advrtStmtEndDt: String?,
        advrtStmtStrDt: String?,
        reviewQty: String?,
        reviewStar: String?,
        wishQty: String?,
        appPrdDtlUrl: String?,
        appPrdImgUrl: String?,
        appBrandUrl: String?,
        prdType: String?,
        ordQty: Int, bestDt: String?,
        position: Int,
        state: Int,
        mdPosition: Int,
        recmEmblemImgUrl: String?,
        dispDesc: String?,
        recmDispDesc: String?,
        comp_prd_no: List<String>?,
        comp_prd_img: List<String>?
    ) : this() {
        // After this() has applied every default, each of the 55 arguments is copied into the
        // property of the same name. app_comp_prd_img, iconGroup, isHighlighting, totrateapp,
        // shippingCount, mainNmKr and prd_nm are not parameters, so they keep their defaults.
        this.prdNo = prdNo
        this.siteCd = siteCd
        this.prdCd = prdCd
        this.prdNm = prdNm
        this.prdImg = prdImg
        this.brandNm = brandNm
        this.brandNo = brandNo
        this.brandCd = brandCd
        this.adltCertYn = adltCertYn
        this.normPrc = normPrc
        this.selPrc = selPrc
        this.dcPrcPc = dcPrcPc
        this.dcPrcMc = dcPrcMc
        this.dcPrcApp = dcPrcApp
        this.totRatePc = totRatePc
        this.totRateMc = totRateMc
        this.totRateApp = totRateApp
        this.cpnYnPc = cpnYnPc
        this.cpnYnMc = cpnYnMc
        this.cpnYnApp = cpnYnApp
        this.dlvFreeAmt = dlvFreeAmt
        this.dlvFreeYnPc = dlvFreeYnPc
        this.dlvFreeYnMc = dlvFreeYnMc
        this.dlvFreeYnApp = dlvFreeYnApp
        this.icnNm = icnNm
        this.decoWord = decoWord
        this.decWordStrDt = decWordStrDt
        this.decWordEndDt = decWordEndDt
        this.eblmNm = eblmNm
        this.eblmImg = eblmImg
        this.eblmStrDt = eblmStrDt
        this.eblmEndDt = eblmEndDt
        this.bnftMdTxt = bnftMdTxt
        this.bnftMdStrDt = bnftMdStrDt
        this.bnftMdEndDt = bnftMdEndDt
        this.advrtStmt = advrtStmt
        this.advrtStmtEndDt = advrtStmtEndDt
        this.advrtStmtStrDt = advrtStmtStrDt
        this.reviewQty = reviewQty
        this.reviewStar = reviewStar
        this.wishQty = wishQty
        this.appPrdDtlUrl = appPrdDtlUrl
        this.appPrdImgUrl = appPrdImgUrl
        this.appBrandUrl = appBrandUrl
        this.prdType = prdType
        this.ordQty = ordQty
        this.bestDt = bestDt
        this.position = position
        this.state = state
        this.mdPosition = mdPosition
        this.recmEmblemImgUrl = recmEmblemImgUrl
        this.dispDesc = dispDesc
        this.recmDispDesc = recmDispDesc
        // The lists are assigned by reference, so later changes to a passed MutableList show
        // through here, and passing null replaces the empty-list default with null.
        this.comp_prd_no = comp_prd_no
        this.comp_prd_img = comp_prd_img
    }
}
