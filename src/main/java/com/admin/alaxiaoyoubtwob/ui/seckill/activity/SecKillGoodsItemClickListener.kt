/*
 * Opens the product detail screen when a seckill goods row is tapped. It passes the product id,
 * the activity id, and either a started marker or the start time.
 */
package com.admin.alaxiaoyoubtwob.ui.seckill.activity

import android.content.Intent
import android.view.View

import com.admin.alaxiaoyoubtwob.Home.activity.ProductDetailActivity
import com.admin.alaxiaoyoubtwob.ui.seckill.adapter.SecKillGoodsAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class SecKillGoodsItemClickListener(private val goodsAdapter: SecKillGoodsAdapter, private val activity: SecKillActivity) : BaseQuickAdapter.OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
        // Taps past the end of the activity's goodsList are ignored. For example, position 5 on a
        // five-item list returns without starting anything.
        if (activity.goodsList.size <= position) {
            return
        }
        val intent = Intent(activity.mContext, ProductDetailActivity::class.java)
        intent.putExtra("productId", activity.goodsList[position].id)
        // Status 1 adds the mstag extra; any other status adds ms_time with the activity start
        // date instead.
        if (goodsAdapter.secKillBean.status == 1) {
            intent.putExtra("mstag", "mstag")
        } else {
            intent.putExtra("ms_time", goodsAdapter.secKillBean.startDate)
        }
        intent.putExtra("activityId", goodsAdapter.secKillBean.id.toString())

        activity.startActivity(intent)
    }
}
