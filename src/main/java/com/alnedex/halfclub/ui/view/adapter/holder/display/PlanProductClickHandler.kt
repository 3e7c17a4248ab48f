/*
 * Opens a plan product's detail link through the holder and then has the holder record the click.
 * The click's slot number comes from `variant`. Variants 0 and 2 send slot 1. Variant 1 and any
 * other value send slot 2. The position is sent as `position + 1`.
 */
package com.alnedex.halfclub.ui.view.adapter.holder.display

import android.view.View
import com.google.firebase.analytics.FirebaseAnalytics
import com.alnedex.halfclub.data.model.PlanProductList

class PlanProductClickHandler(
    val holder: HolderPP001,
    val planProduct: PlanProductList,
    val pageId: String?,
    val tabName: String?,
    val eventCategory: String?,
    val position: Int,
    val label: String?,
    extra: String?,
    val sourceUrl: String?,
    val analytics: FirebaseAnalytics?,
    val variant: Int
) : Function1<Any?, Unit> {

    override fun invoke(v: Any?) {
        // The cast throws if v is null or is not a View, so nothing opens and nothing is tracked.
        v as View
        when (variant) {
            0 -> {
                holder.openLink(planProduct.prdDtlUrl, pageId, tabName, eventCategory)
                // For example, position 0 is tracked as 1 with slot 1.
                holder.trackProductClick(position + 1, 1, label, pageId, sourceUrl, planProduct, analytics)
                return Unit
            }
            1 -> {
                holder.openLink(planProduct.prdDtlUrl, pageId, tabName, eventCategory)
                holder.trackProductClick(position + 1, 2, label, pageId, sourceUrl, planProduct, analytics)
                return Unit
            }
            2 -> {
                holder.openLink(planProduct.prdDtlUrl, pageId, tabName, eventCategory)
                holder.trackProductClick(position + 1, 1, label, pageId, sourceUrl, planProduct, analytics)
                return Unit
            }
            else -> {
                holder.openLink(planProduct.prdDtlUrl, pageId, tabName, eventCategory)
                holder.trackProductClick(position + 1, 2, label, pageId, sourceUrl, planProduct, analytics)
                return Unit
            }
        }
    }
}
