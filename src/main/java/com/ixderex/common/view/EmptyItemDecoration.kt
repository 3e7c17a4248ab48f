package com.ixderex.common.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 특정 아이템 간격 처리 Decoration
 *
 * @property space 간격크기
 * @property left 좌측 간격처리 유무
 * @property top 상단 간격처리 유무
 * @property right 우측 간격처리 유무
 * @property bottom 하단 간격처리 유무
 */
class EmptyItemDecoration(
    private val space: Int,
    private val left: Boolean = false,
    private val top: Boolean = false,
    private val right: Boolean = false,
    private val bottom: Boolean = false
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect, view: View,
        parent: RecyclerView, state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        val count = state.itemCount
        // A view without an adapter position gets no offsets.
        if (position == RecyclerView.NO_POSITION) {
            return
        }
        // The first item gets no left or top space, and the item at count - 1 gets no right or
        // bottom space.
        if (left && position != 0) {
            outRect.left = space
        }
        if (top && position != 0) {
            outRect.top = space
        }
        if (right && position != count - 1) {
            outRect.right = space
        }
        if (bottom && position != count - 1) {
            outRect.bottom = space
        }
    }
}
