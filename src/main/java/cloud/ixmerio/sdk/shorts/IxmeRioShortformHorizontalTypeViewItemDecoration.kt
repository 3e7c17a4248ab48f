/*
 * Sets item insets for a RecyclerView. Every item gets view.dp(16) above and below, and view.dp(4)
 * between neighbours. The outer side of the first and last positions gets view.dp(16) instead.
 */
package cloud.ixmerio.sdk.shorts

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

internal class IxmeRioShortformHorizontalTypeViewItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // With no adapter the count is 0, so the last-item branch compares against -1.
        val itemCount = parent.adapter?.itemCount ?: 0
        // The first and last items get a wider outer margin than the gap between items
        when (parent.getChildAdapterPosition(view)) {
            0 -> {
                outRect.top = view.dp(16).toInt()
                outRect.bottom = view.dp(16).toInt()
                outRect.left = view.dp(16).toInt()
                outRect.right = view.dp(4).toInt()

            }
            // With five items this branch matches position 4. With only one item, position 0
            // matches the first branch before this one, so that lone item keeps a view.dp(4) right
            // inset.
            itemCount - 1 -> {
                outRect.top = view.dp(16).toInt()
                outRect.bottom = view.dp(16).toInt()
                outRect.left = view.dp(4).toInt()
                outRect.right = view.dp(16).toInt()
            }
            else -> {
                outRect.top = view.dp(16).toInt()
                outRect.bottom = view.dp(16).toInt()
                outRect.left = view.dp(4).toInt()
                outRect.right = view.dp(4).toInt()
            }
        }
    }
}
