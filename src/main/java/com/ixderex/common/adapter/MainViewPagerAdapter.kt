package com.ixderex.common.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * Returns the prebuilt fragments in the list rather than new instances.
 */
class MainViewPagerAdapter(
    activity: FragmentActivity,
    private val fragments: ArrayList<Fragment>,
) : FragmentStateAdapter(activity) {

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

    /**
     * Position must lie in 0 until fragments.size.
     */
    fun getCurrentFragment(position: Int): Fragment {
        return fragments[position]
    }

    override fun getItemCount(): Int = fragments.size

}
