/*
 * Converts BrandProductItem to and from JSON objects with Moshi, using one delegate adapter per
 * property type and a fixed table of 52 JSON names. fromJson reads the keys in any order into
 * local variables and records in two bit masks which keys were seen. When all 52 were present it
 * calls the constructor directly. Otherwise it reflectively calls the constructor that takes
 * default masks, so the class's own defaults fill the missing properties, and it caches that
 * constructor. toJson writes the same 52 names in table order, so its output reads back through
 * fromJson.
 */
package com.alnedex.halfclub.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Needs a Moshi instance at construction only, to look up the delegate adapters below. The adapter
 * keeps no per-call state apart from the cached constructor, so one instance can serve repeated
 * reads and writes.
 */
public class BrandProductItemJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BrandProductItem>() {
  /**
   * selectName returns a key's position in this list, or -1 if the key is not in it. Each position
   * must stay aligned with the matching when branch, its mask bit and the toJson order. The two
   * snake_case names, comp_prd_no and sales_summary, feed compPrdNo and salesSummary.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("prdNo", "siteCd", "prdCd",
      "prdNm", "prdImg", "brandNm", "brandNo", "brandCd", "adltCertYn", "normPrc", "selPrc",
      "dcPrcPc", "dcPrcMc", "dcPrcApp", "totRatePc", "totRateMc", "totRateApp", "cpnYnPc", "cpnYnMc",
      "cpnYnApp", "dlvFreeAmt", "dlvFreeYnPc", "dlvFreeYnMc", "dlvFreeYnApp", "icnNm", "icnNms",
      "decoWord", "reviewQty", "reviewStar", "wishQty", "appPrdDtlUrl", "appPrdImgUrl",
      "appBrandUrl", "prdType", "ordQty", "bestDt", "dpCtgrNm1", "dpCtgrNm2", "dpCtgrNm3",
      "selAcntNm", "mdNo", "mdNm", "teamNm", "shippingCount", "comp_prd_no", "prdTypCd", "coDlvYn",
      "coDlvAmt", "extInstAmtYn", "dlvAmt", "dlvFreeYn", "sales_summary")

  /**
   * Each delegate is fetched once and shared by every property of its type, so a Long property
   * reuses this adapter. The adapters are nullable, so a JSON null reads as Kotlin null instead of
   * failing. The string argument only labels the lookup.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "prdNo")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "siteCd")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "brandNo")

  /**
   * Reads icnNms as a List of String built from a parameterized type. Elements are read by Moshi's
   * String adapter.
   */
  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "icnNms")

  /**
   * SalesSummary has its own adapter, resolved through the same Moshi instance.
   */
  private val nullableSalesSummaryAdapter: JsonAdapter<SalesSummary?> =
      moshi.adapter(SalesSummary::class.java, emptySet(), "salesSummary")

  /**
   * Holds the reflective defaults constructor once the first incomplete object needs it. Volatile
   * makes a constructor stored by one thread visible to the others. Two threads that both find it
   * null each run the same lookup and store an equivalent value.
   */
  @Volatile
  private var constructorRef: Constructor<BrandProductItem>? = null

  /**
   * The capacity of 38 is the exact length of the resulting text, so the builder never grows.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("BrandProductItem").append(')') }

  /**
   * Requires the reader to be positioned at the start of a JSON object and consumes it through the
   * closing brace. A JSON null here makes beginObject throw. Callers that need null handling wrap
   * this adapter in nullSafe.
   */
  public override fun fromJson(reader: JsonReader): BrandProductItem {
    // Every property starts as null. A key that is never seen keeps null locally, but its mask bit
    // then makes the constructor use the class default instead.
    var prdNo: Long? = null
    var siteCd: String? = null
    var prdCd: String? = null
    var prdNm: String? = null
    var prdImg: String? = null
    var brandNm: String? = null
    var brandNo: Int? = null
    var brandCd: String? = null
    var adltCertYn: String? = null
    var normPrc: Long? = null
    var selPrc: Long? = null
    var dcPrcPc: Long? = null
    var dcPrcMc: Long? = null
    var dcPrcApp: Long? = null
    var totRatePc: Int? = null
    var totRateMc: Int? = null
    var totRateApp: Int? = null
    var cpnYnPc: String? = null
    var cpnYnMc: String? = null
    var cpnYnApp: String? = null
    var dlvFreeAmt: Long? = null
    var dlvFreeYnPc: String? = null
    var dlvFreeYnMc: String? = null
    var dlvFreeYnApp: String? = null
    var icnNm: String? = null
    var icnNms: List<String>? = null
    var decoWord: String? = null
    var reviewQty: Int? = null
    var reviewStar: Int? = null
    var wishQty: Int? = null
    var appPrdDtlUrl: String? = null
    var appPrdImgUrl: String? = null
    var appBrandUrl: String? = null
    var prdType: String? = null
    var ordQty: Int? = null
    var bestDt: String? = null
    var dpCtgrNm1: String? = null
    var dpCtgrNm2: String? = null
    var dpCtgrNm3: String? = null
    var selAcntNm: String? = null
    var mdNo: Int? = null
    var mdNm: String? = null
    var teamNm: String? = null
    var shippingCount: Int? = null
    var compPrdNo: Long? = null
    var prdTypCd: String? = null
    var coDlvYn: String? = null
    var coDlvAmt: Long? = null
    var extInstAmtYn: String? = null
    var dlvAmt: Long? = null
    var dlvFreeYn: String? = null
    var salesSummary: SalesSummary? = null
    // All 32 bits start set, meaning the key has not been seen. mask0 covers option indices 0 to
    // 31 and mask1 covers indices 32 to 51, one bit per key.
    var mask0 = -1
    var mask1 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Matching works on names only. Key order in the input does not matter. A repeated key
      // overwrites the earlier value, and clearing its bit again changes nothing.
      when (reader.selectName(options)) {
        0 -> {
          prdNo = nullableLongAdapter.fromJson(reader)
          // Clears bit 0 even when the value was JSON null. An explicit null therefore reaches the
          // constructor as null, while an absent key gets the default.
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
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
          brandNo = nullableIntAdapter.fromJson(reader)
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
          normPrc = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 9).inv()
        }
        10 -> {
          selPrc = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 10).inv()
        }
        11 -> {
          dcPrcPc = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 11).inv()
        }
        12 -> {
          dcPrcMc = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 12).inv()
        }
        13 -> {
          dcPrcApp = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 13).inv()
        }
        14 -> {
          totRatePc = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 14).inv()
        }
        15 -> {
          totRateMc = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 15).inv()
        }
        16 -> {
          totRateApp = nullableIntAdapter.fromJson(reader)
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
          dlvFreeAmt = nullableLongAdapter.fromJson(reader)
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
          icnNms = nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 25).inv()
        }
        26 -> {
          decoWord = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 26).inv()
        }
        27 -> {
          reviewQty = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 27).inv()
        }
        28 -> {
          reviewStar = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 28).inv()
        }
        29 -> {
          wishQty = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 29).inv()
        }
        30 -> {
          appPrdDtlUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 30).inv()
        }
        // Index 31 uses the sign bit: 1 shl 31 is Int.MIN_VALUE, and its inverse clears only that
        // top bit.
        31 -> {
          appPrdImgUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 31).inv()
        }
        // From index 32 on, the bit number is the index minus 32. For example, index 40 (mdNo)
        // clears bit 8 of mask1.
        32 -> {
          appBrandUrl = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 0).inv()
        }
        33 -> {
          prdType = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 1).inv()
        }
        34 -> {
          ordQty = nullableIntAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 2).inv()
        }
        35 -> {
          bestDt = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 3).inv()
        }
        36 -> {
          dpCtgrNm1 = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 4).inv()
        }
        37 -> {
          dpCtgrNm2 = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 5).inv()
        }
        38 -> {
          dpCtgrNm3 = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 6).inv()
        }
        39 -> {
          selAcntNm = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 7).inv()
        }
        40 -> {
          mdNo = nullableIntAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 8).inv()
        }
        41 -> {
          mdNm = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 9).inv()
        }
        42 -> {
          teamNm = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 10).inv()
        }
        43 -> {
          shippingCount = nullableIntAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 11).inv()
        }
        44 -> {
          compPrdNo = nullableLongAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 12).inv()
        }
        45 -> {
          prdTypCd = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 13).inv()
        }
        46 -> {
          coDlvYn = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 14).inv()
        }
        47 -> {
          coDlvAmt = nullableLongAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 15).inv()
        }
        48 -> {
          extInstAmtYn = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 16).inv()
        }
        49 -> {
          dlvAmt = nullableLongAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 17).inv()
        }
        50 -> {
          dlvFreeYn = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 18).inv()
        }
        // The last key, index 51, clears bit 19 of mask1, the highest bit any key uses. Bits 20 to
        // 31 of mask1 stay set in every case.
        51 -> {
          salesSummary = nullableSalesSummaryAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 19).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value must be skipped as well as the name, so the reader lands on the next key. A
          // nested object or array under an unknown key is skipped whole.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace, so the caller's reader continues after this object.
    reader.endObject()
    // All 52 keys were present only when every bit of mask0 is clear and mask1 keeps just its 12
    // unused high bits, which is 0xfff00000. Example: a payload missing only sales_summary leaves
    // mask1 at 0xfff80000 and takes the reflective branch.
    if (mask0 == 0 && mask1 == 0xfff00000.toInt()) {
      // All values came from the input, so no defaults are needed and the constructor is called
      // directly without reflection.
      return BrandProductItem(
        prdNo = prdNo,
        siteCd = siteCd,
        prdCd = prdCd,
        prdNm = prdNm,
        prdImg = prdImg,
        brandNm = brandNm,
        brandNo = brandNo,
        brandCd = brandCd,
        adltCertYn = adltCertYn,
        normPrc = normPrc,
        selPrc = selPrc,
        dcPrcPc = dcPrcPc,
        dcPrcMc = dcPrcMc,
        dcPrcApp = dcPrcApp,
        totRatePc = totRatePc,
        totRateMc = totRateMc,
        totRateApp = totRateApp,
        cpnYnPc = cpnYnPc,
        cpnYnMc = cpnYnMc,
        cpnYnApp = cpnYnApp,
        dlvFreeAmt = dlvFreeAmt,
        dlvFreeYnPc = dlvFreeYnPc,
        dlvFreeYnMc = dlvFreeYnMc,
        dlvFreeYnApp = dlvFreeYnApp,
        icnNm = icnNm,
        icnNms = icnNms,
        decoWord = decoWord,
        reviewQty = reviewQty,
        reviewStar = reviewStar,
        wishQty = wishQty,
        appPrdDtlUrl = appPrdDtlUrl,
        appPrdImgUrl = appPrdImgUrl,
        appBrandUrl = appBrandUrl,
        prdType = prdType,
        ordQty = ordQty,
        bestDt = bestDt,
        dpCtgrNm1 = dpCtgrNm1,
        dpCtgrNm2 = dpCtgrNm2,
        dpCtgrNm3 = dpCtgrNm3,
        selAcntNm = selAcntNm,
        mdNo = mdNo,
        mdNm = mdNm,
        teamNm = teamNm,
        shippingCount = shippingCount,
        compPrdNo = compPrdNo,
        prdTypCd = prdTypCd,
        coDlvYn = coDlvYn,
        coDlvAmt = coDlvAmt,
        extInstAmtYn = extInstAmtYn,
        dlvAmt = dlvAmt,
        dlvFreeYn = dlvFreeYn,
        salesSummary = salesSummary
      )
    } else {
      // Reads the volatile field once into a local, so the null check and the later use see the
      // same reference.
      val localConstructorRef: Constructor<BrandProductItem>? = this.constructorRef
      // The types must match BrandProductItem's constructor parameters in declaration order, with
      // boxed types for the 52 properties. They are followed by two primitive ints for the masks
      // and the marker type. Adding, removing or reordering a property means updating this list,
      // the options table, the mask bits and both argument lists together. Otherwise the lookup
      // throws NoSuchMethodException.
      val constructorRef: Constructor<BrandProductItem> = localConstructorRef
          ?: BrandProductItem::class.java.getDeclaredConstructor(Long::class.javaObjectType,
              String::class.java, String::class.java, String::class.java, String::class.java,
              String::class.java, Int::class.javaObjectType, String::class.java, String::class.java,
              Long::class.javaObjectType, Long::class.javaObjectType, Long::class.javaObjectType,
              Long::class.javaObjectType, Long::class.javaObjectType, Int::class.javaObjectType,
              Int::class.javaObjectType, Int::class.javaObjectType, String::class.java,
              String::class.java, String::class.java, Long::class.javaObjectType, String::class.java,
              String::class.java, String::class.java, String::class.java,
              List::class.java, String::class.java, Int::class.javaObjectType,
              Int::class.javaObjectType, Int::class.javaObjectType, String::class.java,
              String::class.java, String::class.java, String::class.java, Int::class.javaObjectType,
              String::class.java, String::class.java, String::class.java, String::class.java,
              String::class.java, Int::class.javaObjectType, String::class.java,
              String::class.java, Int::class.javaObjectType, Long::class.javaObjectType,
              String::class.java, String::class.java, Long::class.javaObjectType,
              String::class.java, Long::class.javaObjectType, String::class.java,
              SalesSummary::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              // Stores the lookup so that later incomplete objects skip the reflective search.
              this.constructorRef = it
            }
      // A set bit in mask0 or mask1 tells the constructor to use the declared default for that
      // parameter and ignore the null passed here. Example: if only wishQty (index 29) was
      // missing, mask0 is 0x20000000 and only wishQty takes its default. The trailing null fills
      // the marker parameter.
      return constructorRef.newInstance(prdNo, siteCd, prdCd, prdNm, prdImg, brandNm, brandNo,
          brandCd, adltCertYn, normPrc, selPrc, dcPrcPc, dcPrcMc, dcPrcApp, totRatePc, totRateMc,
          totRateApp, cpnYnPc, cpnYnMc, cpnYnApp, dlvFreeAmt, dlvFreeYnPc, dlvFreeYnMc,
          dlvFreeYnApp, icnNm, icnNms, decoWord, reviewQty, reviewStar, wishQty, appPrdDtlUrl,
          appPrdImgUrl, appBrandUrl, prdType, ordQty, bestDt, dpCtgrNm1, dpCtgrNm2, dpCtgrNm3,
          selAcntNm, mdNo, mdNm, teamNm, shippingCount, compPrdNo, prdTypCd, coDlvYn, coDlvAmt,
          extInstAmtYn, dlvAmt, dlvFreeYn, salesSummary, mask0, mask1, null)
    }
  }

  /**
   * Writes every property under its JSON name, null or not. A null property goes through its
   * nullable delegate as a JSON null. Moshi's writer drops that name unless serializeNulls is
   * enabled on it.
   */
  public override fun toJson(writer: JsonWriter, value_: BrandProductItem?) {
    // A null item cannot be written by this adapter. The nullSafe wrapper handles null before this
    // point.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The write order matches the options table. Key order does not matter when reading back, but
    // keeping both lists aligned makes a mismatch easy to spot.
    writer.beginObject()
    writer.name("prdNo")
    nullableLongAdapter.toJson(writer, value_.prdNo)
    writer.name("siteCd")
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
    nullableIntAdapter.toJson(writer, value_.brandNo)
    writer.name("brandCd")
    nullableStringAdapter.toJson(writer, value_.brandCd)
    writer.name("adltCertYn")
    nullableStringAdapter.toJson(writer, value_.adltCertYn)
    writer.name("normPrc")
    nullableLongAdapter.toJson(writer, value_.normPrc)
    writer.name("selPrc")
    nullableLongAdapter.toJson(writer, value_.selPrc)
    writer.name("dcPrcPc")
    nullableLongAdapter.toJson(writer, value_.dcPrcPc)
    writer.name("dcPrcMc")
    nullableLongAdapter.toJson(writer, value_.dcPrcMc)
    writer.name("dcPrcApp")
    nullableLongAdapter.toJson(writer, value_.dcPrcApp)
    writer.name("totRatePc")
    nullableIntAdapter.toJson(writer, value_.totRatePc)
    writer.name("totRateMc")
    nullableIntAdapter.toJson(writer, value_.totRateMc)
    writer.name("totRateApp")
    nullableIntAdapter.toJson(writer, value_.totRateApp)
    writer.name("cpnYnPc")
    nullableStringAdapter.toJson(writer, value_.cpnYnPc)
    writer.name("cpnYnMc")
    nullableStringAdapter.toJson(writer, value_.cpnYnMc)
    writer.name("cpnYnApp")
    nullableStringAdapter.toJson(writer, value_.cpnYnApp)
    writer.name("dlvFreeAmt")
    nullableLongAdapter.toJson(writer, value_.dlvFreeAmt)
    writer.name("dlvFreeYnPc")
    nullableStringAdapter.toJson(writer, value_.dlvFreeYnPc)
    writer.name("dlvFreeYnMc")
    nullableStringAdapter.toJson(writer, value_.dlvFreeYnMc)
    writer.name("dlvFreeYnApp")
    nullableStringAdapter.toJson(writer, value_.dlvFreeYnApp)
    writer.name("icnNm")
    nullableStringAdapter.toJson(writer, value_.icnNm)
    writer.name("icnNms")
    nullableListOfStringAdapter.toJson(writer, value_.icnNms)
    writer.name("decoWord")
    nullableStringAdapter.toJson(writer, value_.decoWord)
    writer.name("reviewQty")
    nullableIntAdapter.toJson(writer, value_.reviewQty)
    writer.name("reviewStar")
    nullableIntAdapter.toJson(writer, value_.reviewStar)
    writer.name("wishQty")
    nullableIntAdapter.toJson(writer, value_.wishQty)
    writer.name("appPrdDtlUrl")
    nullableStringAdapter.toJson(writer, value_.appPrdDtlUrl)
    writer.name("appPrdImgUrl")
    nullableStringAdapter.toJson(writer, value_.appPrdImgUrl)
    writer.name("appBrandUrl")
    nullableStringAdapter.toJson(writer, value_.appBrandUrl)
    writer.name("prdType")
    nullableStringAdapter.toJson(writer, value_.prdType)
    writer.name("ordQty")
    nullableIntAdapter.toJson(writer, value_.ordQty)
    writer.name("bestDt")
    nullableStringAdapter.toJson(writer, value_.bestDt)
    writer.name("dpCtgrNm1")
    nullableStringAdapter.toJson(writer, value_.dpCtgrNm1)
    writer.name("dpCtgrNm2")
    nullableStringAdapter.toJson(writer, value_.dpCtgrNm2)
    writer.name("dpCtgrNm3")
    nullableStringAdapter.toJson(writer, value_.dpCtgrNm3)
    writer.name("selAcntNm")
    nullableStringAdapter.toJson(writer, value_.selAcntNm)
    writer.name("mdNo")
    nullableIntAdapter.toJson(writer, value_.mdNo)
    writer.name("mdNm")
    nullableStringAdapter.toJson(writer, value_.mdNm)
    writer.name("teamNm")
    nullableStringAdapter.toJson(writer, value_.teamNm)
    writer.name("shippingCount")
    nullableIntAdapter.toJson(writer, value_.shippingCount)
    // Written in snake_case so it matches options index 44 and reads back into compPrdNo.
    writer.name("comp_prd_no")
    nullableLongAdapter.toJson(writer, value_.compPrdNo)
    writer.name("prdTypCd")
    nullableStringAdapter.toJson(writer, value_.prdTypCd)
    writer.name("coDlvYn")
    nullableStringAdapter.toJson(writer, value_.coDlvYn)
    writer.name("coDlvAmt")
    nullableLongAdapter.toJson(writer, value_.coDlvAmt)
    writer.name("extInstAmtYn")
    nullableStringAdapter.toJson(writer, value_.extInstAmtYn)
    writer.name("dlvAmt")
    nullableLongAdapter.toJson(writer, value_.dlvAmt)
    writer.name("dlvFreeYn")
    nullableStringAdapter.toJson(writer, value_.dlvFreeYn)
    // Written as sales_summary to match options index 51. The nested object is produced by the
    // SalesSummary adapter.
    writer.name("sales_summary")
    nullableSalesSummaryAdapter.toJson(writer, value_.salesSummary)
    // Closes the object opened above. Every property is always written, so the output holds all 52
    // keys except nulls dropped by the writer.
    writer.endObject()
  }
}
