package com.alnedex.halfclub.ui.view.common

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.widget.ProgressBar

/**
 * 라인 인디케이터 뷰
 * 페이지별로 차오른 만큼 선으로 표시해줌
 */
@SuppressLint("Recycle", "CustomViewStyleable")
class LineIndicatorView(context: Context, attrs: AttributeSet) : ProgressBar(context, attrs) {

    // 최대 게이지 수치
    @JvmField val maxProgress = 100

    @JvmField val handler = Handler()

    // 목표 게이지 수치
    @Volatile @JvmField var progressValue: Int = 0

    // The thread now moving progressValue; one that another page change replaced stops at its next step.
    @Volatile @JvmField var animator: Thread? = null

    /**
     * 페이지 애니메이션 세팅
     *
     * @param pageCount - 전체 페이지 수
     * @param pageNum - 현재 페이지 번호
     */
    fun animateToPage(pageCount: Int, pageNum: Int) {
        // The step uses integer division: 100 / 3 = 33, so the last of three pages (pageNum 2)
        // targets 99, not 100. pageNum is zero-based.
        if(pageCount > 0) {
            // 페이지별 증가 비율
            val rateProgress = maxProgress / pageCount

            // 목표 progress 계산
            val targetProgress = rateProgress * (pageNum + 1)

            // 애니메이션 시작
            animator = null
            if (this.progress > targetProgress) {
                // Flag 0 is passed when the bar must shrink and 1 when it must grow; no thread
                // starts when progress already equals the target.
                Thread(LineIndicatorAnimator(this, pageCount, pageNum, 0)).also { animator = it }.start()
            } else if (this.progress < targetProgress) {
                Thread(LineIndicatorAnimator(this, pageCount, pageNum, 1)).also { animator = it }.start()
            }
        }
    }

    companion object {
        /*애니메이션용*/
        @JvmStatic
        fun applyTargetProgress(indicatorView: LineIndicatorView) {
            // Both helpers copy progressValue into the visible progress in the same way.
            indicatorView.progress = indicatorView.progressValue
        }

        @JvmStatic
        fun applyDecreasedProgress(indicatorView: LineIndicatorView) {
            indicatorView.progress = indicatorView.progressValue
        }
    }
}
