package com.alnedex.halfclub.ui.view.common

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.alnedex.halfclub.R

class DotIndicatorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs, 0) {

    private var itemCount = 0 // 슬라이드 개수
    /**
     * toInt truncates: at density 3.0 a dot is 18px with 6px margins; at 1.5 it is 9px with 3px
     * margins.
     */
    private val dotSize = (6 * resources.displayMetrics.density).toInt() // dp → px 변환 (6dp)
    private val dotMargin = (2 * resources.displayMetrics.density).toInt() // dp → px 변환 (2dp)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
    }

    // 슬라이드 개수 설정 (점 뷰 생성)
    fun setItemCount(count: Int) {
        itemCount = count
        // Rebuilding from scratch keeps repeated calls from adding extra dots; a count of 0 or
        // less leaves the view empty.
        removeAllViews() // 기존 뷰 제거

        // LinearLayout으로 점 추가
        for (i in 0 until itemCount) {
            // The first dot starts active until setSelectedPosition is called.
            val isSelected = i == 0

            val dotView = View(context).apply {
                layoutParams = LayoutParams(dotSize, dotSize).apply {
                    leftMargin = dotMargin
                    rightMargin = dotMargin
                }
                background = context.getDrawable(
                    when (isSelected) {
                        true -> R.drawable.oval_dot_active
                        false -> R.drawable.oval_dot_inactive
                    }
                )
            }
            addView(dotView) // LinearLayout에 점 추가
        }
    }

    // 선택된 슬라이드 위치에 따라 drawable 변경
    fun setSelectedPosition(position: Int) {
        // This guard also stops coerceIn(0, -1), which throws because the range is empty. With 4
        // dots, position 7 clamps to 3 and -2 clamps to 0.
        if (itemCount == 0) return

        // 선택된 위치를 0 ~ (count-1) 범위로 제한
        val validPosition = position.coerceIn(0, itemCount - 1)

        // 각 점의 drawable 갱신
        for (i in 0 until childCount) {
            // The loop goes over childCount, not itemCount, so any child in this layout gets
            // restyled.
            val dot = getChildAt(i)
            dot.background = context.getDrawable(
                when (i == validPosition) {
                    true -> R.drawable.oval_dot_active // 선택된 점
                    false -> R.drawable.oval_dot_inactive // 비선택된 점
                }
            )
        }
    }
}
