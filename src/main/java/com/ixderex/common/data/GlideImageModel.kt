/*
 * Carries an image URL with a 2 MiB default size cap.
 */
package com.ixderex.common.data

data class GlideImageModel(
    var url: String,
    var maxSizeBytes: Long = 2 * 1024 * 1024,
    var originByte: Long? = -1
)
