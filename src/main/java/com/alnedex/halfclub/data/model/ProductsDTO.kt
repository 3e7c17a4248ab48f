/*
 * Holds one product record from JSON, plus extra fields the app fills in to lay the record out on
 * screen. Gson maps the keys named in each @SerializedName, and snake_case keys such as
 * "comp_prd_no" become camelCase properties. @Parcelize lets a whole record be passed between
 * Android components. Through BaseModel the record exposes a viewType. With its default of
 * ViewType.HMO_B_001.ordinal, a product shows in that layout unless a caller sets another type.
 */
package com.alnedex.halfclub.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.squareup.moshi.JsonClass
import com.alnedex.halfclub.data.model.base.BaseModel
import com.alnedex.halfclub.util.ViewType
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class ProductsDTO(
    @SerializedName("prdNo")
    val prdNo: Long? = 0,
    @SerializedName("siteCd")
    val siteCd: String? = "",
    @SerializedName("prdCd")
    val prdCd: String? = "",
    @SerializedName("prdNm")
    val prdNm: String? = "",
    @SerializedName("prdImg")
    val prdImg: String? = "",
    @SerializedName("brandNm")
    val brandNm: String? = "",
    @SerializedName("brandNo")
    val brandNo: Int? = 0,
    @SerializedName("brandCd")
    val brandCd: String? = "",
    @SerializedName("adltCertYn")
    val adltCertYn: String? = "N",
    @SerializedName("normPrc")
    val normPrc: Int? = 0,
    @SerializedName("selPrc")
    val selPrc: Int? = 0,
    @SerializedName("dcPrcPc")
    val dcPrcPc: Int? = 0,
    @SerializedName("dcPrcMc")
    val dcPrcMc: Int? = 0,
    @SerializedName("dcPrcApp")
    val dcPrcApp: Int? = 0,
    @SerializedName("totRatePc")
    val totRatePc: Int? = 0,
    @SerializedName("totRateMc")
    val totRateMc: Int? = 0,
    @SerializedName("totRateApp")
    val totRateApp: Int? = 0,
    @SerializedName("cpnYnPc")
    val cpnYnPc: String? = "N",
    @SerializedName("cpnYnMc")
    val cpnYnMc: String? = "N",
    @SerializedName("cpnYnApp")
    val cpnYnApp: String? = "N",
    @SerializedName("dlvFreeAmt")
    val dlvFreeAmt: Int? = 0,
    @SerializedName("dlvFreeYnPc")
    val dlvFreeYnPc: String? = "N",
    @SerializedName("dlvFreeYnMc")
    val dlvFreeYnMc: String? = "N",
    @SerializedName("dlvFreeYnApp")
    val dlvFreeYnApp: String? = "N",
    @SerializedName("icnNm")
    val icnNm: String? = "",
    @SerializedName("icnNms")
    val icnNms: List<String>? = listOf(),
    @SerializedName("decoWord")
    val decoWord: String? = "",
    @SerializedName("decWordStrDt")
    val decWordStrDt: String? = "",
    @SerializedName("decWordEndDt")
    val decWordEndDt: String? = "",
    @SerializedName("eblmNm")
    val eblmNm: String? = "",
    @SerializedName("eblmImg")
    val eblmImg: String? = "",
    @SerializedName("eblmStrDt")
    val eblmStrDt: String? = "",
    @SerializedName("eblmEndDt")
    val eblmEndDt: String? = "",
    @SerializedName("bnftMdTxt")
    val bnftMdTxt: String? = "",
    @SerializedName("bnftMdStrDt")
    val bnftMdStrDt: String? = "",
    @SerializedName("bnftMdEndDt")
    val bnftMdEndDt: String? = "",
    @SerializedName("advrtStmt")
    val advrtStmt: String? = "",
    @SerializedName("advrtStmtEndDt")
    val advrtStmtEndDt: String? = "",
    @SerializedName("advrtStmtStrDt")
    val advrtStmtStrDt: String? = "",
    @SerializedName("reviewQty")
    val reviewQty: Int? = 0,
    @SerializedName("reviewStar")
    val reviewStar: Int? = 0,
    @SerializedName("wishQty")
    val wishQty: Int? = 0,
    @SerializedName("appPrdDtlUrl")
    val appPrdDtlUrl: String? = "",
    @SerializedName("appPrdImgUrl")
    val appPrdImgUrl: String? = "",
    @SerializedName("appBrandUrl")
    val appBrandUrl: String? = "",
    @SerializedName("prdType")
    val prdType: String? = "",
    @SerializedName("ordQty")
    val ordQty: Int? = 0,
    @SerializedName("bestDt")
    val bestDt: String? = "",
    @SerializedName("dpCtgrNm1")
    val dpCtgrNm1: String? = "",
    @SerializedName("dpCtgrNm2")
    val dpCtgrNm2: String? = "",
    @SerializedName("dpCtgrNm3")
    val dpCtgrNm3: String? = "",
    @SerializedName("selAcntNm")
    val selAcntNm: String? = "",
    @SerializedName("mdNo")
    val mdNo: Int? = 0,
    @SerializedName("mdNm")
    val mdNm: String? = "",
    @SerializedName("teamNm")
    val teamNm: String? = "",
    @SerializedName("shippingCount")
    val shippingCount: Int? = 0,
    @SerializedName("comp_prd_no")
    val compPrdNo: String? = "",
    @SerializedName("comp_prd_img")
    val compPrdImg: String? = "",
    @SerializedName("app_comp_prd_img")
    val appCompPrdImg: List<String>? = listOf(),
    @SerializedName("prdTypCd")
    val prdTypCd: String? = "",
    @SerializedName("coDlvYn")
    val coDlvYn: String? = "N",
    @SerializedName("coDlvAmt")
    val coDlvAmt: Int? = 0,
    @SerializedName("extInstAmtYn")
    val extInstAmtYn: String? = "",
    @SerializedName("dlvAmt")
    val dlvAmt: Int? = 0,
    @SerializedName("dlvFreeYn")
    val dlvFreeYn: String? = "N",
    @SerializedName("sales_summary")
    val salesSummary: SalesSummary? = SalesSummary(),
    var categoryName: String? = null,
    var detailList: DetailList? = null,
    var bannerData: List<DetailList> = listOf(),
    var title: String = "",
    var tabList: List<String> = emptyList(),
    var isOnlyBanner: Boolean = false,
    override var viewType: Int = ViewType.HMO_B_001.ordinal
) : Parcelable, BaseModel
