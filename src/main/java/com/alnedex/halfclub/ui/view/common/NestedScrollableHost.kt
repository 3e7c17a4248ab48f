/*
 * Lets the first child inside a ViewPager2 keep drags along the pager's axis while it can still
 * scroll that way, and otherwise lets the pager take them. It never intercepts touches itself. It
 * only switches requestDisallowInterceptTouchEvent on its parent, which the framework passes up
 * the view tree. The touch-down position is kept for measuring later moves.
 */
package com.alnedex.halfclub.ui.view.common

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.sign

class NestedScrollableHost(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var startX = 0f
    private var startY = 0f

    private fun getChild(): View? = if (childCount > 0) getChildAt(0) else null

    /**
     * Walks up the parents to the nearest ViewPager2; null when there is none, and the host then
     * acts as a plain FrameLayout.
     */
    private val parentViewPager: ViewPager2?
        get() {
            var v = parent as? View
            while (v != null && v !is ViewPager2) {
                v = v.parent as? View
            }
            return v as? ViewPager2
        }

    private fun canScroll(@ViewPager2.Orientation o: Int, delta: Float): Boolean {
        // Drag delta and scroll direction have opposite signs: a finger moving left (delta -12)
        // asks whether the child can scroll right (direction 1). Without a child the answer is
        // false.
        val direction = -delta.sign.toInt()
        return when(o) {
            ViewPager2.ORIENTATION_HORIZONTAL -> getChild()?.canScrollHorizontally(direction) ?: false
            ViewPager2.ORIENTATION_VERTICAL -> getChild()?.canScrollVertically(direction) ?: false

            else -> throw IllegalArgumentException()
        }
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        val viewPager = parentViewPager ?: return super.onInterceptTouchEvent(e)
        @ViewPager2.Orientation val orientation = viewPager.orientation

        // A child that cannot scroll either way leaves the parents' interception alone.
        if (!canScroll(orientation, -1f) && !canScroll(orientation, 1f)) {
            return super.onInterceptTouchEvent(e)
        }

        when(e.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = e.x
                startY = e.y
                // Blocks the parents until the drag direction is known.
                parent.requestDisallowInterceptTouchEvent(true)
            }

            MotionEvent.ACTION_MOVE -> {
                val dx = e.x - startX
                val dy = e.y - startY
                val isHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL
                // 해당 부분 값에 따라 움직여지는 정도 조정.
                val scaleDx = Math.abs(dx) * if (isHorizontal) .5f else 1f
                val scaleDy = Math.abs(dy) * if (isHorizontal) 1f else .5f
                // Halving the pager-axis delta favours the cross axis. In a horizontal pager, dx
                // 30 and dy 20 scale to 15 and 20, so the drag counts as vertical and the parents
                // may intercept. The child keeps a horizontal drag only when |dx| is more than
                // twice |dy|.
                if (scaleDx > touchSlop || scaleDy > touchSlop) {
                    if (isHorizontal == (scaleDy > scaleDx)) {
                        parent.requestDisallowInterceptTouchEvent(false)
                    } else {
                        // Along the pager axis, the child keeps the drag while it can still scroll
                        // that way; at its edge the pager may take over.
                        if (canScroll(orientation, if(isHorizontal) dx else dy)) {
                            parent.requestDisallowInterceptTouchEvent(true)
                        } else {
                            parent.requestDisallowInterceptTouchEvent(false)
                        }
                    }
                }
            }
        }

        return super.onInterceptTouchEvent(e)
    }
}
