/*
 * Binds one ranked brand row of a best-trend fashion list: the brand logo, name, product and like
 * counts, a like toggle, and up to three product cards taken from item.item. Spacing and
 * visibility depend on the application-wide noticeList. While that list is null, the row is hidden
 * and a fetch is launched on MainViewModel with SingletonData.categoryCode. Like and wish states
 * are read from the application's orderList and wishOrderList, and only for members. Card
 * visibility is settled last by showProductSlots from the product count, and bind must run before
 * context is read.
 */
package com.alnedex.halfclub.ui.view.adapter.holder.display

import com.alnedex.halfclub.util.ClickInterface
import com.alnedex.halfclub.util.OnMoreClickListener
import android.content.Context
import android.util.Log
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import com.google.firebase.analytics.FirebaseAnalytics
import com.alnedex.halfclub.HalfApplication
import com.alnedex.halfclub.R
import com.alnedex.halfclub.data.model.BestTrendFashionListModel
import com.alnedex.halfclub.databinding.ItemHolderP038DetailBinding
import com.alnedex.halfclub.databinding.LayoutProductTripleBinding
import com.alnedex.halfclub.ui.view.adapter.holder.base.BaseViewHolder
import com.alnedex.halfclub.util.SingletonData
import com.alnedex.halfclub.util.Utils
import com.alnedex.halfclub.util.loadImageWithPlaceholder
import com.alnedex.halfclub.util.setOnSingleClickListener
import com.alnedex.halfclub.viewmodel.DataStoreViewModel
import com.alnedex.halfclub.viewmodel.MainViewModel
import com.alnedex.halfclub.viewmodel.fetchBestTrendFashionBrandResponse
import androidx.lifecycle.viewModelScope
import com.braze.ui.contentcards.view.SharedClickListener
import kotlinx.coroutines.launch

/**
 * The view models and listeners are held for the holder's lifetime. tag is forwarded unchanged to
 * the brand web view opened on click.
 */
