/*
 * Handles a click on a display list item by opening its link and then sending a Firebase Analytics
 * event about that click. Each instance is built for one click target and holds everything it
 * needs in fields: a kind code, the view holder, the item's data, the tracking names and the
 * item's group and item positions. When invoked, the when on kind casts holder and data to the
 * pair that branch expects, builds the link and event fields from them, and calls a Utils helper
 * for each. In every branch navigation comes before logging, and the logging step has its own try,
 * so a logging failure is reported and does not stop the navigation.
 */
package com.alnedex.halfclub.ui.view.adapter.holder.display

import android.view.View
import androidx.recyclerview.widget.AppHelpers
import com.google.firebase.analytics.FirebaseAnalytics
import com.alnedex.halfclub.HalfApplication
import com.alnedex.halfclub.R
import com.alnedex.halfclub.data.model.BestProductDTO
import com.alnedex.halfclub.data.model.BrandShop
import com.alnedex.halfclub.data.model.DetailList
import com.alnedex.halfclub.data.model.PlanProductList
import com.alnedex.halfclub.data.model.ProductSummary
import com.alnedex.halfclub.ui.view.adapter.holder.base.BaseViewHolder
import com.alnedex.halfclub.util.SingletonData
import com.alnedex.halfclub.util.Utils
import kotlin.jvm.internal.Ref

/**
 * Implements the function type (View) -> Unit, so an instance can be passed anywhere a click
 * lambda is expected and reads its arguments from fields when called.
 */
class ClickTrackingAction : (View) -> Unit {
    // Selects which holder's click handling runs
    @JvmField
    val kind: Int
    /**
     * Every branch uses prefix. Kinds 0 to 8 pass it to Utils.getGnbSlotName, kind 5 also matches
     * it against each picked item's categoryNo, and kind 9 passes it to openLink and starts the
     * list name with it.
     */
    @JvmField
    val prefix: String?
    @JvmField
    val holder: Any
    /**
     * Like holder, data is typed Any. The first constructor puts the view holder in holder and the
     * item model in data. The second constructor puts a Ref.ObjectRef in holder and the
     * HolderPP001 in data.
     */
    @JvmField
    val data: Any?
    @JvmField
    val trackingName: String?
    @JvmField
    val referrer: String?
    @JvmField
    val label: String?
    @JvmField
    val groupIndex: Int
    /**
     * groupIndex and itemIndex are zero-based, and the branches add 1 before logging. The first
     * item of the first group is therefore sent as position 1 in group 1.
     */
    @JvmField
    val itemIndex: Int
    /**
     * Nullable, and handed to the Utils log helpers unchanged; eventName is passed alongside it.
     */
    @JvmField
    val analytics: FirebaseAnalytics?
    @JvmField
    val eventName: String?

    constructor(
        prefix: String?,
        holder: BaseViewHolder<*>,
        data: Any?,
        trackingName: String?,
        referrer: String?,
        label: String?,
        groupIndex: Int,
        itemIndex: Int,
        analytics: FirebaseAnalytics?,
        eventName: String?,
        kind: Int
    ) {
        // kind must be 0 to 8, with holder and data of the types that branch casts to. Otherwise
        // invoke throws a ClassCastException from a cast outside any try, because any other kind
        // falls into the else branch and its Ref cast fails.
        this.kind = kind
        this.prefix = prefix
        this.holder = holder
        this.data = data
        this.trackingName = trackingName
        this.referrer = referrer
        this.label = label
        this.groupIndex = groupIndex
        this.itemIndex = itemIndex
        this.analytics = analytics
        this.eventName = eventName
    }

    /**
     * Builds the kind-9 instance for HolderPP001. Its DetailList sits in a Ref.ObjectRef, and
     * element is read only when the click happens, so the click uses whatever the Ref holds at
     * that moment.
     */
    constructor(
        detailRef: Ref.ObjectRef<DetailList?>,
        holder: HolderPP001,
        prefix: String?,
        trackingName: String?,
        referrer: String?,
        label: String?,
        groupIndex: Int,
        itemIndex: Int,
        analytics: FirebaseAnalytics?,
        eventName: String?
    ) {
        // 9 is not one of the explicit cases, so invoke routes it to the else branch.
        this.kind = 9
        // This order is the reverse of the first constructor: the Ref goes into holder and the
        // view holder into data. The else branch casts them back in this same order.
        this.holder = detailRef
        this.data = holder
        this.prefix = prefix
        this.trackingName = trackingName
        this.referrer = referrer
        this.label = label
        this.groupIndex = groupIndex
        this.itemIndex = itemIndex
        this.analytics = analytics
        this.eventName = eventName
    }

