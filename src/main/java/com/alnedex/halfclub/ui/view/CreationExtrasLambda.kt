/*
 * Supplies creation extras for a lazily resolved owner. If the owner has a default factory, it
 * returns the owner's default extras; otherwise it returns CreationExtras.Empty.
 */
package com.alnedex.halfclub.ui.view

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class CreationExtrasLambda(private val owner: Lazy<ViewModelStoreOwner>?) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // The owner must be non-null. Reading value resolves the Lazy on the first call.
        val viewModelStoreOwner = owner!!.value
        return if (viewModelStoreOwner is HasDefaultViewModelProviderFactory)
            viewModelStoreOwner.defaultViewModelCreationExtras else CreationExtras.Empty
    }
}
