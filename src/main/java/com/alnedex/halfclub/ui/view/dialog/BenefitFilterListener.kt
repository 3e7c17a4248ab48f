/*
 * Handles a click that removes one benefit-type filter from a FilterBottomDialogFragment, choosing
 * the filter by the type passed in. Types 0 to 3 each post two EventBus MessageEvents that carry
 * the fragment's selectedSort: a delete event first, then an event for the filter's group. Each
 * then clears the matching chip in the fragment. Any other type only closes the dialog.
 */
package com.alnedex.halfclub.ui.view.dialog

import android.view.View
import com.alnedex.halfclub.data.model.MessageEvent
import com.alnedex.halfclub.data.model.SelectFilter
import org.greenrobot.eventbus.EventBus

/**
 * Implements the function type (View) -> Unit, so an instance can stand in for a click lambda; the
 * clicked view is never read.
 */
class BenefitFilterListener(
    private val fragment: FilterBottomDialogFragment,
    private var type: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        when (type) {
            // Type 0 is the 온리하프 option in the onlyHalf group, and its chip is cleared with
            // toggleSelectedFilterChip instead of setSelectedFilter.
            0 -> {
                // The selection is obtained before either post or the chip call, and it is what
                // the second event carries.
                val selectFilter =
                    fragment.createSelectFilter("onlyHalf", "온리하프")

                EventBus.getDefault().post(
                    MessageEvent(
                        "delete_onlyHalf",
                        SelectFilter("온리하프", "온리하프", "gndCd"),
                        fragment.selectedSort
                    )
                )
                EventBus.getDefault()
                    .post(
                        MessageEvent(
                            "onlyHalf",
                            selectFilter,
                            fragment.selectedSort
                        )
                    )
                fragment.toggleSelectedFilterChip(
                    "delete",
                    "온리하프",
                    "온리하프",
                    false
                )
            }
            // Types 1 to 3 share the benefit group and differ only in the label. The delete event
            // always uses N as the code, and setSelectedFilter finds the chip by that label.
            1 -> {
                val selectFilter =
                    fragment.createSelectFilter("benefit", "무이자 할부")

                EventBus.getDefault().post(
                    MessageEvent(
                        "delete_benefit",
                        SelectFilter("N", "무이자 할부", "benefit"),
                        fragment.selectedSort
                    )
                )

                EventBus.getDefault()
                    .post(MessageEvent(
                        "benefit",
                        selectFilter,
                        fragment.selectedSort))

                fragment.setSelectedFilter(
                    "delete",
                    "무이자 할부",
                    false
                )
            }
            2 -> {
                val selectFilter =
                    fragment.createSelectFilter("benefit", "쿠폰할인")

                EventBus.getDefault().post(
                    MessageEvent(
                        "delete_benefit",
                        SelectFilter("N", "쿠폰할인", "benefit"),
                        fragment.selectedSort
                    )
                )

                EventBus.getDefault()
                    .post(MessageEvent(
                        "benefit", selectFilter,
                        fragment.selectedSort))

                fragment.setSelectedFilter(
                    "delete",
                    "쿠폰할인",
                    false
                )
            }
            3 -> {
                val selectFilter =
                    fragment.createSelectFilter("benefit", "무료배송")
                EventBus.getDefault().post(
                    MessageEvent(
                        "delete_benefit",
                        SelectFilter("N", "무료배송", "benefit"),
                        fragment.selectedSort
                    )
                )
    
                EventBus.getDefault()
                    .post(MessageEvent(
                        "benefit", selectFilter,
                        fragment.selectedSort))

                fragment.setSelectedFilter(
                    "delete",
                    "무료배송",
                    false
                )
            }
            else -> {
                // Any type outside 0 to 3, including negative values, posts nothing and only
                // closes the dialog.
                fragment.dismiss()
            }
        }

    }
}
