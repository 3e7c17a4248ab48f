/*
 * Wraps LayoutSubTabBinding.inflate as a function object with the inflater, parent and attach
 * signature, so it can be passed wherever such a three-argument inflater is expected.
 */
package com.alnedex.halfclub.ui.view

import android.view.LayoutInflater
import android.view.ViewGroup
import com.alnedex.halfclub.databinding.LayoutSubTabBinding

internal object LayoutSubTabBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> LayoutSubTabBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): LayoutSubTabBinding {
        return LayoutSubTabBinding.inflate(inflater, parent, attachToParent)
    }
}
