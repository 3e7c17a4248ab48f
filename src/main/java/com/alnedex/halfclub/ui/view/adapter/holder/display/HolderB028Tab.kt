/*
 * Shows a horizontally scrolling strip of sub-tabs for a product section. Each bind creates a
 * fresh adapter whose binder receives the item, the context and this holder. The bind then
 * configures the RecyclerView and submits the item's tab labels.
 */
package com.alnedex.halfclub.ui.view.adapter.holder.display

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.alnedex.halfclub.data.model.ProductsDTO
import com.alnedex.halfclub.databinding.ItemHolderB028TabBinding
import com.alnedex.halfclub.databinding.LayoutSubTabBinding
import com.alnedex.halfclub.ui.view.ListFragmentResponseHandler
import com.alnedex.halfclub.ui.view.adapter.holder.base.BaseViewHolder
import com.alnedex.halfclub.util.EmptyItemDecoration
import com.alnedex.halfclub.util.dpToPx
import com.alnedex.halfclub.viewmodel.DataStoreViewModel
import com.alnedex.halfclub.viewmodel.MainViewModel
import com.ixderex.common.adapter.BasicListAdapter

@StabilityInferred(parameters = 0)
internal class HolderB028Tab(
    val binding: ItemHolderB028TabBinding,
    mainViewModel: MainViewModel,
    dataStoreViewModel: DataStoreViewModel,
    val onTabClick: ListFragmentResponseHandler,
) : BaseViewHolder<ProductsDTO>(binding) {
    /**
     * 서브 탭에 사용하는 리스트 어뎁터
     */
    lateinit var tabAdapter: BasicListAdapter<String, LayoutSubTabBinding>

    /**
     * tabAdapter is reassigned on every bind, so it only holds the adapter for the current item
     * and is unset until the first bind.
     */
    override fun bind(
        context: Context,
        items: List<ProductsDTO>,
        item: ProductsDTO,
        position: Int,
        type: Int,
        horizontalIndex: String?,
        verticalIndex: String?,
        analytics: FirebaseAnalytics?,
    ) {
        // 서브 탭 어뎁터 생성
        tabAdapter =
            BasicListAdapter(
                LayoutSubTabBinding::inflate,
                SubTabBinder(item, context, this, 0),
            )

        // 탭 리스트 적용
        binding.rvTab.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = tabAdapter
            // Removes the decoration left by a previous bind so spacing does not stack on reuse.
            // On the first bind there is none, and the resulting exception is swallowed.
            kotlin.runCatching { removeItemDecorationAt(0) }
            addItemDecoration(EmptyItemDecoration(dpToPx(8f))) // 간격(8dp) 지정
            // Disabling the animator stops item change animations when the tab list is
            // resubmitted.
            itemAnimator = null
        }

        // The rows come from item.tabList, one tab per string.
        tabAdapter.submitList(item.tabList)
    }
}
