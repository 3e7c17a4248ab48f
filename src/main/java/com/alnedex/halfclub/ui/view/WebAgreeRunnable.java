/*
 * Runnable that delays a WebActivity.handleAgreement call. When run, it passes the captured
 * activity and flag together with the fixed string "agree".
 */
package com.alnedex.halfclub.ui.view;

public final class WebAgreeRunnable implements Runnable {
    public final WebActivity webActivity;
    public final boolean agreed;

    public WebAgreeRunnable(WebActivity webActivity, boolean agreed) {
        this.webActivity = webActivity;
        this.agreed = agreed;
    }

    @Override // java.lang.Runnable
    public final void run() {
        WebActivity.handleAgreement(this.webActivity, this.agreed, "agree");
    }
}
