package com.alnedex.halfclub.ui.view

import kotlin.jvm.internal.Lambda

// viewModels 델리게이트의 owner 람다: 프래그먼트 자신을 반환한다
class InAppFragmentOwnerLambda(private val InAppFragment: InAppFragment)
    : Lambda<InAppFragment>(0), Function0<InAppFragment> {
    /**
     * The same fragment instance is returned on every call.
     */
    override fun invoke() = InAppFragment
}
