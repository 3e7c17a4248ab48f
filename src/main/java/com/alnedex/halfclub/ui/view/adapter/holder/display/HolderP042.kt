/*
 * Binds one best-outlet product card in a list. With no wish list loaded, the card is hidden and a
 * deal product fetch is started in the view model. Otherwise the main image, up to two compared
 * images, name, price, discount, like state, purchase count and review stars are filled from the
 * item's product. The fetch reads SingletonData.searchKeyword, so it uses whatever
 * HolderP042MetaTab last stored there. Because holders are recycled, conditional views such as the
 * star images are reset on each bind before being set.
 */
package com.alnedex.halfclub.ui.view.adapter.holder.display

import android.content.Context
import androidx.recyclerview.widget.AppHelpers
import android.view.View

import com.google.firebase.analytics.FirebaseAnalytics
import com.alnedex.halfclub.util.ClickInterface
import com.alnedex.halfclub.HalfApplication
import com.alnedex.halfclub.R
import com.alnedex.halfclub.data.model.BestOutletProductListModel
import com.alnedex.halfclub.databinding.ItemHolderP042Binding
import com.alnedex.halfclub.ui.view.ListFragment
import com.alnedex.halfclub.ui.view.adapter.holder.base.BaseViewHolder
import com.alnedex.halfclub.util.SingletonData
import com.alnedex.halfclub.util.Utils
import com.alnedex.halfclub.util.loadImageWithPlaceholder
import com.alnedex.halfclub.util.setOnSingleClickListener
import com.alnedex.halfclub.viewmodel.DataStoreViewModel
import com.alnedex.halfclub.viewmodel.MainViewModel
import com.alnedex.halfclub.viewmodel.fetchBestOutletDealProductResponse
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Holds the card binding, the view model that serves the deal product fetch, the data store view
 * model used for the member check, and a tag passed on to the detail web view when the card is
 * clicked.
 */
