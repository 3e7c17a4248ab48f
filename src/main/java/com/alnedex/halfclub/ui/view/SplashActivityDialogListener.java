/*
 * Dialog button listener that acts on a SplashActivity according to the kind given at
 * construction. Kinds 0, 1, 3 and 5 only finish the activity. Kind 2 calls Utils.openPlayStore and
 * then finishes. Kind 4 calls Utils.openPlayStore but leaves the activity running. Any other kind
 * calls checkNetworkConnection on the activity instead of closing it.
 */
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
        SplashActivity splashActivity = this.activity;
        switch (kind) {
            case 0: {
                splashActivity.finish();
                break;
            }
            case 1: {
                splashActivity.finish();
                break;
            }
            case 2: {
                Utils.openPlayStore(splashActivity);
                splashActivity.finish();
                break;
            }
            case 3: {
                splashActivity.finish();
                break;
            }
            // Unlike kind 2, this branch does not finish, so the splash activity stays open after
            // the click.
            case 4: {
                Utils.openPlayStore(splashActivity);
                break;
            }
            case 5: {
                splashActivity.finish();
                break;
            }
            // Reached for every kind above 5 or below 0, which all retry the connection check.
            default: {
                splashActivity.checkNetworkConnection();
                break;
            }
        }
    }
}
