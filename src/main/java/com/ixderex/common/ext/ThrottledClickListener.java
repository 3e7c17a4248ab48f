package com.ixderex.common.ext;

import android.view.View;

import kotlin.jvm.functions.Function1;

/**
 * 버튼 클릭 이벤트 처리자
 */
public final class ThrottledClickListener implements android.view.View.OnClickListener {
    public final long intervalMillis;
    public final Function1 listener;

    @Override
    public final void onClick(View view) {
        // A click does not call listener. It passes the clicked view, listener and interval to
        // setOnDebouncedClickListener.
        ViewExtKt.setOnDebouncedClickListener(view, this.listener, this.intervalMillis);
    }

    public ThrottledClickListener(long intervalMillis, Function1 listener) {
        this.intervalMillis = intervalMillis;
        this.listener = listener;
    }
}