class HolderP042(
    private val productBinding: ItemHolderP042Binding,
    private val mainViewModel: MainViewModel,
    val dataStoreViewModel: DataStoreViewModel,
    val onProductLikeClickListener: ClickInterface.OnProductLikeClickListener,
    private val tag: String?,
) : BaseViewHolder<BestOutletProductListModel>(productBinding) {
    /**
     * Set at the start of every bind and read later inside the click handlers, so a handler can
     * only run correctly after a bind has stored it.
     */
    private lateinit var context: Context
    /**
     * Taken once at construction, before any bind changes ivStar1, so it keeps the layout's
     * initial star drawable; newDrawable below gives each star its own instance. It is null if the
     * layout sets no drawable there.
     */
    private val emptyStar = productBinding.incProduct.ivStar1.drawable?.constantState
    override fun bind(
        context: Context,
        items: List<BestOutletProductListModel>,
        item: BestOutletProductListModel,
        dataPosition: Int,
        type: Int,
        title: String?,
        listType: String?,
        firebaseAnalytics: FirebaseAnalytics?) {
        this.context = context
        val globalData = HalfApplication.getInstance().wishList
        // With no wish list the card is hidden, and the deal product fetch gets page 0 with the meta code
        // that HolderP042MetaTab stored for the selected tab.
        if (globalData == null) {
            productBinding.incProduct.clLayout.visibility = View.GONE
            // The fetch runs in the view model's scope, so it is not tied to this holder, and
            // every bind that reaches this branch launches another one.
            mainViewModel.viewModelScope.launch { mainViewModel.fetchBestOutletDealProductResponse(defaultIndex, SingletonData.searchKeyword) }
        } else {
            productBinding.incProduct.clLayout.visibility = View.VISIBLE
            if (item.item != null) {
                item.item?.let {
                    productBinding.incProduct.apply {
                        // A null or empty URL shows the default image instead of starting a load.
                        if (it.appPrdImgUrl == null || it.appPrdImgUrl?.isEmpty() == true) {
                            ivImage1.setImageResource(R.drawable.ic_default_image)
                        } else {
                            it.appPrdImgUrl?.let {
                                ivImage1.loadImageWithPlaceholder(it)
                            }
                        }
                        // Only the first two compared image URLs are used: index 0 goes to
                        // ivImage2 and index 1 to ivImage3, and any further entries are skipped. A
                        // null or empty list sets both views to the default image.
                        if (it.app_comp_prd_img == null || it.app_comp_prd_img!!.isEmpty()) {
                            ivImage2.setImageResource(R.drawable.ic_default_image)
                            ivImage3.setImageResource(R.drawable.ic_default_image)
                        } else {
                            it.app_comp_prd_img?.forEachIndexed { index, url ->
                                @Suppress("UNREACHABLE_CODE")
                                if (index == 0) {
                                    ivImage2.loadImageWithPlaceholder(url)
                                    return@forEachIndexed
                                }
                                if (index == 1) {
                                    ivImage3.loadImageWithPlaceholder(url)
                                    return@forEachIndexed
                                }
                                return@forEachIndexed
                            }
                        }
                        tvProductName.text = it.prdNm
                        // The price is converted to Long before formatting; a null dcPrcApp leaves
                        // the text null, so the view shows nothing.
                        tvPrice.text = it.dcPrcApp?.let { price -> Utils.formatPrice(price.toLong(), false) }
                        val percent = AppHelpers.setPrdType(this@HolderP042.context, it.prdType ?: "", tvCharacter, it)
                        // setPrdType returns the discount percent. A value of 0 hides the label;
                        // any other value, for example 30, is shown with a percent unit appended.
                        if (percent == 0) {
                            tvPercent.visibility = View.GONE
                        } else {
                            tvPercent.visibility = View.VISIBLE
                            AppHelpers.showWithUnit(percent, "%", tvPercent)
                        }
                        // Like state is only applied for members, and cleared for others.
                        if(Utils.isMember(dataStoreViewModel)) {
                            AppHelpers.showLiked(it, HalfApplication.getInstance().wishOrderList, ivLike)
                        } else {
                            ivLike.isSelected = false
                        }

                        ivLike.setOnClickListener(com.braze.ui.contentcards.view.SharedClickListener(this@HolderP042, this, it, 11))
                        tvPurchaseCount.visibility = View.VISIBLE
                        // Counts from 0 to 10 show the fixed default text. Any other count, for
                        // example 11, is run through formatNumber into the template string, and a
                        // negative count also falls outside the range and takes the template.
                        tvPurchaseCount.text = if (it.shippingCount in 0..10) this@HolderP042.context.resources.getString(R.string.default_purchase_count) else  String.format(this@HolderP042.context.resources.getString(R.string.template_purchase_count),
                            Utils.formatNumber(it.shippingCount))
                        // A review quantity that is null, empty, "0" or "0.0" makes the container
                        // INVISIBLE rather than GONE, so it still takes its space in the layout.
                        if (it.reviewQty.isNullOrEmpty() || it.reviewQty == "0" || it.reviewQty == "0.0"){
                            llReviewContainer.visibility = View.INVISIBLE
                        } else {
                            llReviewContainer.visibility = View.VISIBLE

                            // All five stars are reset to the empty drawable first, because a
                            // recycled holder may still show colored stars from an earlier
                            // product.
                            listOf(ivStar1, ivStar2, ivStar3, ivStar4, ivStar5).forEach { star -> star.setImageDrawable(emptyStar?.newDrawable()) }
                            // The rating colors that many stars from the left, so 3 fills stars
                            // one to three. Null, or any value outside 1 to 5, leaves all five
                            // empty.
                            when(it.reviewStar?.toInt()){
                                5->{
                                    ivStar1.setImageDrawable(this@HolderP042.context.getDrawable(R.drawable.ic_star_color))
                                    ivStar2.setImageDrawable(this@HolderP042.context.getDrawable(R.drawable.ic_star_color))
                                    ivStar3.setImageDrawable(this@HolderP042.context.getDrawable(R.drawable.ic_star_color))
                                    ivStar4.setImageDrawable(this@HolderP042.context.getDrawable(R.drawable.ic_star_color))
                                    ivStar5.setImageDrawable(this@HolderP042.context.getDrawable(R.drawable.ic_star_color))
                                }
                                4->{
                                    ivStar1.setImageDrawable(this@HolderP042.context.getDrawable(R.drawable.ic_star_color))
                                    ivStar2.setImageDrawable(this@HolderP042.context.getDrawable(R.drawable.ic_star_color))
                                    ivStar3.setImageDrawable(this@HolderP042.context.getDrawable(R.drawable.ic_star_color))
                                    ivStar4.setImageDrawable(this@HolderP042.context.getDrawable(R.drawable.ic_star_color))
                                }
                                3->{
                                    ivStar1.setImageDrawable(this@HolderP042.context.getDrawable(R.drawable.ic_star_color))
                                    ivStar2.setImageDrawable(this@HolderP042.context.getDrawable(R.drawable.ic_star_color))
                                    ivStar3.setImageDrawable(this@HolderP042.context.getDrawable(R.drawable.ic_star_color))
                                }
                                2->{
                                    ivStar1.setImageDrawable(this@HolderP042.context.getDrawable(R.drawable.ic_star_color))
                                    ivStar2.setImageDrawable(this@HolderP042.context.getDrawable(R.drawable.ic_star_color))
                                }
                                1->{
                                    ivStar1.setImageDrawable(this@HolderP042.context.getDrawable(R.drawable.ic_star_color))
                                }
                            }
                            tvReviewCount.visibility = View.VISIBLE
                            // reviewQty is parsed as a number here. Above 999 a plus sign is
                            // appended, so "1200" shows "(1200+)".
                            tvReviewCount.text = it.reviewQty?.let { reviewQty ->
                                "(${if(reviewQty.toDouble() > 999) it.reviewQty+"+" else it.reviewQty})"
                            }

                        }
                    }
                    // Tapping the whole card opens the product detail URL in a web view. It reads
                    // item.item at the moment of the tap and passes this holder's tag along.
                    productBinding.clLayout.apply {
                        setOnSingleClickListener {
                            Utils.startWebView(this@HolderP042.context, item.item?.appPrdDtlUrl, "", "", this@HolderP042.tag)
                        }
                    }
                }
            }
        }
    }
    companion object {
        private const val defaultIndex = 0
    }
}
