package com.lanvafen.core.view.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentPagerAdapter

/**
 * Pages for a ViewPager: the caller fills fragments (and titles, one per page, for tab labels)
 * before setting the adapter. Only the page on screen is resumed.
 */
class ViewPagerAdapter(activity: FragmentActivity) :
    FragmentPagerAdapter(activity.supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    val fragments = ArrayList<Fragment>()
    val titles = ArrayList<String>()

    override fun getCount(): Int = fragments.size

    override fun getItem(position: Int): Fragment = fragments[position]

    /** A page without a title entry has none. */
    override fun getPageTitle(position: Int): CharSequence? = titles.getOrNull(position)
}
