/*
 * Completes a push-settings save once the token task finishes. On success it writes the token,
 * device id, app version, member, guest and user ids and a fixed alarm type into the AlarmInfo it
 * was given, logs the resulting consent values, and passes that same object with its tag to
 * activity.mainViewModel.sendAlarmInfo. The caller's own flags, such as isAlarm and the marketing,
 * SMS, e-mail and night values, are left as they came in. On failure it only logs the exception.
 */
package com.alnedex.halfclub.ui.view.setting

import android.util.Log
import androidx.core.app.NotificationManagerCompat
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.alnedex.halfclub.data.model.AlarmInfo
import com.alnedex.halfclub.data.model.UserData

class PushDataSaveListener(
    private val alarmInfo: AlarmInfo,
    private val userData: UserData,
    private val deviceId: String,
    private val appVersion: String,
    private val activity: SettingActivity,
    private val tag: String
) : OnCompleteListener<String> {

    override fun onComplete(task: Task<String>) {
        val requestCode = SettingActivity.DEFAULT_CODE
        if (task.isSuccessful) {
            val pushToken = task.result as String
            Log.i("PushToken", "setPushDataV2 FCM Token: $pushToken")
            // apply sets fields on the caller's AlarmInfo instead of building a new one, so anyone
            // holding that reference sees them filled in.
            alarmInfo.apply {
                isAlarmType = "isAlarm"
                this.deviceId = this@PushDataSaveListener.deviceId
                this.pushKey = pushToken
                memNo = userData.memNo
                guestNo = userData.guestNo
                this.userId = userData.userId
                this.appVersion = this@PushDataSaveListener.appVersion
                // This is read from the system notification setting when the task completes, so
                // with app notifications off it records "0" even when the isAlarm being sent is 1.
                isAlarmDevice =
                    if (NotificationManagerCompat.from(activity)
                            .areNotificationsEnabled()) "1" else "0"
            }

            val isAlarmOn = alarmInfo.isAlarm == 1
            val userId = userData.userId
            val memNo = userData.memNo
            val guestNo = userData.guestNo
            val deviceId = this.deviceId
            val appVersion = this.appVersion
            val mktYn = alarmInfo.mktYn
            val smsYn = alarmInfo.smsYn
            val mktEmailYn = alarmInfo.mktEmailYn
            val mktNightYn = alarmInfo.mktNightYn
            val devicePushEnable = alarmInfo.isAlarmDevice
            Log.i(
                "SettingActivity",
                "setPushDataV2, isAlarm = $isAlarmOn, userId = $userId, memNo = $memNo, guestNo = $guestNo, deviceId = $deviceId, pushToken = $pushToken, appVersion = $appVersion, mktYn = $mktYn, smsYn = $smsYn, mktEmailYn = $mktEmailYn, mktNightYn = $mktNightYn, devicePushEnable = $devicePushEnable"
            )

            activity.mainViewModel.sendAlarmInfo(alarmInfo, tag)
        } else {
            Log.d("PushToken", "Error setPushDataV2 fetching FCM token: ${task.exception}")
        }
    }
}
