/*
 * Converts BestCategoryDTO to and from a JSON object for Moshi. fromJson walks the object once and
 * matches keys by index against the options table into locals. It then creates the DTO and copies
 * in only the keys that appeared. toJson writes all four keys in a fixed order. The order of the
 * options and the branch numbers must stay aligned.
 */
package com.alnedex.halfclub.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class BestCategoryDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BestCategoryDTO>() {
  /**
   * selectName returns the position in this table, so depth maps to branch 2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("dispCtgrNo", "dispCtgrNm",
      "depth", "tmpltCornerMapNo")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "dispCtgrNo")

  /**
   * Capacity 37 is 21 prefix characters, 15 for the type name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("BestCategoryDTO").append(')') }

  override fun fromJson(reader: JsonReader): BestCategoryDTO {
    var dispCtgrNo: String? = null
    var dispCtgrNm: String? = null
    var depth: String? = null
    var tmpltCornerMapNo: String? = null
    var dispCtgrNoSet = false
    var dispCtgrNmSet = false
    var depthSet = false
    var tmpltCornerMapNoSet = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          dispCtgrNo = nullableStringAdapter.fromJson(reader)
          dispCtgrNoSet = true
        }
        1 -> {
          dispCtgrNm = nullableStringAdapter.fromJson(reader)
          dispCtgrNmSet = true
        }
        2 -> {
          // depth arrives as text, and a numeric JSON value is read as its string form, so 2
          // becomes "2".
          depth = nullableStringAdapter.fromJson(reader)
          depthSet = true
        }
        3 -> {
          tmpltCornerMapNo = nullableStringAdapter.fromJson(reader)
          tmpltCornerMapNoSet = true
        }
        -1 -> {
          // selectName does not consume an unmatched name, so it is skipped before the value is
          // discarded.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BestCategoryDTO().apply {
      // An absent key leaves the property at its default null, and a repeated key keeps its last
      // value.
      if (dispCtgrNoSet) {
        this.dispCtgrNo = dispCtgrNo
      }
      if (dispCtgrNmSet) {
        this.dispCtgrNm = dispCtgrNm
      }
      if (depthSet) {
        this.depth = depth
      }
      if (tmpltCornerMapNoSet) {
        this.tmpltCornerMapNo = tmpltCornerMapNo
      }
    }
    }

  override fun toJson(writer: JsonWriter, value_: BestCategoryDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("dispCtgrNo")
    nullableStringAdapter.toJson(writer, value_.dispCtgrNo)
    writer.name("dispCtgrNm")
    nullableStringAdapter.toJson(writer, value_.dispCtgrNm)
    writer.name("depth")
    nullableStringAdapter.toJson(writer, value_.depth)
    writer.name("tmpltCornerMapNo")
    nullableStringAdapter.toJson(writer, value_.tmpltCornerMapNo)
    writer.endObject()
  }
}
