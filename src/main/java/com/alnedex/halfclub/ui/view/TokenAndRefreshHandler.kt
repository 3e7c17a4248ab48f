/*
 * Bundles three Play Services task and SwipeRefreshLayout callbacks, each of which casts target to
 * a different receiver, so an instance must only be registered where its target matches. then
 * expects a FirebaseRemoteConfig, onComplete a MainActivity and onRefresh a ListFragment. then
 * chains a Remote Config fetch into activate. onComplete takes the FCM token and, for a member
 * with stored user data, sends AlarmInfo only when the notification permission differs from the
 * last stored state. onRefresh clears picked items, filters and category-specific caches before
 * asking mainViewModel to reload the category template.
 */
package com.alnedex.halfclub.ui.view

import android.util.Log
import androidx.core.app.NotificationManagerCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.alnedex.halfclub.CategoryFilter
import com.alnedex.halfclub.HalfApplication
import com.alnedex.halfclub.data.model.AlarmInfo
import com.alnedex.halfclub.data.model.MessageEvent
import com.alnedex.halfclub.data.model.SelectFilter
import com.alnedex.halfclub.data.model.UserData
import com.alnedex.halfclub.util.SingletonData
import org.greenrobot.eventbus.EventBus

/**
 * [Continuation]/[OnCompleteListener]/[SwipeRefreshLayout.OnRefreshListener] 콜백 구현체.
 * - [target] 은 콜백이 연결된 수신 객체(FirebaseRemoteConfig, MainActivity, ListFragment).
 */
class TokenAndRefreshHandler(val target: Any) :
    SwipeRefreshLayout.OnRefreshListener,
    OnCompleteListener<String>,
    Continuation<Void, Task<Boolean>> {

    /** Remote Config fetch 결과: 성공하면 activate, 실패하면 실패 Task 를 돌려준다. */
    override fun then(task: Task<Void>): Task<Boolean> {
        if (task.isSuccessful) {
            return (target as FirebaseRemoteConfig).activate()
        }
        val taskException =
            task.exception ?: Exception("fetch failed")
        // When the fetch fails without an exception, a generic one is created, so the returned
        // Task always fails and activate is never run.
        return Tasks.forException<Boolean>(taskException)
    }

    /** FCM 토큰 조회 완료 → 알림 허용 상태가 바뀌었으면 저장하고 서버에 전달. */
    override fun onComplete(task: Task<String>) {
        if (task.isSuccessful) {
            val token = task.result as String
            Log.i("PushToken", "FCM Token received")
            val activity = target as MainActivity
            val storeViewModel = activity.dataStoreViewModel
            val prevAlarmState = storeViewModel.getString("Key_device_push_enable")
            val currentAlarmState =
                if (NotificationManagerCompat.from(activity).areNotificationsEnabled()) 1 else 0
            if (com.alnedex.halfclub.util.Utils.isMember(activity.dataStoreViewModel)) {
                val json = activity.dataStoreViewModel.getUserData()
                if (json != null) {
                    val userData: UserData = Gson().fromJson(json, UserData::class.java)
                    // Only a stored "1" counts as on, so a missing value is treated as off. For
                    // example, a stored null with notifications enabled compares 1 with 0, which
                    // saves "1" and sends the info; a later call with the same state sends
                    // nothing.
                    if (currentAlarmState != (if ("1" == prevAlarmState) 1 else 0)) {
                        activity.dataStoreViewModel
                            .setString("Key_device_push_enable", if (currentAlarmState == 1) "1" else "0")
                        val androidId =
                            com.alnedex.halfclub.util.Utils.getAndroidId(activity)
                        val appVersionName =
                            com.alnedex.halfclub.util.Utils.getAppVersionName(activity)
                        val info = AlarmInfo(
                            androidId, token, currentAlarmState, "isDevicePushOnOff",
                            userData.memNo, userData.guestNo, "", "", "", "",
                            userData.userId, appVersionName, ""
                        )
                        activity.mainViewModel.sendAlarmInfo(info, "")
                    }
                }
            }
        } else {
            Log.e("PushToken", "Error fetching FCM token: " + task.exception)
        }
    }

    /** 당겨서 새로고침: 현재 카테고리의 선택/필터 상태를 비우고 카테고리 데이터를 다시 불러온다. */
    override fun onRefresh() {
        val fragment = target as ListFragment
        // An entry is removed only when the CategoryFilter result is exactly true; a null result
        // keeps it.
        SingletonData.pickedItems.removeAll { CategoryFilter(fragment.categoryNo, 1)(it) == true }
        SingletonData.resetFilters()
        HalfApplication.getInstance().popularBrandList?.removeAll { CategoryFilter(fragment.categoryNo, 0)(it) == true }
        when (fragment.categoryNo) {
            "29944" -> {
                SingletonData.lastSearchQuery = ""
                HalfApplication.getInstance().detailList = null
                HalfApplication.getInstance().emptyItems = emptyList()
                HalfApplication.getInstance().productMap.clear()
            }

            "29924", "29345" -> {
                EventBus.getDefault().post(MessageEvent("clear", SelectFilter(), fragment.categoryNo))
            }
        }
        // The reload is requested last so that it runs after all selection, filter and cache state
        // for this category has been cleared.
        fragment.mainViewModel.requestTemplate(fragment.categoryNo, fragment.bannerTitle)
    }
}
