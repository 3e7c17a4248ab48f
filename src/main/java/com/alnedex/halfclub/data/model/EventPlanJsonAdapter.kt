/*
 * Converts an EventPlan to and from a JSON object with the keys planDispList and totalCnt, both
 * nullable. fromJson matches each key by its index in options and decodes it with the matching
 * delegate adapter. It also records that the key was seen, and only seen keys are copied onto a
 * fresh EventPlan, so absent keys keep that object's own defaults. toJson writes both keys on
 * every call.
 */
package com.alnedex.halfclub.data.model

import androidx.recyclerview.widget.AppHelpers
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

@Suppress("unused", "DEPRECATION")
class EventPlanJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EventPlan>() {
  /**
   * The index of each name here is the branch number in the when inside fromJson, so the two must
   * change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("planDispList", "totalCnt")

  private val nullableListOfPlanDispListAdapter: JsonAdapter<MutableList<PlanDispList>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PlanDispList::class.java),
      emptySet(), "planDispList")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "totalCnt")

  override fun toString(): String {
    return AppHelpers.adapterName(31, "GeneratedJsonAdapter(EventPlan)")
  }

  override fun fromJson(reader: JsonReader): EventPlan {
    var planDispList: MutableList<PlanDispList>? = null
    var totalCnt: Int? = null

    var planDispListSet = false
    var totalCntSet = false

    reader.beginObject()
    loop@ while (reader.hasNext()) {
      // A key that appears twice is decoded twice and the later value wins. An explicit null is
      // stored as null, unlike an absent key.
      when (reader.selectName(options)) {
        0 -> {
          planDispList = nullableListOfPlanDispListAdapter.fromJson(reader)
          planDispListSet = true
        }
        1 -> {
          totalCnt = nullableIntAdapter.fromJson(reader)
          totalCntSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return EventPlan().apply {
      if (planDispListSet) {
        this.planDispList = planDispList
      }
      if (totalCntSet) {
        this.totalCnt = totalCnt
      }
    }
  }

  override fun toJson(writer: JsonWriter, value_: EventPlan?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("planDispList")
    nullableListOfPlanDispListAdapter.toJson(writer, value_.planDispList)
    writer.name("totalCnt")
    nullableIntAdapter.toJson(writer, value_.totalCnt)
    writer.endObject()
  }
}
