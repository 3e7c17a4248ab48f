/*
 * Converts AdultInfo to and from JSON objects through Moshi's streaming reader and writer.
 * fromJson matches each name against a fixed options table and passes each matched value to one
 * shared nullable String adapter. It then copies only the keys it actually saw onto a fresh
 * AdultInfo, so absent keys keep the class defaults. toJson writes both keys in a fixed order.
 */
package com.alnedex.halfclub.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AdultInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AdultInfo>() {
    /**
     * The index order here must match the when branches below: 0 is adultYn and 1 is expireYmd.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("adultYn", "expireYmd")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "adultYn")

    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("AdultInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): AdultInfo {
        var adultYn: String? = null
        var expireYmd: String? = null
        // The _set flags tell an absent key from an explicit null. An explicit null overwrites the
        // property default, while a missing key leaves the default in place.
        var adultYn_set: Boolean = false
        var expireYmd_set: Boolean = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    adultYn = nullableStringAdapter.fromJson(reader)
                    adultYn_set = true
                }
                1 -> {
                    expireYmd = nullableStringAdapter.fromJson(reader)
                    expireYmd_set = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AdultInfo().apply {
            if (adultYn_set) {
                this.adultYn = adultYn
            }
            if (expireYmd_set) {
                this.expireYmd = expireYmd
            }
        }
    }

    override fun toJson(writer: JsonWriter, value_: AdultInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("adultYn")
        nullableStringAdapter.toJson(writer, value_.adultYn)
        writer.name("expireYmd")
        nullableStringAdapter.toJson(writer, value_.expireYmd)
        writer.endObject()
    }
}
