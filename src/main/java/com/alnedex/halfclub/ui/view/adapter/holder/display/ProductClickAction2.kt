/*
 * Click handler whose branch is picked by kind in invoke. A private primary constructor stores
 * every argument in loosely typed slots, and the two public constructors fill those slots in
 * different orders, so each branch casts the slots back to the types its constructor put there.
 * The "more" branch records scroll state in SingletonData, publishes the item list on the
 * application object and passes a MoreDataModel to the holder's listener. The product branches
 * open the detail web view and log the click to Firebase Analytics.
 */
package com.alnedex.halfclub.ui.view.adapter.holder.display

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.AppHelpers
import com.google.firebase.analytics.FirebaseAnalytics
import com.alnedex.halfclub.HalfApplication
import com.alnedex.halfclub.R
import com.alnedex.halfclub.data.model.BestDoubleProductListModel
import com.alnedex.halfclub.data.model.BestProductDTO
import com.alnedex.halfclub.data.model.MoreDataModel
import com.alnedex.halfclub.data.model.PlanProductList
import com.alnedex.halfclub.data.model.PlanProductModel
import com.alnedex.halfclub.ui.view.adapter.holder.base.BaseViewHolder
import com.alnedex.halfclub.util.SingletonData
import com.alnedex.halfclub.util.Utils
import com.alnedex.halfclub.util.ViewType

