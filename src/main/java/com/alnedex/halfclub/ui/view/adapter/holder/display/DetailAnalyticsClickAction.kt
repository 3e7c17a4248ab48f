/*
 * Handles a click in one of three ways, chosen by kind. The first constructor sets kind 0, and the
 * click then hands a MoreDataModel to the HolderP039's more-click listener. The second constructor
 * takes kind from its caller. There, 1 treats the target as a VpHolderB015 and any other value
 * treats it as a VpHolderB022; either way the click opens the detail URL in a web view and then
 * sends a banner log. The four Any fields hold different objects in each mode and are cast back in
 * invoke, so the kind must match the constructor used.
 */
package com.alnedex.halfclub.ui.view.adapter.holder.display

import android.content.Context
import android.util.Log
import android.view.View
import com.google.firebase.analytics.FirebaseAnalytics
import com.alnedex.halfclub.HalfApplication
import com.alnedex.halfclub.R
import com.alnedex.halfclub.data.model.BestOnlyHalfBrand
import com.alnedex.halfclub.data.model.DetailListModel
import com.alnedex.halfclub.data.model.MoreDataModel
import com.alnedex.halfclub.ui.view.adapter.holder.base.BaseViewHolder
import com.alnedex.halfclub.util.Utils
import com.alnedex.halfclub.util.ViewType

class DetailAnalyticsClickAction : (View) -> Unit {
    /**
     * 0 selects the more-click path, 1 the VpHolderB015 path, and every other value the
     * VpHolderB022 path.
     */
    private val kind: Int
    /**
     * Used as the title of the MoreDataModel in kind 0, and turned into a slot name by
     * Utils.getGnbSlotName in the other kinds.
     */
    private val title: String?
    private val screenName: String?

    // HolderP039 for kind 0, otherwise the Context
    private val host: Any

    // more-view text for kind 0, otherwise the DetailListModel
    private val item: Any

    // first item list for kind 0, otherwise the view holder
    private val target: Any

    // second item list for kind 0, otherwise the FirebaseAnalytics
    private val payload: Any?

    constructor(
        holder: HolderP039,
        title: String?,
        screenName: String?,
        moreTitle: String,
        items: ArrayList<*>,
        moreItems: ArrayList<*>,
    ) {
        // Fixed at 0 because only the more-click branch casts host to HolderP039 and item to
        // String.
        this.kind = 0
        this.host = holder
        this.title = title
        this.screenName = screenName
        this.item = moreTitle
        this.target = items
        this.payload = moreItems
    }

    /**
     * The kind passed here should not be 0; otherwise invoke would cast the Context to HolderP039.
     */
    constructor(
        title: String?,
        context: Context,
        model: DetailListModel,
        holder: BaseViewHolder<*>,
        analytics: FirebaseAnalytics?,
        screenName: String?,
        kind: Int,
    ) {
        this.kind = kind
        this.title = title
        this.host = context
        this.item = model
        this.target = holder
        this.payload = analytics
        this.screenName = screenName
    }

