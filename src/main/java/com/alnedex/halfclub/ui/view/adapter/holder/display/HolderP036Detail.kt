/*
 * Binds one row that shows up to two products side by side, taking them from the first two entries
 * of item.itemList and filling slot 1 or slot 2 of the included product layout. Each slot runs the
 * same steps: image or fallback logo, brand, name with an optional bracketed marketing word,
 * price, percent label, "@"-separated flag chips, like state, and click listeners. The row then
 * sets its bottom padding and trailing margin from its position in items. bind must run before
 * addFlagView, because it sets the lateinit context that the chip views are built with.
 */
package com.alnedex.halfclub.ui.view.adapter.holder.display

import com.alnedex.halfclub.util.ClickInterface
import android.annotation.SuppressLint
import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible

import com.google.firebase.analytics.FirebaseAnalytics
import com.alnedex.halfclub.HalfApplication
import com.alnedex.halfclub.R
import com.alnedex.halfclub.data.model.CartBestProductListModel
import com.alnedex.halfclub.databinding.ItemHolderP036DetailBinding
import com.alnedex.halfclub.ui.view.adapter.holder.base.BaseViewHolder
import com.alnedex.halfclub.util.Utils
import com.alnedex.halfclub.util.loadImageWithPlaceholder
import com.alnedex.halfclub.util.setOnSingleClickListener
import com.alnedex.halfclub.viewmodel.DataStoreViewModel
import com.alnedex.halfclub.viewmodel.MainViewModel

