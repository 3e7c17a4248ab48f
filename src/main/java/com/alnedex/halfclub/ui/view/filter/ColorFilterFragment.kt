/*
 * Builds a grid of color filter chips from bucketList and keeps each chip's selected look in step
 * with the shared SelectFilterData and with EventBus messages. onViewCreated inflates one chip per
 * bucket into fblColor in list order. It preselects the chips whose key appears in the
 * comma-separated key of filterColorList[0] and wires each click to ClickHandler. While the
 * fragment is started, a "clear" MessageEvent for this categoryNo empties slot 0 and unselects
 * every chip, and a "delete_at114" event toggles one chip through updateSelection. Both event
 * paths assume that child index i matches bucketList index i.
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
import com.alnedex.halfclub.databinding.FragmentFilterColorBinding
import com.alnedex.halfclub.databinding.LayoutFilterRoundColorBinding
import com.alnedex.halfclub.ui.view.base.BaseFragment
import com.alnedex.halfclub.ui.view.dialog.FilterBottomDialogFragment
import com.alnedex.halfclub.util.setOnSingleClickListener
import de.hdodenhof.circleimageview.CircleImageView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ColorFilterFragment :
    BaseFragment<FragmentFilterColorBinding>(FragmentFilterColorBinding::inflate) {

    /**
     * Buckets shown as chips, one per element in list order. This must be set before
     * onViewCreated, because chips are built only there and a later assignment redraws nothing.
     */
    var bucketList: List<Buckets>? = null
    /**
     * Shared filter state, where slot 0 of filterColorList holds the chosen colors as
     * comma-separated keys. The event handler and onViewCreated both apply !! to its size, so
     * filterData and filterColorList must be non-null when they run.
     */
    var filterData: SelectFilterData? = null
    var filterDialog: FilterBottomDialogFragment? = null
    /**
     * Events whose categoryNo differs from this value are ignored, so fragments built for other
     * categories do not react to them.
     */
    var categoryNo: String = ""

    interface ColorFilterFragmentListener {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getEvent(event: MessageEvent) {
        // Clearing writes an empty SelectFilter into slot 0. It replaces the entry when one exists
        // and adds one when the list is empty, so slot 0 exists afterwards either way.
        if (event.type == "clear" && event.categoryNo == categoryNo) {
            if (filterData?.filterColorList?.size!! > 0) {
                filterData?.filterColorList?.set(0, SelectFilter())
            } else {
                filterData?.filterColorList?.add(0, SelectFilter())
            }
            filterData = filterData
            val container = binding.fblColor
            // Every chip is reset to the unselected look whatever its prior state, which keeps the
            // views consistent with the emptied slot 0.
            for (i in 0 until container.childCount) {
                val childView = container.getChildAt(i)
                val key = bucketList?.get(i)?.key
                val colorName = childView.findViewById<TextView>(R.id.tv_text)
                val clLayout = childView.findViewById<ConstraintLayout>(R.id.cl_layout)

                colorName.setTextColor(requireContext().getColor(R.color.white_two))
                clLayout.setBackgroundResource(R.drawable.round_21_background_white_border_bfbfbf)
                colorName.isSelected = false
            }
        } else if (event.type == "delete_at114" && event.categoryNo == categoryNo) {
            // The event carries the key of one color, and updateSelection flips that chip, so a
            // selected chip becomes unselected.
            val key = event.message.key
            updateSelection(key)
        }
    }

    /**
     * Toggles each chip whose bucket key equals key and uses TextView.isSelected as the chip's
     * state. Child i is read as bucketList[i], which holds because onViewCreated adds one child
     * per bucket in list order. A null key matches the chips whose bucket key is null.
     */
    fun updateSelection(key: String?) {
        val container = binding.fblColor
        for (i in 0 until container.childCount) {
            val childView = container.getChildAt(i)
            val buckets = bucketList?.get(i)
            val bucketKey = buckets?.key
            val colorName = childView.findViewById<TextView>(R.id.tv_text)
            val colorImage = childView.findViewById<CircleImageView>(R.id.civ_color)
            val clLayout = childView.findViewById<ConstraintLayout>(R.id.cl_layout)

            if (key == bucketKey) {
                // Example: a selected chip gets white_two text and the grey border and ends
                // unselected, while an unselected chip gets faded_red_two text and the red border
                // and ends selected.
                if (colorName.isSelected) {
                    colorName.setTextColor(requireContext().getColor(R.color.white_two))
                    clLayout.setBackgroundResource(R.drawable.round_21_background_white_border_bfbfbf)
                } else {
                    colorName.setTextColor(requireContext().getColor(R.color.faded_red_two))
                    clLayout.setBackgroundResource(R.drawable.round_21_border_fc4643)
                }
                colorName.isSelected = !colorName.isSelected // 선택 상태 토글
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The subscription spans only onStart to onStop, so events posted while the fragment is
        // stopped do not reach it. Unregistering in onStop keeps the bus from holding a stopped
        // fragment.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A null or empty bucketList leaves fblColor without chips, and both event handlers then
        // loop over zero children.
        if (bucketList != null && bucketList!!.isNotEmpty()) {
            bucketList!!.forEach { color ->
                val inflater =
                    requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val layoutFilterRoundBinding = LayoutFilterRoundColorBinding.inflate(inflater)

                // Preselection example: with key "A,B" in slot 0, the chips whose bucket key is A
                // or B start selected in the red style. The inner loop stops at the first match
                // for each bucket.
                if (filterData?.filterColorList?.size!! > 0) {
                    val filterColor = filterData?.filterColorList?.get(0)?.key?.split(",")
                    for (i in 0 until filterColor?.size!!) {
                        if (color.key == filterColor[i]) {
                            layoutFilterRoundBinding.tvText.setTextColor(requireContext().getColor(R.color.faded_red_two))
                            layoutFilterRoundBinding.clLayout.setBackgroundResource(R.drawable.round_21_border_fc4643)
                            layoutFilterRoundBinding.tvText.isSelected = true
                            break
                        }
                    }
                }

                layoutFilterRoundBinding.tvText.text = color.name

                // The swatch is chosen by an exact match of the bucket name against a fixed set of
                // names, using drawables for some entries and plain color resources for the rest.
                // An unmatched or null name hides the swatch but still shows the text.
                val colorName = color.name
                val colorImage = layoutFilterRoundBinding.civColor
                if (colorName != null) {
                    when (colorName) {
                        "골드" -> colorImage.setImageResource(R.drawable.color_gold)
                        "그린" -> colorImage.setImageResource(R.color.green)
                        "기타" -> colorImage.setImageResource(R.drawable.color_other)
                        "레드" -> colorImage.setImageResource(R.color.lipstick)
                        "민트" -> colorImage.setImageResource(R.color.mint)
                        "블랙" -> colorImage.setImageResource(R.color.black_45)
                        "블루" -> colorImage.setImageResource(R.color.blue_3)
                        "실버" -> colorImage.setImageResource(R.drawable.color_silver)
                        "와인" -> colorImage.setImageResource(R.color.wine)
                        "차콜" -> colorImage.setImageResource(R.color.charcoal)
                        "카키" -> colorImage.setImageResource(R.color.khaki)
                        "퍼플" -> colorImage.setImageResource(R.color.purple)
                        "핑크" -> colorImage.setImageResource(R.color.bright_pink)
                        "그레이" -> colorImage.setImageResource(R.color.greyish)
                        "네이비" -> colorImage.setImageResource(R.color.warm_grey)
                        "베이지" -> colorImage.setImageResource(R.color.beige)
                        "브라운" -> colorImage.setImageResource(R.color.brownish)
                        "옐로우" -> colorImage.setImageResource(R.color.turmeric)
                        "오렌지" -> colorImage.setImageResource(R.color.bright_orange)
                        "화이트" -> colorImage.setImageResource(R.drawable.color_white)
                        "스카이블루" -> colorImage.setImageResource(R.color.sky_blue)
                        "아이보리" -> colorImage.setImageResource(R.color.ivory)
                        else -> {
                            colorImage.visibility = View.GONE
                        }
                    }
                } else {
                    colorImage.visibility = View.GONE
                }


                val clLayout = layoutFilterRoundBinding.clLayout
                // Flips the chip, posts the chosen colors to the list and adds its chip in the
                // dialog (ClickHandler 12).
                clLayout.setOnSingleClickListener { ClickHandler(this, color, layoutFilterRoundBinding, 12).invoke(it) }

                // Adding the chips in list order keeps each child index equal to its bucketList
                // index, which getEvent and updateSelection depend on.
                binding.fblColor.addView(layoutFilterRoundBinding.root)
            }
        }


    }

    companion object {

    }
}
