/*
 * Binds one DetailListPositionModel onto a ProductP033 card using only its
 * detailList.productSummary. It fills the image, brand, name, formatted price, shipping label and
 * a discount badge that is hidden at zero. The like icon reflects the application's wish list for
 * members only, and a tap on it forwards the product number to the optional like listener. Margins
 * come from Utils.createItemLayoutParams, and a tap on the whole card goes to a
 * HolderClickHandler. Every view is rewritten on each bind, so a recycled holder shows only the
 * latest item.
 */
package com.alnedex.halfclub.ui.view.adapter.holder.display

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.analytics.FirebaseAnalytics
import com.alnedex.halfclub.HalfApplication
import com.alnedex.halfclub.data.model.DetailListPositionModel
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

class VpHolderP007(
    val binding: ProductP033Binding,

    val cornerTitle: String? = null,
    val cornerName: String? = null,
    val cornerDesc: String? = null,
    var listPosition: Int = RecyclerView.NO_POSITION,
    val mainViewModel: MainViewModel,
    val dataStoreViewModel: DataStoreViewModel,
    val onProductLikeClickListener: ClickInterface.OnProductLikeClickListener?,
    val dsCode: String? = null,

    ) : BaseViewHolder<DetailListPositionModel>(binding) {

    /**
     * The listPosition parameter shadows the constructor property of the same name, so the margins
     * and the click handler below use the value passed to bind.
     */
    override fun bind(
        context: Context,
        items: List<DetailListPositionModel>,
        item: DetailListPositionModel,
        listPosition: Int,
        pagePosition: Int,
        screenName: String?,
        prdCtgClsCd: String?,
        firebaseAnalytics: FirebaseAnalytics?
    ) {
        val vpModel = item
        val _dataList = vpModel.detailList
        val _productSummary = _dataList.productSummary

        val extUrl = _productSummary.basicExtUrl
        binding.ivProduct.loadImageWithPlaceholder(extUrl)

        binding.tvBrandName.text = _productSummary.brandNm
        binding.tvProductName.text = _productSummary.prdNm
        // selPrc is widened to Long before formatting, and the false flag goes to
        // Utils.formatPrice unchanged.
        binding.tvPrice.text = Utils.formatPrice(_productSummary.selPrc.toLong(), false)

        binding.tvCharacter.text = Utils.getShippingTypeLabel(context, _productSummary.prdTypCd)

        // A parsed discount of 0 hides the badge, and 15 shows "15%". Both branches set
        // visibility, so a reused card never keeps the previous item's badge.
        val percent = Utils.parseIntSafe(_productSummary.dscRt)

        if (percent == 0) binding.tvPercent.visibility = View.GONE
        else {
            binding.tvPercent.visibility = View.VISIBLE
            binding.tvPercent.text = "$percent%"
        }

        // Wish-list entries are matched as strings, hence prdNo.toString(). Non-members are forced
        // to unselected so a reused view can't keep an earlier selection.
        if (Utils.isMember(dataStoreViewModel)) {

            binding.ivLike.isSelected =
                HalfApplication.instance.wishOrderList.contains(_productSummary.prdNo.toString())

        } else {
            binding.ivLike.isSelected = false
        }

        // The listener is replaced on every bind so the lambda captures this item's product
        // number. With a null listener the tap does nothing.
        binding.ivLike.setOnClickListener {
            //  좋아요 버튼 클릭
            onProductLikeClickListener?.onProductLikeClicked(_productSummary.prdNo.toString())
        }

        // 아이템 레이아웃 여백 설정 (시작 16dp, 끝 5dp)
        val layoutParams = Utils.createItemLayoutParams(context, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, items.size, listPosition, originMarginStart = 16f, originMarginEnd = 5f)
        // The helper gets items.size and the bind argument listPosition with the 16 and 5 dp
        // margins, whereas VpHolderP011 passes the model's detailPosition instead.
        binding.clP033Product.layoutParams = layoutParams

        // The handler receives the screen name, analytics instance and category code along with
        // the summary and position. The trailing 7 is this holder's value; P011 passes 8 and P018
        // passes 9.
        binding.clP033Product.setOnSingleClickListener(
            HolderClickHandler(
                screenName,
                context,
                _productSummary,
                this,
                listPosition,
                firebaseAnalytics,
                prdCtgClsCd,
                7
            )
        )
    }
}
