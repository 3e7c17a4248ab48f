/*
 * Handles a click on one product of a two-product plan row. It opens that product's detail page
 * and then sends a product category log. Variant 0 handles products[0] as slot 1, and any other
 * variant handles products[1] as slot 2. The event action is built from the prefix, the holder's
 * selected tab and the slot. The event value comes from the row's `index`. Logging errors are
 * reported and swallowed, so navigation has already happened by the time they occur.
 */
package com.alnedex.halfclub.ui.view.adapter.holder.display

import android.view.View
import androidx.recyclerview.widget.AppHelpers
import com.alnedex.halfclub.R
import com.google.firebase.analytics.FirebaseAnalytics
import com.alnedex.halfclub.HalfApplication
import com.alnedex.halfclub.data.model.PlanProductList
import com.alnedex.halfclub.util.Utils

/**
 * `products` must hold at least as many entries as the chosen slot needs: one for variant 0, two
 * for any other variant.
 */
class PlanProductPairClickHandler(
    val categoryKey: String?,
    val holder: HolderP002,
    val products: List<PlanProductList>,
    val prefix: String?,
    val referrer: String?,
    val optionId: String?,
    val index: Int,
    val analytics: FirebaseAnalytics?,
    val label: String?,
    val eventLabel: String?,
    val variant: Int
) : Function1<Any?, Unit> {

    override fun invoke(v: Any?) {
        when (variant) {
            0 -> {
                v as View
                // products[0] is read outside the try, so an empty list throws here and nothing is
                // logged.
                Utils.startWebViewWithRef(
                    holder.context,
                    products[0].prdDtlUrl,
                    prefix,
                    referrer,
                    Utils.getGnbSlotName(categoryKey),
                    "",
                    holder.dsCode
                )
                try {
                    // An empty optionId is sent as a null item name, and any other value,
                    // including null, is passed through as it is.
                    val itemName = if ("" == optionId) null else optionId
                    val eventCategory = holder.context.getString(R.string.plan_area)
                    // For example, prefix "p" with selectedTab 0 gives "p_tab1_pd1". A null prefix
                    // is concatenated as the text "null".
                    val eventAction = prefix + "_tab" + (holder.selectedTab + 1) + "_pd" + 1
                    val eventValue = this.index + 1
                    // This local index shadows the property. It carries the slot number, and the
                    // row position travels in eventValue.
                    val index = 1
                    var prdNo = ""
                    try {
                        // If reading or converting prdNo throws, prdNo stays "" and the log is
                        // still sent.
                        prdNo = products[0].prdNo.toString()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    Utils.sendProductCategoryLog(
                        analytics,
                        itemName,
                        eventCategory,
                        eventAction,
                        eventValue,
                        index,
                        label,
                        prdNo,
                        products[0].prdNm,
                        holder.context.getString(R.string.slotarea_product),
                        eventLabel,
                        holder.context,
                        holder.dataStoreViewModel,
                        holder.mainViewModel,
                        HalfApplication.instance.referrerCode,
                        HalfApplication.instance.referrerName
                    )
                } catch (e1: Exception) {
                    // The web view is already open, so only the logging is lost.
                    AppHelpers.reportException(e1, "HolderP002_1 FirebaseAnalytics Exception", e1)
                }
                return Unit
            }
            else -> {
                v as View
                // Reads products[1] outside the try, so a list with fewer than two entries throws
                // here before anything is logged.
                Utils.startWebViewWithRef(
                    holder.context,
                    products[1].prdDtlUrl,
                    prefix,
                    referrer,
                    Utils.getGnbSlotName(categoryKey),
                    "",
                    holder.dsCode
                )
                try {
                    val itemName = if ("" == optionId) null else optionId
                    val eventCategory = holder.context.getString(R.string.plan_area)
                    // For example, prefix "p" with selectedTab 2 gives "p_tab3_pd2".
                    val eventAction = prefix + "_tab" + (holder.selectedTab + 1) + "_pd" + 2
                    val eventValue = this.index + 1
                    // Slot 2 for the second product, while eventValue still comes from the row
                    // index.
                    val index = 2
                    var prdNo = ""
                    try {
                        // A failure leaves prdNo as "" and the log is still sent.
                        prdNo = products[1].prdNo.toString()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    Utils.sendProductCategoryLog(
                        analytics,
                        itemName,
                        eventCategory,
                        eventAction,
                        eventValue,
                        index,
                        label,
                        prdNo,
                        products[1].prdNm,
                        holder.context.getString(R.string.slotarea_product),
                        eventLabel,
                        holder.context,
                        holder.dataStoreViewModel,
                        holder.mainViewModel,
                        HalfApplication.instance.referrerCode,
                        HalfApplication.instance.referrerName
                    )
                } catch (e1: Exception) {
                    AppHelpers.reportException(e1, "HolderP002_2 FirebaseAnalytics Exception", e1)
                }
                return Unit
            }
        }
    }
}
