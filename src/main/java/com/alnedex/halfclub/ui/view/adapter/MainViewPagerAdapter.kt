/*
 * Serves a fixed list of already-built fragments to a ViewPager2, one page per entry; an entry
 * that is not a Fragment makes createFragment throw on the cast.
 */
package com.alnedex.halfclub.ui.view.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class MainViewPagerAdapter(activity: FragmentActivity, val fragments: ArrayList<*>) :
    FragmentStateAdapter(activity) {
    override fun getItemCount(): Int = fragments.size
    override fun createFragment(position: Int): Fragment {
        return fragments[position] as Fragment
    }
}
