/*
 * Handles clicks for several display holders by opening a link and logging the click, or, for the
 * brand list, expanding and collapsing it. Each constructor sets a fixed kind and stores its
 * arguments in shared untyped fields, whose meaning changes by kind, and invoke casts them back in
 * the matching branch. Kinds 0 to 3 open the web view outside their try block, so a logging
 * exception is reported through AppHelpers.reportException after navigation has begun. Kind 4
 * toggles the HolderP050 expanded flag, records it on the matching picked tab, and rebuilds the
 * brand container's child views around the more button.
 */
package com.alnedex.halfclub.ui.view.adapter.holder.display

import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.AppHelpers
import com.google.firebase.analytics.FirebaseAnalytics
import com.alnedex.halfclub.HalfApplication
import com.alnedex.halfclub.R
import com.alnedex.halfclub.data.model.BestOnlyHalfBrand
import com.alnedex.halfclub.data.model.BestProductDTO
import com.alnedex.halfclub.data.model.DetailList
import com.alnedex.halfclub.data.model.RecommendProductDTO
import com.alnedex.halfclub.databinding.LayoutMoreButtonBinding
import com.alnedex.halfclub.util.SingletonData
import com.alnedex.halfclub.util.Utils

// Kinds 0-3 open a link and log the click (B027, BB001, P027, P028 double);
// kind 4 toggles the P050 brand list between collapsed and expanded.
class HolderEventClickListener : (View) -> Unit {

    /**
     * 0 to 3 open and log, and any other value takes the brand-list toggle branch; each
     * constructor sets exactly one value.
     */
    private val kind: Int
    /**
     * A String category code for kinds 0 to 3, passed as the event-name argument of the logs; the
     * HolderP050 for kind 4.
     */
    private var pageKey: Any? = null
    /**
     * HolderB027, Context, HolderP027, RecommendProductDTO or LayoutMoreButtonBinding for kinds 0
     * to 4 in that order; invoke casts it back by kind.
     */
    private lateinit var holderRef: Any
    /**
     * Banner or row position for kinds 0 to 3; for kind 4 the number of brand items, used as the
     * item count.
     */
    private var position: Int = 0
    /**
     * DetailList for kinds 0 and 1, BestProductDTO for 2, HolderP028DetailDouble for 3 and
     * List<BestOnlyHalfBrand> for 4.
     */
    private lateinit var dataList: Any
    /**
     * Passed to Utils.getGnbSlotName for kinds 0 to 3; kind 4 stores clickValue here and forwards
     * it to addBrandView, with null turned into an empty string.
     */
    private var pageCode: String? = null
    /**
     * Category name used as the web view category and as the base of the logged click value for
     * kinds 0 to 3.
     */
    private var eventTag: String? = null
    private var sectionName: String? = null
    private var analytics: FirebaseAnalytics? = null
    private var clickLabel: String? = null
    private var index: Int = 0
    /**
     * ConstraintLayout for kinds 0 and 3, HolderBB001 for 1, the section dsCode String for 2 and a
     * Context for 4.
     */
    private var container: Any? = null

    constructor(
        categoryCode: String?,
        holder: HolderB027,
        dataList: DetailList,
        clickValue: String?,
        eventName: String?,
        clickLabel: String?,
        container: ConstraintLayout,
        position: Int,
        index: Int,
        analytics: FirebaseAnalytics?,
        pageKey: String?,
    ) {
        this.kind = 0
        this.pageCode = categoryCode
        this.holderRef = holder
        this.dataList = dataList
        this.eventTag = clickValue
        this.sectionName = eventName
        this.clickLabel = clickLabel
        this.container = container
        this.position = position
        this.index = index
        this.analytics = analytics
        this.pageKey = pageKey
    }

