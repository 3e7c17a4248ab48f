/*
 * Button click handler for CustomDialog that runs the supplied callback and then dismisses the
 * wrapped dialog. The kind decides how the callback is typed and whether it may be null.
 */
package com.alnedex.halfclub.ui.view.dialog;

import android.view.View;

import com.alnedex.halfclub.ui.view.DeferredValueProvider;
import com.alnedex.halfclub.ui.view.setting.SettingActionFunction;

import kotlin.jvm.functions.Function0;

public final class DialogButtonClickListener implements View.OnClickListener {

    public final int kind;
    public final Function0 callback;
    public final CustomDialog dialog;

    public DialogButtonClickListener(Function0 callback, CustomDialog dialog, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                if (callback != null) {
                    callback.invoke();
                }
                dialog.dialog.dismiss();
                return;
            case 1: {
                // A non-null callback of any other Function0 type fails this cast, while a null
                // callback passes the cast and is skipped.
                SettingActionFunction settingAction = (SettingActionFunction) callback;
                if (settingAction != null) {
                    settingAction.invoke();
                }
                dialog.dialog.dismiss();
                return;
            }
            default: {
                // There is no null check here, so kinds other than 0 and 1 need a non-null
                // DeferredValueProvider callback.
                DeferredValueProvider provider = (DeferredValueProvider) callback;
                provider.invoke();
                dialog.dialog.dismiss();
                return;
            }
        }
    }
}
