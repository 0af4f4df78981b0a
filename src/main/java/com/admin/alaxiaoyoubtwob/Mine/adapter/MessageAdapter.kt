/*
 * Supplies four message tabs to a ViewPager. Position 3 gets an ArtcleFragment and positions 0 to
 * 2 get a MessageFragment. Each fragment receives its tab index under the "position" argument key.
 */
package com.admin.alaxiaoyoubtwob.Mine.adapter

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter

import com.admin.alaxiaoyoubtwob.Mine.fragment.ArtcleFragment
import com.admin.alaxiaoyoubtwob.Mine.fragment.MessageFragment

/**
 * Description:消息适配器
 */
class MessageAdapter(fm : FragmentManager):FragmentPagerAdapter(fm){
    /**
     * Indexed directly by position, so this array must keep four entries to match getCount.
     */
    val titles = arrayOf("全部消息","订单通知","代理通知","系统公告")

    override fun getItem(position: Int): Fragment {
        val fragment: Fragment
        // Only the last tab, titled 系统公告, gets the article fragment.
        if(position == 3){
            fragment  = ArtcleFragment()
            val bundle = Bundle(2)
            bundle.putInt("position",position)
            fragment.arguments = bundle
        }else{
            fragment  = MessageFragment()
            val bundle = Bundle(2)
            bundle.putInt("position",position)
            fragment.arguments = bundle
        }

        return fragment
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return titles[position]
    }

    override fun getCount(): Int {
        // The count is the fixed number 4, not titles.size, so tabs and titles must be kept in
        // step by hand.
        return 4
    }
}
