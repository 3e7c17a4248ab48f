/*
 * Converts the nested flag objects of a best-recommendation product between JSON and
 * BestRecmProductDTO.Flag, matching keys through a prebuilt name table and handing the value to a
 * nullable string adapter.
 */
package com.alnedex.halfclub.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BestRecmProductDTO_FlagJsonAdapter(moshi: Moshi) : JsonAdapter<BestRecmProductDTO.Flag>() {
    private val options: JsonReader.Options = JsonReader.Options.of("flag")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "flag")

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(")
        append("BestRecmProductDTO.Flag")
        append(')')
    }

    override fun fromJson(reader: JsonReader): BestRecmProductDTO.Flag {
        var flag: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives 0 for "flag" and -1 for any other key, whose name and value are
            // both skipped so unknown keys do not stop parsing.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A missing or JSON-null flag leaves the field null, and a repeated key overwrites
                // the earlier value.
                0 -> flag = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return BestRecmProductDTO.Flag(
            flag = flag
        )
    }

    override fun toJson(writer: JsonWriter, value_: BestRecmProductDTO.Flag?) {
        // A null Flag throws instead of writing JSON null, so callers that need null output must
        // wrap this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("flag")
        nullableStringAdapter.toJson(writer, value_.flag)
        writer.endObject()
    }
}
