/*
 * Removes a single filter value, given as a key, a value and a code, from the filter dialog when
 * clicked. type picks which events are posted and which fragment method clears the chip. Types 0
 * and 1 handle sgnCd, 2 and 3 a size-style group named by filterKey, 4 and 5 price_discount, 6 and
 * 7 the category, and 8 or anything else gndCd. Except for the category types, each branch gets a
 * selection from the fragment for filterKey and filterValue. It posts a delete_ event and then the
 * group event with the fragment's selectedSort, and finally updates the chip in delete mode.
 */
package com.alnedex.halfclub.ui.view.dialog

import android.view.View
import com.alnedex.halfclub.data.model.MessageEvent
import com.alnedex.halfclub.data.model.SelectFilter
import org.greenrobot.eventbus.EventBus

/**
 * Used as a (View) -> Unit click handler; the view argument is never read.
 */
class FilterRemoveListener: (View) -> Unit {

    /**
     * Starts at 0, but both constructors overwrite it, so the stored value is always the one
     * passed in.
     */
    private var type = 0
    private val fragment: FilterBottomDialogFragment
    private val filterKey: String
    private val filterValue: String
    private val filterCode: String

    constructor(
        fragment: FilterBottomDialogFragment,
        filterKey: String,
        filterValue: String,
        filterCode: String,
        type: Int
    ) {
        this.type = type
        this.fragment = fragment
        this.filterKey = filterKey
        this.filterValue = filterValue
        this.filterCode = filterCode
    }

    /**
     * Stores the same five values as the first constructor; only the fragment's position differs.
     * Kotlin picks the overload by parameter types, so passing the fragment first or fourth
     * selects the constructor.
     */
    constructor(
        filterKey: String,
        filterValue: String,
        filterCode: String,
        fragment: FilterBottomDialogFragment,
        type: Int
    ) {
        this.type = type
        this.filterKey = filterKey
        this.filterValue = filterValue
        this.filterCode = filterCode
        this.fragment = fragment
    }

