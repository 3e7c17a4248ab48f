/*
 * Opens the product's detail URL in a web view, using the holder's context and tag with two empty
 * middle arguments; the clicked view and kind are not used.
 */
package com.alnedex.halfclub.ui.view.adapter.holder.display

import android.view.View
import com.alnedex.halfclub.data.model.ProductList
import com.alnedex.halfclub.util.Utils

class ProductDetailPageClickAction(
    private val holder: HolderP038Detail,
    private val product: ProductList,
    private val kind: Int,
) : (View) -> Unit {

    override fun invoke(view: View) {
            Utils.startWebView(
                holder.context,
                product.appPrdDtlUrl,
                "",
                "",
                holder.tag
            )
    }
}
