/*
 * Renders one display corner as a header title followed by up to five panels, one for each corner
 * group, each inflated from ProductP051Binding and added to llPlanContainer. For each group, bind
 * scans the first content's detail list for a banner entry (contsTypCd "15") and plan entries
 * (contsTypCd "01"). It fills the banner image, texts and click tracking. When there are at least
 * three plans, it builds a DisplayVpAdapter on a horizontal RecyclerView and keeps lvProgress in
 * step with where scrolling stops. The context and pagerAdapter fields are rewritten on every
 * bind, so only the latest bind's values remain.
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
import com.alnedex.halfclub.data.model.DetailListModel
import com.alnedex.halfclub.databinding.ItemHolderP051Binding
import com.alnedex.halfclub.databinding.ProductP051Binding
import com.alnedex.halfclub.ui.view.adapter.DisplayVpAdapter
import com.alnedex.halfclub.ui.view.adapter.holder.base.BaseViewHolder
import com.alnedex.halfclub.util.Utils
import com.alnedex.halfclub.util.loadImageWithPlaceholder
import com.alnedex.halfclub.util.setOnSingleClickListener
import com.alnedex.halfclub.util.ViewType
import com.alnedex.halfclub.viewmodel.DataStoreViewModel
import com.alnedex.halfclub.viewmodel.MainViewModel

class HolderP051(
    private val binding: ItemHolderP051Binding,
    val mainViewModel: MainViewModel,
    val dataStoreViewModel: DataStoreViewModel,
    val contentKey: String?,
    private val onProductLikeClickListener: ClickInterface.OnProductLikeClickListener
) : BaseViewHolder<CornerListModel>(binding) {

    /**
     * Assigned at the start of every bind. Reading it before the first bind throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: Context
    /**
     * Replaced for every panel that gets a product strip, so after bind it holds the adapter of
     * the last such panel. It stays uninitialized if no group had three or more plans.
     */
    private lateinit var pagerAdapter: DisplayVpAdapter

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
        // These corner-level values are read once and passed into every panel's banner tracking,
        // product models and adapter, so all panels of the corner share them.
        val dispCornerPostion = item.cornerList.dispCornerNm
        val cornerdesc = item.cornerList.cornerDesc
        val isBusinessCategory = screenName == "29944"
        binding.apply {
            // 타이틀 1개
            Utils.bindHeaderTitle(context, cornerTitle, incHeader)
            // Panels are rebuilt on every bind, replacing those left from the previous item.
            llPlanContainer.removeAllViews()

            // Iterates groups in list order. The check at the bottom of the loop stops it after
            // the panel for group index 4, so at most five panels are shown.
            for ((groupIndex, cornerGroup) in item.cornerList.cornerGroupList.withIndex()) {
                // 주제 개수 만큼
                val binding = ProductP051Binding.inflate(
                    itemView.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                )

                // Each group must have at least one content entry. An empty cornerContentList
                // throws IndexOutOfBoundsException here, and only the first entry's details are
                // read.
                val detailList = cornerGroup.cornerContentList[0].detailList

                // Only the first "15" entry becomes the banner. If there is none, it is null and
                // the banner fields below stay empty.
                val detailListBanner: DetailList? = detailList.firstOrNull { it.contsTypCd == "15" }
                val detailListPlans: MutableList<DetailList> = mutableListOf()
                // Keeps every "01" entry in its original order. For example, details typed 15, 01,
                // 07, 01, 01 yield three plans, in the order the "01" entries appear.
                for (i in detailList) {
                    if (i.contsTypCd == "01") {
                        detailListPlans.add(i)
                    }
                }


                // banner
                detailListBanner?.let { banner ->
                    binding.ivBanner.loadImageWithPlaceholder(banner.imageUrl)
                }
                // The listener is attached even when no banner was found, in which case a null
                // entry is passed along. Here the outer index comes before groupIndex, and the
                // constant 6 is the final argument.
                binding.clBanner.setOnSingleClickListener(
                    ClickTrackingAction(
                        screenName,
                        this@HolderP051,
                        detailListBanner,
                        cornerdesc,
                        dispCornerPostion,
                        cornerTitle, // cornerTitle
                        index,
                        groupIndex,
                        analytics,
                        screenId,
                        6
                    )
                )
                // With no banner, both texts are set to null, which TextView shows as empty.
                binding.tvContentTitle.text = detailListBanner?.textCont
                binding.tvContentSubTitle.text = detailListBanner?.textCont2

                // rv
                if (detailListPlans.size >= 3) {
                    // Reached only with three or more plans. With fewer, the panel keeps its
                    // banner but its RecyclerView gets no layout manager or adapter, and
                    // lvProgress is never updated.
                    val productModels: MutableList<DetailListModel> = mutableListOf()
                    // Each plan becomes a model carrying its strip position i and the HMO_P_051
                    // view type ordinal.
                    detailListPlans.forEachIndexed { i, detailList ->
                        productModels.add(
                            DetailListModel(detailList, i, ViewType.HMO_P_051.ordinal, dispCornerPostion, cornerdesc)
                        )
                    }

                    // A new adapter is created per panel because each panel has its own
                    // RecyclerView and model list.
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
                    // Must be set on every freshly created adapter, since a new adapter has none
                    // carried over from an earlier bind.
                    pagerAdapter.setProductLikeClickListener(onProductLikeClickListener)
                    // Initializes the indicator with the total item count and position 0 before
                    // any scrolling.
                    binding.lvProgress.animateToPage(productModels.size, 0)

                    // The listener belongs to this bind's freshly inflated RecyclerView, so
                    // listeners do not pile up across binds on one view.
                    binding.rvProduct.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                // Only settled scrolls update the indicator. For example, with 8
                                // items, stopping with item 5 as the last visible one calls
                                // animateToPage(8, 5).
                                val lastVisibleItemPosition =  (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                                binding.lvProgress.animateToPage(productModels.size, lastVisibleItemPosition)
                            }
                        }
                    })
                }
                // 주제별 item 추가
                llPlanContainer.addView(binding.root)

                // With seven groups, panels 0 to 4 are added. Then return@apply leaves the whole
                // apply block, and groups 5 and 6 are never visited.
                if (groupIndex == 4) {
                    return@apply
                }
            }


        }


    }

}
