/*
 * Converts JSON objects with "errCode" and "data" keys to and from BestCategoryResponse, handing
 * the string and the BestCategoryDTO list to adapters taken from the Moshi instance at
 * construction. Reading collects values and presence flags first, then copies only keys that
 * appeared onto a new object. Writing puts both names in a fixed order.
 */
package com.alnedex.halfclub.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class BestCategoryResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BestCategoryResponse>() {
  /**
   * selectName returns the index into this list, 0 for "errCode" and 1 for "data", and the when
   * branches rely on that order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("errCode", "data")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "errCode")

  private val nullableListOfBestCategoryDTOAdapter: JsonAdapter<List<BestCategoryDTO>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, BestCategoryDTO::class.java), emptySet(), "data")

  override fun toString(): String = "GeneratedJsonAdapter(BestCategoryResponse)"

  override fun fromJson(reader: JsonReader): BestCategoryResponse {
    var errCode: String? = null
    // The _isSet flags separate a key sent as null from a key that never appeared.
    var errCode_isSet = false
    var data: List<BestCategoryDTO>? = null
    var data_isSet = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, nested objects and arrays included, so the loop
          // stays aligned on the next name.
          reader.skipValue()
        }
        0 -> {
          errCode = nullableStringAdapter.fromJson(reader)
          errCode_isSet = true
        }
        1 -> {
          data = nullableListOfBestCategoryDTOAdapter.fromJson(reader)
          data_isSet = true
        }
      }
    }
    reader.endObject()
    // For {"errCode":null} errCode is set to null while data keeps whatever BestCategoryResponse()
    // gives it.
    return BestCategoryResponse().apply {
      if (errCode_isSet) {
        this.errCode = errCode
      }
      if (data_isSet) {
        this.data = data
      }
    }
  }

  override fun toJson(writer: JsonWriter, value_: BestCategoryResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("errCode")
    nullableStringAdapter.toJson(writer, value_.errCode)
    writer.name("data")
    nullableListOfBestCategoryDTOAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
