/*
 * Converts between JSON objects and Source instances using Moshi's streaming JsonReader and
 * JsonWriter. Reading matches each key against the options table by index and passes its value
 * through one of four shared type adapters into a local variable. A Long bitmask records which
 * nullable keys were present. Once the object closes, a fresh Source() is created, and each
 * property is either overwritten by the parsed value or left at its default, so a key absent from
 * the JSON never replaces the class default. Writing emits all thirty-five properties in the same
 * order as the options table.
 */
package com.alnedex.halfclub.data.model

import androidx.recyclerview.widget.AppHelpers
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JsonAdapter for [Source].
 */
class SourceJsonAdapter(moshi: Moshi) : JsonAdapter<Source>() {
  /**
   * Position in this list is the index selectName returns and also the bit used in mask0, so the
   * when branches and the bit shifts in fromJson depend on this exact order. Inserting a name in
   * the middle shifts every later index; for example, "selPrc" is entry 22 and is handled by
   * branch 22.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("brandNo", "brandCd",
      "brandNm", "brandEnNm", "brandImgApp", "brandLogoApp", "brandCtgrCd", "brandCtgrNm",
      "brandGenderNm", "brandAgeStd", "brandAgeStdNm", "brandNmInit", "brandEnNmInit",
      "prdCnt", "bookmarkCnt", "bookmarkCnt3D", "appPrdImgUrl", "appPrdDtlUrl", "appBrandUrl",
      "prdNm", "decoWord", "prdNo", "selPrc", "dcPrcApp", "prdTypCd", "prdType", "totRateApp",
      "reviewStar", "reviewQty", "icnNm", "adltCertYn", "coDlvYn", "dlvFreeYnApp", "dlvAmt",
      "extInstAmtYn")

  /**
   * One adapter instance serves every nullable String property; the name passed here labels only
   * the lookup and does not limit which properties use it.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "brandNo")

  /**
   * Shared by prdCnt, bookmarkCnt, bookmarkCnt3D and prdNo; fromJson turns any null result from it
   * into an error.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "prdCnt")

  /**
   * Read as Long for selPrc and dcPrcApp, so values above Int.MAX_VALUE still fit.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "selPrc")

  /**
   * Non-null String adapter used only for prdTypCd and prdType; unlike nullableStringAdapter, a
   * null result from it makes fromJson throw.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "prdTypCd")

  override fun toString(): String = AppHelpers.adapterName(28, "GeneratedJsonAdapter(Source)")

  /**
   * Non-null fields (Int, Long and String) throw Util.unexpectedNull on an explicit null and are
   * recognised later simply by being non-null, while nullable String fields clear their bit in
   * mask0 instead. A repeated key overwrites the earlier value, since each branch just assigns
   * again.
   */
  override fun fromJson(reader: JsonReader): Source {
    // Each local starts null, meaning "not seen", and nothing is copied into Source until the
    // whole object has been read.
    var brandNo: String? = null
    var brandCd: String? = null
    var brandNm: String? = null
    var brandEnNm: String? = null
    var brandImgApp: String? = null
    var brandLogoApp: String? = null
    var brandCtgrCd: String? = null
    var brandCtgrNm: String? = null
    var brandGenderNm: String? = null
    var brandAgeStd: String? = null
    var brandAgeStdNm: String? = null
    var brandNmInit: String? = null
    var brandEnNmInit: String? = null
    var prdCnt: Int? = null
    var bookmarkCnt: Int? = null
    var bookmarkCnt3D: Int? = null
    var appPrdImgUrl: String? = null
    var appPrdDtlUrl: String? = null
    var appBrandUrl: String? = null
    var prdNm: String? = null
    var decoWord: String? = null
    var prdNo: Int? = null
    var selPrc: Long? = null
    var dcPrcApp: Long? = null
    var prdTypCd: String? = null
    var prdType: String? = null
    var totRateApp: String? = null
    var reviewStar: String? = null
    var reviewQty: String? = null
    var icnNm: String? = null
    var adltCertYn: String? = null
    var coDlvYn: String? = null
    var dlvFreeYnApp: String? = null
    var dlvAmt: String? = null
    var extInstAmtYn: String? = null
    // A cleared bit marks a nullable field that was present in the JSON.
    var mask0 = -1L
    // Throws if the next token is not the start of an object, so a JSON array or null in this
    // position fails here.
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both calls are needed: skipName drops only the key, and without skipValue the loop
          // would next try to read the value as a key.
          reader.skipValue()
        }
        0 -> {
          brandNo = nullableStringAdapter.fromJson(reader)
          // Clearing the bit records that brandNo was present even when its value was JSON null,
          // so a present null overwrites the default instead of being ignored.
          mask0 = mask0 and (1L shl 0).inv()
        }
        1 -> {
          brandCd = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1L shl 1).inv()
        }
        2 -> {
          brandNm = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1L shl 2).inv()
        }
        3 -> {
          brandEnNm = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1L shl 3).inv()
        }
        4 -> {
          brandImgApp = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1L shl 4).inv()
        }
        5 -> {
          brandLogoApp = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1L shl 5).inv()
        }
        6 -> {
          brandCtgrCd = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1L shl 6).inv()
        }
        7 -> {
          brandCtgrNm = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1L shl 7).inv()
        }
        8 -> {
          brandGenderNm = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1L shl 8).inv()
        }
        9 -> {
          brandAgeStd = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1L shl 9).inv()
        }
        10 -> {
          brandAgeStdNm = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1L shl 10).inv()
        }
        11 -> {
          brandNmInit = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1L shl 11).inv()
        }
        12 -> {
          brandEnNmInit = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1L shl 12).inv()
        }
        // An explicit null here aborts the whole parse with an error naming prdCnt; a missing key
        // is not an error and leaves prdCnt null for the fallback below.
        13 -> prdCnt = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("prdCnt",
            "prdCnt", reader)
        14 -> bookmarkCnt = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bookmarkCnt",
            "bookmarkCnt", reader)
        15 -> bookmarkCnt3D = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bookmarkCnt3D",
            "bookmarkCnt3D", reader)
        16 -> {
          appPrdImgUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1L shl 16).inv()
        }
        17 -> {
          appPrdDtlUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1L shl 17).inv()
        }
        18 -> {
          appBrandUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1L shl 18).inv()
        }
        19 -> {
          prdNm = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1L shl 19).inv()
        }
        20 -> {
          decoWord = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1L shl 20).inv()
        }
        21 -> prdNo = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("prdNo", "prdNo",
            reader)
        22 -> selPrc = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("selPrc", "selPrc",
            reader)
        23 -> dcPrcApp = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dcPrcApp",
            "dcPrcApp", reader)
        24 -> prdTypCd = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("prdTypCd",
            "prdTypCd", reader)
        25 -> prdType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("prdType",
            "prdType", reader)
        26 -> {
          totRateApp = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1L shl 26).inv()
        }
        27 -> {
          reviewStar = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1L shl 27).inv()
        }
        28 -> {
          reviewQty = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1L shl 28).inv()
        }
        29 -> {
          icnNm = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1L shl 29).inv()
        }
        30 -> {
          adltCertYn = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1L shl 30).inv()
        }
        31 -> {
          coDlvYn = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1L shl 31).inv()
        }
        32 -> {
          dlvFreeYnApp = nullableStringAdapter.fromJson(reader)
          // Bit 32 is reachable only because mask0 and the literal are Long; 1L shl 32 is
          // 4294967296.
          mask0 = mask0 and (1L shl 32).inv()
        }
        33 -> {
          dlvAmt = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1L shl 33).inv()
        }
        34 -> {
          extInstAmtYn = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1L shl 34).inv()
        }
      }
    }
    // Consumes the closing brace so that a reader nested in a larger document resumes at the next
    // token.
    reader.endObject()
    // Requires Source to have a no-argument constructor and var properties; the values it starts
    // with are the defaults kept for absent keys.
    return Source().apply {
      // A clear bit means the key appeared: {"brandNo":null} sets bit 0 to 0, so brandNo becomes
      // null. With no brandNo key, bit 0 stays 1 and Source's default is kept.
      this.brandNo = if (mask0 and (1L shl 0) == 0L) brandNo else this.brandNo
      this.brandCd = if (mask0 and (1L shl 1) == 0L) brandCd else this.brandCd
      this.brandNm = if (mask0 and (1L shl 2) == 0L) brandNm else this.brandNm
      this.brandEnNm = if (mask0 and (1L shl 3) == 0L) brandEnNm else this.brandEnNm
      this.brandImgApp = if (mask0 and (1L shl 4) == 0L) brandImgApp else this.brandImgApp
      this.brandLogoApp = if (mask0 and (1L shl 5) == 0L) brandLogoApp else this.brandLogoApp
      this.brandCtgrCd = if (mask0 and (1L shl 6) == 0L) brandCtgrCd else this.brandCtgrCd
      this.brandCtgrNm = if (mask0 and (1L shl 7) == 0L) brandCtgrNm else this.brandCtgrNm
      this.brandGenderNm = if (mask0 and (1L shl 8) == 0L) brandGenderNm else this.brandGenderNm
      this.brandAgeStd = if (mask0 and (1L shl 9) == 0L) brandAgeStd else this.brandAgeStd
      this.brandAgeStdNm = if (mask0 and (1L shl 10) == 0L) brandAgeStdNm else this.brandAgeStdNm
      this.brandNmInit = if (mask0 and (1L shl 11) == 0L) brandNmInit else this.brandNmInit
      this.brandEnNmInit = if (mask0 and (1L shl 12) == 0L) brandEnNmInit else
        this.brandEnNmInit
      // Non-null fields need no bit: a present value already made the local non-null, so the elvis
      // falls back to the default only when the key was absent.
      this.prdCnt = prdCnt ?: this.prdCnt
      this.bookmarkCnt = bookmarkCnt ?: this.bookmarkCnt
      this.bookmarkCnt3D = bookmarkCnt3D ?: this.bookmarkCnt3D
      this.appPrdImgUrl = if (mask0 and (1L shl 16) == 0L) appPrdImgUrl else this.appPrdImgUrl
      this.appPrdDtlUrl = if (mask0 and (1L shl 17) == 0L) appPrdDtlUrl else this.appPrdDtlUrl
      this.appBrandUrl = if (mask0 and (1L shl 18) == 0L) appBrandUrl else this.appBrandUrl
      this.prdNm = if (mask0 and (1L shl 19) == 0L) prdNm else this.prdNm
      this.decoWord = if (mask0 and (1L shl 20) == 0L) decoWord else this.decoWord
      this.prdNo = prdNo ?: this.prdNo
      this.selPrc = selPrc ?: this.selPrc
      this.dcPrcApp = dcPrcApp ?: this.dcPrcApp
      this.prdTypCd = prdTypCd ?: this.prdTypCd
      this.prdType = prdType ?: this.prdType
      this.totRateApp = if (mask0 and (1L shl 26) == 0L) totRateApp else this.totRateApp
      this.reviewStar = if (mask0 and (1L shl 27) == 0L) reviewStar else this.reviewStar
      this.reviewQty = if (mask0 and (1L shl 28) == 0L) reviewQty else this.reviewQty
      this.icnNm = if (mask0 and (1L shl 29) == 0L) icnNm else this.icnNm
      this.adltCertYn = if (mask0 and (1L shl 30) == 0L) adltCertYn else this.adltCertYn
      this.coDlvYn = if (mask0 and (1L shl 31) == 0L) coDlvYn else this.coDlvYn
      this.dlvFreeYnApp = if (mask0 and (1L shl 32) == 0L) dlvFreeYnApp else this.dlvFreeYnApp
      this.dlvAmt = if (mask0 and (1L shl 33) == 0L) dlvAmt else this.dlvAmt
      this.extInstAmtYn = if (mask0 and (1L shl 34) == 0L) extInstAmtYn else this.extInstAmtYn
    }
  }

  /**
   * Writes every property in the options order, whether or not it is null; the JsonWriter's
   * serializeNulls setting decides whether null values and their names appear in the output.
   */
  override fun toJson(writer: JsonWriter, value_: Source?) {
    // Rejecting null here leaves null handling to the nullSafe() wrapper, which writes JSON null
    // before this method is reached.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("brandNo")
    nullableStringAdapter.toJson(writer, value_.brandNo)
    writer.name("brandCd")
    nullableStringAdapter.toJson(writer, value_.brandCd)
    writer.name("brandNm")
    nullableStringAdapter.toJson(writer, value_.brandNm)
    writer.name("brandEnNm")
    nullableStringAdapter.toJson(writer, value_.brandEnNm)
    writer.name("brandImgApp")
    nullableStringAdapter.toJson(writer, value_.brandImgApp)
    writer.name("brandLogoApp")
    nullableStringAdapter.toJson(writer, value_.brandLogoApp)
    writer.name("brandCtgrCd")
    nullableStringAdapter.toJson(writer, value_.brandCtgrCd)
    writer.name("brandCtgrNm")
    nullableStringAdapter.toJson(writer, value_.brandCtgrNm)
    writer.name("brandGenderNm")
    nullableStringAdapter.toJson(writer, value_.brandGenderNm)
    writer.name("brandAgeStd")
    nullableStringAdapter.toJson(writer, value_.brandAgeStd)
    writer.name("brandAgeStdNm")
    nullableStringAdapter.toJson(writer, value_.brandAgeStdNm)
    writer.name("brandNmInit")
    nullableStringAdapter.toJson(writer, value_.brandNmInit)
    writer.name("brandEnNmInit")
    nullableStringAdapter.toJson(writer, value_.brandEnNmInit)
    writer.name("prdCnt")
    intAdapter.toJson(writer, value_.prdCnt)
    writer.name("bookmarkCnt")
    intAdapter.toJson(writer, value_.bookmarkCnt)
    writer.name("bookmarkCnt3D")
    intAdapter.toJson(writer, value_.bookmarkCnt3D)
    writer.name("appPrdImgUrl")
    nullableStringAdapter.toJson(writer, value_.appPrdImgUrl)
    writer.name("appPrdDtlUrl")
    nullableStringAdapter.toJson(writer, value_.appPrdDtlUrl)
    writer.name("appBrandUrl")
    nullableStringAdapter.toJson(writer, value_.appBrandUrl)
    writer.name("prdNm")
    nullableStringAdapter.toJson(writer, value_.prdNm)
    writer.name("decoWord")
    nullableStringAdapter.toJson(writer, value_.decoWord)
    writer.name("prdNo")
    intAdapter.toJson(writer, value_.prdNo)
    writer.name("selPrc")
    longAdapter.toJson(writer, value_.selPrc)
    writer.name("dcPrcApp")
    longAdapter.toJson(writer, value_.dcPrcApp)
    writer.name("prdTypCd")
    // prdTypCd and prdType use the non-null adapter, matching fromJson, which refuses null for
    // them.
    stringAdapter.toJson(writer, value_.prdTypCd)
    writer.name("prdType")
    stringAdapter.toJson(writer, value_.prdType)
    writer.name("totRateApp")
    nullableStringAdapter.toJson(writer, value_.totRateApp)
    writer.name("reviewStar")
    nullableStringAdapter.toJson(writer, value_.reviewStar)
    writer.name("reviewQty")
    nullableStringAdapter.toJson(writer, value_.reviewQty)
    writer.name("icnNm")
    nullableStringAdapter.toJson(writer, value_.icnNm)
    writer.name("adltCertYn")
    nullableStringAdapter.toJson(writer, value_.adltCertYn)
    writer.name("coDlvYn")
    nullableStringAdapter.toJson(writer, value_.coDlvYn)
    writer.name("dlvFreeYnApp")
    nullableStringAdapter.toJson(writer, value_.dlvFreeYnApp)
    writer.name("dlvAmt")
    nullableStringAdapter.toJson(writer, value_.dlvAmt)
    writer.name("extInstAmtYn")
    nullableStringAdapter.toJson(writer, value_.extInstAmtYn)
    writer.endObject()
  }
}
