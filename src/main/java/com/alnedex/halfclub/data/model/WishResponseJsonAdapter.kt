/*
 * Converts WishResponse to and from a JSON object whose only known key is "data", delegating the
 * nested WishData to an adapter obtained from the given Moshi. fromJson skips unknown names and
 * copies "data" onto a new WishResponse only when the key was present; toJson always emits the key
 * and lets the nested adapter write its value.
 */
package com.alnedex.halfclub.data.model

import androidx.recyclerview.widget.AppHelpers
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * JsonAdapter for [WishResponse].
 */
class WishResponseJsonAdapter(moshi: Moshi) : JsonAdapter<WishResponse>() {
  /**
   * Index 0 is what selectName returns for "data"; any name not in this list yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val nullableWishDataAdapter: JsonAdapter<WishData?> = moshi.adapter(WishData::class.java,
      emptySet(), "data")

  override fun toString(): String =
      AppHelpers.adapterName(34, "GeneratedJsonAdapter(WishResponse)")

  override fun fromJson(reader: JsonReader): WishResponse {
    var data: WishData? = null
    // A cleared bit marks a field that was present in the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A repeated "data" key is read again and the later value wins.
          data = nullableWishDataAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
      }
    }
    reader.endObject()
    return WishResponse().apply {
      // With {} the mask keeps bit 0, so the constructor's default is kept; with {"data":{...}}
      // bit 0 is cleared and the parsed value is used.
      this.data = if (mask0 and (1 shl 0) == 0) data else this.data
    }
  }

  override fun toJson(writer: JsonWriter, value_: WishResponse?) {
    // Only a null WishResponse is rejected; a null data field is passed on to the nested adapter.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    nullableWishDataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
