/*
 * Converts between JSON objects and TemplateByCornerCdDTO using one delegate adapter per field
 * type, all resolved once from the supplied Moshi. Reading collects each known key into a local
 * nullable, then copies the non-null ones onto a default-constructed DTO. Writing emits all seven
 * keys in a fixed order.
 */
package com.alnedex.halfclub.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TemplateByCornerCdDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TemplateByCornerCdDTO>() {

  /**
   * The position of each name here is the index selectName returns, so the when branches in
   * fromJson depend on this exact order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("dispTmpltNo", "gubunCd",
      "typeCd", "dispTmpltCd", "dispTmpltNm", "dispTmpltUrl", "cornerList")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "dispTmpltNo")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "gubunCd")

  private val listOfCornerListAdapter: JsonAdapter<List<CornerList>> =
      moshi.adapter<List<CornerList>>(Types.newParameterizedType(List::class.java, CornerList::class.java), emptySet(),
      "cornerList")

  override fun toString(): String = "GeneratedJsonAdapter(TemplateByCornerCdDTO)"

  /**
   * Example: {"dispTmpltNo":5,"extra":1} gives dispTmpltNo 5 with "extra" skipped, every string
   * left as "" and cornerList left empty.
   */
  override fun fromJson(reader: JsonReader): TemplateByCornerCdDTO {
    var dispTmpltNo: Int? = null
    var gubunCd: String? = null
    var typeCd: String? = null
    var dispTmpltCd: String? = null
    var dispTmpltNm: String? = null
    var dispTmpltUrl: String? = null
    var cornerList: List<CornerList>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // A key that is present with a JSON null throws, while a key that is absent is allowed and
        // keeps the default.
        0 -> dispTmpltNo = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dispTmpltNo",
            "dispTmpltNo", reader)
        1 -> gubunCd = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gubunCd", "gubunCd", reader)
        2 -> typeCd = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("typeCd", "typeCd", reader)
        3 -> dispTmpltCd = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dispTmpltCd",
            "dispTmpltCd", reader)
        4 -> dispTmpltNm = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dispTmpltNm",
            "dispTmpltNm", reader)
        5 -> dispTmpltUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dispTmpltUrl",
            "dispTmpltUrl", reader)
        6 -> cornerList = listOfCornerListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cornerList",
            "cornerList", reader)
      }
    }
    reader.endObject()
    // The fallback to the instance's own default covers only keys that never appeared, because
    // explicit nulls have already thrown.
    return TemplateByCornerCdDTO().apply {
      this.dispTmpltNo = dispTmpltNo ?: this.dispTmpltNo
      this.gubunCd = gubunCd ?: this.gubunCd
      this.typeCd = typeCd ?: this.typeCd
      this.dispTmpltCd = dispTmpltCd ?: this.dispTmpltCd
      this.dispTmpltNm = dispTmpltNm ?: this.dispTmpltNm
      this.dispTmpltUrl = dispTmpltUrl ?: this.dispTmpltUrl
      this.cornerList = cornerList ?: this.cornerList
    }
  }

  /**
   * A null value throws; a non-null value always gets all seven keys written, defaults included.
   */
  override fun toJson(writer: JsonWriter, value: TemplateByCornerCdDTO?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("dispTmpltNo")
    intAdapter.toJson(writer, value.dispTmpltNo)
    writer.name("gubunCd")
    stringAdapter.toJson(writer, value.gubunCd)
    writer.name("typeCd")
    stringAdapter.toJson(writer, value.typeCd)
    writer.name("dispTmpltCd")
    stringAdapter.toJson(writer, value.dispTmpltCd)
    writer.name("dispTmpltNm")
    stringAdapter.toJson(writer, value.dispTmpltNm)
    writer.name("dispTmpltUrl")
    stringAdapter.toJson(writer, value.dispTmpltUrl)
    writer.name("cornerList")
    listOfCornerListAdapter.toJson(writer, value.cornerList)
    writer.endObject()
  }
}
