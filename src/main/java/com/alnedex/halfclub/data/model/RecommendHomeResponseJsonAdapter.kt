/*
 * Converts RecommendHomeResponse to and from JSON with Moshi. Reading matches each key against a
 * fixed option list and hands the value to a child adapter built once per type. It also tracks
 * which keys appeared in a bit mask, and that mask picks the plain constructor or the Kotlin
 * defaults constructor. Writing emits all seven keys in a fixed order through the same adapters.
 */
package com.alnedex.halfclub.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RecommendHomeResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RecommendHomeResponse>() {
  /**
   * Key order here sets the index that selectName returns, so it must match the when branches in
   * fromJson: "prdNoList" is 0 through "seed" at 6.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("prdNoList", "prd_no", "size",
      "count", "ml_type", "result", "seed")

  /**
   * Shared by both "prdNoList" and "prd_no", since both are nullable lists of boxed Long values.
   */
  private val nullableListOfLongAdapter: JsonAdapter<List<Long>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
      emptySet(), "prdNoList")

  /**
   * Serves both size and count; the boxed Int type lets a JSON null come back as null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "size")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "mlType")

  private val nullableListOfRecommendHomeItemAdapter:
      JsonAdapter<List<RecommendHomeItem>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RecommendHomeItem::class.java),
      emptySet(), "result")

  private val nullableRecommendSeedItemAdapter: JsonAdapter<RecommendSeedItem?> =
      moshi.adapter(RecommendSeedItem::class.java, emptySet(), "seed")

  /**
   * Cached defaults constructor; volatile so a reference stored by one thread is visible to others
   * reading later.
   */
  @Volatile
  private var constructorRef: Constructor<RecommendHomeResponse>? = null

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("RecommendHomeResponse").append(')') }

  override fun fromJson(reader: JsonReader): RecommendHomeResponse {
    var prdNoList: List<Long>? = null
    var prdSimilarNoList: List<Long>? = null
    var size: Int? = null
    var count: Int? = null
    var mlType: String? = null
    var result: List<RecommendHomeItem>? = null
    var seed: RecommendSeedItem? = null
    // Starts with every bit set; each key read clears its bit, so a set bit among the low seven
    // marks a property absent from the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          prdNoList = this.nullableListOfLongAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          prdSimilarNoList = this.nullableListOfLongAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          size = this.nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          count = this.nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000008.inv()
        }
        4 -> {
          mlType = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000010.inv()
        }
        5 -> {
          result = this.nullableListOfRecommendHomeItemAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000020.inv()
        }
        6 -> {
          seed = this.nullableRecommendSeedItemAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000040.inv()
        }
        else -> {
        }
      }
    }
    reader.endObject()
    // If all seven keys appeared, the low seven bits are cleared and mask0 equals 0xffffff80. A
    // key present with a JSON null still clears its bit and passes null.
    if (mask0 == 0xffffff80.toInt()) {
      // All parameters with defaults are present, invoke the constructor directly.
      return RecommendHomeResponse(
          prdNoList,
          prdSimilarNoList,
          size,
          count,
          mlType,
          result,
          seed
      )
    } else {
      @Suppress("UNCHECKED_CAST", "RedundantNullableReturnType")
      val localConstructor: Constructor<RecommendHomeResponse>? = this.constructorRef
      // The Kotlin defaults constructor takes the seven values, the mask and a marker, and uses
      // the default for each property whose bit is set; reading only size and seed clears bits 2
      // and 6, so the other five get null defaults.
      return (localConstructor ?: RecommendHomeResponse::class.java.getDeclaredConstructor(List::class.java,
          List::class.java, Int::class.javaObjectType, Int::class.javaObjectType, String::class.java,
          List::class.java, RecommendSeedItem::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }).newInstance(
          prdNoList,
          prdSimilarNoList,
          size,
          count,
          mlType,
          result,
          seed,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: RecommendHomeResponse?) {
    if (value_ == null) {
      // Properties inside may be null, but the object itself must not be.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("prdNoList")
    this.nullableListOfLongAdapter.toJson(writer, value_.prdNoList)
    writer.name("prd_no")
    this.nullableListOfLongAdapter.toJson(writer, value_.prdSimilarNoList)
    writer.name("size")
    this.nullableIntAdapter.toJson(writer, value_.size)
    writer.name("count")
    this.nullableIntAdapter.toJson(writer, value_.count)
    writer.name("ml_type")
    this.nullableStringAdapter.toJson(writer, value_.mlType)
    writer.name("result")
    this.nullableListOfRecommendHomeItemAdapter.toJson(writer, value_.result)
    writer.name("seed")
    this.nullableRecommendSeedItemAdapter.toJson(writer, value_.seed)
    writer.endObject()
  }
}
