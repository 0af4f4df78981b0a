/*
 * Sets up the message center. MessageAdapter supplies the pages through the support fragment
 * manager, and setupWithViewPager makes the tab strip follow the pager, taking the tab titles from
 * the adapter.
 */
package com.admin.alaxiaoyoubtwob.Mine.activity

import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v4.view.ViewPager
import android.view.View
import android.widget.TextView
import com.admin.alaxiaoyoubtwob.BaseutActivity.BaseActivity
import com.admin.alaxiaoyoubtwob.Mine.adapter.MessageAdapter
import com.admin.alaxiaoyoubtwob.R

/**
 * 消息中心: the tabs of MessageAdapter (全部消息, 订单通知, 代理通知, 系统公告) over a pager; each tab loads
 * when it is shown.
 */
class MessageCenterActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_message_center)
        findViewById<TextView>(R.id.tv_title).setText(R.string.message_center_title)
        findViewById<View>(R.id.back_iv).setOnClickListener { finish() }
        val pager = findViewById<ViewPager>(R.id.vp_message)
        pager.adapter = MessageAdapter(supportFragmentManager)
        // This runs after the pager has its adapter, so the tabs are built from the adapter's
        // pages.
        findViewById<TabLayout>(R.id.tab_message).setupWithViewPager(pager)
    }
}
