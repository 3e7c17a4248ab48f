/*
 * Binds one item of a corner group as a plan banner with up to two product cards. A header appears
 * only at position 0, and bottom padding depends on whether the item is last in its group. The
 * details of the group's first content are scanned: lists from "07" details with two or more
 * products are collected, and the last "15" detail becomes the plan banner. The banner fills
 * either the bottom or the top texts depending on whether position is 1. The first two collected
 * products are drawn through bindProduct, or the text-only layout is shown instead. bind sets the
 * context field that bindProduct reads, so bind must run first.
 */
package com.alnedex.halfclub.ui.view.adapter.holder.display

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import com.google.firebase.analytics.FirebaseAnalytics
import com.alnedex.halfclub.data.model.CornerGroupListModel
import com.alnedex.halfclub.data.model.DetailList
import com.alnedex.halfclub.data.model.PlanProductList
import com.alnedex.halfclub.databinding.ItemHolderP048Binding
import com.alnedex.halfclub.databinding.LayoutProductVerBinding
import com.alnedex.halfclub.ui.view.adapter.holder.base.BaseViewHolder
import com.alnedex.halfclub.util.Utils
import com.alnedex.halfclub.util.loadImageWithPlaceholder
import com.alnedex.halfclub.util.setOnSingleClickListener
import com.alnedex.halfclub.viewmodel.DataStoreViewModel
import com.alnedex.halfclub.viewmodel.MainViewModel
import kotlin.jvm.internal.Ref

