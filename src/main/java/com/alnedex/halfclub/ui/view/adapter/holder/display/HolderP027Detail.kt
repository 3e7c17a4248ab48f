/*
 * Binds one row that shows up to two products side by side from a BestDoubleProductListModel. When
 * the app-wide recentList is null, the row is hidden and mainViewModel.getPopularItem is called
 * with SingletonData.metaCategoryCode and the model's price and discount bounds. Otherwise each of
 * the first two entries of itemList fills its own slot: image, brand, name, price, discount
 * percent, flag labels, like state and click handlers. bind stores the Context that addFlagView
 * uses to build labels, so bind must run before addFlagView.
 */
package com.alnedex.halfclub.ui.view.adapter.holder.display

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.google.firebase.analytics.FirebaseAnalytics
import com.alnedex.halfclub.HalfApplication
import com.alnedex.halfclub.R
import com.alnedex.halfclub.data.model.BestDoubleProductListModel
import com.alnedex.halfclub.databinding.ItemHolderP027DetailBinding
import com.alnedex.halfclub.ui.view.adapter.holder.base.BaseViewHolder
import com.alnedex.halfclub.util.ClickInterface
import com.alnedex.halfclub.util.OnMoreClickListener
import com.alnedex.halfclub.util.SingletonData
import com.alnedex.halfclub.util.Utils
import com.alnedex.halfclub.util.loadImageWithPlaceholder
import com.alnedex.halfclub.util.setOnSingleClickListener
import com.alnedex.halfclub.viewmodel.DataStoreViewModel
import com.alnedex.halfclub.viewmodel.MainViewModel

