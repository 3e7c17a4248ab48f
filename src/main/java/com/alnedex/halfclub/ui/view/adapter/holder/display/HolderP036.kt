/*
 * Renders a best-product section for a RecyclerView list. bind reads the product list stored on
 * the application instance rather than the passed items. When that list is null, bind hides the
 * section and asks the main view model to load it. Otherwise it lays out at most ten products as
 * inflated two-column rows. Each cell shows an image, brand, name, price, discount badge, tag
 * chips built by addTagView, a like toggle and a click handler. A "view all" footer appears only
 * when more than ten products exist. addTagView reads the context field, so bind must run before
 * it.
 */
package com.alnedex.halfclub.ui.view.adapter.holder.display

import android.content.Context
import androidx.recyclerview.widget.AppHelpers
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import com.google.firebase.analytics.FirebaseAnalytics
import com.alnedex.halfclub.util.ClickInterface
import com.alnedex.halfclub.HalfApplication
import com.alnedex.halfclub.R
import com.alnedex.halfclub.data.model.MoreDataModel
import com.alnedex.halfclub.data.model.CartBestProductListModel
import com.alnedex.halfclub.databinding.ItemHolderP036Binding
import com.alnedex.halfclub.util.OnMoreClickListener
import com.alnedex.halfclub.ui.view.adapter.holder.base.BaseViewHolder
import com.alnedex.halfclub.util.Utils
import com.alnedex.halfclub.util.loadImageWithPlaceholder
import com.alnedex.halfclub.util.setOnSingleClickListener
import com.alnedex.halfclub.util.ViewType
import com.alnedex.halfclub.viewmodel.DataStoreViewModel
import com.alnedex.halfclub.viewmodel.MainViewModel

