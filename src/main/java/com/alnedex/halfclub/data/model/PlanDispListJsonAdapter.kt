/*
 * Converts PlanDispList to and from JSON with Moshi's streaming reader and writer, using one
 * nullable String adapter for all eleven fields. fromJson matches names against a prebuilt options
 * table and buffers each value in a local with a set flag. Only after the object ends does it copy
 * the flagged values onto a fresh instance, so absent keys keep the class defaults. toJson writes
 * the fields back in the same fixed order.
 */
package com.alnedex.halfclub.data.model

import androidx.recyclerview.widget.AppHelpers
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PlanDispListJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PlanDispList>() {
    /**
     * The index order here is the contract for the when branches in fromJson: selectName returns a
     * name's position in this list, so reordering or inserting a name shifts every branch.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "planNo",
            "planNm",
            "planDesc",
            "dispStrDt",
            "dispEndDt",
            "searchImagePathFull",
            "planPath",
            "searchImagePath",
            "searchImageUrl",
            "searchImageNm",
            "eventTag",
        )

    /**
     * Shared by every field; the last argument only names the property in Moshi's lookup
     * diagnostics, so reusing this adapter for the other fields does not change how they parse.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "planNo",
        )

    override fun toString(): String = AppHelpers.adapterName(34, "GeneratedJsonAdapter(PlanDispList)")

    /**
     * Precondition: the reader must be positioned at the start of a JSON object, otherwise
     * beginObject throws.
     */
    override fun fromJson(reader: JsonReader): PlanDispList {
        reader.beginObject()
        var planNo: String? = null
        var planNm: String? = null
        var planDesc: String? = null
        var dispStrDt: String? = null
        var dispEndDt: String? = null
        var searchImagePathFull: String? = null
        var planPath: String? = null
        var searchImagePath: String? = null
        var searchImageUrl: String? = null
        var searchImageNm: String? = null
        var eventTag: String? = null
        // The set flags separate a key that was present with a null value from a key that was
        // missing: {"planNo":null} sets planNo to null on the result, while omitting planNo leaves
        // its default empty string.
        var planNoSet = 0
        var planNmSet = 0
        var planDescSet = 0
        var dispStrDtSet = 0
        var dispEndDtSet = 0
        var searchImagePathFullSet = 0
        var planPathSet = 0
        var searchImagePathSet = 0
        var searchImageUrlSet = 0
        var searchImageNmSet = 0
        var eventTagSet = 0
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // A name not in options yields -1; both the name and its whole value,
                    // including nested objects or arrays, are skipped so unknown keys do not break
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                // If a key repeats, the later value overwrites the earlier one, since each branch
                // simply reassigns the local.
                0 -> {
                    planNo = nullableStringAdapter.fromJson(reader)
                    planNoSet = 1
                }
                1 -> {
                    planNm = nullableStringAdapter.fromJson(reader)
                    planNmSet = 1
                }
                2 -> {
                    planDesc = nullableStringAdapter.fromJson(reader)
                    planDescSet = 1
                }
                3 -> {
                    dispStrDt = nullableStringAdapter.fromJson(reader)
                    dispStrDtSet = 1
                }
                4 -> {
                    dispEndDt = nullableStringAdapter.fromJson(reader)
                    dispEndDtSet = 1
                }
                5 -> {
                    searchImagePathFull = nullableStringAdapter.fromJson(reader)
                    searchImagePathFullSet = 1
                }
                6 -> {
                    planPath = nullableStringAdapter.fromJson(reader)
                    planPathSet = 1
                }
                7 -> {
                    searchImagePath = nullableStringAdapter.fromJson(reader)
                    searchImagePathSet = 1
                }
                8 -> {
                    searchImageUrl = nullableStringAdapter.fromJson(reader)
                    searchImageUrlSet = 1
                }
                9 -> {
                    searchImageNm = nullableStringAdapter.fromJson(reader)
                    searchImageNmSet = 1
                }
                10 -> {
                    eventTag = nullableStringAdapter.fromJson(reader)
                    eventTagSet = 1
                }
            }
        }
        reader.endObject()
        // Built only after endObject succeeds, so malformed input throws before any instance is
        // created.
        val result = PlanDispList()
        if (planNoSet != 0) {
            result.planNo = planNo
        }
        if (planNmSet != 0) {
            result.planNm = planNm
        }
        if (planDescSet != 0) {
            result.planDesc = planDesc
        }
        if (dispStrDtSet != 0) {
            result.dispStrDt = dispStrDt
        }
        if (dispEndDtSet != 0) {
            result.dispEndDt = dispEndDt
        }
        if (searchImagePathFullSet != 0) {
            result.searchImagePathFull = searchImagePathFull
        }
        if (planPathSet != 0) {
            result.planPath = planPath
        }
        if (searchImagePathSet != 0) {
            result.searchImagePath = searchImagePath
        }
        if (searchImageUrlSet != 0) {
            result.searchImageUrl = searchImageUrl
        }
        if (searchImageNmSet != 0) {
            result.searchImageNm = searchImageNm
        }
        if (eventTagSet != 0) {
            result.eventTag = eventTag
        }
        return result
    }

    override fun toJson(
        writer: JsonWriter,
        value_: PlanDispList?,
    ) {
        // Rejects a null object instead of writing JSON null; this adapter itself only serializes
        // present objects.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every field name is written in the same order as the options table; null fields go
        // through the string adapter, so whether they appear in the output depends on the writer's
        // null setting.
        writer.beginObject()
        writer.name("planNo")
        nullableStringAdapter.toJson(writer, value_.planNo)
        writer.name("planNm")
        nullableStringAdapter.toJson(writer, value_.planNm)
        writer.name("planDesc")
        nullableStringAdapter.toJson(writer, value_.planDesc)
        writer.name("dispStrDt")
        nullableStringAdapter.toJson(writer, value_.dispStrDt)
        writer.name("dispEndDt")
        nullableStringAdapter.toJson(writer, value_.dispEndDt)
        writer.name("searchImagePathFull")
        nullableStringAdapter.toJson(writer, value_.searchImagePathFull)
        writer.name("planPath")
        nullableStringAdapter.toJson(writer, value_.planPath)
        writer.name("searchImagePath")
        nullableStringAdapter.toJson(writer, value_.searchImagePath)
        writer.name("searchImageUrl")
        nullableStringAdapter.toJson(writer, value_.searchImageUrl)
        writer.name("searchImageNm")
        nullableStringAdapter.toJson(writer, value_.searchImageNm)
        writer.name("eventTag")
        nullableStringAdapter.toJson(writer, value_.eventTag)
        writer.endObject()
    }
}
