package com.alnedex.halfclub.ui.view.adapter.holder.display

import android.view.View

// Click handler for the event plan tabs; each index selects its own tab.
class EventPlanTabClickListener(
    private val tab: HolderEventPlanTab,
    private val index: Int
) : (View) -> Unit {
    override fun invoke(view: View) {
        // Index maps to tab: 0 selects 2, 1 selects 3, 2 selects 1, any other selects 4.
        when (index) {
            0 -> tab.selectTab(2, true)
            1 -> tab.selectTab(3, true)
            2 -> tab.selectTab(1, true)
            else -> tab.selectTab(4, true)
        }
    }
}
