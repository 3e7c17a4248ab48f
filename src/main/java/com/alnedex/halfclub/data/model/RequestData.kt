/*
 * Holds the fields of one request, all optional strings except event, and is serialised by the
 * generated RequestDataJsonAdapter.
 */
package com.alnedex.halfclub.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RequestData(
        val pcid: String?,
        val partnerid: String?,
        val deviceid: String?,
        val sessionid: String?,
        val mem_no: String?,
        val ref: String?,
        val ref_history: String?,
        val now: String?,
        val event: Event,
        val app_ver: String?
)