    /**
     * Runs once per click. The view argument is not read; every value comes from the fields set at
     * construction.
     */
    override fun invoke(view: View) {
        when (kind) {
            0 -> {
                // The slot name comes from prefix and goes to startWebViewWithRef, together with
                // the holder's dsCode as the last argument.
                val slotName = Utils.getGnbSlotName(prefix)
                val bb = holder as HolderBB001
                // If brandInfo is null, startWebViewWithRef gets a null URL and the log gets null
                // brandCd and mainNm.
                val list = data as DetailList
                Utils.startWebViewWithRef(
                    bb.context,
                    list.brandInfo?.brandUrl,
                    trackingName,
                    referrer,
                    slotName,
                    "",
                    bb.dsCode
                )

                // A failure while building or sending the event goes to AppHelpers.reportException
                // instead of escaping the click handler.
                try {
                    // An empty label is sent as null; a null label stays null.
                    val temp_label = if ("" == label) null else label
                    val itemId = bb.context.getString(R.string.LBL0001)
                    val itemListName = trackingName
                    val contentGroup = list.brandInfo?.brandCd
                    val contentType = list.brandInfo?.mainNm
                    val success = bb.context.getString(R.string.LBL0004)
                    // Positions are sent one-based, and a brandCd of "0" or an empty mainNm is
                    // sent as null. For example, groupIndex 0, itemIndex 2 and brandCd "0" are
                    // sent as 1, 3 and null.
                    Utils.sendBannerLog(
                        analytics,
                        temp_label,
                        itemId,
                        itemListName,
                        groupIndex + 1,
                        itemIndex + 1,
                        if ("0" == contentGroup) null else contentGroup,
                        if ("" == contentType) null else contentType,
                        success,
                        eventName,
                        bb.context,
                        bb.dataStoreViewModel,
                        bb.mainViewModel,
                        HalfApplication.getInstance().referrerCode,
                        HalfApplication.getInstance().referrerName
                    )
                } catch (e: Exception) {
                    AppHelpers.reportException(e, "HolderBB001 FirebaseAnalytics Exception", e)
                }
            }

            1 -> {
                // Same flow as kind 0, but for a product summary. It logs through sendProductLog
                // with the product number and name instead of the brand fields.
                val slotName = Utils.getGnbSlotName(prefix)
                val hs = (holder as HolderP003)
                val summary = data as ProductSummary
                Utils.startWebViewWithRef(
                    hs.context,
                    summary.prdDtlUrl,
                    trackingName,
                    referrer,
                    slotName,
                    "",
                    hs.dsCode
                )

                try {
                    val temp_label = if ("" == label) null else label
                    val itemId = hs.context.getString(R.string.LBL0001)
                    val itemListName = trackingName
                    // contentGroup starts empty so it is still a string if building it fails. The
                    // inner catch only prints the stack trace, and logging goes on. If prdNo is
                    // nullable and null, the template yields the text "null".
                    var contentGroup = ""
                    try {
                        contentGroup = "${summary.prdNo}"
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    val contentType = summary.prdNm
                    val success = hs.context.getString(R.string.LBL0004)
                    // Unlike the banner branches, contentGroup and contentType are passed as they
                    // are, with no "0" or empty check.
                    Utils.sendProductLog(
                        analytics,
                        temp_label,
                        itemId,
                        itemListName,
                        groupIndex + 1,
                        itemIndex + 1,
                        contentGroup,
                        contentType,
                        success,
                        eventName,
                        hs.context,
                        hs.dataStoreViewModel,
                        hs.mainViewModel,
                        HalfApplication.getInstance().referrerCode,
                        HalfApplication.getInstance().referrerName
                    )
                } catch (e: Exception) {
                    AppHelpers.reportException(e, "HolderP003_2 FirebaseAnalytics Exception", e)
                }
            }

            2 -> {
                val slotName = Utils.getGnbSlotName(prefix)
                val hs = holder as HolderP036
                val dto = data as BestProductDTO
                // Opens the DTO's appPrdDtlUrl and passes the holder's label, not this action's
                // label field, as the last argument.
                Utils.startWebViewWithRef(
                    hs.context,
                    dto.appPrdDtlUrl,
                    trackingName,
                    referrer,
                    slotName,
                    "",
                    hs.label
                )

                //Firebase Tracking
                try {
                    val temp_label = if ("" == label) null else label
                    val itemId = hs.context.getString(R.string.LBL0001)
                    val itemListName = trackingName
                    var contentGroup = ""
                    try {
                        contentGroup = "${dto.prdNo}"
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    val contentType = dto.prdNm
                    val success = hs.context.getString(R.string.LBL0004)
                    // With this formula, itemIndex 0, 1 and 2 are sent as 1, 3 and 5.
                    Utils.sendProductLog(
                        analytics,
                        temp_label,
                        itemId,
                        itemListName,
                        groupIndex + 1,
                        itemIndex * 2 + 1, //2열 코드에서 표시순번 연산법
                        contentGroup,
                        contentType,
                        success,
                        eventName,
                        hs.context,
                        hs.dataStoreViewModel,
                        hs.mainViewModel,
                        HalfApplication.getInstance().referrerCode,
                        HalfApplication.getInstance().referrerName
                    )
                } catch (e: Exception) {
                    AppHelpers.reportException(e, "HolderP036_1 FirebaseAnalytics Exception", e)
                }
            }

            3 -> {
                val slotName = Utils.getGnbSlotName(prefix)
                val hs = holder as HolderP039
                val shop = data as BrandShop
                // Opens the shop's appUrl with the holder's sourceName. It logs brandCd and
                // brandNm through sendBannerLog with the same "0" and empty checks as kind 0.
                Utils.startWebViewWithRef(
                    hs.context,
                    shop.appUrl,
                    trackingName,
                    referrer,
                    slotName,
                    "",
                    hs.sourceName
                )

                try {
                    val temp_label = if ("" == label) null else label
                    val itemId = hs.context.getString(R.string.LBL0001)
                    val itemListName = trackingName
                    val contentGroup = shop.brandCd
                    val contentType = shop.brandNm
                    val success = hs.context.getString(R.string.LBL0004)
                    Utils.sendBannerLog(
                        analytics,
                        temp_label,
                        itemId,
                        itemListName,
                        groupIndex + 1,
                        itemIndex + 1,
                        if ("0" == contentGroup) null else contentGroup,
                        if ("" == contentType) null else contentType,
                        success,
                        eventName,
                        hs.context,
                        hs.dataStoreViewModel,
                        hs.mainViewModel,
                        HalfApplication.getInstance().referrerCode,
                        HalfApplication.getInstance().referrerName
                    )
                } catch (e: Exception) {
                    AppHelpers.reportException(e, "HolderP039 FirebaseAnalytics Exception", e)
                }
            }

            4 -> {
                val slotName = Utils.getGnbSlotName(prefix)
                val hs = (holder as HolderP048)
                val list = data as PlanProductList
                // Same product-log flow as kind 1, with the URL, number and name read from
                // PlanProductList.
                Utils.startWebViewWithRef(
                    hs.context,
                    list.prdDtlUrl,
                    trackingName,
                    referrer,
                    slotName,
                    "",
                    hs.dsCode
                )

                try {
                    val temp_label = if ("" == label) null else label
                    val itemId = hs.context.getString(R.string.LBL0001)
                    val itemListName = trackingName
                    var contentGroup = ""
                    try {
                        contentGroup = "${list.prdNo}"
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    val contentType = list.prdNm
                    val success = hs.context.getString(R.string.LBL0004)
                    Utils.sendProductLog(
                        analytics,
                        temp_label,
                        itemId,
                        itemListName,
                        groupIndex + 1,
                        itemIndex + 1,
                        contentGroup,
                        contentType,
                        success,
                        eventName,
                        hs.context,
                        hs.dataStoreViewModel,
                        hs.mainViewModel,
                        HalfApplication.getInstance().referrerCode,
                        HalfApplication.getInstance().referrerName
                    )
                } catch (e: Exception) {
                    AppHelpers.reportException(e, "HolderP048_2 FirebaseAnalytics Exception", e)
                }
            }

            5 -> {
                val slotName = Utils.getGnbSlotName(prefix)
                val hs = holder as HolderP050
                val shop = data as BrandShop
                // The link always opens in this branch, but the event is sent only when a picked
                // tab item's categoryNo equals prefix.
                Utils.startWebViewWithRef(
                    hs.context,
                    shop.appUrl,
                    trackingName,
                    referrer,
                    slotName,
                    "",
                    hs.pageCode
                )

                // The tab item of the clicked category decides the tab group
                val tabItem = SingletonData.pickedItems.firstOrNull { item -> item.categoryNo == prefix }
                if (tabItem != null) {
                    // isOnlyHalfTab gives tab group "2"; otherwise the group is "1".
                    val tabGroup = if (tabItem.isOnlyHalfTab) "2" else "1"
                    try {
                        val temp_label = if ("" == label) null else label
                        val itemId = hs.context.getString(R.string.LBL0001)
                        // groupIndex is used here as it stands, without adding one. For example,
                        // trackingName "main", tab group "1" and groupIndex 0 give
                        // "main_tab1_grp0_bn1".
                        val itemListName =
                            trackingName + "_tab" + tabGroup + "_grp" + groupIndex + "_bn1"
                        val contentGroup = shop.brandCd
                        // The content type text depends only on the tab flag, not on the shop.
                        val contentType = if (tabItem.isOnlyHalfTab) "온리하프" else "전체"
                        val success = hs.context.getString(R.string.LBL0004)
                        // This helper takes only the item position, one-based, and puts content
                        // type before content group. A brandCd of "0" is sent as null.
                        Utils.sendBrandCategoryLog(
                            analytics,
                            temp_label,
                            itemId,
                            itemListName,
                            itemIndex + 1,
                            contentType,
                            if ("0" == contentGroup) null else contentGroup,
                            success,
                            eventName,
                            hs.context,
                            hs.dataStoreViewModel,
                            hs.mainViewModel,
                            HalfApplication.getInstance().referrerCode,
                            HalfApplication.getInstance().referrerName
                        )
                    } catch (e: Exception) {
                        AppHelpers.reportException(e, "HolderP050 FirebaseAnalytics Exception", e)
                    }
                }
            }

            6 -> {
                val slotName = Utils.getGnbSlotName(prefix)
                val hs = holder as HolderP051
                // The DetailList may be null, and every read goes through ?. instead of throwing.
                // A null item opens a null URL and logs a null plan number and description.
                val list = data as DetailList?
                Utils.startWebViewWithRef(
                    hs.context,
                    list?.connUrl,
                    trackingName,
                    referrer,
                    slotName,
                    "",
                    hs.contentKey
                )

                try {
                    val temp_label = if ("" == label) null else label
                    val itemId = hs.context.getString(R.string.LBL0001)
                    val itemListName = trackingName
                    val contentGroup = list?.planNo
                    val contentType = list?.dispDesc
                    val success = hs.context.getString(R.string.LBL0004)
                    Utils.sendBannerLog(
                        analytics,
                        temp_label,
                        itemId,
                        itemListName,
                        groupIndex + 1,
                        itemIndex + 1,
                        if ("0" == contentGroup) null else contentGroup,
                        if ("" == contentType) null else contentType,
                        success,
                        eventName,
                        hs.context,
                        hs.dataStoreViewModel,
                        hs.mainViewModel,
                        HalfApplication.getInstance().referrerCode,
                        HalfApplication.getInstance().referrerName
                    )
                } catch (e: Exception) {
                    AppHelpers.reportException(e, "HolderP051 FirebaseAnalytics Exception", e)
                }
            }

            7 -> {
                val slotName = Utils.getGnbSlotName(prefix)
                // Same as kind 6, except that the list name carries the group and the two
                // positions are passed in the opposite order.
                val hs = holder as HolderP052
                val list = data as DetailList?
                Utils.startWebViewWithRef(
                    hs.context,
                    list?.connUrl,
                    trackingName,
                    referrer,
                    slotName,
                    "",
                    hs.contentKey
                )

                try {
                    val temp_label = if ("" == label) null else label
                    val itemId = hs.context.getString(R.string.LBL0001)
                    // For example, trackingName "home" with groupIndex 1 gives "home_bn2".
                    val itemListName = trackingName + "_bn" + (groupIndex + 1)
                    val contentGroup = list?.planNo
                    val contentType = list?.dispDesc
                    val success = hs.context.getString(R.string.LBL0004)
                    // The item position goes in the slot where kinds 0 to 6 put the group
                    // position, and the group position follows it.
                    Utils.sendBannerLog(
                        analytics,
                        temp_label,
                        itemId,
                        itemListName,
                        itemIndex + 1,
                        groupIndex + 1,
                        if ("0" == contentGroup) null else contentGroup,
                        if ("" == contentType) null else contentType,
                        success,
                        eventName,
                        hs.context,
                        hs.dataStoreViewModel,
                        hs.mainViewModel,
                        HalfApplication.getInstance().referrerCode,
                        HalfApplication.getInstance().referrerName
                    )
                } catch (e: Exception) {
                    AppHelpers.reportException(e, "HolderP052 FirebaseAnalytics Exception", e)
                }
            }

            8 -> {
                val slotName = Utils.getGnbSlotName(prefix)
                // Same as kind 7, except that the content type is the DetailList's textCont
                // instead of dispDesc.
                val hs = holder as HolderP060
                val list = data as DetailList?
                Utils.startWebViewWithRef(
                    hs.context,
                    list?.connUrl,
                    trackingName,
                    referrer,
                    slotName,
                    "",
                    hs.contentKey
                )

                try {
                    val temp_label = if ("" == label) null else label
                    val itemId = hs.context.getString(R.string.LBL0001)
                    val itemListName = trackingName + "_bn" + (groupIndex + 1)
                    val contentGroup = list?.planNo
                    val contentType = list?.textCont
                    val success = hs.context.getString(R.string.LBL0004)
                    Utils.sendBannerLog(
                        analytics,
                        temp_label,
                        itemId,
                        itemListName,
                        itemIndex + 1,
                        groupIndex + 1,
                        if ("0" == contentGroup) null else contentGroup,
                        if ("" == contentType) null else contentType,
                        success,
                        eventName,
                        hs.context,
                        hs.dataStoreViewModel,
                        hs.mainViewModel,
                        HalfApplication.getInstance().referrerCode,
                        HalfApplication.getInstance().referrerName
                    )
                } catch (e: Exception) {
                    AppHelpers.reportException(e, "HolderP052 FirebaseAnalytics Exception", e)
                }
            }

            else -> {
                // Reached for kind 9 and for any other value not listed above. Both casts assume
                // the second constructor's layout, and the generic cast cannot check the element
                // type at runtime.
                val detailRef = holder as Ref.ObjectRef<DetailList?>
                val pp = data as HolderPP001
                // element is read at click time. If there is no DetailList or no connUrl, no link
                // opens, but the logging below still runs.
                if (detailRef.element?.connUrl != null) {
                    // Hands opening to the holder's openLink with prefix, trackingName and
                    // referrer, instead of calling Utils.startWebViewWithRef as the other kinds
                    // do.
                    pp.openLink(
                        detailRef.element!!.connUrl,
                        prefix,
                        trackingName,
                        referrer
                    )
                }

                try {
                    val temp_label = if ("" == label) null else label
                    val itemId = pp.context.getString(R.string.LBL0001)
                    // For example, prefix "cat" and groupIndex 2 give "cat_grp3_bn1".
                    val itemListName = "${prefix}_grp${groupIndex + 1}_bn1"
                    // If element is null, the !! throws here inside the try. The exception is
                    // reported and no event is sent.
                    val contentGroup = detailRef.element!!.planNo
                    val contentType = detailRef.element!!.textCont
                    val success = pp.context.getString(R.string.LBL0004)
                    Utils.sendBannerLog(
                        analytics,
                        temp_label,
                        itemId,
                        itemListName,
                        itemIndex + 1,
                        groupIndex + 1,
                        if ("0" == contentGroup) null else contentGroup,
                        if ("" == contentType) null else contentType,
                        success,
                        eventName,
                        pp.context,
                        pp.dataStoreViewModel,
                        pp.mainViewModel,
                        HalfApplication.getInstance().referrerCode,
                        HalfApplication.getInstance().referrerName
                    )
                } catch (e: Exception) {
                    AppHelpers.reportException(e, "HolderPP001 FirebaseAnalytics Exception", e)
                }
            }
        }
    }
}
