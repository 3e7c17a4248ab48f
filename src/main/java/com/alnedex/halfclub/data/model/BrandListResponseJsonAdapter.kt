/*
 * Converts BrandListResponse to and from JSON with Moshi, handling its single key "data". fromJson
 * reads the object, decodes "data" with a list delegate, and records in a mask whether the key
 * appeared. When it did, the response is built directly; when it did not, a reflectively found
 * constructor applies the declared default. toJson writes the one key back, and the cached
 * constructor is the only state kept between calls.
 */
package com.alnedex.halfclub.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BrandListResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BrandListResponse>() {
    /**
     * Caches the defaults-aware constructor after its first lookup, with the same visibility and
     * race behavior as in the item adapter.
     */
    @Volatile
    private var constructorRef: Constructor<BrandListResponse>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("data")

    /**
     * Each element is decoded by whatever adapter the Moshi instance supplies for BrandListItem.
     */
    private val nullableListOfBrandListItemAdapter: JsonAdapter<List<BrandListItem>?> = moshi.adapter(Types.newParameterizedType(List::class.java, BrandListItem::class.java), emptySet(), "data")

    override fun toString(): String = buildString(39) { append("GeneratedJsonAdapter(BrandListResponse)") }

    /**
     * Reads one JSON object, ignoring every key other than "data".
     */
    override fun fromJson(reader: JsonReader): BrandListResponse {
        reader.beginObject()

        var data: List<BrandListItem>? = null
        // A cleared bit marks "data" as read from JSON; otherwise the default applies.
        var mask0 = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    data = this.nullableListOfBrandListItemAdapter.fromJson(reader)
                    // Assigning -2 clears bit 0 directly, since only one property exists; an
                    // explicit "data": null still counts as present.
                    mask0 = -2
                }
            }
        }
        reader.endObject()
        // With "data" present the value read, null included, goes straight to the constructor; a
        // missing key leaves mask0 at -1.
        if (mask0 == -2) {
            return BrandListResponse(
                data = data,
            )
        }
        // Signature is the list parameter, one int mask and Kotlin's default-constructor marker.
        val localConstructor: Constructor<BrandListResponse> = this.constructorRef
            ?: BrandListResponse::class.java.getDeclaredConstructor(
                List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Called only with mask0 at -1, so data takes its declared default.
        return localConstructor.newInstance(data, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: BrandListResponse?) {
        if (value_ != null) {
            writer.beginObject()
            writer.name("data"); this.nullableListOfBrandListItemAdapter.toJson(writer, value_.data)
            writer.endObject()
        } else {
            // A null value throws; nullSafe() wrapping writes JSON null instead.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
    }
}
