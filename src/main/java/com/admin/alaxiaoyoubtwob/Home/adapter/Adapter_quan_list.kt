/*
 * Fills the rows of a list from coupon items, reusing row views handed back by the list and
 * setting them again from the item at each position. Each row shows the relief price, a
 * minimum-spend line, a scope line chosen by the item's type, and a date range and button style
 * chosen by whether discountItems is empty. Taps on the button reach the OnitemClick registered
 * through setOnitemClick or the public field. Taps are forwarded only for items whose
 * discountItems is empty, and only once a listener has been set.
 */
package com.admin.alaxiaoyoubtwob.Home.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import com.admin.alaxiaoyoubtwob.Home.entiBean.QuanBean
import com.admin.alaxiaoyoubtwob.Interfacelist.OnitemClick
import com.admin.alaxiaoyoubtwob.NormalUtils.MyUtils
import com.admin.alaxiaoyoubtwob.R

class Adapter_quan_list(var context:Context, var list:List<QuanBean.QuanItemBean>): BaseAdapter() {

    /**
     * Stays null until a listener is set, and the safe call then drops taps silently.
     */
    var onitemclick: OnitemClick? = null

    override fun getCount(): Int {
        return list.size
    }

    override fun getItem(position: Int): Any {
        return list[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View? {

        var convertView = convertView

        if (convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_quan_list,null)
        }

        convertView!!.findViewById<TextView>(R.id.tv_reliefPrice).text = list[position].reliefPrice
        convertView.findViewById<TextView>(R.id.tv_totalPrice).text = "满"+list[position].totalPrice+"元可用"

        // "product" and "shop" set the same views (tv_type shown, supplier name in tv_shop), and
        // "platform" hides tv_type with fixed text. Any other type leaves both views as they were,
        // which on a reused row is the earlier item's state.
        when(list[position].type){
            "product"->{
                convertView.findViewById<TextView>(R.id.tv_type).visibility = View.VISIBLE
                convertView.findViewById<TextView>(R.id.tv_shop).text = "             限"+list[position].supplier.name+"使用"
            }
            "platform"->{
                convertView.findViewById<TextView>(R.id.tv_type).visibility = View.GONE
                convertView.findViewById<TextView>(R.id.tv_shop).text = "平台优惠券全平台通用"
            }
            "shop"->{
                convertView.findViewById<TextView>(R.id.tv_type).visibility = View.VISIBLE
                convertView.findViewById<TextView>(R.id.tv_shop).text = "             限"+list[position].supplier.name+"使用"
            }
        }

        // The listener is set again on every bind, so a reused row's button refers to the current
        // position and not the one it was first built for.
        convertView.findViewById<TextView>(R.id.tv_lingqu).setOnClickListener(object: View.OnClickListener{
            override fun onClick(view: View?) {

                // A non-empty discountItems marks the coupon as already claimed, so the tap is
                // swallowed. Otherwise the position is passed with an empty string as the second
                // argument.
                if (list[position].discountItems.size > 0){
                    return
                }

                onitemclick?.setOnitemClick(position,"")
            }
        })

        val beginDate = MyUtils.transForDate(list[position].beginDate)
        val endDate = MyUtils.transForDate(list[position].endDate)
        val releaseBeginDate = MyUtils.transForDate(list[position].releaseBeginDate)
        val releaseEndDate = MyUtils.transForDate(list[position].releaseEndDate)

        // The claimed state shows the validity window (beginDate to endDate), and the unclaimed
        // state shows the release window. For example, one entry in discountItems gives the
        // claimed label and background, white text and the begin/end dates.
        if (list[position].discountItems.size > 0){
            convertView.findViewById<TextView>(R.id.tv_lingqu).text = "已领取"
            convertView.findViewById<TextView>(R.id.tv_lingqu).setBackgroundResource(R.drawable.biankuang_kong_cicle_middle)
            convertView.findViewById<TextView>(R.id.tv_lingqu).setTextColor(Color.parseColor("#FFFFFF"))
            convertView.findViewById<TextView>(R.id.tv_time).text = "有效期"+beginDate+"至"+endDate
        }else{
            convertView.findViewById<TextView>(R.id.tv_lingqu).text = "立即领取"
            convertView.findViewById<TextView>(R.id.tv_lingqu).setBackgroundResource(R.drawable.biankuang_white_cicle_small)
            convertView.findViewById<TextView>(R.id.tv_lingqu).setTextColor(Color.parseColor("#F33C6A"))
            convertView.findViewById<TextView>(R.id.tv_time).text = "领券时间"+releaseBeginDate+"至"+releaseEndDate
        }


        return convertView
    }

    fun setOnitemClick(onitemclick: OnitemClick){
        this.onitemclick = onitemclick
    }
}
