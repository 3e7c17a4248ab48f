/*
 * Binds a row of similar products as a horizontal strip of cards, or hides the row when the list
 * is null or empty. The row model carries its own title, corner name and description, which go to
 * the header and to DisplayVpAdapter. Each product is wrapped with its index and the HMO_P_018
 * view type, and the adapter, created anew on every bind, gets the like listener before it is
 * attached.
 */
package com.alnedex.halfclub.ui.view.adapter.holder.display

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.alnedex.halfclub.data.model.SimilarProductListModel
import com.alnedex.halfclub.data.model.SimilarProductModel
import com.alnedex.halfclub.databinding.ItemHolderP018Binding
import com.alnedex.halfclub.ui.view.adapter.DisplayVpAdapter
import com.alnedex.halfclub.ui.view.adapter.holder.base.BaseViewHolder
import com.alnedex.halfclub.util.ClickInterface.OnProductLikeClickListener
import com.alnedex.halfclub.util.Utils
import com.alnedex.halfclub.util.ViewType
import com.alnedex.halfclub.viewmodel.DataStoreViewModel
import com.alnedex.halfclub.viewmodel.MainViewModel

/**
 * Similar products (HMO_P_018): the brand product list that ListFragmentResponseHandler puts into the
 * row, as a horizontal list of VpHolderP018 cards (view type 38). Hidden while the list is empty.
 */
class HolderP018(
    val binding: ItemHolderP018Binding,
    val mainViewModel: MainViewModel,
    val dataStoreViewModel: DataStoreViewModel,
    val onProductLikeClickListener: OnProductLikeClickListener,
    val dsCode: String?
) : BaseViewHolder<SimilarProductListModel>(binding) {

    override fun bind(context: Context, items: List<SimilarProductListModel>, item: SimilarProductListModel, position: Int, index: Int, screen: String?, source: String?, analytics: FirebaseAnalytics?) {
        val productList = item.itemList
        // Returning early hides the container but leaves the header and the adapter from an
        // earlier bind in place; the visible path below has to set VISIBLE again because holders
        // are recycled.
        if (productList.isNullOrEmpty()) {
            binding.clP018.visibility = View.GONE
            return
        }
        binding.clP018.visibility = View.VISIBLE
        Utils.bindHeaderTitle(context, item.title, binding.incHeader)
        // Three products become models with the indices 0, 1 and 2.
        val pageList = productList.mapIndexed { productIndex, product -> SimilarProductModel(product, productIndex, ViewType.HMO_P_018.ordinal) }
        val pagerAdapter = DisplayVpAdapter(pageList, false, false, mainViewModel, dataStoreViewModel, null, screen, source, analytics, item.title, item.cornerName, item.cornerDesc, position, dsCode)
        pagerAdapter.setProductLikeClickListener(onProductLikeClickListener)
        binding.rvProduct.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.rvProduct.adapter = pagerAdapter
    }
}
