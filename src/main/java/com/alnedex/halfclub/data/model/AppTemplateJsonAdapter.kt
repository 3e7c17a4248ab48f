/*
 * Converts AppTemplate to and from a JSON object whose only known key is cornerList. fromJson
 * reads that key as a List of CornerList through a parameterized list adapter, rejects a JSON null
 * for it, and skips every other key. The parsed list replaces the default empty list only when the
 * key was present; toJson writes the list back under the same key.
 */
package com.alnedex.halfclub.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AppTemplateJsonAdapter(moshi: Moshi) : JsonAdapter<AppTemplate>() {

    private val options: JsonReader.Options = JsonReader.Options.of("cornerList")
    /**
     * Built from List<CornerList> so Moshi supplies a collection adapter that delegates each
     * element to the CornerList adapter.
     */
    private val listOfCornerListAdapter: JsonAdapter<List<CornerList>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, CornerList::class.java),
        emptySet(), "cornerList"
    )

    override fun toString(): String {
        return buildString(33) { append("GeneratedJsonAdapter(AppTemplate)") }
    }

    override fun fromJson(reader: JsonReader): AppTemplate {
        reader.beginObject()
        var cornerList: List<CornerList>? = null
        var set0 = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    cornerList = listOfCornerListAdapter.fromJson(reader)
                    // The property is a non-null List, so {"cornerList":null} throws a
                    // JsonDataException rather than storing null.
                    if (cornerList == null) {
                        throw Util.unexpectedNull(
                            "cornerList", "cornerList", reader
                        )
                    }
                    set0 = true
                }
            }
        }
        reader.endObject()
        AppTemplate().let {
            return it.apply {
                // The !! cannot fail because set0 is set only after the null check passed; without
                // the key, the empty ArrayList from the constructor stays.
                this.cornerList = if (set0) cornerList!! else this.cornerList
            }
        }
    }

    override fun toJson(writer: JsonWriter, value_: AppTemplate?) {
        // Writing a null AppTemplate throws; use nullSafe() to allow it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cornerList")
        listOfCornerListAdapter.toJson(writer, value_.cornerList)
        writer.endObject()
    }
}
