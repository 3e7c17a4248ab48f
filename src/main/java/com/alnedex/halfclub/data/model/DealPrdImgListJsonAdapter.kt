/*
 * Converts DealPrdImgList to and from a JSON object with Moshi. It resolves two String adapters
 * once: a non-null one for prdNo and imageUrl, and a nullable one for basicExtNm. fromJson
 * collects values into locals and skips unknown keys. It then copies only the keys it read onto a
 * new DealPrdImgList, so absent keys keep the defaults. toJson writes all three fields in a fixed
 * order.
 */
package com.alnedex.halfclub.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

/**
 * {@code JsonAdapter} for {@link DealPrdImgList}.
 */
class DealPrdImgListJsonAdapter(moshi: Moshi) : JsonAdapter<DealPrdImgList>() {
    override fun toString(): String = "GeneratedJsonAdapter(${"DealPrdImgList"})"

    private val options: JsonReader.Options = JsonReader.Options.of("prdNo", "imageUrl",
            "basicExtNm")
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "prdNo")
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "basicExtNm")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): DealPrdImgList {
        var prdNo: String? = null
        var imageUrl: String? = null
        var basicExtNm: String? = null
        // This flag is needed because null is a valid result for basicExtNm: {"basicExtNm":null}
        // must store null, while a missing key keeps the default.
        var basicExtNm_isSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null throws here and for imageUrl, because both properties are non-null
                // Strings.
                0 -> prdNo = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("prdNo", "prdNo", reader)
                1 -> imageUrl = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("imageUrl", "imageUrl", reader)
                2 -> {
                    basicExtNm = nullableStringAdapter.fromJson(reader)
                    basicExtNm_isSet = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DealPrdImgList().apply {
            this.prdNo = prdNo ?: this.prdNo
            this.imageUrl = imageUrl ?: this.imageUrl
            // The flag lets a read null be assigned, which a null check alone could not tell apart
            // from an absent key.
            if (basicExtNm_isSet) {
                this.basicExtNm = basicExtNm
            }
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: DealPrdImgList?) {
        // A null object is rejected rather than written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("prdNo")
        stringAdapter.toJson(writer, value.prdNo)
        writer.name("imageUrl")
        stringAdapter.toJson(writer, value.imageUrl)
        writer.name("basicExtNm")
        nullableStringAdapter.toJson(writer, value.basicExtNm)
        writer.endObject()
    }
}
