/*
 * Converts between JSON objects and RecommendMdPrdItem for Moshi. It reads the keys recmPrdList
 * and emblemImgUrl into locals and tracks which ones were seen in a two-bit mask. The list
 * delegate asks Moshi for the RecommendMdItem adapter to decode each element. When both keys
 * appeared, the constructor is called directly; otherwise a cached reflective constructor supplies
 * defaults for the missing ones. Writing emits both keys in the same order.
 */
package com.alnedex.halfclub.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RecommendMdPrdItemJsonAdapter(moshi: Moshi) : JsonAdapter<RecommendMdPrdItem>() {

    @Volatile
    private var constructorRef: Constructor<RecommendMdPrdItem>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("recmPrdList", "emblemImgUrl")

    /**
     * The JSON key recmPrdList is stored in the property recmPrdDTOList, so the wire name and the
     * Kotlin name differ.
     */
    private val nullableListOfRecommendMdItemAdapter: JsonAdapter<List<RecommendMdItem>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, RecommendMdItem::class.java), emptySet(), "recmPrdDTOList")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "emblemImgUrl")

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("RecommendMdPrdItem").append(')')
    }

    override fun fromJson(reader: JsonReader): RecommendMdPrdItem {
        reader.beginObject()
        var recmPrdList: List<RecommendMdItem>? = null
        var emblemImgUrl: String? = null
        // Each bit cleared marks a property read from the JSON; unset bits fall back to the constructor defaults.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    recmPrdList = nullableListOfRecommendMdItemAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    emblemImgUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
            }
        }
        reader.endObject()
        // Starting from -1, clearing bits 0 and 1 gives ...11111100, which is -4 and means both
        // keys were read. If only recmPrdList came, mask0 is -2, and the reflective path passes
        // the default for emblemImgUrl.
        if (mask0 == -4) {
            return RecommendMdPrdItem(recmPrdDTOList = recmPrdList, emblemImgUrl = emblemImgUrl)
        }
        // The constructor is looked up once and cached in the volatile field. Its parameters are
        // the two property types, the int mask and the marker type.
        val localConstructor: Constructor<RecommendMdPrdItem> = this.constructorRef
            ?: RecommendMdPrdItem::class.java.getDeclaredConstructor(
                List::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The trailing null fills the marker parameter, and the mask's set bits pick the
        // constructor defaults.
        return localConstructor.newInstance(recmPrdList, emblemImgUrl, mask0, null)
    }

    /**
     * A null value is rejected with an exception. Both keys are always written, and a null
     * property is emitted or dropped according to the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: RecommendMdPrdItem?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("recmPrdList")
        nullableListOfRecommendMdItemAdapter.toJson(writer, value.recmPrdDTOList)
        writer.name("emblemImgUrl")
        nullableStringAdapter.toJson(writer, value.emblemImgUrl)
        writer.endObject()
    }
}
