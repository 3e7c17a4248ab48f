/*
 * Reads and writes WishList as a JSON object with one nullable string key, wishList. Because null
 * is a legal value, fromJson uses a separate flag to tell an absent key from an explicit null.
 */
package com.alnedex.halfclub.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class WishListJsonAdapter(moshi: Moshi) : JsonAdapter<WishList>() {
    private val options: JsonReader.Options = JsonReader.Options.of("wishList")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "wishList")

    /**
     * 30 characters: the GeneratedJsonAdapter( prefix, WishList, and the closing parenthesis.
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("WishList").append(')')
    }

    override fun fromJson(reader: JsonReader): WishList {
        var _wishList: String? = null
        // _wishList is null both before reading and after reading JSON null, so only this flag
        // records that the key appeared.
        var _set_wishList = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    _wishList = nullableStringAdapter.fromJson(reader)
                    _set_wishList = true
                }
            }
        }
        reader.endObject()
        return WishList().apply {
            // Example: {} keeps the empty-string default, while {"wishList":null} overwrites it
            // with null.
            if (_set_wishList) {
                wishList = _wishList
            }
        }
    }

    override fun toJson(writer: JsonWriter, value_: WishList?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("wishList")
        nullableStringAdapter.toJson(writer, value_.wishList)
        writer.endObject()
    }
}
