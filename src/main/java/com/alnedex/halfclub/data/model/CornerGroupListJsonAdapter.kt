/*
 * Reads and writes a CornerGroupList as a JSON object, passing both lists and the name to
 * sub-adapters obtained from Moshi at construction. Parsing matches keys by index against the
 * options table and skips unknown keys. It assigns only the properties whose keys appeared onto a
 * newly built CornerGroupList, so the empty-list and empty-string defaults remain for missing
 * keys. All three fields are non-null, so a key present with a null value fails the parse rather
 * than being stored. Writing outputs every key in the same fixed order.
 */
package com.alnedex.halfclub.data.model

import androidx.recyclerview.widget.AppHelpers
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CornerGroupListJsonAdapter(moshi: Moshi) : JsonAdapter<CornerGroupList>() {
    private val options: JsonReader.Options = JsonReader.Options.of("cornerContentList", "cornerGrpConf", "cornerGrpNm")

    private val listOfCornerContentListAdapter: JsonAdapter<List<CornerContentList>>
    private val listOfCornerGrpConfAdapter: JsonAdapter<List<CornerGrpConf>>
    private val stringAdapter: JsonAdapter<String>

    init {
        val type = Types.newParameterizedType(List::class.java, CornerContentList::class.java)
        listOfCornerContentListAdapter = moshi.adapter<List<CornerContentList>>(type, emptySet(), "cornerContentList")
        listOfCornerGrpConfAdapter = moshi.adapter<List<CornerGrpConf>>(Types.newParameterizedType(List::class.java, CornerGrpConf::class.java), emptySet(), "cornerGrpConf")
        stringAdapter = moshi.adapter(String::class.java, emptySet(), "cornerGrpNm")
    }

    override fun toString(): String {
        return AppHelpers.adapterName(37, "GeneratedJsonAdapter(CornerGroupList)")
    }

    override fun fromJson(reader: JsonReader): CornerGroupList {
        reader.beginObject()

        // Null in these locals means the key was not seen, because a JSON null never reaches them:
        // each branch throws first. For {"cornerGrpNm":"A"} the result has both lists empty and
        // the name "A".
        var cornerContentList: List<CornerContentList>? = null
        var cornerGrpConf: List<CornerGrpConf>? = null
        var cornerGrpNm: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    cornerContentList = listOfCornerContentListAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("cornerContentList", "cornerContentList", reader)
                }

                1 -> {
                    cornerGrpConf = listOfCornerGrpConfAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("cornerGrpConf", "cornerGrpConf", reader)
                }

                2 -> {
                    // A repeated key overwrites the earlier value, so the last occurrence wins.
                    cornerGrpNm = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cornerGrpNm", "cornerGrpNm", reader)
                }
            }
        }

        reader.endObject()

        return CornerGroupList().apply {
            if (cornerContentList != null) this.cornerContentList = cornerContentList
            if (cornerGrpConf != null) this.cornerGrpConf = cornerGrpConf
            if (cornerGrpNm != null) this.cornerGrpNm = cornerGrpNm
        }
    }

    override fun toJson(writer: JsonWriter, value: CornerGroupList?) {
        if (value == null) {
            // Null values are rejected, so callers that need to write null must wrap this adapter
            // with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("cornerContentList")
        listOfCornerContentListAdapter.toJson(writer, value.cornerContentList)

        writer.name("cornerGrpConf")
        listOfCornerGrpConfAdapter.toJson(writer, value.cornerGrpConf)

        writer.name("cornerGrpNm")
        stringAdapter.toJson(writer, value.cornerGrpNm)

        writer.endObject()
    }
}
