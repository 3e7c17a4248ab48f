/*
 * Binds one DetailListModel into a reused product row: a top spacer for the first position, main
 * and two extra images, name, price, shipping label, discount badge, like state, up to three flags
 * and a star rating. Because the holder is recycled, bind resets or overwrites each view that
 * could still hold an earlier product's state. A row tap is handed to a ClickHandler built from
 * the context, the row data and the holder.
 */
package com.alnedex.halfclub.ui.view.adapter.holder.display

import com.alnedex.halfclub.util.ClickInterface
import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.firebase.analytics.FirebaseAnalytics
import com.alnedex.halfclub.HalfApplication
import com.alnedex.halfclub.R
import com.alnedex.halfclub.data.model.DetailListModel
import com.alnedex.halfclub.databinding.ItemHolderP013DetailBinding
import com.alnedex.halfclub.databinding.LayoutFlagBinding
import com.alnedex.halfclub.ui.view.adapter.holder.base.BaseViewHolder
import app.clicks.ClickHandler
import com.braze.ui.contentcards.view.SharedClickListener
import com.alnedex.halfclub.util.Utils
import com.alnedex.halfclub.util.loadImageWithPlaceholder
import com.alnedex.halfclub.util.setOnSingleClickListener
import com.alnedex.halfclub.viewmodel.DataStoreViewModel
import com.alnedex.halfclub.viewmodel.MainViewModel

/**
 * Each instance is rebound as the list scrolls, so bind has to set every view it touches rather
 * than rely on layout defaults.
 */
