/*
 * Holds a service type and device type; Moshi generates its JSON adapter.
 */
package com.alnedex.halfclub.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlatformInfo(
    val service_type: String,
    val device_type: String
)
