/*
 * Returns the ViewModelStore of a lazily resolved owner. Both the Lazy and its resolved value must
 * be non-null.
 */
package com.alnedex.halfclub.ui.view

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreLambda(private val owner: Lazy<ViewModelStoreOwner?>?) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return owner!!.value!!.viewModelStore
    }
}