    override fun invoke(view: View) {
        when (type) {
            // Types 0 and 1 run the same code. The delete event and the group event always name
            // sgnCd, whatever filterKey is, while the selection is built from filterKey and
            // filterValue.
            0 -> {
                val selectFilter = fragment.createSelectFilter(
                    filterKey,
                    filterValue
                )
                // Example: filterKey = sgnCd, filterValue = S and filterCode = 01 posts
                // delete_sgnCd with SelectFilter(01, S, sgnCd), then sgnCd with the fragment's
                // selection for (sgnCd, S). It then clears the chip by S and 01.
                EventBus.getDefault().post(
                    MessageEvent(
                        "delete_sgnCd",
                        SelectFilter(
                            filterCode,
                            filterValue,
                            "sgnCd"
                        )
                    ,
                        fragment.selectedSort
                    )
                )
                // The delete event is posted before the group event, so it goes out first.
                EventBus.getDefault()
                    .post(MessageEvent("sgnCd", selectFilter,
                        fragment.selectedSort)
                    )
                fragment.updateFilterChip(
                    "delete",
                    filterValue,
                    filterCode,
                    false
                )
            }
            1 -> {
                val selectFilter = fragment.createSelectFilter(
                    filterKey,
                    filterValue
                )
                EventBus.getDefault().post(
                    MessageEvent(
                        "delete_sgnCd",
                        SelectFilter(
                            filterCode,
                            filterValue,
                            "sgnCd"
                        ),
                        fragment.selectedSort
                    )
                )
                EventBus.getDefault()
                    .post(MessageEvent("sgnCd", selectFilter,
                        fragment.selectedSort))
                fragment.updateFilterChip(
                    "delete",
                    filterValue,
                    filterCode,
                    false
                )
            }
            // Types 2 and 3 run the same code. The delete event is always named delete_size, but
            // the group event is named by filterKey itself, so a key of size posts delete_size and
            // then size.
            2 -> {
                val selectFilter = fragment.createSelectFilter(
                    filterKey,
                    filterValue
                )
                EventBus.getDefault().post(
                    MessageEvent(
                        "delete_size",
                        SelectFilter(filterCode, filterValue, filterKey),
                        fragment.selectedSort
                    )
                )
                EventBus.getDefault()
                    .post(
                        MessageEvent
                            (filterKey, selectFilter,
                            fragment.selectedSort)
                    )
                fragment.updateTypedFilterChip(
                    "delete",
                    filterValue,
                    filterCode,
                    false
                )
            }
            3 -> {
                val selectFilter = fragment.createSelectFilter(
                    filterKey,
                    filterValue
                )
                EventBus.getDefault().post(
                    MessageEvent(
                        "delete_size",
                        SelectFilter(filterCode, filterValue, filterKey),
                        fragment.selectedSort
                    )
                )
                EventBus.getDefault()
                    .post(
                        MessageEvent(
                            filterKey,
                            selectFilter,
                            fragment.selectedSort
                        )
                    )
                fragment.updateTypedFilterChip(
                    "delete",
                    filterValue,
                    filterCode,
                    false
                )
            }
            // Types 4 and 5 run the same code. They pass filterValue and filterCode separately to
            // the chip update, while FilterItemRemoveListener type 0 passes the code twice.
            4 -> {
                val selectFilter = fragment.createSelectFilter(
                    filterKey,
                    filterValue
                )
                EventBus.getDefault().post(
                    MessageEvent(
                        "delete_price_discount",
                        SelectFilter(filterCode, filterValue, filterKey),
                        fragment.selectedSort
                    )
                )
                EventBus.getDefault()
                    .post(
                        MessageEvent
                            ("price_discount", selectFilter,
                            fragment.selectedSort)
                    )
                fragment.updatePriceDiscountChip(
                    "delete",
                    filterValue,
                    filterCode,
                    false
                )
            }
            5 -> {
                val selectFilter = fragment.createSelectFilter(
                    filterKey,
                    filterValue
                )
                EventBus.getDefault().post(
                    MessageEvent(
                        "delete_price_discount",
                        SelectFilter(filterCode, filterValue, filterKey),
                        fragment.selectedSort
                    )
                )
                EventBus.getDefault()
                    .post(
                        MessageEvent
                            ("price_discount", selectFilter,
                            fragment.selectedSort)
                    )
                fragment.updatePriceDiscountChip(
                    "delete",
                    filterValue,
                    filterCode,
                    false
                )
            }
            // Category types take no selection from the fragment. The delete event puts filterKey
            // first and filterCode third, swapped against the other branches, and the category
            // event carries an empty SelectFilter from its no-argument constructor.
            6 -> { // 카테고리 초기화
                EventBus.getDefault()
                    .post(
                        MessageEvent(
                            "delete_category",
                            SelectFilter(filterKey, filterValue, filterCode),
                             fragment.selectedSort
                        )
                    )

                EventBus.getDefault()
                    .post(MessageEvent
                        ("category",
                        SelectFilter(), 
                        fragment.selectedSort))

                // The chip is found by filterValue; filterKey is the category id.
                fragment.setChangedCategoryFilter(
                    filterKey,
                    filterValue,
                    "delete",
                    false
                )

            }
            // Type 7 runs the same steps as type 6.
            7 -> { // 카테고리 초기화
                EventBus.getDefault()
                    .post(
                        MessageEvent(
                            "delete_category",
                            SelectFilter(filterKey, filterValue, filterCode),
                            fragment.selectedSort
                        )
                    )

                EventBus.getDefault()
                    .post(MessageEvent("category",
                        SelectFilter(),
                        fragment.selectedSort))

                // In this call the delete mode and the false flag come after the key and value,
                // while the chip updates in the other branches take the mode first.
                fragment.setChangedCategoryFilter(
                    filterKey,
                    filterValue,
                    "delete",
                    false
                )

            }
            // Type 8 and the else branch run the same code, so any type outside 0 to 7, negatives
            // included, removes a gndCd value. The delete event's group is fixed to gndCd, while
            // the selection still uses filterKey.
            8 -> {
                val selectFilter = fragment.createSelectFilter(
                    filterKey,
                    filterValue
                )
                EventBus.getDefault().post(
                    MessageEvent(
                        "delete_gndCd",
                        SelectFilter(filterCode, filterValue, "gndCd"),
                        fragment.selectedSort
                    )
                )
                EventBus.getDefault()
                    .post(
                        MessageEvent
                            ("gndCd", selectFilter,
                            fragment.selectedSort)
                    )
                // Takes the same mode, value, code and false flag that updateFilterChip takes in
                // the sgnCd branches.
                fragment.toggleSelectedFilterChip(
                    "delete",
                    filterValue,
                    filterCode,
                    false
                )
            }
            else -> {
                val selectFilter = fragment.createSelectFilter(
                    filterKey,
                    filterValue
                )
                EventBus.getDefault().post(
                    MessageEvent(
                        "delete_gndCd",
                        SelectFilter(filterCode, filterValue, "gndCd"),
                        fragment.selectedSort
                    )
                )
                EventBus.getDefault()
                    .post(MessageEvent
                        ("gndCd", selectFilter,
                        fragment.selectedSort)
                    )
                fragment.toggleSelectedFilterChip(
                    "delete",
                    filterValue,
                    filterCode,
                    false
                )

            }
        }
    }
}
