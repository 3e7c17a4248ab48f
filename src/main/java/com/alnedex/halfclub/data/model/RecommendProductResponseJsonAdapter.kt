/*
 * Converts RecommendProductResponse to and from a JSON object with the keys count, ml_type,
 * prd_no, result and size. The nullable string fields share one adapter, and each list field has
 * its own parameterized adapter. fromJson collects values in locals, then builds the object with
 * its no-argument constructor. Only keys that actually appeared are assigned, so absent keys keep
 * the property defaults. toJson throws on a null value and otherwise always emits all five keys in
 * a fixed order.
 */
package com.alnedex.halfclub.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class RecommendProductResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RecommendProductResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("count", "ml_type", "prd_no",
      "result", "size")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "count")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "prd_no")

  private val listOfRecommendProductDTOAdapter: JsonAdapter<List<RecommendProductDTO>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RecommendProductDTO::class.java),
      emptySet(), "result")

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("RecommendProductResponse").append(')')
    }

  override fun fromJson(reader: JsonReader): RecommendProductResponse {
    // Each set_ flag separates "key absent" from "key present with null". An explicit null
    // overwrites the property, while an absent key leaves it untouched.
    var set_count = false
    var arg_count: String? = null
    var set_ml_type = false
    var arg_ml_type: String? = null
    var arg_prd_no: List<String>? = null
    var arg_result: List<RecommendProductDTO>? = null
    var set_size = false
    var arg_size: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          arg_count = nullableStringAdapter.fromJson(reader)
          set_count = true
        }
        1 -> {
          arg_ml_type = nullableStringAdapter.fromJson(reader)
          set_ml_type = true
        }
        2 -> {
          // The list properties are non-null, so a JSON null here throws, naming the field. An
          // absent key instead leaves the local null, and the empty default is kept.
          arg_prd_no = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("prd_no",
              "prd_no", reader)
        }
        3 -> {
          arg_result = listOfRecommendProductDTOAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("result", "result", reader)
        }
        4 -> {
          arg_size = nullableStringAdapter.fromJson(reader)
          set_size = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"count":"3","prd_no":["A"]} yields count "3", prd_no ["A"], an empty result, and
    // null ml_type and size, because the unset fields fall back to their initial values.
    return RecommendProductResponse().apply {  
      if (set_count) {
        this.count = arg_count
      }
      if (set_ml_type) {
        this.ml_type = arg_ml_type
      }
      this.prd_no = arg_prd_no ?: this.prd_no
      this.result = arg_result ?: this.result
      if (set_size) {
        this.size = arg_size
      }
    }
  }

  /**
   * The value is not treated as nullable, so callers must wrap the adapter with nullSafe() to
   * write null.
   */
  override fun toJson(writer: JsonWriter, value_: RecommendProductResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("count")
    nullableStringAdapter.toJson(writer, value_.count)
    writer.name("ml_type")
    nullableStringAdapter.toJson(writer, value_.ml_type)
    writer.name("prd_no")
    listOfStringAdapter.toJson(writer, value_.prd_no)
    writer.name("result")
    listOfRecommendProductDTOAdapter.toJson(writer, value_.result)
    writer.name("size")
    nullableStringAdapter.toJson(writer, value_.size)
    writer.endObject()
  }
}
