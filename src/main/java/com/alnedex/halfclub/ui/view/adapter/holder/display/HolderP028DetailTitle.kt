/*
 * Binds the header row of the recommendation list. It shows the number of products in the row's
 * itemList, records the row's sort type as text, and picks the double or single sort icon. Tapping
 * the icon builds a MultiActionFunction1 from 18 and this holder and invokes it with the tapped
 * view.
 */
package com.alnedex.halfclub.ui.view.adapter.holder.display

import com.alnedex.halfclub.util.ClickInterface
import android.content.Context
import androidx.viewbinding.ViewBinding
import com.google.firebase.analytics.FirebaseAnalytics
import androidx.compose.animation.core.MultiActionFunction1
import com.alnedex.halfclub.R
import com.alnedex.halfclub.data.model.RecommendMoreProductListModel
import com.alnedex.halfclub.databinding.ItemHolderP028DetailTitleBinding
import com.alnedex.halfclub.ui.view.adapter.holder.base.BaseViewHolder
import com.alnedex.halfclub.util.setOnSingleClickListener

class HolderP028DetailTitle(view: ViewBinding) :
    BaseViewHolder<RecommendMoreProductListModel>(view) {

    lateinit var binding: ItemHolderP028DetailTitleBinding
    var listener: ClickInterface.OnListSortClickListener? = null
    /**
     * Holds the sort type of the last bound row as text; a null listSortType becomes the string
     * "null".
     */
    var sortType: String? = null

    override fun bind(
        context: Context,
        items: List<RecommendMoreProductListModel>,
        item: RecommendMoreProductListModel,
        position: Int,
        total: Int,
        referenceType: String?,
        paramName: String?,
        analytics: FirebaseAnalytics?
    ) {
        with(binding) {
            tvProductCount.text =
                String.format(context.getString(R.string.total_product_count), item.itemList?.size)

            sortType = item.listSortType.toString()

            // Only the exact value "double" picks the double icon; any other value, null included,
            // falls through to the single icon.
            when (item.listSortType) {
                "double" -> {
                    ivListSort.setImageDrawable(
                        context.getDrawable(R.drawable.double_btn)
                    )
                }
                else -> {
                    ivListSort.setImageDrawable(
                        context.getDrawable(R.drawable.single_btn)
                    )
                }
            }
            ivListSort.setOnSingleClickListener {
                MultiActionFunction1(18, this@HolderP028DetailTitle).invoke(it)
            }

        }
    }
}
