/*
 * Reads and writes VersionInfo as a JSON object with four string keys. fromJson collects each
 * matched key into a local and skips unknown keys. It then builds a VersionInfo with the
 * no-argument constructor and assigns only the values that arrived, so absent keys keep the
 * empty-string defaults. toJson always writes all four keys.
 */
package com.alnedex.halfclub.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VersionInfoJsonAdapter(moshi: Moshi) : JsonAdapter<VersionInfo>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("aosCurrentVersion", "aosUpdateVersion",
            "currentVersion", "updateVersion")
    /**
     * Shared by all four keys. When a key holds JSON null, this adapter yields null, which
     * fromJson turns into a JsonDataException through Util.unexpectedNull.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "aosCurrentVersion")

    /**
     * The capacity of 33 is the exact length of GeneratedJsonAdapter(VersionInfo): 21 + 11 + 1.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("VersionInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): VersionInfo {
        var _aosCurrentVersion: String? = null
        var _aosUpdateVersion: String? = null
        var _currentVersion: String? = null
        var _updateVersion: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null is rejected rather than stored, because the properties are
                    // non-null; a repeated key simply overwrites the earlier value.
                    _aosCurrentVersion = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("aosCurrentVersion", "aosCurrentVersion", reader)
                }
                1 -> {
                    _aosUpdateVersion = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("aosUpdateVersion", "aosUpdateVersion", reader)
                }
                2 -> {
                    _currentVersion = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("currentVersion", "currentVersion", reader)
                }
                3 -> {
                    _updateVersion = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("updateVersion", "updateVersion", reader)
                }
            }
        }
        reader.endObject()
        // Properties are assigned after construction, so each elvis falls back to the value the
        // constructor set. Example: {"currentVersion":"2"} gives currentVersion "2" and empty
        // strings for the other three.
        return VersionInfo().apply {
            this.aosCurrentVersion = _aosCurrentVersion ?: this.aosCurrentVersion
            this.aosUpdateVersion = _aosUpdateVersion ?: this.aosUpdateVersion
            this.currentVersion = _currentVersion ?: this.currentVersion
            this.updateVersion = _updateVersion ?: this.updateVersion
        }
    }

    override fun toJson(writer: JsonWriter, value_: VersionInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("aosCurrentVersion")
        stringAdapter.toJson(writer, value_.aosCurrentVersion)
        writer.name("aosUpdateVersion")
        stringAdapter.toJson(writer, value_.aosUpdateVersion)
        writer.name("currentVersion")
        stringAdapter.toJson(writer, value_.currentVersion)
        writer.name("updateVersion")
        stringAdapter.toJson(writer, value_.updateVersion)
        writer.endObject()
    }
}
