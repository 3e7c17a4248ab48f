package com.alnedex.halfclub.ui.view.adapter.holder.display

import android.view.View
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import com.alnedex.halfclub.databinding.ItemProductTooltipBinding
import com.alnedex.halfclub.databinding.LayoutProductDoubleBinding

// Shows the tooltip popup in the first or second compose container of a double product row.
class ProductComposeBinder(
    private val holder: HolderFilterProduct,
    private val binding: ItemProductTooltipBinding,
    private val productBinding: LayoutProductDoubleBinding,
    private val index: Int
) : (View) -> Unit {
    override fun invoke(view: View) {
        // Index 0 uses Alignment.TopStart in composeContainer1; any other index uses Alignment.TopEnd in
        // composeContainer2.
        if (index == 0) {
            val alignment = Alignment.TopStart
            // A new state set to true on every click makes the popup show again even after it was
            // dismissed.
            val state = mutableStateOf(true)
            productBinding.composeContainer1.setContent { TooltipPopupContent(state, alignment, binding).Content() }
        } else {
            val alignment = Alignment.TopEnd
            val state = mutableStateOf(true)
            productBinding.composeContainer2.setContent { TooltipPopupContent(state, alignment, binding).Content() }
        }
    }
}
