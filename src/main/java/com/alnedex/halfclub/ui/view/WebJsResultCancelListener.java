/*
 * Cancel listener that reports a dismissed dialog back to the web page by cancelling the stored
 * JsResult, so the JavaScript prompt returns as declined.
 */
package com.alnedex.halfclub.ui.view;

import android.content.DialogInterface;
import android.webkit.JsResult;

public final class WebJsResultCancelListener implements DialogInterface.OnCancelListener {
    public final JsResult result;

    public WebJsResultCancelListener(JsResult jsResult) {
        this.result = jsResult;
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialog) {
        this.result.cancel();
    }
}
