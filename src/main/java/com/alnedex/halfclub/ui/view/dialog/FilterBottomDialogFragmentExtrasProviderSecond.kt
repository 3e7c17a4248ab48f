/*
 * Resolves the lazy owner and returns its default ViewModel creation extras when a default factory
 * exists, else CreationExtras.Empty.
 */
package com.alnedex.halfclub.ui.view.dialog

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

class FilterBottomDialogFragmentExtrasProviderSecond(private val lazy: Lazy<*>) : () -> Any {
    override fun invoke(): Any {
        val storeOwner = lazy.value as ViewModelStoreOwner
        return (storeOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
