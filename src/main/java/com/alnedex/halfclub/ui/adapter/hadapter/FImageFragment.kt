/*
 * Fragment whose view is the root of an ItemFragmFimageBinding layout, inflated without a parent
 * container; the binding is not kept after onCreateView.
 */
package com.alnedex.halfclub.ui.adapter.hadapter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.alnedex.halfclub.databinding.ItemFragmFimageBinding

class FImageFragment() : Fragment() {
    override fun onCreateView(
        inflater : LayoutInflater,
        container : ViewGroup?,
        savedInstanceState : Bundle?
    ) : View {
        // With no parent passed, the fragment manager attaches the returned root to the container
        // itself.
        val binding = ItemFragmFimageBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view : View, savedInstanceState : Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments
    }
    companion object {
    }
}
