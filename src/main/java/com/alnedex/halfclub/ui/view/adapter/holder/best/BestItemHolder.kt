/*
 * Binds one row of a best-products list, where a BestProductListModel carries up to two products
 * for the left and right slots of the double-item layout. bind walks the product list and fills
 * the matching slot's views for index 0 and 1: image, brand, name, price, discount, rank, stars,
 * review count, flag tags, wish state and clicks. setRanking, setStarRating and addFlagView do the
 * shared parts of that work. The context property is set at the start of bind and read later by
 * setStarRating and addFlagView, so bind must run first. After the slots, bind shows or hides the
 * second slot and sets the row's margins and bottom padding from page and totalSize.
 */
package com.alnedex.halfclub.ui.view.adapter.holder.best

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import com.google.firebase.analytics.FirebaseAnalytics
import com.alnedex.halfclub.HalfApplication
import com.alnedex.halfclub.R
import com.alnedex.halfclub.data.model.BestProductDTO
import com.alnedex.halfclub.data.model.BestProductListModel
import com.alnedex.halfclub.databinding.ItemHolderBestItemDoubleBinding
import com.alnedex.halfclub.ui.view.BestProductLikeListener
import com.alnedex.halfclub.ui.view.adapter.holder.base.BaseViewHolder
import com.alnedex.halfclub.util.Utils
import com.alnedex.halfclub.util.loadCenterImage
import com.alnedex.halfclub.util.loadImageWithPlaceholder
import com.alnedex.halfclub.util.setOnSingleClickListener
import com.alnedex.halfclub.util.setPrdType
import com.alnedex.halfclub.viewmodel.DataStoreViewModel

/**
 * Views are reused across binds, so every visibility, text and selection below is set in both
 * branches, not only when a value is present. dataStoreViewModel supplies the stored adult flag
 * and is passed to the membership check.
 */
