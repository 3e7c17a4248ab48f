/*
 * Opens the product's detail page in a web view, passing referrer details, and then sends a
 * Firebase product-category log. The tab index is worked out the same way as
 * CategoryTabIndexProvider, and the position fields depend on kind and the promotion flag. Any
 * failure while logging is caught and written only at verbose level.
 */
package com.alnedex.halfclub.ui.view.adapter.holder.display

import android.content.Context
import android.util.Log
import android.view.View
import com.google.firebase.analytics.FirebaseAnalytics
import com.alnedex.halfclub.HalfApplication
import com.alnedex.halfclub.R
import com.alnedex.halfclub.data.model.B028Model
import com.alnedex.halfclub.data.model.ProductsDTO
import com.alnedex.halfclub.util.Utils

class ProductAnalyticsClickAction(
    private val title: String?,
    private val context: Context,
    private val product: ProductsDTO,
    private val screenName: String?,
    private val pageKey: String?,
    private val holder: HolderB028,
    private val items: List<Any>,
    private val subTab: String?,
    private val position: Int,
    private val offset: Int,
    private val isPromoted: Boolean,
    private val productItems: List<ProductsDTO>,
    private val analytics: FirebaseAnalytics?,
    private val source: String?,
    private val kind: Int,
) : (View) -> Unit {

    override fun invoke(view: View) {
            val refUrl = product.appPrdDtlUrl
            Utils.startWebViewWithRef(
                context,
                refUrl, screenName, pageKey, Utils.getGnbSlotName(title),
                "", holder.listId
            )
            // Firebase click log; failures are only logged
            try {
                // If a B028Model has an empty productList, first() throws here; the outer catch
                // absorbs the exception and the log is skipped.
                val categoryInfos = items
                    .filterIsInstance<B028Model>()
                    .map { it.productList.first().categoryName }
                    .distinct()
                // A category not found gives 0, because indexOf returns -1.
                val tabIndex = 1 + categoryInfos.indexOf(product.categoryName)
                // For screenName "home", tab 2 and the product third in productItems, the content
                // id is "home_tab2_pd3". The offset argument is offset plus 1 for kind 0 and
                // offset plus 2 otherwise, with one more added when the product is promoted and
                // offset exceeds 3. For example, kind 0, promoted, offset 5 gives 7, while offset
                // 3 gives 4.
                Utils.sendProductCategoryLog(
                    analytics,
                    if ("" == subTab)
                        null
                    else
                        subTab,
                    context.getString(R.string.label_all_item),
                    "${screenName}_tab${tabIndex}_pd${productItems.indexOf(product) + 1}",
                    position + 1,
                    if (kind == 0) offset + if (isPromoted && offset > 3) 2 else 1 else offset + if (isPromoted && offset > 3) 3 else 2,
                    product.categoryName, try {
                        // If this conversion throws, an empty product number is sent instead of
                        // dropping the whole log.
                        product.prdNo.toString()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ""
                    }, product.prdNm, context.getString(R.string.label_photobox), source,
                    context, holder.dataStoreViewModel, holder.mainViewModel,
                    HalfApplication.instance.referrerCode,
                    HalfApplication.instance.referrerName
                )
            } catch (e: Exception) {
                // The log tag is picked by kind so that failures from the two holder variants can
                // be told apart.
                Log.v(
                    if (kind == 0) "HolderP028_1 FirebaseAnalytics Exception" else "HolderP028_2 FirebaseAnalytics Exception",
                    Log.getStackTraceString(e)
                )
            }

    }
}
