/*
 * Binds each product in the list to one list-view row: a Glide-loaded picture, a name line
 * prefixed with small tag icons, a current price and a struck-through reference price. getView
 * reads every field directly from the list for position i and rewrites the whole row on each call,
 * so a recycled row keeps nothing from its previous item.
 */
package com.admin.alaxiaoyoubtwob.Home.adapter

import android.content.Context
import android.graphics.Paint
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView

import com.admin.alaxiaoyoubtwob.Home.entiBean.NewFirstbean
import com.admin.alaxiaoyoubtwob.R
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import java.text.DecimalFormat

class Adapter_home_newgoods(
    var mcontext: Context?,
    var list: List<NewFirstbean.NewFirstItemBean>?
) : BaseAdapter() {

    override fun getCount(): Int {

        // The list must be non-null whenever the list view asks for a count.
        return list!!.size

    }

    override fun getItem(i: Int): Any? {
        return list?.get(i)
    }

    override fun getItemId(i: Int): Long {
        return i.toLong()
    }

    override fun getView(i: Int, view: View?, viewGroup: ViewGroup): View? {
        var convertView = view
        if (convertView == null) {
            // A new row is inflated only when none is offered for recycling; otherwise the old
            // row's views are reused and overwritten below.
            convertView = LayoutInflater.from(mcontext).inflate(R.layout.adapter_home_newgoods, null)
        }

        Glide.with(mcontext!!)
            .load(list?.get(i)?.image).apply(RequestOptions().placeholder(R.drawable.loading_gray)).into(
                convertView!!.findViewById<ImageView>(R.id.iv_pic)
            )
        //图片+文字
        val builder: SpannableStringBuilder = SpannableStringBuilder()
        // 特卖标识

        if (list?.get(i)?.isTimeBuy == true) {
            // The sale icon is added first, followed by a 3 dp gap, so it always sits before any
            // attribute icon and the name.
            builder.append(SpanUtils().appendImage(R.drawable.ic_tag_temai).appendSpace(SizeUtils.dp2px(3F)).create())

        }
        // 会员价商品
        if (list?.get(i)?.productAttribute != null) {
            // At most one attribute icon is added; a productAttribute other than these three adds
            // none.
            if (list?.get(i)?.productAttribute == "snflation") {
                builder.append(SpanUtils().appendImage(R.drawable.ic_tag_member).appendSpace(SizeUtils.dp2px(3F)).create())
            } else if (list?.get(i)?.productAttribute == "vipProduct") {
                //VIP产品
                builder.append(SpanUtils().appendImage(R.drawable.ic_tag_vip).appendSpace(SizeUtils.dp2px(3F)).create())
            } else if (list?.get(i)?.productAttribute == "ERPProduct") {
                // ERP产品
                builder.append(SpanUtils().appendImage(R.drawable.ic_tag_erp).appendSpace(SizeUtils.dp2px(3F)).create())
            }
        }

        // 判断是不是vip价商品
        if (list?.get(i)?.productAttribute == "vipProduct") {
            //字体缩进
            builder.append(SpanUtils().append("                " + list?.get(i)?.name!!).create())
        } else {
            // The builder is created fresh on each call, so tags from a recycled row never carry
            // over; the name must be non-null here.
            builder.append(SpanUtils().append(list?.get(i)?.name!!).create())

        }
        convertView.findViewById<TextView>(R.id.tv_name).text = builder

        // 判断是否有会员价标签
        if (list?.get(i)?.productAttribute == "snflation") {
            // The reference price is shown only for "snflation" items and hidden for every other
            // item.
            convertView.findViewById<TextView>(R.id.tv_old_price).visibility = View.VISIBLE
        } else {
            convertView.findViewById<TextView>(R.id.tv_old_price).visibility = View.GONE
        }
        // 保留两位小数
        val df = DecimalFormat("##0.00")
        // The pattern keeps exactly two decimals and no grouping, so 12.5 becomes "12.50" and 1234
        // becomes "1234.00".
        val price = df.format(java.lang.Double.valueOf(list?.get(i)?.price))
        val market_price = df.format(java.lang.Double.valueOf(list?.get(i)?.marketPrice))
        // The next step ORs STRIKE_THRU_TEXT_FLAG into the existing paint flags, which strikes the
        // text through and leaves the other flags set.
        convertView.findViewById<TextView>(R.id.tv_old_price).text = "¥$market_price"
        // TextView中间横线
        convertView.findViewById<TextView>(R.id.tv_old_price).paint.flags = convertView.findViewById<TextView>(R.id.tv_old_price).paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
        // 判断是不是vip价商品
        if (list?.get(i)?.productAttribute == "vipProduct") {
            // vipProduct items show the market price as their main price instead of price.
            convertView.findViewById<TextView>(R.id.tv_price).text = "¥" + market_price
        } else {
            convertView.findViewById<TextView>(R.id.tv_price).text = "¥" + price

        }
        return convertView
    }
}
