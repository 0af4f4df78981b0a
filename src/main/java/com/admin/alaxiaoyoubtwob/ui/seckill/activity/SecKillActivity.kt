/*
 * Runs the flash-sale screen. updateLayout fetches the sessions and turns each one into a tab
 * labelled with its name and a second line chosen by status: 0 is upcoming, anything else is
 * running. It selects the first session with status 1 and loads page 1 of its goods. getGoods keys
 * each request by the current tab's startDate and records the page in pageNumber; a tab change or
 * a pull to refresh restarts at 1, and load-more asks for the next page. SecKillProductsCallBack
 * gets this activity to act on the answer. Pending OkGoUtils requests for this activity are
 * cancelled before it is destroyed.
 */
package com.admin.alaxiaoyoubtwob.ui.seckill.activity

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView

import com.admin.alaxiaoyoubtwob.BaseutActivity.BaseActivity
import com.admin.alaxiaoyoubtwob.R
import com.admin.alaxiaoyoubtwob.bean.TabEntity
import com.admin.alaxiaoyoubtwob.network.ApiResp
import com.admin.alaxiaoyoubtwob.network.OkGoUtils
import com.admin.alaxiaoyoubtwob.network.RespCallBack
import com.admin.alaxiaoyoubtwob.ui.seckill.adapter.SecKillGoodsAdapter
import com.admin.alaxiaoyoubtwob.ui.seckill.bean.SecKillListBean
import com.flyco.tablayout.CommonTabLayout
import com.flyco.tablayout.listener.OnTabSelectListener
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * 限时秒杀: the sessions as tabs (the running one chosen), and the goods of the chosen session,
 * paged, with its countdown (SecKillProductsCallBack). A row opens the product with the flash-sale
 * extras (SecKillGoodsItemClickListener).
 */
class SecKillActivity : BaseActivity() {

    /**
     * Made by initializer objects. tabData and secKillList are refilled in place by updateLayout.
     */
    private val tabData by lazy(SecKillTabDataInitializer::invoke)
    private val secKillList by lazy(SecKillListInitializer::invoke)
    /**
     * Public, together with goodsAdapter and pageNumber, so the callback and the click listener
     * built with this activity can reach them.
     */
    val goodsList by lazy(SecKillGoodsListInitializer::invoke)
    val goodsAdapter by lazy { SecKillGoodsAdapter(goodsList) }
    /**
     * The last page asked for. It is set before the request goes out, so after page 2 a load-more
     * asks for 3.
     */
    var pageNumber = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sec_kill)
        findViewById<RecyclerView>(R.id.rvSecKillGoods).apply {
            layoutManager = LinearLayoutManager(mContext)
            adapter = goodsAdapter
        }
        goodsAdapter.setOnItemClickListener(SecKillGoodsItemClickListener(goodsAdapter, this))
        findViewById<CommonTabLayout>(R.id.tabSecKill).setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // Any newly chosen tab starts its session over at page 1.
                getGoods(1)
            }

            override fun onTabReselect(position: Int) {
            }
        })
        findViewById<SmartRefreshLayout>(R.id.refreshLayoutSecKill).apply {
            setOnRefreshListener { getGoods(1) }
            // For example, once page 1 is loaded, this asks for page 2.
            setOnLoadMoreListener { getGoods(pageNumber + 1) }
        }
        updateLayout()
    }

    /** Loads the sessions again, shows the running one (else the first) and its goods. */
    fun updateLayout() {
        OkGoUtils.getSecKillList(this, object : RespCallBack<ApiResp<SecKillListBean>>() {
            override fun onStatesSuccess(data: ApiResp<SecKillListBean>) {
                secKillList.clear()
                // A missing data or activityList leaves no sessions, so no tabs are set and
                // getGoods returns early.
                data.data?.activityList?.let { secKillList.addAll(it) }
                tabData.clear()
                secKillList.forEach { tabData.add(TabEntity(it.name + "\n" + if (it.status == 0) "即将开始" else "疯抢中")) }
                findViewById<CommonTabLayout>(R.id.tabSecKill).apply {
                    setTabData(tabData)
                    // indexOfFirst gives -1 when no session is running, and max with 0 then picks
                    // the first tab. Statuses [0, 1, 1] select tab 1; [0, 0] select tab 0.
                    currentTab = Math.max(0, secKillList.indexOfFirst { it.status == 1 })
                }
                getGoods(1)
            }
        })
    }

    private fun getGoods(page: Int) {
        // getOrNull covers an empty session list, where currentTab has no matching entry.
        val secKill = secKillList.getOrNull(findViewById<CommonTabLayout>(R.id.tabSecKill).currentTab)
        if (secKill == null) {
            // Ends a pull to refresh that has no session to load, so its spinner stops.
            findViewById<SmartRefreshLayout>(R.id.refreshLayoutSecKill).finishRefresh()
            return
        }
        pageNumber = page
        OkGoUtils.getSecKillProducts(this, secKill.startDate, pageNumber, SecKillProductsCallBack(this, false))
    }

    override fun onDestroy() {
        // Cancelled before super.onDestroy, while the activity is still whole.
        OkGoUtils.cancel(this)
        super.onDestroy()
    }
}
