/*
 * Plain mutable holder pairing a brand code with its display name.
 */
package com.alnedex.halfclub.data.model

data class BrandLikeItem(
    var brandCd: String = "",
    var brandName: String = "",
)
