/*
 * Scrolls the ListFragment's sticky-header list so that selectedPosition sits 150 pixels from the
 * top, then clears moveOnlyHalfPosition. Both mode values run the same steps.
 */
package com.alnedex.halfclub.ui.view

import com.brandongogetap.stickyheaders.StickyLayoutManager

class ListScrollRunnable(
    private val listFragment: ListFragment,
    private val mode: Int
) : java.lang.Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                // binding must be non-null and its layout manager a StickyLayoutManager, or the !!
                // or the cast throws.
                val fragmentListBinding = listFragment.binding
                (fragmentListBinding!!.rvList.layoutManager as StickyLayoutManager).scrollToPositionWithOffset(
                    listFragment.selectedPosition, 150
                )
                listFragment.moveOnlyHalfPosition = false
            }
            else -> {
                val fragmentListBinding = listFragment.binding
                (fragmentListBinding!!.rvList.layoutManager as StickyLayoutManager).scrollToPositionWithOffset(
                    listFragment.selectedPosition, 150
                )
                listFragment.moveOnlyHalfPosition = false
            }
        }
    }
}
