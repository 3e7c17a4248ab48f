/*
 * Handles clicks on banner and product cells by opening the tapped detail's link and then sending
 * analytics events. The constructor used fixes the kind: the HolderB026 one stores a
 * FirebaseAnalytics in extra, and the HolderB028 one stores a String there. invoke casts extra and
 * holder back to match the kind. The web view call sits outside the logging try blocks, so a
 * logging exception is reported through AppHelpers.reportException after the link has already been
 * opened. All state is set once in a constructor and read on each click.
 */
package com.alnedex.halfclub.ui.view.adapter.holder.display

import android.view.View
import androidx.recyclerview.widget.AppHelpers
import com.google.firebase.analytics.FirebaseAnalytics
import com.alnedex.halfclub.HalfApplication
import com.alnedex.halfclub.R
import com.alnedex.halfclub.data.model.DetailList
import com.alnedex.halfclub.ui.view.adapter.holder.base.BaseViewHolder
import com.alnedex.halfclub.util.Utils

// Kind 0 handles HolderB026 banner clicks, kind 1 handles HolderB028 product clicks.
class HolderAnalyticsClickListener : (View) -> Unit {

    /**
     * 0 for the HolderB026 constructor and 1 for the HolderB028 one; only 0 is matched explicitly,
     * so any other value takes the product branch.
     */
    private val kind: Int
    private var dataKey: String? = null
    private lateinit var holder: BaseViewHolder<*>
    private lateinit var detail: DetailList
    private var categoryCode: String? = null
    private var sectionCode: String? = null
    private var tabIndex: Int = 0
    private var bannerIndex: Int = 0
    private var rowOffset: Int = 0
    private var clickTag: String? = null
    private var itemCount: Int = 0
    private var eventName: String? = null
    /**
     * FirebaseAnalytics? for kind 0 and String? for kind 1; the casts in invoke depend on this
     * pairing, so changing either constructor's argument type needs the matching cast changed.
     */
    private var extra: Any? = null

    constructor(
        dataKey: String?,
        holder: HolderB026,
        detail: DetailList,
        categoryCode: String?,
        sectionCode: String?,
        tabIndex: Int,
        bannerIndex: Int,
        rowOffset: Int,
        clickTag: String?,
        itemCount: Int,
        analytics: FirebaseAnalytics?,
        eventName: String?,
    ) {
        this.kind = 0
        this.dataKey = dataKey
        this.holder = holder
        this.detail = detail
        this.categoryCode = categoryCode
        this.sectionCode = sectionCode
        this.tabIndex = tabIndex
        this.bannerIndex = bannerIndex
        this.rowOffset = rowOffset
        this.clickTag = clickTag
        this.itemCount = itemCount
        this.extra = analytics
        this.eventName = eventName
    }

    constructor(
        dataKey: String?,
        holder: HolderB028,
        detail: DetailList,
        categoryCode: String?,
        sectionCode: String?,
        clickTag: String?,
        tabIndex: Int,
        bannerIndex: Int,
        rowOffset: Int,
        itemCount: Int,
        eventName: String?,
        extra: String?,
    ) {
        this.kind = 1
        this.dataKey = dataKey
        this.holder = holder
        this.detail = detail
        this.categoryCode = categoryCode
        this.sectionCode = sectionCode
        this.clickTag = clickTag
        this.tabIndex = tabIndex
        this.bannerIndex = bannerIndex
        this.rowOffset = rowOffset
        this.itemCount = itemCount
        this.eventName = eventName
        this.extra = extra
    }

