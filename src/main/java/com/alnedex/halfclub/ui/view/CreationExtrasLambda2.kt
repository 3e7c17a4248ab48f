/*
 * Gives the creation extras of a lazily resolved owner. These are the owner's defaults when it has
 * a default factory, and CreationExtras.Empty otherwise.
 */
package com.alnedex.halfclub.ui.view

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class CreationExtrasLambda2(private val owner: Lazy<ViewModelStoreOwner>?) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // The !! requires a non-null Lazy. Reading value resolves it the first time.
        val viewModelStoreOwner = owner!!.value
        return if (viewModelStoreOwner is HasDefaultViewModelProviderFactory)
            viewModelStoreOwner.defaultViewModelCreationExtras else CreationExtras.Empty
    }
}
