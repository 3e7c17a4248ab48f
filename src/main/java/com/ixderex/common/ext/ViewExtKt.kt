/*
 * Extension helpers for Android views: visibility toggles, press feedback, throttled clicks, Glide
 * loading presets, looping and auto-advancing RecyclerViews, and hex text colors. Every
 * string-based image loader follows one path: it loads either the raw string or a GlideImageModel
 * wrapping it when sizeLimit is true. It picks placeholder and error drawables from isBori() where
 * it sets them, attaches onLoadFailedOnly() and targets the receiver. The throttled click keeps
 * its last accepted time as a view tag under R.id.last_click_time, so the state lives on the view
 * rather than in the listener.
 */
@file:JvmName("ViewExtKt")

package com.ixderex.common.ext

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.ixderex.common.R
import com.ixderex.common.data.GlideImageModel
import com.ixderex.common.logD
import com.ixderex.common.utils.Util
import jp.wasabeef.glide.transformations.BlurTransformation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

/**
 * A null receiver is ignored rather than throwing, as with unSelect.
 */
fun View?.select() {
    this?.isSelected = true
}

fun View?.unSelect() {
    this?.isSelected = false
}

/**
 * Copies the target's visibility once now, then again only when the target gets a layout pass. The
 * listener is never removed, so each call adds another one.
 */
fun View.followVisibilityOf(target: View) {
    this.visibility = target.visibility
    target.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
        if (visibility != target.visibility) {
            visibility = target.visibility
        }
    }
}

fun View.addClickEffect(
    scale: Float = 0.95f,
    alpha: Float = 0.8f,
    duration: Long = 100L
) {
    // The listener returns true for every event, which keeps the view's own click handling from
    // running. Clicks are delivered only through the performClick call on ACTION_UP.
    setOnTouchListener { v, event ->
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                v.animate()
                    .scaleX(scale)
                    .scaleY(scale)
                    .alpha(alpha)
                    .setDuration(duration)
                    .start()
            }

            // Both UP and CANCEL animate scale and alpha back to 1 with the same duration, so the
            // view is restored whichever way the gesture ends.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                v.animate()
                    .scaleX(1f)
                    .scaleY(1f)
                    .alpha(1f)
                    .setDuration(duration)
                    .start()

                // A cancelled gesture only restores the look and never clicks.
                if (event.action == MotionEvent.ACTION_UP) {
                    v.performClick()
                }
            }
        }
        true
    }
}

/**
 * These delegate to the binding's root view, so the whole inflated layout is shown or hidden.
 */
fun ViewBinding.visible() = root.visible()

fun ViewBinding.gone() = root.gone()

fun ViewBinding.invisible() = root.invisible()

/**
 * 중복 클릭 제한
 * */
@JvmOverloads
fun View.setOnSingleClickListener(
    /**클릭 리스너*/
    onClick: (View) -> Unit,
    /**딜레이 시간*/
    interval: Long = 500L
) {
    setOnClickListener { view ->
        val now = SystemClock.uptimeMillis()
        // A missing or non-Long tag counts as 0, so the first click passes.
        val last = view.getTag(R.id.last_click_time) as? Long ?: 0L
        // Strictly greater than interval. With interval 500 and last 1000, a click at 1400 is
        // dropped, and one at 1501 runs.
        if (now - last > interval) {
            // The time is stored only for accepted clicks, so repeated dropped taps do not extend
            // the lockout.
            view.setTag(R.id.last_click_time, now)
            onClick(view)
        } else {
            "중복 클릭 발생".logD()
        }
    }
}

fun View.dpToPx(dp: Float): Int {
    return context.dpToPx(dp)
}

fun ImageView.setGlideImageCenterCrop(image: String, sizeLimit: Boolean = false) {
    Glide.with(context)
        .load(if (sizeLimit) GlideImageModel(image) else image)
        .placeholder(if (isBori()) R.drawable.portrait_holder else R.drawable.landscape_holder)
        .centerCrop()
        .error(if (isBori()) R.drawable.portrait_holder else R.drawable.landscape_holder)
        .listener(onLoadFailedOnly())
        .into(this)
}

/**
 * override makes Glide decode to width by height before the center crop.
 */
fun ImageView.setGlideImageCenterCrop(image: String, width: Int, height: Int, sizeLimit: Boolean = false) {
    Glide.with(context)
        .load(if (sizeLimit) GlideImageModel(image) else image)
        .override(width, height)
        .placeholder(if (isBori()) R.drawable.portrait_holder else R.drawable.landscape_holder)
        .centerCrop()
        .error(if (isBori()) R.drawable.portrait_holder else R.drawable.landscape_holder)
        .listener(onLoadFailedOnly())
        .into(this)
}

/**
 * The caller's drawable serves as both placeholder and error image.
 */
fun ImageView.setGlideImageCenterCrop(image: String, @DrawableRes defaultResource : Int, sizeLimit: Boolean = false) {
    Glide.with(context)
        .load(if (sizeLimit) GlideImageModel(image) else image)
        .placeholder(defaultResource)
        .centerCrop()
        .error(defaultResource)
        .listener(onLoadFailedOnly())
        .into(this)
}

fun ImageView.setGlideBrandImageFitCenter(image: String, sizeLimit: Boolean = false) {
    Glide.with(context)
        .load(if (sizeLimit) GlideImageModel(image) else image)
        .fitCenter()
        .error(if (isBori()) 0 else R.drawable.img_default_logo)
        .listener(onLoadFailedOnly())
        .into(this)
}

fun ImageView.setGlideImageCircleCrop(image: Int) {
    Glide.with(context).asDrawable().load(image)
        .circleCrop()
        .listener(onLoadFailedOnly())
        .into(this)
}

