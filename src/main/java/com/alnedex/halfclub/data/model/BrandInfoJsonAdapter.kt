/*
 * Converts BrandInfo to and from JSON through Moshi. It uses three child adapters taken from the
 * Moshi instance once, at construction: nullable string, non-null string and int. fromJson reads
 * each known name into a local and rejects an explicit null for any non-null field. It then copies
 * into a fresh BrandInfo only what was read, so absent names keep the class defaults. toJson
 * writes all ten names in a fixed order.
 */
package com.alnedex.halfclub.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BrandInfoJsonAdapter(
 moshi: Moshi
) : JsonAdapter<BrandInfo>() {
 /**
  * selectName returns a matched name's index, running from brandCd at 0 to brandLikeCnt at 9.
  * Reordering this list would send values to the wrong fields.
  */
 private val options: JsonReader.Options = JsonReader.Options.of("brandCd",
     "mainNm",
 "mainNmKr",
 "imgUrl",
 "brandDesc",
 "brandUrl",
 "imgUrlApp",
 "logoDfltImgApp",
 "brandNo",
 "brandLikeCnt")

 private val nullableStringAdapter: JsonAdapter<String?> =
     moshi.adapter(String::class.java, emptySet(), "brandCd")

 /**
  * This one non-null string adapter serves all seven non-null string fields, not only mainNm.
  */
 private val stringAdapter: JsonAdapter<String> =
     moshi.adapter(String::class.java, emptySet(), "mainNm")

 private val intAdapter: JsonAdapter<Int> =
     moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "brandLikeCnt")

 override fun toString(): String = buildString(31) {
     append("GeneratedJsonAdapter(").append("BrandInfo").append(')')
   }

 override fun fromJson(reader: JsonReader): BrandInfo {
   var brandCd: String? = null
   var mainNm: String? = null
   var mainNmKr: String? = null
   var imgUrl: String? = null
   var brandDesc: String? = null
   var brandUrl: String? = null
   var imgUrlApp: String? = null
   var logoDfltImgApp: String? = null
   var brandNo: String? = null
   var brandLikeCnt: Int? = null
   // Only the two nullable codes need flags, because for them null is a valid decoded value. Every
   // other local stays null exactly when its name was absent.
   var brandCd_set = false
   var brandNo_set = false
   reader.beginObject()
   while (reader.hasNext()) {
     when (reader.selectName(options)) {
       0 -> {
         brandCd = nullableStringAdapter.fromJson(reader)
         brandCd_set = true
       }
       // A JSON null here makes Util.unexpectedNull build an exception that names the field, and
       // throwing it aborts the whole decode. A missing name is not an error.
       1 -> mainNm = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mainNm", "mainNm",
           reader)
       2 -> mainNmKr = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mainNmKr",
           "mainNmKr", reader)
       3 -> imgUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imgUrl", "imgUrl",
           reader)
       4 -> brandDesc = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("brandDesc",
           "brandDesc", reader)
       5 -> brandUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("brandUrl",
           "brandUrl", reader)
       6 -> imgUrlApp = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imgUrlApp",
           "imgUrlApp", reader)
       7 -> logoDfltImgApp = stringAdapter.fromJson(reader) ?: throw
           Util.unexpectedNull("logoDfltImgApp", "logoDfltImgApp", reader)
       8 -> {
         brandNo = nullableStringAdapter.fromJson(reader)
         brandNo_set = true
       }
       9 -> brandLikeCnt = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("brandLikeCnt",
           "brandLikeCnt", reader)
       -1 -> {
         // Unknown name, skip it.
         reader.skipName()
         reader.skipValue()
       }
     }
   }
   reader.endObject()
   val result = BrandInfo()
   if (brandCd_set) {
     result.brandCd = brandCd
   }
   // An absent name leaves the local null, so the default stays. For input {} mainNm ends as an
   // empty string.
   result.mainNm = mainNm ?: result.mainNm
   result.mainNmKr = mainNmKr ?: result.mainNmKr
   result.imgUrl = imgUrl ?: result.imgUrl
   result.brandDesc = brandDesc ?: result.brandDesc
   result.brandUrl = brandUrl ?: result.brandUrl
   result.imgUrlApp = imgUrlApp ?: result.imgUrlApp
   result.logoDfltImgApp = logoDfltImgApp ?: result.logoDfltImgApp
   if (brandNo_set) {
     result.brandNo = brandNo
   }
   // For example, {"brandLikeCnt":12} gives 12, while a missing count keeps 0.
   result.brandLikeCnt = brandLikeCnt ?: result.brandLikeCnt
   return result
 }

 override fun toJson(writer: JsonWriter, value: BrandInfo?) {
   // A null BrandInfo throws here. Nullable values need this adapter wrapped with nullSafe, as the
   // message says.
   if (value == null) {
     throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
   }
   writer.beginObject()
   writer.name("brandCd")
   nullableStringAdapter.toJson(writer, value.brandCd)
   writer.name("mainNm")
   stringAdapter.toJson(writer, value.mainNm)
   writer.name("mainNmKr")
   stringAdapter.toJson(writer, value.mainNmKr)
   writer.name("imgUrl")
   stringAdapter.toJson(writer, value.imgUrl)
   writer.name("brandDesc")
   stringAdapter.toJson(writer, value.brandDesc)
   writer.name("brandUrl")
   stringAdapter.toJson(writer, value.brandUrl)
   writer.name("imgUrlApp")
   stringAdapter.toJson(writer, value.imgUrlApp)
   writer.name("logoDfltImgApp")
   stringAdapter.toJson(writer, value.logoDfltImgApp)
   writer.name("brandNo")
   nullableStringAdapter.toJson(writer, value.brandNo)
   writer.name("brandLikeCnt")
   intAdapter.toJson(writer, value.brandLikeCnt)
   writer.endObject()
 }
}