    /**
     * The clicked view is not used; every input comes from the fields set at construction.
     */
    override fun invoke(view: View) {
        when (kind) {
            // The item lists are cast back to ArrayList<String> and List<BestOnlyHalfBrand>, and
            // null fills the sixth MoreDataModel argument.
            0 -> {
                (host as HolderP039).onMoreClickListener.onMoreClick(
                    MoreDataModel(
                        ViewType.HMO_P_039_DETAIL.ordinal,
                        title,
                        screenName,
                        item as String,
                        target as ArrayList<String>,
                        null,
                        payload as List<BestOnlyHalfBrand>
                    )
                )
            }
            1 -> {
                // The analytics instance may be null; it is passed to sendBannerLog as it is.
                val analytics = payload as FirebaseAnalytics?
                val context = host as Context
                val model = item as DetailListModel
                val refUrl = model.detailList.connUrl
                // This cast and the web view launch sit outside the try, so their exceptions reach
                // the caller; only the logging below is guarded.
                val holderB015 = (target as VpHolderB015)
                Utils.startWebViewWithRef(
                    context,
                    refUrl, holderB015.cornerDesc, holderB015.cornerName, Utils.getGnbSlotName(title),
                    "", holderB015.dsCode
                )
                try {
                    // An empty corner title is sent as null rather than as an empty string.
                    val dispType = if ("" == holderB015.cornerTitle)
                        null
                    else
                        holderB015.cornerTitle
                    val clickType = context.getString(R.string.label_gnb_banner)
                    val planDvsnCd = holderB015.cornerDesc
                    // Positions are 0-based in the holder and 1-based in the log, so listPosition
                    // 0 is sent as slot index 1.
                    val planSeq = holderB015.listPosition + 1
                    // Likewise, detailPosition 2 is logged as click index 3.
                    val repPosition = model.detailPosition + 1
                    // A plan number of "0" means no plan and is sent as null.
                    val repNo =
                        if ("0" == model.detailList.planNo)
                            null
                        else
                            model.detailList.planNo
                    val repName =
                        if ("" == model.detailList.dispDesc)
                            null
                        else
                            model.detailList.dispDesc
                    val createBy = context.getString(R.string.label_photobox)
                    Utils.sendBannerLog(
                        analytics,
                        title = dispType,
                        contentType = clickType,
                        contentSlotName = planDvsnCd,
                        contentSlotIndex = planSeq,
                        clickIndex = repPosition,
                        planId = repNo,
                        planName = repName,
                        clickLocation = createBy,
                        clickLabel = screenName,
                        activity = context,
                        viewModelStore = holderB015.dataStoreViewModel,
                        viewModelStoreMain = holderB015.mainViewModel,
                        ref = HalfApplication.instance.referrerCode,
                        now = HalfApplication.instance.referrerName
                    )
                } catch (e: Exception) {
                    // A failed log is only written at verbose level; the web view has already been
                    // opened.
                    Log.v(
                        "VpHolderB015 FirebaseAnalytics Exception",
                        Log.getStackTraceString(e)
                    )
                }
            }
            else -> {
                // This branch matches kind 1 step for step but reads a VpHolderB022 and logs under
                // its own tag.
                val analytics = payload as FirebaseAnalytics?
                val context = host as Context
                val model = item as DetailListModel
                val refUrl = model.detailList.connUrl
                // A target that is not a VpHolderB022 throws ClassCastException here, before the
                // try block.
                val holderB022 = (target as VpHolderB022)
                Utils.startWebViewWithRef(
                    context,
                    refUrl, holderB022.cornerDesc, holderB022.cornerName, Utils.getGnbSlotName(title),
                    "", holderB022.dsCode
                )
                try {
                    val dispType = if ("" == holderB022.cornerTitle)
                        null
                    else
                        holderB022.cornerTitle
                    val clickType = context.getString(R.string.label_gnb_banner)
                    val planDvsnCd = holderB022.cornerDesc
                    val planSeq = holderB022.listPosition + 1
                    val repPosition = model.detailPosition + 1
                    val repNo =
                        if ("0" == model.detailList.planNo)
                            null
                        else
                            model.detailList.planNo
                    val repName =
                        if ("" == model.detailList.dispDesc)
                            null
                        else
                            model.detailList.dispDesc
                    // The same photobox label is used as the click location in both banner
                    // branches.
                    val createBy = context.getString(R.string.label_photobox)
                    Utils.sendBannerLog(
                        analytics,
                        title = dispType,
                        contentType = clickType,
                        contentSlotName = planDvsnCd,
                        contentSlotIndex = planSeq,
                        clickIndex = repPosition,
                        planId = repNo,
                        planName = repName,
                        clickLocation = createBy,
                        clickLabel = screenName,
                        activity = context,
                        viewModelStore = holderB022.dataStoreViewModel,
                        viewModelStoreMain = holderB022.mainViewModel,
                        ref = HalfApplication.instance.referrerCode,
                        now = HalfApplication.instance.referrerName
                    )
                } catch (e: Exception) {
                    Log.v(
                        "VpHolderB022 FirebaseAnalytics Exception",
                        Log.getStackTraceString(e)
                    )
                }
            }
        }
    }
}
