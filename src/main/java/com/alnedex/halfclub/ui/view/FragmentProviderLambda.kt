/*
 * Returns the given list fragment itself, typed as Any, on every call.
 */
package com.alnedex.halfclub.ui.view

internal class FragmentProviderLambda(private val listFragment: ListFragment) : () -> Any? {
    override fun invoke(): Any = listFragment
}
