package com.alnedex.halfclub.ui.view.adapter.holder.display

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.window.Popup
import com.alnedex.halfclub.databinding.ItemProductTooltipBinding

// Compose content that shows the tooltip popup while the state is true.
class TooltipPopupContent(
    private val state: MutableState<Boolean>,
    private val alignment: BiasAlignment, // Popup 위치를 조절하기 위한 변수
    private val binding: ItemProductTooltipBinding
) {
    @Composable
    fun Content() {
        // The box alignment is fixed; the popup's own position comes from the alignment passed in.
        Box(
            contentAlignment = Alignment.TopStart
        ) {
            // The popup exists only while state is true; a dismiss request sets it false, removing
            // it on recomposition.
            if (state.value) {
                Popup(
                    alignment = alignment,
                    onDismissRequest = { state.value = false }
                ) {
                    TooltipContent(
                        binding,
                        state
                    )
                }
            }
        }
    }
}
