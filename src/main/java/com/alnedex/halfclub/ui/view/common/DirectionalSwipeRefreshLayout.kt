/*
 * Lets a SwipeRefreshLayout refresh on vertical pulls while passing horizontal swipes through to
 * its children. Each gesture's direction is decided once, on the first ACTION_MOVE that has moved
 * from the ACTION_DOWN point, and stays fixed until ACTION_UP or ACTION_CANCEL. Every other case
 * falls through to the base interception.
 */
package com.alnedex.halfclub.ui.view.common

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kotlin.math.abs

class DirectionalSwipeRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SwipeRefreshLayout(context, attrs) {
    /**
     * Per-gesture state: the down point, and a direction that is set once per gesture.
     */
    private var downX = 0f
    private var downY = 0f
    private var directionLocked = false
    private var isHorizontal = false

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                directionLocked = false
                isHorizontal = false
            }

            MotionEvent.ACTION_MOVE -> {
                val dx = abs(ev.x - downX)
                val dy = abs(ev.y - downY)

                // 방향 아직 결정 안 됐다면 한번만 판단
                if (!directionLocked && (dx > 0 || dy > 0)) {
                    directionLocked = true
                    // Ties count as vertical. For example, dx 5 and dy 5 lock vertical, while dx 6
                    // and dy 2 lock horizontal.
                    isHorizontal = dx > dy
                }

                // ★ 수평 스크롤 시작 → 부모 인터셉트 완전 차단
                if (directionLocked && isHorizontal) {
                    parent?.requestDisallowInterceptTouchEvent(true)
                    return false
                }

                // ★ 수직 방향이지만 세로 이동이 없으면 인터셉트하지 않음
                if (directionLocked && !isHorizontal && !(dy > dx * 0f)) {
                    return false
                }
            }

            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                // 터치 종료 시 상태 초기화
                directionLocked = false
                isHorizontal = false
            }
        }

        // 기본 로직 진행 (SwipeRefreshLayout 기본 기능)
        return super.onInterceptTouchEvent(ev)
    }
}
