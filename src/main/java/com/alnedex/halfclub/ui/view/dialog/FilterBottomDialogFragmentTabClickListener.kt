package com.alnedex.halfclub.ui.view.dialog

import com.alnedex.halfclub.util.ClickInterface

// Detail filter tab listener of the filter sheet; adds no handling of its own.
class FilterBottomDialogFragmentTabClickListener : ClickInterface.OnDetailFilterTabClickListener
