/*
 * Turns the provider's fragment into a ViewModelStoreOwner by casting. The call fails with
 * ClassCastException otherwise.
 */
package com.alnedex.halfclub.ui.view

import androidx.lifecycle.ViewModelStoreOwner

internal class StoreOwnerLambda2(private val provider: FragmentProviderLambda2) : () -> ViewModelStoreOwner? {
    override fun invoke(): ViewModelStoreOwner = provider.invoke() as ViewModelStoreOwner
}
