package com.alnedex.halfclub.data.model

/**
 * One chosen filter value: its code, its label and the filter it belongs to. SelectFilter() is the
 * blank entry that a reset writes (empty code, label and type, as the filter rows, chips and tabs test them).
 */
data class SelectFilter(
    var key: String? = "",
    var name: String? = "",
    var type: String? = ""
)
