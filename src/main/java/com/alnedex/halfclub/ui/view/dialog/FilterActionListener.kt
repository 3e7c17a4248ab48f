/*
 * Removes one selected filter value when its view is clicked. The type picks a filter category,
 * and types come in pairs that run identical steps: 0–1 at113, 2–3 delivery, 4–5 goods, 6–7 brand
 * and 9–10 at114, while 11 and every other value go to at120. Most branches post two EventBus
 * events that both carry the fragment's selectedSort. The first is a delete_-prefixed event naming
 * the removed value. The second is the category event holding a filter rebuilt by the fragment.
 * The branch then asks the fragment to clear the matching label, chip, colour entry or tag. Type 8
 * alone treats key itself as the category.
 */
package com.alnedex.halfclub.ui.view.dialog

import android.view.View
import com.alnedex.halfclub.data.model.MessageEvent
import com.alnedex.halfclub.data.model.SelectFilter
import org.greenrobot.eventbus.EventBus

// 필터 값 삭제
class FilterActionListener(
    private val fragment: FilterBottomDialogFragment,
    private val key: String,
    private val value: String,
    private val type: Int
) : (View) -> Unit {
    /**
     * As a (View) -> Unit, an instance can be passed wherever a click lambda is expected; the
     * clicked view is not read.
     */
    override fun invoke(view: View) {
        when (type) {
            0 -> {
                // key is the filter name and value its label, and the SelectFilter below swaps
                // them. For key "S" and value "Small", the event holds key "Small" and name "S".
                val delParam = "at113"
                val label = value
                // The filter is built from the category and key, not from the label, and it is
                // sent in the second event.
                val filter = fragment.createSelectFilter(delParam, key)
                // This event is posted before the category event. Its name is the category with a
                // delete_ prefix, here delete_at113.
                EventBus.getDefault()
                    .post(
                        MessageEvent(
                            "delete_${delParam}",
                            SelectFilter(key = label, name = key, type = delParam),
                            fragment.selectedSort
                        )
                    )
                EventBus.getDefault()
                    .post(MessageEvent(delParam, filter, fragment.selectedSort))
                // The fragment's label is updated only after both events have been posted;
                // "delete" with false marks it as deselected.
                fragment.toggleSelectedFilterLabel("delete", key, label, false)
            }

            // Same steps as type 0.
            1 -> {
                val delParam = "at113"
                val label = value
                val filter = fragment.createSelectFilter(delParam, key)
                EventBus.getDefault()
                    .post(
                        MessageEvent(
                            "delete_${delParam}",
                            SelectFilter(key = label, name = key, type = delParam),
                            fragment.selectedSort
                        )
                    )
                EventBus.getDefault()
                    .post(MessageEvent(delParam, filter, fragment.selectedSort))
                fragment.toggleSelectedFilterLabel("delete", key, label, false)
            }

            // delivery category; otherwise the same steps as type 0.
            2 -> {
                val delParam = "delivery"
                val label = value
                val filter = fragment.createSelectFilter(delParam, key)
                EventBus.getDefault()
                    .post(
                        MessageEvent(
                            "delete_${delParam}",
                            SelectFilter(key = label, name = key, type = delParam),
                            fragment.selectedSort
                        )
                    )
                EventBus.getDefault()
                    .post(MessageEvent(delParam, filter, fragment.selectedSort))
                fragment.toggleSelectedFilterLabel("delete", key, label, false)
            }
            // Same steps as type 2.
            3 -> {
                val delParam = "delivery"
                val label = value
                val filter = fragment.createSelectFilter(delParam, key)
                EventBus.getDefault()
                    .post(
                        MessageEvent(
                            "delete_${delParam}",
                            SelectFilter(key = label, name = key, type = delParam),
                            fragment.selectedSort
                        )
                    )
                EventBus.getDefault()
                    .post(MessageEvent(delParam, filter, fragment.selectedSort))
                fragment.toggleSelectedFilterLabel("delete", key, label, false)
            }

            // goods category; otherwise the same steps as type 0.
            4 -> {
                val delParam = "goods"
                val label = value
                val filter = fragment.createSelectFilter(delParam, key)
                EventBus.getDefault()
                    .post(
                        MessageEvent("delete_${delParam}", SelectFilter(key = label, name = key, type = delParam),
                            fragment.selectedSort
                        )
                    )
                EventBus.getDefault()
                    .post(MessageEvent(delParam, filter, fragment.selectedSort))
                fragment.toggleSelectedFilterLabel("delete", key, label, false)
            }

            // Same steps as type 4.
            5 -> {
                val delParam = "goods"
                val label = value
                val filter = fragment.createSelectFilter(delParam, key)
                EventBus.getDefault()
                    .post(
                        MessageEvent("delete_${delParam}", SelectFilter(key = label, name = key, type = delParam),
                            fragment.selectedSort
                        )
                    )
                EventBus.getDefault()
                    .post(MessageEvent(delParam, filter, fragment.selectedSort))
                fragment.toggleSelectedFilterLabel("delete", key, label, false)
            }

            6 -> { // 브랜드
                val delParam = "brand"
                val label = value
                val filter = fragment.createSelectFilter(delParam, key)
                EventBus.getDefault()
                    .post(
                        MessageEvent("delete_${delParam}", SelectFilter(key = label, name = key, type = delParam),
                            fragment.selectedSort
                        )
                    )
                EventBus.getDefault()
                    .post(MessageEvent(delParam, filter, fragment.selectedSort))
                // Brand chips are cleared through toggleSelectedFilterChip, not through
                // the label method used above.
                fragment.toggleSelectedFilterChip("delete", key, label, false)
            }
            // Same steps as type 6, including the chip update.
            7 -> { // 브랜드
                val delParam = "brand"
                val label = value
                val filter = fragment.createSelectFilter(delParam, key)
                EventBus.getDefault()
                    .post(
                        MessageEvent("delete_${delParam}", SelectFilter(key = label, name = key, type = delParam),
                            fragment.selectedSort
                        )
                    )
                EventBus.getDefault()
                    .post(MessageEvent(delParam, filter, fragment.selectedSort))
                fragment.toggleSelectedFilterChip("delete", key, label, false)
            }

            // Here key is itself the category and value is passed to createSelectFilter. No
            // delete_ event is posted; only the category event goes out, and then the search chip
            // is cleared.
            8 -> {
                val delParam = key
                val label = value
                val filter = fragment.createSelectFilter(delParam, label)
                EventBus.getDefault()
                    .post(MessageEvent(delParam, filter, fragment.selectedSort))
                // Unlike the other branches, only the label is passed, not key.
                fragment.updateSearchChip("delete", label, false)
            }

            // at114 category, posted in the same two-event order as type 0.
            9 -> {
                val delParam = "at114"
                val label = value
                val filter = fragment.createSelectFilter(delParam, key)
                EventBus.getDefault()
                    .post(
                        MessageEvent("delete_${delParam}", SelectFilter(key = label, name = key, type = delParam),
                            fragment.selectedSort
                        )
                    )
                EventBus.getDefault()
                    .post(MessageEvent(delParam, filter, fragment.selectedSort))
                // "at114" entries are updated through setColorSelectedFilter.
                fragment.setColorSelectedFilter("delete", key, label, false)
            }
            // Same steps as type 9.
            10 -> {
                val delParam = "at114"
                val label = value
                val filter = fragment.createSelectFilter(delParam, key)
                EventBus.getDefault()
                    .post(
                        MessageEvent("delete_${delParam}", SelectFilter(key = label, name = key, type = delParam),
                            fragment.selectedSort
                        )
                    )
                EventBus.getDefault()
                    .post(MessageEvent(delParam, filter, fragment.selectedSort))
                fragment.setColorSelectedFilter("delete", key, label, false)
            }
            // at120 values are cleared through toggleSelectedFilterTag rather than through the
            // label method.
            11 -> {
                val delParam = "at120"
                val label = value
                val filter = fragment.createSelectFilter(delParam, key)
                EventBus.getDefault()
                    .post(
                        MessageEvent("delete_${delParam}", SelectFilter(key = label, name = key, type = delParam),
                            fragment.selectedSort
                        )
                    )
                EventBus.getDefault()
                    .post(MessageEvent(delParam, filter, fragment.selectedSort))
                fragment.toggleSelectedFilterTag("delete", key, label, false)
            }
            else -> {
                // Reached by any type outside 0 to 11, negatives included; same steps as type 11.
                val delParam = "at120"
                val label = value
                val filter = fragment.createSelectFilter(delParam, key)
                EventBus.getDefault()
                    .post(
                        MessageEvent("delete_${delParam}", SelectFilter(key = label, name = key, type = delParam),
                            fragment.selectedSort
                        )
                    )
                EventBus.getDefault()
                    .post(MessageEvent(delParam, filter, fragment.selectedSort))
                fragment.toggleSelectedFilterTag("delete", key, label, false)
            }
        }
    }
}
