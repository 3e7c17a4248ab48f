/*
 * Converts a PlatformInfo to and from a JSON object with two required string keys, service_type
 * and device_type. fromJson matches each key name against the options table and reads its value
 * through the one shared string adapter. It builds the PlatformInfo only after the object is
 * closed and both values are known. toJson writes the same two keys in a fixed order.
 */
package com.alnedex.halfclub.data.model

import androidx.recyclerview.widget.AppHelpers
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PlatformInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PlatformInfo>() {

    /**
     * The index of each name here is the branch number used in fromJson: 0 is service_type and 1
     * is device_type, so reordering this list means changing those branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("service_type", "device_type")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "service_type"
    )

    override fun toString(): String {
        return AppHelpers.adapterName(34, "GeneratedJsonAdapter(PlatformInfo)")
    }

    override fun fromJson(reader: JsonReader): PlatformInfo {
        reader.beginObject()
        var service_type: String? = null
        var device_type: String? = null

        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so the last one wins. A result of -1
            // means the name is not in the options table, and that name and its value are skipped.
            when (reader.selectName(options)) {
                0 -> {
                    service_type = stringAdapter.fromJson(reader)
                    // An explicit JSON null fails here with unexpectedNull, while a key that never
                    // appears fails later with missingProperty.
                    if (service_type == null) {
                        throw Util.unexpectedNull("service_type", "service_type", reader)
                    }
                }
                1 -> {
                    device_type = stringAdapter.fromJson(reader)
                    if (device_type == null) {
                        throw Util.unexpectedNull("device_type", "device_type", reader)
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // These checks run only after endObject, so a missing key is reported once the whole
        // object has been read.
        if (service_type == null) {
            throw Util.missingProperty("service_type", "service_type", reader)
        }
        if (device_type == null) {
            throw Util.missingProperty("device_type", "device_type", reader)
        }
        return PlatformInfo(service_type = service_type, device_type = device_type)
    }

    override fun toJson(writer: JsonWriter, value_: PlatformInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("service_type")
        stringAdapter.toJson(writer, value_.service_type)
        writer.name("device_type")
        stringAdapter.toJson(writer, value_.device_type)
        writer.endObject()
    }
}
