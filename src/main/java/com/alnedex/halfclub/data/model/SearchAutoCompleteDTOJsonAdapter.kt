/*
 * Converts SearchAutoCompleteDTO objects to and from JSON with Moshi, using ten keys: seven
 * strings and three ints. fromJson matches each key to its index in options and decodes it with a
 * non-null String or Int adapter, throwing on an explicit JSON null. After the object closes, it
 * builds a fresh instance with the no-arg constructor and copies in only the keys that appeared.
 * toJson writes all ten keys back in the order of options.
 */
package com.alnedex.halfclub.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SearchAutoCompleteDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SearchAutoCompleteDTO>() {
    /**
     * Positions here are the branch numbers in fromJson's when. This order differs from the
     * property declaration order, so keep the two apart when editing either one.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("hKeyword",
        "keyword", "value", "appUrl", "count", "viewType", "appImgUrl", "prdCnt", "moveTo",
        "moveAppTo")

    /**
     * A single non-null String adapter serves all seven string keys.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "hKeyword")

    /**
     * A single non-null Int adapter serves count, viewType and prdCnt.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "count")

    override fun toString(): String = buildString(43) {
            append("GeneratedJsonAdapter(").append("SearchAutoCompleteDTO").append(')') }

    override fun fromJson(reader: JsonReader): SearchAutoCompleteDTO {
        // Each local stays null until its key is read, so a null after the loop marks that key as
        // absent.
        var hKeyword: String? = null
        var keyword: String? = null
        var value_: String? = null
        var appUrl: String? = null
        var count: Int? = null
        var viewType: Int? = null
        var appImgUrl: String? = null
        var prdCnt: Int? = null
        var moveTo: String? = null
        var moveAppTo: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    hKeyword = stringAdapter.fromJson(reader)
                    // A key present with JSON null throws a JsonDataException naming the property
                    // and the key, instead of falling back to the default.
                    if (hKeyword == null) {
                        throw Util.unexpectedNull("hKeyword", "hKeyword", reader)
                    }
                }
                1 -> {
                    keyword = stringAdapter.fromJson(reader)
                    if (keyword == null) {
                        throw Util.unexpectedNull("keyword", "keyword", reader)
                    }
                }
                2 -> {
                    value_ = stringAdapter.fromJson(reader)
                    if (value_ == null) {
                        throw Util.unexpectedNull("value__", "value", reader)
                    }
                }
                3 -> {
                    appUrl = stringAdapter.fromJson(reader)
                    if (appUrl == null) {
                        throw Util.unexpectedNull("appUrl", "appUrl", reader)
                    }
                }
                4 -> {
                    count = intAdapter.fromJson(reader)
                    if (count == null) {
                        throw Util.unexpectedNull("count", "count", reader)
                    }
                }
                5 -> {
                    viewType = intAdapter.fromJson(reader)
                    if (viewType == null) {
                        throw Util.unexpectedNull("viewType", "viewType", reader)
                    }
                }
                6 -> {
                    appImgUrl = stringAdapter.fromJson(reader)
                    if (appImgUrl == null) {
                        throw Util.unexpectedNull("appImgUrl", "appImgUrl", reader)
                    }
                }
                7 -> {
                    prdCnt = intAdapter.fromJson(reader)
                    if (prdCnt == null) {
                        throw Util.unexpectedNull("prdCnt", "prdCnt", reader)
                    }
                }
                8 -> {
                    moveTo = stringAdapter.fromJson(reader)
                    if (moveTo == null) {
                        throw Util.unexpectedNull("moveTo", "moveTo", reader)
                    }
                }
                9 -> {
                    moveAppTo = stringAdapter.fromJson(reader)
                    if (moveAppTo == null) {
                        throw Util.unexpectedNull("moveAppTo", "moveAppTo", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Absent keys keep the no-arg defaults. For example, {"keyword":"a","count":3} yields
        // keyword "a" and count 3, with the other strings "" and the other ints 0. A repeated key
        // keeps its last value.
        return SearchAutoCompleteDTO().apply {
            this.hKeyword = hKeyword ?: this.hKeyword
            this.keyword = keyword ?: this.keyword
            this.value = value_ ?: this.value
            this.appUrl = appUrl ?: this.appUrl
            this.count = count ?: this.count
            this.viewType = viewType ?: this.viewType
            this.appImgUrl = appImgUrl ?: this.appImgUrl
            this.prdCnt = prdCnt ?: this.prdCnt
            this.moveTo = moveTo ?: this.moveTo
            this.moveAppTo = moveAppTo ?: this.moveAppTo
        }
    }

    override fun toJson(writer: JsonWriter, value: SearchAutoCompleteDTO?) {
        // A null DTO is rejected rather than written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every key is written each time, so defaulted fields appear in the output as "" or 0.
        writer.beginObject()
        writer.name("hKeyword")
        stringAdapter.toJson(writer, value.hKeyword)

        writer.name("keyword")
        stringAdapter.toJson(writer, value.keyword)

        writer.name("value")
        stringAdapter.toJson(writer, value.value)

        writer.name("appUrl")
        stringAdapter.toJson(writer, value.appUrl)

        writer.name("count")
        intAdapter.toJson(writer, value.count)

        writer.name("viewType")
        intAdapter.toJson(writer, value.viewType)

        writer.name("appImgUrl")
        stringAdapter.toJson(writer, value.appImgUrl)

        writer.name("prdCnt")
        intAdapter.toJson(writer, value.prdCnt)

        writer.name("moveTo")
        stringAdapter.toJson(writer, value.moveTo)

        writer.name("moveAppTo")
        stringAdapter.toJson(writer, value.moveAppTo)

        writer.endObject()
    }
}
