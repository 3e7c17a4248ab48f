/*
 * Runnable that, when run, asks the given BestFragment to animate the refresh indicator of the
 * given SwipeRefreshLayout. Every option value leads to the same call.
 */
package com.alnedex.halfclub.ui.view

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class SwipeRefreshRunnable(
    private val bestFragment: BestFragment,
    private val swipeRefreshLayout: SwipeRefreshLayout,
    private val option: Int
) : Runnable {

    override fun run() {
        when (option) {
            0 -> bestFragment.animateRefreshIndicator(swipeRefreshLayout)
            else -> bestFragment.animateRefreshIndicator(swipeRefreshLayout)
        }
    }
}
