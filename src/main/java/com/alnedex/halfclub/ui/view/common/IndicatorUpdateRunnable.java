/*
 * Applies one progress step of a LineIndicatorView on the view's handler, where
 * LineIndicatorAnimator posts it after each 10 ms change. Kind 0 follows a decrease, and any other
 * kind follows an increase.
 */
package com.alnedex.halfclub.ui.view.common;

public final class IndicatorUpdateRunnable implements Runnable {

    public final int kind;
    public final LineIndicatorView view;

    public IndicatorUpdateRunnable(LineIndicatorView view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                LineIndicatorView.applyDecreasedProgress(this.view);
                return;
            default:
                LineIndicatorView.applyTargetProgress(this.view);
                return;
        }
    }
}
