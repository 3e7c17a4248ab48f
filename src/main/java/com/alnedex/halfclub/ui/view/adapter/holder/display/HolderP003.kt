/*
 * Renders one group of a display corner as a banner image with either two product cards or a text
 * block under it. The adapter supplies each group with its position inside the corner. Position 0
 * shows the corner header, and only the last group of a corner gets bottom padding. bind splits
 * the group's first content list into product rows ("01") and a banner row ("15"). It then picks
 * the two-product layout or the bottom-text layout by product count and calls bindProduct for each
 * visible card.
 */
package com.alnedex.halfclub.ui.view.adapter.holder.display

import android.content.Context
import android.view.View
import com.google.firebase.analytics.FirebaseAnalytics
import com.alnedex.halfclub.data.model.CornerContentList
import com.alnedex.halfclub.data.model.CornerGroupListModel
import com.alnedex.halfclub.data.model.DetailList
import com.alnedex.halfclub.databinding.ItemHolderP003Binding
import com.alnedex.halfclub.databinding.LayoutProductVerBinding
import com.alnedex.halfclub.ui.view.adapter.holder.base.BaseViewHolder
import com.alnedex.halfclub.util.Utils
import com.alnedex.halfclub.util.loadImageWithPlaceholder
import com.alnedex.halfclub.util.setOnSingleClickListener
import com.alnedex.halfclub.viewmodel.DataStoreViewModel
import com.alnedex.halfclub.viewmodel.MainViewModel
import kotlin.jvm.internal.Ref