    /**
     * Told apart from the kind 3 constructor only by the type of its second argument, Context here
     * against ConstraintLayout there.
     */
    constructor(
        categoryCode: String?,
        context: Context,
        brandInfo: DetailList,
        categoryName: String?,
        sectionName: String?,
        dataStore: HolderBB001,
        clickLabel: String?,
        position: Int,
        index: Int,
        analytics: FirebaseAnalytics?,
        pageKey: String?,
    ) {
        this.kind = 1
        this.pageCode = categoryCode
        this.holderRef = context
        this.dataList = brandInfo
        this.eventTag = categoryName
        this.sectionName = sectionName
        this.container = dataStore
        this.clickLabel = clickLabel
        this.position = position
        this.index = index
        this.analytics = analytics
        this.pageKey = pageKey
    }

    /**
     * Stores categoryCode in pageKey and sectionDsCode in container, which are the slots the kind
     * 2 branch reads.
     */
    constructor(
        pageCode: String?,
        holderRef: HolderP027,
        dataList: BestProductDTO,
        categoryName: String?,
        sectionName: String?,
        clickValue: String?,
        position: Int,
        index: Int,
        analytics: FirebaseAnalytics?,
        categoryCode: String?,
        sectionDsCode: String?,
    ) {
        this.kind = 2
        this.pageCode = pageCode
        this.holderRef = holderRef
        this.dataList = dataList
        this.eventTag = categoryName
        this.sectionName = sectionName
        this.clickLabel = clickValue
        this.position = position
        this.index = index
        this.analytics = analytics
        this.pageKey = categoryCode
        this.container = sectionDsCode
    }

    /**
     * Here holderRef receives the product and dataList receives the holder, the reverse of how the
     * other kinds fill those two fields.
     */
    constructor(
        categoryCode: String?,
        container: ConstraintLayout,
        product: RecommendProductDTO,
        categoryName: String?,
        sectionName: String?,
        holder: HolderP028DetailDouble,
        clickLabel: String?,
        position: Int,
        index: Int,
        analytics: FirebaseAnalytics?,
        pageKey: String?,
    ) {
        this.kind = 3
        this.pageCode = categoryCode
        this.container = container
        this.holderRef = product
        this.eventTag = categoryName
        this.sectionName = sectionName
        this.dataList = holder
        this.clickLabel = clickLabel
        this.position = position
        this.index = index
        this.analytics = analytics
        this.pageKey = pageKey
    }

    /**
     * Stores the HolderP050 in pageKey and the brand item count in position for the kind 4 toggle.
     */
    constructor(
        holder: HolderP050,
        binding: LayoutMoreButtonBinding,
        position: Int,
        dataList: List<BestOnlyHalfBrand>,
        clickValue: String?,
        categoryName: String?,
        sectionName: String?,
        analytics: FirebaseAnalytics?,
        clickLabel: String?,
        index: Int,
        container: Context,
    ) {
        this.kind = 4
        this.pageKey = holder
        this.holderRef = binding
        this.position = position
        this.dataList = dataList
        this.pageCode = clickValue
        this.eventTag = categoryName
        this.sectionName = sectionName
        this.analytics = analytics
        this.clickLabel = clickLabel
        this.index = index
        this.container = container
    }

