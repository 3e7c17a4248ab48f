package com.alnedex.halfclub.ui.view.adapter.holder.best

import android.content.Context
import android.view.View
import com.google.firebase.analytics.FirebaseAnalytics
import com.alnedex.halfclub.HalfApplication
import com.alnedex.halfclub.data.model.BestProductListModel
import com.alnedex.halfclub.databinding.ItemHolderBestItemTripleBinding
import com.alnedex.halfclub.ui.view.BestProductLikeListener
import com.alnedex.halfclub.ui.view.adapter.holder.base.BaseViewHolder
import com.alnedex.halfclub.util.Utils
import com.alnedex.halfclub.viewmodel.DataStoreViewModel

/**
 * One row of the best list in the three-column layout: up to three products side by side, each
 * with its heart. label is the reference the detail page opens with.
 */
class BestItemTripleHolder(
    private val binding: ItemHolderBestItemTripleBinding,
    @JvmField val dataStoreViewModel: DataStoreViewModel,
    @JvmField val productLikeClickListener: BestProductLikeListener,
    val label: String?
) : BaseViewHolder<BestProductListModel>(binding) {

    lateinit var context: Context

    override fun bind(
        context: Context,
        items: List<BestProductListModel>,
        item: BestProductListModel,
        position: Int,
        index: Int,
        screen: String?,
        source: String?,
        analytics: FirebaseAnalytics?
    ) {
        this.context = context
        listOf(binding.ivLike1, binding.ivLike2, binding.ivLike3).forEachIndexed { slot, like ->
            val product = item.bestProductDTOList.getOrNull(slot)
            // A short last row keeps the empty slots' space.
            like.visibility = if (product == null) View.INVISIBLE else View.VISIBLE
            if (product != null) {
                if (Utils.isMember(dataStoreViewModel)) {
                    like.isSelected = HalfApplication.getInstance().wishOrderList.contains(product.prdNo.toString())
                }
                like.setOnClickListener(BestTripleLikeListener(this, binding, product, slot))
            }
        }
    }
}
