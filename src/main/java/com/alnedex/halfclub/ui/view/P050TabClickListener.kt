/*
 * Handles a P050 tab click. It calls openMyPage, then requests the P050 tab from the view model
 * with the onlyHalf choice.
 */
package com.alnedex.halfclub.ui.view

import com.alnedex.halfclub.util.ClickInterface

class P050TabClickListener(private val listFragment: ListFragment) : ClickInterface.OnP050TabClickListener {
    override fun onP050TabClick(onlyHalf: Boolean) {
        listFragment.openMyPage()
        listFragment.mainViewModel.requestP050Tab(onlyHalf)
    }
}
