/*
 * Builds one round tag per season bucket inside fblText and keeps the tags in step with the shared
 * season selection. Each tag is labelled from its code and starts selected when its key appears in
 * the comma-separated key of the first filterSeasonList entry. While the fragment is started,
 * EventBus events keep the tags in step. "clear" resets that entry and unselects every tag, and
 * "delete_sgnCd" flips the tag with the given key. Child i of fblText is treated as buckets[i], so
 * buckets and selectFilterData must be set before the view is created and must not be reordered
 * afterwards.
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
import com.alnedex.halfclub.databinding.FragmentFilterSeasonBinding
import com.alnedex.halfclub.databinding.LayoutFilterRoundBinding
import com.alnedex.halfclub.ui.view.base.BaseFragment
import com.alnedex.halfclub.ui.view.dialog.FilterBottomDialogFragment
import com.alnedex.halfclub.util.setOnSingleClickListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SeasonFilterFragment : BaseFragment<FragmentFilterSeasonBinding>(FragmentFilterSeasonBinding::inflate) {
    /**
     * The first filterSeasonList entry carries the chosen season keys joined by commas, for
     * example "01,03".
     */
    var selectFilterData: SelectFilterData? = null
    /**
     * Its order sets the child order in fblText, which the event handlers rely on when indexing.
     */
    var buckets: MutableList<Buckets>? = null
    var filterDialog: FilterBottomDialogFragment? = null
    var selectedKey: String = ""

    /**
     * ThreadMode.MAIN delivers events on the main thread, so the handler may change views
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getEvent(event: MessageEvent) {
        when (event.type) {
            "clear" -> {
                // The !! throws when selectFilterData or its list is null. Afterwards index 0
                // holds an empty SelectFilter whether the list was empty or not.
                if (selectFilterData?.filterSeasonList?.size!! > 0) {
                    selectFilterData?.filterSeasonList?.set(0, SelectFilter())
                } else {
                    selectFilterData?.filterSeasonList?.add(0, SelectFilter())
                }

                selectFilterData = selectFilterData

                binding!!.run {
                    // Gives every tag the unselected colour and background, whatever its previous
                    // state.
                    for (i in 0 until fblText.childCount) {
                        val view = fblText.getChildAt(i)
                        val key = buckets?.get(i)?.key
                        val tvText = view.findViewById<TextView>(R.id.tv_text)
                        val clLayout = view.findViewById<ConstraintLayout>(R.id.cl_layout)
                        tvText.setTextColor(requireContext().getColor(R.color.neutral80))
                        clLayout.setBackgroundResource(R.drawable.background_tag)
                        tvText.isSelected = false
                    }
                }

            }

            "delete_sgnCd" -> {
                toggleSelection(event.message.key)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Registering in onStart and unregistering in onStop keep the pair balanced. Events reach
        // only a started fragment, and each new start does not trigger EventBus's error for
        // registering the same subscriber twice.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Flips every tag whose bucket key equals targetKey. For example, with key "02" and a selected
     * second tag, that tag turns back to neutral80 on background_tag and isSelected becomes false.
     * A null targetKey matches buckets whose key is null.
     */
    fun toggleSelection(targetKey: String?) {
        binding!!.run {
            for (i in 0 until fblText.childCount) {
                val view = fblText.getChildAt(i)
                val key = buckets?.get(i)?.key
                val tvText = view.findViewById<TextView>(R.id.tv_text)
                val clLayout = view.findViewById<ConstraintLayout>(R.id.cl_layout)

                if (targetKey == key) {
                    if (tvText.isSelected) {
                        tvText.setTextColor(requireContext().getColor(R.color.neutral80))
                        clLayout.setBackgroundResource(R.drawable.background_tag)
                    } else {
                        tvText.setTextColor(requireContext().getColor(R.color.green_light_20))
                        clLayout.setBackgroundResource(R.drawable.background_tag_selected)
                    }
                    tvText.isSelected = !tvText.isSelected
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (!buckets.isNullOrEmpty()) {
            buckets?.forEach {
                val inflater =
                    requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val binding = LayoutFilterRoundBinding.inflate(inflater)

                binding.run {
                    this@SeasonFilterFragment.binding!!.fblText.childCount

                    // The !! throws if the list is null, while an empty list leaves the tag
                    // unselected.
                    if (selectFilterData?.filterSeasonList?.size!! > 0) {
                        var keyList =
                            selectFilterData?.filterSeasonList?.get(0)?.key?.split(",")
                        for (i in keyList?.indices!!) {
                            if (it.key == keyList[i]) {
                                tvText.setTextColor(requireContext().getColor(R.color.green_light_20))
                                clLayout.setBackgroundResource(R.drawable.background_tag_selected)
                                tvText.isSelected = true
                                break
                            }
                        }
                    }

                    // Codes "01" to "04" map to spring, summer, fall and winter in that order; any
                    // other code gets R.string.empty.
                    tvText.text = when (it.key) {
                        "01" -> {
                            getString(R.string.spring)
                        }

                        "02" -> {
                            getString(R.string.summer)
                        }

                        "03" -> {
                            getString(R.string.fall)
                        }

                        "04" -> {
                            getString(R.string.winter)
                        }

                        else -> {
                            getString(R.string.empty)
                        }
                    }


                    // A tap flips the tag, posts the chosen seasons to the list and adds its chip
                    // (ClickHandler 18).
                    clLayout.setOnSingleClickListener { v -> ClickHandler(this@SeasonFilterFragment, it, binding, 18).invoke(v) }

                    // Tags are added in bucket order, which keeps child i matched to buckets[i]
                    // for toggleSelection and "clear".
                    this@SeasonFilterFragment.binding!!.fblText.addView(binding.root)
                }
            }
        }
    }

    companion object

    interface SeasonFilterFragmentListener {
    }
}
