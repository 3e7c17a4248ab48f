/*
 * Renders one product corner as a vertical stack of product rows built in code, followed by an
 * optional "more" button. bind sets the header title from the corner, takes the product list of
 * the first content of the first group, and inflates a new triple-image row for each of at most 10
 * products into llProductContainer. It clears that container first so a reused holder does not
 * keep earlier rows. Each row fills images, name, price, shipping label, discount, like state, up
 * to three flags and a star rating, and opens the product's detail URL on tap. When the list holds
 * more than 10 products, the more button hands the whole list to moreClickListener.
 */
package com.alnedex.halfclub.ui.view.adapter.holder.display

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.alnedex.halfclub.HalfApplication
import com.alnedex.halfclub.R
import com.alnedex.halfclub.data.model.MoreDataModel
import com.alnedex.halfclub.data.model.CornerListModel
import com.alnedex.halfclub.databinding.ItemHolderP013Binding
import com.alnedex.halfclub.databinding.LayoutFlagBinding
import com.alnedex.halfclub.databinding.LayoutProductGridTripleBinding
import com.alnedex.halfclub.util.OnMoreClickListener
import com.alnedex.halfclub.ui.view.ProductLikeClickListener
import com.alnedex.halfclub.ui.view.adapter.holder.base.BaseViewHolder
import com.braze.ui.contentcards.view.SharedClickListener
import com.alnedex.halfclub.util.Utils
import com.alnedex.halfclub.util.loadImageWithPlaceholder
import com.alnedex.halfclub.util.setOnSingleClickListener
import com.alnedex.halfclub.util.ViewType
import com.alnedex.halfclub.viewmodel.DataStoreViewModel

/**
 * Holder for one corner; tag is passed on to the web view opened from each row, and
 * moreClickListener receives the more model built at the end of bind.
 */
