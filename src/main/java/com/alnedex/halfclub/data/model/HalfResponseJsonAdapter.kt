/*
 * Converts HalfResponse to and from a JSON object with "data" and "errorCode" fields. It holds a
 * DataHalf adapter and a nullable String adapter, both taken from Moshi at construction. fromJson
 * matches each name against a fixed options table, reads matches with the right adapter and skips
 * unknown names. It copies only the fields that appeared onto a new HalfResponse. toJson writes
 * both fields in a fixed order.
 */
package com.alnedex.halfclub.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class HalfResponseJsonAdapter(moshi: Moshi) : JsonAdapter<HalfResponse>() {
    /**
     * The order of names here fixes the indices selectName returns: "data" is 0 and "errorCode" is
     * 1, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data", "errorCode")
    private val nullableDataHalfAdapter: JsonAdapter<DataHalf?> =
        moshi.adapter(DataHalf::class.java, emptySet(), "data")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "errorCode")

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("HalfResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): HalfResponse {
        var data: DataHalf? = null
        var data_isSet = false
        var errorCode: String? = null
        // Each field has its own presence flag, so a body with only "errorCode" leaves data at its
        // default null.
        var errorCode_isSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // If "data" appears twice, the later value wins because each read overwrites
                    // the local.
                    data = nullableDataHalfAdapter.fromJson(reader)
                    data_isSet = true
                }
                1 -> {
                    errorCode = nullableStringAdapter.fromJson(reader)
                    errorCode_isSet = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return HalfResponse().apply {
            if (data_isSet) {
                this.data = data
            }
            if (errorCode_isSet) {
                this.errorCode = errorCode
            }
        }
    }

    override fun toJson(writer: JsonWriter, value_: HalfResponse?) {
        // A null response is refused; callers wanting JSON null use nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        // Both fields are written even when null, so the output always contains "data" and
        // "errorCode".
        nullableDataHalfAdapter.toJson(writer, value_.data)
        writer.name("errorCode")
        nullableStringAdapter.toJson(writer, value_.errorCode)
        writer.endObject()
    }
}
