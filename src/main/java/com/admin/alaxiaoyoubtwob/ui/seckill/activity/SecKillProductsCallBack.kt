/*
 * Handles the seckill products response for SecKillActivity. It fills or extends the activity's
 * goodsList, hands the seckill activity to the goods adapter, and sets the header texts and
 * countdown. onFinish then refreshes the adapter and stops the refresh or load-more animation.
 * Both methods read activity.pageNumber, so it must still hold the page that was requested when
 * the response arrives.
 */
package com.admin.alaxiaoyoubtwob.ui.seckill.activity

import android.widget.TextView

import cn.iwgang.countdownview.CountdownView

import com.admin.alaxiaoyoubtwob.R
import com.admin.alaxiaoyoubtwob.network.ApiResp
import com.admin.alaxiaoyoubtwob.network.RespCallBack
import com.admin.alaxiaoyoubtwob.ui.seckill.bean.SecKillProductsBean
import com.admin.alaxiaoyoubtwob.utils.DialogUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * 秒杀商品列表
 */
class SecKillProductsCallBack(private val activity: SecKillActivity, showDialog: Boolean)
    : RespCallBack<ApiResp<SecKillProductsBean>>(showDialog) {

    override fun onStatesSuccess(result: ApiResp<SecKillProductsBean>) {
        // Page 1 is a fresh load, so the old items are dropped before the new ones are added;
        // later pages append.
        if (activity.pageNumber == 1) {
            activity.goodsList.clear()
        }
        result.data?.productList?.let {
            activity.goodsList.addAll(it)
        }

        result.data?.apply {
            seckillActivity?.let {
                //设置秒杀活动时间起始结束时间
                activity.goodsAdapter.secKillBean = it
                // Status 0 counts down to the start; any other status counts down to the end. The
                // times are subtracted as they are, so startDate 10000 and curDate 4000 give a
                // 6000 countdown.
                if (it.status == 0) {
                    activity.findViewById<TextView>(R.id.tvSecKillDesc).text = "即将开始先到先得"
                    activity.findViewById<TextView>(R.id.tvSecKillTimeDesc).text = "距开始"
                    activity.findViewById<CountdownView>(R.id.cdvSecKillTime).apply {
                        start(it.startDate - it.curDate)
                        setOnCountdownEndListener(object : CountdownView.OnCountdownEndListener {
                            override fun onEnd(cv: CountdownView?) {
                                DialogUtils.dialogBuilder(context)
                                        .content("秒杀已经开始，快去看看吧~")
                                        .positiveText("去下单")
                                        .dismissListener {
                                            // Dismissing the dialog calls the activity's
                                            // updateLayout.
                                            activity.updateLayout()
                                        }.show()
                            }

                        })
                    }
                } else {
                    activity.findViewById<TextView>(R.id.tvSecKillDesc).text = "疯抢中先到先得"
                    activity.findViewById<TextView>(R.id.tvSecKillTimeDesc).text = "距结束"
                    activity.findViewById<CountdownView>(R.id.cdvSecKillTime).apply {
                        // Here the countdown uses endDate, so the header shows the time left in
                        // the running sale.
                        start(it.endDate - it.curDate)
                        setOnCountdownEndListener(object : CountdownView.OnCountdownEndListener {
                            override fun onEnd(cv: CountdownView?) {
                                DialogUtils.dialogBuilder(context)
                                        .content("本场秒杀活动结束啦，去看看其他秒杀吧~")
                                        .positiveText("去看看")
                                        .dismissListener {
                                            activity.updateLayout()
                                        }.show()
                            }

                        })
                    }
                }
            }
        }
    }

    override fun onFinish() {
        super.onFinish()
        // notifyDataSetChanged redraws whatever goodsList holds at this point.
        activity.goodsAdapter.notifyDataSetChanged()
        // The same pageNumber test as in onStatesSuccess picks which SmartRefreshLayout animation
        // to stop.
        if (activity.pageNumber == 1) {
            activity.findViewById<SmartRefreshLayout>(R.id.refreshLayoutSecKill).finishRefresh()
        } else {
            activity.findViewById<SmartRefreshLayout>(R.id.refreshLayoutSecKill).finishLoadMore()
        }
    }

}
