/*
 * Reads and writes BestResponse JSON, using only the "data" key, which is parsed as a list of
 * BestProductDTO through a parameterized list adapter, and skipping every other key.
 */
package com.alnedex.halfclub.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class BestResponseJsonAdapter(moshi: Moshi) : JsonAdapter<BestResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val nullableListOfBestProductDTOAdapter:
        JsonAdapter<List<BestProductDTO>?> = moshi.adapter(Types.newParameterizedType(List::class.java, BestProductDTO::class.java)
        , emptySet(),
        "data")

    override fun toString(): String = buildString(34) { append("GeneratedJsonAdapter(") 
 append("BestResponse") 
 append(')') 
 } 

    override fun fromJson(reader: JsonReader): BestResponse {
        var data: List<BestProductDTO>? = null
        // This flag records whether the "data" key appeared, so a missing key keeps the object's
        // default while an explicit JSON null is still assigned.
        var dataIsSet = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    data = nullableListOfBestProductDTOAdapter.fromJson(reader)
                    dataIsSet = true
                }
            }
        }
        reader.endObject()
        // BestResponse takes no constructor arguments, so an empty instance is created first and
        // data is set afterwards, only when the key was read.
        return BestResponse().apply {
            if (dataIsSet) {
                this.data = data
            }
        }
    }

    override fun toJson(writer: JsonWriter, value_: BestResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        // A null list is passed on as is, so whether "data" appears as null in the output depends
        // on the writer's null-serialization setting.
        nullableListOfBestProductDTOAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
