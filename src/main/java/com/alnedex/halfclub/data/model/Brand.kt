/*
 * Wraps the favorite brand list found under the JSON name brand.
 */
package com.alnedex.halfclub.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class Brand {
    @Json(name = "brand")
    var brand: List<FavoriteBrand>? = null
}
