/*
 * Dialog button listener that completes a pending JsResult. Kinds 0 and 1 confirm it, and any
 * other kind cancels it. Every branch then calls overridePendingTransition(0, 0) on the stored
 * activity so no transition animation runs.
 */
package com.alnedex.halfclub.ui.view;

import android.content.DialogInterface;
import android.webkit.JsResult;

public final class WebJsResultClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final JsResult result;
    public final WebActivity activity;

    public WebJsResultClickListener(JsResult jsResult, WebActivity webActivity, int kind) {
        this.kind = kind;
        this.result = jsResult;
        this.activity = webActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        WebActivity webActivity = this.activity;
        JsResult jsResult = this.result;
        // Only 0 and 1 confirm. Any other value, for example 2, falls to the cancel branch, so an
        // unlisted kind declines instead of accepting.
        switch (this.kind) {
            case 0: {
                jsResult.confirm();
                webActivity.overridePendingTransition(0, 0);
                break;
            }
            case 1: {
                jsResult.confirm();
                webActivity.overridePendingTransition(0, 0);
                break;
            }
            default: {
                jsResult.cancel();
                webActivity.overridePendingTransition(0, 0);
                break;
            }
        }
    }
}
