/*
 * Binds one banner card that pairs a banner image and two text lines with up to two product tiles.
 * bind first stores the context in the shared context field, because bindProduct reads colours
 * through it. It then sizes and loads the banner, fills the texts, binds each product into its own
 * included tile and finally decides which tiles show. Any exception during binding is caught and
 * logged, so the card can stay partly filled instead of breaking the list.
 */
package com.alnedex.halfclub.ui.view.adapter.holder.display

import android.content.Context
import android.util.Log
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.google.firebase.analytics.FirebaseAnalytics
import com.alnedex.halfclub.R
import com.alnedex.halfclub.data.model.BannerProductDataModel
import com.alnedex.halfclub.data.model.DetailList
import com.alnedex.halfclub.databinding.LayoutProductVerBinding
import com.alnedex.halfclub.databinding.ProductP001Binding
import com.alnedex.halfclub.ui.view.adapter.holder.base.BaseViewHolder
import com.alnedex.halfclub.util.Utils
import com.alnedex.halfclub.util.loadCenterImage
import com.alnedex.halfclub.util.loadImageWithPlaceholder
import com.alnedex.halfclub.util.setOnSingleClickListener
import com.alnedex.halfclub.viewmodel.DataStoreViewModel
import com.alnedex.halfclub.viewmodel.MainViewModel

class VpHolderP059(
    private val binding: ProductP001Binding,
    val cornerTitle: String,
    val cornerName: String,
    val cornerDesc: String,
    val listPosition: Int,
    val mainViewModel: MainViewModel,
    val dataStoreViewModel: DataStoreViewModel,
    val dsCode: String
) : BaseViewHolder<BannerProductDataModel>(binding) {

    /**
     * Assigned at the start of every bind, and bindProduct reads it, so calling bindProduct before
     * any bind would throw for an uninitialised property.
     */
    lateinit var context: Context

    override fun bind(
        context: Context,
        items: List<BannerProductDataModel>,
        item: BannerProductDataModel,
        clickPosition: Int,
        categoryPositition: Int,
        screenType: String?,
        source: String?,
        firebaseAnalytics: FirebaseAnalytics?
    ) {

        Log.d("P001", "onBind, position=${clickPosition}, categoryPositition: ${categoryPositition}, dsCode: $dsCode")
        // A failure anywhere below ends binding early with a logged stack trace, leaving earlier
        // views updated and later ones holding whatever the previous bind set.
        try {
            this.context = context

            binding.apply {
                // 배너 이미지 설정
                val screenWidth = Utils.getScreenWidth(context) - Utils.dpToPx(context, 32f) // 좌우 여백 16dp 씩 제외

                // 데이터 바인딩
                ivBanner.apply {
                    // 높이는 dimensionRatio 로 계산
                    layoutParams = ConstraintLayout.LayoutParams(screenWidth, 0).apply {
                        // New params replace the old ones on every bind, so the image is pinned
                        // again to the parent's top and start edges.
                        topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                        startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                        // The H prefix makes height the derived side, so a 984 px wide banner gets
                        // 984 × 180 / 361 ≈ 490 px of height.
                        dimensionRatio = "H, 361:180"
                    }
                    loadCenterImage(item.banner.imageUrl)
                    setOnSingleClickListener(
                        HolderClickHandler(screenType, context, item, this@VpHolderP059, clickPosition, firebaseAnalytics, source, 12)
                    )
                }

                // 제목 및 서브 제목
                tvTitle.text = Utils.removeBrTags(item.banner.textCont)
                tvSubTitle.text = Utils.removeBrTags(item.banner.textCont2)

                // 제품 정보 바인딩
                item.productList.forEachIndexed { index, productItem ->
                    when (index) {
                        // Only indexes 0 and 1 have a tile, so a third or later product is
                        // skipped. The index is passed on as the tile's local position for its
                        // click listener.
                        0 -> bindProduct(incProduct1, productItem, index, clickPosition, cornerDesc, cornerName, screenType, firebaseAnalytics, source)
                        1 -> bindProduct(incProduct2, productItem, index, clickPosition, cornerDesc, cornerName, screenType, firebaseAnalytics, source)
                    }
                }

                // 데이터 개수에 따른 변환뷰 개수 결정
                if (item.productList.size > 1) {
                    // 상품이 2개 이상이면 변환뷰 1, 2 활성화
                    incProduct1.clProduct.visibility = View.VISIBLE
                    incProduct2.clProduct.visibility = View.VISIBLE
                } else if(item.productList.size == 1){
                    incProduct1.clProduct.visibility = View.VISIBLE
                    // INVISIBLE rather than GONE keeps the empty second tile's space, so a
                    // one-product card keeps the same layout as a two-product one.
                    incProduct2.clProduct.visibility = View.INVISIBLE
                } else {
                    // 상품이 없으면 변환뷰 1, 2 비활성화
                    incProduct1.clProduct.visibility = View.INVISIBLE
                    // With no products neither tile is rebound, so any data from an earlier bind
                    // stays in them but is hidden.
                    incProduct2.clProduct.visibility = View.INVISIBLE
                }

            }
        } catch (e: Exception) {
            Log.e("VpHolderP001 Error", e.message, e)
        }

    }

    /**
     * 개별 Product 데이터 바인딩
     */
    private fun bindProduct(
        binding: LayoutProductVerBinding,
        product: DetailList,
        localPosition: Int,
        clickPosition: Int,
        cornerDesc: String,
        cornerName: String,
        screenType: String?,
        firebaseAnalytics: FirebaseAnalytics?,
        source: String?
    ) {
        // The brand name and flag row are hidden and text colours are set again on every call, so
        // a recycled tile never keeps a different colour.
        binding.apply {
            // 이미지
            ivProduct.loadImageWithPlaceholder(product.productSummary.basicExtUrl)

            // 브랜드명
            tvBrandName.visibility = View.GONE

            // 상품명
            tvProductName.text = product.productSummary.prdNm
            tvProductName.setTextColor(context.getColor(R.color.black))

            // 가격
            val price = product.productSummary.selPrc
            tvPrice.text = Utils.formatPrice(price.toLong(), false)
            tvPrice.setTextColor(context.getColor(R.color.black))

            // 배송 및 수령 정보
            tvCharacter.text = Utils.getShippingTypeLabel(context, product.productSummary.prdTypCd)
            tvCharacter.setTextColor(context.getColor(R.color.black))

            val discountRate = Utils.parseIntSafe(product.productSummary.dscRt)
            // A zero rate hides the label. Any other value, negative included, shows in red, for
            // example 15 as "15%".
            if (0 == discountRate) {
                tvPercent.visibility = View.GONE
            } else {
                tvPercent.visibility = View.VISIBLE
                tvPercent.text = "$discountRate%"
                tvPercent.setTextColor(context.getColor(R.color.red05))
            }

            llFlagContainer.isVisible = false

            // A tile tap hands ProductClickListener the product summary, the corner description
            // and name, the card's clickPosition and the tile's localPosition (0 or 1).
            clProduct.setOnSingleClickListener(
                ProductClickListener(
                    screenType,
                    this@VpHolderP059,
                    product.productSummary,
                    cornerDesc,
                    cornerName,
                    clickPosition,
                    localPosition,
                    firebaseAnalytics,
                    source,
                    2
                )
            )
        }
    }

}
