package com.alnedex.halfclub.ui.view

import androidx.viewpager2.widget.ViewPager2
import com.alnedex.halfclub.data.model.PopularBrandListModel
import com.alnedex.halfclub.databinding.ActivitySearchBinding

/**
 * The popular brand ranking's indicator follows the page of brands shown.
 */
class PopularBrandPageListener(
    val items: List<PopularBrandListModel>,
    val binding: ActivitySearchBinding
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        binding.lvBrandProgress.animateToPage(items.size, position)
    }
}
