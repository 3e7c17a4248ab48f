package com.alnedex.halfclub.ui.view.adapter.holder.display

import android.view.View
import androidx.recyclerview.widget.AppHelpers
import com.alnedex.halfclub.HalfApplication
import com.alnedex.halfclub.R
import com.alnedex.halfclub.data.model.Hits
import com.alnedex.halfclub.util.Utils

/**
 * Opens a HolderP061 tab product and logs the click. Both variant branches behave the same.
 */
class ProductTabClickHandler(
    val holder: HolderP061,
    val hits: Hits,
    val variant: Int
) : Function1<Any?, Unit> {

    override fun invoke(v: Any?) {
        val d = hits
        val c = holder
        when (variant) {
            0 -> {
                v as View
                Utils.startWebViewWithRef(
                    c.context,
                    d.source?.appPrdDtlUrl,
                    "",
                    "",
                    "best",
                    "category",
                    c.dsCode
                )
                // Logging comes after navigation and sits inside this try, so a logging failure
                // never stops the product page from opening.
                try {
                    // An empty title is sent as null rather than "".
                    val itemName = if ("" == c.title) null else c.title
                    val eventLabel =
                        c.context.getString(R.string.plan_area)
                    // Gives a 1-based slot, e.g. the third product gives 3. If hits is not in
                    // products, indexOf returns -1 and the slot is 0.
                    val position = c.products.indexOf(d) + 1
                    // A negative selectedTab counts as tab 0. Example: cornerDesc "x", selectedTab
                    // 1, position 3 gives "x_tab2_pd3".
                    val eventAction =
                        c.cornerDesc + "_tab" + ((if (c.selectedTab < 0) 0 else c.selectedTab) + 1) + "_pd" + position
                    val eventValue = c.position + 1
                    var prdNo = ""
                    try {
                        // A missing source or prdNo gives "", and a failure here also leaves "".
                        prdNo = (d.source?.prdNo ?: "").toString()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    Utils.sendProductCategoryLog(
                        c.analytics,
                        itemName,
                        eventLabel,
                        eventAction,
                        eventValue,
                        position,
                        c.tabAdapter.getOriginalItem(if (c.selectedTab < 0) 0 else c.selectedTab)?.second,
                        prdNo,
                        d.source?.prdNm,
                        c.context.getString(R.string.slotarea_product),
                        c.sourceScreen,
                        c.context,
                        c.dataStoreViewModel,
                        c.mainViewModel,
                        HalfApplication.instance.referrerCode,
                        HalfApplication.instance.referrerName
                    )
                } catch (e: Exception) {
                    AppHelpers.reportException(e, "HolderP061 FirebaseAnalytics Exception", e)
                }
                return Unit
            }
            else -> {
                // Same steps as branch 0.
                v as View
                Utils.startWebViewWithRef(
                    c.context,
                    d.source?.appPrdDtlUrl,
                    "",
                    "",
                    "best",
                    "category",
                    c.dsCode
                )
                try {
                    val itemName = if ("" == c.title) null else c.title
                    val eventLabel =
                        c.context.getString(R.string.plan_area)
                    val position = c.products.indexOf(d) + 1
                    val eventAction =
                        c.cornerDesc + "_tab" + ((if (c.selectedTab < 0) 0 else c.selectedTab) + 1) + "_pd" + position
                    val eventValue = c.position + 1
                    var prdNo = ""
                    try {
                        prdNo = (d.source?.prdNo ?: "").toString()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    Utils.sendProductCategoryLog(
                        c.analytics,
                        itemName,
                        eventLabel,
                        eventAction,
                        eventValue,
                        position,
                        c.tabAdapter.getOriginalItem(if (c.selectedTab < 0) 0 else c.selectedTab)?.second,
                        prdNo,
                        d.source?.prdNm,
                        c.context.getString(R.string.slotarea_product),
                        c.sourceScreen,
                        c.context,
                        c.dataStoreViewModel,
                        c.mainViewModel,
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
