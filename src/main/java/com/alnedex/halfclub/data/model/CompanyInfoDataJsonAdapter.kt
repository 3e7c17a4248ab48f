/*
 * Moshi adapter that maps CompanyInfoData to and from a JSON object with address, ceo and
 * personal_information_manager keys, using one shared nullable String adapter for all three.
 * fromJson reads each known key into a local and flags it, skips unknown keys, and only after the
 * object ends copies the flagged values onto a new instance. The class sets its fields to empty
 * strings, so a missing key keeps "" while an explicit null stores null. For example, {"ceo":null}
 * gives address "", ceo null and personal_information_manager "".
 */
package com.alnedex.halfclub.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CompanyInfoDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CompanyInfoData>() {
    public override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("CompanyInfoData").append(')')
    }

    /**
     * Position sets the selectName index: address is 0, ceo is 1 and personal_information_manager
     * is 2.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("address", "ceo", "personal_information_manager")

    /**
     * One adapter serves all three fields; the "address" argument only names the field Moshi
     * reports in errors.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "address")

    public override fun fromJson(reader: JsonReader): CompanyInfoData {
        var address: String? = null
        var addressSet = false
        var ceo: String? = null
        var ceoSet = false
        var personalInformationManager: String? = null
        var personalInformationManagerSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    address = nullableStringAdapter.fromJson(reader)
                    addressSet = true
                }
                1 -> {
                    ceo = nullableStringAdapter.fromJson(reader)
                    ceoSet = true
                }
                2 -> {
                    personalInformationManager = nullableStringAdapter.fromJson(reader)
                    personalInformationManagerSet = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CompanyInfoData().apply {
            if (addressSet) {
                this.address = address
            }
            if (ceoSet) {
                this.ceo = ceo
            }
            if (personalInformationManagerSet) {
                // The underscore JSON key is read into a camelCase local and stored back under the
                // property's underscore name.
                this.personal_information_manager = personalInformationManager
            }
        }
    }

    public override fun toJson(writer: JsonWriter, value_: CompanyInfoData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("address")
        nullableStringAdapter.toJson(writer, value_.address)
        writer.name("ceo")
        nullableStringAdapter.toJson(writer, value_.ceo)
        writer.name("personal_information_manager")
        // All three names are written every time, even when null, so the output never leaves a key
        // out.
        nullableStringAdapter.toJson(writer, value_.personal_information_manager)
        writer.endObject()
    }
}
