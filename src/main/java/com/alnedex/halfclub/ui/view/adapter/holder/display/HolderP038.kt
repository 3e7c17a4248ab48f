/*
 * Renders one list row as a ranked brand section: for each of the first five brands it inflates a
 * brand-and-products module, fills in the rank, logo, counts and like state, and fills up to three
 * product slots. When the row has no brand list yet, the section is hidden and a brand fetch is
 * launched on the main view model's scope instead. Like state for brands and products is read from
 * lists held on the application instance, and only for members. When there are more than five
 * brands, a more button hands the full list and the row title to the more-click listener.
 */
package com.alnedex.halfclub.ui.view.adapter.holder.display

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.firebase.analytics.FirebaseAnalytics
import com.alnedex.halfclub.HalfApplication
import com.alnedex.halfclub.R
import com.alnedex.halfclub.data.model.MoreDataModel
import com.alnedex.halfclub.data.model.BestTrendFashionListModel
import com.alnedex.halfclub.databinding.ItemHolderP038Binding
import com.alnedex.halfclub.databinding.LayoutBrandProductBinding
import com.alnedex.halfclub.util.OnMoreClickListener
import com.alnedex.halfclub.ui.view.ProductLikeClickListener
import com.alnedex.halfclub.ui.view.adapter.holder.base.BaseViewHolder
import com.alnedex.halfclub.util.ClickInterface
import com.alnedex.halfclub.util.SingletonData
import com.alnedex.halfclub.util.Utils
import com.alnedex.halfclub.util.loadCircleImage
import com.alnedex.halfclub.util.loadImageWithPlaceholder
import com.alnedex.halfclub.util.setOnSingleClickListener
import com.alnedex.halfclub.util.ViewType
import com.alnedex.halfclub.viewmodel.DataStoreViewModel
import com.alnedex.halfclub.viewmodel.MainViewModel
import com.alnedex.halfclub.viewmodel.fetchBestTrendFashionBrandResponse
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Likes, brand taps, product taps and the more button are all forwarded to the listeners passed in
 * here; the holder itself only binds views.
 */
