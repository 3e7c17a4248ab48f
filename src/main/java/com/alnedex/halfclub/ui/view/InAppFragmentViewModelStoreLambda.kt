/*
 * Returns the ViewModelStore of the lazily held owner, resolving that owner when lazyOwner.value
 * is read.
 */
package com.alnedex.halfclub.ui.view

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class InAppFragmentViewModelStoreLambda(private val lazyOwner: Lazy<ViewModelStoreOwner>)
    : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return lazyOwner.value.viewModelStore
    }
}
