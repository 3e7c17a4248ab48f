/*
 * Builds a ranked brand section, with up to three products per brand, from the brand list held on
 * the HalfApplication singleton. While that list is null, the section is hidden and a
 * BestOnlyHalfBrandResponseAction is launched in mainViewModel's scope. Once the list is present,
 * up to five rows are inflated into a container on the first bind, and later binds only reset the
 * rows' hearts from the application's orderList and wishOrderList. Heart taps go to the like
 * listeners, row and product taps open Utils.startWebView with the title, corner name and tabName,
 * and the more button hands the whole list to onMoreClickListener.
 */
package com.alnedex.halfclub.ui.view.adapter.holder.display

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.alnedex.halfclub.HalfApplication
import com.alnedex.halfclub.R
import com.alnedex.halfclub.data.model.MoreDataModel
import com.alnedex.halfclub.data.model.BestOnlyHalfBrand
import com.alnedex.halfclub.data.model.BestOnlyHalfBrandListModel
import com.alnedex.halfclub.databinding.ItemHolderP039Binding
import com.alnedex.halfclub.databinding.LayoutBrandProductBinding
import com.alnedex.halfclub.util.OnMoreClickListener
import com.alnedex.halfclub.ui.view.adapter.holder.base.BaseViewHolder
import com.alnedex.halfclub.util.ClickInterface
import com.alnedex.halfclub.util.Utils
import com.alnedex.halfclub.util.loadImageWithPlaceholder
import com.alnedex.halfclub.util.setOnSingleClickListener
import com.alnedex.halfclub.util.ViewType
import com.alnedex.halfclub.viewmodel.DataStoreViewModel
import com.alnedex.halfclub.viewmodel.MainViewModel
import com.alnedex.halfclub.viewmodel.BestOnlyHalfBrandResponseAction
import androidx.core.view.children
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * dataStoreViewModel is only read through Utils.isMember, which decides whether hearts reflect the
 * liked lists; tabName is passed unchanged to every web view launch.
 */
