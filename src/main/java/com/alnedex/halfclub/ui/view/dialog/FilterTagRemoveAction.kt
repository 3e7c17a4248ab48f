/*
 * Handles a tap on a filter tag: it posts events on the default EventBus carrying the tag label
 * and the dialog's current sort, then has the fragment remove the tag from its display.
 */
package com.alnedex.halfclub.ui.view.dialog

import android.view.View
import com.alnedex.halfclub.data.model.MessageEvent
import com.alnedex.halfclub.data.model.SelectFilter
import org.greenrobot.eventbus.EventBus

// modes 0 and 1 remove a benefit tag, other modes remove a search tag
class FilterTagRemoveAction(val fragment: FilterBottomDialogFragment, val tag: String, val mode: Int) : (View) -> Unit {
    override fun invoke(view: View) { when (mode) { 0, 1 -> { val label = tag; val dialog = fragment
        val filter = dialog.createSelectFilter("benefit", label)
        // For benefit tags, two events go out in this order: delete_benefit with an "N" filter
        // first, then benefit with the filter the dialog built.
        EventBus.getDefault().post(MessageEvent("delete_benefit", SelectFilter("N", label, "benefit"), dialog.selectedSort))
        EventBus.getDefault().post(MessageEvent("benefit", filter, dialog.selectedSort))
        dialog.setSelectedFilter("delete", label, false) }
            else -> { val dialog = fragment; val label = tag
                val filter = dialog.createSelectFilter("search", label)
                EventBus.getDefault().post(MessageEvent("search", filter, dialog.selectedSort))
                dialog.updateSearchChip("delete", label, false) } } } }
