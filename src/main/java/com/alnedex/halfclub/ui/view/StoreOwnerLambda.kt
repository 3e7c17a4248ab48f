/*
 * Casts the provider's fragment to ViewModelStoreOwner, throwing ClassCastException when it is not
 * one.
 */
package com.alnedex.halfclub.ui.view

import androidx.lifecycle.ViewModelStoreOwner

internal class StoreOwnerLambda(private val provider: FragmentProviderLambda) : () -> ViewModelStoreOwner? {
    override fun invoke(): ViewModelStoreOwner = provider.invoke() as ViewModelStoreOwner
}
