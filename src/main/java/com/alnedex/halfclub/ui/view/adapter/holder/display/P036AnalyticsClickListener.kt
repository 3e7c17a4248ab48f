/*
 * Handles a tap on a P036 product. It opens the product detail URL with a referrer, then sends a
 * Firebase product event. The web view starts before the try block, so a logging failure is
 * printed and logged without stopping navigation. The event's position and grid index are built
 * from the row position and the product's row and column in the list.
 */
package com.alnedex.halfclub.ui.view.adapter.holder.display

import android.util.Log
import android.view.View
import com.google.firebase.analytics.FirebaseAnalytics
import com.alnedex.halfclub.HalfApplication
import com.alnedex.halfclub.R
import com.alnedex.halfclub.data.model.BestProductDTO
import com.alnedex.halfclub.util.Utils

class P036AnalyticsClickListener(
    private val sourceName: String?,
    private val holder: HolderP036,
    private val product: BestProductDTO,
    private val screenName: String?,
    private val pageName: String?,
    private val eventType: String?,
    private val position: Int,
    private val listRowIdx: Int,
    private val listColumnIdx: Int,
    private val analytics: FirebaseAnalytics?,
    private val title: String?,
) : Function1<View, Unit> {

    override fun invoke(view: View) {
        var event: String? = eventType
        val layoutPos = position
        val aalytics = analytics
        val seriesName = title

        val campName = Utils.getGnbSlotName(sourceName)
        // Here screenName is passed before pageName, and holder.label is the last argument.
        Utils.startWebViewWithRef(
            holder.context,
            product.appPrdDtlUrl,
            screenName,
            pageName,
            campName,
            "",
            holder.label
        )

        try {
            // An empty eventType is sent as null.
            if ("" == event) {
                event = null
            }
            // The position is sent 1-based. The index treats the list as two columns: row 1,
            // column 0 gives 1*2+0+1 = 3.
            Utils.sendProductLog(
                aalytics,
                event,
                holder.context.getString(R.string.fa_type_product),
                screenName,
                layoutPos + 1, // position
                listRowIdx * 2 + listColumnIdx + 1, // index row + column + 1
                try {
                    // If turning prdNo into text throws, an empty string is sent, so the rest of
                    // the event still goes out.
                    product.prdNo.toString()
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                    ""
                },
                product.prdNm,
                holder.context.getString(R.string.fa_view),
                seriesName,
                holder.context,
                holder.dataStoreViewModel,
                holder.mainViewModel,
                HalfApplication.instance.analyticsParam,
                HalfApplication.instance.analyticsSubParam
            )
        } catch (e: java.lang.Exception) {
            // Any failure in building or sending the event ends up here; navigation has already
            // happened.
            e.printStackTrace()
            Log.e("HolderP036_2 FirebaseAnalytics Exception", e.toString())
        }
    }
}
