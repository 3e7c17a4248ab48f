/*
 * Converts FavoriteBrand to and from JSON over eight keys, including isLike, which the model
 * declares without a Json annotation. Non-null properties (brandCd, both like counts and isLike)
 * go through adapters whose null results throw. They are applied with an elvis fallback, so an
 * absent key keeps the model default. Nullable strings use presence flags, so an explicit null
 * still overwrites. toJson emits all eight keys in a fixed order.
 */
package com.alnedex.halfclub.data.model

import androidx.recyclerview.widget.AppHelpers
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused", "DEPRECATION")
class FavoriteBrandJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FavoriteBrand>() {
  /**
   * Option indices 0 to 7 line up with the when branches in fromJson. Reordering one without the
   * other sends values to the wrong property.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("brandCd", "brandNo",
      "brandLikeCnt", "userBrandLikeCnt", "mainNmKr", "brandLogoApp", "appBrandUrl", "isLike")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "brandCd")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "brandNo")

  /**
   * Built from Int::class.java, the primitive type, and shared by both like counts, so neither
   * count can be taken in as null.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "brandLikeCnt")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isLike")

  override fun toString(): String {
    return AppHelpers.adapterName(35, "GeneratedJsonAdapter(FavoriteBrand)")
  }

  override fun fromJson(reader: JsonReader): FavoriteBrand {
    var brandCd: String? = null
    var brandNo: String? = null
    var brandLikeCnt: Int? = null
    var userBrandLikeCnt: Int? = null
    var mainNmKr: String? = null
    var brandLogoApp: String? = null
    var appBrandUrl: String? = null
    // Counts and the boolean are held as nullable locals so that null can mark a key that never
    // arrived.
    var isLike: Boolean? = null

    var brandNoSet = false
    var mainNmKrSet = false
    var brandLogoAppSet = false
    var appBrandUrlSet = false

    reader.beginObject()
    loop@ while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> brandCd = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("brandCd",
            "brandCd", reader)
        1 -> {
          brandNo = nullableStringAdapter.fromJson(reader)
          brandNoSet = true
        }
        // A JSON null for a count ends parsing with an exception rather than falling back to 0.
        2 -> brandLikeCnt = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("brandLikeCnt",
            "brandLikeCnt", reader)
        3 -> userBrandLikeCnt = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("userBrandLikeCnt", "userBrandLikeCnt", reader)
        4 -> {
          mainNmKr = nullableStringAdapter.fromJson(reader)
          mainNmKrSet = true
        }
        5 -> {
          brandLogoApp = nullableStringAdapter.fromJson(reader)
          brandLogoAppSet = true
        }
        6 -> {
          appBrandUrl = nullableStringAdapter.fromJson(reader)
          appBrandUrlSet = true
        }
        7 -> isLike = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isLike",
            "isLike", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"brandCd":"B1","brandLikeCnt":5,"extra":1} yields brandCd B1, brandLikeCnt 5,
    // userBrandLikeCnt 0, isLike true and null for every nullable string, with extra skipped.
    return FavoriteBrand().apply {
      this.brandCd = brandCd ?: this.brandCd
      if (brandNoSet) {
        this.brandNo = brandNo
      }
      this.brandLikeCnt = brandLikeCnt ?: this.brandLikeCnt
      this.userBrandLikeCnt = userBrandLikeCnt ?: this.userBrandLikeCnt
      if (mainNmKrSet) {
        this.mainNmKr = mainNmKr
      }
      if (brandLogoAppSet) {
        this.brandLogoApp = brandLogoApp
      }
      if (appBrandUrlSet) {
        this.appBrandUrl = appBrandUrl
      }
      // isLike falls back to true when absent, matching the model default.
      this.isLike = isLike ?: this.isLike
    }
  }

  /**
   * Rejects a null FavoriteBrand instead of writing a JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: FavoriteBrand?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("brandCd")
    stringAdapter.toJson(writer, value_.brandCd)
    writer.name("brandNo")
    nullableStringAdapter.toJson(writer, value_.brandNo)
    writer.name("brandLikeCnt")
    intAdapter.toJson(writer, value_.brandLikeCnt)
    writer.name("userBrandLikeCnt")
    intAdapter.toJson(writer, value_.userBrandLikeCnt)
    writer.name("mainNmKr")
    nullableStringAdapter.toJson(writer, value_.mainNmKr)
    writer.name("brandLogoApp")
    nullableStringAdapter.toJson(writer, value_.brandLogoApp)
    writer.name("appBrandUrl")
    nullableStringAdapter.toJson(writer, value_.appBrandUrl)
    writer.name("isLike")
    booleanAdapter.toJson(writer, value_.isLike)
    writer.endObject()
  }
}
