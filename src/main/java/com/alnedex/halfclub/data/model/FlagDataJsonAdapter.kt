package com.alnedex.halfclub.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter which automatically handles all JSON parsing
 */
class FlagDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FlagData>() {

    // Property names matched while reading
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            (
                    "flag"
            )
        )

    // Adapters for the property types
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "flag")

    /**
     * Capacity 30 matches the text length: 20 + 1 + 8 + 1 characters.
     */
    public override fun toString(): String = buildString(30) { append("GeneratedJsonAdapter(FlagData)") }

    /**
     * Reads a [FlagData] from JSON.
     *
     * @return Returns a newly instantiated instance of an object with values which were read from JSON
     */
    public override fun fromJson(reader: JsonReader): FlagData {
        reader.beginObject()
        var flag: String? = null

        MOSHI_LOOP@ while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip
                    reader.skipName()
                    // The value must be skipped as well, or the next read would land on it instead
                    // of a name.
                    reader.skipValue()
                }
                0 ->
                    run {
                        flag = stringAdapter.fromJson(reader)

                        // A key present with JSON null is rejected here, unlike an absent key,
                        // which keeps the default.
                        if (null == flag) {
                            throw Util.unexpectedNull("flag", "flag", reader)
                        }
                    }
            }
        }
        reader.endObject()
        val result = FlagData()
        // An absent "flag" key leaves the constructor default in place instead of failing.
        result.flag = flag ?: result.flag
        return result
    }

    /**
     * Writes a [FlagData] as JSON.
     */
    public override fun toJson(writer: JsonWriter, value: FlagData?) {
        // A null FlagData is refused; callers must wrap the adapter with nullSafe() to allow it.
        if (null == value) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("flag")
        stringAdapter.toJson(writer, value.flag)

        writer.endObject()
    }
}
