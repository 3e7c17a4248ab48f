/*
 * Returns the same wrapped FilterBottomDialogFragment instance on every call.
 */
package com.alnedex.halfclub.ui.view.dialog

class FilterBottomDialogFragmentOwnerProviderSecond(private val fragment: FilterBottomDialogFragment) : () -> Any {
    override fun invoke(): Any {
        return fragment
    }
}
