/*
 * Reads and writes a CornerContentList as a JSON object with Moshi. Each key is matched against a
 * fixed options table, and its value is handed to a sub-adapter created once from the Moshi
 * instance at construction. Reading starts from a default CornerContentList and overwrites only
 * the properties whose keys appeared, so unknown keys are dropped and absent keys keep their
 * defaults. Writing emits all three keys in one fixed order.
 */
package com.alnedex.halfclub.data.model

import androidx.recyclerview.widget.AppHelpers
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CornerContentListJsonAdapter(moshi: Moshi) : JsonAdapter<CornerContentList>() {
    /**
     * The order here sets the indices that selectName returns (0 detailList, 1 dispDesc, 2
     * dispEndDt), so it must match the when branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("detailList", "dispDesc", "dispEndDt")

    private val listOfDetailListAdapter: JsonAdapter<List<DetailList>>
    private val nullableStringAdapter: JsonAdapter<String?>

    init {
        val type = Types.newParameterizedType(List::class.java, DetailList::class.java)
        listOfDetailListAdapter = moshi.adapter<List<DetailList>>(type, emptySet(), "detailList")
        // One nullable adapter serves both dispDesc and dispEndDt.
        nullableStringAdapter = moshi.adapter(String::class.java, emptySet(), "dispDesc")
    }

    override fun toString(): String {
        return AppHelpers.adapterName(39, "GeneratedJsonAdapter(CornerContentList)")
    }

    override fun fromJson(reader: JsonReader): CornerContentList {
        reader.beginObject()
        var detailList: List<DetailList>? = null
        var dispDesc: String? = null
        var dispEndDt: String? = null
        // These flags tell an absent key apart from an explicit null: {"dispDesc":null} sets
        // dispDesc to null, while a missing key keeps the model's default.
        var dispDescSet: Boolean = false
        var dispEndDtSet: Boolean = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // For an unmatched key both the name and the value are consumed, so the reader
                    // stays on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null list throws instead of being stored, and a repeated key keeps
                // the last value read.
                0 -> detailList = listOfDetailListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("detailList", "detailList", reader)
                1 -> {
                    dispDesc = nullableStringAdapter.fromJson(reader)
                    dispDescSet = true
                }
                2 -> {
                    dispEndDt = nullableStringAdapter.fromJson(reader)
                    dispEndDtSet = true
                }
            }
        }
        reader.endObject()
        return CornerContentList().apply {
            // No flag is needed here, because detailList can only be non-null once its key was
            // read.
            detailList?.let { this.detailList = it }
            if (dispDescSet) this.dispDesc = dispDesc
            if (dispEndDtSet) this.dispEndDt = dispEndDt
        }
    }

    override fun toJson(writer: JsonWriter, value: CornerContentList?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("detailList")
        listOfDetailListAdapter.toJson(writer, value.detailList)
        writer.name("dispDesc")
        nullableStringAdapter.toJson(writer, value.dispDesc)
        writer.name("dispEndDt")
        nullableStringAdapter.toJson(writer, value.dispEndDt)
        writer.endObject()
    }
}
