/*
 * Shows product rows in a RecyclerView, each with a Glide-loaded image, a price and a
 * struck-through market price, both formatted to two decimals with a yen sign. The host passes the
 * context and the item list at construction and can register an OnitemClick listener through
 * setOnitemClick. Each row's click reports its position and an empty string to that listener. The
 * context must be non-null before binding, because onBindViewHolder asserts it.
 */
package com.admin.alaxiaoyoubtwob.Home.adapter

import android.content.Context
import android.graphics.Paint
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.admin.alaxiaoyoubtwob.Home.entiBean.Explosionbean
import com.admin.alaxiaoyoubtwob.Interfacelist.OnitemClick
import com.admin.alaxiaoyoubtwob.R
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import java.text.DecimalFormat

class Adapter_home_newhot(
    var mcontext: Context?,
    var list: MutableList<Explosionbean.ExplosionItemBean>?

) : RecyclerView.Adapter<Adapter_home_newhot.MyViewHolder>() {

    /**
     * Stays null until setOnitemClick is called; the click handler uses a safe call, so clicks
     * before then do nothing.
     */
    var onitemclick: OnitemClick? = null

    class MyViewHolder(itemView: View?) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(
            LayoutInflater.from(mcontext).inflate(R.layout.adapter_home_hot, parent, false)
        )
    }


    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        Glide.with(mcontext!!)
            .load(list?.get(position)?.image)
            .apply(RequestOptions().placeholder(R.drawable.loading_gray))
            .into(holder.itemView.findViewById<ImageView>(R.id.iv_pic))
        // The pattern keeps at least one integer digit and exactly two decimals with no grouping,
        // so 5 prints as 5.00 and 1234.5 prints as 1234.50.
        val format = DecimalFormat("##0.00")
        var priNum =format.format(java.lang.Double.valueOf(list?.get(position)?.price))
        holder.itemView.findViewById<TextView>(R.id.tv_name).text="¥$priNum"

        priNum =format.format(java.lang.Double.valueOf(list?.get(position)?.marketPrice))
        holder.itemView.findViewById<TextView>(R.id.tv_price).text="¥$priNum"
        // Market price is drawn struck through, the strike added to the paint's other flags.
        holder.itemView.findViewById<TextView>(R.id.tv_price).paint.flags = holder.itemView.findViewById<TextView>(R.id.tv_price).paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
        holder.itemView.setOnClickListener {
            // The listener receives the position captured when the row was bound, not a position
            // looked up at click time.
            onitemclick?.setOnitemClick(position,"")
        }
    }

    override fun getItemCount(): Int {
        // The list is asserted non-null here, so it must be set before the RecyclerView asks for
        // the count.
        return list?.size!!
    }
    fun setOnitemClick(onitemclick: OnitemClick) {
        this.onitemclick = onitemclick
    }
}
