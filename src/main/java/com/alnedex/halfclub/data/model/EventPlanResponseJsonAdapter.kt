/*
 * Converts an EventPlanResponse envelope to and from JSON. The nested data object goes to whatever
 * adapter Moshi supplies for EventPlan, and errorCode is read as a nullable string. fromJson loops
 * over the object's names, decodes the two known keys and skips any other name together with its
 * value. It then copies onto a new EventPlanResponse only the keys that appeared.
 */
package com.alnedex.halfclub.data.model

import androidx.recyclerview.widget.AppHelpers
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("unused", "DEPRECATION")
class EventPlanResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EventPlanResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data", "errorCode")

  /**
   * Resolved from the Moshi instance at construction, so an adapter for EventPlan must be
   * obtainable then. The last argument names the field in lookup error messages.
   */
  private val nullableEventPlanAdapter: JsonAdapter<EventPlan?> =
      moshi.adapter(EventPlan::class.java, emptySet(), "data")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "errorCode")

  override fun toString(): String {
    return AppHelpers.adapterName(39, "GeneratedJsonAdapter(EventPlanResponse)")
  }

  override fun fromJson(reader: JsonReader): EventPlanResponse {
    var data: EventPlan? = null
    var errorCode: String? = null

    var dataSet = false
    var errorCodeSet = false

    reader.beginObject()
    loop@ while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          data = nullableEventPlanAdapter.fromJson(reader)
          dataSet = true
        }
        1 -> {
          errorCode = nullableStringAdapter.fromJson(reader)
          errorCodeSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return EventPlanResponse().apply {
      if (dataSet) {
        this.data = data
      }
      if (errorCodeSet) {
        this.errorCode = errorCode
      }
    }
  }

  /**
   * A null response is rejected here, so callers that may pass null need the nullSafe wrapper
   * named in the message.
   */
  override fun toJson(writer: JsonWriter, value_: EventPlanResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    nullableEventPlanAdapter.toJson(writer, value_.data)
    writer.name("errorCode")
    nullableStringAdapter.toJson(writer, value_.errorCode)
    writer.endObject()
  }
}
