/*
 * Converts IcnNm to and from JSON. fromJson matches keys against a lookup table and skips unknown
 * ones. It stores each known value with a flag marking it as seen, then builds an empty IcnNm and
 * assigns only the seen properties. toJson writes all three keys in a fixed order.
 */
package com.alnedex.halfclub.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

@Suppress("unused")
class IcnNmJsonAdapter(
        moshi: Moshi
) : JsonAdapter<IcnNm>() {

    /**
     * Positions here are the when-branch numbers in fromJson (0 buckets, 1 goods, 2 delvery), so
     * reordering these names needs matching branch changes.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("buckets", "goods", "delvery")
    private val nullableListOfBucketsAdapter: JsonAdapter<List<Buckets>?> = moshi.adapter<List<Buckets>?>(
            Types.newParameterizedType(List::class.java, Buckets::class.java),
            emptySet(),
            "buckets"
    )

    /**
     * Shared by the goods and delvery fields, since both are lists of strings.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter<List<String>?>(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "goods"
    )

    override fun toString(): String = GENERATED_JSON_ADAPTER_NM

    override fun fromJson(reader: JsonReader): IcnNm {
        reader.beginObject()

        var buckets_: List<Buckets>? = null
        var goods_: List<String>? = null
        var delvery_: List<String>? = null

        // These flags separate an absent key from one given as JSON null; an absent key leaves the
        // property at its class default.
        var buckets_Set = false
        var goods_Set = false
        var delvery_Set = false

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    buckets_ = nullableListOfBucketsAdapter.fromJson(reader)
                    buckets_Set = true
                }

                1 -> {
                    goods_ = nullableListOfStringAdapter.fromJson(reader)
                    goods_Set = true
                }

                2 -> {
                    delvery_ = nullableListOfStringAdapter.fromJson(reader)
                    delvery_Set = true
                }
            }
        }
        reader.endObject()

        // Example: {"goods":["a"],"x":1} skips x, assigns goods only, and leaves buckets and
        // delvery null. A repeated key keeps its last value.
        val result = IcnNm()
        if (buckets_Set) result.buckets = buckets_
        if (goods_Set) result.goods = goods_
        if (delvery_Set) result.delvery = delvery_

        return result
    }

    override fun toJson(writer: JsonWriter, value_: IcnNm?) {
        // A null IcnNm is refused; wrap this adapter with nullSafe() to write one.
        if (value_ == null) {
            throw NullPointerException(NULL_VALUE_NEXT)
        }
        writer.beginObject()
        writer.name("buckets")
        nullableListOfBucketsAdapter.toJson(writer, value_.buckets)
        writer.name("goods")
        nullableListOfStringAdapter.toJson(writer, value_.goods)
        writer.name("delvery")
        nullableListOfStringAdapter.toJson(writer, value_.delvery)
        writer.endObject()
    }

    companion object {
        private const val GENERATED_JSON_ADAPTER_NM = "GeneratedJsonAdapter(IcnNm)"
        private const val NULL_VALUE_NEXT = "value_ was null! Wrap in .nullSafe() to write nullable values."
    }
}
