/*
 * Converts BrandShop to and from JSON with Moshi, using the sixteen keys listed in options.
 * fromJson finds each key by its index in options and holds the decoded value alongside a
 * per-field "Set" flag. It then copies only the keys that appeared onto a new default-constructed
 * BrandShop, so a missing key keeps its constructor default while an explicit JSON null becomes
 * null. toJson writes every field under the same key names through the same three delegate
 * adapters. The order of names in options must stay aligned with the when branches in fromJson.
 */
package com.alnedex.halfclub.data.model

import androidx.recyclerview.widget.AppHelpers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * [BrandShop] 타입 전용 JSON 어댑터
 */
class BrandShopJsonAdapter(moshi: Moshi) : JsonAdapter<BrandShop>() {

     /**
      * Each name's position in this list is the index selectName returns, so branch 0 is brandNo
      * and branch 15 is product_list. Inserting or reordering a name here shifts every later
      * branch.
      */
     private val options: JsonReader.Options = JsonReader.Options.of("brandNo", "brandCd",
                                                                          "brandNm", "brandDesc", "brandImgApp",
                                                                          "brandLogoApp", "brandCtgrCd", "brandCtgrNm",
                                                                          "brandGender", "brandGenderNm", "prdCnt",
                                                                          "bookmarkCnt", "brandNmInit",  "bestBrandYN",
                                                                          "appUrl", "product_list")

