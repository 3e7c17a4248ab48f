/*
 * Holds an optional price range and rate range, null by default.
 */
package com.alnedex.halfclub.data.model

data class PriceDiscountModel (
    var price  : Range? = null,
    var rate : Range? = null
)
