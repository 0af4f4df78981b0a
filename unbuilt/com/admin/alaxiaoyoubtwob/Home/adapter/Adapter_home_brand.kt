/*
 * Shows a fixed set of thirteen brand cells from a single layout and reports taps through an
 * optional listener. Binding sets no image or data; it only attaches a click handler for the
 * position.
 */
package com.admin.alaxiaoyoubtwob.Home.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.admin.alaxiaoyoubtwob.R

class Adapter_home_brand(internal var context: Context?) : RecyclerView.Adapter<Adapter_home_brand.MyViewHolder>() {
    internal var onItemClickListen: OnItemClickListen? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.adapter_home_brand, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // The position is captured when the row is bound, and a tap is ignored if no listener has
        // been set.
        holder.itemView.setOnClickListener { if (onItemClickListen != null) onItemClickListen!!.setOnItemListen(position) }
    }

    fun setonItemClickListen(onItemClickListen: OnItemClickListen) {
        this.onItemClickListen = onItemClickListen
    }

    override fun getItemCount(): Int {
        // There are always thirteen cells, whatever the data.
        return 13
    }


    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var iv_tab: ImageView? = view.findViewById(R.id.iv_pic)
    }

    interface OnItemClickListen {
        fun setOnItemListen(position: Int)
    }
}
