/*
 * Binds one entry of a brand list: a brand row with rank, logo, counts and like state, then up to
 * three product slots. All data comes from item.item. Its brand_shop fills the brand row, and its
 * product_list fills slots by index 0, 1 and 2. Like states are read from the app-wide lists on
 * HalfApplication, and only while Utils.isLogin reports a login. Every tap handler captures this
 * holder, the model it was built from and a slot number: 0 to 2 for products and 3 for the brand
 * tile.
 */
package com.alnedex.halfclub.ui.view.adapter.holder.display

import com.alnedex.halfclub.R
import com.alnedex.halfclub.util.ClickInterface
import com.alnedex.halfclub.util.OnMoreClickListener
import android.content.Context
import android.util.Log
import android.view.View
import com.google.firebase.analytics.FirebaseAnalytics
import com.alnedex.halfclub.HalfApplication
import com.alnedex.halfclub.data.model.BestOnlyHalfBrandListModel
import com.alnedex.halfclub.databinding.ItemHolderP039DetailBinding
import com.alnedex.halfclub.ui.view.adapter.holder.base.BaseViewHolder
import com.alnedex.halfclub.util.Utils
import com.alnedex.halfclub.util.loadImageWithPlaceholder
import com.alnedex.halfclub.util.setOnSingleClickListener
import com.alnedex.halfclub.viewmodel.DataStoreViewModel
import com.alnedex.halfclub.viewmodel.MainViewModel
import com.braze.ui.contentcards.view.SharedClickListener

/**
 * 브랜드 순위와 대표 상품 3개를 보여주는 홀더
 */
