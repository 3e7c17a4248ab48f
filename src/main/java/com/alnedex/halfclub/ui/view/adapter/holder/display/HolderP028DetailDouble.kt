/*
 * Binds one recommendation row that shows up to two products side by side in a shared included
 * layout. bind stores the row and the context in fields, then walks the row's itemList and fills
 * slot 1 or slot 2 from the first two products. Each slot gets an image, brand, name, price,
 * shipping label, discount badge, flag chips, like state and click handlers. addFlag builds the
 * flag chips and reads the stored context, so it only works once bind has set it. After the loop,
 * bind sets bottom padding by row position and shows the trailing margin view only on the last
 * row.
 */
package com.alnedex.halfclub.ui.view.adapter.holder.display

import com.alnedex.halfclub.util.ClickInterface
import android.content.Context
import android.util.TypedValue
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import com.google.firebase.analytics.FirebaseAnalytics
import com.alnedex.halfclub.HalfApplication
import com.alnedex.halfclub.R
import com.alnedex.halfclub.data.model.RecommendMoreProductListModel
import com.alnedex.halfclub.databinding.ItemHolderP028DetailDoubleBinding
import com.alnedex.halfclub.ui.view.adapter.holder.base.BaseViewHolder
import com.alnedex.halfclub.util.Utils
import com.alnedex.halfclub.util.loadImageWithPlaceholder
import com.alnedex.halfclub.util.setOnSingleClickListener
import com.alnedex.halfclub.viewmodel.DataStoreViewModel
import com.alnedex.halfclub.viewmodel.MainViewModel

