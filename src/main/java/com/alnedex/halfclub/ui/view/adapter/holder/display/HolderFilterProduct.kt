/*
 * Binds one FilterProductListModel into a row of two product cards. When its itemList is null or
 * empty, it shows an empty state instead, and a click there sends "clear" to the filter tab
 * listener. bind walks the hits and fills slot 1 or slot 2 with image, brand, name, price,
 * discount, fees, tag flags, like heart, review stars and a click listener, then sets which slots
 * are visible from the list size. bind must run first, since it sets the lateinit context that
 * addFlagView and setStarRating read. Both info icons share one inflated tooltip view, which
 * managePopup rebinds, fills and shows in a PopupWindow.
 */
package com.alnedex.halfclub.ui.view.adapter.holder.display

import android.content.Context
import android.text.Spanned
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import com.google.firebase.analytics.FirebaseAnalytics
import com.alnedex.halfclub.util.ClickInterface
import com.alnedex.halfclub.HalfApplication
import com.alnedex.halfclub.R
import com.alnedex.halfclub.data.model.FilterProductListModel
import com.alnedex.halfclub.databinding.ItemHolderFilterProductBinding
import com.alnedex.halfclub.databinding.ItemProductTooltipBinding
import com.alnedex.halfclub.util.OnMoreClickListener
import com.alnedex.halfclub.ui.view.adapter.holder.base.BaseViewHolder
import com.alnedex.halfclub.util.Utils
import com.alnedex.halfclub.util.loadCenterImage
import com.alnedex.halfclub.util.setOnSingleClickListener
import com.alnedex.halfclub.viewmodel.DataStoreViewModel
import com.alnedex.halfclub.viewmodel.MainViewModel

/**
 * 가로형 필터 상품 리스트
 *
 * @property onProductLikeClickListener 상품 찜하기 클릭 리스너
 */
