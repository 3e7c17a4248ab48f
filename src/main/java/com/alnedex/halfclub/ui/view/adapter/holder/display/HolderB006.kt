/*
 * Binds a horizontal banner carousel for one display corner and can advance it on its own. bind
 * turns the first group's first content's detail list into DetailListModel items and builds a new
 * BasicViewPagerAdapter for them. It then places the pager at index n (n items) and registers a
 * page callback that keeps the position inside the middle copy and drives the lvProgress
 * indicator. startAutoScroll and stopAutoScroll start and cancel a main-thread coroutine that
 * moves the pager one page every five seconds, and startAutoScroll reads the bannerAdapter that
 * bind sets.
 */
package com.alnedex.halfclub.ui.view.adapter.holder.display

import android.content.Context
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.google.firebase.analytics.FirebaseAnalytics
import com.alnedex.halfclub.data.model.CornerGroupList
import com.alnedex.halfclub.data.model.CornerListModel
import com.alnedex.halfclub.data.model.DetailListModel
import com.alnedex.halfclub.databinding.ItemHolderB006Binding
import com.alnedex.halfclub.databinding.ProductB006Binding
import com.alnedex.halfclub.ui.view.adapter.holder.base.BaseViewHolder
import com.alnedex.halfclub.util.Utils
import com.alnedex.halfclub.util.ViewHolderAutoScroll
import com.alnedex.halfclub.util.ViewType
import com.alnedex.halfclub.viewmodel.DataStoreViewModel
import com.alnedex.halfclub.viewmodel.MainViewModel
import com.ixderex.common.adapter.BasicViewPagerAdapter
import com.ixderex.common.logD
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class HolderB006(
    private val binding: ItemHolderB006Binding,
    val mainViewModel: MainViewModel,
    val dataStoreViewModel: DataStoreViewModel,
    listFragment: WeakReference<*>?,
    val dsCode: String?
) : BaseViewHolder<CornerListModel>(binding), ViewHolderAutoScroll {

    /**
     * Rebuilt on every bind, and startAutoScroll uses it to skip corners with fewer than two
     * items.
     */
    private lateinit var bannerAdapter: BasicViewPagerAdapter<DetailListModel, ProductB006Binding>

    /**
     * Keeps the registered callback so the next bind of this recycled holder can remove it.
     */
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

        with(binding) {
            Utils.bindHeaderTitle(context, cornerTitle, incHeader)
        }

        // Expects at least one group and one content entry, because only index 0 of each is read.
        val detailList = (item.cornerList.cornerGroupList[0] as CornerGroupList)
            .cornerContentList[0]
            .detailList

        val dataList = arrayListOf<DetailListModel>()
        detailList.forEachIndexed { index, detail ->
            dataList.add(
                DetailListModel(
                    detail, ViewType.HMO_B_001.ordinal, cornerTitle, cornerCode, cornerDesc, index
                )
            )
        }

        // Looping is turned on only for two or more items.
        val repeatAble = dataList.size > 1

        bannerAdapter = BasicViewPagerAdapter(
            bindingInflater = ProductB006Binding::inflate,
            isInfinity = repeatAble,
            onBind = B006BasicBinder(
                screenId, context, cornerDesc, cornerCode, this, dataList, cornerTitle, position,
                analytics, screenCode,
            )
        )

        // Without this step, a callback from an earlier bind would still fire and use its old
        // dataList.
        pageChangeCallback?.let { binding.vpBanner.unregisterOnPageChangeCallback(it) }
        pageChangeCallback = null

        bannerAdapter.submitList(dataList)

        binding.vpBanner.apply {
            adapter = bannerAdapter
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            offscreenPageLimit = 1
        }

        if (dataList.size > 1) {
            // The pager starts at index n, which maps to item 0 (n % n), so the indicator starts
            // at STARTING_PAGE.
            binding.lvProgress.animateToPage(dataList.size, STARTING_PAGE)
            binding.lvProgress.visibility = View.VISIBLE

            if (dataList.size > 1) {
                binding.vpBanner.setCurrentItem(dataList.size, false)
            }
        } else {
            binding.lvProgress.visibility = View.GONE
        }

        binding.vpBanner.registerOnPageChangeCallback(
            object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // With one item there is no loop to correct and no indicator to move.
                    if (dataList.isEmpty() || dataList.size < 2) {
                        return
                    }

                    // 스크롤이 끝위치에 도달했는지 체크
                    if (position < dataList.size) {
                        binding.vpBanner.setCurrentItem(position + (dataList.size), false)
                    } else if (position >= dataList.size * 2) {
                        binding.vpBanner.setCurrentItem(position - (dataList.size), false)
                    }

                    // 페이지 위치 표시 갱신
                    if (dataList.size > 1) {
                        // Maps the raw position to an item index. With n = 3, position 5 gives 2.
                        val pos = position % dataList.size
                        binding.lvProgress.animateToPage(dataList.size, pos)
                    }
                }
            }.also { pageChangeCallback = it }
        )
    }

    companion object {
        const val STARTING_PAGE = 0
    }

    /**
     * Holds the running auto-scroll loop so that stop, or a new start, can cancel it.
     */
    private var autoScrollJob: Job? = null

    override fun stopAutoScroll() {
        logD("stopAutoScroll B006")
        autoScrollJob?.cancel()
    }

    override fun startAutoScroll() {
        logD("startAutoScroll B006")

        if (::bannerAdapter.isInitialized && bannerAdapter.itemCount < 2) {
            logD("startAutoScroll B006 bannerAdapter.itemCount < 2")
            return
        }

        // Cancels any earlier loop first, so that two loops never advance the same pager.
        autoScrollJob?.cancel()
        autoScrollJob = CoroutineScope(Dispatchers.Main).launch {
            // Waits one full period before the first move, and then moves one page every five
            // seconds. The page callback keeps these moves inside the middle copy.
            delay(5000)

            while (true) {
                with(binding.vpBanner) {
                    setCurrentItem(currentItem + 1)
                    setCurrentItem(currentItem, true)
                }
                delay(5000)
            }
        }
    }
}
