/*
 * Converts TemplateByCornerCdResponse to and from a JSON object with the keys "data" and
 * "errorCode", using a list adapter and a string adapter obtained from the Moshi instance when the
 * adapter is built. fromJson reads the object in one pass and matches each key to a branch through
 * options. It then creates a default response and overwrites only the fields whose keys were read.
 * toJson writes both keys, in the same order, on every call.
 */
package com.alnedex.halfclub.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TemplateByCornerCdResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<TemplateByCornerCdResponse>() {

    /**
     * The position of each name here is the index that selectName returns, so it must stay in step
     * with the 0 and 1 branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data", "errorCode")

    private val listOfTemplateByCornerCdDTOAdapter: JsonAdapter<List<TemplateByCornerCdDTO>> =
        moshi.adapter<List<TemplateByCornerCdDTO>>(
            Types.newParameterizedType(List::class.java, TemplateByCornerCdDTO::class.java),
            emptySet(),
            "data"
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "errorCode")

    override fun toString(): String = "GeneratedJsonAdapter(TemplateByCornerCdResponse)"

    override fun fromJson(reader: JsonReader): TemplateByCornerCdResponse {
        var dataValue: List<TemplateByCornerCdDTO>? = null
        var errorCodeValue: String? = null
        var errorCodeSet = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    dataValue = listOfTemplateByCornerCdDTOAdapter.fromJson(reader)
                    // The data field cannot hold null, so an explicit JSON null for "data" fails
                    // here with the exception that Util.unexpectedNull builds.
                    if (dataValue == null) {
                        throw Util.unexpectedNull("data_", "data", reader)
                    }
                }

                1 -> {
                    errorCodeValue = nullableStringAdapter.fromJson(reader)
                    errorCodeSet = true
                }
            }
        }
        reader.endObject()

        val result = TemplateByCornerCdResponse()

        // If "data" was absent, dataValue is still null, and the response keeps the list given by
        // its constructor.
        result.data = dataValue ?: result.data
        // The flag tells an explicit "errorCode": null, which clears the field, apart from a
        // missing key, which leaves the default in place.
        if (errorCodeSet) {
            result.errorCode = errorCodeValue
        }

        return result
    }

    override fun toJson(writer: JsonWriter, value_: TemplateByCornerCdResponse?) {
        // A null top-level value is rejected, so callers that need null support must wrap this
        // adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        listOfTemplateByCornerCdDTOAdapter.toJson(writer, value_.data)
        writer.name("errorCode")
        nullableStringAdapter.toJson(writer, value_.errorCode)
        writer.endObject()
    }
}
