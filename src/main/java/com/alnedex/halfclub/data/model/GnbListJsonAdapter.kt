/*
 * Converts GnbList objects to and from JSON objects in one streaming pass. Reading walks each name
 * in the object, matches it against a fixed option list by index, and decodes the value with
 * either a non-null or a nullable string adapter. The GnbList is built only after the object
 * closes. Writing emits all nine names in one fixed order. The order of the options list must stay
 * aligned with the when indexes in fromJson.
 */
package com.alnedex.halfclub.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter which automatically handles all JSON parsing
 *
 */
class GnbListJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GnbList>() {

    // Property names matched while reading
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "dispCtgrNo",
            "dsCode",
            "iconYn",
            "mcTmpltNo",
            "menuNm",
            "subTitle",
            "pointType",
            "pointText",
            "menuLnk"
        )

    // Adapters for the property types
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "dispCtgrNo")
    /**
     * Same String type as stringAdapter but typed nullable, so a JSON null comes back as null and
     * is kept instead of being rejected; the three optional fields rely on this.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "pointType")

    /**
     * Capacity 29 is exactly the length of the label, so the builder never has to grow.
     */
    public override fun toString(): String = buildString(29) { append("GeneratedJsonAdapter(GnbList)") }

    /**
     * Reads a [GnbList] from JSON.
     *
     * @return Returns a newly instantiated instance of an object with values which were read from JSON
     */
    public override fun fromJson(reader: JsonReader): GnbList {
        // Values wait in local nullables until the object ends, so key order in the JSON doesn't
        // matter and the constructor runs only once.
        reader.beginObject()
        var dispCtgrNo:String? = null
        var dsCode:String? = null
        var iconYn:String? = null
        var mcTmpltNo:String? = null
        var menuNm:String? = null
        var subTitle:String? = null
        var pointType:String? = null
        var pointText:String? = null
        var menuLnk:String? = null

        // A repeated key simply overwrites the earlier value, so the last occurrence wins.
        MOSHI_LOOP@ while (reader.hasNext()) {
            // selectName gives the key's position in options or -1 if it isn't listed; e.g.
            // "menuNm" yields 4 and lands in that branch.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip
                    reader.skipName()
                    // skipValue drops the whole value, nested objects and arrays included, so
                    // extra fields from the server don't break parsing.
                    reader.skipValue()
                }
                0 ->
                    run {
                        dispCtgrNo = stringAdapter.fromJson(reader)

                        // A key that is present but holds JSON null fails here with
                        // unexpectedNull; a key that is absent is caught later by missingProperty.
                        if (null == dispCtgrNo) {
                            throw Util.unexpectedNull("dispCtgrNo", "dispCtgrNo", reader)
                        }
                    }
                1 ->
                    run {
                        dsCode = stringAdapter.fromJson(reader)

                        if (null == dsCode) {
                            throw Util.unexpectedNull("dsCode", "dsCode", reader)
                        }
                    }
                2 ->
                    run {
                        iconYn = stringAdapter.fromJson(reader)

                        if (null == iconYn) {
                            throw Util.unexpectedNull("iconYn", "iconYn", reader)
                        }
                    }
                3 ->
                    run {
                        mcTmpltNo = stringAdapter.fromJson(reader)

                        if (null == mcTmpltNo) {
                            throw Util.unexpectedNull("mcTmpltNo", "mcTmpltNo", reader)
                        }
                    }
                4 ->
                    run {
                        menuNm = stringAdapter.fromJson(reader)

                        if (null == menuNm) {
                            throw Util.unexpectedNull("menuNm", "menuNm", reader)
                        }
                    }
                5 ->
                    run {
                        subTitle = stringAdapter.fromJson(reader)

                        if (null == subTitle) {
                            throw Util.unexpectedNull("subTitle", "subTitle", reader)
                        }
                    }
                // Optional fields end up null either from an explicit JSON null or because the key
                // never appeared.
                6 -> {
                    pointType = nullableStringAdapter.fromJson(reader)
                }
                7 -> {
                    pointText = nullableStringAdapter.fromJson(reader)
                }
                8 -> {
                    menuLnk = nullableStringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // Any required field still null here was never seen, so missingProperty throws; e.g. an
        // object without subTitle fails even if the other eight parsed. The reader is passed so
        // the error can report its path.
        return GnbList(
            dispCtgrNo = dispCtgrNo ?: throw Util.missingProperty("dispCtgrNo", "dispCtgrNo", reader),
            dsCode = dsCode ?: throw Util.missingProperty("dsCode", "dsCode", reader),
            iconYn = iconYn ?: throw Util.missingProperty("iconYn", "iconYn", reader),
            mcTmpltNo = mcTmpltNo ?: throw Util.missingProperty("mcTmpltNo", "mcTmpltNo", reader),
            menuNm = menuNm ?: throw Util.missingProperty("menuNm", "menuNm", reader),
            subTitle = subTitle ?: throw Util.missingProperty("subTitle", "subTitle", reader),
            pointType = pointType,
            pointText = pointText,
            menuLnk = menuLnk
        )
    }

    /**
     * Writes a [GnbList] as JSON.
     */
    public override fun toJson(writer: JsonWriter, value: GnbList?) {
        // A null GnbList is rejected before anything is written, so the writer is left untouched.
        if (null == value) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("dispCtgrNo")
        stringAdapter.toJson(writer, value.dispCtgrNo)

        writer.name("dsCode")
        stringAdapter.toJson(writer, value.dsCode)

        writer.name("iconYn")
        stringAdapter.toJson(writer, value.iconYn)

        writer.name("mcTmpltNo")
        stringAdapter.toJson(writer, value.mcTmpltNo)

        writer.name("menuNm")
        stringAdapter.toJson(writer, value.menuNm)

        writer.name("subTitle")
        stringAdapter.toJson(writer, value.subTitle)

        // Nullable fields are always named; whether a null value is written or dropped depends on
        // the writer's serializeNulls setting.
        writer.name("pointType")
        nullableStringAdapter.toJson(writer, value.pointType)

        writer.name("pointText")
        nullableStringAdapter.toJson(writer, value.pointText)

        writer.name("menuLnk")
        nullableStringAdapter.toJson(writer, value.menuLnk)

        writer.endObject()
    }
}
