/*
 * Opens the clicked P041 product's appPrdDtlUrl in a web view, tagged with the holder's sourceTag.
 */
package com.alnedex.halfclub.ui.view.adapter.holder.display

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.alnedex.halfclub.data.model.BestProductDTO
import com.alnedex.halfclub.util.Utils

// P041 product click: opens the product detail URL.
class P041ProductClickListener(
    private val layout: ConstraintLayout,
    private val product: BestProductDTO,
    private val holder: HolderP041,
    private val index: Int
) : (View) -> Unit {
    override fun invoke(view: View) {
        // The context comes from the clicked layout, not from the holder.
        Utils.startWebView(layout.context, product.appPrdDtlUrl, "", "", holder.sourceTag)
    }
}
