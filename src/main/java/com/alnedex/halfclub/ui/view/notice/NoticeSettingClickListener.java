/*
 * Click listener that opens the settings screen by starting SettingActivity from the
 * NoticeActivity it holds.
 */
package com.alnedex.halfclub.ui.view.notice;

import android.content.Intent;
import android.view.View;

import com.alnedex.halfclub.ui.view.setting.SettingActivity;

/**
 * 설정 화면으로 이동하는 클릭 리스너
 */
public final class NoticeSettingClickListener implements android.view.View.OnClickListener {
    public final NoticeActivity activity;
    public final int mode;

    @Override
    public final void onClick(View v) {
        // All three branches, including default for any mode other than 0 and 1, build the same
        // explicit intent from activity to SettingActivity and start it, so the mode value does
        // not change the outcome.
        switch (mode) {
            case 0: {
                // 설정 화면(SettingActivity) 시작
                Intent intent = new Intent(activity, SettingActivity.class);
                activity.startActivity(intent);
                break;
            }
            case 1: {
                // 설정 화면(SettingActivity) 시작
                Intent intent = new Intent(activity, SettingActivity.class);
                activity.startActivity(intent);
                break;
            }
            default: {
                // 설정 화면(SettingActivity) 시작
                Intent intent = new Intent(activity, SettingActivity.class);
                activity.startActivity(intent);
            }
        }
    }

    /**
     * The activity serves both as the intent's context and as the object whose startActivity is
     * called.
     */
    public NoticeSettingClickListener(NoticeActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
