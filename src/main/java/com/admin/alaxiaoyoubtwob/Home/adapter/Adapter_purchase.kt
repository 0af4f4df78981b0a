/*
 * Supplies a ViewPager with a fixed list of fragments and titles from a two-entry array, and
 * FragmentPagerAdapter keeps and reattaches the fragments as pages change.
 */
package com.admin.alaxiaoyoubtwob.Home.adapter

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import android.view.ViewGroup

class Adapter_purchase(fm: FragmentManager,
                       private val fragmentLists: List<Fragment>) : FragmentPagerAdapter(fm) {


    /**
     * getPageTitle indexes this array by position, so it covers only positions 0 and 1 of the
     * fragment list.
     */
    private val titles = arrayOf("我的进货单","平台专供进货单")

    override fun getPageTitle(position: Int): CharSequence? {
        return titles[position]
    }

    override fun getItem(position: Int): Fragment? {
        return fragmentLists[position]
    }

    override fun getCount(): Int {
        return fragmentLists.size

    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        super.destroyItem(container, position, `object`)
    }

}
