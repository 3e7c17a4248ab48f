/*
 * Binds a SimilarProductModel onto the shared ProductP033 card layout, reading fields from its
 * nullable product instead of a product summary. When a product is present, it fills the image,
 * brand, name, discounted price, shipping label, discount badge and like state. It then sets
 * margins and a HolderClickHandler exactly as the P007 card does. The absent-product branch relies
 * on clearProduct from the binding to blank the card.
 */
package com.alnedex.halfclub.ui.view.adapter.holder.display

import android.content.Context
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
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

/**
 * 상품 카드 타입
 * */
class VpHolderP018(
    val binding: ProductP033Binding,
    val cornerTitle: String? = null,
    val cornerName: String? = null,
    val cornerDesc: String? = null,
    var listPosition: Int = RecyclerView.NO_POSITION,
    val mainViewModel: MainViewModel,
    val dataStoreViewModel: DataStoreViewModel,
    val onProductLikeClickListener: ClickInterface.OnProductLikeClickListener?,
    val dsCode: String? = null,
) : BaseViewHolder<SimilarProductModel>(binding) {

    /**
     * Binds a similar-product card. A null item.product clears the card's views.
     */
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
        // When product is null, the card's views are cleared and a log line is written.
        if(_product != null) {
            val _appPrdImgUrl = _product.appPrdImgUrl
            // A null image URL clears the drawable, so a reused card does not keep the previous
            // product's picture.
            if (_appPrdImgUrl != null) binding.ivProduct.loadImageWithPlaceholder(_appPrdImgUrl)
            else binding.ivProduct.setImageDrawable(null)
            binding.tvBrandName.text = _product.brandNm
            binding.tvProductName.text = _product.prdNm
            // The discounted dcPrcApp price is shown rather than the regular selling price. When
            // dcPrcApp is null, the safe-call chain yields null and the price text is cleared.
            binding.tvPrice.text = _product.dcPrcApp?.toLong()?.let { Utils.formatPrice(it, false) }
            binding.tvCharacter.text = Utils.getShippingTypeLabel(context, _product.prdType)

            // totRateApp drives the badge: 0 hides it, and 20 shows "20%".
            val percent = Utils.parseIntSafe(_product.totRateApp)

            if (percent == 0) binding.tvPercent.visibility = View.GONE
            else {
                binding.tvPercent.visibility = View.VISIBLE
                binding.tvPercent.text = "$percent%"
            }
            // Only members get their like state written, matched by prdNo in string form; others
            // get it cleared.
            if (Utils.isMember(dataStoreViewModel)) {
                binding.ivLike.isSelected =
                    HalfApplication.instance.wishOrderList.contains(_product.prdNo.toString())
            } else {
                binding.ivLike.isSelected = false
            }
            // Replaced on each bind so the lambda captures this product's number; a null listener
            // ignores the tap.
            binding.ivLike.setOnClickListener {
                //  좋아요 버튼 클릭
                onProductLikeClickListener?.onProductLikeClicked(_product.prdNo.toString())
            }

            // 아이템 레이아웃 여백 설정 (시작 16dp, 끝 5dp)
            val layoutParams = Utils.createItemLayoutParams(context, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, items.size, listPosition, originMarginStart = 16f, originMarginEnd = 5f)
            // Uses the bind argument listPosition with items.size, matching the P007 margins of 16
            // and 5 dp.
            binding.clP033Product.layoutParams = layoutParams

            // The full product object is passed instead of a summary, with 9 as the trailing
            // value.
            binding.clP033Product.setOnSingleClickListener(
                HolderClickHandler(
                    screenName,
                    context,
                    _product,
                    this,
                    listPosition,
                    firebaseAnalytics,
                    prdCtgClsCd,
                    9
                )
            )
        }
        else{
            // clearProduct is an extension on the binding that is defined elsewhere.
            binding.clearProduct()
            Log.i("jdoe", "VpHolderP018, null")
        }
    }
}