     /**
      * One nullable String adapter is shared by all thirteen string fields. The trailing name
      * argument is what Moshi reports in its error messages.
      */
     private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "brandNo")
     /**
      * javaObjectType asks for the boxed Integer adapter, so a JSON null for prdCnt or bookmarkCnt
      * decodes to null instead of failing as a primitive int would.
      */
     private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "prdCnt")
     /**
      * Built from the parameterized type List<ProductList>, so each element is decoded by whatever
      * adapter Moshi resolves for ProductList.
      */
     private val nullableListOfProductListAdapter: JsonAdapter<List<ProductList>?> = moshi.adapter(Types.newParameterizedType(List::class.java, ProductList::class.java), emptySet(), "product_list")


     /**
      * Returns the value AppHelpers.adapterName produces from these two arguments.
      */
     override fun toString(): String = AppHelpers.adapterName(31, "GeneratedJsonAdapter(BrandShop)")


     /**
      * Expects the reader to be at the start of a JSON object; beginObject throws on any other
      * token.
      */
     override fun fromJson(reader: JsonReader): BrandShop {

          reader.beginObject()

          // Buffers for each key's decoded value. A null here could mean either a missing key or
          // an explicit null, and the Set flags below tell the two apart.
          var brandNo : String? = null
          var brandCd : String? = null
          var brandNm : String? = null
          var brandDesc : String? = null
          var brandImgApp : String? = null
          var brandLogoApp : String? = null
          var brandCtgrCd : String? = null
          var brandCtgrNm : String? = null
          var brandGender : String? = null
          var brandGenderNm : String? = null
          var prdCnt : Int? = null
          var bookmarkCnt : Int? = null
          var brandNmInit : String? = null
          var bestBrandYN : String? = null
          var appUrl : String? = null
          var product_list : List<ProductList>? = null

          // Each flag turns true once its key is read, even when the value is null, so the copy
          // step can keep an explicit null and skip a missing key.
          var brandNoSet = false
          var brandCdSet = false
          var brandNmSet = false
          var brandDescSet = false
          var brandImgAppSet = false
          var brandLogoAppSet = false
          var brandCtgrCdSet = false
          var brandCtgrNmSet = false
          var brandGenderSet = false
          var brandGenderNmSet = false
          var prdCntSet = false
          var bookmarkCntSet = false
          var brandNmInitSet = false
          var bestBrandYNSet = false
          var appUrlSet = false
          var product_listSet = false

          while (reader.hasNext()) {
               // If a key appears twice, it is read twice and the later value wins.
               when (reader.selectName(options)) {
                    -1 -> {
                         // Names not in options are consumed together with their whole value,
                         // including nested objects or arrays, so unknown fields are ignored.
                         reader.skipName()
                         reader.skipValue()
                    }
                    0 -> {
                         brandNo = nullableStringAdapter.fromJson(reader)
                         brandNoSet = true
                    }
                    1 -> {
                         brandCd = nullableStringAdapter.fromJson(reader)
                         brandCdSet = true
                    }
                    2 -> {
                         brandNm = nullableStringAdapter.fromJson(reader)
                         brandNmSet = true
                    }
                    3 -> {
                         brandDesc = nullableStringAdapter.fromJson(reader)
                         brandDescSet = true
                    }
                    4 -> {
                         brandImgApp = nullableStringAdapter.fromJson(reader)
                         brandImgAppSet = true
                    }
                    5 -> {
                         brandLogoApp = nullableStringAdapter.fromJson(reader)
                         brandLogoAppSet = true
                    }
                    6 -> {
                         brandCtgrCd = nullableStringAdapter.fromJson(reader)
                         brandCtgrCdSet = true
                    }
                    7 -> {
                         brandCtgrNm = nullableStringAdapter.fromJson(reader)
                         brandCtgrNmSet = true
                    }
                    8 -> {
                         brandGender = nullableStringAdapter.fromJson(reader)
                         brandGenderSet = true
                    }
                    9 -> {
                         brandGenderNm = nullableStringAdapter.fromJson(reader)
                         brandGenderNmSet = true
                    }
                    10 -> {
                         prdCnt = nullableIntAdapter.fromJson(reader)
                         prdCntSet = true
                    }
                    11 -> {
                         bookmarkCnt = nullableIntAdapter.fromJson(reader)
                         bookmarkCntSet = true
                    }
                    12 -> {
                         brandNmInit = nullableStringAdapter.fromJson(reader)
                         brandNmInitSet = true
                    }
                    13 -> {
                         bestBrandYN = nullableStringAdapter.fromJson(reader)
                         bestBrandYNSet = true
                    }
                    14 -> {
                         appUrl = nullableStringAdapter.fromJson(reader)
                         appUrlSet = true
                    }
                    15 -> {
                         product_list = nullableListOfProductListAdapter.fromJson(reader)
                         product_listSet = true
                    }
               }
          }

          // Must follow the loop to consume the closing brace, so the reader is positioned at the
          // caller's next token.
          reader.endObject()

          // 반환된 객체에 값을 설정합니다.
          val result = BrandShop()
          // Because result starts from BrandShop(), missing keys keep the constructor defaults:
          // empty strings, 0 for prdCnt and an empty list for product_list. Example: {"brandNm":
          // null} gives brandNm null but brandNo "".
          if (brandNoSet) {
               result.brandNo = brandNo
          }

          if (brandCdSet) {
               result.brandCd = brandCd
          }

          if (brandNmSet) {
               result.brandNm = brandNm
          }

          if (brandDescSet) {
               result.brandDesc = brandDesc
          }

          if (brandImgAppSet) {
               result.brandImgApp = brandImgApp
          }

          if (brandLogoAppSet) {
               result.brandLogoApp = brandLogoApp
          }

          if (brandCtgrCdSet) {
               result.brandCtgrCd = brandCtgrCd
          }

          if (brandCtgrNmSet) {
               result.brandCtgrNm = brandCtgrNm
          }

          if (brandGenderSet) {
               result.brandGender = brandGender
          }

          if (brandGenderNmSet) {
               result.brandGenderNm = brandGenderNm
          }

          if (prdCntSet) {
               result.prdCnt = prdCnt
          }

          // bookmarkCnt's default was copied from prdCnt when BrandShop() ran, so it is 0, and
          // assigning prdCnt later does not change it. Example: {"prdCnt": 5} yields prdCnt 5 and
          // bookmarkCnt 0.
          if (bookmarkCntSet) {
               result.bookmarkCnt = bookmarkCnt
          }

          if (brandNmInitSet) {
               result.brandNmInit = brandNmInit
          }

          if (bestBrandYNSet) {
               result.bestBrandYN = bestBrandYN
          }

          if (appUrlSet) {
               result.appUrl = appUrl
          }

          // The list returned by the list adapter replaces the default empty list. An explicit
          // null leaves product_list null.
          if (product_listSet) {
               result.product_list = product_list
          }

          return result
     }


     /**
      * Writes all sixteen keys in the same order as options. A null field is passed to its
      * nullable adapter, and whether that pair is written depends on the writer's serializeNulls
      * setting.
      */
     override fun toJson(writer: JsonWriter, value_: BrandShop?) {

          if (value_ != null) {
               writer.beginObject()

               writer.name("brandNo")
               nullableStringAdapter.toJson(writer, value_.brandNo)
               writer.name("brandCd")
               nullableStringAdapter.toJson(writer, value_.brandCd)
               writer.name("brandNm")
               nullableStringAdapter.toJson(writer, value_.brandNm)
               writer.name("brandDesc")
               nullableStringAdapter.toJson(writer, value_.brandDesc)
               writer.name("brandImgApp")
               nullableStringAdapter.toJson(writer, value_.brandImgApp)
               writer.name("brandLogoApp")
               nullableStringAdapter.toJson(writer, value_.brandLogoApp)
               writer.name("brandCtgrCd")
               nullableStringAdapter.toJson(writer, value_.brandCtgrCd)
               writer.name("brandCtgrNm")
               nullableStringAdapter.toJson(writer, value_.brandCtgrNm)
               writer.name("brandGender")
               nullableStringAdapter.toJson(writer, value_.brandGender)
               writer.name("brandGenderNm")
               nullableStringAdapter.toJson(writer, value_.brandGenderNm)
               writer.name("prdCnt")
               nullableIntAdapter.toJson(writer, value_.prdCnt)
               writer.name("bookmarkCnt")
               nullableIntAdapter.toJson(writer, value_.bookmarkCnt)
               writer.name("brandNmInit")
               nullableStringAdapter.toJson(writer, value_.brandNmInit)
               writer.name("bestBrandYN")
               nullableStringAdapter.toJson(writer, value_.bestBrandYN)
               writer.name("appUrl")
               nullableStringAdapter.toJson(writer, value_.appUrl)
               writer.name("product_list")
               nullableListOfProductListAdapter.toJson(writer, value_.product_list)
               writer.endObject()
          } else {
               // A null BrandShop is rejected here. Callers that need null output use the
               // nullSafe() wrapper named in the message.
               throw NullPointerException(
                    "value_ was null! Wrap in .nullSafe() to write nullable values.")
          }
     }
}
