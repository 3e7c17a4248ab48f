/*
 * Injects SearchActivity when its context becomes available, setting the activity's injected flag
 * first so that repeated callbacks skip the injector.
 */
package com.alnedex.halfclub.ui.view;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.UnsafeCasts;

class Hilt_SearchActivity$1 implements OnContextAvailableListener {
    public final SearchActivity activity;

    public Hilt_SearchActivity$1(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // Only the first callback injects; later ones find the flag already set.
        if (!this.activity.injected) {
            activity.injected = true;
            ((SearchActivity_GeneratedInjector)this.activity.generatedComponent()).injectSearchActivity((SearchActivity)UnsafeCasts.unsafeCast(activity));
        }

    }
}
