/*
 * Converts Event to and from a JSON object with keys event, user_info, platform_info and
 * event_info, handing nested objects to adapters obtained from the Moshi instance. The first three
 * are required and event_info is optional, so decoding fails when a required key is absent or
 * null, while encoding writes all four keys in fixed order.
 */
package com.alnedex.halfclub.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EventJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Event>() {
    /**
     * Position in this list is the when branch index in fromJson: event 0, user_info 1,
     * platform_info 2, event_info 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("event", "user_info", "platform_info", "event_info")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "event")

    private val userInfoAdapter: JsonAdapter<UserInfo> = moshi.adapter(UserInfo::class.java, emptySet(), "user_info")

    private val platformInfoAdapter: JsonAdapter<PlatformInfo> = moshi.adapter(PlatformInfo::class.java, emptySet(), "platform_info")

    /**
     * Only this adapter is nullable, so event_info may be missing or null without error.
     */
    private val nullableEventInfoAdapter: JsonAdapter<EventInfo?> = moshi.adapter(EventInfo::class.java, emptySet(), "event_info")

    /**
     * Capacity 27 matches "GeneratedJsonAdapter(Event)": 21 + 5 + 1 characters.
     */
    override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(").append("Event").append(')')
    }

    override fun fromJson(reader: JsonReader): Event {

        reader.beginObject()
        var event: String? = null
        var user_info: UserInfo? = null
        var platform_info: PlatformInfo? = null
        var event_info: EventInfo? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys and their values are skipped, so extra input fields do not
                    // break decoding.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    event = stringAdapter.fromJson(reader)
                    // Each of the three required fields rejects a value that decodes to null as
                    // soon as it is read, before the rest of the object is consumed.
                    if (event == null) {
                        throw Util.unexpectedNull("event", "event", reader)
                    }
                }
                1 -> {
                    user_info = userInfoAdapter.fromJson(reader)
                    if (user_info == null) {
                        throw Util.unexpectedNull("user_info", "user_info", reader)
                    }
                }
                2 -> {
                    platform_info = platformInfoAdapter.fromJson(reader)
                    if (platform_info == null) {
                        throw Util.unexpectedNull("platform_info", "platform_info", reader)
                    }
                }
                3 -> event_info = nullableEventInfoAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        // Required locals still null here were never seen, so they are reported as missing; for
        // example, input holding only an event key fails on user_info.
        return Event(
            event = event ?: throw Util.missingProperty("event", "event", reader),
            user_info = user_info ?: throw Util.missingProperty("user_info", "user_info", reader),
            platform_info = platform_info ?: throw Util.missingProperty("platform_info", "platform_info", reader),
            event_info = event_info,
        )
    }

    override fun toJson(writer: JsonWriter, value_: Event?) {
        // A null Event is rejected before any JSON is written rather than encoded.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("event")
        stringAdapter.toJson(writer, value_.event)
        writer.name("user_info")
        userInfoAdapter.toJson(writer, value_.user_info)
        writer.name("platform_info")
        platformInfoAdapter.toJson(writer, value_.platform_info)
        writer.name("event_info")
        nullableEventInfoAdapter.toJson(writer, value_.event_info)
        writer.endObject()
    }
}
