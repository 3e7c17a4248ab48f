/*
 * Completion listener for Firebase Remote Config tasks, where mode picks what the fetched values
 * drive. Mode 0 copies company info, two button flags and a fixed recommend state into the
 * activity's data-store view model. It also stores the review popup time in basePref and sets
 * SingletonData.oneDayLabel from app_icon_info when now falls inside its date window. Any other
 * mode reads service_check. A popup flag of Y either shows a dialog or opens a URL and finishes
 * the activity; every other outcome, including a failed task, continues with setupAppState.
 */
package com.alnedex.halfclub.ui.view

import android.content.Intent
import android.net.Uri
import android.util.Log
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.alnedex.halfclub.R
import com.alnedex.halfclub.data.model.ServiceErrorData
import com.alnedex.halfclub.util.SingletonData
import com.alnedex.halfclub.util.Utils
import com.alnedex.halfclub.util.basePref
import com.alnedex.halfclub.util.isNowBetween
import org.json.JSONObject

class SplashTaskListener<T>(
    private val remoteConfig: FirebaseRemoteConfig,
    private val activity: SplashActivity,
    private val mode: Int
): OnCompleteListener<T> {
    override fun onComplete(task: Task<T>) {
        when (mode) {
            0 -> {
                // A failed fetch in mode 0 stores nothing and starts no further step from here.
                if (task.isSuccessful) {
                    val companyInfo = remoteConfig.getString("company_info")
                    val reviewCheckDate = remoteConfig.getLong("inapp_review_check_date")
                    val b028UseAllBtn = remoteConfig.getBoolean("b028_use_all_btn")
                    val p061UseAllBtn = remoteConfig.getBoolean("p061_use_all_btn")
                    // This parse sits outside the try below, so a value that is not valid JSON
                    // throws out of onComplete instead of being logged.
                    val appIconInfo = JSONObject(remoteConfig.getString("app_icon_info"))
                    Log.d("appIconAlias", "appIconInfo: $appIconInfo")
                    activity.dataStoreViewModel.setString(
                        key = "KEY_COMPANY_INFO",
                        value = companyInfo
                    )
                    // The recommend state is always reset to "all", whatever the remote values
                    // are.
                    activity.dataStoreViewModel.setString(
                        key = "KEY_RECOMMEND_STATE_INFO",
                        value = "all"
                    )
                    activity.dataStoreViewModel.setBoolean(
                        key = "KEY_B028_USE_ALL_BTN",
                        value = b028UseAllBtn
                    )
                    activity.dataStoreViewModel.setBoolean(
                        key = "KEY_P061_USE_ALL_BTN",
                        value = p061UseAllBtn
                    )

                    // apply writes asynchronously; the review time is the remote long value,
                    // stored unchanged.
                    val pref = basePref.edit()
                    pref.putLong("PREFS_REVIEW_POPUP_TIME", reviewCheckDate)
                    pref.apply()

                    // oneDayLabel is set only when iconId is present and non-empty and
                    // isNowBetween accepts the startDate/endDate pair. A missing date key throws
                    // JSONException, which is caught and logged, leaving oneDayLabel unchanged.
                    if (appIconInfo.has("iconId")) {
                        val change = appIconInfo.getString("iconId")
                        if (change.isNotEmpty()) {
                            try {
                                val sdate = appIconInfo.getString("startDate")
                                val edate = appIconInfo.getString("endDate")
                                if (isNowBetween(sdate, edate)) {
                                    appIconInfo.getString("iconId").also {
                                        SingletonData.oneDayLabel = it
                                        Log.d("appIconAlias", "appIconAlias: $it")
                                    }
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                                Log.e("appIconAlias", "SplashActivity AppIcon change failed", e)
                            }
                        }
                    }
                }
            }
            else -> {
                if (task.isSuccessful) {
                    val info = remoteConfig.getString("service_check")

                    // An empty service_check string skips parsing and continues startup.
                    if (info.isNotEmpty()) {
                        val data = Gson().fromJson(info, ServiceErrorData::class.java)
                        // Only the exact value "Y" raises the notice; any other value continues
                        // startup.
                        if (data.isPopupOpen.equals("Y")) {
                            if (data.openUrl == null || data.openUrl!!.isEmpty()) {
                                // With no openUrl, title and info appear in a dialog whose confirm
                                // button is handled by SplashActivityDialogListener in mode 1, and
                                // setupAppState is not called on this path.
                                Utils.showAlertDialog(
                                    activity,
                                    data.title,
                                    data.info,
                                    activity.resources.getString(R.string.confirm),
                                    SplashActivityDialogListener(activity, 1),
                                    "",
                                    null,
                                    false
                                )
                            } else {
                                // With a URL, an ACTION_VIEW intent opens it and the splash
                                // activity finishes without continuing startup.
                                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(data.openUrl)))
                                activity.finish()
                            }
                        } else {
                            activity.setupAppState()
                        }
                    } else {
                        activity.setupAppState()
                    }
                } else {
                    // A failed service-check fetch does not block startup.
                    activity.setupAppState()
                }
            }
        }
    }
}
