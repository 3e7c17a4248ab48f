/*
 * Holds one product entry that a Moshi-generated adapter reads from JSON and that Android passes
 * between components as a Parcelable. Moshi reads each key named in @Json into the matching
 * property, and @Parcelize writes and restores these constructor properties in declaration order.
 * Every property is a mutable var with a non-null default, so a key missing from the JSON keeps
 * its empty string, zero or empty list.
 */
package com.alnedex.halfclub.data.model

import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/**
 * As a plain class rather than a data class, instances compare by identity, not by field values.
 * Moshi codegen throws a JsonDataException when the JSON holds an explicit null for any of these
 * non-null types. The flag list is marked RawValue, so Parcelize writes its elements with
 * Parcel.writeValue, and Moshi reads numbers inside it as Double because the element type is Any.
 */
@JsonClass(generateAdapter = true)
@Parcelize
class PlanProductList(
    @Json(name = "adltCertYn")
    var adltCertYn: String = "",
    @Json(name = "advrtStmt")
    var advrtStmt: String = "",
    @Json(name = "basicExtNm")
    var basicExtNm: String = "",
    @Json(name = "basicExtUrl")
    var basicExtUrl: String = "",
    @Json(name = "bnftMdTxt")
    var bnftMdTxt: String = "",
    @Json(name = "bnftMdTxtLnk")
    var bnftMdTxtLnk: String = "",
    @Json(name = "brandNm")
    var brandNm: String = "",
    @Json(name = "brandNo")
    var brandNo: Int = 0,
    @Json(name = "compPrdNo")
    var compPrdNo: Int = 0,
    @Json(name = "dcPrcApp")
    var dcPrcApp: String = "",
    @Json(name = "dcPrcMc")
    var dcPrcMc: Int = 0,
    @Json(name = "dcPrcPc")
    var dcPrcPc: Int = 0,
    @Json(name = "decoWord")
    var decoWord: String = "",
    @Json(name = "dscAmt")
    var dscAmt: Int = 0,
    @Json(name = "dscRt")
    var dscRt: String = "",
    @Json(name = "evarCreateDt")
    var evarCreateDt: String = "",
    @Json(name = "evarPnt")
    var evarPnt: String = "",
    @Json(name = "evarTxt")
    var evarTxt: String = "",
    @Json(name = "evarUserId")
    var evarUserId: String = "",
    @Json(name = "finalDscPrc")
    var finalDscPrc: Int = 0,
    @Json(name = "flag")
    var flag: List<@RawValue Any> = mutableListOf(),
    @Json(name = "hztlExtNm")
    var hztlExtNm: String = "",
    @Json(name = "hztlExtUrl")
    var hztlExtUrl: String = "",
    @Json(name = "normPrc")
    var normPrc: Int = 0,
    @Json(name = "pcode")
    var pcode: String = "",
    @Json(name = "prdCd")
    var prdCd: String = "",
    @Json(name = "prdDtlUrl")
    var prdDtlUrl: String = "",
    @Json(name = "prdNm")
    var prdNm: String = "",
    @Json(name = "prdNo")
    var prdNo: Int = 0,
    @Json(name = "prdStatCd")
    var prdStatCd: String = "",
    @Json(name = "prdTypCd")
    var prdTypCd: String = "",
    @Json(name = "price")
    var price: Int = 0,
    @Json(name = "priceRt")
    var priceRt: String = "",
    @Json(name = "selPrc")
    var selPrc: Int = 0,
    @Json(name = "sprdNo")
    var sprdNo: Int = 0,
    @Json(name = "totRateApp")
    var totRateApp: String = "",
    @Json(name = "totRateMc")
    var totRateMc: Double = 0.0,
    @Json(name = "totRatePc")
    var totRatePc: Double = 0.0,
    @Json(name = "vtclExtUrl")
    var vtclExtUrl: String = ""
) : Parcelable