@SuppressLint("SetTextI18n")
class HolderP013(
    private val binding: ItemHolderP013Binding,
    private val moreClickListener: OnMoreClickListener,
    val dataStoreViewModel: DataStoreViewModel,
    val productLikeClickListener: ProductLikeClickListener,
    private val tag: String?,
) : BaseViewHolder<CornerListModel>(binding) {
    /**
     * Assigned at the start of every bind; the inflater lookups and the row click lambdas read it,
     * so it must be set before the row loop runs.
     */
    lateinit var context: Context

    override fun bind(
        context: Context,
        items: List<CornerListModel>,
        item: CornerListModel,
        position: Int,
        viewType: Int,
        key: String?,
        label: String?,
        analytics: FirebaseAnalytics?
    ) {
        val data = item

        this.context = context
        val cornaTitle = data.cornerList.cornerTitle
        val prdNm = data.cornerList.dispCornerNm
        val cornaDesc = data.cornerList.cornerDesc
        val tagBtnYn = key == "29944"

        Utils.bindHeaderTitle(context, cornaTitle, binding.incHeader)
        with(binding) {
            // The holder is reused across binds, so rows added by an earlier bind are dropped
            // before new ones are inflated; otherwise rows would stack up on every rebind.
            if (llProductContainer.childCount > 0) {
                llProductContainer.removeAllViews()
            }

            // Only the first content of the first group is read, so both of those lists must hold
            // at least one entry or indexing throws.
            val dataList = data.cornerList.cornerGroupList[0].cornerContentList[0].detailList
            // True when there are more than 10 products: 14 products give itemCount 10 and a
            // visible more button, while 7 give 7 rows and no button.
            val shouldShowThreeItems = dataList.size > 10
            val itemCount = if (shouldShowThreeItems) 10 else dataList.size

            for (i in 0 until itemCount) {
                val productDetail = dataList[i]
                val layoutInflater =
                    this@HolderP013.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                // Each row gets a newly inflated binding, so its images, selection and flags start
                // from the layout defaults rather than from another product.
                val productGridBinding = LayoutProductGridTripleBinding.inflate(layoutInflater)
                with(productGridBinding) {

                    val product = productDetail.productSummary
                    ivImage1.loadImageWithPlaceholder(product.basicExtUrl)

                    val imageList = productDetail.dealPrdImgList
                    // dealPrdImgList supplies the second and third images; entries after index 1
                    // are ignored, and a null or empty list leaves both views as inflated.
                    if (!imageList.isNullOrEmpty()) {
                        imageList.forEachIndexed { index, image ->
                            if (index == 0) {
                                ivImage2.loadImageWithPlaceholder(image.imageUrl)
                            } else if (index == 1) {
                                ivImage3.loadImageWithPlaceholder(image.imageUrl)
                            }
                        }
                    }

                    tvProductName.text = product.prdNm
                    tvPrice.text = Utils.formatPrice(product.selPrc.toLong(), false)
                    tvCharacter.text = Utils.getShippingTypeLabel(this@HolderP013.context, product.prdTypCd)

                    // A rate that parses to DEFAULT_INT hides the badge; "15" shows "15%".
                    val percentageRate = Utils.parseIntSafe(product.dscRt)
                    if (percentageRate == DEFAULT_INT) {
                        tvPercent.visibility = View.GONE
                    } else {
                        tvPercent.visibility = View.VISIBLE
                        tvPercent.text = "$percentageRate%"
                    }

                    // Only members get the heart selected from wishOrderList, matched by the
                    // product number as a string; for others it keeps the layout's default state.
                    if (Utils.isMember(dataStoreViewModel)) {
                        ivLike.isSelected = HalfApplication.getInstance().wishOrderList.contains(
                            product.prdNo.toString()
                        )
                    }
                    // A member's heart flips locally, then the listener gets the product number.
                    ivLike.setOnClickListener(SharedClickListener(this@HolderP013, productGridBinding, product, 5))
                    // Only the first three flags are inflated, each given the total flag count and
                    // its own index when its layout params are built.
                    llFlagContainer.removeAllViews()
                    product.flag.forEachIndexed { index, flag ->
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
                                    product.flag.size,
                                    index,
                                    0f,
                                    4f
                                )
                            }
                            llFlagContainer.addView(flagBinding.root)
                        }
                    }

                    // Visibility follows the full flag list, so any flag at all shows the
                    // container even though at most three are drawn.
                    if (product.flag.isNotEmpty()) {
                        llFlagContainer.visibility = View.VISIBLE
                    } else {
                        llFlagContainer.visibility = View.GONE
                    }

                    // The purchase count is always hidden in this layout.
                    tvPurchaseCount.visibility = View.GONE
                    if (product.evalPntCnt == "0" || product.evalPntCnt.isNullOrEmpty()) {
                        llReviewContainer.visibility = View.GONE
                    } else {
                        // Counts above 999 keep their digits and gain a plus: "1500" becomes
                        // "1500+", while "12" stays "12"; a non-numeric count is read as 0 and
                        // gets no plus.
                        val reviewCount =
                            if ((product.evalPntCnt?.toIntOrNull() ?: 0) > 999) "${product.evalPntCnt}+" else product.evalPntCnt
                        // With evalPnt "4" and count "12" the text reads "4 (12)"; a null score
                        // leaves " (12)".
                        tvReviewCount.text = "${product.evalPnt?.toLong() ?: ""} ($reviewCount)"
                        llReviewContainer.visibility = View.VISIBLE

                        // Scores "1" to "5" fill that many stars and empty the rest; any other
                        // value, null included, fills all five. Every branch sets all five images.
                        when (product.evalPnt) {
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
                    // A row tap opens the product's detail URL in the web view, passing the
                    // holder's tag along.
                    clLayout.setOnSingleClickListener {
                        // cornaDesc and prdNm come from the corner, not the product.
                        Utils.startWebView(this@HolderP013.context, product.prdDtlUrl, cornaDesc, prdNm, tag)
                    }
                    // the last item gets no bottom padding when the "more" button is hidden
                    val param = if (!shouldShowThreeItems && i == (itemCount - 1).coerceAtLeast(0)) {
                        // Only lists of 10 or fewer products take this branch for their last
                        // row. Above 10, every row keeps 32dp.
                        Utils.dpToPx(this@HolderP013.context, 0f)
                    } else {
                        Utils.dpToPx(this@HolderP013.context, 32f)
                    }
                    // Every row gets 16dp on the left and right and no top padding; only the
                    // bottom value above differs between rows.
                    val marginRm = Utils.dpToPx(this@HolderP013.context, 16f)
                    clLayout.setPadding(marginRm, 0, marginRm, param)
                }

                llProductContainer.addView(productGridBinding.root)
            }
            // The more button appears only when rows were cut at 10; it gets 16dp side margins
            // from new ConstraintLayout params that replace its current ones.
            if (shouldShowThreeItems) {
                incMore.tvBrandMore.text = context.getString(R.string.more_item)
                incMore.llMore.visibility = View.VISIBLE
                incMore.llMore.layoutParams = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    setMargins(
                        Utils.dpToPx(context, 16f),
                        0,
                        Utils.dpToPx(context, 16f),
                        0
                    )
                }

                // The more model carries the whole dataList, not just the 10 shown rows, plus the
                // corner title, name and description, marked with the ordinal of the detail view
                // type.
                incMore.llMore.setOnSingleClickListener {
                    moreClickListener.onMoreClick(
                        MoreDataModel(
                            ViewType.HMO_P_013_DETAIL.ordinal,
                            cornaTitle,
                            prdNm,
                            cornaDesc,
                            dataList
                        )
                    )
                }
            } else {
                // Hiding it here matters on reuse, since an earlier bind with more than 10
                // products may have shown it.
                incMore.llMore.visibility = View.GONE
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
