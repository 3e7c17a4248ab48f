/*
 * Holds the fields of a push message. Moshi maps each field from the JSON key of the same name,
 * and every field defaults to an empty string, so a key missing from the input stays empty.
 */
package com.alnedex.halfclub.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class Push {
    @Json(name = "push_type")
    var push_type: String = ""

    @Json(name = "image")
    var image: String = ""

    @Json(name = "isopen")
    var isopen: String = ""

    @Json(name = "site_cd")
    var site_cd: String = ""

    @Json(name = "seqno")
    var seqno: String = ""

    @Json(name = "send_dt")
    var send_dt: String = ""

    @Json(name = "link")
    var link: String = ""

    @Json(name = "mem_no")
    var mem_no: String = ""

    @Json(name = "title")
    var title: String = ""

    @Json(name = "message")
    var message: String = ""
}
