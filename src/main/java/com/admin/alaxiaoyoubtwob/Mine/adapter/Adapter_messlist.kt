/*
 * Binds message items to ListView rows and marks unread ones. Status "unreaded" shows the status
 * marker and colors the time pink-red; any other status, null included, hides the marker and uses
 * a faint black. Both branches set both properties, because a recycled row may still carry an
 * unread look from another item.
 */
package com.admin.alaxiaoyoubtwob.Mine.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import com.admin.alaxiaoyoubtwob.Mine.entiBean.MessageBean
import com.admin.alaxiaoyoubtwob.NormalUtils.MyUtils
import com.admin.alaxiaoyoubtwob.R

class Adapter_messlist : BaseAdapter {
    var mcontext: Context? = null
    var list: ArrayList<MessageBean.MessItemBean>? = null
    constructor(context: Context?, list: ArrayList<MessageBean.MessItemBean>?) {
        this.mcontext = context
        this.list = list
    }

    override fun getCount(): Int {
        // A null list throws here instead of reporting zero rows.
        return list?.size ?: throw NullPointerException()
    }

    override fun getItem(position: Int): Any? {
        return list?.get(position)
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, viewGroup: ViewGroup): View? {
        var row = convertView
        if (row == null) {
            row = LayoutInflater.from(mcontext).inflate(R.layout.adapter_messlist, null)
        }
        // The comparison is exact and case-sensitive; a null item or status goes to the read
        // branch.
        if (list?.get(position)?.status =="unreaded") {
            row!!.findViewById<TextView>(R.id.tv_states).visibility = View.VISIBLE
            row.findViewById<TextView>(R.id.tv_time).setTextColor(Color.parseColor("#F33C6A"))
        }else {
            // #55000000 is ARGB: black with alpha 0x55 = 85 of 255, about one third opacity.
            row!!.findViewById<TextView>(R.id.tv_time).setTextColor(Color.parseColor("#55000000"))
            row.findViewById<TextView>(R.id.tv_states).visibility = View.GONE
        }
        // A missing or non-numeric createDate throws, so the row fails to bind instead of showing
        // a blank time.
        row.findViewById<TextView>(R.id.tv_time).text = MyUtils.getFormalDate(list?.get(position)?.createDate?.toLong() ?: throw NullPointerException())
        row.findViewById<TextView>(R.id.tv_name).text = list?.get(position)?.message
        // The short message fills the name view and fullMessage the content view.
        row.findViewById<TextView>(R.id.tv_content).text = list?.get(position)?.fullMessage
        return row
    }
}
