/*
 * Reads and writes the Data payload of BestCtgrWithRecmPrdResponse as a JSON object with five
 * keys. Three list adapters and one string adapter come from Moshi at construction and are reused
 * on every call. fromJson walks the keys in any order, stores each value with a presence flag, and
 * then builds a Data. Only present keys are assigned, so absent ones keep the class defaults.
 * toJson writes the five names in declaration order, using the same wire keys that reading
 * accepts.
 */
package com.alnedex.halfclub.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class BestCtgrWithRecmPrdResponse_DataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BestCtgrWithRecmPrdResponse.Data>() {
  /**
   * selectName indexes follow this order, 0 to 4. "recmPrdList" fills getRecmPrdDTOList, and
   * "recmPrdDTOList" fills the separate recmPrdDTOList of BestProductDTO.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("bestCategoryList",
      "recmPrdList", "emblemImgUrl", "dispDesc", "recmPrdDTOList")

  private val nullableListOfBestCategoryDTOAdapter:
      JsonAdapter<List<BestCategoryDTO>?> = moshi.adapter(Types.newParameterizedType(List::class.java, BestCategoryDTO::class.java),
      emptySet(), "bestCategoryDTOList")

  private val nullableListOfBestRecmProductDTOAdapter:
      JsonAdapter<List<BestRecmProductDTO>?> = moshi.adapter(Types.newParameterizedType(List::class.java, BestRecmProductDTO::class.java),
      emptySet(), "getRecmPrdDTOList")

  /**
   * One string adapter serves both emblemImgUrl and dispDesc, since both are plain nullable
   * strings.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "emblemImgUrl")

  private val nullableListOfBestProductDTOAdapter:
      JsonAdapter<List<BestProductDTO>?> = moshi.adapter(Types.newParameterizedType(List::class.java, BestProductDTO::class.java), emptySet(),
      "recmPrdDTOList")

  override fun toString(): String = "GeneratedJsonAdapter(BestCtgrWithRecmPrdResponse.Data)"

  override fun fromJson(reader: JsonReader): BestCtgrWithRecmPrdResponse.Data {
    var bestCategoryDTOList: List<BestCategoryDTO>? = null
    // Each flag records whether its key appeared at all, so a JSON null can still be assigned
    // while a missing key is left alone.
    var bestCategoryDTOList_isSet = false
    var getRecmPrdDTOList: List<BestRecmProductDTO>? = null
    var getRecmPrdDTOList_isSet = false
    var emblemImgUrl: String? = null
    var emblemImgUrl_isSet = false
    var dispDesc: String? = null
    var dispDesc_isSet = false
    var recmPrdDTOList: List<BestProductDTO>? = null
    var recmPrdDTOList_isSet = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Keys outside the five options are dropped together with their whole value, so extra
          // server fields do not break parsing.
          reader.skipValue()
        }
        0 -> {
          bestCategoryDTOList = nullableListOfBestCategoryDTOAdapter.fromJson(reader)
          bestCategoryDTOList_isSet = true
        }
        1 -> {
          getRecmPrdDTOList = nullableListOfBestRecmProductDTOAdapter.fromJson(reader)
          getRecmPrdDTOList_isSet = true
        }
        2 -> {
          emblemImgUrl = nullableStringAdapter.fromJson(reader)
          emblemImgUrl_isSet = true
        }
        3 -> {
          dispDesc = nullableStringAdapter.fromJson(reader)
          dispDesc_isSet = true
        }
        4 -> {
          // This branch reads a list of BestProductDTO, a different element type from the
          // BestRecmProductDTO list under "recmPrdList".
          recmPrdDTOList = nullableListOfBestProductDTOAdapter.fromJson(reader)
          recmPrdDTOList_isSet = true
        }
      }
    }
    reader.endObject()
    // Example: {"dispDesc":"x","recmPrdList":null} sets dispDesc to "x" and getRecmPrdDTOList to
    // null, and leaves the other three properties as Data() initializes them.
    return BestCtgrWithRecmPrdResponse.Data().apply {
      if (bestCategoryDTOList_isSet) {
        this.bestCategoryDTOList = bestCategoryDTOList
      }
      if (getRecmPrdDTOList_isSet) {
        this.getRecmPrdDTOList = getRecmPrdDTOList
      }
      if (emblemImgUrl_isSet) {
        this.emblemImgUrl = emblemImgUrl
      }
      if (dispDesc_isSet) {
        this.dispDesc = dispDesc
      }
      if (recmPrdDTOList_isSet) {
        this.recmPrdDTOList = recmPrdDTOList
      }
    }
  }

  override fun toJson(writer: JsonWriter, value_: BestCtgrWithRecmPrdResponse.Data?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Names are written in the same spelling that fromJson matches, so output read back yields the
    // same property values.
    writer.name("bestCategoryList")
    nullableListOfBestCategoryDTOAdapter.toJson(writer, value_.bestCategoryDTOList)
    writer.name("recmPrdList")
    nullableListOfBestRecmProductDTOAdapter.toJson(writer, value_.getRecmPrdDTOList)
    writer.name("emblemImgUrl")
    nullableStringAdapter.toJson(writer, value_.emblemImgUrl)
    writer.name("dispDesc")
    nullableStringAdapter.toJson(writer, value_.dispDesc)
    writer.name("recmPrdDTOList")
    nullableListOfBestProductDTOAdapter.toJson(writer, value_.recmPrdDTOList)
    writer.endObject()
  }
}
