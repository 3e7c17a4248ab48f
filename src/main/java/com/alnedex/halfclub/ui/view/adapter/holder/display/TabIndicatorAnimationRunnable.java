/*
 * Moves a tab indicator under one of two tabs, either by animating it or by placing it at once. In
 * the animated case it also schedules an end action once the motion finishes.
 */
package com.alnedex.halfclub.ui.view.adapter.holder.display;

import android.view.ViewPropertyAnimator;
import android.view.animation.AccelerateInterpolator;

import kotlin.jvm.functions.Function0;

public final class TabIndicatorAnimationRunnable implements Runnable {

    public final int index;
    public final HolderP050 holder;
    public final boolean animate;
    /**
     * The caller's function is passed on to the end action and is not invoked directly by this
     * class.
     */
    public final Function0 endAction;

    public TabIndicatorAnimationRunnable(int index, HolderP050 holder, boolean animate, Function0 endAction) {
        this.index = index;
        this.holder = holder;
        this.animate = animate;
        this.endAction = endAction;
    }

    @Override
    public final void run() {
        int i = this.index;
        HolderP050 holder = this.holder;
        float targetX = 0.0F;
        // Move the indicator under the selected tab
        if (i == 0) {
            targetX = 0.0F;
        } else {
            targetX = holder.getBinding().tvOnlyHalf.getLeft();
        }
        ViewPropertyAnimator animator;
        if (this.animate) {
            // The move lasts 200 ms, and the accelerate interpolator makes it start slowly and
            // speed up.
            animator = holder.getBinding().vTabIndicator.animate().translationX(targetX).setDuration(200L);
            animator = animator.setInterpolator(new AccelerateInterpolator());
            // The end action receives the index, holder and caller's function, and runs only after
            // the animation ends.
            animator.withEndAction(new androidx.activity.TabIndicatorEndAction(i, holder, endAction)).start();
        } else {
            // Without animation the indicator jumps straight to the target, and no end action is
            // scheduled on this path.
            holder.getBinding().vTabIndicator.setTranslationX(targetX);
        }
    }
}
