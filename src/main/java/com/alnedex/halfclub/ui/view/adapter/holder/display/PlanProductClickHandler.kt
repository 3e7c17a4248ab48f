package com.alnedex.halfclub.ui.view.adapter.holder.display

import android.view.View
import com.google.firebase.analytics.FirebaseAnalytics
import com.alnedex.halfclub.data.model.PlanProductList

/**
 * The variant only picks the second value passed to trackProductClick. Variants 0 and 2 pass 1,
 * variant 1 and any other value pass 2. The link opens the same way in every case.
 */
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
        val h = position
        val f = tabName
        val g = eventCategory
        val b = variant
        // Throws ClassCastException before anything opens if v is not a View.
        v as View
        when (b) {
            0 -> {
                holder.openLink(planProduct.prdDtlUrl, pageId, f, g)
                // Makes the logged position 1-based, e.g. position 0 is logged as 1.
                holder.trackProductClick(h + 1, 1, label, pageId, sourceUrl, planProduct, analytics)
                return Unit
            }
            1 -> {
                holder.openLink(planProduct.prdDtlUrl, pageId, f, g)
                holder.trackProductClick(h + 1, 2, label, pageId, sourceUrl, planProduct, analytics)
                return Unit
            }
            2 -> {
                val d = planProduct
                val c = holder
                c.openLink(d.prdDtlUrl, pageId, f, g)
                c.trackProductClick(h + 1, 1, label, pageId, sourceUrl, d, analytics)
                return Unit
            }
            else -> {
                val d = planProduct
                val c = holder
                c.openLink(d.prdDtlUrl, pageId, f, g)
                c.trackProductClick(h + 1, 2, label, pageId, sourceUrl, d, analytics)
                return Unit
            }
        }
    }
}
