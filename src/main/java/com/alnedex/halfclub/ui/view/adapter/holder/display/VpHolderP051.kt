/*
 * Binds a DetailListModel's productSummary into a ProductHorizontalItemBinding card, sized so
 * three cards share the screen width minus 42 dp. The image width is fixed, and ConstraintLayout
 * derives the height from a 117:156 ratio. The price falls back from selPrc to normPrc, and the
 * discount badge follows dscRt. For members the like state comes from HalfApplication's
 * wishOrderList, and card taps go to a HolderClickHandler. Sizing runs on every bind before the
 * summary is read, and the summary is used without a null check.
 */
package com.alnedex.halfclub.ui.view.adapter.holder.display

import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.alnedex.halfclub.HalfApplication
import com.alnedex.halfclub.R
import com.alnedex.halfclub.data.model.DetailListModel
import com.alnedex.halfclub.databinding.ProductHorizontalItemBinding
import com.alnedex.halfclub.ui.view.adapter.holder.base.BaseViewHolder
import com.alnedex.halfclub.util.ClickInterface
import com.alnedex.halfclub.util.Utils
import com.alnedex.halfclub.util.loadImageWithPlaceholder
import com.alnedex.halfclub.util.setOnSingleClickListener
import com.alnedex.halfclub.viewmodel.DataStoreViewModel
import com.alnedex.halfclub.viewmodel.MainViewModel

class VpHolderP051(
    val binding: ProductHorizontalItemBinding,
    val cornerTitle: String?,
    val cornerName: String?,
    val cornerDesc: String?,
    val listPosition: Int,
    val mainViewModel: MainViewModel?,
    val dataStoreViewModel: DataStoreViewModel,
    val likeClickListener: ClickInterface.OnProductLikeClickListener?,
    val dsCode: String?
) : BaseViewHolder<DetailListModel>(binding) {

    override fun bind(
        context: Context,
        items: List<DetailListModel>,
        item: DetailListModel,
        position: Int,
        parentPosition: Int,
        currentScreenTypeName: String?,
        sceneDesc: String?,
        firebaseAnalytics: FirebaseAnalytics?
    ) {
        val detailData = item.detailList.productSummary
        val widthPixels: Int = Utils.getScreenWidth(context)

        val loopCount: Int = 3

        val useDp: Int = Utils.dpToPx(context, 42f)
        val calculatedValue: Int = widthPixels - useDp

        // Example: a 1080 px screen and 126 px for 42 dp give 954 / 3 = 318 px; integer division
        // drops any remainder.
        val width: Int = calculatedValue / loopCount
        // Zero height means MATCH_CONSTRAINT, so the "H, 117:156" ratio below sets the height from
        // the width: 318 px wide gives 424 px high.
        val height: Int = 0

        binding.ivProduct.layoutParams = ConstraintLayout.LayoutParams(width, height).apply {
            this.dimensionRatio = "H, 117:156"
        }

        // -2 is WRAP_CONTENT; the index is the bind position.
        binding.clProduct.layoutParams = Utils.createItemLayoutParams(context, -2, -2, items.size, position, 16f, 5f)

        detailData.let { data ->
            if (data.basicExtUrl.isEmpty()) {
                // The no-data drawable also replaces any image left on a recycled view.
                binding.ivProduct.setImageResource(R.drawable.utiles_detail_prdno_nodata)
            } else {
                binding.ivProduct.loadImageWithPlaceholder(data.basicExtUrl)
            }
            binding.tvBrandName.text = data.brandNm
            binding.tvProductName.text = data.prdNm

            // A selPrc of 0 falls back to normPrc, so selPrc 0 with normPrc 39000 shows 39000
            // formatted. Any other selPrc is shown as it is.
            val selPrc: Int = when (data.selPrc) {
                0 -> data.normPrc
                else -> data.selPrc
            }
            binding.tvPrice.text = Utils.formatNumber(selPrc)

            binding.tvCharacter.text = Utils.getShippingTypeLabel(context, data.prdTypCd ?: "")
            // A zero rate hides the badge; 15 shows "15%".
            val rate = Utils.parseIntSafe(data.dscRt)
            if (rate != 0) {
                binding.tvPercent.visibility = View.VISIBLE
                val percentText = "${rate}%"
                binding.tvPercent.text = percentText
            } else {
                binding.tvPercent.visibility = View.GONE
            }

            // Only members get their like state set from the wish list. For non-members it is
            // cleared.
            if (Utils.isMember(dataStoreViewModel)) {
                binding.ivLike.isSelected = HalfApplication.getInstance().wishOrderList.contains(data.prdNo.toString())
            } else {
                binding.ivLike.isSelected = false
            }
            // The lambda captures this bind's prdNo, in the same string form used for the
            // wish-list lookup.
            binding.ivLike.setOnClickListener {
                likeClickListener?.onProductLikeClicked(data.prdNo.toString())
            }

            // The handler receives the product summary rather than the wrapping DetailListModel,
            // together with the bind position.
            binding.clProduct.setOnSingleClickListener(
                HolderClickHandler(
                    currentScreenTypeName,
                    context,
                    data,
                    this@VpHolderP051,
                    position,
                    firebaseAnalytics,
                    sceneDesc,
                    11
                )
            )
        }
    }
}
