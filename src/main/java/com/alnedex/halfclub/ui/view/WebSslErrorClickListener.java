/*
 * Dialog button listener that resolves a pending SSL error for a WebActivity. Kind 0 clears the
 * activity's sslProceeded flag and cancels the handler. Any other kind sets the flag and lets the
 * load proceed.
 */
package com.alnedex.halfclub.ui.view;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

public final class WebSslErrorClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final WebActivity webActivity;
    public final SslErrorHandler handler;

    public WebSslErrorClickListener(WebActivity webActivity, SslErrorHandler sslErrorHandler, int kind) {
        this.kind = kind;
        this.webActivity = webActivity;
        this.handler = sslErrorHandler;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        SslErrorHandler sslErrorHandler = this.handler;
        switch (kind) {
            case 0: {
                // In both branches the flag is written before the handler is called, so the
                // activity already holds the user's choice when the handler acts.
                webActivity.sslProceeded = false;
                sslErrorHandler.cancel();
                break;
            }
            default: {
                webActivity.sslProceeded = true;
                sslErrorHandler.proceed();
                break;
            }
        }
    }
}
