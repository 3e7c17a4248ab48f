/*
 * Builds chips in fblText from productTypes, and pre-selects those named in the comma-separated
 * name of the first filterProductTypeList entry. Before the chips are built, filterMode decides
 * whether a fixed label is skipped or added to the front of the list. EventBus events for the
 * matching categoryNo either clear all selection ("clear") or flip chips by label
 * ("delete_goods"). Chips are matched by their displayed text here, so no index link to the list
 * is needed.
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
import com.alnedex.halfclub.databinding.FragmentFilterProductTypeBinding
import com.alnedex.halfclub.databinding.LayoutFilterRoundBinding
import com.alnedex.halfclub.ui.view.base.BaseFragment
import com.alnedex.halfclub.ui.view.dialog.FilterBottomDialogFragment
import com.alnedex.halfclub.util.setOnSingleClickListener

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ProductTypeFilterFragment : BaseFragment<FragmentFilterProductTypeBinding>(
    FragmentFilterProductTypeBinding::inflate) {

    companion object

    interface ProductTypeFilterFragmentListener

    /**
     * Mutable because onViewCreated may insert the fixed label at index 0, changing this list
     * object in place.
     */
    var productTypes: MutableList<String>? = null
    var filterData: SelectFilterData? = null
    var filterDialog: FilterBottomDialogFragment? = null
    /**
     * Only "FILTER_ONLY_HALF" is checked; any other value, including the empty default, takes the
     * insert branch.
     */
    var filterMode = ""
    var categoryNo: String = ""

    /**
     * The subscription lasts from onStart to onStop; events posted while stopped are not received.
     */
    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getEvent(event: MessageEvent) {
        if (event.type == "clear" && event.categoryNo == categoryNo) {
            // Throws if filterData or filterProductTypeList is null, so both must be set before a
            // clear event.
            val size = filterData?.filterProductTypeList?.size!!
            if (size > 0)
                // Either branch leaves a blank SelectFilter at index 0, the slot that holds the
                // selection.
                filterData?.filterProductTypeList?.set(0, SelectFilter())
            else
                filterData?.filterProductTypeList?.add(0, SelectFilter())

            filterData = filterData
            var i = 0
            binding.fblText.run {
                // Deselects every chip and keeps its click listener.
                while (i < childCount) {
                    val child = getChildAt(i)
                    val type = productTypes?.get(i)
                    val text = child.findViewById<TextView>(R.id.tv_text)
                    val cl = child.findViewById<ConstraintLayout>(R.id.cl_layout)
                    text.setTextColor(requireContext().getColor(R.color.color_text_hint))
                    cl.setBackgroundResource(R.drawable.filter_chip_unselect_bg)
                    text.isSelected = false
                    i++
                }
            }
        } else if (event.type == "delete_goods" && event.categoryNo == categoryNo) {
            toggleChip(event.message.key)
        }
    }

    /**
     * Inflates one chip for text and appends it, so chip order follows call order.
     */
    fun addChip(text: String?) {
        val inflater = requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val addView = LayoutFilterRoundBinding.inflate(inflater)

        val count = binding.fblText.childCount
        // Throws when filterData or its list is null.
        val size = filterData?.filterProductTypeList?.size!!
        if (size > 0) {
            // Example: a stored name "Shirt,Coat" splits into two entries, and a chip with text
            // Coat starts selected.
            val selects = filterData?.filterProductTypeList?.get(0)?.name?.split(",")
            // return@testOut stops the scan at the first match and leaves only this run block.
            run testOut@ {
                (0 until selects?.size!!).forEach { index ->
                    if (text == selects?.get(index)) {
                        addView.tvText.setTextColor(requireContext().getColor(R.color.color_pink))
                        addView.clLayout.setBackgroundResource(R.drawable.select_size_upper_shape)
                        addView.tvText.isSelected = true
                        return@testOut
                    }
                }
            }
        }

        addView.tvText.text = text
        addView.clLayout.setOnSingleClickListener { ClickHandler(this, text, addView, 17).invoke(it) }

        binding.fblText.addView(addView.root)
    }

    /**
     * Flips every chip whose text equals key.
     */
    fun toggleChip(key: String?) {
        var i = 0
        binding.fblText.run {
            while (i < childCount) {
                val child = getChildAt(i)
                val text = child.findViewById<TextView>(R.id.tv_text)
                val cl = child.findViewById<ConstraintLayout>(R.id.cl_layout)
                // Compares against the label string, so chips with the same text flip together. A
                // null key never matches, since toString gives a non-null string.
                if (key == text.text.toString()) {
                    if (text.isSelected) { // 선택 해재 하면
                        text.setTextColor(requireContext().getColor(R.color.color_text_hint))
                        cl.setBackgroundResource(R.drawable.filter_chip_unselect_bg)
                    } else { // 선택하면
                        text.setTextColor(requireContext().getColor(R.color.color_pink))
                        cl.setBackgroundResource(R.drawable.select_size_upper_shape)
                    }
                    // Flipped after styling, so the branch above used the previous state.
                    text.isSelected = !text.isSelected
                }
                i++
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        productTypes?.apply {
            // An empty list returns early with no chips.
            if (productTypes == null || productTypes!!.isEmpty()) return

            // In this mode the fixed label gets no chip, even if the list contains it.
            if (filterMode == "FILTER_ONLY_HALF") {
                productTypes!!.forEach { type ->
                    if (type != "온리하프") addChip(type)
                }
            } else {

                // Added only when absent, so a second view creation with the same list does not
                // duplicate it. If it is already present it keeps its position.
                if (!productTypes!!.contains("온리하프"))
                    productTypes!!.add(0, "온리하프")

                productTypes!!.forEach { type ->
                    addChip(type)
                }
            }
        }

    }
}
