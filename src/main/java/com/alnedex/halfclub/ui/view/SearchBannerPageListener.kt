package com.alnedex.halfclub.ui.view

import androidx.viewpager2.widget.ViewPager2
import com.alnedex.halfclub.data.model.DetailListModel

/**
 * The search banner's indicator follows the page shown. The pager runs over a large virtual
 * range, so the position is mapped back to a banner index.
 */
class SearchBannerPageListener(
    val activity: SearchActivity,
    val items: List<DetailListModel>
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        activity.binding.lvBannerProgress.animateToPage(items.size, position % items.size)
    }
}
