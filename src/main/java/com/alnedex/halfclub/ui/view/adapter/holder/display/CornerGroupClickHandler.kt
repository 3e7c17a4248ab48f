/*
 * Handles a click on a corner-group entry by opening the web view for that group's first linked
 * detail and then recording the click twice: once as a Firebase "click_navigation" event and once
 * through the local DB click log. The constructor captures everything the click needs, and
 * `variant` picks one of two rules that turn `index` into the logged click index. Both records use
 * the same mapped value, because the Firebase step changes the local index before the local DB
 * step reads it. Logging failures are reported and swallowed, so the page still opens.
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
 * Used as a click callback whose argument must be the clicked View; `index` is the raw position
 * that the variant rules map before logging.
 */
class CornerGroupClickHandler(
    val categoryKey: String?,
    val holder: VpHolderB001,
    val cornerGroup: CornerGroupList,
    val index: Int,
    val analytics: FirebaseAnalytics?,
    val variant: Int
) : Function1<Any?, Unit> {

    override fun invoke(v: Any?) {
        // This local copy shadows the property, so each click starts again from the constructor
        // value and repeated clicks never add to earlier mappings.
        var index = index
        when (variant) {
            0 -> {
                // If v is null or not a View, the cast throws before anything opens or is logged.
                v as View
                val eventCategory = Utils.getGnbSlotName(categoryKey)
                // This call is outside any try, so an empty cornerContentList or detailList throws
                // here and no click is logged.
                Utils.startWebViewWithRef(
                    holder.context,
                    cornerGroup.cornerContentList.get(0).detailList.get(0).connUrl,
                    holder.cornerDesc,
                    holder.cornerName,
                    eventCategory,
                    "",
                    holder.dsCode
                )
                try {
                    // Positions from 5 on are doubled to get the logged navigation index
                    if (index >= 5) {
                        // For example, index 2 stays 2 and logs "3", while index 6 becomes 12 and
                        // logs "13". Positions 0 to 4 log 1 to 5.
                        index *= 2
                    }
                    val content = cornerGroup.cornerContentList.get(0).detailList.get(0).dispDesc
                    val bundle = Bundle()
                    bundle.putString("click_location", "float")
                    bundle.putString("click_label", cornerGroup.cornerGrpNm)
                    bundle.putString("click_index", (index + 1).toString())
                    val mnm = HalfApplication.instance.mnmSet
                    // Falls back to the fixed partner id when mnmSet is null or empty.
                    bundle.putString("partner_id", (if (mnm != null && mnm != "") mnm else "h_hybrid_m"))
                    bundle.putString("platform_type", "Mobile_Android")
                    // When analytics is null, no Firebase event is sent, but the local DB record
                    // below is still written.
                    analytics?.logEvent("click_navigation", bundle)
                } catch (e: Exception) {
                    // Reporting here keeps a failed Firebase step from stopping the local DB step.
                    AppHelpers.reportException(
                        e,
                        "VpHolderB001 addCategoryView Exception",
                        e
                    )
                }
                try {
                    // Reads the index already mapped in the block above, so both records carry the
                    // same click_index.
                    Utils.sendLocalDbClickEvent(
                        holder.context,
                        "click_navigation",
                        "",
                        "",
                        "",
                        "",
                        "float",
                        cornerGroup.cornerGrpNm,
                        (index + 1).toString(),
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        holder.dataStoreViewModel,
                        holder.mainViewModel,
                        HalfApplication.instance.referrerCode,
                        HalfApplication.instance.referrerName
                    )
                } catch (e: Exception) {
                    AppHelpers.reportException(
                        e,
                        "VpHolderB001 setLocalDBClickEvent FirebaseAnalytics Exception",
                        e
                    )
                }
                return Unit
            }
            else -> {
                v as View
                val eventCategory = Utils.getGnbSlotName(categoryKey)
                Utils.startWebViewWithRef(
                    holder.context,
                    cornerGroup.cornerContentList.get(0).detailList.get(0).connUrl,
                    holder.cornerDesc,
                    holder.cornerName,
                    eventCategory,
                    "",
                    holder.dsCode
                )
                try {
                    // Maps the position to the logged navigation index
                    if (index < 5) {
                        // For example, index 2 becomes 7 and logs "8", and index 6 becomes 13 and
                        // logs "14". Positions 0 to 4 log 6 to 10. From 5 on, this branch logs
                        // even numbers and variant 0 logs odd ones, so index 5 gives 12 here and
                        // 11 there.
                        index += 5
                    } else {
                        index *= 2
                        index += 1
                    }
                    val content = cornerGroup.cornerContentList.get(0).detailList.get(0).dispDesc
                    val bundle = Bundle()
                    bundle.putString("click_location", "float")
                    bundle.putString("click_label", cornerGroup.cornerGrpNm)
                    bundle.putString("click_index", (index + 1).toString())
                    val mnm = HalfApplication.instance.mnmSet
                    bundle.putString("partner_id", (if (mnm != null && mnm != "") mnm else "h_hybrid_m"))
                    bundle.putString("platform_type", "Mobile_Android")
                    analytics?.logEvent("click_navigation", bundle)
                } catch (e: Exception) {
                    // As in variant 0, a failure here is reported and the local DB record below is
                    // still attempted.
                    AppHelpers.reportException(
                        e,
                        "VpHolderB001 addCategoryView Exception",
                        e
                    )
                }
                try {
                    // Uses the index mapped by the rule above, matching the Firebase event's
                    // click_index.
                    Utils.sendLocalDbClickEvent(
                        holder.context,
                        "click_navigation",
                        "",
                        "",
                        "",
                        "",
                        "float",
                        cornerGroup.cornerGrpNm,
                        (index + 1).toString(),
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        holder.dataStoreViewModel,
                        holder.mainViewModel,
                        HalfApplication.instance.referrerCode,
                        HalfApplication.instance.referrerName
                    )
                } catch (e: Exception) {
                    AppHelpers.reportException(
                        e,
                        "VpHolderB001 setLocalDBClickEvent FirebaseAnalytics Exception",
                        e
                    )
                }
                return Unit
            }
        }
    }
}
