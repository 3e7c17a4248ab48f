/*
 * Removes one selected option from the filter dialog when its chip or label is clicked. The option
 * is names[index] with codes[index], and type picks the group: price_discount, at120, delivery,
 * goods, gndCd, sgnCd, at113, at114, or brand for anything else. Each branch gets a selection from
 * the fragment and posts a delete_ event holding code, name and group. It then posts the group's
 * event with that selection and asks the fragment to clear the matching element in delete mode.
 * Both lists are read at the same index, so index must be in range for every list a branch reads.
 */
package com.alnedex.halfclub.ui.view.dialog

import android.view.View
import com.alnedex.halfclub.data.model.MessageEvent
import com.alnedex.halfclub.data.model.SelectFilter
import org.greenrobot.eventbus.EventBus

/**
 * names and codes are parallel lists. A list read with !! must be non-null for the chosen type, or
 * the click throws NullPointerException, and an index past its end throws
 * IndexOutOfBoundsException.
 */
class FilterItemRemoveListener(
    private val fragment: FilterBottomDialogFragment,
    private val names: List<String>?,
    private var index: Int,
    private val codes: List<String>?,
    private var type: Int): (View) -> Unit {

    override fun invoke(view: View) {
        when (type) {
            // Price and discount entries reverse the nullability: names may be null and codes must
            // not be. With codes = [p10] and index 0, the delete event carries SelectFilter(p10,
            // p10, names[0]), and the chip is cleared using p10 as both value and code.
            0 -> {
                // This is the only branch that builds the selection from the entry's own name and
                // code; every other branch passes a fixed group key with the name.
                val selectFilter = fragment.createSelectFilter(
                    names?.get(index),
                    codes!![index])
                // The delete event is posted before the group event, so it goes out first; both
                // events carry the fragment's current selectedSort.
                EventBus.getDefault().post(
                    MessageEvent(
                        "delete_price_discount",
                        SelectFilter(codes[index], codes[index], names?.get(index)),
                        fragment.selectedSort
                    )
                )
                EventBus.getDefault()
                    .post(MessageEvent("price_discount", selectFilter,
                        fragment.selectedSort))
                fragment.updatePriceDiscountChip(
                    "delete",
                    codes[index],
                    codes[index],
                    false
                )
            }
            1 -> {
                // From here on names is required, while codes may be null, in which case a null
                // code goes into the delete event and into the chip call.
                val selectFilter = fragment.createSelectFilter("at120",
                    names!![index])

                // Example: names = [A, B], codes = [a, b] and index 1 posts delete_at120 with
                // SelectFilter(b, B, at120), then at120 with the fragment's selection for (at120,
                // B).
                EventBus.getDefault().post(
                    MessageEvent(
                        "delete_at120",
                        SelectFilter(codes?.get(index), names[index], "at120"),
                        fragment.selectedSort
                    )
                )
                EventBus.getDefault()
                    .post(MessageEvent(
                        "at120",
                        selectFilter,
                        fragment.selectedSort))
                fragment.toggleSelectedFilterLabel(
                    "delete",
                    names[index],
                    codes?.get(index),
                    false
                )
            }

            2 -> { // 배송
                val selectFilter = fragment.createSelectFilter("delivery",
                    names!![index])

                EventBus.getDefault().post(
                    MessageEvent(
                        "delete_delivery",
                        SelectFilter(codes?.get(index), names[index], "delivery"),
                        fragment.selectedSort
                    )
                )
                EventBus.getDefault()
                    .post(MessageEvent(
                        "delivery",
                        selectFilter,
                        fragment.selectedSort))
                fragment.toggleSelectedFilterLabel(
                    "delete",
                    names[index],
                    codes?.get(index),
                    false
                )
            }

            3 -> {
                val selectFilter = fragment.createSelectFilter("goods",
                    names!![index])

                EventBus.getDefault().post(
                    MessageEvent(
                        "delete_goods",
                        SelectFilter(codes?.get(index), names[index], "goods"),
                        fragment.selectedSort
                    )
                )
                EventBus.getDefault()
                    .post(MessageEvent(
                        "goods",
                        selectFilter,
                        fragment.selectedSort))
                fragment.toggleSelectedFilterLabel(
                    "delete",
                    names[index],
                    codes?.get(index),
                    false
                )
            }

            4 -> {
                // Gender entries post the same pair of events as the other groups, with the
                // literal gndCd as the group.
                val selectFilter = fragment.createSelectFilter("gndCd",
                    names!![index])

                EventBus.getDefault().post(
                    MessageEvent(
                        "delete_gndCd",
                        SelectFilter(codes?.get(index), names[index], "gndCd"),
                        fragment.selectedSort
                    ))
                EventBus.getDefault()
                    .post(MessageEvent
                        ("gndCd", selectFilter, fragment.selectedSort))
                // gndCd chips are cleared with toggleSelectedFilterChip, sgnCd with
                // updateFilterChip and at114 with setColorSelectedFilter. The other groups use
                // toggleSelectedFilterLabel.
                fragment.toggleSelectedFilterChip(
                    "delete",
                    names[index],
                    codes?.get(index),
                    false
                )
            }
            5 -> {
                val selectFilter = fragment.createSelectFilter(
                    "sgnCd",
                    names!![index])
                EventBus.getDefault().post(MessageEvent(
                    "delete_sgnCd",
                    SelectFilter(codes?.get(index), names[index], "sgnCd"),
                    fragment.selectedSort))
                EventBus.getDefault()
                    .post(
                        MessageEvent("sgnCd", selectFilter,
                        fragment.selectedSort))
                fragment.updateFilterChip(
                    "delete",
                    names[index],
                    codes?.get(index),
                    false
                )
            }
            6 -> {
                val selectFilter = fragment.createSelectFilter("at113",
                    names!![index])


                EventBus.getDefault().post(
                    MessageEvent(
                        "delete_at113",
                        SelectFilter(
                            codes?.get(index),
                            names[index],
                            "at113"),
                        fragment.selectedSort))

                EventBus.getDefault()
                    .post(
                        MessageEvent("at113", selectFilter,
                        fragment.selectedSort))

                fragment.toggleSelectedFilterLabel(
                    "delete",
                    names[index],
                    codes?.get(index),
                    false
                )
            }
            7 -> {
                val selectFilter = fragment.createSelectFilter("at114",
                    names!![index])


                EventBus.getDefault().post(
                    MessageEvent(
                        "delete_at114",
                        SelectFilter(
                            codes?.get(index),
                            names[index], "at114"
                        ),
                        fragment.selectedSort
                    )
                )
                EventBus.getDefault()
                    .post(
                        MessageEvent(
                            "at114",
                            selectFilter,
                            fragment.selectedSort
                        )
                    )
                fragment.setColorSelectedFilter(
                    "delete",
                    names[index],
                    codes?.get(index),
                    false
                )
            }
            else -> { // 브랜드

                // The else branch handles type 8 and any other value outside 0 to 7, including
                // negatives, as a brand entry.
                val selectFilter = fragment.createSelectFilter("brand",
                    names!![index])

                EventBus.getDefault().post(
                    MessageEvent(
                        "delete_brand",
                        SelectFilter(codes?.get(index), names[index], "brand"),
                        fragment.selectedSort
                    )
                )
                EventBus.getDefault()
                    .post(MessageEvent
                        ("brand", selectFilter, fragment.selectedSort))
                fragment.toggleSelectedFilterLabel(
                    "delete",
                    names[index],
                    codes?.get(index),
                    false
                )

            }
        }
    }
}
