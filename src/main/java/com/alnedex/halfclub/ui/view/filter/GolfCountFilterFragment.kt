/*
 * Shows one round chip per golf-count bucket, labeled with the bucket's name, and keeps one choice
 * in slot 0 of filterData's golf-count list. onViewCreated pre-selects chips whose name appears in
 * the stored name. A click stores the bucket's name and key, notifies bottomDialog and posts an
 * "at120" MessageEvent. While the fragment is started, getEvent handles "clear" and "delete_at120"
 * events for this categoryNo. Child i of fblText is always read as buckets[i], so chips must be
 * appended in bucket order.
 */
package com.alnedex.halfclub.ui.view.filter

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
import com.alnedex.halfclub.databinding.FragmentFilterGolfCountBinding
import com.alnedex.halfclub.databinding.LayoutFilterRoundBinding
import com.alnedex.halfclub.ui.view.base.BaseFragment
import com.alnedex.halfclub.ui.view.dialog.FilterBottomDialogFragment
import com.alnedex.halfclub.util.setOnSingleClickListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * filterData and its filterGolfCountList must be non-null before the view is built or any event or
 * click arrives, because every size check ends in !! and throws on null.
 */
class GolfCountFilterFragment :
    BaseFragment<FragmentFilterGolfCountBinding>(FragmentFilterGolfCountBinding::inflate) {

    /**
     * Its order becomes the child order in fblText, which each repaint loop relies on.
     */
    var buckets: List<Buckets>? = null
    /**
     * Nullable; when unset, the onSelectFilterClick calls are simply skipped.
     */
    var bottomDialog: FilterBottomDialogFragment? = null
    /**
     * Only events carrying this same categoryNo are acted on. It is also passed along with posted
     * events and dialog calls.
     */
    var categoryNo = ""
    /**
     * Only slot 0 of filterGolfCountList is used here. An empty SelectFilter there stands for no
     * choice.
     */
    var filterData: SelectFilterData? = null

    /**
     * Delivered on the main thread while the fragment is registered, which is from onStart until
     * onStop.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getEvent(event: MessageEvent) {
        when {
            // Resets slot 0 to an empty SelectFilter, or adds one to an empty list, and shows
            // every chip grey and unselected. It posts nothing and does not notify bottomDialog.
            event.type == "clear" && event.categoryNo == categoryNo -> {
                if (filterData?.filterGolfCountList?.size!! > 0) {
                    filterData?.filterGolfCountList?.set(0, SelectFilter())
                } else {
                    filterData?.filterGolfCountList?.add(0, SelectFilter())
                }
                filterData = filterData

                val childCount = binding.fblText.childCount
                for (i in 0 until childCount) {
                    val categoryLayout = binding.fblText.getChildAt(i)
                    val bucket = this@GolfCountFilterFragment.buckets?.get(i)
                    val key = bucket?.key
                    val categoryTextView = categoryLayout.findViewById<TextView>(R.id.tv_text)
                    val constraintLayout =
                        categoryLayout.findViewById<ConstraintLayout>(R.id.cl_layout)
                    categoryTextView.setTextColor(requireContext().getColor(R.color.color_80848D))
                    constraintLayout.setBackgroundResource(R.drawable.shape_rectangle_round_dbdddf_1dp)
                    categoryTextView.isSelected = false
                }
            }

            // Changes only the chip's look. The stored choice in filterData stays as it was.
            event.type == "delete_at120" && event.categoryNo == categoryNo -> {
                toggleSelection(event.message.key)
            }
        }
    }

    // Flips the selected state of the chip whose bucket key matches.
    fun toggleSelection(key: String?) {
        // For the chip whose bucket key equals key, red becomes grey and unselected, and grey
        // becomes red and selected. Other chips are untouched, and a null key matches only null
        // bucket keys.
        val childCount = binding.fblText.childCount
        for (i in 0 until childCount) {
            val categoryLayout = binding.fblText.getChildAt(i)
            val bucket = buckets?.get(i)
            val bucketKey = bucket?.key
            val categoryTextView = categoryLayout.findViewById<TextView>(R.id.tv_text)
            val constraintLayout = categoryLayout.findViewById<ConstraintLayout>(R.id.cl_layout)
            if (key == bucketKey) {
                if (categoryTextView.isSelected) {
                    categoryTextView.setTextColor(requireContext().getColor(R.color.color_80848D))
                    constraintLayout.setBackgroundResource(R.drawable.shape_rectangle_round_dbdddf_1dp)
                } else {
                    categoryTextView.setTextColor(requireContext().getColor(R.color.color_FF0032))
                    constraintLayout.setBackgroundResource(R.drawable.shape_rectangle_round_ff0032_1dp)
                }
                categoryTextView.isSelected = categoryTextView.isSelected.not()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Leaves fblText empty when buckets is null or empty. Otherwise each bucket gets its own
     * inflated chip.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (!buckets.isNullOrEmpty()) {
            buckets!!.forEach { bucket ->
                val layoutInflater =
                    requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val bucketLayoutBinding = LayoutFilterRoundBinding.inflate(layoutInflater)

                val childCount = binding.fblText.childCount

                if (filterData?.filterGolfCountList?.size!! > 0) {
                    // Pre-selection compares names here, while clicks and the repaint loop compare
                    // keys. A stored name such as "A,B" splits into two entries and marks chips
                    // named A or B. The break ends the scan once this bucket matches.
                    val key = filterData?.filterGolfCountList?.get(0)?.name?.split(",")
                    for (i in 0 until key?.size!!) {
                        if (bucket.name == key[i]) {
                            bucketLayoutBinding.tvText.setTextColor(
                                requireContext().getColor(
                                    R.color.color_FF0032
                                )
                            )
                            bucketLayoutBinding.clLayout.setBackgroundResource(R.drawable.shape_rectangle_round_ff0032_1dp)
                            bucketLayoutBinding.tvText.isSelected = true
                            break
                        }
                    }
                }

                // The chip's label is the bucket's name as given, with no mapping.
                bucketLayoutBinding.tvText.text = bucket.name

                bucketLayoutBinding.clLayout.setOnSingleClickListener {
                    // Captured before the click changes anything. It decides which branch runs and
                    // which chips the final loop repaints.
                    val selected = bucketLayoutBinding.tvText.isSelected

                    if (!selected) {
                        // Stored with the bucket's key, which the list sends in fSet (AT120).
                        if (filterData?.filterGolfCountList?.size!! > 0) {
                            filterData?.filterGolfCountList?.set(
                                0, SelectFilter(
                                    name = bucket.name,
                                    key = bucket.key,
                                )
                            )
                        } else {
                            filterData?.filterGolfCountList?.add(
                                0, SelectFilter(
                                    name = bucket.name,
                                    key = bucket.key,
                                )
                            )
                        }
                        filterData = filterData

                        bottomDialog?.onSelectFilterClick(
                            filterData!!,
                            categoryNo
                        )
                    } else {
                        // Deselecting stores an empty SelectFilter.
                        if (filterData?.filterGolfCountList?.size!! > 0) {
                            filterData?.filterGolfCountList?.set(0, SelectFilter())
                        } else {
                            filterData?.filterGolfCountList?.add(0, SelectFilter())
                        }
                    }

                    // The list reloads with the stored choice (ListFragment.getEvent's "at120"
                    // for this list's categoryNo), so the count follows.
                    EventBus.getDefault().post(
                        MessageEvent(
                            type = "at120",
                            message = filterData?.filterGolfCountList?.get(0)!!,
                            categoryNo = categoryNo
                        )
                    )

                    // Agrees with the loop below, which assigns the clicked chip isClicked &&
                    // !selected, that is !selected.
                    bucketLayoutBinding.tvText.isSelected = !selected

                    // Called after both branches, so a deselection reaches the dialog as well. A
                    // new choice is reported a second time here.
                    bottomDialog?.onSelectFilterClick(
                        filterData!!,
                        categoryNo
                    )

                    // Example with three chips where the middle one is clicked. From unselected,
                    // it becomes red and selected, and the outer two become grey and unselected.
                    // From selected, only the middle chip goes grey, and the outer ones are
                    // skipped by the condition below.
                    for (childIndex in 0 until binding.fblText.childCount) {
                        val categoryLayout = binding.fblText.getChildAt(childIndex)
                        val category = buckets?.get(childIndex)
                        val categoryTextView =
                            categoryLayout.findViewById<TextView>(R.id.tv_text)
                        val constraintLayout =
                            categoryLayout.findViewById<ConstraintLayout>(R.id.cl_layout)

                        // A new choice also shows every other chip unselected, since only one is
                        // stored.
                        val isClicked = bucket.key == category?.key
                        if (isClicked || !selected) {
                            if (selected || !isClicked) {
                                categoryTextView.setTextColor(
                                    requireContext().getColor(
                                        R.color.color_80848D
                                    )
                                )
                                constraintLayout.setBackgroundResource(R.drawable.shape_rectangle_round_dbdddf_1dp)
                            } else {
                                categoryTextView.setTextColor(
                                    requireContext().getColor(
                                        R.color.color_FF0032
                                    )
                                )
                                constraintLayout.setBackgroundResource(R.drawable.shape_rectangle_round_ff0032_1dp)
                            }
                            categoryTextView.isSelected = isClicked && !selected
                        }
                    }
                }

                // Chips are attached in bucket order, which keeps child index and bucket index
                // equal.
                binding.fblText.addView(bucketLayoutBinding.getRoot())
            }
        }
    }

    companion object

    interface GolfCountFilterFragmentListener
}
