/*
 * Computes, on each call, the 1-based position of the product's category within the distinct
 * categories taken from the first product of each B028 tab, in tabList order.
 */
package com.alnedex.halfclub.ui.view.adapter.holder.display

import com.alnedex.halfclub.data.model.B028Model
import com.alnedex.halfclub.data.model.ProductsDTO
import com.alnedex.halfclub.data.model.base.BaseModel

/**
 * A category not found gives 0, because indexOf returns -1; a B028Model with an empty productList
 * makes first() throw.
 */
class CategoryTabIndexProvider(
    private val tabList: List<BaseModel>,
    private val products: ProductsDTO,
    private val kind: Int,
) : () -> Int {

    // 1-based position of the product's category among the B028 category tabs
    override fun invoke(): Int =
        tabList
            .filterIsInstance<B028Model>()
            .map { it.productList.first().categoryName }
            .distinct()
            .indexOf(products.categoryName)
            .plus(1)
}
