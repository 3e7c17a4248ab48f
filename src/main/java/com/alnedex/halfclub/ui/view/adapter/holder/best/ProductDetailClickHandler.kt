/*
 * Passes the tapped best product's appPrdDtlUrl to Utils.startWebViewWithRef with the holder's
 * context and label, two empty strings and the fixed tags best and category; both mode branches
 * make the same call.
 */
package com.alnedex.halfclub.ui.view.adapter.holder.best

import android.view.View
import com.alnedex.halfclub.data.model.BestProductDTO
import com.alnedex.halfclub.util.Utils

class ProductDetailClickHandler(private val holder: BestItemHolder, private val product: BestProductDTO, private val mode: Int) : Function1<View, Unit> {

    override fun invoke(view: View) {
        when(mode) {
            0 -> {
                Utils.startWebViewWithRef(holder.context, product.appPrdDtlUrl, "", "", "best", "category", holder.label)
            }
            else -> {
                Utils.startWebViewWithRef(holder.context, product.appPrdDtlUrl, "", "", "best", "category", holder.label)
            }
        }
    }
}
