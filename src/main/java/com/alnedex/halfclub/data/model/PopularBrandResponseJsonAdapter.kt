/*
 * Converts PopularBrandResponse to and from a JSON object with the keys errorCode, data and
 * MakeTime. fromJson matches each key against the options table and reads its value with one of
 * the adapters this instance holds. It then builds a fresh PopularBrandResponse and copies in only
 * the values that were actually present, so absent keys keep the class defaults. toJson writes all
 * three keys back in the same fixed order.
 */
package com.alnedex.halfclub.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PopularBrandResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PopularBrandResponse>() {
  /**
   * The when branches in fromJson depend on this order, because selectName answers 0 for
   * errorCode, 1 for data, 2 for MakeTime and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("errorCode", "data", "MakeTime")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "errorCode")

  /**
   * The adapter is built for List<PopularBrandDTO>, so each element goes through Moshi's adapter
   * for PopularBrandDTO.
   */
  private val listOfPopularBrandDTOAdapter: JsonAdapter<MutableList<PopularBrandDTO>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PopularBrandDTO::class.java), emptySet(), "popularBrandDTOList")

  override fun toString(): String = ("GeneratedJsonAdapter(" + "PopularBrandResponse" + ")")

  override fun fromJson(reader: JsonReader): PopularBrandResponse {
    var errorCode: String? = null
    var popularBrandDTOList: MutableList<PopularBrandDTO>? = null
    var makeTime: String? = null

    // The set flags tell an explicit null apart from a missing key: {"errorCode":null} sets the
    // flag and later writes null over the default, while an absent key leaves the default.
    var errorCode_set = false

    var makeTime_set = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          errorCode = nullableStringAdapter.fromJson(reader)
          errorCode_set = true
        }
        1 -> {
          popularBrandDTOList = listOfPopularBrandDTOAdapter.fromJson(reader)
          // A JSON null for data is rejected rather than replacing the list, but a missing data
          // key is allowed.
          if (popularBrandDTOList == null) {
            throw Util.unexpectedNull("popularBrandDTOList", "data", reader)
          }
        }
        2 -> {
          makeTime = nullableStringAdapter.fromJson(reader)
          makeTime_set = true
        }
      }
    }
    reader.endObject()
    val result = PopularBrandResponse()
    if (errorCode_set) {
      result.errorCode = errorCode
    }
    // Falls back to the list the constructor created when the data key never appeared.
    result.popularBrandDTOList = popularBrandDTOList ?: result.popularBrandDTOList
    if (makeTime_set) {
      result.makeTime = makeTime
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value_: PopularBrandResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("errorCode")
    nullableStringAdapter.toJson(writer, value_.errorCode)
    writer.name("data")
    listOfPopularBrandDTOAdapter.toJson(writer, value_.popularBrandDTOList)
    writer.name("MakeTime")
    nullableStringAdapter.toJson(writer, value_.makeTime)
    writer.endObject()
  }
}
