/*
 * Handles a tap on the main screen's home control by running three steps in order: scroll the list
 * fragment to the top and expand the app bar, log a click_navigation event to Firebase Analytics,
 * and record the same click through Utils.sendLocalDbClickEvent. Each step has its own try block,
 * so a failure in one, such as a null binding, does not stop the later ones. Both arms of the when
 * run the same steps with the same values, so branch picks between identical paths.
 */
package com.alnedex.halfclub.ui.view

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.AppHelpers
import com.alnedex.halfclub.HalfApplication
import com.alnedex.halfclub.util.Utils

/**
 * MainActivity 클릭 리스너. 모든 branch에서 목록을 맨 위로 올리고 Home_main 클릭 이벤트를 기록한다.
 */
class MainActivityClickListener(
    private val activity: MainActivity,
    private val branch: Int,
) : View.OnClickListener {
    /**
     * The clicked view v is never read; what happens depends only on the branch value fixed when
     * the listener was built.
     */
    override fun onClick(v: View) {
        when (branch) {
            0 -> {
                // binding!! throws if the activity's binding is null, and this catch only prints
                // the trace, so the analytics steps below still run.
                try {
                    val listFragment = activity.listFragment
                    listFragment.scrollToTop()
                    activity.binding!!.layoutAppbar.setExpanded(true)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                try {
                    val bundle: Bundle = Bundle()
                    bundle.putString("click_location", "Top")
                    bundle.putString("click_label", "Home_main")
                    bundle.putString("click_index", "1")
                    // partner_id comes from mnmSet on the application singleton; null or empty
                    // falls back to h_hybrid_m, e.g. null gives "h_hybrid_m" while "abc" gives
                    // "abc".
                    val partnerId: String? =
                        HalfApplication.getInstance().mnmSet
                    if (partnerId == null || partnerId == "") {
                        bundle.putString("partner_id", "h_hybrid_m")
                    } else {
                        bundle.putString("partner_id", partnerId)
                    }
                    bundle.putString("platform_type", "Mobile_Android")
                    val firebaseAnalytics = activity.firebaseAnalytics
                    // When the activity has no analytics instance, the bundle is built but
                    // silently dropped and nothing is logged.
                    if (firebaseAnalytics != null) {
                        firebaseAnalytics.logEvent("click_navigation", bundle)
                    }
                } catch (e: Exception) {
                    // Failures in the Firebase step go to AppHelpers.reportException rather than
                    // printStackTrace, tagged with the Home_main label so they can be told apart
                    // from the local DB step.
                    AppHelpers.reportException(e, "MainActivity FirebaseAnalytics click_label=Home_main Exception", e)
                }
                try {
                    val application = HalfApplication.getInstance()
                    // referrerName is set to "home" before Utils.sendLocalDbClickEvent receives it as its last
                    // argument, and the value stays on the application for later readers.
                    application.referrerName = "home"
                    // The positional arguments repeat the Firebase bundle: event click_navigation,
                    // location Top, label Home_main, index 1, with every other text slot passed as
                    // an empty string; the two view models and the referrer code and name from the
                    // application come last.
                    Utils.sendLocalDbClickEvent(
                        activity,
                        "click_navigation",
                        "",
                        "",
                        "",
                        "",
                        "Top",
                        "Home_main",
                        "1",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        activity.dataStoreViewModel,
                        activity.mainViewModel,
                        HalfApplication.getInstance().referrerCode,
                        HalfApplication.getInstance().referrerName
                    )
                } catch (e: Exception) {
                    AppHelpers.reportException(e, "MainActivity setLocalDBClickEvent FirebaseAnalytics Home_main Exception", e)
                }
            }
            else -> {
                // Same three steps as branch 0 in the same order, so a change to any logged value
                // has to be made in both arms to keep the events consistent.
                try {
                    val listFragment = activity.listFragment
                    listFragment.scrollToTop()
                    activity.binding!!.layoutAppbar.setExpanded(true)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                try {
                    val bundle: Bundle = Bundle()
                    bundle.putString("click_location", "Top")
                    bundle.putString("click_label", "Home_main")
                    bundle.putString("click_index", "1")
                    val partnerId: String? =
                        HalfApplication.getInstance().mnmSet
                    if (partnerId == null || partnerId == "") {
                        bundle.putString("partner_id", "h_hybrid_m")
                    } else {
                        bundle.putString("partner_id", partnerId)
                    }
                    bundle.putString("platform_type", "Mobile_Android")
                    val firebaseAnalytics = activity.firebaseAnalytics
                    if (firebaseAnalytics != null) {
                        firebaseAnalytics.logEvent("click_navigation", bundle)
                    }
                } catch (e: Exception) {
                    AppHelpers.reportException(e, "MainActivity FirebaseAnalytics click_label=Home_main Exception", e)
                }
                try {
                    val application = HalfApplication.getInstance()
                    // The same ordering applies here: referrerName is assigned before Utils.sendLocalDbClickEvent
                    // reads it.
                    application.referrerName = "home"
                    Utils.sendLocalDbClickEvent(
                        activity,
                        "click_navigation",
                        "",
                        "",
                        "",
                        "",
                        "Top",
                        "Home_main",
                        "1",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        activity.dataStoreViewModel,
                        activity.mainViewModel,
                        HalfApplication.getInstance().referrerCode,
                        HalfApplication.getInstance().referrerName
                    )
                } catch (e: Exception) {
                    AppHelpers.reportException(e, "MainActivity setLocalDBClickEvent FirebaseAnalytics Home_main Exception", e)
                }
            }
        }
    }
}
