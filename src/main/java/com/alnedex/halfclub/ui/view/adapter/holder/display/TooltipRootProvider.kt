/*
 * Gives the tooltip binding's root view to a caller that asks for a view from a Context.
 */
package com.alnedex.halfclub.ui.view.adapter.holder.display

import android.content.Context
import android.view.View
import com.alnedex.halfclub.databinding.ItemProductTooltipBinding

// Supplies the tooltip binding's root view.
class TooltipRootProvider(
    private val binding: ItemProductTooltipBinding,
    private val index: Int
) : (Context) -> View {
    override fun invoke(context: Context): View {
        // Both branches return binding.root, so the result is the same for every index.
        return when (index) {
            0 -> binding.root
            else -> binding.root
        }
    }
}
