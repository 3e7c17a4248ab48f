/*
 * Reads and writes DataCart JSON for Moshi, where the only key is count and it must be a non-null
 * integer.
 */
package com.alnedex.halfclub.data.model

import androidx.recyclerview.widget.AppHelpers
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DataCartJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DataCart>() {

    private val options: JsonReader.Options = JsonReader.Options.of("count")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
        "count")

    override fun toString(): String = AppHelpers.adapterName(30, "GeneratedJsonAdapter(DataCart)")

    /**
     * If the count key is repeated, the last value wins; unknown keys are skipped.
     */
    override fun fromJson(reader: JsonReader): DataCart {
        reader.beginObject()
        var count: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null fails here with an unexpected-null error, while a missing
                    // key only fails later, at construction.
                    count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "count", reader)
                }
                else -> {
                }
            }
        }
        reader.endObject()
        // DataCart takes count in its constructor, so parsing {} throws a missing-property error
        // instead of building an object.
        return DataCart(count ?: throw Util.missingProperty("count", "count", reader))
    }

    override fun toJson(writer: JsonWriter, value_: DataCart?) {
        // A null DataCart throws here; callers that need null support wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("count")
        intAdapter.toJson(writer, value_.count)
        writer.endObject()
    }
}
