/*
 * Binds a display corner to a horizontal ViewPager2 that shows the products of the corner's first
 * group and first content entry, with a header title and a page progress indicator. Each bind
 * builds a new DisplayVpAdapter. With two or more products, it starts the pager far into its item
 * range and registers a page callback. That callback maps the raw page to a data index, updates
 * the adapter's selectedPosition and moves the progress indicator. When it registers a new
 * callback, it first removes the one kept from the previous bind.
 */
package com.alnedex.halfclub.ui.view.adapter.holder.display

import android.content.Context
import android.util.Log
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.AppHelpers
import androidx.viewpager2.widget.ViewPager2
import com.google.firebase.analytics.FirebaseAnalytics
import com.alnedex.halfclub.data.model.CornerContentList
import com.alnedex.halfclub.data.model.CornerGroupList
import com.alnedex.halfclub.data.model.CornerListModel
import com.alnedex.halfclub.data.model.DetailListPositionModel
import com.alnedex.halfclub.databinding.ItemHolderP006Binding
import com.alnedex.halfclub.ui.view.ListFragment
import com.alnedex.halfclub.ui.view.adapter.DisplayVpAdapter
import com.alnedex.halfclub.ui.view.adapter.holder.base.BaseViewHolder
import com.alnedex.halfclub.util.Utils
import com.alnedex.halfclub.util.ViewType
import com.alnedex.halfclub.viewmodel.DataStoreViewModel
import com.alnedex.halfclub.viewmodel.MainViewModel
import java.lang.ref.WeakReference

/*
    Horizontal pager of corner products with a progress indicator
 */
@StabilityInferred(parameters = 0)
class HolderP006(
    val binding: ItemHolderP006Binding,
    val mainViewModel: MainViewModel,
    val dataStoreViewModel: DataStoreViewModel,
    val listFragment: WeakReference<ListFragment>,
    val dsCode: String?
): BaseViewHolder<CornerListModel>(binding) {

    /**
     * Replaced on every bind; the page callback reads this property when a page is selected, so it
     * always uses the adapter from the latest bind.
     */
    private lateinit var pagerAdapter: DisplayVpAdapter

    /**
     * Keeps the callback registered by the latest bind so the next bind of this recycled holder
     * can unregister it before adding its own.
     */
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null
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
            AppHelpers.reportException(e, "HolderP006 cornerDescList Exception", e)
        }


        Utils.bindHeaderTitle(c, cornerTitle, binding.incHeader)

        val group = model.cornerList.cornerGroupList
        // Only the first group and its first content entry are shown. An empty list at either
        // level gives the pager no items.
        val detailList = (group.firstOrNull() as CornerGroupList?)?.cornerContentList.orEmpty()
        val detail = (detailList.firstOrNull() as CornerContentList?)?.detailList.orEmpty()
        var realPosition = 0
        var startPosition = 0

        // Each product is wrapped with its list index and the P006 view type ordinal, so three
        // products get indexes 0, 1 and 2.
        val sendList = detail.mapIndexed { position, item ->
            DetailListPositionModel(item, null, position, ViewType.HMO_P_006.ordinal)
        }
        // A single product, or none, turns off the endless start position, the page callback and
        // the progress indicator below.
        var pageScroll = sendList.size > 1
        pagerAdapter = DisplayVpAdapter(sendList, false, pageScroll, mainViewModel, dataStoreViewModel, listFragment, screenName, screenId, firebaseAnlytics, cornerTitle, dispCornerNm, cornerDesc, tabPosition, dsCode)
        binding.vpProduct.apply {
            adapter = pagerAdapter
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            offscreenPageLimit = 1
            if(pageScroll) {
                // Start in the middle so the pager can scroll endlessly both ways
                startPosition = ((sendList.size * 100)/ 2)
                // The jump is made without animation. startPosition is size * 50, so 4 products
                // give 200, and 200 % 4 = 0 when the adapter's dataList has the same size, which
                // makes the first product current.
                setCurrentItem(startPosition, false)
                realPosition = startPosition % pagerAdapter.dataList.size
                // The result is the adapter's getRealPosition value; the 0 test only decides
                // whether that value or a literal 0 is stored.
                realPosition = if (pagerAdapter.getRealPosition(realPosition) == 0) 0 else pagerAdapter.getRealPosition(realPosition)
                pagerAdapter.selectedPosition = realPosition - 1
            }
        }
        // This matches pageScroll: with 0 or 1 product the indicator is hidden, and with 2 or more
        // it is shown.
        if(sendList.size < 2) {
            binding.lvProgress.setVisibility(View.GONE)
        } else {
            binding.lvProgress.visibility = View.VISIBLE

            // Puts the indicator on the starting data index out of dataList.size pages.
            binding.lvProgress.animateToPage(pagerAdapter.dataList.size, realPosition)

            if (binding.vpProduct.getAdapter() != null) {

                if (binding.vpProduct.getAdapter()!!.getItemCount() > 1) {
                    // The neighbour pages wrap at the adapter's item range: a right index past the
                    // last item becomes 0, and a left index below 0 becomes the last item. They
                    // are only logged.
                    var posRight = startPosition + 1
                    var posLeft = startPosition - 1
                    if (posRight >= binding.vpProduct.getAdapter()!!.getItemCount()) {
                        posRight = 0
                    }

                    val posLastLeft: Int
                    if (posLeft < 0) {
                        posLastLeft = binding.vpProduct.getAdapter()!!.getItemCount() - 1
                        posLeft = posLastLeft
                    }

                    Log.e(
                        "cks4451",
                        "onPageSelected startPosition=" + startPosition + "//posLeft=" + posLeft + "//posRight=" + posRight
                    )
                }
            }

            // Without this, each rebind would add another callback, and an old one would keep
            // moving this holder's indicator for a previous list.
            pageChangeCallback?.let { binding.vpProduct.unregisterOnPageChangeCallback(it) }
            pageChangeCallback = null
            if(pageScroll){
                // Registered inside bind, in place of the one an earlier bind registered.
                binding.vpProduct.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        // Folds the raw pager position into a data index, so page 203 with 4
                        // products gives 3.
                        var position = position % pagerAdapter.dataList.size
                        // The folded index is stored before the progress update, so the adapter
                        // and the indicator see the same selection.
                        pagerAdapter.selectedPosition = position
                        val scrollPosition = pagerAdapter.getRealPosition(position)

                        val realPosition = if (scrollPosition != 0) pagerAdapter.getRealPosition(position) else 0

                        binding.lvProgress.animateToPage(pagerAdapter.dataList.size, realPosition)

                        if (binding.vpProduct.getAdapter() != null) {

                            if (binding.vpProduct.getAdapter()!!.getItemCount() > 1) {
                                // Uses the pager's raw current item, not the folded index, for the
                                // wrapped neighbour positions that go to the log.
                                val currentPosition = binding.vpProduct.getCurrentItem()
                                var posRight = currentPosition + 1
                                var posLeft = currentPosition - 1
                                if (posRight >= binding.vpProduct.getAdapter()!!.getItemCount()) {
                                    posRight = 0
                                }

                                val posLastLeft: Int
                                if (posLeft < 0) {
                                    posLastLeft = binding.vpProduct.getAdapter()!!.getItemCount() - 1
                                    posLeft = posLastLeft
                                }

                                Log.e(
                                    "cks4451",
                                    "onPageSelected currentPosition=" + currentPosition + "//posLeft=" + posLeft + "//posRight=" + posRight
                                )
                            }
                        }
                    }
                }.also { pageChangeCallback = it })
            }
        }
    }

}
