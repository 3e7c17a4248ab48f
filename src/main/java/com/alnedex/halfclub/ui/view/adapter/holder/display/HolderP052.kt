/*
 * Builds the same header-plus-panels layout as HolderP051, using the same bindings. However, each
 * panel's product strip comes from the planProductList of the group's first "07" detail entry,
 * capped at 20 products. The model view type and the banner tracking value come from the open
 * planViewType and trackingKind properties, so a subclass reuses bind unchanged while supplying
 * its own values. Panels are limited to the first five groups. The context and pagerAdapter fields
 * are rewritten on every bind.
 */
package com.alnedex.halfclub.ui.view.adapter.holder.display

import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.analytics.FirebaseAnalytics
import com.alnedex.halfclub.util.ClickInterface
import com.alnedex.halfclub.data.model.CornerListModel
import com.alnedex.halfclub.data.model.DetailList
import com.alnedex.halfclub.data.model.PlanProductList
import com.alnedex.halfclub.data.model.PlanProductModel
import com.alnedex.halfclub.databinding.ItemHolderP051Binding
import com.alnedex.halfclub.databinding.ProductP051Binding
import com.alnedex.halfclub.ui.view.adapter.DisplayVpAdapter
import com.alnedex.halfclub.ui.view.adapter.holder.base.BaseViewHolder
import com.alnedex.halfclub.util.Utils
import com.alnedex.halfclub.util.loadImageWithPlaceholder
import com.alnedex.halfclub.util.setOnSingleClickListener
import com.alnedex.halfclub.viewmodel.DataStoreViewModel
import com.alnedex.halfclub.viewmodel.MainViewModel

open class HolderP052(
    private val binding: ItemHolderP051Binding,
    val mainViewModel: MainViewModel,
    val dataStoreViewModel: DataStoreViewModel,
    val contentKey: String?,
    private val onProductLikeClickListener: ClickInterface.OnProductLikeClickListener
) : BaseViewHolder<CornerListModel>(binding) {


    /**
     * Assigned first thing in bind. Accessing it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: Context
    /**
     * Overwritten per panel that builds a strip, ending as the last one's adapter. It remains
     * uninitialized when no panel qualifies.
     */
    private lateinit var pagerAdapter: DisplayVpAdapter

    /** The strip's PlanProductModel view type and the banner's ClickTrackingAction kind (HolderP060 sets its own). */
    open val planViewType = 72
    /**
     * Both are read inside bind for each panel, so an override changes every panel's product
     * models and banner tracking.
     */
    open val trackingKind = 7

    override fun bind(
        context: Context,
        items: List<CornerListModel>,
        item: CornerListModel,
        index: Int,
        itemCount: Int,
        screenName: String?,
        screenId: String?,
        analytics: FirebaseAnalytics?
    ) {
        this.context = context

        // header
        val cornerTitle = item.cornerList.cornerTitle
        val dispCornerPostion = item.cornerList.dispCornerNm
        val cornerdesc = item.cornerList.cornerDesc
        val isBusinessCategory = screenName == "29944"
        binding.apply {
            // 타이틀 1개
            Utils.bindHeaderTitle(context, cornerTitle, incHeader)
            // Panels are rebuilt on every bind. Rebinding this holder refreshes the title
            // and replaces the existing panels.
            llPlanContainer.removeAllViews()

            // Groups at index 5 and beyond are skipped, but the loop still runs over them. For
            // example, seven groups produce panels for indices 0 to 4 only.
            item.cornerList.cornerGroupList.forEachIndexed { groupIndex, cornerGroup ->
                if (groupIndex >= 5) return@forEachIndexed

                val binding = ProductP051Binding.inflate(
                    itemView.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                )

                // Requires at least one content entry per group. An empty cornerContentList throws
                // IndexOutOfBoundsException.
                val detailList = cornerGroup.cornerContentList.get(0).detailList

                // Only the first "15" entry is the banner. Without one, the image, texts and
                // tracking receive nothing or null.
                val detailListBanner: DetailList? = detailList.find { it.contsTypCd == "15" }
                // contsTypCd 07를 찾는다
                val detailListPlan: DetailList? = detailList.find { it.contsTypCd == "07" }
                // Only the first "07" entry's products are used. Any later "07" entries are
                // ignored, and this is null when none exists.
                val detailListPlans: List<PlanProductList>? = detailListPlan?.planProductList

                // banner
                detailListBanner?.let { banner ->
                    binding.ivBanner.loadImageWithPlaceholder(banner.imageUrl)
                }
                // Attached whether or not a banner exists. Here groupIndex is passed before the
                // outer index, and trackingKind is the final argument.
                binding.clBanner.setOnSingleClickListener(
                    ClickTrackingAction(
                        screenName,
                        this@HolderP052,
                        detailListBanner,
                        cornerdesc,
                        dispCornerPostion,
                        cornerTitle, // cornerTitle
                        groupIndex,
                        index,
                        analytics,
                        screenId,
                        trackingKind
                    )
                )
                // A null banner leaves both TextViews showing empty text.
                binding.tvContentTitle.text = detailListBanner?.textCont
                binding.tvContentSubTitle.text = detailListBanner?.textCont2

                // The three-item minimum is checked on the full product list, before the 20-item
                // cap. A list of 2 builds no strip, and a list of 25 qualifies.
                if (detailListPlans != null && detailListPlans.isNotEmpty() && detailListPlans.size >= 3) {
                    val productModels: MutableList<PlanProductModel> = mutableListOf()
                    // Products at positions 20 and beyond are dropped. For example, 25 products
                    // give 20 models with positions 0 to 19, each tagged with groupIndex and
                    // planViewType.
                    detailListPlans.forEachIndexed { i, detailList ->
                        if (i < 20) {
                            productModels.add(
                                PlanProductModel(detailList, groupIndex, i, dispCornerPostion, cornerdesc, planViewType)
                            )
                        }
                    }

                    // Each panel gets its own adapter over its own model list.
                    pagerAdapter = DisplayVpAdapter(
                        productModels,
                        true,
                        false,
                        mainViewModel,
                        dataStoreViewModel,
                        null,
                        screenName,
                        screenId,
                        analytics,
                        cornerTitle,
                        dispCornerPostion,
                        cornerdesc,
                        groupIndex,
                        contentKey
                    )

                    binding.rvProduct.context
                    binding.rvProduct.layoutManager =
                        LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                    binding.rvProduct.adapter = pagerAdapter
                    // A new adapter starts without a like listener, so it is attached for every
                    // panel on every bind.
                    pagerAdapter.setProductLikeClickListener(onProductLikeClickListener)
                    // The indicator total is the capped model count, so 25 products give 20, not
                    // 25.
                    binding.lvProgress.animateToPage(productModels.size, 0)

                    binding.rvProduct.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                // Updates only when scrolling settles. With 20 models and position
                                // 7 last visible, this calls animateToPage(20, 7).
                                val lastVisibleItemPosition =  (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                                binding.lvProgress.animateToPage(productModels.size, lastVisibleItemPosition)
                            }
                        }
                    })
                }
                // 주제별 item 추가
                llPlanContainer.addView(binding.root)
            }


        }


    }

}
