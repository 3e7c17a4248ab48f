/*
 * Turns a tap on a close control of the ToastBigDialogFragment into a "click_popup" analytics
 * event and a dismissal. onClick sets the fragment's popupClosed flag and builds the event from
 * the banner pager's current page. It sends the event through the fragment's firebaseAnalytics,
 * queues clearClosePopup or saveClosePopupTime on the main thread, and dismisses the fragment.
 * ACTION_CLOSE gives the "close" label, and every other action value gives "onedayclosed".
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

class ToastBigClickListener(private val fragment: ToastBigDialogFragment, private val items: ArrayList<PopupItem?>?, private val action: Int): View.OnClickListener   {
    override fun onClick(v: View?) {
        when (action) {
            ACTION_CLOSE -> {
                try {
                    // Set first in the try, so the flag is true even when a later step throws and
                    // no event is sent.
                    fragment.popupClosed = true

                    // the banner pager loops, so its position is wrapped into the list
                    val index = fragment.binding.vpBanner.currentItem % items!!.size

                    // Example: currentItem 7 with three items gives index 1, so click_index is
                    // "2". A null items throws at items!!, and an empty one throws
                    // ArithmeticException from % 0; the catch below takes both.
                    val bundle = Bundle().apply {
                        putString("click_location", "Main")
                        putString("click_label", "close")
                        putString("content_slot_name", items?.get(index)?.cornerDesc)
                        putString("click_index", (index + 1).toString())
                        // A planNo of "0" and, on the next line, an empty dispDesc are sent as
                        // null, while a null item or field stays null.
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
                    // The exception is recorded and swallowed, so the launch and dismiss below
                    // still run.
                    FirebaseCrashlytics.getInstance().log("ToastBigDialogFragment closed firebaseAnalytics Exception")
                    FirebaseCrashlytics.getInstance().recordException(e)
                }


                // Dispatchers.Main posts the launch, so clearClosePopup() starts only after
                // this click handler has returned and dismiss() has run.
                CoroutineScope(Dispatchers.Main).launch {
                    clearClosePopup()
                }


                fragment.dismiss()
            }
            else -> {
                try {
                    // Any action other than ACTION_CLOSE lands here and sends the same fields,
                    // with click_label "onedayclosed".
                    fragment.popupClosed = true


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
                    FirebaseCrashlytics.getInstance().log("ToastBigDialogFragment onedayclosed firebaseAnalytics Exception")
                    FirebaseCrashlytics.getInstance().recordException(e)

                }

                CoroutineScope(Dispatchers.Main).launch {
                    saveClosePopupTime()
                }

                fragment.dismiss()
            }
        }

    }

    companion object {
        /**
         * This is the only value onClick tests, and every other value takes the one-day close
         * path.
         */
        const val ACTION_CLOSE = 0
    }

}
