/*
 * Lists bank names for the detail screen, one per row, in the bank detail layout. The adapter
 * holds the caller's list itself, so its size and contents at draw time decide what appears.
 */
package com.admin.alaxiaoyoubtwob.Mine.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import com.admin.alaxiaoyoubtwob.Mine.entiBean.BankDetailBean
import com.admin.alaxiaoyoubtwob.R

class Adapter_bank_detail:BaseAdapter {
    var context:Context?=null
    var list=ArrayList<BankDetailBean.BankItemBean>()
    constructor(context: Context?, list: ArrayList<BankDetailBean.BankItemBean>){
        this.context=context
        this.list=list
    }

    override fun getCount(): Int {
        return list.size
    }

    /**
     * Returns the bean itself, which callers must cast back to BankItemBean.
     */
    override fun getItem(position: Int): Any? {
        return list.get(position)
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View? {
        var row=convertView
        // Rows are recycled, so inflation happens only when convertView is null.
        if (row==null){
            row=LayoutInflater.from(context).inflate(R.layout.adapter_bank_detail,null)
        }
        // Only bankName is bound; a null name leaves the text view empty.
        row!!.findViewById<TextView>(R.id.tv_name).text=list[position].bankName
        return row
    }
}
