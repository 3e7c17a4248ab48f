/*
 * Cycles a list of text lines by sliding the next one up into place while the current one slides
 * out and fades. Two stacked TextViews take turns. setMessages resets the state and posts the
 * first roll if attached. The roll runnable starts both animations once the view has a size. The
 * end listener advances the index, swaps texts, resets positions and posts the next roll. The
 * rolling flag is cleared on detach and on every setMessages, so any step that runs late stops
 * there.
 */
package com.alnedex.halfclub.ui.view.common

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.text.TextPaint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.OneShotPreDrawListener
import com.alnedex.halfclub.R
import com.alnedex.halfclub.Resources2

class RollingTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private var messages: List<String> = listOf()
    /**
     * Read each time a roll is posted, so a change applies from the next scheduling on.
     */
    var rollInterval: Long = 3000L
    private var rolling = false
    val currentView: TextView
    val nextView: TextView

    private var textPaint: TextPaint? = null
    private var textWidth = 0

    private val rollRunnable = RollRunnable(this)

    init {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.view_rolling_text, this, true)

        // The inflated layout must contain both ids, or the non-null assertions throw during
        // construction.
        currentView = findViewById<TextView>(R.id.current_text)!!
        nextView = findViewById<TextView>(R.id.next_text)!!

        val typedArray = context.obtainStyledAttributes(attrs, Resources2.styleable.ListAttrs, 0, 0)

        try {
            // The first attribute of the ListAttrs styleable picks the alignment: 1 centres both
            // views, any other value only centres them vertically. Either way nextView starts
            // hidden and unshifted.
            when (typedArray.getInt(0, 0)) {
                1 -> {
                    val gravity = android.view.Gravity.CENTER
                    for (tv in listOf(currentView, nextView)) {
                        tv.gravity = gravity
                        val params = tv.layoutParams as? LayoutParams ?: LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
                        params.gravity = gravity
                        tv.layoutParams = params
                        tv.includeFontPadding = false
                    }

                    currentView.translationY = 0f
                    nextView.translationY = 0f
                    nextView.visibility = INVISIBLE
                }
                else -> {
                    val gravity = android.view.Gravity.CENTER_VERTICAL
                    for (tv in listOf(currentView, nextView)) {
                        tv.gravity = gravity
                        val params = tv.layoutParams as? LayoutParams ?: LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
                        params.gravity = gravity
                        tv.layoutParams = params
                        tv.includeFontPadding = false
                    }

                    currentView.translationY = 0f
                    nextView.translationY = 0f
                    nextView.visibility = INVISIBLE
                }
            }

        } finally {
            typedArray.recycle()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Resumes rolling after reattachment. Fewer than two messages never start it.
        if (messages.size > 1 && !rolling) {
            rolling = true
            removeCallbacks(rollRunnable)
            postDelayed(rollRunnable, rollInterval)
        }
    }

    override fun onDetachedFromWindow() {
        rolling = false
        removeCallbacks(rollRunnable)
        // Cancelling the running animations makes the end listener see rolling off, so it only
        // hides nextView.
        currentView.animate().cancel()
        nextView.animate().cancel()
        currentView.translationY = 0f
        currentView.alpha = 1f
        super.onDetachedFromWindow()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // The cached paint and width are cleared only when the width changes, so the next roll
        // measures again.
        if (w != oldw) {
            textPaint = null
            textWidth = 0
        }
    }

    // Reuses the last measurement until the width changes; otherwise measures before the next draw.
    private fun getTextMeasure(measure: (paint: TextPaint, width: Int) -> Unit) {
        val paint = textPaint
        if (paint != null && textWidth > 0) {
            measure(paint, textWidth)
            return
        }
        OneShotPreDrawListener.add(currentView, MeasureRunnable(this, measure))
    }

    /**
     * Deferred to currentView's queue and then to its first measured draw. The state is checked
     * again at the last step because setMessages or detach may have stopped rolling in between.
     */
    private class RollRunnable(private val owner: RollingTextView) : Runnable {
        override fun run() {
            if (owner.rolling && owner.messages.size > 1) {
                owner.currentView.post {
                    owner.getTextMeasure { _, _ ->
                        if (!owner.rolling || owner.messages.size <= 1) return@getTextMeasure
                        // The slide distance is one view height: nextView starts one height below
                        // and rises to 0, while currentView rises one height and fades out, both
                        // over 450 ms.
                        val scrollTranslationY = owner.currentView.height.toFloat()

                        owner.nextView.text = owner.messages[(owner.index + 1) % owner.messages.size]
                        owner.nextView.translationY = scrollTranslationY
                        owner.nextView.alpha = 0f
                        owner.nextView.visibility = View.VISIBLE

                        owner.nextView.animate()
                            .alpha(1f)
                            .translationY(0f)
                            .setDuration(450)
                            .setListener(ScrollAnimationListener(owner, scrollTranslationY) {
                                // Removing before posting keeps at most one roll pending.
                                owner.removeCallbacks(this@RollRunnable)
                                owner.postDelayed(this@RollRunnable, owner.rollInterval)
                            })
                            .start()
                        owner.currentView.animate()
                            .alpha(0f)
                            .translationY(-scrollTranslationY)
                            .setDuration(450)
                            .setListener(null)
                            .start()
                    }
                }
            }
        }
    }

    private class MeasureRunnable(private val owner: RollingTextView, private val measure: (paint: TextPaint, width: Int) -> Unit) : Runnable {
        override fun run() {
            val paint = owner.currentView.paint
            val measuredWidth = owner.currentView.width - owner.currentView.paddingStart - owner.currentView.paddingEnd
            // A zero width is passed on without caching, so the next call registers another
            // pre-draw measurement.
            if (measuredWidth <= 0) {
                measure(paint, 0)
            } else {
                owner.textPaint = paint
                owner.textWidth = measuredWidth
                measure(paint, measuredWidth)
            }
        }
    }

    private class ScrollAnimationListener(private val view: RollingTextView, private val translationY: Float, private val onComplete: () -> Unit) : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            if (!view.rolling || view.messages.size <= 1) {
                view.nextView.visibility = View.INVISIBLE
            } else {
                // With three messages at index 0, the roll shows messages[1]. Here the index
                // becomes 1, currentView takes that text from nextView, and nextView preloads
                // messages[2]; the next cycle wraps to messages[0].
                view.index = (view.index + 1) % view.messages.size
                val preloadIndex = (view.index + 1) % view.messages.size
                val preloadText = view.nextView.text
                view.currentView.text = preloadText
                view.nextView.text = view.messages[preloadIndex]
                // currentView's own slide, started with nextView's, would otherwise end after this
                // and leave it faded out above.
                view.currentView.animate().cancel()
                view.currentView.translationY = 0f
                view.currentView.alpha = 1f
                // nextView goes back below, transparent, ready for the next roll.
                view.nextView.translationY = translationY
                view.nextView.alpha = 0f
                onComplete()
            }
        }
    }

    private var index = 0

    fun setMessages(values: List<String>?) {
        // Stops the cycle first so an animation ending during the reset does not advance the new
        // list.
        rolling = false
        removeCallbacks(rollRunnable)
        currentView.animate().cancel()
        nextView.animate().cancel()

        // Null becomes an empty list, and blank entries are dropped, so indices refer only to
        // shown text.
        messages = (values ?: emptyList()).filter { it.isNotBlank() }
        index = 0

        if (messages.isEmpty()) {
            currentView.text = ""
            nextView.text = ""
            nextView.visibility = INVISIBLE
            return
        }

        if (messages.size == 1) {
            currentView.text = messages[0]
            currentView.translationY = 0f
            currentView.alpha = 1f
            nextView.text = ""
            nextView.translationY = 0f
            nextView.alpha = 0f
            nextView.visibility = INVISIBLE
            return
        }

        currentView.text = messages[index]
        nextView.text = messages[(index + 1) % messages.size]
        currentView.translationY = 0f
        currentView.alpha = 1f
        nextView.translationY = 0f
        nextView.alpha = 0f
        nextView.visibility = INVISIBLE

        // Only an attached view schedules; otherwise onAttachedToWindow starts the rolling later.
        if (isAttachedToWindow && messages.size > 1 && !rolling) {
            rolling = true
            removeCallbacks(rollRunnable)
            postDelayed(rollRunnable, rollInterval)
        }
    }
}
