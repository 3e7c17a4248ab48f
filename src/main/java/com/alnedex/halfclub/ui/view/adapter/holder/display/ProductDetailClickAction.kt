/*
 * Handles a click on one product of a HolderP027Triple item: it opens the product detail page in a
 * web view, then builds and sends a product analytics event describing the click. Navigation
 * happens first and outside the try block, so a failure while building or sending the event is
 * passed to AppHelpers.reportException and never stops the page from opening.
 */
package com.alnedex.halfclub.ui.view.adapter.holder.display

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.AppHelpers
import com.google.firebase.analytics.FirebaseAnalytics
import com.alnedex.halfclub.HalfApplication
import com.alnedex.halfclub.R
import com.alnedex.halfclub.data.model.BestProductDTO
import com.alnedex.halfclub.util.Utils

class ProductDetailClickAction(
    val sectionName: String?,
    val itemLayout: ConstraintLayout,
    val product: BestProductDTO,
    val referrer: String?,
    val campaign: String?,
    val holder: HolderP027Triple,
    val promotionCode: String?,
    val rowIndex: Int,
    val columnIndex: Int,
    val analytics: FirebaseAnalytics?,
    val eventCategory: String?,
    val eventLabel: String?,
    // Which of the holder's items was clicked; only the exception log tag depends on it
    val variant: Int
) : (View) -> Unit {
    /**
     * Runs on each click; the clicked view itself is not used, and the context comes from
     * itemLayout instead.
     */
    override fun invoke(it: View) {
        val slotName = Utils.getGnbSlotName(sectionName)
        Utils.startWebViewWithRef(
            itemLayout.context,
            product.appPrdDtlUrl,
            referrer,
            campaign,
            slotName,
            "",
            holder.sectionName
        )
        try {
            // An empty promotion code is sent as null, so the log never receives an empty string;
            // a null code stays null.
            val promoCode = promotionCode.let { if (it == "") null else it }
            val secCat = itemLayout.context.getString(R.string.ga_sec_id_most)
            var prdNo = ""
            // A failure turning prdNo into text is only printed, leaving prdNo empty so the event
            // is still sent.
            try {
                prdNo = product.prdNo.toString()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Row and column are sent shifted by one, so rowIndex 0 and columnIndex 2 are logged
            // as 1 and 3.
            Utils.sendProductCategoryLog(
                analytics,
                promoCode,
                secCat,
                referrer,
                rowIndex + 1,
                columnIndex + 1,
                eventCategory,
                prdNo,
                product.prdNm,
                itemLayout.context.getString(R.string.event_label_value),
                eventLabel,
                itemLayout.context,
                holder.dataStoreViewModel,
                holder.mainViewModel,
                HalfApplication.getInstance().referrerCode,
                HalfApplication.getInstance().referrerName
            )
        } catch (localException: java.lang.Exception) {
            // Only variants 0 and 1 have their own tags; any other value falls back to the third
            // tag.
            val message = when (variant) {
                0 -> "HolderP027Triple_1 FirebaseAnalytics Exception"
                1 -> "HolderP027Triple_2 FirebaseAnalytics Exception"
                else -> "HolderP027Triple_3 FirebaseAnalytics Exception"
            }
            AppHelpers.reportException(localException, message, localException)
        }
    }
}
