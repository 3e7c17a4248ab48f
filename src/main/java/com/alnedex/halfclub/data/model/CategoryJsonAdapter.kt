/*
 * Moshi adapter that reads and writes a Category as a JSON object holding only a "ctgr1" key, and
 * hands the nested value to a nullable Category1 adapter taken from the supplied Moshi. fromJson
 * reads the value into a local and sets a flag, then builds a new Category and assigns ctgr1 only
 * if the key was seen. A missing key therefore leaves whatever Category() sets, while an explicit
 * JSON null stores null.
 */
package com.alnedex.halfclub.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CategoryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Category>() {
    public override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("Category").append(')')
    }

    /**
     * selectName returns 0 for "ctgr1"; any other key returns -1, and that key is skipped together
     * with its value.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ctgr1")

    private val nullableCategory1Adapter: JsonAdapter<Category1?> = moshi.adapter(Category1::class.java,
        emptySet(), "ctgr1")

    public override fun fromJson(reader: JsonReader): Category {
        var ctgr1: Category1? = null
        var ctgr1Set = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    ctgr1 = nullableCategory1Adapter.fromJson(reader)
                    ctgr1Set = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Category().apply {
            if (ctgr1Set) {
                this.ctgr1 = ctgr1
            }
        }
    }

    public override fun toJson(writer: JsonWriter, value_: Category?) {
        if (value_ == null) {
            // Only non-null Category values are accepted here, so nullable output needs the
            // nullSafe() wrapper instead.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ctgr1")
        // ctgr1 is written every time, even when it is null, and the nullable delegate then writes
        // JSON null.
        nullableCategory1Adapter.toJson(writer, value_.ctgr1)
        writer.endObject()
    }
}
