package com.alnedex.halfclub.ui.view.common;

/**
 * Kinds 0 and 1 animate a LineIndicatorView with sleeps, blocking the thread that runs them. (The
 * content-card runnable the shrinker grouped with them stays in the Braze SDK.)
 */
public final class LineIndicatorAnimator implements Runnable {

    public final int kind;
    public final int divisor;
    public final int segment;
    public final Object target;

    /**
     * Kind must be 0 or 1 here. Any other value makes run do nothing.
     */
    public LineIndicatorAnimator(LineIndicatorView view, int divisor, int segment, int kind) {
        this.kind = kind;
        this.target = view;
        this.divisor = divisor;
        this.segment = segment;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // Step the progress down until it reaches the segment's end
                while (true) {
                    LineIndicatorView view = (LineIndicatorView) this.target;
                    int progress = view.progressValue;
                    // Integer division, recomputed on each pass. For example, maxProgress 100 and
                    // divisor 4 give a step of 25, so segment 1 stops at 50. A divisor of 0
                    // throws.
                    int step = view.maxProgress / this.divisor;
                    if (view.animator != Thread.currentThread() || progress <= (this.segment + 1) * step) {
                        return;
                    }

                    progress--;
                    view.progressValue = progress;
                    // Drawing goes through view.handler. This loop only moves the counter, one
                    // unit per 10 ms.
                    view.handler.post(new IndicatorUpdateRunnable(view, 0));

                    try {
                        Thread.sleep(10L);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            case 1:
                // Step the progress up until it reaches the segment's end
                while (true) {
                    LineIndicatorView view = (LineIndicatorView) this.target;
                    int progress = view.progressValue;
                    int step = view.maxProgress / this.divisor;
                    if (view.animator != Thread.currentThread() || progress >= (this.segment + 1) * step) {
                        return;
                    }

                    progress++;
                    view.progressValue = progress;
                    view.handler.post(new IndicatorUpdateRunnable(view, 1));

                    try {
                        Thread.sleep(10L);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
        }
    }
}
