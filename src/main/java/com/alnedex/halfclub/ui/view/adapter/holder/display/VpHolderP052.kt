/*
 * Binds a PlanProductModel's planProduct into a ProductHorizontalItemBinding card. Its sizing,
 * 117:156 image ratio, price fallback, discount badge and like handling match VpHolderP051. It
 * differs in the click action: card taps go to a ProductClickAction2 that receives both the plan
 * product and the wrapping item, but no bind position. planProduct is used without a null check,
 * and the image size is reset on every bind before any data is read.
 */
package com.alnedex.halfclub.ui.view.adapter.holder.display

import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.alnedex.halfclub.HalfApplication
import com.alnedex.halfclub.R
import com.alnedex.halfclub.data.model.PlanProductModel
import com.alnedex.halfclub.databinding.ProductHorizontalItemBinding
import com.alnedex.halfclub.ui.view.adapter.holder.base.BaseViewHolder
import com.alnedex.halfclub.util.ClickInterface
import com.alnedex.halfclub.util.Utils
import com.alnedex.halfclub.util.loadImageWithPlaceholder
import com.alnedex.halfclub.util.setOnSingleClickListener
import com.alnedex.halfclub.viewmodel.DataStoreViewModel
import com.alnedex.halfclub.viewmodel.MainViewModel

class VpHolderP052(
    val binding: ProductHorizontalItemBinding,
    val cornerTitle: String?,
    val cornerName: String?,
    val cornerDesc: String?,
    val listPosition: Int,
    val mainViewModel: MainViewModel?,
    val dataStoreViewModel: DataStoreViewModel,
    val likeClickListener: ClickInterface.OnProductLikeClickListener?,
    val dsCode: String?
) : BaseViewHolder<PlanProductModel>(binding) {

    override fun bind(
        context: Context,
        items: List<PlanProductModel>,
        item: PlanProductModel,
        position: Int,
        parentPosition: Int,
        currentScreenTypeName: String?,
        sceneDesc: String?,
        firebaseAnalytics: FirebaseAnalytics?
    ) {
        val detailData = item.planProduct
        val widthPixels: Int = Utils.getScreenWidth(context)

        val loopCount: Int = 3

        val useDp: Int = Utils.dpToPx(context, 42f)
        val calculatedValue: Int = widthPixels - useDp

        // Example: 1080 px minus 126 px for 42 dp is 954, so each image is 954 / 3 = 318 px wide.
        val width: Int = calculatedValue / loopCount
        // Height 0 leaves the height to the ratio below: 318 * 156 / 117 gives 424 px.
        val height: Int = 0

        binding.ivProduct.layoutParams = ConstraintLayout.LayoutParams(width, height).apply {
            this.dimensionRatio = "H, 117:156"
        }

        // -2 is WRAP_CONTENT; the bind position and list size go to createItemLayoutParams.
        binding.clProduct.layoutParams = Utils.createItemLayoutParams(context, -2, -2, items.size, position, 16f, 5f)

        detailData.let { data ->
            if (data.basicExtUrl.isEmpty()) {
                // When basicExtUrl is empty, the no-data drawable also replaces a recycled image.
                binding.ivProduct.setImageResource(R.drawable.utiles_detail_prdno_nodata)
            } else {
                binding.ivProduct.loadImageWithPlaceholder(data.basicExtUrl)
            }
            binding.tvBrandName.text = data.brandNm
            binding.tvProductName.text = data.prdNm

            // A zero selPrc shows normPrc instead; selPrc 12000 shows 12000 whatever normPrc is.
            val selPrc: Int = when (data.selPrc) {
                0 -> data.normPrc
                else -> data.selPrc
            }
            binding.tvPrice.text = Utils.formatNumber(selPrc)

            binding.tvCharacter.text = Utils.getShippingTypeLabel(context, data.prdTypCd ?: "")
            val rate = Utils.parseIntSafe(data.dscRt)
            // The badge shows only for a non-zero parsed dscRt, for example "20%".
            if (rate != 0) {
                binding.tvPercent.visibility = View.VISIBLE
                val percentText = "${rate}%"
                binding.tvPercent.text = percentText
            } else {
                binding.tvPercent.visibility = View.GONE
            }

            // Non-members always get the icon unselected, whatever the wish list holds.
            if (Utils.isMember(dataStoreViewModel)) {
                binding.ivLike.isSelected = HalfApplication.getInstance().wishOrderList.contains(data.prdNo.toString())
            } else {
                binding.ivLike.isSelected = false
            }
            binding.ivLike.setOnClickListener {
                likeClickListener?.onProductLikeClicked(data.prdNo.toString())
            }

            binding.clProduct.setOnSingleClickListener(
                ProductClickAction2(currentScreenTypeName, context, data, this@VpHolderP052,
                    item, firebaseAnalytics, sceneDesc, 1)
            )
        }
    }
}
