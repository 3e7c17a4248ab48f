/*
 * Converts Total to and from a JSON object with the single key "value", which is read and written
 * through Moshi's primitive int adapter. When the key is missing, the default value of a newly
 * constructed Total is kept. An explicit null for the key is rejected with an error.
 */
package com.alnedex.halfclub.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TotalJsonAdapter(moshi: Moshi) : JsonAdapter<Total>() {

    private val options: JsonReader.Options = JsonReader.Options.of("value")

    /**
     * Because this is the primitive int adapter, a JSON null cannot be turned into a value, so it
     * has to be checked at the point of reading.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "value")

    override fun toString(): String = "GeneratedJsonAdapter(Total)"

    override fun fromJson(reader: JsonReader): Total {
        var valueValue: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // For example, {"value":null} throws the exception built by
                    // Util.unexpectedNull, which names both the property and the JSON key.
                    val v = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value", reader)
                    valueValue = v
                }
            }
        }
        reader.endObject()

        val result = Total()
        // If the key never appears, valueValue stays null, and the Elvis operator keeps whatever
        // Total() set for the field.
        result.value = valueValue ?: result.value
        return result
    }

    override fun toJson(writer: JsonWriter, value_: Total?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        intAdapter.toJson(writer, value_.value)
        writer.endObject()
    }
}
