/*
 * Reads and writes CartResponse, whose single "data" property is required. fromJson skips any
 * other names and reads "data" through the DataCart adapter from Moshi. It refuses both an
 * explicit null and a missing key, and toJson writes that one property.
 */
package com.alnedex.halfclub.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CartResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CartResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val dataCartAdapter: JsonAdapter<DataCart> = moshi.adapter(DataCart::class.java,
            emptySet(), "data")

    override fun toString(): String = buildString(34) { append("GeneratedJsonAdapter(CartResponse)") }

    override fun fromJson(reader: JsonReader): CartResponse {
        reader.beginObject()

        var data: DataCart? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for "data" throws at once via Util.unexpectedNull instead of being
                // stored.
                0 -> data = dataCartAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
            }
        }
        reader.endObject()
        // If "data" never appeared, data is still null here and Util.missingProperty supplies the
        // thrown exception. For example, {} fails while {"data":{...}} succeeds.
        return data?.let {
            CartResponse(
                data = it
            )
        } ?: throw Util.missingProperty("data_", "data", reader)
    }

    override fun toJson(writer: JsonWriter, value_: CartResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        dataCartAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
