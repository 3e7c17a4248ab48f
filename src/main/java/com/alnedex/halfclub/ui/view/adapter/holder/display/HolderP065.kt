/*
 * Binds a corner whose products are shown in a horizontal RecyclerView fed by DisplayVpAdapter.
 * bind sets the header title, then takes the detail entries of the first content in the first
 * group and keeps those with content type "01". It wraps each kept entry in a DetailListModel with
 * the HMO_B_001 view type and its index. The adapter receives those models along with the view
 * models, the weakly held ListFragment, analytics, the corner identifiers and the bind position.
 */
package com.alnedex.halfclub.ui.view.adapter.holder.display

import android.content.Context
import androidx.recyclerview.widget.AppHelpers
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.alnedex.halfclub.data.model.CornerListModel
import com.alnedex.halfclub.data.model.DetailListModel
import com.alnedex.halfclub.databinding.ItemHolderP065Binding
import com.alnedex.halfclub.ui.view.ListFragment
import com.alnedex.halfclub.ui.view.adapter.DisplayVpAdapter
import com.alnedex.halfclub.ui.view.adapter.holder.base.BaseViewHolder
import com.alnedex.halfclub.util.Utils
import com.alnedex.halfclub.util.ViewType
import com.alnedex.halfclub.viewmodel.DataStoreViewModel
import com.alnedex.halfclub.viewmodel.MainViewModel
import java.lang.ref.WeakReference

class HolderP065(
    private val binding: ItemHolderP065Binding,
    private val mainViewModel: MainViewModel,
    private val dataStoreViewModel: DataStoreViewModel,
    private val listFragment: WeakReference<ListFragment>,
    private val dsCode: String?
) : BaseViewHolder<CornerListModel>(binding) {

    /**
     * Rebuilt on every bind that finds matching entries. It stays uninitialised until a bind has
     * built it.
     */
    private lateinit var pagerAdapter: DisplayVpAdapter

    override fun bind(
        context: Context,
        items: List<CornerListModel>,
        item: CornerListModel,
        position: Int,
        columnCount: Int,
        screenName: String?,
        sourceScreen: String?,
        analytics: FirebaseAnalytics?
    ) {

        val title = item.cornerList.cornerTitle
        val cornerCd = item.cornerList.dispCornerNm
        val cornerDesc = item.cornerList.cornerDesc
        val cornerDescList = arrayListOf<String?>()
        // A failure while collecting the five description fields is reported through
        // AppHelpers.reportException, and binding goes on with the header and the list.
        try {
            cornerDescList.add(item.cornerList.cornerDesc1)
            cornerDescList.add(item.cornerList.cornerDesc2)
            cornerDescList.add(item.cornerList.cornerDesc3)
            cornerDescList.add(item.cornerList.cornerDesc4)
            cornerDescList.add(item.cornerList.cornerDesc5)
        } catch (e: Exception) {
            AppHelpers.reportException(e, "HolderP065 cornerDescList Exception", e)
        }
        binding.incHeader.let { header ->
            title.let { string -> Utils.bindHeaderTitle(context, string, header) }
        }
        // only items of content type "01" are shown
        item.cornerList.cornerGroupList.firstOrNull()?.cornerContentList?.firstOrNull()
            ?.detailList?.filter { it.contsTypCd == "01" }
            ?.takeIf { it.isNotEmpty() }?.let { filteredList ->
                val models =
                    filteredList.mapIndexed { index, contentList ->
                        DetailListModel(
                            contentList,
                            ViewType.HMO_B_001.ordinal,
                            title,
                            cornerCd,
                            cornerDesc,
                            index
                        )
                    }
                // Each model's index is its position among the filtered entries, so the second
                // "01" entry gets 1 even if entries of other types came before it. If the group,
                // content or detail list is missing, or no entry matches, this block does not run
                // and rvProduct keeps any adapter from an earlier bind.
                pagerAdapter =
                    DisplayVpAdapter(
                        models,
                        false,
                        false,
                        mainViewModel,
                        dataStoreViewModel,
                        listFragment,
                        screenName,
                        sourceScreen,
                        analytics,
                        title,
                        cornerCd,
                        cornerDesc,
                        position,
                        dsCode
                    )
                // A fresh horizontal LinearLayoutManager and the new adapter replace whatever the
                // reused view held before.
                binding.rvProduct.apply {
                    layoutManager = LinearLayoutManager(
                        this.context,
                        LinearLayoutManager.HORIZONTAL, false
                    )
                    adapter = pagerAdapter
                }
            }
    }
}
