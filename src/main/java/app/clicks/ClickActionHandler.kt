/*
 * Routes a click from one of several list holders to a web page and an analytics record, with mode
 * deciding how the untyped fields are read back. Three secondary constructors fill the same seven
 * fields in different orders. The category constructor fixes mode 0, the general one takes mode
 * from the caller, and the VpHolderPP002 one fixes mode 3, storing the slot name in context, the
 * holder in item and the label in holder. invoke casts the fields according to mode, opens the
 * target page first, and then logs. Mode 0 logs a click_navigation event plus a local DB event,
 * modes 1 and 2 log a select_promotion event, and every other mode sends a banner log through
 * Utils.sendBannerLog.
 */
package app.clicks

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.AppHelpers
import com.google.firebase.analytics.FirebaseAnalytics
import com.alnedex.halfclub.HalfApplication
import com.alnedex.halfclub.R
import com.alnedex.halfclub.data.model.DetailList
import com.alnedex.halfclub.data.model.DetailListModel
import com.alnedex.halfclub.data.model.LnbCategoryModel
import com.alnedex.halfclub.data.model.MetaItem
import com.alnedex.halfclub.ui.view.adapter.holder.base.BaseViewHolder
import com.alnedex.halfclub.ui.view.adapter.holder.display.HolderB010Detail
import com.alnedex.halfclub.ui.view.adapter.holder.display.VpHolderB010
import com.alnedex.halfclub.ui.view.adapter.holder.display.VpHolderPP002
import com.alnedex.halfclub.ui.view.category.adapter.holder.CategoryRenewalHolder
import com.alnedex.halfclub.util.Utils

