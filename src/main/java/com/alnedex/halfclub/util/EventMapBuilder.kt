package com.alnedex.halfclub.util

// The fields of one click event, as SearchActivity's autocomplete log names them; build() gives them as a map
// keyed by these names, which Utils.sendBrandViewEvent sends.
class EventMapBuilder(
    val eventType: String,
    val styleType: String,
    val functionCorner: String,
    val corner: String,
    val viewType: String,
    val description: String,
    val locationImage: String,
    val dispTitle: String
) {
    fun build(): Map<String, String> = mapOf(
        "eventType" to eventType, "styleType" to styleType, "functionCorner" to functionCorner, "corner" to corner,
        "viewType" to viewType, "description" to description, "locationImage" to locationImage, "dispTitle" to dispTitle
    )
}
