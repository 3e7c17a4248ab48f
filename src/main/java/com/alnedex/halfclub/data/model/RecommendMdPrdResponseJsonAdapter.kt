/*
 * Reads and writes a RecommendMdPrdResponse as a JSON object whose only known key is "data",
 * parsed by a nullable RecommendMdPrdItem adapter. fromJson records whether "data" appeared in a
 * bit mask and skips all other keys. If "data" is present it calls the constructor directly.
 * Otherwise it falls back to a cached reflective constructor, so the class's own default for data
 * applies.
 */
package com.alnedex.halfclub.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class RecommendMdPrdResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RecommendMdPrdResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val nullableRecommendMdPrdItemAdapter: JsonAdapter<RecommendMdPrdItem?> =
      moshi.adapter(RecommendMdPrdItem::class.java, emptySet(), "data")

  @Volatile
  private var constructorRef: Constructor<RecommendMdPrdResponse>? = null

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("RecommendMdPrdResponse").append(')')
    }

  override fun fromJson(reader: JsonReader): RecommendMdPrdResponse {
    var data: RecommendMdPrdItem? = null
    // The mask starts at -1 (all bits set), and bit 0 is cleared once "data" is read: -1 and
    // 0xfffffffe gives 0xfffffffe (-2). A set bit tells the default-argument constructor to use
    // the default for that parameter.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          data = nullableRecommendMdPrdItemAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A mask of -2 means "data" was present, even as JSON null. The plain constructor then
    // receives exactly what was read.
    return if (mask0 == 0xfffffffe.toInt()) {
      RecommendMdPrdResponse(
        data = data
      )
    } else {
      // The lookup is cached in a volatile field, so a concurrent first call only repeats the
      // lookup harmlessly.
      val localConstructor: Constructor<RecommendMdPrdResponse> = this.constructorRef ?:
          RecommendMdPrdResponse::class.java.getDeclaredConstructor(RecommendMdPrdItem::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
      localConstructor.newInstance(
          data,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: RecommendMdPrdResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    nullableRecommendMdPrdItemAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
