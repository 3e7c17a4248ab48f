/*
 * Reads and writes Category1 objects, whose only field is an optional "buckets" array. The list
 * adapter is requested from Moshi for the parameterized type List<Buckets>, so each element is
 * decoded by whatever Buckets adapter Moshi supplies. Other names are skipped, and the result is
 * built empty and filled in afterwards.
 */
package com.alnedex.halfclub.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class Category1JsonAdapter(moshi: Moshi) : JsonAdapter<Category1>() {
    private val options: JsonReader.Options = JsonReader.Options.of("buckets")

    private val nullableListOfBucketsAdapter: JsonAdapter<List<Buckets>?> = moshi.adapter(Types.newParameterizedType(List::class.java, Buckets::class.java), emptySet(), "buckets")

    /**
     * The capacity 31 matches the string's length: 20 characters plus 11 for "(Category1)".
     */
    override fun toString(): String = buildString(31) { append("GeneratedJsonAdapter(Category1)") }

    override fun fromJson(reader: JsonReader): Category1 {
        reader.beginObject()

        var buckets: List<Buckets>? = null
        // Records whether "buckets" appeared: {} keeps the constructor's value, while
        // {"buckets":null} sets null.
        var buckets_Set = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    buckets = nullableListOfBucketsAdapter.fromJson(reader)
                    buckets_Set = true
                }
            }
        }
        reader.endObject()
        return Category1().also { result ->
            if (buckets_Set) { result.buckets = buckets }
        }
    }

    override fun toJson(writer: JsonWriter, value_: Category1?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("buckets")
        nullableListOfBucketsAdapter.toJson(writer, value_.buckets)
        writer.endObject()
    }
}
