/*
 * Shows the product tooltip over one of the three compose containers in a triple product row. Kind
 * 0 uses the first container aligned top-start, kind 1 the second aligned top-center, and any
 * other kind the third aligned top-end. This lines the tooltip up with the column that was tapped.
 */
package com.alnedex.halfclub.ui.view.adapter.holder.display

import android.view.View
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import com.alnedex.halfclub.databinding.ItemProductTooltipBinding
import com.alnedex.halfclub.databinding.LayoutProductTripleBinding

class TripleTooltipClickHandler(
  val holder: HolderFilterProductTriple,
  val tooltipBinding: ItemProductTooltipBinding,
  val binding: LayoutProductTripleBinding,
  val kind: Int
) : Function1<View, Unit> {
  public override operator fun invoke(view: View) {
    when (kind) {
      0 -> {
        HolderFilterProductTriple.showTooltip(tooltipBinding, binding.composeContainer1, Alignment.TopStart as BiasAlignment)
      }
      1 -> {
        HolderFilterProductTriple.showTooltip(tooltipBinding, binding.composeContainer2, Alignment.TopCenter as BiasAlignment)
      }
      else -> {
        HolderFilterProductTriple.showTooltip(tooltipBinding, binding.composeContainer3, Alignment.TopEnd as BiasAlignment)
      }
    }
  }
}
