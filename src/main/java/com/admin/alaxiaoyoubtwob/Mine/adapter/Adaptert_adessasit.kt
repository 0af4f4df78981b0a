/*
 * Backs a list view of shipping addresses with one adapter_adressasit row per entry. Each row
 * shows the consignee, the phone, and the area name joined to the street address, and ticks a
 * checkbox when isDefault is the string "true". Taps on four parts of the row are not handled
 * here. They are passed to the OnTackListen callback as a code from 1 to 4 plus the row position.
 * setOnTackListen must therefore be called before any row is tapped.
 */
package com.admin.alaxiaoyoubtwob.Mine.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.admin.alaxiaoyoubtwob.Mine.entiBean.AdressListBean
import com.admin.alaxiaoyoubtwob.R
import com.admin.alaxiaoyoubtwob.Service.OnTackListen

import java.util.ArrayList

/**
 * Description:地址列表适配器
 */

class Adaptert_adessasit : BaseAdapter {
    var mcontext: Context? = null
    var list: ArrayList<AdressListBean.AdressItemBean>
    /**
     * When true, each row's check_ll block is hidden. When false, it is shown.
     */
    var isType: Boolean = false
    /**
     * Stays null until setOnTackListen is called. Every click handler dereferences it with !!.
     */
    var tacklisten: OnTackListen? = null

    constructor(mcontext: Context?, isType: Boolean, list: ArrayList<AdressListBean.AdressItemBean>) : super() {
        this.mcontext = mcontext
        this.isType = isType
        this.list = list
    }


    override fun getCount(): Int {
        return list.size
    }

    override fun getItem(position: Int): Any? {
        return list.get(position)
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Reuses convertView when one is given and inflates a new row only when it is null, then
     * rebinds every field and listener for the given position.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View? {
        var view = convertView
        if (view == null) {
            view = LayoutInflater.from(mcontext).inflate(R.layout.adapter_adressasit, null)
        }

        // Visibility is set on every bind in both branches because a recycled row keeps whatever
        // state its last position left.
        if (!isType) {
            view!!.findViewById<LinearLayout>(R.id.check_ll).visibility = View.VISIBLE
        } else {
            view!!.findViewById<LinearLayout>(R.id.check_ll).visibility = View.GONE

        }

        view.findViewById<TextView>(R.id.tv_name).text = "收货人：" + list.get(position).consignee
        view.findViewById<TextView>(R.id.tv_phone).text = list.get(position).phone
        view.findViewById<TextView>(R.id.tv_adress).text = "收货地址：" + list.get(position).areaName + list.get(position).address
        val box = view.findViewById<CheckBox>(R.id.checkbox)
        // A null isDefault compares unequal to "true", so the box is unchecked.
        box.isChecked = list.get(position).isDefault.equals("true")
        // A new listener is attached on each bind so the captured position matches the row's
        // current entry rather than a recycled one.
        view.findViewById<RelativeLayout>(R.id.rl_check).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // v is rl_check itself, so the checkbox is found only if it lies inside that
                // layout.
                val box = v!!.findViewById<CheckBox>(R.id.checkbox)
                // Tapping an address that is already checked sends nothing. Otherwise code 1 is
                // sent with the position.
                if ( box!!.isChecked){
                    return
                }else{
                    tacklisten!!.setOnTackListen(1,position)
                }
            }
        })
        // The edit text sends code 2.
        view.findViewById<TextView>(R.id.tv_edit).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                tacklisten!!.setOnTackListen(2, position)
            }
        })
        // The delete text sends code 3.
        view.findViewById<TextView>(R.id.tv_delete).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                tacklisten!!.setOnTackListen(3, position)
            }
        })
        // A tap on the ll layout sends code 4.
        view.findViewById<LinearLayout>(R.id.ll).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                tacklisten!!.setOnTackListen(4, position)
            }
        })
        return view
    }

    fun setOnTackListen(listen: OnTackListen) {
        tacklisten = listen
    }
}
