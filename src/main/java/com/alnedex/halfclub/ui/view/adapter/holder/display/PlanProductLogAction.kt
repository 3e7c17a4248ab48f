/*
 * Click handler for a plan product shown in a VpHolderPP002 page. It opens the product's detail
 * URL in a web view, then sends a product log to Firebase Analytics. Context, corner data and view
 * models all come from the pager holder.
 */
package com.alnedex.halfclub.ui.view.adapter.holder.display

import android.view.View
import androidx.recyclerview.widget.AppHelpers
import com.google.firebase.analytics.FirebaseAnalytics
import com.alnedex.halfclub.HalfApplication
import com.alnedex.halfclub.R
import com.alnedex.halfclub.data.model.PlanProductList
import com.alnedex.halfclub.util.Utils

class PlanProductLogAction(
    private val sourceCode: String?,
    private val pagerHolder: VpHolderPP002,
    private val product: PlanProductList,
    private val planPosition: Int,
    private val productPosition: Int,
    private val screenName: String?,
    private val analytics: FirebaseAnalytics?,
) : (Any?) -> Unit  {

    /**
     * v must be a View, or the cast throws ClassCastException. Navigation runs before the try and
     * outside it, so a failing log call is only passed to AppHelpers.reportException and does not
     * stop the web view from opening.
     */
    override fun invoke(v: Any?) {
        (v as View)

        Utils.startWebViewWithRef(
            pagerHolder.context,
            product.prdDtlUrl,
            pagerHolder.cornerDesc,
            pagerHolder.cornerName,
            Utils.getGnbSlotName(sourceCode),
            "",
            pagerHolder.dsCode
        )
        try {
            // An empty corner title is sent as null. The slot label joins cornerDesc with 1-based
            // positions, so cornerDesc "main", planPosition 0 and productPosition 2 give
            // "main_grp1_pd3"; the list and product positions are also sent 1-based.
            var title:String? = pagerHolder.cornerTitle
            if(title.equals("")) {
                title = null
            }
            (Utils.sendProductLog(
                analytics,
                title,
                pagerHolder.context.getString(R.string.plan_area),
                pagerHolder.cornerDesc + "_" + "grp" + (planPosition+1)+"_pd" + (productPosition + 1),
                pagerHolder.listPosition + 1,
                productPosition + 1,
                try {
                    // If turning prdNo into text throws, an empty product number is logged
                    // instead.
                    product.prdNo.toString()
                } catch (e: Exception) {
                    e.printStackTrace()
                    ""
                },
                product.prdNm,
                pagerHolder.context.getString(R.string.slotarea_product),
                screenName,
                pagerHolder.context,
                pagerHolder.dataStoreViewModel,
                pagerHolder.mainViewModel,
                HalfApplication.getInstance().referrerCode,
                HalfApplication.getInstance().referrerName
            ))
        } catch (e: Exception) {
            AppHelpers.reportException(e, "HolderPP002 FirebaseAnalytics Exception", e)
        }

        return Unit
    }
}
