/*
 * Supplies CreationExtras for a view model lookup, resolving the lazily held owner each time it is
 * invoked.
 */
package com.alnedex.halfclub.ui.view

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class InAppFragmentCreationExtrasLambda(private val lazyOwner: Lazy<ViewModelStoreOwner>)
    : Lambda<CreationExtras>(0), Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val owner = lazyOwner.value
        // Owners with a default factory hand over their default extras; any other owner gets
        // CreationExtras.Empty, so the lookup always receives some extras.
        return if (owner is HasDefaultViewModelProviderFactory)
            owner.defaultViewModelCreationExtras
        else CreationExtras.Empty
    }
}
