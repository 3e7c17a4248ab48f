/*
 * Carries the same push fields as Push plus viewType, all defaulting to empty strings, with
 * data-class equality and copy.
 */
package com.alnedex.halfclub.data.model

data class PushItem(
    var push_type: String = "",
    var image: String = "",
    var isopen: String = "",
    var site_cd: String = "",
    var seqno: String = "",
    var send_dt: String = "",
    var link: String = "",
    var mem_no: String = "",
    var title: String = "",
    var message: String = "",
    var viewType: String = ""
)
