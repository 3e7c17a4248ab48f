/*
 * Button handler for ToastSmallDialogFragment. Kinds 0 and 1 each start their own coroutine block
 * on the main dispatcher and then close the dialog, while any other kind only closes it.
 */
package com.alnedex.halfclub.ui.view.dialog;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.internal.MainDispatcherLoader;
import kotlinx.coroutines.scheduling.DefaultScheduler;

public final class ToastSmallClickListener implements View.OnClickListener {

    public final int kind;
    public final ToastSmallDialogFragment fragment;

    public ToastSmallClickListener(ToastSmallDialogFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        DialogFragment fragment = this.fragment;
        switch (kind) {
            case 0: {
                DefaultScheduler defaultScheduler = DefaultScheduler.INSTANCE;
                // The scope is created fresh with its own job, so dismissing the fragment right
                // afterwards does not cancel the launched block. The mask 3 keeps the default
                // context and start mode.
                BuildersKt.launch$default(CoroutineScopeKt.CoroutineScope(MainDispatcherLoader.dispatcher), null, null,
                        new ToastSmallDialogFragment$initView$1$3$1(2, null), 3, null);
                // launch returns without waiting for the block, so the dialog closes within this
                // same click.
                fragment.dismiss();
                return;
            }
            case 1: {
                DefaultScheduler defaultScheduler = DefaultScheduler.INSTANCE;
                BuildersKt.launch$default(CoroutineScopeKt.CoroutineScope(MainDispatcherLoader.dispatcher), null, null,
                        new ToastSmallDialogFragment$initView$1$4$1(2, null), 3, null);
                fragment.dismiss();
                return;
            }
            default:
                fragment.dismiss();
                return;
        }
    }
}
