/*
 * Base fragment that inflates its view binding with the constructor-supplied inflater and returns
 * the binding's root as the fragment view; the binding is held from onCreateView until
 * onDestroyView.
 */
package com.alnedex.halfclub.ui.view.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

abstract class BaseFragment<VB : ViewBinding>(
    val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> VB
) : Fragment() {

    var _binding: VB? = null
    /**
     * This throws NullPointerException before onCreateView or after onDestroyView.
     */
    val binding get() = _binding!!

    /**
     * Final, so subclasses choose their layout only through bindingInflater.
     */
    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // False leaves the fragment manager to attach the view to the container.
        _binding = bindingInflater.invoke(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }
}
