/*
 * Converts Price to and from a JSON object with string keys min and max using Moshi. fromJson
 * notes which keys are present, ignores unknown ones and copies only present keys onto a new
 * Price, so absent keys keep whatever Price() sets. toJson always writes both keys.
 */
package com.alnedex.halfclub.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PriceJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Price>() {
  /**
   * Index 0 is min and 1 is max; the when branches depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("min", "max")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "min")

  public override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Price").append(')') }

  public override fun fromJson(reader: JsonReader): Price {
    var min: String? = null
    var max: String? = null

    reader.beginObject()
    var min_set = false
    var max_set = false
    while (reader.hasNext()) {
      // If a key appears twice, its later value wins, since each branch overwrites the local.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          min = nullableStringAdapter.fromJson(reader)
          min_set = true
        }
        1 -> {
          max = nullableStringAdapter.fromJson(reader)
          max_set = true
        }
      }
    }
    reader.endObject()
    val result = Price()
    // A key given as JSON null still sets the field to null; only a missing key leaves it
    // untouched.
    if (min_set) {
      result.min = min
    }
    if (max_set) {
      result.max = max
    }
    return result
  }

  public override fun toJson(writer: JsonWriter, value_: Price?) {
    // Passing null throws; nullSafe() is needed to write a null Price.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("min")
    nullableStringAdapter.toJson(writer, value_.min)
    writer.name("max")
    nullableStringAdapter.toJson(writer, value_.max)
    writer.endObject()
  }
}
