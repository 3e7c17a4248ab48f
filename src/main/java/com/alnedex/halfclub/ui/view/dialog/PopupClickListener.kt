/*
 * Handles taps on a full-screen popup, choosing the behavior from caseIndex. Index 0 or 1 logs a
 * close event, saves the first popup item's cornerDesc through the fragment's data store and
 * dismisses the dialog; index 0 also stores today's date and a close time. Any other index opens
 * the item's link and logs the click both to Firebase Analytics and through
 * Utils.sendLocalDbClickEvent. Every path reads only the first element of popupItems and shares
 * analyticsSkipped, firebaseAnalytics and the view models with the fragment.
 */
package com.alnedex.halfclub.ui.view.dialog

import android.os.Bundle
import android.view.View
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.alnedex.halfclub.HalfApplication
import com.alnedex.halfclub.data.model.PopupItem
import com.alnedex.halfclub.util.Utils
import com.alnedex.halfclub.util.fileNameDateFormat
import com.ixderex.common.ext.bundleToJson
import com.ixderex.common.logD
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Date

class PopupClickListener(
    val fragment: FullDialogFragment,
    val popupItems: ArrayList<PopupItem>?,
    val caseIndex: Int
) : View.OnClickListener {

    /**
     * Builds the click_popup event for the two close cases and sends it through the fragment's
     * Firebase Analytics. analyticsSkipped is set first, so the flag stays set even when logging
     * then fails. Any exception, such as a null firebaseAnalytics or an empty popupItems list, is
     * caught and reported to Crashlytics, so onClick still goes on to dismiss.
     */
    private fun setAnalyticsEvent() {
        try {
            fragment.analyticsSkipped = true

            val bundle = Bundle().apply {
                putString("click_location", "Main") // 보여지고 있는 화면 이름
                // Index 0 gives "onedayclosed" and index 1 gives "close"; any other index falls
                // back to the item's cornerDesc.
                putString("click_label", if (caseIndex == 0) "onedayclosed" else if (caseIndex == 1) "close" else popupItems?.get(0)?.cornerDesc) // 버튼이름
                putString("content_slot_name", popupItems?.get(0)?.cornerDesc)
                putString("click_index", "1")
                // A planNo of "0" is sent as null. With a null popupItems the comparison passes,
                // but the value read is null anyway.
                putString("event_plan_id", if ("0" != popupItems?.get(0)?.planNo) popupItems?.get(0)?.planNo else null) // 보여지고 있는 이벤트 ID or NULL
                putString("event_plan_name", if ("" != popupItems?.get(0)?.dispDesc) popupItems?.get(0)?.dispDesc else null) // 보여지고 있는 이벤트 명 or NULL
                // A null or empty broadCodeName is replaced by "h_hybrid_m".
                putString("partner_id", if (HalfApplication.getInstance().broadCodeName.isNullOrEmpty()) "h_hybrid_m" else HalfApplication.getInstance().broadCodeName) // 광고주코드
                putString("platform_type", "Mobile_Android") // 구분자 ex)Mobile_Android
            }

            logD(bundle.bundleToJson().toString())
            fragment.firebaseAnalytics!!.logEvent("click_popup", bundle)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().log("FullDialogFragment ${if (caseIndex == 0) "onedayclosed" else if (caseIndex == 1) "closed" else ""} firebaseAnalytics Exception")
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    override fun onClick(view: View?) {
        if (caseIndex == 0) {
            setAnalyticsEvent()
            // Dispatchers.Main posts this block instead of running it inline, so dismiss()
            // below runs before these writes.
            CoroutineScope(Dispatchers.Main).launch {
                // popupItems must be non-null and hold at least one item here, because !! and [0]
                // run inside the launched block, outside any try.
                fragment.dataStoreViewModel.setString("popup_cornerDesc", popupItems!![0].cornerDesc.orEmpty())
                fragment.dataStoreViewModel.setString("notification_date", fileNameDateFormat.format(Date()))
                // the close time MainActivity.showPopup reads, as the toast popups' today-close stores it
                saveClosePopupTime()
            }
            fragment.dismiss()
        } else if (caseIndex == 1) {
            setAnalyticsEvent()
            CoroutineScope(Dispatchers.Main).launch {
                fragment.dataStoreViewModel.setString("popup_cornerDesc", popupItems!![0].cornerDesc.orEmpty())
            }
            fragment.dismiss()
        } else {
            // The first item's linkUrl is opened with "home" as the last argument, and this branch
            // never dismisses the dialog.
            Utils.startWebView(fragment.requireContext(), popupItems?.get(0)?.linkUrl, "", "", "home")

            try {
                // Repeats setAnalyticsEvent's bundle inline, except that click_label is always
                // cornerDesc and no debug log is written.
                fragment.analyticsSkipped = true

                val firebaseAnalytics = Bundle().apply {
                    putString("click_location", "Main") // 보여지고 있는 화면 이름
                    putString("click_label", popupItems?.get(0)?.cornerDesc) // 버튼이름
                    putString("content_slot_name", popupItems?.get(0)?.cornerDesc)
                    putString("click_index", "1")
                    putString("event_plan_id",  if ("0" != popupItems?.get(0)?.planNo) popupItems?.get(0)?.planNo else null) // 보여지고 있는 이벤트 ID or NULL
                    putString("event_plan_name",  if ("" != popupItems?.get(0)?.dispDesc) popupItems?.get(0)?.dispDesc else null) // 보여지고 있는 이벤트 명 or NULL
                    putString("partner_id", if (HalfApplication.getInstance().broadCodeName.isNullOrEmpty()) "h_hybrid_m" else HalfApplication.getInstance().broadCodeName) // 광고주코드
                    putString("platform_type", "Mobile_Android") // 구분자 ex)Mobile_Android
                }
                fragment.firebaseAnalytics!!.logEvent("click_popup", firebaseAnalytics)
            } catch (e: Exception) {
                e.printStackTrace()
                FirebaseCrashlytics.getInstance().log("FullDialogFragment FirebaseAnalytics Exception")
                FirebaseCrashlytics.getInstance().recordException(e)
            }

            // A separate try means the local record is still attempted when the Firebase call
            // above fails. It uses the same location, label, index and plan id or name null rules,
            // plus the app's referrer code and name.
            try {
                Utils.sendLocalDbClickEvent(fragment.requireActivity(),
                    "click_popup",
                    "",
                    "",
                    "",
                    "",
                    "Main",
                    popupItems?.get(0)?.cornerDesc,
                    "1",
                    "",
                    if ("0" != popupItems?.get(0)?.planNo) popupItems?.get(0)?.planNo else null,
                    if ("" != popupItems?.get(0)?.dispDesc) popupItems?.get(0)?.dispDesc else null,
                    "",
                    "",
                    "",
                    "",
                    fragment.dataStoreViewModel,
                    fragment.mainViewModel,
                    HalfApplication.getInstance().referrerCode,
                    HalfApplication.getInstance().referrerName
                )
            } catch (e: Exception) {
                e.printStackTrace()
                FirebaseCrashlytics.getInstance().log("EndDialogFragment setLocalDBClickEvent FirebaseAnalytics Exception")
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }
}
