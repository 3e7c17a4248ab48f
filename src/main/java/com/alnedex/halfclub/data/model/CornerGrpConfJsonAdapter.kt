/*
 * Converts CornerGrpConf to and from a JSON object with a single key. Because the constructor
 * needs contsTypCd, parsing collects it into a local and builds the instance only after the object
 * ends. Writing always outputs that one key.
 */
package com.alnedex.halfclub.data.model

import androidx.recyclerview.widget.AppHelpers
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CornerGrpConfJsonAdapter(moshi: Moshi) : JsonAdapter<CornerGrpConf>() {
    private val options: JsonReader.Options = JsonReader.Options.of("contsTypCd")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "contsTypCd")

    override fun toString(): String = AppHelpers.adapterName(35, "GeneratedJsonAdapter(CornerGrpConf)")



    override fun fromJson(reader: JsonReader): CornerGrpConf {
        reader.beginObject()

        var contsTypCd: String? = null

        while (reader.hasNext()) {
            // Unknown keys are skipped along with their values, and a repeated contsTypCd keeps
            // the last value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    contsTypCd = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("contsTypCd", "contsTypCd", reader)
                }
            }
        }

        reader.endObject()

        // Unlike the other adapters here, there is no default to fall back on. A missing key
        // throws through missingProperty, and an explicit null has already thrown above.
        return CornerGrpConf(
            contsTypCd = contsTypCd ?: throw Util.missingProperty("contsTypCd", "contsTypCd", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CornerGrpConf?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("contsTypCd")
        stringAdapter.toJson(writer, value.contsTypCd)
        writer.endObject()
    }
}
