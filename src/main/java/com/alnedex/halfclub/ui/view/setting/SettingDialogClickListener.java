/*
 * Dialog button listener whose fixed mode decides what to do with an untyped target. It can finish
 * a SettingActivity, send a SplashActivity's task to the back and end the process, or forward the
 * dialog and button index to a Util helper.
 */
package com.alnedex.halfclub.ui.view.setting;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Process;

import com.alnedex.halfclub.ui.view.SplashActivity;
import com.ixderex.common.utils.Util;

import kotlin.jvm.functions.Function1;

/**
 * 설정 관련 대화상자 클릭 이벤트 리스너
 */
public final class SettingDialogClickListener implements android.content.DialogInterface.OnClickListener {
    public final Object target;
    public final int mode;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // target is cast to whatever type each branch needs, so a target of the wrong type throws
        // ClassCastException when the button is clicked.
        switch (mode) {
            case 0: {
                ((SettingActivity) target).finish();
                break;
            }
            case 1: {
                // 앱 종료
                ((SplashActivity) target).moveTaskToBack(true);
                // moveTaskToBack runs first because killing the process's own pid ends the
                // process, and nothing after that call executes.
                Process.killProcess(Process.myPid());
                break;
            }

            case 2: {
                Util.denyPermissionOnClick((Function1) target, dialog, which);
                break;
            }

            default: {
                Util.openNotificationSettingsOnClick((Context) target, dialog, which);
                break;
            }
        }
    }

    public SettingDialogClickListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }
}
