/*
 * Shows up to eight flash-sale products in a RecyclerView, each with a square image sized from the
 * screen width, its name and its activity price formatted to two decimals. The host passes the
 * context and product list at construction and can register an OnitemClick listener that receives
 * the clicked position and an empty string. setmsType stores an integer and getmsType returns it;
 * binding never reads that value.
 */
package com.admin.alaxiaoyoubtwob.Home.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.admin.alaxiaoyoubtwob.Home.entiBean.SeckillProduct
import com.admin.alaxiaoyoubtwob.Interfacelist.OnitemClick
import com.admin.alaxiaoyoubtwob.R
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import java.text.DecimalFormat

class Adapter_home_seckill(var mcontext: Context?, var list: List<SeckillProduct>) :
    RecyclerView.Adapter<Adapter_home_seckill.MyViewHolder>() {

    /**
     * Starts at 0 and is read or written only through getmsType and setmsType.
     */
    var msType=0
    var onitemclick: OnitemClick? = null

    class MyViewHolder(itemView: View?) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(
            LayoutInflater.from(mcontext).inflate(R.layout.adapter_home_seckill, parent, false)
        )
    }

    override fun getItemCount(): Int {
        // Caps the row count at eight: a list of 12 shows 8 rows, and a list of 5 shows all 5.
        return if(list.size>=8) 8 else list.size
    }
    fun getmsType():Int{
        return msType
    }
    fun setmsType(type:Int){
        this.msType=type
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.itemView.findViewById<ImageView>(R.id.iv_pic).run {
            val linearParams = layoutParams

            // Square image sized so that about 3.5 items fill the screen width
            linearParams.width =  (ScreenUtils.getScreenWidth().toDouble() - SizeUtils.dp2px(15f)).div(3.5).toInt()
            // Height gets the same value as width, so the image stays square. On a 1080 px wide
            // screen where 15 dp is 45 px, (1080 - 45) / 3.5 = 295.7, which truncates to 295 px.
            linearParams.height = (ScreenUtils.getScreenWidth().toDouble() - SizeUtils.dp2px(15f)).div(3.5).toInt()

            // Assigning layoutParams again makes the view request a new layout with the changed
            // size.
            holder.itemView.findViewById<ImageView>(R.id.iv_pic).layoutParams = linearParams
        }
        Glide.with(mcontext!!)
            .load(list[position].image)
            .apply(RequestOptions().placeholder(R.drawable.loading_gray))
            .into(holder.itemView.findViewById<ImageView>(R.id.iv_pic))
        // activityPrice is formatted with the same two-decimal pattern, so 19.9 shows as 19.90.
        val prise=DecimalFormat("##0.00").format(list[position].activityPrice)
        holder.itemView.findViewById<TextView>(R.id.tv_name).text=list[position].name
        holder.itemView.findViewById<TextView>(R.id.tv_price).text="¥${prise}"
        holder.itemView.setOnClickListener {
            onitemclick?.setOnitemClick(position,"")
        }
    }


    fun setOnitemClick(onitemclick: OnitemClick) {
        this.onitemclick = onitemclick
    }
}
