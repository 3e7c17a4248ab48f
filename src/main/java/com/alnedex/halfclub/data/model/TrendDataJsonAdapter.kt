/*
 * Converts TrendData to and from JSON with Moshi, handing each value to a nested adapter for
 * HitsData or Aggregations. fromJson reads one JSON object by matching names against a prebuilt
 * options list, then builds the TrendData and copies in only the values it saw. toJson writes both
 * keys in a fixed order, even when a property is null.
 */
package com.alnedex.halfclub.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TrendDataJsonAdapter(moshi: Moshi) : JsonAdapter<TrendData>() {
    
    /**
     * The order of names fixes the selectName results: "hits" gives 0, "aggregations" gives 1, and
     * any other name gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("hits", "aggregations")
    private val nullableHitsDataAdapter: JsonAdapter<HitsData?> = moshi.adapter(HitsData::class.java, emptySet(), "hitsData")
    private val nullableAggregationsAdapter: JsonAdapter<Aggregations?> = moshi.adapter(Aggregations::class.java, emptySet(), "aggregations")
    
    override fun fromJson(reader: JsonReader): TrendData {
        reader.beginObject()
        var hitsData: HitsData? = null
        // Each flag records that its key appeared, so a missing key leaves that property at its
        // TrendData default.
        var hitsDataSet = false
        var aggregations: Aggregations? = null
        var aggregationsSet = false
        
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    hitsData = nullableHitsDataAdapter.fromJson(reader)
                    hitsDataSet = true
                }
                1 -> {
                    aggregations = nullableAggregationsAdapter.fromJson(reader)
                    aggregationsSet = true
                }
                -1 -> {
                    // Both the unknown name and its value are skipped so the reader stays aligned;
                    // for example {"took":5} is dropped whole.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        
        val result = TrendData()
        if (hitsDataSet) result.hitsData = hitsData
        if (aggregationsSet) result.aggregations = aggregations
        return result
    }
    
    override fun toJson(writer: JsonWriter, value: TrendData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("hits")
        nullableHitsDataAdapter.toJson(writer, value.hitsData)
        writer.name("aggregations")
        nullableAggregationsAdapter.toJson(writer, value.aggregations)
        writer.endObject()
    }
    
    override fun toString(): String = "GeneratedJsonAdapter(TrendData)"
}
