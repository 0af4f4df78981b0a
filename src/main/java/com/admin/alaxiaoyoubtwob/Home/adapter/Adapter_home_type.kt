/*
 * Backs an AdapterView with goods categories, showing each category's icon loaded through Glide
 * and its name. getView reuses the recycled view when one is passed, inflates the item layout
 * otherwise, and then binds the category at that position.
 */
package com.admin.alaxiaoyoubtwob.Home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView

import com.admin.alaxiaoyoubtwob.Home.entiBean.GoodsTypeBean
import com.admin.alaxiaoyoubtwob.R
import com.bumptech.glide.Glide

import java.util.ArrayList

class Adapter_home_type(
    var mcontext: Context?,
    var list: ArrayList<GoodsTypeBean.categItemBean>
) : BaseAdapter() {

    override fun getCount(): Int {
        return list.size
    }

    override fun getItem(position: Int): Any? {
        return list[position]
    }

    override fun getItemId(position: Int): Long {
        // The position itself is the row id, so ids shift whenever items are inserted or removed.
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View? {
        var convertView = convertView
        // Inflating without a parent means the layout root's own layout parameters are not
        // applied, and the containing view assigns its own instead.
        convertView = convertView
            ?: LayoutInflater.from(mcontext).inflate(R.layout.adapter_home_type, null)
        Glide.with(mcontext!!)
            .load(list[position].icon)
            .into(convertView!!.findViewById<ImageView>(R.id.iv_pic))
        convertView.findViewById<TextView>(R.id.tv_title).text = list[position].name
        return convertView
    }
}
