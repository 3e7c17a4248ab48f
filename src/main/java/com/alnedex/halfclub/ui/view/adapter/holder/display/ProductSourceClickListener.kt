/*
 * Opens a filter hit's product detail URL in a web view, tagged with the holder's listKey.
 */
package com.alnedex.halfclub.ui.view.adapter.holder.display

import android.view.View
import com.alnedex.halfclub.data.model.Hits
import com.alnedex.halfclub.util.Utils

// Filter product click: opens the hit's product detail URL.
class ProductSourceClickListener(
    private val holder: HolderFilterProduct,
    private val hits: Hits,
    private val index: Int
) : (View) -> Unit {
    override fun invoke(view: View) {
        // If source is null, a null URL is passed on.
        val source = hits.source
        Utils.startWebView(holder.context, source?.appPrdDtlUrl, "", "", holder.listKey)
    }
}
