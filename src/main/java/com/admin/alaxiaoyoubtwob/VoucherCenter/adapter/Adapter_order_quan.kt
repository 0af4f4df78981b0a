/*
 * Binds each discountItemsBean in list to a coupon row showing relief price, minimum spend, scope
 * and validity dates. The badge and name text depend on whether discountVO.type is "platform". The
 * uselesstype constructor value applies to every row, so ll_useless is either shown on all rows or
 * hidden on all rows.
 */
package com.admin.alaxiaoyoubtwob.VoucherCenter.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.LinearLayout
import android.widget.TextView

import com.admin.alaxiaoyoubtwob.NormalUtils.MyUtils
import com.admin.alaxiaoyoubtwob.R
import com.admin.alaxiaoyoubtwob.VoucherCenter.entiBean.discountItemsBean

class Adapter_order_quan(
        var context: Context,
        var list: ArrayList<discountItemsBean>,
    var uselesstype: Int
): BaseAdapter() {
    override fun getCount(): Int {
        return list.size
    }

    override fun getItem(position: Int): Any? {
        return list[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Reuses convertView when the list passes one in, so every branch below must set each view's
     * text and visibility explicitly.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View? {
        var convertView = convertView
        if (convertView == null) {
            // Inflates with a null parent, so the row's root layout params from the XML are not
            // applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_lorder_quan, null)
        }
        // 金额
        val tv_retPrice = convertView!!.findViewById<TextView>(R.id.tv_reprice)
        tv_retPrice.text = list[position].discountVO?.reliefPrice

        //设置最小满减金额
        val tv_man_price = convertView.findViewById<TextView>(R.id.tv_man_price)
        // Kotlin string concatenation turns a null into text, so totalPrice "100" gives "满100元可用"
        // and a missing value gives "满null元可用".
        tv_man_price.text = "满" + list[position].discountVO?.totalPrice + "元可用"

        // Any type other than "platform", including a null type or a null discountVO, takes the
        // supplier branch and shows tv_type.
        if (list[position].discountVO?.type != "platform") {
            val tv_type = convertView.findViewById<TextView>(R.id.tv_type)
            tv_type.visibility = View.VISIBLE
            val tv_name = convertView.findViewById<TextView>(R.id.tv_name)
            tv_name.text = "             限" + list[position].discountVO?.supplierName + "可用"
        } else {
            val tv_type = convertView.findViewById<TextView>(R.id.tv_type)
            tv_type.visibility = View.GONE
            val tv_name = convertView.findViewById<TextView>(R.id.tv_name)
            tv_name.text = "平台优惠券全平台通用"
        }
        //设置有效期
        val d1 = MyUtils.getDate3(list[position].discountVO?.beginDate!!)
        val d2 = MyUtils.getDate3(list[position].discountVO?.endDate!!)
        val tv_time = convertView.findViewById<TextView>(R.id.tv_time)
        tv_time.text = "有效期" + d1 + "至" + d2
        // Both branches set visibility because a recycled row may carry the previous state.
        if (uselesstype == 1) {
            val ll_useless = convertView.findViewById<LinearLayout>(R.id.ll_useless)
            ll_useless.visibility = View.VISIBLE
        } else {
            val ll_useless = convertView.findViewById<LinearLayout>(R.id.ll_useless)
            ll_useless.visibility = View.GONE
        }
        return convertView
    }
}
