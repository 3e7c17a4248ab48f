/*
 * Adapts the generated FragmentInAppBinding.inflate into a three-argument function object, so the
 * binding can be passed wherever an inflater function is expected.
 */
package com.alnedex.halfclub.ui.view

import android.view.LayoutInflater
import android.view.ViewGroup
import com.alnedex.halfclub.databinding.FragmentInAppBinding

internal object InAppFragmentBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentInAppBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentInAppBinding =
        FragmentInAppBinding.inflate(inflater, parent, attachToParent)
}
