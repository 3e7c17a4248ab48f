/*
 * Resolves the lazy owner when invoked and returns its ViewModelStore; a non-owner fails the cast.
 */
package com.alnedex.halfclub.ui.view.dialog

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class FilterBottomDialogFragmentStoreProvider(private val lazy: Lazy<*>) : () -> Any {
    override fun invoke(): Any {
        return (lazy.value as ViewModelStoreOwner).viewModelStore
    }
}
