/*
 * Binds a display corner to a horizontal RecyclerView of products, taken from the first content
 * entry of the first group, with a header title and a progress indicator. Each bind builds a new
 * DisplayVpAdapter and a new horizontal LinearLayoutManager. The holder's like listener is passed
 * to the adapter. With more than one product, a PagerSnapHelper snaps one item at a time. A scroll
 * listener, replaced on each bind, moves the indicator to the snapped item and refreshes the
 * adapter once scrolling stops.
 */
package com.alnedex.halfclub.ui.view.adapter.holder.display

import android.content.Context
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import androidx.recyclerview.widget.AppHelpers
import com.google.firebase.analytics.FirebaseAnalytics
import com.alnedex.halfclub.data.model.CornerContentList
import com.alnedex.halfclub.data.model.CornerGroupList
import com.alnedex.halfclub.data.model.CornerListModel
import com.alnedex.halfclub.data.model.DetailListModel
import com.alnedex.halfclub.databinding.ItemHolderP011Binding
import com.alnedex.halfclub.ui.view.adapter.DisplayVpAdapter
import com.alnedex.halfclub.ui.view.adapter.holder.base.BaseViewHolder
import com.alnedex.halfclub.util.ClickInterface.OnProductLikeClickListener
import com.alnedex.halfclub.util.Utils
import com.alnedex.halfclub.util.ViewType
import com.alnedex.halfclub.viewmodel.DataStoreViewModel
import com.alnedex.halfclub.viewmodel.MainViewModel

/**
    Horizontal list of corner products with a pager snap helper and progress indicator
 *
 */
@StabilityInferred(parameters = 0)
class HolderP011(
    val binding: ItemHolderP011Binding,
    val mainViewModel: MainViewModel,
    val dataStoreViewModel: DataStoreViewModel,
    val onProductLikeClickListener: OnProductLikeClickListener,
    val dsCode: String?
): BaseViewHolder<CornerListModel>(binding) {

    /**
     * One snap helper per holder, attached to the same RecyclerView again on each bind that has
     * more than one product.
     */
    val snapHelper: SnapHelper = PagerSnapHelper()
    private lateinit var pagerAdapter: DisplayVpAdapter
    /**
     * Holds the listener added by the latest bind so the next bind can remove it before adding a
     * new one.
     */
    private var scrollListener: RecyclerView.OnScrollListener? = null

    override fun bind(
        c: Context,
        productList: List<CornerListModel>,
        data: CornerListModel,
        tabPosition: Int,
        position: Int,
        screenName: String?,
        screenId: String?,
        firebaseAnlytics: FirebaseAnalytics?
    ) {
        val model = data as CornerListModel
        val cornerTitle = model.cornerList.cornerTitle
        val dispCornerNm = model.cornerList.dispCornerNm
        val cornerDesc = model.cornerList.cornerDesc
        val cornerDescList = arrayListOf<String>()
        try {
            model.cornerList.cornerDesc1?.let { cornerDescList.add(it) }
            model.cornerList.cornerDesc2?.let { cornerDescList.add(it) }
            model.cornerList.cornerDesc3?.let { cornerDescList.add(it) }
            model.cornerList.cornerDesc4?.let { cornerDescList.add(it) }
            model.cornerList.cornerDesc5?.let { cornerDescList.add(it) }
        } catch (e: Exception) {
            AppHelpers.reportException(e, "HolderP011 cornerDescList Exception", e)
        }


        Utils.bindHeaderTitle(c, cornerTitle, binding.incHeader)

        val detailList = arrayListOf<DetailListModel>()
        val group = model.cornerList.cornerGroupList
        // Indexes 0 directly at both levels, so the model needs at least one group and one content
        // entry; an empty list throws here.
        val detail = (group[0] as CornerGroupList).cornerContentList
        val dList = (detail[0] as CornerContentList).detailList

        // More than one product enables snapping, the progress indicator and the scroll listener.
        val scrollSpeed = dList.size > 1
        dList.forEachIndexed { index, it ->
            detailList.add(DetailListModel(it, index, ViewType.HMO_P_011.ordinal, cornerName = dispCornerNm, cornerDesc = cornerDesc))
        }

        val sbRv = binding.rvProduct
        pagerAdapter = DisplayVpAdapter(detailList, true,false, mainViewModel, dataStoreViewModel, null, screenName, screenId, firebaseAnlytics, cornerTitle, dispCornerNm, cornerDesc, tabPosition, dsCode)

        sbRv.apply{
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = pagerAdapter
        }
        pagerAdapter.apply{
            setProductLikeClickListener(onProductLikeClickListener)
        }

        // Removing the old listener stops a recycled holder from stacking listeners that update
        // the indicator for an earlier list.
        scrollListener?.let { sbRv.removeOnScrollListener(it) }
        scrollListener = null
        if(scrollSpeed) {
            snapHelper.attachToRecyclerView(sbRv)
            // The indicator starts at index 0 out of detailList.size pages.
            binding.lvProgress.animateToPage(detailList.size, 0)

            sbRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Acts only once a drag or fling has settled, so the snap view is the item the
                    // snap helper settled on.
                    if(newState == RecyclerView.SCROLL_STATE_IDLE) {
                        if(recyclerView.layoutManager == null) {
                            return
                        }
                        // The non-null assertion relies on findSnapView returning a view whenever
                        // the list has a layout manager.
                        val snapView: View = snapHelper.findSnapView(recyclerView.layoutManager)!!
                        val position = recyclerView.layoutManager!!.getPosition(snapView)
                        if (RecyclerView.NO_POSITION == position) return

                        // With 5 products snapped to the third, this calls animateToPage(5, 2).
                        binding.lvProgress.animateToPage(detailList.size, position)
                        // Posting defers notifyDataSetChanged until after the scroll callback,
                        // since RecyclerView rejects adapter changes while it is computing a
                        // layout or scroll.
                        sbRv.post { pagerAdapter.notifyDataSetChanged() }
                    }
                }
            }.also { scrollListener = it })
        }
    }
}
