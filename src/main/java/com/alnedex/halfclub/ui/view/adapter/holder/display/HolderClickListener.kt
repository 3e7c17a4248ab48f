/*
 * Turns a click on a display item into two steps: opening a web view for the item's link through
 * Utils, then sending a click log to analytics built from the same data. One class serves several
 * input layouts, picked by kind, and each branch reads holder, item and extra as different types,
 * so those three fields have no fixed meaning outside a branch. All state is set at construction
 * and invoke only reads it, so one instance can be invoked again for repeated clicks. In every
 * branch the web view starts before the try block, so a failure while building or sending the log
 * is reported and does not stop the page that has already opened.
 */
package com.alnedex.halfclub.ui.view.adapter.holder.display

import android.content.Context
import android.os.Parcelable
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.AppHelpers
import com.google.firebase.analytics.FirebaseAnalytics
import com.alnedex.halfclub.HalfApplication
import com.alnedex.halfclub.R
import com.alnedex.halfclub.data.model.BestProductDTO
import com.alnedex.halfclub.data.model.BrandInfo
import com.alnedex.halfclub.data.model.DetailList
import com.alnedex.halfclub.data.model.RecommendProductDTO
import com.alnedex.halfclub.ui.view.adapter.holder.base.BaseViewHolder
import com.alnedex.halfclub.util.Utils
import kotlin.jvm.internal.Ref

/** Click handler shared by several display holders; [kind] selects which holder and item types are involved. */
class HolderClickListener: Function1<Any?, Unit> {
    /**
     * Passed to Utils.getGnbSlotName in every branch, and the returned slot name goes to the web
     * view start call.
     */
    val screenName: String?
    val channel: String?
    val holder: Any
    /**
     * holder and item swap roles by kind: for 0, 1 and 3 holder is HolderP002 or HolderP027 and
     * item is DetailList?, BrandInfo? or BestProductDTO; for 2 and the else branch holder is a
     * Ref.ObjectRef holding a DetailList and item is HolderP003 or HolderP048; for 4 and 5 holder
     * is a RecommendProductDTO and item is HolderP028Detail or HolderP028DetailDouble.
     */
    val item: Any?
    val category: String?
    val eventTag: String?
    val referrer: String?
    val position: Int
    /**
     * Handed unchanged as the first argument to whichever Utils log method the branch calls.
     */
    val analytics: FirebaseAnalytics?
    val kind: Int
    /**
     * Typed by kind: a String? forwarded to the log call for 0, 1 and 3; a Context used to open
     * the page, read string resources and log for 2 and else; a ConstraintLayout whose context is
     * used for 4 and 5.
     */
    val extra: Any?

    constructor(screenName: String?, extra: Any?, holder: Any, category: String?, eventTag: String?, item: BaseViewHolder<*>, referrer: String?, position: Int, analytics: FirebaseAnalytics?, channel: String?, kind: Int) {
        // This constructor types holder as Any and item as BaseViewHolder, the shape of branches
        // that read item as a holder object and holder as a data object or Ref.ObjectRef.
        this.screenName = screenName
        this.extra = extra
        this.holder = holder
        this.category = category
        this.eventTag = eventTag
        this.item = item
        this.referrer = referrer
        this.position = position
        this.analytics = analytics
        this.channel = channel
        this.kind = kind

    }
    /**
     * This constructor types holder as BaseViewHolder, item as Parcelable? and extra as String?,
     * the shape read by kinds 0, 1 and 3, which cast holder to a holder class and extra to
     * String?.
     */
    constructor(screenName: String?, holder: BaseViewHolder<*>, item: Parcelable?, category: String?, eventTag: String?, referrer: String?, position: Int, analytics: FirebaseAnalytics?, channel: String?, extra: String?, kind: Int) {
        this.screenName = screenName
        this.holder = holder
        this.item = item
        this.category = category
        this.eventTag = eventTag
        this.referrer = referrer
        this.position = position
        this.analytics = analytics
        this.channel = channel
        this.extra = extra
        this.kind = kind
    }

