/*
 * Binds a corner as a horizontally scrolling brand RecyclerView with item snapping and a progress
 * indicator. bind sets the header title and turns the first group's first content into
 * DetailListModel entries, but only when it has two to ten items; otherwise the non-infinite
 * DisplayVpAdapter gets an empty list. When there is more than one item, it attaches the
 * PagerSnapHelper and a scroll listener. Each time scrolling stops, that listener moves the
 * indicator to the snapped item and posts a full adapter refresh. The listener lives in a field so
 * every bind removes the previous one first.
 */
package com.alnedex.halfclub.ui.view.adapter.holder.display

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.analytics.FirebaseAnalytics
import com.alnedex.halfclub.data.model.CornerGroupList
import com.alnedex.halfclub.data.model.CornerListModel
import com.alnedex.halfclub.data.model.DetailListModel
import com.alnedex.halfclub.databinding.ItemHolderB014Binding
import com.alnedex.halfclub.ui.view.adapter.DisplayVpAdapter
import com.alnedex.halfclub.ui.view.adapter.holder.base.BaseViewHolder
import com.alnedex.halfclub.util.Utils
import com.alnedex.halfclub.util.ViewType
import com.alnedex.halfclub.viewmodel.DataStoreViewModel
import com.alnedex.halfclub.viewmodel.MainViewModel
import timber.log.Timber

class HolderB014(
    private val binding: ItemHolderB014Binding,
    private val mainViewModel: MainViewModel,
    private val dataStoreViewModel: DataStoreViewModel,
    private val dsCode: String?,
) : BaseViewHolder<CornerListModel>(binding) {

    private lateinit var pagerAdapter: DisplayVpAdapter
    /**
     * Created once per holder and reused across binds; SnapHelper ignores a repeated attach to the
     * same RecyclerView.
     */
    private val snapHelper: PagerSnapHelper = PagerSnapHelper()
    /**
     * The listener currently on rvBrand, or null when the last bind had at most one item.
     */
    private var scrollListener: RecyclerView.OnScrollListener? = null

    override fun bind(
        context: Context,
        items: List<CornerListModel>,
        item: CornerListModel,
        position: Int,
        viewType: Int,
        menuTitle: String?,
        screenId: String?,
        mFirebaseAnalytics: FirebaseAnalytics?
    ) {

        val cornerTitle = item.cornerList.cornerTitle
        val dispCornerNm = item.cornerList.dispCornerNm
        val cornerDesc = item.cornerList.cornerDesc

        val cornerDescList = ArrayList<Any>()

        // A failure reading any of the five description fields is logged, and binding continues.
        try {
            cornerDescList.add(item.cornerList.cornerDesc1)
            cornerDescList.add(item.cornerList.cornerDesc2)
            cornerDescList.add(item.cornerList.cornerDesc3)
            cornerDescList.add(item.cornerList.cornerDesc4)
            cornerDescList.add(item.cornerList.cornerDesc5)
        } catch (e: Exception) {
            Timber.e(e, "HMO_B_014 cornerDescList Exception")
        }

        val matchContentBind : Boolean = menuTitle == "29944"

        Utils.bindHeaderTitle(context, cornerTitle, binding.incHeader)

        // Throws if the first group is missing, is not a CornerGroupList, or has no content.
        val detailList =
            (item.cornerList.cornerGroupList[0] as CornerGroupList).cornerContentList[0].detailList

        val dataList: MutableList<DetailListModel> = ArrayList()

        // A list of one item or of more than ten leaves dataList empty, so the adapter gets no
        // entries and the snap and indicator setup below is skipped.
        if(detailList.isNotEmpty() && detailList.size in 2..10) {
            detailList.forEachIndexed { index, it ->
                dataList.add(
                    DetailListModel(
                        it,
                        index,
                        ViewType.HMO_B_014.ordinal,
                        dispCornerNm,
                        cornerDesc
                    )
                )
            }
        }

        pagerAdapter = DisplayVpAdapter(
            dataList,
            true,
            false,
            mainViewModel,
            dataStoreViewModel,
            null,
            menuTitle,
            screenId,
            mFirebaseAnalytics,
            cornerTitle,
            dispCornerNm,
            cornerDesc,
            position,
            dsCode
        )

        with(binding.rvBrand) {
            // A fresh horizontal LinearLayoutManager on each bind lays the list out again from the
            // first item, which matches indicator page 0 set below.
            layoutManager = LinearLayoutManager(this.context,RecyclerView.HORIZONTAL, false)
            adapter = pagerAdapter
        }

        // The old listener is removed before the size check, so a rebind with at most one item
        // leaves no listener behind.
        scrollListener?.let { binding.rvBrand.removeOnScrollListener(it) }
        scrollListener = null

        if (dataList.size > 1) {
            snapHelper.attachToRecyclerView(binding.rvBrand)

            // Starts the indicator at page 0 of the full item count; for example, 4 brands give
            // animateToPage(4, 0).
            binding.lvProgress.animateToPage(dataList.size, 0)
            scrollListener = object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Reacts only once scrolling has stopped, after the snap helper has settled on
                    // one item.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        if (recyclerView.layoutManager != null) {
                            // For a PagerSnapHelper, this is the child whose center is nearest the
                            // RecyclerView's center, so its position is the item now in view.
                            val centerView: View =
                                snapHelper.findSnapView(recyclerView.layoutManager)!!
                            val pos =
                                recyclerView.layoutManager!!.getPosition(centerView)
                            // getPosition can return NO_POSITION for a child without a bound
                            // adapter position, and such a stop is ignored.
                            if (RecyclerView.NO_POSITION != pos) {
                                binding.lvProgress.animateToPage(dataList.size, pos)
                                // Posting defers the full refresh until after this callback
                                // returns, instead of changing the adapter while RecyclerView is
                                // still dispatching the scroll state change.
                                val r = Runnable { pagerAdapter.notifyDataSetChanged() }
                                binding.rvBrand.post(r)
                            }
                        }
                    }
                }
            }.also { binding.rvBrand.addOnScrollListener(it) }
        }

    }
}
