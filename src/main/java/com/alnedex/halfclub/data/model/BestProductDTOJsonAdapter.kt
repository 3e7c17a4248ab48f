/*
 * Converts between JSON objects and BestProductDTO with Moshi, reading and writing 62 named
 * members. fromJson walks the object once and matches each key against options by position. It
 * stores the value in a local and clears that key's bit in mask0 (positions 0-31) or mask1
 * (positions 32-61). It then creates BestProductDTO() and copies over only the members whose bits
 * were cleared, so absent keys keep that constructor's values. toJson writes every member back in
 * options order, and the six child adapters are fetched once from the Moshi passed in and reused
 * on every call.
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
 * JsonAdapter for [BestProductDTO].
 */
class BestProductDTOJsonAdapter(moshi: Moshi) : JsonAdapter<BestProductDTO>() {
  /**
   * The position of each name here is the index selectName returns, and that index picks both the
   * when branch in fromJson and the mask bit. Moving, inserting or removing a name means
   * renumbering the branches and bits to match. Example: "prdImg" sits at index 4, so it fills
   * prdImg and clears mask0 bit 4.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("prdNo", "siteCd", "prdCd", "prdNm", "prdImg", "brandNm", "brandNo", "brandCd", "adltCertYn", "normPrc", "selPrc", "dcPrcPc", "dcPrcMc", "dcPrcApp", "totRatePc", "totRateMc", "totRateApp", "cpnYnPc", "cpnYnMc", "cpnYnApp", "dlvFreeAmt", "dlvFreeYnPc", "dlvFreeYnMc", "dlvFreeYnApp", "icnNm", "decoWord", "decWordStrDt", "decWordEndDt", "eblmNm", "eblmImg", "eblmStrDt", "eblmEndDt", "bnftMdTxt", "bnftMdStrDt", "bnftMdEndDt", "advrtStmt", "advrtStmtEndDt", "advrtStmtStrDt", "reviewQty", "reviewStar", "wishQty", "appPrdDtlUrl", "appPrdImgUrl", "appBrandUrl", "prdType", "ordQty", "bestDt", "position", "state", "mdPosition", "recmEmblemImgUrl", "dispDesc", "recmDispDesc", "comp_prd_no", "comp_prd_img", "app_comp_prd_img", "iconGroup", "isHighlighting", "totrateapp", "shippingCount", "mainNmKr", "prd_nm")

  /**
   * One adapter serves every required Long member (prdNo, normPrc, selPrc); the trailing name only
   * labels Moshi's lookup errors.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(),
      "prdNo")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "siteCd")

  /**
   * The nullable counterpart is used only for dcPrcApp, so among the Long members only that one
   * accepts JSON null.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
      "dcPrcApp")

  /**
   * Serves ordQty, position, state, mdPosition and shippingCount, each of which fromJson rejects
   * when the key is present but null.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "ordQty")

  /**
   * Handles the four List<String> members (comp_prd_no, comp_prd_img, app_comp_prd_img,
   * iconGroup); a JSON null yields a null list rather than an error.
   */
  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "comp_prd_no")

  /**
   * Used only for isHighlighting.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(),
      "isHighlighting")

  /**
   * Delegates the label to AppHelpers.adapterName with the arguments shown; parsing and writing do
   * not use it.
   */
  override fun toString(): String =
      AppHelpers.adapterName(36, "GeneratedJsonAdapter(BestProductDTO)")

  /**
   * Expects the reader to be at a JSON object, otherwise beginObject throws. Each local starts
   * null and is filled only when its key is read. A repeated key overwrites the earlier value, so
   * the last occurrence wins, and its bit is simply cleared again.
   */
  override fun fromJson(reader: JsonReader): BestProductDTO {
    var prdNo: Long? = null
    var siteCd: String? = null
    var prdCd: String? = null
    var prdNm: String? = null
    var prdImg: String? = null
    var brandNm: String? = null
    var brandNo: String? = null
    var brandCd: String? = null
    var adltCertYn: String? = null
    var normPrc: Long? = null
    var selPrc: Long? = null
    var dcPrcPc: String? = null
    var dcPrcMc: String? = null
    var dcPrcApp: Long? = null
    var totRatePc: String? = null
    var totRateMc: String? = null
    var totRateApp: String? = null
    var cpnYnPc: String? = null
    var cpnYnMc: String? = null
    var cpnYnApp: String? = null
    var dlvFreeAmt: String? = null
    var dlvFreeYnPc: String? = null
    var dlvFreeYnMc: String? = null
    var dlvFreeYnApp: String? = null
    var icnNm: String? = null
    var decoWord: String? = null
    var decWordStrDt: String? = null
    var decWordEndDt: String? = null
    var eblmNm: String? = null
    var eblmImg: String? = null
    var eblmStrDt: String? = null
    var eblmEndDt: String? = null
    var bnftMdTxt: String? = null
    var bnftMdStrDt: String? = null
    var bnftMdEndDt: String? = null
    var advrtStmt: String? = null
    var advrtStmtEndDt: String? = null
    var advrtStmtStrDt: String? = null
    var reviewQty: String? = null
    var reviewStar: String? = null
    var wishQty: String? = null
    var appPrdDtlUrl: String? = null
    var appPrdImgUrl: String? = null
    var appBrandUrl: String? = null
    var prdType: String? = null
    var ordQty: Int? = null
    var bestDt: String? = null
    var position: Int? = null
    var state: Int? = null
    var mdPosition: Int? = null
    var recmEmblemImgUrl: String? = null
    var dispDesc: String? = null
    var recmDispDesc: String? = null
    var comp_prd_no: List<String>? = null
    var comp_prd_img: List<String>? = null
    var app_comp_prd_img: List<String>? = null
    var iconGroup: List<String>? = null
    var isHighlighting: Boolean? = null
    var totrateapp: String? = null
    var shippingCount: Int? = null
    var mainNmKr: String? = null
    var prd_nm: String? = null
    // Both masks start with all 32 bits set, and a bit is cleared when its key is read, so after
    // the loop a zero bit means present. Example: reading "ordQty" (index 45) clears mask1 bit 45
    // - 32 = 13, which turns -1 into -8193.
    var mask0 = -1
    var mask1 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // For a name not in options, selectName returns -1 and leaves the name unconsumed, which is
      // why that branch calls skipName before skipValue.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue steps over a whole nested object or array as well, so the loop resumes at
          // the next name.
          reader.skipValue()
        }
        0 -> {
          // A present but null prdNo aborts the whole parse with Util.unexpectedNull's exception,
          // which names the key and the reader path, and no partial DTO is returned.
          prdNo = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("prdNo", "prdNo", reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          // Nullable members accept JSON null. A present null still clears the bit, so it replaces
          // the DTO's default with null, whereas an absent key leaves the default alone.
          siteCd = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          prdCd = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          prdNm = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> {
          prdImg = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
        5 -> {
          brandNm = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 5).inv()
        }
        6 -> {
          brandNo = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 6).inv()
        }
        7 -> {
          brandCd = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 7).inv()
        }
        8 -> {
          adltCertYn = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 8).inv()
        }
        9 -> {
          normPrc = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("normPrc", "normPrc", reader)
          mask0 = mask0 and (1 shl 9).inv()
        }
        10 -> {
          selPrc = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("selPrc", "selPrc", reader)
          mask0 = mask0 and (1 shl 10).inv()
        }
        11 -> {
          dcPrcPc = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 11).inv()
        }
        12 -> {
          dcPrcMc = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 12).inv()
        }
        13 -> {
          // dcPrcApp is Long? here, so a null is stored without error;
          // BestRecmProductDTOJsonAdapter treats the same key as required.
          dcPrcApp = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 13).inv()
        }
        14 -> {
          totRatePc = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 14).inv()
        }
        15 -> {
          totRateMc = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 15).inv()
        }
        16 -> {
          totRateApp = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 16).inv()
        }
        17 -> {
          cpnYnPc = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 17).inv()
        }
        18 -> {
          cpnYnMc = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 18).inv()
        }
        19 -> {
          cpnYnApp = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 19).inv()
        }
        20 -> {
          dlvFreeAmt = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 20).inv()
        }
        21 -> {
          dlvFreeYnPc = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 21).inv()
        }
        22 -> {
          dlvFreeYnMc = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 22).inv()
        }
        23 -> {
          dlvFreeYnApp = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 23).inv()
        }
        24 -> {
          icnNm = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 24).inv()
        }
        25 -> {
          decoWord = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 25).inv()
        }
        26 -> {
          decWordStrDt = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 26).inv()
        }
        27 -> {
          decWordEndDt = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 27).inv()
        }
        28 -> {
          eblmNm = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 28).inv()
        }
        29 -> {
          eblmImg = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 29).inv()
        }
        30 -> {
          eblmStrDt = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 30).inv()
        }
        31 -> {
          eblmEndDt = nullableStringAdapter.fromJson(reader)
          // 1 shl 31 is Int.MIN_VALUE, the sign bit. Clearing it leaves mask0 non-negative, and
          // since it is the last bit an Int holds, indices from 32 on move to mask1.
          mask0 = mask0 and (1 shl 31).inv()
        }
        32 -> {
          bnftMdTxt = nullableStringAdapter.fromJson(reader)
          // Index n from 32 onward uses mask1 bit n - 32, reaching bit 29 at index 61, so mask1
          // bits 30 and 31 stay set for good.
          mask1 = mask1 and (1 shl 0).inv()
        }
        33 -> {
          bnftMdStrDt = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 1).inv()
        }
        34 -> {
          bnftMdEndDt = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 2).inv()
        }
        35 -> {
          advrtStmt = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 3).inv()
        }
        36 -> {
          advrtStmtEndDt = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 4).inv()
        }
        37 -> {
          advrtStmtStrDt = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 5).inv()
        }
        38 -> {
          reviewQty = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 6).inv()
        }
        39 -> {
          reviewStar = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 7).inv()
        }
        40 -> {
          wishQty = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 8).inv()
        }
        41 -> {
          appPrdDtlUrl = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 9).inv()
        }
        42 -> {
          appPrdImgUrl = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 10).inv()
        }
        43 -> {
          appBrandUrl = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 11).inv()
        }
        44 -> {
          prdType = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 12).inv()
        }
        45 -> {
          // ordQty, position, state, mdPosition and shippingCount share this rule: the key may be
          // omitted, but if it appears its value must be a non-null int.
          ordQty = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ordQty", "ordQty", reader)
          mask1 = mask1 and (1 shl 13).inv()
        }
        46 -> {
          bestDt = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 14).inv()
        }
        47 -> {
          position = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("position", "position", reader)
          mask1 = mask1 and (1 shl 15).inv()
        }
        48 -> {
          state = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state", "state", reader)
          mask1 = mask1 and (1 shl 16).inv()
        }
        49 -> {
          mdPosition = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mdPosition", "mdPosition", reader)
          mask1 = mask1 and (1 shl 17).inv()
        }
        50 -> {
          recmEmblemImgUrl = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 18).inv()
        }
        51 -> {
          dispDesc = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 19).inv()
        }
        52 -> {
          recmDispDesc = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 20).inv()
        }
        53 -> {
          // An array becomes the list and null becomes a null list; the bit is cleared either way,
          // so both override the default.
          comp_prd_no = nullableListOfStringAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 21).inv()
        }
        54 -> {
          comp_prd_img = nullableListOfStringAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 22).inv()
        }
        55 -> {
          app_comp_prd_img = nullableListOfStringAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 23).inv()
        }
        56 -> {
          iconGroup = nullableListOfStringAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 24).inv()
        }
        57 -> {
          // Only a non-null Boolean passes, and a present null throws like the required numeric
          // members.
          isHighlighting = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isHighlighting", "isHighlighting", reader)
          mask1 = mask1 and (1 shl 25).inv()
        }
        58 -> {
          totrateapp = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 26).inv()
        }
        59 -> {
          shippingCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shippingCount", "shippingCount", reader)
          mask1 = mask1 and (1 shl 27).inv()
        }
        60 -> {
          mainNmKr = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 28).inv()
        }
        61 -> {
          prd_nm = nullableStringAdapter.fromJson(reader)
          // Index 61, the last name in options, uses mask1 bit 29.
          mask1 = mask1 and (1 shl 29).inv()
        }
      }
    }
    // Reached once hasNext reports no more names, and it consumes the closing brace of the object.
    reader.endObject()
    // A cleared bit marks a key that was present; an absent key keeps BestProductDTO()'s value.
    return BestProductDTO().apply {
      // Kotlin's infix and binds tighter than ==, so this tests (mask0 and 1) == 0. The !! cannot
      // fail, because bit 0 is cleared only right after a non-null prdNo is stored.
      if (mask0 and (1 shl 0) == 0) this.prdNo = prdNo!!
      if (mask0 and (1 shl 1) == 0) this.siteCd = siteCd
      if (mask0 and (1 shl 2) == 0) this.prdCd = prdCd
      if (mask0 and (1 shl 3) == 0) this.prdNm = prdNm
      if (mask0 and (1 shl 4) == 0) this.prdImg = prdImg
      if (mask0 and (1 shl 5) == 0) this.brandNm = brandNm
      if (mask0 and (1 shl 6) == 0) this.brandNo = brandNo
      if (mask0 and (1 shl 7) == 0) this.brandCd = brandCd
      if (mask0 and (1 shl 8) == 0) this.adltCertYn = adltCertYn
      // normPrc and selPrc follow the same rule: a cleared bit guarantees a non-null Long was
      // stored, and an absent key keeps the constructor's value.
      if (mask0 and (1 shl 9) == 0) this.normPrc = normPrc!!
      if (mask0 and (1 shl 10) == 0) this.selPrc = selPrc!!
      if (mask0 and (1 shl 11) == 0) this.dcPrcPc = dcPrcPc
      if (mask0 and (1 shl 12) == 0) this.dcPrcMc = dcPrcMc
      // Here a stored null is copied as null, since dcPrcApp uses the nullable adapter.
      if (mask0 and (1 shl 13) == 0) this.dcPrcApp = dcPrcApp
      if (mask0 and (1 shl 14) == 0) this.totRatePc = totRatePc
      if (mask0 and (1 shl 15) == 0) this.totRateMc = totRateMc
      if (mask0 and (1 shl 16) == 0) this.totRateApp = totRateApp
      if (mask0 and (1 shl 17) == 0) this.cpnYnPc = cpnYnPc
      if (mask0 and (1 shl 18) == 0) this.cpnYnMc = cpnYnMc
      if (mask0 and (1 shl 19) == 0) this.cpnYnApp = cpnYnApp
      if (mask0 and (1 shl 20) == 0) this.dlvFreeAmt = dlvFreeAmt
      if (mask0 and (1 shl 21) == 0) this.dlvFreeYnPc = dlvFreeYnPc
      if (mask0 and (1 shl 22) == 0) this.dlvFreeYnMc = dlvFreeYnMc
      if (mask0 and (1 shl 23) == 0) this.dlvFreeYnApp = dlvFreeYnApp
      if (mask0 and (1 shl 24) == 0) this.icnNm = icnNm
      if (mask0 and (1 shl 25) == 0) this.decoWord = decoWord
      if (mask0 and (1 shl 26) == 0) this.decWordStrDt = decWordStrDt
      if (mask0 and (1 shl 27) == 0) this.decWordEndDt = decWordEndDt
      if (mask0 and (1 shl 28) == 0) this.eblmNm = eblmNm
      if (mask0 and (1 shl 29) == 0) this.eblmImg = eblmImg
      if (mask0 and (1 shl 30) == 0) this.eblmStrDt = eblmStrDt
      // Masking with 1 shl 31 gives either 0 or Int.MIN_VALUE, so the == 0 test works for the sign
      // bit as for any other.
      if (mask0 and (1 shl 31) == 0) this.eblmEndDt = eblmEndDt
      // From here the checks read mask1, using bit n - 32 for option index n.
      if (mask1 and (1 shl 0) == 0) this.bnftMdTxt = bnftMdTxt
      if (mask1 and (1 shl 1) == 0) this.bnftMdStrDt = bnftMdStrDt
      if (mask1 and (1 shl 2) == 0) this.bnftMdEndDt = bnftMdEndDt
      if (mask1 and (1 shl 3) == 0) this.advrtStmt = advrtStmt
      if (mask1 and (1 shl 4) == 0) this.advrtStmtEndDt = advrtStmtEndDt
      if (mask1 and (1 shl 5) == 0) this.advrtStmtStrDt = advrtStmtStrDt
      if (mask1 and (1 shl 6) == 0) this.reviewQty = reviewQty
      if (mask1 and (1 shl 7) == 0) this.reviewStar = reviewStar
      if (mask1 and (1 shl 8) == 0) this.wishQty = wishQty
      if (mask1 and (1 shl 9) == 0) this.appPrdDtlUrl = appPrdDtlUrl
      if (mask1 and (1 shl 10) == 0) this.appPrdImgUrl = appPrdImgUrl
      if (mask1 and (1 shl 11) == 0) this.appBrandUrl = appBrandUrl
      if (mask1 and (1 shl 12) == 0) this.prdType = prdType
      // ordQty, position, state, mdPosition and shippingCount can use !! for the same reason as
      // prdNo: their bits are cleared only after the throwing null check.
      if (mask1 and (1 shl 13) == 0) this.ordQty = ordQty!!
      if (mask1 and (1 shl 14) == 0) this.bestDt = bestDt
      if (mask1 and (1 shl 15) == 0) this.position = position!!
      if (mask1 and (1 shl 16) == 0) this.state = state!!
      if (mask1 and (1 shl 17) == 0) this.mdPosition = mdPosition!!
      if (mask1 and (1 shl 18) == 0) this.recmEmblemImgUrl = recmEmblemImgUrl
      if (mask1 and (1 shl 19) == 0) this.dispDesc = dispDesc
      if (mask1 and (1 shl 20) == 0) this.recmDispDesc = recmDispDesc
      // The list reference is assigned as read, so the DTO holds the list the adapter returned.
      if (mask1 and (1 shl 21) == 0) this.comp_prd_no = comp_prd_no
      if (mask1 and (1 shl 22) == 0) this.comp_prd_img = comp_prd_img
      if (mask1 and (1 shl 23) == 0) this.app_comp_prd_img = app_comp_prd_img
      if (mask1 and (1 shl 24) == 0) this.iconGroup = iconGroup
      // isHighlighting is the only Boolean member and follows the required-member pattern.
      if (mask1 and (1 shl 25) == 0) this.isHighlighting = isHighlighting!!
      if (mask1 and (1 shl 26) == 0) this.totrateapp = totrateapp
      if (mask1 and (1 shl 27) == 0) this.shippingCount = shippingCount!!
      if (mask1 and (1 shl 28) == 0) this.mainNmKr = mainNmKr
      // Ends at option 61, so the copy covers every index that fromJson can clear.
      if (mask1 and (1 shl 29) == 0) this.prd_nm = prd_nm
    }
  }

  /**
   * Writes a fixed shape: all 62 names in options order, each followed by the member's current
   * value. Nothing tracks presence on the way out, so a member that fromJson left at its default
   * is written with that default.
   */
  override fun toJson(writer: JsonWriter, value_: BestProductDTO?) {
    if (value_ == null) {
      // Null input is refused rather than written as JSON null; callers that need null support
      // wrap this adapter with nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("prdNo")
    // prdNo, normPrc, selPrc, the Int members and isHighlighting pass their non-null property
    // values straight to the primitive adapters.
    longAdapter.toJson(writer, value_.prdNo)
    writer.name("siteCd")
    // A null member is handed to the writer as null; whether its name then appears in the output
    // depends on the writer's serializeNulls setting.
    nullableStringAdapter.toJson(writer, value_.siteCd)
    writer.name("prdCd")
    nullableStringAdapter.toJson(writer, value_.prdCd)
    writer.name("prdNm")
    nullableStringAdapter.toJson(writer, value_.prdNm)
    writer.name("prdImg")
    nullableStringAdapter.toJson(writer, value_.prdImg)
    writer.name("brandNm")
    nullableStringAdapter.toJson(writer, value_.brandNm)
    writer.name("brandNo")
    nullableStringAdapter.toJson(writer, value_.brandNo)
    writer.name("brandCd")
    nullableStringAdapter.toJson(writer, value_.brandCd)
    writer.name("adltCertYn")
    nullableStringAdapter.toJson(writer, value_.adltCertYn)
    writer.name("normPrc")
    longAdapter.toJson(writer, value_.normPrc)
    writer.name("selPrc")
    longAdapter.toJson(writer, value_.selPrc)
    writer.name("dcPrcPc")
    nullableStringAdapter.toJson(writer, value_.dcPrcPc)
    writer.name("dcPrcMc")
    nullableStringAdapter.toJson(writer, value_.dcPrcMc)
    writer.name("dcPrcApp")
    // dcPrcApp goes through the nullable Long adapter, so a null here follows the same
    // serializeNulls rule as the strings.
    nullableLongAdapter.toJson(writer, value_.dcPrcApp)
    writer.name("totRatePc")
    nullableStringAdapter.toJson(writer, value_.totRatePc)
    writer.name("totRateMc")
    nullableStringAdapter.toJson(writer, value_.totRateMc)
    writer.name("totRateApp")
    nullableStringAdapter.toJson(writer, value_.totRateApp)
    writer.name("cpnYnPc")
    nullableStringAdapter.toJson(writer, value_.cpnYnPc)
    writer.name("cpnYnMc")
    nullableStringAdapter.toJson(writer, value_.cpnYnMc)
    writer.name("cpnYnApp")
    nullableStringAdapter.toJson(writer, value_.cpnYnApp)
    writer.name("dlvFreeAmt")
    nullableStringAdapter.toJson(writer, value_.dlvFreeAmt)
    writer.name("dlvFreeYnPc")
    nullableStringAdapter.toJson(writer, value_.dlvFreeYnPc)
    writer.name("dlvFreeYnMc")
    nullableStringAdapter.toJson(writer, value_.dlvFreeYnMc)
    writer.name("dlvFreeYnApp")
    nullableStringAdapter.toJson(writer, value_.dlvFreeYnApp)
    writer.name("icnNm")
    nullableStringAdapter.toJson(writer, value_.icnNm)
    writer.name("decoWord")
    nullableStringAdapter.toJson(writer, value_.decoWord)
    writer.name("decWordStrDt")
    nullableStringAdapter.toJson(writer, value_.decWordStrDt)
    writer.name("decWordEndDt")
    nullableStringAdapter.toJson(writer, value_.decWordEndDt)
    writer.name("eblmNm")
    nullableStringAdapter.toJson(writer, value_.eblmNm)
    writer.name("eblmImg")
    nullableStringAdapter.toJson(writer, value_.eblmImg)
    writer.name("eblmStrDt")
    nullableStringAdapter.toJson(writer, value_.eblmStrDt)
    writer.name("eblmEndDt")
    nullableStringAdapter.toJson(writer, value_.eblmEndDt)
    writer.name("bnftMdTxt")
    nullableStringAdapter.toJson(writer, value_.bnftMdTxt)
    writer.name("bnftMdStrDt")
    nullableStringAdapter.toJson(writer, value_.bnftMdStrDt)
    writer.name("bnftMdEndDt")
    nullableStringAdapter.toJson(writer, value_.bnftMdEndDt)
    writer.name("advrtStmt")
    nullableStringAdapter.toJson(writer, value_.advrtStmt)
    writer.name("advrtStmtEndDt")
    nullableStringAdapter.toJson(writer, value_.advrtStmtEndDt)
    writer.name("advrtStmtStrDt")
    nullableStringAdapter.toJson(writer, value_.advrtStmtStrDt)
    writer.name("reviewQty")
    nullableStringAdapter.toJson(writer, value_.reviewQty)
    writer.name("reviewStar")
    nullableStringAdapter.toJson(writer, value_.reviewStar)
    writer.name("wishQty")
    nullableStringAdapter.toJson(writer, value_.wishQty)
    writer.name("appPrdDtlUrl")
    nullableStringAdapter.toJson(writer, value_.appPrdDtlUrl)
    writer.name("appPrdImgUrl")
    nullableStringAdapter.toJson(writer, value_.appPrdImgUrl)
    writer.name("appBrandUrl")
    nullableStringAdapter.toJson(writer, value_.appBrandUrl)
    writer.name("prdType")
    nullableStringAdapter.toJson(writer, value_.prdType)
    writer.name("ordQty")
    intAdapter.toJson(writer, value_.ordQty)
    writer.name("bestDt")
    nullableStringAdapter.toJson(writer, value_.bestDt)
    writer.name("position")
    intAdapter.toJson(writer, value_.position)
    writer.name("state")
    intAdapter.toJson(writer, value_.state)
    writer.name("mdPosition")
    intAdapter.toJson(writer, value_.mdPosition)
    writer.name("recmEmblemImgUrl")
    nullableStringAdapter.toJson(writer, value_.recmEmblemImgUrl)
    writer.name("dispDesc")
    nullableStringAdapter.toJson(writer, value_.dispDesc)
    writer.name("recmDispDesc")
    nullableStringAdapter.toJson(writer, value_.recmDispDesc)
    writer.name("comp_prd_no")
    // The list members write a JSON array, or a null under the same serializeNulls rule.
    nullableListOfStringAdapter.toJson(writer, value_.comp_prd_no)
    writer.name("comp_prd_img")
    nullableListOfStringAdapter.toJson(writer, value_.comp_prd_img)
    writer.name("app_comp_prd_img")
    nullableListOfStringAdapter.toJson(writer, value_.app_comp_prd_img)
    writer.name("iconGroup")
    nullableListOfStringAdapter.toJson(writer, value_.iconGroup)
    writer.name("isHighlighting")
    // Always writes true or false, since the property is a non-null Boolean.
    booleanAdapter.toJson(writer, value_.isHighlighting)
    writer.name("totrateapp")
    nullableStringAdapter.toJson(writer, value_.totrateapp)
    writer.name("shippingCount")
    intAdapter.toJson(writer, value_.shippingCount)
    writer.name("mainNmKr")
    nullableStringAdapter.toJson(writer, value_.mainNmKr)
    writer.name("prd_nm")
    nullableStringAdapter.toJson(writer, value_.prd_nm)
    // Closes the object opened at beginObject, and must stay last so that every name is written
    // inside it.
    writer.endObject()
  }
}
