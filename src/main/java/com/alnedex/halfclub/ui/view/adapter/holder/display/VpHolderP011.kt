/*
 * Binds a DetailListModel's product summary onto a ProductP011 card with the same text, price,
 * badge and like handling as the P033 cards. It also rebuilds a row of up to three feature flags
 * and sizes the product image from the screen width. Flags are inflated from LayoutFlagBinding and
 * appended to llFlagContainer after that container is emptied, so repeated binds don't stack
 * flags. The card's margins use the model's detailPosition, and taps are routed through a
 * HolderClickHandler. Nothing is kept between binds beyond the views themselves.
 */
package com.alnedex.halfclub.ui.view.adapter.holder.display

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.analytics.FirebaseAnalytics
import com.alnedex.halfclub.HalfApplication
import com.alnedex.halfclub.data.model.DetailListModel
import com.alnedex.halfclub.databinding.LayoutFlagBinding
import com.alnedex.halfclub.databinding.ProductP011Binding
import com.alnedex.halfclub.ui.view.adapter.holder.base.BaseViewHolder
import com.alnedex.halfclub.util.ClickInterface
import com.alnedex.halfclub.util.Utils
import com.alnedex.halfclub.util.loadImageWithPlaceholder
import com.alnedex.halfclub.util.setOnSingleClickListener
import com.alnedex.halfclub.viewmodel.DataStoreViewModel
import com.alnedex.halfclub.viewmodel.MainViewModel

/**
 * 상품 카드 타입
 * */
class VpHolderP011(
    val binding: ProductP011Binding,
    val cornerTitle: String? = null,
    val cornerName: String? = null,
    val cornerDesc: String? = null,
    var listPosition: Int = RecyclerView.NO_POSITION,
    val mainViewModel: MainViewModel,
    val dataStoreViewModel: DataStoreViewModel,
    val onProductLikeClickListener: ClickInterface.OnProductLikeClickListener?,
    val dsCode: String? = null,
) : BaseViewHolder<DetailListModel>(binding) {

    /**
     * Called once per visible item; the constructor's corner fields and listPosition property are
     * not read here, and the parameter of the same name is what reaches the click handler.
     */
    override fun bind(
        context: Context,
        items: List<DetailListModel>,
        item: DetailListModel,
        listPosition: Int,
        pagePosition: Int,
        screenName: String?,
        prdCtgClsCd: String?,
        firebaseAnalytics: FirebaseAnalytics?
    ) {
        val vpModel = item
        val _dataList = vpModel.detailList
        val _productSummary = _dataList.productSummary

        binding.ivProduct.loadImageWithPlaceholder(_productSummary.basicExtUrl)

        binding.tvBrandName.text = _productSummary.brandNm
        binding.tvProductName.text = _productSummary.prdNm
        binding.tvPrice.text = Utils.formatPrice(_productSummary.selPrc.toLong(), false)
        binding.tvCharacter.text = Utils.getShippingTypeLabel(context, _productSummary.prdTypCd)

        // A discount parsing to 0 hides the badge, and 30 shows "30%". Both branches touch
        // visibility so recycled holders don't keep an old state.
        val percent = Utils.parseIntSafe(_productSummary.dscRt)

        if (percent == 0) binding.tvPercent.visibility = View.GONE
        else {
            binding.tvPercent.visibility = View.VISIBLE
            binding.tvPercent.text = "$percent%"
        }

        // Only members see a selected heart, matched by the product number as a string. Everyone
        // else is reset to unselected for the same recycling reason.
        if (Utils.isMember(dataStoreViewModel)) {

            binding.ivLike.isSelected =
                HalfApplication.instance.wishOrderList.contains(_productSummary.prdNo.toString())

        } else {
            binding.ivLike.isSelected = false
        }

        // Replaced on each bind so the lambda captures the current product number.
        binding.ivLike.setOnClickListener {
            //  좋아요 버튼 클릭
            onProductLikeClickListener?.onProductLikeClicked(_productSummary.prdNo.toString())
        }

        // 상품특징 플래그 넣기 (최대 3개)
        binding.llFlagContainer.removeAllViews()

        // The whole list is iterated, but only indices 0–2 produce views. With five flags, three
        // are added, and each layout call receives the full size 5 as the count.
        _productSummary.flag.forEachIndexed { index, _flagData ->
            val flag = _flagData.flag
            if (index < 3) {
                // Inflated without a parent, so the layout params are set explicitly before the
                // view is added to the container.
                val flagBinding = LayoutFlagBinding.inflate(
                    itemView.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                )
                flagBinding.tvFlag.text = flag

                // 마진 설정 (상품 특징 플래그 끝 마진 4dp)
                val layoutParams = Utils.createItemLayoutParams(flagBinding.tvFlag.context
                    , ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
                    , _productSummary.flag.size, index, originMarginStart = 0f, originMarginEnd = 4f)

                // A start of 0 and an end of 4 dp, with the flag's index and the list size, go to
                // the same helper used for card margins.
                flagBinding.tvFlag.layoutParams = layoutParams

                // 뷰 추가
                binding.llFlagContainer.addView(flagBinding.root)
            }
        }

        // 이미지 높이 조절
        val imageWidth = Utils.getScreenWidth(context) - Utils.dpToPx(context, 164f)

        // The width is the screen width less 164 dp as converted by Utils.dpToPx. If that gives
        // 588 px, the height is 588 × 1.34 = 787.92, truncated to 787.
        val imageHeight = (imageWidth * 1.34).toInt() // width의 1.34배
        val layoutParams = ConstraintLayout.LayoutParams(imageWidth, imageHeight)
        // New ConstraintLayout params replace the image's existing ones, so any constraints set in
        // the layout XML are not carried over.
        binding.ivProduct.layoutParams = layoutParams

        // 아이템 레이아웃 여백 설정 (시작 16dp, 끝 7dp)
        val layoutParamsP011 = Utils.createItemLayoutParams(context, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, items.size, vpModel.detailPosition, originMarginStart = 16f, originMarginEnd = 7f)
        // The position comes from vpModel.detailPosition rather than the bind argument, with 16 dp
        // at the start and 7 dp at the end.
        binding.clP011.layoutParams = layoutParamsP011

        // Same handler as the P007 card, but with 8 as the trailing value.
        binding.clP011.setOnSingleClickListener(
            HolderClickHandler(
                screenName,
                context,
                _productSummary,
                this,
                listPosition,
                firebaseAnalytics,
                prdCtgClsCd,
                8
            )
        )

    }
}
