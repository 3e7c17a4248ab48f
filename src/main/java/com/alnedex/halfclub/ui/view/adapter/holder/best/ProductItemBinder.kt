/*
 * Fills one product cell in a brand's horizontal product strip; the list adapter invokes it with
 * the cell binding, the product and its position. It sizes the image and dim overlay from the
 * display width, then loads the image or a placeholder. It fills names, price, shipping label and
 * discount, and wires like and detail clicks that carry the owning holder and brand model.
 */
package com.alnedex.halfclub.ui.view.adapter.holder.best

import android.content.Context
import android.content.res.Resources
import android.view.View
import androidx.compose.foundation.text.BrandProductClickAction
import com.braze.ui.contentcards.view.SharedClickListener
import com.alnedex.halfclub.HalfApplication
import com.alnedex.halfclub.R
import com.alnedex.halfclub.data.model.BestBrandModel
import com.alnedex.halfclub.data.model.BrandProductItem
import com.alnedex.halfclub.databinding.ProductP050Binding
import com.alnedex.halfclub.util.Utils
import com.alnedex.halfclub.util.loadImageWithPlaceholder
import com.alnedex.halfclub.util.setOnSingleClickListener
import com.ixderex.common.ext.toSafeString

class ProductItemBinder(
    private val context: Context,
    private val holder: BestBrandHolder,
    private val sourceName: String?,
    val model: BestBrandModel
) : (ProductP050Binding, BrandProductItem, Int) -> Unit {

    override fun invoke(binding: ProductP050Binding, item: BrandProductItem, position: Int) {

        // 이미지 사이즈 설정
        val screenWidth = Resources.getSystem().displayMetrics.widthPixels
        val itemMargin = Utils.convertDpToPixel(context, 42)
        val availableWidth = screenWidth - itemMargin
        // Three cells share the width left after 42dp. For example, a 1080px display where 42dp is
        // 126px gives 954 / 3 − 17 = 301px wide, and 301 × 147 / 110 = 402px high in integer math.
        val itemWidth = (availableWidth / 3) - 17
        val itemHeight = (itemWidth * 147) / 110

        binding.ivProduct.layoutParams =
            binding.ivProduct.layoutParams.apply {
                width = itemWidth
                height = itemHeight
            }

        // The dim overlay gets the same size, so it covers the image exactly.
        binding.ivProductDim.layoutParams =
            binding.ivProductDim.layoutParams.apply {
                width =itemWidth
                height = itemHeight
            }


        item.appPrdImgUrl?.let {
            if (it.isNotEmpty()) {
                binding.ivProduct.loadImageWithPlaceholder(it)
            }else{
                binding.ivProduct.setImageResource(R.drawable.thumbnail_center_no_image)
            }
        } ?: run {
            binding.ivProduct.setImageResource(R.drawable.thumbnail_center_no_image)
        }
        binding.tvBrandName.text = item.brandNm
        binding.tvProductName.text = item.prdNm
        // A missing discounted price is shown as 0.
        binding.tvPrice.text = Utils.formatNumber(item.dcPrcApp?.toInt() ?: 0)
        binding.tvCharacter.text = Utils.getShippingTypeLabel(context, item.prdType ?: "")

        val totRate = Utils.parseIntSafe(item.totRateApp.toSafeString())
        // The percent badge needs both a nonzero rate and a nonzero price; otherwise it is hidden.
        if (totRate != 0) {

            if ((item.dcPrcApp?.toInt() ?: 0) != 0) {
                binding.tvPercent.text = "${Utils.parseIntSafe(totRate.toString())}%"
                binding.tvPercent.visibility =
                    View.VISIBLE
            } else {
                binding.tvPercent.visibility = View.GONE
            }
        } else {
            binding.tvPercent.visibility = View.GONE
        }

        // Only members get the like state set here, by matching prdNo as a string in
        // wishOrderList.
        if (Utils.isMember(holder.dataStoreViewModel)) {
            binding.ivLike.isSelected =
                HalfApplication.getInstance().wishOrderList.contains(item.prdNo.toString())
        }

        binding.ivLike.setOnClickListener(SharedClickListener(holder, binding, item, 4))

        binding.clProduct.setOnSingleClickListener(BrandProductClickAction(sourceName, context, item, model, holder, 2))
    }
}
