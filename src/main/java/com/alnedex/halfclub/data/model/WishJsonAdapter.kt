/*
 * Reads and writes Wish as a JSON object whose only key, prdNo, holds an integer. Because Wish has
 * no default for prdNo, fromJson fails both when the key is absent and when it is JSON null, and
 * it skips any other key.
 */
package com.alnedex.halfclub.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WishJsonAdapter(moshi: Moshi) : JsonAdapter<Wish>() {
    private val options: JsonReader.Options = JsonReader.Options.of("prdNo")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "prdNo")

    /**
     * 26 is the exact length of GeneratedJsonAdapter(Wish).
     */
    override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter(").append("Wish").append(')')
    }

    override fun fromJson(reader: JsonReader): Wish {
        var _prdNo: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    _prdNo = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("prdNo", "prdNo", reader)
                }
            }
        }
        reader.endObject()
        // Absence can only be detected after the whole object is read, so the missing-property
        // check runs here rather than in the loop. An object such as {} throws at this point.
        return Wish(
            prdNo = _prdNo ?: throw Util.missingProperty("prdNo", "prdNo", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Wish?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("prdNo")
        intAdapter.toJson(writer, value_.prdNo)
        writer.endObject()
    }
}
