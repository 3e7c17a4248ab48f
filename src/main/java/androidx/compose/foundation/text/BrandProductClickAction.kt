package androidx.compose.foundation.text

import android.content.Context
import android.view.View
import com.alnedex.halfclub.data.model.BestBrandModel
import com.alnedex.halfclub.data.model.BrandProductItem
import com.alnedex.halfclub.ui.view.adapter.holder.best.BestBrandHolder
import com.alnedex.halfclub.util.Utils

/**
 * One of the app's click lambdas that the shrinker grouped in this package; [id] says which.
 * Case 2: a product of a best brand opens its detail page, like the brand itself does.
 */
class BrandProductClickAction(
    private val sourceName: String?,
    private val context: Context,
    private val item: BrandProductItem,
    private val model: BestBrandModel,
    private val holder: BestBrandHolder,
    private val id: Int
) : (View) -> Unit {
    override fun invoke(view: View) {
        when (id) {
            2 -> Utils.startWebView(context, item.appPrdDtlUrl, "", "", sourceName)
        }
    }
}
