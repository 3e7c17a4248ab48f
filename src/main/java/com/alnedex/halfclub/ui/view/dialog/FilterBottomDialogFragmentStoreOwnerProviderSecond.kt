/*
 * Returns the fragment supplied by its owner provider, cast to ViewModelStoreOwner, on each
 * invoke.
 */
package com.alnedex.halfclub.ui.view.dialog

import androidx.lifecycle.ViewModelStoreOwner

class FilterBottomDialogFragmentStoreOwnerProviderSecond(private val ownerProvider: FilterBottomDialogFragmentOwnerProviderSecond) :
    () -> Any {
    override fun invoke(): Any {
        return ownerProvider.invoke() as ViewModelStoreOwner
    }
}
