/*
 * Binds each item of the list to a row showing its Glide-loaded picture, its name and its price
 * with two decimals. Rows are recycled through the view passed in, and every field is rewritten on
 * each call, so nothing from a previous item remains.
 */
package com.admin.alaxiaoyoubtwob.Home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView

import com.admin.alaxiaoyoubtwob.Home.entiBean.Explosionbean
import com.admin.alaxiaoyoubtwob.R
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import java.text.DecimalFormat

class Adapter_home_hot(
    var mcontext: Context?,
    var list: List<Explosionbean.ExplosionItemBean>?
) : BaseAdapter() {
    override fun getCount(): Int {
        // The list must be set before the list view asks for its size.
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
            convertView = LayoutInflater.from(mcontext).inflate(R.layout.adapter_home_hot, null)
        }
        Glide.with(mcontext!!)
            .load(list?.get(i)?.image).apply(RequestOptions().placeholder(R.drawable.loading_gray)).into(
                convertView!!.findViewById<ImageView>(R.id.iv_pic)
            )
        convertView.findViewById<TextView>(R.id.tv_name).text = list?.get(i)?.name
        // 保留两位小数
        val df = DecimalFormat("##0.00")
        // The price is parsed to a double and formatted with "##0.00", so 8 shows as "¥8.00".
        convertView.findViewById<TextView>(R.id.tv_price).text = "¥" + "${df.format(java.lang.Double.valueOf(list?.get(i)?.price))}"
        return convertView
    }
}
