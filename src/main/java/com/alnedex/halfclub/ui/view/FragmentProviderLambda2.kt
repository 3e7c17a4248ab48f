/*
 * Each invocation hands back the same list fragment, typed as Any.
 */
package com.alnedex.halfclub.ui.view

internal class FragmentProviderLambda2(private val listFragment: ListFragment) : () -> Any? {
    override fun invoke(): Any = listFragment
}
