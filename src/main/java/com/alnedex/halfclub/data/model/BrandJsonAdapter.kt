/*
 * Converts Brand to and from JSON with Moshi. The brand array goes to a list-of-FavoriteBrand
 * adapter taken once from the Moshi instance. fromJson reads one object and keeps the last brand
 * value it sees. It skips every other name along with its value, and assigns the list only when
 * the name appeared. toJson calls writer.name for brand before handing the list to the child
 * adapter.
 */
package com.alnedex.halfclub.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class BrandJsonAdapter(
 moshi: Moshi
) : JsonAdapter<Brand>() {
 private val options: JsonReader.Options = JsonReader.Options.of("brand")

 private val nullableListOfFavoriteBrandAdapter: JsonAdapter<List<FavoriteBrand>?> =
     moshi.adapter(Types.newParameterizedType(List::class.java, FavoriteBrand::class.java),
     emptySet(), "brand")

 override fun toString(): String = buildString(27) {
     append("GeneratedJsonAdapter(").append("Brand").append(')')
   }

 override fun fromJson(reader: JsonReader): Brand {
   var brand: List<FavoriteBrand>? = null
   // The flag is set even when the JSON value is null, so an explicit null assigns null rather
   // than leaving the property untouched.
   var brand_set = false
   reader.beginObject()
   while (reader.hasNext()) {
     when (reader.selectName(options)) {
       0 -> {
         brand = nullableListOfFavoriteBrandAdapter.fromJson(reader)
         brand_set = true
       }
       -1 -> {
         // Unknown name, skip it.
         reader.skipName()
         reader.skipValue()
       }
     }
   }
   reader.endObject()
   val result = Brand()
   if (brand_set) {
     result.brand = brand
   }
   return result
 }

 override fun toJson(writer: JsonWriter, value: Brand?) {
   if (value == null) {
     throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
   }
   writer.beginObject()
   writer.name("brand")
   nullableListOfFavoriteBrandAdapter.toJson(writer, value.brand)
   writer.endObject()
 }
}
