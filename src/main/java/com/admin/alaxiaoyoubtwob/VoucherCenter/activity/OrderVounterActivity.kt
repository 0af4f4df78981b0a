/*
 * Fetches the coupon counts for one supplier's products and builds the two tabs only when that
 * request succeeds. Each tab is an OrderVounterFragment whose arguments copy every extra of this
 * screen's intent, plus its own "type". The pager's adapter gets the usable and unapplicable
 * counts for the tab titles. A failed request shows the server's message as a toast and leaves the
 * pager without pages.
 */
package com.admin.alaxiaoyoubtwob.VoucherCenter.activity

import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import android.view.View
import android.widget.TextView
import com.admin.alaxiaoyoubtwob.BaseutActivity.BaseActivity
import com.admin.alaxiaoyoubtwob.HttpUtis.CallBack
import com.admin.alaxiaoyoubtwob.HttpUtis.MyOkhtpUtil
import com.admin.alaxiaoyoubtwob.HttpUtis.Urlutis
import com.admin.alaxiaoyoubtwob.NormalUtils.MyUtils
import com.admin.alaxiaoyoubtwob.R
import com.admin.alaxiaoyoubtwob.VoucherCenter.adapter.PageAdapter_oredr_vounter
import com.admin.alaxiaoyoubtwob.VoucherCenter.entiBean.QuanNumBean
import com.admin.alaxiaoyoubtwob.VoucherCenter.fragment.OrderVounterFragment
import java.util.HashMap

/**
 * 选择优惠券: the coupons of one supplier's part of an order, in two OrderVounterFragment tabs
 * (usable, type 0, where a tap picks one; unusable, type 1), titled with their counts. The extras
 * (position, supplierId, prodStrs, exclusiveIds, isTM) are handed on to both tabs.
 */
class OrderVounterActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_order_vounter)
        findViewById<TextView>(R.id.tv_title).text = "选择优惠券"
        findViewById<View>(R.id.rl_back).setOnClickListener { finish() }
        val params = HashMap<String, String>()
        params.put("supplierId", intent.getStringExtra("supplierId"))
        params.put("prodStrs", intent.getStringExtra("prodStrs"))
        params.put("type", "0")
        MyOkhtpUtil.getIstance().sendGet(this, mToken, params, Urlutis.DOMAIN_URL + Urlutis.MY_QUANNUM_LIST_URL2, QuanNumBean::class.java, object : CallBack<Any> {
            override fun onSuccess(data: Any?, code: String?) {
                // counts may be null, and then the ?. calls pass null for both counts to the
                // adapter.
                val counts = (data as QuanNumBean).counts
                val fragments = ArrayList<Fragment>()
                for (type in 0..1) {
                    // Each tab gets a fresh copy, so putting type 0 into one bundle changes
                    // neither the other tab's bundle nor the intent's extras.
                    val bundle = Bundle(intent.extras)
                    bundle.putInt("type", type)
                    fragments.add(OrderVounterFragment().also { it.arguments = bundle })
                }
                val viewPager = findViewById<ViewPager>(R.id.viewPager)
                // Page 0 is the type 0 fragment and page 1 the type 1 fragment, in the order the
                // loop added them.
                viewPager.adapter = PageAdapter_oredr_vounter(supportFragmentManager, fragments, counts?.usable, counts?.unapplicable)
                findViewById<TabLayout>(R.id.tb_quan).setupWithViewPager(viewPager)
            }

            override fun onFailed(code: String?, error: String?) {
                MyUtils.ShowToast(mContext, error)
            }

            override fun syntony() {
            }
        })
    }
}
