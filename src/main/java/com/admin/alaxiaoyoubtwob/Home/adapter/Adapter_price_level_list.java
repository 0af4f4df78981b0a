/*
 * Lists a product's tiered prices, one row per level, with the level price after a yuan sign and
 * the quantity range followed by its unit. The list and unit come from the constructor or from
 * setDatas. A row click reports the row position, read from the view tag, to an
 * OnItemClickListener.
 */
package com.admin.alaxiaoyoubtwob.Home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.admin.alaxiaoyoubtwob.Home.entiBean.ProductBean;
import com.admin.alaxiaoyoubtwob.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class Adapter_price_level_list extends RecyclerView.Adapter<Adapter_price_level_list.MyViewHolder> implements View.OnClickListener {

    private Context mContext;
    private List<ProductBean.PriceLevelListBean> mDatas;
    private LayoutInflater inflater;
    private OnItemClickListener mOnItemClickListener = null;
    private String unit;

    /**
     * A null list is replaced with an empty one, so getItemCount returns 0 instead of failing.
     */
    public Adapter_price_level_list(Context mContext , List<ProductBean.PriceLevelListBean> datas, String unit) {
        if(datas==null){
            datas=new ArrayList<>();
        }
        this.mContext = mContext;
        this.mDatas=datas;
        this.unit=unit;
        inflater = LayoutInflater.from(mContext);
    }

    /**
     * Swaps in a new list and unit together and redraws; a null list again becomes an empty one.
     */
    public void setDatas(List<ProductBean.PriceLevelListBean> datas,String unit){
        if(datas==null){
            datas=new ArrayList<>();
        }
        this.mDatas=datas;
        this.unit=unit;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.tv_price.setText("¥" + mDatas.get(position).getLevel_price());
        // Start, end and unit are joined with no spaces, so a level from 1 to 10 with unit "箱"
        // reads "1-10箱".
        holder.tv_num.setText(mDatas.get(position).getLevel_start() + "-" + mDatas.get(position).getLevel_end() + unit);
        // onClick casts this tag back to Integer, and every row view gets the adapter as its
        // listener when it is created.
        holder.itemView.setTag(position);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_price_level_list, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // A click that comes before any listener is set is ignored.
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
