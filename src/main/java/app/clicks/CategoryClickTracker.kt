/*
 * Handles a tap on a category entry by opening the item's linkUrl in a web view and then recording
 * the click twice: once as a Firebase Analytics "click_navigation" event, and once through
 * Utils.sendLocalDbClickEvent with the holder's view models. The holder supplies the context and
 * view models. categoryName, index and position build the label and index strings that both
 * records share. The class is itself a one-argument function, so an instance can be passed
 * wherever a callback of type (Any?) -> Unit is taken. Navigation runs first and outside any try
 * block, and each logging step has its own try, so a failure in one is reported and the other
 * still runs.
 */
package app.clicks

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.AppHelpers
import com.google.firebase.analytics.FirebaseAnalytics
import com.alnedex.halfclub.HalfApplication
import com.alnedex.halfclub.data.model.MetaItem
import com.alnedex.halfclub.ui.view.category.adapter.holder.CategoryRenewalHolder
import com.alnedex.halfclub.util.Utils

/**
 * Everything a click needs is fixed at construction. holder gives the context plus the
 * dataStoreViewModel and mainViewModel used for local logging, item gives the URL, and analytics
 * may be null, in which case only the Firebase event is skipped. mode picks a branch in invoke,
 * but every branch runs identical steps, so its value doesn't change what a click does.
 */
