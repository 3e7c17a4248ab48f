package com.alnedex.halfclub.ui.view.adapter.holder.display

import android.view.View
import com.alnedex.halfclub.data.model.BrandShop
import com.alnedex.halfclub.data.model.PlanDispList
import com.alnedex.halfclub.util.Utils

/**
 * Click on a display tab, plan or brand. kind picks the holder and item it was built with:
 * 0 HolderP058 tab label, 1 HolderB028Tab tab label, 2 HolderEventPlan plan, 4 HolderP038 brand
 * shop, 7 HolderP061 tab (label, category number).
 */
class BestBrandClickListener(
    private val holder: Any,
    private val kind: Int,
    private val item: Any?
) : (View) -> Unit {

    override fun invoke(view: View) {
        when (kind) {
            0 -> with(holder as HolderP058) {
                // The holder is bound again with the chosen tab's products and tab styles.
                selectedTabText = item as String
                selectedTabIndex = tabItems.indexOf(item)
                bindingAdapter?.notifyItemChanged(bindingAdapterPosition)
            }
            1 -> (holder as HolderB028Tab).onTabClick(item)
            2 -> with(holder as HolderEventPlan) {
                Utils.startWebView(context, (item as PlanDispList).planPath, "", "", dataStoreCode)
            }
            4 -> with(holder as HolderP038) {
                Utils.startWebView(context, (item as BrandShop).appUrl, "", "", label)
            }
            7 -> (holder as HolderP061).onP061TabClick(item)
        }
    }
}
