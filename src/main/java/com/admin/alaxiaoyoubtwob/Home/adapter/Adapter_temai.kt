/*
 * Supplies one image row per special-ad item to a list or grid, loading each item's mobilePath
 * into the row with Glide. getCount needs a non-null list, and getItem returns null when the list
 * is null.
 */
package com.admin.alaxiaoyoubtwob.Home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView

import com.admin.alaxiaoyoubtwob.Home.entiBean.SpecialAdbean
import com.admin.alaxiaoyoubtwob.R
import com.bumptech.glide.Glide

class Adapter_temai(var mcontext: Context?, var list:ArrayList<SpecialAdbean.SpecialAdItemBean>?) :BaseAdapter() {
    override fun getCount(): Int {
        return list!!.size
    }

    override fun getItem(position: Int): Any? {
        return list?.get(position)
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, viewGroup: ViewGroup): View? {
        var convertView = convertView
        if (convertView == null){
            convertView = LayoutInflater.from(mcontext).inflate(R.layout.adapter_home_temai,null)
        }

        // mcontext must be non-null here. Glide loads asynchronously into the row's ImageView.
        Glide.with(mcontext!!).load(list?.get(position)?.mobilePath).into(convertView!!.findViewById<ImageView>(R.id.iv_pic))

        return convertView
    }

}
