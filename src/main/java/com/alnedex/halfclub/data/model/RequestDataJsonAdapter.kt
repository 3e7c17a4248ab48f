/*
 * Reads and writes RequestData as a flat JSON object whose keys match the property names. One
 * shared nullable string adapter handles the nine string fields, while event goes through its own
 * adapter and is required. Unknown keys are skipped, and if a key repeats, the last value wins.
 */
package com.alnedex.halfclub.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RequestDataJsonAdapter(moshi: Moshi) : JsonAdapter<RequestData>() {
  /**
   * The index of each name here is the case number that selectName returns in fromJson, so this
   * order must stay in step with the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("pcid", "partnerid", "deviceid",
      "sessionid", "mem_no", "ref", "ref_history", "now", "event", "app_ver")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "pcid")

  private val eventAdapter: JsonAdapter<Event> = moshi.adapter(Event::class.java, emptySet(),
      "event")

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("RequestData").append(')') }

  override fun fromJson(reader: JsonReader): RequestData {
    var pcid: String? = null
    var partnerid: String? = null
    var deviceid: String? = null
    var sessionid: String? = null
    var mem_no: String? = null
    var ref: String? = null
    var ref_history: String? = null
    var now: String? = null
    // Kept nullable so that a missing event can be detected after the loop.
    var event: Event? = null
    var app_ver: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> pcid = nullableStringAdapter.fromJson(reader)
        1 -> partnerid = nullableStringAdapter.fromJson(reader)
        2 -> deviceid = nullableStringAdapter.fromJson(reader)
        3 -> sessionid = nullableStringAdapter.fromJson(reader)
        4 -> mem_no = nullableStringAdapter.fromJson(reader)
        5 -> ref = nullableStringAdapter.fromJson(reader)
        6 -> ref_history = nullableStringAdapter.fromJson(reader)
        7 -> now = nullableStringAdapter.fromJson(reader)
        // An event key that is present but null fails at once, rather than reaching the
        // missing-property check after the loop.
        8 -> event = eventAdapter.fromJson(reader) ?: throw Util.unexpectedNull("event",
            "event", reader)
        9 -> app_ver = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absent string keys become null, but an absent event key throws a missing-property error
    // instead of building the object.
    return RequestData(
        pcid = pcid,
        partnerid = partnerid,
        deviceid = deviceid,
        sessionid = sessionid,
        mem_no = mem_no,
        ref = ref,
        ref_history = ref_history,
        now = now,
        event = event ?: throw Util.missingProperty("event", "event", reader),
        app_ver = app_ver
    )
  }

  /**
   * Writes all ten keys in a fixed order; a null RequestData itself is refused unless the adapter
   * is wrapped with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: RequestData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("pcid")
    nullableStringAdapter.toJson(writer, value_.pcid)
    writer.name("partnerid")
    nullableStringAdapter.toJson(writer, value_.partnerid)
    writer.name("deviceid")
    nullableStringAdapter.toJson(writer, value_.deviceid)
    writer.name("sessionid")
    nullableStringAdapter.toJson(writer, value_.sessionid)
    writer.name("mem_no")
    nullableStringAdapter.toJson(writer, value_.mem_no)
    writer.name("ref")
    nullableStringAdapter.toJson(writer, value_.ref)
    writer.name("ref_history")
    nullableStringAdapter.toJson(writer, value_.ref_history)
    writer.name("now")
    nullableStringAdapter.toJson(writer, value_.now)
    writer.name("event")
    eventAdapter.toJson(writer, value_.event)
    writer.name("app_ver")
    nullableStringAdapter.toJson(writer, value_.app_ver)
    writer.endObject()
  }
}
