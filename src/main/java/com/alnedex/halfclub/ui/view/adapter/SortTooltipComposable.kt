/*
 * While visible is true, shows the binding's root view in a Popup at the top start. A click on the
 * view or a dismiss request sets visible to false, which removes the Popup.
 */
package com.alnedex.halfclub.ui.view.adapter

import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Popup
import com.alnedex.halfclub.databinding.ItemSortTooltipBinding

@Composable
@Suppress("FunctionName")
internal fun SortTooltipComposable(
    visible :MutableState<Boolean>,
    binding :ItemSortTooltipBinding
) = Box {
    if (visible.value) {
        Popup(alignment = Alignment.TopStart, onDismissRequest = { visible.value = false }) {
            // The root is detached from any earlier parent first, because a View can have only one
            // parent.
            AndroidView(
                factory = { binding.root.also { root -> (root.parent as? ViewGroup)?.removeView(root) } },
                update = { view -> view.setOnClickListener { visible.value = false } }
            )
        }
    }
}
