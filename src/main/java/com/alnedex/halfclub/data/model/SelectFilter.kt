package com.alnedex.halfclub.data.model

/**
 * One chosen filter value: its code, its label and the filter it belongs to.
 */
data class SelectFilter(
    var key: String? = null,
    var name: String? = null,
    var type: String? = null
)
