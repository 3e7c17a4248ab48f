/*
 * Converts AlarmInfoResponse to and from a JSON object with keys data and errorCode. fromJson
 * reads each known key through its nullable adapter and marks it seen, skipping any other key; it
 * then creates a default AlarmInfoResponse and assigns only the seen fields, so a missing key
 * keeps the default while an explicit JSON null is stored as null. toJson writes both keys in
 * fixed order.
 */
package com.alnedex.halfclub.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AlarmInfoResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AlarmInfoResponse>() {

    /**
     * Index 0 maps to data and 1 to errorCode in the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data", "errorCode")
    private val nullableAlarmInfoDTOAdapter: JsonAdapter<AlarmInfoDTO?> = moshi.adapter(
        AlarmInfoDTO::class.java,
        emptySet(), "data"
    )
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "errorCode"
    )

    override fun toString(): String {
        return buildString(39) { append("GeneratedJsonAdapter(AlarmInfoResponse)") }
    }

    override fun fromJson(reader: JsonReader): AlarmInfoResponse {
        reader.beginObject()
        var AlarmInfoDTO: AlarmInfoDTO? = null
        var errorCode: String? = null
        // Track presence separately from value, since null is a legal value for both fields.
        var set0 = false
        var set1 = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // This local shares the name of the DTO type, and is the value assigned to the
                    // data property below.
                    AlarmInfoDTO = nullableAlarmInfoDTOAdapter.fromJson(reader)
                    set0 = true
                }
                1 -> {
                    errorCode = nullableStringAdapter.fromJson(reader)
                    set1 = true
                }
            }
        }
        reader.endObject()
        // apply runs with the new object as receiver, so this.errorCode is needed to tell the
        // property from the local of the same name.
        AlarmInfoResponse().let {
            return it.apply {
                if (set0) data = AlarmInfoDTO
                if (set1) this.errorCode = errorCode
            }
        }

    }

    override fun toJson(writer: JsonWriter, value_: AlarmInfoResponse?) {
        // A null response cannot be written directly; wrap the adapter with nullSafe() for that.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        nullableAlarmInfoDTOAdapter.toJson(writer, value_.data)
        writer.name("errorCode")
        nullableStringAdapter.toJson(writer, value_.errorCode)
        writer.endObject()
    }
}
