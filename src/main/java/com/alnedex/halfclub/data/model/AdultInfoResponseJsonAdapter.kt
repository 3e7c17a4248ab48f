/*
 * Reads and writes AdultInfoResponse JSON with Moshi, nesting the AdultInfo conversion inside the
 * data field. In fromJson, the nested object goes to whatever adapter this Moshi instance supplies
 * for AdultInfo, and errorCode goes through a nullable String adapter. Unknown keys are skipped
 * whole, value included. Parsed values are held in locals and applied to a new instance only for
 * keys that were present.
 */
package com.alnedex.halfclub.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AdultInfoResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AdultInfoResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data", "errorCode")
    /**
     * This adapter is resolved once at construction, so nested AdultInfo parsing follows the
     * adapter registered in this Moshi instance.
     */
    private val nullableAdultInfoAdapter: JsonAdapter<AdultInfo?> =
        moshi.adapter(AdultInfo::class.java, emptySet(), "data")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "errorCode")

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("AdultInfoResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): AdultInfoResponse {
        var data: AdultInfo? = null
        var errorCode: String? = null
        // Because the property defaults are already null, data stays null whether its key is
        // missing or explicitly null.
        var data_set: Boolean = false
        var errorCode_set: Boolean = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    data = nullableAdultInfoAdapter.fromJson(reader)
                    data_set = true
                }
                1 -> {
                    errorCode = nullableStringAdapter.fromJson(reader)
                    errorCode_set = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AdultInfoResponse().apply {
            if (data_set) {
                this.data = data
            }
            if (errorCode_set) {
                this.errorCode = errorCode
            }
        }
    }

    override fun toJson(writer: JsonWriter, value_: AdultInfoResponse?) {
        // A null top-level value is rejected. Callers that need null output must wrap the adapter
        // with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        nullableAdultInfoAdapter.toJson(writer, value_.data)
        writer.name("errorCode")
        nullableStringAdapter.toJson(writer, value_.errorCode)
        writer.endObject()
    }
}
