/*
 * Builds a Result from a JSON object by calling its no-argument constructor and then assigning
 * only those properties whose keys appeared. It writes both properties back under their JSON
 * names. Nested values are handed to the Moshi adapters for HitsData and Aggregations.
 */
package com.alnedex.halfclub.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ResultJsonAdapter(moshi: Moshi) : JsonAdapter<Result>() {
  /**
   * Index 0 maps to hitsData and index 1 to aggregations in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("hits", "aggregations")

  private val nullableHitsDataAdapter: JsonAdapter<HitsData?> = moshi.adapter(HitsData::class.java,
      emptySet(), "hitsData")

  private val nullableAggregationsAdapter: JsonAdapter<Aggregations?> =
      moshi.adapter(Aggregations::class.java, emptySet(), "aggregations")

  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Result").append(')') }

  override fun fromJson(reader: JsonReader): Result {
    var hitsData: HitsData? = null
    // These flags tell an absent key apart from one whose value is null: only a key that appeared,
    // even as null, overwrites the property's initial value.
    var hitsData_set = false
    var aggregations: Aggregations? = null
    var aggregations_set = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          hitsData = nullableHitsDataAdapter.fromJson(reader)
          hitsData_set = true
        }
        1 -> {
          aggregations = nullableAggregationsAdapter.fromJson(reader)
          aggregations_set = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val result = Result()
            .apply { 
              if (hitsData_set) {
                this.hitsData = hitsData
              }
              if (aggregations_set) {
                this.aggregations = aggregations
              }
            }
    return result
  }

  /**
   * Always emits both "hits" and "aggregations"; a null Result is refused with a hint to use
   * nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: Result?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("hits")
    nullableHitsDataAdapter.toJson(writer, value_.hitsData)
    writer.name("aggregations")
    nullableAggregationsAdapter.toJson(writer, value_.aggregations)
    writer.endObject()
  }
}
