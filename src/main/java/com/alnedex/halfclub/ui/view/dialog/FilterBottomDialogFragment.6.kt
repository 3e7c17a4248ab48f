package com.alnedex.halfclub.ui.view.dialog

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.alnedex.halfclub.R
import com.alnedex.halfclub.data.model.SelectFilterData
import com.alnedex.halfclub.databinding.DialogFragmentFilterBinding
import com.alnedex.halfclub.databinding.LayoutFilterSelectedBinding
import com.alnedex.halfclub.ui.view.adapter.MainViewPagerAdapter
import com.alnedex.halfclub.ui.view.filter.BenefitFilterFragment
import com.alnedex.halfclub.ui.view.filter.BrandFilterFragment
import com.alnedex.halfclub.ui.view.filter.CategoryFilterFragment
import com.alnedex.halfclub.ui.view.filter.ColorFilterFragment
import com.alnedex.halfclub.ui.view.filter.DeliveryTypeFilterFragment
import com.alnedex.halfclub.ui.view.filter.GenderFilterFragment
import com.alnedex.halfclub.ui.view.filter.GolfCountFilterFragment
import com.alnedex.halfclub.ui.view.filter.MaterialFilterFragment
import com.alnedex.halfclub.ui.view.filter.PriceDiscountFilterFragment
import com.alnedex.halfclub.ui.view.filter.ProductTypeFilterFragment
import com.alnedex.halfclub.ui.view.filter.ResultResearchFilterFragment
import com.alnedex.halfclub.ui.view.filter.SeasonFilterFragment
import com.alnedex.halfclub.ui.view.filter.SizeFilterFragment
import com.alnedex.halfclub.util.FilterData
import com.alnedex.halfclub.util.setOnSingleClickListener
import dagger.hilt.android.AndroidEntryPoint

