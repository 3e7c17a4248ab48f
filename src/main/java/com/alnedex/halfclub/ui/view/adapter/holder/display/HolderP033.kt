/*
 * Binds a row of products as a horizontal strip of cards with a "more" link in the header, or
 * hides the row when the list is null or empty. bind wraps each product with its index and the
 * HMO_P_033 view type and builds a new DisplayVpAdapter, which also receives the weak reference to
 * the ListFragment. The more link passes the raw product list, not the wrapped card models, to
 * onMoreClickListener inside a MoreDataModel with the HMO_P_033_DETAIL view type.
 */
package com.alnedex.halfclub.ui.view.adapter.holder.display

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.alnedex.halfclub.R
import com.alnedex.halfclub.data.model.MoreDataModel
import com.alnedex.halfclub.data.model.SimilarProductListModel
import com.alnedex.halfclub.data.model.SimilarProductModel
import com.alnedex.halfclub.databinding.ItemHolderP033Binding
import com.alnedex.halfclub.ui.view.ListFragment
import com.alnedex.halfclub.ui.view.adapter.DisplayVpAdapter
import com.alnedex.halfclub.ui.view.adapter.holder.base.BaseViewHolder
import com.alnedex.halfclub.util.ClickInterface.OnProductLikeClickListener
import com.alnedex.halfclub.util.OnMoreClickListener
import com.alnedex.halfclub.util.Utils
import com.alnedex.halfclub.util.setOnSingleClickListener
import com.alnedex.halfclub.util.ViewType
import com.alnedex.halfclub.viewmodel.DataStoreViewModel
import com.alnedex.halfclub.viewmodel.MainViewModel
import java.lang.ref.WeakReference

/**
 * New products' features (HMO_P_033): the banner product list that ListFragmentResponseHandler puts
 * into the row, as a horizontal list of VpHolderP033 cards (view type 52). The header's "more" opens
 * the whole list in the more dialog, three products a row (view type 53).
 */
class HolderP033(
    val binding: ItemHolderP033Binding,
    val onMoreClickListener: OnMoreClickListener,
    val mainViewModel: MainViewModel,
    val dataStoreViewModel: DataStoreViewModel,
    val listFragment: WeakReference<ListFragment>,
    val onProductLikeClickListener: OnProductLikeClickListener,
    val dsCode: String?
) : BaseViewHolder<SimilarProductListModel>(binding) {

    override fun bind(context: Context, items: List<SimilarProductListModel>, item: SimilarProductListModel, position: Int, index: Int, screen: String?, source: String?, analytics: FirebaseAnalytics?) {
        val productList = item.itemList
        // Only the container is hidden here, and the header and adapter from an earlier bind stay
        // as they were; the visible path below restores VISIBLE for a recycled holder.
        if (productList.isNullOrEmpty()) {
            binding.clP033.visibility = View.GONE
            return
        }
        binding.clP033.visibility = View.VISIBLE
        Utils.bindHeaderTitle(context, item.title, binding.incHeader)
        val pageList = productList.mapIndexed { productIndex, product -> SimilarProductModel(product, productIndex, ViewType.HMO_P_033.ordinal) }
        // The ListFragment is passed as a WeakReference, so holding it in the adapter does not
        // keep the fragment from being collected.
        val pagerAdapter = DisplayVpAdapter(pageList, false, false, mainViewModel, dataStoreViewModel, listFragment, screen, source, analytics, item.title, item.cornerName, item.cornerDesc, position, dsCode)
        pagerAdapter.setProductLikeClickListener(onProductLikeClickListener)
        binding.rvProduct.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.rvProduct.adapter = pagerAdapter
        // The link's text, visibility and click listener are set again on every bind, so a
        // recycled holder shows the current row's link and opens its list.
        binding.incHeader.tvMore.text = context.getString(R.string.product_more)
        binding.incHeader.tvMore.visibility = View.VISIBLE
        binding.incHeader.tvMore.setOnSingleClickListener {
            // The raw product list is passed rather than pageList, so the more dialog gets the
            // products themselves and lays them out by its own view type.
            onMoreClickListener.onMoreClick(MoreDataModel(ViewType.HMO_P_033_DETAIL.ordinal, item.title, cornerName = item.cornerName, cornerDesc = item.cornerDesc, productList = productList))
        }
    }
}
