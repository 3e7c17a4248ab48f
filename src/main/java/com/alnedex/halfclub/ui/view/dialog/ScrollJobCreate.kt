/*
 * Moves the banner pager forward one page every five seconds, looping until the calling coroutine
 * is cancelled.
 */
package com.alnedex.halfclub.ui.view.dialog

import kotlinx.coroutines.delay

suspend fun ToastBigDialogFragment.scrollJobCreate() {
    delay(5000)
    while (true) {
        binding.vpBanner.apply {
            setCurrentItem(currentItem + 1)
            setCurrentItem(currentItem, true)
        }
        delay(5000)
    }
}