class HolderP027Detail(
    val binding: ItemHolderP027DetailBinding,
    val mainViewModel: MainViewModel,
    val dataStoreViewModel: DataStoreViewModel,
    onMoreClickListener: OnMoreClickListener,
    val onProductLikeClickListener: ClickInterface.OnProductLikeClickListener,
    val listKey: String?
) : BaseViewHolder<BestDoubleProductListModel>(binding) {

    /**
     * Set again on every bind. addFlagView reads it, so calling addFlagView before the first bind
     * throws UninitializedPropertyAccessException.
     */
    lateinit var context: Context

    override fun bind(
        context: Context,
        items: List<BestDoubleProductListModel>,
        item: BestDoubleProductListModel,
        index: Int,
        groupIndex: Int,
        sectionName: String?,
        sectionId: String?,
        analytics: FirebaseAnalytics?
    ) {
        val model = item
        this.context = context
        // A null title becomes an empty string. cornerName and cornerDesc stay nullable and are
        // passed unchanged to ProductClickHandler.
        val title = model.title ?: ""
        val cornerName = model.cornerName
        val cornerDesc = model.cornerDesc
        model.cornerDescList
        val priceGe = model.priceGe
        val discountLe = model.discountLe
        val priceLe = model.priceLe
        val discountGe = model.discountGe
        // A null recentList is the signal to request data. The row stays hidden until a later bind
        // finds recentList set.
        if (HalfApplication.getInstance().recentList == null) {
            binding.clP027.visibility = View.GONE

            val metaCode = SingletonData.metaCategoryCode
            mainViewModel.getPopularItem(metaCode, priceLe, priceGe, discountLe, discountGe)
        } else {
            // recentList is set but itemList is null or empty, so the row is hidden by the else
            // branch at the end.
            val productList = model.itemList
            if (productList?.isNotEmpty() == true) {
                binding.clP027.visibility = View.VISIBLE

                var metaCode = ""
                // Any exception, for example pageNumber lying outside the filtered category list,
                // leaves metaCode empty. The empty value is still passed to both click handlers.
                try {
                    metaCode = HalfApplication.getInstance().filterMetaCategories(false)[SingletonData.pageNumber].metaName ?: ""
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // 마지막 항목에만 하단 여백 추가
                if (HalfApplication.getInstance().recentList?.isNotEmpty() == true) {
                    // recentList is non-empty here, so lastIndex is size − 1. For example, five
                    // entries give 4, and only the model whose itemPosition is 4 gets the 40dp
                    // bottom padding. itemPosition is compared with recentList, not with the
                    // adapter index.
                    val lastIndex = if (HalfApplication.getInstance().recentList!!.size - 1 >= 0) {
                        HalfApplication.getInstance().recentList!!.size - 1
                    } else {
                        0
                    }
                    if (model.itemPosition == lastIndex) {
                        // Both branches set the padding because holders are recycled. Without the
                        // reset to 0, a reused view would keep the 40dp bottom padding.
                        binding.clP027.setPadding(0, 0, 0, Utils.dpToPx(this.context, 40f))
                    } else {
                        binding.clP027.setPadding(0, 0, 0, 0)
                    }
                }
                // Height is WRAP_CONTENT. itemPosition and the 0f/32f values go to
                // Utils.createTopMarginLayoutParams.
                binding.clP027.layoutParams = Utils.createTopMarginLayoutParams(this.context, ViewGroup.LayoutParams.WRAP_CONTENT, model.itemPosition, 0f, 32f)
                // INVISIBLE rather than GONE, so the second slot keeps its space in the layout
                // when only one product exists.
                binding.incProduct.clProduct2.visibility = if (productList.size > 1) View.VISIBLE else View.INVISIBLE
                // The when handles only indices 0 and 1. Any further products in itemList produce
                // no views.
                productList.forEachIndexed { productIndex, item ->
                    val productLayout = binding.incProduct
                    // Both branches do the same work. They differ only in the view suffix and in
                    // the slot number (0 or 1) given to the like and click listeners.
                    when (productIndex) {
                        0 -> {
                            val imageUrl = item.appPrdImgUrl
                            // A null or empty URL shows ic_no_image and skips the image load.
                            if (imageUrl.isNullOrEmpty()) {
                                productLayout.ivProduct1.setImageResource(R.drawable.ic_no_image)
                            } else {
                                productLayout.ivProduct1.loadImageWithPlaceholder(imageUrl)
                            }

                            productLayout.tvBrandName1.text = item.brandNm
                            val decoWord = item.decoWord
                            // A non-empty decoWord is parsed as HTML and put in brackets before
                            // the name. For example, "Best" and "Shirt" give "[Best] Shirt".
                            if (decoWord != null && decoWord.isNotEmpty()) {
                                productLayout.tvProductName1.text = "[" + androidx.core.text.HtmlText.fromHtml(
                                    decoWord
                                ) + "] " + item.prdNm
                            } else {
                                productLayout.tvProductName1.text = item.prdNm
                            }
                            // A null dcPrcApp is formatted as 0.
                            productLayout.tvPrice1.text = Utils.formatPrice(item.dcPrcApp ?: 0L, false)
                            // setPrdType fills tvCharacter1 and returns the rate used below as the
                            // discount percent.
                            val rate = androidx.recyclerview.widget.AppHelpers.setPrdType(
                                this.context,
                                item.prdType ?: "",
                                productLayout.tvCharacter1,
                                item
                            )
                            // The percent shows only for a non-zero rate and a price other than 0.
                            // A null dcPrcApp also passes the second check, because null != 0L is
                            // true.
                            if (rate != 0 && item.dcPrcApp != 0L) {
                                androidx.recyclerview.widget.AppHelpers.showWithUnit(
                                    Utils.parseIntSafe(rate.toString()),
                                    "%",
                                    productLayout.tvPercent1
                                )
                                productLayout.tvPercent1.visibility = View.VISIBLE
                            } else {
                                productLayout.tvPercent1.visibility = View.GONE
                            }
                            // Cleared first so labels from an earlier bind of this recycled view
                            // do not pile up.
                            productLayout.llFlagContainer1.removeAllViews()
                            item.icnNm?.takeIf {
                                it.isNotEmpty()
                            }?.let { icnNm ->
                                val items = icnNm.split("@")
                                items.forEachIndexed { index, text ->
                                    addFlagView(
                                        productLayout.llFlagContainer1,
                                        text,
                                        index,
                                        items.size
                                    )
                                }
                                productLayout.llFlagContainer1.visibility = View.VISIBLE
                            } ?: run {
                                productLayout.llFlagContainer1.visibility = View.GONE
                            }
                            // Like state is applied only for members. For non-members, ivLike1 is
                            // cleared.
                            if (Utils.isMember(dataStoreViewModel)) {
                                androidx.recyclerview.widget.AppHelpers.showLiked(
                                    item,
                                    HalfApplication.getInstance().wishOrderList,
                                    productLayout.ivLike1
                                )
                            } else {
                                productLayout.ivLike1.isSelected = false
                            }
                            // The listener receives this holder, the included layout, the product
                            // and slot 0.
                            productLayout.ivLike1.setOnClickListener(ProductDetailDoubleLikeListener(this, productLayout, item, 0))
                            // The clicks for both slots pass the row index and 0 as the seventh
                            // and eighth arguments. Only the last argument, the slot number,
                            // differs between them.
                            productLayout.clProduct1.setOnSingleClickListener(
                                ProductClickHandler(sectionName, this, item, cornerDesc, cornerName, title, index, 0, analytics, sectionId, metaCode, 0)
                            )
                        }
                        1 -> {
                            val imageUrl = item.appPrdImgUrl
                            if (imageUrl.isNullOrEmpty()) {
                                productLayout.ivProduct2.setImageResource(R.drawable.ic_no_image)
                            } else {
                                productLayout.ivProduct2.loadImageWithPlaceholder(imageUrl)
                            }

                            productLayout.tvBrandName2.text = item.brandNm
                            val decoWord = item.decoWord
                            if (decoWord != null && decoWord.isNotEmpty()) {
                                productLayout.tvProductName2.text = "[" + androidx.core.text.HtmlText.fromHtml(
                                    decoWord
                                ) + "] " + item.prdNm
                            } else {
                                productLayout.tvProductName2.text = item.prdNm
                            }
                            productLayout.tvPrice2.text = Utils.formatPrice(item.dcPrcApp ?: 0L, false)
                            val rate = androidx.recyclerview.widget.AppHelpers.setPrdType(
                                this.context,
                                item.prdType ?: "",
                                productLayout.tvCharacter2,
                                item
                            )
                            if (rate != 0 && item.dcPrcApp != 0L) {
                                androidx.recyclerview.widget.AppHelpers.showWithUnit(
                                    Utils.parseIntSafe(rate.toString()),
                                    "%",
                                    productLayout.tvPercent2
                                )
                                productLayout.tvPercent2.visibility = View.VISIBLE
                            } else {
                                productLayout.tvPercent2.visibility = View.GONE
                            }

                            productLayout.llFlagContainer2.removeAllViews()
                            item.icnNm?.takeIf {
                                it.isNotEmpty()
                            }?.let { icnNm ->
                                val items = icnNm.split("@")
                                items.forEachIndexed { index, text ->
                                    addFlagView(
                                        productLayout.llFlagContainer2,
                                        text,
                                        index,
                                        items.size
                                    )
                                }
                                productLayout.llFlagContainer2.visibility = View.VISIBLE
                            } ?: run {
                                productLayout.llFlagContainer2.visibility = View.GONE
                            }

                            if (Utils.isMember(dataStoreViewModel)) {
                                androidx.recyclerview.widget.AppHelpers.showLiked(
                                    item,
                                    HalfApplication.getInstance().wishOrderList,
                                    productLayout.ivLike2
                                )
                            } else {
                                productLayout.ivLike2.isSelected = false
                            }
                            productLayout.ivLike2.setOnClickListener(ProductDetailDoubleLikeListener(this, productLayout, item, 1))
                            productLayout.clProduct2.setOnSingleClickListener(
                                ProductClickHandler(sectionName, this, item, cornerDesc, cornerName, title, index, 0, analytics, sectionId, metaCode, 1)
                            )
                        }
                    }
                }
            } else {
                binding.clP027.visibility = View.GONE
            }
        }
        // The spacer under the row depends on the adapter position: it shows only for the last
        // element of items. This is separate from the recentList-based padding above.
        if (index == items.size - 1) {
            binding.viewMargin.visibility = View.VISIBLE
        } else {
            binding.viewMargin.visibility = View.GONE
        }
    }

    /**
     * Builds one flag label and appends it to container. The label has 4dp padding on each side
     * and white 11sp medium-weight text on black, centred. index and total go to
     * Utils.createItemLayoutParams with a 0f start margin and a 4f end margin, so spacing can
     * differ by position.
     */
    fun addFlagView(container: LinearLayout, text: String, index: Int, total: Int) {
        container.addView(TextView(context).apply {
            setPadding(
                androidx.recyclerview.widget.AppHelpers.dpToPx(this, "getContext(...)", 4f),
                androidx.recyclerview.widget.AppHelpers.dpToPx(this, "getContext(...)", 4f),
                androidx.recyclerview.widget.AppHelpers.dpToPx(this, "getContext(...)", 4f),
                androidx.recyclerview.widget.AppHelpers.dpToPx(this, "getContext(...)", 4f)
            )
            this.text = text
            setBackgroundColor(context.getColor(R.color.hci_black))
            setTextColor(context.getColor(R.color.hci_white))
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
            typeface = ResourcesCompat.getFont(context, R.font.pretendard_medium)
            // With font padding off, the label height is the text plus the 4dp padding.
            includeFontPadding = false
            gravity = Gravity.CENTER
            layoutParams = Utils.createItemLayoutParams(context, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, total, index, 0f, 4f)
        })
    }
}
