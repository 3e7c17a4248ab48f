/*
 * Converts TrafficProductInfo to and from a JSON object with seven keys, using one shared nullable
 * String adapter and one shared nullable Int adapter from Moshi. fromJson pairs each field with a
 * local value and a "set" flag, fills them in as keys arrive in any order, and skips keys it does
 * not recognise. After the object is closed, it constructs a default TrafficProductInfo and
 * assigns only the flagged fields. toJson writes all seven names in the same fixed order.
 */
package com.alnedex.halfclub.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TrafficProductInfoJsonAdapter(moshi: Moshi) : JsonAdapter<TrafficProductInfo>() {

    /**
     * selectName returns an index into this list, so the order here must match branches 0 to 6 in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "prdNo",
        "pv",
        "recentOrderCompleteCnt",
        "oneYearOrderCompleteCnt",
        "purchaseSurgeIndicator",
        "lowStockIndicator",
        "popularityIndicator"
    )

    /**
     * This single adapter serves all four string fields, even though it is requested under the
     * name prdNo.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "prdNo")

    /**
     * The boxed Integer type is used so that a JSON null is read as null for the three count
     * fields instead of failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "pv")

    override fun toString(): String = "GeneratedJsonAdapter(TrafficProductInfo)"

    override fun fromJson(reader: JsonReader): TrafficProductInfo {
        // Each field is nullable, so a null value alone cannot show whether its key was read, and
        // the matching flag carries that information.
        var prdNoValue: String? = null
        var prdNoSet = false

        var pvValue: Int? = null
        var pvSet = false

        var recentOrderCompleteCntValue: Int? = null
        var recentOrderCompleteCntSet = false

        var oneYearOrderCompleteCntValue: Int? = null
        var oneYearOrderCompleteCntSet = false

        var purchaseSurgeIndicatorValue: String? = null
        var purchaseSurgeIndicatorSet = false

        var lowStockIndicatorValue: String? = null
        var lowStockIndicatorSet = false

        var popularityIndicatorValue: String? = null
        var popularityIndicatorSet = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    prdNoValue = nullableStringAdapter.fromJson(reader)
                    prdNoSet = true
                }

                1 -> {
                    // If "pv" appears more than once, later occurrences overwrite earlier ones,
                    // and only the last value is kept.
                    pvValue = nullableIntAdapter.fromJson(reader)
                    pvSet = true
                }

                2 -> {
                    recentOrderCompleteCntValue = nullableIntAdapter.fromJson(reader)
                    recentOrderCompleteCntSet = true
                }

                3 -> {
                    oneYearOrderCompleteCntValue = nullableIntAdapter.fromJson(reader)
                    oneYearOrderCompleteCntSet = true
                }

                4 -> {
                    purchaseSurgeIndicatorValue = nullableStringAdapter.fromJson(reader)
                    purchaseSurgeIndicatorSet = true
                }

                5 -> {
                    lowStockIndicatorValue = nullableStringAdapter.fromJson(reader)
                    lowStockIndicatorSet = true
                }

                6 -> {
                    popularityIndicatorValue = nullableStringAdapter.fromJson(reader)
                    popularityIndicatorSet = true
                }
            }
        }
        reader.endObject()

        val result = TrafficProductInfo()
        // For example, {"pv":null} leaves pv null, while {} keeps pv at 0 and prdNo at "" from the
        // constructor.
        if (prdNoSet) result.prdNo = prdNoValue
        if (pvSet) result.pv = pvValue
        if (recentOrderCompleteCntSet) result.recentOrderCompleteCnt = recentOrderCompleteCntValue
        if (oneYearOrderCompleteCntSet) result.oneYearOrderCompleteCnt = oneYearOrderCompleteCntValue
        if (purchaseSurgeIndicatorSet) result.purchaseSurgeIndicator = purchaseSurgeIndicatorValue
        if (lowStockIndicatorSet) result.lowStockIndicator = lowStockIndicatorValue
        if (popularityIndicatorSet) result.popularityIndicator = popularityIndicatorValue

        return result
    }

    override fun toJson(writer: JsonWriter, value_: TrafficProductInfo?) {
        // A null top-level value is refused, and callers must wrap the adapter with nullSafe() to
        // write null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Whether a null field appears in the output as a null entry or is left out depends on the
        // writer's serializeNulls setting.
        writer.beginObject()

        writer.name("prdNo")
        nullableStringAdapter.toJson(writer, value_.prdNo)

        writer.name("pv")
        nullableIntAdapter.toJson(writer, value_.pv)

        writer.name("recentOrderCompleteCnt")
        nullableIntAdapter.toJson(writer, value_.recentOrderCompleteCnt)

        writer.name("oneYearOrderCompleteCnt")
        nullableIntAdapter.toJson(writer, value_.oneYearOrderCompleteCnt)

        writer.name("purchaseSurgeIndicator")
        nullableStringAdapter.toJson(writer, value_.purchaseSurgeIndicator)

        writer.name("lowStockIndicator")
        nullableStringAdapter.toJson(writer, value_.lowStockIndicator)

        writer.name("popularityIndicator")
        nullableStringAdapter.toJson(writer, value_.popularityIndicator)

        writer.endObject()
    }
}
