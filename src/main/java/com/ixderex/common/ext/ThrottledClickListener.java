package com.ixderex.common.ext;

import android.os.SystemClock;
import android.view.View;

import kotlin.jvm.functions.Function1;

/**
 * 버튼 클릭 이벤트 처리자
 */
public final class ThrottledClickListener implements android.view.View.OnClickListener {
    public final long intervalMillis;
    public final Function1 listener;
    private long lastClickTime;

    @Override
    public final void onClick(View view) {
        // A click calls listener with the clicked view, at most once per interval.
        long now = SystemClock.elapsedRealtime();
        if (now - this.lastClickTime >= this.intervalMillis) {
            this.lastClickTime = now;
            this.listener.invoke(view);
        }
    }

    public ThrottledClickListener(long intervalMillis, Function1 listener) {
        this.intervalMillis = intervalMillis;
        this.listener = listener;
    }
}
