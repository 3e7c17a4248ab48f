/*
 * Dialog button listener whose action depends on the kind given at construction. Kinds 0 and 1
 * cancel the dialog directly, kind 2 delegates to Util.cancelDialogOnClick, and any other value
 * goes to Util.onNetworkAlertNoop with the same dialog and button index.
 */
package com.alnedex.halfclub.ui.view;

import android.content.DialogInterface;

import com.ixderex.common.utils.Util;

public final class DialogDismissClickListener implements DialogInterface.OnClickListener {
    public final int kind;

    public DialogDismissClickListener(int kind) {
        this.kind = kind;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0: {
                dialog.cancel();
                return;
            }
            case 1: {
                dialog.cancel();
                return;
            }
            case 2:
                Util.cancelDialogOnClick(dialog, which);
                return;
            default:
                Util.onNetworkAlertNoop(dialog, which);
                return;
        }
    }
}
