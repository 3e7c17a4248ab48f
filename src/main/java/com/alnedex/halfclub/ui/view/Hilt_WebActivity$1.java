package com.alnedex.halfclub.ui.view;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.UnsafeCasts;

class Hilt_WebActivity$1 implements OnContextAvailableListener {
    public final WebActivity activity;

    public Hilt_WebActivity$1(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // The injected flag is set before injecting, so WebActivity is injected only once,
        // however often this fires.
        if (!this.activity.injected) {
            activity.injected = true;
            ((WebActivity_GeneratedInjector)this.activity.generatedComponent()).injectWebActivity((WebActivity)UnsafeCasts.unsafeCast(activity));
        }

    }
}
