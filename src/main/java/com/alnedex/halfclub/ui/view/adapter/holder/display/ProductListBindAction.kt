/*
 * Binds a list of recommended products into one ProductP028Binding by handing each item and its
 * position in the list to holder.bindProductItem.
 */
package com.alnedex.halfclub.ui.view.adapter.holder.display

import com.google.firebase.analytics.FirebaseAnalytics
import com.alnedex.halfclub.data.model.RecommendHomeItem
import com.alnedex.halfclub.databinding.ProductP028Binding

class ProductListBindAction(
    val holder: HolderP028,
    val sectionName: String,
    val campaign: String,
    val analytics: FirebaseAnalytics,
    val startIndex: Int,
    val products: List<RecommendHomeItem>
) : (ProductP028Binding, List<RecommendHomeItem>, Int) -> Unit {
    /**
     * The startIndex argument shadows the property, and both are passed on: this.startIndex from
     * construction, then the call's own value. Each item's exception is only printed, so one bad
     * item does not stop the others from binding.
     */
    override fun invoke(b: ProductP028Binding, items: List<RecommendHomeItem>, startIndex: Int) {
        items.forEachIndexed { i, item ->
            try {
                holder.bindProductItem(
                    item,
                    b,
                    sectionName,
                    campaign,
                    analytics,
                    i,
                    this.startIndex,
                    products.size,
                    startIndex
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
