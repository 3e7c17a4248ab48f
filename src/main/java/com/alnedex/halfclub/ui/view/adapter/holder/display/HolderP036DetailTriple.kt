/*
 * Binds one CartBestProductListModel row into a strip of three product slots, filling each slot
 * from the row's itemList by list position. For each of up to three products, bind sets the image,
 * brand, name and price text, gets a discount rate from AppHelpers.setPrdType to decide the
 * percent badge, applies the like state, and attaches one listener to the like icon and another to
 * the whole slot. Both listeners get this holder, the product and the slot index 0, 1 or 2, so
 * slot order must match the view suffixes 1, 2 and 3. After the slots are filled, spacing depends
 * on the adapter position: the first row has no bottom padding, and only the last row shows the
 * trailing margin view.
 */
package com.alnedex.halfclub.ui.view.adapter.holder.display

import com.alnedex.halfclub.util.ClickInterface
import android.content.Context
import android.view.View

import androidx.recyclerview.widget.AppHelpers

import com.google.firebase.analytics.FirebaseAnalytics
import com.alnedex.halfclub.HalfApplication
import com.alnedex.halfclub.R
import com.alnedex.halfclub.data.model.CartBestProductListModel
import com.alnedex.halfclub.databinding.ItemHolderP036DetailTripleBinding
import com.alnedex.halfclub.ui.view.adapter.holder.base.BaseViewHolder
import com.alnedex.halfclub.util.Utils
import com.alnedex.halfclub.util.loadImageWithPlaceholder
import com.alnedex.halfclub.util.setOnSingleClickListener
import com.alnedex.halfclub.viewmodel.DataStoreViewModel
import com.alnedex.halfclub.viewmodel.MainViewModel

/**
 * 가로 3개 상품노출 타이틀 없음
 */
