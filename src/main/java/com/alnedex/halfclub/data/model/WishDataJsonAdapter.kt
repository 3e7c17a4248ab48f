/*
 * Reads and writes WishData as a JSON object with one integer key, message, using an adapter for
 * the primitive int type. A missing key leaves message at its default of 0, while an explicit null
 * is an error.
 */
package com.alnedex.halfclub.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WishDataJsonAdapter(moshi: Moshi) : JsonAdapter<WishData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("message")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "message")

    /**
     * The capacity of 30 matches the 30 characters of GeneratedJsonAdapter(WishData).
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("WishData").append(')')
    }

    override fun fromJson(reader: JsonReader): WishData {
        var _message: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null cannot become a primitive Int, so Util.unexpectedNull turns it
                    // into a thrown JsonDataException. A non-integer value fails inside intAdapter
                    // instead.
                    _message = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message", reader)
                }
            }
        }
        reader.endObject()
        return WishData().apply {
            message = _message ?: this.message
        }
    }

    override fun toJson(writer: JsonWriter, value_: WishData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        intAdapter.toJson(writer, value_.message)
        writer.endObject()
    }
}
