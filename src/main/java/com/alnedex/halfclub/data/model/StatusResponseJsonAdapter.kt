/*
 * Converts between JSON objects and StatusResponse, reading only the "status" key and skipping any
 * other. Its single-bit mask0 tells a status key given as null apart from one that is missing, so
 * only a present key replaces StatusResponse's default.
 */
package com.alnedex.halfclub.data.model

import androidx.recyclerview.widget.AppHelpers
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * JsonAdapter for [StatusResponse].
 */
class StatusResponseJsonAdapter(moshi: Moshi) : JsonAdapter<StatusResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("status")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "status")

  override fun toString(): String =
      AppHelpers.adapterName(36, "GeneratedJsonAdapter(StatusResponse)")

  override fun fromJson(reader: JsonReader): StatusResponse {
    var status: String? = null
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
          status = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
      }
    }
    reader.endObject()
    return StatusResponse().apply {
      // Example: {"status":null} clears bit 0 and sets status to null, while {} leaves mask0 at -1
      // and keeps the default.
      this.status = if (mask0 and (1 shl 0) == 0) status else this.status
    }
  }

  /**
   * Always writes the status name; a null status is handed to nullableStringAdapter, which writes
   * a JSON null value.
   */
  override fun toJson(writer: JsonWriter, value_: StatusResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    nullableStringAdapter.toJson(writer, value_.status)
    writer.endObject()
  }
}