fun ImageView.setGlideImageCircleCrop(image: String, sizeLimit: Boolean = false) {
    Glide.with(context)
        .load(if (sizeLimit) GlideImageModel(image) else image)
        .circleCrop()
        .listener(onLoadFailedOnly())
        .into(this)
}

/**
 * No error drawable is set here, unlike the plain center-crop loaders.
 */
fun ImageView.setGlideImageCenterCropRound(image: String, cornerRadius: Float, type: String, sizeLimit: Boolean = false) {
    Glide.with(context)
        .load(if (sizeLimit) GlideImageModel(image) else image)
        .placeholder(if (isBori()) R.drawable.portrait_holder else R.drawable.landscape_holder)
        .transform(CenterCrop(), RoundedCorners(if (type == "DP") Util.changeDPtoPx(context, cornerRadius) else cornerRadius.toInt()))
        .listener(onLoadFailedOnly())
        .into(this)
}

/**
 * Resource overload: gray placeholder, no explicit fitCenter and no error drawable.
 */
fun ImageView.setGlideImageFitCenter(image: Int) {
    Glide.with(context).load(image)
        .placeholder(R.color.gray_100)
        .listener(onLoadFailedOnly())
        .into(this)
}

fun ImageView.setGlideImageFitCenter(image: String, sizeLimit: Boolean = false) {
    Glide.with(context)
        .load(if (sizeLimit) GlideImageModel(image) else image)
        .fitCenter()
        .placeholder(if (isBori()) R.drawable.portrait_holder else R.drawable.landscape_holder)
        .error(if (isBori()) R.drawable.portrait_holder else R.drawable.landscape_holder)
        .listener(onLoadFailedOnly())
        .into(this)
}

/**
 * Same as setGlideImageFitCenter except that no error drawable is set.
 */
fun ImageView.setGlideImageFitCenterNotOption(image: String, sizeLimit: Boolean = false) {
    Glide.with(context)
        .load(if (sizeLimit) GlideImageModel(image) else image)
        .fitCenter()
        .placeholder(if (isBori()) R.drawable.portrait_holder else R.drawable.landscape_holder)
        .listener(onLoadFailedOnly())
        .into(this)
}

fun ImageView.setGlideImageBlur(image: String, blur: Int, sizeLimit: Boolean = false) {
    Glide.with(context)
        .load(if (sizeLimit) GlideImageModel(image) else image)
        .placeholder(if (isBori()) R.drawable.portrait_holder else R.drawable.landscape_holder)
        .error(if (isBori()) R.drawable.portrait_holder else R.drawable.landscape_holder)
        .apply(RequestOptions.bitmapTransform(BlurTransformation(blur, blur)))
        .listener(onLoadFailedOnly())
        .into(this)
}

/** 리스너 + 클릭 공통 처리 함수*/
fun setViewsEvent(
    views: Array<out View>,
    func: View.() -> Unit,
) {
    // Runs func with each view as its receiver, in array order.
    views.forEach(func)
}

/**
 * Assumes the adapter lays out repeated copies of an originalSize-item list, and treats
 * middleStartIndex until middleStartIndex + originalSize - 1 as the home copy. With size 5 and
 * start 5, the range is 5 to 9: settling at 3 jumps to 8, and settling at 11 jumps to 6.
 */
fun RecyclerView.setupInfiniteScroll(
    originalSize: Int,
    middleStartIndex: Int = originalSize
) {
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(rv: RecyclerView, newState: Int) {
            // Checks only after scrolling settles, so a fling is never interrupted mid-motion.
            if (newState != RecyclerView.SCROLL_STATE_IDLE) return

            // Layout managers that are not LinearLayoutManager make this a no-op.
            val manager = rv.layoutManager as? LinearLayoutManager ?: return
            val pos = manager.findFirstVisibleItemPosition()
            val midEnd = middleStartIndex + originalSize - 1

            if (pos < middleStartIndex) {
                // scrollToPosition jumps without animation and lands on the same item in the home
                // copy.
                rv.scrollToPosition(pos + originalSize)
            } else if (pos > midEnd) {
                rv.scrollToPosition(pos - originalSize)
            }
        }
    })
}

/**
 * CoroutineScope로 실행할 자동 스크롤 함수
 */
fun RecyclerView.startAutoScroll(
    intervalMillis: Long = 5000L,
    lifecycleScope: CoroutineScope
): Job {
    // The layout manager is captured once, so one set later is not seen. Without a
    // LinearLayoutManager, a new Job with no loop is returned.
    val layoutManager = layoutManager as? LinearLayoutManager ?: return Job()

    return lifecycleScope.launch {
        // Delay comes first, so the first scroll happens one interval after launch. The loop ends
        // when the job or its scope is cancelled.
        while (isActive) {
            delay(intervalMillis)
            val currentPosition = layoutManager.findFirstVisibleItemPosition()
            // From the first visible item, so a position of -1 gives 0.
            val nextPosition = currentPosition + 1
            this@startAutoScroll.smoothScrollToPosition(nextPosition)
        }
    }
}

fun TextView.setTextColorHexOrDefault(
    rawHex: String,
    @ColorInt defaultColor: Int,
    exception: () -> Unit = {}
) {
    // Blank input becomes null and skips parsing. A value without a leading "#" gets one added, so
    // "abc123" becomes "#abc123".
    val hex = rawHex
        .takeIf { it.isNotBlank() }
        ?.let { if (it.startsWith("#")) it else "#$it" }

    // exception is only handed to toSafeColor, so blank input never triggers it.
    val color = hex?.toSafeColor(defaultColor, exception)
    setTextColor(color ?: defaultColor)
}