class HolderP039(
    private val binding: ItemHolderP039Binding,
    val mainViewModel: MainViewModel,
    @JvmField val dataStoreViewModel: DataStoreViewModel,
    val onMoreClickListener: OnMoreClickListener,
    val onBrandLikeClickListener: ClickInterface.OnBrandLikeClickListener,
    @JvmField val onProductLikeClickListener: ClickInterface.OnProductLikeClickListener,
    val tabName: String?,
    ) :
    BaseViewHolder<BestOnlyHalfBrandListModel>(binding) {

    /**
     * Assigned at the start of each bind and read for strings, labels and layout params while rows
     * are built; as a lateinit it throws if read before the first bind.
     */
    lateinit var context: Context

    /**
     * Returns nothing: it writes into the views, and of its arguments only context, item and
     * holderType are read, while items, type, itemIndex, toastMessage and firebaseAnalytics play
     * no part.
     */
    override fun bind(
        context: Context,
        items: List<BestOnlyHalfBrandListModel>,
        item: BestOnlyHalfBrandListModel,
        type: Int,
        itemIndex: Int,
        holderType: String?,
        toastMessage: String?,
        firebaseAnalytics: FirebaseAnalytics?
    ) {

        // This must run before any row is built, since the row code reads this.context rather than
        // the parameter.
        this.context = context

        //넘어온 값 세팅
        val title = item.title ?: ""
        // Like the title, a null corner name becomes an empty string, so the header, web view
        // launches and MoreDataModel never receive null for either.
        val cornerName = item.cornerName ?: ""
        // The corner description values are kept as they are, possibly null, and only reach the
        // MoreDataModel of the more button.
        val cornerDesc = item.cornerDesc
        val cornerDescList = item.cornerDescList

        //HalfClub 데이터 세팅
        val productListP039: List<BestOnlyHalfBrand>? = HalfApplication.getInstance().productList

        // the header is bound the same way for every holder type
        val isTitleHolder = holderType == "29944"
        val incHeader = binding.incHeader
        // The header is set before the list check, so it is bound whether or not the list has
        // arrived.
        Utils.bindHeaderTitle(context, title, incHeader)

        // Null means there is no list yet; an empty but non-null list takes the other branch,
        // which shows the section with no rows and only the more button wired.
        if (productListP039 == null) {
            //화면 전체를 안보여줌
            binding.clP039.setVisibility(View.GONE)
            // The launch is not awaited, so this bind ends with the section hidden, and the
            // section can only appear on a later bind once the list is non-null. Every bind that
            // finds null launches the action again.
            mainViewModel.viewModelScope.launch { BestOnlyHalfBrandResponseAction(mainViewModel).execute() }

        } else { //해당 상품 리스트가 있을 때 화면 구성함
            binding.clP039.setVisibility(View.VISIBLE)
            val llBrandProductContainer = binding.llBrandProductContainer

            // Rows are built only while the container is empty. On a rebind the existing rows are
            // kept as they are, so later changes to the list do not show up in them; only their
            // hearts are set again from the liked list (below).
            if (llBrandProductContainer.childCount <= 0) {
                // The loop walks the whole list, but the index check below limits the built rows
                // to the first five entries.
                for ((index, brandAndProduct) in productListP039.withIndex()) {
                    val rank = index + 1 // 랭킹은 1부터 시작

                    // Example: with seven entries, ranks 1 to 5 get rows and entries 6 and 7 are
                    // passed over.
                    if (index < 5) {
                        // Inflated with no parent, so the row gets no layout params from the
                        // container, and they are set explicitly just after.
                        val subBinding = LayoutBrandProductBinding.inflate(
                            itemView.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                        )

                        val layoutBrandProduct = subBinding.clBrandProduct
                        // The params come from Utils.createTopMarginLayoutParams, which receives
                        // the row index, so each row's params are built for its position.
                        layoutBrandProduct.setLayoutParams(Utils.createTopMarginLayoutParams(this.context, FrameLayout.LayoutParams.WRAP_CONTENT, index, 0f, 40f))
                        val brandIncBind = subBinding.incBrand

                        // If brand_shop is null, the rank, logo, name, counts and brand listeners
                        // are left as inflated, but the products below are still bound.
                        brandAndProduct.brand_shop?.let { brand ->

                            //랭킹숫자
                            brandIncBind.tvRankCount.setText(rank.toString())

                            // 브랜드 이미지
                            try {
                                // Only the logo step is wrapped in try; an exception here is
                                // logged and the rest of the brand block is still bound.
                                brand.brandLogoApp.let { brandImgUrl ->
                                    if (!brandImgUrl.isNullOrEmpty()) {
                                        brandIncBind.cvBrandImage.loadImageWithPlaceholder(brandImgUrl)
                                    } else {
                                        brandIncBind.cvBrandImage.setImageResource(R.drawable.img_placehoder_square)
                                    }
                                }
                            } catch (e: Exception) {
                                // 이미지 로드 중 오류 발생 시 로그만 남김
                                Log.e("HolderP039","HoldeP039 brand image error: " + e)
                            }

                            //브랜드명
                            brandIncBind.tvBrandName.setText(brand.brandNm)

                            //브랜드 상품 총개수
                            val format_option_price1 = String.format(this.context.getString(R.string.brand_product_count_2), Utils.formatNumber(brand.prdCnt ?: 0))
                            // A null product count is formatted as 0, and the same holds for the
                            // like count below.
                            brandIncBind.tvBrandProductCount.setText(format_option_price1)

                            //좋아요개수
                            val format_option_price2 = String.format(this.context.getString(R.string.brand_count), Utils.formatNumber(brand.bookmarkCnt ?: 0))
                            brandIncBind.tvBrandLikeCount.setText(format_option_price2)

                            //좋아요하트 클릭리스너
                            if (Utils.isMember(dataStoreViewModel)) {
                                // For members, the heart is selected when any entry of orderList
                                // has this brand's brandCd; for non-members it keeps its inflated
                                // state.
                                brandIncBind.ivLike.isSelected = HalfApplication.getInstance().orderList.any { likeItem -> likeItem.brandCd == brand.brandCd }
                            }

                            brandIncBind.ivLike.setOnClickListener {
                                // The listener gets the brand code and the opposite of the heart's
                                // current state; the heart itself is not toggled here, so it
                                // changes only when something sets isSelected again, as the rebind
                                // branch does.
                                onBrandLikeClickListener.onBrandLikeClick(brand.brandCd, !brandIncBind.ivLike.isSelected)
                            }


                            brandIncBind.clBestBrand.setOnSingleClickListener {
                                Utils.startWebView(itemView.context, brand.appUrl, title, cornerName, tabName)
                            }


                        }

                        // 상품 리스트 바인딩
                        val productList = brandAndProduct.product_list
                        // A null or empty product list leaves all three product slots as inflated.
                        if (!productList.isNullOrEmpty()) {
                            // Only positions 0, 1 and 2 are bound, into the three slots of one
                            // incProduct layout; any further products are iterated and ignored.
                            for ((indexProduct, product) in productList.withIndex()) {
                                val productIndex1Binder = subBinding.incProduct

                                // Each slot repeats the same steps for its own numbered views:
                                // image, brand, name, price, shipping label, discount badge, heart
                                // and click.
                                if (indexProduct == 0) {

                                    // 상품 이미지
                                    product.appPrdImgUrl.let { productImgUrl ->
                                        if (!productImgUrl.isNullOrEmpty()) {
                                            productIndex1Binder.ivProduct1.loadImageWithPlaceholder(productImgUrl)
                                        } else {
                                            productIndex1Binder.ivProduct1.setImageResource(R.drawable.img_placehoder_square)
                                        }
                                    }

                                    //브랜드명
                                    productIndex1Binder.tvBrandName1.setText(product.brandNm)

                                    //상품명
                                    productIndex1Binder.tvProductName1.setText(product.prdNm)

                                    //상품가격
                                    productIndex1Binder.tvPrice1.setText(Utils.formatNumberString(product.dcPrcApp))

                                    //성격
                                    productIndex1Binder.tvCharacter1.setText(Utils.getShippingTypeLabel(this.context, product.prdType ?: ""))

                                    //할인율
                                    val discountRate = Utils.parseIntSafe(product.totRateApp)

                                    // The percent badge needs both a non-zero rate and a non-zero
                                    // price. A null price counts as 0, which hides the badge, as
                                    // does "0".
                                    if (discountRate != 0 && (product.dcPrcApp?.toLongOrNull() ?: 0L) != 0L) {
                                        // Example: a rate that parses to 15 with dcPrcApp "12900"
                                        // shows "15%"; with dcPrcApp "abc", toLongOrNull yields
                                        // null, which is treated as 0, so the badge is hidden.
                                        productIndex1Binder.tvPercent1.setText("${Utils.parseIntSafe(discountRate.toString())}%")
                                        productIndex1Binder.tvPercent1.visibility = View.VISIBLE
                                    } else {
                                        productIndex1Binder.tvPercent1.visibility = View.GONE
                                    }

                                    //좋아요하트 클릭리스너

                                    if (Utils.isMember(dataStoreViewModel)) {
                                        // For members, the product heart is selected when
                                        // wishOrderList contains prdNo as a string.
                                        productIndex1Binder.ivLike1.isSelected = HalfApplication.getInstance().wishOrderList.contains(product.prdNo.toString())
                                    }

                                    productIndex1Binder.ivLike1.setOnClickListener {
                                        // Unlike the brand heart, only the product number is sent,
                                        // with no requested state.
                                        onProductLikeClickListener.onProductLikeClicked(product.prdNo.toString())
                                    }

                                    productIndex1Binder.clProduct1.setOnSingleClickListener {
                                        // Product taps open the product's detail URL, with the
                                        // same title, corner name and tabName as the brand row.
                                        Utils.startWebView(itemView.context, product.appPrdDtlUrl, title, cornerName, tabName)
                                    }


                                } else if (indexProduct == 1) {
                                    // 상품 이미지
                                    product.appPrdImgUrl.let { productImgUrl ->
                                        if (!productImgUrl.isNullOrEmpty()) {
                                            // The second slot follows the first exactly, writing
                                            // to the views numbered 2.
                                            productIndex1Binder.ivProduct2.loadImageWithPlaceholder(productImgUrl)
                                        } else {
                                            productIndex1Binder.ivProduct2.setImageResource(R.drawable.img_placehoder_square)
                                        }
                                    }
                                    //브랜드명
                                    productIndex1Binder.tvBrandName2.setText(product.brandNm)

                                    //상품명
                                    productIndex1Binder.tvProductName2.setText(product.prdNm)

                                    //상품가격
                                    productIndex1Binder.tvPrice2.setText(Utils.formatNumberString(product.dcPrcApp))

                                    //성격
                                    productIndex1Binder.tvCharacter2.setText(Utils.getShippingTypeLabel(this.context, product.prdType ?: ""))

                                    //할인율
                                    val discountRate = Utils.parseIntSafe(product.totRateApp)

                                    if (discountRate != 0 && (product.dcPrcApp?.toLongOrNull() ?: 0L) != 0L) {
                                        productIndex1Binder.tvPercent2.setText("${Utils.parseIntSafe(discountRate.toString())}%")
                                        productIndex1Binder.tvPercent2.visibility = View.VISIBLE
                                    } else {
                                        productIndex1Binder.tvPercent2.visibility = View.GONE
                                    }


                                    //좋아요하트 클릭리스너
                                    if (Utils.isMember(dataStoreViewModel)) {
                                        productIndex1Binder.ivLike2.isSelected = HalfApplication.getInstance().wishOrderList.contains(product.prdNo.toString())
                                    }

                                    productIndex1Binder.ivLike2.setOnClickListener {
                                        onProductLikeClickListener.onProductLikeClicked(product.prdNo.toString())
                                    }

                                    productIndex1Binder.clProduct2.setOnSingleClickListener {
                                        Utils.startWebView(itemView.context, product.appPrdDtlUrl, title, cornerName, tabName)
                                    }

                                } else if (indexProduct == 2) {
                                    // 상품 이미지
                                    product.appPrdImgUrl.let { productImgUrl ->
                                        if (!productImgUrl.isNullOrEmpty()) {
                                            // The third slot repeats the same steps with the views
                                            // numbered 3.
                                            productIndex1Binder.ivProduct3.loadImageWithPlaceholder(productImgUrl)
                                        } else {
                                            productIndex1Binder.ivProduct3.setImageResource(R.drawable.img_placehoder_square)
                                        }
                                    }

                                    //브랜드명
                                    productIndex1Binder.tvBrandName3.setText(product.brandNm)

                                    //상품명
                                    productIndex1Binder.tvProductName3.setText(product.prdNm)

                                    //상품가격
                                    productIndex1Binder.tvPrice3.setText(Utils.formatNumberString(product.dcPrcApp))

                                    //성격
                                    productIndex1Binder.tvCharacter3.setText(Utils.getShippingTypeLabel(this.context, product.prdType ?: ""))

                                    //할인율
                                    val discountRate = Utils.parseIntSafe(product.totRateApp)

                                    if (discountRate != 0 && (product.dcPrcApp?.toLongOrNull() ?: 0L) != 0L) {
                                        productIndex1Binder.tvPercent3.setText("${Utils.parseIntSafe(discountRate.toString())}%")
                                        productIndex1Binder.tvPercent3.visibility = View.VISIBLE
                                    } else {
                                        productIndex1Binder.tvPercent3.visibility = View.GONE
                                    }


                                    //좋아요하트 클릭리스너
                                    if (Utils.isMember(dataStoreViewModel)) {
                                        productIndex1Binder.ivLike3.isSelected = HalfApplication.getInstance().wishOrderList.contains(product.prdNo.toString())
                                    }

                                    productIndex1Binder.ivLike3.setOnClickListener {
                                        onProductLikeClickListener.onProductLikeClicked(product.prdNo.toString())
                                    }

                                    productIndex1Binder.clProduct3.setOnSingleClickListener {
                                        // Same call as the first two slots.
                                        Utils.startWebView(itemView.context, product.appPrdDtlUrl, title, cornerName, tabName)
                                    }

                                }
                            }

                        }

                        // Only rows within the first five are added, in list order, so a row's
                        // child index matches its entry index, which the rebind branch relies on.
                        llBrandProductContainer.addView(subBinding.root)
                    }

                }
            } else {
                // Kept rows: each heart follows the liked list, as the rows' first build sets it;
                // a non-member's hearts are cleared.
                val member = Utils.isMember(dataStoreViewModel)
                // Fetched once for all rows, while the brand hearts read orderList from the
                // singleton on each row.
                val wishList = HalfApplication.getInstance().wishOrderList
                // Rows are matched to entries by position. Example: if the list now has three
                // entries but five rows exist, getOrNull gives null for rows 4 and 5 and their
                // hearts are left untouched, and a row whose entry lacks brand_shop or a product
                // keeps that heart as it is.
                llBrandProductContainer.children.forEachIndexed { index, row ->
                    val rowBinding = LayoutBrandProductBinding.bind(row)
                    productListP039.getOrNull(index)?.brand_shop?.let { brand -> rowBinding.incBrand.ivLike.isSelected = member && HalfApplication.getInstance().orderList.any { it.brandCd == brand.brandCd } }
                    val incProduct = rowBinding.incProduct
                    val rowProducts = productListP039.getOrNull(index)?.product_list
                    rowProducts?.getOrNull(0)?.let { incProduct.ivLike1.isSelected = member && wishList.contains(it.prdNo.toString()) }
                    rowProducts?.getOrNull(1)?.let { incProduct.ivLike2.isSelected = member && wishList.contains(it.prdNo.toString()) }
                    rowProducts?.getOrNull(2)?.let { incProduct.ivLike3.isSelected = member && wishList.contains(it.prdNo.toString()) }
                }
            }



            //더보기버튼 바인딩
            val incMore = binding.incMore.llMore

            //더보기 버튼 문구
            binding.incMore.tvBrandMore.setText(context.getString(R.string.more_15))

            // Tapping more sends a MoreDataModel tagged with the ordinal of
            // ViewType.HMO_P_039_DETAIL, carrying the header text, the corner description values
            // and the full list, not only the five shown rows.
            incMore.setOnSingleClickListener {
                // If the singleton's productList is replaced, this listener keeps the list
                // captured at this bind until the next bind sets a new listener.
                onMoreClickListener.onMoreClick(MoreDataModel(ViewType.HMO_P_039_DETAIL.ordinal, title, cornerName, cornerDesc, cornerDescList, null, productListP039))
            }

        }
    }
}
