package com.alnedex.halfclub.ui.view;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.UnsafeCasts;

class Hilt_MainActivity$1 implements OnContextAvailableListener {
    public final MainActivity activity;

    public Hilt_MainActivity$1(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(ComponentActivity componentActivity) {
        // The injected flag is set before injecting, so MainActivity is injected only once,
        // however often this fires.
        if (!this.activity.injected) {
            activity.injected = true;
            ((MainActivity_GeneratedInjector)this.activity.generatedComponent()).injectMainActivity((MainActivity)UnsafeCasts.unsafeCast(activity));
        }

    }
}
