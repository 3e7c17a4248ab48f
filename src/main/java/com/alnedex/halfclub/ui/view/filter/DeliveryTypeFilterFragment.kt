/*
 * Builds a grid of delivery-type filter chips from typeList and keeps their selected look in step
 * with the shared SelectFilterData and with EventBus messages. onViewCreated adds one chip per
 * type string to fblText in list order. It preselects the chips named in the comma-separated name
 * of filterDeliveryTypeList[0] and wires each click to ClickHandler. While the fragment is
 * started, a "clear" event for this categoryNo empties slot 0 and unselects every chip, and a
 * "delete_delivery" event toggles the chip whose type equals the message key.
 */
package com.alnedex.halfclub.ui.view.filter

import app.clicks.ClickHandler
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.alnedex.halfclub.R
import com.alnedex.halfclub.data.model.MessageEvent
import com.alnedex.halfclub.data.model.SelectFilter
import com.alnedex.halfclub.data.model.SelectFilterData
import com.alnedex.halfclub.databinding.FragmentFilterDeliveryTypeBinding
import com.alnedex.halfclub.databinding.LayoutFilterRoundBinding
import com.alnedex.halfclub.ui.view.base.BaseFragment
import com.alnedex.halfclub.ui.view.dialog.FilterBottomDialogFragment
import com.alnedex.halfclub.util.setOnSingleClickListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DeliveryTypeFilterFragment :
    BaseFragment<FragmentFilterDeliveryTypeBinding>(FragmentFilterDeliveryTypeBinding::inflate) {

    /**
     * Each string serves as both the chip label and its key, so selections are matched by name.
     * This must be set before onViewCreated builds the chips.
     */
    var typeList: List<String>? = null
    /**
     * Slot 0 of filterDeliveryTypeList holds the chosen types as a comma-separated name. The list
     * is dereferenced with !!, so it must be non-null when events arrive or the view is created.
     */
    var filterData: SelectFilterData? = null
    var filterDialog : FilterBottomDialogFragment? = null
    var categoryNo: String = ""

    interface DeliveryTypeFilterFragmentListener {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getEvent(event: MessageEvent) {
        // Clearing puts an empty SelectFilter in slot 0, replacing the entry when present and
        // adding one otherwise, and then gives every chip the unselected look.
        if (event.type == "clear" && event.categoryNo == categoryNo) {
            if (filterData?.filterDeliveryTypeList?.size!! > 0) {
                filterData?.filterDeliveryTypeList?.set(0, SelectFilter())
            } else {
                filterData?.filterDeliveryTypeList?.add(0, SelectFilter())
            }
            filterData = filterData

            val container = binding.fblText
            for (i in 0 until container.childCount) {
                val childView = container.getChildAt(i)
                val name = typeList?.get(i)
                val textView = childView.findViewById<TextView>(R.id.tv_text)
                val clLayout = childView.findViewById<ConstraintLayout>(R.id.cl_layout)

                textView.setTextColor(requireContext().getColor(R.color.white_two))
                clLayout.setBackgroundResource(R.drawable.round_21_background_white_border_bfbfbf)
                textView.isSelected = false
            }
        } else if (event.type == "delete_delivery" && event.categoryNo == categoryNo) {
            // The message key names one delivery type, and updateSelection flips that chip's
            // state.
            val key = event.message.key
            updateSelection(key)
        }
    }

    /**
     * Flips each chip whose type string equals key and uses TextView.isSelected as its state.
     * Child i is compared with typeList[i], which matches the order in which onViewCreated adds
     * the chips.
     */
    fun updateSelection(key: String?) {
        val container = binding.fblText
        for (i in 0 until container.childCount) {
            val childView = container.getChildAt(i)
            val name = typeList?.get(i)
            val textView = childView.findViewById<TextView>(R.id.tv_text)
            val clLayout = childView.findViewById<ConstraintLayout>(R.id.cl_layout)

            if (key == name) {
                // Example: a selected chip returns to white_two text and the grey border, while an
                // unselected one turns faded_red_two with the red border.
                if (textView.isSelected) {
                    textView.setTextColor(requireContext().getColor(R.color.white_two))
                    clLayout.setBackgroundResource(R.drawable.round_21_background_white_border_bfbfbf)
                } else {
                    textView.setTextColor(requireContext().getColor(R.color.faded_red_two))
                    clLayout.setBackgroundResource(R.drawable.round_21_border_fc4643)
                }
                textView.isSelected = !textView.isSelected // 선택 상태 토글
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Events reach the fragment only between onStart and onStop, and unregistering in onStop
        // keeps the bus from holding a stopped fragment.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (typeList != null && typeList!!.isNotEmpty()) {
            typeList!!.forEach { deliveryType ->
                val inflater = requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val layoutFilterRoundBinding = LayoutFilterRoundBinding.inflate(inflater)

                val itemCount = binding.fblText.childCount

                // Preselection example: with name "X,Y" in slot 0, the chips for X and Y start
                // selected in the red style. The loop stops at the first match.
                if (filterData?.filterDeliveryTypeList?.size!! > 0) {
                    val filterTypeList = filterData?.filterDeliveryTypeList?.get(0)?.name?.split(",")
                    for (i in 0 until filterTypeList?.size!!) {
                        if (deliveryType == filterTypeList[i]) {
                            layoutFilterRoundBinding.tvText.setTextColor(requireContext().getColor(R.color.faded_red_two))
                            layoutFilterRoundBinding.clLayout.setBackgroundResource(R.drawable.round_21_border_fc4643)
                            layoutFilterRoundBinding.tvText.isSelected = true
                            break
                        }
                    }
                }

                layoutFilterRoundBinding.tvText.text = deliveryType

                val clLayout = layoutFilterRoundBinding.clLayout
                // Toggles the chip, posts the chosen types to the list and adds or removes this
                // type's chip in the dialog (ClickHandler 13).
                clLayout.setOnSingleClickListener { ClickHandler(this, deliveryType, layoutFilterRoundBinding, 13).invoke(it) }

                // Adding the chips in list order keeps each child index aligned with typeList,
                // which the event handlers rely on.
                binding.fblText.addView(layoutFilterRoundBinding.root)
            }
        }
    }

    companion object {

    }
}
