/*
 * Converts between JSON objects and BestRecmProductDTO with Moshi over 51 named members, using the
 * same presence-mask scheme as BestProductDTOJsonAdapter. fromJson keeps each key's value in a
 * local and clears its bit in mask0 (indices 0-31) or mask1 (indices 32-50). It then copies only
 * the present members onto a new BestRecmProductDTO(). toJson writes all 51 members in options
 * order. Unlike the other adapter, dcPrcApp is a required Long here, icnNm is a list of
 * BestRecmProductDTO.Flag, and no Boolean or List<String> members exist.
 */
package com.alnedex.halfclub.data.model

import androidx.recyclerview.widget.AppHelpers
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * JsonAdapter for [BestRecmProductDTO].
 */
class BestRecmProductDTOJsonAdapter(moshi: Moshi) : JsonAdapter<BestRecmProductDTO>() {
  /**
   * Index order here drives both the when branches and the mask bits; the last three names (state,
   * position, mdPosition) come after wishQty rather than in spelling order. Example: "prdNo" is
   * index 38, so it clears mask1 bit 38 - 32 = 6.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("adltCertYn", "advrtStmtEndDt", "advrtStmtStrDt", "advrtStmt", "appBrandUrl", "appPrdDtlUrl", "appPrdImgUrl", "bestDt", "brandCd", "brandNm", "brandNo", "bnftMdEndDt", "bnftMdStrDt", "bnftMdTxt", "dcPrcApp", "dcPrcMc", "dcPrcPc", "cpnYnApp", "cpnYnMc", "cpnYnPc", "decWordEndDt", "decWordStrDt", "decoWord", "dispDesc", "dlvFreeAmt", "dlvFreeYnApp", "dlvFreeYnMc", "dlvFreeYnPc", "eblmEndDt", "eblmImg", "eblmNm", "eblmStrDt", "icnNm", "normPrc", "ordQty", "prdCd", "prdImg", "prdNm", "prdNo", "prdType", "reviewQty", "reviewStar", "selPrc", "siteCd", "totRateApp", "totRateMc", "totRatePc", "wishQty", "state", "position", "mdPosition")

  /**
   * Serves every String member, each of which may be null or absent.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "adltCertYn")

  /**
   * Serves the four required Long members (dcPrcApp, normPrc, prdNo, selPrc); the trailing name
   * only labels Moshi's lookup errors.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(),
      "dcPrcApp")

  /**
   * Reads icnNm as a JSON array of BestRecmProductDTO.Flag, and each element is handled by the
   * adapter that Moshi supplies for Flag.
   */
  private val nullableListOfFlagAdapter: JsonAdapter<List<BestRecmProductDTO.Flag>?> = moshi.adapter(Types.newParameterizedType(List::class.java, BestRecmProductDTO.Flag::class.java), emptySet(),
      "icnNm")

