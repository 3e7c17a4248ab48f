/*
 * Request body of device and brand codes; siteCd starts as "1", and the secondary constructor
 * fills the other two.
 */
package com.alnedex.halfclub.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class FavoriteBrandInfo() {
    var deviceCd: String? = ""
    var brandCd: String? = ""
    var siteCd: String = "1"

    constructor (deviceCd: String, brandCd: String) : this() {
        this.deviceCd = deviceCd
        this.brandCd = brandCd
    }
}