    /**
     * Every branch casts v, holder, item and extra to the types its kind expects. A mismatch
     * throws ClassCastException outside any try block, so kind must match the constructor
     * arguments given.
     */
    override fun invoke(v: Any?) {
        // Kinds 0 to 5 are matched exactly; every other value, negatives included, runs the else
        // branch that reads item as HolderP048.
        when(kind){
            0->{
                // Only a type check; it throws if the clicked object is not a View.
                v as View
                // A null item is tolerated here: connUrl, planNo and textCont all read as null
                // through the safe calls.
                val detailList = item as DetailList?
                var referer : String? = referrer
                // An empty referrer is sent to the log as null, so "" becomes null while any other
                // text passes through unchanged.
                if ("" == referer) {
                    referer = null
                }
                val gnb = Utils.getGnbSlotName(screenName)
                (holder as HolderP002).context.let {




                    // Runs outside the try, so an exception here reaches the caller and no log is
                    // sent, while a later logging failure leaves this page open.
                    Utils.startWebViewWithRef(it,detailList?.connUrl,category, eventTag, gnb, "",holder.dsCode)
                    try {

                        val eventNm = it.getString(R.string.banner_slot)
                        // selectedTab is zero-based and is shown one-based: category "best" with
                        // selectedTab 0 gives "best_tab1_bn1", and a null category gives
                        // "null_tab1_bn1" through the string template.
                        val slotNm = "$category" + "_tab" +
                                "${holder.selectedTab+1}"+"_bn1"
                        // Both values are built as strings and parsed back with toInt: position 2
                        // gives section 3, selectedTab 1 gives position 2.
                        val contents_section = "" + (position + 1)
                        val contents_position = "" + (holder.selectedTab + 1)
                        var ad_group_id: String? = null
                        var banner_nm : String? = null

                        // A plan number of "0" counts as none: "0" leaves ad_group_id null, "1234"
                        // is used as is, and a null item also leaves it null.
                        if (!("0" == detailList?.planNo)) {
                            ad_group_id = detailList?.planNo
                        }
                        // Empty text is logged as no banner name, leaving banner_nm null.
                        if (!("" == detailList?.textCont)) {
                            banner_nm = detailList?.textCont
                        }
                        val media_type = it.getString(R.string.ns_03)

                        // The cast of extra to String? sits inside the try, so a wrong extra type
                        // here is caught and reported instead of crashing; the referrer code and
                        // name come from HalfApplication.instance.
                        Utils.sendBannerClickLog(
                            analytics,
                            referer,
                            eventNm,
                            slotNm,
                            contents_section.toInt(),
                            contents_position.toInt(),
                            channel,
                            ad_group_id?:null,
                            banner_nm?:null,
                            media_type,
                            extra as String?,
                            holder.context,
                            holder.dataStoreViewModel,
                            holder.mainViewModel,
                            (HalfApplication.instance).referrerCode,
                            (HalfApplication.instance).referrerName
                        )
                    }catch (e: Exception){
                        // The tag names the holder and branch, so reports from the six branches
                        // can be told apart.
                        AppHelpers.reportException(e, "HolderP002_3 FirebaseAnalytics Exception", e)
                    }
                }
            }

            // Same flow as kind 0, but the link is brandUrl and the logged id and name come from
            // the brand.
            1->{
                v as View
                val brandInfo = item as BrandInfo?
                var referer : String? = referrer
                if ("" == referer) {
                    referer = null
                }
                val gnb = Utils.getGnbSlotName(screenName)
                (holder as HolderP002).context.let {
                    Utils.startWebViewWithRef(
                        it, brandInfo?.brandUrl, category, eventTag,
                        gnb, "", holder.dsCode
                    )

                    try {

                        val eventNm = it.getString(R.string.banner_slot)
                        // Uses the suffix "_more1": category "best" with selectedTab 1 gives
                        // "best_tab2_more1".
                        val slotNm = "$category"+"_tab"+"${holder.selectedTab+1}"+"_more1"
                        val contents_section = "" + (position + 1)
                        val contents_position = "" + (holder.selectedTab + 1)
                        var ad_group_id: String? = null
                        var banner_nm: String? = null

                        // A brand code of "0" is logged as no id, and an empty mainNmKr as no
                        // name, as in kind 0.
                        if (!("0" == brandInfo?.brandCd)) {
                            ad_group_id = brandInfo?.brandCd
                        }
                        if (!("" == brandInfo?.mainNmKr)) {
                            banner_nm = brandInfo?.mainNmKr
                        }
                        val media_type = it.getString(R.string.ns_03)

                        Utils.sendBannerClickLog(
                            analytics,
                            referer,
                            eventNm,
                            slotNm,
                            contents_section.toInt(),
                            contents_position.toInt(),
                            channel,
                            ad_group_id?:null,
                            banner_nm?:null,
                            media_type,
                            extra as String?,
                            holder.context,
                            holder.dataStoreViewModel,
                            holder.mainViewModel,
                            (HalfApplication.instance).referrerCode,
                            (HalfApplication.instance).referrerName
                        )
                    } catch (e: Exception) {
                        AppHelpers.reportException(e, "HolderP002_4 FirebaseAnalytics Exception", e)
                    }
                }
            }

            // The DetailList is read from the Ref.ObjectRef's element at click time and cast on
            // each access, so it reflects whatever the box holds when clicked; viewHolder supplies
            // dsCode and both view models.
            2 ->{
                v as View
                holder as Ref.ObjectRef<*>
                val viewHolder = item as HolderP003
                var referer : String? = referrer
                if ("" == referer) {
                    referer = null
                }
                val gnb = Utils.getGnbSlotName(screenName)
                // After this cast extra is smart-cast to Context for the rest of the branch and is
                // used for navigation, resources and logging.
                extra as Context
                Utils.startWebViewWithRef(
                    extra,
                    (holder.element as DetailList).connUrl,
                    category,
                    eventTag,
                    gnb,
                    "", viewHolder.dsCode
                )

                try {

                    val eventNm = extra.getString(R.string.banner_slot)
                    // Here the slot is the bare category and the content position is fixed at 1,
                    // unlike the tab-based values of kinds 0 and 1.
                    val slotNm = "$category"
                    val contents_section = "" + (position + 1)
                    val contents_position = ""+1
                    var ad_group_id: String? = null
                    var banner_nm: String? = null

                    // Uses planNo with the same "0" rule, but takes the name from dispDesc rather
                    // than textCont.
                    if (!("0" == (holder.element as DetailList).planNo)) {
                        ad_group_id = (holder.element as DetailList).planNo
                    }
                    if (!("" == (holder.element as DetailList).dispDesc)) {
                        banner_nm = (holder.element as DetailList).dispDesc
                    }
                    val media_type = extra.getString(R.string.ns_03)

                    // sendBannerLog takes channel after media_type and a Context in place of the
                    // extra string, so its argument order differs from sendBannerClickLog.
                    Utils.sendBannerLog(
                        analytics, referer, eventNm, slotNm,
                        contents_section.toInt(),
                        contents_position.toInt(),
                        ad_group_id?:null,
                        banner_nm?:null,
                        media_type,
                        channel,
                        extra,
                        viewHolder.dataStoreViewModel,
                        viewHolder.mainViewModel,
                        (HalfApplication.instance).referrerCode,
                        (HalfApplication.instance).referrerName
                    )
                } catch (e: Exception){
                    AppHelpers.reportException(e, "HolderP003_1 FirebaseAnalytics Exception", e)
                }
            }
            // item must be a non-null BestProductDTO, and the holder's sectionName is passed where
            // the banner kinds pass dsCode.
            3 ->{
                v as View
                val detail = item as BestProductDTO
                var referer : String? = referrer
                if ("" == referer) {
                    referer = null
                }
                val gnb = Utils.getGnbSlotName(screenName)
                (holder as HolderP027).context.let {
                    Utils.startWebViewWithRef(
                        it, detail.appPrdDtlUrl, category, eventTag,
                        gnb, "",holder.sectionName
                    )
                    try {

                        val eventNm = it.getString(R.string.banner_slot)
                        val slotNm = "$category"
                        val contents_section = "" + (position + 1)
                        val contents_position = ""+1
                        // Starts as "" rather than null, so if reading the product number fails
                        // the log still gets an empty id.
                        var ad_group_id: String? = ""


                        // The inner catch only prints the stack trace and carries on, so the
                        // product log is still sent without an id.
                        try {
                            ad_group_id = detail.prdNo.toString()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        val media_type = it.getString(R.string.ns_03)

                        // Logs through sendProductCategoryLog with the product name prdNm as the
                        // name argument.
                        Utils.sendProductCategoryLog(
                            analytics,
                            referer,
                            eventNm,
                            slotNm,
                            contents_section.toInt(),
                            contents_position.toInt(),
                            channel,
                            ad_group_id?:null,
                            detail.prdNm?:null,
                            media_type,
                            extra as String?,
                            holder.context,
                            holder.dataStoreViewModel,
                            holder.mainViewModel,
                            (HalfApplication.instance).referrerCode,
                            (HalfApplication.instance).referrerName
                        )
                    } catch (e: Exception){
                        AppHelpers.reportException(e, "HolderP027_2 FirebaseAnalytics Exception", e)
                    }
                }
            }
            // Recommendation click: the product data travels in holder, the holder object in item
            // and the layout in extra.
            4->{
                v as View
                val detail = holder as RecommendProductDTO

                var referer : String? = referrer
                if ("" == referer) {
                    referer = null
                }
                val gnb = Utils.getGnbSlotName(screenName)
                val parent = extra as ConstraintLayout
                // Both let blocks get the same context, since parent and extra are the same
                // object; the inner it shadows the outer, and the try below uses the outer one.
                parent.context.let {
                    extra.context.let {
                        // Opens the product through startWebViewWithRecommend, passing the
                        // holder's sourceName.
                        Utils.startWebViewWithRecommend(
                            it, detail.appPrdDtlUrl, category, eventTag,
                            gnb, (item as HolderP028Detail).sourceName)
                    }
                    try {
                        var slotNm = category
                        val abTest = (item as HolderP028Detail).dataStoreViewModel.getString("KEY_RECOMMEND_STATE_INFO")
                        // Takes the last character of the stored id as a digit: "x17" gives 7,
                        // while a missing or empty value or a non-digit last character gives null.
                        val pcId = (item as HolderP028Detail).dataStoreViewModel.getString("KEY_PC_ID")?.lastOrNull().let {
                            if (it != null) { it.digitToIntOrNull() } else null
                        }
                        // Slot rule: "ab" splits by parity, with an odd pcId adding "_ML" and an
                        // even or null pcId using the bare category; "all" always adds "_ML"; any
                        // other value uses the bare category. With category "rec", "ab" and pcId
                        // 7, the slot is "rec_ML".
                        if (abTest.equals("ab")) {
                            /** ab test part  */

                            if (pcId == null || pcId % 2 == 0) {
                                /** A part  */
                                slotNm = category
                            } else {
                                /** B part */
                                slotNm = category + "_ML"
                            }
                        } else if (abTest.equals("all")) {
                            slotNm = category + "_ML"
                        } else {
                            slotNm = category
                        }

                        val eventNm = it.getString(R.string.banner_slot)
                        val contents_section = "" + (position + 1)
                        val contents_position =  ""+1
                        // Stays "" when pcId is null, and ?: "" later keeps it non-null for the
                        // log call.
                        var ad_group_id: String? = ""
                        var ad_group_type : String? = ""

                        try {
                            ad_group_id = detail.prdNo.toString()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        // Set from pcId parity alone, whatever abTest holds: pcId 7 gives "ML" and
                        // 4 gives "personal", so under "all" an even pcId logs slot "rec_ML" with
                        // type "personal".
                        if (pcId != null) {
                            if (pcId % 2 != 0) {
                                ad_group_type = "ML"
                            } else {
                                ad_group_type = "personal"
                            }
                        }
                        val media_type = it.getString(R.string.ns_03)

                        // The context and both view models come from the ConstraintLayout and the
                        // HolderP028Detail, not from the product.
                        Utils.sendRecommendProductLog(
                            analytics,
                            referer,
                            eventNm,
                            slotNm,
                            contents_section.toInt(),
                                contents_position.toInt(),
                            ad_group_id?:null,
                            detail.prdNm?:null,
                            media_type,
                            channel,
                            ad_group_type ?: "",
                            extra.context,
                            (item as HolderP028Detail).dataStoreViewModel,
                            (item as HolderP028Detail).mainViewModel,
                            (HalfApplication.instance).referrerCode,
                            (HalfApplication.instance).referrerName
                        )
                    } catch (e: Exception){
                        AppHelpers.reportException(e, "HolderP028Detail_1 FirebaseAnalytics Exception", e)
                    }
                }
            }
            // Same as kind 4, but item is HolderP028DetailDouble and its listKey is passed to the
            // web view in place of sourceName.
            5 ->{
                v as View
                val detail = holder as RecommendProductDTO

                var referer : String? = referrer
                if ("" == referer) {
                    referer = null
                }
                val gnb = Utils.getGnbSlotName(screenName)
                val parent = extra as ConstraintLayout
                parent.context.let {
                    extra.context.let {
                        Utils.startWebViewWithRecommend(
                            it, detail.appPrdDtlUrl, category, eventTag,
                            gnb, (item as HolderP028DetailDouble).listKey)
                    }
                    try {
                        var slotNm = category
                        val abTest = (item as HolderP028DetailDouble).dataStoreViewModel.getString("KEY_RECOMMEND_STATE_INFO")
                        val pcId = (item as HolderP028DetailDouble).dataStoreViewModel.getString("KEY_PC_ID")?.lastOrNull().let {
                            if (it != null) { it.digitToIntOrNull() } else null
                        }
                        // Same slot rule as kind 4: "ab" decides by pcId parity, "all" always adds
                        // "_ML", and anything else keeps the bare category.
                        if (abTest.equals("ab")) {
                            /** ab test part  */

                            if (pcId == null || pcId % 2 == 0) {
                                /** A part  */
                                slotNm = category
                            } else {
                                /** B part */
                                slotNm = category + "_ML"
                            }
                        } else if (abTest.equals("all")) {
                            slotNm = category + "_ML"
                        } else {
                            slotNm = category
                        }

                        val eventNm = it.getString(R.string.banner_slot)
                        val contents_section = "" + (position + 1)
                        val contents_position =  ""+1
                        var ad_group_id: String? = ""
                        var ad_group_type : String? = ""

                        try {
                            ad_group_id = detail.prdNo.toString()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        // Same parity rule as kind 4, where odd gives "ML", even gives "personal"
                        // and null leaves "".
                        if (pcId != null) {
                            if (pcId % 2 != 0) {
                                ad_group_type = "ML"
                            } else {
                                ad_group_type = "personal"
                            }
                        }
                        val media_type = it.getString(R.string.ns_03)

                        Utils.sendRecommendProductLog(
                            analytics,
                            referer,
                            eventNm,
                            slotNm,
                            contents_section.toInt(),
                                contents_position.toInt(),
                            ad_group_id?:null,
                            detail.prdNm?:null,
                            media_type,
                            channel,
                            ad_group_type ?: "",
                            extra.context,
                            (item as HolderP028DetailDouble).dataStoreViewModel,
                            (item as HolderP028DetailDouble).mainViewModel,
                            (HalfApplication.instance).referrerCode,
                            (HalfApplication.instance).referrerName
                        )
                    }catch (e: Exception){
                        AppHelpers.reportException(e, "HolderP028DetailDouble_1 FirebaseAnalytics Exception", e)
                    }
                }
            }
            else->{
                // Covers every other kind and mirrors kind 2, with HolderP048 supplying dsCode and
                // the view models.
                v as View
                holder as Ref.ObjectRef<*>
                val viewHolder = item as HolderP048
                var referer : String? = referrer
                if ("" == referer) {
                    referer = null
                }
                val gnb = Utils.getGnbSlotName(screenName)
                (extra as Context).let {
                    Utils.startWebViewWithRef(
                        it,
                        (holder.element as DetailList).connUrl,
                        category,
                        eventTag,
                        gnb,
                        "",
                        viewHolder.dsCode
                    )
                    try {
                        val eventNm = it.getString(R.string.banner_slot)
                        val slotNm = "$category"
                        val contents_section = "" + (position + 1)
                        val contents_position = ""+1
                        var ad_group_id: String? = null
                        var banner_nm: String? = null

                        // Same rules as kind 2: a planNo of "0" gives no id, and an empty dispDesc
                        // gives no name.
                        if (!("0" == (holder.element as DetailList).planNo)) {
                            ad_group_id = (holder.element as DetailList).planNo
                        }
                        if (!("" == (holder.element as DetailList).dispDesc)) {
                            banner_nm = (holder.element as DetailList).dispDesc
                        }
                        val media_type = it.getString(R.string.ns_03)

                        // The Context taken from extra is passed as the log context.
                        Utils.sendBannerLog(
                            analytics, referer, eventNm, slotNm,
                            contents_section.toInt(),
                            contents_position.toInt(),
                            ad_group_id?:null,
                            banner_nm?:null,
                            media_type,
                            channel,
                            it,
                            viewHolder.dataStoreViewModel,
                            viewHolder.mainViewModel,
                            (HalfApplication.instance).referrerCode,
                            (HalfApplication.instance).referrerName
                        )
                    }catch (e: Exception){
                        // Reported under its own tag, separate from the HolderP003 branch it
                        // mirrors.
                        AppHelpers.reportException(e, "HolderP048_1 FirebaseAnalytics Exception", e)
                    }
                }
            }
        }
    }

}
