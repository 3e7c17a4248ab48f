/*
 * Pairs a nullable, mutable list of BestOnlyHalfBrand items with a category number.
 */
package com.alnedex.halfclub.data.model

data class PopularBrandProductData(
    var popularBrandProductList : MutableList<BestOnlyHalfBrand>?,
    var categoryNo              : String
)
