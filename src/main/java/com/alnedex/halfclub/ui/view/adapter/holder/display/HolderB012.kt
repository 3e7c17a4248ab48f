/*
 * Binds one display corner as a horizontal ViewPager2 banner with a "current / total" page
 * counter. bind takes the detail items of the corner's first group and first content, wraps each
 * with its index and the corner's title, name and description, and passes them to a
 * DisplayVpAdapter. With two or more items, the adapter is built as infinite, the pager jumps to a
 * randomized page far from zero, and a page callback keeps the counter in step. The callback is
 * stored so the next bind on this recycled holder can remove it first.
 */
package com.alnedex.halfclub.ui.view.adapter.holder.display

import android.content.Context
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.google.firebase.analytics.FirebaseAnalytics
import com.alnedex.halfclub.data.model.CornerGroupList
import com.alnedex.halfclub.data.model.CornerListModel
import com.alnedex.halfclub.data.model.DetailList
import com.alnedex.halfclub.data.model.DetailListModel
import com.alnedex.halfclub.databinding.ItemHolderB012Binding
import com.alnedex.halfclub.ui.view.adapter.DisplayVpAdapter
import com.alnedex.halfclub.ui.view.adapter.holder.base.BaseViewHolder
import com.alnedex.halfclub.viewmodel.DataStoreViewModel
import com.alnedex.halfclub.viewmodel.MainViewModel
import timber.log.Timber
import java.util.Random
import kotlin.math.ceil
import com.alnedex.halfclub.util.ViewType

class HolderB012(
    private val binding: ItemHolderB012Binding,
    private val mainViewModel: MainViewModel,
    private val dataStoreViewModel: DataStoreViewModel,
    private val dsCode: String?,
) : BaseViewHolder<CornerListModel>(binding) {


    /**
     * Rebuilt on every bind, and the page callback reads it, so it has to be assigned before the
     * callback is registered.
     */
    private lateinit var vpAdapter: DisplayVpAdapter
    private var detailList: List<DetailList> = ArrayList()
    /**
     * The callback last registered on vpBanner, kept only so a later bind can unregister it.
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

        // A failure while reading any of the five description fields is logged and leaves the list
        // partly filled; the bind still goes on.
        try {
            cornerDescList.add(item.cornerList.cornerDesc1)
            cornerDescList.add(item.cornerList.cornerDesc2)
            cornerDescList.add(item.cornerList.cornerDesc3)
            cornerDescList.add(item.cornerList.cornerDesc4)
            cornerDescList.add(item.cornerList.cornerDesc5)
        } catch (e: Exception) {
            Timber.e(e, "HolderB012 cornerDescList Exception")
        }

        // The first group must exist, must be a CornerGroupList and must have at least one
        // content; otherwise this throws and the bind stops here.
        detailList =
            (item.cornerList.cornerGroupList[0] as CornerGroupList).cornerContentList[0].detailList

        val dataList: MutableList<DetailListModel> = ArrayList()
        detailList.forEachIndexed { index, it ->
            dataList.add(
                DetailListModel(
                    it,
                    ViewType.HMO_B_012.ordinal,
                    cornerTitle,
                    dispCornerNm,
                    cornerDesc,
                    index
                )
            )
        }
        // With one item or none, the adapter is finite, and the else branch below hides the
        // counter.
        val isInfinite = dataList.size >= 2

        vpAdapter = DisplayVpAdapter(
            dataList,
            true,
            isInfinite,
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
        with(binding.vpBanner) {
            adapter = vpAdapter
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
        }

        if (dataList.size >= 2) {
            val startPosition = Random().nextInt(dataList.size)
            // Int.MAX_VALUE / 10000 is 214748 in integer math, so the start stays far from page 0;
            // for example, 3 items with startPosition 1 give 214748 - 2 + 1 = 214747.
            val middle = (Int.MAX_VALUE / 10000) - ceil(dataList.size / 2.0).toInt() + startPosition
            binding.vpBanner.setCurrentItem(middle, false)
            binding.llBannerMore.visibility = View.VISIBLE

            // The counter is 1-based: with 3 entries in the adapter's dataList, 214747 % 3 = 1, so
            // it shows 2 of 3.
            val tempNum = (middle % vpAdapter.dataList.size) + 1
            val maxNum = vpAdapter.dataList.size

            binding.tvSelectCount.text = "${tempNum}"
            binding.tvTotalCount.text = "${maxNum}"

            // Holders are rebound as the list scrolls, and removing the earlier callback keeps
            // several callbacks from writing to the same counter.
            pageChangeCallback?.let { binding.vpBanner.unregisterOnPageChangeCallback(it) }
            binding.vpBanner.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    val tempNum = (position % vpAdapter.dataList.size) + 1
                    val maxNum = vpAdapter.dataList.size

                    binding.tvSelectCount.text = "${tempNum}"
                    binding.tvTotalCount.text = "${maxNum}"
                }
            }.also { pageChangeCallback = it })

        } else {
            binding.llBannerMore.visibility = View.GONE
        }

    }


}
