/*
 * Receives the result of an FCM token request and turns it into an alarm-registration request for
 * the web activity's view model. The caller supplies the request type, device and user identity,
 * app version and a shared counter; when the task completes successfully, the token is combined
 * with these and with push-consent flags read from the activity's data store. Only the "agree" and
 * "login" types produce a request, and nothing is sent when the task fails.
 */
package com.alnedex.halfclub.ui.view

import android.util.Log

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.alnedex.halfclub.data.model.AlarmInfo
import com.alnedex.halfclub.data.model.UserData

import kotlin.jvm.internal.Ref

class PushTokenListener : OnCompleteListener<String> {
    /**
     * Shared mutable holder: its element is read when the task completes, not when the listener is
     * built, so later changes by the owner are picked up.
     */
    val counter: Ref.IntRef
    val userData: UserData
    val type: String
    val deviceId: String
    val appVersion: String
    val isAlarm: Boolean
    val activity: WebActivity

    constructor(type: String, activity: WebActivity, deviceId: String, counter: Ref.IntRef, userData: UserData, appVersion: String, isAlarm: Boolean) {
        this.type = type
        this.activity = activity
        this.deviceId = deviceId
        this.counter = counter
        this.userData = userData
        this.appVersion = appVersion
        this.isAlarm = isAlarm
    }

    override fun onComplete(it: Task<String>) {
        // A failed task is dropped silently, so no alarm info is sent and no error is reported.
        if (it.isSuccessful) {
            // Get new FCM registration token
            val token = it.getResult() as String
            Log.i("PushToken", "setDevicePushEnable FCM Token received")
            // "agree" fills the SMS, email and night consent fields with "Y" or "N" from
            // data-store booleans and passes the stored device push setting; "login" sends empty
            // strings for all consent fields; any other type yields null and skips the request.
            val alarmInfo: AlarmInfo? = if ((type == "agree")) AlarmInfo(deviceId, token, counter.element, "isAlarm", userData.memNo, userData.guestNo, if (!activity.getDataStoreViewModel().getBoolean("key_marketing") || activity.getDataStoreViewModel().getBoolean("key_marketing")) "Y" else "N", if (activity.getDataStoreViewModel().getBoolean("key_sms_push")) "Y" else "N", if (activity.getDataStoreViewModel().getBoolean("key_email_push")) "Y" else "N", if (activity.getDataStoreViewModel().getBoolean("key_night_push")) "Y" else "N", userData.userId, appVersion, activity.getDataStoreViewModel().getString("Key_device_push_enable")) else if ((type == "login")) AlarmInfo(deviceId, token, counter.element, "isAlarm", userData.memNo, userData.guestNo, "", "", "", "", userData.userId, appVersion, "") else null
            Log.i(
                "WebActivity",
                "setPushData " + "putAlarmInfoV2(), isAlarm = $isAlarm" + ", userId = ${userData.userId}" + ", memNo = ${userData.memNo}" + ", guestNo = ${userData.guestNo}" + ", deviceId = $deviceId" + ", appVersion = $appVersion" + ", mktNightYn = marketingAlarm, devicePushEnable = devicePushEnable"
            )
            // The type is passed along with the built info, so the view model receives the same
            // type that chose the payload shape.
            if ((alarmInfo != null)) activity.getViewModel().putAlarmInfo(alarmInfo, type)
        }
    }
}
