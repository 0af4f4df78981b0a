/*
 * Shows a fixed ten rows of the same inflated layout in a RecyclerView without binding any data to
 * them. Each row only gets a click listener that reports its position and an empty string to the
 * OnitemClick registered through setOnitemClick.
 */
package com.admin.alaxiaoyoubtwob.Home.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.admin.alaxiaoyoubtwob.Interfacelist.OnitemClick
import com.admin.alaxiaoyoubtwob.R

class Adapter_home_vip(var mcontext: Context?) :
    RecyclerView.Adapter<Adapter_home_vip.MyViewHolder>() {

    var onitemclick: OnitemClick? = null

    class MyViewHolder(itemView: View?) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(
            LayoutInflater.from(mcontext).inflate(R.layout.adapter_home_vip, parent, false)
        )
    }

    override fun getItemCount(): Int {
        // The count is constant because the adapter holds no list.
        return 10
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.itemView.run {
            setOnClickListener {
                onitemclick?.setOnitemClick(position,"")
            }
        }
    }


    fun setOnitemClick(onitemclick: OnitemClick) {
        this.onitemclick = onitemclick
    }
}
