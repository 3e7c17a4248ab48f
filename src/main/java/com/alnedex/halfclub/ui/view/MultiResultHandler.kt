/*
 * Dispatches a single value to one of three handlers chosen by mode, casting target to match. Mode
 * 0 takes a template NetworkResult for an InAppFragment, stores and loads the template on success,
 * and then dismisses the progress indicator. Mode 1 takes ScrollData and shows ciTop in
 * ActivityMainBinding only past the first two positions. Any other mode handles the push-consent
 * response for a WebActivity: it shows a dated toast, sets the Braze attribute push_yn to Y and
 * reloads the page. Other result states are only logged.
 */
package com.alnedex.halfclub.ui.view

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import com.braze.Braze
import com.alnedex.halfclub.R
import com.alnedex.halfclub.api.NetworkResult
import com.alnedex.halfclub.data.model.TemplateResponse
import com.alnedex.halfclub.databinding.ActivityMainBinding
import com.alnedex.halfclub.util.DateUtils
import com.alnedex.halfclub.util.isFragmentUnavailable
import app.debug.MiscUtils
import java.util.Date

class MultiResultHandler(
    private val mode: Int,
    private val target: Any
) : ((Any) -> Unit) {
    override fun invoke(value: Any) {
        when (mode) {
            0 -> {
                val result = value as NetworkResult<*>
                val inAppFragment = target as InAppFragment
                when (result) {
                    is NetworkResult.Success<*> -> {
                        android.util.Log.d("tagdev01", "InAppFragment initViewModel templateResponse Success")
                        // data must be a non-null TemplateResponse for this cast to succeed.
                        inAppFragment.templateResponse = result.data as TemplateResponse
                        inAppFragment.loadTemplate()
                    }
                    is NetworkResult.Loading<*> -> android.util.Log.d("tagdev01",
                        "InAppFragment initViewModel templateResponse Loading")
                    else -> android.util.Log.d("tagdev01",
                        "InAppFragment initViewModel templateResponse Error")
                }

                // The dismissal runs for every result state, Loading included, as long as the
                // fragment is available.
                if (!inAppFragment.isFragmentUnavailable()) {
                    com.alnedex.halfclub.HalfApplication.getInstance()
                        .dismissProgress(inAppFragment.activity)
                }
            }
            1 -> {
                val scrollData = value as com.alnedex.halfclub.data.model.ScrollData
                try {
                    val position = scrollData.position
                    try {
                        // Positions 0 and 1 hide ciTop; position 2 or higher shows it.
                        if (position == 1 || scrollData.position == 0) {
                            (target as ActivityMainBinding).ciTop.visibility = View.GONE
                        } else {
                            (target as ActivityMainBinding).ciTop.visibility = View.VISIBLE
                        }
                    } catch (e: java.lang.Exception) {
                        // The inner catch handles a target that is not an ActivityMainBinding. It
                        // reports under the same label as the outer catch, which covers reading
                        // the position.
                        androidx.recyclerview.widget.AppHelpers.reportException(e, "MainActivity initView scrollData", e)
                    }
                } catch (e: java.lang.Exception) {
                    androidx.recyclerview.widget.AppHelpers.reportException(e, "MainActivity initView scrollData", e)
                }
            }
            else -> {
                val result = value as NetworkResult<*>
                when (result) {
                    is NetworkResult.Success<*> -> {
                        android.util.Log.d("WebActivity", "setPushData setPushResponseAgreeV2 Success")
                        val webActivity = target as WebActivity
                        // The format string gets three arguments: today's date as yyyy.MM.dd and
                        // two strings read from resources.
                        val toastText = String.format(
                            webActivity.getString(
                                R.string.toast_permission_notification_success),
                                DateUtils.formatDate(Date(), "yyyy.MM.dd"),
                                webActivity.getString(R.string.setting_version_current),
                                webActivity.getString(R.string.setting_model_current)
                        )
                        // No toast is shown on an activity that is finishing or destroyed, but the
                        // Braze update and the reload still follow.
                        if (!webActivity.isFinishing && !webActivity.isDestroyed) {
                            Toast.makeText(webActivity, toastText, Toast.LENGTH_SHORT).show()
                        }
                        try {
                            // Any Braze exception is reported and swallowed, so the reload below
                            // still happens.
                            val currentUser = Braze.getInstance(webActivity).currentUser
                            currentUser?.setCustomUserAttribute("push_yn", "Y")
                            // Flushes the pending push_yn change to Braze right away instead of
                            // waiting for the next scheduled send.
                            Braze.getInstance(webActivity).requestImmediateDataFlush()
                        } catch (e: java.lang.Exception) {
                            androidx.recyclerview.widget.AppHelpers.reportException(
                                e,
                                "setPushData setPushResponseAgreeV2 push_yn push change braze error",
                                e
                            )
                        }
                        // The reload is posted to the main looper, so it runs on the UI thread
                        // whichever thread invoked this handler.
                        Handler(Looper.getMainLooper()).post(Runnable { webActivity.webView.reload() })
                    }
                    is NetworkResult.Loading<*> -> android.util.Log.d("WebActivity", "setPushData setPushResponseV2 Loading")
                    is NetworkResult.Error<*> -> {
                        android.util.Log.d("WebActivity", "Utils setPushData setPushResponseAgreeV2 Error")
                        // An error is only logged; the toast, the Braze update and the reload are
                        // all skipped.
                        MiscUtils.logDebug("setPushData setPushResponseAgreeV2 Error", result.message, "WebActivity")
                    }
                }
            }
        }
    }
}
