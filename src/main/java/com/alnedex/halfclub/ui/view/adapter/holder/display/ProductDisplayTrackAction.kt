/*
 * Handles a click on a recommended product in a HolderP028 item: it opens the product page through
 * the recommendation web view path, then sends a recommendation analytics event. The event carries
 * a tab number, the product's position and a segment taken from the first digit of the stored PC
 * id. Failures inside the try block are reported rather than thrown, and navigation runs before
 * any of them.
 */
package com.alnedex.halfclub.ui.view.adapter.holder.display

import android.view.View
import androidx.recyclerview.widget.AppHelpers
import com.google.firebase.analytics.FirebaseAnalytics
import com.alnedex.halfclub.HalfApplication
import com.alnedex.halfclub.R
import com.alnedex.halfclub.data.model.RecommendHomeItem
import com.alnedex.halfclub.util.SingletonData
import com.alnedex.halfclub.util.Utils
import com.ixderex.common.ext.toSafe

class ProductDisplayTrackAction(
    val sectionName: String,
    val holder: HolderP028,
    val item: RecommendHomeItem,
    val rowIndex: Int,
    val columnIndex: Int,
    val indexOffset: Int,
    val analytics: FirebaseAnalytics,
    val eventLabel: String,
    // 0 also catches failures while reading the PC id; otherwise those propagate
    val variant: Int
) : (View) -> Unit {
    override fun invoke(view: View) {
        val s = Utils.getGnbSlotName(sectionName)
        Utils.startWebViewWithRecommend(
            holder.context,
            item.appPrdDtlUrl,
            holder.cornerDesc,
            holder.cornerName,
            s,
            holder.productGroupKey
        )
        var presetSegment: String? = null
        // For a nonzero variant the segment is read here, outside the try, so an exception from
        // the data store escapes invoke; for variant 0 it is read inside the try and reported
        // instead.
        if (variant != 0) presetSegment = readSegment()
        try {
            val segment = presetSegment ?: readSegment()

            // The tab number is the one-based index of the first tab item whose prdNo text equals
            // the last search query; with no match indexOfFirst gives -1, which is raised to 0, so
            // tab 1 is used.
            val tabNum = HolderP028.buildTabItems().indexOfFirst {
                it.prdNo.toSafe().toString() == SingletonData.lastSearchQuery
            }.coerceAtLeast(0) + 1
            // Counts two products per row: rowIndex 1 and columnIndex 1 give 1*2+1+1 = 4, so with
            // no matching tab the code ends in "_ML_tab1_pd4".
            val productNum = rowIndex * 2 + columnIndex + 1
            val homeSecCatNo = holder.item.cornerDesc + "_ML_tab" + tabNum + "_pd" + productNum
            // An empty title is sent as null, the same way an empty value is treated elsewhere in
            // the event.
            val title = holder.item.title.let { if (it == "") null else it }
            val secCat = holder.context.getString(R.string.ga_sec_id_most)
            var prdNo = ""
            try {
                prdNo = item.prdNo.toString()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            Utils.sendRecommendProductLog(
                analytics,
                title,
                secCat,
                homeSecCatNo,
                indexOffset + 1,
                productNum,
                prdNo,
                item.prdNm,
                holder.context.getString(R.string.event_label_value),
                eventLabel,
                segment,
                holder.context,
                holder.dataStoreViewModel,
                holder.mainViewModel,
                HalfApplication.getInstance().referrerCode,
                HalfApplication.getInstance().referrerName
            )
        } catch (localException: java.lang.Exception) {
            AppHelpers.reportException(localException, "DisplayHolderGs090 FirebaseAnalytics Exception", localException)
        }
    }

    // Odd first digit of the PC id -> "ML", even -> "personal", none -> ""
    private fun readSegment(): String {
        // A null id, an empty id or a first character that is not a digit all give null here, and
        // so an empty segment.
        val digit = holder.dataStoreViewModel.getString("KEY_PC_ID")?.firstOrNull()?.digitToIntOrNull()
        return if (digit != null) {
            if (digit % 2 != 0) "ML" else "personal"
        } else {
            ""
        }
    }
}
