package com.alnedex.halfclub.ui.view;

import android.content.DialogInterface;

import com.alnedex.halfclub.util.Utils;

public final class SplashActivityDialogListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final SplashActivity activity;

    public SplashActivityDialogListener(SplashActivity splashActivity, int kind) {
        this.kind = kind;
        this.activity = splashActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        int kind = this.kind;
        SplashActivity splashActivity = this.activity;
        switch (kind) {
            case 0: {
                int state = SplashActivity.DEFAULT_STATE;
                splashActivity.finish();
                break;
            }
            case 1: {
                int state = SplashActivity.DEFAULT_STATE;
                splashActivity.finish();
                break;
            }
            case 2: {
                int state = SplashActivity.DEFAULT_STATE;
                Utils.openPlayStore(splashActivity);
                splashActivity.finish();
                break;
            }
            case 3: {
                int state = SplashActivity.DEFAULT_STATE;
                splashActivity.finish();
                break;
            }
            case 4: {
                int state = SplashActivity.DEFAULT_STATE;
                Utils.openPlayStore(splashActivity);
                break;
            }
            case 5: {
                int state = SplashActivity.DEFAULT_STATE;
                splashActivity.finish();
                break;
            }
            default: {
                int state = SplashActivity.DEFAULT_STATE;
                splashActivity.checkNetworkConnection();
                break;
            }
        }
    }
}
