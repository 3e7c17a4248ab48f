/*
 * Binds a P058 row by passing each of the first two list items to holder.bindProduct, along with
 * the holder's corner texts and the analytics values given at construction. The row's adapter
 * position is looked up from the list itself.
 */
package com.alnedex.halfclub.ui.view.adapter.holder.display

import com.google.firebase.analytics.FirebaseAnalytics
import com.alnedex.halfclub.data.model.DetailList
import com.alnedex.halfclub.databinding.ProductItemP058Binding

// Binds the first two products of a row item.
class ProductListRenderer(
    private val holder: HolderP058,
    private val label: String?,
    private val analytics: FirebaseAnalytics?,
    private val screenName: String?,
    private val tabIndex: Int
) : (ProductItemP058Binding, List<DetailList>, Int) -> Unit {

    /**
     * The third argument is not read, because the position comes from the adapter.
     */
    override fun invoke(binding: ProductItemP058Binding, list: List<DetailList>, ignored: Int) {
        var position: Int
        val cornerDesc = holder.cornerDesc
        val dispCornerName = holder.dispCornerName
        val cornerTitle = holder.cornerTitle
        list.forEachIndexed { i, item ->
            position = holder.productAdapter.getPosition(list)
            // Items after index 1 are skipped, so a list of three binds only two.
            if (i == 0 || i == 1) {

                holder.bindProduct(
                    binding.incProduct1,
                    item,
                    i,
                    cornerDesc, dispCornerName,
                    label, cornerTitle, analytics, screenName, tabIndex, position
                )
            }
        }
    }
}
