/*
 * Passes the appPrdDtlUrl of a product tapped in BestItemTripleHolder to Utils.startWebViewWithRef
 * with the holder's context and label, two empty strings and the fixed tags best and category.
 */
package com.alnedex.halfclub.ui.view.adapter.holder.best

import android.view.View
import com.alnedex.halfclub.data.model.BestProductDTO
import com.alnedex.halfclub.util.Utils

class TripleProductClickHandler(
        private val holder: BestItemTripleHolder,
        private val product: BestProductDTO,
        private val mode: Int
    ) : Function1<View, Unit> {

    override fun invoke(view: View) {
        // Modes 0 and 1 and any other value all make this same call.
        when(mode) {
            0 -> {
                Utils.startWebViewWithRef(holder.context, product.appPrdDtlUrl, "", "", "best", "category", holder.label)
            }
            1 -> {
                Utils.startWebViewWithRef(holder.context, product.appPrdDtlUrl, "", "", "best", "category", holder.label)
            }
            else -> {
                Utils.startWebViewWithRef(holder.context, product.appPrdDtlUrl, "", "", "best", "category", holder.label)
            }
        }
    }
}
