/*
 * Binds a PopularProductModel into a ProductP050Binding card sized so three fit across the device
 * width. When the wrapped item is present, the image and ivProductDim are resized from the screen
 * width and the texts and discount badge are filled. The like state is then read from
 * HalfApplication's wishOrderList, and taps are routed to likeClickListener or to a
 * PopularProductClickAction. When the item is null, the views fall back to the no-data image and
 * empty texts, and both listeners are removed.
 */
package com.alnedex.halfclub.ui.view.adapter.holder.display

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.view.View
import com.google.firebase.analytics.FirebaseAnalytics
import com.alnedex.halfclub.HalfApplication
import com.alnedex.halfclub.R
import com.alnedex.halfclub.data.model.PopularProductModel
import com.alnedex.halfclub.databinding.ProductP050Binding
import com.alnedex.halfclub.ui.view.adapter.holder.base.BaseViewHolder
import com.alnedex.halfclub.util.ClickInterface
import com.alnedex.halfclub.util.Utils
import com.alnedex.halfclub.util.loadImageWithPlaceholder
import com.alnedex.halfclub.util.setOnSingleClickListener
import com.alnedex.halfclub.viewmodel.DataStoreViewModel
import com.alnedex.halfclub.viewmodel.MainViewModel

class VpHolderP050(
    val binding: ProductP050Binding,
    val cornerTitle: String?,
    val cornerName: String?,
    val cornerDesc: String?,
    val listPosition: Int,
    val mainViewModel: MainViewModel?,
    val dataStoreViewModel: DataStoreViewModel,
    val likeClickListener: ClickInterface.OnProductLikeClickListener?,
    val dsCode: String?
) : BaseViewHolder<PopularProductModel>(binding) {

    @SuppressLint("SetTextI18n")
    override fun bind(
        context: Context,
        items: List<PopularProductModel>,
        item: PopularProductModel,
        position: Int,
        parentPosition: Int,
        currentScreenTypeName: String?,
        sceneDesc: String?,
        firebaseAnalytics: FirebaseAnalytics?
    ) {
        val detailData = item.item
        // A null item clears the recycled views so no previous content or handler remains.
        if (detailData != null) {
            // Resources.getSystem() reports the whole display's width, not the size of the window
            // this card sits in.
            val widthPixels = Resources.getSystem().displayMetrics.widthPixels

            val loopCount = 3

            // Example: a 1080 px screen where dpToPxInt gives 126 for 42 dp leaves 954. Then 954 /
            // 3 = 318, minus 17 is 301 px wide, and 301 * 147 / 110 truncates to 402 px high.
            val calculatedValue = widthPixels - Utils.dpToPxInt(context, 42)
            val width = (calculatedValue / loopCount) - 17
            val height = (width * 147) / 110

            // The existing params are edited and reassigned, so their constraints are kept and a
            // new layout is requested. ivProductDim gets the identical size so it matches the
            // image.
            val productParams = binding.ivProduct.layoutParams
            productParams.width = width
            productParams.height = height
            binding.ivProduct.layoutParams = productParams

            val dimParams = binding.ivProductDim.layoutParams
            dimParams.width = width
            dimParams.height = height
            binding.ivProductDim.layoutParams = dimParams

            // -2 is WRAP_CONTENT; the index is the bind position.
            binding.clProduct.layoutParams = Utils.createItemLayoutParams(
                context,
                -2,
                -2,
                items.size,
                position,
                16f,
                5f
            )

            // Setting the no-data drawable also replaces an image left on a recycled view, which a
            // skipped load would not do.
            if (detailData.appPrdImgUrl.isNullOrEmpty()) {
                binding.ivProduct.setImageResource(R.drawable.utiles_detail_prdno_nodata)
            } else {
                binding.ivProduct.loadImageWithPlaceholder(detailData.appPrdImgUrl!!)
            }

            binding.tvBrandName.text = detailData.brandNm
            binding.tvProductName.text = detailData.prdNm
            binding.tvPrice.text = Utils.formatNumberString(detailData.dcPrcApp)
            binding.tvCharacter.text = Utils.getShippingTypeLabel(context, detailData.prdType ?: "")
            // Example: rate 30 with dcPrcApp "0", or with a non-numeric dcPrcApp that toLongOrNull
            // turns into 0, hides the badge.
            val rate = Utils.parseIntSafe(detailData.totRateApp)
            // The badge shows only when the rate is non-zero and dcPrcApp is neither null nor 0.
            if (rate != 0 && (detailData.dcPrcApp?.toLongOrNull() ?: 0L) != 0L) {
                binding.tvPercent.text = Utils.parseIntSafe(rate.toString()).toString() + "%"
                binding.tvPercent.visibility = View.VISIBLE
            } else {
                binding.tvPercent.visibility = View.GONE
            }

            if (Utils.isMember(dataStoreViewModel)) {
                // Non-members always see the icon unselected, whatever the wish list holds.
                binding.ivLike.isSelected = HalfApplication.getInstance().wishOrderList.contains(detailData.prdNo.toString())
            } else {
                binding.ivLike.isSelected = false
            }
            binding.ivLike.setOnClickListener {
                likeClickListener?.onProductLikeClicked(detailData.prdNo.toString())
            }

            // The action gets both the inner product and the outer item, plus the bind position.
            binding.clProduct.setOnSingleClickListener(
                PopularProductClickAction(currentScreenTypeName, context, detailData, this,
                    item, position, firebaseAnalytics,
                sceneDesc)
            )
        } else {
            // This branch leaves the image size and card layout params from the previous bind
            // untouched.
            binding.ivProduct.setImageResource(R.drawable.utiles_detail_prdno_nodata)
            binding.tvBrandName.text = null
            binding.tvProductName.text = null
            binding.tvPrice.text = null
            binding.tvCharacter.text = null
            binding.tvPercent.visibility = View.GONE
            binding.ivLike.isSelected = false
            // Without this, the like icon would still send the earlier product's prdNo.
            binding.ivLike.setOnClickListener(null)
            binding.clProduct.setOnClickListener(null)
        }
    }
}
