/*
 * Opens a popular product's detail page, then logs the click as a product-category event, but only
 * when the product's category matches a tab in the shared p050 tab list. That matched tab decides
 * both the tab number and the ad-source label. The holder's corner fields and list position,
 * together with the group and product positions, make up the component name and slot values sent
 * with the log.
 */
package com.alnedex.halfclub.ui.view.adapter.holder.display

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.AppHelpers
import com.alnedex.halfclub.R
import com.google.firebase.analytics.FirebaseAnalytics
import com.alnedex.halfclub.HalfApplication
import com.alnedex.halfclub.data.model.PopularProductModel
import com.alnedex.halfclub.data.model.ProductList
import com.alnedex.halfclub.util.SingletonData
import com.alnedex.halfclub.util.Utils

class PopularProductClickAction(
    val categoryNo: String?,
    val context: Context,
    val product: ProductList,
    val holder: VpHolderP050,
    val groupInfo: PopularProductModel,
    val productIndex: Int,
    val analytics: FirebaseAnalytics?,
    val pageLabel: String?,
) : (View) -> Unit {
    override fun invoke(view: View) {
        val gnb_code = Utils.getGnbSlotName(categoryNo)
        Utils.startWebViewWithRef(
            context,
            product.appPrdDtlUrl,
            holder.cornerDesc,
            holder.cornerName,
            gnb_code,
            "",
            holder.dsCode
        )

        // Find the tab that belongs to this category
        val scale = SingletonData.p050TabItems.firstOrNull { it.categoryNo == categoryNo }
        // If no entry in SingletonData.p050TabItems has this categoryNo, the page still opens but
        // no log is sent. This also happens when the list is empty or categoryNo is null and no
        // tab has a null category.
        if (scale != null) {
            // The tab, group and product numbers all become one-based or tab-coded here before
            // they are used in the component name.
            val tabName = if (scale.isOnlyHalfTab) "2" else "1"
            val groupPosition = groupInfo.groupPosition + 1
            val productPosition = productIndex + 1

            try {
                // An empty corner title is sent as null.
                val uymCode = holder.cornerTitle.let { if (it == "") null else it }
                val modelName = context.getString(R.string.plan_area)
                // Example: cornerDesc "best", an only-half tab, groupPosition 0 and productIndex 3
                // give "best_tab2_grp1_pd4".
                val componentName =
                    "${holder.cornerDesc}_tab${tabName}_grp${groupPosition}_pd${productPosition}"
                val slotPosition = holder.listPosition + 1
                val prdId = try {
                    product.prdNo.toString()
                } catch (e: Exception) {
                    e.printStackTrace()
                    ""
                }
                // The ad source is one of two fixed labels, picked by the same isOnlyHalfTab flag
                // as tabName.
                val adSource = if (scale.isOnlyHalfTab) "온리하프" else "전체"

                Utils.sendProductCategoryLog(
                    analytics,
                    uymCode,
                    modelName,
                    componentName,
                    slotPosition,
                    productPosition,
                    adSource,
                    prdId,
                    product.prdNm,
                    context.getString(R.string.slotarea_product),
                    pageLabel,
                    context,
                    holder.dataStoreViewModel,
                    holder.mainViewModel,
                    HalfApplication.getInstance().referrerCode,
                    HalfApplication.getInstance().referrerName
                )
            } catch (e: Exception) {
                // Any failure while building or sending the log is reported and swallowed, after
                // navigation has already happened.
                AppHelpers.reportException(
                    e,
                    "VpHolderP050 FirebaseAnalytics Exception",
                    e
                )
            }
        }
    }
}
