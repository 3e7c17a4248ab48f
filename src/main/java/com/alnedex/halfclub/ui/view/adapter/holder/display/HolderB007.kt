/*
 * Binds a horizontal carousel for one display corner through DisplayVpAdapter, with no auto-scroll
 * of its own. bind builds DetailListModel items from the first group's first content and gives
 * them to a new adapter. That adapter has isAutoScroll off and has isInfinite on when there are
 * two or more items. bind then jumps to a random page near a large index, and a single page
 * callback, replaced on each bind, maps the raw pager position back to an item index for the
 * lvProgress indicator.
 */
package com.alnedex.halfclub.ui.view.adapter.holder.display

import android.content.Context
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.google.firebase.analytics.FirebaseAnalytics
import com.alnedex.halfclub.data.model.CornerGroupList
import com.alnedex.halfclub.data.model.CornerListModel
import com.alnedex.halfclub.data.model.DetailListModel
import com.alnedex.halfclub.databinding.ItemHolderB007Binding
import com.alnedex.halfclub.ui.view.adapter.DisplayVpAdapter
import com.alnedex.halfclub.ui.view.adapter.holder.base.BaseViewHolder
import com.alnedex.halfclub.util.Utils
import com.alnedex.halfclub.util.ViewType
import com.alnedex.halfclub.viewmodel.DataStoreViewModel
import com.alnedex.halfclub.viewmodel.MainViewModel
import com.alnedex.halfclub.ui.view.ListFragment
import java.lang.ref.WeakReference
import java.util.Random

class HolderB007(
    private val binding: ItemHolderB007Binding,
    private val mainViewModel: MainViewModel,
    private val dataStoreViewModel: DataStoreViewModel,
    private val listFragment: WeakReference<ListFragment>?,
    private val dsCode: String?
) : BaseViewHolder<CornerListModel>(binding) {

    private lateinit var pagerAdapter: DisplayVpAdapter

    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    override fun bind(
        context: Context,
        items: List<CornerListModel>,
        item: CornerListModel,
        position: Int,
        repeatCount: Int,
        screenId: String?,
        screenCode: String?,
        analytics: FirebaseAnalytics?
    ) {

        val cornerTitle = item.cornerList.cornerTitle
        val cornerCode = item.cornerList.dispCornerNm
        val cornerDesc = item.cornerList.cornerDesc

        val isSpecialScreen = screenId == "29944"

        with(binding) {
            Utils.bindHeaderTitle(context, cornerTitle, incHeader)
        }

        // Only index 0 of the group list and of the content list is read, so both must hold at
        // least one entry.
        val detailList = (item.cornerList.cornerGroupList[0] as CornerGroupList)
            .cornerContentList[0]
            .detailList

        val dataList = arrayListOf<DetailListModel>()
        detailList.forEachIndexed { index, detail ->
            dataList.add(
                DetailListModel(
                    detail, ViewType.HMO_B_007.ordinal, cornerTitle, cornerCode, cornerDesc, index
                )
            )
        }

        // Passed as isAutoScroll, so this corner never asks the adapter to scroll by itself.
        val imageType = false
        val repeatAble = dataList.size > 1

        pagerAdapter = DisplayVpAdapter(
            dataList = dataList,
            isAutoScroll = imageType,
            isInfinite = repeatAble,
            mainViewModel = mainViewModel,
            dataStoreViewModel = dataStoreViewModel,
            fragmentRef = listFragment,
            screenName = screenId,
            screenId = screenCode,
            analytics = analytics,
            cornerTitle = cornerTitle,
            cornerName = cornerCode,
            cornerDesc = cornerDesc,
            listPosition = position,
            dsCode = dsCode
        )

        binding.vpBanner.apply {
            adapter = pagerAdapter
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            offscreenPageLimit = 1
        }

        /** 큰 가상 범위의 중간 부근에서 임의의 페이지로 시작한다 */
        val startPosition = 214748 - Math.ceil(
            (dataList.size.toDouble() / 2)
        ).toInt() + (Random().nextInt(dataList.size))

        // Converts the start into an item index. 214746 % 4 = 2, so the four possible starts show
        // items 2, 3, 0 and 1.
        val startOffset = startPosition % pagerAdapter.dataList.size
        binding.vpBanner.setCurrentItem(startPosition, false)

        if (dataList.size > 1) {
            binding.lvProgress.animateToPage(dataList.size, startOffset)
            binding.lvProgress.visibility = View.VISIBLE
        } else {
            binding.lvProgress.visibility = View.GONE
        }

        // Removes the callback from an earlier bind of this recycled holder so that only the
        // current one updates the indicator.
        pageChangeCallback?.let { binding.vpBanner.unregisterOnPageChangeCallback(it) }
        binding.vpBanner.registerOnPageChangeCallback(
            object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // Unlike HolderB006, this callback does no wrap-around jump. It only updates
                    // the indicator, using the same modulo mapping as the start offset.
                    if (dataList.size > 1) {
                        val pos = position % pagerAdapter.dataList.size
                        binding.lvProgress.animateToPage(dataList.size, pos)
                    }
                }
            }.also { pageChangeCallback = it }
        )
    }
}
