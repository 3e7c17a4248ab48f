/*
 * Pairs a nullable position, defaulting to 0, with an optional categoryNo.
 */
package com.alnedex.halfclub.data.model

data class ScrollData(
    val position: Int? = 0,
    val categoryNo: String? = null
)
