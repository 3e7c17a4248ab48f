/*
 * Click handler for three dialog types, which are stored under their shared
 * OnCreateContextMenuListener type. Each kind casts the stored object back and dismisses it: 0 to
 * CustomDialog, 1 to PermissionDialogFragment, and any other value to ToastBigDialogFragment.
 */
package com.alnedex.halfclub.ui.view.dialog;

import android.view.View;

public final class DialogContextClickListener implements View.OnClickListener {

    public final int kind;
    public final View.OnCreateContextMenuListener dialog;

    public DialogContextClickListener(View.OnCreateContextMenuListener dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ((CustomDialog) this.dialog).dialog.dismiss();
                return;
            case 1: {
                PermissionDialogFragment fragment = (PermissionDialogFragment) this.dialog;
                // The permission listener, if one is set, hears the confirmation before the
                // fragment is dismissed.
                PermissionDialogFragment.PermissionDialogListener listener = fragment.permissionListener;
                if (listener != null) {
                    listener.onPermissionConfirmed();
                }

                fragment.dismiss();
                return;
            }
            default:
                ((ToastBigDialogFragment) this.dialog).dismiss();
                return;
        }
    }
}
