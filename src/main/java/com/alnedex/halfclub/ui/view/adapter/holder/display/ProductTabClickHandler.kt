/*
 * Handles a click on a product hit in a tabbed product list. It opens the hit's app detail URL
 * with fixed "best" and "category" arguments and then sends a product category log. The log's tab,
 * label and position come from the holder's current state. Whichever variant is given, the same
 * steps run. Holder fields such as selectedTab, products and position are read when the click
 * happens, not when the handler is built. Logging errors are reported so they don't undo the
 * navigation.
 */
package com.alnedex.halfclub.ui.view.adapter.holder.display

import android.view.View
import androidx.recyclerview.widget.AppHelpers
import com.alnedex.halfclub.HalfApplication
import com.alnedex.halfclub.R
import com.alnedex.halfclub.data.model.Hits
import com.alnedex.halfclub.util.Utils

class ProductTabClickHandler(
    val holder: HolderP061,
    val hits: Hits,
    val variant: Int
) : Function1<Any?, Unit> {

    override fun invoke(v: Any?) {
        when (variant) {
            0 -> {
                // The cast throws if v is null or is not a View, before the detail page opens.
                v as View
                // When hits.source is null, a null URL is passed on.
                Utils.startWebViewWithRef(
                    holder.context,
                    hits.source?.appPrdDtlUrl,
                    "",
                    "",
                    "best",
                    "category",
                    holder.dsCode
                )
                try {
                    // An empty holder title becomes a null item name.
                    val itemName = if ("" == holder.title) null else holder.title
                    val eventLabel =
                        holder.context.getString(R.string.plan_area)
                    // One-based position of the hit in the holder's product list. A hit that isn't
                    // found gives indexOf -1, so the position becomes 0.
                    val position = holder.products.indexOf(hits) + 1
                    // A negative selectedTab is treated as tab 0. For example, cornerDesc "c",
                    // selectedTab -1 and the third product give "c_tab1_pd3".
                    val eventAction =
                        holder.cornerDesc + "_tab" + ((if (holder.selectedTab < 0) 0 else holder.selectedTab) + 1) + "_pd" + position
                    // eventValue is the holder's own adapter position plus one, separate from the
                    // product position above.
                    val eventValue = holder.position + 1
                    var prdNo = ""
                    try {
                        // A null source or prdNo is sent as "".
                        prdNo = (hits.source?.prdNo ?: "").toString()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // The label is the second value of the original tab item at the clamped tab
                    // index. If that item is null, the label is null.
                    Utils.sendProductCategoryLog(
                        holder.analytics,
                        itemName,
                        eventLabel,
                        eventAction,
                        eventValue,
                        position,
                        holder.tabAdapter.getOriginalItem(if (holder.selectedTab < 0) 0 else holder.selectedTab)?.second,
                        prdNo,
                        hits.source?.prdNm,
                        holder.context.getString(R.string.slotarea_product),
                        holder.sourceScreen,
                        holder.context,
                        holder.dataStoreViewModel,
                        holder.mainViewModel,
                        HalfApplication.instance.referrerCode,
                        HalfApplication.instance.referrerName
                    )
                } catch (e: Exception) {
                    // Only the logging fails here, because the detail page has already been
                    // opened.
                    AppHelpers.reportException(e, "HolderP061 FirebaseAnalytics Exception", e)
                }
                return Unit
            }
            else -> {
                // This branch repeats variant 0 step by step, with the same URL, event action,
                // position and label rules.
                v as View
                Utils.startWebViewWithRef(
                    holder.context,
                    hits.source?.appPrdDtlUrl,
                    "",
                    "",
                    "best",
                    "category",
                    holder.dsCode
                )
                try {
                    val itemName = if ("" == holder.title) null else holder.title
                    val eventLabel =
                        holder.context.getString(R.string.plan_area)
                    // Same lookup as above: an absent hit logs position 0.
                    val position = holder.products.indexOf(hits) + 1
                    val eventAction =
                        holder.cornerDesc + "_tab" + ((if (holder.selectedTab < 0) 0 else holder.selectedTab) + 1) + "_pd" + position
                    val eventValue = holder.position + 1
                    var prdNo = ""
                    try {
                        prdNo = (hits.source?.prdNo ?: "").toString()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // Uses the same clamped tab index as the event action, so the label and "_tab"
                    // number refer to the same tab.
                    Utils.sendProductCategoryLog(
                        holder.analytics,
                        itemName,
                        eventLabel,
                        eventAction,
                        eventValue,
                        position,
                        holder.tabAdapter.getOriginalItem(if (holder.selectedTab < 0) 0 else holder.selectedTab)?.second,
                        prdNo,
                        hits.source?.prdNm,
                        holder.context.getString(R.string.slotarea_product),
                        holder.sourceScreen,
                        holder.context,
                        holder.dataStoreViewModel,
                        holder.mainViewModel,
                        HalfApplication.instance.referrerCode,
                        HalfApplication.instance.referrerName
                    )
                } catch (e: Exception) {
                    AppHelpers.reportException(e, "HolderP061 FirebaseAnalytics Exception", e)
                }
                return Unit
            }
        }
    }
}
