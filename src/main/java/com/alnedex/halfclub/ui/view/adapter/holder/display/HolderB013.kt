/*
 * Binds one display corner as a horizontal ViewPager2 banner of DetailListPositionModel entries
 * that carry their index. bind first sets the bottom padding from menuTitle, then builds a
 * DisplayVpAdapter that is infinite when there are two or more items and also receives the list
 * fragment reference. For multi-item lists, it starts the pager at a fixed middle page, sets the
 * adapter's selectedPosition and the counter, and registers a page callback that updates both on
 * every page change. The callback is kept in a field so a later bind on this recycled holder
 * unregisters it first.
 */
package com.alnedex.halfclub.ui.view.adapter.holder.display

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.firebase.analytics.FirebaseAnalytics
import com.alnedex.halfclub.data.model.CornerGroupList
import com.alnedex.halfclub.data.model.CornerListModel
import com.alnedex.halfclub.data.model.DetailListPositionModel
import com.alnedex.halfclub.databinding.ItemHolderB013Binding
import com.alnedex.halfclub.ui.view.adapter.DisplayVpAdapter
import com.alnedex.halfclub.ui.view.adapter.holder.base.BaseViewHolder
import com.alnedex.halfclub.util.Utils
import com.alnedex.halfclub.util.ViewType
import com.alnedex.halfclub.viewmodel.DataStoreViewModel
import com.alnedex.halfclub.viewmodel.MainViewModel
import timber.log.Timber
import com.alnedex.halfclub.ui.view.ListFragment
import java.lang.ref.WeakReference

class HolderB013(
    private val binding: ItemHolderB013Binding,
    private val mainViewModel: MainViewModel,
    private val dataStoreViewModel: DataStoreViewModel,
    private val listFragment: WeakReference<ListFragment>?,
    private val dsCode: String?,
) : BaseViewHolder<CornerListModel>(binding) {

    private lateinit var pagerAdapter: DisplayVpAdapter
    /**
     * The callback last registered on vpBanner, held only so the next bind can unregister it.
     */
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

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

        // A failure reading any of the five description fields is only logged, and the bind
        // continues.
        try {
            cornerDescList.add(item.cornerList.cornerDesc1)
            cornerDescList.add(item.cornerList.cornerDesc2)
            cornerDescList.add(item.cornerList.cornerDesc3)
            cornerDescList.add(item.cornerList.cornerDesc4)
            cornerDescList.add(item.cornerList.cornerDesc5)
        } catch (e: Exception) {
            Timber.e(e, "HolderB013 cornerDescList Exception")
        }

        val isMatchParent = menuTitle == "29842"

        // Only an exact match of menuTitle with this string removes the bottom padding; any other
        // title, including null, gets 80dp converted to pixels for the current screen density.
        if (isMatchParent) {
            binding.clB013.setPadding(0, 0, 0, 0)
        } else {
            binding.clB013.setPadding(0, 0, 0, Utils.dpToPx(context, 80f))
        }

        // Throws if the first group is missing, is not a CornerGroupList, or has no content.
        val detailList =
            (item.cornerList.cornerGroupList[0] as CornerGroupList).cornerContentList[0].detailList

        val dataList: MutableList<DetailListPositionModel> = ArrayList()
        detailList.forEachIndexed { index, it ->
            dataList.add(DetailListPositionModel(it, null, index, ViewType.HMO_B_013.ordinal))
        }
        val isInfinite = dataList.size >= 2

        pagerAdapter = DisplayVpAdapter(
            dataList,
            false,
            isInfinite,
            mainViewModel,
            dataStoreViewModel,
            listFragment,
            menuTitle,
            screenId,
            mFirebaseAnalytics,
            cornerTitle,
            dispCornerNm,
            cornerDesc,
            position,
            dsCode
        )

        with(binding.vpBanner) {
            adapter = pagerAdapter
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            // Keeps one page on each side of the current one laid out ahead of a swipe.
            offscreenPageLimit = 1
        }

        val originalListCount = dataList.size
        if (dataList.size >= 2) {
            // (n * 100) / 2 is always 50 * n, a multiple of the item count; for example, 3 items
            // give 150. If the adapter's dataList holds those n items, the modulo below is 0.
            val startPosition = ((originalListCount * 100) / 2)// 실제 시작 포지션
            binding.vpBanner.setCurrentItem(startPosition, false)

            // 현재 위치
            val virtualPosition: Int = (pagerAdapter.getRealPosition(startPosition % pagerAdapter.dataList.size)).let {
                if (it == 0) 1 else pagerAdapter.getRealPosition(startPosition % pagerAdapter.dataList.size) + 1
            }

            pagerAdapter.selectedPosition = virtualPosition - 1
            val maxCount = pagerAdapter.dataList.size

            binding.llPageInfo.visibility = View.VISIBLE
            binding.tvSelectCount.text = virtualPosition.toString()
            binding.tvTotalCount.text = maxCount.toString()

            if (binding.vpBanner.adapter != null && binding.vpBanner.adapter!!.itemCount > 1) { // 가상 사이즈가 1이면 처리안함
                val pageSize = binding.vpBanner.adapter!!.itemCount
                val currentPosition =
                    (startPosition - 1 + pageSize) % pageSize //RecyclerPageChangeCallback에서 position로 넘어오는 값과 통일
            }

            // Unregistering the previous callback before adding a new one keeps a rebound holder
            // from stacking callbacks on the same pager.
            pageChangeCallback?.let { binding.vpBanner.unregisterOnPageChangeCallback(it) }
            binding.vpBanner.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // 실제 position 값을 이용하여 위에서 선언한 가상의 position을 다시 계산하여 변경
                    val relativePosition: Int = position % pagerAdapter.dataList.size

                    pagerAdapter.selectedPosition = relativePosition

                    val virtualPosition: Int =
                        (pagerAdapter.getRealPosition(relativePosition)).let {
                            if (it == 0) 1 else pagerAdapter.getRealPosition(relativePosition) + 1
                        }

                    val maxCount = pagerAdapter.dataList.size

                    binding.tvSelectCount.text = virtualPosition.toString()
                    binding.tvTotalCount.text = maxCount.toString()


                    if (binding.vpBanner.adapter != null && binding.vpBanner.adapter!!.itemCount > 1) { // 가상 사이즈가 1이면 처리안함
                        val pageSize = binding.vpBanner.adapter!!.itemCount
                        val currentPosition =
                            (binding.vpBanner.currentItem - 1 + pageSize) % pageSize //RecyclerPageChangeCallback에서 position로 넘어오는 값과 통일
                    }
                }
            }.also { pageChangeCallback = it })
        } else {
            // Empty or single-item lists hide the counter and skip both the jump and the callback.
            binding.llPageInfo.visibility = View.GONE
        }
    }
}
