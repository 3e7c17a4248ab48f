/*
 * One brand entry with its code, display name and selection flag.
 */
package com.alnedex.halfclub.data.model

data class SearchBrandItem(
    var brandCd: String,
    var brandName: String,
    var isSelected: Boolean
)
