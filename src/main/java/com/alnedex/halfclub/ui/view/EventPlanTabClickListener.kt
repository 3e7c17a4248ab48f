/*
 * Reacts to an event plan tab click. It calls openMyPage, then fetches the event plan list for
 * that tab index and meta code.
 */
package com.alnedex.halfclub.ui.view

import androidx.lifecycle.lifecycleScope
import com.alnedex.halfclub.viewmodel.fetchEventPlanList
import kotlinx.coroutines.launch
import com.alnedex.halfclub.util.ClickInterface

class EventPlanTabClickListener(private val listFragment: ListFragment) : ClickInterface.OnEventPlanTabClickListener {
    override fun onEventPlanTabClick(tabIndex: Int, metaCode: String) {
        listFragment.openMyPage()
        // The index is sent as text, so 3 becomes "3". The coroutine is cancelled along with the
        // fragment's lifecycle.
        listFragment.lifecycleScope.launch { listFragment.mainViewModel.fetchEventPlanList("" + tabIndex, metaCode) }
    }
}
