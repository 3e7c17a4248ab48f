/*
 * Binds one tab of a HolderP061, showing the pair's second value as the tab text. It draws the tab
 * as selected or unselected by comparing that text with the holder's current section key. The
 * selected tab's adapter position is written to the holder, and each tab gets a
 * BestBrandClickListener with kind 7 and its pair.
 */
package com.alnedex.halfclub.ui.view.adapter.holder.display

import android.content.Context
import androidx.core.content.res.ResourcesCompat
import com.alnedex.halfclub.R
import com.alnedex.halfclub.databinding.LayoutSubTab2Binding
import com.alnedex.halfclub.util.setOnSingleClickListener

class TabPairBinder(
  val holder: HolderP061,
  val context: Context
) : Function3<LayoutSubTab2Binding, Pair<String, String>, Int, Unit> {
  override fun invoke(binding: LayoutSubTab2Binding, item: Pair<String, String>, position: Int) {
    val tvTab = binding.tvTab
    tvTab.text = item.second
    // The list adapter's current section key (MultiActionFunction0 17).
    val sectionKey = holder.currentSectionKey.invoke()
    // A tab is selected when its text equals the section key, or when the key is "" and the tab is
    // first in tabAdapter. For example, with an empty key only the position 0 tab shows as
    // selected.
    if (sectionKey == item.second || (sectionKey == "" && this.holder.tabAdapter.getPosition(item) == 0)) {
      /*선택된 탭 표시 적용*/
      tvTab.includeFontPadding = false
      tvTab.typeface = ResourcesCompat.getFont(context, R.font.pretendard_medium_500)
      tvTab.setTextColor(context.getColor(R.color.halfclub_text_black))
      tvTab.setBackgroundResource(R.drawable.bg_sub_category_item_c)
      // The position is recorded only for the tab drawn as selected; unselected tabs leave
      // selectedTab unchanged.
      holder.selectedTab = holder.tabAdapter.getPosition(item)
    } else {
      tvTab.includeFontPadding = false
      tvTab.typeface = ResourcesCompat.getFont(context, R.font.pretendard_medium_500)
      tvTab.setTextColor(context.getColor(R.color.halfclub_gray_300))
      tvTab.setBackgroundResource(R.drawable.bg_sub_category_item_d)
    }
    tvTab.setOnSingleClickListener(BestBrandClickListener(holder, 7, item))
  }
}
