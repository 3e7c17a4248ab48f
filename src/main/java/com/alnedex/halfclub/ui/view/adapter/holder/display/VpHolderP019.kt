/*
 * Binds a SimilarProductModel onto the ProductP011 card layout, reading its fields from the
 * model's nullable product. For a present product, it fills the image, text, price and badge, and
 * sets the like state for members only. It then rebuilds feature flags from the product's icnNm
 * string, split on "@". It sizes the image from the screen width and sets card margins from the
 * model's position. A card tap builds a ClickHandler on each click and invokes it with the tapped
 * view.
 */
package com.alnedex.halfclub.ui.view.adapter.holder.display

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.alnedex.halfclub.HalfApplication
import com.alnedex.halfclub.data.model.SimilarProductModel
import com.alnedex.halfclub.databinding.LayoutFlagBinding
import com.alnedex.halfclub.databinding.ProductP011Binding
import com.alnedex.halfclub.ui.view.adapter.holder.base.BaseViewHolder
import com.alnedex.halfclub.util.ClickInterface
import com.alnedex.halfclub.util.Utils
import com.alnedex.halfclub.util.loadImageWithPlaceholder
import com.alnedex.halfclub.util.setOnSingleClickListener
import com.alnedex.halfclub.viewmodel.DataStoreViewModel
import app.clicks.ClickHandler

/**
 * 상품 카드 타입
 * */

class VpHolderP019(
    val binding: ProductP011Binding,
    val dataStoreViewModel: DataStoreViewModel,
    val onProductLikeClickListener: ClickInterface.OnProductLikeClickListener?,
    val dsCode: String? = null,
) : BaseViewHolder<SimilarProductModel>(binding) {

    override fun bind(
        context: Context,
        items: List<SimilarProductModel>,
        item: SimilarProductModel,
        listPosition: Int,
        pagePosition: Int,
        screenName: String?,
        prdCtgClsCd: String?,
        firebaseAnalytics: FirebaseAnalytics?
    ) {
        val vpModel = item

        val _product = vpModel.product

        // All work happens inside this branch; nothing is written when product is null.
        if(_product != null) {
            val _appPrdImgUrl = _product.appPrdImgUrl
            // The image is loaded only when a URL is present.
            if (_appPrdImgUrl != null) binding.ivProduct.loadImageWithPlaceholder(_appPrdImgUrl)

            binding.tvBrandName.text = _product.brandNm
            binding.tvProductName.text = _product.prdNm
            // This card formats selPrc, where P018 uses the discounted dcPrcApp.
            binding.tvPrice.text = Utils.formatPrice(_product.selPrc, false)
            binding.tvCharacter.text = Utils.getShippingTypeLabel(context, _product.prdType)

            // A rate of 0 hides the badge, and 25 shows "25%".
            val percent = Utils.parseIntSafe(_product.totRateApp)

            if (percent == 0) binding.tvPercent.visibility = View.GONE
            else {
                binding.tvPercent.visibility = View.VISIBLE
                binding.tvPercent.text = "$percent%"
            }
            // Matches the wish list by string product number for members only; for non-members the
            // heart is reset to unselected.
            if (Utils.isMember(dataStoreViewModel)) {
                binding.ivLike.isSelected =
                    HalfApplication.instance.wishOrderList.contains(_product.prdNo.toString())
            } else {
                binding.ivLike.isSelected = false
            }

            // Set on every bind so the lambda captures the current product number.
            binding.ivLike.setOnClickListener {
                //  좋아요 버튼 클릭
                onProductLikeClickListener?.onProductLikeClicked(_product.prdNo.toString())
            }

            // icon_nm
            binding.llFlagContainer.removeAllViews()

            // Null or empty icnNm hides the container, which was just emptied.
            if (_product.icnNm.isNullOrEmpty()) {
                binding.llFlagContainer.visibility = View.GONE
            } else {

                // The non-null assertion relies on the isNullOrEmpty check above. "A@B@C" gives
                // three flags, and unlike P011 there is no cap of three.
                val splitData: List<String> = _product.icnNm!!.split("@")
                // Each flag's margin call receives its index and the split count, for example 3
                // for "A@B@C".
                splitData.forEachIndexed { index, flag ->
                    val flagBinding = LayoutFlagBinding.inflate(
                        itemView.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                    )
                    flagBinding.tvFlag.text = flag
                    // 마진 설정 (상품 특징 플래그 끝 마진 4dp)
                    val layoutParams = Utils.createItemLayoutParams(flagBinding.tvFlag.context, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, splitData.size, index, originMarginStart = 0f, originMarginEnd = 4f)
                    flagBinding.tvFlag.layoutParams = layoutParams
                    // 뷰 추가
                    binding.llFlagContainer.addView(flagBinding.root)
                }

                // Made visible again because an earlier bind may have hidden the container.
                binding.llFlagContainer.visibility = View.VISIBLE
            }

            // 이미지 높이 조절
            val imageWidth = Utils.getScreenWidth(context) - Utils.dpToPx(context, 164f)

            // The height is the width times 1.34, truncated. A width of 600 px gives 804.
            val imageHeight = (imageWidth * 1.34).toInt() // width의 1.34배
            val layoutParams = ConstraintLayout.LayoutParams(imageWidth, imageHeight)
            binding.ivProduct.layoutParams = layoutParams


            // 아이템 레이아웃 여백 설정 (시작 16dp, 끝 7dp)
            val layoutParamsP011 = Utils.createItemLayoutParams(context, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, items.size, vpModel.position, originMarginStart = 16f, originMarginEnd = 7f)
            // Uses vpModel.position with 16 and 7 dp margins.
            binding.clP011.layoutParams = layoutParamsP011

            // A new ClickHandler is created on each tap and invoked with the clicked view, passing
            // the context, product, holder and 9.
            binding.clP011.setOnSingleClickListener {
                ClickHandler(
                    context,
                    _product,
                    this,
                    9
                ).invoke(it)
            }
        }
    }
}
