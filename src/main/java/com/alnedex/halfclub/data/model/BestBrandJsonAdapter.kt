/*
 * Converts BestBrand to and from a JSON object for Moshi. fromJson matches each key against the
 * options table and reads its value into locals through one shared string adapter. Only after the
 * object ends does it build a BestBrand, copying in just the keys that appeared. toJson writes the
 * eight keys back in a fixed order. The options table and the when branches share indices, so a
 * new field needs both updated together.
 */
package com.alnedex.halfclub.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class BestBrandJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BestBrand>() {
  /**
   * The position of each name here is the value selectName returns, and it matches the branch
   * numbers in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("brandCd",
      "brandNo",
      "brandNm",
      "brandBgImage",
      "brandLogoApp",
      "appUrl",
      "prdSelCnt",
      "bookmarkCnt")

  /**
   * One adapter serves all eight fields, and the name argument only labels errors. A JSON null
   * yields null, and a number is read as its string form.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "brandCd")

  /**
   * Capacity 31 is the exact length: 21 for the prefix, 9 for the type name and 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("BestBrand").append(')') }

  override fun fromJson(reader: JsonReader): BestBrand {
    var brandCd: String? = null
    var brandNm: String? = null
    var brandBgImage: String? = null
    var brandLogoApp: String? = null
    var appUrl: String? = null
    var prdSelCnt: String? = null
    var bookmarkCnt: String? = null
    var brandNo: String? = null
    // These flags record which keys appeared, so an absent key is kept apart from an explicit
    // null.
    var brandCdSet = false
    var brandNoSet = false
    var brandNmSet = false
    var brandBgImageSet = false
    var brandLogoAppSet = false
    var appUrlSet = false
    var prdSelCntSet = false
    var bookmarkCntSet = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A repeated key overwrites the earlier value, so the last occurrence wins.
          brandCd = nullableStringAdapter.fromJson(reader)
          brandCdSet = true
        }
        1 -> {
          brandNo = nullableStringAdapter.fromJson(reader)
          brandNoSet = true
        }
        2 -> {
          brandNm = nullableStringAdapter.fromJson(reader)
          brandNmSet = true
        }
        3 -> {
          brandBgImage = nullableStringAdapter.fromJson(reader)
          brandBgImageSet = true
        }
        4 -> {
          brandLogoApp = nullableStringAdapter.fromJson(reader)
          brandLogoAppSet = true
        }
        5 -> {
          appUrl = nullableStringAdapter.fromJson(reader)
          appUrlSet = true
        }
        6 -> {
          prdSelCnt = nullableStringAdapter.fromJson(reader)
          prdSelCntSet = true
        }
        7 -> {
          bookmarkCnt = nullableStringAdapter.fromJson(reader)
          bookmarkCntSet = true
        }
        -1 -> {
          // selectName leaves an unknown name unconsumed, so it must be skipped before its value.
          // The value, even a nested object, is then discarded.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BestBrand().apply {
      if (brandCdSet) {
        this.brandCd = brandCd
      }
      if (brandNoSet) {
        this.brandNo = brandNo
      }
      if (brandNmSet) {
        this.brandNm = brandNm
      }
      if (brandBgImageSet) {
        this.brandBgImage = brandBgImage
      }
      if (brandLogoAppSet) {
        this.brandLogoApp = brandLogoApp
      }
      if (appUrlSet) {
        this.appUrl = appUrl
      }
      if (prdSelCntSet) {
        this.prdSelCnt = prdSelCnt
      }
      if (bookmarkCntSet) {
        this.bookmarkCnt = bookmarkCnt
      }
    }
    }

  override fun toJson(writer: JsonWriter, value_: BestBrand?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Every key is written even when its value is null, and the writer drops a null-valued key
    // unless it is set to serialize nulls.
    writer.name("brandCd")
    nullableStringAdapter.toJson(writer, value_.brandCd)
    writer.name("brandNo")
    nullableStringAdapter.toJson(writer, value_.brandNo)
    writer.name("brandNm")
    nullableStringAdapter.toJson(writer, value_.brandNm)
    writer.name("brandBgImage")
    nullableStringAdapter.toJson(writer, value_.brandBgImage)
    writer.name("brandLogoApp")
    nullableStringAdapter.toJson(writer, value_.brandLogoApp)
    writer.name("appUrl")
    nullableStringAdapter.toJson(writer, value_.appUrl)
    writer.name("prdSelCnt")
    nullableStringAdapter.toJson(writer, value_.prdSelCnt)
    writer.name("bookmarkCnt")
    nullableStringAdapter.toJson(writer, value_.bookmarkCnt)
    writer.endObject()
  }
}
