/*
 * Reads and writes SearchAutoCompleteListDTO as a JSON object, using one list adapter for all five
 * suggestion arrays. fromJson collects each recognised key into a local variable. It then copies
 * only the keys it saw onto a fresh object, so absent keys keep the empty-list defaults. toJson
 * always writes all five names, in a fixed order.
 */
package com.alnedex.halfclub.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SearchAutoCompleteListDTOJsonAdapter (moshi: Moshi) : JsonAdapter<SearchAutoCompleteListDTO>() {
    /**
     * The order of the keys fixes the indexes that selectName returns: result_keyword is 0 and
     * result_service is 4.
     */
    private val options = JsonReader.Options.of("result_keyword", "result_brand", "result_category", "result_plan", "result_service")
    /**
     * A single List<SearchAutoCompleteDTO> adapter serves every field, because all five fields
     * share the same element type.
     */
    private val listOfSearchAutoCompleteDTOAdapter: JsonAdapter<List<SearchAutoCompleteDTO>> = moshi.adapter(Types.newParameterizedType(List::class.java, SearchAutoCompleteDTO::class.java), emptySet(), "result_keyword")
    override fun toString(): String = buildString(47) { append("GeneratedJsonAdapter(SearchAutoCompleteListDTO)") }
    override  fun fromJson(reader: JsonReader): SearchAutoCompleteListDTO {
        var result_keyword: List<SearchAutoCompleteDTO>? = null
        var result_brand: List<SearchAutoCompleteDTO>? = null
        var result_category: List<SearchAutoCompleteDTO>? = null
        var result_plan: List<SearchAutoCompleteDTO>? = null
        var result_service: List<SearchAutoCompleteDTO>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key returns -1, and both its name and its value are skipped, so
                    // {"foo":1,"result_plan":[]} reads only result_plan.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for any of the lists throws instead of being stored. A
                // repeated key overwrites the value read earlier.
                0 -> result_keyword = listOfSearchAutoCompleteDTOAdapter.fromJson(reader) ?: throw Util.unexpectedNull("result_keyword", "result_keyword", reader)
                1 -> result_brand = listOfSearchAutoCompleteDTOAdapter.fromJson(reader) ?: throw Util.unexpectedNull("result_brand", "result_brand", reader)
                2 -> result_category = listOfSearchAutoCompleteDTOAdapter.fromJson(reader) ?: throw Util.unexpectedNull("result_category", "result_category", reader)
                3 -> result_plan = listOfSearchAutoCompleteDTOAdapter.fromJson(reader) ?: throw Util.unexpectedNull("result_plan", "result_plan", reader)
                4 -> result_service = listOfSearchAutoCompleteDTOAdapter.fromJson(reader) ?: throw Util.unexpectedNull("result_service", "result_service", reader)
            }
        }
        reader.endObject()
        // A null local means the key never appeared, so the list set by the constructor is kept.
        return SearchAutoCompleteListDTO().apply { this.result_keyword = result_keyword ?: this.result_keyword
            this.result_brand = result_brand ?: this.result_brand
            this.result_category = result_category ?: this.result_category
            this.result_plan = result_plan ?: this.result_plan
            this.result_service = result_service ?: this.result_service
        }
    }
    override  fun toJson(writer: JsonWriter, value_: SearchAutoCompleteListDTO?) {
        // Null input is rejected; callers that need to write null must wrap this adapter with
        // nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("result_keyword")
        listOfSearchAutoCompleteDTOAdapter.toJson(writer, value_.result_keyword)
        writer.name("result_brand")
        listOfSearchAutoCompleteDTOAdapter.toJson(writer, value_.result_brand)
        writer.name("result_category")
        listOfSearchAutoCompleteDTOAdapter.toJson(writer, value_.result_category)
        writer.name("result_plan")
        listOfSearchAutoCompleteDTOAdapter.toJson(writer, value_.result_plan)
        writer.name("result_service")
        listOfSearchAutoCompleteDTOAdapter.toJson(writer, value_.result_service)
        writer.endObject()
    }
}
