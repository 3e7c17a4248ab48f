/*
 * Binds one row of the brand filter list and draws up to two brands as check-style toggles. Each
 * slot's starting state comes from the brand model's isSelected. A tap flips the state kept on the
 * slot's TextView and reports the brand name, code and new state to the adapter's listener. The
 * model is not written here, so a later rebind redraws from brand.isSelected and not from earlier
 * taps.
 */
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

/**
 * Shows up to two brands side by side, and entries past index 1 are ignored.
 */
class SearchBrandItemHolder(viewBinding: ViewBinding, val clickListener: FilterBrandRvAdapter.OnItemClickListener) : BaseViewHolder<SearchBrandModel>(viewBinding) {
    /**
     * Construction throws ClassCastException if the holder is given any other binding type.
     */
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
        val data = item as SearchBrandModel
        data.brandList.forEachIndexed { index, brand ->
            when (index) {
                0 -> {
                    // 첫번째 뷰 바인딩
                    if (brand.isSelected) {
                        // 체크
                        binding.ivCheck1.setBackgroundColor(context.getColor(R.color.red600))
                        binding.tvBrand1.setTextColor(context.getColor(R.color.red600))
                        binding.tvBrand1.isSelected = true
                    } else {
                        // 언체크
                        binding.ivCheck1.setBackgroundColor(context.getColor(R.color.line))
                        binding.tvBrand1.setTextColor(context.getColor(R.color.gray900))
                        binding.tvBrand1.isSelected = false
                    }

                    binding.tvBrand1.text = brand.brandName
                    // Each bind replaces this listener, so it always acts on the brand currently
                    // in slot 0.
                    binding.llBrand1.setOnClickListener {
                        // The colours follow the state before it flips, so a selected brand is
                        // styled for the unselected state it is about to take.
                        if (binding.tvBrand1.isSelected) {
                            binding.ivCheck1.setBackgroundColor(context.getColor(R.color.grey))
                            binding.tvBrand1.setTextColor(context.getColor(R.color.gray400))
                        } else {
                            binding.ivCheck1.setBackgroundColor(context.getColor(R.color.black))
                            binding.tvBrand1.setTextColor(context.getColor(R.color.black))
                        }
                        // Flipped before the callback, so the listener receives the new state. For
                        // example, tapping an unselected brand sends true.
                        binding.tvBrand1.isSelected = !binding.tvBrand1.isSelected
                        clickListener.onItemClick(brand.brandName, brand.brandCd, binding.tvBrand1.isSelected)
                    }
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
                    // Same toggle as slot 0. The state lives in tvBrand2.isSelected, which the
                    // next bind overwrites from brand.isSelected.
                    binding.llBrand2.setOnClickListener {
                        // The colours follow the state before it flips, so a selected brand is
                        // styled for the unselected state it is about to take.
                        if (binding.tvBrand2.isSelected) {
                            binding.ivCheck2.setBackgroundColor(context.getColor(R.color.grey))
                            binding.tvBrand2.setTextColor(context.getColor(R.color.gray400))
                        } else {
                            binding.ivCheck2.setBackgroundColor(context.getColor(R.color.black))
                            binding.tvBrand2.setTextColor(context.getColor(R.color.black))
                        }
                        binding.tvBrand2.isSelected = !binding.tvBrand2.isSelected
                        // Reports the brand's name and code with the slot's state after the flip.
                        clickListener.onItemClick(brand.brandName, brand.brandCd, binding.tvBrand2.isSelected)
                    }
                }
            }


        }

        // A list of one brand hides the second slot. A list of two or more shows it, and entries
        // from index 2 onward are never drawn.
        if (data.brandList.size <= 1) {
            binding.llBrand2.visibility = View.GONE
        } else {
            binding.llBrand2.visibility = View.VISIBLE
        }
    }
}
