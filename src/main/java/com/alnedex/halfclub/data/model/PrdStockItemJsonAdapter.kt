/*
 * Converts PrdStockItem to and from JSON with Moshi. fromJson reads keys in any order, records
 * which of the three known keys appeared, then builds a default PrdStockItem and overwrites only
 * those fields. toJson writes all three keys every time, nulls included.
 */
package com.alnedex.halfclub.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PrdStockItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PrdStockItem>() {
  /**
   * The index order here must match the when branches in fromJson: 0 is tempStckQty, 1 optValue, 2
   * stockNo.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("tempStckQty", "optValue",
      "stockNo")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "tempStckQty")

  /**
   * Shared by both string fields, optValue and stockNo.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "optValue")

  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("PrdStockItem").append(')') }

  public override fun fromJson(reader: JsonReader): PrdStockItem {
    var tempStckQty: Int? = null
    var optValue: String? = null
    var stockNo: String? = null

    reader.beginObject()
    var tempStckQty_set = false
    var optValue_set = false
    var stockNo_set = false
    while (reader.hasNext()) {
      // selectName returns -1 for keys outside options; those are skipped instead of failing. A
      // repeated key keeps its last value.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          tempStckQty = nullableIntAdapter.fromJson(reader)
          tempStckQty_set = true
        }
        1 -> {
          optValue = nullableStringAdapter.fromJson(reader)
          optValue_set = true
        }
        2 -> {
          stockNo = nullableStringAdapter.fromJson(reader)
          stockNo_set = true
        }
      }
    }
    reader.endObject()
    val result = PrdStockItem()
    // Absent keys keep the class defaults, while a key given as JSON null sets null; e.g.
    // {"stockNo":"A1"} gives tempStckQty 0, optValue "".
    if (tempStckQty_set) {
      result.tempStckQty = tempStckQty
    }
    if (optValue_set) {
      result.optValue = optValue
    }
    if (stockNo_set) {
      result.stockNo = stockNo
    }
    return result
  }

  public override fun toJson(writer: JsonWriter, value_: PrdStockItem?) {
    // A null item is rejected here rather than written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("tempStckQty")
    nullableIntAdapter.toJson(writer, value_.tempStckQty)
    writer.name("optValue")
    nullableStringAdapter.toJson(writer, value_.optValue)
    writer.name("stockNo")
    nullableStringAdapter.toJson(writer, value_.stockNo)
    writer.endObject()
  }
}