class CategoryClickTracker(
    val holder: CategoryRenewalHolder,
    val item: MetaItem,
    val position: Int,
    val categoryName: String,
    val index: Int,
    val analytics: FirebaseAnalytics?,
    val mode: Int
) : (Any?) -> Unit {

    /**
     * Expects the clicked View as its argument; a null or non-View argument makes the cast throw
     * before the web view opens.
     */
    override fun invoke(view: Any?) {
        when (mode) {
            0 -> {
                // Because the cast is to non-null View, clickedView can't be null after this line,
                // so the let block below always runs once reached.
                val clickedView = view as View
                clickedView?.let {
                    // Opens the page before any logging and outside the try blocks. An exception
                    // here leaves invoke without logging anything, while failures in the logging
                    // below can't stop navigation. slotTitle and slotName are empty and the app's
                    // referrer name is passed as dsCode.
                    Utils.startWebView(
                        context = holder.context,
                        url = item.linkUrl,
                        slotTitle = "",
                        slotName = "",
                        dsCode = HalfApplication.getInstance().referrerName
                    )
                    try {
                        Log.i(
                            "dev0001",
                            "FirebaseAnalytics CategoryRenewalHolder clickPosition=" + position
                        )
                        val eventValues = Bundle()
                        eventValues.putString(
                            "click_location",
                            "Hamburger"
                        )
                        // The label joins categoryName, the literal cate, index and position with
                        // underscores; for example categoryName "Shoes", index 2 and position 5
                        // give "Shoes_cate_2_5".
                        eventValues.putString(
                            "click_label",
                            categoryName + "_" + "cate" + "_" + index + "_" + (position)
                        )
                        // Same pair without the name: index 2 and position 5 give "2_5".
                        eventValues.putString("click_index", index.toString() + "_" + (position))

                        val mnmSet = HalfApplication.getInstance().mnmSet
                        // partner_id falls back to a fixed literal when mnmSet is null or empty,
                        // so the parameter is never empty.
                        eventValues.putString(
                            "partner_id",
                            if (mnmSet == null || mnmSet == "") "h_hybrid_m" else mnmSet
                        )
                        eventValues.putString("platform_type", "Mobile_Android")
                        // With analytics null this call is skipped silently and the local event
                        // below is still sent.
                        analytics?.logEvent("click_navigation", eventValues)
                    } catch (e: Exception) {
                        // Failures while building or logging the Firebase event are reported here
                        // and swallowed, so the local DB event still follows.
                        AppHelpers.reportException(e, "CategoryRenewalHolder onBind Exception", e)
                    }

                    try {
                        // Sends the same location, label and index strings as the Firebase event,
                        // with the remaining text slots empty, plus the holder's view models and
                        // the app's referrer code and name. The arguments are positional, so the
                        // label must stay in the eighth slot and the index in the ninth.
                        Utils.sendLocalDbClickEvent(
                            holder.context,
                            "click_navigation",
                            "",
                            "",
                            "",
                            "",
                            "Hamburger",
                            categoryName + "_" + "cate" + "_" + index + "_" + (position),
                            index.toString() + "_" + (position),
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            holder.dataStoreViewModel,
                            holder.mainViewModel,
                            HalfApplication.getInstance().referrerCode,
                            HalfApplication.getInstance().referrerName
                        )
                    } catch (e: Exception) {
                        // Reported and swallowed, so a local logging failure never escapes invoke.
                        AppHelpers.reportException(e, "CategoryRenewalHolder FirebaseAnalytics Exception", e)
                    }
                }
            }

            // Mode 1 repeats the mode 0 steps exactly: same URL, same event name, same parameters
            // and same local DB call.
            1 -> {
                val clickedView = view as View
                clickedView?.let {
                    Utils.startWebView(
                        context = holder.context,
                        url = item.linkUrl,
                        slotTitle = "",
                        slotName = "",
                        dsCode = HalfApplication.getInstance().referrerName
                    )
                    try {
                        Log.i(
                            "dev0001",
                            "FirebaseAnalytics CategoryRenewalHolder clickPosition=" + position
                        )
                        val eventValues = Bundle()
                        eventValues.putString(
                            "click_location",
                            "Hamburger"
                        )
                        eventValues.putString(
                            "click_label",
                            categoryName + "_" + "cate" + "_" + index + "_" + (position)
                        )
                        eventValues.putString("click_index", index.toString() + "_" + (position))

                        val mnmSet = HalfApplication.getInstance().mnmSet
                        eventValues.putString(
                            "partner_id",
                            if (mnmSet == null || mnmSet == "") "h_hybrid_m" else mnmSet
                        )
                        eventValues.putString("platform_type", "Mobile_Android")
                        analytics?.logEvent("click_navigation", eventValues)
                    } catch (e: Exception) {
                        AppHelpers.reportException(e, "CategoryRenewalHolder onBind Exception", e)
                    }

                    try {
                        Utils.sendLocalDbClickEvent(
                            holder.context,
                            "click_navigation",
                            "",
                            "",
                            "",
                            "",
                            "Hamburger",
                            categoryName + "_" + "cate" + "_" + index + "_" + (position),
                            index.toString() + "_" + (position),
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            holder.dataStoreViewModel,
                            holder.mainViewModel,
                            HalfApplication.getInstance().referrerCode,
                            HalfApplication.getInstance().referrerName
                        )
                    } catch (e: Exception) {
                        AppHelpers.reportException(e, "CategoryRenewalHolder FirebaseAnalytics Exception", e)
                    }
                }
            }

            else -> {
                // Any other mode value also runs the same navigation and both logging steps
                // unchanged.
                val clickedView = view as View
                clickedView?.let {
                    Utils.startWebView(
                        context = holder.context,
                        url = item.linkUrl,
                        slotTitle = "",
                        slotName = "",
                        dsCode = HalfApplication.getInstance().referrerName
                    )
                    try {
                        Log.i(
                            "dev0001",
                            "FirebaseAnalytics CategoryRenewalHolder clickPosition=" + position
                        )
                        val eventValues = Bundle()
                        eventValues.putString(
                            "click_location",
                            "Hamburger"
                        )
                        eventValues.putString(
                            "click_label",
                            categoryName + "_" + "cate" + "_" + index + "_" + (position)
                        )
                        eventValues.putString("click_index", index.toString() + "_" + (position))

                        val mnmSet = HalfApplication.getInstance().mnmSet
                        eventValues.putString(
                            "partner_id",
                            if (mnmSet == null || mnmSet == "") "h_hybrid_m" else mnmSet
                        )
                        eventValues.putString("platform_type", "Mobile_Android")
                        analytics?.logEvent("click_navigation", eventValues)
                    } catch (e: Exception) {
                        AppHelpers.reportException(e, "CategoryRenewalHolder onBind Exception", e)
                    }

                    try {
                        Utils.sendLocalDbClickEvent(
                            holder.context,
                            "click_navigation",
                            "",
                            "",
                            "",
                            "",
                            "Hamburger",
                            categoryName + "_" + "cate" + "_" + index + "_" + (position),
                            index.toString() + "_" + (position),
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            holder.dataStoreViewModel,
                            holder.mainViewModel,
                            HalfApplication.getInstance().referrerCode,
                            HalfApplication.getInstance().referrerName
                        )
                    } catch (e: Exception) {
                        AppHelpers.reportException(e, "CategoryRenewalHolder FirebaseAnalytics Exception", e)
                    }
                }
            }
        }
    }
}
