/*
 * Holds a category's ctgrNo, name and depth, all as non-null strings.
 */
package com.alnedex.halfclub.data.model

data class FilterCategoryItem(
    var ctgrNo: String,
    var categoryName: String,
    var depth:String
)
