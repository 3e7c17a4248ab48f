package com.alnedex.halfclub.ui.view.filter.adapter.holder

import android.content.Context
import android.view.View
import androidx.viewbinding.ViewBinding
import com.google.firebase.analytics.FirebaseAnalytics
import com.alnedex.halfclub.R
import com.alnedex.halfclub.data.model.SearchBrandModel
import com.alnedex.halfclub.databinding.ItemHolderFilterBrandBinding
import com.alnedex.halfclub.ui.view.adapter.holder.base.BaseViewHolder
import com.alnedex.halfclub.ui.view.filter.adapter.FilterBrandRvAdapter
import R.SearchBrandClickListener

/**
 * Shows up to two brands side by side, and entries past index 1 are ignored.
 */
class SearchBrandItemHolder(viewBinding: ViewBinding, val clickListener: FilterBrandRvAdapter.OnItemClickListener) : BaseViewHolder<SearchBrandModel>(viewBinding) {
    val binding = viewBinding as ItemHolderFilterBrandBinding

    override fun bind(
        context: Context,
        items: List<SearchBrandModel>,
        item: SearchBrandModel,
        position: Int,
        totalItemCount: Int,
        groupingColumn: String?,
        eventSource: String?,
        firebaseAnalytics: FirebaseAnalytics?
    ) {
        // Throws ClassCastException for any other item type.
        val data = item as SearchBrandModel
        // Checked state comes from brand.isSelected, so the model must change and the row be
        // rebound to update the check.
        data.brandList.forEachIndexed { index, brand ->
            when (index) {
                0 -> {
                    // 첫번째 뷰 바인딩
                    if (brand.isSelected) {
                        // 체크
                        binding.ivCheck1.setBackgroundColor(context.getColor(R.color.red600))
                        // Color and isSelected are set in both branches, so a recycled view keeps
                        // nothing from its previous brand.
                        binding.tvBrand1.setTextColor(context.getColor(R.color.red600))
                        binding.tvBrand1.isSelected = true
                    } else {
                        // 언체크
                        binding.ivCheck1.setBackgroundColor(context.getColor(R.color.line))
                        binding.tvBrand1.setTextColor(context.getColor(R.color.gray900))
                        binding.tvBrand1.isSelected = false
                    }

                    binding.tvBrand1.text = brand.brandName
                    // setOnClickListener replaces the previous listener, so a reused holder never
                    // reports the old brand.
                    binding.llBrand1.setOnClickListener(SearchBrandClickListener(binding, context, this, brand, 0))
                }

                1 -> {
                    // 두번째 아이템 바인딩
                    if (brand.isSelected) {
                        // 체크
                        binding.ivCheck2.setBackgroundColor(context.getColor(R.color.red600))
                        binding.tvBrand2.setTextColor(context.getColor(R.color.red600))
                        binding.tvBrand2.isSelected = true
                    } else {
                        // 언체크
                        binding.ivCheck2.setBackgroundColor(context.getColor(R.color.line))
                        binding.tvBrand2.setTextColor(context.getColor(R.color.gray900))
                        binding.tvBrand2.isSelected = false
                    }

                    binding.tvBrand2.text = brand.brandName
                    binding.llBrand2.setOnClickListener(SearchBrandClickListener(binding, context, this, brand, 1))
                }
            }


        }

        // Visibility is set both ways because a reused holder may have hidden the second slot.
        if (data.brandList.size <= 1) {
            binding.llBrand2.visibility = View.GONE
        } else {
            binding.llBrand2.visibility = View.VISIBLE
        }
    }

    companion object {
        const val VIEW_TYPE = 1
    }
}
