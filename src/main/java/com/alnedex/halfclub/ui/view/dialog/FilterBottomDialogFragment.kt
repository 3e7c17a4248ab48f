/*
 * Shows a bottom-sheet dialog that turns filterData into a tab strip with one ViewPager2 page per
 * filter, and keeps a row of removable chips in llSelectedFilter that mirrors the selection held
 * in selectFilterData. A caller sets filterData, selectFilterData, resultCount, selectedQuery and
 * selectedSort, directly or through updateResult. onViewCreated then builds the pages, the tab
 * items, the starting tab and the first set of chips. Each page gets this dialog as its listener
 * and calls back into the update, set and toggle methods, which add or remove one chip by matching
 * its text or tag, or into onSelectFilterClick, which redraws every chip from the stored
 * selection. createSelectFilter works out what remains of one filter's joined selection strings
 * once a single value is dropped, and every chip method needs binding, so none may run before
 * onCreateView.
 */
package com.alnedex.halfclub.ui.view.dialog

import app.clicks.ViewClickAction
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.viewModels
import com.alnedex.halfclub.R
import com.alnedex.halfclub.data.model.SelectFilter
import com.alnedex.halfclub.data.model.SelectFilterData
import com.alnedex.halfclub.data.model.TabItem
import com.alnedex.halfclub.databinding.DialogFragmentFilterBinding
import com.alnedex.halfclub.databinding.LayoutFilterSelectedBinding
import com.alnedex.halfclub.ui.view.adapter.MainViewPagerAdapter
import com.alnedex.halfclub.ui.view.base.BaseFragment
import com.alnedex.halfclub.ui.view.filter.BenefitFilterFragment
import com.alnedex.halfclub.ui.view.filter.BrandFilterFragment
import com.alnedex.halfclub.ui.view.filter.CategoryFilterFragment
import com.alnedex.halfclub.ui.view.filter.ColorFilterFragment
import com.alnedex.halfclub.ui.view.filter.DeliveryTypeFilterFragment
import com.alnedex.halfclub.ui.view.filter.GenderFilterFragment
import com.alnedex.halfclub.ui.view.filter.GolfCountFilterFragment
import com.alnedex.halfclub.ui.view.filter.GolfRankFilterFragment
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
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.AndroidEntryPoint

// Bottom sheet for choosing filters; the chosen filters are shown as removable chips in llSelectedFilter.
@AndroidEntryPoint
class FilterBottomDialogFragment : Hilt_FilterBottomDialogFragment(), GenderFilterFragment.GenderFilterFragmentListener
    , SeasonFilterFragment.SeasonFilterFragmentListener , BenefitFilterFragment.BenefitFilterFragmentListener
    , DeliveryTypeFilterFragment.DeliveryTypeFilterFragmentListener , ProductTypeFilterFragment.ProductTypeFilterFragmentListener
    , MaterialFilterFragment.MaterialFilterFragmentListener , ColorFilterFragment.ColorFilterFragmentListener
    , BrandFilterFragment.BrandFilterFragmentListener , SizeFilterFragment.SizeFilterFragmentListener
    , ResultResearchFilterFragment.ResultResearchFilterFragmentListener, PriceDiscountFilterFragment.PriceDiscountFilterFragmentListener