    override fun invoke(view: View) {
        // rowOffset serves as the zero-based row position in both branches.
        val position = rowOffset
        when (kind) {
            0 -> {
                val analytics = extra as FirebaseAnalytics?
                val dsCode = Utils.getGnbSlotName(dataKey)
                val holder = this.holder as HolderB026
                val detail = this.detail
                val item = detail
                Utils.startWebViewWithRef(
                    holder.context,
                    item.connUrl,
                    categoryCode,
                    sectionCode,
                    dsCode,
                    "",
                    holder.dsCode,
                )
                // One-based position for the logs: on tab 1 the banner index is added, so
                // bannerIndex 3 and rowOffset 2 give 6, while any other tab gives 3.
                val offset = if (tabIndex == 1) {
                    bannerIndex + position + 1
                } else {
                    position + 1
                }
                try {
                    var tag = clickTag
                    // An empty click tag is sent as null, and a null tag stays null.
                    if ("" == tag) tag = null

                    val clickValue = holder.context.getString(
                        R.string.hm_param_value_click_product_banner,
                    )
                    // One more than the item count, e.g. 4 items give 5.
                    val distanceIndex = itemCount + 1
                    val planNumber = item.planNo
                    // A plan number of "0" is treated as absent and sent as null.
                    val itemNumber =
                        if ("0" == planNumber) null else item.planNo
                    val itemContent = item.textCont
                    val label =
                        holder.context.getString(R.string.hs_param_value_function)
                    val dataStoreViewModel = holder.dataStoreViewModel
                    val mainViewModel = holder.mainViewModel
                    Utils.sendBannerLog(
                        analytics,
                        tag,
                        clickValue,
                        categoryCode,
                        distanceIndex,
                        offset,
                        itemNumber,
                        itemContent,
                        label,
                        eventName,
                        holder.context,
                        dataStoreViewModel,
                        mainViewModel,
                        HalfApplication.getInstance().referrerCode,
                        HalfApplication.getInstance().referrerName,
                    )
                } catch (e1: Exception) {
                    AppHelpers.reportException(e1, "HolderB026 FirebaseAnalytics Exception", e1)
                }
                // A separate try block, so the local DB event is still recorded when the banner
                // log throws.
                try {
                    val context = holder.context
                    val category = item.textCont
                    // The same one-based offset as in the banner log, sent as a string.
                    val index = offset.toString()
                    Utils.sendLocalDbClickEvent(
                        context,
                        "click_navigation",
                        "",
                        "",
                        "",
                        "",
                        "float",
                        category,
                        index,
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        holder.dataStoreViewModel,
                        holder.mainViewModel,
                        HalfApplication.getInstance().referrerCode,
                        HalfApplication.getInstance().referrerName,
                    )
                } catch (e2: Exception) {
                    AppHelpers.reportException(e2, "HolderB026 setLocalDBClickEvent FirebaseAnalytics Exception", e2)
                }
            }

            else -> {
                // Kind 1 stores a String in extra; it is forwarded unchanged as one of the product
                // log arguments.
                val extraValue = extra as String?
                val dsCode = Utils.getGnbSlotName(dataKey)
                val holder = this.holder as HolderB028
                Utils.startWebViewWithRef(
                    holder.context,
                    this.detail.connUrl,
                    categoryCode,
                    sectionCode,
                    dsCode,
                    "",
                    holder.listId,
                )
                try {
                    // An empty click tag is sent as null.
                    val value = if ("" == clickTag) {
                        null
                    } else {
                        clickTag
                    }
                    // The local names tabIndex, bannerIndex and rowOffset shadow the fields and
                    // hold different values, so the field reads below need this.
                    val tabIndex = holder.context.getString(
                        R.string.hm_param_value_click_product_product,
                    )
                    // Builds a slot label: categoryCode "A", tab 2 and banner 4 give "A_tab2_bn4";
                    // a null categoryCode prints as "null".
                    val bannerIndex = "${categoryCode}_tab${this.tabIndex}_bn${this.bannerIndex}"
                    // One-based row, e.g. rowOffset 0 gives 1.
                    val rowOffset = position + 1
                    // String template of planNo; the catch turns any exception raised while
                    // building it into an empty string.
                    val planNumber = try {
                        "${this.detail.planNo}"
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ""
                    }
                    val itemNumber: String = planNumber.toString()
                    val itemName = detail.textCont
                    val label =
                        holder.context.getString(R.string.hs_param_value_function)
                    // Holds the holder's Context, which is passed as the argument after
                    // extraValue.
                    val clickValue = holder.context
                    val dataStoreViewModel = holder.dataStoreViewModel
                    val mainViewModel = holder.mainViewModel
                    // Kind 1 logs through the holder's firebaseAnalytics instance, not through one
                    // passed to the constructor.
                    Utils.sendProductCategoryLog(
                        holder.firebaseAnalytics,
                        value,
                        tabIndex,
                        bannerIndex,
                        rowOffset,
                        itemCount,
                        eventName,
                        itemNumber,
                        itemName,
                        label,
                        extraValue,
                        clickValue,
                        dataStoreViewModel,
                        mainViewModel,
                        HalfApplication.getInstance().referrerCode,
                        HalfApplication.getInstance().referrerName,
                    )
                } catch (e3: Exception) {
                    AppHelpers.reportException(e3, "HolderP028_AD FirebaseAnalytics Exception", e3)
                }
            }
        }
    }
}
