package com.alnedex.halfclub.data.model

import androidx.recyclerview.widget.a_2
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * JsonAdapter for [RecommendProductDTO].
 */
class RecommendProductDTOJsonAdapter(moshi: Moshi) : JsonAdapter<RecommendProductDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("prdNo", "prdNm", "appPrdDtlUrl")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
      "prdNo")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "prdNm")

  override fun toString(): String =
      a_2.l(41, "GeneratedJsonAdapter(RecommendProductDTO)")

  override fun fromJson(reader: JsonReader): RecommendProductDTO {
    var prdNo: Long? = null
    var prdNm: String? = null
    var appPrdDtlUrl: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          prdNo = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          prdNm = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          appPrdDtlUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
      }
    }
    reader.endObject()
    // A cleared bit marks a key that was present; an absent key keeps RecommendProductDTO()'s value.
    return RecommendProductDTO().apply {
      if (mask0 and (1 shl 0) == 0) this.prdNo = prdNo
      if (mask0 and (1 shl 1) == 0) this.prdNm = prdNm
      if (mask0 and (1 shl 2) == 0) this.appPrdDtlUrl = appPrdDtlUrl
    }
  }

  override fun toJson(writer: JsonWriter, value_: RecommendProductDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("prdNo")
    nullableLongAdapter.toJson(writer, value_.prdNo)
    writer.name("prdNm")
    nullableStringAdapter.toJson(writer, value_.prdNm)
    writer.name("appPrdDtlUrl")
    nullableStringAdapter.toJson(writer, value_.appPrdDtlUrl)
    writer.endObject()
  }
}
