/*
 * Converts IcnMn to and from JSON. fromJson skips unknown keys and records in a bit mask whether
 * "flag" appeared. It then uses either the plain constructor or a cached defaults constructor.
 * toJson always writes the flag key.
 */
package com.alnedex.halfclub.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
class IcnMnJsonAdapter(
        moshi: Moshi
) : JsonAdapter<IcnMn>() {

    /**
     * Looked up by reflection on the first read that lacks "flag", then reused; concurrent first
     * reads may each look it up.
     */
    @Volatile
    private var constructorRef: Constructor<IcnMn>? = null

    /**
     * Index 0 here is the flag branch in fromJson; keys not listed yield -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("flag")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
            String::class.java,
            emptySet(),
            "flag"
    )

    override fun toString(): String = GENERATED_JSON_ADAPTER_NM

    override fun fromJson(reader: JsonReader): IcnMn {
        reader.beginObject()
        var flag_: String? = null
        // bit 0 cleared once "flag" has been read; otherwise the default value applies
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    flag_ = nullableStringAdapter.fromJson(reader)
                    // An explicit JSON null still counts as present, and a repeated key overwrites
                    // flag_.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        // Example: {"flag":"Y"} leaves mask0 at -2 and returns here, while {} keeps it at -1 and
        // falls through.
        if (mask0 == 0xfffffffe.toInt()) {
            return IcnMn(flag = flag_)
        }
        // Use the synthetic defaults constructor so missing fields take their declared defaults
        val localConstructor: Constructor<IcnMn> = this.constructorRef
                ?: IcnMn::class.java.getDeclaredConstructor(
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
        // The mask marks which arguments take their declared defaults; the trailing null fills the
        // marker parameter.
        return localConstructor.newInstance(flag_, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: IcnMn?) {
        if (value_ == null) {
            // Wrap this adapter with nullSafe() to write a null IcnMn.
            throw NullPointerException(NULL_VALUE_NEXT)
        }
        writer.beginObject()
        writer.name("flag")
        nullableStringAdapter.toJson(writer, value_.flag)
        writer.endObject()
    }

    companion object {
        private const val GENERATED_JSON_ADAPTER_NM = "GeneratedJsonAdapter(IcnMn)"
        private const val NULL_VALUE_NEXT = "value_ was null! Wrap in .nullSafe() to write nullable values."
    }
}
