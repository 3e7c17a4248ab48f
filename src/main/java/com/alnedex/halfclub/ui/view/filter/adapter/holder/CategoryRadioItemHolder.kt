package com.alnedex.halfclub.ui.view.filter.adapter.holder

import android.content.Context
import android.view.View
import android.widget.TextView
import com.google.firebase.analytics.FirebaseAnalytics
import com.alnedex.halfclub.R
import com.alnedex.halfclub.data.model.FilterCategoryItemModel
import com.alnedex.halfclub.databinding.ItemHolderFilterCategoryRadioBinding
import com.alnedex.halfclub.ui.view.adapter.holder.base.BaseViewHolder
import com.alnedex.halfclub.ui.view.filter.adapter.FilterCategoryRvAdapter
import com.alnedex.halfclub.util.SingletonData

/**
 * Radio-style variant whose selection is the single value SingletonData.selectedCategory. Only
 * indexes 0 and 1 are shown.
 */
class CategoryRadioItemHolder(val binding: ItemHolderFilterCategoryRadioBinding, val clickListener: FilterCategoryRvAdapter.OnCategoryClickListener) : BaseViewHolder<FilterCategoryItemModel>(binding) {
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
        data.categoryList.forEachIndexed { index, categorySubItem ->
            if (categorySubItem == null) return@forEachIndexed
            when (index) {
                0 -> {
                    binding.tvCategory1.text = categorySubItem.categoryName
                    // Read at bind time, so a change to the saved category shows only after the
                    // row is rebound.
                    val savedItem = SingletonData.selectedCategory
                    if (savedItem != null) {
                        // 이전에 저장한 아이템이 존재할 경우 선택된 아이템을 파라미터로 받은 아이템과 비교하여 선택여부를 결정한다.
                        binding.ivRadio1.isSelected = savedItem == categorySubItem
                    } else {
                        // 이전에 선택한 아이템이 없을경우 무조건 체크되지 않은 상태로 변경한다.
                        binding.ivRadio1.isSelected = false
                    }
                    // Runs after isSelected is set, so the text color always follows the radio
                    // state.
                    applyStyle(binding.tvCategory1, binding.ivRadio1.isSelected)
                    // The handler gets the tapped category and this row's depth.
                    binding.llCategory1.setOnClickListener {
                        clickListener.onCategoryClick(categorySubItem, data.depth)
                    }
                }

                1 -> {
                    binding.tvCategory2.text = categorySubItem.categoryName
                    val savedItem = SingletonData.selectedCategory
                    if (savedItem != null) {
                        // 이전에 저장한 아이템이 존재할 경우 선택된 아이템을 파라미터로 받은 아이템과 비교하여 선택여부를 결정한다.
                        binding.ivRadio2.isSelected = savedItem == categorySubItem
                    } else {
                        // 이전에 선택한 아이템이 없을경우 무조건 체크되지 않은 상태로 변경한다.
                        binding.ivRadio2.isSelected = false
                    }
                    applyStyle(binding.tvCategory2, binding.ivRadio2.isSelected)
                    binding.llCategory2.setOnClickListener {
                        clickListener.onCategoryClick(categorySubItem, data.depth)
                    }
                }
            }

        }

        // Visibility is set both ways because a reused holder may have hidden the second slot.
        if (data.categoryList.size <= 1) {
            binding.llCategory2.visibility = View.GONE
        } else {
            binding.llCategory2.visibility = View.VISIBLE
        }
    }

    private fun applyStyle(view: TextView, isSelected: Boolean) {
        val textColor = if (isSelected) R.color.red600 else R.color.gray400
        view.setTextColor(context.getColor(textColor))
    }
}
