/*
 * Dialog button listener tied to one Activity: mode 0 finishes it directly, while modes 1, 2 and
 * any other value forward the activity, the dialog and the clicked button index to helpers in
 * ContextExtKt or Util.
 */
package com.alnedex.halfclub.util;

import android.app.Activity;
import android.content.DialogInterface;

import com.ixderex.common.ext.ContextExtKt;
import com.ixderex.common.utils.Util;

/**
 * Activity 대화상자 클릭 리스너
 */
public final class ActivityDialogClickListener implements android.content.DialogInterface.OnClickListener {
    public final Activity activity;    // 대화상자를 표시한 Activity
    public final int mode;

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        // mode is fixed at construction, so each instance always takes the same branch; any value
        // other than 0, 1 or 2 reaches default, which calls Util.exitAppOnClick.
        switch (mode) {
            case 0: {
                activity.finish();
                break;
            }

            case 1: {
                ContextExtKt.onRootingDialogClick(activity, dialog, i);
                break;
            }

            case 2: {
                Util.finishActivityOnClick(activity, dialog, i);
                break;
            }

            default: {
                Util.exitAppOnClick(activity, dialog, i);
                break;
            }
        }
    }

    public ActivityDialogClickListener(Activity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
