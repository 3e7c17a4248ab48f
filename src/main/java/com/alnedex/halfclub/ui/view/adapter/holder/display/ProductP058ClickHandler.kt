/*
 * Handles a tap on a product in a HolderP058. It first opens the product detail web view, then
 * builds and sends a product category analytics log from the tap position and the holder's tab
 * state. Both kind branches run the same steps. The logging is wrapped in a try block, so a
 * failure while building or sending the log is only written to the verbose log, and navigation has
 * already started by then.
 */
package com.alnedex.halfclub.ui.view.adapter.holder.display

import android.util.Log
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.alnedex.halfclub.HalfApplication
import com.alnedex.halfclub.R
import com.alnedex.halfclub.data.model.ProductSummary
import com.alnedex.halfclub.util.Utils

class ProductP058ClickHandler(
    val tabCode: String?,
    val itemLayout: ConstraintLayout,
    val productSummary: ProductSummary,
    val screenId: String?,
    val referrer: String,
    val holder: HolderP058,
    val position: Int,
    val offset: Int,
    val filterValue: String?,
    val groupIndex: Int,
    val analytics: FirebaseAnalytics?,
    val eventSource: String?,
    val kind: Int
) : Function1<View, Unit> {
  override fun invoke(it: View) {
    when (kind) {
      0 -> {
    // Navigation runs before the logging try block, so an exception in analytics cannot stop the
    // product page from opening.
    Utils.startWebViewWithRecommend(itemLayout.context, productSummary.prdDtlUrl, screenId, referrer, Utils.getGnbSlotName(tabCode), holder.key)
    try {
      // This gives a flat product index with six products per position. For example, position 2
      // and offset 3 give 15, which is reported as product 16.
      val index = position * 6 + offset * 1
      var tab =
          if ("".equals(filterValue)) null else filterValue
      var div =
          itemLayout.context.getString(R.string.common_text_tab)


      // A negative selectedTabIndex is treated as 0, and tab and product numbers are 1-based. For
      // example, screenId "S", selectedTabIndex -1 and index 15 give "S_tab1_pd16".
      var itemName = screenId + "_tab" + ((if (holder.selectedTabIndex < 0) 0 else holder.selectedTabIndex) + 1) + "_pd" +  ((index+1))


      // The group number is 1-based. It is built as a string and turned back into an Int when the
      // log is sent.
      var sect = (groupIndex + 1).toString()
      var vendor = ""
      // This inner try means a failure while reading prdNo leaves vendor as "" and the log is
      // still sent.
      try {
        vendor = productSummary.prdNo.toString()
      } catch (e: Exception) {
        e.printStackTrace()
      }
      var item = productSummary.prdNm

      // This uses the same clamped tab index. If it falls outside tabItems, the exception goes to
      // the outer catch and no log is sent.
      var category = holder.tabItems[if (holder.selectedTabIndex < 0) 0 else holder.selectedTabIndex]

      var type =
          itemLayout.context.getString(R.string.common_text_section)
      Utils.sendProductCategoryLog(
          analytics,
          tab,
          div,
          itemName,
          sect.toInt(),
          index+1,
          category,
          vendor,
          item,
          type,
          eventSource,
          itemLayout.context,
          holder.dataStoreViewModel,
          holder.mainViewModel,
          HalfApplication.instance.referrerCode,
          HalfApplication.instance.referrerName
      )
    } catch (e: Exception) {
      Log.v("HolderP058 FirebaseAnalytics Exception", e.toString(), e)
    }
  }
      else -> {
    // Same steps as the kind 0 branch: open the page, then send the analytics log.
    Utils.startWebViewWithRecommend(itemLayout.context, productSummary.prdDtlUrl, screenId, referrer, Utils.getGnbSlotName(tabCode), holder.key)
    try {
      val index = position * 6 + offset * 1
      var tab =
          if ("".equals(filterValue)) null else filterValue
      var div =
          itemLayout.context.getString(R.string.common_text_tab)


      var itemName = screenId + "_tab" + ((if (holder.selectedTabIndex < 0) 0 else holder.selectedTabIndex) + 1) + "_pd" +  ((index+1))


      var sect = (groupIndex + 1).toString()
      var vendor = ""
      try {
        vendor = productSummary.prdNo.toString()
      } catch (e: Exception) {
        e.printStackTrace()
      }
      var item = productSummary.prdNm

      var category = holder.tabItems[if (holder.selectedTabIndex < 0) 0 else holder.selectedTabIndex]

      var type =
          itemLayout.context.getString(R.string.common_text_section)
      Utils.sendProductCategoryLog(
          analytics,
          tab,
          div,
          itemName,
          sect.toInt(),
          index+1,
          category,
          vendor,
          item,
          type,
          eventSource,
          itemLayout.context,
          holder.dataStoreViewModel,
          holder.mainViewModel,
          HalfApplication.instance.referrerCode,
          HalfApplication.instance.referrerName
      )
    } catch (e: Exception) {
      Log.v("HolderP058 FirebaseAnalytics Exception", e.toString(), e)
    }
  }
}
  }
}
