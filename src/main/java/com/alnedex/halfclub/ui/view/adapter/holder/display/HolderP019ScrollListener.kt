/*
 * Keeps HolderP019's page indicator in step with swipes. When the carousel comes to rest, it asks
 * the holder's snap helper which view is snapped and converts that view to an adapter position. It
 * then animates the indicator to that page out of the list size.
 */
package com.alnedex.halfclub.ui.view.adapter.holder.display

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alnedex.halfclub.data.model.SimilarProductModel

class HolderP019ScrollListener(
    val holder : HolderP019,
    val items : ArrayList<SimilarProductModel>,
    val recyclerView: RecyclerView
) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            if (recyclerView.layoutManager != null) {
                val centerView : View? = holder.snapHelper.findSnapView(recyclerView.layoutManager)
                val pos: Int = recyclerView.layoutManager!!.getPosition(centerView!!)
                if (RecyclerView.NO_POSITION != pos) {
                    holder.binding.lvProgress.run {
                        animateToPage(items.size, pos)
                    }
                    // 스냅 이후 레이아웃 다시 계산
                    this.recyclerView.post {
                        holder.binding.rvProduct.requestLayout()
                    }
                }
            }
        }
    }
}
