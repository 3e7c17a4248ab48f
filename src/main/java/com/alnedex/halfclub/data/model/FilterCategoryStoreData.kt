/*
 * Ties one FilterCategoryItem to a storeNo string, compared by value.
 */
package com.alnedex.halfclub.data.model

data class FilterCategoryStoreData(
    val filterCategoryItem: FilterCategoryItem,
    val storeNo: String
)
