/*
 * Binds one category row of the filter with up to two category names. Each name is styled as
 * selected when it matches the stored filter for this store, and each one forwards taps to the
 * adapter's listener with the row's depth. The stored filter is found by comparing groupingColumn
 * with each saved filter's storeNo, and the match is by category name.
 */
package com.alnedex.halfclub.ui.view.filter.adapter.holder

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.google.firebase.analytics.FirebaseAnalytics
import com.alnedex.halfclub.R
import com.alnedex.halfclub.data.model.FilterCategoryItemModel
import com.alnedex.halfclub.databinding.ItemHolderFilterCategoryBinding
import com.alnedex.halfclub.ui.view.adapter.holder.base.BaseViewHolder
import com.alnedex.halfclub.ui.view.filter.adapter.FilterCategoryRvAdapter
import com.alnedex.halfclub.util.SingletonData

/**
 * Shows up to two categories in fixed slots, and entries past index 1 are not shown.
 */
class CategoryItemHolder(val binding: ItemHolderFilterCategoryBinding, val clickListener: FilterCategoryRvAdapter.OnCategoryClickListener) : BaseViewHolder<FilterCategoryItemModel>(binding) {
    /**
     * Set at the start of bind, and applyStyle reads it, so applyStyle must not run before bind.
     */
    lateinit var context: Context

    override fun bind(
        context: Context,
        items: List<FilterCategoryItemModel>,
        item: FilterCategoryItemModel,
        position: Int,
        totalItemCount: Int,
        groupingColumn: String?,
        eventSource: String?,
        firebaseAnalytics: FirebaseAnalytics?
    ) {
        val data = item
        this.context = context
        // Null when no filters are stored or when none has this store number, and then both slots
        // draw as unselected.
        val filterData = SingletonData.selectedFilters?.find { groupingColumn == it.storeNo }
        // Null entries are skipped, so that slot's views are not updated on this pass.
        data.categoryList.forEachIndexed { index, categorySubItem ->
            if (categorySubItem == null) return@forEachIndexed
            when (index) {
                0 -> {
                    binding.tvCategory1.text = categorySubItem.categoryName
                    val isSelected =
                        filterData != null && filterData.filterCategoryItem.categoryName == categorySubItem.categoryName
                    applyStyle(binding.tvCategory1, isSelected)
                    binding.tvCategory1.setOnClickListener {
                        clickListener.onCategoryClick(categorySubItem, data.depth)
                    }
                }

                1 -> {
                    binding.tvCategory2.text = categorySubItem.categoryName
                    val isSelected =
                        filterData != null && filterData.filterCategoryItem.categoryName == categorySubItem.categoryName
                    applyStyle(binding.tvCategory2, isSelected)
                    binding.tvCategory2.setOnClickListener {
                        clickListener.onCategoryClick(categorySubItem, data.depth)
                    }
                }
            }

        }

        // With a single entry the second slot is hidden. With three entries it shows index 1, and
        // the third entry is not drawn.
        if (data.categoryList.size <= 1) {
            binding.tvCategory2.visibility = View.GONE
        } else {
            binding.tvCategory2.visibility = View.VISIBLE
        }
    }

    /**
     * Selected text is red600 in the bold face, and anything else is gray400 in the regular face.
     */
    private fun applyStyle(view: TextView, isSelected: Boolean) {
        val textColor = if (isSelected) R.color.red600 else R.color.gray400
        val textStyle = if (isSelected) R.font.noto_sans_bold else R.font.noto_sans_regular

        view.setTextColor(context.getColor(textColor))
        view.typeface = ResourcesCompat.getFont(context, textStyle)
    }
}
