/*
 * Converts ServiceErrorData to and from JSON with Moshi, using one nullable string adapter for all
 * six fields. fromJson pairs each field with a local value and a seen flag, consumes the whole
 * object, then builds a default ServiceErrorData and copies over only the fields that appeared. A
 * missing key therefore keeps the default "", while an explicit JSON null stores null. toJson
 * writes all six keys in a fixed order and throws on a null root value.
 */
package com.alnedex.halfclub.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ServiceErrorDataJsonAdapter(moshi: Moshi) : JsonAdapter<ServiceErrorData>() {
    /**
     * The position of each name is the index that selectName returns, from 0 for "openUrl" to 5
     * for "isPopupOpen". Reordering this list without changing the when branches would put values
     * into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("openUrl", "startDate", "endDate", "title", "info", "isPopupOpen")
    /**
     * The same adapter instance serves every field even though only "openUrl" is passed as the
     * field name.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
			emptySet(), "openUrl")

    override fun toString(): String = buildString(38) {
			append("GeneratedJsonAdapter(").append("ServiceErrorData")
					.append(')')
		}

    override fun fromJson(reader: JsonReader): ServiceErrorData {
        var openUrl: String? = null
        var startDate: String? = null
        var endDate: String? = null
        var title: String? = null
        var info: String? = null
        var isPopupOpen: String? = null
        // Values alone cannot tell "absent" from "null". With {"title": null} titleSet becomes
        // true and title ends up null. With no title key, title stays "".
        var openUrlSet = false
        var startDateSet = false
        var endDateSet = false
        var titleSet = false
        var infoSet = false
        var isPopupOpenSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            // A key that appears twice is read twice, and the later value wins.
            when (reader.selectName(options)) {
                0 -> {
                    openUrl = nullableStringAdapter.fromJson(reader)
                    openUrlSet = true
                }
                1 -> {
                    startDate = nullableStringAdapter.fromJson(reader)
                    startDateSet = true
                }
                2 -> {
                    endDate = nullableStringAdapter.fromJson(reader)
                    endDateSet = true
                }
                3 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    titleSet = true
                }
                4 -> {
                    info = nullableStringAdapter.fromJson(reader)
                    infoSet = true
                }
                5 -> {
                    isPopupOpen = nullableStringAdapter.fromJson(reader)
                    isPopupOpenSet = true
                }
                -1 -> {
                    // Unknown keys are skipped, name and value both, so extra server fields do not
                    // break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The result is built only after endObject, once every key is known, and starts with the
        // class defaults.
        val result = ServiceErrorData()
        if (openUrlSet) {
            result.openUrl = openUrl
        }
        if (startDateSet) {
            result.startDate = startDate
        }
        if (endDateSet) {
            result.endDate = endDate
        }
        if (titleSet) {
            result.title = title
        }
        if (infoSet) {
            result.info = info
        }
        if (isPopupOpenSet) {
            result.isPopupOpen = isPopupOpen
        }
        return result
    }

    /**
     * All keys are written even when their value is null, which the nested string adapter emits as
     * JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: ServiceErrorData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("openUrl")
        nullableStringAdapter.toJson(writer, value_.openUrl)
        writer.name("startDate")
        nullableStringAdapter.toJson(writer, value_.startDate)
        writer.name("endDate")
        nullableStringAdapter.toJson(writer, value_.endDate)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("info")
        nullableStringAdapter.toJson(writer, value_.info)
        writer.name("isPopupOpen")
        nullableStringAdapter.toJson(writer, value_.isPopupOpen)
        writer.endObject()
    }
}
