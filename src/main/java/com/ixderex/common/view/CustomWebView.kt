/*
 * A WebView that reports each vertical scroll step to one optional listener. It also keeps its
 * parent from intercepting touches while a drag moves. Scroll changes are logged and the signed
 * delta is passed on, and touch handling sets the parent flag before leaving the event to WebView.
 */
package com.ixderex.common.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.webkit.WebView
import androidx.core.view.NestedScrollingChild
import com.ixderex.common.logE

/**
 * 커스텀 웹뷰 (리스너 확장)
 *
 */
class CustomWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : WebView(context, attrs), NestedScrollingChild {
    interface OnScrollChangeListener {
        fun onScroll(dy: Int)
    }

    private var onScrollChangeListener: OnScrollChangeListener? = null

    override fun onScrollChanged(
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        super.onScrollChanged(scrollX, scrollY, oldScrollX, oldScrollY)
        logE(
            "cks4451",
            "onScrollChanged l=$scrollX t=$scrollY oldl=$oldScrollX oldt=$oldScrollY"
        )
        // For example, going from 300 to 340 sends 40, and scrolling back up sends a negative
        // value; nothing is sent until a listener is set.
        this.onScrollChangeListener?.onScroll(scrollY-oldScrollY)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_CANCEL -> {
                logE("cks4451", "onTouchEvent ACTION_UP")
                parent.requestDisallowInterceptTouchEvent(false)
            }
            MotionEvent.ACTION_UP -> {
                logE("cks4451", "onTouchEvent ACTION_UP")
                parent.requestDisallowInterceptTouchEvent(false)
            }
            MotionEvent.ACTION_MOVE -> {
                // Claiming the move keeps a scrolling parent from taking the drag; UP and CANCEL
                // hand control back.
                parent.requestDisallowInterceptTouchEvent(true)
            }
        }
        return super.onTouchEvent(event)
    }

    fun setOnScrollChangeListener(listener: OnScrollChangeListener) {
        onScrollChangeListener = listener
    }
}
