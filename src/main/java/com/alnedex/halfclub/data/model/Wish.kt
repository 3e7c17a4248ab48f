/*
 * Carries a single Int, prdNo, which has no default and must be given.
 */
package com.alnedex.halfclub.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class Wish (
    var prdNo: Int
)
