package com.alnedex.halfclub.ui.view.adapter.holder.best

import android.content.Context
import android.view.View
import com.google.firebase.analytics.FirebaseAnalytics
import com.alnedex.halfclub.HalfApplication
import com.alnedex.halfclub.R
import com.alnedex.halfclub.data.model.BestProductListModel
import com.alnedex.halfclub.databinding.ItemHolderBestItemTripleBinding
import com.alnedex.halfclub.ui.view.BestProductLikeListener
import com.alnedex.halfclub.ui.view.adapter.holder.base.BaseViewHolder
import com.alnedex.halfclub.util.Utils
import com.alnedex.halfclub.util.loadCenterImage
import com.alnedex.halfclub.util.setOnSingleClickListener
import com.alnedex.halfclub.viewmodel.DataStoreViewModel

/**
 * One row of the best list in the three-column layout: up to three products side by side, each
 * with its image, brand, price and heart; a tap on the image opens the product. label is the
 * reference the detail page opens with.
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
        val images = listOf(binding.ivProduct1, binding.ivProduct2, binding.ivProduct3)
        val brands = listOf(binding.tvBrandName1, binding.tvBrandName2, binding.tvBrandName3)
        val prices = listOf(binding.tvPrice1, binding.tvPrice2, binding.tvPrice3)
        listOf(binding.ivLike1, binding.ivLike2, binding.ivLike3).forEachIndexed { slot, like ->
            val product = item.bestProductDTOList.getOrNull(slot)
            // A short last row keeps the empty slots' space.
            val visibility = if (product == null) View.INVISIBLE else View.VISIBLE
            listOf(like, images[slot], brands[slot], prices[slot]).forEach { it.visibility = visibility }
            if (product != null) {
                // As in the two-column row: an adult product shows black until the member is certified.
                val adultApproved = dataStoreViewModel.getBoolean("key_adult_yn")
                if (!adultApproved && product.adltCertYn == "Y") {
                    images[slot].setImageDrawable(context.getDrawable(R.drawable.drawable_product_black))
                } else {
                    product.appPrdImgUrl?.let { images[slot].loadCenterImage(it) }
                }
                brands[slot].text = product.brandNm
                prices[slot].text = product.dcPrcApp?.let { Utils.formatPrice(it, false) }
                images[slot].setOnSingleClickListener {
                    if (dataStoreViewModel.getBoolean("key_adult_yn") || product.adltCertYn != "Y") {
                        TripleProductClickHandler(this, product, slot).invoke(it)
                    }
                }
                if (Utils.isMember(dataStoreViewModel)) {
                    like.isSelected = HalfApplication.getInstance().wishOrderList.contains(product.prdNo.toString())
                } else {
                    like.isSelected = false
                }
                like.setOnClickListener(BestTripleLikeListener(this, binding, product, slot))
            }
        }
    }
}
