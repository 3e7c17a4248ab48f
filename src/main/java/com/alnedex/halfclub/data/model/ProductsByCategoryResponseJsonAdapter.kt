/*
 * Reads and writes ProductsByCategoryResponse as a JSON object with the keys name, cd, no and
 * products. Each value is handed to an adapter obtained from the given Moshi instance. fromJson
 * matches each key to a field by its position in the options list and builds the response when the
 * object closes. A key that is absent leaves its field null, and a repeated key keeps the last
 * value. toJson writes the keys in a fixed order.
 */
package com.alnedex.halfclub.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ProductsByCategoryResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ProductsByCategoryResponse>() {
    /**
     * The position of each name here is the number selectName returns in fromJson, so the when
     * branches must be kept in step if names are reordered or added.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "cd", "no", "products")

    /**
     * One adapter serves both name and cd.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "name"
    )
    /**
     * The boxed Integer type lets the field hold null as well as a number.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(), "no"
    )
    /**
     * The parameterized List<ProductsDTO> type makes Moshi resolve the element adapter for
     * ProductsDTO.
     */
    private val nullableListOfProductsDTOAdapter: JsonAdapter<List<ProductsDTO>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, ProductsDTO::class.java),
        emptySet(), "products"
    )

    override fun toString(): String {
        return StringBuilder(48).append("GeneratedJsonAdapter(ProductsByCategoryResponse)").toString()
    }

    override fun fromJson(reader: JsonReader): ProductsByCategoryResponse {
        reader.beginObject()
        var name: String? = null
        var cd: String? = null
        var no: Int? = null
        var products: List<ProductsDTO>? = null

        while (reader.hasNext()) {
            // For example, with {"no":5,"x":1} the key "no" selects 2 and sets no to 5, while "x"
            // selects -1 and is skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> name = nullableStringAdapter.fromJson(reader)
                1 -> cd = nullableStringAdapter.fromJson(reader)
                2 -> no = nullableIntAdapter.fromJson(reader)
                3 -> products = nullableListOfProductsDTOAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        return ProductsByCategoryResponse(
            name,
            cd,
            no,
            products
        )
    }

    override fun toJson(writer: JsonWriter, value_: ProductsByCategoryResponse?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // All four keys are written even when a field is null, and the null is passed to that
        // field's adapter.
        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)

        writer.name("cd")
        nullableStringAdapter.toJson(writer, value_.cd)

        writer.name("no")
        nullableIntAdapter.toJson(writer, value_.no)

        writer.name("products")
        nullableListOfProductsDTOAdapter.toJson(writer, value_.products)

        writer.endObject()
    }
}
