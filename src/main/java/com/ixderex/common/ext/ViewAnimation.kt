/*
 * Animates a view open from height 0 to the given pixel height, making it visible first.
 */
package com.ixderex.common.ext

import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation

fun View.expand(viewHeight: Int) {
    val anim: Animation = expandAction(this, viewHeight)
    startAnimation(anim)
}

private fun expandAction(
    v: View,
    viewHeight: Int,
): Animation {
    val anim: Animation =
        object : Animation() {
            override fun applyTransformation(
                interpolatedTime: Float,
                t: Transformation,
            ) {
                // On the final frame the height switches to WRAP_CONTENT, so the view ends at its
                // natural size instead of a fixed pixel value.
                v.layoutParams.height =
                    if (interpolatedTime == 1f) {
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    } else {
                        (viewHeight * interpolatedTime).toInt()
                    }
                v.requestLayout()
            }
        }

    // The duration is one millisecond per density-independent pixel: 300 px at density 2.0 gives
    // 150 ms.
    anim.duration = (viewHeight / v.context.resources.displayMetrics.density).toLong()
    v.layoutParams.height = 0
    v.visibility = View.VISIBLE
    v.startAnimation(anim)
    return anim
}
