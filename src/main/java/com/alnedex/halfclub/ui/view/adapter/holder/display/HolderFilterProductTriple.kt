/*
 * Fills one recycled list row with up to three product cells from a FilterProductListModel, or
 * shows an empty placeholder whose tap sends a "clear" filter-tab event. For each hit, bind picks
 * a cell by its index in the list and fills it: the image, brand, name, price, discount badge,
 * delivery and setup fee lines and like state. It then sets which cells show from the list size,
 * and sets the bottom padding and trailing margin from the row position. Taps on the info icon,
 * the like icon and the cell itself go to three inner handler classes. Each handler finds its
 * cell's views with the same 0..2 index that bind used. The tooltip host in tooltipHost outlives
 * each bind, so every tooltip this holder shows is composed into that one ComposeView.
 */
package com.alnedex.halfclub.ui.view.adapter.holder.display

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.isVisible
import com.google.firebase.analytics.FirebaseAnalytics
import com.alnedex.halfclub.HalfApplication
import com.alnedex.halfclub.R
import com.alnedex.halfclub.data.model.FilterProductListModel
import com.alnedex.halfclub.data.model.Hits
import com.alnedex.halfclub.databinding.ItemHolderFilterProductTripleBinding
import com.alnedex.halfclub.databinding.ItemProductTooltipBinding
import com.alnedex.halfclub.databinding.LayoutProductTripleBinding
import com.alnedex.halfclub.ui.view.adapter.holder.base.BaseViewHolder
import com.alnedex.halfclub.util.ClickInterface
import com.alnedex.halfclub.util.ClickInterface.OnProductLikeClickListener
import com.alnedex.halfclub.util.Utils
import com.alnedex.halfclub.util.loadCenterImage
import com.alnedex.halfclub.util.setOnSingleClickListener
import com.alnedex.halfclub.viewmodel.DataStoreViewModel
import com.alnedex.halfclub.viewmodel.MainViewModel

/**
 * filterKey is read by SourceDetailClickHandler and passed to Utils.startWebView on each cell tap;
 * binding, dataStoreViewModel and onProductLikeClickListener are also read by the inner handler
 * classes.
 */