class HolderP028DetailDouble(
    private val binding: ItemHolderP028DetailDoubleBinding,
    val mainViewModel: MainViewModel,
    val dataStoreViewModel: DataStoreViewModel,
    val onProductLikeClickListener: ClickInterface.OnProductLikeClickListener,
    val listKey: String?
) : BaseViewHolder<RecommendMoreProductListModel>(binding) {

    companion object {
        /**
         * Serves as the first slot's index, as the "no discount" value for both rate and price,
         * and as the bottom padding of the first row.
         */
        private const val DEFAULT_VALUE = 0
    }

    /**
     * Set at the start of each bind and read by addFlag when it creates chip views.
     */
    private lateinit var context: Context
    /**
     * Kept in a field so the visibility checks inside the with block can look at the whole row
     * rather than only the current product.
     */
    private lateinit var item: RecommendMoreProductListModel

    override fun bind(
        context: Context,
        items: List<RecommendMoreProductListModel>,
        item: RecommendMoreProductListModel,
        position: Int,
        total: Int,
        referenceType: String?,
        paramName: String?,
        analytics: FirebaseAnalytics?
    ) {
        this.item = item
        this.context = context
        val title = item.title
        val cornerName = item.cornerName
        val cornerDesc = item.cornerDesc
        // A null or empty list skips the loop below entirely, so this is the only place that hides
        // the pair layout for such a row.
        if (item.itemList.isNullOrEmpty()) {
            binding.incProduct.clProductLayoutDouble.visibility = android.view.View.GONE
        }
        // Only indices 0 and 1 are drawn. A five-item list, for example, still fills just two
        // slots, and the rest are passed over.
        item.itemList?.forEachIndexed { productIndex, product ->
            if (productIndex in 0..1) {
                with(binding.incProduct) {
                    when (productIndex) {
                        DEFAULT_VALUE -> {
                            // 첫 번째 상품 (clProduct1)
                            if (!product.appPrdImgUrl.isNullOrEmpty()) {
                                ivProduct1.loadImageWithPlaceholder(product.appPrdImgUrl!!)
                            } else {
                                ivProduct1.setImageResource(R.drawable.default_img)
                            }
                            tvBrandName1.text = product.brandNm
                            // The string template turns the HTML deco word into plain text. For
                            // example, decoWord "<b>NEW</b>" with prdNm "Shirt" gives "[NEW]
                            // Shirt", and without a deco word the bare name is shown.
                            tvProductName1.text = if (!product.decoWord.isNullOrEmpty()) {
                                "[${HtmlCompat.fromHtml(product.decoWord.orEmpty(), HtmlCompat.FROM_HTML_MODE_LEGACY)}] ${product.prdNm}"
                            } else {
                                product.prdNm
                            }
                            // A null sale price sets the text to null, which leaves the price view
                            // empty.
                            tvPrice1.text = product.dcPrcApp?.let { Utils.formatPrice(it, false) }
                            tvCharacter1.text =
                                Utils.getShippingTypeLabel(clProduct1.context, product.prdType ?: "")
                            val discountPercent = Utils.parseIntSafe(product.totRateApp)
                            // The badge shows only when the parsed rate and the sale price both
                            // differ from zero. For example, rate "35" with price 12900 shows
                            // "35%", while rate "0" hides the badge.
                            if (discountPercent != DEFAULT_VALUE && product.dcPrcApp != DEFAULT_VALUE.toLong()) {
                                tvPercent1.text = "${Utils.parseIntSafe(discountPercent.toString())}%"
                                tvPercent1.visibility = android.view.View.VISIBLE
                            } else {
                                tvPercent1.visibility = android.view.View.GONE
                            }
                            // Holders are recycled, so old chips are cleared first; otherwise
                            // chips from earlier binds would pile up in the container.
                            llFlagContainer1.removeAllViews()
                            if (!product.icnNm.isNullOrEmpty()) {
                                // Flags arrive as one @-separated string. For example, "BEST@FREE"
                                // makes two chips, index 0 and 1 of 2, and a trailing @ adds an
                                // empty chip.
                                val flagMessage = product.icnNm!!.split("@")
                                flagMessage.forEachIndexed { index, flag ->
                                    addFlag(llFlagContainer1, flag, index, flagMessage.size)
                                }
                                llFlagContainer1.visibility = android.view.View.VISIBLE
                            } else {
                                llFlagContainer1.visibility = android.view.View.GONE
                            }
                            // The liked state is only updated for members. Non-members get
                            // ivLike1's selected state cleared.
                            if (Utils.isMember(dataStoreViewModel)) {
                                ivLike1.setSelected(
                                    HalfApplication.getInstance().wishOrderList.contains(
                                        product.prdNo.toString()
                                    )
                                )
                            } else {
                                ivLike1.isSelected = false
                            }
                            // A new listener is set on every bind, so it carries the product from
                            // this bind rather than one from a row this holder showed before.
                            ivLike1.setOnClickListener(
                                RecommendDetailDoubleLikeListener(
                                    this@HolderP028DetailDouble, binding.incProduct, product,
                                    DEFAULT_VALUE
                                )
                            )
                            // Row data (title, corner name and description, row position) is
                            // handed to the click listener together with the product, and the last
                            // argument is the constant 5.
                            clProduct1.setOnSingleClickListener(
                                HolderClickListener(
                                    referenceType, clProduct1, product, cornerDesc, cornerName,
                                    this@HolderP028DetailDouble, title, position,
                                    analytics, paramName, 5
                                )
                            )
                        }

                        // Same steps as slot 1, except that the card click goes through
                        // HolderEventClickListener and passes productIndex.
                        1 -> {
                            // 두 번째 상품 (clProduct2)
                            if (!product.appPrdImgUrl.isNullOrEmpty()) {
                                ivProduct2.loadImageWithPlaceholder(product.appPrdImgUrl!!)
                            } else {
                                ivProduct2.setImageResource(R.drawable.default_img)
                            }
                            tvBrandName2.text = product.brandNm
                            tvProductName2.text = if (!product.decoWord.isNullOrEmpty()) {
                                "[${HtmlCompat.fromHtml(product.decoWord.orEmpty(), HtmlCompat.FROM_HTML_MODE_LEGACY)}] ${product.prdNm}"
                            } else {
                                product.prdNm
                            }
                            tvPrice2.text = product.dcPrcApp?.let { Utils.formatPrice(it, false) }
                            tvCharacter2.text =
                                Utils.getShippingTypeLabel(clProduct2.context, product.prdType ?: "")
                            val discountPercent = Utils.parseIntSafe(product.totRateApp)
                            if (discountPercent != DEFAULT_VALUE && product.dcPrcApp != DEFAULT_VALUE.toLong()) {
                                tvPercent2.text = "${Utils.parseIntSafe(discountPercent.toString())}%"
                                tvPercent2.visibility = android.view.View.VISIBLE
                            } else {
                                tvPercent2.visibility = android.view.View.GONE
                            }
                            llFlagContainer2.removeAllViews()
                            if (!product.icnNm.isNullOrEmpty()) {
                                val flagMessage = product.icnNm!!.split("@")
                                flagMessage.forEachIndexed { index, tag ->
                                    addFlag(llFlagContainer2, tag, index, flagMessage.size)
                                }
                                llFlagContainer2.visibility = android.view.View.VISIBLE
                            } else {
                                llFlagContainer2.visibility = android.view.View.GONE
                            }
                            if (Utils.isMember(dataStoreViewModel)) {
                                ivLike2.setSelected(
                                    HalfApplication.getInstance().wishOrderList.contains(
                                        product.prdNo.toString()
                                    )
                                )
                            } else {
                                ivLike2.isSelected = false
                            }
                            ivLike2.setOnClickListener(
                                RecommendDetailDoubleLikeListener(
                                    this@HolderP028DetailDouble, binding.incProduct, product, 1
                                )
                            )
                            clProduct2.setOnSingleClickListener(
                                HolderEventClickListener(
                                    referenceType, clProduct2, product, cornerDesc, cornerName,
                                    this@HolderP028DetailDouble, title, position,
                                    productIndex, analytics, paramName
                                )
                            )
                        }
                    }
                    // This check runs once per drawn product and gives the same result each time.
                    // Setting VISIBLE here restores a layout that an earlier bind of this recycled
                    // holder may have hidden.
                    if (this@HolderP028DetailDouble.item.itemList.isNullOrEmpty()) {
                        clProductLayoutDouble.visibility = android.view.View.GONE
                    } else {
                        clProductLayoutDouble.visibility = android.view.View.VISIBLE
                        // With a single product, slot 2 is set INVISIBLE rather than GONE, so it
                        // keeps its space, and the content left in it from an earlier bind stays
                        // hidden.
                        if (this@HolderP028DetailDouble.item.itemList!!.size == 1) {
                            clProduct1.visibility = android.view.View.VISIBLE
                            clProduct2.visibility = android.view.View.INVISIBLE
                        } else {
                            clProduct1.visibility = android.view.View.VISIBLE
                            clProduct2.visibility = android.view.View.VISIBLE
                        }
                    }
                }
            }
        }
        // The first row gets no bottom padding; every later row gets 32dp, converted to pixels for
        // the device.
        binding.incProduct.clProductLayoutDouble.setPadding(
            0, 0, 0,
            if (position == 0) DEFAULT_VALUE else Utils.dpToPx(context, 32f)
        )
        // The spacer below the pair appears only on the final row, for example position 4 when
        // there are 5 items.
        if (position == items.size - 1) {
            binding.viewMargin.visibility = android.view.View.VISIBLE
        } else {
            binding.viewMargin.visibility = android.view.View.GONE
        }
    }


    /**
     * Creates one chip for flag and appends it to container. The chip has 4dp padding on every
     * side and 11dp centred text, with font padding turned off so the text sits tight in its box.
     * index and totalFlags go to Utils.createItemLayoutParams together with 0f and 4f, and that
     * call produces the chip's layout params.
     */
    private fun addFlag(container: LinearLayout, flag: String, index: Int, totalFlags: Int) {
        val tvFlag = TextView(context).apply {
            setPadding(
                Utils.dpToPx(context, 4f), Utils.dpToPx(context, 4f),
                Utils.dpToPx(context, 4f), Utils.dpToPx(context, 4f)
            ) // 패딩 설정
            text = flag
            setBackgroundColor(
                context.getColor(R.color.font_color_F1)
            )
            setTextColor(
                context.getColor(R.color.very_dark_gray)
            )
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11f)
            typeface = ResourcesCompat.getFont(
                context, R.font.fuzzy_bubbles_bold
            )
            includeFontPadding = false
            gravity = android.view.Gravity.CENTER
            layoutParams = Utils.createItemLayoutParams(
                context,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                totalFlags,
                index,
                0f,
                4f
            )


        }
        // Chips are appended in call order, so they show in the same order as in the @-separated
        // string.
        container.addView(tvFlag)
    }
}
