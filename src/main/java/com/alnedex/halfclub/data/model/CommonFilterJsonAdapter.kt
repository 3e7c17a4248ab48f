/*
 * Moshi adapter that turns CommonFilter into a JSON object with "buckets" and "name" keys and back
 * again. fromJson reads the object once, sends each known key to its delegate adapter and records
 * that it was seen, and skips unknown keys along with their values. The result is a new
 * CommonFilter whose properties change only for keys that appeared. So a key given as JSON null
 * sets null, and a missing key keeps the class default of null.
 */
package com.alnedex.halfclub.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class CommonFilterJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CommonFilter>() {
    public override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("CommonFilter").append(')')
    }

    /**
     * The order sets the selectName results: 0 is buckets, 1 is name, and -1 is any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("buckets", "name")

    /**
     * Built as the parameterized type List<Buckets>, so each array element is decoded by the
     * Buckets adapter.
     */
    private val nullableListOfBucketsAdapter: JsonAdapter<List<Buckets>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Buckets::class.java), emptySet(),
            "buckets")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "name")

    public override fun fromJson(reader: JsonReader): CommonFilter {
        var buckets: List<Buckets>? = null
        var bucketsSet = false
        var name: String? = null
        var nameSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    buckets = nullableListOfBucketsAdapter.fromJson(reader)
                    bucketsSet = true
                }
                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    nameSet = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CommonFilter().apply {
            if (bucketsSet) {
                this.buckets = buckets
            }
            if (nameSet) {
                this.name = name
            }
        }
    }

    public override fun toJson(writer: JsonWriter, value_: CommonFilter?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Both keys are always written, in the order buckets then name, and a null value comes out
        // as JSON null.
        writer.name("buckets")
        nullableListOfBucketsAdapter.toJson(writer, value_.buckets)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }
}
