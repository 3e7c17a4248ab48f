/*
 * Reacts to scrolling of the list fragment's RecyclerView in three ways. When scrolling stops at
 * the end of the list for categoryNo "29934", it requests best outlet deal products. On each
 * scroll step it shows and syncs a category tab strip while the top row has view type 21 or 19,
 * and hides it otherwise. It also stores the last visible position for the category in the
 * activity view model. Both callbacks cast the layout manager to LinearLayoutManager, and they
 * read and write the fragment's currentPage and selectedTab.
 */
package com.alnedex.halfclub.ui.view

import androidx.lifecycle.lifecycleScope
import com.alnedex.halfclub.viewmodel.fetchBestOutletDealProductResponse
import com.alnedex.halfclub.viewmodel.setScrollPosition
import kotlinx.coroutines.launch
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alnedex.halfclub.data.model.B028Model
import com.alnedex.halfclub.databinding.FragmentListBinding
import com.alnedex.halfclub.util.SingletonData
import com.alnedex.halfclub.util.Utils

class ListFragmentScrollListener(
    val fragment: ListFragment,
    val binding: FragmentListBinding
) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(
        recyclerView: RecyclerView,
        newState: Int
    ) {
        when (newState) {
            RecyclerView.SCROLL_STATE_IDLE -> {
                // Paging happens only for this categoryNo, with a positive deliveryType and
                // isAllBrand set; any other idle state does nothing.
                if (fragment.categoryNo == "29934" && SingletonData.deliveryType > 0 && SingletonData.isAllBrand) {
                    val lm = recyclerView.layoutManager as LinearLayoutManager
                    val lastPosition = lm.findLastVisibleItemPosition()
                    // deliveryType is both the page size sent and the minimum trigger position; a
                    // request goes out only once the last item of the list is visible.
                    if (lastPosition >= SingletonData.deliveryType - 1 && lastPosition >= lm.itemCount - 1) {
                        // currentPage holds the last visible position, not a page count, and it is
                        // stored before the launch, so two idles at position 39 send only one
                        // request.
                        if (SingletonData.isAllBrand && fragment.currentPage != lastPosition) { // 현재 페이지 번호와 다르면
                            fragment.currentPage = lastPosition
                            // The fetch runs in the fragment's lifecycleScope, so it is cancelled
                            // when that lifecycle is destroyed.
                            fragment.lifecycleScope.launch {
                                fragment.mainViewModel.fetchBestOutletDealProductResponse(
                                    SingletonData.deliveryType,
                                    SingletonData.searchKeyword
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onScrolled(
        recyclerView: RecyclerView,
        dx: Int,
        dy: Int
    ) {
        super.onScrolled(recyclerView, dx, dy)

        // This cast is outside both try blocks, so a list with another layout manager throws here.
        val lm = recyclerView.layoutManager as LinearLayoutManager

        /* 카테고리 상단 탭 영역 노출 여부 판단 시작 */
        val positionTop = lm.findFirstVisibleItemPosition()

        try {
            // An empty list gives position -1 and falls to the else branch, which hides the tab
            // strip.
            if (positionTop >= 0 && (fragment.listAdapter.getItemViewType(positionTop) == 21 || fragment.listAdapter.getItemViewType(
                    positionTop
                ) == 19)) {
                // Pull-to-refresh stays off while the tab strip shows, and the else branch turns
                // it back on.
                fragment._binding!!.swipeRefresh.isEnabled = false
                fragment._binding!!.rvTab.visibility = View.VISIBLE
                fragment.listAdapter.setTabState(4)
                // When no item is fully visible, the first completely visible position is -1. It
                // is raised to the first visible position, so positionBottom is never below
                // positionTop.
                var positionBottom = lm.findFirstCompletelyVisibleItemPosition()
                val positionFirst = lm.findFirstVisibleItemPosition()
                (if (positionBottom < positionFirst) positionFirst else positionBottom).also {
                    positionBottom = it
                }
                // A top row that is not B028Model resets the tab strip to the first tab.
                val itemTop = (fragment.listAdapter.items[positionTop] as? B028Model)
                val itemBottom = (fragment.listAdapter.items[positionBottom] as? B028Model)
                if (itemTop == null) {
                    fragment._binding!!.rvTab.smoothScrollToPosition(0)
                    fragment.selectTab(0)
                } else {
                    // findViewByPosition gives null for a row that is not laid out, and in that
                    // case the tabs stay unchanged.
                    val view = (fragment._binding!!.rvList.layoutManager as LinearLayoutManager).findViewByPosition(positionTop)
                    if (view != null) {
                        // Suppose the view spans top -30 to bottom 120 and the list is 1000 tall
                        // with no padding. The clipped height inside the padded area is then 120.
                        val mRVFLHeight = fragment._binding!!.rvList.paddingTop // 화면 상단 위치
                        val mRvHeight = fragment._binding!!.rvList.height - fragment._binding!!.rvList.paddingBottom // 화면 하단 위치
                        val boundedTop = Math.max(view.top, mRVFLHeight)
                        val boundedBottom = Math.min(view.bottom, mRvHeight)
                        var height = boundedBottom - boundedTop // 화면 안에 들어와있는 높이

                        // A view wholly outside the padded area yields a negative height, which is
                        // clamped to 0.
                        if (height < 0) {
                            height = 0
                        }

                        // True only when strictly between 50dp and 100dp of the top row is on
                        // screen.
                        val isMostBottom = (Utils.dpToPxInt(
                            binding.root.context,
                            100
                        ) > height && Utils.dpToPxInt(
                            binding.root.context,
                            50
                        ) < height)

                        // Both branches equal productList[1].categoryName, so each row needs at
                        // least two products, or the exception is dropped by the catch below.
                        val categoryPos1Top: String? =
                            if (itemTop.productList[0].categoryName == itemTop.productList[1].categoryName) {
                                itemTop.productList[0].categoryName
                            } else {
                                itemTop.productList[1].categoryName
                            }

                        // When the bottom row is not B028Model, it takes the top row's category,
                        // so the next-tab step below adds 0.
                        val categoryPos1Bottom: String? =
                            if (itemBottom != null) {
                                if (itemBottom.productList[0].categoryName == itemBottom.productList[1].categoryName) {
                                    itemBottom.productList[0].categoryName
                                } else {
                                    itemBottom.productList[1].categoryName
                                }
                            } else {
                                categoryPos1Top
                            }

                        // Scrolling up while the top row is only partly visible snaps the tabs to
                        // the top row's category.
                        val goBackMostTop = isMostBottom && dy < 0
                        // A category the tab adapter lacks, including null passed as "", gives a
                        // negative position, which is clamped to the first tab.
                        var tabPosition = fragment.tabAdapter.getPosition(categoryPos1Top ?: "")
                        if (tabPosition < 0) {
                            tabPosition = 0
                        }

                        // The selection only moves with the scroll direction. With tab 3 selected
                        // and the top row's category at tab 4, scrolling up leaves the selection
                        // alone.
                        if (tabPosition > fragment.tabAdapter.getPosition(fragment.selectedTab) && dy < 0 /* 스크롤 위로 */) {
                            // do nothing
                        } else if (tabPosition < fragment.tabAdapter.getPosition(fragment.selectedTab) && dy > 0 /* 스크롤 아래로 */) {
                            // do nothing
                        } else if (goBackMostTop) {
                            fragment._binding!!.rvTab.smoothScrollToPosition(tabPosition)
                            fragment.selectTab(tabPosition)
                        } else {
                            // Scrolling down with under 50dp of the top row left moves on. With
                            // tabPosition 2 and a different bottom category, both the strip and
                            // the selection go to 3.
                            if (dy > 0 /* 움직임 컨디션*/) {
                                if (Utils.dpToPxInt(
                                        binding.root.context,
                                        50
                                    ) > height /* 스크린에서 벗어났는지 */) {

                                    fragment._binding!!.rvTab.smoothScrollToPosition(tabPosition + if (categoryPos1Top != categoryPos1Bottom) 1 else 0)
                                    fragment.selectTab(tabPosition + if (categoryPos1Top != categoryPos1Bottom) 1 else 0)
                                }
                            }
                        }
                    }
                }
            } else {
                // Reverses the shown state: refresh is on, the strip is gone and the tab state is
                // 0.
                fragment._binding!!.swipeRefresh.isEnabled = true
                fragment._binding!!.rvTab.visibility = View.GONE
                fragment.listAdapter.setTabState(0)
            }
        } catch (ex: Throwable) {
            // 탭 갱신 중 오류는 무시
        }
        /* 카테고리 상단 탭 영역 노출 여부 판단 끝 */

        /* 스크롤 위치 저장 시작 */
        val positionBottom = lm.findLastVisibleItemPosition()

        // Runs on every scroll step, whatever the tab block did, and saves the last visible
        // position for this categoryNo.
        try {
            fragment.activityMainViewModel.setScrollPosition(
                positionBottom,
                fragment.categoryNo
            )
        } catch (ex: Exception) {
            // A failure while saving is reported and not rethrown, so scrolling goes on.
            androidx.recyclerview.widget.AppHelpers.reportException(ex, "ListFragment onViewCreated setScrollPosition", ex)
        }
        /* 스크롤 위치 저장 끝 */
    }
}
