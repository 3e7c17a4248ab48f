package com.alnedex.halfclub.ui.view.dialog

import com.alnedex.halfclub.ui.view.common.MainTabScrollLayout
import com.alnedex.halfclub.util.ClickInterface

// Tab listener of the filter sheet's tab strip; adds no handling of its own (the strip moves the pager itself).
class FilterBottomDialogFragmentTabClickListener : ClickInterface.OnDetailFilterTabClickListener, MainTabScrollLayout.OnTabClickListener {
    override fun onTabClick(ppos: Int) {}
}
