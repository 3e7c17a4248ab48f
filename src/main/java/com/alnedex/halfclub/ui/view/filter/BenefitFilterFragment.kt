/*
 * Shows one rounded chip per entry of filterBenefits inside fblText and keeps each chip's selected
 * look in step with filterData and with EventBus messages. onViewCreated builds the chips in list
 * order. A chip starts selected when the first entry of its matching list in filterData has a "Y"
 * among its comma-separated key parts. While the fragment is started, a "clear" event for its
 * categoryNo writes "N" entries back into all three lists and resets every chip, and a
 * "delete_benefit" event flips the chip whose name matches.
 */
package com.alnedex.halfclub.ui.view.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import app.clicks.ClickHandler
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout

import com.alnedex.halfclub.R
import com.alnedex.halfclub.data.model.FilterBenefitDataModel
import com.alnedex.halfclub.data.model.MessageEvent
import com.alnedex.halfclub.data.model.SelectFilter
import com.alnedex.halfclub.data.model.SelectFilterData
import com.alnedex.halfclub.databinding.FragmentFilterBenefitBinding
import com.alnedex.halfclub.databinding.LayoutFilterRoundBinding
import com.alnedex.halfclub.ui.view.base.BaseFragment
import com.alnedex.halfclub.ui.view.dialog.FilterBottomDialogFragment
import com.alnedex.halfclub.util.setOnSingleClickListener

