/*
 * Handles a tap on a product in one of three holder kinds. It opens the product page first, then
 * sends a product click log to analytics. The type picks the branch and decides which holder class
 * and item class the constructor arguments are cast to. The casts come before navigation, so a
 * holder or item of the wrong class throws before anything opens. Positions arrive zero-based and
 * are logged one-based. Logging runs inside a try block, so a failure there is reported and cannot
 * undo the navigation that already happened.
 */
package com.alnedex.halfclub.ui.view.adapter.holder.display

import com.alnedex.halfclub.R
import com.google.firebase.analytics.FirebaseAnalytics
import com.alnedex.halfclub.HalfApplication
import com.alnedex.halfclub.data.model.ProductList
import com.alnedex.halfclub.data.model.ProductSummary
import com.alnedex.halfclub.ui.view.adapter.holder.base.BaseViewHolder
import com.alnedex.halfclub.util.Utils
import androidx.recyclerview.widget.AppHelpers

// type: 0 = HolderP039, 1 = VpHolderP001, otherwise VpHolderP059
class ProductClickListener(
    val sourceTag: String?,
    val holder: BaseViewHolder<*>,
    val item: Any,
    val categoryName: String?,
    val subCategoryName: String?,
    val position: Int,
    val subPosition: Int,
    val analytics: FirebaseAnalytics?,
    val eventLabel: String?,
    val type: Int
) : (Any?) -> Unit {
    override fun invoke(v: Any?) {
        when (type) {
            0 -> {
                Utils.getGnbSlotName(sourceTag)
                val viewHolder = holder as HolderP039
                // subPosition is zero-based; for example, the third product in the row
                // (subPosition 2) is logged as 3.
                val logPosition = subPosition + 1
                val prdItem = item as ProductList

                // Opens the item's app detail URL with the holder's tab name. This runs before the
                // try block, so a logging failure cannot stop it.
                Utils.startWebView(viewHolder.context, prdItem.appPrdDtlUrl, "", "", viewHolder.tabName)

                try {
                    // An empty category name is sent as null, and null stays null.
                    val temp = if ("" == categoryName) null else categoryName
                    val innerSectionName = viewHolder.context.getString(R.string.plan_area)
                    val categoryPosition = position + 1
                    var prdCd = ""
                    // prdNo is turned into a string in its own try block. If that throws, the log
                    // is still sent, with an empty product code.
                    try {
                        prdCd = prdItem.prdNo.toString()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    // In this branch the sub category name goes in the fourth slot and the numeric
                    // category position in the fifth; the other two branches put a combined label
                    // and the holder's list position there.
                    Utils.sendProductLog(
                        analytics,
                        temp,
                        innerSectionName,
                        subCategoryName,
                        categoryPosition,
                        logPosition,
                        prdCd,
                        prdItem.prdNm,
                        viewHolder.context.getString(R.string.slotarea_product),
                        eventLabel,
                        viewHolder.context,
                        viewHolder.dataStoreViewModel,
                        viewHolder.mainViewModel,
                        HalfApplication.getInstance().referrerCode,
                        HalfApplication.getInstance().referrerName
                    )
                } catch (e: Exception) {
                    // Any exception from reading resource strings or sending the log is reported
                    // under this label and swallowed.
                    AppHelpers.reportException(e, "HolderP039_3 FirebaseAnalytics Exception", e)
                }
            }
            1 -> {
                // Unlike type 0, the slot name is kept and passed to the web view together with
                // both category names and the holder's dsCode.
                val sectionName = Utils.getGnbSlotName(sourceTag)
                val viewHolder = holder as VpHolderP001
                val logPosition = subPosition + 1
                val prdItem = item as ProductSummary

                Utils.startWebViewWithRef(viewHolder.context, prdItem.prdDtlUrl, categoryName, subCategoryName, sectionName, "", viewHolder.dsCode)

                try {
                    // The holder's corner title takes the category name's place as the first log
                    // value, and an empty title is sent as null.
                    val temp = if ("" == viewHolder.cornerTitle) null else viewHolder.cornerTitle
                    val innerSectionName = viewHolder.context.getString(R.string.plan_area)
                    // Builds one label from three parts. For example, categoryName "Shoes",
                    // position 0 and subPosition 4 give "Shoes_tab1_pd5". A null categoryName is
                    // printed as "null".
                    val categoryPosition = "${categoryName}_tab${position + 1}_pd${logPosition}"
                    var prdCd = ""
                    try {
                        prdCd = prdItem.prdNo.toString()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    // The fifth value is the holder's own list position plus one, not the tab
                    // position that is already inside the label.
                    Utils.sendProductLog(
                        analytics,
                        temp,
                        innerSectionName,
                        categoryPosition,
                        viewHolder.listPosition + 1,
                        logPosition,
                        prdCd,
                        prdItem.prdNm,
                        viewHolder.context.getString(R.string.slotarea_product),
                        eventLabel,
                        viewHolder.context,
                        viewHolder.dataStoreViewModel,
                        viewHolder.mainViewModel,
                        HalfApplication.getInstance().referrerCode,
                        HalfApplication.getInstance().referrerName
                    )
                } catch (e: Exception) {
                    AppHelpers.reportException(e, "VpHolderP001 FirebaseAnalytics Exception", e)
                }
            }
            else -> {
                // Same steps as type 1, except the holder is cast to VpHolderP059.
                val sectionName = Utils.getGnbSlotName(sourceTag)
                val viewHolder = holder as VpHolderP059
                val logPosition = subPosition + 1
                val prdItem = item as ProductSummary

                Utils.startWebViewWithRef(viewHolder.context, prdItem.prdDtlUrl, categoryName, subCategoryName, sectionName, "", viewHolder.dsCode)

                try {
                    val temp = if ("" == viewHolder.cornerTitle) null else viewHolder.cornerTitle
                    val innerSectionName = viewHolder.context.getString(R.string.plan_area)
                    // Same label format as type 1; for example, position 2 and subPosition 0 give
                    // "<categoryName>_tab3_pd1".
                    val categoryPosition = "${categoryName}_tab${position + 1}_pd${logPosition}"
                    var prdCd = ""
                    try {
                        prdCd = prdItem.prdNo.toString()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    Utils.sendProductLog(
                        analytics,
                        temp,
                        innerSectionName,
                        categoryPosition,
                        viewHolder.listPosition + 1,
                        logPosition,
                        prdCd,
                        prdItem.prdNm,
                        viewHolder.context.getString(R.string.slotarea_product),
                        eventLabel,
                        viewHolder.context,
                        viewHolder.dataStoreViewModel,
                        viewHolder.mainViewModel,
                        HalfApplication.getInstance().referrerCode,
                        HalfApplication.getInstance().referrerName
                    )
                } catch (e: Exception) {
                    // As in the other branches, a failure while logging is reported and swallowed
                    // after navigation has already run.
                    AppHelpers.reportException(e, "VpHolderP001 FirebaseAnalytics Exception", e)
                }
            }
        }
    }
}
