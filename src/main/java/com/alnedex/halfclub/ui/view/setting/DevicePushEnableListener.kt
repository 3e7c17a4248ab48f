/*
 * Turns a finished token-fetch task into a device push on/off report. On success it packs the
 * device id, the token, the isAlarm value given at construction and the member, guest and user ids
 * from userData into a new AlarmInfo with api type "isDevicePushOnOff". It then hands that
 * AlarmInfo to activity.mainViewModel.sendAlarmInfo. On failure it only logs the task's exception,
 * so nothing is sent.
 */
package com.alnedex.halfclub.ui.view.setting

import android.util.Log
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.alnedex.halfclub.data.model.AlarmInfo
import com.alnedex.halfclub.data.model.UserData

class DevicePushEnableListener(
    private val deviceId: String,
    private val isAlarm: Int,
    private val userData: UserData,
    private val appVersion: String,
    private val activity: SettingActivity
) : OnCompleteListener<String> {

    override fun onComplete(task: Task<String>) {
        val requestCode = SettingActivity.DEFAULT_CODE
        if (task.isSuccessful) {
            val pushToken = task.result as String
            Log.i(
                "PushToken",
                "setDevicePushEnable FCM Token: $pushToken"
            )
            val memNo = userData.memNo
            val guestNo = userData.guestNo
            val userId = userData.userId
            val apiType = "isDevicePushOnOff"

            val alarmInfo = AlarmInfo(
                deviceId,
                pushToken,
                isAlarm,
                apiType,
                memNo,
                guestNo,
                "",
                "",
                "",
                "",
                userId,
                appVersion,
                ""
            )
            // The tag is empty here, unlike PushDataSaveListener, which forwards the tag it was
            // built with.
            activity.mainViewModel.sendAlarmInfo(alarmInfo, "")
        } else {
            Log.d(
                "PushToken",
                "Error setDevicePushEnable fetching FCM token: ${task.exception}"
            )
        }
    }
}
