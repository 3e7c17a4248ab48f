package com.alnedex.halfclub.ui.view

import android.view.LayoutInflater
import android.view.ViewGroup
import com.alnedex.halfclub.databinding.FragmentInAppBinding

/**
 * Reference to FragmentInAppBinding.inflate taking inflater, optional parent and attach flag;
 * arity 3 matches Function3's three parameters.
 */
internal object InAppFragmentBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentInAppBinding {
    override fun invoke(p0: LayoutInflater, p1: ViewGroup?, p2: Boolean): FragmentInAppBinding =
        FragmentInAppBinding.inflate(p0, p1, p2)
}
