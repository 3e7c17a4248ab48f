/*
 * Maps a JSON object with optional "min" and "max" string keys to a Rate and back, following the
 * same steps as the Range adapter. Values may be null, unknown keys are skipped, and per-key flags
 * leave Rate's defaults in place for absent keys.
 */
package com.alnedex.halfclub.data.model

import androidx.recyclerview.widget.AppHelpers
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("unused")
class RateJsonAdapter(moshi: Moshi) : JsonAdapter<Rate>() {
    /**
     * Position 0 is "min" and position 1 is "max"; the when branches in fromJson depend on this
     * order.
     */
    private val options = JsonReader.Options.of("min", "max")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "min")

    override fun toString(): String = AppHelpers.adapterName(26, "GeneratedJsonAdapter(Rate)")

    override fun fromJson(reader: JsonReader): Rate {
        reader.beginObject()
        var min: String? = null
        var max: String? = null
        var min_set = false
        var max_set = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    min = nullableStringAdapter.fromJson(reader)
                    min_set = true
                }
                1 -> {
                    max = nullableStringAdapter.fromJson(reader)
                    max_set = true
                }
            }
        }
        reader.endObject()
        // Example: an empty object {} yields a plain Rate(), because neither flag is set and no
        // property is reassigned.
        val result = Rate()

        if (min_set) result.min = min
        if (max_set) result.max = max

        return result
    }

    override fun toJson(writer: JsonWriter, value_: Rate?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("min")
            nullableStringAdapter.toJson(writer, value_.min)
            writer.name("max")
            nullableStringAdapter.toJson(writer, value_.max)
            writer.endObject()
        }
    }
}
