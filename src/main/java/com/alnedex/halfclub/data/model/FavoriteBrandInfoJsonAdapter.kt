/*
 * Converts FavoriteBrandInfo to and from a JSON object with siteCd, deviceCd and brandCd. siteCd
 * is non-null, so its decoded value is checked and a JSON null throws, while the other two accept
 * null and track presence with flags. The result is built with the no-argument constructor and
 * then patched, so fields missing from the JSON keep their declared defaults.
 */
package com.alnedex.halfclub.data.model

import androidx.recyclerview.widget.AppHelpers
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused", "DEPRECATION")
class FavoriteBrandInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FavoriteBrandInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("siteCd", "deviceCd", "brandCd")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "siteCd")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "deviceCd")

  override fun toString(): String {
    return AppHelpers.adapterName(39, "GeneratedJsonAdapter(FavoriteBrandInfo)")
  }

  override fun fromJson(reader: JsonReader): FavoriteBrandInfo {
    var siteCd: String? = null
    var deviceCd: String? = null
    var brandCd: String? = null

    var deviceCdSet = false
    var brandCdSet = false

    reader.beginObject()
    loop@ while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null local afterwards can only mean the key never appeared, which is why siteCd needs
        // no presence flag.
        0 -> siteCd = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("siteCd",
            "siteCd", reader)
        1 -> {
          deviceCd = nullableStringAdapter.fromJson(reader)
          deviceCdSet = true
        }
        2 -> {
          brandCd = nullableStringAdapter.fromJson(reader)
          brandCdSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"deviceCd":null} gives siteCd "1" and deviceCd null, and brandCd keeps its
    // declared default because it was never set.
    return FavoriteBrandInfo().apply {
      this.siteCd = siteCd ?: this.siteCd
      if (deviceCdSet) {
        this.deviceCd = deviceCd
      }
      if (brandCdSet) {
        this.brandCd = brandCd
      }
    }
  }

  override fun toJson(writer: JsonWriter, value_: FavoriteBrandInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("siteCd")
    // siteCd goes through the non-null adapter, while the other two may be written as null.
    stringAdapter.toJson(writer, value_.siteCd)
    writer.name("deviceCd")
    nullableStringAdapter.toJson(writer, value_.deviceCd)
    writer.name("brandCd")
    nullableStringAdapter.toJson(writer, value_.brandCd)
    writer.endObject()
  }
}
