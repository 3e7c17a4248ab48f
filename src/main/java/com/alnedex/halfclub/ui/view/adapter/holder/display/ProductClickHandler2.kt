/*
 * Handles a tap on a product row by opening the product's detail URL in a web view, with a referer
 * derived from the display tab, and then sending a product-click analytics event. The class
 * implements Function1, so an instance can be passed wherever a click lambda is expected.
 * Navigation runs before the logging try block, so a failure while building or sending the event
 * is only reported and never stops the screen from opening. The two clickEvent branches run the
 * same steps and differ only in the tag passed to AppHelpers.reportException.
 */
package com.alnedex.halfclub.ui.view.adapter.holder.display

import android.view.View
import androidx.recyclerview.widget.AppHelpers
import com.google.firebase.analytics.FirebaseAnalytics
import com.alnedex.halfclub.HalfApplication
import com.alnedex.halfclub.R
import com.alnedex.halfclub.data.model.ProductList
import com.alnedex.halfclub.util.Utils
import com.alnedex.halfclub.viewmodel.DataStoreViewModel
import com.alnedex.halfclub.viewmodel.MainViewModel

class ProductClickHandler2(
    private val displayTabNm: String,
    private val holder: HolderP039,
    private val productList: ProductList,
    private val pageNm: String,
    private val env: String,
    private val pomoCode: String,
    private val displayIndex: Int,
    private val displayRow: Int,
    private val analytics: FirebaseAnalytics?,
    private val mPromotionCode: String,
    private val clickEvent: Int
) : Function1<Any?, Unit> {
    override fun invoke(v: Any?) {
        when(clickEvent){
            0->{
                // The cast's result is unused, so its only effect is to throw ClassCastException
                // on a null or non-View argument before anything else runs.
                v as View
                val referer = Utils.getGnbSlotName(displayTabNm)
                // This call sits outside the try, so an exception thrown here propagates to the
                // caller instead of being reported.
                Utils.startWebViewWithRef(holder.context, productList.appPrdDtlUrl, pageNm, env, referer, "", holder.sourceName)
                try{
                    // an empty promotion code is logged as null
                    val fbLogdisplayTabNm = if ("" == pomoCode) null else pomoCode
                    val contentType = holder.context.getString(R.string.ef_tr_item_click_product)
                    // The index and row become 1-based for the event, so displayIndex 0 and
                    // displayRow 2 are logged as 1 and 3.
                    val p = displayIndex + 1
                    val b = displayRow + 1
                    var prdNo = ""
                    // String concatenation turns a null prdNo into the text "null" rather than
                    // throwing, so the empty-string fallback applies only if reading the property
                    // itself throws.
                    prdNo = try {
                        "" + productList.prdNo
                    }catch (e:Exception)
                    {
                        e.printStackTrace()
                        ""
                    }
                    val h = productList.prdNm
                    val prdDiscountRate = holder.context.getString(R.string.ef_prddiscountrate)

                    val dataStoreViewModel: DataStoreViewModel = holder.dataStoreViewModel
                    val mainViewModel: MainViewModel = holder.mainViewModel
                    // Referrer code and name are read from the application instance at click time,
                    // so they reflect its current values rather than those at construction.
                    val dynamicReferrer = HalfApplication.getInstance().referrerCode
                    val dynamicRefName = HalfApplication.getInstance().referrerName
                    Utils.sendProductLog(analytics, fbLogdisplayTabNm, contentType, pageNm, p, b, prdNo, h, prdDiscountRate, mPromotionCode, holder.context, dataStoreViewModel,mainViewModel,dynamicReferrer,dynamicRefName)
                }catch (e:Exception){
                    // The tag lets reports from this branch be told apart from the else branch.
                    AppHelpers.reportException(e, "HolderP039_1 FirebaseAnalytics Exception", e)
                }
            }
            else->{
                // Every clickEvent value other than 0 takes this path.
                v as View
                val referer = Utils.getGnbSlotName(displayTabNm)
                Utils.startWebViewWithRef(holder.context, productList.appPrdDtlUrl, pageNm, env, referer, "", holder.sourceName)

                try{
                    // an empty promotion code is logged as null
                    val fbLogdisplayTabNm = if ("" == pomoCode) null else pomoCode
                    val contentType = holder.context.getString(R.string.ef_tr_item_click_product)
                    val p = displayIndex + 1
                    val b = displayRow + 1
                    var prdNo = ""
                    prdNo = try {
                        "" + productList.prdNo
                    }catch (e:Exception){
                        e.printStackTrace()
                        ""
                    }
                    val h = productList.prdNm
                    val prdDiscountRate = holder.context.getString(R.string.ef_prddiscountrate)
                    val dataStoreViewModel: DataStoreViewModel = holder.dataStoreViewModel
                    val mainViewModel: MainViewModel = holder.mainViewModel
                    val dynamicReferrer = HalfApplication.getInstance().referrerCode
                    val dynamicRefName = HalfApplication.getInstance().referrerName
                    Utils.sendProductLog(analytics, fbLogdisplayTabNm, contentType, pageNm, p, b, prdNo, h, prdDiscountRate, mPromotionCode, holder.context, dataStoreViewModel,mainViewModel,dynamicReferrer,dynamicRefName)
                }catch (e:Exception){
                    AppHelpers.reportException(e, "HolderP039_2 FirebaseAnalytics Exception", e)
                }
            }
        }
    }
}
