/*
 * Builds one selectable chip in fblText for each bucket, and starts a chip selected when its
 * bucket name appears in the comma-separated name of the first filterMaterialList entry. Clicks go
 * to ClickHandler. EventBus MessageEvents for the same categoryNo can also change the selection:
 * "clear" blanks the stored selection and deselects every chip, and "delete_at113" flips the chip
 * whose bucket key matches. buckets, filterData and categoryNo must be set before the view is
 * created. Chip i stands for buckets[i], because chips are added in bucket order.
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
import com.alnedex.halfclub.data.model.Buckets
import com.alnedex.halfclub.data.model.MessageEvent
import com.alnedex.halfclub.data.model.SelectFilter
import com.alnedex.halfclub.data.model.SelectFilterData
import com.alnedex.halfclub.databinding.FragmentFilterMaterialBinding
import com.alnedex.halfclub.databinding.LayoutFilterRoundBinding
import com.alnedex.halfclub.ui.view.base.BaseFragment
import com.alnedex.halfclub.ui.view.dialog.FilterBottomDialogFragment
import com.alnedex.halfclub.util.setOnSingleClickListener

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MaterialFilterFragment : BaseFragment<FragmentFilterMaterialBinding>(FragmentFilterMaterialBinding::inflate) {

    companion object

    interface MaterialFilterFragmentListener

    /**
     * Chip source list, where index i lines up with child i of fblText; toggleBucket and the clear
     * handler read it by that index.
     */
    var buckets: List<Buckets>? = null
    var filterData: SelectFilterData? = null
    var filterDialog: FilterBottomDialogFragment? = null
    /**
     * Compared with each event's categoryNo, so an instance reacts only to events for its own
     * category.
     */
    var categoryNo: String = ""
    /**
     * The subscription lasts from onStart to onStop, so events posted while the fragment is
     * stopped are not delivered here.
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
            // Throws if filterData or its material list is null, so both must be set before a
            // clear event arrives.
            val size = filterData?.filterMaterialList?.size!!
            // Slot 0 holds the selection, so either branch leaves a blank SelectFilter at index 0.
            if (size > 0)
                filterData?.filterMaterialList?.set(0, SelectFilter())
            else
                filterData?.filterMaterialList?.add(0, SelectFilter())

            filterData = filterData
            var i = 0
            binding.fblText.run {
                // Resets every chip's colour, background and isSelected flag, and leaves the click
                // listeners in place.
                while (i < childCount) {
                    val child = getChildAt(i)
                    val des = buckets?.get(i)?.key
                    val text = child.findViewById<TextView>(R.id.tv_text)
                    val cl = child.findViewById<ConstraintLayout>(R.id.cl_layout)
                    text.setTextColor(requireContext().getColor(R.color.color_text_hint))
                    cl.setBackgroundResource(R.drawable.filter_chip_unselect_bg)
                    text.isSelected = false
                    i++
                }
            }
        } else if (event.type == "delete_at113" && event.categoryNo == categoryNo) {
            toggleBucket(event.message.key)
        }
    }

    /**
     * Matches by position through buckets[i].key, not by the chip label, so every chip whose key
     * equals des flips. When des is null it matches any chip whose bucket, or whose whole buckets
     * list, gives a null key.
     */
    fun toggleBucket(des: String?) {
        var i = 0
        binding.fblText.run {
            while (i < childCount) {
                val child = getChildAt(i)
                val key = buckets?.get(i)?.key
                val text = child.findViewById<TextView>(R.id.tv_text)
                val cl = child.findViewById<ConstraintLayout>(R.id.cl_layout)
                if (des == key) {
                    if (text.isSelected) { // 선택 해재 하면
                        text.setTextColor(requireContext().getColor(R.color.color_text_hint))
                        cl.setBackgroundResource(R.drawable.filter_chip_unselect_bg)
                    } else { // 선택하면
                        text.setTextColor(requireContext().getColor(R.color.color_pink))
                        cl.setBackgroundResource(R.drawable.select_size_upper_shape)
                    }
                    // The flag flips after styling, so the branch above tests the state before the
                    // toggle.
                    text.isSelected = !text.isSelected
                }
                i++
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        buckets?.run {
            // Returns from onViewCreated with no chips added when the list is empty.
            if (buckets == null || buckets!!.isEmpty()) return

            for (bucket in buckets!!) {
                val inflater = requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                // Inflated without a parent; the root is attached to fblText at the end of each
                // pass.
                val addView = LayoutFilterRoundBinding.inflate(inflater)

                val addBucket = bucket
                val count = binding.fblText.childCount
                // Throws if filterData or filterMaterialList is null, so the caller must supply
                // both.
                val size = filterData?.filterMaterialList?.size!!
                if (size > 0) {
                    // Example: a stored name of "Cotton,Linen" splits into two entries, and a
                    // bucket named Linen starts selected.
                    val selects = filterData?.filterMaterialList?.get(0)?.name?.split(",")
                    // return@testOut leaves only this labelled run at the first match, and the
                    // loop over buckets goes on.
                    run testOut@ {
                        (0 until selects?.size!!).forEach { index ->
                            if (addBucket.name == selects?.get(index)) {
                                addView.tvText.setTextColor(requireContext().getColor(R.color.color_pink))
                                addView.clLayout.setBackgroundResource(R.drawable.select_size_upper_shape)
                                addView.tvText.isSelected = true
                                return@testOut
                            }
                        }
                    }
                }

                addView.tvText.text = addBucket.name
                // The listener captures this bucket and its binding, so each chip hands its own
                // data to ClickHandler.
                addView.clLayout.setOnSingleClickListener { ClickHandler(this@MaterialFilterFragment, addBucket, addView, 16).invoke(it) }

                binding.fblText.addView(addView.root)
            }
        }
    }
}
