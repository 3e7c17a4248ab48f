/*
 * Fills a ProductP033Binding card, the same layout VpHolderP033 uses, from a SimilarProductModel,
 * but checks for a null product first. When a product is present, the image, brand, name, price,
 * shipping label, discount badge and like state are set. The card then gets a HolderClickHandler
 * carrying the screen name, bind position, analytics and scene description. When it is null, the
 * clearProduct extension defined here empties the card. Unlike VpHolderP033, the image keeps the
 * size from its existing layout params.
 */
package com.alnedex.halfclub.ui.view.adapter.holder.display

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.view.View
import com.google.firebase.analytics.FirebaseAnalytics
import com.alnedex.halfclub.HalfApplication
import com.alnedex.halfclub.data.model.SimilarProductModel
import com.alnedex.halfclub.databinding.ProductP033Binding
import com.alnedex.halfclub.ui.view.adapter.holder.base.BaseViewHolder
import com.alnedex.halfclub.util.ClickInterface
import com.alnedex.halfclub.util.Utils
import com.alnedex.halfclub.util.loadImageWithPlaceholder
import com.alnedex.halfclub.util.setOnSingleClickListener
import com.alnedex.halfclub.viewmodel.DataStoreViewModel
import com.alnedex.halfclub.viewmodel.MainViewModel

class VpHolderP044(
    val binding: ProductP033Binding,
    val cornerTitle: String?,
    val cornerName: String?,
    val cornerDesc: String?,
    val listPosition: Int,
    val mainViewModel: MainViewModel,
    val dataStoreViewModel: DataStoreViewModel,
    val likeClickListener: ClickInterface.OnProductLikeClickListener?,
    val dsCode: String?
) : BaseViewHolder<SimilarProductModel>(binding) {

    @SuppressLint("SetTextI18n")
    override fun bind(
        context: Context,
        items: List<SimilarProductModel>,
        item: SimilarProductModel,
        position: Int,
        parentPosition: Int,
        currentScreenTypeName: String?,
        sceneDesc: String?,
        firebaseAnalytics: FirebaseAnalytics?
    ) {
        // Only product is read from the item; after the null check the branch below works on it
        // without ?. calls.
        val detailData = item.product
        // A null product logs and clears what the previous bind left in the views.
        if (detailData == null) {
            Log.d("devtag01", "VpHolderP044, null")
            binding.clearProduct()
        } else {
            detailData.appPrdImgUrl?.let {
                binding.ivProduct.loadImageWithPlaceholder(it)
            }

            binding.tvBrandName.text = detailData.brandNm
            binding.tvProductName.text = detailData.prdNm
            // A null dcPrcApp makes let return null, so tvPrice is left empty.
            binding.tvPrice.text = detailData.dcPrcApp?.let {
                Utils.formatPrice(it.toLong(), false)
            }
            binding.tvCharacter.text = Utils.getShippingTypeLabel(context, detailData.prdType)

            // Zero hides the badge; a rate of 40 shows "40%".
            val rate = Utils.parseIntSafe(detailData.totRateApp)
            if (rate == 0) {
                binding.tvPercent.visibility = View.GONE
            } else {
                binding.tvPercent.visibility = View.VISIBLE
                val percent = "${rate}%"
                binding.tvPercent.text = percent
            }

            if (Utils.isMember(dataStoreViewModel)) {
                // Only members get their like state set, matched on prdNo as a string; others get
                // it cleared.
                HalfApplication.getInstance().wishOrderList.contains(detailData.prdNo.toString()).let { containsValue ->
                    binding.ivLike.isSelected = containsValue
                }
            } else {
                binding.ivLike.isSelected = false
            }
            // The lambda captures this bind's prdNo, so each rebind replaces it with the new
            // product's.
            binding.ivLike.setOnClickListener {
                likeClickListener?.onProductLikeClicked(detailData.prdNo.toString())
            }

            // -2 is WRAP_CONTENT for both size arguments; here the index is the bind position
            // argument.
            binding.clP033Product.layoutParams = Utils.createItemLayoutParams(context, -2, -2, items.size, position, 16f, 5f)
            // HolderClickHandler is itself the listener, created once per bind rather than per tap
            // as ClickHandler is in VpHolderP033.
            binding.clP033Product.setOnSingleClickListener(
                HolderClickHandler(currentScreenTypeName, context, detailData, this,
                    position, firebaseAnalytics,
                sceneDesc, 10)
            )
        }
    }
}

/** Empties a similar-product card whose item has no product, so no earlier product stays on it. */
internal fun ProductP033Binding.clearProduct() {
    // A null drawable leaves ivProduct blank, with no placeholder or no-data image.
    ivProduct.setImageDrawable(null)
    tvBrandName.text = null
    tvProductName.text = null
    tvPrice.text = null
    tvCharacter.text = null
    // GONE rather than an empty text, so the badge takes no space on an empty card.
    tvPercent.visibility = View.GONE
    ivLike.isSelected = false
    // Without this, the like icon would still report the previous product's prdNo.
    ivLike.setOnClickListener(null)
    clP033Product.setOnClickListener(null)
}