class HolderP036(
    private val binding: ItemHolderP036Binding,
    val onMoreClickListener: OnMoreClickListener,
    val onProductLikeClickListener: ClickInterface.OnProductLikeClickListener,
    val mainViewModel: MainViewModel,
    val dataStoreViewModel: DataStoreViewModel,
    val label: String?
) : BaseViewHolder<CartBestProductListModel>(binding) {

    /**
     * Reassigned at the start of every bind; addTagView builds its chips from it, so calling
     * addTagView before any bind throws UninitializedPropertyAccessException.
     */
    lateinit var context: Context

    override fun bind(
        context: Context,
        items: List<CartBestProductListModel>,
        item: CartBestProductListModel,
        position: Int,
        index: Int,
        sectionKey: String?,
        tag: String?,
        firebaseAnalytics: FirebaseAnalytics?
    ) {
        this.context = context
        // Products come from the application singleton, not from items or item; item only supplies
        // the header title and corner fields used below and in click tracking.
        val BestProductDTOList = HalfApplication.getInstance().eventList

        // An empty list only hides the section. A load is requested only when the list is still
        // null, so an already-loaded empty list does not trigger a request on every bind.
        if (BestProductDTOList.isNullOrEmpty()) {
            binding.clProductLayout.visibility = View.GONE
            if(BestProductDTOList == null) mainViewModel.requestBestProductList()
            return
        }
        // These three values feed both the per-cell click handlers and the footer's MoreDataModel.
        val title = item.title
        val cornerName = item.cornerName
        val cornerDesc = item.cornerDesc
        // the comparison result is not used
        sectionKey == "29944"
        Utils.bindHeaderTitle(context, title, binding.incHeader)

        // A recycled holder still holds the rows from its previous bind, so they are cleared
        // before new rows are added.
        if (binding.llProductContainer.childCount > 0) {
            binding.llProductContainer.removeAllViews()
        }

        // Only the first ten products are laid out. For example, 12 products give ten shown cells
        // plus the footer below, while 7 products are all shown with no footer.
        val chunkedItems = Utils.partitionList(
            2,
            if (BestProductDTOList.size > 10) { BestProductDTOList.take(10) } else BestProductDTOList)

        chunkedItems.forEachIndexed { rowIndex, rowItem ->
            val rowView = (itemView.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                .inflate(R.layout.layout_dynamic_insta_row, binding.llProductContainer, false)

            val llLeftLayout = rowView.findViewById<ConstraintLayout>(R.id.llLeftLayout)
            val llLeft = rowView.findViewById<ConstraintLayout>(R.id.llLeft)
            val ivLeftProduct = rowView.findViewById<ImageView>(R.id.ivLeftProduct)
            val ivLeftLike = rowView.findViewById<ImageView>(R.id.ivLeftLike)
            val tvLeftBrand = rowView.findViewById<TextView>(R.id.tvLeftBrand)
            val tvLeftProductName = rowView.findViewById<TextView>(R.id.tvLeftProductName)
            val tvLeftDiscount = rowView.findViewById<TextView>(R.id.tvLeftDiscount)
            val tvLeftPrice = rowView.findViewById<TextView>(R.id.tvLeftPrice)
            val tvLeftStampDiscount = rowView.findViewById<TextView>(R.id.tvLeftStampDiscount)
            val llLeftTag =rowView.findViewById<LinearLayout>(R.id.llLeftTag)


            val llRight = rowView.findViewById<ConstraintLayout>(R.id.llRight)
            val ivRightProduct = rowView.findViewById<ImageView>(R.id.ivRightProduct)
            val ivRightLike = rowView.findViewById<ImageView>(R.id.ivRightLike)
            val tvRightBrand = rowView.findViewById<TextView>(R.id.tvRightBrand)
            val tvRightProductName = rowView.findViewById<TextView>(R.id.tvRightProductName)
            val tvRightDiscount = rowView.findViewById<TextView>(R.id.tvRightDiscount)
            val tvRightPrice = rowView.findViewById<TextView>(R.id.tvRightPrice)
            val tvRightStampDiscount = rowView.findViewById<TextView>(R.id.tvRightStampDiscount)
            val llRightTag =rowView.findViewById<LinearLayout>(R.id.llRightTag)


            // Only column indexes 0 and 1 are handled, so any further entry in a row is skipped. A
            // row with one product fills only the left cell.
            rowItem.forEachIndexed { colIndex, dto ->
                when (colIndex) {
                    0 -> {
                        // Hidden up front and shown again only after at least one tag chip is
                        // added.
                        llLeftTag.visibility = View.GONE
                        dto.appPrdImgUrl?.let { ivLeftProduct.loadImageWithPlaceholder(it) }

                        tvLeftBrand.text = dto.brandNm
                        // The deco word is parsed as HTML and then concatenated into a plain
                        // String, so entities are decoded but any styling is dropped. For example,
                        // decoWord "Sale" with prdNm "Coat" gives "[Sale] Coat".
                        val decoWord = dto.decoWord
                        if (!decoWord.isNullOrEmpty()) {
                            tvLeftProductName.text =
                                "[" + HtmlCompat.fromHtml(decoWord, HtmlCompat.FROM_HTML_MODE_LEGACY) + "] " + dto.prdNm
                        } else {
                            tvLeftProductName.text = dto.prdNm
                        }
                        // A null dcPrcApp sets the text to null, which clears any price left in
                        // the view.
                        tvLeftPrice.text =
                            dto.dcPrcApp?.let { Utils.formatPrice(it, false) }

                        // setPrdType also fills the stamp-discount view, and its return value is
                        // used as the percentage. The badge shows only when that value is nonzero
                        // and the price is not 0, so a null price still passes the check.
                        val discount =
                            AppHelpers.setPrdType(context, dto.prdType ?: "", tvLeftStampDiscount, dto)
                        if (discount != 0 && dto.dcPrcApp != 0L) {
                            tvLeftDiscount.text = "${Utils.parseIntSafe(discount.toString())}%"
                            tvLeftDiscount.visibility = View.VISIBLE
                        } else {
                            tvLeftDiscount.visibility = View.GONE
                        }

                        // Existing chips are removed so that tags are not appended twice.
                        llLeftTag.removeAllViews()

                        if (dto.icnNm.isNullOrEmpty()) {
                            llLeftTag.visibility = View.GONE
                        } else {
                            // The icon names are '@'-separated. For example, "NEW@BEST" yields two
                            // chips, with index 0 and 1 and total 2 passed on for layout.
                            val tags = dto.icnNm!!.split("@")
                            tags.forEachIndexed { index, tagText ->
                                addTagView(llLeftTag, tagText, index, tags.size)
                            }
                            llLeftTag.visibility = View.VISIBLE
                        }

                        // Liked state is drawn only for members; for guests the icon keeps its
                        // layout default.
                        if (Utils.isMember(dataStoreViewModel)) {
                            AppHelpers.showLiked(dto, HalfApplication.getInstance().wishOrderList, ivLeftLike)
                        }

                        // For members the icon flips immediately, before the listener acts. The
                        // listener is called for guests too, with the product number as a string.
                        ivLeftLike.setOnClickListener {
                            if (Utils.isMember(dataStoreViewModel)) ivLeftLike.isSelected = !ivLeftLike.isSelected
                            onProductLikeClickListener.onProductLikeClicked(dto.prdNo.toString())
                        }

                        // The left cell passes rowIndex and a constant 2 as its trailing
                        // arguments; the right cell below uses a different listener type that
                        // takes colIndex instead.
                        llLeft.setOnSingleClickListener(ClickTrackingAction(sectionKey, this@HolderP036, dto , cornerDesc, cornerName, title,position, rowIndex, firebaseAnalytics,tag, 2))

                    }
                    // Mirrors the left-column binding step for step, but against the right-hand
                    // views.
                    1 -> {

                        llRightTag.visibility = View.GONE
                        dto.appPrdImgUrl?.let { ivRightProduct.loadImageWithPlaceholder(it) }

                        tvRightBrand.text = dto.brandNm


                        val decoWord = dto.decoWord
                        if (!decoWord.isNullOrEmpty()) {
                            tvRightProductName.text =
                                "[" + HtmlCompat.fromHtml(decoWord, HtmlCompat.FROM_HTML_MODE_LEGACY) + "] " + dto.prdNm
                        } else {
                            tvRightProductName.text = dto.prdNm
                        }
                        tvRightPrice.text =
                            dto.dcPrcApp?.let { Utils.formatPrice(it, false) }

                        val discount =
                            AppHelpers.setPrdType(context, dto.prdType ?: "", tvRightStampDiscount, dto)
                        if (discount != 0 && dto.dcPrcApp != 0L) {
                            tvRightDiscount.text = "${Utils.parseIntSafe(discount.toString())}%"
                            tvRightDiscount.visibility = View.VISIBLE
                        } else {
                            tvRightDiscount.visibility = View.GONE
                        }

                        llRightTag.removeAllViews()

                        if (dto.icnNm.isNullOrEmpty()) {
                            llRightTag.visibility = View.GONE
                        } else {
                            val tags = dto.icnNm!!.split("@")
                            tags.forEachIndexed { index, tagText ->
                                addTagView(llRightTag, tagText, index, tags.size)
                            }
                            llRightTag.visibility = View.VISIBLE
                        }

                        if (Utils.isMember(dataStoreViewModel)) {
                            AppHelpers.showLiked(dto, HalfApplication.getInstance().wishOrderList, ivRightLike)
                        }

                        ivRightLike.setOnClickListener {
                            if (Utils.isMember(dataStoreViewModel)) ivRightLike.isSelected = !ivRightLike.isSelected
                            onProductLikeClickListener.onProductLikeClicked(dto.prdNo.toString())
                        }

                        llRight.setOnSingleClickListener(P036AnalyticsClickListener(sectionKey, this@HolderP036, dto , cornerDesc, cornerName, title,position, rowIndex, colIndex, firebaseAnalytics,tag))

                    }
                }
            }

            // The row is added only after both cells are bound, keeping the rows in the same order
            // as the chunks.
            binding.llProductContainer.addView(rowView)

            // The first row sits flush at the top. Each later row gets a 32dp top gap, applied
            // through the left layout's padding.
            if (rowIndex == 0) {
                llLeftLayout.setPadding(0, 0, 0, 0)
            } else {
                llLeftLayout.setPadding(0, Utils.dpToPx(llLeftLayout.context, 32f), 0, 0)
            }
        }

        // The footer hands over the full list, not the ten shown. The view type's ordinal selects
        // the detail screen that the more-click listener opens.
        if (BestProductDTOList.size > 10) {
            binding.incMore.llMore.visibility = View.VISIBLE
            binding.incMore.tvBrandMore.text = context.getString(R.string.label_view_all_list)
            binding.incMore.llMore.setOnSingleClickListener { onMoreClickListener.onMoreClick(MoreDataModel(ViewType.HMO_P_036_DETAIL.ordinal, title, cornerName = cornerName, cornerDesc = cornerDesc, productList = BestProductDTOList)) }
        } else {
            binding.incMore.llMore.visibility = View.GONE
        }

        // Made visible only after a complete fill, so the early return above leaves the section
        // hidden.
        binding.clProductLayout.visibility = View.VISIBLE

    }

    /**
     * Builds one tag chip with 4dp padding on each side and appends it to layout. index and total
     * are forwarded to createItemLayoutParams so the layout parameters can vary with the chip's
     * position in the row.
     */
    fun addTagView(layout: LinearLayout, text: String, index: Int, total: Int) {
        val tv = TextView(context).apply {
            setPadding(
                Utils.dpToPx(context, 4f),
                Utils.dpToPx(context, 4f),
                Utils.dpToPx(context, 4f),
                Utils.dpToPx(context, 4f)
            )
            this.text = text
            setBackgroundColor(context.getColor(R.color.night_100))
            setTextColor(context.getColor(R.color.gray_800))
            // DIP units keep the chip text at 11dp regardless of the user's font-scale setting,
            // unlike SP.
            setTextSize(
                TypedValue.COMPLEX_UNIT_DIP,
                11f
            )
            typeface = ResourcesCompat.getFont(context, R.font.weight800)
            // Dropping the font's extra top and bottom padding keeps the chip height tight around
            // the 4dp padding.
            includeFontPadding = false
            gravity = Gravity.CENTER
            layoutParams = Utils.createItemLayoutParams(
                context,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                total,
                index,
                0f,
                4f
            )
        }
        layout.addView(tv)
    }
}
