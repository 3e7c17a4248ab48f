/*
 * Converts SearchFilterProductResponse to and from JSON with Moshi, handing the "data" value and
 * the "errorCode" string to nested adapters taken from the given Moshi instance. fromJson reads
 * each known key into a local and marks that it was seen. It then builds a default instance and
 * overwrites only the properties whose keys appeared, so a missing key keeps the class default
 * while an explicit null replaces it. toJson writes both keys in a fixed order and rejects a null
 * root value.
 */
package com.alnedex.halfclub.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SearchFilterProductResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SearchFilterProductResponse>() {
    /**
     * The order here fixes the indices selectName returns: 0 for "data" and 1 for "errorCode",
     * which the when branches below depend on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data", "errorCode")
    private val nullableDataAdapter: JsonAdapter<Data?> = moshi.adapter(Data::class.java,
			emptySet(), "data")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
			emptySet(), "errorCode")

    override fun toString(): String = buildString(49) {
			append("GeneratedJsonAdapter(").append("SearchFilterProductResponse").append(')')
		}

    override fun fromJson(reader: JsonReader): SearchFilterProductResponse {
        var data: Data? = null
        var errorCode: String? = null
        var dataSet = false
        var errorCodeSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key repeats, each occurrence overwrites the local, so the last one wins.
            when (reader.selectName(options)) {
                0 -> {
                    data = nullableDataAdapter.fromJson(reader)
                    dataSet = true
                }
                1 -> {
                    errorCode = nullableStringAdapter.fromJson(reader)
                    errorCodeSet = true
                }
                -1 -> {
                    // An unknown key gives -1, and both its name and value must be consumed before
                    // hasNext can move to the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val result = SearchFilterProductResponse()
        if (dataSet) {
            result.data = data
        }
        if (errorCodeSet) {
            result.errorCode = errorCode
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value_: SearchFilterProductResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        nullableDataAdapter.toJson(writer, value_.data)
        writer.name("errorCode")
        nullableStringAdapter.toJson(writer, value_.errorCode)
        writer.endObject()
    }
}
