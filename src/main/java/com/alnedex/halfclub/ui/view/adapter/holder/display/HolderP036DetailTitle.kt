/*
 * Binds the header row of the product list: it shows how many products are in item.itemList and
 * picks the sort-toggle icon from listSortType. A tap on the toggle invokes a MultiActionFunction1
 * with this holder and the tapped view. binding must be assigned before bind runs, because it is a
 * lateinit separate from the constructor argument.
 */
package com.alnedex.halfclub.ui.view.adapter.holder.display

import com.alnedex.halfclub.util.ClickInterface
import android.content.Context

import androidx.viewbinding.ViewBinding

import com.google.firebase.analytics.FirebaseAnalytics
import androidx.compose.animation.core.MultiActionFunction1
import com.alnedex.halfclub.R
import com.alnedex.halfclub.data.model.CartBestProductListModel
import com.alnedex.halfclub.databinding.ItemHolderP036DetailTitleBinding
import com.alnedex.halfclub.ui.view.adapter.holder.base.BaseViewHolder
import com.alnedex.halfclub.util.setOnSingleClickListener

class HolderP036DetailTitle(binding: ViewBinding) :
    BaseViewHolder<CartBestProductListModel>(binding) {

    lateinit var sortType: String
    /**
     * Distinct from the ViewBinding passed to the constructor, so the caller must set it, or bind
     * throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ItemHolderP036DetailTitleBinding
    lateinit var onSortClickListener: ClickInterface.OnListSortClickListener

    override fun bind(
        context: Context, items: List<CartBestProductListModel>, item: CartBestProductListModel,
        position: Int, itemType: Int, pageName: String?,
        enLabel: String?, firebaseAnalytics: FirebaseAnalytics?
    ) {
        with(binding) {
            // A null itemList passes null into format.
            tvProductCount.text = context.getString(R.string.several_count_with_object).format(
                item.itemList?.size
            )

            // String templating turns a null listSortType into "null".
            sortType = "${item.listSortType}"

            // Only an exact "double" selects the view_1 icon. Any other value, including null,
            // selects view_2.
            if (item.listSortType == "double") {
                ivListSort.setImageDrawable(context.getDrawable(R.drawable.ic_24_view_1))
            } else {
                ivListSort.setImageDrawable(context.getDrawable(R.drawable.ic_24_view_2))
            }

            ivListSort.setOnSingleClickListener {
                MultiActionFunction1(19, this@HolderP036DetailTitle).invoke(it)
            }
        }
    }


}
