/*
 * Binds one display corner into a horizontal ViewPager2 that starts far from page zero, shifted by
 * a random amount, with lvProgress showing which item is current. bind takes the first content
 * entry of the corner's first group and wraps each of its details in a DetailListModel tagged
 * HMO_B_015. It then hands that list to a new DisplayVpAdapter. The holder keeps the raw page
 * position and the registered page callback between binds. Because of this, a recycled holder
 * removes its old callback before it attaches the new adapter and a new callback.
 */
package com.alnedex.halfclub.ui.view.adapter.holder.display

import android.content.Context
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.AppHelpers
import androidx.viewpager2.widget.ViewPager2
import com.google.firebase.analytics.FirebaseAnalytics
import com.alnedex.halfclub.data.model.CornerGroupList
import com.alnedex.halfclub.data.model.CornerListModel
import com.alnedex.halfclub.data.model.DetailList
import com.alnedex.halfclub.data.model.DetailListModel
import com.alnedex.halfclub.databinding.ItemHolderB015Binding
import com.alnedex.halfclub.ui.view.adapter.DisplayVpAdapter
import com.alnedex.halfclub.ui.view.adapter.holder.base.BaseViewHolder
import com.alnedex.halfclub.util.Utils
import com.alnedex.halfclub.util.ViewType
import com.alnedex.halfclub.viewmodel.DataStoreViewModel
import com.alnedex.halfclub.viewmodel.MainViewModel
import com.alnedex.halfclub.ui.view.ListFragment
import java.lang.ref.WeakReference
import java.util.Random
import kotlin.math.ceil

//HMO_B_015	전시 영역
@StabilityInferred(parameters = 0)
class HolderB015(
    val binding: ItemHolderB015Binding,
    private val mainViewModel: MainViewModel,
    private val dataStoreViewModel: DataStoreViewModel,
    private val listFragment: WeakReference<ListFragment>?,
    private val dsCode: String?,
) : BaseViewHolder<CornerListModel>(binding) {

    /**
     * Raw pager position, not an item index. It grows far past the item count, so both places that
     * use it reduce it modulo the list size.
     */
    private var currentPage: Int = 0

    /**
     * Callback from the previous bind, kept so the next bind can unregister it. Without that, old
     * callbacks would keep driving lvProgress with an outdated list size.
     */
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    override fun bind(
        context: Context, items: List<CornerListModel>, item: CornerListModel, tabPosition: Int,
        itemIndex: Int, screenName: String?, screenId: String?, firebaseAnalytics: FirebaseAnalytics?
    ) {
        val cornerTitle = item.cornerList.cornerTitle
        val dispCornerCode = item.cornerList.dispCornerNm
        val cornerDesc = item.cornerList.cornerDesc
        val cornerDescList = ArrayList<String?>()
        // Every DetailListModel built below gets this same pageViewType.
        var pageViewType = ViewType.HMO_B_015.ordinal
        try {
            cornerDescList.add(item.cornerList.cornerDesc1)
            cornerDescList.add(item.cornerList.cornerDesc2)
            cornerDescList.add(item.cornerList.cornerDesc3)
            cornerDescList.add(item.cornerList.cornerDesc4)
            cornerDescList.add(item.cornerList.cornerDesc5)
        } catch (e: Exception) {
            AppHelpers.reportException(e, "HMO_B_015 cornerDescList Exception", e)
        }

        val isTargetScreen = screenName == "29944"

        with(binding) {
            Utils.bindHeaderTitle(context, cornerTitle, incHeader)
            // Only the first content entry of the first group is read. The cast and the two [0]
            // lookups throw if the corner has no group or no content.
            val detailList: List<DetailList> =
                (item.cornerList.cornerGroupList[0] as CornerGroupList).cornerContentList[0].detailList

            val itemList = arrayListOf<DetailListModel>()
            // The index given to each model is its position in the full detail list.
            detailList.forEachIndexed { index, item ->
                itemList.add(
                    DetailListModel(
                        item,
                        pageViewType,
                        cornerTitle,
                        dispCornerCode,
                        cornerDesc,
                        index,
                    )
                )
            }

            val adapter = DisplayVpAdapter(
                itemList, false, true,
                mainViewModel, dataStoreViewModel, listFragment, screenName, screenId,
                firebaseAnalytics, cornerTitle, dispCornerCode, cornerDesc, tabPosition, dsCode,
            )
            // The old callback is removed before the adapter swap, and the new one is registered
            // only after setCurrentItem. So the start page is not reported to any callback, and
            // lvProgress is set by hand below.
            pageChangeCallback?.let { vpProduct.unregisterOnPageChangeCallback(it) }
            vpProduct.adapter = adapter
            vpProduct.orientation = ViewPager2.ORIENTATION_HORIZONTAL
            // Keeps one page built on each side of the current page.
            vpProduct.offscreenPageLimit = 1
            // Resets the progress to the first item before the start page is worked out.
            lvProgress.animateToPage(itemList.size, 0)
            // nextInt needs a positive bound, so the list must not be empty. Example with 5 items:
            // ceil(5 / 2.0) = 3, giving a base of 214745, which is 0 modulo 5. Adding a random 0
            // to 4 makes the start item index equal that random number.
            var randomNumber = Random().nextInt(itemList.size)
            // Initial page in the looping pager, offset by a random item
            currentPage = 214748 - ceil(itemList.size / 2.toDouble()).toInt() + randomNumber
            vpProduct.setCurrentItem(currentPage, false)
            // A single item hides the progress view, and the callback below also skips updates for
            // it.
            if (itemList.size > 1) {
                lvProgress.animateToPage(itemList.size, currentPage % itemList.size)
                lvProgress.visibility = View.VISIBLE
            } else {
                lvProgress.visibility = View.GONE
            }

            val callback = object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // Maps the raw position back to an item index. For example, with 5 items,
                    // position 214751 is 6 past 214745, so it shows as item 1.
                    currentPage = position
                    if (itemList.size > 1) {
                        binding.lvProgress.animateToPage(itemList.size, currentPage % itemList.size)
                    }
                }
            }
            pageChangeCallback = callback
            vpProduct.registerOnPageChangeCallback(callback)

        }
    }

}
