/*
 * Reads and writes Data JSON for Moshi, mapping the keys result, hits and aggregations onto the
 * fields result, hitsData and aggregations. All three fields are nullable with null defaults, so
 * an absent key and a key holding null both leave the field null. Unknown keys are skipped.
 * Writing emits the keys in that fixed order and renames hitsData back to hits.
 */
package com.alnedex.halfclub.data.model

import androidx.recyclerview.widget.AppHelpers
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Data>() {

    /**
     * The index order fixes what selectName returns for the branches below: 0 is result, 1 is
     * hits, 2 is aggregations.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("result", "hits", "aggregations")

    private val nullableResultAdapter: JsonAdapter<Result?> =
        moshi.adapter(Result::class.java, emptySet(), "result")
    private val nullableHitsDataAdapter: JsonAdapter<HitsData?> =
        moshi.adapter(HitsData::class.java, emptySet(), "hitsData")
    private val nullableAggregationsAdapter: JsonAdapter<Aggregations?> =
        moshi.adapter(Aggregations::class.java, emptySet(), "aggregations")

    override fun toString(): String = AppHelpers.adapterName(26, "GeneratedJsonAdapter(Data)")

    override fun fromJson(reader: JsonReader): Data {
        reader.beginObject()
        var result: Result? = null
        var hitsData: HitsData? = null
        var aggregations: Aggregations? = null
        // These flags record which keys appeared, so only those are copied onto the new Data; a
        // repeated key keeps its last value.
        var result_set = false
        var hitsData_set = false
        var aggregations_set = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    result = nullableResultAdapter.fromJson(reader)
                    result_set = true
                }
                1 -> {
                    hitsData = nullableHitsDataAdapter.fromJson(reader)
                    hitsData_set = true
                }
                2 -> {
                    aggregations = nullableAggregationsAdapter.fromJson(reader)
                    aggregations_set = true
                }
                else -> {
                }
            }
        }
        reader.endObject()
        // Named result_ because result already holds the parsed result section.
        val result_ = Data()
        if (result_set) {
            result_.result = result
        }
        if (hitsData_set) {
            result_.hitsData = hitsData
        }
        if (aggregations_set) {
            result_.aggregations = aggregations
        }
        return result_
    }

    override fun toJson(writer: JsonWriter, value_: Data?) {
        // A null Data throws here; wrap this adapter with nullSafe() to accept null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("result")
        nullableResultAdapter.toJson(writer, value_.result)
        writer.name("hits")
        nullableHitsDataAdapter.toJson(writer, value_.hitsData)
        writer.name("aggregations")
        nullableAggregationsAdapter.toJson(writer, value_.aggregations)
        writer.endObject()
    }
}
