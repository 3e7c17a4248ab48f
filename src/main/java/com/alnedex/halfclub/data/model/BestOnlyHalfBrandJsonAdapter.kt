/*
 * Converts BestOnlyHalfBrand to and from a JSON object with the keys brand_shop and product_list.
 * Each value is handed to a Moshi adapter that is looked up once in the constructor. Reading
 * checks each key against the options table, keeps each decoded value in a local with a flag, then
 * builds a default BestOnlyHalfBrand and overwrites only the flagged properties. Writing emits
 * brand_shop and then product_list.
 */
package com.alnedex.halfclub.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class BestOnlyHalfBrandJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BestOnlyHalfBrand>() {
    /**
     * selectName returns a position in this list, so 0 means brand_shop and 1 means product_list.
     * Reordering these names would mismatch the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("brand_shop", "product_list")

    private val nullableBrandShopAdapter: JsonAdapter<BrandShop?> = moshi.adapter<BrandShop?>(
        BrandShop::class.java, emptySet(), "brand_shop"
    )

    /**
     * The parameterized List<ProductList> type makes Moshi decode each element with the adapter
     * for ProductList.
     */
    private val nullableListOfProductListAdapter: JsonAdapter<List<ProductList>?> = moshi.adapter<List<ProductList>?>(
        Types.newParameterizedType(List::class.java, ProductList::class.java), emptySet(), "product_list"
    )

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("BestOnlyHalfBrand").append(')')
    }

    override fun fromJson(reader: JsonReader): BestOnlyHalfBrand {
        var brand_shop: BrandShop? = null
        var product_list: List<ProductList>? = null
        // The flags tell an absent key apart from an explicit null. With {"brand_shop":null} the
        // property becomes null, while a missing key leaves the default untouched.
        var brand_shop_isSet = false
        var product_list_isSet = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the name and the value of an unknown key are consumed, so the reader
                    // stays positioned at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    brand_shop = nullableBrandShopAdapter.fromJson(reader)
                    brand_shop_isSet = true
                }
                1 -> {
                    product_list = nullableListOfProductListAdapter.fromJson(reader)
                    product_list_isSet = true
                }
            }
        }
        reader.endObject()

        // Only properties present in the JSON replace the defaults.
        return BestOnlyHalfBrand().apply {
            if (brand_shop_isSet) {
                this.brand_shop = brand_shop
            }
            if (product_list_isSet) {
                this.product_list = product_list
            }
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: BestOnlyHalfBrand?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("brand_shop")
        // A null brand_shop still goes through the adapter. With the writer's serializeNulls off,
        // Moshi drops the pending name, so the key is left out.
        nullableBrandShopAdapter.toJson(writer, value_.brand_shop)
        writer.name("product_list")
        nullableListOfProductListAdapter.toJson(writer, value_.product_list)
        writer.endObject()
    }
}
