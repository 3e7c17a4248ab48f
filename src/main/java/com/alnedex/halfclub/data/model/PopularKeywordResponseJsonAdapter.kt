/*
 * Converts PopularKeywordResponse to and from a JSON object keyed errorCode, data and MakeTime,
 * with data read as a list of PopularSearchDTO through Moshi's adapter for that element type.
 * fromJson collects the values into locals. It then starts from a default PopularKeywordResponse
 * and overwrites only the properties whose keys appeared. toJson always emits the three keys in
 * the same order.
 */
package com.alnedex.halfclub.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PopularKeywordResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PopularKeywordResponse>() {
  /**
   * Order matters here: selectName answers 0 for errorCode, 1 for data, 2 for MakeTime and -1 for
   * any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("errorCode", "data", "MakeTime")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "errorCode")

  private val listOfPopularSearchDTOAdapter: JsonAdapter<List<PopularSearchDTO>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PopularSearchDTO::class.java), emptySet(), "popularDTOList")

  override fun toString(): String = ("GeneratedJsonAdapter(" + "PopularKeywordResponse" + ")")

  override fun fromJson(reader: JsonReader): PopularKeywordResponse {
    var errorCode: String? = null
    var popularDTOList: List<PopularSearchDTO>? = null
    var makeTime: String? = null

    var errorCode_set = false

    // With makeTime_set, {"MakeTime":null} replaces the default with null, whereas omitting
    // MakeTime leaves the default untouched.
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
          popularDTOList = listOfPopularSearchDTOAdapter.fromJson(reader)
          // An explicit null data value fails the parse with a message naming popularDTOList and
          // the data key.
          if (popularDTOList == null) {
            throw Util.unexpectedNull("popularDTOList", "data", reader)
          }
        }
        2 -> {
          makeTime = nullableStringAdapter.fromJson(reader)
          makeTime_set = true
        }
      }
    }
    reader.endObject()
    val result = PopularKeywordResponse()
    if (errorCode_set) {
      result.errorCode = errorCode
    }
    // Without a data key, the ArrayList created by the constructor stays in place.
    result.popularDTOList = popularDTOList ?: result.popularDTOList
    if (makeTime_set) {
      result.makeTime = makeTime
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value_: PopularKeywordResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("errorCode")
    nullableStringAdapter.toJson(writer, value_.errorCode)
    writer.name("data")
    listOfPopularSearchDTOAdapter.toJson(writer, value_.popularDTOList)
    writer.name("MakeTime")
    nullableStringAdapter.toJson(writer, value_.makeTime)
    writer.endObject()
  }
}
