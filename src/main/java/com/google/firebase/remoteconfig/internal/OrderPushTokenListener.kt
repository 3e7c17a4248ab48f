package com.google.firebase.remoteconfig.internal

import android.util.Log
import com.alnedex.halfclub.data.model.AlarmInfo
import com.alnedex.halfclub.data.model.UserData
import com.alnedex.halfclub.ui.view.setting.SettingActivity
import com.alnedex.halfclub.viewmodel.fetchPutPushV3Response
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlin.jvm.internal.Ref

/**
 * The settings screen's order-push listener (the shrinker put it in this package): with the FCM
 * token it sends the order (shipping) alarm state through the V3 push API.
 */
class OrderPushTokenListener(
    private val deviceId: String,
    private val orderPush: Ref.IntRef,
    private val userData: UserData,
    private val appVersion: String,
    private val activity: SettingActivity
) : OnCompleteListener<String> {

    override fun onComplete(task: Task<String>) {
        if (task.isSuccessful) {
            val alarmInfo = AlarmInfo(
                deviceId, task.result, orderPush.element, "isAlarmShipping",
                userData.memNo, userData.guestNo, "", "", "", "", userData.userId, appVersion, ""
            )
            activity.mainViewModel.fetchPutPushV3Response(alarmInfo)
        } else {
            Log.d("PushToken", "Error setOrderPush fetching FCM token: ${task.exception}")
        }
    }
}
