/*
 * Converts BestTrendFashionBrandResponse to and from JSON with Moshi. The constructor takes a
 * string adapter and a BrandShop-list adapter from the Moshi instance once. fromJson walks the
 * object once and hands each matched value to one of them. It then builds a fresh result and
 * copies in only the fields whose names appeared. toJson names errCode and then data. Both methods
 * depend on the index order in options.
 */
package com.alnedex.halfclub.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class BestTrendFashionBrandResponseJsonAdapter(
 moshi: Moshi
) : JsonAdapter<BestTrendFashionBrandResponse>() {
 /**
  * selectName returns a name's position in this table, so errCode is 0 and data is 1.
  */
 private val options: JsonReader.Options = JsonReader.Options.of("errCode",
     "data")

 private val nullableStringAdapter: JsonAdapter<String?> =
     moshi.adapter(String::class.java, emptySet(), "errCode")

 private val nullableListOfBrandShopAdapter: JsonAdapter<List<BrandShop>?> =
     moshi.adapter(Types.newParameterizedType(List::class.java, BrandShop::class.java), emptySet(),
         "data")

 override fun toString(): String = buildString(51) {
     append("GeneratedJsonAdapter(").append("BestTrendFashionBrandResponse").append(')')
   }

 override fun fromJson(reader: JsonReader): BestTrendFashionBrandResponse {
   var errCode: String? = null
   var data: List<BrandShop>? = null
   // A flag records that its name appeared, so an explicit JSON null still counts as set. If a
   // name repeats, the last value wins.
   var errCode_set = false
   var data_set = false
   reader.beginObject()
   while (reader.hasNext()) {
     when (reader.selectName(options)) {
       0 -> {
         errCode = nullableStringAdapter.fromJson(reader)
         errCode_set = true
       }
       1 -> {
         data = nullableListOfBrandShopAdapter.fromJson(reader)
         data_set = true
       }
       -1 -> {
         // Unknown name, skip it.
         reader.skipName()
         reader.skipValue()
       }
     }
   }
   reader.endObject()
   val result = BestTrendFashionBrandResponse()
   if (errCode_set) {
     result.errCode = errCode
   }
   if (data_set) {
     result.data = data
   }
   return result
 }

 override fun toJson(writer: JsonWriter, value: BestTrendFashionBrandResponse?) {
   if (value == null) {
     throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
   }
   writer.beginObject()
   writer.name("errCode")
   nullableStringAdapter.toJson(writer, value.errCode)
   writer.name("data")
   nullableListOfBrandShopAdapter.toJson(writer, value.data)
   writer.endObject()
 }
}
