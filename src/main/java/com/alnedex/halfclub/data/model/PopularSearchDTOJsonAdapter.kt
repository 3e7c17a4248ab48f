/*
 * Converts PopularSearchDTO to and from a JSON object with eight keys: id, keyword, change, count,
 * weight, range, tags and viewType. The Int fields id, count, weight and viewType use the
 * primitive int adapter and are checked against null. keyword, range, change and tags use nullable
 * adapters and record their presence with set flags. Once the object is consumed, a default
 * PopularSearchDTO is built and only the supplied values overwrite its defaults. toJson writes all
 * eight keys in the declared order.
 */
package com.alnedex.halfclub.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PopularSearchDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PopularSearchDTO>() {
  /**
   * selectName returns the position of the name in this list, 0 for id through 7 for viewType, and
   * the when branches below rely on that.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "keyword", "change", "count",
      "weight", "range", "tags", "viewType")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "keyword")

  /**
   * Using the boxed Integer type lets this adapter hold null for change, unlike intAdapter.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "change")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "tags")

  override fun toString(): String = ("GeneratedJsonAdapter(" + "PopularSearchDTO" + ")")

  override fun fromJson(reader: JsonReader): PopularSearchDTO {
    var id: Int? = null
    var keyword: String? = null
    var change: Int? = null
    var count: Int? = null
    var weight: Int? = null
    var range: String? = null
    var tags: List<String>? = null
    var viewType: Int? = null

    // Only the nullable fields need flags, because each Int field uses a null local to mean its
    // key was absent.
    var keyword_set = false

    var change_set = false

    var range_set = false

    var tags_set = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          id = intAdapter.fromJson(reader)
          // An id that comes back null fails the whole parse, and count, weight and viewType get
          // the same check.
          if (id == null) {
            throw Util.unexpectedNull("id", "id", reader)
          }
        }
        1 -> {
          keyword = nullableStringAdapter.fromJson(reader)
          keyword_set = true
        }
        2 -> {
          change = nullableIntAdapter.fromJson(reader)
          change_set = true
        }
        3 -> {
          count = intAdapter.fromJson(reader)
          if (count == null) {
            throw Util.unexpectedNull("count", "count", reader)
          }
        }
        4 -> {
          weight = intAdapter.fromJson(reader)
          if (weight == null) {
            throw Util.unexpectedNull("weight", "weight", reader)
          }
        }
        5 -> {
          range = nullableStringAdapter.fromJson(reader)
          range_set = true
        }
        6 -> {
          tags = nullableListOfStringAdapter.fromJson(reader)
          tags_set = true
        }
        7 -> {
          viewType = intAdapter.fromJson(reader)
          if (viewType == null) {
            throw Util.unexpectedNull("viewType", "viewType", reader)
          }
        }
      }
    }
    reader.endObject()
    val result = PopularSearchDTO()
    // Example: {"id":5,"change":null} yields id 5 and change null, while count, weight and
    // viewType stay at the constructor defaults because their locals are still null.
    result.id = id ?: result.id
    if (keyword_set) {
      result.keyword = keyword
    }
    if (change_set) {
      result.change = change
    }
    result.count = count ?: result.count
    result.weight = weight ?: result.weight
    if (range_set) {
      result.range = range
    }
    // A present tags key, even a null one, replaces the default list, while absent tags keep it.
    if (tags_set) {
      result.tags = tags
    }
    result.viewType = viewType ?: result.viewType
    return result
  }

  override fun toJson(writer: JsonWriter, value_: PopularSearchDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("keyword")
    nullableStringAdapter.toJson(writer, value_.keyword)
    writer.name("change")
    nullableIntAdapter.toJson(writer, value_.change)
    writer.name("count")
    intAdapter.toJson(writer, value_.count)
    writer.name("weight")
    intAdapter.toJson(writer, value_.weight)
    writer.name("range")
    nullableStringAdapter.toJson(writer, value_.range)
    writer.name("tags")
    nullableListOfStringAdapter.toJson(writer, value_.tags)
    writer.name("viewType")
    intAdapter.toJson(writer, value_.viewType)
    writer.endObject()
  }
}
