/*
 * Converts Goods to and from a JSON object with a single "key" string. fromJson reads "key"
 * through a nullable String adapter and skips any other name, then builds a Goods and overwrites
 * its default only when "key" was present. toJson always writes the key.
 */
package com.alnedex.halfclub.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GoodsJsonAdapter(moshi: Moshi) : JsonAdapter<Goods>() {
    private val options: JsonReader.Options = JsonReader.Options.of("key")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "key")

    override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(").append("Goods").append(')')
    }

    override fun fromJson(reader: JsonReader): Goods {
        var key: String? = null
        // Presence is tracked apart from the value: a missing "key" keeps the field's default,
        // while "key": null replaces it with null.
        var key_isSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    key = nullableStringAdapter.fromJson(reader)
                    key_isSet = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its whole value, nested or not, must be consumed before
                    // the next name can be read.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Goods().apply {
            if (key_isSet) {
                this.key = key
            }
        }
    }

    override fun toJson(writer: JsonWriter, value_: Goods?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("key")
        // A null key is written as "key": null rather than being omitted.
        nullableStringAdapter.toJson(writer, value_.key)
        writer.endObject()
    }
}
