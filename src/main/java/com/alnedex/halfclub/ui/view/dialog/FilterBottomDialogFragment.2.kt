package com.alnedex.halfclub.ui.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alnedex.halfclub.R
import com.alnedex.halfclub.data.model.SelectFilter
import com.alnedex.halfclub.data.model.SelectFilterData
import com.alnedex.halfclub.databinding.DialogFragmentFilterBinding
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
import dagger.hilt.android.AndroidEntryPoint

/**
 * Each child filter fragment reports back through its listener interface, so this dialog must
 * implement every listener for the filter fragments it hosts.
 */
@AndroidEntryPoint
class FilterBottomDialogFragment() :
    Hilt_FilterBottomDialogFragment(),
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
   * Holds the count passed to the latest updateResult call. It is 0 until then.
   */
  var resultCount = 0
  lateinit var binding: DialogFragmentFilterBinding
  /**
   * Replaced wholesale by updateResult. createSelectFilter always reads the most recent instance.
   */
  var filterData: FilterData? = null
  var selectFilterData: SelectFilterData? = null

  // Rebuilds the stored selection of the given filter without the entry matching selectedValue.
  fun createSelectFilter(pFilterKey: String?, selectedValue: String?): SelectFilter {
    // selectFilterData and the list for the matched key must be non-null, or the !! on size
    // throws. Only element 0 of each list is read. Its name and key are parallel joined strings,
    // so index i of one belongs to index i of the other.
    when (pFilterKey) {
      "gndCd" -> {
        var keyResult = ""
        var nameResult = ""
        // "".split(",") yields [""], so the size check below passes even for an empty string. In
        // that case the loop compares selectedValue against "".
        if (selectFilterData?.filterGenderList?.size!! > 0) {
          val nameSplit = selectFilterData?.filterGenderList?.get(0)?.name?.split(",")
          val keySplit = selectFilterData?.filterGenderList?.get(0)?.key?.split(",")

          // keySplit must have at least as many parts as nameSplit, or keySplit[i] throws
          // IndexOutOfBoundsException.
          if (nameSplit?.size!! > 0 && keySplit?.size!! > 0) {
            for (i in nameSplit.indices) {
              // Matching is by display name, not key. Every part equal to selectedValue is
              // dropped, duplicates included. Example: name "A,B,C", key "1,2,3", selected "B"
              // gives key "1,3" and name "A,C".
              if (selectedValue != nameSplit[i]) {
                // An empty nameResult doubles as the "nothing appended yet" flag, which keeps a
                // leading comma off the result.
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
        // If every part matched, both strings come back empty.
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
        // Fixed value regardless of selectedValue, tagged with the filter key as its third
        // argument.
        return SelectFilter("온리하프", "온리하프", pFilterKey)
      }
      "delivery" -> {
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
        // Delivery carries no separate key, so the name string is used as both key and name.
        return SelectFilter(nameResult, nameResult, pFilterKey)
      }
      "benefit" -> {
        var keyResult = ""
        var nameResult = ""
        // Each benefit group adds only its first entry. A matching entry is not removed: its name
        // stays and its key becomes "N". Groups are joined in the order inter, dlv, cpn.
        if (selectFilterData?.filterBenefitInterList?.size!! > 0) {
          val nameSplit = selectFilterData?.filterBenefitInterList?.get(0)?.name?.split(",")
          val keySplit = selectFilterData?.filterBenefitInterList?.get(0)?.key?.split(",")

          if (nameSplit != null && nameSplit.size > 0) {
            if (selectedValue == nameSplit[0]) {
              nameResult = nameSplit[0]
              keyResult = "N"
            } else {
              nameResult = nameSplit[0]
              // keySplit must exist here, or the !! throws.
              keyResult = keySplit?.get(0)!!
            }
          }
        }

        // If the inter group added nothing, this group's entry starts the strings with no leading
        // comma. Example: inter key "Y", dlv key "Y", selected dlv name gives key "Y,N".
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
        // Two arguments only, so the third field keeps its default.
        return SelectFilter(keyResult, nameResult)
      }
      "goods" -> {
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
        // Same removal as delivery, with key equal to name and a fixed "goods" tag.
        return SelectFilter(nameResult, nameResult, "goods")
      }
      "price", "discount" -> {
        var typeResult = ""
        var nameResult = ""
        if (selectFilterData?.filterPriceDiscount?.size!! > 0) {
          val nameSplit = selectFilterData?.filterPriceDiscount?.get(0)?.name?.split(",")
          val typeSplit = selectFilterData?.filterPriceDiscount?.get(0)?.type?.split(",")
          // typeSplit must have at least as many parts as nameSplit.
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
        return SelectFilter(nameResult, nameResult, typeResult)
      }
      "category" -> {
        var typeResult = ""
        var nameResult = ""
        if (selectFilterData?.filterCategoryList?.size!! > 0) {
          val nameSplit = selectFilterData?.filterPriceDiscount?.get(0)?.name?.split(",")
          val typeSplit = selectFilterData?.filterPriceDiscount?.get(0)?.type?.split(",")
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
        // Every size attribute key shares filterSizeList. The key is not used to narrow the list.
        var keyResult = ""
        var nameResult = ""
        var typeResult = ""
        if (selectFilterData?.filterSizeList?.size!! > 0) {
          // Size values are joined with "@" rather than ",". Rebuilt strings must keep "@" so they
          // split back into the same parts.
          val nameSplit = selectFilterData?.filterSizeList?.get(0)?.name?.split("@")
          val keySplit = selectFilterData?.filterSizeList?.get(0)?.key?.split("@")
          val typeSplit = selectFilterData?.filterSizeList?.get(0)?.type?.split("@")
          // All three parallel parts must have at least as many entries as nameSplit.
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
        return SelectFilter(keyResult, nameResult, typeResult)
      }
      "search" -> {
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
        // Search terms have no separate key, so the name doubles as the key. The filter key is
        // passed through as the third field.
        return SelectFilter(nameResult, nameResult, pFilterKey)
      }
      "brand" -> {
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
    // Keys not listed above fall through to an empty SelectFilter.
    return SelectFilter()
  }

  /**
   * binding must already be inflated by onCreateView, or the lateinit access throws. The stored
   * data is what later createSelectFilter calls read.
   */
  fun updateResult(filterData: FilterData?, selectFilterData: SelectFilterData, count: Int) {
    this.filterData = filterData
    this.resultCount = count
    this.selectFilterData = selectFilterData
    // The count goes through Utils.formatNumber before being inserted into the filter_parsing
    // format string.
    binding.tvResult.text = String.format(getString(R.string.filter_parsing), Utils.formatNumber(count))
  }

  override fun getLayoutId(): Int {
    return R.style.BottomSheetDialogTheme
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // Inflated without a parent; the dialog attaches the returned root itself.
    binding = DialogFragmentFilterBinding.inflate(inflater)
    return binding.root
  }
}
