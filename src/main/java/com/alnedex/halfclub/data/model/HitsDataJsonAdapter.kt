/*
 * Converts HitsData to and from a JSON object with a "hits" array and a "total" object. It takes a
 * List<Hits> adapter and a Total adapter from Moshi when built, and each handles its own field's
 * nested structure. fromJson loops over the object's names, sends the two known names to those
 * adapters and skips any other name. It then fills a new HitsData with only the fields that were
 * present. toJson emits "hits" then "total", nulls included.
 */
package com.alnedex.halfclub.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class HitsDataJsonAdapter(moshi: Moshi) : JsonAdapter<HitsData>() {
    /**
     * Index 0 is "hits" and index 1 is "total"; reordering these names would swap which branch
     * reads which value.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("hits", "total")
    private val nullableListOfHitsAdapter: JsonAdapter<List<Hits>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Hits::class.java), emptySet(), "hitList")
    private val nullableTotalAdapter: JsonAdapter<Total?> =
        moshi.adapter(Total::class.java, emptySet(), "total")

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("HitsData").append(')')
    }

    override fun fromJson(reader: JsonReader): HitsData {
        var hitList: List<Hits>? = null
        // Presence flags separate a missing name from an explicit null, so only names present in
        // the input replace the defaults.
        var hitList_isSet = false
        var total: Total? = null
        var total_isSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    hitList = nullableListOfHitsAdapter.fromJson(reader)
                    hitList_isSet = true
                }
                1 -> {
                    total = nullableTotalAdapter.fromJson(reader)
                    total_isSet = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // An unknown name such as a sibling score field is consumed whole, so the loop
                    // stays aligned on the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return HitsData().apply {
            if (hitList_isSet) {
                this.hitList = hitList
            }
            if (total_isSet) {
                this.total = total
            }
        }
    }

    override fun toJson(writer: JsonWriter, value_: HitsData?) {
        // A null HitsData is refused rather than written as JSON null; wrapping with nullSafe()
        // handles that case.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("hits")
        // The list is written under "hits", not "hitList", so output round-trips through fromJson.
        nullableListOfHitsAdapter.toJson(writer, value_.hitList)
        writer.name("total")
        nullableTotalAdapter.toJson(writer, value_.total)
        writer.endObject()
    }
}
