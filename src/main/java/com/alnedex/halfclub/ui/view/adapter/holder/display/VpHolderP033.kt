/*
 * Fills a ProductP033Binding card from a SimilarProductModel each time bind is called on this
 * BaseViewHolder. Every field is read through the nullable product, so a missing product gives
 * null brand, name and price texts rather than an exception. The like icon's state comes from the
 * shared wishOrderList in HalfApplication, and like taps are forwarded as prdNo strings to the
 * optional likeClickListener. Card taps build a ClickHandler at tap time and invoke it with the
 * tapped view.
 */
package com.alnedex.halfclub.ui.view.adapter.holder.display

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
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
import app.clicks.ClickHandler

class VpHolderP033(
    val binding: ProductP033Binding,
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
        item.let { data ->
            val detailData = data

            data.product?.appPrdImgUrl?.let {
                binding.ivProduct.loadImageWithPlaceholder(it)
            }

            binding.tvBrandName.text = detailData.product?.brandNm
            binding.tvProductName.text = detailData.product?.prdNm
            // A null dcPrcApp makes let return null, which empties tvPrice; otherwise the value is
            // converted to Long before formatting.
            binding.tvPrice.text = detailData.product?.dcPrcApp?.let {
                Utils.formatPrice(it.toLong(), false)
            }
            binding.tvCharacter.text = Utils.getShippingTypeLabel(context, detailData.product?.prdType)

            val rate = Utils.parseIntSafe(detailData.product?.totRateApp)
            // A zero rate hides the badge; a rate of 25 shows "25%".
            if (rate == 0) {
                binding.tvPercent.visibility = View.GONE
            } else {
                binding.tvPercent.visibility = View.VISIBLE
                val percent = "${rate}%"
                binding.tvPercent.text = percent
            }

            // Only members get their like state from the wish list. For non-members, isSelected is
            // cleared.
            if (Utils.isMember(dataStoreViewModel)) {
                // The lookup key is prdNo as a string, the same form the like listener below
                // passes on.
                binding.ivLike.isSelected = HalfApplication.getInstance().wishOrderList.contains(detailData.product?.prdNo.toString())
            } else {
                binding.ivLike.isSelected = false
            }
            binding.ivLike.setOnClickListener {
                likeClickListener?.onProductLikeClicked(detailData.product?.prdNo.toString())
            }

            // Fixed 117 by 156 dp converted to pixels for this context; the fresh LayoutParams
            // replace whatever ivProduct had before.
            val productWidth = Utils.dpToPx(context, 117f)
            val productHeight = Utils.dpToPx(context, 156f)
            binding.ivProduct.layoutParams = ConstraintLayout.LayoutParams(productWidth, productHeight)
            // -2 is the value of ViewGroup.LayoutParams.WRAP_CONTENT; the index comes from the
            // item's own position field, not the bind position argument.
            binding.clP033Product.layoutParams = Utils.createItemLayoutParams(context, -2, -2, items.size, data.position, 16f, 5f)
            binding.clP033Product.setOnSingleClickListener {
                // A new ClickHandler is made on every tap, holding the whole SimilarProductModel
                // and this holder.
                ClickHandler(
                    context,
                    data,
                    this@VpHolderP033,
                    10
                ).invoke(it)
            }
        }
    }
}
