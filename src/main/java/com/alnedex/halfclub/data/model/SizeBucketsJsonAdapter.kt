/*
 * Converts SizeBuckets to and from JSON with Moshi, using the fields key, name, grp and isChecked.
 * fromJson records in a bit mask which fields appeared. When all four appear it calls the plain
 * constructor. Otherwise it finds a reflective constructor once, caches it, and passes the mask so
 * Kotlin default arguments fill the absent fields. toJson always writes all four fields in a fixed
 * order.
 */
package com.alnedex.halfclub.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi adapter for [SizeBuckets].
 */
class SizeBucketsJsonAdapter(moshi: Moshi) : JsonAdapter<SizeBuckets>() {
    /**
     * selectName matches names by position, returning 0 for key through 3 for isChecked and -1 for
     * any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("key","name","grp","isChecked")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String>(String::class.java, emptySet(), "key")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "isChecked")
    /**
     * This is set on first use. Volatile lets other threads see the stored constructor, and a race
     * only repeats the reflective lookup.
     */
    @Volatile
    private var constructorRef: Constructor<SizeBuckets>? = null

    override fun fromJson(reader: JsonReader): SizeBuckets {
        var key: String? = null
        var name: String? = null
        var grp: String? = null
        // This value is used only when isChecked appears in the JSON; when it is absent, its mask
        // bit stays set and the constructor's default applies instead.
        var isChecked: Boolean = false
        reader.beginObject()
        // Each cleared bit marks a property that was present in the JSON
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown names are skipped along with their values, so extra fields do not
                    // stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    key = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    grp = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    // An explicit JSON null for isChecked throws instead of quietly becoming
                    // false.
                    isChecked = (booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isChecked",
                        "isChecked", reader))
                    mask = mask and 8.inv()
                }
            }
        }
        reader.endObject()
        // All properties present: no defaults needed
        if (mask == -16) {
            return SizeBuckets(key, name, grp, isChecked)
        }
        // The field is read once into a local, so the null check and the call use the same
        // reference.
        val localConstructor = constructorRef
        val result =
            if (localConstructor == null) {
                val newConstructor = SizeBuckets::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, Boolean::class.java,
                    Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)
                constructorRef = newConstructor
                newConstructor
            } else {
                localConstructor
            }.newInstance(key, name, grp,isChecked, mask, null)
        return result
    }

    override fun toJson(writer: JsonWriter, value_: SizeBuckets?) {
        if(value_ == null) {
            // This adapter refuses null values. Wrapping it with nullSafe writes JSON null
            // instead.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("key")
        nullableStringAdapter.toJson(writer, value_.key)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("grp")
        nullableStringAdapter.toJson(writer, value_.grp)
        writer.name("isChecked")
        booleanAdapter.toJson(writer,value_.isChecked)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SizeBuckets)"
}
