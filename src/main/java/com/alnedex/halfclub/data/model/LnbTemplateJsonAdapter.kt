/*
 * Reads and writes LnbTemplate JSON through Moshi. Only the cornerList key is recognised, and its
 * list is converted by a delegate adapter obtained from the Moshi instance.
 */
package com.alnedex.halfclub.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class LnbTemplateJsonAdapter(moshi: Moshi) : JsonAdapter<LnbTemplate>() {
  private val options: JsonReader.Options = JsonReader.Options.of("cornerList")

  private val listOfCornerListAdapter: JsonAdapter<List<CornerList>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CornerList::class.java), emptySet(), "cornerList")

  override fun toString(): String = buildString(33) {
    append("GeneratedJsonAdapter(").append("LnbTemplate").append(')')
  }

  override fun fromJson(reader: JsonReader): LnbTemplate {
    var brandList: List<CornerList>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys make selectName return -1 and are dropped with their values, so extra
          // fields in the payload do not fail parsing.
          reader.skipName()
          reader.skipValue()
        }

        // An explicit JSON null for cornerList throws rather than leaving the default in place.
        0 -> brandList = listOfCornerListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cornerList",
            "cornerList", reader)
      }
    }
    reader.endObject()
    return LnbTemplate().apply {
      // If the key never appeared, the new object keeps its default empty list.
      this.cornerList = brandList ?: this.cornerList
    }
  }

  override fun toJson(writer: JsonWriter, value_: LnbTemplate?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cornerList")
    listOfCornerListAdapter.toJson(writer, value_.cornerList)
    writer.endObject()
  }
}
