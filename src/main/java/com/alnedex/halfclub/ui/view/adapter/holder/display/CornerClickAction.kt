/*
 * Opens the first detail link of a corner group in the in-app web view, then records the click
 * twice: once as a Firebase "click_navigation" event and once through the local DB click path. The
 * holder supplies the context, the view models and the corner name, description and code that are
 * passed along with the page. Both records use the "float" location, the first detail's text as
 * the label and a one-based click index whose offset depends on the variant. Each record sits in
 * its own try block, so a failure in the first does not stop the second, and neither failure is
 * rethrown.
 */
package com.alnedex.halfclub.ui.view.adapter.holder.display

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.AppHelpers
import com.google.firebase.analytics.FirebaseAnalytics
import com.alnedex.halfclub.HalfApplication
import com.alnedex.halfclub.data.model.CornerGroupList
import com.alnedex.halfclub.util.Utils

/**
 * A click listener written as a plain function type, so an instance can be handed to anything that
 * takes a (View) -> Unit. Position is treated as zero-based. Variant 0 adds 1 to it for the
 * reported index, and any other value adds 6.
 */
class CornerClickAction(
    val categoryTitle: String,
    val holder: VpHolderB002,
    val cornerGroups: CornerGroupList,
    val position: Int,
    val analytics: FirebaseAnalytics?,
    val variant: Int,
) : (View) -> Unit {
    override fun invoke(view: View) {
        when (variant) {
            0 -> {
                // The category title is turned into a slot name by Utils.getGnbSlotName, and that
                // name goes with the opened page as its reference code.
                val gnbCode = Utils.getGnbSlotName(categoryTitle)
                // Navigation runs before both try blocks and is not guarded by them. An empty
                // cornerContentList or detailList makes the [0] lookups throw out of invoke, and
                // then neither event is logged.
                Utils.startWebViewWithRef(
                    holder.context,
                    cornerGroups.cornerContentList[0].detailList[0].connUrl,
                    holder.cornerDesc,
                    holder.cornerName,
                    gnbCode,
                    "",
                    holder.dsCode
                )
                try {
                    val description =
                        cornerGroups.cornerContentList[0].detailList[0].dispDesc
                    val bundle = Bundle()
                    bundle.putString("click_location", "float")
                    bundle.putString(
                        "click_label",
                        cornerGroups.cornerContentList[0].detailList[0].textCont
                    )
                    // The index is sent as a one-based string: position 2 becomes "3".
                    bundle.putString("click_index", (position + 1).toString())
                    var mnmcParam = HalfApplication.getInstance().mnmSet
                    // A null or empty partner code from the application falls back to
                    // "h_hybrid_m", so partner_id is never blank.
                    if (mnmcParam == null || mnmcParam == "") {
                        mnmcParam = "h_hybrid_m"
                    }
                    bundle.putString("partner_id", mnmcParam)
                    bundle.putString("platform_type", "Mobile_Android")
                    // With no analytics instance the Firebase event is skipped without error, but
                    // the local DB event below is still sent.
                    if (analytics != null) {
                        analytics.logEvent("click_navigation", bundle)
                    }
                } catch (e: Exception) {
                    // Any failure while building or logging the Firebase event is reported and
                    // swallowed, so the local DB record still runs.
                    AppHelpers.reportException(
                        e,
                        "VpHolderB002 addCategoryView Exception",
                        e
                    )
                }
                try {
                    // The local DB record carries the same location, label and index as the
                    // Firebase event, plus the holder's view models and the application's referrer
                    // code and name.
                    Utils.sendLocalDbClickEvent(
                        holder.context,
                        "click_navigation",
                        "",
                        "",
                        "",
                        "",
                        "float",
                        cornerGroups.cornerContentList[0].detailList[0].textCont,
                        (position + 1).toString() + "",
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
                    // The error is reported and not rethrown, so a failed record never undoes the
                    // navigation that already happened.
                    AppHelpers.reportException(
                        e,
                        "VpHolderB002 setLocalDBClickEvent FirebaseAnalytics Exception",
                        e
                    )
                }
            }

            else -> {
                // This branch repeats variant 0 step for step, except that both records use
                // position + 6: position 0 is sent as "6" and position 2 as "8".
                val gnbCode = Utils.getGnbSlotName(categoryTitle)
                Utils.startWebViewWithRef(
                    holder.context,
                    cornerGroups.cornerContentList[0].detailList[0].connUrl,
                    holder.cornerDesc,
                    holder.cornerName,
                    gnbCode,
                    "",
                    holder.dsCode
                )
                try {
                    val description =
                        cornerGroups.cornerContentList[0].detailList[0].dispDesc
                    val bundle = Bundle()
                    bundle.putString("click_location", "float")
                    bundle.putString(
                        "click_label",
                        cornerGroups.cornerContentList[0].detailList[0].textCont
                    )
                    // Click index in this variant is offset by 6
                    bundle.putString("click_index", (position + 6).toString())
                    var mnmcParam = HalfApplication.getInstance().mnmSet
                    if (mnmcParam == null || mnmcParam == "") {
                        mnmcParam = "h_hybrid_m"
                    }
                    bundle.putString("partner_id", mnmcParam)
                    bundle.putString("platform_type", "Mobile_Android")
                    if (analytics != null) {
                        analytics.logEvent("click_navigation", bundle)
                    }
                } catch (e: Exception) {
                    AppHelpers.reportException(
                        e,
                        "VpHolderB002 addCategoryView Exception",
                        e
                    )
                }
                try {
                    Utils.sendLocalDbClickEvent(
                        holder.context,
                        "click_navigation",
                        "",
                        "",
                        "",
                        "",
                        "float",
                        cornerGroups.cornerContentList[0].detailList[0].textCont,
                        (position + 6).toString() + "",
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
                    AppHelpers.reportException(
                        e,
                        "VpHolderB002 setLocalDBClickEvent FirebaseAnalytics Exception",
                        e
                    )
                }
            }
        }
    }
}