class HolderFilterProductTriple(
    val binding: ItemHolderFilterProductTripleBinding,
    mainViewModel: MainViewModel,
    val dataStoreViewModel: DataStoreViewModel,
    val onProductLikeClickListener: OnProductLikeClickListener,
    private val onFilterTabClickListener: ClickInterface.OnFilterTabClickListener,
    @Suppress("unused") val filterKey: String?
) : BaseViewHolder<FilterProductListModel>(binding) {

    companion object {
        /**
         * Only the row at this position gets zero bottom padding on its product container; every
         * other row gets 32dp.
         */
        const val DEFAULT_POSITION = 0

        /**
         * Each call replaces whatever the target ComposeView showed before with a new
         * TooltipPopupContent, so only the latest tapped icon's tooltip is composed in the host.
         */
        fun showTooltip(binding: ItemProductTooltipBinding, target: ComposeView, alignment: BiasAlignment) {
            // A new state is created on every call and starts as true, so it does not depend on
            // the state from any earlier call.
            val showTooltip = mutableStateOf(true)
            target.setContent {
                TooltipPopupContent(
                    state = showTooltip,
                    alignment = alignment,
                    binding = binding
                ).Content()
            }
        }
    }

    /** The row root's tooltip host, added by the first info icon tap. */
    private var tooltipHost: ComposeView? = null

    /**
     * The non-empty branch writes every field, visibility and listener of cells that have a hit.
     * This matters because the views are recycled and would otherwise keep values from an earlier
     * row.
     */
    override fun bind(
        context: Context,
        items: List<FilterProductListModel>,
        item: FilterProductListModel,
        position: Int,
        dSize: Int,
        eventName: String?,
        screenName: String?,
        firebaseAnalytics: FirebaseAnalytics?
    ) {
        binding.apply {
            // A null or empty itemList goes to the else branch, which hides the product container
            // and shows the placeholder instead.
            if (!item.itemList.isNullOrEmpty()) {
                incProduct.llProductContainer.visibility = View.VISIBLE
                llProductEmpty.visibility = View.GONE
                // One tooltip binding is inflated per bind and shared by the info handlers of all
                // three cells in this row.
                val bindingTooltip = ItemProductTooltipBinding.inflate(itemView.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)

                // The index selects the cell. An element past index 2 matches no branch and is not
                // bound.
                item.itemList?.forEachIndexed { i, hit ->
                    when (i) {
                        0 -> {
                            incProduct.apply {
                                clProduct1.apply {
                                    // If the key_adult_yn preference is true, the product image is
                                    // always loaded, or ic_no_image when appPrdImgUrl is null or
                                    // empty. Otherwise a hit whose adltCertYn is "Y" shows
                                    // ic_adult_18_plus_image instead. For example, with the
                                    // preference false, adltCertYn "Y" and a valid URL, the URL is
                                    // not loaded.
                                    if (dataStoreViewModel.getBoolean("key_adult_yn")) {
                                        if (hit.source?.appPrdImgUrl.isNullOrEmpty()) ivProduct1.setImageResource(R.drawable.ic_no_image)
                                        else ivProduct1.loadCenterImage(hit.source?.appPrdImgUrl!!)
                                    } else {
                                        when (hit.source?.adltCertYn) {
                                            "Y" -> ivProduct1.setImageDrawable(this.context.getDrawable(R.drawable.ic_adult_18_plus_image))
                                            else -> {
                                                if (hit.source?.appPrdImgUrl.isNullOrEmpty()) ivProduct1.setImageResource(R.drawable.ic_no_image)
                                                else ivProduct1.loadCenterImage(hit.source?.appPrdImgUrl!!)
                                            }
                                        }
                                    }

                                    tvBrandName1.text = hit.source?.brandNm
                                    tvProductName1.text = hit.source?.prdNm
                                    // If source is null, the price text is set to null.
                                    tvPrice1.text = hit.source?.let { Utils.formatPrice(it.dcPrcApp, false) }
                                    // A null prdType is passed as an empty string, so the label
                                    // lookup always gets a non-null value.
                                    tvCharacter1.text = Utils.getShippingTypeLabel(this.context, hit.source?.prdType ?: "")

                                    val rate = Utils.parseIntSafe(hit.source?.totRateApp)
                                    // The badge is hidden when the parsed rate is 0 or dcPrcApp is
                                    // 0. For example, a rate of 15 with a nonzero dcPrcApp shows
                                    // "15%".
                                    if (rate == 0 || hit.source?.dcPrcApp == 0L) tvPercent1.visibility = View.GONE
                                    else {
                                        tvPercent1.text = "${Utils.parseIntSafe(rate.toString())}%"
                                        tvPercent1.visibility = View.VISIBLE
                                    }

                                    val product = hit.source
                                    // The fee line is reset before the checks below. If neither
                                    // branch matches, it stays hidden with no text, instead of
                                    // keeping the fee from a recycled row.
                                    llDeliveryFee1.visibility = View.GONE
                                    tvDeliveryFee1.text = null

                                    // The branches are checked in order, and coDlvYn "Y" wins. For
                                    // example, coDlvYn "Y" with dlvFreeYnApp "N" and a positive
                                    // dlvAmt shows the free-shipping label, not the amount. A
                                    // parsed amount of 0 or less leaves the line hidden.
                                    when {
                                        "Y".equals(product?.coDlvYn, ignoreCase = true) -> {
                                            llDeliveryFee1.visibility = View.VISIBLE
                                            tvDeliveryFee1.setText(R.string.common_word_free_shipping)
                                        }
                                        "N".equals(product?.dlvFreeYnApp, ignoreCase = true) -> {
                                            val dlvAmount = Utils.parsePrice(product?.dlvAmt)
                                            if (dlvAmount > 0L) {
                                                llDeliveryFee1.visibility = View.VISIBLE
                                                tvDeliveryFee1.text = Utils.formatPrice(dlvAmount, true)
                                            }
                                        }
                                    }
                                    // This is an exact, case-sensitive match, unlike the
                                    // ignoreCase checks above, so "y" hides the setup fee line.
                                    llSetupFee1.visibility = if ("Y" == product?.extInstAmtYn) View.VISIBLE else View.GONE
                                    // A new handler is made on each bind. It captures this row's
                                    // tooltip binding and cell index 0.
                                    ivInfo1.setOnSingleClickListener(TripleTooltipClickHandler(incProduct, bindingTooltip, 0))

                                    // This must run after both fee visibilities are set, because
                                    // it reads them. isVisible is true only for VISIBLE, so the
                                    // delivery row hides when both lines are GONE.
                                    llDelivery1.visibility = if (llDeliveryFee1.isVisible || llSetupFee1.isVisible) View.VISIBLE else View.GONE

                                    // Non-members always see an unselected like icon. For members,
                                    // it is selected when the app-wide wish list contains prdNo as
                                    // a string; a null prdNo is looked up as "null".
                                    if (Utils.isMember(dataStoreViewModel))
                                        ivLike1.isSelected = HalfApplication.instance.getWishOrderList.contains(hit.source?.prdNo.toString())
                                    else
                                        ivLike1.isSelected = false

                                    // The like handler gets this hit and index 0, so it toggles
                                    // ivLike1 and reports this product's number.
                                    ivLike1.setOnClickListener(LikeClickListener(hit, 0))
                                    // This sets the listener on clProduct1, the receiver of apply,
                                    // so a tap anywhere in the cell outside its own clickable
                                    // children opens the product.
                                    setOnSingleClickListener(SourceDetailClickHandler(hit, 0))
                                }
                            }
                        }

                        // The same steps as cell 0, applied to the second cell's views, with index
                        // 1 passed to every handler.
                        1 -> {
                            incProduct.apply {
                                clProduct2.apply {
                                    if (dataStoreViewModel.getBoolean("key_adult_yn")) {
                                        if (hit.source?.appPrdImgUrl.isNullOrEmpty()) ivProduct2.setImageResource(R.drawable.ic_no_image)
                                        else ivProduct2.loadCenterImage(hit.source?.appPrdImgUrl!!)
                                    } else {
                                        when (hit.source?.adltCertYn) {
                                            "Y" -> ivProduct2.setImageDrawable(this.context.getDrawable(R.drawable.ic_adult_18_plus_image))
                                            else -> {
                                                if (hit.source?.appPrdImgUrl.isNullOrEmpty()) ivProduct2.setImageResource(R.drawable.ic_no_image)
                                                else ivProduct2.loadCenterImage(hit.source?.appPrdImgUrl!!)
                                            }
                                        }
                                    }

                                    tvBrandName2.text = hit.source?.brandNm
                                    tvProductName2.text = hit.source?.prdNm
                                    tvPrice2.text = hit.source?.let { Utils.formatPrice(it.dcPrcApp, false) }
                                    tvCharacter2.text = Utils.getShippingTypeLabel(this.context, hit.source?.prdType ?: "")

                                    val rate = Utils.parseIntSafe(hit.source?.totRateApp)
                                    if (rate == 0 || hit.source?.dcPrcApp == 0L) tvPercent2.visibility = View.GONE
                                    else {
                                        tvPercent2.text = "${Utils.parseIntSafe(rate.toString())}%"
                                        tvPercent2.visibility = View.VISIBLE
                                    }

                                    val product = hit.source
                                    llDeliveryFee2.visibility = View.GONE
                                    tvDeliveryFee2.text = null

                                    when {
                                        "Y".equals(product?.coDlvYn, ignoreCase = true) -> {
                                            llDeliveryFee2.visibility = View.VISIBLE
                                            tvDeliveryFee2.setText(R.string.common_word_free_shipping)
                                        }
                                        "N".equals(product?.dlvFreeYnApp, ignoreCase = true) -> {
                                            val dlvAmount = Utils.parsePrice(product?.dlvAmt)
                                            if (dlvAmount > 0L) {
                                                llDeliveryFee2.visibility = View.VISIBLE
                                                tvDeliveryFee2.text = Utils.formatPrice(dlvAmount, true)
                                            }
                                        }
                                    }
                                    llSetupFee2.visibility = if ("Y" == product?.extInstAmtYn) View.VISIBLE else View.GONE
                                    ivInfo2.setOnSingleClickListener(TripleTooltipClickHandler(incProduct, bindingTooltip, 1))

                                    llDelivery2.visibility = if (llDeliveryFee2.isVisible || llSetupFee2.isVisible) View.VISIBLE else View.GONE

                                    if (Utils.isMember(dataStoreViewModel))
                                        ivLike2.isSelected = HalfApplication.instance.getWishOrderList.contains(hit.source?.prdNo.toString())
                                    else
                                        ivLike2.isSelected = false

                                    ivLike2.setOnClickListener(LikeClickListener(hit, 1))
                                    setOnSingleClickListener(SourceDetailClickHandler(hit, 1))
                                }
                            }
                        }

                        // The same steps as cell 0, applied to the third cell's views, with index
                        // 2 passed to every handler.
                        2 -> {
                            incProduct.apply {
                                clProduct3.apply {
                                    if (dataStoreViewModel.getBoolean("key_adult_yn")) {
                                        if (hit.source?.appPrdImgUrl.isNullOrEmpty()) ivProduct3.setImageResource(R.drawable.ic_no_image)
                                        else ivProduct3.loadCenterImage(hit.source?.appPrdImgUrl!!)
                                    } else {
                                        when (hit.source?.adltCertYn) {
                                            "Y" -> ivProduct3.setImageDrawable(this.context.getDrawable(R.drawable.ic_adult_18_plus_image))
                                            else -> {
                                                if (hit.source?.appPrdImgUrl.isNullOrEmpty()) ivProduct3.setImageResource(R.drawable.ic_no_image)
                                                else ivProduct3.loadCenterImage(hit.source?.appPrdImgUrl!!)
                                            }
                                        }
                                    }

                                    tvBrandName3.text = hit.source?.brandNm
                                    tvProductName3.text = hit.source?.prdNm
                                    tvPrice3.text = hit.source?.let { Utils.formatPrice(it.dcPrcApp, false) }
                                    tvCharacter3.text = Utils.getShippingTypeLabel(this.context, hit.source?.prdType ?: "")

                                    val rate = Utils.parseIntSafe(hit.source?.totRateApp)
                                    if (rate == 0 || hit.source?.dcPrcApp == 0L) tvPercent3.visibility = View.GONE
                                    else {
                                        tvPercent3.text = "${Utils.parseIntSafe(rate.toString())}%"
                                        tvPercent3.visibility = View.VISIBLE
                                    }

                                    val product = hit.source
                                    llDeliveryFee3.visibility = View.GONE
                                    tvDeliveryFee3.text = null

                                    when {
                                        "Y".equals(product?.coDlvYn, ignoreCase = true) -> {
                                            llDeliveryFee3.visibility = View.VISIBLE
                                            tvDeliveryFee3.setText(R.string.common_word_free_shipping)
                                        }
                                        "N".equals(product?.dlvFreeYnApp, ignoreCase = true) -> {
                                            val dlvAmount = Utils.parsePrice(product?.dlvAmt)
                                            if (dlvAmount > 0L) {
                                                llDeliveryFee3.visibility = View.VISIBLE
                                                tvDeliveryFee3.text = Utils.formatPrice(dlvAmount, true)
                                            }
                                        }
                                    }
                                    llSetupFee3.visibility = if ("Y" == product?.extInstAmtYn) View.VISIBLE else View.GONE
                                    ivInfo3.setOnSingleClickListener(TripleTooltipClickHandler(incProduct, bindingTooltip, 2))

                                    llDelivery3.visibility = if (llDeliveryFee3.isVisible || llSetupFee3.isVisible) View.VISIBLE else View.GONE

                                    if (Utils.isMember(dataStoreViewModel))
                                        ivLike3.isSelected = HalfApplication.instance.getWishOrderList.contains(hit.source?.prdNo.toString())
                                    else
                                        ivLike3.isSelected = false

                                    ivLike3.setOnClickListener(LikeClickListener(hit, 2))
                                    setOnSingleClickListener(SourceDetailClickHandler(hit, 2))
                                }
                            }
                        }
                    }
                }

                // INVISIBLE keeps an unused cell's space in the layout, while GONE removes it. For
                // example, with 2 hits the third slot stays empty but still takes space. A size
                // above 3 matches no branch and leaves the visibilities as they were.
                val count = item.itemList?.size
                when (count) {
                    0 -> {
                        incProduct.clProduct1.visibility = View.GONE
                        incProduct.clProduct2.visibility = View.GONE
                        incProduct.clProduct3.visibility = View.GONE
                    }

                    1 -> {
                        incProduct.clProduct1.visibility = View.VISIBLE
                        incProduct.clProduct2.visibility = View.INVISIBLE
                        incProduct.clProduct3.visibility = View.INVISIBLE
                    }

                    2 -> {
                        incProduct.clProduct1.visibility = View.VISIBLE
                        incProduct.clProduct2.visibility = View.VISIBLE
                        incProduct.clProduct3.visibility = View.INVISIBLE
                    }

                    3 -> {
                        incProduct.clProduct1.visibility = View.VISIBLE
                        incProduct.clProduct2.visibility = View.VISIBLE
                        incProduct.clProduct3.visibility = View.VISIBLE
                    }
                }
                // Only the row at DEFAULT_POSITION has no bottom padding. For example, positions
                // 1, 2 and later each get 32dp converted to pixels for the current display.
                incProduct.llProductContainer.apply {
                    if (position == DEFAULT_POSITION) setPadding(0, 0, 0, 0)
                    else setPadding(0, 0, 0, Utils.dpToPx(context, 32f))
                }
                // The spacer below the row is shown only on the last position of items, and it is
                // hidden on every other row because recycled rows may have shown it before.
                if (position == items.size - 1) viewMargin.visibility = View.VISIBLE
                else viewMargin.visibility = View.GONE

            } else {
                // The spacer is also hidden here, so an empty row never shows the trailing margin,
                // even in the last position.
                incProduct.llProductContainer.visibility = View.GONE
                viewMargin.visibility = View.GONE
                llProductEmpty.visibility = View.VISIBLE
                // The placeholder tap sends the fixed key "clear" with this bind's eventName to
                // the filter-tab listener.
                llProductEmpty.setOnSingleClickListener { onFilterTabClickListener.onFilterTabClick("clear", eventName) }
            }
        }
    }

    /**
     * Implemented as a (View) -> Unit so it can be passed to setOnSingleClickListener. The index
     * picks which info icon positions the tooltip, and any index outside 0..2 returns without
     * showing anything.
     */
    inner class TripleTooltipClickHandler(
        private val incProduct: LayoutProductTripleBinding,
        private val bindingTooltip: ItemProductTooltipBinding,
        private val index: Int
    ) : (View) -> Unit {

        override fun invoke(view: View) {
            val targetView = when (index) {
                0 -> incProduct.ivInfo1
                1 -> incProduct.ivInfo2
                2 -> incProduct.ivInfo3
                else -> null
            } ?: return

            // The ComposeView is attached to the row root so the tooltip content can be composed
            // inside the row. It is added on the first tap and reused by every later one, in this
            // bind and after the row is recycled.
            val composeView = tooltipHost ?: ComposeView(view.context).apply {
                // WRAP_CONTENT lets the host size itself to its composed tooltip instead of
                // filling the row.
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }.also {
                (binding.root as ViewGroup).addView(it)
                // Storing the host here is what stops later taps from adding another ComposeView
                // to the row root.
                tooltipHost = it
            }

            // Horizontal bias follows the tapped info icon; the tooltip sits at the top
            val location = IntArray(2)
            // The mapping treats the icon's window x as an offset into the row's width. For
            // example, an icon at x=100 with width 40 in a 600px row gives (100 + 20) / 600 * 2 -
            // 1 = -0.6, which is left of centre. A centred icon gives 0.
            targetView.getLocationInWindow(location)
            val rootWidth = binding.root.width.toFloat()
            val alignment = BiasAlignment(
                (location[0] + targetView.width / 2f) / rootWidth * 2f - 1f,
                -1f
            )
            // The shared tooltip binding is handed to the composable, so all three icons of this
            // bind show the same tooltip layout, placed according to the alignment.
            showTooltip(bindingTooltip, composeView, alignment)
        }
    }

    /**
     * The index picks which cell's like icon to toggle. Any index outside 0..2 returns without
     * changing the icon or calling the listener.
     */
    inner class LikeClickListener(
        private val hit: Hits,
        private val index: Int
    ) : View.OnClickListener {
        override fun onClick(view: View) {
            val imgLike = when (index) {
                0 -> binding.incProduct.ivLike1
                1 -> binding.incProduct.ivLike2
                2 -> binding.incProduct.ivLike3
                else -> null
            } ?: return

            imgLike.apply {
                // Both directions send the same prdNo to onProductLikeClicked; only the icon's
                // selected state differs. For example, tapping an unselected icon reports the
                // product and selects it, and a second tap reports it again and unselects it.
                isSelected = if (!isSelected) {
                    onProductLikeClickListener.onProductLikeClicked(hit.source?.prdNo.toString())
                    true
                } else {
                    onProductLikeClickListener.onProductLikeClicked(hit.source?.prdNo.toString())
                    false
                }
            }
        }
    }

    /**
     * A tap on the cell root for index 0..2 opens the product's page, as HolderFilterProduct's
     * cells do. Any other index ignores the tap.
     */
    inner class SourceDetailClickHandler(
        private val hit: Hits,
        private val index: Int
    ) : (View) -> Unit {

        /**
         * The index picks the cell root, which is used only for its context.
         */
        override fun invoke(view: View) {
            val root = when (index) {
                0 -> binding.incProduct.clProduct1
                1 -> binding.incProduct.clProduct2
                2 -> binding.incProduct.clProduct3
                else -> null
            } ?: return

            // The hit's appPrdDtlUrl is passed as it is, even when null, together with two empty
            // strings and the holder's filterKey.
            Utils.startWebView(root.context, hit.source?.appPrdDtlUrl, "", "", filterKey)
        }
    }
}