class HolderP048(
    private val binding: ItemHolderP048Binding,
    val mainViewModel: MainViewModel,
    val dataStoreViewModel: DataStoreViewModel,
    val dsCode: String?,
) : BaseViewHolder<CornerGroupListModel>(binding) {

    /**
     * Set at the start of bind and read by bindProduct for the shipping label; reading it before
     * the first bind throws.
     */
    lateinit var context: Context

    @SuppressLint("SetTextI18n")
    override fun bind(
        context: Context,
        items: List<CornerGroupListModel>,
        item: CornerGroupListModel,
        index: Int,
        subIdx: Int,
        pageCode: String?,
        referrer: String?,
        firebaseAnalytics: FirebaseAnalytics?) {
        val data = item
        this.context = context
        val cornerTitle = data.cornerTitle
        val cornerName = data.cornerName
        val cornerDesc = data.cornerDesc
        val pos = data.position

        // Only the item at position 0 shows the section header; every other position collapses it
        // with GONE so it takes no space.
        if(pos == 0){
            binding.incHeader.clHeader.visibility = View.VISIBLE
            binding.incHeader.apply {
                val hText = if(pageCode  == "29944") cornerTitle else cornerTitle
                Utils.bindHeaderTitle(context,hText,this)
            }
        } else {
            binding.incHeader.clHeader.visibility = View.GONE
        }

        // Every item but the last in a group of more than one gets no bottom padding, so the 40dp
        // gap appears once after the group; e.g. with size 3, positions 0 and 1 get 0 and position
        // 2 gets 40dp, while a group of size 1 always gets 40dp.
        if(data.cornerGroupList.size > 1 && (data.cornerGroupList.size - 1 != data.position)){
            binding.clP048.setPadding(0, 0, 0, 0)
        } else {
            binding.clP048.setPadding(0, 0, 0, Utils.dpToPx(context,40f))
        }

        // Only the first content of the group is read; an empty cornerContentList throws here, and
        // bind has no catch.
        val activityPlan = data.cornerGroup.cornerContentList[0].detailList
        val productPlans = mutableListOf<PlanProductList>()
        // Shared with the click listener of the plan image
        val planData = Ref.ObjectRef<DetailList>()
        // A later "15" detail overwrites an earlier one, so the last wins; details with other type
        // codes are ignored.
        activityPlan.forEach {
            when (it.contsTypCd) {
                "07" -> {
                    it.planProductList?.let { prdList ->
                        if (prdList.isNotEmpty()) {
                            // A list of two or more products is appended to productPlans; a
                            // single-product, empty or null list switches to the text-only layout,
                            // and the block after this loop sets these three visibilities again.
                            if(prdList.size > 1) prdList.let { prd -> productPlans.addAll(prd) }
                            else {
                                binding.llBottomTextContainer.visibility = View.VISIBLE
                                binding.llProductTitleContainer.visibility = View.GONE
                                binding.llProductContainer.visibility = View.GONE
                            }
                        } else {
                            binding.llBottomTextContainer.visibility = View.VISIBLE
                            binding.llProductTitleContainer.visibility = View.GONE
                            binding.llProductContainer.visibility = View.GONE
                        }
                    }?: run {
                        binding.llBottomTextContainer.visibility = View.VISIBLE
                        binding.llProductTitleContainer.visibility = View.GONE
                        binding.llProductContainer.visibility = View.GONE
                    }
                }
                "15" -> {
                    planData.element = it
                }
            }
        }


        // Clears a listener left on the reused view by an earlier bind when this item has no plan
        // detail.
        if (planData.element == null) binding.clP048.setOnClickListener(null)
        planData.element?.let {
            // Position 1 writes the plan texts into the bottom text views through
            // Utils.brToNewline; other positions use the top plan title views through
            // Utils.formatPlanText and always show the dim overlay.
            if (data.position == 1){
                binding.tvBottomPlanTitle.text = Utils.brToNewline(it.textCont)
                binding.tvBottomPlanSubTitle.text = Utils.brToNewline(it.textCont2)
                // With fewer than two products at position 1, the dim overlay is hidden only when
                // both texts are empty; e.g. textCont "" and textCont2 "" give GONE, while any
                // text in either shows it.
                if(productPlans.size < 2){
                    if(it.textCont.isEmpty() && it.textCont2.isEmpty()){
                        binding.ivDim.visibility = View.GONE
                    } else {
                        binding.ivDim.visibility = View.VISIBLE
                    }

                } else {
                    binding.ivDim.visibility = View.VISIBLE
                }
            } else {
                binding.tvPlanTitle.text = Utils.formatPlanText(it.textCont)
                binding.tvPlanSubTitle.text = Utils.formatPlanText(it.textCont2)
                binding.ivDim.visibility = View.VISIBLE
            }
            binding.ivImage.loadImageWithPlaceholder(it.imageUrl)

            // The listener is given planData, the shared reference, rather than the detail itself.
            binding.clP048.setOnSingleClickListener(
                HolderClickListener(pageCode,context,planData,cornerDesc,cornerName,this,cornerTitle,index,firebaseAnalytics,referrer,6)
            )
        }

        // Product cards are drawn only when two or more products were collected and position is
        // not 1; position 1 and smaller lists both end in the bottom text layout, whatever the
        // "07" loop set.
        if(productPlans.size > 1){
            if(data.position == 1) {
                binding.llBottomTextContainer.visibility = View.VISIBLE
                binding.llProductTitleContainer.visibility = View.GONE
                binding.llProductContainer.visibility = View.GONE
            } else {
                binding.llBottomTextContainer.visibility = View.GONE
                binding.llProductTitleContainer.visibility = View.VISIBLE
                binding.llProductContainer.visibility = View.VISIBLE
                // Only two card slots exist, so products at index 2 and above are skipped; e.g.
                // five collected products fill incProduct1 and incProduct2 only.
                productPlans.forEachIndexed { iIdx, product ->
                    when (iIdx) {
                        0 -> { binding.incProduct1.bindProduct(
                            product,
                            iIdx,
                            cornerTitle,
                            cornerDesc,
                            cornerName,
                            pageCode,
                            firebaseAnalytics,
                            referrer,
                            index
                        ) }
                        1 -> {
                            binding.incProduct2.bindProduct(
                                product,
                                iIdx,
                                cornerTitle,
                                cornerDesc,
                                cornerName,
                                pageCode,
                                firebaseAnalytics,
                                referrer,
                                index
                            )
                        }
                    }
                }
            }
        } else {
            binding.llBottomTextContainer.visibility = View.VISIBLE
            binding.llProductTitleContainer.visibility = View.GONE
            binding.llProductContainer.visibility = View.GONE
        }
    }

    /**
     * Fills one product card with image, brand, name, formatted price and a shipping label built
     * with the holder's context. The card click gets a ClickTrackingAction with the slot index as
     * its position.
     */
    private fun LayoutProductVerBinding.bindProduct(
        product: PlanProductList,
        position: Int,
        cornerTitle: String?,
        cornerDesc: String?,
        cornerName: String?,
        pageCode: String?,
        firebaseAnalytics: FirebaseAnalytics?,
        referrer: String?,
        index: Int,
    ) {
        ivProduct.loadImageWithPlaceholder(product.basicExtUrl)
        tvBrandName.text = product.brandNm
        tvProductName.text = product.prdNm
        tvPrice.text = Utils.formatPrice(product.selPrc.toLong(), false)
        tvCharacter.text = Utils.getShippingTypeLabel(this@HolderP048.context, product.prdTypCd)

        val percent = Utils.parseIntSafe(product.dscRt)
        // A parsed rate of 0 hides the badge, while a parsed rate of 15 shows "15%".
        if (percent == 0) {
            tvPercent.visibility = View.GONE
        } else {
            tvPercent.visibility = View.VISIBLE
            tvPercent.text = "$percent%"
        }

        clProduct.setOnSingleClickListener(
            ClickTrackingAction(
                pageCode,
                this@HolderP048,
                product,
                cornerDesc,
                cornerName,
                cornerTitle,
                index,
                position,
                firebaseAnalytics,
                referrer,
                4
            )
        )
    }
}
