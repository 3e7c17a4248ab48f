/*
 * Maps a JSON object with optional "min" and "max" string keys to a Range and back. Values may be
 * JSON null, and unknown keys are skipped. Per-key flags ensure that only keys that appeared in
 * the input replace the properties of the freshly constructed Range.
 */
package com.alnedex.halfclub.data.model

import androidx.recyclerview.widget.AppHelpers
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("unused")
class RangeJsonAdapter(moshi: Moshi) : JsonAdapter<Range>() {
    private val options: JsonReader.Options = JsonReader.Options.of("min", "max")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "min")


    override fun toString(): String = AppHelpers.adapterName(27, "GeneratedJsonAdapter(Range)")


    override fun fromJson(reader: JsonReader): Range {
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
        // Example: {"min":"10","extra":1} sets min to "10", skips extra, and leaves max at
        // whatever Range() starts with. By contrast, {"max":null} sets max to null.
        val result = Range()

        if (min_set) result.min = min
        if (max_set) result.max = max

        return result
    }

    /**
     * Writes min before max; a null Range throws instead of producing JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: Range?) {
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
