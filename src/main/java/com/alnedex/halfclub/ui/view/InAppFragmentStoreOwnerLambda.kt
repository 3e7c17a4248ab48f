/*
 * Turns an InAppFragment producer into a ViewModelStoreOwner producer; each call invokes the
 * wrapped function again.
 */
package com.alnedex.halfclub.ui.view

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class InAppFragmentStoreOwnerLambda(private val ownerLambda: Function0<InAppFragment>)
    : Lambda<ViewModelStoreOwner>(0), Function0<ViewModelStoreOwner> {
    override fun invoke() = ownerLambda.invoke()
}
