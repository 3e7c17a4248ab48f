/*
 * Handles a tap on a B006 banner. It opens the banner's connUrl in a web view with page, screen
 * and campaign names, then sends a Firebase banner event. B006BasicBinder creates it with the
 * tapped model, the full item list and the row position. Navigation runs before the try block, so
 * a failure while logging is only printed and does not stop the page from opening. A non-empty
 * categoryName picks the category variant of the log call; otherwise the plain banner log is sent
 * with the same values.
 */
package com.alnedex.halfclub.ui.view.adapter.holder.display

import android.content.Context
import android.util.Log
import android.view.View
import com.google.firebase.analytics.FirebaseAnalytics
import com.alnedex.halfclub.HalfApplication
import com.alnedex.halfclub.R
import com.alnedex.halfclub.data.model.DetailListModel
import com.alnedex.halfclub.util.Utils

class B006ClickListener(
    val sourceName: String?,
    private val context: Context,
    private val model: DetailListModel,
    private val screenName: String?,
    private val pageName: String?,
    private val holder: HolderB006,
    private val items: ArrayList<DetailListModel>,
    private val listName: String?,
    private val position: Int,
    private val analytics: FirebaseAnalytics?,
    private val dsCode: String?,
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        // The name starts as listName. It is replaced by the banner's textCont when the model is
        // found in items, and an empty listName is sent as null.
        var name: String? = listName
        val campName = Utils.getGnbSlotName(sourceName)

        // The referrer code here is holder.dsCode, while the constructor's dsCode goes only to the
        // log calls below.
        Utils.startWebViewWithRef(
            context,
            model.detailList.connUrl,
            pageName,
            screenName,
            campName,
            "",
            holder.dsCode
        )
        try {
            // indexOf matches by equals, so with duplicate models the first match wins; it is -1
            // when the model is not in the list.
            val index = items.indexOf(model)
            if (index >= 0) {
                name = model.detailList.textCont
            } else if ("" == name) {
                name = null
            }
            // The logged position is 1-based: row position 2 is sent as 3.
            val pos = position + 1

            // with a category name the category variant of the banner log is sent
            if (!model.categoryName.isNullOrEmpty()) {
                // When the model is found, the list name becomes pageName plus "_lnb_" plus
                // position+1, and the index is its 0-based list index. For example, pageName
                // "home", position 2 and index 1 give "home_lnb_3" with index 1. When it is not
                // found, pageName and position+1 are used. A planNo of "0" and an empty dispDesc
                // are both sent as null.
                Utils.sendBannerClickLog(
                    analytics,
                    name,
                    context.getString(R.string.fa_click),
                    if (index >= 0) "${pageName}_lnb_${position+1}" else pageName,
                    pos,
                    if (index >= 0) index else position + 1,
                    model.categoryName,
                    if ("0" == model.detailList.planNo) null else model.detailList.planNo,
                    if ("" == model.detailList.dispDesc) null else model.detailList.dispDesc,
                    context.getString(R.string.fa_view),
                    dsCode,
                    context,
                    holder.dataStoreViewModel,
                    holder.mainViewModel,
                    HalfApplication.instance.analyticsParam,
                    HalfApplication.instance.analyticsSubParam
                )
            } else {
                // This takes the same arguments as the category call, minus categoryName.
                Utils.sendBannerLog(
                    analytics,
                    name,
                    context.getString(R.string.fa_click),
                    if (index >= 0) "${pageName}_lnb_${position+1}" else pageName,
                    pos,
                    if (index >= 0) index else position + 1,
                    if ("0" == model.detailList.planNo) null else model.detailList.planNo,
                    if ("" == model.detailList.dispDesc) null else model.detailList.dispDesc,
                    context.getString(R.string.fa_view),
                    dsCode,
                    context,
                    holder.dataStoreViewModel,
                    holder.mainViewModel,
                    HalfApplication.instance.analyticsParam,
                    HalfApplication.instance.analyticsSubParam
                )
            }
        } catch (e: Exception) {
            // A logging failure is printed and logged under a fixed tag; the web view has already
            // been started.
            e.printStackTrace()
            Log.e("HolderB006 FirebaseAnalytics Exception", e.toString())
        }
    }
}
