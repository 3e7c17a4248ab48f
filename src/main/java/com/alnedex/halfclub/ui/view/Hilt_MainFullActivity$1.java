/*
 * Injects MainFullActivity when its context becomes available, setting the activity's injected
 * flag first so that repeated callbacks skip the injector.
 */
package com.alnedex.halfclub.ui.view;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.UnsafeCasts;

class Hilt_MainFullActivity$1 implements OnContextAvailableListener {
    public final MainFullActivity activity;

    public Hilt_MainFullActivity$1(MainFullActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // Only the first callback injects; later ones find the flag already set.
        if (!this.activity.injected) {
            activity.injected = true;
            ((MainFullActivity_GeneratedInjector)this.activity.generatedComponent()).injectMainFullActivity((MainFullActivity)UnsafeCasts.unsafeCast(activity));
        }

    }
}
