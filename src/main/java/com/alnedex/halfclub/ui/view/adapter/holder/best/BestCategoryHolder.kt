/*
 * Binds the first-depth category header as a row of tab views inflated from the item's category
 * list. Tabs are built only when the row holds at most one child; later binds just restyle them
 * against the index passed in. tabBindings keeps the tab bindings in row order. styleTab gives the
 * chosen tab white text on a black fill and the others dark text on an outlined shape.
 */
package com.alnedex.halfclub.ui.view.adapter.holder.best

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.google.firebase.analytics.FirebaseAnalytics
import com.alnedex.halfclub.R
import com.alnedex.halfclub.data.model.BestCategoryHeaderListModel
import com.alnedex.halfclub.databinding.ItemHolderBestCategoryBinding
import com.alnedex.halfclub.databinding.LayoutCategoryTabBinding
import com.alnedex.halfclub.ui.view.BestCategoryListener
import com.alnedex.halfclub.ui.view.adapter.holder.base.BaseViewHolder
import com.alnedex.halfclub.util.Utils

// 카테고리1 뎁스
class BestCategoryHolder
// 뷰 바인딩

    (val binding: ItemHolderBestCategoryBinding) :

    BaseViewHolder<BestCategoryHeaderListModel>(binding) {
    // 바인딩 객체, 카테고리 탭 클릭 리스너, 카테고리 탭 바인딩 목록, 선택된 카테고리 탭 인덱스, 타이틀
    var categoryListener: BestCategoryListener? = null
    // Must be assigned before the first bind, since bind reads it before anything else fills it.
    lateinit var tabBindings: ArrayList<LayoutCategoryTabBinding>
    var selectedIndex = 0
    var title: String? = null

    interface OnCategoryTabClickListener {
        fun onTabClicked(tabIndex: Int, depthIndex: Int)
    }

    override fun bind(
        context: Context,
        items: List<BestCategoryHeaderListModel>,
        item: BestCategoryHeaderListModel,
        position: Int,
        index: Int, sourceName:String?, sou:String?,
        analytics: FirebaseAnalytics?
    ) {
        selectedIndex = index
        // Maps each tab to its position in the full list, skipping unnamed categories: for [A,
        // null, C] this gives [0, 2], so tab 1 (C) is selected when index is 2.
        val tabIndices = item.bestCategoryDTOList?.mapIndexedNotNull { i, c -> c.dispCtgrNm?.let { i } }
        tabBindings.forEachIndexed { iCnt, oTab -> styleTab(oTab, selectedIndex == tabIndices?.getOrNull(iCnt)) }

        // A row with no children or one child counts as not yet built, so both the row and
        // tabBindings are cleared and rebuilt.
        if (binding.llCategoryTab.childCount <= 1) {
            binding.llCategoryTab.removeAllViews()
            tabBindings.clear()

            // Here index is the position in the full category list, which is what tabIndices
            // stores.
            item.bestCategoryDTOList?.forEachIndexed { index, bestCategories ->
                bestCategories.dispCtgrNm?.let { name ->
                    val tabItemList = item.bestCategoryDTOList
                    // Inflated without a parent, so the layout params are set explicitly below.
                    val tabBinding = LayoutCategoryTabBinding.inflate(
                        itemView.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                    )
                    tabBinding.tvTab.text = name
                    if (selectedIndex == index) styleTab(tabBinding, true)
                    else styleTab(tabBinding, false)

                    tabBindings.add(tabBinding)

                    tabBinding.llTab.layoutParams = tabItemList?.size?.let {
                        Utils.createItemLayoutParams(context, ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT, it, index, 16f, 8f)
                    }
                    // The click listener receives the full-list index and the whole category list.
                    tabBinding.llTab.setOnClickListener(ChoiceClickListener(this, index, tabItemList, 0))
                    binding.llCategoryTab.addView(tabBinding.root)
                }
            }
        }
    }

    companion object {
        private fun styleTab(binding: LayoutCategoryTabBinding, isSelected: Boolean) {
            if (isSelected) {
                binding.tvTab.includeFontPadding = false
                binding.tvTab.setTextColor(binding.tvTab.context.getColor(R.color.color_white))
                binding.tvTab.background = binding.tvTab.context.getDrawable(R.drawable.shape_rectangle_solid_gray_corners_10_fill_black)
            } else {
                binding.tvTab.includeFontPadding = false
                binding.tvTab.setTextColor(binding.tvTab.context.getColor(R.color.color_c_4e5259))
                binding.tvTab.background =  binding.tvTab.context.getDrawable(R.drawable.shape_rectangle_solid_gray_corners_3_fill_n_stroke_dc_normal_width_d)
            }
        }
    }
}
