/*
 * Lists the purchasing entries the server returns for the shop; they are loaded once, in onCreate.
 * The adapter wraps the same purchasings list that the success callback refills, so clearing it,
 * adding the new entries and notifying redraws the rows. A tap reads the id at that position and
 * opens OrderMeetingActivity with it as the purchasingId extra, which that screen loads by. An
 * error answer only shows its message.
 */
package com.admin.alaxiaoyoubtwob.ui.activity.activity

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import com.admin.alaxiaoyoubtwob.BaseutActivity.BaseActivity
import com.admin.alaxiaoyoubtwob.NormalUtils.MyUtils
import com.admin.alaxiaoyoubtwob.R
import com.admin.alaxiaoyoubtwob.network.ApiResp
import com.admin.alaxiaoyoubtwob.network.OkGoUtils
import com.admin.alaxiaoyoubtwob.network.RespCallBack
import com.admin.alaxiaoyoubtwob.ui.activity.adapter.MyActivityAdapter
import com.admin.alaxiaoyoubtwob.ui.activity.bean.PurchasingBean
import com.admin.alaxiaoyoubtwob.ui.activity.bean.PurchasingListBean

/**
 * 我的活动: the order meetings the shop takes part in; a row opens its meeting.
 */
class MyActivityActivity : BaseActivity() {
    /**
     * Owned here and shared with the adapter. It is a val and is changed in place, so the adapter
     * always reads this same list.
     */
    private val purchasings: MutableList<PurchasingBean> = ArrayList()
    /**
     * Built lazily on first use in onCreate, around the list above.
     */
    private val adapter by lazy { MyActivityAdapter(purchasings) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_activity)
        val list = findViewById<RecyclerView>(R.id.rv_my_activity)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        // The position indexes purchasings directly, which matches the rows because the adapter is
        // built on that list.
        adapter.setOnItemClickListener { _, _, position ->
            startActivity(Intent(mContext, OrderMeetingActivity::class.java).putExtra("purchasingId", purchasings[position].id))
        }
        OkGoUtils.getPurchasingList(this, object : RespCallBack<ApiResp<PurchasingListBean>>() {
            override fun onStatesSuccess(data: ApiResp<PurchasingListBean>) {
                purchasings.clear()
                purchasings.addAll(data.data.purchasings)
                adapter.notifyDataSetChanged()
                // Set after each successful load: an empty answer shows the empty label, and a
                // non-empty one hides it.
                findViewById<View>(R.id.tv_empty).visibility = if (purchasings.isEmpty()) View.VISIBLE else View.GONE
            }

            override fun onStatesError(data: ApiResp<PurchasingListBean>) {
                MyUtils.ShowToast(mContext, data.message)
            }
        })
    }
}
