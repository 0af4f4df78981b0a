/*
 * Backs an AdapterView with a list of cities and shows only each city's name in a text view.
 * getView reuses a recycled row when one is passed and inflates the item layout otherwise.
 */
package com.admin.alaxiaoyoubtwob.Home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import com.admin.alaxiaoyoubtwob.Home.entiBean.CityBean
import com.admin.alaxiaoyoubtwob.R

class Adapter_hotcity(
    var context: Context,
    var list: MutableList<CityBean.CityCItemBean>

) : BaseAdapter() {

    override fun getCount(): Int {
        return list.size
    }

    override fun getItem(position: Int): Any? {
       return list[position]
    }

    override fun getItemId(position: Int): Long {
        // Row ids are plain positions and change when the list is edited.
        return position.toLong()
    }

    override fun getView(position: Int, view: View?, parent: ViewGroup): View? {

        var convertView = view
        // Inflation happens only when no recycled row is passed, and without a parent, so the
        // layout root's own layout parameters are dropped.
        convertView = convertView ?: LayoutInflater.from(context).inflate(R.layout.adapter_hotcity, null)

        convertView?.findViewById<TextView>(R.id.tv_city)?.run {
            text=list[position].name
        }
        return convertView
    }

}
