/*
 * Binds one category corner as a horizontal RecyclerView of columns, each holding up to two of the
 * corner's groups, with a line indicator that tracks the first visible column. bind splits the
 * group list, wraps each part in a CornerGroupListModel carrying its column index, the total group
 * count and the corner's texts, and gives the columns to a new DisplayVpAdapter. The scroll
 * listener then moves lvProgress over the same column count.
 */
package com.alnedex.halfclub.ui.view.adapter.holder.display

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.analytics.FirebaseAnalytics
import com.alnedex.halfclub.data.model.CornerGroupList
import com.alnedex.halfclub.data.model.CornerGroupListModel
import com.alnedex.halfclub.data.model.CornerListModel
import com.alnedex.halfclub.databinding.ItemHolderB001Binding
import com.alnedex.halfclub.ui.view.adapter.DisplayVpAdapter
import com.alnedex.halfclub.ui.view.adapter.holder.base.BaseViewHolder
import com.alnedex.halfclub.util.Utils
import com.alnedex.halfclub.util.ViewType
import com.alnedex.halfclub.viewmodel.DataStoreViewModel
import com.alnedex.halfclub.viewmodel.MainViewModel

/**
 * Category corner B001: the corner's groups two to a column (VpHolderB001, view type 0) in a
 * horizontal list, with the line indicator following the first visible column.
 */
class HolderB001(
    private val binding: ItemHolderB001Binding,
    private val mainViewModel: MainViewModel,
    private val dataStoreViewModel: DataStoreViewModel,
    private val dsCode: String?
) : BaseViewHolder<CornerListModel>(binding) {
    /**
     * Rebuilt on every bind, because a holder is reused for other corners and must not keep a
     * previous corner's columns.
     */
    lateinit var pagerAdapter: DisplayVpAdapter

    override fun bind(context: Context, items: List<CornerListModel>, item: CornerListModel, position: Int, index: Int, screenName: String?, screenId: String?, analytics: FirebaseAnalytics?) {
        val corner = item.cornerList
        Utils.bindHeaderTitle(context, corner.cornerTitle, binding.incHeader)
        val groups = corner.cornerGroupList
        @Suppress("UNCHECKED_CAST")
        val columns = Utils.partitionList(2, groups).mapIndexed { column, list ->
            CornerGroupListModel(list as List<CornerGroupList>, column, groups.size, ViewType.HMO_B_001.ordinal, corner.cornerTitle, corner.dispCornerNm, corner.cornerDesc)
        }
        pagerAdapter = DisplayVpAdapter(columns, false, false, mainViewModel, dataStoreViewModel, null, screenName, screenId, analytics,
            corner.cornerTitle, corner.dispCornerNm, corner.cornerDesc, position, dsCode)
        // A single column needs no indicator, so it is hidden; it is still reset to page 0 so a
        // recycled holder does not show an old corner's position.
        binding.lvProgress.visibility = if (columns.size > 1) View.VISIBLE else View.GONE
        binding.lvProgress.animateToPage(columns.size, 0)
        with(binding.rvCategory) {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = pagerAdapter
            // Clears the listener added by the previous bind; without this every rebind would add
            // another, each animating with an old corner's column count.
            clearOnScrollListeners()
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    val first = (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                    // findFirstVisibleItemPosition returns NO_POSITION (-1) while no item is laid
                    // out, so that case is skipped.
                    if (first >= 0) binding.lvProgress.animateToPage(columns.size, first)
                }
            })
        }
    }
}
