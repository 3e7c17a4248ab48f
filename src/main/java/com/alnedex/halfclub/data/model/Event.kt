/*
 * Event record with a Moshi-generated JSON adapter; the snake_case property names become the JSON
 * keys, and event_info may be null.
 */
package com.alnedex.halfclub.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Event(
    val event: String,
    val user_info: UserInfo,
    val platform_info: PlatformInfo,
    val event_info: EventInfo?,
)
