/*
 * Shows the tiered prices on a VIP product detail, one row per level. It uses the same row layout
 * and text as the product price-level list: the level price after a yuan sign and a start-end
 * quantity range followed by the unit. The list and unit are fixed at construction, and a row
 * click passes the position stored in the view tag to an OnItemClickListener.
 */
package com.admin.alaxiaoyoubtwob.Home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.admin.alaxiaoyoubtwob.Home.entiBean.VIPDetailBean;
import com.admin.alaxiaoyoubtwob.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

@NBSInstrumented
public class Adapter_price_level_list2 extends RecyclerView.Adapter<Adapter_price_level_list2.MyViewHolder> implements View.OnClickListener {

    private Context mContext;
    private List<VIPDetailBean.PriceLevelListBean> mDatas;
    private LayoutInflater inflater;
    private OnItemClickListener mOnItemClickListener = null;
    private String unit;

    /**
     * The list is stored as given, with no null check and no later setter, so the caller must pass
     * a non-null list, because getItemCount calls size on it directly.
     */
    public Adapter_price_level_list2(Context mContext , List<VIPDetailBean.PriceLevelListBean> datas, String unit) {
        this.mContext = mContext;
        this.mDatas=datas;
        this.unit=unit;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.tv_price.setText("¥" + mDatas.get(position).getLevel_price());
        // A level from 5 to 20 with unit "件" reads "5-20件".
        holder.tv_num.setText(mDatas.get(position).getLevel_start() + "-" + mDatas.get(position).getLevel_end() + unit);
        holder.itemView.setTag(position);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_price_level_list, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        // The listener is set once per created view, and onClick then reads the position tag
        // written in onBindViewHolder.
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // With no listener set, the click is ignored.
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(v, (Integer) v.getTag());
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    //item的点击事件接口
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    //setOnItemClickListener方法，这个就是Activity用来设置点击事件方法。
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        //重新设置viewholder里面内容
        TextView tv_price, tv_num;

        public MyViewHolder(View view) {
            super(view);

            tv_price = view.findViewById(R.id.tv_price);
            tv_num = view.findViewById(R.id.tv_num);
        }
    }
}
