/*
 * Carries one event's content, click, plan, item and brand fields as strings; every field may be
 * null except click_index, which the generated adapter requires when decoding JSON.
 */
package com.alnedex.halfclub.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EventInfo(
    val content_title: String?,
    val content_type: String?,
    val content_slot_name: String?,
    val content_slot_index: String?,
    val click_index:  String,
    val click_category: String?,
    val click_label: String?,
    val click_location: String?,
    val event_plan_id: String?,
    val event_plan_name: String?,
    val event_item_id: String?,
    val event_item_name: String?,
    val event_brand_name: String?,
    val item_list_type: String?
)
