/*
 * Shows one round chip per gender bucket inside fblText and keeps a single chosen gender in slot 0
 * of filterData's gender list. onViewCreated builds the chips and pre-selects the ones whose key
 * appears in the stored value. Each chip's click rewrites slot 0, notifies bottomDialog and posts
 * a "gndCd" MessageEvent. While the fragment is started, getEvent handles "clear" and
 * "delete_gndCd" events for this categoryNo and repaints the chips. Every loop that walks the
 * children takes child i as buckets[i], so the chips must be added in bucket order and nothing
 * else may go into fblText.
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
import com.alnedex.halfclub.databinding.FragmentFilterGenderBinding
import com.alnedex.halfclub.databinding.LayoutFilterRoundBinding
import com.alnedex.halfclub.ui.view.base.BaseFragment
import com.alnedex.halfclub.ui.view.dialog.FilterBottomDialogFragment
import com.alnedex.halfclub.util.ClickInterface
import com.alnedex.halfclub.util.setOnSingleClickListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Callers set buckets, filterData and categoryNo before the view is created. filterData and its
 * gender list must be non-null, because each size check uses !! and throws otherwise.
 */
class GenderFilterFragment :
    BaseFragment<FragmentFilterGenderBinding>(FragmentFilterGenderBinding::inflate),
    ClickInterface.OnSelectFilterClickListener {

    /**
     * Supplies the chips. Its order fixes each chip's index in fblText, which the repaint loops
     * use to find the bucket behind each child.
     */
    var buckets: List<Buckets>? = null
    /**
     * Receives onSelectFilterClick after clicks. When it is null, those calls are skipped.
     */
    var bottomDialog: FilterBottomDialogFragment? = null
    /**
     * Events whose categoryNo differs from this value are ignored. The same value is sent with
     * posted events and with the dialog calls.
     */
    var categoryNo = ""
    /**
     * Only index 0 of filterGenderList is read or written here. An empty SelectFilter in that slot
     * means no gender is chosen.
     */
    var filterData: SelectFilterData? = null

    /**
     * Runs on the main thread, so the chip views can be changed directly. It receives events only
     * between onStart and onStop, which register and unregister the fragment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getEvent(event: MessageEvent) {
        when {
            // Writes an empty SelectFilter into slot 0, adding it if the list is empty, and greys
            // out every chip. Unlike a click, this path neither posts an event nor calls
            // bottomDialog.
            event.type == "clear" && event.categoryNo == categoryNo -> {
                if (filterData?.filterGenderList?.size!! > 0) {
                    filterData?.filterGenderList?.set(0, SelectFilter())
                } else {
                    filterData?.filterGenderList?.add(0, SelectFilter())
                }
                filterData = filterData

                val childCount = binding.fblText.childCount
                for (i in 0 until childCount) {
                    val categoryLayout = binding.fblText.getChildAt(i)
                    val bucket = this@GenderFilterFragment.buckets?.get(i)
                    val key = bucket?.key
                    val categoryTextView = categoryLayout.findViewById<TextView>(R.id.tv_text)
                    val constraintLayout =
                        categoryLayout.findViewById<ConstraintLayout>(R.id.cl_layout)
                    categoryTextView.setTextColor(requireContext().getColor(R.color.color_80848D))
                    constraintLayout.setBackgroundResource(R.drawable.shape_rectangle_round_dbdddf_1dp)
                    categoryTextView.isSelected = false
                }
            }

            // Only the look of the matching chip changes; filterData is left as it is.
            event.type == "delete_gndCd" && event.categoryNo == categoryNo -> {
                toggleSelection(event.message.key)
            }
        }
    }

    // Flips the selected state of the chip whose bucket key matches.
    fun toggleSelection(key: String?) {
        // A matching chip that is selected turns grey and unselected, and an unselected one turns
        // red and selected. A null key matches only buckets whose key is also null.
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
     * Builds nothing when buckets is null or empty. Otherwise it inflates, pre-selects, labels,
     * wires and appends one chip per bucket.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (!buckets.isNullOrEmpty()) {
            buckets!!.forEach { bucket ->
                val layoutInflater =
                    requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                // Inflated without a parent; the chip is attached only by the addView at the end
                // of this iteration.
                val bucketLayoutBinding = LayoutFilterRoundBinding.inflate(layoutInflater)

                val childCount = binding.fblText.childCount
                if (filterData?.filterGenderList?.size!! > 0) {
                    // The stored key may hold several comma-separated keys. For example, "01,02"
                    // becomes ["01", "02"] and pre-selects both chips, even though a click stores
                    // only one key. The break stops the scan at the first match for this bucket.
                    val key = filterData?.filterGenderList?.get(0)?.key?.split(",")
                    for (i in 0 until key?.size!!) {
                        if (bucket.key == key[i]) {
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

                // Key "02" shows lb_MAN, "01" shows lb_FEMALE, and any other key, null included,
                // shows lb_UNDISPLAY.
                bucketLayoutBinding.tvText.text =
                    when (bucket.key) {
                        "02" -> getString(R.string.lb_MAN)
                        "01" -> getString(R.string.lb_FEMALE)
                        else -> getString(R.string.lb_UNDISPLAY)
                    }

                bucketLayoutBinding.clLayout.setOnSingleClickListener {
                    // Read before anything changes. It chooses the branch below and how the final
                    // loop repaints the chips.
                    val selected = bucketLayoutBinding.tvText.isSelected

                    if (!selected) {
                        // A new choice replaces slot 0, so only one gender is stored. Other chips
                        // are shown unselected by the loop below.
                        if (filterData?.filterGenderList?.size!! > 0) {
                            filterData?.filterGenderList?.set(
                                0, SelectFilter(
                                    name = bucket.name,
                                    key = bucket.key,
                                )
                            )
                        } else {
                            filterData?.filterGenderList?.add(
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
                        if (filterData?.filterGenderList?.size!! > 0) {
                            filterData?.filterGenderList?.set(0, SelectFilter())
                        } else {
                            filterData?.filterGenderList?.add(0, SelectFilter())
                        }
                    }

                    // The list reloads with the stored choice (ListFragment.getEvent's "gndCd"
                    // for this list's categoryNo), so the count follows.
                    EventBus.getDefault().post(
                        MessageEvent(
                            type = "gndCd",
                            message = filterData?.filterGenderList?.get(0)!!,
                            categoryNo = categoryNo
                        )
                    )

                    // Gives the clicked chip the same value the loop below assigns it, since
                    // isClicked && !selected reduces to !selected for that chip.
                    bucketLayoutBinding.tvText.isSelected = !selected

                    // Runs after either branch, so the dialog also hears of a deselection. After a
                    // new choice this is the second call.
                    bottomDialog?.onSelectFilterClick(
                        filterData!!,
                        categoryNo
                    )

                    // Example with buckets 01, 02 and 03, where chip 02 is clicked. If 02 was
                    // unselected, it turns red and selected, and 01 and 03 turn grey and
                    // unselected. If 02 was selected, only 02 is repainted grey, and 01 and 03
                    // keep their look.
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

                // Appending in forEach order keeps each child's index equal to its bucket's index.
                binding.fblText.addView(bucketLayoutBinding.getRoot())
            }
        }
    }

    companion object

    interface GenderFilterFragmentListener
}
