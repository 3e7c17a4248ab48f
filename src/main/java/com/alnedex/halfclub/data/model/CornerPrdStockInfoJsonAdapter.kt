/*
 * Reads and writes CornerPrdStockInfo JSON for Moshi, mapping the keys prdNo, totalTempStckQty and
 * items onto the fields of the same names. Reading starts from a default-constructed object and
 * overwrites only the fields whose keys appeared. So an absent key keeps its default, while a key
 * that is present with null sets the field to null.
 */
package com.alnedex.halfclub.data.model

import androidx.recyclerview.widget.AppHelpers
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class CornerPrdStockInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CornerPrdStockInfo>() {

    /**
     * The order here fixes the index that selectName returns and that the when branches below
     * match: 0 is prdNo, 1 is totalTempStckQty, 2 is items.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("prdNo",
        "totalTempStckQty", "items")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "prdNo")
    private val nullableListOfPrdStockItemAdapter: JsonAdapter<List<PrdStockItem>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, PrdStockItem::class.java), emptySet(), "items")

    override fun toString(): String = AppHelpers.adapterName(40, "GeneratedJsonAdapter(CornerPrdStockInfo)")

    override fun fromJson(reader: JsonReader): CornerPrdStockInfo {
        reader.beginObject()
        var prdNo: String? = null
        var totalTempStckQty: String? = null
        var items: List<PrdStockItem>? = null
        // These flags tell an absent key apart from one present with null; for example
        // {"prdNo":null} leaves prdNo null but keeps totalTempStckQty at its default empty string.
        var prdNo_set = false
        var totalTempStckQty_set = false
        var items_set = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it
                    reader.skipName()
                    // Unknown keys are skipped together with their values, so extra fields from
                    // the server do not fail parsing.
                    reader.skipValue()
                }
                0 -> {
                    prdNo = nullableStringAdapter.fromJson(reader)
                    prdNo_set = true
                }
                1 -> {
                    totalTempStckQty = nullableStringAdapter.fromJson(reader)
                    totalTempStckQty_set = true
                }
                2 -> {
                    items = nullableListOfPrdStockItemAdapter.fromJson(reader)
                    items_set = true
                }
                else -> {
                }
            }
        }
        reader.endObject()
        val result = CornerPrdStockInfo()
        if (prdNo_set) {
            result.prdNo = prdNo
        }
        if (totalTempStckQty_set) {
            result.totalTempStckQty = totalTempStckQty
        }
        if (items_set) {
            result.items = items
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value_: CornerPrdStockInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All three names are written every time; a null field is written as JSON null, which the
        // writer may drop depending on its serializeNulls setting.
        writer.beginObject()
        writer.name("prdNo")
        nullableStringAdapter.toJson(writer, value_.prdNo)
        writer.name("totalTempStckQty")
        nullableStringAdapter.toJson(writer, value_.totalTempStckQty)
        writer.name("items")
        nullableListOfPrdStockItemAdapter.toJson(writer, value_.items)
        writer.endObject()
    }
}
