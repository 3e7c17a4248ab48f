/*
 * Shows one round chip per bucket in fblText, labeled with the bucket's name. The chips keep no
 * selection, post no events and touch no filter data.
 */
package com.alnedex.halfclub.ui.view.filter

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.alnedex.halfclub.data.model.Buckets
import com.alnedex.halfclub.databinding.FragmentFilterGolfRankBinding
import com.alnedex.halfclub.databinding.LayoutFilterRoundBinding
import com.alnedex.halfclub.ui.view.base.BaseFragment
import com.alnedex.halfclub.util.setOnSingleClickListener

class GolfRankFilterFragment :
    BaseFragment<FragmentFilterGolfRankBinding>(FragmentFilterGolfRankBinding::inflate) {

    /**
     * Must be set before the view is created. If it is null or empty, fblText stays empty.
     */
    var buckets: List<Buckets>? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (!buckets.isNullOrEmpty()) {
            buckets!!.forEach {
                val layoutInflater =
                    requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val bucketLayoutBinding = LayoutFilterRoundBinding.inflate(layoutInflater)
                bucketLayoutBinding.tvText.text = it.name
                // The listener body is empty, so tapping a chip changes nothing.
                bucketLayoutBinding.clLayout.setOnSingleClickListener { }
                binding.fblText.addView(bucketLayoutBinding.getRoot())

            }
        }
    }

    companion object
   
}
