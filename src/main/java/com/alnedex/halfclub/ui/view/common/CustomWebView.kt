package com.alnedex.halfclub.ui.view.common

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.webkit.WebView
import androidx.core.view.NestedScrollingChild

/**
 * 웹 페이지 스크롤 이벤트를 감지할 수 있는 커스텀 웹뷰
 * 스크롤 변경 시 리스너를 통해 스크롤 양을 전달
 *
 * @param context - 애플리케이션 컨텍스트
 * @param attrs - XML 속성
 */
class CustomWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : WebView(context, attrs), NestedScrollingChild {

    // 스크롤 변경 리스너
    private var scrollChangeListener: OnScrollChangeListener? = null

    /**
     * 스크롤 변경 인터페이스
     */
    interface OnScrollChangeListener {
        /**
         * 스크롤 변경 콜백
         *
         * @param dy - Y 축 스크롤된 거리
         */
        fun onScroll(dy: Int)
    }

    /**
     * 스크롤 변경 시 호출되는 콜백 메서드
     *
     * @param l - 현재 X 스크롤 위치
     * @param t - 현재 Y 스크롤 위치
     * @param oldl - 이전 X 스크롤 위치
     * @param oldt - 이전 Y 스크롤 위치
     */
    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        // dy is the vertical change since the previous callback: oldt=120, t=150 gives 30;
        // scrolling back up gives a negative value.
        super.onScrollChanged(l, t, oldl, oldt)
        Log.e("devtag", "onScrollChanged l=$l t=$t oldl=$oldl oldt=$oldt")
        scrollChangeListener?.onScroll(t - oldt)
    }

    /**
     * 스크롤 리스너 설정
     *
     * @param listener - 스크롤 변경 리스너
     */
    fun setOnScrollChangeListener(listener: OnScrollChangeListener) {
        // Only one listener is kept; a later call replaces the earlier one.
        this.scrollChangeListener = listener
    }

    /**
     * 터치 이벤트 처리
     * 부모 뷰의 인터셉트 이벤트 요청 관리
     *
     * @param event - 터치 이벤트
     * @return 이벤트 처리 여부
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // ACTION_UP: 터치 종료
        if (event.action == MotionEvent.ACTION_UP) {
            Log.e("devtag", "onTouchEvent ACTION_UP")
            // Lifting the finger gives interception back to the parent, so the next gesture starts
            // with the parent able to take it.
            parent.requestDisallowInterceptTouchEvent(false)
        }
        // ACTION_MOVE: 터치 이동
        else if (event.action == MotionEvent.ACTION_MOVE) {
            val x: Float = event.x
            val y: Float = event.y
            Log.e("devtag", "onTouchEvent ACTION_MOVE")
            // During a drag, ancestors are asked not to intercept, so the web view keeps the move
            // events. The raw action is compared, so pointer-indexed actions such as
            // ACTION_POINTER_UP match no branch.
            parent.requestDisallowInterceptTouchEvent(true)
        }
        // ACTION_CANCEL: 터치 취소
        else if (event.action == MotionEvent.ACTION_CANCEL) {
            Log.e("devtag", "onTouchEvent ACTION_UP")
            parent.requestDisallowInterceptTouchEvent(false)
        }

        // WebView handling always runs after the parent request, and its result is what gets
        // returned.
        return super.onTouchEvent(event)
    }
}