// Click handler shared by several holders; mode selects which holder's handling runs.
class ClickActionHandler private constructor(
    val mode: Int,
    val context: Any?,
    val item: Any?,
    val i: Int,
    val data: Any?,
    val firebaseAnalytics: FirebaseAnalytics?,
    val holder: Any?,
) : (Any) -> Unit {

    /**
     * For mode 0 each slot keeps what its name suggests: context, the MetaItem as item, position
     * i, the LnbCategoryModel as data, and the CategoryRenewalHolder as holder.
     */
    constructor(
        context: Context,
        item: MetaItem,
        i: Int,
        model: LnbCategoryModel,
        firebaseAnalytics: FirebaseAnalytics?,
        holder: CategoryRenewalHolder
    ) : this(0, context, item, i, model, firebaseAnalytics, holder)

    /**
     * The caller's mode must match the holder passed, because invoke casts holder to
     * HolderB010Detail for mode 1 and to VpHolderB010 for mode 2. gnbName goes into item, and data
     * must be a DetailListModel or a DetailList respectively.
     */
    constructor(
        gnbName: String?,
        context: Context,
        data: Any?,
        holder: BaseViewHolder<*>,
        i: Int,
        firebaseAnalytics: FirebaseAnalytics?,
        mode: Int
    ) : this(mode, context, gnbName, i, data, firebaseAnalytics, holder)

    /**
     * Any mode other than 0, 1 or 2 reaches the else branch of invoke, which expects exactly this
     * layout.
     */
    constructor(
        gnbName: String,
        holder: VpHolderPP002,
        list: DetailList,
        i: Int,
        firebaseAnalytics: FirebaseAnalytics?,
        label: String
    ) : this(3, gnbName, holder, i, list, firebaseAnalytics, label)

    /**
     * Every branch casts view to View, so a non-View argument throws before navigation.
     */
    override fun invoke(view: Any) {
        when (mode) {
            0 -> {
                // model and item are cast as nullable, but item!! below and model!! in the logging
                // blocks need both to be non-null. A null item throws out of invoke, while a null
                // model fails only inside the try blocks and is reported there.
                val model = data as LnbCategoryModel?
                val holder = holder as CategoryRenewalHolder
                view as View
                val item = item as MetaItem?
                val context = context as Context
                // Navigation happens before logging and outside the try blocks, so a logging
                // failure can't stop it.
                Utils.startWebView(
                    context = context,
                    url = item!!.linkUrl,
                    slotTitle = "",
                    slotName = "",
                    dsCode = HalfApplication.getInstance().referrerName
                )
                try {
                    Log.i(
                        "dev0001",
                        "FirebaseAnalytics CategoryRenewalHolder clickPosition=" + i
                    )
                    val eventValues = Bundle()
                    eventValues.putString(
                        "click_location",
                        "Hamburger"
                    )
                    // The label uses the category's cornerDesc and the 1-based model position:
                    // cornerDesc "Top" with model.position 0 gives "Top_cate_1", and click_index
                    // becomes "1". Here i appears only in the log line, not in the label.
                    eventValues.putString(
                        "click_label",
                        model!!.category.cornerDesc + "_" + "cate" + "_" + (model.position + 1)
                    )
                    eventValues.putString("click_index", (model.position + 1).toString() + "")

                    val mnmSet = HalfApplication.getInstance().mnmSet
                    eventValues.putString(
                        "partner_id",
                        if ((mnmSet == null || mnmSet == "")) "h_hybrid_m" else mnmSet
                    )
                    eventValues.putString("platform_type", "Mobile_Android")
                    // A null firebaseAnalytics skips the event here, whereas modes 1 and 2 use !!
                    // and land in their catch blocks.
                    firebaseAnalytics?.logEvent("click_navigation", eventValues)
                } catch (e: Exception) {
                    AppHelpers.reportException(e, "CategoryRenewalHolder onBind Exception", e)
                }
                try {
                    // Carries the same label and index as the Firebase event in the eighth and
                    // ninth positional slots, together with the holder's view models and the app
                    // referrer code and name.
                    Utils.sendLocalDbClickEvent(
                        context,
                        "click_navigation",
                        "",
                        "",
                        "",
                        "",
                        "Hamburger",
                        model!!.category.cornerDesc + "_" + "cate" + "_" + (model.position + 1)
                                + "", (model.position + 1).toString() + "",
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
                        HalfApplication.getInstance().referrerName
                    )
                } catch (e: Exception) {
                    AppHelpers.reportException(e, "CategoryRenewalHolder FirebaseAnalytics Exception", e)
                }
            }

            1 -> {
                view as View
                val context = context as Context
                // A 1-based position for the promotion's index parameter, so i = 0 is logged as
                // "1".
                val position = i + 1
                val item = item as String?
                val model = data as DetailListModel?
                val holder = holder as HolderB010Detail
                // model and item are dereferenced outside the try, so if either is null, invoke
                // throws. The GNB slot name derived from item is passed as refKey, with an empty
                // refValue.
                Utils.startWebViewWithRef(
                    context = context,
                    url = model!!.detailList.connUrl,
                    slotTitle = model.cornerDesc,
                    slotName = model.cornerName,
                    refKey = Utils.getGnbSlotName(item!!),
                    refValue = "",
                    dsCode = holder.dsCode
                )
                try {
                    val detailListModel = model.detailList

                    // content text 에 html 형식 들어 있는 경우 처리
                    var creativeName = detailListModel.textCont.replace(
                        Regex("<(/)?([a-zA-Z]*)(\\s[a-zA-Z]*=[^>]*)?(\\s)*(/)?>"),
                        ""
                    )
                    // After tags are stripped, newlines are removed too; for example
                    // "<b>Sale</b>\nToday" becomes "SaleToday".
                    creativeName = creativeName.replace(Regex("\n"), "")

                    val textCont = creativeName

                    // imgNm is sent as item_image_url on the event itself, not inside the item
                    // bundle.
                    val imgNm = detailListModel.imgNm

                    //for Ecommerce Event(2)
                    val itemList = ArrayList<Bundle>()
                    // One promotion per click: itemList holds only this Bundle, carrying the plan
                    // number, display description, cleaned creative text, slot name and 1-based
                    // index.
                    val item = Bundle()
                    item.putString("promotion_id", detailListModel.planNo)
                    item.putString("promotion_name", detailListModel.dispDesc)
                    item.putString("creative_name", textCont)
                    item.putString("creative_slot", model.cornerName) // name of promotion slot that attached sub promotion.

                    item.putString("index", position.toString())
                    itemList.add(item)

                    // for Ecommerce Event(1)
                    val eventValues = Bundle()
                    // partner_id uses mnmSet, or a fixed literal when mnmSet is null or empty.
                    val mnmSet = HalfApplication.getInstance().mnmSet
                    eventValues.putString(
                        "partner_id",
                        if ((mnmSet == null || mnmSet == "")) "h_hybrid_m" else mnmSet
                    )
                    eventValues.putString("platform_type", "Mobile_Android")
                    // display image
                    eventValues.putString("item_image_url", imgNm)
                    eventValues.putString("currency", "KRW")
                    eventValues.putParcelableArrayList("items", itemList)
                    // If the instance is null, firebaseAnalytics!! throws inside the try, so no
                    // event is sent and the exception is reported below.
                    firebaseAnalytics!!.logEvent("select_promotion", eventValues)
                } catch (e: java.lang.Exception) {
                    // Catches failures from stripping, bundling or logging; by this point the page
                    // has already opened.
                    AppHelpers.reportException(e, "HolderB010Detail FirebaseAnalytics Exception", e)
                }
            }

            2 -> {
                view as View
                val context = context as Context
                // Same 1-based conversion as mode 1: i = 2 is logged as "3".
                val position = i + 1
                val item = item as String?
                val list = data as DetailList?
                val holder = holder as VpHolderB010
                // item and list must be non-null, since both are dereferenced outside the try.
                // refCode takes holder.cornerDesc here, whereas mode 1 uses the holder's dsCode.
                val gnbSlotName = Utils.getGnbSlotName(item!!)
                // Slot arguments come from the holder rather than the data: cornerName becomes
                // slotTitle and cornerTitle becomes slotName.
                Utils.startWebViewWithRef(
                    context = context,
                    url = list!!.connUrl,
                    slotTitle = holder.cornerName,
                    slotName = holder.cornerTitle,
                    refKey = gnbSlotName,
                    refValue = "",
                    dsCode = holder.cornerDesc
                )
                try {
                    // The DetailList takes the role that model.detailList has in mode 1, so the
                    // cleaning and bundling below match mode 1 except for the creative slot
                    // source.
                    val detailListModel = list

                    // content text 에 html 형식 들어 있는 경우 처리
                    var creativeName = detailListModel.textCont.replace(
                        Regex("<(/)?([a-zA-Z]*)(\\s[a-zA-Z]*=[^>]*)?(\\s)*(/)?>"),
                        ""
                    )
                    creativeName = creativeName.replace(Regex("\n"), "")

                    val textCont = creativeName

                    val imgNm = detailListModel.imgNm

                    //for Ecommerce Event(2)
                    val itemList = ArrayList<Bundle>()
                    val item = Bundle()
                    item.putString("promotion_id", detailListModel.planNo)
                    item.putString("promotion_name", detailListModel.dispDesc)
                    item.putString("creative_name", textCont)
                    item.putString("creative_slot", holder.cornerTitle) // name of promotion slot that attached sub promotion.

                    item.putString("index", position.toString())
                    itemList.add(item)

                    // for Ecommerce Event(1)
                    val eventValues = Bundle()
                    val mnmSet = HalfApplication.getInstance().mnmSet
                    eventValues.putString(
                        "partner_id",
                        if ((mnmSet == null || mnmSet == "")) "h_hybrid_m" else mnmSet
                    )
                    eventValues.putString("platform_type", "Mobile_Android")
                    // display image
                    eventValues.putString("item_image_url", imgNm)
                    eventValues.putString("currency", "KRW")
                    eventValues.putParcelableArrayList("items", itemList)
                    // Behaves like mode 1: a null firebaseAnalytics is caught and reported below,
                    // and no event is sent.
                    firebaseAnalytics!!.logEvent("select_promotion", eventValues)
                } catch (e: java.lang.Exception) {
                    AppHelpers.reportException(e, "VpHolderB010 FirebaseAnalytics Exception", e)
                }
            }

            else -> {
                // The casts follow the swapped layout: holder is the label, context the GNB name,
                // and item the VpHolderPP002. The local context is then taken from that view
                // holder.
                val label = holder as String
                view as View
                val gnbSlotName = Utils.getGnbSlotName(context as String)
                val viewHolder = item as VpHolderPP002
                val context = viewHolder.context
                val cornerTitle = viewHolder.cornerTitle

                val list = data as DetailList?

                val cornerName = viewHolder.cornerName
                val listPosition = viewHolder.listPosition
                val dsCode = viewHolder.dsCode

                // list must be non-null, since list!! is outside the try. slotTitle is the
                // holder's cornerDesc and slotName its cornerName, and the holder's dsCode is
                // passed through.
                Utils.startWebViewWithRef(
                    context = context,
                    url = list!!.connUrl,
                    slotTitle = viewHolder.cornerDesc,
                    slotName = cornerName,
                    refKey = gnbSlotName,
                    refValue = "",
                    dsCode = dsCode
                )
                try {
                    val position = i + 1
                    // Builds the banner info string, e.g. cornerDesc "Main" with i = 0 gives
                    // "Main_grp1_bn1".
                    val info = viewHolder.cornerDesc + "_grp" + position + "_bn1"
                    // An empty cornerTitle, an empty textCont and a planNo of "0" are passed as
                    // null. The list position is made 1-based with listPosition + 1, next to the
                    // 1-based item position.
                    Utils.sendBannerLog(
                        firebaseAnalytics,
                        cornerTitle.takeIf { it != "" },
                        context.getString(R.string.txt_analytics_css_sldr_name),
                        info,
                        listPosition + 1,
                        position,
                        list.planNo.takeIf { it != "0" },
                        list.textCont.takeIf { it != "" },
                        context.getString(R.string.key_webview_flag),
                        label,
                        context,
                        viewHolder.dataStoreViewModel,
                        viewHolder.mainViewModel,
                        HalfApplication.getInstance().referrerCode,
                        HalfApplication.getInstance().referrerName
                    )
                } catch (e: java.lang.Exception) {
                    // Reported and swallowed; the page has already opened.
                    AppHelpers.reportException(e, "HolderP048_1 FirebaseAnalytics Exception", e)
                }
            }
        }
    }
}
