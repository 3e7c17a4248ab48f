/*
 * Handles a tap inside a detail holder. Types 0 to 2 open one of three products, any other type
 * opens a brand shop, and each tap is then logged to analytics. Every branch opens its page with
 * startWebViewWithRef before logging, passing the list name, section title, slot name and the
 * holder's dsCode. The product branches differ only in the fixed slot number they log (1, 2 or 3)
 * and in their error label. The brand branch sends a banner log instead. The item is cast to the
 * class its branch needs, so an item of the wrong class throws before anything opens.
 */
package com.alnedex.halfclub.ui.view.adapter.holder.display

import android.os.Parcelable
import com.alnedex.halfclub.R
import com.google.firebase.analytics.FirebaseAnalytics
import com.alnedex.halfclub.HalfApplication
import com.alnedex.halfclub.data.model.BrandShop
import com.alnedex.halfclub.data.model.ProductList
import com.alnedex.halfclub.util.Utils
import androidx.recyclerview.widget.AppHelpers

// type: 0..2 = product slots 1..3, otherwise the brand shop
class ProductDetailClickListener(
    val sectionName: String?,
    val holder: HolderP039Detail,
    val item: Parcelable,
    val listName: String?,
    val sectionTitle: String,
    val categoryTitle: String,
    val position: Int,
    val analytics: FirebaseAnalytics?,
    val eventLabel: String?,
    val type: Int
) : (Any?) -> Unit {

    override fun invoke(v: Any?) {
        // position is zero-based and shared by every branch, so position 0 is logged as 1. The
        // slot within the row comes from the type, not from position.
        val logPosition = position + 1
        val source = categoryTitle

        when (type) {
            0 -> {
                val slotName = Utils.getGnbSlotName(sectionName)
                // Types 0 to 2 need a ProductList item; any other Parcelable makes this cast throw
                // before navigation.
                val prdItem = item as ProductList

                // Navigation happens outside the try block, so the page opens even if logging
                // later fails.
                Utils.startWebViewWithRef(holder.context, prdItem.appPrdDtlUrl, listName, sectionTitle, slotName, "", holder.dsCode)

                try {
                    // Despite the variable name, this holds the category title text, which is sent
                    // as the first log value; an empty title is sent as null.
                    var categoryPosition = if ("" == source) null else source
                    val innerSectionName = listName
                    // The plan area string is sent as the second log value and listName as the
                    // third.
                    val categoryName = holder.context.getString(R.string.plan_area)
                    var prdCd = ""
                    // If converting prdNo throws, the log still goes out with an empty product
                    // code.
                    try {
                        prdCd = prdItem.prdNo.toString()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    // Slot 1 is written directly into the call; the type 1 and type 2 branches
                    // send 2 and 3 in the same place.
                    Utils.sendProductLog(
                        analytics,
                        categoryPosition,
                        categoryName,
                        innerSectionName,
                        logPosition,
                        1,
                        prdCd,
                        prdItem.prdNm,
                        holder.context.getString(R.string.slotarea_product),
                        eventLabel,
                        holder.context,
                        holder.dataStoreViewModel,
                        holder.mainViewModel,
                        HalfApplication.getInstance().referrerCode,
                        HalfApplication.getInstance().referrerName
                    )
                } catch (e: Exception) {
                    // Any exception while building or sending the log is reported under this label
                    // and swallowed.
                    AppHelpers.reportException(e, "HolderP039Detail_1 FirebaseAnalytics Exception", e)
                }
            }
            // Identical to type 0 except that it logs slot 2 and uses its own error label.
            1 -> {
                val slotName = Utils.getGnbSlotName(sectionName)
                val prdItem = item as ProductList

                Utils.startWebViewWithRef(holder.context, prdItem.appPrdDtlUrl, listName, sectionTitle, slotName, "", holder.dsCode)

                try {
                    var categoryPosition = if ("" == source) null else source
                    val innerSectionName = listName
                    val categoryName = holder.context.getString(R.string.plan_area)
                    var prdCd = ""
                    try {
                        prdCd = prdItem.prdNo.toString()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    Utils.sendProductLog(
                        analytics,
                        categoryPosition,
                        categoryName,
                        innerSectionName,
                        logPosition,
                        2,
                        prdCd,
                        prdItem.prdNm,
                        holder.context.getString(R.string.slotarea_product),
                        eventLabel,
                        holder.context,
                        holder.dataStoreViewModel,
                        holder.mainViewModel,
                        HalfApplication.getInstance().referrerCode,
                        HalfApplication.getInstance().referrerName
                    )
                } catch (e: Exception) {
                    AppHelpers.reportException(e, "HolderP039Detail_2 FirebaseAnalytics Exception", e)
                }
            }
            // Identical to type 0 except that it logs slot 3 and uses its own error label.
            2 -> {
                val slotName = Utils.getGnbSlotName(sectionName)
                val prdItem = item as ProductList

                Utils.startWebViewWithRef(holder.context, prdItem.appPrdDtlUrl, listName, sectionTitle, slotName, "", holder.dsCode)

                try {
                    var categoryPosition = if ("" == source) null else source
                    val innerSectionName = listName
                    val categoryName = holder.context.getString(R.string.plan_area)
                    var prdCd = ""
                    try {
                        prdCd = prdItem.prdNo.toString()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    Utils.sendProductLog(
                        analytics,
                        categoryPosition,
                        categoryName,
                        innerSectionName,
                        logPosition,
                        3,
                        prdCd,
                        prdItem.prdNm,
                        holder.context.getString(R.string.slotarea_product),
                        eventLabel,
                        holder.context,
                        holder.dataStoreViewModel,
                        holder.mainViewModel,
                        HalfApplication.getInstance().referrerCode,
                        HalfApplication.getInstance().referrerName
                    )
                } catch (e: Exception) {
                    AppHelpers.reportException(e, "HolderP039Detail_3 FirebaseAnalytics Exception", e)
                }
            }
            else -> {
                val slotName = Utils.getGnbSlotName(sectionName)
                // Any type outside 0 to 2 needs a BrandShop item, and its appUrl is opened instead
                // of a product detail URL.
                val shopItem = item as BrandShop

                Utils.startWebViewWithRef(holder.context, shopItem.appUrl, listName, sectionTitle, slotName, "", holder.dsCode)

                try {
                    var categoryPosition = if ("" == source) null else source
                    val innerSectionName = listName
                    val categoryName = holder.context.getString(R.string.plan_area)
                    // A brand code equal to the string "0" is sent as null, and so is an empty
                    // brand name, so both count as absent in the log.
                    val prdCd = if (shopItem.brandCd == "0") null else shopItem.brandCd
                    val prdNm = if ("" == shopItem.brandNm) null else shopItem.brandNm

                    // Sends a banner log rather than a product log, always with slot 1, using the
                    // same first three values as the product branches.
                    Utils.sendBannerLog(
                        analytics,
                        categoryPosition,
                        categoryName,
                        innerSectionName,
                        logPosition,
                        1,
                        prdCd,
                        prdNm,
                        holder.context.getString(R.string.slotarea_product),
                        eventLabel,
                        holder.context,
                        holder.dataStoreViewModel,
                        holder.mainViewModel,
                        HalfApplication.getInstance().referrerCode,
                        HalfApplication.getInstance().referrerName
                    )
                } catch (e: Exception) {
                    // Failures here are reported and swallowed, just as in the product branches.
                    AppHelpers.reportException(e, "HolderP039Detail FirebaseAnalytics Exception", e)
                }
            }
        }
    }
}
