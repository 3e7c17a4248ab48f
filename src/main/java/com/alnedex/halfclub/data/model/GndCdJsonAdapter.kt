/*
 * Converts GndCd to and from a JSON object with one "buckets" field. Work on the list itself goes
 * to a List<Buckets> adapter taken from the Moshi instance when this adapter is built. fromJson
 * walks the object's names, keeps the value of "buckets" and skips every other name. It then sets
 * that value on a new GndCd only if the name appeared.
 */
package com.alnedex.halfclub.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class GndCdJsonAdapter(moshi: Moshi) : JsonAdapter<GndCd>() {
    private val options: JsonReader.Options = JsonReader.Options.of("buckets")
    private val nullableListOfBucketsAdapter: JsonAdapter<List<Buckets>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Buckets::class.java), emptySet(), "buckets")

    override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(").append("GndCd").append(')')
    }

    override fun fromJson(reader: JsonReader): GndCd {
        var buckets: List<Buckets>? = null
        // The flag records that the name was present, so an explicit JSON null is assigned on
        // purpose rather than left as the default.
        var buckets_isSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    buckets = nullableListOfBucketsAdapter.fromJson(reader)
                    buckets_isSet = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GndCd().apply {
            if (buckets_isSet) {
                this.buckets = buckets
            }
        }
    }

    override fun toJson(writer: JsonWriter, value_: GndCd?) {
        if (value_ == null) {
            // A null object is refused instead of being written as JSON null; callers needing that
            // wrap this adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("buckets")
        // A null list is still written, so the output always carries the "buckets" key.
        nullableListOfBucketsAdapter.toJson(writer, value_.buckets)
        writer.endObject()
    }
}
