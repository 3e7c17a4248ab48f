/*
 * Returns the InAppFragment it was built with, serving as a zero-argument owner producer.
 */
package com.alnedex.halfclub.ui.view

import kotlin.jvm.internal.Lambda

class InAppFragmentFactoryOwnerLambda(private val InAppFragment: InAppFragment)
    : Lambda<InAppFragment>(0), Function0<InAppFragment> {
    override fun invoke() = InAppFragment
}