// Helpers that add or remove the selected-filter chips shown in the dialog.
@AndroidEntryPoint
class FilterBottomDialogFragment : BottomSheetDialogFragment(), GenderFilterFragment.GenderFilterFragmentListener, SeasonFilterFragment.SeasonFilterFragmentListener, BenefitFilterFragment.BenefitFilterFragmentListener, DeliveryTypeFilterFragment.DeliveryTypeFilterFragmentListener, ProductTypeFilterFragment.ProductTypeFilterFragmentListener,
    MaterialFilterFragment.MaterialFilterFragmentListener, ColorFilterFragment.ColorFilterFragmentListener, BrandFilterFragment.BrandFilterFragmentListener, SizeFilterFragment.SizeFilterFragmentListener, ResultResearchFilterFragment.ResultResearchFilterFragmentListener, PriceDiscountFilterFragment.PriceDiscountFilterFragmentListener, CategoryFilterFragment.CategoryFilterFragmentListener,
    GolfCountFilterFragment.GolfCountFilterFragmentListener {

    /**
     * Must be set before any toggle method runs. Every toggle reads it, and a read before
     * assignment throws.
     */
    lateinit var binding: DialogFragmentFilterBinding
    lateinit var pagerAdapter: MainViewPagerAdapter
    lateinit var filterData: FilterData
    lateinit var selectFilterData: SelectFilterData

    /**
     * Adds a chip for data when isSelected, otherwise removes the first chip whose text equals
     * data. Each chip captures its own type and code, so its remove button acts on that entry
     * only.
     */
    fun toggleSelectedFilterChip(type: String, data: String, code: String, isSelected: Boolean) {
        val childCount = binding.llSelectedFilter.childCount
        if (childCount > 0) {
            // 자식 뷰의 아이템을 순회한다.
            for (i in 0 until childCount) {
                // Adding needs no match, so it happens on the first pass and the loop ends. Each
                // call adds one chip whatever childCount is.
                if (isSelected) {
                    // Inflated without a parent, so the chip takes the container's default layout
                    // params when added.
                    val layoutBinding = LayoutFilterSelectedBinding.inflate(requireContext().getSystemService("layout_inflater") as LayoutInflater)

                    layoutBinding.apply {
                        civColor.visibility = View.GONE
                        tvText.text = data
                        tvText.isSelected = true
                        layoutBinding.ivRemove.setOnSingleClickListener {
                            when (type) {
                                Filter.CATEGORY -> removeCategoryChip(code)
                                Filter.COLOR -> removeColor(code)
                                Filter.TAG -> removeTag(code)
                                Filter.BRAND -> removeBrand(code)
                            }
                            // Runs after the type-specific removal, including for types the when
                            // does not list.
                            removeFilter(type, code)
                        }
                        binding.llSelectedFilter.addView(root)
                    }
                    // Without this break a chip would be added once per existing child. With three
                    // chips present, one call would add three copies.
                    break
                } else {
                    val childView = binding.llSelectedFilter.getChildAt(i)
                    val childText = childView.findViewById<TextView>(R.id.tv_text)
                    // Chips are matched by their shown text, not by code. If two entries share the
                    // same text, the first one in the container is removed.
                    if (childText.text == data) {
                        binding.llSelectedFilter.removeView(childView)
                        // Stops after one removal. removeView shifts later children down, so
                        // continuing up to the old childCount would reach past the end, and
                        // getChildAt would return null there.
                        break
                    }
                }
            }
        } else {
            // With an empty container there is nothing to search, so the chip is added straight
            // away.
            val layoutBinding = LayoutFilterSelectedBinding.inflate(requireContext().getSystemService("layout_inflater") as LayoutInflater)

            layoutBinding.apply {
                civColor.visibility = View.GONE
                tvText.text = data
                tvText.isSelected = true
                ivRemove.setOnSingleClickListener {
                    when (type) {
                        Filter.CATEGORY -> removeCategoryChip(code)
                        Filter.COLOR -> removeColor(code)
                        Filter.SIZE -> removeSize(code)
                        Filter.TAG -> removeTag(code)
                        Filter.BRAND -> removeBrand(code)
                    }
                    removeFilter(type, code)
                }
                binding.llSelectedFilter.addView(root)
            }
        }
    }

    /**
     * Same add and remove flow as toggleSelectedFilterChip, but the remove button only calls
     * removeTag, and type is never read.
     */
    fun toggleSelectedFilterTag(type: String, data: String, code: String, isSelected: Boolean) {
        val childCount = binding.llSelectedFilter.childCount
        if (childCount > 0) {
            // 자식 뷰의 아이템을 순회한다.
            for (i in 0 until childCount) {
                if (isSelected) {
                    val layoutBinding = LayoutFilterSelectedBinding.inflate(requireContext().getSystemService("layout_inflater") as LayoutInflater)

                    layoutBinding.apply {
                        civColor.visibility = View.GONE
                        tvText.text = data
                        tvText.isSelected = true
                        layoutBinding.ivRemove.setOnSingleClickListener {
                            removeTag(code)
                        }
                        binding.llSelectedFilter.addView(root)
                    }
                    break
                } else {
                    val childView = binding.llSelectedFilter.getChildAt(i)
                    val childText = childView.findViewById<TextView>(R.id.tv_text)
                    if (childText.text == data) {
                        binding.llSelectedFilter.removeView(childView)
                        break
                    }
                }
            }
        } else {
            val layoutBinding = LayoutFilterSelectedBinding.inflate(requireContext().getSystemService("layout_inflater") as LayoutInflater)

            layoutBinding.apply {
                civColor.visibility = View.GONE
                tvText.text = data
                tvText.isSelected = true
                ivRemove.setOnSingleClickListener {
                    removeTag(code)
                }
                binding.llSelectedFilter.addView(root)
            }
        }
    }

    /**
     * Same flow for labels. The remove button only calls removeLabel, and type is never read.
     */
    fun toggleSelectedFilterLabel(type: String, data: String, code: String, isSelected: Boolean) {
        val childCount = binding.llSelectedFilter.childCount
        if (childCount > 0) {
            // 자식 뷰의 아이템을 순회한다.
            for (i in 0 until childCount) {
                if (isSelected) {
                    val layoutBinding = LayoutFilterSelectedBinding.inflate(requireContext().getSystemService("layout_inflater") as LayoutInflater)

                    layoutBinding.apply {
                        civColor.visibility = View.GONE
                        tvText.text = data
                        tvText.isSelected = true
                        layoutBinding.ivRemove.setOnSingleClickListener {
                            removeLabel(code)
                        }
                        binding.llSelectedFilter.addView(root)
                    }
                    break
                } else {
                    val childView = binding.llSelectedFilter.getChildAt(i)
                    val childText = childView.findViewById<TextView>(R.id.tv_text)
                    if (childText.text == data) {
                        binding.llSelectedFilter.removeView(childView)
                        break
                    }
                }
            }
        } else {
            val layoutBinding = LayoutFilterSelectedBinding.inflate(requireContext().getSystemService("layout_inflater") as LayoutInflater)

            layoutBinding.apply {
                civColor.visibility = View.GONE
                tvText.text = data
                tvText.isSelected = true
                ivRemove.setOnSingleClickListener {
                    removeLabel(code)
                }
                binding.llSelectedFilter.addView(root)
            }
        }
    }

    companion object
}
