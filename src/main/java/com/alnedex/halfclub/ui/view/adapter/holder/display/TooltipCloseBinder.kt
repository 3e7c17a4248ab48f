/*
 * Attaches a FilterResetClickListener to the tooltip's ivClose. The listener shares the
 * MutableState that the popup reads to decide whether it is shown.
 */
package com.alnedex.halfclub.ui.view.adapter.holder.display

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.widget.ConstraintLayout
import com.alnedex.halfclub.databinding.ItemProductTooltipBinding

// Sets the click listener of the tooltip's close button.
class TooltipCloseBinder(
    private val binding: ItemProductTooltipBinding,
    private val state: MutableState<Boolean>,
    private val index: Int
) : (ConstraintLayout) -> Unit {
    override fun invoke(layout: ConstraintLayout) {
        when (index) {
            // Index 0 maps to listener index 0, and every other index, including negative ones,
            // maps to 1.
            0 -> binding.ivClose.setOnClickListener(FilterResetClickListener(state, 0))
            else -> binding.ivClose.setOnClickListener(FilterResetClickListener(state, 1))
        }
    }
}
