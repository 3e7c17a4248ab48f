/*
 * Adds a fixed gap between RecyclerView items on the chosen sides. It skips the leading edge of
 * the first item and the trailing edge of the last item, so gaps appear only between neighbours.
 */
package com.alnedex.halfclub.util

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class EmptyItemDecoration (
    val spacing: Int,
    private val applyLeft: Boolean = false,
    private val applyTop: Boolean = false,
    private val applyRight: Boolean = true,
    private val applyBottom: Boolean = false): RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        val itemCount = state.itemCount
        // Items that have no adapter position, such as ones being removed, get no offset.
        if(position == RecyclerView.NO_POSITION) return

        if(applyLeft && position != 0) outRect.left = spacing
        if(applyTop && position != 0) outRect.top = spacing
        // For example, with 3 items and the default right-only spacing, positions 0 and 1 get
        // right = spacing and position 2 gets 0.
        if(applyRight && position != itemCount - 1) outRect.right = spacing
        if(applyBottom && position != itemCount - 1) outRect.bottom = spacing
    }
}
