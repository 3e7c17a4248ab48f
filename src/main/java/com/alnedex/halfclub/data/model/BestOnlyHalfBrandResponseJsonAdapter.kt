/*
 * Reads and writes BestOnlyHalfBrandResponse as a JSON object with the keys errCode and data. It
 * uses a String adapter and a List<BestOnlyHalfBrand> adapter, both obtained from Moshi at
 * construction. fromJson collects values and presence flags in locals and skips unrecognised keys.
 * It then copies only the keys that appeared onto a newly constructed response. toJson rejects a
 * null value and writes errCode before data.
 */
package com.alnedex.halfclub.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class BestOnlyHalfBrandResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BestOnlyHalfBrandResponse>() {
    /**
     * The index that selectName returns picks the branch in fromJson: 0 for errCode, 1 for data,
     * -1 for anything else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("errCode", "data")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java, emptySet(), "errCode"
    )

    private val nullableListOfBestOnlyHalfBrandAdapter: JsonAdapter<List<BestOnlyHalfBrand>?> = moshi.adapter<List<BestOnlyHalfBrand>?>(
        Types.newParameterizedType(List::class.java, BestOnlyHalfBrand::class.java), emptySet(), "data"
    )

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("BestOnlyHalfBrandResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): BestOnlyHalfBrandResponse {
        var errCode: String? = null
        var data: List<BestOnlyHalfBrand>? = null
        // A key that appears with a JSON null still sets its flag, so the property is assigned
        // null. A key that never appears keeps the constructor default.
        var errCode_isSet = false
        var data_isSet = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    errCode = nullableStringAdapter.fromJson(reader)
                    errCode_isSet = true
                }
                1 -> {
                    // Each list element is decoded by whatever adapter Moshi supplies for
                    // BestOnlyHalfBrand. An element that fails to parse throws out of this call.
                    data = nullableListOfBestOnlyHalfBrandAdapter.fromJson(reader)
                    data_isSet = true
                }
            }
        }
        reader.endObject()

        // Only properties present in the JSON replace the defaults.
        return BestOnlyHalfBrandResponse().apply {
            if (errCode_isSet) {
                this.errCode = errCode
            }
            if (data_isSet) {
                this.data = data
            }
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: BestOnlyHalfBrandResponse?
    ) {
        // Null values must be handled by wrapping with nullSafe(); this adapter always expects an
        // object.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("errCode")
        nullableStringAdapter.toJson(writer, value_.errCode)
        writer.name("data")
        nullableListOfBestOnlyHalfBrandAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
