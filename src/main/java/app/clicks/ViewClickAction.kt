/*
 * Turns a click on one of several list rows into navigation, EventBus messages and click logging,
 * and `kind` picks the path. Three constructors fill the same six loosely typed fields with
 * different object types, and invoke casts them back by kind, so each field's real type depends on
 * which constructor built the instance. For category banners and popup holders it first opens the
 * link or posts a signal. It then logs the click to Firebase Analytics and to a local database,
 * each in its own try block, so a failing logger is reported and the other still runs. For the
 * filter constructor it posts delete events built from the entries at `position` in three string
 * lists, then tells the FilterBottomDialogFragment to remove the matching chip.
 */
package app.clicks

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.AppHelpers
import com.google.firebase.analytics.FirebaseAnalytics
import com.alnedex.halfclub.HalfApplication
import com.alnedex.halfclub.data.model.CategoryBannerItem
import com.alnedex.halfclub.data.model.GnbList
import com.alnedex.halfclub.data.model.MessageEvent
import com.alnedex.halfclub.data.model.PopupItem
import com.alnedex.halfclub.data.model.SelectFilter
import com.alnedex.halfclub.ui.view.adapter.holder.base.BaseViewHolder
import com.alnedex.halfclub.ui.view.adapter.holder.display.VpHolderF005
import com.alnedex.halfclub.ui.view.adapter.holder.display.VpHolderF006
import com.alnedex.halfclub.ui.view.adapter.holder.display.VpHolderF019
import com.alnedex.halfclub.ui.view.category.adapter.holder.HolderB004
import com.alnedex.halfclub.ui.view.dialog.FilterBottomDialogFragment
import com.alnedex.halfclub.util.Utils
import com.ixderex.common.ext.bundleToJson
import com.ixderex.common.logD
import org.greenrobot.eventbus.EventBus
import java.net.URI

/**
 * Implementing Function1<View, Unit> lets an instance be passed wherever a (View) -> Unit click
 * handler is expected; invoke never reads the clicked view.
 */
class ViewClickAction : Function1<View, Unit> {
    // Picks the handler: 0 category banner, 1-3 popup holders, anything else filter chip removal
    val kind: Int
    /**
     * Holds a PopupItem, CategoryBannerItem or FilterBottomDialogFragment depending on the
     * constructor; holder and context are typed Any? for the same reason, since the filter
     * constructor stores string lists in them.
     */
    val item: Any?
    val holder: Any?
    val context: Any?
    val position: Int
    /**
     * Either a nullable FirebaseAnalytics or, when built by the filter constructor, the colour
     * list indexed by position.
     */
    val mFirebaseAnalytics: Any?

    constructor(
        context: Context,
        item: PopupItem,
        holder: BaseViewHolder<*>,
        position: Int,
        mFirebaseAnalytics: FirebaseAnalytics?,
        kind: Int
    ) {
        // Popup form: the caller supplies kind, and invoke then casts holder to VpHolderF005,
        // VpHolderF006 or VpHolderF019 for kind 1, 2 or 3, so the holder passed must match the
        // kind; kind 0 or any other value would send this PopupItem into branches that cast it to
        // CategoryBannerItem or FilterBottomDialogFragment.
        this.kind = kind
        this.context = context
        this.item = item
        this.holder = holder
        this.position = position
        this.mFirebaseAnalytics = mFirebaseAnalytics
    }

    /**
     * Category banner form: kind is fixed at 0, so invoke casts item to CategoryBannerItem and
     * holder to HolderB004, whose gnbList, dsCode and view models it reads.
     */
    constructor(
        item: CategoryBannerItem,
        holder: HolderB004,
        context: Context,
        position: Int,
        mFirebaseAnalytics: FirebaseAnalytics?
    ) {
        this.kind = 0
        this.item = item
        this.holder = holder
        this.context = context
        this.position = position
        this.mFirebaseAnalytics = mFirebaseAnalytics
    }

