/*
 * Converts between JSON objects and Buckets instances using Moshi. fromJson reads each name once
 * and matches it against the fixed options table. It reads the value with a String, Category2 or
 * Category3 adapter taken from the Moshi passed to the constructor, and notes which keys were
 * seen. Only after the object closes does it build a Buckets and copy in the seen values. toJson
 * writes the same fourteen names in table order, and since Category2 and Category3 hold lists of
 * Buckets, the data can nest to any depth.
 */
package com.alnedex.halfclub.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BucketsJsonAdapter(moshi: Moshi) : JsonAdapter<Buckets>() {
    /**
     * The position of each name here is the index selectName returns, so the when branches in
     * fromJson depend on this exact order: "key" is 0 and "ctgr3" is 13. Inserting a name in the
     * middle means renumbering every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "key",
            "name",
            "grp",
            "ctgrRn1",
            "ctgrNo1",
            "ctgrNm1",
            "ctgrRn2",
            "ctgrNo2",
            "ctgrNm2",
            "ctgrRn3",
            "ctgrNo3",
            "ctgrNm3",
            "ctgr2",
            "ctgr3"
    )

    /**
     * One nullable String adapter serves all twelve string fields even though it is created with
     * the name "key". Being nullable, it returns a JSON null as null instead of failing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "key")
    private val nullableCategory2Adapter: JsonAdapter<Category2?> = moshi.adapter(Category2::class.java,
            emptySet(), "ctgr2")
    private val nullableCategory3Adapter: JsonAdapter<Category3?> = moshi.adapter(Category3::class.java,
            emptySet(), "ctgr3")

    /**
     * The capacity 29 is the exact length of the text: 20 characters for "GeneratedJsonAdapter"
     * plus 9 for "(Buckets)".
     */
    override fun toString(): String = buildString(29) { append("GeneratedJsonAdapter(Buckets)") }

    /**
     * Expects the reader to be at the start of a JSON object and consumes it through its closing
     * brace.
     */
    override fun fromJson(reader: JsonReader): Buckets {
        reader.beginObject()

        // Each value has a matching flag recording whether its key appeared at all, which keeps a
        // key sent as JSON null apart from a key that is missing.
        var key: String? = null
        var keySet = false
        var name: String? = null
        var nameSet = false
        var grp: String? = null
        var grpSet = false
        var ctgrRn1: String? = null
        var ctgrRn1Set = false
        var ctgrNo1: String? = null
        var ctgrNo1Set = false
        var ctgrNm1: String? = null
        var ctgrNm1Set = false
        var ctgrRn2: String? = null
        var ctgrRn2Set = false
        var ctgrNo2: String? = null
        var ctgrNo2Set = false
        var ctgrNm2: String? = null
        var ctgrNm2Set = false
        var ctgrRn3: String? = null
        var ctgrRn3Set = false
        var ctgrNo3: String? = null
        var ctgrNo3Set = false
        var ctgrNm3: String? = null
        var ctgrNm3Set = false
        var ctgr2: Category2? = null
        var ctgr2Set = false
        var ctgr3: Category3? = null
        var ctgr3Set = false
        while (reader.hasNext()) {
            // For input {"name":"A","extra":1}, this returns 1 for "name" and -1 for "extra".
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown name is skipped together with its whole value, nested objects
                    // included, so extra fields in the input do not cause a failure.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A repeated key overwrites the earlier value, so the last occurrence wins.
                    key = nullableStringAdapter.fromJson(reader)
                    keySet = true
                }
                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    nameSet = true
                }
                2 -> {
                    grp = nullableStringAdapter.fromJson(reader)
                    grpSet = true
                }
                3 -> {
                    ctgrRn1 = nullableStringAdapter.fromJson(reader)
                    ctgrRn1Set = true
                }
                4 -> {
                    ctgrNo1 = nullableStringAdapter.fromJson(reader)
                    ctgrNo1Set = true
                }
                5 -> {
                    ctgrNm1 = nullableStringAdapter.fromJson(reader)
                    ctgrNm1Set = true
                }
                6 -> {
                    ctgrRn2 = nullableStringAdapter.fromJson(reader)
                    ctgrRn2Set = true
                }
                7 -> {
                    ctgrNo2 = nullableStringAdapter.fromJson(reader)
                    ctgrNo2Set = true
                }
                8 -> {
                    ctgrNm2 = nullableStringAdapter.fromJson(reader)
                    ctgrNm2Set = true
                }
                9 -> {
                    ctgrRn3 = nullableStringAdapter.fromJson(reader)
                    ctgrRn3Set = true
                }
                10 -> {
                    ctgrNo3 = nullableStringAdapter.fromJson(reader)
                    ctgrNo3Set = true
                }
                11 -> {
                    ctgrNm3 = nullableStringAdapter.fromJson(reader)
                    ctgrNm3Set = true
                }
                12 -> {
                    // The Category2 adapter in turn reads a list of Buckets, so this call can
                    // descend into nested bucket objects before returning here.
                    ctgr2 = nullableCategory2Adapter.fromJson(reader)
                    ctgr2Set = true
                }
                13 -> {
                    ctgr3 = nullableCategory3Adapter.fromJson(reader)
                    ctgr3Set = true
                }
            }
        }
        reader.endObject()
        // Buckets is built with no arguments, and only flagged fields are assigned. A key absent
        // from the JSON keeps whatever value the constructor set, while an explicit null replaces
        // it with null.
        return Buckets().also { result ->
            if (keySet) { result.key = key }
            if (nameSet) { result.name = name }
            if (grpSet) { result.grp = grp }
            if (ctgrRn1Set) { result.ctgrRn1 = ctgrRn1 }
            if (ctgrNo1Set) { result.ctgrNo1 = ctgrNo1 }
            if (ctgrNm1Set) { result.ctgrNm1 = ctgrNm1 }
            if (ctgrRn2Set) { result.ctgrRn2 = ctgrRn2 }
            if (ctgrNo2Set) { result.ctgrNo2 = ctgrNo2 }
            if (ctgrNm2Set) { result.ctgrNm2 = ctgrNm2 }
            if (ctgrRn3Set) { result.ctgrRn3 = ctgrRn3 }
            if (ctgrNo3Set) { result.ctgrNo3 = ctgrNo3 }
            if (ctgrNm3Set) { result.ctgrNm3 = ctgrNm3 }
            if (ctgr2Set) { result.ctgr2 = ctgr2 }
            if (ctgr3Set) { result.ctgr3 = ctgr3 }
        }
    }

    /**
     * A null Buckets is refused here rather than written as JSON null; null handling is left to a
     * nullSafe() wrapper.
     */
    override fun toJson(writer: JsonWriter, value_: Buckets?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every field is written, null ones included, in the same order as the options table.
        // Whether a null field shows up as "name": null depends on the writer's serializeNulls
        // setting.
        writer.beginObject()
        writer.name("key")
        nullableStringAdapter.toJson(writer, value_.key)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("grp")
        nullableStringAdapter.toJson(writer, value_.grp)
        writer.name("ctgrRn1")
        nullableStringAdapter.toJson(writer, value_.ctgrRn1)
        writer.name("ctgrNo1")
        nullableStringAdapter.toJson(writer, value_.ctgrNo1)
        writer.name("ctgrNm1")
        nullableStringAdapter.toJson(writer, value_.ctgrNm1)
        writer.name("ctgrRn2")
        nullableStringAdapter.toJson(writer, value_.ctgrRn2)
        writer.name("ctgrNo2")
        nullableStringAdapter.toJson(writer, value_.ctgrNo2)
        writer.name("ctgrNm2")
        nullableStringAdapter.toJson(writer, value_.ctgrNm2)
        writer.name("ctgrRn3")
        nullableStringAdapter.toJson(writer, value_.ctgrRn3)
        writer.name("ctgrNo3")
        nullableStringAdapter.toJson(writer, value_.ctgrNo3)
        writer.name("ctgrNm3")
        nullableStringAdapter.toJson(writer, value_.ctgrNm3)
        writer.name("ctgr2")
        nullableCategory2Adapter.toJson(writer, value_.ctgr2)
        writer.name("ctgr3")
        nullableCategory3Adapter.toJson(writer, value_.ctgr3)
        writer.endObject()
    }
}
