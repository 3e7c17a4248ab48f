package com.alnedex.halfclub.ui.view;

public final class WebAgreeRunnable implements Runnable {
    public final WebActivity webActivity;
    public final boolean agreed;

    public WebAgreeRunnable(WebActivity webActivity, boolean z) {
        this.webActivity = webActivity;
        this.agreed = z;
    }

    @Override // java.lang.Runnable
    public final void run() {
        WebActivity.handleAgreement(this.webActivity, this.agreed, "agree");
    }
}
