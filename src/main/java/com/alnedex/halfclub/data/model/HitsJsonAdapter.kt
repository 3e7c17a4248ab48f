/*
 * Converts Hits to and from a JSON object whose single known field, "_source", is read and written
 * through a nullable Source adapter taken from Moshi. fromJson ignores every other name and sets
 * source on a new Hits only if "_source" was present. toJson always writes "_source".
 */
package com.alnedex.halfclub.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class HitsJsonAdapter(moshi: Moshi) : JsonAdapter<Hits>() {
    private val options: JsonReader.Options = JsonReader.Options.of("_source")
    private val nullableSourceAdapter: JsonAdapter<Source?> =
        moshi.adapter(Source::class.java, emptySet(), "source")

    override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter(").append("Hits").append(')')
    }

    override fun fromJson(reader: JsonReader): Hits {
        var source: Source? = null
        // The flag lets "_source": null assign null on purpose, while an absent "_source" leaves
        // the field as constructed.
        var source_isSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    source = nullableSourceAdapter.fromJson(reader)
                    source_isSet = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value consumes any nested object or array entirely, keeping the
                    // reader on the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Hits().apply {
            if (source_isSet) {
                this.source = source
            }
        }
    }

    override fun toJson(writer: JsonWriter, value_: Hits?) {
        // Null input is refused; nullSafe() is needed to write JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("_source")
        // A null source is still written, giving "_source": null in the output.
        nullableSourceAdapter.toJson(writer, value_.source)
        writer.endObject()
    }
}
