/*
 * Converts CornerList to and from JSON with Moshi, field by field, matching keys by their position
 * in options. fromJson reads each recognized key into a local nullable variable. It then builds a
 * fresh CornerList and copies over only the values that were read, so absent keys keep the class
 * defaults. Non-null properties reject an explicit JSON null with an exception, while the two
 * nullable ones use flags to tell null from absent. toJson writes every property under its key, in
 * the same order as options.
 */
package com.alnedex.halfclub.data.model

import androidx.recyclerview.widget.AppHelpers
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * The Moshi instance supplies the per-type adapters, which are created once in the fields below
 * and reused for every read and write.
 */
class CornerListJsonAdapter(moshi: Moshi) : JsonAdapter<CornerList>() {

    /**
     * selectName returns the index of a key in this list, so this order must stay in step with the
     * when branches in fromJson (0 for batchYn through 21 for dispTmpltCd). Reordering or
     * inserting a name shifts every later field.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "batchYn",
        "cornerDesc",
        "cornerDesc1",
        "cornerDesc2",
        "cornerDesc3",
        "cornerDesc4",
        "cornerDesc5",
        "cornerGroupList",
        "cornerMoreUrl",
        "cornerTitle",
        "cornerTypCd",
        "dispCornerCd",
        "dispCornerDesc",
        "dispCornerNm",
        "dispCornerNo",
        "dispCornerUrl",
        "dispLocCd",
        "dispTypCd",
        "imgPath",
        "imgUrl",
        "tmpltCornerMapNo",
        "dispTmpltCd",
    )

    /**
     * Shared by every non-null String property, although it is created under the batchYn name.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "batchYn")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "cornerDesc")

    private val listOfCornerGroupListAdapter: JsonAdapter<List<CornerGroupList>?> = moshi.adapter(Types.newParameterizedType(List::class.java, CornerGroupList::class.java), emptySet(), "cornerGroupList")

    /**
     * Integer.TYPE requests the primitive int adapter, which backs both dispCornerNo and
     * tmpltCornerMapNo.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Integer.TYPE, emptySet(), "dispCornerNo")

    override fun toString(): String = AppHelpers.adapterName(32, "GeneratedJsonAdapter(CornerList)")

    override fun fromJson(reader: JsonReader): CornerList {
        reader.beginObject()

        // Each local stays null until its key is read, which is how the build step below tells an
        // absent key from a present one.
        var batchYn1: String? = null
        var cornerDesc: String? = null
        var cornerDesc11: String? = null
        var cornerDesc21: String? = null
        var cornerDesc31: String? = null
        var cornerDesc41: String? = null
        var cornerDesc51: String? = null
        var cornerGroupList1: List<CornerGroupList>? = null
        var cornerMoreUrl1: String? = null
        var cornerTitle1: String? = null
        var cornerTypCd1: String? = null
        var dispCornerCd1: String? = null
        var dispCornerDesc1: String? = null
        var dispCornerNm1: String? = null
        var dispCornerNo1: Int? = null
        var dispCornerUrl1: String? = null
        var dispLocCd1: String? = null
        var dispTypCd1: String? = null
        var imgPath1: String? = null
        var imgUrl1: String? = null
        var tmpltCornerMapNo1: Int? = null
        var dispTmpltCd1: String? = null
        // set2 and set3 record that cornerDesc and dispTmpltCd were seen. For these nullable
        // fields, a null local alone cannot tell an explicit JSON null from a missing key.
        var set2 = 0
        var set3 = 0

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returns -1 for a name not in options without consuming it.
                    // skipName then skipValue move past the whole pair, and without them the loop
                    // would not advance.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    batchYn1 = stringAdapter.fromJson(reader)
                    // The elvis result is discarded; it exists only to throw on an explicit null.
                    // For example, {"batchYn":null} fails here instead of leaving batchYn as "".
                    batchYn1 ?: throw Util.unexpectedNull("batchYn", "batchYn", reader)
                }

                1 -> {
                    cornerDesc = nullableStringAdapter.fromJson(reader)
                    // The flag is set even when the value read is null, so {"cornerDesc":null}
                    // later writes null into the object while {} keeps "".
                    set2 = 1
                }

                2 -> { cornerDesc11 = stringAdapter.fromJson(reader)
                    cornerDesc11 ?: throw Util.unexpectedNull("cornerDesc1", "cornerDesc1", reader) }
                3 -> { cornerDesc21 = stringAdapter.fromJson(reader)
                    cornerDesc21 ?: throw Util.unexpectedNull("cornerDesc2", "cornerDesc2", reader) }
                4 -> { cornerDesc31 = stringAdapter.fromJson(reader)
                    cornerDesc31 ?: throw Util.unexpectedNull("cornerDesc3", "cornerDesc3", reader) }
                5 -> { cornerDesc41 = stringAdapter.fromJson(reader)
                    cornerDesc41 ?: throw Util.unexpectedNull("cornerDesc4", "cornerDesc4", reader) }
                6 -> { cornerDesc51 = stringAdapter.fromJson(reader)
                    cornerDesc51 ?: throw Util.unexpectedNull("cornerDesc5", "cornerDesc5", reader) }
                7 -> { cornerGroupList1 = listOfCornerGroupListAdapter.fromJson(reader)
                    cornerGroupList1 ?: throw Util.unexpectedNull("cornerGroupList", "cornerGroupList", reader) }
                8 -> { cornerMoreUrl1 = stringAdapter.fromJson(reader)
                    cornerMoreUrl1 ?: throw Util.unexpectedNull("cornerMoreUrl", "cornerMoreUrl", reader) }
                9 -> { cornerTitle1 = stringAdapter.fromJson(reader)
                    cornerTitle1 ?: throw Util.unexpectedNull("cornerTitle", "cornerTitle", reader) }
                // Same null rule as above in expression form: takeIf passes a non-null value
                // through unchanged, and null falls through to the throw.
                10 -> cornerTypCd1 = stringAdapter.fromJson(reader).takeIf { it != null } ?: throw Util.unexpectedNull("cornerTypCd", "cornerTypCd", reader)
                11 -> dispCornerCd1 = stringAdapter.fromJson(reader).takeIf { it != null } ?: throw Util.unexpectedNull("dispCornerCd", "dispCornerCd", reader)
                12 -> dispCornerDesc1 = stringAdapter.fromJson(reader).takeIf { it != null } ?: throw Util.unexpectedNull("dispCornerDesc", "dispCornerDesc", reader)
                13 -> dispCornerNm1 = stringAdapter.fromJson(reader).takeIf { it != null } ?: throw Util.unexpectedNull("dispCornerNm", "dispCornerNm", reader)
                // Also throws on an explicit null number, so dispCornerNo and tmpltCornerMapNo
                // fall back to the default 0 only when their keys are absent.
                14 -> dispCornerNo1 = intAdapter.fromJson(reader).takeIf { it != null } ?: throw Util.unexpectedNull("dispCornerNo", "dispCornerNo", reader)
                15 -> dispCornerUrl1 = stringAdapter.fromJson(reader).takeIf { it != null } ?: throw Util.unexpectedNull("dispCornerUrl", "dispCornerUrl", reader)
                16 -> dispLocCd1 = stringAdapter.fromJson(reader).takeIf { it != null } ?: throw Util.unexpectedNull("dispLocCd", "dispLocCd", reader)
                17 -> dispTypCd1 = stringAdapter.fromJson(reader).takeIf { it != null } ?: throw Util.unexpectedNull("dispTypCd", "dispTypCd", reader)
                18 -> imgPath1 = stringAdapter.fromJson(reader).takeIf { it != null } ?: throw Util.unexpectedNull("imgPath", "imgPath", reader)
                19 -> imgUrl1 = stringAdapter.fromJson(reader).takeIf { it != null } ?: throw Util.unexpectedNull("imgUrl", "imgUrl", reader)
                20 -> tmpltCornerMapNo1 = intAdapter.fromJson(reader).takeIf { it != null } ?: throw Util.unexpectedNull("tmpltCornerMapNo", "tmpltCornerMapNo", reader)
                21 -> { dispTmpltCd1 = nullableStringAdapter.fromJson(reader)
                    // Mirrors cornerDesc: set3 marks dispTmpltCd as present even if its value is
                    // null.
                    set3 = 1 }
            }
        }

        // Consumes the closing brace of the object, after hasNext has reported that no names
        // remain.
        reader.endObject()
        // Starting from a new instance supplies the defaults. For example, JSON containing only
        // {"dispCornerNo":7} yields dispCornerNo 7, every String "" and an empty cornerGroupList.
        return CornerList().apply {
            batchYn = batchYn1 ?: batchYn
            // Assigned only when set2 is nonzero, because cornerDesc may legitimately be null
            // after the read.
            if (set2 != 0) this.cornerDesc = cornerDesc
            this.cornerDesc1 = cornerDesc11 ?: this.cornerDesc1
            this.cornerDesc2 = cornerDesc21 ?: this.cornerDesc2
            this.cornerDesc3 = cornerDesc31 ?: this.cornerDesc3
            this.cornerDesc4 = cornerDesc41 ?: this.cornerDesc4
            this.cornerDesc5 = cornerDesc51 ?: this.cornerDesc5
            cornerGroupList = cornerGroupList1 ?: cornerGroupList
            this.cornerMoreUrl = cornerMoreUrl1 ?: this.cornerMoreUrl
            this.cornerTitle = cornerTitle1 ?: this.cornerTitle
            this.cornerTypCd = cornerTypCd1 ?: this.cornerTypCd
            this.dispCornerCd = dispCornerCd1 ?: this.dispCornerCd
            this.dispCornerDesc = dispCornerDesc1 ?: this.dispCornerDesc
            this.dispCornerNm = dispCornerNm1 ?: this.dispCornerNm
            dispCornerNo = dispCornerNo1 ?: dispCornerNo
            this.dispCornerUrl = dispCornerUrl1 ?: this.dispCornerUrl
            this.dispLocCd = dispLocCd1 ?: this.dispLocCd
            this.dispTypCd = dispTypCd1 ?: this.dispTypCd
            this.imgPath = imgPath1 ?: this.imgPath
            this.imgUrl = imgUrl1 ?: this.imgUrl
            tmpltCornerMapNo = tmpltCornerMapNo1 ?: tmpltCornerMapNo
            if (set3 != 0) dispTmpltCd = dispTmpltCd1
        }
    }

    override fun toJson(writer: JsonWriter, value: CornerList?) {
        // A null CornerList is rejected up front; the message points callers to nullSafe() for
        // writing null.
        val v = value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // Every property is written on each call, with keys in the same order as options. The
        // nullable cornerDesc and dispTmpltCd are handed to nullableStringAdapter even when they
        // hold null.
        writer.beginObject()
        writer.name("batchYn")
        stringAdapter.toJson(writer, v.batchYn)
        writer.name("cornerDesc")
        nullableStringAdapter.toJson(writer, v.cornerDesc)
        writer.name("cornerDesc1")
        stringAdapter.toJson(writer, v.cornerDesc1)
        writer.name("cornerDesc2")
        stringAdapter.toJson(writer, v.cornerDesc2)
        writer.name("cornerDesc3")
        stringAdapter.toJson(writer, v.cornerDesc3)
        writer.name("cornerDesc4")
        stringAdapter.toJson(writer, v.cornerDesc4)
        writer.name("cornerDesc5")
        stringAdapter.toJson(writer, v.cornerDesc5)
        writer.name("cornerGroupList")
        listOfCornerGroupListAdapter.toJson(writer, v.cornerGroupList)
        writer.name("cornerMoreUrl")
        stringAdapter.toJson(writer, v.cornerMoreUrl)
        writer.name("cornerTitle")
        stringAdapter.toJson(writer, v.cornerTitle)
        writer.name("cornerTypCd")
        stringAdapter.toJson(writer, v.cornerTypCd)
        writer.name("dispCornerCd")
        stringAdapter.toJson(writer, v.dispCornerCd)
        writer.name("dispCornerDesc")
        stringAdapter.toJson(writer, v.dispCornerDesc)
        writer.name("dispCornerNm")
        stringAdapter.toJson(writer, v.dispCornerNm)
        writer.name("dispCornerNo")
        intAdapter.toJson(writer, v.dispCornerNo)
        writer.name("dispCornerUrl")
        stringAdapter.toJson(writer, v.dispCornerUrl)
        writer.name("dispLocCd")
        stringAdapter.toJson(writer, v.dispLocCd)
        writer.name("dispTypCd")
        stringAdapter.toJson(writer, v.dispTypCd)
        writer.name("imgPath")
        stringAdapter.toJson(writer, v.imgPath)
        writer.name("imgUrl")
        stringAdapter.toJson(writer, v.imgUrl)
        writer.name("tmpltCornerMapNo")
        intAdapter.toJson(writer, v.tmpltCornerMapNo)
        writer.name("dispTmpltCd")
        nullableStringAdapter.toJson(writer, v.dispTmpltCd)
        // Closes the object opened above; beginObject and endObject must stay paired.
        writer.endObject()
    }

}