class HolderP036Detail(
    val binding: ItemHolderP036DetailBinding,
    mainViewModel: MainViewModel,
    @JvmField val dataStoreViewModel: DataStoreViewModel,
    @JvmField val onProductLikeClickListener: ClickInterface.OnProductLikeClickListener,
    sourceName: String,
) : BaseViewHolder<CartBestProductListModel>(binding) {
    /**
     * The constructor parameter is not a property here, so the init block copies it into the base
     * class's sourceName.
     */
    init { this.sourceName = sourceName }
    /**
     * Read by addFlagView, so calling addFlagView before bind throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: Context

    @SuppressLint("SetTextI18n")
    override fun bind(
        context: Context, items: List<CartBestProductListModel>, item: CartBestProductListModel,
        position: Int, itemType: Int, pageName: String?,
        enLabel: String?, firebaseAnalytics: FirebaseAnalytics?
    ) {
        this.context = context
        with(binding) {
            // A null list counts as size 0. With one entry, 1 < 2 hides slot 2 but keeps its space
            // in the layout. Slot 1's visibility is not changed here.
            incProduct.clProduct2.isInvisible = (item.itemList?.size ?: 0) < 2
            item.itemList?.forEachIndexed { index, dto ->
                if (index in 0..1) {
                    with(incProduct) {
                        when (index) {
                            0 -> {
                                clProduct1.run {
                                    // A null or empty URL shows the bundled logo instead of
                                    // loading a remote image.
                                    if (dto.appPrdImgUrl.isNullOrEmpty()) {
                                        ivProduct1.setImageResource(R.drawable.logo_halfclub_15, )
                                    } else {
                                        ivProduct1.loadImageWithPlaceholder(dto.appPrdImgUrl!!)
                                    }
                                    tvBrandName1.text = dto.brandNm
                                    // 마케팅 문구가 없을 때 처리
                                    if (!dto.decoWord.isNullOrEmpty()) {
                                        // The converted HTML is joined into a plain String, so
                                        // only its text is shown. For example, decoWord "Best" and
                                        // prdNm "Shirt" give "[Best] Shirt".
                                        tvProductName1.text = "[" + androidx.core.text.HtmlText.fromHtml(dto.decoWord) + "] ${dto.prdNm}"
                                    } else {
                                        tvProductName1.text = dto.prdNm
                                    }
                                    // A null price sets the text to null, which leaves the price
                                    // field blank.
                                    tvPrice1.text = dto.dcPrcApp?.let { Utils.formatPrice(it, false) }

                                    // product type 이미지 표시
                                    val mainImage = androidx.recyclerview.widget.AppHelpers.setPrdType(this@run.context, dto.prdType ?: "",
                                        tvCharacter1, dto)

                                    // The percent label needs a nonzero mainImage and a price that
                                    // is null or not exactly 0. For example, 30 with price 15000
                                    // shows "30%", while 30 with price 0 hides it.
                                    if (mainImage != 0 && (dto.dcPrcApp == null || dto.dcPrcApp != 0L)) {
                                        androidx.recyclerview.widget.AppHelpers.showWithUnit(Utils.formatNumber(mainImage), "%", tvPercent1)
                                        tvPercent1.visibility = View.VISIBLE
                                    } else {
                                        tvPercent1.visibility = View.GONE
                                    }
                                    // Flags are cleared first because a recycled holder still
                                    // holds the chips from its previous product, and new ones
                                    // would pile up after them.
                                    llFlagContainer1.removeAllViews()
                                    if (dto.icnNm.isNullOrEmpty() == false){
                                        // "NEW@SALE" gives two chips with index 0 and 1. Each call
                                        // receives size 2, so the layout params can place each
                                        // chip by its position.
                                        val flagList = dto.icnNm!!.split("@")
                                        flagList.forEachIndexed { index, text ->
                                            addFlagView(llFlagContainer1, text, index, flagList.size)
                                        }

                                        llFlagContainer1.isVisible = true
                                    } else {
                                        llFlagContainer1.isVisible = false
                                    }

                                    // Like state is applied only for members, and cleared for others.
                                    if (Utils.isMember(dataStoreViewModel)) {
                                        // Liked state is matched against the app-wide
                                        // wishOrderList, which this holder shares with the rest of
                                        // the app.
                                        androidx.recyclerview.widget.AppHelpers.showLiked(dto, HalfApplication.getInstance().wishOrderList, ivLike1)
                                    } else {
                                        ivLike1.isSelected = false
                                    }

                                    // The index 0 tells the listener that the tap came from slot 1
                                    // of incProduct.
                                    ivLike1.setOnClickListener(
                                        DoubleProductDetailClickListener(
                                            this@HolderP036Detail,
                                            incProduct, dto, 0
                                        )
                                    )


                                    // Opening detail needs a FragmentActivity context. Otherwise
                                    // the tap does nothing. P036DetailClickListener opens the
                                    // product's page.
                                    clProduct1.setOnSingleClickListener {
                                        // The listener is invoked with the row's root view, not
                                        // the tapped slot, while the slot view is passed
                                        // separately to its constructor.
                                        binding.root.let { view ->
                                            val activity = context as? androidx.fragment.app.FragmentActivity
                                            if (activity != null) {
                                                P036DetailClickListener(clProduct1, dto, this@HolderP036Detail, 0).invoke(view)
                                            }
                                        }
                                    }

                                }
                            }

                            // Mirrors slot 1 step for step, using the views numbered 2 and slot
                            // index 1.
                            1 -> {
                                clProduct2.run {
                                    if (dto.appPrdImgUrl.isNullOrEmpty()) {
                                        ivProduct2.setImageResource(R.drawable.logo_halfclub_15, )
                                    } else {
                                        ivProduct2.loadImageWithPlaceholder(dto.appPrdImgUrl!!)
                                    }
                                    tvBrandName2.text = dto.brandNm
                                    // 마케팅 문구가 없을 때 처리
                                    if (!dto.decoWord.isNullOrEmpty()) {
                                        tvProductName2.text = "[" + androidx.core.text.HtmlText.fromHtml(dto.decoWord) + "] ${dto.prdNm}"
                                    } else {
                                        tvProductName2.text = dto.prdNm
                                    }
                                    tvPrice2.text = dto.dcPrcApp?.let { Utils.formatPrice(it, false) }
                                    // product type 이미지 표시
                                    val mainImage = androidx.recyclerview.widget.AppHelpers.setPrdType(this@run.context, dto.prdType ?: "",
                                        tvCharacter2, dto)

                                    // Same percent rule as slot 1: a nonzero mainImage and a price
                                    // that is not exactly 0.
                                    if (mainImage != 0 && (dto.dcPrcApp == null || dto.dcPrcApp != 0L)) {
                                        androidx.recyclerview.widget.AppHelpers.showWithUnit(Utils.formatNumber(mainImage), "%", tvPercent2)
                                        tvPercent2.visibility = View.VISIBLE
                                    } else {
                                        tvPercent2.visibility = View.GONE
                                    }
                                    // Cleared before refilling for the same recycling reason as
                                    // slot 1.
                                    llFlagContainer2.removeAllViews()
                                    if (dto.icnNm.isNullOrEmpty() == false){
                                        val flagList = dto.icnNm!!.split("@")
                                        flagList.forEachIndexed { index, text ->
                                            addFlagView(llFlagContainer2, text, index, flagList.size)
                                        }

                                        llFlagContainer2.isVisible = true
                                    } else {
                                        llFlagContainer2.isVisible = false
                                    }

                                    // Non-members always see an unselected heart, even if the
                                    // product is in wishOrderList.
                                    if (Utils.isMember(dataStoreViewModel)) {
                                        androidx.recyclerview.widget.AppHelpers.showLiked(dto,
                                            HalfApplication.getInstance().wishOrderList, ivLike2
                                        )
                                    } else {
                                        ivLike2.isSelected = false
                                    }


                                    // Index 1 routes the like toggle to slot 2.
                                    ivLike2.setOnClickListener(
                                        DoubleProductDetailClickListener(
                                            this@HolderP036Detail,
                                            incProduct, dto, 1
                                        )
                                    )

                                    // Same rules as slot 1: a FragmentActivity context is
                                    // required.
                                    clProduct2.setOnSingleClickListener {
                                        binding.root.let { view ->
                                            val activity = context as? androidx.fragment.app.FragmentActivity
                                            if (activity != null) {
                                                // Slot index 1 identifies the second product for the
                                                // detail listener.
                                                P036DetailClickListener(clProduct2, dto, this@HolderP036Detail, 1).invoke(view)
                                            }
                                        }
                                    }
                                }
                            }

                        }
                    }
                }
            }

            incProduct.run {
                clProductLayoutDouble.run {
                    // The first row gets no bottom padding. Every later row gets 32dp, converted
                    // to pixels for the current screen density.
                    if (position == 0) {
                        setPadding(0, 0, 0, 0)
                    } else {
                        setPadding(0, 0, 0, Utils.dpToPx(context, 32F))
                    }
                }
            }

            // 마지막 리스트에 마진 추가
            if (position == items.size -1) {
                // Only the row at position items.size - 1 shows viewMargin. With 5 rows that is
                // position 4, and every other row hides it so recycled views do not carry the
                // margin along.
                viewMargin.run {
                    visibility = View.VISIBLE
                }
            } else {
                viewMargin.run {
                    visibility = View.GONE
                }
            }
        }
    }

    /**
     * Builds one gray chip with 4dp padding on all sides, 11sp text and the 600-weight font, then
     * appends it to layout. Index and flagListSize go to createItemLayoutParams together with 0F
     * and 4F, so the parameters can differ between the first, middle and last chip.
     */
    fun addFlagView(layout: LinearLayout, flagText: String, index: Int, flagListSize: Int) {
        // The TextView is created with the holder's context field, which only bind sets.
        val textView = TextView(context).apply {
            setPadding(
                androidx.recyclerview.widget.AppHelpers.dpToPx(this, "getContext(...)", 4F),
                androidx.recyclerview.widget.AppHelpers.dpToPx(this, "getContext(...)", 4F),
                androidx.recyclerview.widget.AppHelpers.dpToPx(this, "getContext(...)", 4F),
                androidx.recyclerview.widget.AppHelpers.dpToPx(this, "getContext(...)", 4F)
            )
            setText(flagText)
            setBackgroundColor(context.getColor(R.color.gray_100))
            setTextColor(context.getColor(R.color.gray_800))
            setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                11F
            )
            setTypeface(ResourcesCompat.getFont(context, R.font.pretendard_600))
            // With font padding turned off, the chip's height comes from the 4dp padding and the
            // glyphs alone.
            setIncludeFontPadding(false)
            this.gravity = Gravity.CENTER
            layoutParams = Utils.createItemLayoutParams(
                context,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                flagListSize, index, 0F, 4F)
        }

        // Chips are appended in split order, so their left-to-right order follows icnNm.
        layout.addView(textView)
    }
}
