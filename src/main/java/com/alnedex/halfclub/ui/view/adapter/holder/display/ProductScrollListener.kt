package com.alnedex.halfclub.ui.view.adapter.holder.display

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alnedex.halfclub.ui.view.common.LineIndicatorView

class ProductScrollListener(
    val lineIndicator: LineIndicatorView,
    private val items: List<*>
) : RecyclerView.OnScrollListener() {
    /**
     * The indicator is only updated once scrolling settles. With no item completely visible, the
     * position is RecyclerView.NO_POSITION (-1).
     */
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) { // 스크롤 동작이 끝났을 때
            val layoutM = recyclerView.layoutManager
            val lastCompletelyVisibleItemPosition =
                (layoutM as LinearLayoutManager).findLastCompletelyVisibleItemPosition()

            lineIndicator.animateToPage(items.size, lastCompletelyVisibleItemPosition)
        }
    }
}
