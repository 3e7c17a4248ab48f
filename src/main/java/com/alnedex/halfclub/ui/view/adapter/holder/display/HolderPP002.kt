/*
 * Turns one corner model into a horizontally scrolling card strip with a page indicator. bind
 * reads the corner's groups and builds one BannerProductDataModel for each group that has a "15"
 * item in its first content's detail list. It hands that list to a new DisplayVpAdapter, then
 * links the indicator to the strip's scroll state. Each bind replaces the layout manager, adapter
 * and scroll listener, so a recycled holder keeps nothing from its previous item.
 */
package com.alnedex.halfclub.ui.view.adapter.holder.display

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.analytics.FirebaseAnalytics
import com.alnedex.halfclub.data.model.BannerProductDataModel
import com.alnedex.halfclub.data.model.CornerListModel
import com.alnedex.halfclub.databinding.ItemHolderPp002Binding
import com.alnedex.halfclub.ui.view.adapter.DisplayVpAdapter
import com.alnedex.halfclub.ui.view.adapter.holder.base.BaseViewHolder
import com.alnedex.halfclub.util.Utils
import com.alnedex.halfclub.viewmodel.DataStoreViewModel
import com.alnedex.halfclub.viewmodel.MainViewModel

/**
 * 기획상품002: a horizontal strip of VpHolderPP002 cards (view type 81), one per corner group, each
 * with the group's "15" banner and its "07" plan products. Groups without a banner are skipped.
 */
class HolderPP002(
    private val binding: ItemHolderPp002Binding,
    private val mainViewModel: MainViewModel,
    private val dataStoreViewModel: DataStoreViewModel,
    private val dsCode: String?
) : BaseViewHolder<CornerListModel>(binding) {

    override fun bind(
        context: Context,
        items: List<CornerListModel>,
        item: CornerListModel,
        position: Int,
        index: Int,
        screenName: String?,
        screenId: String?,
        analytics: FirebaseAnalytics?
    ) {
        val corner = item.cornerList
        Utils.bindHeaderTitle(context, corner.cornerTitle, binding.incHeader)

        // Only each group's first content is read. With three groups, where the second has no
        // contents and the third has no "15" item, banners holds one entry.
        val banners = corner.cornerGroupList.mapNotNull { group ->
            val detailList = group.cornerContentList.firstOrNull()?.detailList ?: return@mapNotNull null
            // If a group has several "15" items, the first one is used. The "07" products keep
            // their list order.
            val banner = detailList.firstOrNull { it.contsTypCd == "15" } ?: return@mapNotNull null
            BannerProductDataModel(banner, detailList.filter { it.contsTypCd == "07" }, 81)
        }

        binding.rvContent.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.rvContent.adapter = DisplayVpAdapter(
            banners, false, false, mainViewModel, dataStoreViewModel, null, screenName, screenId, analytics,
            corner.cornerTitle, corner.dispCornerNm, corner.cornerDesc, position, dsCode
        )
        // Sets the indicator to position 0 of banners.size cards before any scroll happens.
        binding.lvProgress.animateToPage(banners.size, 0)
        // The indicator follows the last visible card once a scroll settles.
        binding.rvContent.clearOnScrollListeners()
        // Clearing the old listeners first stops a rebound holder from keeping a listener that
        // would size the indicator with the previous item's banners.
        binding.rvContent.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val last = (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                    binding.lvProgress.animateToPage(banners.size, last)
                }
            }
        })
    }
}
