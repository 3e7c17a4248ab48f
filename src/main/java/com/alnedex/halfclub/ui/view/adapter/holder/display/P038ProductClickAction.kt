/*
 * Opens the product's detail URL in a web view, passing the holder's context and label with empty
 * strings for the two middle arguments; the clicked view and kind are ignored.
 */
package com.alnedex.halfclub.ui.view.adapter.holder.display

import android.view.View
import com.alnedex.halfclub.data.model.ProductList
import com.alnedex.halfclub.util.Utils

class P038ProductClickAction(
    private val holder: HolderP038,
    private val product: ProductList,
    private val kind: Int,
) : (View) -> Unit {

    override fun invoke(view: View) {
            Utils.startWebView(
                holder.context,
                product.appPrdDtlUrl,
                "",
                "",
                holder.label
            )
    }
}
