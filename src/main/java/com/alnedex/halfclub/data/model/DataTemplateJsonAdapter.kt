/*
 * Reads and writes DataTemplate as a JSON object through Moshi. The constructor resolves one
 * List<CornerList> adapter, and both fromJson and toJson reuse it. fromJson keeps the last
 * cornerList value it reads and skips every other key, then builds a new DataTemplate.
 */
package com.alnedex.halfclub.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.io.IOException

/**
 * {@code JsonAdapter} for {@link DataTemplate}.
 */
class DataTemplateJsonAdapter(moshi: Moshi) : JsonAdapter<DataTemplate>() {
    override fun toString(): String = "GeneratedJsonAdapter(${"DataTemplate"})"

    /**
     * selectName returns 0 for cornerList and -1 for any key not in this table.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cornerList")
    private val listOfCornerListAdapter: JsonAdapter<List<CornerList>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, CornerList::class.java), emptySet(),
            "cornerList")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): DataTemplate {
        var cornerList: List<CornerList>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws instead of clearing the list, so cornerList is
                // never null after a read.
                0 -> cornerList = listOfCornerListAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("cornerList", "cornerList", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DataTemplate().apply {
            // A missing key keeps the constructor's empty list, so {} reads as an empty
            // cornerList.
            this.cornerList = cornerList ?: this.cornerList
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: DataTemplate?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cornerList")
        listOfCornerListAdapter.toJson(writer, value.cornerList)
        writer.endObject()
    }
}
