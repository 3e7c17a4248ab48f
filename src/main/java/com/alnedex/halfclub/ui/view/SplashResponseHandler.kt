/*
 * Routes results from the splash screen's startup requests into actions on SplashActivity. It
 * loads the splash image, then handles two network results: adult-verification info, which sets a
 * stored flag and triggers the main data fetch, and the main data response, which leads to update
 * prompts, a permission dialog or saving the data. Failed or empty responses are retried after 300
 * ms through SplashRetryTask while activity.state is below 2; after that, each path falls back.
 * For the main data this means checkFirebaseState, and for the adult info it means storing false
 * and fetching the main data. Loading results are only logged.
 */
package com.alnedex.halfclub.ui.view

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log

import com.bumptech.glide.Glide
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.alnedex.halfclub.R
import com.alnedex.halfclub.api.NetworkResult
import com.alnedex.halfclub.data.model.AdultInfoResponse
import com.alnedex.halfclub.data.model.HalfResponse
import com.alnedex.halfclub.ui.view.dialog.PermissionDialogFragment
import com.alnedex.halfclub.util.Utils
import com.alnedex.halfclub.util.deleteSplashFiles


private const val TAG = "DevLog"

// id selects the handler: 0 loads the splash image, 1 handles the main data response, anything else the adult info response
class SplashResponseHandler(val activity: SplashActivity, val id: Int) : Function1<Any, Unit> {
    override fun invoke(response: Any) {
        when (id) {
            0 -> {
                // The response must be a String URL here. The bundled splash drawable is shown
                // while loading and if loading fails.
                val splashUrl = response as String
                try {
                    Glide.with(activity.binding.imageSplashIntro.context).load(splashUrl).placeholder(R.drawable.img_splash).centerCrop().error(R.drawable.img_splash).into(
                        activity.binding.imageSplashIntro)
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().log("SplashActivity onCreate glide error")
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }
            1 -> {
                val halfResponse = response as NetworkResult<HalfResponse?>
                if (halfResponse is NetworkResult.Success) {
                    Log.d(TAG, "SplashActivity getJSON halfResponse Success")
                    if (halfResponse.data == null) {
                        // A success with no body counts as a failure. It is retried while state is
                        // below 2; otherwise control moves to checkFirebaseState.
                        if (activity.state < 2) {
                            Handler(Looper.getMainLooper()).postDelayed(SplashRetryTask(activity, 1), 300)
                        } else {
                            activity.checkFirebaseState()
                        }
                    } else {
                        // An envelope without inner data deletes the cached splash files and then
                        // returns at the null check below, so nothing else happens for that
                        // response.
                        if ((halfResponse.data as HalfResponse).data == null) activity.deleteSplashFiles()
                        val mainData = (halfResponse.data as HalfResponse).data
                        if (mainData == null) return
                        else activity.mainData = mainData
                        val curVersion = Utils.getAppVersionName(activity)
                        // The checks run in order and only the first match acts. A negative
                        // compareVersions result against aosUpdateVersion shows the update dialog
                        // first, for example installed 1.2.0 against 1.3.0. Otherwise a lower
                        // version than aosCurrentVersion shows the optional-update dialog.
                        if (Utils.compareVersions(curVersion, mainData!!.versionInfo.aosUpdateVersion) < 0) {
                            Utils.showAlertDialog(activity, activity.resources.getString(R.string.update_title), activity.resources.getString(R.string.update_message), activity.resources.getString(R.string.menu_download), SplashActivityDialogListener(activity, 2), activity.resources.getString(R.string.dialog_close), SplashActivityDialogListener(activity, 3), false)
                        } else if (Utils.compareVersions(curVersion, mainData!!.versionInfo.aosCurrentVersion) < 0) {
                            // The second button's listener carries mainData so that the flow can
                            // continue with this data when the user dismisses the suggestion.
                            Utils.showAlertDialog(activity, activity.resources.getString(R.string.next_update_title), activity.resources.getString(R.string.next_update_message), activity.resources.getString(R.string.menu_reminder), SplashActivityDialogListener(activity, 4), activity.resources.getString(R.string.link_prohibition), SplashDataDialogListener(activity, 0, mainData), false)
                        } else if (!activity.getDataStoreViewModel().getBoolean("key_permission")) {
                            val fm = activity.supportFragmentManager
                            val permDialog = PermissionDialogFragment()
                            permDialog.arguments = Bundle()
                            permDialog.permissionListener = activity
                            permDialog.isCancelable = false
                            permDialog.show(fm, PermissionDialogFragment::class.java.name)
                        } else activity.saveMainData(mainData)
                    }
                } else if (halfResponse is NetworkResult.Error) {
                    Log.d(TAG, "SplashActivity getJSON halfResponse Error")
                    // Errors follow the same retry limit as an empty success, but post retry task
                    // 2 instead of 1.
                    if (activity.state < 2) {
                        Handler(Looper.getMainLooper()).postDelayed(SplashRetryTask(activity, 2), 300)
                    } else {
                        activity.checkFirebaseState()
                    }
                } else if (halfResponse is NetworkResult.Loading) {
                    // Loading is only logged; the handler waits for a later Success or Error.
                    run { Log.d(TAG, "SplashActivity getJSON halfResponse Loading") }
                }
            }
            else -> {
                // Any id other than 0 or 1 treats the response as adult-info data.
                val adultResponse: NetworkResult<AdultInfoResponse> = response as NetworkResult<AdultInfoResponse>
                if (adultResponse is NetworkResult.Success) {
                    Log.d(TAG, "SplashActivity adultResponse Success")
                    if (adultResponse.data == null) {
                        if (activity.state < 2) {
                            val handler = Handler(Looper.getMainLooper())
                            handler.postDelayed(SplashRetryTask(activity, 3), 300)
                        } else {
                            // Once retries are exhausted, the user is treated as not
                            // adult-verified and startup continues with the main data fetch.
                            activity.getDataStoreViewModel().setBoolean("key_adult_yn", false)
                            activity.fetchMainData()
                        }
                    } else {
                        val adultData = adultResponse.data!!.data
                        // Only the exact string "Y" sets the flag to true; a null inner payload or
                        // any other value stores false.
                        if (adultData?.adultYn == "Y") activity.getDataStoreViewModel().setBoolean("key_adult_yn", true)
                        else activity.getDataStoreViewModel().setBoolean("key_adult_yn", false)
                        // Every completed adult-info path ends in fetchMainData, so the main data
                        // request always follows the adult check.
                        activity.fetchMainData()
                    }
                } else if (adultResponse is NetworkResult.Error) {
                    Log.d(TAG, "SplashActivity adultResponse Error")
                    if (activity.state < 2) {
                        val handler = Handler(Looper.getMainLooper())
                        handler.postDelayed(SplashRetryTask(activity, 4), 300)
                    } else {
                        activity.getDataStoreViewModel().setBoolean("key_adult_yn", false)
                        activity.fetchMainData()
                    }
                } else if (adultResponse is NetworkResult.Loading) {
                    run { Log.d(TAG, "SplashActivity adultResponse Loading") }
                }
            }
        }
    }
}
