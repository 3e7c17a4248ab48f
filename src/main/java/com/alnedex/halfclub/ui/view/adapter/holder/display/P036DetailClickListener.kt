/*
 * Opens a BestProductDTO's product detail URL in a web view when a P036 detail item is tapped. It
 * uses the layout's context and passes the holder's sourceName as the last argument. Mode 0 and
 * the else branch make the same call, so the mode does not change the result.
 */
package com.alnedex.halfclub.ui.view.adapter.holder.display

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.alnedex.halfclub.data.model.BestProductDTO
import com.alnedex.halfclub.util.Utils

class P036DetailClickListener(
    private val layout: ConstraintLayout,
    private val dto: BestProductDTO,
    private val detail: HolderP036Detail,
    private val mode: Int
) : Function1<View, Unit> {

    override fun invoke(view: View) {
        when (mode) {
            0 -> {
                Utils.startWebView(
                    layout.context,
                    dto.appPrdDtlUrl,
                    "",
                    "",
                    detail.sourceName
                )
            }

            else -> {
                Utils.startWebView(
                    layout.context,
                    dto.appPrdDtlUrl,
                    "",
                    "",
                    detail.sourceName
                )
            }
        }
    }
}
