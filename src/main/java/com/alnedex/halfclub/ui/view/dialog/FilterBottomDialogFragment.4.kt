package com.alnedex.halfclub.ui.view.dialog

import actions.SizeItemRemoveListener
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import callbacks.CategoryItemRemoveListener
import clicks.SearchItemRemoveListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.alnedex.halfclub.data.model.SelectFilterData
import com.alnedex.halfclub.databinding.DialogFragmentFilterBinding
import com.alnedex.halfclub.databinding.LayoutFilterSelectedBinding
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
import com.alnedex.halfclub.util.Utils
import com.alnedex.halfclub.util.setOnSingleClickListener
import dagger.hilt.android.AndroidEntryPoint

/**
 * Bottom sheet that shows the active filters as removable chips. It also acts as the listener for
 * every filter page, so each page reports back to this one fragment.
 */
@AndroidEntryPoint
class FilterBottomDialogFragment : BottomSheetDialogFragment(),
    GenderFilterFragment.GenderFilterFragmentListener,
    SeasonFilterFragment.SeasonFilterFragmentListener,
    BenefitFilterFragment.BenefitFilterFragmentListener,
    DeliveryTypeFilterFragment.DeliveryTypeFilterFragmentListener,
    ProductTypeFilterFragment.ProductTypeFilterFragmentListener,
    MaterialFilterFragment.MaterialFilterFragmentListener,
    ColorFilterFragment.ColorFilterFragmentListener,
    BrandFilterFragment.BrandFilterFragmentListener,
    SizeFilterFragment.SizeFilterFragmentListener,
    ResultResearchFilterFragment.ResultResearchFilterFragmentListener,
    PriceDiscountFilterFragment.PriceDiscountFilterFragmentListener,
    CategoryFilterFragment.CategoryFilterFragmentListener,
    GolfCountFilterFragment.GolfCountFilterFragmentListener {

    /**
     * Must be assigned before showSelectedFilters runs. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: DialogFragmentFilterBinding

    /**
     * Adds one chip per selected value, in the order of the blocks below. Existing children of
     * llSelectedFilter are left in place, so calling this twice with the same data adds every chip
     * again. Although data is nullable, the gender check and each later list are dereferenced with
     * !!. A null data or a null list therefore throws NullPointerException instead of being
     * skipped. requireContext() also means the fragment must be attached.
     */
    fun showSelectedFilters(data: SelectFilterData?) {
        // 온리하프 선택시
        if (data?.isOnlyHalf == true) {
            // The chip is inflated with no parent, so the root's layout_* attributes are not
            // applied. addView gives it the container's default layout params instead.
            val itemBinding = LayoutFilterSelectedBinding.inflate(requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)

            itemBinding.civColor.visibility = View.GONE
            itemBinding.tvText.text = "온리하프"

            itemBinding.tvText.isSelected = true
            // BenefitFilterListener codes in this method: 0 for 온리하프, 1 for 무이자 할부, 2 for 쿠폰 혜택, 3
            // for 배송 혜택.
            itemBinding.ivRemove.setOnSingleClickListener(BenefitFilterListener(this, 0))
            this.binding.llSelectedFilter.addView(itemBinding.root)
        }

        // 성별 선택시
        if (data?.filterGenderList?.size!! > 0) {
            // Name and key are split the same way. The i-th key belongs to the i-th name only when
            // both strings hold the same number of entries.
            val filterName = data.filterGenderList?.get(0)?.name?.split(",")
            val filterKey = data.filterGenderList?.get(0)?.key?.split(",")

            for (i in 0 until filterName?.size!!) {
                // Empty segments are skipped. "".split(",") returns [""], so an empty name adds no
                // chip. "A,,B" adds chips for A and B only, but their indices stay 0 and 2.
                if (filterName[i] != "") {
                    val itemBinding = LayoutFilterSelectedBinding.inflate(requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                    itemBinding.civColor.visibility = View.GONE
                    itemBinding.tvText.text = filterName[i]

                    itemBinding.tvText.isSelected = true
                    // The listener gets the whole split lists plus this index, not just the one
                    // value. The last argument differs per filter kind: 0 price/discount, 1 golf
                    // count, 2 delivery type, 3 product type, 4 gender, 5 season, 6 material, 7
                    // color, 8 brand.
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
            val key = data.filterBenefitInterList?.get(0)?.key
            val name = data.filterBenefitInterList?.get(0)?.name
            // Benefit filters hold one flag rather than a list of values. A chip appears only when
            // the key is exactly "Y", and its label is the entry's name.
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

                    itemBinding.civColor.visibility = View.VISIBLE
                    // The swatch is matched on the displayed Korean color name, so a name not
                    // listed here hides the swatch and shows only the text. The arguments are raw
                    // resource ids.
                    when (filterName[i]) {
                        "골드" -> itemBinding.civColor.setImageResource(2131230900)
                        "그린" -> itemBinding.civColor.setImageResource(2131099836)
                        "기타" -> itemBinding.civColor.setImageResource(2131230901)
                        "레드" -> itemBinding.civColor.setImageResource(2131099723)
                        "민트" -> itemBinding.civColor.setImageResource(2131100440)
                        "블랙" -> itemBinding.civColor.setImageResource(2131099682)
                        "블루" -> itemBinding.civColor.setImageResource(2131099683)
                        "실버" -> itemBinding.civColor.setImageResource(2131230902)
                        "와인" -> itemBinding.civColor.setImageResource(2131100552)
                        "차콜" -> itemBinding.civColor.setImageResource(2131099703)
                        "카키" -> itemBinding.civColor.setImageResource(2131099840)
                        "퍼플" -> itemBinding.civColor.setImageResource(2131100530)
                        "핑크" -> itemBinding.civColor.setImageResource(2131100517)
                        "그레이" -> itemBinding.civColor.setImageResource(2131099715)
                        "네이비" -> itemBinding.civColor.setImageResource(2131100496)
                        "베이지" -> itemBinding.civColor.setImageResource(2131099681)
                        "브라운" -> itemBinding.civColor.setImageResource(2131099690)
                        "옐로우" -> itemBinding.civColor.setImageResource(2131100553)
                        "오렌지" -> itemBinding.civColor.setImageResource(2131100516)
                        "화이트" -> itemBinding.civColor.setImageResource(2131230903)
                        "스카이블루" -> itemBinding.civColor.setImageResource(2131100537)
                        "아이보리" -> itemBinding.civColor.setImageResource(2131099839)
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
            // Size entries are split on "@", not ",". Type, name and key are parallel lists
            // indexed by the same i.
            val filterType = data.filterSizeList?.get(0)?.type?.split("@")
            val filterName = data.filterSizeList?.get(0)?.name?.split("@")
            val filterKey = data.filterSizeList?.get(0)?.key?.split("@")

            for (i in 0 until filterName?.size!!) {
                if (filterName[i] != "") {
                    val itemBinding = LayoutFilterSelectedBinding.inflate(requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                    itemBinding.civColor.visibility = View.GONE
                    itemBinding.tvText.text = filterName[i]

                    itemBinding.tvText.isSelected = true
                    // The size listener takes the type list as well, since each size value carries
                    // its own type.
                    itemBinding.ivRemove.setOnSingleClickListener(SizeItemRemoveListener(this, filterType, i, filterName, filterKey))
                    this.binding.llSelectedFilter.addView(itemBinding.root)
                }
            }
        }

        // 검색어 선택시
        if (data.filterSearchList!!.size > 0) {
            // Search terms have no key list. Only the names and the index reach the listener.
            val filterName = data.filterSearchList?.get(0)?.name?.split(",")

            for (i in 0 until filterName?.size!!) {
                if (filterName[i] != "") {
                    val itemBinding = LayoutFilterSelectedBinding.inflate(requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                    itemBinding.civColor.visibility = View.GONE
                    itemBinding.tvText.text = filterName[i]

                    itemBinding.tvText.isSelected = true

                    itemBinding.ivRemove.setOnSingleClickListener(SearchItemRemoveListener(this, filterName, i, 7))
                    this.binding.llSelectedFilter.addView(itemBinding.root)
                }
            }
        }

        // 판매가,할인율 선택시
        if (data.filterPriceDiscount!!.size > 0) {
            // Type and name are parallel lists. filterType?.get(i) throws if the type string has
            // fewer entries than the name string.
            val filterType = data.filterPriceDiscount?.get(0)?.type?.split(",")
            val filterName = data.filterPriceDiscount?.get(0)?.name?.split(",")

            for (i in 0 until filterName?.size!!) {
                if (filterName[i] != "") {
                    val itemBinding = LayoutFilterSelectedBinding.inflate(requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                    itemBinding.civColor.visibility = View.GONE

                    // A chip whose type is neither "discount" nor "price" keeps the text the
                    // layout was inflated with.
                    if(filterType?.get(i) == "discount"){
                        itemBinding.tvText.text = filterName[i] + "%"
                    } else if(filterType?.get(i) == "price"){
                        // For "10000~50000", min is "10000" and max is "50000", and each is passed
                        // through Utils.formatNumberString before "원" is appended. A value with no
                        // "~" gives the same string for min and max.
                        val min = filterName[i].split("~").firstOrNull() ?: "0"
                        val max = filterName[i].split("~").lastOrNull() ?: "0"

                        itemBinding.tvText.text = Utils.formatNumberString(min) + "~" + Utils.formatNumberString(max) + "원"
                    }

                    itemBinding.tvText.isSelected = true
                    // The chip carries its type ("discount" or "price") in the tag.
                    itemBinding.tvText.tag = filterType?.get(i)

                    // Unlike the other blocks, the second argument here is the type list and the
                    // fourth is the name list.
                    itemBinding.ivRemove.setOnSingleClickListener(FilterItemRemoveListener(this, filterType, i, filterName, 0))
                    this.binding.llSelectedFilter.addView(itemBinding.root)
                }
            }
        }

        // 카테고리 선택시
        if (data.filterCategoryList!!.size > 0) {
            val filterType = data.filterCategoryList?.get(0)?.type?.split(",")
            val filterName = data.filterCategoryList?.get(0)?.name?.split(",")
            val filterKey = data.filterCategoryList?.get(0)?.key?.split(",")

            // 마지막 단계의 카테고리만 표시
            if(filterName != null) {
                if(filterName.size > 0){
                    if(filterName[filterName.size - 1] != ""){
                        val itemBinding = LayoutFilterSelectedBinding.inflate(requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                        itemBinding.civColor.visibility = View.GONE
                        itemBinding.tvText.text = filterName[filterName.size - 1]

                        itemBinding.tvText.isSelected = true
                        itemBinding.tvText.tag = "category"
                        // The full key, name and type lists are passed, not only the displayed
                        // last segment.
                        itemBinding.ivRemove.setOnSingleClickListener(CategoryItemRemoveListener(filterKey, filterName, filterType, this, 10))
                        this.binding.llSelectedFilter.addView(itemBinding.root)
                    }
                }
            }
        }

        // 골프채 개수 선택시
        if (data.filterGolfCountList!!.size > 0) {
            // Golf count, delivery type and product type follow the same comma-split pattern as
            // gender. They differ only in the code passed to FilterItemRemoveListener.
            val filterName = data.filterGolfCountList?.get(0)?.name?.split(",")
            val filterKey = data.filterGolfCountList?.get(0)?.key?.split(",")

            for (i in 0 until filterName?.size!!) {
                if (filterName[i] != "") {
                    val itemBinding = LayoutFilterSelectedBinding.inflate(requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                    itemBinding.civColor.visibility = View.GONE
                    itemBinding.tvText.text = filterName[i]

                    itemBinding.tvText.isSelected = true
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
}
