/*
 * Switches a P050 holder between two tabs. Index 0 clears the half-only flag and selects tab 0,
 * and any other index sets the flag and selects tab 1. The flag is stored on the shared picked
 * item whose categoryNo matches, and analytics are sent after that.
 */
package com.alnedex.halfclub.ui.view.adapter.holder.display

import android.view.View
import com.google.firebase.analytics.FirebaseAnalytics
import com.alnedex.halfclub.util.SingletonData

// P050 tab click: sets the matching tab item's half-only flag and switches the tab.
class TabSelectListener(
    private val holder: HolderP050,
    private val firstLabel: String,
    private val secondLabel: String,
    private val categoryNo: String,
    private val analytics: FirebaseAnalytics,
    private val label: String,
    private val tabIndex: Int,
    private val index: Int
) : (View) -> Unit {
    override fun invoke(view: View) {
        holder.ensureTabItem()
        // If no picked item matches, the flag is not changed, but the tab still switches.
        val item = SingletonData.pickedItems.firstOrNull { it.categoryNo == categoryNo }
        if (index == 0) {
            item?.setOnlyHalfTab(false)
            holder.scheduleTabCallback(0, TabSelectionFunction(holder, 0), true)
            // Analytics counts tabs from 1, so tab 0 reports 1 and tab 1 reports 2.
            holder.sendTabAnalytics(1, firstLabel, secondLabel, analytics, label, tabIndex)
        } else {
            item?.setOnlyHalfTab(true)
            holder.scheduleTabCallback(1, TabSelectionFunction(holder, 1), true)
            holder.sendTabAnalytics(2, firstLabel, secondLabel, analytics, label, tabIndex)
        }
    }
}
