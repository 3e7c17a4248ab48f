package com.alnedex.halfclub.ui.view.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.viewModels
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
import com.alnedex.halfclub.util.Utils
import com.alnedex.halfclub.util.setOnSingleClickListener
import com.alnedex.halfclub.viewmodel.DataStoreViewModel
import com.alnedex.halfclub.viewmodel.MainViewModel
import dagger.hilt.android.AndroidEntryPoint

// Bottom sheet for choosing filters; the chosen filters are shown as removable chips in llSelectedFilter.
@AndroidEntryPoint
class FilterBottomDialogFragment : BottomSheetDialogFragment(), GenderFilterFragment.GenderFilterFragmentListener
    , SeasonFilterFragment.SeasonFilterFragmentListener , BenefitFilterFragment.BenefitFilterFragmentListener
    , DeliveryTypeFilterFragment.DeliveryTypeFilterFragmentListener , ProductTypeFilterFragment.ProductTypeFilterFragmentListener
    , MaterialFilterFragment.MaterialFilterFragmentListener , ColorFilterFragment.ColorFilterFragmentListener
    , BrandFilterFragment.BrandFilterFragmentListener , SizeFilterFragment.SizeFilterFragmentListener
    , ResultResearchFilterFragment.ResultResearchFilterFragmentListener, PriceDiscountFilterFragment.PriceDiscountFilterFragmentListener
