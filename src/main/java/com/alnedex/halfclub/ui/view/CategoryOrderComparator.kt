/*
 * Sorts products by the rank that the map gives their category name.
 */
package com.alnedex.halfclub.ui.view

import com.alnedex.halfclub.data.model.ProductsDTO

internal class CategoryOrderComparator(
    val categoryOrder: LinkedHashMap<String, Int?>
) : java.util.Comparator<ProductsDTO> {
    override fun compare(
        a: ProductsDTO,
        b: ProductsDTO
    ): Int {
        // A category that is missing or mapped to null ranks Int.MAX_VALUE, so ranks 2 against
        // missing compare negative and the missing one sorts last.
        val categoryOrderA = categoryOrder[a.categoryName] ?: Int.MAX_VALUE
        val categoryOrderB = categoryOrder[b.categoryName] ?: Int.MAX_VALUE

        return compareValues(categoryOrderA, categoryOrderB)
    }
}
