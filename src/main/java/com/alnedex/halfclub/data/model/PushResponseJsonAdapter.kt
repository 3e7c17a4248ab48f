/*
 * Reads and writes PushResponse objects. The "data" array goes to the List<Push> adapter that
 * Moshi resolves, and "errorCode" goes to a nullable String adapter. Unlike the Push adapter, this
 * one accepts JSON null for both keys. Per-key flags record whether each key appeared, so only
 * keys present in the input are assigned onto a new PushResponse.
 */
package com.alnedex.halfclub.data.model

import androidx.recyclerview.widget.AppHelpers
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

@Suppress("unused")
class PushResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PushResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data", "errorCode")

    /**
     * The list adapter is resolved by element type, so Moshi parses each array element with
     * whatever adapter it holds for Push.
     */
    private val nullableListOfPushAdapter: JsonAdapter<List<Push>?> = moshi.adapter(Types.newParameterizedType(List::class.java, Push::class.java), emptySet(), "data")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "errorCode")

    override fun toString(): String = AppHelpers.adapterName(34, "GeneratedJsonAdapter(PushResponse)")

    override fun fromJson(reader: JsonReader): PushResponse {
        reader.beginObject()
        var data: List<Push>? = null
        var errorCode: String? = null
        // The flags separate an absent key from an explicit null: {"errorCode":null} assigns null,
        // while leaving the key out keeps the constructor default. With PushResponse's defaults
        // both null, the result is the same either way.
        var data_set = false
        var errorCode_set = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    data = nullableListOfPushAdapter.fromJson(reader)
                    data_set = true
                }
                1 -> {
                    errorCode = nullableStringAdapter.fromJson(reader)
                    errorCode_set = true
                }
            }
        }
        reader.endObject()
        val result = PushResponse()

        if (data_set) result.data = data
        if (errorCode_set) result.errorCode = errorCode

        return result
    }

    override fun toJson(writer: JsonWriter, value_: PushResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("data")
            nullableListOfPushAdapter.toJson(writer, value_.data)
            writer.name("errorCode")
            nullableStringAdapter.toJson(writer, value_.errorCode)
            writer.endObject()
        }
    }
}
