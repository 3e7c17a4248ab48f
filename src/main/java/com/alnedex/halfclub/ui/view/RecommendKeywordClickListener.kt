/*
 * Handles a tap on a recommended search keyword by opening the keyword's link in a web view and
 * then reporting the tap as a banner click to Firebase Analytics. Corner title and description
 * come from the first corner of the template response, while slot, plan number and display text
 * come from the tapped detail. Any failure while building or sending the log is caught and written
 * to logcat, so it never undoes the navigation that already happened.
 */
package com.alnedex.halfclub.ui.view

import android.content.Context
import android.util.Log
import android.view.View
import android.widget.TextView
import com.google.firebase.analytics.FirebaseAnalytics
import com.alnedex.halfclub.HalfApplication
import com.alnedex.halfclub.R
import com.alnedex.halfclub.data.model.CornerList
import com.alnedex.halfclub.data.model.DetailList
import com.alnedex.halfclub.data.model.TemplateByCornerCdDTO
import com.alnedex.halfclub.data.model.TemplateByCornerCdResponse
import com.alnedex.halfclub.util.Utils
import com.alnedex.halfclub.viewmodel.DataStoreViewModel
import com.alnedex.halfclub.viewmodel.MainViewModel

class RecommendKeywordClickListener(val textView: TextView, val details: List<DetailList>, val position : Int, val response : TemplateByCornerCdResponse, val activity: SearchActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val context: Context = textView.context
        Utils.startWebView(context, details[position].connUrl, "", "", "search")
        try {
            // The casts and the [0] lookups throw on an empty or differently typed response, which
            // lands in the catch below.
            val cornerNm = ((response.data[0] as TemplateByCornerCdDTO).cornerList[0] as CornerList).cornerTitle
            val cornerDesc = ((response.data[0] as TemplateByCornerCdDTO).cornerList[0] as CornerList).cornerDesc
            val planNo = details[position].planNo
            val dispDesc = details[position].dispDesc

            // Empty values are reported as null
            val cornerTitle = if ("" == cornerNm) null else cornerNm
            val promotionName = activity.getString(R.string.cl_search)
            // Slots are 1-based, so the detail at position 0 is reported as slot 1.
            val creativeSlot = position + 1
            // A plan number of "0" means no promotion and is sent as null, the same way empty
            // strings are.
            val promotionId = if ("0" == planNo) null else planNo
            val creativeName = if ("" == dispDesc) null else dispDesc

            val analytics: FirebaseAnalytics = activity.firebaseAnalytics
            val page = activity.getString(R.string.screen_view_search)
            val dataStoreViewModel: DataStoreViewModel = activity.dataStoreViewModel
            val mainViewModel: MainViewModel = activity.mainViewModel

            Utils.sendBannerLog(
                analytics,
                cornerTitle,
                promotionName,
                cornerDesc,
                1,
                creativeSlot,
                promotionId,
                creativeName,
                page,
                "",
                activity,
                dataStoreViewModel,
                mainViewModel,
                HalfApplication.getInstance().referrerCode,
                HalfApplication.getInstance().referrerName
            )
        } catch (e: Exception) {
            Log.v("SearchActivity", "SearchActivity recommendKeyword FirebaseAnalytics Exception", e)
        }
    }

}
