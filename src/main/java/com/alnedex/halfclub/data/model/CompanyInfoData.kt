/*
 * Moshi-mapped company details whose nullable string properties start as empty strings until a
 * parsed value replaces them.
 */
package com.alnedex.halfclub.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CompanyInfoData {
    @Json(name = "address")
    var address: String? = ""

    @Json(name = "ceo")
    var ceo: String? = ""

    @Json(name = "personal_information_manager")
    var personal_information_manager: String? = ""
}