class HolderP039Detail(
    private val binding: ItemHolderP039DetailBinding,
    val mainViewModel: MainViewModel,
    @JvmField val dataStoreViewModel: DataStoreViewModel,
    onMoreClickListener: OnMoreClickListener,
    val onBrandLikeClickListener: ClickInterface.OnBrandLikeClickListener,
    @JvmField val onProductLikeClickListener: ClickInterface.OnProductLikeClickListener,
    val dsCode: String?
) : BaseViewHolder<BestOnlyHalfBrandListModel>(binding) {

    /**
     * Set at the start of each bind call and used by the layout and string lookups that follow;
     * reading it before the first bind throws UninitializedPropertyAccessException.
     */
    lateinit var context: Context

    override fun bind(
        context: Context,
        items: List<BestOnlyHalfBrandListModel>,
        item: BestOnlyHalfBrandListModel,
        itemPosition: Int,
        childPosition: Int,
        screenName: String?,
        subTab: String?,
        firebaseAnalytics: FirebaseAnalytics?
    ) {
        // Must be assigned first, because the layout params and every getString call below read
        // context.
        this.context = context
        // Title and corner name fall back to an empty string, but cornerDesc stays nullable. All
        // three are passed as they are to every ProductDetailClickListener built below.
        val title = item.title ?: ""
        val cornerName = item.cornerName ?: ""
        val cornerDesc = item.cornerDesc
        item.cornerDescList

        // Recomputed on every bind from the model's own itemPosition, not from the adapter
        // position passed to bind.
        binding.clP039.layoutParams =
            Utils.getItemLayoutParams(context, -2, item.itemPosition, 32.0f, 40.0f)

        // When item.item is null, the brand and product views are not touched at all and keep
        // whatever the previous bind of this recycled holder set. Only the bottom margin is still
        // updated.
        if (item.item != null) {
            val brandShop = item.item!!.brand_shop
            if (brandShop != null) {
                val incBrand = binding.incBrandProduct.incBrand
                // The rank is zero-based, so a model with itemPosition 0 shows "1" and
                // itemPosition 9 shows "10".
                incBrand.tvRankCount.text = (item.itemPosition + 1).toString()
                // Any exception from loading the logo is only logged under the tag "dev", and the
                // image view keeps its previous content.
                try {
                    if (!brandShop.brandLogoApp.isNullOrEmpty()) {
                        incBrand.cvBrandImage.loadImageWithPlaceholder(item.item!!.brand_shop!!.brandLogoApp!!)
                    } else {
                        incBrand.cvBrandImage.setImageResource(R.drawable.noimage_md)
                    }
                } catch (e: Exception) {
                    Log.e("dev", "HoldeP039 brand image error: $e")
                }
                incBrand.tvBrandName.text = brandShop.brandNm
                // A null product count is formatted as 0 before it is put into the number_product
                // string. The like count below is handled the same way.
                incBrand.tvBrandProductCount.text = String.format(
                    context.getString(R.string.number_product),
                    Utils.formatCount(brandShop.prdCnt ?: 0)
                )
                incBrand.tvBrandLikeCount.text = String.format(
                    context.getString(R.string.number_like),
                    Utils.formatCount(brandShop.bookmarkCnt ?: 0)
                )
                // Selected when any entry in brandLikeList has the same brandCd. The state is
                // written on both branches, so a recycled view never carries over the previous
                // brand's state.
                if (Utils.isLogin(dataStoreViewModel)) {
                    incBrand.ivLike.isSelected = HalfApplication.getInstance().brandLikeList
                        .any { it.brandCd == brandShop.brandCd }
                } else {
                    incBrand.ivLike.isSelected = false
                }
                incBrand.ivLike.setOnClickListener {
                    // A new listener is built on each tap, using the brandShop captured by this
                    // bind.
                    SharedClickListener(this@HolderP039Detail, incBrand, brandShop, 10).onClick(it)
                }
                incBrand.clBestBrand.setOnSingleClickListener {
                    // The brand shop opens first, then the tap is logged.
                    ProductDetailClickListener(screenName, this@HolderP039Detail, brandShop, cornerDesc, cornerName, title, itemPosition, firebaseAnalytics, subTab, 3).invoke(it)
                }
            }

            val productList = item.item!!.product_list
            // The slot count is passed before any slot is filled; a null list counts as 0.
            binding.incBrandProduct.incProduct.showProductSlots(productList?.size ?: 0)
            if (!productList.isNullOrEmpty()) {
                // Only indices 0, 1 and 2 have branches, so a fourth or later product is iterated
                // over but never shown.
                productList.forEachIndexed { index, product ->
                    val incProduct = binding.incBrandProduct.incProduct
                    when (index) {
                        // The three branches differ only in the views they use and the slot number
                        // they pass. A change to one must be repeated in the other two.
                        0 -> {
                            if (!product.appPrdImgUrl.isNullOrEmpty()) {
                                incProduct.ivProduct1.loadImageWithPlaceholder(product.appPrdImgUrl!!)
                            } else {
                                incProduct.ivProduct1.setImageResource(R.drawable.noimage_md)
                            }
                            incProduct.tvBrandName1.text = product.brandNm
                            incProduct.tvProductName1.text = product.prdNm
                            // dcPrcApp is a string. A null or non-numeric value becomes 0L, so
                            // such a product still shows a formatted price of zero.
                            incProduct.tvPrice1.text = Utils.formatPrice(product.dcPrcApp?.toLongOrNull() ?: 0L)
                            incProduct.tvCharacter1.text = Utils.getPrdTypeText(context, product.prdType ?: "")
                            val totRate = Utils.parseIntOrZero(product.totRateApp)
                            // The percent badge is shown only when the parsed rate is nonzero and
                            // the price parses to a nonzero value. For example, a rate of 30 with
                            // dcPrcApp "12900" shows "30%", while the same rate with dcPrcApp null
                            // hides the badge.
                            if (totRate != 0) {
                                if ((product.dcPrcApp?.toLongOrNull() ?: 0L) != 0L) {
                                    incProduct.tvPercent1.text = "${Utils.parseIntOrZero(totRate.toString())}%"
                                    incProduct.tvPercent1.visibility = View.VISIBLE
                                } else {
                                    incProduct.tvPercent1.visibility = View.GONE
                                }
                            } else {
                                incProduct.tvPercent1.visibility = View.GONE
                            }
                            if (Utils.isLogin(dataStoreViewModel)) {
                                // Liked state matches the product number in its string form
                                // against the app-wide productLikeList, and is cleared when the
                                // user is not logged in.
                                incProduct.ivLike1.isSelected = HalfApplication.getInstance().productLikeList
                                    .contains(product.prdNo.toString())
                            } else {
                                incProduct.ivLike1.isSelected = false
                            }
                            incProduct.ivLike1.setOnClickListener {
                                // Each like listener gets the shared incProduct binding together
                                // with its own slot number, 0 here and 1 or 2 in the branches
                                // below.
                                TripleProductListPageDetailClickListener(this@HolderP039Detail, incProduct, product, 0).onClick(it)
                            }
                            incProduct.clProduct1.setOnSingleClickListener {
                                // Opens the product's page, then logs the tap.
                                ProductDetailClickListener(screenName, this@HolderP039Detail, product, cornerDesc, cornerName, title, itemPosition, firebaseAnalytics, subTab, 0).invoke(it)
                            }
                        }

                        // Second slot, with the same logic as slot 0 applied to the views that end
                        // in 2.
                        1 -> {
                            if (!product.appPrdImgUrl.isNullOrEmpty()) {
                                incProduct.ivProduct2.loadImageWithPlaceholder(product.appPrdImgUrl!!)
                            } else {
                                incProduct.ivProduct2.setImageResource(R.drawable.noimage_md)
                            }
                            incProduct.tvBrandName2.text = product.brandNm
                            incProduct.tvProductName2.text = product.prdNm
                            incProduct.tvPrice2.text = Utils.formatPrice(product.dcPrcApp?.toLongOrNull() ?: 0L)
                            incProduct.tvCharacter2.text = Utils.getPrdTypeText(context, product.prdType ?: "")
                            val totRate = Utils.parseIntOrZero(product.totRateApp)
                            // Same badge rule as slot 0: both the rate and the parsed price must
                            // be nonzero.
                            if (totRate != 0) {
                                if ((product.dcPrcApp?.toLongOrNull() ?: 0L) != 0L) {
                                    incProduct.tvPercent2.text = "${Utils.parseIntOrZero(totRate.toString())}%"
                                    incProduct.tvPercent2.visibility = View.VISIBLE
                                } else {
                                    incProduct.tvPercent2.visibility = View.GONE
                                }
                            } else {
                                incProduct.tvPercent2.visibility = View.GONE
                            }
                            if (Utils.isLogin(dataStoreViewModel)) {
                                incProduct.ivLike2.isSelected = HalfApplication.getInstance().productLikeList
                                    .contains(product.prdNo.toString())
                            } else {
                                incProduct.ivLike2.isSelected = false
                            }
                            incProduct.ivLike2.setOnClickListener {
                                TripleProductListPageDetailClickListener(this@HolderP039Detail, incProduct, product, 1).onClick(it)
                            }
                            incProduct.clProduct2.setOnSingleClickListener {
                                ProductDetailClickListener(screenName, this@HolderP039Detail, product, cornerDesc, cornerName, title, itemPosition, firebaseAnalytics, subTab, 1).invoke(it)
                            }
                        }

                        // Third and last slot; there is no branch for any later product.
                        2 -> {
                            if (!product.appPrdImgUrl.isNullOrEmpty()) {
                                incProduct.ivProduct3.loadImageWithPlaceholder(product.appPrdImgUrl!!)
                            } else {
                                incProduct.ivProduct3.setImageResource(R.drawable.noimage_md)
                            }
                            incProduct.tvBrandName3.text = product.brandNm
                            incProduct.tvProductName3.text = product.prdNm
                            incProduct.tvPrice3.text = Utils.formatPrice(product.dcPrcApp?.toLongOrNull() ?: 0L)
                            incProduct.tvCharacter3.text = Utils.getPrdTypeText(context, product.prdType ?: "")
                            val totRate = Utils.parseIntOrZero(product.totRateApp)
                            // Same badge rule as the other two slots.
                            if (totRate != 0) {
                                if ((product.dcPrcApp?.toLongOrNull() ?: 0L) != 0L) {
                                    incProduct.tvPercent3.text = "${Utils.parseIntOrZero(totRate.toString())}%"
                                    incProduct.tvPercent3.visibility = View.VISIBLE
                                } else {
                                    incProduct.tvPercent3.visibility = View.GONE
                                }
                            } else {
                                incProduct.tvPercent3.visibility = View.GONE
                            }
                            if (Utils.isLogin(dataStoreViewModel)) {
                                incProduct.ivLike3.isSelected = HalfApplication.getInstance().productLikeList
                                    .contains(product.prdNo.toString())
                            } else {
                                incProduct.ivLike3.isSelected = false
                            }
                            incProduct.ivLike3.setOnClickListener {
                                TripleProductListPageDetailClickListener(this@HolderP039Detail, incProduct, product, 2).onClick(it)
                            }
                            incProduct.clProduct3.setOnSingleClickListener {
                                ProductDetailClickListener(screenName, this@HolderP039Detail, product, cornerDesc, cornerName, title, itemPosition, firebaseAnalytics, subTab, 2).invoke(it)
                            }
                        }
                    }
                }
            }
        }

        // 마지막 아이템에만 하단 여백 표시
        if (itemPosition == items.size - 1) {
            // Compares the bind parameter itemPosition with the list size. For an empty list the
            // bound is -1, which no position matches. Visibility is set on both branches so that a
            // recycled holder does not keep the margin.
            binding.viewMargin.visibility = View.VISIBLE
        } else {
            binding.viewMargin.visibility = View.GONE
        }
    }
}
