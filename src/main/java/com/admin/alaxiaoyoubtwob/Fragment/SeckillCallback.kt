/*
 * Turns the flash sale answer into the home screen's flash sale block. If an activity is present,
 * it stores the activity id, shows the start time as "HH:mm场" and starts a countdown to the start
 * or to the end, setting the fragment's msType to match. When the countdown ends,
 * fragment.getSeckill() fetches the data again so the next phase can show. The fragment's
 * list_seckill is then refilled with the products and the adapter is notified, or the block is
 * hidden when there are none.
 */
package com.admin.alaxiaoyoubtwob.Fragment

import android.annotation.SuppressLint
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import cn.iwgang.countdownview.CountdownView
import com.admin.alaxiaoyoubtwob.Home.entiBean.FisrtSeckillBean
import com.admin.alaxiaoyoubtwob.HttpUtis.CallBack
import com.admin.alaxiaoyoubtwob.NormalUtils.MyUtils
import com.admin.alaxiaoyoubtwob.R
import java.text.SimpleDateFormat
import java.util.Date

class SeckillCallback(private val fragment: HomeFragment) : CallBack<Any>{
    override fun syntony() {
    }
    @SuppressLint("SimpleDateFormat")
    override fun onSuccess(data: Any?, message: String?) {
        var bean = data as FisrtSeckillBean
        //闪购活动,存在没有闪购的情况，预防出错
        val seckillActivity = bean.seckillActivity
        // msType is reset first, so it ends as 1 only while a sale is running.
        fragment.msType = 0
        if (seckillActivity != null) {
            fragment.activityId = seckillActivity.id.toString()
            val date = Date(seckillActivity.startDate!!)//闪购的开始时间
            val timeSdf = SimpleDateFormat("HH:mm")
            fragment.view!!.findViewById<TextView>(R.id.activity_name_tv)?.text = timeSdf.format(date) + "场"
            // Both times are millisecond values from the server; for example, startDate 1,800,000
            // ms past curDate counts down 30 minutes under "距开始".
            if (seckillActivity.startDate!! > seckillActivity.curDate!!) {
                fragment.ms_starttime = seckillActivity.startDate!!
                fragment.view!!.findViewById<TextView>(R.id.seckill_distance_tv).text = "距开始"
                fragment.view!!.findViewById<CountdownView>(R.id.cdvSecKillTime).start((seckillActivity.startDate!! - seckillActivity.curDate!!))
            } else if (seckillActivity.startDate!! < seckillActivity.curDate!! && seckillActivity.endDate!! > seckillActivity.curDate!!) {
                fragment.msType = 1
                fragment.view!!.findViewById<TextView>(R.id.seckill_distance_tv).text = "距结束"
                fragment.view!!.findViewById<CountdownView>(R.id.cdvSecKillTime).start(seckillActivity.endDate!! - seckillActivity.curDate!!)
            }
            // Set on every success, even when neither branch started a countdown.
            fragment.view!!.findViewById<CountdownView>(R.id.cdvSecKillTime).setOnCountdownEndListener {
                fragment.getSeckill()
            }
        }
        // Cleared before products are checked, so an empty answer also empties the list.
        fragment.list_seckill.clear()
        //闪购中的产品列表
        val products = bean.products
        if (products != null && products.size > 0) {
            fragment.view!!.findViewById<RelativeLayout>(R.id.rl_seckill)?.visibility = View.VISIBLE
            fragment.list_seckill.addAll(products)
            fragment.adapter_home_seckill?.notifyDataSetChanged()
        } else {
            fragment.view!!.findViewById<RelativeLayout>(R.id.rl_seckill)?.visibility = View.GONE
        }

    }

    override fun onFailed(code: String?, error: String?) {
        MyUtils.ShowToast(fragment.mContext, error)
    }

}