, CategoryFilterFragment.CategoryFilterFragmentListener , GolfCountFilterFragment.GolfCountFilterFragmentListener{

    private val mainViewModel: MainViewModel by viewModels()
    private val dataStoreViewModel: DataStoreViewModel by viewModels()

    var hasChanged = false
    lateinit var binding: DialogFragmentFilterBinding
    var viewPagerAdapter: MainViewPagerAdapter? = null
    var filterData: FilterData? = null
    var selectFilterData : SelectFilterData? = null
    var resultCount = 0

    var selectedQuery = ""
    var selectedSort = ""

    // Keeps at most one chip each for "price" and "discount", found by the tag on its tv_text.
    // Adding with a chip of that type already present only rewrites its text. Removing deletes the
    // first price or discount chip whose text matches.
    private fun updatePriceDiscountChip(type:String,name:String?,code:String?,add : Boolean) {
        var beforeFilterCount = binding.llSelectedFilter.childCount
        // With no chips yet, only the add case does anything; removing from an empty row is a
        // no-op.
        if(beforeFilterCount>0){
            if(add){
                // An existing chip of the same type only gets its text updated
                for (i in 0 until beforeFilterCount){
                    val tvText: TextView = binding.llSelectedFilter.getChildAt(i).findViewById(R.id.tv_text)
                    if(tvText.tag==type){
                        if(type == "discount"){
                            // A discount chip shows the name followed by "%", so a name of "30"
                            // gives "30%".
                            tvText.text = "$name%"
                            return
                        }
                        if(type == "price"){
                            // Price names are split on "~" and the first and last parts are each
                            // passed through Utils.formatNumberString before "원" is appended. A
                            // null name gives "0" for both sides. A name with no "~" shows the
                            // same value on both sides.
                            val value = name?.split("~")
                            val value1 = value?.firstOrNull() ?: "0"
                            val value2 = value?.lastOrNull() ?: "0"
                            tvText.text = "${Utils.formatNumberString(value1)}~${Utils.formatNumberString(value2)}원"
                        }
                        // Reached only for tags other than "discount", so a matching "price" chip
                        // also stops the search here.
                        return
                    }
                }
                val callItemBinding = LayoutFilterSelectedBinding.inflate(requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                callItemBinding.civColor.visibility = View.GONE
                if (type == "discount") callItemBinding.tvText.text = "$name%"
                else if (type == "price"){
                    val value = name?.split("~")
                    val value1 = value?.firstOrNull() ?: "0"
                    val value2 = value?.lastOrNull() ?: "0"
                    callItemBinding.tvText.text = "${Utils.formatNumberString(value1)}~${Utils.formatNumberString(value2)}원"
                }
                callItemBinding.tvText.isSelected = true
                // The type is tagged on the text view, not the root, because the lookups above
                // read tv_text's tag. Search chips are tagged on the root instead.
                callItemBinding.tvText.tag = type
                // The listener keeps the name and code from when the chip was first created. Later
                // in-place text updates do not change them.
                callItemBinding.ivRemove.setOnSingleClickListener {
                    updateViewFromFilter(type, name, code, false)
                }
                binding.llSelectedFilter.addView(callItemBinding.root)
            }else{
                for (i in  0 until beforeFilterCount){
                    val child = binding.llSelectedFilter.getChildAt(i)
                    val tvText: TextView = child.findViewById(R.id.tv_text)
                    if(tvText.tag=="price"){
                        // Removal compares the shown text with the name plus its suffix, so the
                        // name must match the text exactly as displayed.
                        if(tvText.text==name+"원"){
                            binding.llSelectedFilter.removeViewAt(i)
                            return
                        }
                    }else if(tvText.tag=="discount"){
                        if(tvText.text==name+"%"){
                            binding.llSelectedFilter.removeViewAt(i)
                            return
                        }
                    }
                }
            }

        }else{
            if(add){
                val callItemBinding = LayoutFilterSelectedBinding.inflate(requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                callItemBinding.civColor.visibility = View.GONE
                if (type == "discount") callItemBinding.tvText.text = "$name%"
                else if (type == "price"){
                    val value = name?.split("~")
                    val value1 = value?.firstOrNull() ?: "0"
                    val value2 = value?.lastOrNull() ?: "0"
                    callItemBinding.tvText.text = "${Utils.formatNumberString(value1)}~${Utils.formatNumberString(value2)}원"
                }
                callItemBinding.tvText.isSelected = true
                callItemBinding.tvText.tag = type
                callItemBinding.ivRemove.setOnSingleClickListener {
                    updateViewFromFilter(type, name, code, false)
                }
                binding.llSelectedFilter.addView(callItemBinding.root)
            }
        }
    }
    // Shows the search term as a chip. Any chip whose root is tagged "search" is dropped first, so
    // at most one search chip is kept.
    private fun updateSearchChip(type: String, name: String?, add: Boolean) {
        // Counted before the old search chip is removed, so this can be one more than the number
        // of children left after the loop below.
        var beforeFilterCount = binding.llSelectedFilter.childCount
        // Only one search chip is kept at a time
        binding.llSelectedFilter.children.toList().forEach { childView->
            if(type== "search"){
                // Only root tags are checked here. Price and discount chips carry their tag on
                // tv_text, so they are never matched.
                if(childView.tag== "search"){
                    binding.llSelectedFilter.removeView(childView)
                }
            }
        }
        if(beforeFilterCount>0){
            for (i in 0 until beforeFilterCount){
                // On add, the first pass creates the chip and breaks, so the loop adds exactly one
                // chip however many children exist.
                if(add){
                    val callItemBinding = LayoutFilterSelectedBinding.inflate(requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                    callItemBinding.root.tag = type
                    callItemBinding.civColor.visibility = View.GONE
                    callItemBinding.tvText.text = name
                    callItemBinding.tvText.isSelected = true
                    callItemBinding.ivRemove.setOnSingleClickListener {
                        updateViewFromFilter("search", name, "", false)
                    }
                    binding.llSelectedFilter.addView(callItemBinding.root)
                    break
                }else{
                    val child = binding.llSelectedFilter.getChildAt(i)
                    val tvText: TextView = child.findViewById(R.id.tv_text)
                    // Removal takes the first chip whose text equals the name, whatever its type
                    // or tag.
                    if(tvText.text==name){
                        binding.llSelectedFilter.removeViewAt(i)
                        break
                    }
                }
            }
        }else{
            val callItemBinding = LayoutFilterSelectedBinding.inflate(requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            callItemBinding.root.tag = type
            callItemBinding.civColor.visibility = View.GONE
            callItemBinding.tvText.text = name
            callItemBinding.tvText.isSelected = true
            callItemBinding.ivRemove.setOnSingleClickListener {
                updateViewFromFilter(type, name, "", false)
            }
            binding.llSelectedFilter.addView(callItemBinding.root)
        }
    }
    // Untagged chips for list-type filters. Adding never checks for an existing chip with the same
    // text, so repeated adds of one name create repeated chips. Removing deletes only the first
    // chip whose text equals the name.
    private fun updateFilterChip(type: String, name: String?, code:String?,add: Boolean) {
        var beforeFilterCount = binding.llSelectedFilter.childCount
        if(beforeFilterCount>0){
            for (i in 0 until beforeFilterCount){
                if(add){
                    // The add case always exits after the first iteration. The loop index matters
                    // only for removal.
                    val callItemBinding = LayoutFilterSelectedBinding.inflate(requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                    callItemBinding.civColor.visibility = View.GONE
                    callItemBinding.tvText.text = name
                    callItemBinding.tvText.isSelected = true
                    callItemBinding.ivRemove.setOnSingleClickListener {
                        updateViewFromFilter(type, name, code, false)
                    }
                    binding.llSelectedFilter.addView(callItemBinding.root)
                    break
                }else{
                    val child = binding.llSelectedFilter.getChildAt(i)
                    val tvText: TextView = child.findViewById(R.id.tv_text)
                    if(tvText.text==name){
                        binding.llSelectedFilter.removeViewAt(i)
                        break
                    }
                }
            }
        }else{
            val callItemBinding = LayoutFilterSelectedBinding.inflate(requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            callItemBinding.civColor.visibility = View.GONE
            callItemBinding.tvText.text = name
            callItemBinding.tvText.isSelected = true
            callItemBinding.ivRemove.setOnSingleClickListener {
                updateViewFromFilter(type, name, code, false)
            }
            binding.llSelectedFilter.addView(callItemBinding.root)
        }
    }
    // Same add and remove rules as updateFilterChip, but public, so it can be called from outside
    // this fragment.
    fun updateTypedFilterChip(type: String, name: String?,code:String?,add: Boolean) {
        var beforeFilterCount = binding.llSelectedFilter.childCount
        if(beforeFilterCount>0){
            for (i in 0 until beforeFilterCount){
                if(add){
                    val callItemBinding = LayoutFilterSelectedBinding.inflate(requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                    callItemBinding.civColor.visibility = View.GONE
                    callItemBinding.tvText.text = name
                    callItemBinding.tvText.isSelected = true
                    callItemBinding.ivRemove.setOnSingleClickListener {
                        updateViewFromFilter(type, name, code, false)
                    }
                    binding.llSelectedFilter.addView(callItemBinding.root)
                    break
                }else{
                    val child = binding.llSelectedFilter.getChildAt(i)
                    val tvText: TextView = child.findViewById(R.id.tv_text)
                    // Text is compared without regard to type, so a chip from another filter with
                    // the same text can be removed instead.
                    if(tvText.text==name){
                        binding.llSelectedFilter.removeViewAt(i)
                        break
                    }
                }
            }
        }else{
            val callItemBinding = LayoutFilterSelectedBinding.inflate(requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            callItemBinding.civColor.visibility = View.GONE
            callItemBinding.tvText.text = name
            callItemBinding.tvText.isSelected = true
            callItemBinding.ivRemove.setOnSingleClickListener {
                updateViewFromFilter(type, name, code, false)
            }
            binding.llSelectedFilter.addView(callItemBinding.root)
        }
    }

}
