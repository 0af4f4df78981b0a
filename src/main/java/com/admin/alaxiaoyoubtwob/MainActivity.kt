/*
 * Hosts the four main tabs in one container. The radio group turns a checked button into a tab
 * index for showFragment. showFragment hides the current fragment, then adds the chosen one on
 * first use or shows it again later. EventBus events can switch tabs the same way or refresh the
 * shared no-order-product flag.
 */
package com.admin.alaxiaoyoubtwob

import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import com.admin.alaxiaoyoubtwob.BaseutActivity.BaseActivity
import com.admin.alaxiaoyoubtwob.Fragment.HomeFragment
import com.admin.alaxiaoyoubtwob.Fragment.MineFragment
import com.admin.alaxiaoyoubtwob.Fragment.PurChaseFragment
import com.admin.alaxiaoyoubtwob.Fragment.SortFragment
import com.admin.alaxiaoyoubtwob.bean.IsNoOrderProduct
import com.admin.alaxiaoyoubtwob.event.EventIsNoOrderProduct
import com.admin.alaxiaoyoubtwob.event.EventMainActShowFragment
import com.admin.alaxiaoyoubtwob.network.ApiResp
import com.admin.alaxiaoyoubtwob.network.OkGoUtils
import com.admin.alaxiaoyoubtwob.network.RespCallBack
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * 主页: the home, sort, cart and mine tabs, switched by show and hide so that each fragment keeps
 * its state and reloads in onHiddenChanged. A tab whose fragment is null is not shown.
 */
class MainActivity : BaseActivity() {

    /** The tabs by index: 0 home, 1 sort, 2 cart, 3 mine. */
    private val tabs: Array<(() -> Fragment)?> = arrayOf({ HomeFragment() }, { SortFragment() }, { PurChaseFragment() }, { MineFragment() })
    /**
     * Must match tabs index by index. indexOf maps a checked button back to its tab and gives -1
     * for an unknown id, which showFragment ignores because getOrNull returns null.
     */
    private val tabButtons = intArrayOf(R.id.rb_home, R.id.rb_sort, R.id.rb_purchase, R.id.rb_mine)
    private val fragments = arrayOfNulls<Fragment>(tabs.size)
    /**
     * -1 means nothing is shown yet, so the first showFragment call has no fragment to hide.
     */
    var currentIndex = -1
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        for (i in tabs.indices) {
            if (tabs[i] == null) findViewById<View>(tabButtons[i]).visibility = View.GONE
        }
        // Set before showFirstTab, so checking the first button there goes through this listener
        // into showFragment.
        findViewById<RadioGroup>(R.id.rg_main).setOnCheckedChangeListener { _, checkedId ->
            showFragment(tabButtons.indexOf(checkedId))
        }
        EventBus.getDefault().register(this)
        showFirstTab()
    }

    /** "states" = "1" comes from a voucher that is used on the whole shop: it opens the first tab. */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent?.getStringExtra("states") == "1") showFirstTab()
    }

    private fun showFirstTab() {
        val first = tabs.indexOfFirst { it != null }
        if (first >= 0) findViewById<RadioButton>(tabButtons[first]).isChecked = true
    }

    fun showFragment(index: Int) {
        val create = tabs.getOrNull(index) ?: return
        // This return also stops the loop that the isChecked call below would start. Setting
        // isChecked fires the listener, which calls back here with the same index after
        // currentIndex was set.
        if (index == currentIndex) return
        val transaction = supportFragmentManager.beginTransaction()
        fragments.getOrNull(currentIndex)?.let { transaction.hide(it) }
        val fragment = fragments[index]
        if (fragment == null) {
            fragments[index] = create().also { transaction.add(R.id.fl_main, it, "tab$index") }
        } else {
            transaction.show(fragment)
        }
        // Lets the switch go through even after the state was saved, for example when an event
        // arrives while the screen is in the background. The change may then be lost if the
        // activity is restored.
        transaction.commitAllowingStateLoss()
        currentIndex = index
        findViewById<RadioButton>(tabButtons[index]).isChecked = true
    }

    @Subscribe
    fun onShowFragment(event: EventMainActShowFragment) {
        showFragment(event.index)
    }

    @Subscribe
    fun onIsNoOrderProduct(event: EventIsNoOrderProduct) {
        OkGoUtils.isNoOrderProduct(this, object : RespCallBack<ApiResp<IsNoOrderProduct>>() {
            override fun onStatesSuccess(data: ApiResp<IsNoOrderProduct>) {
                // A null data or a null flag counts as false.
                CommonConst.isNoOrderProduct = data.data?.isNoOrderProduct ?: false
            }
        })
    }

    /**
     * Matches the register call in onCreate, so events stop reaching a destroyed screen.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        OkGoUtils.cancel(this)
        super.onDestroy()
    }
}
