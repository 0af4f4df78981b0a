/*
 * Shows bank names in ListView rows with one text view each. The constructor replaces the default
 * empty list with the caller's list, keeping that same reference, so later changes to it appear
 * after the adapter is notified.
 */
package com.admin.alaxiaoyoubtwob.Mine.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import com.admin.alaxiaoyoubtwob.Mine.entiBean.BankChooseBean
import com.admin.alaxiaoyoubtwob.R

class Adapter_bank_choose:BaseAdapter {
    var context:Context?=null
    var list=ArrayList<BankChooseBean.BankItemBean>()
    constructor(context: Context?,list: ArrayList<BankChooseBean.BankItemBean>){
        this.context=context
        this.list=list
    }

    override fun getCount(): Int {
        return list.size
    }

    override fun getItem(position: Int): Any? {
        return list.get(position)
    }

    /**
     * Item ids are positions, so they change when the list is reordered.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View? {
        var row=convertView
        // A recycled row is reused as is, because only the name needs rebinding.
        if (row ==null){
            row=LayoutInflater.from(context).inflate(R.layout.adapter_bank_choose,null)
        }
        // An index outside the list throws IndexOutOfBoundsException; the ListView only asks for
        // positions below getCount.
        row!!.findViewById<TextView>(R.id.tv_name).text=list[position].bankName
        return row
    }
}
