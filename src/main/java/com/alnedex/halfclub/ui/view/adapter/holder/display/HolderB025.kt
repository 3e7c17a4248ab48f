/*
 * Shows a display corner as a horizontal RecyclerView list of at most ten items. bind reads the
 * first content entry of the corner's first group and wraps its first ten details in
 * DetailListModel objects tagged HMO_B_025. It attaches them through a DisplayVpAdapter stored in
 * pagerAdapter. Each bind builds a new adapter and a new LinearLayoutManager, so nothing from an
 * earlier bind is reused.
 */
package com.alnedex.halfclub.ui.view.adapter.holder.display

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.analytics.FirebaseAnalytics
import com.alnedex.halfclub.data.model.CornerGroupList
import com.alnedex.halfclub.data.model.CornerListModel
import com.alnedex.halfclub.data.model.DetailList
import com.alnedex.halfclub.data.model.DetailListModel
import com.alnedex.halfclub.databinding.ItemHolderB025Binding
import com.alnedex.halfclub.ui.view.adapter.DisplayVpAdapter
import com.alnedex.halfclub.ui.view.adapter.holder.base.BaseViewHolder
import com.alnedex.halfclub.util.ViewType
import com.alnedex.halfclub.viewmodel.DataStoreViewModel
import com.alnedex.halfclub.viewmodel.MainViewModel

@StabilityInferred(parameters = 0)
class HolderB025(
    val binding: ItemHolderB025Binding,
    private val mainViewModel: MainViewModel,
    private val dataStoreViewModel: DataStoreViewModel,
    private val dsCode: String?,
) : BaseViewHolder<CornerListModel>(binding) {

    override fun bind(
        context: Context,
        items: List<CornerListModel>,
        item: CornerListModel,
        tabPosition: Int,
        itemIndex: Int,
        screenName: String?,
        screenId: String?,
        firebaseAnalytics: FirebaseAnalytics?,
    ) {
        val cornerTitle = item.cornerList.cornerTitle
        val dispCornerCode = item.cornerList.dispCornerNm
        val cornerDesc = item.cornerList.cornerDesc
        // Every DetailListModel built below gets this same pageViewType.
        var pageViewType = ViewType.HMO_B_025.ordinal

        with(binding) {

            // Requires at least one group with at least one content entry. Otherwise the cast or
            // the [0] lookups throw.
            val detailList: List<DetailList> =
                (item.cornerList.cornerGroupList[0] as CornerGroupList).cornerContentList[0].detailList

            val itemList = arrayListOf<DetailListModel>()
            // Details after the tenth are skipped, and the ones kept carry their original index 0
            // to 9. The whole list is still walked, so the loop runs over every detail.
            detailList.forEachIndexed { index, item ->
                if (index < 10) {
                    itemList.add(
                        DetailListModel(
                            item,
                            pageViewType,
                            cornerTitle,
                            dispCornerCode,
                            cornerDesc,
                            index
                        )
                    )
                }
            }

            // No fragment reference is passed here. The two flags are false, false, whereas the
            // pager holders pass false, true.
            pagerAdapter = DisplayVpAdapter(
                itemList, false, false, mainViewModel, dataStoreViewModel,
                null, screenName, screenId, firebaseAnalytics,
                cornerTitle, dispCornerCode, cornerDesc, tabPosition, dsCode,
            )
            rvPlan.apply {
                // Horizontal and not reversed. this.context here is the RecyclerView's own
                // context, not the bind parameter.
                layoutManager = LinearLayoutManager(this.context, RecyclerView.HORIZONTAL, false)
                adapter = pagerAdapter
            }

        }
    }

    /**
     * Replaced on each bind. Within this class it is read only right after assignment in bind.
     */
    private lateinit var pagerAdapter: DisplayVpAdapter
}