class HolderP038(
    val binding: ItemHolderP038Binding,
    val mainViewModel: MainViewModel,
    @JvmField val dataStoreViewModel: DataStoreViewModel,
    val onMoreClickListener: OnMoreClickListener,
    val onBrandLikeClickListener: ClickInterface.OnBrandLikeClickListener,
    @JvmField val onProductLikeClickListener: ProductLikeClickListener,
    val label: String?,
): BaseViewHolder<BestTrendFashionListModel>(binding) {

    /**
     * Assigned at the start of every bind, before anything reads it; the string lookups and layout
     * params below use this context.
     */
    lateinit var context: Context
    override fun bind(context: Context, items: List<BestTrendFashionListModel>, item: BestTrendFashionListModel, position: Int, visibleCount: Int, subTab: String?, type: String?, analytics: FirebaseAnalytics?) {
        this.context = context
        // An item without a title gives an empty label, and that label is what the more button
        // passes on.
        var label = item.title ?: ""

        // The row's own brand list, as the list built it or the brand fetch replaced it. A null
        // list is treated as not loaded yet: the section stays hidden and a fetch is requested for
        // the current brand code, instead of showing an empty module.
        val bestProductList = item.itemList
        if (bestProductList == null) {
            binding.clP038.visibility = View.GONE

            var shopcode = SingletonData.brandCode
            // The fetch runs in the view model's scope, so it is not tied to this holder. Each
            // bind that finds a null list launches another fetch.
            mainViewModel.viewModelScope.launch { mainViewModel.fetchBestTrendFashionBrandResponse(shopcode) }

        } else {
           binding.clP038.visibility = View.VISIBLE

            // Recycled holders keep the modules from their previous item, so the container is
            // emptied before the new modules are added.
            binding.llBrandProductContainer.removeAllViews()

            bestProductList.forEachIndexed { index, shop ->
                val rank = index + 1

                // Only indexes 0 to 4 get a module. With seven brands, five modules are built and
                // the more button below is shown.
                if (index < 5) { // 최대 5개 브랜드만 표시
                    // The layout is inflated without a parent, so its layout params are set by
                    // hand on the next line.
                    val moduleBinding = LayoutBrandProductBinding.inflate(
                        itemView.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                    )

                    // The helper gets the module's index and the 0f/40f values and builds the
                    // top-margin params from them; how the margin depends on the index is decided
                    // in Utils.
                    moduleBinding.clBrandProduct.layoutParams =
                        Utils.createTopMarginLayoutParams(this.context, ViewGroup.LayoutParams.WRAP_CONTENT, index, 0f, 40f)


                    // 브랜드 레이아웃
                    val includedBrandView = moduleBinding.incBrand
                    includedBrandView.tvRankCount.text = rank.toString()
                    // Only the logo load is inside the try, so a failed load is just logged and
                    // the rest of the module still binds.
                    try {
                        if (!shop.brandLogoApp.isNullOrEmpty()) {
                            includedBrandView.cvBrandImage.loadCircleImage(shop.brandLogoApp!!)
                        } else {
                            includedBrandView.cvBrandImage.setImageResource(R.drawable.img_default_logo)
                        }
                    } catch (e: Exception) {
                        Log.e("tester", "HoldeP038 brand image error: " + e)
                    }

                    includedBrandView.tvBrandName.text = shop.brandNm
                    // 상품 갯수
                    includedBrandView.tvBrandProductCount.text = String.format(this.context.getString(R.string.product_count), Utils.formatNumber(shop.prdCnt ?: 0))
                    // 좋아요 갯수
                    includedBrandView.tvBrandLikeCount.text = String.format(this.context.getString(R.string.like_count), Utils.formatNumber(shop.bookmarkCnt ?: 0))
                    // 브랜드 좋아요 표시 및 클릭
                    if (Utils.isMember(dataStoreViewModel)) {
                        // A brand counts as liked when any entry in the application's orderList
                        // has the same brand code. For non-members the layout's default state is
                        // kept; since the module was just inflated, no state carries over from an
                        // earlier bind.
                        includedBrandView.ivLike.isSelected = HalfApplication.getInstance().orderList.any { it.brandCd == shop.brandCd }
                    }
                    includedBrandView.ivLike.setOnClickListener {
                        // The listener gets the opposite of the current selection, which is the
                        // requested new state. The view's selection is not changed here.
                        onBrandLikeClickListener.onBrandLikeClick(shop.brandCd, !includedBrandView.ivLike.isSelected)
                    }
                    // 브랜드 클릭
                    includedBrandView.clBestBrand.setOnSingleClickListener(BestBrandClickListener(this, 4, shop))
                    // 상품 레이아웃
                    if (!shop.product_list.isNullOrEmpty()) {
                        // All three products share the one included product layout. Index 0, 1 and
                        // 2 fill slots 1, 2 and 3, and any product past the third matches no
                        // branch and is skipped.
                        shop.product_list?.forEachIndexed { productIndex, product ->
                            val includedProductView = moduleBinding.incProduct

                            if (productIndex == 0) {
                                if (!product.appPrdImgUrl.isNullOrEmpty()) {
                                    includedProductView.ivProduct1.loadImageWithPlaceholder(product.appPrdImgUrl!!)
                                } else {
                                    includedProductView.ivProduct1.setImageResource(R.drawable.img_default_logo)
                                }
                                includedProductView.tvBrandName1.text = product.brandNm
                                includedProductView.tvProductName1.text = product.prdNm
                                // In this slot a null price is formatted as "0".
                                includedProductView.tvPrice1.text = Utils.formatNumberString(product.dcPrcApp ?: "0")
                                includedProductView.tvCharacter1.text = Utils.getShippingTypeLabel(this.context, product.prdType ?: "")

                                // The discount badge shows only when the rate parses to a non-zero
                                // value and the price is not "0". For example, rate "30" with
                                // price "19000" shows "30%", while rate "0" or price "0" hides the
                                // badge.
                                val totRate = Utils.parseIntSafe(product.totRateApp)
                                if (totRate != 0 && (product.dcPrcApp ?: "0") != "0") {
                                    includedProductView.tvPercent1.text = "${Utils.parseIntSafe(totRate.toString())}%"
                                    includedProductView.tvPercent1.visibility = View.VISIBLE
                                } else {
                                    includedProductView.tvPercent1.visibility = View.GONE
                                }
                                // 좋아요 항목
                                if (Utils.isMember(dataStoreViewModel)) {
                                    // The wish list is checked by the product number turned into a
                                    // string, so a product counts as wished only if its number
                                    // appears there in that string form.
                                    includedProductView.ivLike1.isSelected = HalfApplication.getInstance().wishOrderList.contains(product.prdNo.toString())
                                }
                                // The trailing index tells the shared listener which of the three
                                // slots was tapped.
                                includedProductView.ivLike1.setOnClickListener(TripleProductListClickListener(this, includedProductView, product, 0))
                                // click
                                includedProductView.clProduct1.setOnSingleClickListener(P038ProductClickAction(this, product, 0))

                            } else if (productIndex == 1) {
                                // Slot 2 mirrors slot 1, but its price is formatted from dcPrcApp
                                // without a "0" default.
                                if (!product.appPrdImgUrl.isNullOrEmpty()) {
                                    includedProductView.ivProduct2.loadImageWithPlaceholder(product.appPrdImgUrl!!)
                                } else {
                                    includedProductView.ivProduct2.setImageResource(R.drawable.img_default_logo)
                                }

                                includedProductView.tvBrandName2.text = product.brandNm
                                includedProductView.tvProductName2.text = product.prdNm
                                includedProductView.tvPrice2.text = Utils.formatNumberString(product.dcPrcApp)
                                includedProductView.tvCharacter2.text = Utils.getShippingTypeLabel(this.context, product.prdType ?: "")

                                val totRate = Utils.parseIntSafe(product.totRateApp)
                                if (totRate != 0 && (product.dcPrcApp ?: "0") != "0") {
                                    includedProductView.tvPercent2.text = "${Utils.parseIntSafe(totRate.toString())}%"
                                    includedProductView.tvPercent2.visibility = View.VISIBLE
                                } else {
                                    includedProductView.tvPercent2.visibility = View.GONE
                                }
                                // 좋아요 항목
                                if (Utils.isMember(dataStoreViewModel)) {
                                    includedProductView.ivLike2.isSelected = HalfApplication.getInstance().wishOrderList.contains(product.prdNo.toString())
                                }
                                includedProductView.ivLike2.setOnClickListener(TripleProductListClickListener(this, includedProductView, product, 1))
                                // click
                                includedProductView.clProduct2.setOnSingleClickListener(P038ProductClickAction(this, product, 1))

                            } else if (productIndex == 2) {

                                // Slot 3 follows the same steps as slot 2, with its own views and
                                // index 2.
                                if (!product.appPrdImgUrl.isNullOrEmpty()) {
                                    includedProductView.ivProduct3.loadImageWithPlaceholder(product.appPrdImgUrl!!)
                                } else {
                                    includedProductView.ivProduct3.setImageResource(R.drawable.img_default_logo)
                                }
                                includedProductView.tvBrandName3.text = product.brandNm
                                includedProductView.tvProductName3.text = product.prdNm
                                includedProductView.tvPrice3.text = Utils.formatNumberString(product.dcPrcApp)
                                includedProductView.tvCharacter3.text = Utils.getShippingTypeLabel(this.context, product.prdType ?: "")

                                val totRate = Utils.parseIntSafe(product.totRateApp)
                                if (totRate != 0 && (product.dcPrcApp ?: "0") != "0") {
                                    includedProductView.tvPercent3.text = "${Utils.parseIntSafe(totRate.toString())}%"
                                    includedProductView.tvPercent3.visibility = View.VISIBLE
                                } else {
                                    includedProductView.tvPercent3.visibility = View.GONE
                                }
                                // 좋아요 항목
                                if (Utils.isMember(dataStoreViewModel)) {
                                    includedProductView.ivLike3.isSelected = HalfApplication.getInstance().wishOrderList.contains(product.prdNo.toString())
                                }
                                includedProductView.ivLike3.setOnClickListener(TripleProductListClickListener(this, includedProductView, product, 2))
                                // click
                                includedProductView.clProduct3.setOnSingleClickListener(P038ProductClickAction(this, product, 2))
                            }
                        }
                        // 1개 or 2개일 경우 빈 상품 visibility 설정
                        val includedProductView = moduleBinding.incProduct

                        // This runs only when the product list is non-empty. An empty or null list
                        // skips it, so all three slots keep the visibility set in the layout.
                        val products = listOf(
                            includedProductView.clProduct1,
                            includedProductView.clProduct2,
                            includedProductView.clProduct3
                        )

                        // 현재 상품의 개수에 따라 visibility 설정
                        products.forEachIndexed { index, product ->
                            product.visibility = if (index < (shop.product_list?.size ?: 0)) View.VISIBLE else View.INVISIBLE
                        }
                    }

                    // Modules are added in list order, so a module's place in the container
                    // matches the rank shown on it.
                    binding.llBrandProductContainer.addView(moduleBinding.root)
                }
            }

            // more 버튼 처리
            if (bestProductList.size > 5) {
                binding.incMore.llMore.visibility = View.VISIBLE
                binding.incMore.tvBrandMore.text = context.getString(R.string.product_more)
                binding.incMore.llMore.setOnSingleClickListener {
                    // The whole brand list is passed, including the brands past the fifth that are
                    // not shown here, together with the ordinal of the detail view type.
                    onMoreClickListener.onMoreClick(MoreDataModel(ViewType.HMO_P_038_DETAIL.ordinal, label, bestTrendFashionBrandList = bestProductList))
                }
            } else {
                // The button is hidden explicitly so a recycled holder does not keep it showing
                // from a previous item.
                binding.incMore.llMore.visibility = View.GONE
            }
        }
    }
}
