/*
 * Converts EventInfo to and from a JSON object with one key per property. Decoding walks the keys
 * in any order, matches each against a fixed name table and keeps values in locals, building the
 * object only after the closing brace. Encoding writes all fourteen keys in declaration order. Two
 * string adapters from the Moshi instance, one nullable and one not, do every value read and
 * write.
 */
package com.alnedex.halfclub.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EventInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EventInfo>() {
    /**
     * The position of each name here is the number its when branch handles in fromJson, so
     * reordering or inserting names must be mirrored there; for example "click_index" is index 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("content_title",
        "content_type", "content_slot_name", "content_slot_index", "click_index",
        "click_category", "click_label", "click_location", "event_plan_id",
        "event_plan_name", "event_item_id", "event_item_name", "event_brand_name",
        "item_list_type")
    /**
     * Shared by the thirteen nullable properties.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "content_title")

    /**
     * Used only for click_index, whose null result is turned into an exception in fromJson.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "click_index")

    /**
     * Capacity 31 is the exact length of "GeneratedJsonAdapter(EventInfo)": 21 + 9 + 1 characters.
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("EventInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): EventInfo {

        reader.beginObject()
        // Each local starts null, so after the loop a null click_index means its key never
        // appeared.
        var content_title: String? = null
        var content_type: String? = null
        var content_slot_name: String? = null
        var content_slot_index: String? = null
        var click_index: String? = null
        var click_category: String? = null
        var click_label: String? = null
        var click_location: String? = null
        var event_plan_id: String? = null
        var event_plan_name: String? = null
        var event_item_id: String? = null
        var event_item_name: String? = null
        var event_brand_name: String? = null
        var item_list_type: String? = null
        // A key repeated in the input overwrites the earlier value, so the last occurrence wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName gave -1 for a name not in options, so the name and its whole
                    // value, even a nested object, are consumed to keep the reader aligned.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> content_title = nullableStringAdapter.fromJson(reader)
                1 -> content_type = nullableStringAdapter.fromJson(reader)
                2 -> content_slot_name = nullableStringAdapter.fromJson(reader)
                3 -> content_slot_index = nullableStringAdapter.fromJson(reader)
                4 -> {
                    // A click_index key whose value reads as null fails here at once with an
                    // unexpected-null error.
                    click_index = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("click_index", "click_index", reader)
                }
                5 -> click_category = nullableStringAdapter.fromJson(reader)
                6 -> click_label = nullableStringAdapter.fromJson(reader)
                7 -> click_location = nullableStringAdapter.fromJson(reader)
                8 -> event_plan_id = nullableStringAdapter.fromJson(reader)
                9 -> event_plan_name = nullableStringAdapter.fromJson(reader)
                10 -> event_item_id = nullableStringAdapter.fromJson(reader)
                11 -> event_item_name = nullableStringAdapter.fromJson(reader)
                12 -> event_brand_name = nullableStringAdapter.fromJson(reader)
                13 -> item_list_type = nullableStringAdapter.fromJson(reader)
            }
        }
        // Must run before building the result so the reader sits past the closing brace for
        // whatever the caller reads next.
        reader.endObject()

        return EventInfo(
            content_title = content_title,
            content_type = content_type,
            content_slot_name = content_slot_name,
            content_slot_index = content_slot_index,
            click_index = click_index ?: throw Util.missingProperty("click_index", "click_index", reader),
            click_category = click_category,
            click_label = click_label,
            click_location = click_location,
            event_plan_id = event_plan_id,
            event_plan_name = event_plan_name,
            event_item_id = event_item_id,
            event_item_name = event_item_name,
            event_brand_name = event_brand_name,
            item_list_type = item_list_type,
        )
    }

    override fun toJson(writer: JsonWriter, value_: EventInfo?) {
        // This adapter does not encode a null EventInfo itself, so a null value fails before any
        // JSON is written.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys follow the same order as the name table, and nullable properties are passed to the
        // adapter even when null.
        writer.name("content_title")
        nullableStringAdapter.toJson(writer, value_.content_title)
        writer.name("content_type")
        nullableStringAdapter.toJson(writer, value_.content_type)
        writer.name("content_slot_name")
        nullableStringAdapter.toJson(writer, value_.content_slot_name)
        writer.name("content_slot_index")
        nullableStringAdapter.toJson(writer, value_.content_slot_index)
        writer.name("click_index")
        stringAdapter.toJson(writer, value_.click_index)
        writer.name("click_category")
        nullableStringAdapter.toJson(writer, value_.click_category)
        writer.name("click_label")
        nullableStringAdapter.toJson(writer, value_.click_label)
        writer.name("click_location")
        nullableStringAdapter.toJson(writer, value_.click_location)
        writer.name("event_plan_id")
        nullableStringAdapter.toJson(writer, value_.event_plan_id)
        writer.name("event_plan_name")
        nullableStringAdapter.toJson(writer, value_.event_plan_name)
        writer.name("event_item_id")
        nullableStringAdapter.toJson(writer, value_.event_item_id)
        writer.name("event_item_name")
        nullableStringAdapter.toJson(writer, value_.event_item_name)
        writer.name("event_brand_name")
        nullableStringAdapter.toJson(writer, value_.event_brand_name)
        writer.name("item_list_type")
        nullableStringAdapter.toJson(writer, value_.item_list_type)
        writer.endObject()
    }
}
