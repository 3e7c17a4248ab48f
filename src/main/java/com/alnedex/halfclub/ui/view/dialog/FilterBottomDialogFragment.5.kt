package com.alnedex.halfclub.ui.view.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.alnedex.halfclub.R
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
import com.alnedex.halfclub.util.setOnSingleClickListener
import dagger.hilt.android.AndroidEntryPoint

/**
 * Dialog that receives picks from each filter fragment through its listener interfaces and shows
 * each active pick as a removable chip in llSelectedFilter.
 */
@AndroidEntryPoint
class FilterBottomDialogFragment : Hilt_FilterBottomDialogFragment(),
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
     * Must be assigned before any method here runs. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: DialogFragmentFilterBinding

	fun setSelectedFilter(type: String, text: String, isSelected: Boolean) {
		with(binding) {
			// With no chips the loop body would never run, so the first chip has to be added in
			// this separate branch.
			if (llSelectedFilter.childCount > 0) {
				// With isSelected true the loop never gets past index 0: it adds one chip and
				// breaks, so selecting does not look at the chips already shown.
				for (i in 0 until llSelectedFilter.childCount) {
					if (isSelected) {
						// requireContext() throws IllegalStateException if the fragment is not
						// attached when a chip is built.
						val bindingLayout = LayoutFilterSelectedBinding.inflate(
							requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
						)

						bindingLayout.run {
							// Plain filter chips hide the color swatch. Only color chips set an
							// image on it.
							civColor.visibility = View.GONE
							tvText.text = text
							tvText.isSelected = true
							// The remove icon deselects through this same method with false, which
							// removes the chip by its text.
							ivRemove.setOnSingleClickListener {
								// 선택 해제
								setSelectedFilter(type, text, false)
							}
							llSelectedFilter.addView(root)
						}
						break
					} else {
						val v = llSelectedFilter.getChildAt(i)
						val addedText = (v.findViewById<View>(R.id.tv_text) as TextView).text
						// Chips are matched by their displayed text, not by type, so the first
						// chip carrying the same label is the one removed.
						if (addedText == text) {
							// 선택 해제
							llSelectedFilter.removeView(v)
							// Break right after removeView: the range was fixed from the old child
							// count, so another pass could reach getChildAt past the end, which
							// returns null. Only the first chip with matching text is removed.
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
						setSelectedFilter(type, text, false)
					}
					llSelectedFilter.addView(root)
				}
			}
		}
	}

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
		with(binding) {
			val childCount = llSelectedFilter.childCount
			// "all" removes only the first chip whose tag is exactly the string "category".
			if (categoryFilterId == "all") {
				if (childCount > 0) {
					for (i in 0 until childCount) {
						val v = llSelectedFilter.getChildAt(i)
						val tvTag = (v.findViewById<View>(R.id.tv_text) as TextView).tag
						if (tvTag == "category") {
							llSelectedFilter.removeView(v)
							// Break after removeView for the same reason as the loops above: the
							// child count has just dropped by one.
							break
						}
					}
				}
			} else if (isClicked) {
				if (childCount > 0) {
					for (i in 0 until childCount) {
						val v = llSelectedFilter.getChildAt(i)
						val tvText = v.findViewById<View>(R.id.tv_text) as TextView
						// The tag holds the category id set when the chip was made. An untagged
						// chip has a null tag and never matches. A match renames that chip and
						// returns, so one category id keeps a single chip.
						if (categoryFilterId == tvText.tag) {
							tvText.text = categoryName
							return
						}
					}

					val bindingLayout = LayoutFilterSelectedBinding.inflate(
						requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
					)

					bindingLayout.run {
						civColor.visibility = View.GONE
						tvText.text = categoryName
						tvText.isSelected = true
						// Stores the id so a later pick with the same id renames this chip instead
						// of adding another.
						tvText.tag = categoryFilterId
						ivRemove.setOnSingleClickListener {
							// The listener captures categoryName as it is now. A later rename at
							// the tag match does not change what this click passes.
							setChangedCategoryFilter(categoryFilterId, categoryName, keyword, false)
						}

						llSelectedFilter.addView(root)
					}
				} else {
					val bindingLayout = LayoutFilterSelectedBinding.inflate(
						requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
					)

					bindingLayout.run {
						civColor.visibility = View.GONE
						tvText.text = categoryName
						tvText.isSelected = true
						tvText.tag = categoryFilterId
						ivRemove.setOnSingleClickListener {
							setChangedCategoryFilter(categoryFilterId, categoryName, keyword, false)
						}

						llSelectedFilter.addView(root)
					}
				}
			} else {
				if (childCount > 0) {
					for(i in 0 until childCount) {
						val v = llSelectedFilter.getChildAt(i)
						val addedText = (v.findViewById<View>(R.id.tv_text) as TextView).text
						// Deselecting a category compares the displayed name, not the id tag.
						if (addedText == categoryName) {
							llSelectedFilter.removeView(v)
							break
						}
					}
				}
			}
		}
	}

	fun setColorSelectedFilter(type: String, text: String, keyword: String, isSelected: Boolean) {
		with(binding) {
			if (llSelectedFilter.childCount > 0) {
				for(i in 0 until llSelectedFilter.childCount) {
					if (isSelected) {
						val bindingLayout = LayoutFilterSelectedBinding.inflate(requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
						// The swatch is chosen by the exact display name. Any other string falls
						// to else.
						when(text) {
							"그린" -> bindingLayout.civColor.setImageResource(2131099836)
							"골드" -> bindingLayout.civColor.setImageResource(2131230900)
							"실버" -> bindingLayout.civColor.setImageResource(2131230902)
							"그레이" -> bindingLayout.civColor.setImageResource(2131099715)
							"블루" -> bindingLayout.civColor.setImageResource(2131099683)
							"블랙" -> bindingLayout.civColor.setImageResource(2131099682)
							"네이비" -> bindingLayout.civColor.setImageResource(2131100496)
							"베이지" -> bindingLayout.civColor.setImageResource(2131099681)
							"브라운" -> bindingLayout.civColor.setImageResource(2131099690)
							"오렌지" -> bindingLayout.civColor.setImageResource(2131100516)
							"와인" -> bindingLayout.civColor.setImageResource(2131100552)
							"레드" -> bindingLayout.civColor.setImageResource(2131099723)
							"차콜" -> bindingLayout.civColor.setImageResource(2131099703)
							"카키" -> bindingLayout.civColor.setImageResource(2131099840)
							"핑크" -> bindingLayout.civColor.setImageResource(2131100517)
							"민트" -> bindingLayout.civColor.setImageResource(2131100440)
							"스카이블루" -> bindingLayout.civColor.setImageResource(2131100537)
							"아이보리" -> bindingLayout.civColor.setImageResource(2131099839)
							"화이트" -> bindingLayout.civColor.setImageResource(2131230903)
							"퍼플" -> bindingLayout.civColor.setImageResource(2131100530)
							"옐로우" -> bindingLayout.civColor.setImageResource(2131100553)
							"기타" -> bindingLayout.civColor.setImageResource(2131230901)
							else -> bindingLayout.civColor.visibility = View.GONE
						}

						bindingLayout.run {
							civColor.visibility = View.VISIBLE
							tvText.text = text
							tvText.isSelected = true
							ivRemove.setOnSingleClickListener {
								setColorSelectedFilter(type, text, keyword, false)
							}

							llSelectedFilter.addView(root)
						}

						// 함수 실행후 탈출
						break
					} else {
						val v = llSelectedFilter.getChildAt(i)
						val addedText = (v.findViewById<View>(R.id.tv_text) as TextView).text
						if (addedText == text) {
							// Break for the same reason as above: the loop range was fixed before
							// the removal.
							binding.llSelectedFilter.removeView(v)

							// 함수 실행후 탈출
							break
						}
					}
				}
			} else {
				// Same swatch lookup as above, for the first chip when the container is empty.
				val bindingLayout = LayoutFilterSelectedBinding.inflate(requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
				when(text) {
					"그린" -> bindingLayout.civColor.setImageResource(2131099836)
					"골드" -> bindingLayout.civColor.setImageResource(2131230900)
					"실버" -> bindingLayout.civColor.setImageResource(2131230902)
					"그레이" -> bindingLayout.civColor.setImageResource(2131099715)
					"블루" -> bindingLayout.civColor.setImageResource(2131099683)
					"블랙" -> bindingLayout.civColor.setImageResource(2131099682)
					"네이비" -> bindingLayout.civColor.setImageResource(2131100496)
					"베이지" -> bindingLayout.civColor.setImageResource(2131099681)
					"브라운" -> bindingLayout.civColor.setImageResource(2131099690)
					"오렌지" -> bindingLayout.civColor.setImageResource(2131100516)
					"와인" -> bindingLayout.civColor.setImageResource(2131100552)
					"레드" -> bindingLayout.civColor.setImageResource(2131099723)
					"차콜" -> bindingLayout.civColor.setImageResource(2131099703)
					"카키" -> bindingLayout.civColor.setImageResource(2131099840)
					"핑크" -> bindingLayout.civColor.setImageResource(2131100517)
					"민트" -> bindingLayout.civColor.setImageResource(2131100440)
					"스카이블루" -> bindingLayout.civColor.setImageResource(2131100537)
					"아이보리" -> bindingLayout.civColor.setImageResource(2131099839)
					"화이트" -> bindingLayout.civColor.setImageResource(2131230903)
					"퍼플" -> bindingLayout.civColor.setImageResource(2131100530)
					"옐로우" -> bindingLayout.civColor.setImageResource(2131100553)
					"기타" -> bindingLayout.civColor.setImageResource(2131230901)
					else -> bindingLayout.civColor.visibility = View.GONE
				}

				bindingLayout.run {
					civColor.visibility = View.VISIBLE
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
}
