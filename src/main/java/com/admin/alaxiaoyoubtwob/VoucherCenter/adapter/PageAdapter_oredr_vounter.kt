/*
 * Serves a fixed list of fragments to a ViewPager. The two tab titles embed the unused and expired
 * counts.
 */
package com.admin.alaxiaoyoubtwob.VoucherCenter.adapter

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import android.view.ViewGroup

class PageAdapter_oredr_vounter(fm: FragmentManager, fragmentLists: List<Fragment>, unused: Int?, expired: Int?) : FragmentPagerAdapter(fm) {
    private val fragmentLists: List<Fragment>
    /**
     * Titles are built once at construction, so unused 3 yields "可用优惠券(3)" and a null count yields
     * "(null)".
     */
    private val titles = arrayOf("可用优惠券($unused)", "不可用优惠券($expired)")
    override fun getPageTitle(position: Int): CharSequence? {
        return titles[position]
    }

    override fun getItem(position: Int): Fragment? {
        return fragmentLists[position]
    }

    override fun getCount(): Int {
        return fragmentLists.size
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        super.destroyItem(container, position, obj)
    }

    /**
     * Assigns the list to the property, which is declared without an initializer.
     */
    init {
        this.fragmentLists = fragmentLists
    }
}