    /**
     * Filter chip form: kind is fixed at 4, which reaches the else branch of invoke.
     */
    constructor(
        item: FilterBottomDialogFragment,
        selectedSortList: List<String>?,
        position: Int,
        sizeListMapper: List<String>,
        colorList: List<String>?
    ) {
        this.kind = 4
        this.item = item
        this.holder = selectedSortList
        // The three lists go into fields named for other types: selectedSortList into holder,
        // sizeListMapper into context and colorList into mFirebaseAnalytics, and position indexes
        // all three.
        this.position = position
        this.context = sizeListMapper
        this.mFirebaseAnalytics = colorList
    }

    private fun linkPath(url: String?): String? =
        try {
            URI(url).path
        } catch (e: Exception) {
            null
        }

    /**
     * Each branch ends in return, so one handler runs per click. Navigation is started before the
     * logging blocks, so an exception from startWebView, or from a cast outside the try blocks,
     * propagates to the caller and skips the logging.
     */
    override fun invoke(view: View) {
        when (this.kind) {
            0 -> {
                val item = this.item as CategoryBannerItem
                // A linkUrl that does not parse as a URI has no path and opens in the web view.
                // Only the path is compared, so any host
                // or query matches "/deal", but "/deal/" does not.
                if (linkPath(item.linkUrl) == "/deal") {
                    // isSale becomes true only when some gnbList entry has exactly this
                    // dispCtgrNo; a null or empty list leaves it false, and the link then opens in
                    // the web view.
                    val gnbList = (this.holder as HolderB004).gnbList
                    var isSale = false
                    if (gnbList != null) {
                        if (!gnbList.isEmpty()) {
                            for (gnb in gnbList) {
                                if ((gnb as GnbList).dispCtgrNo == "29934") {
                                    isSale = true
                                    break
                                }
                            }
                        }
                    }
                    // On a match no web view opens: an LNB dismiss message carrying an empty
                    // SelectFilter and the clearance signal goes to EventBus subscribers instead.
                    if (isSale) {
                        val event = SelectFilter()
                        EventBus.getDefault()
                            .post(MessageEvent("SIGNAL_LNB_DISMISS", event, "SIGNAL_CLEARANCE_FASHION"))
                    } else {
                        Utils.startWebView(
                            context as Context,
                            item.linkUrl,
                            "",
                            "",
                            (holder as HolderB004).dsCode
                        )
                    }
                } else if (linkPath(item.linkUrl) == "/trandfashion") {
                    // Same scan as the /deal branch, but with a different category number and the
                    // trend signal; path matching is exact, so any other spelling falls through to
                    // the plain web view below.
                    val gnbList = (holder as HolderB004).gnbList
                    var isSale = false
                    if (gnbList != null) {
                        if (!gnbList.isEmpty()) {
                            for (gnb in gnbList) {
                                if ((gnb as GnbList).dispCtgrNo == "29345") {
                                    isSale = true
                                    break
                                }
                            }
                        }
                    }
                    if (isSale) {
                        val event = SelectFilter()
                        EventBus.getDefault().post(
                            MessageEvent(
                                "SIGNAL_LNB_DISMISS",
                                event,
                                "SIGNAL_TREND_FASHION"
                            )
                        )
                    } else {
                        Utils.startWebView(
                            context as Context,
                            item.linkUrl,
                            "",
                            "",
                            (holder as HolderB004).dsCode
                        )
                    }
                } else {
                    // Any other path, including a null one from linkPath, opens linkUrl with empty
                    // third and fourth arguments and the holder's dsCode.
                    Utils.startWebView(
                        context as Context,
                        item.linkUrl,
                        "",
                        "",
                        (holder as HolderB004).dsCode
                    )
                }
                // Runs after navigation for every kind 0 click, whichever of the three paths was
                // taken. The label and index use the 1-based position: cornerDesc "Top" at
                // position 2 gives click_label "Top_cate_3" and click_index "3".
                try {
                    val bundleLogin = Bundle()
                    bundleLogin.putString("click_location", "Hamburger")
                    val cornerDesc = item.cornerDesc
                    val index = this.position + 1
                    bundleLogin.putString("click_label", cornerDesc + "_cate_" + index)
                    bundleLogin.putString("click_index", index.toString())
                    // A null or empty mnmSet is replaced by "h_hybrid_m" before being sent as
                    // partner_id.
                    val mnmSet = HalfApplication.getInstance().mnmSet
                    bundleLogin.putString(
                        "partner_id",
                        if (mnmSet == null || mnmSet == "") "h_hybrid_m" else mnmSet
                    )
                    bundleLogin.putString("platform_type", "Mobile_Android")
                    // With the safe call, a null analytics instance skips logging quietly here,
                    // while kinds 1-3 use !! and land in their catch.
                    val firebaseAnalytics = this.mFirebaseAnalytics as FirebaseAnalytics?
                    firebaseAnalytics?.logEvent("click_navigation", bundleLogin)
                } catch (e: Exception) {
                    AppHelpers.reportException(e, "CategoryRenewalHolder onBind Exception", e)
                }
                // A separate try, so a failed Firebase log above does not stop this local record;
                // cornerName and cpos are rebuilt to match click_label and click_index.
                try {
                    val cornerDesc = item.cornerDesc
                    val i = this.position + 1
                    val cornerName = cornerDesc + "_cate_" + i
                    val cpos = i.toString()
                    Utils.sendLocalDbClickEvent(
                        context as Context,
                        "click_navigation",
                        "",
                        "",
                        "",
                        "",
                        "Hamburger",
                        cornerName,
                        cpos,
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        (holder as HolderB004).dataStoreViewModel,
                        holder.mainViewModel,
                        HalfApplication.getInstance().referrerCode,
                        HalfApplication.getInstance().referrerName
                    )
                } catch (e: Exception) {
                    AppHelpers.reportException(e, "CategoryRenewalHolder FirebaseAnalytics Exception", e)
                }
                return
            }
            // For this kind and kinds 2 and 3, cornerDesc and cornerName go to startWebView as its
            // third and fourth arguments, where the banner path passes empty strings.
            1 -> {
                val item = this.item as PopupItem
                val linkURL = item.linkUrl
                val cCode = (holder as VpHolderF005).cornerDesc
                val cName = holder.cornerName
                Utils.startWebView(
                    context as Context,
                    linkURL,
                    cCode,
                    cName,
                    (holder as VpHolderF005).dsCode
                )
                // If mFirebaseAnalytics is null, the !! below throws inside this try, so the catch
                // reports it and the local record still runs.
                try {
                    val bundle = Bundle()
                    bundle.putString("click_location", "Main")
                    bundle.putString("click_label", cCode)
                    bundle.putString("click_index", (this.position + 1).toString())
                    bundle.putString("content_slot_name", cCode)
                    // A planNo of "0" is sent as a null event_plan_id, and an empty dispDesc as a
                    // null event_plan_name; putString stores the null value under the key.
                    val planId = if (item.planNo == "0") null else item.planNo
                    bundle.putString("event_plan_id", planId)
                    val planName = if (item.dispDesc == "") null else item.dispDesc
                    bundle.putString("event_plan_name", planName)
                    val mnmSet = HalfApplication.getInstance().mnmSet
                    bundle.putString(
                        "partner_id",
                        if (mnmSet == null || mnmSet == "") "h_hybrid_m" else mnmSet
                    )
                    bundle.putString("platform_type", "Mobile_Android")
                    // Prints the bundle as JSON through logD before sending it.
                    logD(bundle.bundleToJson().toString())
                    (mFirebaseAnalytics as FirebaseAnalytics?)!!.logEvent("click_popup", bundle)
                } catch (e: Exception) {
                    AppHelpers.reportException(e, "VpHolderF005 FirebaseAnalytics Exception", e)
                }
                // Rebuilds planId and planName by the same rules as the Firebase block, because
                // values from that try block are not in scope here.
                try {
                    val cpos = (this.position + 1).toString()
                    val planId = if (item.planNo == "0") null else item.planNo
                    val planName = if (item.dispDesc == "") null else item.dispDesc
                    Utils.sendLocalDbClickEvent(
                        context as Context,
                        "click_popup",
                        "",
                        "",
                        "",
                        "",
                        "Main",
                        (holder as VpHolderF005).cornerDesc,
                        cpos,
                        "",
                        planId,
                        planName,
                        "",
                        "",
                        "",
                        "",
                        (holder as VpHolderF005).dataStoreViewModel,
                        holder.mainViewModel,
                        HalfApplication.getInstance().referrerCode,
                        HalfApplication.getInstance().referrerName
                    )
                } catch (e: Exception) {
                    AppHelpers.reportException(
                        e,
                        "VpHolderF005 setLocalDBClickEvent FirebaseAnalytics Exception",
                        e
                    )
                }
                return
            }
            // Same flow as kind 1 with VpHolderF006, but the bundle has no content_slot_name and
            // is not printed through logD.
            2 -> {
                val item = this.item as PopupItem
                val linkURL = item.linkUrl
                val cCode = (holder as VpHolderF006).cornerDesc
                val cName = holder.cornerName
                Utils.startWebView(
                    context as Context,
                    linkURL,
                    cCode,
                    cName,
                    (holder as VpHolderF006).dsCode
                )
                try {
                    val bundle = Bundle()
                    bundle.putString("click_location", "Main")
                    // Reads cornerDesc from the holder again; it is the same value as cCode.
                    bundle.putString("click_label", (holder as VpHolderF006).cornerDesc)
                    bundle.putString("click_index", (this.position + 1).toString())
                    val planId =
                        if (item.planNo == "0") null else item.planNo
                    bundle.putString("event_plan_id", planId)
                    val planName =
                        if (item.dispDesc == "") null else item.dispDesc
                    bundle.putString("event_plan_name", planName)
                    val mnmSet = HalfApplication.getInstance().mnmSet
                    bundle.putString(
                        "partner_id",
                        if (mnmSet == null || mnmSet == "") "h_hybrid_m" else mnmSet
                    )
                    bundle.putString("platform_type", "Mobile_Android")
                    (mFirebaseAnalytics as FirebaseAnalytics?)!!.logEvent("click_popup", bundle)
                } catch (e: Exception) {
                    AppHelpers.reportException(e, "VpHolderF006 FirebaseAnalytics Exception", e)
                }
                try {
                    val cpos = (this.position + 1).toString()
                    val planId = if (item.planNo == "0") null else item.planNo
                    // Boolean.valueOf(...).toString() == "true" gives the same result as a direct
                    // dispDesc == "" test, so planName follows the kind 1 rule.
                    val planName =
                        if (java.lang.Boolean.valueOf(item.dispDesc == "").toString() == "true") null else item.dispDesc
                    Utils.sendLocalDbClickEvent(
                        context as Context,
                        "click_popup",
                        "",
                        "",
                        "",
                        "",
                        "Main",
                        (holder as VpHolderF006).cornerDesc,
                        cpos,
                        "",
                        planId,
                        planName,
                        "",
                        "",
                        "",
                        "",
                        (holder as VpHolderF006).dataStoreViewModel,
                        holder.mainViewModel,
                        HalfApplication.getInstance().referrerCode,
                        HalfApplication.getInstance().referrerName
                    )
                } catch (e: Exception) {
                    AppHelpers.reportException(
                        e,
                        "VpHolderF006 setLocalDBClickEvent FirebaseAnalytics Exception",
                        e
                    )
                }
                return
            }
            // Same flow as kind 1 with VpHolderF019, including content_slot_name.
            3 -> {
                val item = this.item as PopupItem
                val linkURL = item.linkUrl
                val cCode = (holder as VpHolderF019).cornerDesc
                val cName = holder.cornerName
                Utils.startWebView(
                    context as Context,
                    linkURL,
                    cCode,
                    cName,
                    (holder as VpHolderF019).dsCode
                )
                try {
                    val bundle = Bundle()
                    bundle.putString("click_location", "Main")
                    bundle.putString("click_label", cCode)
                    bundle.putString("click_index", (this.position + 1).toString())
                    bundle.putString("content_slot_name", cCode)
                    val planId = if (item.planNo == "0") null else item.planNo
                    bundle.putString("event_plan_id", planId)
                    val planName = if (item.dispDesc == "") null else item.dispDesc
                    bundle.putString("event_plan_name", planName)
                    val mnmSet = HalfApplication.getInstance().mnmSet
                    bundle.putString(
                        "partner_id",
                        if (mnmSet == null || mnmSet == "") "h_hybrid_m" else mnmSet
                    )
                    bundle.putString("platform_type", "Mobile_Android")
                    // Prints the bundle twice, first with Bundle.toString and then as JSON.
                    logD(bundle.toString())
                    logD(bundle.bundleToJson().toString())
                    (mFirebaseAnalytics as FirebaseAnalytics?)!!.logEvent("click_popup", bundle)
                } catch (e: Exception) {
                    AppHelpers.reportException(e, "VpHolderF019 FirebaseAnalytics Exception", e)
                }
                try {
                    val cpos = (this.position + 1).toString()
                    val planId = if (item.planNo == "0") null else item.planNo
                    // Same planName rule as kind 1, written in the Boolean.valueOf form used by
                    // kind 2.
                    val planName =
                        if (java.lang.Boolean.valueOf(item.dispDesc == "").toString() == "true") null else item.dispDesc
                    Utils.sendLocalDbClickEvent(
                        context as Context,
                        "click_popup",
                        "",
                        "",
                        "",
                        "",
                        "Main",
                        (holder as VpHolderF019).cornerDesc,
                        cpos,
                        "",
                        planId,
                        planName,
                        "",
                        "",
                        "",
                        "",
                        (holder as VpHolderF019).dataStoreViewModel,
                        holder.mainViewModel,
                        HalfApplication.getInstance().referrerCode,
                        HalfApplication.getInstance().referrerName
                    )
                } catch (e: Exception) {
                    AppHelpers.reportException(
                        e,
                        "VpHolderF019 setLocalDBClickEvent FirebaseAnalytics Exception",
                        e
                    )
                }
                return
            }
            else -> {
                // The whole filter branch runs outside any try. sizeListMapper is cast as non-null
                // and indexed directly, so a position past its end throws
                // IndexOutOfBoundsException; null sort or colour lists only give null entries.
                val selectedSort: String? = (this.holder as List<String>?)?.get(this.position)
                val sizeNm: String = (this.context as List<String>)[this.position]
                val colorNm: String? = (this.mFirebaseAnalytics as List<String>?)?.get(this.position)
                val fragment = this.item as FilterBottomDialogFragment
                // Built from the sort and size entries at position, then used only as the payload
                // of the title event below.
                val updatedFilter: SelectFilter =
                    fragment.createSelectFilter(
                        selectedSort,
                        sizeNm
                    )

                // The delete_size payload takes the colour, size and sort entries at position as
                // its three constructor arguments; fragment.selectedSort is read when the message
                // is posted.
                EventBus.getDefault().post(
                    MessageEvent(
                        "delete_size",
                        SelectFilter(
                            (mFirebaseAnalytics as List<String>?)?.get(position),
                            (context as List<String>)[position],
                            (holder as List<String>?)?.get(position)
                        ),
                        fragment.selectedSort
                    )
                )

                // The sort entry becomes the event name. A null sort list or entry skips this
                // event, after delete_size has already been posted.
                val title: String? = (holder as List<String>?)?.get(position)
                if (title != null) {
                    EventBus.getDefault()
                        .post(
                            MessageEvent(
                                title,
                                updatedFilter,
                                fragment.selectedSort
                            )
                        )
                }

                // Runs last, after both messages are posted, and passes the same size and colour
                // entries with the "delete" action and false.
                fragment.updateTypedFilterChip(
                    "delete",
                    (context as List<String>)[position],
                    (mFirebaseAnalytics as List<String>?)?.get(position),
                    false
                )
                return
            }
        }
    }
}
