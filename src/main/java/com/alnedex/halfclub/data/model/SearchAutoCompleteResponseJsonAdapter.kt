/*
 * Reads and writes SearchAutoCompleteResponse as a JSON object with the keys data and errorCode.
 * The data value goes to whichever adapter the Moshi instance returns for
 * SearchAutoCompleteListDTO. The errorCode value goes to a nullable string adapter.
 */
package com.alnedex.halfclub.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SearchAutoCompleteResponseJsonAdapter (moshi: Moshi) : JsonAdapter<SearchAutoCompleteResponse>() {
    private val options = JsonReader.Options.of("data", "errorCode")
    private val nullableSearchAutoCompleteListDTOAdapter: JsonAdapter<SearchAutoCompleteListDTO?> = moshi.adapter(SearchAutoCompleteListDTO::class.java, emptySet(), "data")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "errorCode")
    override fun toString(): String = buildString(48) { append("GeneratedJsonAdapter(SearchAutoCompleteResponse)") }
    override  fun fromJson(reader: JsonReader): SearchAutoCompleteResponse {
        var data: SearchAutoCompleteListDTO? = null
        var errorCode: String? = null
        // The set_ flags record which keys appeared, so only keys present in the input overwrite
        // the new object's fields, even when their value is null.
        var set_data = false
        var set_errorCode = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys other than data and errorCode are skipped, along with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // Unlike the lists inside it, data may be JSON null, and it is then stored as
                    // null.
                    data = nullableSearchAutoCompleteListDTOAdapter.fromJson(reader)
                    set_data = true
                }
                1 -> {
                    errorCode = nullableStringAdapter.fromJson(reader)
                    set_errorCode = true
                }
            }
        }
        reader.endObject()
        return SearchAutoCompleteResponse().apply { if (set_data) {
            this.data = data
        }
            if (set_errorCode) {
                this.errorCode = errorCode
            }
        }
    }
    override  fun toJson(writer: JsonWriter, value_: SearchAutoCompleteResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Both names are always written; whether a null value shows up in the output depends on
        // the writer's serializeNulls setting.
        writer.name("data")
        nullableSearchAutoCompleteListDTOAdapter.toJson(writer, value_.data)
        writer.name("errorCode")
        nullableStringAdapter.toJson(writer, value_.errorCode)
        writer.endObject()
    }
}
