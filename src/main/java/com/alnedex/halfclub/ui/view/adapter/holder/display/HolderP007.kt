/*
 * Binds a product corner as a horizontal strip of cards. bind takes only the first content list of
 * the first group, wraps each product with its index and the HMO_P_007 view type, and hands them
 * to a new DisplayVpAdapter together with the corner's title, name and description. The like
 * listener is set on the adapter before it is attached, so heart taps on the cards reach the
 * caller.
 */
package com.alnedex.halfclub.ui.view.adapter.holder.display

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.alnedex.halfclub.data.model.CornerListModel
import com.alnedex.halfclub.data.model.DetailListPositionModel
import com.alnedex.halfclub.databinding.ItemHolderP033Binding
import com.alnedex.halfclub.ui.view.adapter.DisplayVpAdapter
import com.alnedex.halfclub.ui.view.adapter.holder.base.BaseViewHolder
import com.alnedex.halfclub.util.ClickInterface.OnProductLikeClickListener
import com.alnedex.halfclub.util.Utils
import com.alnedex.halfclub.util.ViewType
import com.alnedex.halfclub.viewmodel.DataStoreViewModel
import com.alnedex.halfclub.viewmodel.MainViewModel

/**
 * Product cards with meta information (HMO_P_007): a horizontal list of the corner's first content
 * list, each card bound by VpHolderP007 (view type 35).
 */
class HolderP007(
    val binding: ItemHolderP033Binding,
    val mainViewModel: MainViewModel,
    val dataStoreViewModel: DataStoreViewModel,
    val onProductLikeClickListener: OnProductLikeClickListener,
    val dsCode: String?
) : BaseViewHolder<CornerListModel>(binding) {

    override fun bind(context: Context, items: List<CornerListModel>, item: CornerListModel, position: Int, index: Int, screen: String?, source: String?, analytics: FirebaseAnalytics?) {
        val corner = item.cornerList
        Utils.bindHeaderTitle(context, corner.cornerTitle, binding.incHeader)
        // A missing group, content list or detail list ends in an empty list, so the corner shows
        // its header above an empty strip.
        val detailList = corner.cornerGroupList.firstOrNull()?.cornerContentList?.firstOrNull()?.detailList.orEmpty()
        // realPosition is the product's index in the list (0, 1, 2 for three products); the second
        // argument is passed as null.
        val pageList = detailList.mapIndexed { realPosition, detail -> DetailListPositionModel(detail, null, realPosition, ViewType.HMO_P_007.ordinal) }
        val pagerAdapter = DisplayVpAdapter(pageList, false, false, mainViewModel, dataStoreViewModel, null, screen, source, analytics, corner.cornerTitle, corner.dispCornerNm, corner.cornerDesc, position, dsCode)
        pagerAdapter.setProductLikeClickListener(onProductLikeClickListener)
        binding.rvProduct.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.rvProduct.adapter = pagerAdapter
    }
}