, CategoryFilterFragment.CategoryFilterFragmentListener , GolfCountFilterFragment.GolfCountFilterFragmentListener{

    // Both view models come from viewModels(), so they are scoped to this fragment and are created
    // lazily the first time they are read.
    private val mainViewModel: MainViewModel by viewModels()
    private val dataStoreViewModel: DataStoreViewModel by viewModels()

    // Read only in onViewCreated, where true puts "온리하프" into the local query list; it has to be
    // set before the view is created to have any effect.
    var hasChanged = false
    /**
     * Must be assigned (onCreateView) before any method here runs. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: DialogFragmentFilterBinding
    // Assigned in onViewCreated only when filterData has a non-empty tab list; in every other case
    // it stays null.
    var viewPagerAdapter: MainViewPagerAdapter? = null
    // Supplies both the tab list and each page's data. If it is null or its filterTabList is
    // empty, onViewCreated builds no pages, tabs, result text, click listeners or chips.
    var filterData: FilterData? = null
    // The selection as it is currently stored, and the source for createSelectFilter, tab marking
    // and showSelectedFilters. Those paths dereference it with !!, or with ?.size!!, so it must be
    // non-null whenever one of them runs.
    var selectFilterData : SelectFilterData? = null
    /**
     * Holds the count passed to the latest updateResult call, shown on tvResult when the view is
     * created. It is 0 until then.
     */
    var resultCount = 0

    // Chooses the starting tab in onViewCreated. Only "카테고리", "성별", "색상" and "브랜드" are looked up
    // by title, and any other value falls back to a fixed index.
    var selectedQuery: String? = "카테고리"
    // Given to every page except the golf rank page, under that page's own name (categoryNo,
    // keyword, selectedKey or searchKeyword); a null value is passed as "".
    var selectedSort: String? = ""

    // Keeps a single chip per price or discount type, with the type stored as the tag of its text
    // view. When add is true and a chip with that tag already exists, only its text is rewritten.
    // Otherwise a new chip is appended. When add is false, the first chip whose tag and text match
    // is removed. Example: type "price", name "10000~50000" shows each half run through
    // Utils.formatNumberString, joined by "~" and followed by "원".
    fun updatePriceDiscountChip(type:String,name:String?,code:String?,add : Boolean) {
        // The count is read before anything is added, so the scan never reaches a chip this call
        // appends.
        var beforeFilterCount = binding.llSelectedFilter.childCount
        if(beforeFilterCount>0){
            if(add){
                // An existing chip of the same type only gets its text updated
                for (i in 0 until beforeFilterCount){
                    // Every chip is assumed to contain a tv_text view; a child that lacks one
                    // makes findViewById return null, which fails the non-null TextView
                    // declaration.
                    val tvText: TextView = binding.llSelectedFilter.getChildAt(i).findViewById(R.id.tv_text)
                    if(tvText.tag==type){
                        if(type == "discount"){
                            // Because of the string template, a null name is written out as
                            // "null%".
                            tvText.text = "$name%"
                            return
                        }
                        if(type == "price"){
                            // split always returns at least one element, so for a name without
                            // "~", such as "30000", both halves are "30000" and the chip reads the
                            // formatted value twice. A null name falls back to "0" for both
                            // halves.
                            val value = name?.split("~")
                            val minPrice = value?.firstOrNull() ?: "0"
                            val maxPrice = value?.lastOrNull() ?: "0"
                            tvText.text = "${Utils.formatNumberString(minPrice)}~${Utils.formatNumberString(maxPrice)}원"
                        }
                        // The return runs for any tag match, so a matching chip whose type is
                        // neither price nor discount keeps its text and nothing is appended.
                        return
                    }
                }
                // The binding is inflated with no parent, so addView gives the chip root the row's
                // default layout params, not params taken from the parent.
                val callItemBinding = LayoutFilterSelectedBinding.inflate(requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                callItemBinding.civColor.visibility = View.GONE
                if (type == "discount") callItemBinding.tvText.text = "$name%"
                else if (type == "price"){
                    val value = name?.split("~")
                    val minPrice = value?.firstOrNull() ?: "0"
                    val maxPrice = value?.lastOrNull() ?: "0"
                    callItemBinding.tvText.text = "${Utils.formatNumberString(minPrice)}~${Utils.formatNumberString(maxPrice)}원"
                }
                // Each chip marks its text as selected; the same step appears in every chip
                // builder in this class.
                callItemBinding.tvText.isSelected = true
                // The tag goes on the text view, not on the root, and that is the place the scan
                // at the top of this method and setChangedCategoryFilter's "all" branch look.
                callItemBinding.tvText.tag = type
                // A null name or code reaches the listener as "". 4 is the trailing number every
                // chip from this method carries.
                callItemBinding.ivRemove.setOnSingleClickListener(FilterRemoveListener(this, type, name.orEmpty(), code.orEmpty(), 4))
                binding.llSelectedFilter.addView(callItemBinding.root)
            }else{
                // The remove path uses the tag to tell the two formats apart and then compares the
                // stored text exactly with name followed by "원" for price or "%" for discount.
                // Only the first match is removed.
                for (i in  0 until beforeFilterCount){
                    val child = binding.llSelectedFilter.getChildAt(i)
                    val tvText: TextView = child.findViewById(R.id.tv_text)
                    if(tvText.tag=="price"){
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
            // If the row is empty, a remove request has nothing to match and does nothing.
            if(add){
                val callItemBinding = LayoutFilterSelectedBinding.inflate(requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                callItemBinding.civColor.visibility = View.GONE
                if (type == "discount") callItemBinding.tvText.text = "$name%"
                else if (type == "price"){
                    val value = name?.split("~")
                    val minPrice = value?.firstOrNull() ?: "0"
                    val maxPrice = value?.lastOrNull() ?: "0"
                    callItemBinding.tvText.text = "${Utils.formatNumberString(minPrice)}~${Utils.formatNumberString(maxPrice)}원"
                }
                callItemBinding.tvText.isSelected = true
                callItemBinding.tvText.tag = type
                callItemBinding.ivRemove.setOnSingleClickListener(FilterRemoveListener(this, type, name.orEmpty(), code.orEmpty(), 4))
                binding.llSelectedFilter.addView(callItemBinding.root)
            }
        }
    }
    fun updateSearchChip(type: String, name: String?, add: Boolean) {
        // The count is taken before the search chips are cleared out, so it can be larger than the
        // number of children the loop below actually sees.
        var beforeFilterCount = binding.llSelectedFilter.childCount
        // Only one search chip is kept at a time
        binding.llSelectedFilter.children.toList().forEach { childView->
            if(type== "search"){
                // Only chips whose root carries the "search" tag are removed here. Chips added by
                // this method set that tag, while the search chips from showSelectedFilters do
                // not, so those stay.
                if(childView.tag== "search"){
                    binding.llSelectedFilter.removeView(childView)
                }
            }
        }
        // For add, the loop body runs once, at i = 0, and appends a new chip with no duplicate
        // check. Example: a row holding a brand chip and a tagged search chip loses the search
        // chip, then gains the new one at the end.
        if(beforeFilterCount>0){
            for (i in 0 until beforeFilterCount){
                // add is the same for every pass, so the loop only ever appends once or scans for
                // a text match.
                if(add){
                    val callItemBinding = LayoutFilterSelectedBinding.inflate(requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                    callItemBinding.root.tag = type
                    callItemBinding.civColor.visibility = View.GONE
                    callItemBinding.tvText.text = name
                    callItemBinding.tvText.isSelected = true
                    callItemBinding.ivRemove.setOnSingleClickListener(FilterActionListener(this, type, name.orEmpty(), 8))
                    binding.llSelectedFilter.addView(callItemBinding.root)
                    break
                }else{
                    // getChildAt returns null when i is past the current child count, which can
                    // happen after the search cleanup above; the elvis break then stops the scan.
                    val child = binding.llSelectedFilter.getChildAt(i) ?: break
                    val tvText: TextView = child.findViewById(R.id.tv_text)
                    if(tvText.text==name){
                        binding.llSelectedFilter.removeViewAt(i)
                        break
                    }
                }
            }
        }else{
            // The chip added here gets the same root tag and FilterActionListener as the one in
            // the loop, including the 8 that removeAction also links to "search".
            val callItemBinding = LayoutFilterSelectedBinding.inflate(requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            callItemBinding.root.tag = type
            callItemBinding.civColor.visibility = View.GONE
            callItemBinding.tvText.text = name
            callItemBinding.tvText.isSelected = true
            callItemBinding.ivRemove.setOnSingleClickListener(FilterActionListener(this, type, name.orEmpty(), 8))
            binding.llSelectedFilter.addView(callItemBinding.root)
        }
    }
    fun updateFilterChip(type: String, name: String?, code:String?,add: Boolean) {
        // Add always appends a new chip, so calling it twice with the same name gives two chips.
        // Remove takes out the first chip whose text equals name, and with an empty row, remove
        // does nothing.
        var beforeFilterCount = binding.llSelectedFilter.childCount
        if(beforeFilterCount>0){
            for (i in 0 until beforeFilterCount){
                // Only i = 0 is reached when adding, because the branch ends with break; the index
                // itself is never used here.
                if(add){
                    val callItemBinding = LayoutFilterSelectedBinding.inflate(requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                    callItemBinding.civColor.visibility = View.GONE
                    callItemBinding.tvText.text = name
                    callItemBinding.tvText.isSelected = true
                    callItemBinding.ivRemove.setOnSingleClickListener(FilterRemoveListener(this, type, name.orEmpty(), code.orEmpty(), 0))
                    binding.llSelectedFilter.addView(callItemBinding.root)
                    break
                }else{
                    // The text compared is the chip's full displayed text, so a chip must show
                    // exactly name to be found.
                    val child = binding.llSelectedFilter.getChildAt(i)
                    val tvText: TextView = child.findViewById(R.id.tv_text)
                    if(tvText.text==name){
                        binding.llSelectedFilter.removeViewAt(i)
                        break
                    }
                }
            }
        }else if(add){
            val callItemBinding = LayoutFilterSelectedBinding.inflate(requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            callItemBinding.civColor.visibility = View.GONE
            callItemBinding.tvText.text = name
            callItemBinding.tvText.isSelected = true
            callItemBinding.ivRemove.setOnSingleClickListener(FilterRemoveListener(this, type, name.orEmpty(), code.orEmpty(), 0))
            binding.llSelectedFilter.addView(callItemBinding.root)
        }
    }
    // Same add and remove rules as updateFilterChip.
    fun updateTypedFilterChip(type: String, name: String?,code:String?,add: Boolean) {
        var beforeFilterCount = binding.llSelectedFilter.childCount
        if(beforeFilterCount>0){
            for (i in 0 until beforeFilterCount){
                if(add){
                    val callItemBinding = LayoutFilterSelectedBinding.inflate(requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                    callItemBinding.civColor.visibility = View.GONE
                    callItemBinding.tvText.text = name
                    callItemBinding.tvText.isSelected = true
                    // The only difference from updateFilterChip is the 2 passed to
                    // FilterRemoveListener in place of 0.
                    callItemBinding.ivRemove.setOnSingleClickListener(FilterRemoveListener(this, type, name.orEmpty(), code.orEmpty(), 2))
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
        }else if(add){
            val callItemBinding = LayoutFilterSelectedBinding.inflate(requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            callItemBinding.civColor.visibility = View.GONE
            callItemBinding.tvText.text = name
            callItemBinding.tvText.isSelected = true
            callItemBinding.ivRemove.setOnSingleClickListener(FilterRemoveListener(this, type, name.orEmpty(), code.orEmpty(), 2))
            binding.llSelectedFilter.addView(callItemBinding.root)
        }
    }

  // Rebuilds the stored selection of the given filter without the entry matching selectedValue.
  fun createSelectFilter(pFilterKey: String?, selectedValue: String?): SelectFilter {
    // Each key reads the first element of one list in selectFilterData: gndCd gender, sgnCd
    // season, delivery delivery type, goods product type, price or discount the price-discount
    // list, category, the at1xx size keys the size list, search, brand, at114 color, at113
    // material and at120 golf count. onlyHalf and benefit are handled separately.
    when (pFilterKey) {
      "gndCd" -> {
        var keyResult = ""
        var nameResult = ""
        // Writing ?.size!! throws a NullPointerException when selectFilterData or this list is
        // null. An empty list skips everything and gives empty strings.
        if (selectFilterData?.filterGenderList?.size!! > 0) {
          // Only element 0 is read. It holds the whole selection as parallel comma-joined name and
          // key strings.
          val nameSplit = selectFilterData?.filterGenderList?.get(0)?.name?.split(",")
          val keySplit = selectFilterData?.filterGenderList?.get(0)?.key?.split(",")

          // split always returns at least one element, so this check only guards against null
          // through !!. The keys must have at least as many entries as the names, or keySplit[i]
          // throws.
          if (nameSplit?.size!! > 0 && keySplit?.size!! > 0) {
            for (i in nameSplit.indices) {
              // Every name equal to selectedValue is dropped, duplicates included. Example: names
              // "A,B,C" with keys "1,2,3" and selectedValue "B" give name "A,C" and key "1,3"; a
              // selectedValue with no match leaves both strings as they were.
              if (selectedValue != nameSplit[i]) {
                if (nameResult != "") {
                  nameResult = nameResult + "," + nameSplit[i]
                  keyResult = keyResult + "," + keySplit[i]
                } else {
                  nameResult = nameSplit[i].toString()
                  keyResult = keySplit[i].toString()
                }
              }
            }
          }
        }
        // The two-argument form carries the key string first and the name string second.
        return SelectFilter(keyResult, nameResult)
      }
      "sgnCd" -> {
        var keyResult = ""
        var nameResult = ""
        if (selectFilterData?.filterSeasonList?.size!! > 0) {
          val nameSplit = selectFilterData?.filterSeasonList?.get(0)?.name?.split(",")
          val keySplit = selectFilterData?.filterSeasonList?.get(0)?.key?.split(",")

          if (nameSplit?.size!! > 0 && keySplit?.size!! > 0) {
            for (i in nameSplit.indices) {
              if (selectedValue != nameSplit[i]) {
                if (nameResult != "") {
                  nameResult = nameResult + "," + nameSplit[i]
                  keyResult = keyResult + "," + keySplit[i]
                } else {
                  nameResult = nameSplit[i].toString()
                  keyResult = keySplit[i].toString()
                }
              }
            }
          }
        }
        return SelectFilter(keyResult, nameResult)
      }
      "onlyHalf" -> {
        // selectedValue is ignored, and the same fixed name, key and type are returned on every
        // call.
        return SelectFilter("온리하프", "온리하프", pFilterKey)
      }
      "delivery" -> {
        // Only names are stored for delivery, so the joined names are used as both key and name,
        // and the key is used as the type.
        var nameResult = ""
        if (selectFilterData?.filterDeliveryTypeList?.size!! > 0) {
          val nameSplit = selectFilterData?.filterDeliveryTypeList?.get(0)?.name?.split(",")

          if (nameSplit?.size!! > 0) {
            for (i in nameSplit.indices) {
              if (selectedValue != nameSplit[i]) {
                nameResult =
                    if (nameResult != "") {
                      nameResult + "," + nameSplit[i]
                    } else {
                      nameSplit[i].toString()
                    }
              }
            }
          }
        }
        // For example, names "A,B" with selectedValue "A" give SelectFilter("B", "B", "delivery").
        return SelectFilter(nameResult, nameResult, pFilterKey)
      }
      "benefit" -> {
        // Benefit is made of three single-entry lists, the interest, delivery and coupon benefits,
        // handled in that order. Each contributes its first name. Its key becomes "N" when that
        // name equals selectedValue and otherwise keeps its stored first key. Example: interest
        // "X" with key "Y", delivery "Z" with key "Y", and selectedValue "Z" give name "X,Z" and
        // key "Y,N".
        var keyResult = ""
        var nameResult = ""
        if (selectFilterData?.filterBenefitInterList?.size!! > 0) {
          val nameSplit = selectFilterData?.filterBenefitInterList?.get(0)?.name?.split(",")
          val keySplit = selectFilterData?.filterBenefitInterList?.get(0)?.key?.split(",")

          // Only the first segment of each benefit entry is read, even when its name has commas.
          if (nameSplit != null && nameSplit.size > 0) {
            if (selectedValue == nameSplit[0]) {
              nameResult = nameSplit[0]
              keyResult = "N"
            } else {
              nameResult = nameSplit[0]
              // A null key string throws here through !!, but only when the name did not match.
              keyResult = keySplit?.get(0)!!
            }
          }
        }

        // When the interest list contributed nothing, nameResult is still "", so the delivery
        // entry starts the strings rather than being appended after a comma.
        if (selectFilterData?.filterBenefitDlvList?.size!! > 0) {
          val nameSplit = selectFilterData?.filterBenefitDlvList?.get(0)?.name?.split(",")
          val keySplit = selectFilterData?.filterBenefitDlvList?.get(0)?.key?.split(",")

          if (nameSplit != null && nameSplit.size > 0) {
            if (selectedValue == nameSplit[0]) {
              if (nameResult == "") {
                nameResult = nameSplit[0]
                keyResult = "N"
              } else {
                nameResult = nameResult + "," + nameSplit[0]
                keyResult = keyResult + ",N"
              }
            } else {
              if (nameResult == "") {
                nameResult = nameSplit[0]
                keyResult = keySplit?.get(0)!!
              } else {
                nameResult = nameResult + "," + nameSplit[0]
                keyResult = keyResult.plus(",").plus(keySplit?.get(0)!!)
              }
            }
          }
        }

        // A chip is shown later, and the tab is marked, only when a benefit's key is "Y", so the
        // "N" written here for the removed benefit hides it.
        if (selectFilterData?.filterBenefitCpnList?.size!! > 0) {
          val nameSplit = selectFilterData?.filterBenefitCpnList?.get(0)?.name?.split(",")
          val keySplit = selectFilterData?.filterBenefitCpnList?.get(0)?.key?.split(",")

          if (nameSplit != null && nameSplit.size > 0) {
            if (selectedValue == nameSplit[0]) {
              if (nameResult == "") {
                nameResult = nameSplit[0]
                keyResult = "N"
              } else {
                nameResult = nameResult + "," + nameSplit[0]
                keyResult = keyResult + ",N"
              }
            } else {
              if (nameResult == "") {
                nameResult = nameSplit[0]
                keyResult = keySplit?.get(0)!!
              } else {
                nameResult = nameResult + "," + nameSplit[0]
                keyResult = keyResult.plus(",").plus(keySplit?.get(0)!!)
              }
            }
          }
        }
        // The key string keeps one entry per benefit present, either "N" or its stored key, while
        // the names are kept whatever selectedValue is.
        return SelectFilter(keyResult, nameResult)
      }
      "goods" -> {
        // Like delivery, only names are kept, and the result carries the literal "goods" as its
        // third value.
        var nameResult = ""
        if (selectFilterData?.filterProductTypeList?.size!! > 0) {
          val nameSplit = selectFilterData?.filterProductTypeList?.get(0)?.name?.split(",")

          if (nameSplit?.size!! > 0) {
            for (i in nameSplit.indices) {
              if (selectedValue != nameSplit[i]) {
                nameResult =
                    if (nameResult != "") {
                      nameResult + "," + nameSplit[i]
                    } else {
                      nameSplit[i].toString()
                    }
              }
            }
          }
        }
        // For example, names "A,B,C" with selectedValue "C" give SelectFilter("A,B", "A,B",
        // "goods").
        return SelectFilter(nameResult, nameResult, "goods")
      }
      "price", "discount" -> {
        // The types run parallel to the names, and each entry is tagged "price" or "discount",
        // which is how showSelectedFilters formats them.
        var typeResult = ""
        var nameResult = ""
        if (selectFilterData?.filterPriceDiscount?.size!! > 0) {
          val nameSplit = selectFilterData?.filterPriceDiscount?.get(0)?.name?.split(",")
          val typeSplit = selectFilterData?.filterPriceDiscount?.get(0)?.type?.split(",")
          // The types must have at least as many entries as the names, or typeSplit[i] throws.
          if (nameSplit?.size!! > 0 && typeSplit?.size!! > 0) {
            for (i in nameSplit.indices) {
              if (selectedValue != nameSplit[i]) {
                if (nameResult != "") {
                  nameResult = nameResult + "," + nameSplit[i]
                  typeResult = typeResult + "," + typeSplit[i]
                } else {
                  nameResult = nameSplit[i].toString()
                  typeResult = typeSplit[i].toString()
                }
              }
            }
          }
        }
        // Example: names "10000~50000,30" with types "price,discount" and selectedValue "30" give
        // SelectFilter("10000~50000", "10000~50000", "price").
        return SelectFilter(nameResult, nameResult, typeResult)
      }
      "category" -> {
        // This works the same way as price and discount, but reads filterCategoryList, and the key
        // string is never consulted.
        var typeResult = ""
        var nameResult = ""
        if (selectFilterData?.filterCategoryList?.size!! > 0) {
          val nameSplit = selectFilterData?.filterCategoryList?.get(0)?.name?.split(",")
          val typeSplit = selectFilterData?.filterCategoryList?.get(0)?.type?.split(",")
          if (nameSplit?.size!! > 0 && typeSplit?.size!! > 0) {
            for (i in nameSplit.indices) {
              if (selectedValue != nameSplit[i]) {
                if (nameResult != "") {
                  nameResult = nameResult + "," + nameSplit[i]
                  typeResult = typeResult + "," + typeSplit[i]
                } else {
                  nameResult = nameSplit[i].toString()
                  typeResult = typeSplit[i].toString()
                }
              }
            }
          }
        }
        // For category, the remaining names fill both the key and name positions, and the
        // remaining types are the third value.
        return SelectFilter(nameResult, nameResult, typeResult)
      }
      "at101",
      "at102",
      "at103",
      "at104",
      "at105",
      "at106",
      "at116",
      "at117",
      "at118",
      -> {
        // Every size key listed above reads the same filterSizeList, so the result does not depend
        // on which at1xx key was passed.
        var keyResult = ""
        var nameResult = ""
        var typeResult = ""
        if (selectFilterData?.filterSizeList?.size!! > 0) {
          // Size strings are split on "@", not ",", and showSelectedFilters splits them the same
          // way.
          val nameSplit = selectFilterData?.filterSizeList?.get(0)?.name?.split("@")
          val keySplit = selectFilterData?.filterSizeList?.get(0)?.key?.split("@")
          val typeSplit = selectFilterData?.filterSizeList?.get(0)?.type?.split("@")
          // Names, keys and types are three parallel lists; a key or type list shorter than the
          // name list throws on the index read.
          if (nameSplit?.size!! > 0 && keySplit?.size!! > 0 && typeSplit?.size!! > 0) {
            for (i in nameSplit.indices) {
              if (selectedValue != nameSplit[i]) {
                if (nameResult != "") {
                  nameResult = nameResult + "@" + nameSplit[i]
                  keyResult = keyResult + "@" + keySplit[i]
                  typeResult = typeResult + "@" + typeSplit[i]
                } else {
                  nameResult = nameSplit[i].toString()
                  keyResult = keySplit[i].toString()
                  typeResult = typeSplit[i]
                }
              }
            }
          }
        }
        // Example: names "S@M" with keys "k1@k2", types "t1@t2" and selectedValue "S" give key
        // "k2", name "M" and type "t2".
        return SelectFilter(keyResult, nameResult, typeResult)
      }
      "search" -> {
        // Only names are kept for search, and they are used as both key and name, with "search" as
        // the third value.
        var nameResult = ""
        if (selectFilterData?.filterSearchList?.size!! > 0) {
          val nameSplit = selectFilterData?.filterSearchList?.get(0)?.name?.split(",")
          if (nameSplit?.size!! > 0) {
            for (i in nameSplit.indices) {
              if (selectedValue != nameSplit[i]) {
                nameResult =
                    if (nameResult != "") {
                      nameResult + "," + nameSplit[i]
                    } else {
                      nameSplit[i].toString()
                    }
              }
            }
          }
        }
        // pFilterKey is always "search" on this branch.
        return SelectFilter(nameResult, nameResult, pFilterKey)
      }
      "brand" -> {
        // Brand, color (at114), material (at113) and golf count (at120) below follow the same name
        // and key filtering as gender.
        var keyResult = ""
        var nameResult = ""
        if (selectFilterData?.filterBrandList?.size!! > 0) {
          val nameSplit = selectFilterData?.filterBrandList?.get(0)?.name?.split(",")
          val keySplit = selectFilterData?.filterBrandList?.get(0)?.key?.split(",")
          if (nameSplit?.size!! > 0 && keySplit?.size!! > 0) {
            for (i in nameSplit.indices) {
              if (selectedValue != nameSplit[i]) {
                if (nameResult != "") {
                  nameResult = nameResult + "," + nameSplit[i]
                  keyResult = keyResult + "," + keySplit[i]
                } else {
                  nameResult = nameSplit[i].toString()
                  keyResult = keySplit[i].toString()
                }
              }
            }
          }
        }
        return SelectFilter(keyResult, nameResult)
      }
      "at114" -> {
        // Reads filterColorList.
        var keyResult = ""
        var nameResult = ""
        if (selectFilterData?.filterColorList?.size!! > 0) {
          val nameSplit = selectFilterData?.filterColorList?.get(0)?.name?.split(",")
          val keySplit = selectFilterData?.filterColorList?.get(0)?.key?.split(",")
          if (nameSplit?.size!! > 0 && keySplit?.size!! > 0) {
            for (i in nameSplit.indices) {
              if (selectedValue != nameSplit[i]) {
                if (nameResult != "") {
                  nameResult = nameResult + "," + nameSplit[i]
                  keyResult = keyResult + "," + keySplit[i]
                } else {
                  nameResult = nameSplit[i].toString()
                  keyResult = keySplit[i].toString()
                }
              }
            }
          }
        }
        return SelectFilter(keyResult, nameResult)
      }
      "at113" -> {
        // Reads filterMaterialList.
        var keyResult = ""
        var nameResult = ""
        if (selectFilterData?.filterMaterialList?.size!! > 0) {
          val nameSplit = selectFilterData?.filterMaterialList?.get(0)?.name?.split(",")
          val keySplit = selectFilterData?.filterMaterialList?.get(0)?.key?.split(",")
          if (nameSplit?.size!! > 0 && keySplit?.size!! > 0) {
            for (i in nameSplit.indices) {
              if (selectedValue != nameSplit[i]) {
                if (nameResult != "") {
                  nameResult = nameResult + "," + nameSplit[i]
                  keyResult = keyResult + "," + keySplit[i]
                } else {
                  nameResult = nameSplit[i].toString()
                  keyResult = keySplit[i].toString()
                }
              }
            }
          }
        }
        return SelectFilter(keyResult, nameResult)
      }
      "at120" -> {
        // Reads filterGolfCountList.
        var keyResult = ""
        var nameResult = ""
        if (selectFilterData?.filterGolfCountList?.size!! > 0) {
          val nameSplit = selectFilterData?.filterGolfCountList?.get(0)?.name?.split(",")
          val keySplit = selectFilterData?.filterGolfCountList?.get(0)?.key?.split(",")
          if (nameSplit?.size!! > 0 && keySplit?.size!! > 0) {
            for (i in nameSplit.indices) {
              if (selectedValue != nameSplit[i]) {
                if (nameResult != "") {
                  nameResult = nameResult + "," + nameSplit[i]
                  keyResult = keyResult + "," + keySplit[i]
                } else {
                  nameResult = nameSplit[i].toString()
                  keyResult = keySplit[i].toString()
                }
              }
            }
          }
        }
        return SelectFilter(keyResult, nameResult)
      }
    }
    // A null key, or any key that none of the branches handles, returns a default SelectFilter.
    return SelectFilter()
  }

  // Stores the inputs and refreshes the result count text, but it neither rebuilds pages nor
  // redraws chips. It writes binding, so calling it before onCreateView throws
  // UninitializedPropertyAccessException. It formats with R.string.filter_parsing, while
  // onViewCreated formats the same view with R.string.filter_view_result.
  fun updateResult(filterData: FilterData?, selectFilterData: SelectFilterData, count: Int) {
    this.filterData = filterData
    this.resultCount = count
    this.selectFilterData = selectFilterData
    // String.format uses the default locale, and Utils.formatNumber shapes the count before it is
    // put in the string.
    binding.tvResult.text = String.format(getString(R.string.filter_parsing), Utils.formatNumber(count))
  }

  // The bottom-sheet dialog is built with this style.
  override fun getTheme(): Int {
    return R.style.BottomSheetDialogTheme
  }

  // The binding is inflated without the container and assigned before anything else reads it; each
  // chip method depends on this assignment.
  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // DialogFragmentFilterBinding.inflate(inflater) does not attach the root. The fragment returns
    // it, and the dialog adds it.
    binding = DialogFragmentFilterBinding.inflate(inflater)
    return binding.root
  }

	// Declares two callbacks that each receive a SelectFilterData.
	interface ResultCallback {
		fun onResult(result: SelectFilterData)
		fun onResetResult(result: SelectFilterData)
	}

	// Everything after the list below depends on filterData having tabs. Without them the dialog
	// shows its inflated layout with no pages, no tab items, no result text from here and no reset
	// or result click handling.
	override fun onViewCreated(view: View, bundle: Bundle?) {
		super.onViewCreated(view, bundle)
		// With hasChanged false, the first entry is "" and the filter on the next line drops it.
		val query = listOf(
			if (hasChanged) "온리하프" else "",
			"카테고리",
			"성별",
			"색상",
			"브랜드",
			"사이즈",
			"시즌",
			"혜택",
			"가격/할인",
			"소재",
			"상품유형",
			"배송유형",
			"골프공 등급",
			"골프공 개수",
			"결과 내 재검색"
		)
		// sortedBy on strings sorts by character code, so the Korean titles end up in code point
		// order.
		val mQuery = query.filter { it.isNotEmpty() }.sortedBy { it }
		val mPage = ArrayList<BaseFragment<*>>()
		val mTabItem = ArrayList<TabItem>()

		// In this block every tab title except "골프공 등급" and unknown titles reads selectFilterData
		// and the list for that title with !!, so all of them must be non-null, and each list may
		// be empty.
		if (filterData?.filterTabList?.isNotEmpty() == true) {
			filterData?.filterTabList?.forEach {
				// Tabs named "온리하프" get neither a page nor a tab item, which keeps mPage and
				// mTabItem the same length and index-aligned for moveToTab.
				if (it.name != "온리하프") {
					// Each page is given this dialog as its listener or dialog reference, and that
					// is the route by which a page calls back into the chip methods here.
					mPage.add(
						when (it.name) {
							"카테고리" -> {
								// Each page receives this dialog's selectFilterData reference, so
								// pages read the selection the dialog holds at build time.
								CategoryFilterFragment().apply {
									categoryBuckets = filterData?.filterCategoryList
									selectFilterData = this@FilterBottomDialogFragment.selectFilterData
									clickListener = this@FilterBottomDialogFragment
									categoryNo = selectedSort.orEmpty()
								}
							}

							"성별" -> {
								// Inside apply, names such as filterData refer to the page's own
								// members, which is why the dialog's fields are qualified with
								// this@FilterBottomDialogFragment.
								GenderFilterFragment().apply {
									buckets = this@FilterBottomDialogFragment.filterData?.filterGenderList
									filterData = this@FilterBottomDialogFragment.selectFilterData
									bottomDialog = this@FilterBottomDialogFragment
									categoryNo = selectedSort.orEmpty()
								}
							}

							"색상" -> {
								ColorFilterFragment().apply {
									bucketList = this@FilterBottomDialogFragment.filterData?.filterColorList
									filterData = this@FilterBottomDialogFragment.selectFilterData
									filterDialog = this@FilterBottomDialogFragment
									categoryNo = selectedSort.orEmpty()
								}
							}

							"브랜드" -> {
								BrandFilterFragment().apply {
									buckets = this@FilterBottomDialogFragment.filterData?.filterBrandList
									filterData = this@FilterBottomDialogFragment.selectFilterData
									clickListener = this@FilterBottomDialogFragment
									categoryNo = selectedSort.orEmpty()
								}
							}

							"사이즈" -> {
								SizeFilterFragment().apply {
									sizeFilters = filterData?.filterSizeCommonList
									selectFilterData = this@FilterBottomDialogFragment.selectFilterData
									clickListener = this@FilterBottomDialogFragment
									keyword = selectedSort.orEmpty()
								}
							}

							"시즌" -> {
								SeasonFilterFragment().apply {
									buckets = filterData?.filterSeasonList?.toMutableList()
									selectFilterData = this@FilterBottomDialogFragment.selectFilterData
									filterDialog = this@FilterBottomDialogFragment
									selectedKey = selectedSort.orEmpty()
								}
							}

							"혜택" -> {
								BenefitFilterFragment().apply {
									filterBenefits = this@FilterBottomDialogFragment.filterData?.filterBenefitList
									filterData = this@FilterBottomDialogFragment.selectFilterData
									bottomDialog = this@FilterBottomDialogFragment
									categoryNo = selectedSort.orEmpty()
								}
							}

							"가격/할인" -> {
								PriceDiscountFilterFragment().apply {
									priceDiscountModel = filterData?.filterPriceDiscount
									selectFilterData = this@FilterBottomDialogFragment.selectFilterData
									clickListener = this@FilterBottomDialogFragment
									categoryNo = selectedSort.orEmpty()
								}
							}

							"소재" -> {
								MaterialFilterFragment().apply {
									buckets = this@FilterBottomDialogFragment.filterData?.filterMaterialList
									filterData = this@FilterBottomDialogFragment.selectFilterData
									filterDialog = this@FilterBottomDialogFragment
									categoryNo = selectedSort.orEmpty()
								}
							}

							"상품유형" -> {
								ProductTypeFilterFragment().apply {
									productTypes = this@FilterBottomDialogFragment.filterData?.filterProductTypeList?.toMutableList()
									// The mode is "FILTER_ONLY_HALF" whenever the dialog's
									// filterData is non-null, and that is always the case inside
									// this block.
									filterMode = if (this@FilterBottomDialogFragment.filterData != null) "FILTER_ONLY_HALF" else ""
									filterData = this@FilterBottomDialogFragment.selectFilterData
									filterDialog = this@FilterBottomDialogFragment
									categoryNo = selectedSort.orEmpty()
								}
							}

							"배송유형" -> {
								DeliveryTypeFilterFragment().apply {
									typeList = this@FilterBottomDialogFragment.filterData?.filterDeliveryTypeList
									filterData = this@FilterBottomDialogFragment.selectFilterData
									filterDialog = this@FilterBottomDialogFragment
									categoryNo = selectedSort.orEmpty()
								}
							}

							"골프공 등급" -> {
								// The golf rank page is given only its buckets, with no selection,
								// dialog reference or selectedSort; its tab item is never marked.
								GolfRankFilterFragment().apply {
									buckets = filterData?.filterGolfRankList
								}
							}

							"골프공 개수" -> {
								GolfCountFilterFragment().apply {
									buckets = this@FilterBottomDialogFragment.filterData?.filterGolfCountList
									filterData = this@FilterBottomDialogFragment.selectFilterData
									bottomDialog = this@FilterBottomDialogFragment
									categoryNo = selectedSort.orEmpty()
								}
							}

							"결과 내 재검색" -> {
								ResultResearchFilterFragment().apply {
									// The search page gets an empty Bundle as arguments, so it has
									// a non-null arguments object.
									arguments = Bundle()
									filterDialog = this@FilterBottomDialogFragment
									searchKeyword = selectedSort.orEmpty()
								}
							}

							else -> {
								// An unknown tab title still gets a tab under its own name but
								// shows a category page; its tab item is never marked.
								CategoryFilterFragment().apply {
									categoryBuckets = filterData?.filterCategoryList
									selectFilterData = this@FilterBottomDialogFragment.selectFilterData
									clickListener = this@FilterBottomDialogFragment
									categoryNo = selectedSort.orEmpty()
								}
							}
						}
					)

					// A tab is marked when its filter already has a chosen value
					mTabItem.add(
						TabItem(
							"",
							it.name,
							"",
							when (it.name) {
								"카테고리" -> selectFilterData!!.filterCategoryList!!.size > 0 && selectFilterData!!.filterCategoryList?.get(0)?.name != ""
								"성별" -> selectFilterData!!.filterGenderList!!.size > 0 && selectFilterData!!.filterGenderList?.get(0)?.name != ""
								"색상" -> selectFilterData!!.filterColorList!!.size > 0 && selectFilterData!!.filterColorList?.get(0)?.name != ""
								"브랜드" -> selectFilterData!!.filterBrandList!!.size > 0 && selectFilterData!!.filterBrandList?.get(0)?.name != ""
								"사이즈" -> selectFilterData!!.filterSizeList!!.size > 0 && selectFilterData!!.filterSizeList?.get(0)?.name != ""
								"시즌" -> selectFilterData!!.filterSeasonList!!.size > 0 && selectFilterData!!.filterSeasonList?.get(0)?.name != ""
								"혜택" -> (selectFilterData!!.filterBenefitCpnList!!.size > 0 && selectFilterData!!.filterBenefitCpnList?.get(0)?.key == "Y") ||
									(selectFilterData!!.filterBenefitDlvList!!.size > 0 && selectFilterData!!.filterBenefitDlvList?.get(0)?.key == "Y") ||
									(selectFilterData!!.filterBenefitInterList!!.size > 0 && selectFilterData!!.filterBenefitInterList?.get(0)?.key == "Y")

								"가격/할인" -> selectFilterData!!.filterPriceDiscount!!.size > 0 && selectFilterData!!.filterPriceDiscount?.get(0)?.name != ""
								"소재" -> selectFilterData!!.filterMaterialList!!.size > 0 && selectFilterData!!.filterMaterialList?.get(0)?.name != ""
								"상품유형" -> selectFilterData!!.filterProductTypeList!!.size > 0 && selectFilterData!!.filterProductTypeList?.get(0)?.name != ""
								"배송유형" -> selectFilterData!!.filterDeliveryTypeList!!.size > 0 && selectFilterData!!.filterDeliveryTypeList?.get(0)?.name != ""
								"골프공 등급" -> false
								"골프공 개수" -> selectFilterData!!.filterGolfCountList!!.size > 0 && selectFilterData!!.filterGolfCountList?.get(0)?.name != ""
								"결과 내 재검색" -> selectFilterData!!.filterSearchList!!.size > 0 && selectFilterData!!.filterSearchList?.get(0)?.name != ""
								else -> false
							}
						)
					)
				}
			}

			// The adapter is built from the host activity and the page list, in tab order.
			viewPagerAdapter = MainViewPagerAdapter(requireActivity(), mPage)
			binding.vpFilter.apply {
				// Swiping is turned off, so the visible page changes only when code switches it,
				// such as the moveToTab calls below.
				isUserInputEnabled = false
				adapter = viewPagerAdapter

				try {
					// Setting the limit to the page count keeps every page created while the user
					// switches tabs. ViewPager2 rejects values below 1 other than its default
					// constant, so with zero pages, for example when every tab is "온리하프", the
					// setter throws and the catch block takes over.
					offscreenPageLimit = viewPagerAdapter!!.itemCount
				} catch (e: Exception) {
					e.printStackTrace()
					val crashlytics = FirebaseCrashlytics.getInstance()
					crashlytics.log("FilterBottomDialogFragment offscreenPageLimit Exception itemCount=${viewPagerAdapter!!.itemCount}")
					FirebaseCrashlytics.getInstance().recordException(e)
				}
			}

			binding.tabFilter.apply {
				// The tab strip gets the same item list and count that the pager pages were built
				// from.
				tabList = mTabItem
				pageCount = mPage.size
				// Clears tab views already present in the container before buildTabs runs.
				if (tabContainer.childCount > 0) {
					tabContainer.removeAllViews()
				}
				viewPager = this@FilterBottomDialogFragment.binding.vpFilter
				// The callback is registered before buildTabs and the moveToTab calls below.
				viewPager?.registerOnPageChangeCallback(pageChangeCallback)
				setOnTabClickListener(FilterBottomDialogFragmentTabClickListener())
				buildTabs()
			}
			// This overwrites any text updateResult wrote, using the count stored in resultCount.
			binding.tvResult.text = String.format(getString(R.string.filter_view_result), Utils.formatNumber(resultCount))

			binding.tabFilter.apply {
				// Example: with selectedQuery "색상" and tabs 카테고리, 성별, 색상, it moves to index 2. If
				// the title is one of the four but no tab carries it, moveToTab is never called.
				if (selectedQuery == "카테고리" || selectedQuery == "성별" || selectedQuery == "색상" || selectedQuery == "브랜드") {
					mTabItem.forEachIndexed { index, tabItem ->
						if (tabItem.title == selectedQuery) {
							when (selectedQuery) {
								"카테고리" -> {
									moveToTab(index)
								}

								"성별" -> {
									moveToTab(index)
								}

								"색상" -> {
									moveToTab(index)
								}

								"브랜드" -> {
									moveToTab(index)
								}
							}
						}
					}
				} else {
					// For any other selectedQuery, six tabs give index 4 and three tabs give index
					// 0.
					val idx = if (mTabItem.size > 4) {
						4
					} else {
						0
					}

					moveToTab(idx)
				}
			}

			// Reset and result handlers are attached only here, inside the tab check, so without
			// tabs neither view reacts to clicks through this class.
			binding.llReset.setOnSingleClickListener(FilterDialogAction(this@FilterBottomDialogFragment, 0, binding))
			binding.tvResult.setOnSingleClickListener(BenefitFilterListener(this@FilterBottomDialogFragment, 4))

			// showSelectedFilters only appends, so the first chips are added after whatever the
			// freshly inflated row holds.
			selectFilterData?.let { showSelectedFilters(it) }
		}

	}

    // Appends chips in a fixed order: only-half, gender, season, the three benefits, material,
    // color, brand, size, search, price and discount, category, golf count, delivery type and
    // product type. It never clears the row, so a second call with the same data doubles every
    // chip unless the caller clears first, as onSelectFilterClick does. A null data, or any null
    // list, throws at its size check.
    fun showSelectedFilters(data: SelectFilterData?) {
        // 온리하프 선택시
        if (data?.isOnlyHalf == true) {
            // The only-half chip has no tag and uses BenefitFilterListener with 0. The benefit
            // chips below use 1, 2 and 3.
            val itemBinding = LayoutFilterSelectedBinding.inflate(requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)

            itemBinding.civColor.visibility = View.GONE
            itemBinding.tvText.text = "온리하프"

            itemBinding.tvText.isSelected = true
            itemBinding.ivRemove.setOnSingleClickListener(BenefitFilterListener(this, 0))
            this.binding.llSelectedFilter.addView(itemBinding.root)
        }

        // 성별 선택시
        if (data?.filterGenderList?.size!! > 0) {
            // Only element 0 is read. The names are split on commas, and the keys may be null, in
            // which case null is passed on to the listener.
            val filterName = data.filterGenderList?.get(0)?.name?.split(",")
            val filterKey = data.filterGenderList?.get(0)?.key?.split(",")

            // Empty segments are skipped, so names "A,,B" give chips for indices 0 and 2. Each
            // chip keeps the full lists and its own index.
            for (i in 0 until filterName?.size!!) {
                if (filterName[i] != "") {
                    val itemBinding = LayoutFilterSelectedBinding.inflate(requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                    itemBinding.civColor.visibility = View.GONE
                    itemBinding.tvText.text = filterName[i]

                    itemBinding.tvText.isSelected = true
                    // Each section that uses FilterItemRemoveListener passes its own trailing
                    // number: gender 4, season 5, material 6, color 7, brand 8, price and discount
                    // 0, golf count 1, delivery 2 and product type 3.
                    itemBinding.ivRemove.setOnSingleClickListener(FilterItemRemoveListener(this, filterName, i, filterKey, 4))
                    this.binding.llSelectedFilter.addView(itemBinding.root)
                }
            }
        }

        // 시즌 선택시
        if (data.filterSeasonList!!.size > 0) {
            val filterName = data.filterSeasonList?.get(0)?.name?.split(",")
            val filterKey = data.filterSeasonList?.get(0)?.key?.split(",")

            for (i in 0 until filterName?.size!!) {
                if (filterName[i] != "") {
                    val itemBinding = LayoutFilterSelectedBinding.inflate(requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                    itemBinding.civColor.visibility = View.GONE
                    itemBinding.tvText.text = filterName[i]

                    itemBinding.tvText.isSelected = true
                    itemBinding.ivRemove.setOnSingleClickListener(FilterItemRemoveListener(this, filterName, i, filterKey, 5))
                    this.binding.llSelectedFilter.addView(itemBinding.root)
                }
            }
        }

        // 무이자 할부 선택시
        if (data.filterBenefitInterList!!.size > 0) {
            // Each benefit list produces at most one chip, showing its whole stored name, and only
            // when its key is exactly "Y".
            val key = data.filterBenefitInterList?.get(0)?.key
            val name = data.filterBenefitInterList?.get(0)?.name
            if(key == "Y") {
                val itemBinding = LayoutFilterSelectedBinding.inflate(requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                itemBinding.civColor.visibility = View.GONE
                itemBinding.tvText.text = name

                itemBinding.tvText.isSelected = true
                itemBinding.ivRemove.setOnSingleClickListener(BenefitFilterListener(this, 1))
                this.binding.llSelectedFilter.addView(itemBinding.root)
            }
        }

        // 쿠폰 혜택 선택시
        if (data.filterBenefitCpnList!!.size > 0) {
            val key = data.filterBenefitCpnList?.get(0)?.key
            val name = data.filterBenefitCpnList?.get(0)?.name
            if(key == "Y") {
                val itemBinding = LayoutFilterSelectedBinding.inflate(requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                itemBinding.civColor.visibility = View.GONE
                itemBinding.tvText.text = name

                itemBinding.tvText.isSelected = true
                itemBinding.ivRemove.setOnSingleClickListener(BenefitFilterListener(this, 2))
                this.binding.llSelectedFilter.addView(itemBinding.root)
            }
        }
        // 배송 혜택 선택시
        if (data.filterBenefitDlvList!!.size > 0) {
            val key = data.filterBenefitDlvList?.get(0)?.key
            val name = data.filterBenefitDlvList?.get(0)?.name
            if(key == "Y"){
                val itemBinding = LayoutFilterSelectedBinding.inflate(requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                itemBinding.civColor.visibility = View.GONE
                itemBinding.tvText.text = name

                itemBinding.tvText.isSelected = true
                itemBinding.ivRemove.setOnSingleClickListener(BenefitFilterListener(this, 3))
                this.binding.llSelectedFilter.addView(itemBinding.root)
            }
        }

        // 소재 선택시
        if (data.filterMaterialList!!.size > 0) {
            val filterName = data.filterMaterialList?.get(0)?.name?.split(",")
            val filterKey = data.filterMaterialList?.get(0)?.key?.split(",")

            for (i in 0 until filterName?.size!!) {
                if (filterName[i] != "") {
                    val itemBinding = LayoutFilterSelectedBinding.inflate(requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                    itemBinding.civColor.visibility = View.GONE
                    itemBinding.tvText.text = filterName[i]

                    itemBinding.tvText.isSelected = true
                    itemBinding.ivRemove.setOnSingleClickListener(FilterItemRemoveListener(this, filterName, i, filterKey, 6))
                    this.binding.llSelectedFilter.addView(itemBinding.root)
                }
            }
        }

        // 색상 선택시
        if (data.filterColorList!!.size > 0) {
            val filterName = data.filterColorList?.get(0)?.name?.split(",")
            val filterKey = data.filterColorList?.get(0)?.key?.split(",")

            for (i in 0 until filterName?.size!!) {
                if (filterName[i] != "") {
                    val itemBinding = LayoutFilterSelectedBinding.inflate(requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)

                    // The swatch is made visible first and hidden in the else branch of the match
                    // below.
                    itemBinding.civColor.visibility = View.VISIBLE
                    // The swatch is matched on the displayed Korean color name, so a name not
                    // listed here hides the swatch and shows only the text.
                    when (filterName[i]) {
                        "골드" -> itemBinding.civColor.setImageResource(R.drawable.color_gold)
                        "그린" -> itemBinding.civColor.setImageResource(R.color.green)
                        "기타" -> itemBinding.civColor.setImageResource(R.drawable.color_other)
                        "레드" -> itemBinding.civColor.setImageResource(R.color.red600)
                        "민트" -> itemBinding.civColor.setImageResource(R.color.mint)
                        "블랙" -> itemBinding.civColor.setImageResource(R.color.black)
                        "블루" -> itemBinding.civColor.setImageResource(R.color.blue_3)
                        "실버" -> itemBinding.civColor.setImageResource(R.drawable.color_silver)
                        "와인" -> itemBinding.civColor.setImageResource(R.color.wine)
                        "차콜" -> itemBinding.civColor.setImageResource(R.color.charcoal)
                        "카키" -> itemBinding.civColor.setImageResource(R.color.khaki)
                        "퍼플" -> itemBinding.civColor.setImageResource(R.color.purple)
                        "핑크" -> itemBinding.civColor.setImageResource(R.color.color_pink)
                        "그레이" -> itemBinding.civColor.setImageResource(R.color.grey)
                        "네이비" -> itemBinding.civColor.setImageResource(R.color.navy900)
                        "베이지" -> itemBinding.civColor.setImageResource(R.color.beige)
                        "브라운" -> itemBinding.civColor.setImageResource(R.color.brownish)
                        "옐로우" -> itemBinding.civColor.setImageResource(R.color.yellow)
                        "오렌지" -> itemBinding.civColor.setImageResource(R.color.bright_orange)
                        "화이트" -> itemBinding.civColor.setImageResource(R.drawable.color_white)
                        "스카이블루" -> itemBinding.civColor.setImageResource(R.color.sky_blue)
                        "아이보리" -> itemBinding.civColor.setImageResource(R.color.ivory)
                        else -> itemBinding.civColor.visibility = View.GONE
                    }

                    itemBinding.tvText.text = filterName[i]

                    itemBinding.tvText.isSelected = true
                    itemBinding.ivRemove.setOnSingleClickListener(FilterItemRemoveListener(this, filterName, i, filterKey, 7))
                    this.binding.llSelectedFilter.addView(itemBinding.root)
                }
            }
        }

        // 브랜드 선택시
        if (data.filterBrandList!!.size > 0) {
            val filterName = data.filterBrandList?.get(0)?.name?.split(",")
            val filterKey = data.filterBrandList?.get(0)?.key?.split(",")

            for (i in 0 until filterName?.size!!) {
                if (filterName[i] != "") {
                    val itemBinding = LayoutFilterSelectedBinding.inflate(requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                    itemBinding.civColor.visibility = View.GONE
                    itemBinding.tvText.text = filterName[i]

                    itemBinding.tvText.isSelected = true
                    itemBinding.ivRemove.setOnSingleClickListener(FilterItemRemoveListener(this, filterName, i, filterKey, 8))
                    this.binding.llSelectedFilter.addView(itemBinding.root)
                }
            }
        }

        // 사이즈 선택시
        if (data.filterSizeList!!.size > 0) {
            // Size strings are split on "@" to match createSelectFilter. The type list is passed
            // to the listener unsplit-checked, so it may be null.
            val filterType = data.filterSizeList?.get(0)?.type?.split("@")
            val filterName = data.filterSizeList?.get(0)?.name?.split("@")
            val filterKey = data.filterSizeList?.get(0)?.key?.split("@")

            for (i in 0 until filterName?.size!!) {
                if (filterName[i] != "") {
                    val itemBinding = LayoutFilterSelectedBinding.inflate(requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                    itemBinding.civColor.visibility = View.GONE
                    itemBinding.tvText.text = filterName[i]

                    itemBinding.tvText.isSelected = true
                    // ViewClickAction gets the types, the index and the names and keys, so it can
                    // work out the size entry behind this chip.
                    itemBinding.ivRemove.setOnSingleClickListener(ViewClickAction(this, filterType, i, filterName, filterKey))
                    this.binding.llSelectedFilter.addView(itemBinding.root)
                }
            }
        }

        // 검색어 선택시
        if (data.filterSearchList!!.size > 0) {
            val filterName = data.filterSearchList?.get(0)?.name?.split(",")

            for (i in 0 until filterName?.size!!) {
                if (filterName[i] != "") {
                    val itemBinding = LayoutFilterSelectedBinding.inflate(requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                    itemBinding.civColor.visibility = View.GONE
                    itemBinding.tvText.text = filterName[i]

                    itemBinding.tvText.isSelected = true

                    // The search chip's listener gets the single name and 8, the same pair that
                    // updateSearchChip and removeAction's "search" mapping use.
                    itemBinding.ivRemove.setOnSingleClickListener(FilterActionListener(this, "search", filterName[i], 8))
                    this.binding.llSelectedFilter.addView(itemBinding.root)
                }
            }
        }

        // 판매가,할인율 선택시
        if (data.filterPriceDiscount!!.size > 0) {
            // Price and discount entries are parallel lists of types and names, for example types
            // "price,discount" with names "10000~50000,30".
            val filterType = data.filterPriceDiscount?.get(0)?.type?.split(",")
            val filterName = data.filterPriceDiscount?.get(0)?.name?.split(",")

            for (i in 0 until filterName?.size!!) {
                if (filterName[i] != "") {
                    val itemBinding = LayoutFilterSelectedBinding.inflate(requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                    itemBinding.civColor.visibility = View.GONE

                    // An entry whose type is neither value keeps the layout's own text; a type
                    // list shorter than the names makes get(i) throw.
                    if(filterType?.get(i) == "discount"){
                        itemBinding.tvText.text = filterName[i] + "%"
                    } else if(filterType?.get(i) == "price"){
                        // Formatting here matches updatePriceDiscountChip, so "10000~50000" gives
                        // the same chip text on both paths, and a value without "~" repeats itself
                        // on both sides.
                        val min = filterName[i].split("~").firstOrNull() ?: "0"
                        val max = filterName[i].split("~").lastOrNull() ?: "0"

                        itemBinding.tvText.text = Utils.formatNumberString(min) + "~" + Utils.formatNumberString(max) + "원"
                    }

                    itemBinding.tvText.isSelected = true
                    // The type goes on the text view as its tag, so updatePriceDiscountChip later
                    // finds this chip by type.
                    itemBinding.tvText.tag = filterType?.get(i)

                    // This listener receives the type list in the slot where other sections pass
                    // names, and the name list in the slot for keys.
                    itemBinding.ivRemove.setOnSingleClickListener(FilterItemRemoveListener(this, filterType, i, filterName, 0))
                    this.binding.llSelectedFilter.addView(itemBinding.root)
                }
            }
        }

        // 카테고리 선택시
        if (data.filterCategoryList!!.size > 0) {
            // Category stores its path as comma-joined segments, and only one chip is added for
            // the whole path.
            val filterType = data.filterCategoryList?.get(0)?.type?.split(",")
            val filterName = data.filterCategoryList?.get(0)?.name?.split(",")
            val filterKey = data.filterCategoryList?.get(0)?.key?.split(",")

            // 마지막 단계의 카테고리만 표시
            if(filterName != null) {
                if(filterName.size > 0){
                    // Example: names "A,B,C" give a single chip reading "C". A path ending in an
                    // empty segment, such as "A,B,", adds no chip.
                    if(filterName[filterName.size - 1] != ""){
                        val itemBinding = LayoutFilterSelectedBinding.inflate(requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                        itemBinding.civColor.visibility = View.GONE
                        // The "category" tag is what setChangedCategoryFilter's "all" branch looks
                        // for when removing this chip.
                        itemBinding.tvText.text = filterName[filterName.size - 1]

                        itemBinding.tvText.isSelected = true
                        itemBinding.tvText.tag = "category"
                        // The removal names the first segment of each list, not the displayed last
                        // one.
                        itemBinding.ivRemove.setOnSingleClickListener(FilterRemoveListener(this, filterKey?.get(0).orEmpty(), filterName[0], filterType?.get(0).orEmpty(), 6))
                        this.binding.llSelectedFilter.addView(itemBinding.root)
                    }
                }
            }
        }

        // 골프채 개수 선택시
        if (data.filterGolfCountList!!.size > 0) {
            val filterName = data.filterGolfCountList?.get(0)?.name?.split(",")
            val filterKey = data.filterGolfCountList?.get(0)?.key?.split(",")

            for (i in 0 until filterName?.size!!) {
                if (filterName[i] != "") {
                    val itemBinding = LayoutFilterSelectedBinding.inflate(requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                    itemBinding.civColor.visibility = View.GONE
                    itemBinding.tvText.text = filterName[i]

                    itemBinding.tvText.isSelected = true
                    // Golf count, delivery type and product type chips follow the same per-segment
                    // pattern as gender.
                    itemBinding.ivRemove.setOnSingleClickListener(FilterItemRemoveListener(this, filterName, i, filterKey, 1))
                    this.binding.llSelectedFilter.addView(itemBinding.root)
                }
            }
        }

        // 배송타입 선택시
        if (data.filterDeliveryTypeList!!.size > 0) {
            val filterName = data.filterDeliveryTypeList?.get(0)?.name?.split(",")
            val filterKey = data.filterDeliveryTypeList?.get(0)?.key?.split(",")

            for (i in 0 until filterName?.size!!) {
                if (filterName[i] != "") {
                    val itemBinding = LayoutFilterSelectedBinding.inflate(requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                    itemBinding.civColor.visibility = View.GONE
                    itemBinding.tvText.text = filterName[i]

                    itemBinding.tvText.isSelected = true
                    itemBinding.ivRemove.setOnSingleClickListener(FilterItemRemoveListener(this, filterName, i, filterKey, 2))
                    this.binding.llSelectedFilter.addView(itemBinding.root)
                }
            }
        }

        // 상품 타입 선택시
        if (data.filterProductTypeList!!.size > 0) {
            val filterName = data.filterProductTypeList?.get(0)?.name?.split(",")
            val filterKey = data.filterProductTypeList?.get(0)?.key?.split(",")

            for (i in 0 until filterName?.size!!) {
                if (filterName[i] != "") {
                    val itemBinding = LayoutFilterSelectedBinding.inflate(requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                    itemBinding.civColor.visibility = View.GONE
                    itemBinding.tvText.text = filterName[i]

                    itemBinding.tvText.isSelected = true
                    itemBinding.ivRemove.setOnSingleClickListener(FilterItemRemoveListener(this, filterName, i, filterKey, 3))
                    this.binding.llSelectedFilter.addView(itemBinding.root)
                }
            }
        }
    }

	// A page changed the stored selection: the chips are shown again from it.
	fun onSelectFilterClick(data: SelectFilterData, categoryNo: String) {
		// The row is cleared first because showSelectedFilters only appends; leaving this out
		// would double every chip. The categoryNo argument is not read.
		binding.llSelectedFilter.removeAllViews()
		// Each call rebuilds the row from data, so chips added earlier by the single-chip methods
		// are replaced by what data holds.
		showSelectedFilters(data)
	}

	// Adds or removes one plain chip by its text. Add appends without checking for a duplicate,
	// and remove takes out the first chip whose text equals text. type is only handed on to the
	// remove click.
	fun setSelectedFilter(type: String, text: String, isSelected: Boolean) {
		with(binding) {
			// When adding, the loop runs only for i = 0 and appends once; when removing, it scans
			// in order until a text matches.
			if (llSelectedFilter.childCount > 0) {
				for (i in 0 until llSelectedFilter.childCount) {
					if (isSelected) {
						val bindingLayout = LayoutFilterSelectedBinding.inflate(
							requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
						)

						bindingLayout.run {
							civColor.visibility = View.GONE
							tvText.text = text
							tvText.isSelected = true
							// The remove button calls back with false, which removes the first
							// chip carrying this text. If two chips share the text, that can be
							// the other one.
							ivRemove.setOnSingleClickListener {
								// 선택 해제
								setSelectedFilter(type, text, false)
							}
							llSelectedFilter.addView(root)
						}
						break
					} else {
						// Every child must hold a tv_text view; the cast to TextView fails when it
						// does not.
						val v = llSelectedFilter.getChildAt(i)
						val addedText = (v.findViewById<View>(R.id.tv_text) as TextView).text
						if (addedText == text) {
							// 선택 해제
							llSelectedFilter.removeView(v)
							break
						}
					}
				}
			} else if (isSelected) {
				val bindingLayout = LayoutFilterSelectedBinding.inflate(
					requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
				)

				bindingLayout.run {
					civColor.visibility = View.GONE
					tvText.text = text
					tvText.isSelected = true
					ivRemove.setOnSingleClickListener {
						// 선택 해제
						setSelectedFilter(type, text, false)
					}
					llSelectedFilter.addView(root)
				}
			}
		}
	}

	// Follows the same add and remove rules as the three-argument version, and keyword is only
	// carried into the remove click.
	fun setSelectedFilter(type: String, text: String, keyword: String, isSelected: Boolean) {
		with(binding) {
			if (llSelectedFilter.childCount > 0) {
				for (i in 0 until llSelectedFilter.childCount) {
					if (isSelected) {
						val bindingLayout = LayoutFilterSelectedBinding.inflate(
							requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
						)

						bindingLayout.run {
							civColor.visibility = View.GONE
							tvText.text = text
							tvText.isSelected = true
							// The click passes the keyword this chip was created with, even if
							// keyword changes in later calls.
							ivRemove.setOnSingleClickListener {
								// 선택 해제
								setSelectedFilter(type, text, keyword, false)
							}
							llSelectedFilter.addView(root)
						}

						break
					} else {
						val v = llSelectedFilter.getChildAt(i)
						val addedText = (v.findViewById<View>(R.id.tv_text) as TextView).text
						if (addedText == text) {
							// 선택 해제
							llSelectedFilter.removeView(v)
							break
						}
					}
				}
			} else {
				val bindingLayout = LayoutFilterSelectedBinding.inflate(
					requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
				)

				bindingLayout.run {
					civColor.visibility = View.GONE
					tvText.text = text
					tvText.isSelected = true
					ivRemove.setOnSingleClickListener {
						// 선택 해제
						setSelectedFilter(type, text, keyword, false)
					}
					llSelectedFilter.addView(root)
				}
			}
		}
	}

	// "all"이면 카테고리 칩을 삭제하고, 선택 시 같은 태그의 칩 텍스트를 바꾸거나 새 칩을 추가한다.
	fun setChangedCategoryFilter(categoryFilterId: String, categoryName: String, keyword: String, isClicked: Boolean) {
		// Chips made here carry categoryFilterId as their text tag, so at most one chip exists per
		// id while isClicked calls keep arriving.
		with(binding) {
			val childCount = llSelectedFilter.childCount
			// "all" removes only the first chip whose tag is "category", the tag
			// showSelectedFilters sets. A chip added here under another id is left alone.
			if (categoryFilterId == "all") {
				if (childCount > 0) {
					for (i in 0 until childCount) {
						val v = llSelectedFilter.getChildAt(i)
						// Only the tag is checked, not the text, so "all" does not need a category
						// name to remove the chip.
						val tvTag = (v.findViewById<View>(R.id.tv_text) as TextView).tag
						if (tvTag == "category") {
							llSelectedFilter.removeView(v)
							break
						}
					}
				}
			} else if (isClicked) {
				// Example: a chip tagged "c1" that reads "A", called with ("c1", "B", ..., true),
				// is renamed to "B", and nothing is appended.
				if (childCount > 0) {
					for (i in 0 until childCount) {
						val v = llSelectedFilter.getChildAt(i)
						val tvText = v.findViewById<View>(R.id.tv_text) as TextView
						// A chip with no tag has a null tag, which never equals a non-null id, so
						// it is skipped.
						if (categoryFilterId == tvText.tag) {
							tvText.text = categoryName
							return
						}
					}

					// This point is reached only when no chip carries the id, so a new tagged chip
					// is appended at the end.
					val bindingLayout = LayoutFilterSelectedBinding.inflate(
						requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
					)

					bindingLayout.run {
						civColor.visibility = View.GONE
						tvText.text = categoryName
						tvText.isSelected = true
						tvText.tag = categoryFilterId
						ivRemove.setOnSingleClickListener {
							// The listener passes the chip's current text, so a later rename at
							// the tag match is reflected in what this click passes.
							setChangedCategoryFilter(categoryFilterId, bindingLayout.tvText.text.toString(), keyword, false)
						}

						llSelectedFilter.addView(root)
					}
				} else {
					// With an empty row, the chip is added directly, with the same tag and remove
					// click as above.
					val bindingLayout = LayoutFilterSelectedBinding.inflate(
						requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
					)

					bindingLayout.run {
						civColor.visibility = View.GONE
						tvText.text = categoryName
						tvText.isSelected = true
						tvText.tag = categoryFilterId
						ivRemove.setOnSingleClickListener {
							setChangedCategoryFilter(categoryFilterId, bindingLayout.tvText.text.toString(), keyword, false)
						}

						llSelectedFilter.addView(root)
					}
				}
			} else {
				// Remove matches by displayed text, not by tag, so the first chip whose text
				// equals categoryName is taken out, whatever its id.
				if (childCount > 0) {
					for(i in 0 until childCount) {
						val v = llSelectedFilter.getChildAt(i)
						val addedText = (v.findViewById<View>(R.id.tv_text) as TextView).text
						// The remove button passes the chip's current text, so it matches here
						// after a rename as well.
						if (addedText == categoryName) {
							llSelectedFilter.removeView(v)
							break
						}
					}
				}
			}
		}
	}

	// Adds a color chip with a swatch, or removes the first chip whose text equals text. The
	// swatch covers the same set of names as showSelectedFilters, only in a different order.
	fun setColorSelectedFilter(type: String, text: String, keyword: String?, isSelected: Boolean) {
		with(binding) {
			if (llSelectedFilter.childCount > 0) {
				for(i in 0 until llSelectedFilter.childCount) {
					if (isSelected) {
						val bindingLayout = LayoutFilterSelectedBinding.inflate(requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
						// The swatch is shown before the match, so only an unknown color name
						// hides it again.
						bindingLayout.civColor.visibility = View.VISIBLE
						// The color is matched by its exact displayed name, so any change in
						// spelling falls to the else branch and leaves the chip without a swatch.
						when(text) {
							"그린" -> bindingLayout.civColor.setImageResource(R.color.green)
							"골드" -> bindingLayout.civColor.setImageResource(R.drawable.color_gold)
							"실버" -> bindingLayout.civColor.setImageResource(R.drawable.color_silver)
							"그레이" -> bindingLayout.civColor.setImageResource(R.color.grey)
							"블루" -> bindingLayout.civColor.setImageResource(R.color.blue_3)
							"블랙" -> bindingLayout.civColor.setImageResource(R.color.black)
							"네이비" -> bindingLayout.civColor.setImageResource(R.color.navy900)
							"베이지" -> bindingLayout.civColor.setImageResource(R.color.beige)
							"브라운" -> bindingLayout.civColor.setImageResource(R.color.brownish)
							"오렌지" -> bindingLayout.civColor.setImageResource(R.color.bright_orange)
							"와인" -> bindingLayout.civColor.setImageResource(R.color.wine)
							"레드" -> bindingLayout.civColor.setImageResource(R.color.red600)
							"차콜" -> bindingLayout.civColor.setImageResource(R.color.charcoal)
							"카키" -> bindingLayout.civColor.setImageResource(R.color.khaki)
							"핑크" -> bindingLayout.civColor.setImageResource(R.color.color_pink)
							"민트" -> bindingLayout.civColor.setImageResource(R.color.mint)
							"스카이블루" -> bindingLayout.civColor.setImageResource(R.color.sky_blue)
							"아이보리" -> bindingLayout.civColor.setImageResource(R.color.ivory)
							"화이트" -> bindingLayout.civColor.setImageResource(R.drawable.color_white)
							"퍼플" -> bindingLayout.civColor.setImageResource(R.color.purple)
							"옐로우" -> bindingLayout.civColor.setImageResource(R.color.yellow)
							"기타" -> bindingLayout.civColor.setImageResource(R.drawable.color_other)
							else -> bindingLayout.civColor.visibility = View.GONE
						}

						bindingLayout.run {
							tvText.text = text
							tvText.isSelected = true
							ivRemove.setOnSingleClickListener {
								// The remove click calls this method with false and removes by
								// text, just as any other remove call does.
								setColorSelectedFilter(type, text, keyword, false)
							}

							llSelectedFilter.addView(root)
						}

						// 함수 실행후 탈출
						break
					} else {
						val v = llSelectedFilter.getChildAt(i)
						val addedText = (v.findViewById<View>(R.id.tv_text) as TextView).text
						// Only the first chip whose text matches is removed, even if other chips
						// show the same color name.
						if (addedText == text) {
							binding.llSelectedFilter.removeView(v)

							// 함수 실행후 탈출
							break
						}
					}
				}
			} else {
				val bindingLayout = LayoutFilterSelectedBinding.inflate(requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
				// With an empty row, the chip is built directly, using the same swatch match.
				bindingLayout.civColor.visibility = View.VISIBLE
				when(text) {
					"그린" -> bindingLayout.civColor.setImageResource(R.color.green)
					"골드" -> bindingLayout.civColor.setImageResource(R.drawable.color_gold)
					"실버" -> bindingLayout.civColor.setImageResource(R.drawable.color_silver)
					"그레이" -> bindingLayout.civColor.setImageResource(R.color.grey)
					"블루" -> bindingLayout.civColor.setImageResource(R.color.blue_3)
					"블랙" -> bindingLayout.civColor.setImageResource(R.color.black)
					"네이비" -> bindingLayout.civColor.setImageResource(R.color.navy900)
					"베이지" -> bindingLayout.civColor.setImageResource(R.color.beige)
					"브라운" -> bindingLayout.civColor.setImageResource(R.color.brownish)
					"오렌지" -> bindingLayout.civColor.setImageResource(R.color.bright_orange)
					"와인" -> bindingLayout.civColor.setImageResource(R.color.wine)
					"레드" -> bindingLayout.civColor.setImageResource(R.color.red600)
					"차콜" -> bindingLayout.civColor.setImageResource(R.color.charcoal)
					"카키" -> bindingLayout.civColor.setImageResource(R.color.khaki)
					"핑크" -> bindingLayout.civColor.setImageResource(R.color.color_pink)
					"민트" -> bindingLayout.civColor.setImageResource(R.color.mint)
					"스카이블루" -> bindingLayout.civColor.setImageResource(R.color.sky_blue)
					"아이보리" -> bindingLayout.civColor.setImageResource(R.color.ivory)
					"화이트" -> bindingLayout.civColor.setImageResource(R.drawable.color_white)
					"퍼플" -> bindingLayout.civColor.setImageResource(R.color.purple)
					"옐로우" -> bindingLayout.civColor.setImageResource(R.color.yellow)
					"기타" -> bindingLayout.civColor.setImageResource(R.drawable.color_other)
					else -> bindingLayout.civColor.visibility = View.GONE
				}

				bindingLayout.run {
					tvText.text = text
					tvText.isSelected = true
					ivRemove.setOnSingleClickListener {
						setColorSelectedFilter(type, text, keyword, false)
					}

					llSelectedFilter.addView(root)
				}
			}
		}
	}

    // Adds or removes one chip and attaches the remove action for the chip's type. Add appends
    // once, without a duplicate check; remove takes out the first chip whose text equals data, and
    // with an empty row, remove does nothing.
    fun toggleSelectedFilterChip(type: String, data: String, code: String?, isSelected: Boolean) {
        val childCount = binding.llSelectedFilter.childCount
        if (childCount > 0) {
            // 자식 뷰의 아이템을 순회한다.
            for (i in 0 until childCount) {
                // isSelected does not change inside the loop, so adding finishes at i = 0 and
                // removing scans in order.
                if (isSelected) {
                    val layoutBinding = LayoutFilterSelectedBinding.inflate(requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)

                    layoutBinding.apply {
                        civColor.visibility = View.GONE
                        tvText.text = data
                        tvText.isSelected = true
                        // removeAction picks a number from type when the chip is built, for
                        // example "brand" gives 6, and any type it does not list gives 11.
                        layoutBinding.ivRemove.setOnSingleClickListener(removeAction(type, data, code))
                        binding.llSelectedFilter.addView(root)
                    }
                    break
                } else {
                    // The text is compared exactly, so a chip reads as a match only if it shows
                    // data exactly.
                    val childView = binding.llSelectedFilter.getChildAt(i)
                    val childText = childView.findViewById<TextView>(R.id.tv_text)
                    if (childText.text == data) {
                        binding.llSelectedFilter.removeView(childView)
                        break
                    }
                }
            }
        } else if (isSelected) {
            // With an empty container there is nothing to search, so a selected chip is added
            // straight away.
            val layoutBinding = LayoutFilterSelectedBinding.inflate(requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)

            layoutBinding.apply {
                civColor.visibility = View.GONE
                tvText.text = data
                tvText.isSelected = true
                ivRemove.setOnSingleClickListener(removeAction(type, data, code))
                binding.llSelectedFilter.addView(root)
            }
        }
    }

    /**
     * Same add and remove flow as toggleSelectedFilterChip.
     */
    fun toggleSelectedFilterTag(type: String, data: String, code: String?, isSelected: Boolean) {
        // The only difference from toggleSelectedFilterChip is the empty-row branch, which does
        // not read isSelected.
        val childCount = binding.llSelectedFilter.childCount
        if (childCount > 0) {
            // 자식 뷰의 아이템을 순회한다.
            for (i in 0 until childCount) {
                if (isSelected) {
                    val layoutBinding = LayoutFilterSelectedBinding.inflate(requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)

                    layoutBinding.apply {
                        civColor.visibility = View.GONE
                        tvText.text = data
                        tvText.isSelected = true
                        layoutBinding.ivRemove.setOnSingleClickListener(removeAction(type, data, code))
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
            val layoutBinding = LayoutFilterSelectedBinding.inflate(requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)

            layoutBinding.apply {
                civColor.visibility = View.GONE
                tvText.text = data
                tvText.isSelected = true
                ivRemove.setOnSingleClickListener(removeAction(type, data, code))
                binding.llSelectedFilter.addView(root)
            }
        }
    }

    /**
     * Same flow for labels.
     */
    fun toggleSelectedFilterLabel(type: String, data: String, code: String?, isSelected: Boolean) {
        // The same code as toggleSelectedFilterTag, including the empty-row branch that does not
        // read isSelected.
        val childCount = binding.llSelectedFilter.childCount
        if (childCount > 0) {
            // 자식 뷰의 아이템을 순회한다.
            for (i in 0 until childCount) {
                if (isSelected) {
                    val layoutBinding = LayoutFilterSelectedBinding.inflate(requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)

                    layoutBinding.apply {
                        civColor.visibility = View.GONE
                        tvText.text = data
                        tvText.isSelected = true
                        layoutBinding.ivRemove.setOnSingleClickListener(removeAction(type, data, code))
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
            val layoutBinding = LayoutFilterSelectedBinding.inflate(requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)

            layoutBinding.apply {
                civColor.visibility = View.GONE
                tvText.text = data
                tvText.isSelected = true
                ivRemove.setOnSingleClickListener(removeAction(type, data, code))
                binding.llSelectedFilter.addView(root)
            }
        }
    }

    // The chip's remove button: FilterActionListener's removal for the chip's filter key
    private fun removeAction(type: String, data: String, code: String?) = FilterActionListener(this, data, code.orEmpty(),
        when (type) { "at113" -> 0; "delivery" -> 2; "goods" -> 4; "brand" -> 6; "search" -> 8; "at114" -> 9; else -> 11 })

    // The companion object declares no members.
    companion object
}
