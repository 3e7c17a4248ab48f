/*
 * Reads and writes PopularBrandDTO JSON with one adapter for each value shape: nullable string,
 * plain int, nullable int and nullable string list. fromJson walks the object once. It keeps each
 * recognised value in a local and, for nullable fields, sets a flag showing that the key was
 * present. After the object ends, it creates a PopularBrandDTO with its defaults and copies in
 * only the values whose keys appeared. Absent keys therefore keep the class defaults, while
 * present keys replace them even with null. toJson writes all ten keys in one fixed order.
 */
package com.alnedex.halfclub.data.model

import androidx.recyclerview.widget.AppHelpers
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PopularBrandDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PopularBrandDTO>() {

    /**
     * Indexes 0 to 9 in this list are the branch numbers in fromJson, so reordering the names
     * requires changing those branches as well.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "brand_no",
        "brand_cd",
        "brand_name",
        "rank",
        "change",
        "count",
        "interval",
        "appUrl",
        "tags",
        "viewType"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "brand_no"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "rank"
    )

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "change"
    )

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "tags"
    )

    override fun toString(): String {
        return AppHelpers.adapterName(37, "GeneratedJsonAdapter(PopularBrandDTO)")
    }

    override fun fromJson(reader: JsonReader): PopularBrandDTO {
        reader.beginObject()
        var brand_no: String? = null
        var brand_cd: String? = null
        var brand_name: String? = null
        var rank: Int? = null
        var change: Int? = null
        var count: String? = null
        var interval: String? = null
        var appUrl: String? = null
        var tags: List<String>? = null
        var viewType: Int? = null
        // The flags tell a missing key apart from an explicit null. For {"change": null} the flag
        // is set and change becomes null. With no change key at all, change stays at its default
        // of -1.
        var brand_no_d = false
        var brand_cd_d = false
        var brand_name_d = false
        var change_d = false
        var count_d = false
        var interval_d = false
        var appUrl_d = false
        var tags_d = false

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    brand_no = nullableStringAdapter.fromJson(reader)
                    brand_no_d = true
                }
                1 -> {
                    brand_cd = nullableStringAdapter.fromJson(reader)
                    brand_cd_d = true
                }
                2 -> {
                    brand_name = nullableStringAdapter.fromJson(reader)
                    brand_name_d = true
                }
                3 -> {
                    rank = intAdapter.fromJson(reader)
                    // rank and viewType do not accept null: an explicit null fails with
                    // unexpectedNull. A missing key is allowed and keeps the default of 0.
                    if (rank == null) {
                        throw Util.unexpectedNull("rank", "rank", reader)
                    }
                }
                4 -> {
                    change = nullableIntAdapter.fromJson(reader)
                    change_d = true
                }
                5 -> {
                    count = nullableStringAdapter.fromJson(reader)
                    count_d = true
                }
                6 -> {
                    interval = nullableStringAdapter.fromJson(reader)
                    interval_d = true
                }
                7 -> {
                    appUrl = nullableStringAdapter.fromJson(reader)
                    appUrl_d = true
                }
                8 -> {
                    tags = nullableListOfStringAdapter.fromJson(reader)
                    tags_d = true
                }
                9 -> {
                    viewType = intAdapter.fromJson(reader)
                    if (viewType == null) {
                        throw Util.unexpectedNull("viewType", "viewType", reader)
                    }
                }
                -1 -> {
                    // Unknown keys are skipped along with their values, so extra fields do not
                    // stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Building from the no-argument constructor gives every field its declared default before
        // the present values are copied in.
        var dto = PopularBrandDTO()
        if (brand_no_d)
            dto.brand_no = brand_no

        if (brand_cd_d)
            dto.brand_cd = brand_cd

        if (brand_name_d)
            dto.brand_name = brand_name

        // A null rank here can only mean the key was absent, because an explicit null has already
        // thrown; in that case the default 0 is kept.
        dto.rank = rank ?: dto.rank

        if (change_d)
            dto.change = change
        if (count_d)
            dto.count = count
        if (interval_d)
            dto.interval = interval
        if (appUrl_d)
            dto.appUrl = appUrl
        if (tags_d)
            // With no tags key the list stays the empty default; with "tags": null it becomes
            // null.
            dto.tags = tags
        dto.viewType = viewType ?: dto.viewType
        return dto
    }

    override fun toJson(writer: JsonWriter, value_: PopularBrandDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("brand_no")
        nullableStringAdapter.toJson(writer, value_.brand_no)
        writer.name("brand_cd")
        nullableStringAdapter.toJson(writer, value_.brand_cd)
        writer.name("brand_name")
        nullableStringAdapter.toJson(writer, value_.brand_name)
        writer.name("rank")
        intAdapter.toJson(writer, value_.rank)
        writer.name("change")
        nullableIntAdapter.toJson(writer, value_.change)
        writer.name("count")
        nullableStringAdapter.toJson(writer, value_.count)
        writer.name("interval")
        nullableStringAdapter.toJson(writer, value_.interval)
        writer.name("appUrl")
        nullableStringAdapter.toJson(writer, value_.appUrl)
        writer.name("tags")
        nullableListOfStringAdapter.toJson(writer, value_.tags)
        // viewType is read and written under this same key, so a round trip through this adapter
        // keeps it.
        writer.name("viewType")
        intAdapter.toJson(writer, value_.viewType)
        writer.endObject()
    }
}
