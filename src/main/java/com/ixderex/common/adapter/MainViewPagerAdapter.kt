package com.ixderex.common.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * Returns the prebuilt fragments in the list rather than new instances.
 */
class MainViewPagerAdapter(
    private val activity: FragmentActivity,
    private val fragments: ArrayList<Fragment>,
) : FragmentStateAdapter(activity) {

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

    /**
     * Position must lie in 0 until fragments.size. The page the pager shows: after the activity is
     * recreated that is the fragment the framework restored (tagged "f" + item id), not the list's.
     */
    fun getCurrentFragment(position: Int): Fragment {
        return activity.supportFragmentManager.findFragmentByTag("f${getItemId(position)}") ?: fragments[position]
    }

    override fun getItemCount(): Int = fragments.size

}
