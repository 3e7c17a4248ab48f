/*
 * Converts TemplateResponse to and from JSON using adapters for DataTemplate and String that are
 * fetched from Moshi once, at construction. fromJson records each value together with a flag
 * saying whether its key appeared. It then applies only the flagged values to a freshly
 * constructed response. toJson writes both fields in a fixed order, and a top-level null is
 * rejected.
 */
package com.alnedex.halfclub.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TemplateResponseJsonAdapter(moshi: Moshi) : JsonAdapter<TemplateResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("data", "errorCode")

    /**
     * This adapter is nullable, so unlike a non-null field, "data": null is accepted and stored as
     * null rather than raising an error.
     */
    private val nullableDataTemplateAdapter: JsonAdapter<DataTemplate?> =
        moshi.adapter<DataTemplate?>(DataTemplate::class.java, emptySet(), "data")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "errorCode")

    override fun toString(): String = "GeneratedJsonAdapter(TemplateResponse)"

    override fun fromJson(reader: JsonReader): TemplateResponse {
        var dataValue: DataTemplate? = null
        // Both fields are nullable, so a value of null cannot show whether the key was present,
        // and the separate flags carry that information.
        var dataSet = false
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
                    dataValue = nullableDataTemplateAdapter.fromJson(reader)
                    dataSet = true
                }
                1 -> {
                    errorCodeValue = nullableStringAdapter.fromJson(reader)
                    errorCodeSet = true
                }
            }
        }
        reader.endObject()

        val result = TemplateResponse()
        // For example, {"errorCode":"E1"} leaves data at its constructor default of null, while
        // {"data":null} sets it to null explicitly.
        if (dataSet) {
            result.data = dataValue
        }
        if (errorCodeSet) {
            result.errorCode = errorCodeValue
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value_: TemplateResponse?) {
        // Writing requires a non-null instance, and nullSafe() is the way to allow null values.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        nullableDataTemplateAdapter.toJson(writer, value_.data)
        writer.name("errorCode")
        nullableStringAdapter.toJson(writer, value_.errorCode)
        writer.endObject()
    }
}
