/*
 * Dialog button listener whose callback field is cast according to kind. Kind 0 treats it as a
 * WebActivity and starts a VIEW intent for a market details URI, marked browsable and carrying the
 * activity's package name as the browser application ID. Any other kind treats it as a WebView and
 * loads a fixed page URL.
 */
package com.alnedex.halfclub.ui.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.webkit.WebView;

public final class WebExternalLinkClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final KeyEvent.Callback callback;

    public WebExternalLinkClickListener(KeyEvent.Callback callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0: {
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=kr.co.uplus.ecredit"));
                // The BROWSABLE category limits resolution to activities that accept links opened
                // from a browser.
                intent.addCategory("android.intent.category.BROWSABLE");
                WebActivity webActivity = (WebActivity) callback;
                intent.putExtra("com.android.browser.application_id", webActivity.getPackageName());
                webActivity.startActivity(intent);
                // Passing 0, 0 turns off the enter and exit animations for the activity just
                // launched.
                webActivity.overridePendingTransition(0, 0);
                break;
            }
            default: {
                ((WebView) callback).loadUrl("http://mobile.vpay.co.kr/jsp/MISP/andown.jsp");
                break;
            }
        }
    }
}
