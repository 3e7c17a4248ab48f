/*
 * Converts FavoriteBrandResponse to and from JSON with Moshi, handing string and Brand values to
 * adapters obtained from the supplied Moshi instance. Reading walks the object key by key, matches
 * names against a fixed options table, and only afterward fills a fresh instance. Writing emits
 * both keys every time.
 */
package com.alnedex.halfclub.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * ```
 * FavoriteBrandResponse(
 *   errCode = ,
 *   data = ,
 * )
 * ```
 */
internal class FavoriteBrandResponseJsonAdapter(moshi: Moshi) : JsonAdapter<FavoriteBrandResponse>() {
  /**
   * Index 0 is "errorCode" and 1 is "data", matching the when branches in fromJson, so reordering
   * these names would swap the fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("errorCode", "data")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
      String::class.java, emptySet(), "errCode")

  private val nullableBrandAdapter: JsonAdapter<Brand?> =
      moshi.adapter(Brand::class.java, emptySet(), "data")

  /**
   * 43 is exactly the length of "GeneratedJsonAdapter(FavoriteBrandResponse)": 21 + 21 + 1
   * characters.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(")
      append("FavoriteBrandResponse")
      append(')')
    }

  override fun fromJson(reader: JsonReader): FavoriteBrandResponse {
    var errCodeValue: String? = null
    // The Set flags separate an absent key from an explicit null, so only keys actually read
    // overwrite the new instance's properties.
    var errCodeSet: Boolean = false

    var dataValue: Brand? = null
    var dataSet: Boolean = false


    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            errCodeValue = nullableStringAdapter.fromJson(reader)
            errCodeSet = true
          }
        1 -> {
            dataValue = nullableBrandAdapter.fromJson(reader)
            dataSet = true
          }
        -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
          }
      }
    }
      reader.endObject()

    // The no-argument constructor is used, and properties are assigned afterward because they are
    // mutable vars rather than constructor parameters.
    return FavoriteBrandResponse().apply {
        if (errCodeSet) {
          this.errCode = errCodeValue
        }
        if (dataSet) {
          this.data = dataValue
        }
        }
    }

  override fun toJson(writer: JsonWriter, value_: FavoriteBrandResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    // Null properties still get their key, with the value handled by the nullable adapter.
    writer.beginObject()
    writer.name("errorCode")
    nullableStringAdapter.toJson(writer, value_.errCode)

    writer.name("data")
    nullableBrandAdapter.toJson(writer, value_.data)

    writer.endObject()
  }
}