class BestItemHolder(
    private val binding: ItemHolderBestItemDoubleBinding,
    @JvmField val dataStoreViewModel: DataStoreViewModel,
    @JvmField val productLikeClickListener: BestProductLikeListener,
    val label: String?
) :
    BaseViewHolder<BestProductListModel>(binding) {

    /**
     * Assigned at the start of each bind; reading it earlier, for example through setStarRating or
     * addFlagView, throws UninitializedPropertyAccessException.
     */
    lateinit var context: Context
    /**
     * Read once at construction, before any bind changes ivStar11, so it holds the constant state
     * of the drawable the layout inflated for that view; it is null if that view had no drawable.
     */
    private val emptyStar = binding.ivStar11.drawable?.constantState

    // 랭킹 표시 (MD 상품 / 하이라이팅 / 일반 순위)
    fun setRanking(
        bestProduct: BestProductDTO,
        tvRanking: TextView,
        tvRankingHighlighting: TextView,
        tvMdProduct: TextView
    ) {
        // Position 1000 is also tested by the image code in bind; here it shows only the MD label
        // and hides both rank texts, whatever isHighlighting says.
        if (bestProduct.position == 1000) {
            tvMdProduct.visibility = View.VISIBLE
            tvRanking.visibility = View.GONE
            tvRankingHighlighting.visibility = View.GONE
        } else {
            // A highlighted item passes its position as the format argument of the
            // best_item_ranking_highlighting string resource.
            if (bestProduct.isHighlighting) {
                tvRankingHighlighting.text = String.format(
                    tvRankingHighlighting.context.getString(
                        R.string
                            .best_item_ranking_highlighting
                    ),
                    bestProduct.position
                )
                tvRankingHighlighting.visibility = View.VISIBLE
                tvRanking.visibility = View.GONE
                tvMdProduct.visibility = View.GONE
            } else {
                // A plain rank shows the bare number, e.g. position 7 gives "7".
                tvRanking.text = bestProduct.position.toString()
                tvRanking.visibility = View.VISIBLE
                tvRankingHighlighting.visibility = View.GONE
                tvMdProduct.visibility = View.GONE
            }
        }
    }

    /**
     * page and item.totalSize drive only the layout block at the end; all product data comes from
     * item.bestProductDTOList.
     */
    override fun bind(
        context: Context, items: List<BestProductListModel>, item: BestProductListModel,
        page: Int,
        pageSize: Int,
        sort: String?,
        platform: String?,
        firebaseAnalytics: FirebaseAnalytics?
    ) {
        this.context = context

        val totalSize = item.totalSize

        val bestProductItemList = item.bestProductDTOList

        // Only indices 0 and 1 have slot views, so a third or later product passes through the
        // when with no effect. An empty list leaves both slots as the last bind left them.
        for ((index, bestProduct) in bestProductItemList.withIndex()) {

            // The stored adult flag is read again for each product, so both slots use the current
            // value.
            val isAdultApproved = dataStoreViewModel.getBoolean("key_adult_yn")

            when (index) {
                0 -> {
                    if (bestProduct.isHighlighting) {
                        binding.viewHighlighting1.visibility = View.VISIBLE
                    } else {
                        binding.viewHighlighting1.visibility = View.GONE
                    }

                    // Hidden first; the flag section below shows it again only when icnNm has
                    // tags.
                    binding.llFlagContainer1.visibility = View.GONE

                    // 이미지
                    if (isAdultApproved) {
                        // With adult approval stored, every image loads regardless of adltCertYn:
                        // position 1000 uses the placeholder loader and the rest use
                        // loadCenterImage. A null appPrdImgUrl loads nothing, so a recycled view
                        // can keep its previous image.
                        bestProduct.appPrdImgUrl?.let { imgUrl ->
                            if (bestProduct.position == 1000) {
                                binding.ivProduct1.loadImageWithPlaceholder(imgUrl)
                            } else {
                                binding.ivProduct1.loadCenterImage(imgUrl)
                            }
                        }
                    } else {
                        // Without approval, products with adltCertYn "Y" get the black drawable
                        // instead of their image; the others load exactly as in the approved
                        // branch.
                        if (bestProduct.adltCertYn == "Y") {
                            binding.ivProduct1.setImageDrawable(this.context.getDrawable(R.drawable.drawable_product_black))
                        } else {
                            if (bestProduct.position == 1000) {
                                bestProduct.appPrdImgUrl?.let { imgUrl ->
                                    binding.ivProduct1.loadImageWithPlaceholder(imgUrl)
                                }
                            } else {
                                bestProduct.appPrdImgUrl?.let { imgUrl ->
                                    binding.ivProduct1.loadCenterImage(imgUrl)
                                }
                            }
                        }
                    }

                    // 브랜드명
                    binding.tvBrandName1.text = bestProduct.brandNm

                    // 제품명
                    if (!bestProduct.decoWord.isNullOrEmpty()) {
                        // decoWord may hold HTML, which is parsed here and then joined into a
                        // plain string, so decoWord "Sale" and prdNm "Shirt" display "[Sale]
                        // Shirt".
                        val decoWord = HtmlCompat.fromHtml(bestProduct.decoWord!!, HtmlCompat.FROM_HTML_MODE_LEGACY)
                        binding.tvProductName1.text = "[" + decoWord + "] " + bestProduct.prdNm
                    } else {
                        binding.tvProductName1.text = bestProduct.prdNm
                    }

                    // 가격
                    binding.tvPrice1.text = bestProduct.dcPrcApp?.let { Utils.formatPrice(it, false) }

                    // 퍼센트 캐릭터
                    val prdType = bestProduct.prdType ?: ""
                    // setPrdType fills tvCharacter1 from prdType and the product and returns the
                    // discount ratio used below; a null prdType is passed as an empty string.
                    val discountRatio = prdType.setPrdType(
                        this.context,
                        binding.tvCharacter1,
                        bestProduct
                    )
                    // The percent badge needs a nonzero ratio and a price that is not 0. Example:
                    // ratio 35 and price 9900 give "35%" after Utils.formatNumber.
                    if (discountRatio != 0) {
                        // A null dcPrcApp gives null here, which is not equal to 0L, so the badge
                        // still shows.
                        if (bestProduct.dcPrcApp?.toLong() != 0L) {
                            val ratioStr = Utils.formatNumber(discountRatio)
                            binding.tvPercent1.text = ratioStr + "%"
                            binding.tvPercent1.visibility = View.VISIBLE
                        } else {
                            binding.tvPercent1.visibility = View.GONE
                        }
                    } else {
                        binding.tvPercent1.visibility = View.GONE
                    }

                    val iconGroup = bestProduct.iconGroup
                    // A null iconGroup counts as not hot rising; otherwise the result is a
                    // contains test for the hot_rising string resource.
                    val isHotRising = iconGroup?.contains(this.context.getString(R.string.hot_rising)) ?: false
                    if (isHotRising) {
                        binding.tvHotRising1.visibility = View.VISIBLE
                    } else {
                        binding.tvHotRising1.visibility = View.GONE
                    }

                    // 랭킹
                    setRanking(
                        bestProduct,
                        binding.tvRanking1,
                        binding.tvRankingHighlighting1,
                        binding.tvMdProduct1
                    )

                    // 별점
                    val reviewQuantity = bestProduct.reviewQty
                    // Stars and review count show only for a non-null, non-empty quantity other
                    // than "0" and "0.0". Otherwise llProductInfo1 turns INVISIBLE, which keeps
                    // its layout space.
                    if (reviewQuantity != null && reviewQuantity?.length != 0 && bestProduct.reviewQty != "0" && bestProduct.reviewQty != "0.0") {

                        // A null reviewStar reaches setStarRating as null and is handled by its
                        // else branch.
                        val reviewStarInt = bestProduct.reviewStar?.toInt()

                        // ⭐️ 별점 처리 로직
                        setStarRating(
                            reviewStarInt,
                            binding.ivStar11,
                            binding.ivStar12,
                            binding.ivStar13,
                            binding.ivStar14,
                            binding.ivStar15
                        )

                        // ((999)+) 리뷰 표시 완성
                        val qtyString: String =
                            if (reviewQuantity.toInt() > 999) {
                                // The quantity string is parsed as an integer, and above 999 the
                                // original string gains a plus: "1500" shows "(1500+)" and "42"
                                // shows "(42)".
                                reviewQuantity + "+"
                            } else {
                                reviewQuantity
                            }

                        binding.tvReview1.apply {
                            visibility = View.VISIBLE
                            text = "(${qtyString})"
                        }
                        // Made visible here because the else branch may have hidden it during an
                        // earlier bind of this view.
                        binding.llProductInfo1.visibility = View.VISIBLE
                    } else {
                        binding.llProductInfo1.visibility = View.INVISIBLE
                    }

                    // 제품 이미지 아이콘
                    binding.llFlagContainer1.removeAllViews()
                    // removeAllViews just above clears tags left by the last bind of this view
                    // before new ones are added.
                    val icon = bestProduct.icnNm
                    if (icon != null && icon.isNotEmpty()) {
                        // Tags are separated by "@", so "NEW@BEST" adds two tags, with indices 0
                        // and 1 and size 2.
                        val flags = icon.split("@")

                        for ((innerIndex, flag) in flags.withIndex()) {
                            binding.llFlagContainer1.addFlagView(
                                flag, innerIndex,
                                flags.size
                            )
                        }

                        binding.llFlagContainer1.visibility = View.VISIBLE
                    } else {
                        binding.llFlagContainer1.visibility = View.GONE
                    }

                    // 찜! 아이콘
                    if (Utils.isMember(dataStoreViewModel)) {
                        // Members see their wish state and non-members an unselected icon. The click
                        // listener below is attached for everyone and leaves the handling to the like listener.
                        binding.ivLike1.isSelected =
                            HalfApplication.getInstance().wishOrderList.contains(bestProduct.prdNo.toString())
                    } else {
                        // Non-members always see the icon unselected, which clears any selection
                        // left by an earlier member bind.
                        binding.ivLike1.isSelected = false
                    }
                    // A new listener is attached on every bind and carries slot index 0. The
                    // second slot passes 1 to the same class.
                    binding.ivLike1.setOnClickListener(BestDoubleLikeListener(this, binding, bestProduct, 0))

                    // click handler
                    binding.clProduct1.setOnSingleClickListener {
                        // The adult rule is checked again when the click happens. The detail
                        // screen opens if approval is stored at that moment or the product is not
                        // flagged "Y"; otherwise the click does nothing.
                        if (dataStoreViewModel.getBoolean("key_adult_yn") || bestProduct.adltCertYn != "Y") {
                            ProductDetailClickHandler(this, bestProduct, 0).invoke(it)
                        }
                    }
                }

                // The second slot repeats slot 0 step by step, using the views suffixed 2 and slot
                // index 1. A change to one branch has to be made in the other as well.
                1 -> {
                    if (bestProduct.isHighlighting) {
                        binding.viewHighlighting2.visibility = View.VISIBLE
                    } else {
                        binding.viewHighlighting2.visibility = View.GONE
                    }

                    binding.llFlagContainer2.visibility = View.GONE

                    // 이미지
                    if (isAdultApproved) {
                        bestProduct.appPrdImgUrl?.let { imgUrl ->
                            if (bestProduct.position == 1000) {
                                binding.ivProduct2.loadImageWithPlaceholder(imgUrl)
                            } else {
                                binding.ivProduct2.loadCenterImage(imgUrl)
                            }
                        }
                    } else {
                        if (bestProduct.adltCertYn == "Y") {
                            binding.ivProduct2.setImageDrawable(this.context.getDrawable(R.drawable.drawable_product_black))
                        } else {
                            if (bestProduct.position == 1000) {
                                bestProduct.appPrdImgUrl?.let { imgUrl ->
                                    binding.ivProduct2.loadImageWithPlaceholder(imgUrl)
                                }
                            } else {
                                bestProduct.appPrdImgUrl?.let { imgUrl ->
                                    binding.ivProduct2.loadCenterImage(imgUrl)
                                }
                            }
                        }
                    }
                    // 브랜드명
                    binding.tvBrandName2.text = bestProduct.brandNm

                    // 제품명
                    if (!bestProduct.decoWord.isNullOrEmpty()) {
                        val decoWord = HtmlCompat.fromHtml(bestProduct.decoWord!!, HtmlCompat.FROM_HTML_MODE_LEGACY)
                        binding.tvProductName2.text = "[" + decoWord + "] " + bestProduct.prdNm
                    } else {
                        binding.tvProductName2.text = bestProduct.prdNm
                    }

                    // 가격
                    binding.tvPrice2.text = bestProduct.dcPrcApp?.let { Utils.formatPrice(it, false) }

                    // 퍼센트 캐릭터
                    val prdType = bestProduct.prdType ?: ""
                    val discountRatio = prdType.setPrdType(
                        this.context,
                        binding.tvCharacter2,
                        bestProduct
                    )
                    if (discountRatio != 0) {
                        if (bestProduct.dcPrcApp?.toLong() != 0L) {
                            val ratioStr = Utils.formatNumber(discountRatio)
                            binding.tvPercent2.text = ratioStr + "%"
                            binding.tvPercent2.visibility = View.VISIBLE
                        } else {
                            binding.tvPercent2.visibility = View.GONE
                        }
                    } else {
                        binding.tvPercent2.visibility = View.GONE
                    }

                    val iconGroup = bestProduct.iconGroup
                    val isHotRising = iconGroup?.contains(this.context.getString(R.string.hot_rising)) ?: false
                    if (isHotRising) {
                        binding.tvHotRising2.visibility = View.VISIBLE
                    } else {
                        binding.tvHotRising2.visibility = View.GONE
                    }

                    // 랭킹
                    setRanking(
                        bestProduct,
                        binding.tvRanking2,
                        binding.tvRankingHighlighting2,
                        binding.tvMdProduct2
                    )

                    // 별점
                    val reviewQuantity = bestProduct.reviewQty
                    if (reviewQuantity != null && reviewQuantity?.length != 0 && bestProduct.reviewQty != "0" && bestProduct.reviewQty != "0.0") {

                        val reviewStarInt = bestProduct.reviewStar?.toInt()

                        // ⭐️ 별점 처리 로직
                        setStarRating(
                            reviewStarInt,
                            binding.ivStar21,
                            binding.ivStar22,
                            binding.ivStar23,
                            binding.ivStar24,
                            binding.ivStar25
                        )

                        // ((999)+) 리뷰 표시 완성
                        val qtyString: String =
                            if (reviewQuantity.toInt() > 999) {
                                reviewQuantity + "+"
                            } else {
                                reviewQuantity
                            }

                        binding.tvReview2.apply {
                            visibility = View.VISIBLE
                            text = "(${qtyString})"
                        }
                        binding.llProductInfo2.visibility = View.VISIBLE
                    } else {
                        binding.llProductInfo2.visibility = View.INVISIBLE
                    }

                    // 제품 이미지 아이콘
                    binding.llFlagContainer2.removeAllViews()
                    val icon = bestProduct.icnNm
                    if (icon != null && icon.isNotEmpty()) {
                        val flags = icon.split("@")

                        for ((innerIndex, flag) in flags.withIndex()) {
                            binding.llFlagContainer2.addFlagView(
                                flag, innerIndex,
                                flags.size
                            )
                        }

                        binding.llFlagContainer2.visibility = View.VISIBLE
                    } else {
                        binding.llFlagContainer2.visibility = View.GONE
                    }

                    // 찜! 아이콘
                    if (Utils.isMember(dataStoreViewModel)) {
                        // Members see the selection from the app-wide wishOrderList, which is
                        // keyed by prdNo as a string.
                        binding.ivLike2.isSelected =
                            HalfApplication.getInstance().wishOrderList.contains(bestProduct.prdNo.toString())
                    } else {
                        binding.ivLike2.isSelected = false
                    }
                    binding.ivLike2.setOnClickListener(BestDoubleLikeListener(this, binding, bestProduct, 1))

                    // click handler
                    binding.clProduct2.setOnSingleClickListener {
                        if (dataStoreViewModel.getBoolean("key_adult_yn") || bestProduct.adltCertYn != "Y") {
                            ProductDetailClickHandler(this, bestProduct, 1).invoke(it)
                        }
                    }
                }
            }
        }

        // With one product the second slot becomes INVISIBLE, not GONE, so it keeps its width.
        // With no products neither branch runs, and clProduct2 keeps its previous visibility.
        if (bestProductItemList.size >= 2) {
            binding.clProduct2.visibility = View.VISIBLE
        } else if (bestProductItemList.size == 1) { // 아이템이 1개인 경우
            binding.clProduct2.visibility = View.INVISIBLE
        }

        // 마지막 상품이 가려지지 않게
        binding.clProductLayout.apply {
            // Fresh layout params replace the old ones on each bind, so margins from an earlier
            // page do not carry over to a recycled view.
            val params =
                ConstraintLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, // 부모의 너비에 맞추기
                    ViewGroup.LayoutParams.WRAP_CONTENT // 자식 뷰의 높이에 맞추기
                )

            // The value 0 is ConstraintLayout.LayoutParams.PARENT_ID, so start, top and end are
            // pinned to the parent.
            params.startToStart = 0
            params.topToTop = 0
            params.endToEnd = 0

            val itemViewType = page

            val marginDp = 13.5f
            // The 13.5 dp side margin is converted to pixels once and used for both left and right
            // in every branch below.
            val marginPx = Utils.dpToPx(binding.clProductLayout.context, marginDp)

            // index is page minus 1. Pages 1 and 2 get a 12 dp top margin, and every other page, 0
            // and negative values included, gets 32 dp; e.g. page 3 gives index 2 and 32 dp.
            when (val index = page - 1) {
                0, 1 -> {
                    when (index) {
                        0 -> {
                            params.setMargins(
                                marginPx,
                                Utils.dpToPx(binding.clProductLayout.context, 12f),
                                marginPx,
                                0
                            )
                        }

                        1 -> {
                            params.setMargins(
                                marginPx,
                                Utils.dpToPx(binding.clProductLayout.context, 12f),
                                marginPx,
                                0
                            )
                        }
                    }

                }

                else -> {
                    params.setMargins(
                        marginPx,
                        Utils.dpToPx(binding.clProductLayout.context, 32f),
                        marginPx,
                        0
                    )
                }
            }

            // Assigning layoutParams makes the view lay out again with the margins set above.
            this.layoutParams = params

            // 80 dp of bottom padding goes on the row whose page gives page*2-3 or page*2-2 equal
            // to totalSize. For example, totalSize 7 matches page 5 (10-3), and totalSize 8 also
            // matches page 5 (10-2). Every other row resets the padding to 0 so that a reused view
            // drops it.
            if ((itemViewType * 2 - 3 == totalSize) || (itemViewType * 2 - 2 == totalSize)) {
                this.setPadding(
                    0,
                    0, 0,
                    Utils.dpToPx(this.context, 80f)
                )
            } else {
                this.setPadding(
                    0,
                    0, 0,
                    0
                )
            }
        }
    }

    /**
     * Builds one tag TextView and appends it to the receiver. It uses the holder's context, so it
     * works only after bind has set it. index and flagSize are passed on to
     * Utils.createItemLayoutParams together with 0f and 4f.
     */
    fun LinearLayout.addFlagView(
        flag: String,
        index: Int,
        flagSize: Int,
    ) {
        // this@BestItemHolder is needed because inside the extension plain context would mean the
        // LinearLayout's context, not the holder's property.
        val flagReview = TextView(this@BestItemHolder.context).apply {
            layoutParams = Utils.createItemLayoutParams(
                context,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                flagSize,
                index,
                0f,
                4f
            )
            // Padding is 4 dp on each side, converted with the new view's own context.
            setPadding(
                Utils.dpToPx(context, 4f),
                Utils.dpToPx(context, 4f),
                Utils.dpToPx(context, 4f),
                Utils.dpToPx(context, 4f)
            )
            text = flag
            setBackgroundColor(context.getColor(R.color.back_on_thumb_color))
            setTextColor(context.getColor(R.color.be_light_text_color))
            // The size is given in COMPLEX_UNIT_DIP, so it follows screen density but not the
            // user's font scale.
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11f)
            typeface = ResourcesCompat.getFont(context, R.font.genera_pro_medium)
            includeFontPadding = false
            gravity = Gravity.CENTER
        }
        // Tags are appended in call order, so they appear in the same order as in icnNm.
        this.addView(flagReview)
    }

    // ⭐️ 별점 처리 로직
    fun setStarRating(
        stars: Int?,
        star1: ImageView,
        star2: ImageView,
        star3: ImageView,
        star4: ImageView,
        star5: ImageView
    ) {
        // Every star is emptied first, as the holder is recycled. Ratings 1 to 5 then fill that
        // many stars from the left. Any other value, null included, falls to the branch that
        // fills all five.
        listOf(star1, star2, star3, star4, star5).forEach { star -> star.setImageDrawable(emptyStar?.newDrawable()) }
        // The reset above builds a separate drawable for each star from the cached constant state;
        // if emptyStar is null, each star is cleared to no drawable before filling.
        when (stars) {

            // Each filled star gets its own ic_filed_star instance from context.getDrawable, read
            // from the holder's context set in bind.
            5 -> {
                // 별 5개 모두 별 on
                star1.setImageDrawable(context.getDrawable(R.drawable.ic_filed_star))
                star2.setImageDrawable(context.getDrawable(R.drawable.ic_filed_star))
                star3.setImageDrawable(context.getDrawable(R.drawable.ic_filed_star))
                star4.setImageDrawable(context.getDrawable(R.drawable.ic_filed_star))
                star5.setImageDrawable(context.getDrawable(R.drawable.ic_filed_star))
            }

            4 -> {
                // 별 4개만 채운다.
                star1.setImageDrawable(context.getDrawable(R.drawable.ic_filed_star))
                star2.setImageDrawable(context.getDrawable(R.drawable.ic_filed_star))
                star3.setImageDrawable(context.getDrawable(R.drawable.ic_filed_star))
                star4.setImageDrawable(context.getDrawable(R.drawable.ic_filed_star))
            }

            3 -> {
                // 별 3개만 채운다.
                star1.setImageDrawable(context.getDrawable(R.drawable.ic_filed_star))
                star2.setImageDrawable(context.getDrawable(R.drawable.ic_filed_star))
                star3.setImageDrawable(context.getDrawable(R.drawable.ic_filed_star))
            }

            2 -> {
                // 별 2개만 채운다.
                star1.setImageDrawable(context.getDrawable(R.drawable.ic_filed_star))
                star2.setImageDrawable(context.getDrawable(R.drawable.ic_filed_star))
            }

            1 -> {
                // 별 1개만 채운다.
                star1.setImageDrawable(context.getDrawable(R.drawable.ic_filed_star))
            }

            else -> {
                star1.setImageDrawable(context.getDrawable(R.drawable.ic_filed_star))
                star2.setImageDrawable(context.getDrawable(R.drawable.ic_filed_star))
                star3.setImageDrawable(context.getDrawable(R.drawable.ic_filed_star))
                star4.setImageDrawable(context.getDrawable(R.drawable.ic_filed_star))
                star5.setImageDrawable(context.getDrawable(R.drawable.ic_filed_star))
            }
        }
    }

    /**
     * Holds the compile-time constant 0, reachable as BestItemHolder.DOUBLE_ITEM_VIEW_TYPE without
     * an instance.
     */
    companion object {
        const val DOUBLE_ITEM_VIEW_TYPE = 0
    }
}
