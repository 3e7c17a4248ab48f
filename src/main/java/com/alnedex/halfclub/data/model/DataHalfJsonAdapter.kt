/*
 * Reads and writes DataHalf JSON for Moshi over the keys appTemplate, gnbList, lnbTemplate and
 * versionInfo. Each key may be absent but may not be null. A missing key leaves the field at the
 * default from DataHalf's own initializer, while an explicit null throws. Parsed values are first
 * collected in nullable locals and then copied onto a fresh DataHalf once the object ends.
 */
package com.alnedex.halfclub.data.model

import androidx.recyclerview.widget.AppHelpers
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class DataHalfJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DataHalf>() {

    /**
     * The order fixes the indexes 0 to 3 that the when branches below match on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("appTemplate",
        "gnbList", "lnbTemplate", "versionInfo")

    private val appTemplateAdapter: JsonAdapter<AppTemplate> =
        moshi.adapter(AppTemplate::class.java, emptySet(), "appTemplate")
    private val listOfGnbListAdapter: JsonAdapter<List<GnbList>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, GnbList::class.java), emptySet(), "gnbList")
    private val lnbTemplateAdapter: JsonAdapter<LnbTemplate> =
        moshi.adapter(LnbTemplate::class.java, emptySet(), "lnbTemplate")
    private val versionInfoAdapter: JsonAdapter<VersionInfo> =
        moshi.adapter(VersionInfo::class.java, emptySet(), "versionInfo")

    override fun toString(): String = AppHelpers.adapterName(30, "GeneratedJsonAdapter(DataHalf)")

    override fun fromJson(reader: JsonReader): DataHalf {
        reader.beginObject()
        var appTemplate: AppTemplate? = null
        var gnbList: List<GnbList>? = null
        var lnbTemplate: LnbTemplate? = null
        var versionInfo: VersionInfo? = null
        // Unknown keys are skipped, and a repeated key keeps its last value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // Null here means the JSON held null, which the non-null field cannot take, so
                    // parsing fails with an unexpected-null error that names the key.
                    appTemplate = appTemplateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appTemplate", "appTemplate", reader)
                }
                1 -> {
                    gnbList = listOfGnbListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gnbList", "gnbList",
                        reader)
                }
                2 -> {
                    lnbTemplate = lnbTemplateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lnbTemplate", "lnbTemplate",
                        reader)
                }
                3 -> {
                    versionInfo = versionInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("versionInfo", "versionInfo",
                        reader)
                }
                else -> {
                }
            }
        }
        reader.endObject()
        val result = DataHalf()
        // A null local means the key never appeared, so the default built by DataHalf() is kept;
        // for example {"gnbList":[]} yields an empty gnbList plus new AppTemplate, LnbTemplate and
        // VersionInfo objects.
        result.appTemplate = appTemplate ?: result.appTemplate
        result.gnbList = gnbList ?: result.gnbList
        result.lnbTemplate = lnbTemplate ?: result.lnbTemplate
        result.versionInfo = versionInfo ?: result.versionInfo
        return result
    }

    override fun toJson(writer: JsonWriter, value_: DataHalf?) {
        // All four keys are written in a fixed order; a null DataHalf throws unless this adapter
        // is wrapped with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("appTemplate")
        appTemplateAdapter.toJson(writer, value_.appTemplate)
        writer.name("gnbList")
        listOfGnbListAdapter.toJson(writer, value_.gnbList)
        writer.name("lnbTemplate")
        lnbTemplateAdapter.toJson(writer, value_.lnbTemplate)
        writer.name("versionInfo")
        versionInfoAdapter.toJson(writer, value_.versionInfo)
        writer.endObject()
    }
}
