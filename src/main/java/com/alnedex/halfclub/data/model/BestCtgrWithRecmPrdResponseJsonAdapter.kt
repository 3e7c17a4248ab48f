/*
 * Converts JSON objects with "data" and "errorCode" keys to and from BestCtgrWithRecmPrdResponse.
 * The nested object is handed to a Data adapter from Moshi, and the error code is handed to a
 * string adapter. Reading records which keys were present and copies only those onto a new
 * instance. Writing puts both names in a fixed order.
 */
package com.alnedex.halfclub.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BestCtgrWithRecmPrdResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BestCtgrWithRecmPrdResponse>() {
  /**
   * The key here is "errorCode", not the "errCode" read by BestCategoryResponseJsonAdapter; index
   * 0 is "data" and index 1 is "errorCode".
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data", "errorCode")

  private val nullableDataAdapter: JsonAdapter<BestCtgrWithRecmPrdResponse.Data?> =
      moshi.adapter(BestCtgrWithRecmPrdResponse.Data::class.java, emptySet(), "data")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "errorCode")

  override fun toString(): String = "GeneratedJsonAdapter(BestCtgrWithRecmPrdResponse)"

  override fun fromJson(reader: JsonReader): BestCtgrWithRecmPrdResponse {
    var data: BestCtgrWithRecmPrdResponse.Data? = null
    // The flag keeps an explicit "data":null apart from an absent key, so only the former
    // overwrites the default.
    var data_isSet = false
    var errorCode: String? = null
    var errorCode_isSet = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          data = nullableDataAdapter.fromJson(reader)
          data_isSet = true
        }
        1 -> {
          errorCode = nullableStringAdapter.fromJson(reader)
          errorCode_isSet = true
        }
      }
    }
    reader.endObject()
    // For {"errorCode":"E1"} only errorCode is assigned, and data stays at the value
    // BestCtgrWithRecmPrdResponse() starts with.
    return BestCtgrWithRecmPrdResponse().apply {
      if (data_isSet) {
        this.data = data
      }
      if (errorCode_isSet) {
        this.errorCode = errorCode
      }
    }
  }

  override fun toJson(writer: JsonWriter, value_: BestCtgrWithRecmPrdResponse?) {
    // A null top-level value is refused instead of written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    nullableDataAdapter.toJson(writer, value_.data)
    writer.name("errorCode")
    nullableStringAdapter.toJson(writer, value_.errorCode)
    writer.endObject()
  }
}
