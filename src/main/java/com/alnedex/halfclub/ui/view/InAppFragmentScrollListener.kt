/*
 * Collapses the app bar and slides a target view out of sight when the web view scrolls down far
 * enough, and restores both after enough upward scroll. Scroll deltas add up in one counter that
 * is reset whenever a direction fires. Two flags record the current state, so each animation
 * starts only when the state actually changes.
 */
package com.alnedex.halfclub.ui.view

import android.util.Log
import android.view.View
import com.google.android.material.appbar.AppBarLayout
import com.alnedex.halfclub.ui.view.common.CustomWebView

class InAppFragmentScrollListener(
    private val appBarLayout: AppBarLayout,
    private val targetView: View,
): CustomWebView.OnScrollChangeListener {
    /**
     * Net scroll since the last trigger; by the branches below, downward deltas are positive and
     * upward deltas negative.
     */
    private var scrollAccumulator = 0
    private var isAppBarExpanded = true
    private var isVisible = true

    override fun onScroll(dy: Int) {
        // 누적합 계산
        scrollAccumulator += dy

        // 임계값 설정
        val threshold = 150 // 150px 이상 스크롤해야 효과 적용

        // Example: deltas of 80 and 90 sum to 170, past 150, so the bar collapses and the counter
        // returns to 0; a total of exactly 150 triggers nothing because the test is strict.
        if (scrollAccumulator > threshold) {
            // 스크롤 다운
            if (isAppBarExpanded) {
                appBarLayout.setExpanded(false, true)
                isAppBarExpanded = false
            }
            if (isVisible) {
                // Shifts the view down by its own height over 300 ms, placing it just below its
                // laid-out position.
                targetView.animate()
                    .translationY(targetView.height.toFloat())
                    .setDuration(300)
                    .start()
                isVisible = false
            }
            // Resetting here means the next trigger needs another full 150 px in one direction.
            scrollAccumulator = 0 // 누적합 초기화
        } else if (scrollAccumulator < -threshold) {
            // 스크롤 업
            if (!isAppBarExpanded) {
                appBarLayout.setExpanded(true, true) // AppBar 펼치기
                isAppBarExpanded = true
            }
            if (!isVisible) {
                // Returning translationY to 0 puts the view back at its laid-out position.
                targetView.animate()
                    .translationY(0f)
                    .setDuration(300)
                    .start()
                isVisible = true
            }
            scrollAccumulator = 0 // 누적합 초기화
        }

        Log.e("dev7788", "onScroll dy=$dy")
    }
}
