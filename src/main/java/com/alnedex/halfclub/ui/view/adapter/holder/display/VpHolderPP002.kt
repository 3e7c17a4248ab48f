/*
 * View holder for one PP002 pager page. Each page shows a square banner with two copy lines over
 * an optional dim layer, plus up to two products taken from the first entry of productList. bind
 * must run before bindProductItem, because bind stores the Context in the lateinit field that
 * bindProductItem reads for the shipping label. Banner taps go to ClickActionHandler and product
 * taps go to PlanProductLogAction, and both receive this holder itself. The banner width follows
 * the screen width, and the outer layout params are rebuilt on every bind.
 */
package com.alnedex.halfclub.ui.view.adapter.holder.display

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import app.clicks.ClickActionHandler
import com.google.firebase.analytics.FirebaseAnalytics
import com.alnedex.halfclub.R
import com.alnedex.halfclub.data.model.BannerProductDataModel
import com.alnedex.halfclub.data.model.PlanProductList
import com.alnedex.halfclub.databinding.ProductPp002Binding
import com.alnedex.halfclub.databinding.ProductVerticalItemBinding
import com.alnedex.halfclub.ui.view.adapter.holder.base.BaseViewHolder
import com.alnedex.halfclub.util.Utils
import com.alnedex.halfclub.util.loadCenterImage
import com.alnedex.halfclub.util.loadImageWithPlaceholder
import com.alnedex.halfclub.util.setOnSingleClickListener
import com.alnedex.halfclub.viewmodel.DataStoreViewModel
import com.alnedex.halfclub.viewmodel.MainViewModel

class VpHolderPP002(
    private val binding: ProductPp002Binding,
    val cornerTitle: String,
    val cornerName: String,
    val cornerDesc: String,
    val listPosition: Int,
    val mainViewModel: MainViewModel,
    val dataStoreViewModel: DataStoreViewModel,
    val dsCode: String
) : BaseViewHolder<BannerProductDataModel>(binding) {

    /**
     * This is set at the start of bind; reading it before the first bind throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: Context

    override fun bind(
        context: Context,
        items: List<BannerProductDataModel>,
        item: BannerProductDataModel,
        position: Int,
        page: Int,
        sourceName: String?,
        screenName: String?,
        analytics: FirebaseAnalytics?
    ) {
        item as BannerProductDataModel

        this.context = context

        item.banner.let { banner ->
            binding.run {
                tvCopy.text = banner.textCont // 텍스트
                tvSubCopy.text = banner.textCont2 // 텍스트2
                // An empty image URL shows the local no-image drawable instead of starting a load.
                if (banner.imageUrl.isEmpty()) {
                    ivBanner.setImageResource(R.drawable.ic_no_image)
                } else {
                    ivBanner.loadCenterImage(banner.imageUrl) // 이미지
                }

                // 배경화면위에 텍스트1, 텍스트 2 둘다없는경우 배경처리를 빼버림
                ivBannerDim.isVisible = !(banner.textCont.isBlank() && banner.textCont2.isBlank())

                clPp002.setOnSingleClickListener(
                    ClickActionHandler(sourceName ?: "", this@VpHolderPP002, banner, position, analytics, screenName ?: "")
                )

                // Only the first productList entry is counted, and the count is 0 when the list is
                // empty or planProductList is null. isInvisible keeps each slot's space, so with
                // one product the second slot stays blank and the page height does not change.
                val productCount = item.productList.firstOrNull()?.planProductList?.size ?: 0
                incProduct1.root.isInvisible = productCount < 1
                incProduct2.root.isInvisible = productCount < 2
                if (!item.productList.firstOrNull()?.planProductList.isNullOrEmpty()) {
                    // take(2) limits binding to the two slots; products from the third onward are
                    // not shown.
                    item.productList.firstOrNull()?.planProductList?.take(2)
                        ?.forEachIndexed { pos, product ->
                            when (pos) {
                                // position is this page's place in the pager and pos is 0 or 1
                                // within the page; both are passed on to the product's click
                                // action.
                                0 -> bindProductItem(incProduct1, product, position, pos, sourceName, screenName, analytics)
                                1 -> bindProductItem(incProduct2, product, position, pos, sourceName, screenName, analytics)
                            }
                        }
                }

                // layout_width=실제 width-32dp
                val screenWidth = Utils.getScreenWidth(context)
                // For example, a 1080px-wide screen at 3x density gives a 96px margin and a 984px
                // banner width.
                val marginPx = Utils.dpToPx(context, 32f) // left+right 16*2
                val itemWidth = screenWidth - marginPx

                // New params replace the old ones on each bind; "H, 1:1" sets the height from the
                // width, so a 984px width gives a 984px height.
                binding.ivBanner.layoutParams = ConstraintLayout.LayoutParams(
                    itemWidth,
                    ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
                ).apply {
                    dimensionRatio = "H, 1:1" // width:height = 1:1
                }

                // The outer layout params are rebuilt from the item count and this page's
                // position, together with the 16 and 7 values.
                binding.clPp002.layoutParams = Utils.createItemLayoutParams(context, ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT, items.size, position, 16f, 7f)
            }
        }
    }

    fun bindProductItem(
        binding: ProductVerticalItemBinding,
        item: PlanProductList,
        position: Int,
        pos: Int,
        sourceName: String?,
        screenName: String?,
        analytics: FirebaseAnalytics?
    ) {
        // Inside apply, this is the product, while context still refers to the holder's field set
        // in bind.
        item.apply {
            val url = this.basicExtUrl
            if (url.isEmpty()) {
                binding.ivProduct.setImageResource(R.drawable.ic_no_image)
            } else {
                binding.ivProduct.loadImageWithPlaceholder(basicExtUrl) // 이미지
            }
            binding.tvBrandName.text = item.brandNm // 브랜드
            binding.tvProductName.text = item.prdNm // 상품명
            // A selling price of 0 falls back to the normal price: selPrc 0 with normPrc 25000
            // shows 25000 after formatting.
            binding.tvPrice.text =
                Utils.formatNumber(if (selPrc == 0) normPrc else selPrc) // 가격

            // 상품 타입 설정
            binding.tvCharacter.text = Utils.getShippingTypeLabel(context, item.prdTypCd)

            // 할인율 설정
            val dscRtInt = Utils.parseIntSafe(item.dscRt)

            // The discount text is always set, but it is visible only when the parsed rate is
            // above 0, so "0%" never shows.
            binding.tvPercent.isVisible = dscRtInt > 0
            binding.tvPercent.text = "$dscRtInt%" // 할인율

            // A new listener is attached on every bind, carrying this product, the page position
            // and the slot index.
            binding.clProduct.setOnSingleClickListener(
                PlanProductLogAction(
                    sourceCode = sourceName,
                    pagerHolder = this@VpHolderPP002,
                    product = this,
                    planPosition = position,
                    productPosition = pos,
                    screenName = screenName,
                    analytics = analytics
                )
            )
        }
    }
}