// kind 0: "more" click of HolderP027, kind 1: product click of VpHolderP052, otherwise: product click of VpHolderP060
class ProductClickAction2 private constructor(
    private val kind: Int,
    private val sourceCode: String?,
    private val screenName: String?,
    private val contextOrItems: Any?,
    private val productOrMoreItems: Any?,
    private val pagerHolder: BaseViewHolder<*>,
    private val modelOrTitle: Any?,
    private val analyticsOrModel: Any?,
) : (Any?) -> Unit  {

    /**
     * Product-click constructor: it puts context, product, model and analytics into
     * contextOrItems, productOrMoreItems, modelOrTitle and analyticsOrModel. kind picks the
     * branch: with 1 the holder is cast to VpHolderP052, and with any value other than 0 or 1 it
     * is cast to VpHolderP060, so a holder of another type makes that cast throw
     * ClassCastException.
     */
    constructor(
        sourceCode: String?,
        context: Context,
        product: PlanProductList,
        pagerHolder: BaseViewHolder<*>,
        model: PlanProductModel,
        analytics: FirebaseAnalytics?,
        screenName: String?,
        kind: Int,
    ) : this(kind, sourceCode, screenName, context, product, pagerHolder, model, analytics)

    /**
     * More-click constructor: it always sets kind 0 and stores items, moreItems, title and
     * bestModel in the slots that the kind 0 branch reads.
     */
    constructor(
        items: List<*>,
        holder: HolderP027,
        sourceCode: String?,
        screenName: String?,
        title: String?,
        moreItems: List<*>,
        bestModel: BestDoubleProductListModel,
    ) : this(0, sourceCode, screenName, items, moreItems, holder, title, bestModel)

    override fun invoke(v: Any?) {
        when (kind) {
            0 -> {
                v as View

                // Current scroll position and offset are copied into the saved fields before the
                // more screen is requested.
                SingletonData.savedPosition = SingletonData.currentPosition
                SingletonData.savedOffset = SingletonData.currentOffset
                // The items list must be an ArrayList for this cast. The same list is read back
                // from the application object below as List<BestProductDTO>.
                HalfApplication.getInstance().moreProductList = contextOrItems as ArrayList<Any?>
                (pagerHolder as HolderP027).onMoreClickListener.onMoreClick(
                    MoreDataModel(
                        ViewType.HMO_P_027_DETAIL.ordinal,
                        sourceCode.orEmpty(),
                        screenName,
                        modelOrTitle as String?,
                        productOrMoreItems as ArrayList<String>,
                        null,
                        null,
                        HalfApplication.getInstance().moreProductList as List<BestProductDTO>?,
                        null,
                        analyticsOrModel as BestDoubleProductListModel
                    )
                )
            }
            1 -> {
                // Slots are cast back to the types the product constructor stored, and a non-View
                // argument makes the cast of v throw ClassCastException.
                val model = modelOrTitle as PlanProductModel
                val analytics = analyticsOrModel as FirebaseAnalytics?
                v as View

                val product = productOrMoreItems as PlanProductList
                val holder = pagerHolder as VpHolderP052
                val context = contextOrItems as Context
                // The web view opens before the try, so a failure while building or sending the
                // log is only reported and never blocks navigation.
                Utils.startWebViewWithRef(
                    context,
                    product.prdDtlUrl,
                    holder.cornerDesc,
                    holder.cornerName,
                    Utils.getGnbSlotName(sourceCode),
                    "",
                    holder.dsCode
                )
                try {
                    // An empty cornerTitle is sent as null. Unlike PlanProductLogAction, the label
                    // has no "grp" part: cornerDesc "main", planPosition 0 and productPosition 2
                    // give "main_1_pd3".
                    var title:String? = holder.cornerTitle
                    if(title.equals("")) {
                        title = null
                    }
                    (Utils.sendProductLog(
                        analytics,
                        title,
                        context.getString(R.string.plan_area),
                        holder.cornerDesc + "_" + (model.planPosition+1)+"_pd" + (model.productPosition + 1),
                        holder.listPosition + 1,
                        model.productPosition + 1,
                        try {
                            // A product number that fails to convert is logged as an empty string.
                            product.prdNo.toString()
                        } catch (e: Exception) {
                            e.printStackTrace()
                            ""
                        },
                        product.prdNm,
                        context.getString(R.string.slotarea_product),
                        screenName,
                        context,
                        holder.dataStoreViewModel,
                        holder.mainViewModel,
                        HalfApplication.getInstance().referrerCode,
                        HalfApplication.getInstance().referrerName
                    ))
                } catch (e: Exception) {
                    AppHelpers.reportException(e, "VpHolderP052 FirebaseAnalytics Exception", e)
                }
            }
            else -> {
                val model = modelOrTitle as PlanProductModel
                val analytics = analyticsOrModel as FirebaseAnalytics?
                v as View

                val product = productOrMoreItems as PlanProductList
                // Same flow as kind 1, but the holder is cast to VpHolderP060 and failures are
                // reported under that holder's name.
                val holder = pagerHolder as VpHolderP060
                val context = contextOrItems as Context
                Utils.startWebViewWithRef(
                    context,
                    product.prdDtlUrl,
                    holder.cornerDesc,
                    holder.cornerName,
                    Utils.getGnbSlotName(sourceCode),
                    "",
                    holder.dsCode
                )
                try {
                    var title:String? = holder.cornerTitle
                    if(title.equals("")) {
                        title = null
                    }
                    (Utils.sendProductLog(
                        analytics,
                        title,
                        context.getString(R.string.plan_area),
                        holder.cornerDesc + "_" + (model.planPosition+1)+"_pd" + (model.productPosition + 1),
                        holder.listPosition + 1,
                        model.productPosition + 1,
                        try {
                            product.prdNo.toString()
                        } catch (e: Exception) {
                            e.printStackTrace()
                            ""
                        },
                        product.prdNm,
                        context.getString(R.string.slotarea_product),
                        screenName,
                        context,
                        holder.dataStoreViewModel,
                        holder.mainViewModel,
                        HalfApplication.getInstance().referrerCode,
                        HalfApplication.getInstance().referrerName
                    ))
                } catch (e: Exception) {
                    AppHelpers.reportException(e, "VpHolderP060 FirebaseAnalytics Exception", e)
                }
            }
        }

        return Unit
    }
}