@SuppressLint("SetTextI18n")
class HolderP013Detail(
    private val binding: ItemHolderP013DetailBinding,
    mainViewModel: MainViewModel,
    val dataStoreViewModel: DataStoreViewModel,
    val productLikeClickListener: ClickInterface.OnProductLikeClickListener,
    val tag: String?
) : BaseViewHolder<DetailListModel>(binding) {
    override fun bind(
        context: Context,
        items: List<DetailListModel>,
        item: DetailListModel,
        position: Int,
        viewType: Int,
        key: String?,
        label: String?,
        analytics: FirebaseAnalytics?
    ) {
        val data = item

        // Only the first row shows viewMargin; the else branch hides it again when a recycled
        // holder moves to a later position.
        if (position == 0) {
            binding.viewMargin.visibility = View.VISIBLE
        } else {
            binding.viewMargin.visibility = View.GONE
        }

        with(binding) {
            with(incProduct) {
                ivImage1.loadImageWithPlaceholder(data.detailList.productSummary.basicExtUrl)
                val imageList = data.detailList.dealPrdImgList
                // Only the first two extra images are used. A null or empty list leaves ivImage2
                // and ivImage3 empty.
                ivImage2.setImageDrawable(null)
                ivImage3.setImageDrawable(null)
                // Clearing both views first matters because the holder is reused: a product with
                // one extra image would otherwise keep the previous product's third image.
                if (!imageList.isNullOrEmpty()) {
                    imageList.forEachIndexed { index, image ->
                        if (index == 0) {
                            ivImage2.loadImageWithPlaceholder(image.imageUrl)
                        } else if (index == 1) {
                            ivImage3.loadImageWithPlaceholder(image.imageUrl)
                        }
                    }
                }

                tvProductName.text = data.detailList.productSummary.prdNm
                tvPrice.text = Utils.formatPrice(data.detailList.productSummary.selPrc.toLong(), false)
                tvCharacter.text =
                    Utils.getShippingTypeLabel(context, data.detailList.productSummary.prdTypCd)

                // A rate that parses to DEFAULT_INT hides the badge; "30" shows "30%". The text is
                // left untouched while the badge is hidden.
                val percentageRate = Utils.parseIntSafe(data.detailList.productSummary.dscRt)
                if (percentageRate == DEFAULT_INT) {
                    tvPercent.visibility = View.GONE
                } else {
                    tvPercent.visibility = View.VISIBLE
                    tvPercent.text = "$percentageRate%"
                }

                // Selection is set from wishOrderList only for members and cleared otherwise, only at
                // bind time.
                if (Utils.isMember(dataStoreViewModel)) {
                    // The product number is compared as a string against the entries of
                    // wishOrderList.
                    ivLike.isSelected = HalfApplication.getInstance().wishOrderList.contains(
                        data.detailList.productSummary.prdNo.toString()
                    )
                } else {
                    // Resetting here keeps a recycled row from carrying over a selection from an
                    // earlier bind.
                    ivLike.isSelected = false
                }
                // A member's heart flips locally, then the listener gets the product number.
                ivLike.setOnClickListener(SharedClickListener(this@HolderP013Detail, this, data, 6))

                // Without this clear, a recycled row would append new flags after the previous
                // product's; then only the first three flags are inflated, each given the total
                // count and its index.
                llFlagContainer.removeAllViews()
                data.detailList.productSummary.flag.forEachIndexed { index, flag ->
                    if (index < 3) {
                        val flagBinding = LayoutFlagBinding.inflate(
                            itemView.context.getSystemService(
                                Context.LAYOUT_INFLATER_SERVICE
                            ) as LayoutInflater
                        )
                        flagBinding.tvFlag.apply {
                            text = flag.flag
                            layoutParams = Utils.createItemLayoutParams(
                                this.context,
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                data.detailList.productSummary.flag.size,
                                index,
                                0f,
                                4f
                            )
                        }
                        llFlagContainer.addView(flagBinding.root)
                    }
                }

                // The purchase count is always hidden in this row.
                tvPurchaseCount.visibility = View.GONE
                // A count of "0", "" or null hides the whole review block.
                if (data.detailList.productSummary.evalPntCnt == "0" || data.detailList.productSummary.evalPntCnt.isNullOrEmpty()) {
                    llReviewContainer.visibility = View.GONE
                } else {
                    // Counts above 999 gain a plus after the full number: "1200" becomes "1200+";
                    // a non-numeric count is read as 0 and is shown as is.
                    val reviewCount =
                        if ((data.detailList.productSummary.evalPntCnt?.toIntOrNull() ?: 0) > 999) "${data.detailList.productSummary.evalPntCnt}+" else data.detailList.productSummary.evalPntCnt
                    // Score "3" with count "1200" gives "3 (1200+)"; a null score leaves "
                    // (1200+)".
                    tvReviewCount.text =
                        "${data.detailList.productSummary.evalPnt?.toLong() ?: ""} ($reviewCount)"
                    llReviewContainer.visibility = View.VISIBLE

                    // Because every branch sets all five stars, no star from the previous product
                    // survives: "2" gives two full and three empty, and any value outside "1" to
                    // "5", null included, gives five full.
                    when (data.detailList.productSummary.evalPnt) {
                        "1" -> {
                            ivStar1.setImageResource(R.drawable.full_star)
                            ivStar2.setImageResource(R.drawable.empty_star)
                            ivStar3.setImageResource(R.drawable.empty_star)
                            ivStar4.setImageResource(R.drawable.empty_star)
                            ivStar5.setImageResource(R.drawable.empty_star)
                        }

                        "2" -> {
                            ivStar1.setImageResource(R.drawable.full_star)
                            ivStar2.setImageResource(R.drawable.full_star)
                            ivStar3.setImageResource(R.drawable.empty_star)
                            ivStar4.setImageResource(R.drawable.empty_star)
                            ivStar5.setImageResource(R.drawable.empty_star)
                        }

                        "3" -> {
                            ivStar1.setImageResource(R.drawable.full_star)
                            ivStar2.setImageResource(R.drawable.full_star)
                            ivStar3.setImageResource(R.drawable.full_star)
                            ivStar4.setImageResource(R.drawable.empty_star)
                            ivStar5.setImageResource(R.drawable.empty_star)
                        }

                        "4" -> {
                            ivStar1.setImageResource(R.drawable.full_star)
                            ivStar2.setImageResource(R.drawable.full_star)
                            ivStar3.setImageResource(R.drawable.full_star)
                            ivStar4.setImageResource(R.drawable.full_star)
                            ivStar5.setImageResource(R.drawable.empty_star)
                        }

                        "5" -> {
                            ivStar1.setImageResource(R.drawable.full_star)
                            ivStar2.setImageResource(R.drawable.full_star)
                            ivStar3.setImageResource(R.drawable.full_star)
                            ivStar4.setImageResource(R.drawable.full_star)
                            ivStar5.setImageResource(R.drawable.full_star)
                        }

                        else -> {
                            ivStar1.setImageResource(R.drawable.full_star)
                            ivStar2.setImageResource(R.drawable.full_star)
                            ivStar3.setImageResource(R.drawable.full_star)
                            ivStar4.setImageResource(R.drawable.full_star)
                            ivStar5.setImageResource(R.drawable.full_star)
                        }
                    }
                }
                // A row tap builds a ClickHandler from the context, this bind's data, the holder
                // and the value 5, then invokes it with the tapped view.
                clLayout.setOnSingleClickListener {
                    ClickHandler(context, data, this@HolderP013Detail, 5).invoke(it)
                }
            }
        }
    }

    private companion object {
        /**
         * Discount value for which the percent badge is hidden.
         */
        const val DEFAULT_INT = 0
    }
}
