/*
 * Dialog button listener whose two untyped fields are interpreted according to kind. Kind 0 treats
 * target as a SplashActivity and argument as a DataHalf, and calls saveMainData with it. Any other
 * kind treats target as a Function1 and argument as a Context, and forwards both, with the dialog
 * and button index, to Util.onNotificationSettingsConfirm.
 */
package com.alnedex.halfclub.ui.view;

import android.content.Context;
import android.content.DialogInterface;

import com.alnedex.halfclub.data.model.DataHalf;
import com.ixderex.common.utils.Util;

import kotlin.jvm.functions.Function1;

public final class SplashDataDialogListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object argument;

    /**
     * The parameter order is target, kind, argument. The objects passed must match the types the
     * chosen kind expects, or onClick throws ClassCastException.
     */
    public SplashDataDialogListener(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (kind) {
            case 0: {
                ((SplashActivity) target).saveMainData((DataHalf) argument);
                return;
            }
            default:
                Util.onNotificationSettingsConfirm((Function1) target, (Context) argument, dialogInterface, which);
                return;
        }
    }
}
