/*
 * Opens a BestProductDTO's product detail URL in a web view when a P033 item is tapped. It uses
 * the layout's context and the holder's screenName as the last argument. The mode value picks a
 * branch of the when. Branches 0, 1 and else pass identical arguments, so every mode opens the
 * same page in the same way.
 */
package com.alnedex.halfclub.ui.view.adapter.holder.display

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.alnedex.halfclub.data.model.BestProductDTO
import com.alnedex.halfclub.util.Utils

class P033DetailClickListener(
    private val layout: ConstraintLayout,
    private val dto: BestProductDTO,
    private val detail: HolderP033Detail,
    private val mode: Int
) : Function1<View, Unit> {

    override fun invoke(view: View) {
        when (mode) {
            // The context comes from the stored layout, not from the tapped view passed into
            // invoke.
            0 -> {
                Utils.startWebView(
                    layout.context,
                    dto.appPrdDtlUrl,
                    "",
                    "",
                    detail.screenName
                )
            }

            1 -> {
                Utils.startWebView(
                    layout.context,
                    dto.appPrdDtlUrl,
                    "",
                    "",
                    detail.screenName
                )
            }

            else -> {
                Utils.startWebView(
                    layout.context,
                    dto.appPrdDtlUrl,
                    "",
                    "",
                    detail.screenName
                )
            }
        }
    }
}