  /**
   * Serves ordQty, state, position and mdPosition, all of which are required when present.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "ordQty")

  override fun toString(): String =
      AppHelpers.adapterName(40, "GeneratedJsonAdapter(BestRecmProductDTO)")

  /**
   * Expects the reader at a JSON object. A repeated key overwrites the earlier local, so the last
   * occurrence wins.
   */
  override fun fromJson(reader: JsonReader): BestRecmProductDTO {
    var adltCertYn: String? = null
    var advrtStmtEndDt: String? = null
    var advrtStmtStrDt: String? = null
    var advrtStmt: String? = null
    var appBrandUrl: String? = null
    var appPrdDtlUrl: String? = null
    var appPrdImgUrl: String? = null
    var bestDt: String? = null
    var brandCd: String? = null
    var brandNm: String? = null
    var brandNo: String? = null
    var bnftMdEndDt: String? = null
    var bnftMdStrDt: String? = null
    var bnftMdTxt: String? = null
    var dcPrcApp: Long? = null
    var dcPrcMc: String? = null
    var dcPrcPc: String? = null
    var cpnYnApp: String? = null
    var cpnYnMc: String? = null
    var cpnYnPc: String? = null
    var decWordEndDt: String? = null
    var decWordStrDt: String? = null
    var decoWord: String? = null
    var dispDesc: String? = null
    var dlvFreeAmt: String? = null
    var dlvFreeYnApp: String? = null
    var dlvFreeYnMc: String? = null
    var dlvFreeYnPc: String? = null
    var eblmEndDt: String? = null
    var eblmImg: String? = null
    var eblmNm: String? = null
    var eblmStrDt: String? = null
    var icnNm: List<BestRecmProductDTO.Flag>? = null
    var normPrc: Long? = null
    var ordQty: Int? = null
    var prdCd: String? = null
    var prdImg: String? = null
    var prdNm: String? = null
    var prdNo: Long? = null
    var prdType: String? = null
    var reviewQty: String? = null
    var reviewStar: String? = null
    var selPrc: Long? = null
    var siteCd: String? = null
    var totRateApp: String? = null
    var totRateMc: String? = null
    var totRatePc: String? = null
    var wishQty: String? = null
    var state: Int? = null
    var position: Int? = null
    var mdPosition: Int? = null
    // All bits start set, and reading a key clears its bit. Example: "icnNm" (index 32) clears
    // mask1 bit 0, turning -1 into -2; mask1 bits 19-31 are never touched.
    var mask0 = -1
    var mask1 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A -1 result means the name is not in options and is still unread, hence skipName followed
      // by skipValue.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          adltCertYn = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          advrtStmtEndDt = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          advrtStmtStrDt = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          advrtStmt = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> {
          appBrandUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
        5 -> {
          appPrdDtlUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 5).inv()
        }
        6 -> {
          appPrdImgUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 6).inv()
        }
        7 -> {
          bestDt = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 7).inv()
        }
        8 -> {
          brandCd = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 8).inv()
        }
        9 -> {
          brandNm = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 9).inv()
        }
        10 -> {
          brandNo = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 10).inv()
        }
        11 -> {
          bnftMdEndDt = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 11).inv()
        }
        12 -> {
          bnftMdStrDt = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 12).inv()
        }
        13 -> {
          bnftMdTxt = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 13).inv()
        }
        14 -> {
          // Unlike the BestProductDTO adapter, dcPrcApp here uses the non-null adapter, so a JSON
          // null throws instead of being stored.
          dcPrcApp = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dcPrcApp", "dcPrcApp", reader)
          mask0 = mask0 and (1 shl 14).inv()
        }
        15 -> {
          dcPrcMc = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 15).inv()
        }
        16 -> {
          dcPrcPc = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 16).inv()
        }
        17 -> {
          cpnYnApp = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 17).inv()
        }
        18 -> {
          cpnYnMc = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 18).inv()
        }
        19 -> {
          cpnYnPc = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 19).inv()
        }
        20 -> {
          decWordEndDt = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 20).inv()
        }
        21 -> {
          decWordStrDt = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 21).inv()
        }
        22 -> {
          decoWord = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 22).inv()
        }
        23 -> {
          dispDesc = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 23).inv()
        }
        24 -> {
          dlvFreeAmt = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 24).inv()
        }
        25 -> {
          dlvFreeYnApp = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 25).inv()
        }
        26 -> {
          dlvFreeYnMc = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 26).inv()
        }
        27 -> {
          dlvFreeYnPc = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 27).inv()
        }
        28 -> {
          eblmEndDt = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 28).inv()
        }
        29 -> {
          eblmImg = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 29).inv()
        }
        30 -> {
          eblmNm = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 30).inv()
        }
        31 -> {
          eblmStrDt = nullableStringAdapter.fromJson(reader)
          // Index 31 is the sign bit, the last one mask0 can hold; option 32 moves on to mask1.
          mask0 = mask0 and (1 shl 31).inv()
        }
        32 -> {
          // A JSON null gives a null list and still counts as present, so it overrides the
          // constructor's value.
          icnNm = nullableListOfFlagAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 0).inv()
        }
        33 -> {
          normPrc = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("normPrc", "normPrc", reader)
          mask1 = mask1 and (1 shl 1).inv()
        }
        34 -> {
          // ordQty, state, position and mdPosition follow this pattern: the key may be missing,
          // but a present null ends the parse with Util.unexpectedNull's exception.
          ordQty = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ordQty", "ordQty", reader)
          mask1 = mask1 and (1 shl 2).inv()
        }
        35 -> {
          prdCd = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 3).inv()
        }
        36 -> {
          prdImg = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 4).inv()
        }
        37 -> {
          prdNm = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 5).inv()
        }
        38 -> {
          // prdNo is required in the same way, so a present null aborts the parse with no partial
          // result.
          prdNo = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("prdNo", "prdNo", reader)
          mask1 = mask1 and (1 shl 6).inv()
        }
        39 -> {
          prdType = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 7).inv()
        }
        40 -> {
          reviewQty = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 8).inv()
        }
        41 -> {
          reviewStar = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 9).inv()
        }
        42 -> {
          selPrc = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("selPrc", "selPrc", reader)
          mask1 = mask1 and (1 shl 10).inv()
        }
        43 -> {
          siteCd = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 11).inv()
        }
        44 -> {
          totRateApp = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 12).inv()
        }
        45 -> {
          totRateMc = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 13).inv()
        }
        46 -> {
          totRatePc = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 14).inv()
        }
        47 -> {
          wishQty = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 15).inv()
        }
        48 -> {
          state = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state", "state", reader)
          mask1 = mask1 and (1 shl 16).inv()
        }
        49 -> {
          position = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("position", "position", reader)
          mask1 = mask1 and (1 shl 17).inv()
        }
        50 -> {
          mdPosition = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mdPosition", "mdPosition", reader)
          // Index 50, the last option, uses mask1 bit 18.
          mask1 = mask1 and (1 shl 18).inv()
        }
      }
    }
    // Runs once hasNext reports no more names, consuming the object's closing brace.
    reader.endObject()
    // A cleared bit marks a key that was present; an absent key keeps BestRecmProductDTO()'s value.
    return BestRecmProductDTO().apply {
      // Infix and binds tighter than ==, so each line tests a single bit; absent keys keep
      // BestRecmProductDTO()'s value.
      if (mask0 and (1 shl 0) == 0) this.adltCertYn = adltCertYn
      if (mask0 and (1 shl 1) == 0) this.advrtStmtEndDt = advrtStmtEndDt
      if (mask0 and (1 shl 2) == 0) this.advrtStmtStrDt = advrtStmtStrDt
      if (mask0 and (1 shl 3) == 0) this.advrtStmt = advrtStmt
      if (mask0 and (1 shl 4) == 0) this.appBrandUrl = appBrandUrl
      if (mask0 and (1 shl 5) == 0) this.appPrdDtlUrl = appPrdDtlUrl
      if (mask0 and (1 shl 6) == 0) this.appPrdImgUrl = appPrdImgUrl
      if (mask0 and (1 shl 7) == 0) this.bestDt = bestDt
      if (mask0 and (1 shl 8) == 0) this.brandCd = brandCd
      if (mask0 and (1 shl 9) == 0) this.brandNm = brandNm
      if (mask0 and (1 shl 10) == 0) this.brandNo = brandNo
      if (mask0 and (1 shl 11) == 0) this.bnftMdEndDt = bnftMdEndDt
      if (mask0 and (1 shl 12) == 0) this.bnftMdStrDt = bnftMdStrDt
      if (mask0 and (1 shl 13) == 0) this.bnftMdTxt = bnftMdTxt
      // The !! holds because bit 14 is cleared only after a non-null dcPrcApp passes the throwing
      // check.
      if (mask0 and (1 shl 14) == 0) this.dcPrcApp = dcPrcApp!!
      if (mask0 and (1 shl 15) == 0) this.dcPrcMc = dcPrcMc
      if (mask0 and (1 shl 16) == 0) this.dcPrcPc = dcPrcPc
      if (mask0 and (1 shl 17) == 0) this.cpnYnApp = cpnYnApp
      if (mask0 and (1 shl 18) == 0) this.cpnYnMc = cpnYnMc
      if (mask0 and (1 shl 19) == 0) this.cpnYnPc = cpnYnPc
      if (mask0 and (1 shl 20) == 0) this.decWordEndDt = decWordEndDt
      if (mask0 and (1 shl 21) == 0) this.decWordStrDt = decWordStrDt
      if (mask0 and (1 shl 22) == 0) this.decoWord = decoWord
      if (mask0 and (1 shl 23) == 0) this.dispDesc = dispDesc
      if (mask0 and (1 shl 24) == 0) this.dlvFreeAmt = dlvFreeAmt
      if (mask0 and (1 shl 25) == 0) this.dlvFreeYnApp = dlvFreeYnApp
      if (mask0 and (1 shl 26) == 0) this.dlvFreeYnMc = dlvFreeYnMc
      if (mask0 and (1 shl 27) == 0) this.dlvFreeYnPc = dlvFreeYnPc
      if (mask0 and (1 shl 28) == 0) this.eblmEndDt = eblmEndDt
      if (mask0 and (1 shl 29) == 0) this.eblmImg = eblmImg
      if (mask0 and (1 shl 30) == 0) this.eblmNm = eblmNm
      // Masking with 1 shl 31 yields 0 or Int.MIN_VALUE, so the == 0 test also works for the sign
      // bit.
      if (mask0 and (1 shl 31) == 0) this.eblmStrDt = eblmStrDt
      // From here bit n - 32 of mask1 stands for option n.
      if (mask1 and (1 shl 0) == 0) this.icnNm = icnNm
      if (mask1 and (1 shl 1) == 0) this.normPrc = normPrc!!
      if (mask1 and (1 shl 2) == 0) this.ordQty = ordQty!!
      if (mask1 and (1 shl 3) == 0) this.prdCd = prdCd
      if (mask1 and (1 shl 4) == 0) this.prdImg = prdImg
      if (mask1 and (1 shl 5) == 0) this.prdNm = prdNm
      // normPrc, prdNo, selPrc and the Int members use !! for the same reason as dcPrcApp.
      if (mask1 and (1 shl 6) == 0) this.prdNo = prdNo!!
      if (mask1 and (1 shl 7) == 0) this.prdType = prdType
      if (mask1 and (1 shl 8) == 0) this.reviewQty = reviewQty
      if (mask1 and (1 shl 9) == 0) this.reviewStar = reviewStar
      if (mask1 and (1 shl 10) == 0) this.selPrc = selPrc!!
      if (mask1 and (1 shl 11) == 0) this.siteCd = siteCd
      if (mask1 and (1 shl 12) == 0) this.totRateApp = totRateApp
      if (mask1 and (1 shl 13) == 0) this.totRateMc = totRateMc
      if (mask1 and (1 shl 14) == 0) this.totRatePc = totRatePc
      if (mask1 and (1 shl 15) == 0) this.wishQty = wishQty
      if (mask1 and (1 shl 16) == 0) this.state = state!!
      if (mask1 and (1 shl 17) == 0) this.position = position!!
      // The copy ends at option 50, covering every bit that fromJson can clear.
      if (mask1 and (1 shl 18) == 0) this.mdPosition = mdPosition!!
    }
  }

  /**
   * Writes all 51 names in options order with the members' current values, and has no presence
   * tracking, so members left at their defaults are written with those defaults.
   */
  override fun toJson(writer: JsonWriter, value_: BestRecmProductDTO?) {
    if (value_ == null) {
      // Null input is refused rather than written as JSON null; wrap the adapter with nullSafe()
      // to allow it.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("adltCertYn")
    nullableStringAdapter.toJson(writer, value_.adltCertYn)
    writer.name("advrtStmtEndDt")
    nullableStringAdapter.toJson(writer, value_.advrtStmtEndDt)
    writer.name("advrtStmtStrDt")
    nullableStringAdapter.toJson(writer, value_.advrtStmtStrDt)
    writer.name("advrtStmt")
    nullableStringAdapter.toJson(writer, value_.advrtStmt)
    writer.name("appBrandUrl")
    nullableStringAdapter.toJson(writer, value_.appBrandUrl)
    writer.name("appPrdDtlUrl")
    nullableStringAdapter.toJson(writer, value_.appPrdDtlUrl)
    writer.name("appPrdImgUrl")
    nullableStringAdapter.toJson(writer, value_.appPrdImgUrl)
    writer.name("bestDt")
    nullableStringAdapter.toJson(writer, value_.bestDt)
    writer.name("brandCd")
    nullableStringAdapter.toJson(writer, value_.brandCd)
    writer.name("brandNm")
    nullableStringAdapter.toJson(writer, value_.brandNm)
    writer.name("brandNo")
    nullableStringAdapter.toJson(writer, value_.brandNo)
    writer.name("bnftMdEndDt")
    nullableStringAdapter.toJson(writer, value_.bnftMdEndDt)
    writer.name("bnftMdStrDt")
    nullableStringAdapter.toJson(writer, value_.bnftMdStrDt)
    writer.name("bnftMdTxt")
    nullableStringAdapter.toJson(writer, value_.bnftMdTxt)
    writer.name("dcPrcApp")
    // dcPrcApp is written as a plain Long here, whereas the BestProductDTO adapter routes it
    // through a nullable adapter.
    longAdapter.toJson(writer, value_.dcPrcApp)
    writer.name("dcPrcMc")
    nullableStringAdapter.toJson(writer, value_.dcPrcMc)
    writer.name("dcPrcPc")
    nullableStringAdapter.toJson(writer, value_.dcPrcPc)
    writer.name("cpnYnApp")
    nullableStringAdapter.toJson(writer, value_.cpnYnApp)
    writer.name("cpnYnMc")
    nullableStringAdapter.toJson(writer, value_.cpnYnMc)
    writer.name("cpnYnPc")
    nullableStringAdapter.toJson(writer, value_.cpnYnPc)
    writer.name("decWordEndDt")
    nullableStringAdapter.toJson(writer, value_.decWordEndDt)
    writer.name("decWordStrDt")
    nullableStringAdapter.toJson(writer, value_.decWordStrDt)
    writer.name("decoWord")
    nullableStringAdapter.toJson(writer, value_.decoWord)
    writer.name("dispDesc")
    nullableStringAdapter.toJson(writer, value_.dispDesc)
    writer.name("dlvFreeAmt")
    nullableStringAdapter.toJson(writer, value_.dlvFreeAmt)
    writer.name("dlvFreeYnApp")
    nullableStringAdapter.toJson(writer, value_.dlvFreeYnApp)
    writer.name("dlvFreeYnMc")
    nullableStringAdapter.toJson(writer, value_.dlvFreeYnMc)
    writer.name("dlvFreeYnPc")
    nullableStringAdapter.toJson(writer, value_.dlvFreeYnPc)
    writer.name("eblmEndDt")
    nullableStringAdapter.toJson(writer, value_.eblmEndDt)
    writer.name("eblmImg")
    nullableStringAdapter.toJson(writer, value_.eblmImg)
    writer.name("eblmNm")
    nullableStringAdapter.toJson(writer, value_.eblmNm)
    writer.name("eblmStrDt")
    nullableStringAdapter.toJson(writer, value_.eblmStrDt)
    writer.name("icnNm")
    // The Flag elements are written by Moshi's Flag adapter, and a null list follows the writer's
    // serializeNulls setting like the strings.
    nullableListOfFlagAdapter.toJson(writer, value_.icnNm)
    writer.name("normPrc")
    longAdapter.toJson(writer, value_.normPrc)
    writer.name("ordQty")
    intAdapter.toJson(writer, value_.ordQty)
    writer.name("prdCd")
    nullableStringAdapter.toJson(writer, value_.prdCd)
    writer.name("prdImg")
    nullableStringAdapter.toJson(writer, value_.prdImg)
    writer.name("prdNm")
    nullableStringAdapter.toJson(writer, value_.prdNm)
    writer.name("prdNo")
    longAdapter.toJson(writer, value_.prdNo)
    writer.name("prdType")
    nullableStringAdapter.toJson(writer, value_.prdType)
    writer.name("reviewQty")
    nullableStringAdapter.toJson(writer, value_.reviewQty)
    writer.name("reviewStar")
    nullableStringAdapter.toJson(writer, value_.reviewStar)
    writer.name("selPrc")
    longAdapter.toJson(writer, value_.selPrc)
    writer.name("siteCd")
    nullableStringAdapter.toJson(writer, value_.siteCd)
    writer.name("totRateApp")
    nullableStringAdapter.toJson(writer, value_.totRateApp)
    writer.name("totRateMc")
    nullableStringAdapter.toJson(writer, value_.totRateMc)
    writer.name("totRatePc")
    nullableStringAdapter.toJson(writer, value_.totRatePc)
    writer.name("wishQty")
    nullableStringAdapter.toJson(writer, value_.wishQty)
    writer.name("state")
    intAdapter.toJson(writer, value_.state)
    writer.name("position")
    intAdapter.toJson(writer, value_.position)
    writer.name("mdPosition")
    intAdapter.toJson(writer, value_.mdPosition)
    // Closes the object opened at beginObject; it must stay after the last member.
    writer.endObject()
  }
}
