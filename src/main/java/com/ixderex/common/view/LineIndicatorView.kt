/*
 * A progress bar that animates, one step per 10 ms, to the end of the selected position's segment
 * out of a count. Each setSelection cancels the running animation before it starts a new one. The
 * coroutine loop counts progressStatus and posts each value to the bar through a Handler, and
 * detaching stops both.
 */
package com.ixderex.common.view

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.widget.ProgressBar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 막대형 지시자 뷰
 *
 */
@SuppressLint("Recycle", "CustomViewStyleable")
class LineIndicatorView(context: Context, attrs: AttributeSet) :
    ProgressBar(context, attrs), CoroutineScope by CoroutineScope(SupervisorJob() + Dispatchers.Main) {

    /**
     * This animation counter is kept apart from the bar's own progress. A cancelled run leaves it
     * where it stopped, and the next run continues from there.
     */
    private var progressStatus = 0
    private val maxProgress = 100
    private val handler = Handler()

    /**
     * Drops pending progress posts and cancels work running in this view's own scope.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        handler.removeCallbacksAndMessages(null)
        coroutineContext.cancelChildren()
    }

    /**
     * 전체사이즈 처리 및 애니메이션 처리
     *
     * @param mCount 전체 개수
     * @param mPosition 선택 위치
     */
    fun setSelection(mCount: Int, mPosition: Int) {
        if (mCount > 0) {
            coroutineContext.cancelChildren()
            // The target uses integer division: mCount=3 and mPosition=1 give 33*2=66, and the
            // last item gives 99, not 100. If progress already equals the target, nothing starts.
            if (progress > (mPosition + 1) * (maxProgress / mCount)) {
                launch {
                    while (progressStatus > (maxProgress / mCount) * (mPosition + 1)) {
                        progressStatus--
                        handler.post { setProgress(progressStatus) }
                        delay(10)
                    }
                }
            } else if (progress < (mPosition + 1) * (maxProgress / mCount)) {
                launch {
                    while (progressStatus < (maxProgress / mCount) * (mPosition + 1)) {
                        progressStatus++
                        handler.post { setProgress(progressStatus) }
                        delay(10)
                    }
                }
            }
        }
    }
}