class HolderP003(
    private val binding: ItemHolderP003Binding,
    val mainViewModel: MainViewModel,
    val dataStoreViewModel: DataStoreViewModel,
    val dsCode: String?,
) : BaseViewHolder<CornerGroupListModel>(binding) {

    /**
     * Assigned at the start of bind and read by bindProduct for the shipping label, so bindProduct
     * depends on bind having run first.
     */
    lateinit var context: Context

    override fun bind(
        context: Context,
        dataList: List<CornerGroupListModel>,
        data: CornerGroupListModel,
        itemPosition: Int,
        categoryPosition: Int,
        sortTypCd: String?,
        displayType: String?,
        analytics: FirebaseAnalytics?
    ) {
        this.context = context

        val cornerTitle = data.cornerTitle
        val cornerName = data.cornerName
        val cornerDesc = data.cornerDesc
        val position = data.position
        val itemCount = data.cornerGroupList.size

        // Only the first group of a corner shows the header, so a corner split across several
        // holders shows its title once.
        if (position == 0) {
            binding.incHeader.clHeader.visibility = View.VISIBLE
            val bottomMargin = sortTypCd == "29944"

            // Header
            Utils.bindHeaderTitle(context, cornerTitle, binding.incHeader)
        } else {
            binding.incHeader.clHeader.visibility = View.GONE
        }

        // For example, with itemCount 3 the positions 0 and 1 get no padding and position 2 gets
        // 40dp; with itemCount 1, position 0 is also the last and gets 40dp.
        if (itemCount > 1 && (itemCount - 1) != position){
            binding.clP003.setPadding(0,0,0,0)
        }else{
            binding.clP003.setPadding(0,0,0,Utils.dpToPx(context, 40f))
        }

        // Only the first content list is read, so the group must have at least one entry.
        val productList = data.cornerGroup.cornerContentList[0]
        val planList = (productList as CornerContentList).detailList.filter { it.contsTypCd == "01" }.map { it }
        // If several "15" rows exist, the last one is the banner.
        val detailBannerInfo = productList.detailList.filter { it.contsTypCd == "15" }.map { it }.lastOrNull()

        val title = if (detailBannerInfo != null) detailBannerInfo.textCont else ""
        val subTitle = if (detailBannerInfo != null) detailBannerInfo.textCont2 else ""

        // With no banner, the image, the dim and the click listener on clP003 are cleared.
        if (detailBannerInfo != null) {
            binding.ivImage.loadImageWithPlaceholder(detailBannerInfo.imageUrl)

            // With two or more products the dim is always shown. With fewer, it appears only when
            // at least one of the two banner texts is non-blank.
            if(planList.size < 2) {
                if (detailBannerInfo.textCont.isNullOrBlank() && detailBannerInfo.textCont2.isNullOrBlank()) {
                    binding.ivDim.visibility = View.GONE
                }else {
                    binding.ivDim.visibility = View.VISIBLE
                }
            }else{
                binding.ivDim.visibility = View.VISIBLE
            }

            binding.clP003.setOnSingleClickListener(
                HolderClickListener(sortTypCd, context, Ref.ObjectRef<DetailList?>().also { it.element = detailBannerInfo }, cornerDesc, cornerName, this, cornerTitle, itemPosition, analytics, displayType, 2)
            )
        } else {
            binding.ivImage.setImageDrawable(null)
            binding.ivDim.visibility = View.GONE
            binding.clP003.setOnClickListener(null)
            binding.clP003.isClickable = false
        }

        // Two or more products use the card layout with titles over the image. Otherwise the
        // titles move below it, with br markup turned into newlines.
        if (planList.size > 1){
            binding.llProductContainer.visibility = View.VISIBLE
            binding.llBottomTextContainer.visibility = View.GONE

            binding.tvPlanTitle.text = Utils.formatDisplayText(title)
            binding.tvPlanSubTitle.text = Utils.formatDisplayText(subTitle)

            // Rows past index 1 are ignored, because there are only two card slots.
            planList.forEachIndexed { iPosition, item ->
                when (iPosition) {
                    0 -> {
                        bindProduct(binding.incProduct1, item, 0, cornerTitle, cornerDesc, cornerName, sortTypCd, analytics, displayType, itemPosition)
                    }
                    1 -> {
                        bindProduct(binding.incProduct2, item, 1, cornerTitle, cornerDesc, cornerName, sortTypCd, analytics, displayType, itemPosition)
                    }
                }
            }
        }else{
            binding.llBottomTextContainer.visibility = View.VISIBLE
            binding.llProductContainer.visibility = View.GONE

            binding.tvBottomPlanTitle.text = Utils.brToNewline(title)
            binding.tvBottomPlanSubTitle.text = Utils.brToNewline(subTitle)
        }
    }

    /**
     * Fills one product card from the row's productSummary, and count is passed to the click
     * action as the card's slot index (0 or 1).
     */
    fun bindProduct(binding: LayoutProductVerBinding, data: DetailList, count: Int, cornerTitle: String?, cornerDesc: String?, cornerName: String?, sortTypCd: String?, analytics: FirebaseAnalytics?, displayType: String?, itemPosition: Int) {
        val product = data.productSummary
        // A row without productSummary clears the slot's content and click listener.
        if (product != null) {
            binding.ivProduct.loadImageWithPlaceholder(product.basicExtUrl)
            binding.tvBrandName.text = product.brandNm
            binding.tvProductName.text = product.prdNm

            // Only selPrc is shown here, with no fallback to another price.
            binding.tvPrice.text = Utils.formatPrice(product.selPrc.toLong(), false)
            binding.tvCharacter.text = Utils.getShippingTypeLabel(context, product.prdTypCd)
            val discountRate = Utils.parseIntSafe(product.dscRt)
            if(discountRate == 0){
                binding.tvPercent.visibility = View.GONE
            }else{
                binding.tvPercent.visibility = View.VISIBLE
                binding.tvPercent.text = "$discountRate%"
            }
            binding.clProduct.setOnSingleClickListener(
                ClickTrackingAction(sortTypCd, this, product, cornerDesc, cornerName, cornerTitle, itemPosition, count, analytics, displayType, 1)
            )
        } else {
            binding.ivProduct.setImageDrawable(null)
            binding.tvBrandName.text = ""
            binding.tvProductName.text = ""
            binding.tvPrice.text = ""
            binding.tvCharacter.text = ""
            binding.tvPercent.visibility = View.GONE
            binding.clProduct.setOnClickListener(null)
            binding.clProduct.isClickable = false
        }
    }
}