    override fun invoke(view: View) {
        // index and position become one-based values for logging; kind 4 reads position directly
        // as a count instead.
        val pos = index
        val nextPosition = position + 1
        val pageCode = this.pageCode
        when (kind) {
            0 -> {
                val container = this.container as ConstraintLayout
                val analytics = this.analytics
                // Passed as the event-name argument of sendBannerLog below.
                val categoryCode = this.pageKey as String?
                val slot = Utils.getGnbSlotName(pageCode)
                val holder = this.holderRef as HolderB027
                val detailList = this.dataList as DetailList
                val item = detailList
                Utils.startWebViewWithRef(
                    holder.context,
                    item.connUrl,
                    eventTag,
                    sectionName,
                    slot,
                    "",
                    holder.dsCode,
                )
                try {
                    val tag = clickLabel
                    // An empty label becomes null; a null label stays null, since "" != null
                    // holds.
                    val clickValue: String? = tag.takeIf { "" != it }
                    val categoryCode2: String = container.context.getString(
                        R.string.hm_param_value_click_product_banner,
                    )
                    // e.g. eventTag "HOT" and position 0 give "HOT_bn1"; a null eventTag prints
                    // "null_bn1".
                    val categoryName = "${eventTag}_bn${position + 1}"
                    val nextIndex = pos + 1
                    // A plan number of "0" and an empty description are both sent as null.
                    val itemNumber =
                        detailList.planNo.takeIf { "0" != it }
                    val itemName = detailList.dispDesc.takeIf { "" != it }
                    val sectionName = container.context.getString(R.string.hs_param_value_function)
                    val extra = container.context
                    val dataStoreViewModel = holder.dataStoreViewModel
                    val mainViewModel = holder.mainViewModel

                    // index+1 is passed before position+1 here, while the kind 1 call passes
                    // position+1 first.
                    Utils.sendBannerLog(
                        analytics,
                        clickValue,
                        categoryCode2,
                        categoryName,
                        nextIndex,
                        nextPosition,
                        itemNumber,
                        itemName,
                        sectionName,
                        categoryCode,
                        extra,
                        dataStoreViewModel,
                        mainViewModel,
                        HalfApplication.getInstance().referrerCode,
                        HalfApplication.getInstance().referrerName,
                    )
                } catch (e2: Exception) {
                    AppHelpers.reportException(e2, "HolderB027 FirebaseAnalytics Exception", e2)
                }
            }

            1 -> {
                val detailList = this.dataList as DetailList
                val analytics = this.analytics
                val categoryCode = this.pageKey as String?
                val slot = Utils.getGnbSlotName(pageCode)
                // A null brandInfo or brandUrl gives a null url, which is passed on unchanged.
                val url = detailList.brandInfo?.brandUrl
                val container = this.container as HolderBB001
                val dsCode = container.dsCode
                val sectionName = this.sectionName
                val context = this.holderRef as Context
                val eventTag = this.eventTag
                Utils.startWebViewWithRef(
                    context,
                    url,
                    eventTag,
                    sectionName,
                    slot,
                    "",
                    dsCode,
                )
                try {
                    val tag = clickLabel
                    val clickValue: String? = tag.takeIf { "" != it }
                    // Uses the product-new click resource, where kind 0 uses the product-banner
                    // one.
                    val sectionName = context.getString(R.string.hm_param_value_click_product_new)
                    val distanceIndex = pos + 1
                    // brandCd "0" and an empty mainNm are sent as null, and so is either when
                    // brandInfo is null.
                    val categoryName = detailList.brandInfo?.brandCd.takeIf { "0" != it }
                    val itemName = detailList.brandInfo?.mainNm.takeIf { "" != it }
                    val analyticsList = context.getString(R.string.hs_param_value_function)
                    val dataStoreViewModel = container.dataStoreViewModel
                    val mainViewModel = container.mainViewModel

                    // position+1 comes before index+1 here, the reverse of the kind 0 call.
                    Utils.sendBannerLog(
                        analytics,
                        clickValue,
                        sectionName,
                        eventTag,
                        nextPosition,
                        distanceIndex,
                        categoryName,
                        itemName,
                        analyticsList,
                        categoryCode,
                        context,
                        dataStoreViewModel,
                        mainViewModel,
                        HalfApplication.getInstance().referrerCode,
                        HalfApplication.getInstance().referrerName,
                    )
                } catch (e2: Exception) {
                    AppHelpers.reportException(e2, "HolderBB001 FirebaseAnalytics Exception", e2)
                }
            }

            2 -> {
                // Kind 2 keeps the section dsCode in container and forwards it to the product log.
                val dsCode = this.container as String?
                val analytics = this.analytics
                val categoryCode = this.pageKey as String?
                val slot = Utils.getGnbSlotName(pageCode)
                val holder = this.holderRef as HolderP027
                val item = this.dataList as BestProductDTO
                val detail = item
                // The last argument is holder.sectionName, where kinds 0 and 1 pass a dsCode.
                Utils.startWebViewWithRef(
                    holder.context,
                    detail.appPrdDtlUrl,
                    eventTag,
                    sectionName,
                    slot,
                    "",
                    holder.sectionName,
                )
                try {
                    val tag = clickLabel
                    val value: String? = tag.takeIf { "" != it }
                    val clickValue: String = holder.context.getString(
                        R.string.hm_param_value_click_product_product,
                    )
                    val distanceIndex = pos + 1
                    // String template of prdNo; any exception while building it yields an empty
                    // string.
                    val categoryName = try {
                        "${detail.prdNo}"
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ""
                    }
                    val itemName = detail.prdNm
                    val sectionName = holder.context.getString(R.string.hs_param_value_function)
                    val extra = holder.context
                    val dataStoreViewModel = holder.dataStoreViewModel
                    val mainValue = holder.mainViewModel

                    Utils.sendProductCategoryLog(
                        analytics,
                        value,
                        clickValue,
                        eventTag,
                        nextPosition,
                        distanceIndex,
                        categoryCode,
                        categoryName,
                        itemName,
                        sectionName,
                        dsCode,
                        extra,
                        dataStoreViewModel,
                        mainValue,
                        HalfApplication.getInstance().referrerCode,
                        HalfApplication.getInstance().referrerName,
                    )
                } catch (e2: Exception) {
                    AppHelpers.reportException(e2, "HolderP027_1 FirebaseAnalytics Exception", e2)
                }
            }

            3 -> {
                val analytics = this.analytics
                val categoryCode = this.pageKey as String?
                val slot = Utils.getGnbSlotName(pageCode)
                val container = this.container as ConstraintLayout
                val context = container.context
                val item = this.holderRef as RecommendProductDTO
                val detail = item
                // The holder supplies the list key for the web view and the view models used both
                // for the state lookup and for the log.
                val holder = this.dataList as HolderP028DetailDouble
                val holderBinding = holder
                val storeView = holderBinding.dataStoreViewModel
                // Uses the recommend variant of the web view call, which takes the holder's
                // listKey instead of a referrer and dsCode.
                Utils.startWebViewWithRecommend(
                    context,
                    detail.appPrdDtlUrl,
                    eventTag,
                    sectionName,
                    slot,
                    holderBinding.listKey,
                )
                try {
                    // Both values are read from the holder's data store view model on every click,
                    // not cached in this listener.
                    val recommendState = storeView.getString("KEY_RECOMMEND_STATE_INFO")
                    val pcId = storeView.getString("KEY_PC_ID")
                    // Digit of the PC id that decides the A/B group
                    val pcDigit: Int? = pcId?.firstOrNull()?.digitToIntOrNull()
                    val tag = clickLabel
                    // For "ab" the nested checks reduce to this: an odd first digit appends _ML,
                    // while an even or missing digit keeps eventTag. "all" always appends _ML, and
                    // any other state keeps eventTag. For eventTag "HOT" under "ab", pcId "37f"
                    // gives "HOT_ML" and "24f" gives "HOT".
                    val clickValue = when (recommendState) {
                        "ab" -> {
                            if (pcDigit == null || pcDigit % 2 != 0) {
                                if (pcDigit != null && pcDigit % 2 != 0) {
                                    "${eventTag}_ML"
                                } else {
                                    eventTag
                                }
                            } else {
                                eventTag
                            }
                        }

                        "all" -> {
                            "${eventTag}_ML"
                        }

                        else -> {
                            eventTag
                        }
                    }
                    // An empty label is sent as null.
                    val clickTag = if ("" == tag) null else tag
                    val categoryCode2: String = container.context.getString(
                        R.string.hm_param_value_click_product_product,
                    )
                    // One-based position and index, e.g. position 0 and index 2 give 1 and 3.
                    val slotName = position + 1
                    val distanceIndex = pos + 1
                    val categoryName = try {
                        "${detail.prdNo}"
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ""
                    }
                    val itemName = detail.prdNm
                    // Computed regardless of recommendState: an even digit gives "personal", an
                    // odd one "ML", and no leading digit "". So pcId "37f" logs "ML" even when the
                    // state is neither "ab" nor "all".
                    val itemContent = if (pcDigit != null) {
                        if (pcDigit % 2 == 0) {
                            "personal"
                        } else {
                            "ML"
                        }
                    } else {
                        ""
                    }
                    val sectionName = container.context.getString(R.string.hs_param_value_function)
                    val extra = container.context
                    val dataStoreViewModel = holderBinding.dataStoreViewModel
                    val mainValue = holderBinding.mainViewModel

                    Utils.sendRecommendProductLog(
                        analytics,
                        clickTag,
                        categoryCode2,
                        clickValue,
                        slotName,
                        distanceIndex,
                        categoryName,
                        itemName,
                        sectionName,
                        categoryCode,
                        itemContent,
                        extra,
                        dataStoreViewModel,
                        mainValue,
                        HalfApplication.getInstance().referrerCode,
                        HalfApplication.getInstance().referrerName,
                    )
                } catch (e2: Exception) {
                    AppHelpers.reportException(e2, "HolderP028DetailDouble_2 FirebaseAnalytics Exception", e2)
                }
            }

            else -> {
                // The flag is flipped before the button is refreshed, so updateMoreButton sees the
                // new state.
                val bindingDetail = this.pageKey as HolderP050
                bindingDetail.expanded = !bindingDetail.expanded
                val binding = this.holderRef as LayoutMoreButtonBinding
                val context = this.container as Context
                // For kind 4, position holds the brand item count set by the constructor.
                val itemCount = position
                HolderP050.updateMoreButton(binding, bindingDetail, itemCount, context)
                // Records the new state on the picked tab whose categoryNo matches
                // dynamicPageCode, under "isOnlyHalf" or "isAll" by tab type; if no tab matches,
                // nothing is recorded.
                val tabItem = SingletonData.pickedItems
                    .firstOrNull { it.categoryNo == bindingDetail.dynamicPageCode }
                if (tabItem != null) {
                    tabItem.isMore = tabItem.isMore +
                        ((if (tabItem.isOnlyHalfTab) "isOnlyHalf" else "isAll") to bindingDetail.expanded)
                }
                val rootBinding = bindingDetail.binding
                if (bindingDetail.expanded) {
                    // The button is removed first and added back after the loop so that it stays
                    // the last child.
                    rootBinding.llBrandContainer.removeView(binding.root)
                    // Adds brands at indices 5 up to min(itemCount, 10) minus one and skips
                    // indices past the list end; itemCount 8 with 7 brands adds indices 5 and 6,
                    // and itemCount 5 or less adds none.
                    val limit = minOf(itemCount, 10)
                    for (limitIndex in 5 until limit) {
                        // Unchecked cast of the stored list, repeated on each loop pass.
                        val brands = this.dataList as List<BestOnlyHalfBrand>
                        if (limitIndex < brands.size) {
                            val item = brands[limitIndex]
                            bindingDetail.addBrandView(
                                item,
                                limitIndex,
                                pageCode.orEmpty(),
                                eventTag,
                                sectionName.orEmpty(),
                                bindingDetail.dynamicPageCode,
                                analytics,
                                clickLabel,
                                index,
                                itemCount,
                            )
                        }
                    }
                    rootBinding.llBrandContainer.addView(binding.root)
                } else {
                    val group = rootBinding.llBrandContainer
                    val start = 5
                    // Removes children 5 through childCount-2, which keeps the first five and the
                    // last child, where the expand branch put the button; 11 children lose 5 and
                    // leave 6, and 6 or fewer children lose none.
                    val count = group.childCount - 6
                    if (count > 0) {
                        group.removeViews(start, count)
                    }
                }
            }
        }
    }
}