class HolderP038Detail(private val binding: ItemHolderP038DetailBinding,
                       val mainViewModel: MainViewModel,
                       @JvmField val dataStoreViewModel: DataStoreViewModel,
                       onMoreClickListener: OnMoreClickListener,
                       val brandLikeListener: ClickInterface.OnBrandLikeClickListener,
                       @JvmField val productLikeListener: ClickInterface.OnProductLikeClickListener,
                       val tag: String?) : BaseViewHolder<BestTrendFashionListModel>(binding) {

    /**
     * This is reassigned on every bind. Reading it before the first bind throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: Context

    /**
     * Holders are recycled, so every visual state set here is written on both branches, or reset,
     * to avoid showing a previous row's values.
     */
    override fun bind(
        context: Context,
        items: List<BestTrendFashionListModel>,
        item: BestTrendFashionListModel,
        pos: Int,
        optionalData: Int,
        headersMessage: String?,
        categoryTitle: String?,
        firebaseAnalytics: FirebaseAnalytics?
    ) {
        this.context = context

        // A null noticeList means the backing data has not arrived. The row is collapsed and
        // nothing else is bound until a later bind sees a non-null list.
        if (HalfApplication.getInstance().noticeList == null) {
            binding.clP038.visibility = View.GONE
            // The fetch runs in viewModelScope, so it outlives this holder's binding and is
            // cancelled with the view model. Its result is not read here.
            mainViewModel.viewModelScope.launch { mainViewModel.fetchBestTrendFashionBrandResponse(SingletonData.categoryCode) }
        } else {
            binding.clP038.visibility = View.VISIBLE

            // 마지막 하단 여백 조정
            if (HalfApplication.getInstance().noticeList != null && HalfApplication.getInstance().noticeList!!.isNotEmpty()) {
                // Inside the non-empty check the fallback 0 is never reached, so this compares
                // with size - 1. For example, 5 entries make itemPosition 4 the last row.
                if (item.itemPosition == (if ((HalfApplication.getInstance().noticeList!!.size - 1) >= 0) HalfApplication.getInstance().noticeList!!.size - 1 else 0)) {
                    // The last ranked row gets 40dp of bottom padding, converted to pixels for the
                    // current density.
                    binding.clP038.setPadding(0, 0, 0, Utils.dpToPx(context, 40F))
                } else {
                    // Padding is cleared explicitly because a recycled view may still carry the
                    // last-row padding.
                    binding.clP038.setPadding(0, 0, 0, 0)
                }
            }
            // 여백 조정
            binding.clP038.layoutParams = Utils.createTopMarginLayoutParams(
                context,
                WRAP_CONTENT,
                item.itemPosition,
                0f,
                40f
            )

            // A null item.item skips all brand and product binding. The viewMargin update below
            // still runs.
            item.item?.let { brand ->
                binding.incBrandProduct.incBrand.apply {
                    // Ranks are shown 1-based, so itemPosition 0 displays "1".
                    this.tvRankCount.text = (item.itemPosition + 1).toString()

                    this.cvBrandImage.run {
                        // Any exception from loading or setting the logo is logged and swallowed.
                        // The view then keeps whatever image it had before.
                        try {
                            if (!brand.brandLogoApp.isNullOrEmpty()) {
                                this.loadImageWithPlaceholder(brand.brandLogoApp!!)
                            } else {
                                this.setImageResource(R.drawable.no_img)
                            }
                        } catch (e: Exception) {
                            Log.e("hajin", "HoldeP038 brand image error: $e")
                        }
                    }
                    this.tvBrandName.text = brand.brandNm
                    // A null prdCnt or bookmarkCnt is shown as 0 after number formatting into the
                    // localized template.
                    this.tvBrandProductCount.text = String.format(context.getString(R.string.number_product), Utils.formatNumber(brand.prdCnt ?: 0))
                    this.tvBrandLikeCount.text = String.format(context.getString(R.string.number_like),
                        Utils.formatNumber(brand.bookmarkCnt ?: 0))

                    // 회원인 경우
                    if (Utils.isMember(dataStoreViewModel)) {
                        // 좋아요 설정 상태 표시
                        this.ivLike.isSelected = HalfApplication.getInstance().orderList.any { it.brandCd == brand.brandCd }
                    } else {
                        // Non-members always see an unselected like icon, whatever orderList
                        // contains.
                        this.ivLike.isSelected = false
                    }

                    // The listener is replaced on each bind, and its lambda captures this bind's
                    // brand, so a recycled view acts on the current brand.
                    this.ivLike.setOnClickListener {
                        SharedClickListener(this@HolderP038Detail, this, brand, 8).onClick(it)
                    }

                    // The single-click wrapper opens the brand's appUrl in a web view and passes
                    // tag through.
                    this.clBestBrand.setOnSingleClickListener { Utils.startWebView(context, brand.appUrl, "", "", tag) }

                    // A null or empty product_list skips this block, and all three cards become
                    // INVISIBLE. Only indexes 0 to 2 have a card, and later products
                    // are ignored.
                    brand.product_list?.takeIf { it.isNotEmpty() }?.let {
                        // i is the product's index in product_list and selects which card slot
                        // receives it.
                        it.forEachIndexed { i, product ->
                            binding.incBrandProduct.incProduct.apply {
                                // The three branches are identical apart from the card views they
                                // write and the slot index (0, 1 or 2) they pass to the click
                                // handlers. A change to one usually needs the same change in the
                                // other two.
                                when (i) {
                                    // Slot 0 fills the first card.
                                    0 -> {
                                        this.ivProduct1.run {
                                            if (!product.appPrdImgUrl.isNullOrEmpty()) {
                                                this.loadImageWithPlaceholder(product.appPrdImgUrl!!)
                                            } else {
                                                this.setImageResource(R.drawable.no_img)
                                            }
                                        }
                                        this.tvBrandName1.text = product.brandNm
                                        this.tvProductName1.text = product.prdNm
                                        // A null discounted price is shown as "0".
                                        this.tvPrice1.text = Utils.formatNumberString(product.dcPrcApp ?: "0")
                                        this.tvCharacter1.text = Utils.setShippingTypeLabel(context, product.prdType ?: "")
                                        val discountRate = Utils.parseIntSafe(product.totRateApp)
                                        // The percent badge needs both a non-zero rate and a price
                                        // other than "0". For example, totRateApp "30" with
                                        // dcPrcApp "12000" shows "30%", while a rate of 0 or a
                                        // price of "0" hides the badge.
                                        if (discountRate != 0 && (product.dcPrcApp ?: "0") != "0") {
                                            this.tvPercent1.text = "${Utils.parseIntSafe(discountRate.toString())}%"
                                            this.tvPercent1.visibility = View.VISIBLE
                                        } else {
                                            this.tvPercent1.visibility = View.GONE
                                        }

                                        // 회원인 경우
                                        if (Utils.isMember(dataStoreViewModel)) {
                                            // 찜하기 설정 상태 표시
                                            this.ivLike1.isSelected = HalfApplication.getInstance().wishOrderList.contains("${product.prdNo}")
                                        } else {
                                            // This is cleared for non-members so a recycled card
                                            // does not keep a previous member's wish state.
                                            this.ivLike1.isSelected = false
                                        }

                                        this.ivLike1.setOnClickListener {
                                            // The slot index passed here is the same one passed to
                                            // ProductDetailPageClickAction below, so each handler
                                            // knows which card it came from.
                                            TripleProductListDetailClickListener(this@HolderP038Detail, this, product, 0).onClick(it)
                                        }

                                        this.clProduct1.setOnSingleClickListener(ProductDetailPageClickAction(this@HolderP038Detail, product, 0))
                                    }
                                    // Slot 1 mirrors slot 0 using the second card's views.
                                    1 -> {
                                        this.ivProduct2.run {
                                            if (!product.appPrdImgUrl.isNullOrEmpty()) {
                                                this.loadImageWithPlaceholder(product.appPrdImgUrl!!)
                                            } else {
                                                this.setImageResource(R.drawable.no_img)
                                            }
                                        }
                                        this.tvBrandName2.text = product.brandNm
                                        this.tvProductName2.text = product.prdNm
                                        this.tvPrice2.text = Utils.formatNumberString(product.dcPrcApp ?: "0")
                                        this.tvCharacter2.text = Utils.setShippingTypeLabel(context, product.prdType ?: "")
                                        val discountRate = Utils.parseIntSafe(product.totRateApp)
                                        if (discountRate != 0 && (product.dcPrcApp ?: "0") != "0") {
                                            this.tvPercent2.text = "${Utils.parseIntSafe(discountRate.toString())}%"
                                            this.tvPercent2.visibility = View.VISIBLE
                                        } else {
                                            this.tvPercent2.visibility = View.GONE
                                        }

                                        // 회원인 경우
                                        if (Utils.isMember(dataStoreViewModel)) {
                                            // 찜하기 설정 상태 표시
                                            this.ivLike2.isSelected = HalfApplication.getInstance().wishOrderList.contains("${product.prdNo}")
                                        } else {
                                            this.ivLike2.isSelected = false
                                        }

                                        this.ivLike2.setOnClickListener {
                                            TripleProductListDetailClickListener(this@HolderP038Detail, this, product, 1).onClick(it)
                                        }

                                        this.clProduct2.setOnSingleClickListener(ProductDetailPageClickAction(this@HolderP038Detail, product, 1))
                                    }
                                    // Slot 2 mirrors slot 0 using the third card's views.
                                    2 -> {
                                        this.ivProduct3.run {
                                            if (!product.appPrdImgUrl.isNullOrEmpty()) {
                                                this.loadImageWithPlaceholder(product.appPrdImgUrl!!)
                                            } else {
                                                this.setImageResource(R.drawable.no_img)
                                            }
                                        }
                                        this.tvBrandName3.text = product.brandNm
                                        this.tvProductName3.text = product.prdNm
                                        this.tvPrice3.text = Utils.formatNumberString(product.dcPrcApp ?: "0")
                                        this.tvCharacter3.text = Utils.setShippingTypeLabel(context, product.prdType ?: "")
                                        val discountRate = Utils.parseIntSafe(product.totRateApp)
                                        if (discountRate != 0 && (product.dcPrcApp ?: "0") != "0") {
                                            this.tvPercent3.text = "${Utils.parseIntSafe(discountRate.toString())}%"
                                            this.tvPercent3.visibility = View.VISIBLE
                                        } else {
                                            this.tvPercent3.visibility = View.GONE
                                        }

                                        // 회원인 경우
                                        if (Utils.isMember(dataStoreViewModel)) {
                                            // 찜하기 설정 상태 표시
                                            this.ivLike3.isSelected = HalfApplication.getInstance().wishOrderList.contains("${product.prdNo}")
                                        } else {
                                            this.ivLike3.isSelected = false
                                        }

                                        this.ivLike3.setOnClickListener {
                                            TripleProductListDetailClickListener(this@HolderP038Detail, this, product, 2).onClick(it)
                                        }

                                        this.clProduct3.setOnSingleClickListener(ProductDetailPageClickAction(this@HolderP038Detail, product, 2))
                                    }
                                }
                            }
                        }
                    }
                    // This runs after the loop, so a short or missing list hides unused cards. For
                    // example, 2 products leave cards 1 and 2 visible and card 3 invisible, and a
                    // null list gives 0, which hides all three.
                    binding.incBrandProduct.incProduct.showProductSlots(brand.product_list?.size ?: 0)
                }
            }

            // The spacer is shown only under the final adapter row, comparing pos with items.size
            // - 1.
            if (pos == items.size - 1) {
                binding.viewMargin.visibility = View.VISIBLE
            } else {
                binding.viewMargin.visibility = View.GONE
            }
        }
    }
}

/**
 * Each card is shown when its index is below productCount and set INVISIBLE otherwise, so hidden
 * cards keep their space. A count of 0 or less hides all three cards, and 3 or more shows them
 * all.
 */
internal fun LayoutProductTripleBinding.showProductSlots(productCount: Int) {
    listOf(clProduct1, clProduct2, clProduct3).forEachIndexed { index, view ->
        view.visibility = if (index < productCount) View.VISIBLE else View.INVISIBLE
    }
}
