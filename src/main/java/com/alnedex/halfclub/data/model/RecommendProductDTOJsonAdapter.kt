/*
 * Converts RecommendProductDTO to and from JSON with Moshi. fromJson streams the object's keys,
 * matches each against the options table and reads its value through either the nullable Long or
 * the nullable String adapter. A bitmask records which keys appeared, so only those values are
 * copied onto a freshly built RecommendProductDTO(). toJson writes every property back under the
 * same key names in the same order. The options order, the when branch numbers and the bit
 * positions must stay aligned.
 */
package com.alnedex.halfclub.data.model

import androidx.recyclerview.widget.AppHelpers
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * JsonAdapter for [RecommendProductDTO].
 */
class RecommendProductDTOJsonAdapter(moshi: Moshi) : JsonAdapter<RecommendProductDTO>() {
  /**
   * selectName returns a matched name's index in this list, and that index picks both the when
   * branch and the mask bit, so inserting a key anywhere but the end shifts every later branch and
   * bit.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("prdNo", "prdNm", "appPrdDtlUrl", "appPrdImgUrl", "brandNm", "dcPrcApp", "prdType", "totRateApp", "decoWord", "icnNm")

  /**
   * Looked up through the boxed Long class, so it yields Long? and reads a JSON null as null;
   * prdNo and dcPrcApp share it.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
      "prdNo")

  /**
   * Shared by every String property; Moshi's String adapter is null-safe, so a JSON null yields
   * null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "prdNm")

  override fun toString(): String =
      AppHelpers.adapterName(41, "GeneratedJsonAdapter(RecommendProductDTO)")

  /**
   * For example {"prdNm":"A","x":1} matches index 1, skips the unknown x, leaves only bit 1 of
   * mask0 cleared, and returns a DTO whose prdNm is A and whose other fields keep the constructor
   * defaults.
   */
  override fun fromJson(reader: JsonReader): RecommendProductDTO {
    var prdNo: Long? = null
    var prdNm: String? = null
    var appPrdDtlUrl: String? = null
    var appPrdImgUrl: String? = null
    var brandNm: String? = null
    var dcPrcApp: Long? = null
    var prdType: String? = null
    var totRateApp: String? = null
    var decoWord: String? = null
    var icnNm: String? = null
    // -1 has all bits set and each key read clears its own bit, so after {"prdNo":5} mask0 is -2
    // and only prdNo is copied.
    var mask0 = -1
    reader.beginObject()
    // A key repeated in the object is read again, so its last value wins.
    while (reader.hasNext()) {
      // On a match selectName consumes the name; on -1 the name is still pending, which is why
      // that branch calls skipName first.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue also consumes a whole nested object or array, so unknown structured values
          // do not derail the loop.
          reader.skipValue()
        }
        0 -> {
          prdNo = nullableLongAdapter.fromJson(reader)
          // The bit is cleared even when the value is JSON null, so an explicit null still
          // overwrites the default, which is null for every property anyway.
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          prdNm = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          appPrdDtlUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          appPrdImgUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> {
          brandNm = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
        5 -> {
          dcPrcApp = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 5).inv()
        }
        6 -> {
          prdType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 6).inv()
        }
        7 -> {
          totRateApp = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 7).inv()
        }
        8 -> {
          decoWord = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 8).inv()
        }
        9 -> {
          icnNm = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 9).inv()
        }
      }
    }
    // Consumes the closing brace so the reader is left positioned after this object for whatever
    // encloses it.
    reader.endObject()
    // A cleared bit marks a key that was present; an absent key keeps RecommendProductDTO()'s value.
    return RecommendProductDTO().apply {
      if (mask0 and (1 shl 0) == 0) this.prdNo = prdNo
      if (mask0 and (1 shl 1) == 0) this.prdNm = prdNm
      if (mask0 and (1 shl 2) == 0) this.appPrdDtlUrl = appPrdDtlUrl
      if (mask0 and (1 shl 3) == 0) this.appPrdImgUrl = appPrdImgUrl
      if (mask0 and (1 shl 4) == 0) this.brandNm = brandNm
      if (mask0 and (1 shl 5) == 0) this.dcPrcApp = dcPrcApp
      if (mask0 and (1 shl 6) == 0) this.prdType = prdType
      if (mask0 and (1 shl 7) == 0) this.totRateApp = totRateApp
      if (mask0 and (1 shl 8) == 0) this.decoWord = decoWord
      if (mask0 and (1 shl 9) == 0) this.icnNm = icnNm
    }
  }

  /**
   * Emits every property under its key in options order, including null ones; whether a null is
   * written or dropped with its name depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: RecommendProductDTO?) {
    // Null is refused rather than written; wrapping with nullSafe() lets the wrapper write the
    // JSON null before this method is reached.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("prdNo")
    nullableLongAdapter.toJson(writer, value_.prdNo)
    writer.name("prdNm")
    nullableStringAdapter.toJson(writer, value_.prdNm)
    writer.name("appPrdDtlUrl")
    nullableStringAdapter.toJson(writer, value_.appPrdDtlUrl)
    writer.name("appPrdImgUrl")
    nullableStringAdapter.toJson(writer, value_.appPrdImgUrl)
    writer.name("brandNm")
    nullableStringAdapter.toJson(writer, value_.brandNm)
    writer.name("dcPrcApp")
    nullableLongAdapter.toJson(writer, value_.dcPrcApp)
    writer.name("prdType")
    nullableStringAdapter.toJson(writer, value_.prdType)
    writer.name("totRateApp")
    nullableStringAdapter.toJson(writer, value_.totRateApp)
    writer.name("decoWord")
    nullableStringAdapter.toJson(writer, value_.decoWord)
    writer.name("icnNm")
    nullableStringAdapter.toJson(writer, value_.icnNm)
    writer.endObject()
  }
}
