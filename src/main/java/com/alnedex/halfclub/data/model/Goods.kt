package com.alnedex.halfclub.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class Goods {
    /**
     * An absent key keeps the empty string, while an explicit null clears it.
     */
    @Json(name = "key")
    var key: String? = ""
}
