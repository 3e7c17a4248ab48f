/*
 * Converts JSON objects with optional "count" and "result" keys into RecommendSeedItem and back,
 * using Moshi's own adapters for the integer and for the list of RecommendHomeItem. While reading,
 * a bitmask records which keys appeared. When both appeared, the normal constructor is called.
 * Otherwise a constructor found by reflection lets Kotlin's parameter defaults fill in the absent
 * keys. That constructor lookup is cached across calls.
 */
package com.alnedex.halfclub.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RecommendSeedItemJsonAdapter(moshi: Moshi) : JsonAdapter<RecommendSeedItem>() {
  private val options: JsonReader.Options = JsonReader.Options.of("count", "result")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "count")

  private val nullableListOfRecommendHomeItemAdapter:
      JsonAdapter<List<RecommendHomeItem>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      RecommendHomeItem::class.java), emptySet(), "result")

  /**
   * Looked up on the first read that lacks a key and reused after that; two threads may both look
   * it up, and whichever stores last is kept.
   */
  @Volatile
  private var constructorRef: Constructor<RecommendSeedItem>? = null

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("RecommendSeedItem").append(')') }

  override fun fromJson(reader: JsonReader): RecommendSeedItem {
    var count: Int? = null
    var result: List<RecommendHomeItem>? = null
    // All bits start set, and bit 0 is cleared for "count" and bit 1 for "result" even when the
    // JSON value is null, so an explicit null overrides a declared default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          count = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          result = nullableListOfRecommendHomeItemAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both bits cleared means every key was read, so no default is needed and the plain
    // constructor is enough.
    if (mask0 == 0xfffffffc.toInt()) {
      return RecommendSeedItem(
          count = count,
          result = result
      )
    }
    // Example: if only "count" is present, the mask is 0xfffffffe, and passing it with a null
    // marker to Kotlin's defaults constructor makes result take its declared default.
    val localConstructor: Constructor<RecommendSeedItem> = this.constructorRef ?:
        RecommendSeedItem::class.java.getDeclaredConstructor(Int::class.javaObjectType,
            List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        .also { this.constructorRef = it }
    return localConstructor.newInstance(
        count,
        result,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: RecommendSeedItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("count")
    nullableIntAdapter.toJson(writer, value_.count)
    writer.name("result")
    nullableListOfRecommendHomeItemAdapter.toJson(writer, value_.result)
    writer.endObject()
  }
}