class HolderP036DetailTriple(
    private val binding: ItemHolderP036DetailTripleBinding,
    mainViewModel: MainViewModel,
    @JvmField val dataStoreViewModel: DataStoreViewModel,
    @JvmField val onProductLikeClickListener: ClickInterface.OnProductLikeClickListener,
    val sourceKey: String?,
) : BaseViewHolder<CartBestProductListModel>(binding) {
    /**
     * The image, the percent badge, the padding and the margin are each set on both sides of their
     * condition. This keeps a recycled holder from showing a value left over from an earlier row.
     */
    override fun bind(
        context: Context,
        items: List<CartBestProductListModel>,
        item: CartBestProductListModel,
        position: Int,
        viewType: Int,
        pageType: String?,
        sections: String?,
        firebaseAnalytics: FirebaseAnalytics?
    ) {
        val cartBestProductListModel = item

        // Slots without a product are hidden so a recycled holder does not show an earlier product.
        binding.incProduct.showProductSlots(cartBestProductListModel.itemList?.size ?: 0)

        // A null list binds no products. Only indexes 0 to 2 are used, so products after the third
        // are not shown.
        cartBestProductListModel.itemList?.forEachIndexed { index, bestProductDTO ->
            if (index in 0 until 3) {
                val incProduct = binding.incProduct
                val dataStore = dataStoreViewModel
                // The three branches differ only in the views they write to. Index 0 uses the
                // views ending in 1, index 1 those ending in 2, and index 2 those ending in 3, so
                // a change made in one branch has to be repeated in the other two.
                when (index) {
                    0 -> {
                        val productLayout = incProduct.clProduct1
                        // A null or empty image URL shows the bundled error drawable and requests
                        // no load. The else branch can use !! because isNullOrEmpty has just
                        // returned false for the same property.
                        if (bestProductDTO.appPrdImgUrl.isNullOrEmpty()) {
                            incProduct.ivProduct1.setImageResource(R.drawable.error_image)
                        } else {
                            incProduct.ivProduct1.loadImageWithPlaceholder(bestProductDTO.appPrdImgUrl!!)
                        }
                        incProduct.tvBrandName1.text = bestProductDTO.brandNm
                        incProduct.tvProductName1.text = bestProductDTO.prdNm
                        // When dcPrcApp is null, the price text is set to null, which clears any
                        // price left from a previous bind. Otherwise the value is formatted by
                        // Utils.formatPrice with false as its second argument.
                        incProduct.tvPrice1.text =
                            bestProductDTO.dcPrcApp?.let { Utils.formatPrice(it, false) }
                        // setPrdType gets the product, its prdType (an empty string when null) and
                        // tvCharacter1. Its Int result is used here only as the discount rate that
                        // drives the percent badge below.
                        val discountRate = AppHelpers.setPrdType(
                            productLayout.context,
                            bestProductDTO.prdType ?: "",
                            incProduct.tvCharacter1,
                            bestProductDTO
                        )
                        // The badge shows only when the rate is nonzero and dcPrcApp is not
                        // exactly 0L. A null dcPrcApp is not equal to 0L, so the badge still shows
                        // in that case. Example: a rate of 30 with dcPrcApp 12900 passes 30 and
                        // "%" to showWithUnit and makes tvPercent1 visible, while a rate of 30
                        // with dcPrcApp 0 hides it.
                        if (discountRate != 0) {
                            if (bestProductDTO.dcPrcApp == 0L) {
                                incProduct.tvPercent1.visibility = View.GONE
                            } else {
                                // The rate is turned into a string and read back with
                                // Utils.parseIntSafe before it reaches showWithUnit, so the value
                                // passed is the parsed form of the same Int.
                                AppHelpers.showWithUnit(
                                    Utils.parseIntSafe(discountRate.toString()),
                                    "%",
                                    incProduct.tvPercent1
                                )
                                incProduct.tvPercent1.visibility = View.VISIBLE
                            }
                        } else {
                            incProduct.tvPercent1.visibility = View.GONE
                        }
                        // The like state is applied from the application's wish order list only
                        // for members, and cleared for others.
                        if (Utils.isMember(dataStore)) {
                            AppHelpers.showLiked(
                                bestProductDTO,
                                HalfApplication.getInstance().wishOrderList,
                                incProduct.ivLike1
                            )
                        } else {
                            // Non-members always get the unselected icon, whatever the wish list
                            // holds.
                            incProduct.ivLike1.isSelected = false
                        }
                        // The like listener is built with this holder, the whole include binding
                        // and slot index 0. It is replaced on every bind, so it refers to the
                        // product now in this slot.
                        incProduct.ivLike1.setOnClickListener(
                            TripleProductDetailClickListener(
                                this, incProduct,
                                bestProductDTO,
                                0
                            )
                        )
                        // A tap anywhere in the slot layout goes to P036TripleClickListener with
                        // the layout, the product, this holder and index 0. This listener is
                        // separate from the one on the like icon.
                        productLayout.setOnSingleClickListener(
                            P036TripleClickListener(
                                productLayout,
                                bestProductDTO,
                                this,
                                0
                            )
                        )
                    }

                    // Same steps as slot 0, writing to the views ending in 2 and passing index 1
                    // to both listeners.
                    1 -> {
                        val productLayout = incProduct.clProduct2
                        if (bestProductDTO.appPrdImgUrl.isNullOrEmpty()) {
                            incProduct.ivProduct2.setImageResource(R.drawable.error_image)
                        } else {
                            incProduct.ivProduct2.loadImageWithPlaceholder(bestProductDTO.appPrdImgUrl!!)
                        }
                        incProduct.tvBrandName2.text = bestProductDTO.brandNm
                        incProduct.tvProductName2.text = bestProductDTO.prdNm
                        incProduct.tvPrice2.text =
                            bestProductDTO.dcPrcApp?.let { Utils.formatPrice(it, false) }
                        val discountRate = AppHelpers.setPrdType(
                            productLayout.context,
                            bestProductDTO.prdType ?: "",
                            incProduct.tvCharacter2,
                            bestProductDTO
                        )
                        if (discountRate != 0) {
                            if (bestProductDTO.dcPrcApp == 0L) {
                                incProduct.tvPercent2.visibility = View.GONE
                            } else {
                                AppHelpers.showWithUnit(
                                    Utils.parseIntSafe(discountRate.toString()),
                                    "%",
                                    incProduct.tvPercent2
                                )
                                incProduct.tvPercent2.visibility = View.VISIBLE
                            }
                        } else {
                            incProduct.tvPercent2.visibility = View.GONE
                        }
                        if (Utils.isMember(dataStore)) {
                            AppHelpers.showLiked(
                                bestProductDTO,
                                HalfApplication.getInstance().wishOrderList,
                                incProduct.ivLike2
                            )
                        } else {
                            incProduct.ivLike2.isSelected = false
                        }
                        incProduct.ivLike2.setOnClickListener(
                            TripleProductDetailClickListener(
                                this, incProduct,
                                bestProductDTO,
                                1
                            )
                        )
                        productLayout.setOnSingleClickListener(
                            P036TripleClickListener(
                                productLayout,
                                bestProductDTO,
                                this,
                                1
                            )
                        )
                    }

                    // Same steps as slot 0, for the views ending in 3 and index 2. This is the
                    // last slot, since the range check above stops at index 2.
                    2 -> {
                        val productLayout = incProduct.clProduct3
                        if (bestProductDTO.appPrdImgUrl.isNullOrEmpty()) {
                            incProduct.ivProduct3.setImageResource(R.drawable.error_image)
                        } else {
                            incProduct.ivProduct3.loadImageWithPlaceholder(bestProductDTO.appPrdImgUrl!!)
                        }
                        incProduct.tvBrandName3.text = bestProductDTO.brandNm
                        incProduct.tvProductName3.text = bestProductDTO.prdNm
                        incProduct.tvPrice3.text =
                            bestProductDTO.dcPrcApp?.let { Utils.formatPrice(it, false) }
                        val discountRate = AppHelpers.setPrdType(
                            productLayout.context,
                            bestProductDTO.prdType ?: "",
                            incProduct.tvCharacter3,
                            bestProductDTO
                        )
                        if (discountRate != 0) {
                            if (bestProductDTO.dcPrcApp == 0L) {
                                incProduct.tvPercent3.visibility = View.GONE
                            } else {
                                AppHelpers.showWithUnit(
                                    Utils.parseIntSafe(discountRate.toString()),
                                    "%",
                                    incProduct.tvPercent3
                                )
                                incProduct.tvPercent3.visibility = View.VISIBLE
                            }
                        } else {
                            incProduct.tvPercent3.visibility = View.GONE
                        }
                        if (Utils.isMember(dataStore)) {
                            AppHelpers.showLiked(
                                bestProductDTO,
                                HalfApplication.getInstance().wishOrderList,
                                incProduct.ivLike3
                            )
                        } else {
                            incProduct.ivLike3.isSelected = false
                        }
                        incProduct.ivLike3.setOnClickListener(
                            TripleProductDetailClickListener(
                                this, incProduct,
                                bestProductDTO,
                                2
                            )
                        )
                        productLayout.setOnSingleClickListener(
                            P036TripleClickListener(
                                productLayout,
                                bestProductDTO,
                                this,
                                2
                            )
                        )
                    }
                }
            }
        }

        // Padding is set again on every bind because holders are reused at different positions.
        binding.incProduct.llProductContainer.let { llProductContainer ->
                if (position == 0) {
                    llProductContainer.setPadding(0, 0, 0, 0)
                } else {
                    // Rows after the first get 32dp of bottom padding, converted to pixels for the
                    // current context. For example, at a density of 2.0 this is 64px.
                    llProductContainer.setPadding(0, 0, 0, Utils.dpToPx(context, 32f))
                }
        }

        // Only the last row shows viewMargin; with five items, that is position 4. With an empty
        // list the target is -1, which no position matches, so the margin stays hidden.
        if (position == items.size - 1) {
            binding.viewMargin.visibility = View.VISIBLE
        } else {
            binding.viewMargin.visibility = View.GONE
        }
    }
}