import kotlin.text.split

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BenefitFilterFragment : BaseFragment<FragmentFilterBenefitBinding>(FragmentFilterBenefitBinding::inflate) {

	interface BenefitFilterFragmentListener{}

	companion object

	/**
	 * Must be set before the view is created, since onViewCreated reads it once to build the
	 * chips.
	 */
	var filterBenefits: List<FilterBenefitDataModel>? = null
	/**
	 * Each of its three benefit lists is read and written only at index 0, whose key holds the
	 * comma-separated flags.
	 */
	var filterData: SelectFilterData? = null
	var bottomDialog: FilterBottomDialogFragment? = null
	/**
	 * Events are handled only when their categoryNo equals this value.
	 */
	var categoryNo: String = ""

	@Subscribe(threadMode = ThreadMode.MAIN)
	fun getEvent(event: MessageEvent) {
		if(event.type == "clear" && event.categoryNo == categoryNo) {
			val filterBenefits = filterData?.filterBenefitInterList
			if(filterBenefits?.size!! > 0){
				// Index 0 is replaced when present and inserted otherwise, so after a clear each
				// list starts with an "N" entry under the matching benefit name.
				filterData?.filterBenefitInterList?.set(0, SelectFilter("N", "무이자 할부", "benefit"))
			} else {
				filterData?.filterBenefitInterList?.add(0, SelectFilter("N", "무이자 할부", "benefit"))
			}
			val benefitsCpn = filterData?.filterBenefitCpnList
			if(benefitsCpn?.size!! > 0){
				filterData?.filterBenefitCpnList?.set(0, SelectFilter("N", "쿠폰할인", "benefit"))
			} else {
				filterData?.filterBenefitCpnList?.add(0, SelectFilter("N", "쿠폰할인", "benefit"))
			}

			val benefitsDeliveryFee = filterData?.filterBenefitDlvList
			if(benefitsDeliveryFee?.size!! > 0){
				filterData?.filterBenefitDlvList?.set(0, SelectFilter("N", "무료배송", "benefit"))
			} else {
				filterData?.filterBenefitDlvList?.add(0, SelectFilter("N", "무료배송", "benefit"))
			}
			filterData = filterData
			// The visual reset covers every chip, whatever its name.
			for (i in 0..<binding.fblText.childCount) {
				val layoutView: View = binding.fblText.getChildAt(i)
				val textView = layoutView.findViewById<TextView>(R.id.tv_text)
				val clLayout = layoutView.findViewById<ConstraintLayout>(R.id.cl_layout)
				textView.setTextColor(requireContext().getColor(R.color.color_2e2e2e))
				clLayout.setBackgroundResource(R.drawable.shape_rect_rounded_cdcdcd_c3)
				textView.isSelected = false
			}
		} else if(event.type == "delete_benefit" && event.categoryNo == categoryNo) {
			toggleSelection(
				name = event.message?.name)
		}
	}

	fun toggleSelection(name: String?) {
		for (i in 0..<binding.fblText.childCount) {
			val layoutView: View = binding.fblText.getChildAt(i)
			// Pairs child i with filterBenefits[i], relying on onViewCreated having added one
			// child per benefit in list order; with filterBenefits null the name is null and only
			// a null argument matches.
			val deliveryCategory: String? = filterBenefits?.get(i)?.name
			val textView = layoutView.findViewById<TextView>(R.id.tv_text)
			val clLayout = layoutView.findViewById<ConstraintLayout>(R.id.cl_layout)
			if (name == deliveryCategory) {
				if (textView.isSelected) {
					textView.setTextColor(requireContext().getColor(R.color.color_2e2e2e))
					clLayout.setBackgroundResource(R.drawable.shape_rect_rounded_cdcdcd_c3)
				} else {
					textView.setTextColor(requireContext().getColor(R.color.color_0794aa))
					clLayout.setBackgroundResource(R.drawable.shape_rect_rounded_0794aa_c3)
				}
				textView.isSelected = !textView.isSelected
			}
		}
	}

	override fun onStart() {
		super.onStart()
		// Registration lasts only from onStart to onStop, so events posted while the fragment is
		// stopped are not handled here.
		EventBus.getDefault().register(this)
	}

	override fun onStop() {
		super.onStop()
		EventBus.getDefault().unregister(this)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		if(!filterBenefits.isNullOrEmpty()) {
			filterBenefits!!.forEach { benefit ->
				val layoutInflater: LayoutFilterRoundBinding =
					LayoutFilterRoundBinding.inflate(requireContext().getSystemService(
						AppCompatActivity.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
				val childCount = binding.fblText.childCount
				if(benefit.name == "무이자 할부") {
					// For this benefit, the chip is marked selected if any comma-separated part of
					// the first entry's key is "Y". For example, key "N,Y" splits into ["N","Y"],
					// so the second part matches and the chip starts selected, while key "N"
					// leaves the chip unselected.
					val filterCountChecked = filterData?.filterBenefitInterList?.size!! > 0
					if(filterCountChecked) {
						val arrayChecked = filterData?.filterBenefitInterList?.get(0)?.key?.split(",")
						for (i in 0..<arrayChecked!!.size) {
							if ("Y" == arrayChecked[i]) {
								layoutInflater.tvText.setTextColor(requireContext().getColor(R.color.color_0794aa))
								layoutInflater.clLayout.setBackgroundResource(R.drawable.shape_rect_rounded_0794aa_c3)
								layoutInflater.tvText.isSelected = true
								break
							}
						}
					}
				} else if(benefit.name == "쿠폰할인") {
					// Same "Y"-in-key rule as above, applied to the coupon list.
					val filterCountChecked = filterData?.filterBenefitCpnList?.size!! > 0
					if(filterCountChecked) {
						val arrayChecked = filterData?.filterBenefitCpnList?.get(0)?.key?.split(",")
						for (i in 0..<arrayChecked!!.size) {
							if ("Y" == arrayChecked[i]) {
								layoutInflater.tvText.setTextColor(requireContext().getColor(R.color.color_0794aa))
								layoutInflater.clLayout.setBackgroundResource(R.drawable.shape_rect_rounded_0794aa_c3)
								layoutInflater.tvText.isSelected = true
								break
							}
						}
					}
				}
				else if(benefit.name == "무료배송") {
					// Same "Y"-in-key rule, applied to the delivery list.
					val filterCountChecked = filterData?.filterBenefitDlvList?.size!! > 0
					if(filterCountChecked) {
						val arrayChecked = filterData?.filterBenefitDlvList?.get(0)?.key?.split(",")
						for (i in 0..<arrayChecked!!.size) {
							if ("Y" == arrayChecked[i]) {
								layoutInflater.tvText.setTextColor(requireContext().getColor(R.color.color_0794aa))
								layoutInflater.clLayout.setBackgroundResource(R.drawable.shape_rect_rounded_0794aa_c3)
								layoutInflater.tvText.isSelected = true
								break
							}
						}
					}

				}

				// The visible text is the benefit name, which toggleSelection later compares
				// against.
				layoutInflater.tvText.text = benefit.name
				// A click toggles the chip, posts the benefit flags to the list and adds its chip (ClickHandler 11).
				layoutInflater.clLayout.setOnSingleClickListener { ClickHandler(this, benefit, layoutInflater, 11).invoke(it) }
				// Appending in forEach order keeps child indexes aligned with filterBenefits.
				binding.fblText.addView(layoutInflater.root)
			}
		}
	}
}