class HolderFilterProduct(
    private val binding: ItemHolderFilterProductBinding,
    mainViewModel: MainViewModel,
    @JvmField val dataStoreViewModel: DataStoreViewModel,
    onMoreClickListener: OnMoreClickListener,
    @JvmField val onProductLikeClickListener: ClickInterface.OnProductLikeClickListener,
    val onFilterTabClickListener: ClickInterface.OnFilterTabClickListener,
    val listKey: String?
) : BaseViewHolder<FilterProductListModel>(binding) {

    /**
     * Set at the start of every bind. addFlagView, setStarRating and the click lambdas read it, so
     * calling them before the first bind throws UninitializedPropertyAccessException.
     */
    lateinit var context: Context
    /**
     * Holds the last bind's filterLabel, with null turned into an empty string. The empty-state
     * click below reads the bind parameter of the same name instead, which shadows this property
     * inside bind.
     */
    var filterLabel: String = ""
    /**
     * Captured once at construction from the star drawable the layout inflates, before any bind
     * replaces it. setStarRating calls newDrawable on it to put empty stars back on recycled
     * views. It is null if the layout's star has no drawable.
     */
    private val emptyStar = binding.incProduct.ivStar11.drawable?.constantState

    companion object {
        /**
         * Compared against the parsed discount rate, and used as the review count when reviewQty
         * does not parse as a number.
         */
        const val ZERO_VALUE = 0
    }

    /**
     * Runs each time the adapter attaches a model to this holder. Every view it touches is set on
     * each path, shown or hidden, so nothing a previous model left stays on screen.
     */
    override fun bind(
        context: Context,
        items: List<FilterProductListModel>,
        item: FilterProductListModel,
        position: Int,
        itemCount: Int,
        filterLabel: String?,
        mainCategory: String?,
        analytics: FirebaseAnalytics?
    ) {
        val filterProductListModel = item as FilterProductListModel
        this.context = context
        this.filterLabel = filterLabel.orEmpty()

        filterProductListModel.title
        // The outer card is made visible on every bind, whether it ends up showing products or the
        // empty state.
        binding.clFilterProduct.visibility = View.VISIBLE

        // The hits decide both what each slot shows and, after the loop, which slots are visible.
        val hitsList = filterProductListModel.itemList

        // A null or empty list skips all product binding and goes to the empty-state branch at the
        // bottom.
        if (!hitsList.isNullOrEmpty()) {
            // Swaps the empty state for the two-card layout, since a recycled holder may last have
            // shown the empty state.
            binding.incProduct.clProductLayoutDouble.visibility = View.VISIBLE
            binding.llProductEmpty.visibility = View.GONE

            // Layout params are rebuilt on every bind from the model's itemPosition, with 0f and
            // 32f as the margin arguments, replacing whatever the view had.
            binding.clFilterProduct.layoutParams =
                Utils.createTopMarginLayoutParams(this.context, ViewGroup.LayoutParams.WRAP_CONTENT, filterProductListModel.itemPosition, 0f, 32.toFloat())

            // Read once and shared by both slots: it gates the review row and is forwarded to
            // addFlagView for each tag.
            val isReview = filterProductListModel.isShowReview

            if (hitsList.isNotEmpty()) {
                // 툴팁 뷰는 한 번만 만들어 두 상품이 함께 사용
                val tooltipBinding = ItemProductTooltipBinding.inflate(
                    itemView.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                )

                // Index 0 fills the views ending in 1 and index 1 fills those ending in 2. The
                // when has no branch for later indexes, so a third hit onward draws nothing.
                hitsList.forEachIndexed { index, hit ->

                    val incProduct = binding.incProduct

                    when (index) {
                        0 -> {
                            // 상품 이미지
                            if (dataStoreViewModel.getBoolean("key_adult_yn")) {
                                // With the adult flag set in the data store, the product image is
                                // loaded even for products marked adltCertYn. A placeholder is
                                // used when the URL is null or empty.
                                val appPrdImgUrl: String? = hit.source?.appPrdImgUrl
                                if (appPrdImgUrl.isNullOrEmpty()) {
                                    incProduct.ivProduct1.setImageResource(R.drawable.img_product_placeholder)
                                } else {
                                    incProduct.ivProduct1.loadCenterImage(appPrdImgUrl)
                                }
                            } else {
                                // Without the adult flag, an adltCertYn of exactly "Y" shows the
                                // adult image instead of the product. Any other value falls back
                                // to the same URL-or-placeholder loading.
                                if (hit.source?.adltCertYn == "Y") {
                                    incProduct.ivProduct1.setImageDrawable(context.getDrawable(R.drawable.img_adult))
                                } else {
                                    val appPrdImgUrl: String? = hit.source?.appPrdImgUrl
                                    if (appPrdImgUrl.isNullOrEmpty()) {
                                        incProduct.ivProduct1.setImageResource(R.drawable.img_product_placeholder)
                                    } else {
                                        incProduct.ivProduct1.loadCenterImage(appPrdImgUrl)
                                    }
                                }
                            }
                            // 브랜드 명
                            incProduct.tvBrandName1.text = hit.source?.brandNm
                            // 상품명
                            if (!hit.source?.decoWord.isNullOrEmpty()) {
                                // decoWord is parsed as HTML and then placed in a String template,
                                // so tags and entities are resolved but styling spans are lost.
                                // For example, decoWord "<b>New</b>" and prdNm "Shoe" give "[New]
                                // Shoe".
                                val decoWordHtml: Spanned = HtmlCompat.fromHtml(hit.source?.decoWord.orEmpty(), HtmlCompat.FROM_HTML_MODE_LEGACY)
                                incProduct.tvProductName1.text = "[$decoWordHtml] ${hit.source?.prdNm}"
                            } else {
                                incProduct.tvProductName1.text = hit.source?.prdNm
                            }
                            // 상품 가격
                            incProduct.tvPrice1.text = Utils.formatPrice(hit.source?.dcPrcApp ?: 0L, false)
                            // 상품 유형 표시
                            val prdType: String = hit.source?.prdType.orEmpty()
                            // The label comes from Utils.getShippingTypeLabel with prdType, which
                            // is an empty string when the source or its prdType is null.
                            incProduct.tvCharacter1.text = Utils.getShippingTypeLabel(context, prdType)
                            // 할인율
                            val disRate = Utils.parseIntSafe(hit.source?.totRateApp)
                            // The percent shows only when the parsed rate is non-zero and dcPrcApp
                            // is not 0L. A null dcPrcApp also passes the second test, because null
                            // != 0L. For example, totRateApp "15" with dcPrcApp 12900 shows "15%".
                            if (disRate != ZERO_VALUE) {
                                if (hit.source?.dcPrcApp != 0L) {
                                    // Re-parsing disRate.toString() returns the same Int, so the
                                    // text is just the rate followed by a percent sign.
                                    incProduct.tvPercent1.text = "${Utils.parseIntSafe(disRate.toString())}%"
                                    incProduct.tvPercent1.visibility = View.VISIBLE
                                } else {
                                    incProduct.tvPercent1.visibility = View.GONE
                                }
                            } else {
                                incProduct.tvPercent1.visibility = View.GONE
                            }
                            // 배송비 & 설치비
                            val source = hit.source
                            val llDeliveryFee = incProduct.llDeliveryFee1
                            val llSetupFee = incProduct.llSetupFee1
                            val llDelivery = incProduct.llDelivery1
                            val tvDeliveryFee = incProduct.tvDeliveryFee1

                            // Reset before the checks below, because only some branches set the
                            // fee row. Without this, a recycled holder would keep the previous
                            // product's fee.
                            llDeliveryFee.visibility = View.GONE
                            tvDeliveryFee.text = null

                            // Co-delivery takes precedence: a coDlvYn of "Y" in any case shows the
                            // fixed co-delivery text, and dlvFreeYnApp is not checked.
                            if ("Y".equals(source?.coDlvYn, ignoreCase = true)) {
                                llDeliveryFee.visibility = View.VISIBLE
                                tvDeliveryFee.setText(R.string.delivery_co_dlv)
                            } else if ("N".equals(source?.dlvFreeYnApp, ignoreCase = true)) {
                                // Runs only when delivery is not free ("N", any case). The fee row
                                // shows only if dlvAmt parses to more than zero: for example,
                                // "3000" shows formatPrice(3000, true), while an amount of 0
                                // leaves the row hidden.
                                val deliveryPrice = Utils.parsePrice(source?.dlvAmt)
                                if (deliveryPrice > 0L) {
                                    llDeliveryFee.visibility = View.VISIBLE
                                    tvDeliveryFee.text = Utils.formatPrice(deliveryPrice, true)
                                }
                            }
                            // Unlike the two flags above, extInstAmtYn is matched case-sensitively
                            // against "Y".
                            if ("Y" == source?.extInstAmtYn) {
                                val viewDividerSetUpFee = incProduct.viewDivider1
                                // The divider between the two fees is shown only when the delivery
                                // fee row is also visible, so a lone setup fee has no leading
                                // divider.
                                viewDividerSetUpFee.visibility = if (llDeliveryFee.visibility == View.VISIBLE) View.VISIBLE else View.GONE
                                llSetupFee.visibility = View.VISIBLE
                            } else {
                                llSetupFee.visibility = View.GONE
                            }
                            val ivDeliveryInfo = incProduct.ivInfo1
                            // The lambda reads the row visibilities when tapped, not when bound.
                            // It therefore sees the final state set here and at the llDelivery
                            // line below. Every branch writes into the one shared tooltipBinding.
                            ivDeliveryInfo.setOnSingleClickListener {
                                managePopup(
                                    context = context,
                                    popupType = PopupType.TOOL_TIP,
                                    anchorView = ivDeliveryInfo,
                                    popupWidth = ViewGroup.LayoutParams.WRAP_CONTENT,
                                    popupHeight = ViewGroup.LayoutParams.WRAP_CONTENT,
                                    popupView = tooltipBinding.root,
                                    setTooltipContent = { popupTooltip ->
                                        if (llDelivery.isVisible) {
                                            if (llDeliveryFee.isVisible && llSetupFee.isVisible) {
                                                // Both fees shown: the title embeds the bracketed
                                                // part of the fee text (for example, "(3,000원)"
                                                // becomes "3,000원"), and both explanation rows are
                                                // shown with their texts.
                                                popupTooltip.tvTooltipTitle.text = context.getString(R.string.delivery_mixed, extractBracketText(context, tvDeliveryFee.text.toString()))
                                                popupTooltip.tvTooltipTitle1.text = context.getString(R.string.delivery_fee_desc)
                                                popupTooltip.tvTooltipSub1.text = context.getString(R.string.setup_fee_desc)
                                                popupTooltip.llToolTip1.visibility = View.VISIBLE
                                                popupTooltip.llToolTip2.visibility = View.VISIBLE
                                            } else if (!llDeliveryFee.isVisible && llSetupFee.isVisible) {
                                                // Setup fee only: a fixed title is used, the first
                                                // explanation row is hidden and the second is kept.
                                                popupTooltip.tvTooltipTitle.text = context.getString(R.string.voucher_delivery_setup_fee)
                                                popupTooltip.llToolTip1.visibility = View.GONE
                                                popupTooltip.llToolTip2.visibility = View.VISIBLE
                                            } else {
                                                // Reached when only the delivery fee row is visible,
                                                // since llDelivery is visible only if at least one
                                                // of the two rows is.
                                                popupTooltip.tvTooltipTitle.text = context.getString(R.string.voucher_delivery_fee)
                                                popupTooltip.llToolTip1.visibility = View.GONE
                                                popupTooltip.llToolTip2.visibility = View.VISIBLE
                                            }
                                        }
                                    }
                                )
                            }
                            // The fee container is hidden when neither fee row is visible, and
                            // then the tooltip lambda above changes nothing.
                            llDelivery.visibility =
                                if (llDeliveryFee.visibility == View.VISIBLE || llSetupFee.visibility == View.VISIBLE) View.VISIBLE else View.GONE

                            // 태그
                            val llFlagContainer = incProduct.llFlagContainer1
                            // Flags are added as views, so they must be cleared first, or a
                            // recycled holder would stack the previous product's flags.
                            llFlagContainer.removeAllViews()

                            val tags = hit.source?.icnNm ?: ""
                            if (tags.isNotEmpty()) {
                                // Tags are separated by "@": for example, "Free@Best" becomes two
                                // flags in that order. Each flag gets its index and the total
                                // count.
                                val tagList = tags.split("@")

                                tagList.forEachIndexed { i, tag ->
                                    addFlagView(llFlagContainer, tag, i, tagList.size, isReview)
                                }
                                llFlagContainer.visibility = View.VISIBLE
                            } else {
                                // With no tags the container is hidden so it takes no space.
                                llFlagContainer.visibility = View.GONE
                            }
                            // 찜하기 하트
                            if (Utils.isMember(dataStoreViewModel)) {
                                // For members, the heart shows whether prdNo, as a string, is in
                                // the application's wishOrderList. Non-members always see an
                                // unselected heart.
                                incProduct.ivLike1.isSelected = HalfApplication.getInstance().wishOrderList.contains(hit.source?.prdNo.toString())
                            } else {
                                incProduct.ivLike1.isSelected = false
                            }

                            // A new listener is set on each bind, holding this holder, the
                            // binding, this hit and its slot index.
                            incProduct.ivLike1.setOnClickListener(DoubleFilterProductClickListener(this, incProduct, hit, index))

                            // 리뷰
                            if (isReview) {
                                // The review row needs isShowReview plus a reviewQty that is not
                                // null, empty, "0" or "0.0".
                                if (!hit.source?.reviewQty.isNullOrEmpty() && hit.source?.reviewQty != "0" && hit.source?.reviewQty != "0.0") {
                                    incProduct.llProductReview1.visibility = View.VISIBLE
                                    // reviewStar is parsed as a double and truncated, so "4.7"
                                    // gives 4 stars. A non-numeric value gives null, which
                                    // setStarRating turns into five filled stars.
                                    val reviewStar = hit.source?.reviewStar?.toDoubleOrNull()?.toInt()
                                    setStarRating(reviewStar, incProduct.ivStar11, incProduct.ivStar12, incProduct.ivStar13, incProduct.ivStar14, incProduct.ivStar15)

                                    // A count that does not parse becomes ZERO_VALUE, so the raw
                                    // text is shown without a plus.
                                    val reviewCount = hit.source?.reviewQty?.toDoubleOrNull()?.toInt() ?: ZERO_VALUE
                                    // Above 999, the raw reviewQty gets a trailing plus: "1200"
                                    // shows "(1200+)", while "85" shows "(85)".
                                    val reviewValue = if (reviewCount > 999) {
                                        "${hit.source?.reviewQty}+"
                                    } else {
                                        hit.source?.reviewQty
                                    }
                                    incProduct.tvReview1.visibility = View.VISIBLE
                                    incProduct.tvReview1.text = "($reviewValue)"
                                } else {
                                    incProduct.llProductReview1.visibility = View.GONE
                                }
                            } else {
                                incProduct.llProductReview1.visibility = View.GONE
                            }
                            // 상품 클릭
                            incProduct.clProduct1.setOnSingleClickListener(ProductSourceClickListener(this, hit, index))
                        }
                        // Same steps as slot 0, applied to the views ending in 2. The only
                        // difference is that the review row is made visible after its stars and
                        // count are set.
                        1 -> {
                            // 상품 이미지
                            if (dataStoreViewModel.getBoolean("key_adult_yn")) {
                                val appPrdImgUrl: String? = hit.source?.appPrdImgUrl
                                if (appPrdImgUrl.isNullOrEmpty()) {
                                    incProduct.ivProduct2.setImageResource(R.drawable.img_product_placeholder)
                                } else {
                                    incProduct.ivProduct2.loadCenterImage(appPrdImgUrl)
                                }
                            } else {
                                if (hit.source?.adltCertYn == "Y") {
                                    incProduct.ivProduct2.setImageDrawable(context.getDrawable(R.drawable.img_adult))
                                } else {
                                    val appPrdImgUrl: String? = hit.source?.appPrdImgUrl
                                    if (appPrdImgUrl.isNullOrEmpty()) {
                                        incProduct.ivProduct2.setImageResource(R.drawable.img_product_placeholder)
                                    } else {
                                        incProduct.ivProduct2.loadCenterImage(appPrdImgUrl)
                                    }
                                }
                            }
                            // 브랜드 명
                            incProduct.tvBrandName2.text = hit.source?.brandNm
                            // 상품명
                            if (!hit.source?.decoWord.isNullOrEmpty()) {
                                val decoWordHtml: Spanned = HtmlCompat.fromHtml(hit.source?.decoWord.orEmpty(), HtmlCompat.FROM_HTML_MODE_LEGACY)
                                incProduct.tvProductName2.text = "[$decoWordHtml] ${hit.source?.prdNm}"
                            } else {
                                incProduct.tvProductName2.text = hit.source?.prdNm
                            }
                            // 상품 가격
                            incProduct.tvPrice2.text = Utils.formatPrice(hit.source?.dcPrcApp ?: 0L, false)
                            // 상품 유형 표시
                            val prdType: String = hit.source?.prdType.orEmpty()
                            incProduct.tvCharacter2.text = Utils.getShippingTypeLabel(context, prdType)
                            // 할인율
                            val disRate = Utils.parseIntSafe(hit.source?.totRateApp)
                            if (disRate != ZERO_VALUE) {
                                if (hit.source?.dcPrcApp != 0L) {
                                    incProduct.tvPercent2.text = "${Utils.parseIntSafe(disRate.toString())}%"
                                    incProduct.tvPercent2.visibility = View.VISIBLE
                                } else {
                                    incProduct.tvPercent2.visibility = View.GONE
                                }
                            } else {
                                incProduct.tvPercent2.visibility = View.GONE
                            }
                            // 배송비 & 설치비
                            val source = hit.source
                            val llDeliveryFee = incProduct.llDeliveryFee2
                            val llSetupFee = incProduct.llSetupFee2
                            val llDelivery = incProduct.llDelivery2
                            val tvDeliveryFee = incProduct.tvDeliveryFee2

                            llDeliveryFee.visibility = View.GONE
                            tvDeliveryFee.text = null

                            if ("Y".equals(source?.coDlvYn, ignoreCase = true)) {
                                llDeliveryFee.visibility = View.VISIBLE
                                tvDeliveryFee.setText(R.string.delivery_co_dlv)
                            } else if ("N".equals(source?.dlvFreeYnApp, ignoreCase = true)) {
                                val deliveryPrice = Utils.parsePrice(source?.dlvAmt)
                                if (deliveryPrice > 0L) {
                                    llDeliveryFee.visibility = View.VISIBLE
                                    tvDeliveryFee.text = Utils.formatPrice(deliveryPrice, true)
                                }
                            }
                            if ("Y" == source?.extInstAmtYn) {
                                val viewDividerSetUpFee = incProduct.viewDivider2
                                viewDividerSetUpFee.visibility = if (llDeliveryFee.visibility == View.VISIBLE) View.VISIBLE else View.GONE
                                llSetupFee.visibility = View.VISIBLE
                            } else {
                                llSetupFee.visibility = View.GONE
                            }
                            val ivDeliveryInfo = incProduct.ivInfo2
                            ivDeliveryInfo.setOnSingleClickListener {
                                managePopup(
                                    context = context,
                                    popupType = PopupType.TOOL_TIP,
                                    anchorView = ivDeliveryInfo,
                                    popupWidth = ViewGroup.LayoutParams.WRAP_CONTENT,
                                    popupHeight = ViewGroup.LayoutParams.WRAP_CONTENT,
                                    popupView = tooltipBinding.root,
                                    setTooltipContent = { popupTooltip ->
                                        if (llDelivery.isVisible) {
                                            if (llDeliveryFee.isVisible && llSetupFee.isVisible) {
                                                popupTooltip.tvTooltipTitle.text = context.getString(R.string.delivery_mixed, extractBracketText(context, tvDeliveryFee.text.toString()))
                                                popupTooltip.tvTooltipTitle1.text = context.getString(R.string.delivery_fee_desc)
                                                popupTooltip.tvTooltipSub1.text = context.getString(R.string.setup_fee_desc)
                                                popupTooltip.llToolTip1.visibility = View.VISIBLE
                                                popupTooltip.llToolTip2.visibility = View.VISIBLE
                                            } else if (!llDeliveryFee.isVisible && llSetupFee.isVisible) {
                                                popupTooltip.tvTooltipTitle.text = context.getString(R.string.voucher_delivery_setup_fee)
                                                popupTooltip.llToolTip1.visibility = View.GONE
                                                popupTooltip.llToolTip2.visibility = View.VISIBLE
                                            } else {
                                                popupTooltip.tvTooltipTitle.text = context.getString(R.string.voucher_delivery_fee)
                                                popupTooltip.llToolTip1.visibility = View.GONE
                                                popupTooltip.llToolTip2.visibility = View.VISIBLE
                                            }
                                        }
                                    }
                                )
                            }
                            llDelivery.visibility =
                                if (llDeliveryFee.visibility == View.VISIBLE || llSetupFee.visibility == View.VISIBLE) View.VISIBLE else View.GONE
                            // 태그
                            val llFlagContainer = incProduct.llFlagContainer2
                            llFlagContainer.removeAllViews()

                            val tags = hit.source?.icnNm ?: ""
                            if (tags.isNotEmpty()) {
                                val tagList = tags.split("@")

                                tagList.forEachIndexed { i, tag ->
                                    addFlagView(llFlagContainer, tag, i, tagList.size, isReview)
                                }
                                llFlagContainer.visibility = View.VISIBLE
                            } else {
                                llFlagContainer.visibility = View.GONE
                            }
                            // 찜하기 하트
                            if (Utils.isMember(dataStoreViewModel)) {
                                incProduct.ivLike2.isSelected = HalfApplication.getInstance().wishOrderList.contains(hit.source?.prdNo.toString())
                            } else {
                                incProduct.ivLike2.isSelected = false
                            }

                            incProduct.ivLike2.setOnClickListener(DoubleFilterProductClickListener(this, incProduct, hit, index))
                            // 리뷰
                            if (isReview) {
                                if (!hit.source?.reviewQty.isNullOrEmpty() && hit.source?.reviewQty != "0" && hit.source?.reviewQty != "0.0") {
                                    val reviewStar = hit.source?.reviewStar?.toDoubleOrNull()?.toInt()
                                    setStarRating(reviewStar, incProduct.ivStar21, incProduct.ivStar22, incProduct.ivStar23, incProduct.ivStar24, incProduct.ivStar25)

                                    val reviewCount = hit.source?.reviewQty?.toDoubleOrNull()?.toInt() ?: ZERO_VALUE
                                    val reviewValue = if (reviewCount > 999) {
                                        "${hit.source?.reviewQty}+"
                                    } else {
                                        hit.source?.reviewQty
                                    }
                                    incProduct.tvReview2.visibility = View.VISIBLE
                                    incProduct.tvReview2.text = "($reviewValue)"
                                    incProduct.llProductReview2.visibility = View.VISIBLE
                                } else {
                                    incProduct.llProductReview2.visibility = View.GONE
                                }
                            } else {
                                incProduct.llProductReview2.visibility = View.GONE
                            }
                            // 상품 클릭
                            incProduct.clProduct2.setOnSingleClickListener(ProductSourceClickListener(this, hit, index))
                        }
                    }
                }

                // Slot visibility is set after the loop from the list size. The 0 case cannot
                // occur inside this non-empty branch.
                when (hitsList.size) {
                    0 -> { // 전체 없음
                        binding.incProduct.clProduct1.visibility = View.GONE
                        binding.incProduct.clProduct2.visibility = View.GONE
                    }
                    1 -> {
                        binding.incProduct.clProduct1.visibility = View.VISIBLE
                        // INVISIBLE rather than GONE keeps the second slot's space in the layout,
                        // so a single product stays in the first slot's position.
                        binding.incProduct.clProduct2.visibility = View.INVISIBLE
                    }
                    2 -> {
                        binding.incProduct.clProduct1.visibility = View.VISIBLE
                        binding.incProduct.clProduct2.visibility = View.VISIBLE
                    }
                }
            }
        } else {
            // Empty list: the cards are hidden and the empty view is shown, and tapping it sends a
            // clear request.
            binding.incProduct.clProductLayoutDouble.visibility = View.GONE
            binding.llProductEmpty.visibility = View.VISIBLE
            binding.llProductEmpty.setOnSingleClickListener {
                // Inside this lambda, filterLabel is the nullable bind parameter, not the
                // property. "clear" is the tab value sent with it.
                onFilterTabClickListener.onFilterTabClick("clear", filterLabel)
            }
        }
    }

    /**
     * 상품 플래그 뷰 추가
     *
     * @param llFlagContainer 플래그를 담을 레이아웃
     * @param text 플래그 문구
     * @param index 플래그 순번
     * @param totalItem 전체 플래그 수
     * @param isReview 리뷰 노출 여부
     */
    fun addFlagView(llFlagContainer: LinearLayout, text: String, index: Int, totalItem: Int, isReview: Boolean) {
        // The TextView is built with the holder's context, so bind must have run first. Inside
        // apply, context refers to the TextView's own context.
        val textView = TextView(context).apply {
            // 4dp converted to pixels and truncated (for example, 12 px at density 3.0), then used
            // on all four sides.
            val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, context.resources.displayMetrics).toInt()
            setPadding(padding, padding, padding, padding)
            this.text = text
            setBackgroundColor(context.getColor(R.color.color_FFEAE7))
            if (isReview && "온리하프" == text) {
                setTextColor(context.getColor(R.color.color_FF0059))
            } else {
                setTextColor(context.getColor(R.color.color_FF0059))
            }
            // The size is in dip rather than sp, so the flag text does not follow the user's font
            // scale.
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11f)
            typeface = ResourcesCompat.getFont(context, R.font.pretendard_semibold)
            // With font padding off and centered gravity, the 4dp padding alone sets the space
            // around the text.
            includeFontPadding = false
            gravity = Gravity.CENTER

            // The index and count are forwarded with 0f and 4f to the Utils helper, which builds
            // the params for this flag's place in the row.
            layoutParams = Utils.createItemLayoutParams(
                context,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                totalItem,
                index,
                0f,
                4f
            )
        }
        // Flags are appended in tag order, after the removeAllViews call in bind has cleared the
        // old ones.
        llFlagContainer.addView(textView)
    }

    /**
     * 리뷰 별점 표시
     *
     * @param rating 별점
     * @param view1 첫 번째 별
     * @param view2 두 번째 별
     * @param view3 세 번째 별
     * @param view4 네 번째 별
     * @param view5 다섯 번째 별
     */
    fun setStarRating(
        rating: Int?, view1: ImageView, view2: ImageView, view3: ImageView, view4: ImageView, view5: ImageView
    ) {
        // Rating is the truncated star value: 1 to 4 fill that many stars, while null, 0,
        // negatives and anything of 5 or more fill all five. Only the first maxStars views get the
        // filled drawable; the remaining views get the layout's empty star, as the holder is
        // recycled.
        val stars: List<ImageView> = listOf(view1, view2, view3, view4, view5)
        val maxStars = when (rating) {
            4 -> 4
            3 -> 3
            2 -> 2
            1 -> 1
            else -> 5
        }
        // For example, rating 3 fills the first three views, and drop(3) leaves the last two for
        // the empty star.
        stars.take(maxStars).forEach {
            // getDrawable is called once per view, so each filled star has its own drawable
            // instance.
            it.setImageDrawable(context.getDrawable(R.drawable.ic_star_rating))
        }
        // newDrawable gives each empty star a separate instance. If emptyStar is null, the view's
        // image is cleared instead.
        stars.drop(maxStars).forEach { it.setImageDrawable(emptyStar?.newDrawable()) }
    }

    /** The kinds of popup managePopup shows: a tooltip drops down below its anchor. */
    enum class PopupType { TOOL_TIP }

    /**
     * Fills the tooltip through setTooltipContent, then shows popupView in a focusable window
     * (a touch outside or the close icon dismisses it).
     */
    fun managePopup(
        context: Context,
        popupType: PopupType,
        anchorView: View,
        popupWidth: Int,
        popupHeight: Int,
        popupView: View,
        setTooltipContent: (ItemProductTooltipBinding) -> Unit
    ) {
        // popupView is the same root for both info icons, so it is bound again on each show.
        // setTooltipContent then overwrites the texts and row visibilities left by the previous
        // tooltip.
        val tooltip = ItemProductTooltipBinding.bind(popupView)
        setTooltipContent(tooltip)
        // The last argument makes the window focusable, which lets a touch outside it dismiss it.
        val window = PopupWindow(popupView, popupWidth, popupHeight, true)
        // The close listener is reset on every show, so it dismisses this window rather than one
        // created earlier for the same view.
        tooltip.ivClose.setOnClickListener { window.dismiss() }
        when (popupType) {
            // showAsDropDown places the window just below the anchor view, aligned with its left
            // edge.
            PopupType.TOOL_TIP -> window.showAsDropDown(anchorView)
        }
    }

    /** The text inside the first brackets of text, e.g. "(3,000원)" gives "3,000원"; else text itself. */
    fun extractBracketText(context: Context, text: String): String =
        Regex("[(\\[]([^)\\]]*)[)\\]]").find(text)?.groupValues?.get(1) ?: text
}
