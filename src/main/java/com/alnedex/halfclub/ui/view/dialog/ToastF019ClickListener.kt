/*
 * Turns a tap on a close control of the ToastF019DialogFragment into a "click_popup" analytics
 * event and a dismissal. onClick sets the fragment's closeTracked flag and builds the event from
 * the banner pager's current page. It sends the event through the fragment's firebaseAnalytics and
 * then dismisses the fragment. The action chosen at construction decides the follow-up:
 * ACTION_CLOSE queues clearClosePopup, ACTION_ONEDAY_CLOSE queues saveClosePopupTime, and any
 * other value queues neither. The branches repeat the same bundle fields and differ only in
 * click_label and that follow-up.
 */
package com.alnedex.halfclub.ui.view.dialog

import android.os.Bundle
import android.view.View
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.alnedex.halfclub.HalfApplication
import com.alnedex.halfclub.data.model.PopupItem
import com.ixderex.common.logD
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ToastF019ClickListener(private val fragment: ToastF019DialogFragment,  private val items: ArrayList<PopupItem>?, private val action: Int): View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            ACTION_CLOSE -> {

                try {
                    // Assigned first in the try, so the flag is true even when a later step throws
                    // and no event gets sent.
                    fragment.closeTracked = true

                    // the banner pager loops, so its position is wrapped into the list
                    val index = fragment.binding.vpBanner.currentItem % items!!.size

                    // Example: currentItem 5 with two items gives index 1, so click_index is "2"
                    // and every field comes from items[1]. A null items throws at items!!, and an
                    // empty one throws ArithmeticException from % 0; the catch takes both and the
                    // popup still closes.
                    val bundle = Bundle().apply {
                        putString("click_location", "Main")
                        putString("click_label", "close")
                        putString("content_slot_name", items?.get(index)?.cornerDesc)
                        putString("click_index", (index + 1).toString())
                        // A planNo of "0" and, two lines down, an empty dispDesc are sent as null,
                        // while a null field stays null.
                        putString("event_plan_id", if( "0" == items?.get(index)?.planNo) null else items?.get(index)?.planNo)
                        putString("event_plan_name", if( "" == items?.get(index)?.dispDesc) null else items?.get(index)?.dispDesc)
                        // Falls back to "h_hybrid_m" when mnmSet is null or empty.
                        putString("partner_id", if(HalfApplication.getInstance().mnmSet==null || "" ==HalfApplication.getInstance().mnmSet ) "h_hybrid_m" else HalfApplication.getInstance().mnmSet)
                        putString("platform_type", "Mobile_Android")
                    }

                    // Runs before firebaseAnalytics!!, so the bundle is still logged if the
                    // analytics instance is null.
                    bundle.logD()

                    fragment.firebaseAnalytics!!.logEvent("click_popup", bundle)

                } catch (e: Exception) {
                    // The exception is recorded and swallowed, so the launch and dismiss after
                    // this block still run.
                    FirebaseCrashlytics.getInstance().log("ToastF019DialogFragment onedayclosed firebaseAnalytics Exception")
                    FirebaseCrashlytics.getInstance().recordException(e)
                }

                // Dispatchers.Main posts the launch, so clearClosePopup() starts only after
                // onClick has returned and dismiss() has run. The scope is not tied to the
                // fragment.
                CoroutineScope(Dispatchers.Main).launch {
                    clearClosePopup()
                }

                fragment.dismiss()
            }
            // Sends the same event as the close branch, except that click_label is "onedayclosed".
            ACTION_ONEDAY_CLOSE -> {

                try {
                    fragment.closeTracked = true

                    val index = fragment.binding.vpBanner.currentItem % items!!.size

                    val bundle = Bundle().apply {
                        putString("click_location", "Main")
                        putString("click_label", "onedayclosed")
                        putString("content_slot_name", items?.get(index)?.cornerDesc)
                        putString("click_index", (index + 1).toString())
                        putString("event_plan_id", if( "0" == items?.get(index)?.planNo) null else items?.get(index)?.planNo)
                        putString("event_plan_name", if( "" == items?.get(index)?.dispDesc) null else items?.get(index)?.dispDesc)
                        putString("partner_id", if(HalfApplication.getInstance().mnmSet==null || "" ==HalfApplication.getInstance().mnmSet ) "h_hybrid_m" else HalfApplication.getInstance().mnmSet)
                        putString("platform_type", "Mobile_Android")
                    }

                    bundle.logD()

                    fragment.firebaseAnalytics!!.logEvent("click_popup", bundle)

                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().log("ToastF019DialogFragment onedayclosed firebaseAnalytics Exception")
                    FirebaseCrashlytics.getInstance().recordException(e)
                }

                CoroutineScope(Dispatchers.Main).launch {
                    saveClosePopupTime()
                }

                // Runs right after the launch is queued, and saveClosePopupTime starts only once
                // this handler has returned, as in the close branch.
                fragment.dismiss()
            }
            else -> {

                // logs a close click and dismisses without blocking the popup
                try {
                    fragment.closeTracked = true

                    val index = fragment.binding.vpBanner.currentItem % items!!.size

                    val bundle = Bundle().apply {
                        putString("click_location", "Main")
                        putString("click_label", "close")
                        putString("content_slot_name", items?.get(index)?.cornerDesc)
                        putString("click_index", (index + 1).toString())
                        putString("event_plan_id", if( "0" == items?.get(index)?.planNo) null else items?.get(index)?.planNo)
                        putString("event_plan_name", if( "" == items?.get(index)?.dispDesc) null else items?.get(index)?.dispDesc)
                        putString("partner_id", if(HalfApplication.getInstance().mnmSet==null || "" ==HalfApplication.getInstance().mnmSet ) "h_hybrid_m" else HalfApplication.getInstance().mnmSet)
                        putString("platform_type", "Mobile_Android")
                    }

                    bundle.logD()

                    fragment.firebaseAnalytics!!.logEvent("click_popup", bundle)

                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().log("ToastF019DialogFragment onedayclosed firebaseAnalytics Exception")
                    FirebaseCrashlytics.getInstance().recordException(e)
                }

                // Unlike ACTION_CLOSE, this branch queues no clearClosePopup, so only the event
                // and the dismissal happen.
                fragment.dismiss()
            }
        }
    }

    companion object {
        const val ACTION_CLOSE = 0
        /**
         * Any action value other than these two falls through to the else branch.
         */
        const val ACTION_ONEDAY_CLOSE = 1
    }
}
