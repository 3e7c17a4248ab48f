/*
 * Converts BestBrandResponse to and from JSON for Moshi. errCode is read as a string, and data is
 * read as a list whose items go through the BestBrand adapter. Unknown keys are skipped, and only
 * keys that are present are copied onto the new object.
 */
package com.alnedex.halfclub.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class BestBrandResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BestBrandResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("errCode", "data")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "errCode")

  /**
   * The adapter is requested as List<BestBrand> so that Moshi resolves the element adapter, and a
   * JSON null list stays null.
   */
  private val nullableListOfBestBrandAdapter: JsonAdapter<List<BestBrand>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, BestBrand::class.java), emptySet(),
      "data")

  /**
   * Capacity 39 is 21 prefix characters plus 17 for the type name plus 1.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("BestBrandResponse").append(')') }

  override fun fromJson(reader: JsonReader): BestBrandResponse {
    var errCode: String? = null
    var data: List<BestBrand>? = null
    var errCodeSet = false
    var dataSet = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          errCode = nullableStringAdapter.fromJson(reader)
          errCodeSet = true
        }
        1 -> {
          data = nullableListOfBestBrandAdapter.fromJson(reader)
          dataSet = true
        }
        -1 -> {
          // The unknown name must be consumed before its value can be skipped.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BestBrandResponse().apply {
      if (errCodeSet) {
        this.errCode = errCode
      }
      if (dataSet) {
        this.data = data
      }
    }
    }

  override fun toJson(writer: JsonWriter, value_: BestBrandResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("errCode")
    nullableStringAdapter.toJson(writer, value_.errCode)
    writer.name("data")
    // Elements are written by the BestBrand adapter, one object per entry.
    nullableListOfBestBrandAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
