package com.lanvafen.core.view.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * Pages for a ViewPager2 inside a fragment: the pages are the fragment's children and follow its
 * lifecycle. The caller fills fragments before setting the adapter.
 */
class ViewPager2Adapter(val activity: FragmentActivity, fragment: Fragment) : FragmentStateAdapter(fragment) {

    val fragments = ArrayList<Fragment>()

    override fun getItemCount(): Int = fragments.size

    override fun createFragment(position: Int): Fragment = fragments[position]
}
