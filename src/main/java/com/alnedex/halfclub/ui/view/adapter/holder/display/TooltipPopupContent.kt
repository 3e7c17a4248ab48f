package com.alnedex.halfclub.ui.view.adapter.holder.display

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.window.Popup
import com.alnedex.halfclub.databinding.ItemProductTooltipBinding

// Compose content that shows the tooltip popup while the state is true.
class TooltipPopupContent(
    private val state: MutableState<Boolean>,
    private val alignment: Alignment, // Popup 위치를 조절하기 위한 변수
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
                // TooltipContent is the compiled form of the popup's composable content.
                @Suppress("UNCHECKED_CAST")
                Popup(
                    alignment = alignment,
                    onDismissRequest = { state.value = false },
                    content = TooltipContent(binding, state, 0) as @Composable () -> Unit
                )
            }
        }
    }
}
